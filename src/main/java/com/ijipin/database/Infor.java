/*
 * Holds one result row as a map from upper-cased column label to value; setValues fills it and
 * subclass getters read it.
 */
package com.ijipin.database;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 一条记录：按大写列名保存各列的值
 */
public class Infor implements Serializable {
    private Map values = new HashMap();

    void setValues(ResultSet rs) throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            // Keys are upper-cased, so getters must ask with upper-case names; a later column with
            // the same label replaces an earlier one.
            values.put(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
        }
    }

    protected String getString(String column) {
        Object value = values.get(column);
        return value == null ? null : value.toString();
    }

    protected int getInt(String column) {
        Object value = values.get(column);
        // A null column reads as 0; a non-numeric value throws ClassCastException.
        return value == null ? 0 : ((Number) value).intValue();
    }
}
