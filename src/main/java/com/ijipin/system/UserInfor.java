/*
 * Typed getters over an employee row joined to its department; YGID and YGBM read 0 when null.
 */
package com.ijipin.system;

import com.ijipin.database.Infor;

public class UserInfor extends Infor {
    public int getYGID() { return getInt("YGID"); }
    public String getYGXM() { return getString("YGXM"); }
    public int getYGBM() { return getInt("YGBM"); }
    public String getBMMC() { return getString("BMMC"); }
    public String getPFLJ() { return getString("PFLJ"); }
}
