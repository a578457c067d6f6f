/*
 * Sends signed HTTPS POST requests to a gateway through the inherited Apache client and converts
 * the replies into AcsResponse objects. init must run first: it stores oemCode and accessId and
 * configures the base client. invoke calls invokeApi, which maps the request's action name to a
 * path, adds a prefix chosen by invoker type, and passes it to invokeMethodSyncMode. That method
 * copies headers and parameters through addParams and blocks on sendSyncRequest.
 * apiResponse2AcsResponse then checks content type and status, and either unmarshals the body or
 * raises an exception built by readError.
 */
package com.aliyuncs.retailadvqa_public.client.http;

import com.alibaba.cloudapi.sdk.client.ApacheHttpClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.aliyuncs.AcsError;
import com.aliyuncs.AcsRequest;
import com.aliyuncs.AcsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.reader.Reader;
import com.aliyuncs.reader.ReaderFactory;
import com.aliyuncs.retailadvqa_public.client.constants.QAConstant;
import com.aliyuncs.retailadvqa_public.client.constants.enums.InvokerType;
import com.aliyuncs.retailadvqa_public.client.param.ApiClientBuilderParam;
import com.aliyuncs.transform.UnmarshallerContext;
import com.aliyuncs.unmarshaller.Unmarshaller;
import com.aliyuncs.unmarshaller.UnmarshallerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.junit.Assert;

public class HttpApiClientAPI extends ApacheHttpClient {

    /**
     * Set by init; when not blank it is sent as the X-GW-OEMAPPCODE header on every request.
     */
    private String oemCode;

    /**
     * Set by init; when not blank it is sent as the X-GW-ACCESSID header on every request.
     */
    private String accessId;

    /**
     * Used only when the invoker type is OEM, e.g. "/openapi/oem/" + "xyz" gives
     * "/openapi/oem/xyz".
     */
    private static final String PATH_PREFIX_OEM = "/openapi/oem/";

    /**
     * Prefix for every invoker type other than OEM.
     */
    private static final String PATH_PREFIX_OTHER = "/openapi/";

    /**
     * 网关初始化
     *
     * @param builderParam 初始化 参数
     */
    public void init(ApiClientBuilderParam builderParam) {
        if (builderParam == null) {
            throw new RuntimeException("HttpApiClientAPI init failure ! ApiClientBuilderParam is null");
        }
        this.oemCode = builderParam.getOemCode();
        this.accessId = builderParam.getAccessId();
        final HttpClientBuilderParams httpParam = new HttpClientBuilderParams();
        // The scheme is fixed to HTTPS whatever the builder param holds.
        httpParam.setScheme(Scheme.HTTPS);
        httpParam.setHost(builderParam.getHost());
        httpParam.setAppKey(builderParam.getAppKey());
        httpParam.setAppSecret(builderParam.getAppSecret());
        httpParam.setConnectionTimeout(builderParam.getConnectionTimeout());
        httpParam.setWriteTimeout(builderParam.getWriteTimeout());
        httpParam.setReadTimeout(builderParam.getReadTimeout());
        // The base client is configured only here, so init must come before any invoke call.
        super.init(httpParam);
    }

