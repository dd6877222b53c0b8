/*
 * Passes a join as the table, so employee rows also carry department columns such as BMMC.
 */
package com.ijipin.system;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

/**
 * 员工，带所属部门的列
 */
public class User extends DataBase {
    public User(DataConn conn) {
        super(conn, "YG left join BM on YGBM=BMID", "YGID", UserInfor.class);
    }
}
