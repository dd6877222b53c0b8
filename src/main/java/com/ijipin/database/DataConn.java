/*
 * Opens one JDBC connection per instance from the driver, url, user and password entries of
 * database.properties on the classpath. Every query class borrows it through getConnection, and
 * the owner must call close when done.
 */
package com.ijipin.database;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据库连接：从类路径上的 database.properties 读取驱动、地址、用户和密码
 */
public class DataConn {
    private Connection conn = null;

    public DataConn() throws Exception {
        Properties props = new Properties();
        InputStream in = DataConn.class.getResourceAsStream("/database.properties");
        try {
            props.load(in);
        } finally {
            in.close();
        }
        // Loads the driver class before DriverManager is asked for a connection.
        Class.forName(props.getProperty("driver"));
        conn = DriverManager.getConnection(props.getProperty("url"),
                props.getProperty("user"), props.getProperty("password"));
    }

    public Connection getConnection() {
        return conn;
    }

    public void close() throws SQLException {
        conn.close();
    }
}
