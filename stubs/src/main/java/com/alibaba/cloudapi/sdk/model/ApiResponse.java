// Stand-in for the API gateway client.
package com.alibaba.cloudapi.sdk.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ApiResponse {
    private final int code;
    private final String contentType;
    private final byte[] body;
}
