/*
 * Maps table SX, keyed by SXID, to ModuleInfor records.
 */
package com.ijipin.property;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

/**
 * 模块（属性表 SX）
 */
public class Module extends DataBase {
    public Module(DataConn conn) {
        super(conn, "SX", "SXID", ModuleInfor.class);
    }
}
