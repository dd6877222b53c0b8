/*
 * Typed getters over a template row; SYQT reads as an int, 0 when null.
 */
package com.ijipin.flow;

import com.ijipin.database.Infor;

public class TemplateInfor extends Infor {
    public String getSYBM() { return getString("SYBM"); }
    public String getSYZW() { return getString("SYZW"); }
    public String getSYYG() { return getString("SYYG"); }
    public int getSYQT() { return getInt("SYQT"); }
}
