/*
 * Holds one shared constant naming the system.
 */
package com.ijipin.tool;

/**
 * 系统信息
 */
public class Message {
    /**
     * Static, so readable without creating an instance.
     */
    public static final String COMPANY_NAME = "协同办公系统";
}
