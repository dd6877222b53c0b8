/*
 * Typed getters for a department's id and name columns.
 */
package com.ijipin.system;

import com.ijipin.database.Infor;

public class DepartmentInfor extends Infor {
    public int getBMID() { return getInt("BMID"); }
    public String getBMMC() { return getString("BMMC"); }
}
