/*
 * Passes a join as the table, so position rows also carry department columns.
 */
package com.ijipin.system;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

/**
 * 职务，带所属部门的列
 */
public class Position extends DataBase {
    public Position(DataConn conn) {
        super(conn, "ZW left join BM on ZWBM=BMID", "ZWID", PositionInfor.class);
    }
}
