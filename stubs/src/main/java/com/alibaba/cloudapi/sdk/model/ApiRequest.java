// Stand-in for the API gateway client.
package com.alibaba.cloudapi.sdk.model;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import java.util.LinkedHashMap;
import java.util.Map;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ApiRequest {
    private final HttpMethod method;
    private final String path;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> querys = new LinkedHashMap<>();

    public void addParam(String name, String value, ParamPosition position, boolean required) {
        (position == ParamPosition.HEAD ? headers : querys).put(name, value);
    }
}
