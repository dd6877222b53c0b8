/*
 * Reads one table as typed records. Each subclass passes its table, key column and record class,
 * and every query maps its rows through toList into new instances of that class. getList(where)
 * also replaces the inherited list, so Base.getList() then returns the latest result; getInfor
 * leaves that list alone.
 */
package com.ijipin.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 一张表的数据：按条件取记录列表，按主键取一条记录
 */
public class DataBase extends Base {
    protected DataConn conn;
    private String table;
    private String key;
    private Class inforClass;

    public DataBase(DataConn conn, String table, String key, Class inforClass) {
        this.conn = conn;
        this.table = table;
        this.key = key;
        this.inforClass = inforClass;
    }

    public List getList(String where) throws Exception {
        Statement stmt = conn.getConnection().createStatement();
        try {
            list = toList(stmt.executeQuery("select * from " + table + " where " + where));
        } finally {
            stmt.close();
        }
        return list;
    }

    public Object getInfor(int id) throws Exception {
        PreparedStatement pstmt = conn.getConnection().prepareStatement(
                "select * from " + table + " where " + key + "=?");
        try {
            pstmt.setInt(1, id);
            List rows = toList(pstmt.executeQuery());
            // Only the first row is returned; no match gives null, so callers that cast to a
            // record class must check for it.
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            pstmt.close();
        }
    }

    private List toList(ResultSet rs) throws Exception {
        List rows = new ArrayList();
        while (rs.next()) {
            // inforClass must be an Infor subclass with a no-argument constructor, or the
            // instantiation or this cast fails.
            Infor infor = (Infor) inforClass.newInstance();
            infor.setValues(rs);
            rows.add(infor);
        }
        return rows;
    }
}
