/*
 * Typed getters over one SX row, each reading the upper-case column named after its get prefix;
 * only SXGLBJ is numeric and reads 0 when null, the rest return null.
 */
package com.ijipin.property;

import com.ijipin.database.Infor;

public class ModuleInfor extends Infor {
    public String getSXBM() { return getString("SXBM"); }
    public String getSXZJ() { return getString("SXZJ"); }
    public String getSXMC() { return getString("SXMC"); }
    public String getSXLJ() { return getString("SXLJ"); }
    public int getSXGLBJ() { return getInt("SXGLBJ"); }
    public String getSXBJQ() { return getString("SXBJQ"); }
    public String getSXFJ() { return getString("SXFJ"); }
    public String getSXGL() { return getString("SXGL"); }
    public String getSXYD() { return getString("SXYD"); }
}
