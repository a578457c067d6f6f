// Stand-in for the POP core SDK.
package com.aliyuncs.http;

public enum FormatType {
    JSON, XML, RAW;

    public static FormatType mapAcceptToFormat(String contentType) {
        String type = contentType.trim().toLowerCase();
        return type.endsWith("/json") ? JSON : type.endsWith("/xml") ? XML : RAW;
    }
}
