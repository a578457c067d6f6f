// Stand-in for the POP core SDK.
package com.aliyuncs;

import java.util.LinkedHashMap;
import java.util.Map;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public abstract class AcsRequest<T extends AcsResponse> {
    private final String sysProduct;
    private final String sysVersion;
    private final String sysActionName;
    private final Map<String, Object> sysQueryParameters = new LinkedHashMap<>();
    private final Map<String, Object> sysBodyParameters = new LinkedHashMap<>();

    /**
     * Stores nulls too; the core SDK skips null names and values.
     */
    public void putQueryParameter(String name, Object value) {
        sysQueryParameters.put(name, value);
    }

    public void putBodyParameter(String name, Object value) {
        sysBodyParameters.put(name, value);
    }

    public abstract Class<T> getResponseClass();
}
