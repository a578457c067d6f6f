/*
 * Deprecated wrapper that builds a PopPreAcsClient from the builder param and passes each request
 * to it.
 */
package com.aliyuncs.retailadvqa_public.client.http;

import com.aliyuncs.AcsRequest;
import com.aliyuncs.AcsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.retailadvqa_public.client.param.PopClientBuilderParam;

@Deprecated
public class HttpPopPreClientAPI {

    /**
     * Stays null until init runs; invoke refuses to send before then.
     */
    private PopPreAcsClient popPreClient;

    /**
     * pre pop 网关 初始化
     *
     * @param builderParam
     */
    public void init(PopClientBuilderParam builderParam) {
        if (builderParam == null) {
            throw new RuntimeException("HttpPopPreClientAPI init failure ! ApiClientBuilderParam is null");
        }
        // Unlike the plain POP client, no endpoint registration happens here; the whole param
        // object goes to PopPreAcsClient.
        popPreClient = new PopPreAcsClient(builderParam);
    }

    /**
     * pre pop invoke
     *
     * @param request
     * @return
     * @throws ClientException
     */
    public AcsResponse invoke(AcsRequest request) throws ClientException {
        if (popPreClient == null) {
            throw new RuntimeException("HttpPopPreClientAPI invoke failure ! popClient is null");
        }
        return popPreClient.getAcsResponse(request);
    }

}
