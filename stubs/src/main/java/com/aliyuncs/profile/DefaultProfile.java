// Stand-in for the POP core SDK.
package com.aliyuncs.profile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor(staticName = "getProfile")
public class DefaultProfile implements IClientProfile {

    private static final Map<String, String> DOMAINS = new ConcurrentHashMap<>();

    private final String regionId;
    private final String accessKeyId;
    private final String secret;

    public static void addEndpoint(String endpointName, String regionId, String product, String domain) {
        DOMAINS.put(regionId + "/" + product, domain);
    }

    public static String getDomain(String regionId, String product) {
        return DOMAINS.get(regionId + "/" + product);
    }
}
