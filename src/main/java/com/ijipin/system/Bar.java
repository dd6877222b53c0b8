/*
 * Maps table LM, keyed by LMID, to BarInfor records and adds a lookup of the parent bar's name.
 */
package com.ijipin.system;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 栏目
 */
public class Bar extends DataBase {
    public Bar(DataConn conn) {
        super(conn, "LM", "LMID", BarInfor.class);
    }

    /** 上级栏目的名称，顶层栏目为空串 */
    public String getParentBarName(int barid) throws Exception {
        PreparedStatement pstmt = conn.getConnection().prepareStatement(
                "select p.LMMC from LM c, LM p where c.LMFID=p.LMID and c.LMID=?");
        try {
            pstmt.setInt(1, barid);
            ResultSet rs = pstmt.executeQuery();
            return rs.next() ? rs.getString(1) : "";
        } finally {
            pstmt.close();
        }
    }
}
