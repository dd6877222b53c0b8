/*
 * Typed getters over one ZD row, each reading the upper-case column named after its get prefix.
 * String getters return null for a null column while int getters return 0, so absence and zero
 * look alike.
 */
package com.ijipin.property;

import com.ijipin.database.Infor;

public class FieldInfor extends Infor {
    public String getZDMC() { return getString("ZDMC"); }
    public String getZDSM() { return getString("ZDSM"); }
    public String getZDLX() { return getString("ZDLX"); }
    public int getZDCD() { return getInt("ZDCD"); }
    public int getZDKK() { return getInt("ZDKK"); }
    public int getZDLB() { return getInt("ZDLB"); }
    public int getZDBJ() { return getInt("ZDBJ"); }
    public int getZDBJKJ() { return getInt("ZDBJKJ"); }
    public String getZDGZ() { return getString("ZDGZ"); }
    public String getZDGLBM() { return getString("ZDGLBM"); }
    public String getZDGLZD() { return getString("ZDGLZD"); }
    public String getZDGLMC() { return getString("ZDGLMC"); }
}
