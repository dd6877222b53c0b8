/*
 * Runs a select of the given fields from the given table on a Statement the caller supplies; where
 * must be non-empty, since the clause is always added.
 */
package com.ijipin.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 在给定的 Statement 上查询一张表的若干字段
 */
public class DataList {
    private Statement stmt;

    public DataList(Statement stmt) {
        this.stmt = stmt;
    }

    public ResultSet getResultSet(String table, String fields, String where) throws SQLException {
        return stmt.executeQuery("select " + fields + " from " + table + " where " + where);
    }
}
