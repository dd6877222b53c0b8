/*
 * Maps table ZD, keyed by ZDID, to FieldInfor records.
 */
package com.ijipin.property;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

/**
 * 模块的字段（字段表 ZD）
 */
public class Field extends DataBase {
    public Field(DataConn conn) {
        super(conn, "ZD", "ZDID", FieldInfor.class);
    }
}
