/*
 * Records that an employee has read a record, in a table the caller names, with JLID and YGID
 * columns.
 */
package com.ijipin.property;

import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;

/**
 * 已读标记表(JLID, YGID)
 */
public class Read {
    private String table;
    private DataConn conn;

    public Read(String table, DataConn conn) {
        this.table = table;
        this.conn = conn;
    }

    /** 记下员工已读这条记录，只记一次 */
    public void read(int id, int ygid) throws Exception {
        // The not-exists guard makes a repeat call insert nothing, so one id and employee pair
        // stays one row; selecting from dual needs a database that accepts it.
        PreparedStatement pstmt = conn.getConnection().prepareStatement(
                "insert into " + table + " (JLID, YGID) select ?, ? from dual"
                + " where not exists (select 1 from " + table + " where JLID=? and YGID=?)");
        try {
            pstmt.setInt(1, id);
            pstmt.setInt(2, ygid);
            pstmt.setInt(3, id);
            pstmt.setInt(4, ygid);
            pstmt.executeUpdate();
        } finally {
            pstmt.close();
        }
    }
}
