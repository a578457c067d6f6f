/*
 * Wraps the SDK's DefaultAcsClient. init registers a custom endpoint from the builder param and
 * then builds the client from a region and key profile. invoke hands each request to that client
 * and throws a RuntimeException if init has not run.
 */
package com.aliyuncs.retailadvqa_public.client.http;

import com.aliyuncs.AcsRequest;
import com.aliyuncs.AcsResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.aliyuncs.retailadvqa_public.client.param.PopClientBuilderParam;

public class HttpPopClientAPI {

    /**
     * Stays null until init succeeds; invoke checks this before sending.
     */
    private DefaultAcsClient popClient;

    /**
     * pop 网关 初始化
     *
     * @param builderParam
     * @throws ClientException
     */
    public void init(PopClientBuilderParam builderParam) throws ClientException {
        if (builderParam == null) {
            throw new RuntimeException("HttpPopClientAPI init failure ! ApiClientBuilderParam is null");
        }
        IClientProfile profile = DefaultProfile.getProfile(builderParam.getRegionId(), builderParam.getAccessKeyId(), builderParam.getAccessSecret());
        try {
            // Any failure while registering the endpoint is wrapped as a ClientException, and the
            // client is not created.
            DefaultProfile.addEndpoint(builderParam.getEndpointName(), builderParam.getRegionId(), builderParam.getProduct(), builderParam.getEndpoint());
        } catch (Exception e) {
            throw new ClientException(e);
        }
        popClient = new DefaultAcsClient(profile);
    }

    /**
     * pop invoke
     *
     * @param request
     * @return
     * @throws ClientException
     */
    public AcsResponse invoke(AcsRequest request) throws ClientException {
        if (popClient == null) {
            throw new RuntimeException("HttpPopClientAPI invoke failure ! popClient is null");
        }
        // The response type and error handling are those of DefaultAcsClient.
        return popClient.getAcsResponse(request);
    }

}
