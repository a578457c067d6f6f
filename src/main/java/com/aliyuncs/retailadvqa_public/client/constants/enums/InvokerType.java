package com.aliyuncs.retailadvqa_public.client.constants.enums;

public enum InvokerType {

    /**
     * OEM 调用，路径前缀 /openapi/oem/
     */
    OEM,

    /**
     * 其他调用，路径前缀 /openapi/
     */
    OTHER
}
