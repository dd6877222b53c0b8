/*
 * Typed getters over a position row joined to its department; BMMC comes from BM.
 */
package com.ijipin.system;

import com.ijipin.database.Infor;

public class PositionInfor extends Infor {
    public int getZWID() { return getInt("ZWID"); }
    public String getZWMC() { return getString("ZWMC"); }
    public int getZWBM() { return getInt("ZWBM"); }
    public String getBMMC() { return getString("BMMC"); }
}
