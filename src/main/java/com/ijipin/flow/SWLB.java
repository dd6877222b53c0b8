/*
 * Looks up a bar by id through Bar and returns its SWLB column, or an empty string when no bar row
 * matches; a null column still returns null.
 */
package com.ijipin.flow;

import com.ijipin.database.DataConn;
import com.ijipin.system.Bar;
import com.ijipin.system.BarInfor;

/**
 * 事务类别
 */
public class SWLB {
    private DataConn conn;

    public SWLB(DataConn conn) {
        this.conn = conn;
    }

    /** 栏目的事务类别代码，没有时为空串 */
    public String getSWLB(int barid) throws Exception {
        BarInfor barInfor = (BarInfor) new Bar(conn).getInfor(barid);
        return barInfor == null ? "" : barInfor.getSWLB();
    }
}
