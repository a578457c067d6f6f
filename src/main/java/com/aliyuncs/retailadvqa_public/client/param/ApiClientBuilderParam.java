/*
 * Settings read by HttpApiClientAPI.init: host and app credentials for request signing, optional
 * OEM headers, and three timeouts.
 */
package com.aliyuncs.retailadvqa_public.client.param;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok generates the accessors, builder and constructors; when built through the builder, each
 * timeout defaults to 10000.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ApiClientBuilderParam {

    /**
     * 请求地址
     */
    private String host;

    /**
     * 接口分配的apikey
     */
    private String appKey;

    /**
     * 接口分配的密钥
     */
    private String appSecret;

    /**
     * OEM分配的OEMCode
     */
    private String oemCode;

    /**
     * OEM的AccessId
     */
    private String accessId;

    /**
     * 连接超时Timeout
     */
    @Builder.Default
    private long connectionTimeout = 10000;

    /**
     * 数据读取超时Timeout
     */
    @Builder.Default
    private long readTimeout = 10000;

    /**
     * 数据传输超时Timeout
     */
    @Builder.Default
    private long writeTimeout = 10000;

}
