/*
 * Maps table BM, keyed by BMID, to DepartmentInfor records; getDepartList calls getList, so it
 * also replaces the stored list.
 */
package com.ijipin.system;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

import java.util.List;

/**
 * 部门
 */
public class Department extends DataBase {
    public Department(DataConn conn) {
        super(conn, "BM", "BMID", DepartmentInfor.class);
    }

    public List getDepartList(String where) throws Exception {
        return getList(where);
    }
}
