// Stand-in for the POP core SDK.
package com.aliyuncs.http;

public class HttpUtil {

    private static boolean isHttpDebug;

    public static boolean getIsHttpDebug() {
        return isHttpDebug;
    }

    public static void setIsHttpDebug(boolean isHttpDebug) {
        HttpUtil.isHttpDebug = isHttpDebug;
    }
}
