/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): text
 * emptiness checks.
 */
package com.zsxf.framework.util;

public class EmptyUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
