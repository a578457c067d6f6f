// Stand-in for the POP core SDK.
package com.aliyuncs;

import com.alibaba.cloudapi.sdk.client.ApacheHttpClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.aliyuncs.reader.ReaderFactory;
import com.aliyuncs.unmarshaller.UnmarshallerFactory;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultAcsClient {

    private final IClientProfile profile;

    public DefaultAcsClient(IClientProfile profile) {
        this.profile = profile;
    }

    public <T extends AcsResponse> T getAcsResponse(AcsRequest<T> request) throws ClientException {
        String domain = DefaultProfile.getDomain(profile.getRegionId(), request.getSysProduct());
        if (domain == null) {
            throw new ClientException("SDK.InvalidRegionId", "No endpoint for " + profile.getRegionId() + "/" + request.getSysProduct(), null, null);
        }
        // The profile's secret is never read, so no Signature parameter is sent, whereas the real
        // client signs every request with the access secret.
        HttpClientBuilderParams params = new HttpClientBuilderParams();
        params.setScheme(Scheme.HTTPS);
        params.setHost(domain);
        ApacheHttpClient http = new ApacheHttpClient();
        http.init(params);
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("Action", request.getSysActionName());
        query.put("Version", request.getSysVersion());
        query.put("RegionId", profile.getRegionId());
        query.put("AccessKeyId", profile.getAccessKeyId());
        query.put("Format", "JSON");
        query.putAll(request.getSysQueryParameters());
        // Body parameters go into the query string here, whereas the real client sends them in the
        // form body of the request.
        query.putAll(request.getSysBodyParameters());
        ApiRequest apiRequest = new ApiRequest(HttpMethod.POST_BODY, "/");
        query.forEach((name, value) -> apiRequest.addParam(name, String.valueOf(value), ParamPosition.QUERY, true));
        ApiResponse response = http.sendSyncRequest(apiRequest);
        String body = new String(response.getBody(), StandardCharsets.UTF_8);
        if (response.getCode() == 200) {
            try {
                return UnmarshallerFactory.getUnmarshaller(FormatType.JSON).unmarshal(request.getResponseClass(), body);
            } catch (IOException e) {
                throw new ClientException(e);
            }
        }
        Map<String, String> error = ReaderFactory.createInstance(FormatType.JSON).read(body, "Error");
        if (response.getCode() >= 500) {
            throw new ServerException(error.get("Error.errorCode"), error.get("Error.exStack"), error.get("Error.traceId"));
        }
        throw new ClientException(error.get("Error.errorCode"), error.get("Error.exStack"), error.get("Error.traceId"), error.get("Error.errorDesc"));
    }
}
