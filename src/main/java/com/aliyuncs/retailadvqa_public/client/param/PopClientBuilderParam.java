/*
 * Endpoint, region, product and key settings read by HttpPopClientAPI.init for DefaultProfile, and
 * passed whole to PopPreAcsClient.
 */
package com.aliyuncs.retailadvqa_public.client.param;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The fields are public and also get Lombok accessors and a builder, with no defaults.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PopClientBuilderParam {

    /**
     * 自定义Endpoint
     */
    public String endpoint;

    /**
     * endpoint所在的region
     */
    public String regionId;

    /**
     * 用户的accessKeyId
     */
    public String accessKeyId;

    /**
     * 用户的accessSecret
     */
    public String accessSecret;

    /**
     * endpoint所对应的服务Code
     */
    public String product;

    /**
     * 自定义访问Endpoint的唯一标识
     */
    public String endpointName;

}
