/*
 * Checks LMGL for a row that pairs an employee with a bar; any matching row makes isBarManager
 * true, and none makes it false.
 */
package com.ijipin.system;

import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;

/**
 * 权限：栏目管理员表 LMGL(LMID, YGID)
 */
public class Right {
    private DataConn conn;

    public Right(DataConn conn) {
        this.conn = conn;
    }

    /** 员工是否是栏目的管理员 */
    public boolean isBarManager(int ygid, int barid) throws Exception {
        PreparedStatement pstmt = conn.getConnection().prepareStatement(
                "select 1 from LMGL where YGID=? and LMID=?");
        try {
            pstmt.setInt(1, ygid);
            pstmt.setInt(2, barid);
            // Only whether a first row exists matters; duplicate rows change nothing.
            return pstmt.executeQuery().next();
        } finally {
            pstmt.close();
        }
    }
}
