/*
 * Static helpers that turn null or blank strings into defaults and re-decode request text.
 */
package com.ijipin.tool;

import java.io.UnsupportedEncodingException;

/**
 * 字符串转换
 */
public class Convert {
    /** null 或空串转为 "0" */
    public static String toZeroStr(String s) {
        return (s == null || s.equals("")) ? "0" : s;
    }

    /** null 转为空串 */
    public static String toSpaceStr(String s) {
        return s == null ? "" : s;
    }

    /** 请求参数：按 ISO-8859-1 传来的 GBK 字节还原为中文 */
    public static String toGBK(String s) {
        if (s == null) return "";
        try {
            // Recovers the original bytes from text decoded as ISO-8859-1, which maps each byte to
            // one char, then decodes those bytes as GBK.
            return new String(s.getBytes("ISO-8859-1"), "GBK");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** 数据库文本：null 转为空串 */
    public static String toUnicode(String s) {
        return toSpaceStr(s);
    }
}
