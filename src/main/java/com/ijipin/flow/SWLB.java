package com.ijipin.flow;

import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 事务类别
 */
public class SWLB {
    private DataConn conn;

    public SWLB(DataConn conn) {
        this.conn = conn;
    }

    /** 栏目的事务类别代码，没有时为空串 */
    public String getSWLB(int barid) throws Exception {
        PreparedStatement pstmt = conn.getConnection().prepareStatement("select SWLB from LM where LMID=?");
        try {
            pstmt.setInt(1, barid);
            ResultSet rs = pstmt.executeQuery();
            return rs.next() ? rs.getString(1) : "";
        } finally {
            pstmt.close();
        }
    }
}
