/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): unwraps a
 * backend answer. The backend stand-in sends plain JSON, so the body is returned as it came.
 */
package com.zsxf.framework.bean;

public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }
}
