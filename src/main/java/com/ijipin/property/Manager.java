/*
 * Lists which bars an employee manages, from a table with LMID and YGID columns whose name the
 * caller supplies.
 */
package com.ijipin.property;

import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 栏目管理员表(LMID, YGID)
 */
public class Manager {
    private String table;
    private DataConn conn;

    public Manager(String table, DataConn conn) {
        this.table = table;
        this.conn = conn;
    }

    /** 员工管理的栏目编号，逗号分隔；没有时为 "0" */
    public String getLMIDS(int ygid) throws Exception {
        PreparedStatement pstmt = conn.getConnection().prepareStatement(
                "select LMID from " + table + " where YGID=? order by LMID");
        try {
            pstmt.setInt(1, ygid);
            ResultSet rs = pstmt.executeQuery();
            String lmids = "";
            while (rs.next()) lmids += "," + rs.getInt(1);
            // Drops that comma to give "3,4"; with no rows the result is "0", so it is never
            // empty.
            return lmids.equals("") ? "0" : lmids.substring(1);
        } finally {
            pstmt.close();
        }
    }
}
