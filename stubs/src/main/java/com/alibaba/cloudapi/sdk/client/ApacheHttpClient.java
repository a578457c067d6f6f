// Stand-in for the API gateway client: sends with HttpURLConnection, unsigned, the app key in header X-Ca-Key.
package com.alibaba.cloudapi.sdk.client;

import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

public class ApacheHttpClient {

    private HttpClientBuilderParams params;

    public void init(HttpClientBuilderParams params) {
        this.params = params;
    }

    public ApiResponse sendSyncRequest(ApiRequest request) {
        String query = request.getQuerys().entrySet().stream()
                .map(q -> URLEncoder.encode(q.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(q.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&", "?", ""));
        try {
            URL url = new URL(params.getScheme().name().toLowerCase() + "://" + params.getHost() + request.getPath() + query);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(request.getMethod().name().split("_")[0]);
            conn.setConnectTimeout((int) params.getConnectionTimeout());
            conn.setReadTimeout((int) params.getReadTimeout());
            // The app secret in the params is never read, so requests carry no signature header,
            // whereas the real gateway client signs each request with that secret.
            if (params.getAppKey() != null) {
                conn.setRequestProperty("X-Ca-Key", params.getAppKey());
            }
            request.getHeaders().forEach(conn::setRequestProperty);
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new ApiResponse(code, conn.getContentType(), in == null ? new byte[0] : in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