    /**
     * Every call goes out as a POST with a body, whatever the AcsRequest's own method is, and the
     * call blocks until the gateway answers.
     */
    public ApiResponse invokeMethodSyncMode(String path, AcsRequest acsRequest) {
        final ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, path);
        addParams(request, acsRequest);
        return sendSyncRequest(request);
    }

    /**
     * 组装请求参数
     *
     * @param request
     * @param acsRequest
     */
    private void addParams(ApiRequest request, AcsRequest acsRequest) {
        if (!StringUtils.isBlank(oemCode)) {
            //设置公共请求参数
            request.addParam("X-GW-OEMAPPCODE", oemCode, ParamPosition.HEAD, true);
        }
        if (!StringUtils.isBlank(accessId)) {
            request.addParam("X-GW-ACCESSID", accessId, ParamPosition.HEAD, true);
        }
        // Records the keys already added from the body parameters, so that a query parameter with
        // the same lowercased key is skipped and the body value wins.
        Map<String, List<String>> paramMap = new HashMap<>();
        for (Object obj : acsRequest.getSysBodyParameters().keySet()) {
            //首字母转小写
            String keyStr = String.valueOf(obj);
            // Lowercases the first character by adding 32, e.g. "PageSize": 'P' (80) + 32 = 'p'
            // (112), giving "pageSize"; this assumes a non-empty key that starts with an uppercase
            // ASCII letter.
            String key = (char) (keyStr.charAt(0) + 32) + keyStr.substring(1);
            // If two body keys lowercase to the same key, only the first one the loop reaches is
            // sent.
            if (paramMap.containsKey(key)) {
                continue;
            }
            Object val = acsRequest.getSysBodyParameters().get(keyStr);
            // Null values are neither sent nor recorded, so a query parameter with the same key
            // can still be added.
            if (val != null) {
                // Body parameters are sent in the query string, just like query parameters.
                request.addParam(key, String.valueOf(val), ParamPosition.QUERY, true);
                paramMap.put(key, List.of(String.valueOf(val)));
            }
        }
        for (Object obj : acsRequest.getSysQueryParameters().keySet()) {
            //首字母转小写
            String keyStr = String.valueOf(obj);
            String key = (char) (keyStr.charAt(0) + 32) + keyStr.substring(1);
            // Only body keys are checked here; query keys are never added to paramMap.
            if (paramMap.containsKey(key)) {
                continue;
            }
            Object val = acsRequest.getSysQueryParameters().get(keyStr);
            if (val != null) {
                request.addParam(key, String.valueOf(val), ParamPosition.QUERY, true);
            }
        }
    }

    /**
     * invoke
     *
     * @param request     请求
     * @param invokerType 请求类型
     * @return AcsResponse
     * @throws ClientException 异常
     */
    public AcsResponse invoke(AcsRequest request, InvokerType invokerType) throws ClientException {
        // The reply is unmarshalled into the class the request itself declares as its response
        // type.
        final ApiResponse apiResponse = invokeApi(request, invokerType);
        return apiResponse2AcsResponse(request.getResponseClass(), apiResponse);
    }

    /**
     * invokeApi
     *
     * @param request     请求
     * @param invokerType 请求类型
     * @return ApiResponse
     */
    public ApiResponse invokeApi(AcsRequest request, InvokerType invokerType) {
        // A null invokerType fails here with a JUnit AssertionError, not a ClientException.
        Assert.assertNotNull("parameter invokerType must not be null", invokerType);
        final String action = request.getSysActionName();
        // If the action has no mapping, path is null and the concatenation below produces a path
        // ending in "null".
        final String path = QAConstant.mapActionUrlMapping.get(action);
        final String pathPrefix;
        switch (invokerType) {
            case OEM:
                pathPrefix = PATH_PREFIX_OEM;
                break;
            default:
                pathPrefix = PATH_PREFIX_OTHER;
                break;
        }
        return invokeMethodSyncMode(pathPrefix + path, request);
    }

    /**
     * apiResponse2AcsResponse
     *
     * @param clazz
     * @param apiResponse
     * @param <T>
     * @return
     * @throws ClientException
     */
    public static <T extends AcsResponse> T apiResponse2AcsResponse(Class<T> clazz, ApiResponse apiResponse) throws ClientException {
        // Drops content-type parameters, e.g. "application/json;charset=UTF-8" becomes
        // "application/json".
        final String contentType = apiResponse.getContentType().split(";")[0];
        final FormatType format = FormatType.mapAcceptToFormat(contentType);
        // Any format other than JSON or XML is rejected; the message carries the HTML-unescaped
        // body, or the format and content type when the body is null.
        if (FormatType.JSON != format && FormatType.XML != format) {
            //产品类型错误
            final byte[] body = apiResponse.getBody();
            if (body != null) {
                throw new ClientException(String.format("Server response has a bad format type: %s;\nThe original return is: %s;", contentType, StringEscapeUtils.unescapeHtml4(new String(body))));
            } else {
                throw new ClientException(String.format("Server response has a bad format type: %s;\nThe original return is: %s;", format, contentType));
            }
        } else {
            //SDK只处理200
            if (apiResponse.getCode() == 200) {
                final Unmarshaller unmarshaller = UnmarshallerFactory.getUnmarshaller(format);
                // Decodes the body with the platform default charset.
                final String body = new String(apiResponse.getBody());
                try {
                    return unmarshaller.unmarshal(clazz, body);
                } catch (Exception e) {
                    // If unmarshalling fails, the same body is read as an error payload, and the
                    // original failure is kept as the cause.
                    final AcsError error = readError(apiResponse, format);
                    if (500 <= apiResponse.getCode()) {
                        throw new ServerException(error.getErrorCode(), error.getErrorMessage(), error.getRequestId());
                    } else {
                        throw (ClientException) new ClientException(error.getErrorCode(), error.getErrorMessage(), error.getRequestId(), error.getErrorDescription()).initCause(e);
                    }
                }
            } else {
                // Statuses of 500 and up raise ServerException; any other non-200 status raises
                // ClientException, which also carries the error description.
                final AcsError error = readError(apiResponse, format);
                if (500 <= apiResponse.getCode()) {
                    throw new ServerException(error.getErrorCode(), error.getErrorMessage(), error.getRequestId());
                } else {
                    throw new ClientException(error.getErrorCode(), error.getErrorMessage(), error.getRequestId(), error.getErrorDescription());
                }
            }
        }
    }

    /**
     * readError
     *
     * @param apiResponse
     * @param format
     * @return
     * @throws ClientException
     */
    public static AcsError readError(ApiResponse apiResponse, FormatType format) throws ClientException {
        // Reads the body under the root "Error" into a flat map and takes the code from errorCode,
        // the message from exStack, the request id from traceId and the description from
        // errorDesc.
        final AcsError error = new AcsError();
        final String responseEndpoint = "Error";
        final Reader reader = ReaderFactory.createInstance(format);
        final UnmarshallerContext context = new UnmarshallerContext();
        final String stringContent = apiResponse.getBody() == null ? null : new String(apiResponse.getBody());
        // A null body yields "(null)" placeholders and no description; the HTTP status is kept in
        // both cases.
        if (stringContent == null) {
            error.setErrorCode("(null)");
            error.setErrorMessage("(null)");
            error.setRequestId("(null)");
            error.setStatusCode(apiResponse.getCode());
        } else {
            context.setResponseMap(reader.read(stringContent, responseEndpoint));
            error.setErrorCode(context.getResponseMap().get("Error.errorCode"));
            error.setErrorMessage(context.getResponseMap().get("Error.exStack"));
            error.setRequestId(context.getResponseMap().get("Error.traceId"));
            error.setErrorDescription(context.getResponseMap().get("Error.errorDesc"));
            error.setStatusCode(apiResponse.getCode());
        }
        return error;
    }
}
