/*
 * Typed getters over one LM row; LMID reads 0 when null.
 */
package com.ijipin.system;

import com.ijipin.database.Infor;

public class BarInfor extends Infor {
    public int getLMID() { return getInt("LMID"); }
    public String getLMMC() { return getString("LMMC"); }
    public String getSWLB() { return getString("SWLB"); }
}
