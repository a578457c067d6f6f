// Stand-in for the API gateway client.
package com.alibaba.cloudapi.sdk.model;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import lombok.Data;

@Data
public class HttpClientBuilderParams {
    private Scheme scheme;
    private String host;
    private String appKey;
    private String appSecret;
    private long connectionTimeout;
    private long readTimeout;
    private long writeTimeout;
}
