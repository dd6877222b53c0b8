/*
 * Maps table LC_MB, keyed by MBID, to TemplateInfor records.
 */
package com.ijipin.flow;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

/**
 * 流程模板（模块 19 的表）
 */
public class Template extends DataBase {
    public Template(DataConn conn) {
        super(conn, "LC_MB", "MBID", TemplateInfor.class);
    }
}
