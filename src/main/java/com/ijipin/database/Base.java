/*
 * Holds the records of the latest list query for subclasses and callers.
 */
package com.ijipin.database;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果的基类：保存最近一次查询的记录
 */
public class Base {
    protected List list = new ArrayList();

    public List getList() {
        return list;
    }
}
