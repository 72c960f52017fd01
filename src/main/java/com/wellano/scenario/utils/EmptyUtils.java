/*
 * Decides emptiness for arbitrary objects. isEmpty checks null first, then character sequences,
 * collections, maps and arrays in that order, and counts any other non-null object as non-empty.
 * isNotEmpty negates it, and isSpace separately accepts strings that are null or hold only
 * whitespace.
 */
package com.wellano.scenario.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具：null、空字符串、空集合、空 Map、空数组都算空。
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength also handles primitive arrays, which a cast to Object[] would not; for
        // example new int[0] counts as empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * null 或只含空白字符
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        // An empty string never enters the loop, so it counts as blank, the same as null.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
