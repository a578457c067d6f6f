/*
 * Builds a POP client from the builder's region and key pair, then adds the builder's endpoint
 * host for that region and product to the static endpoint table that requests resolve their domain
 * from.
 */
package com.aliyuncs.retailadvqa_public.client.http;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.retailadvqa_public.client.param.PopClientBuilderParam;

@Deprecated
public class PopPreAcsClient extends DefaultAcsClient {

    public PopPreAcsClient(PopClientBuilderParam builderParam) {
        super(DefaultProfile.getProfile(builderParam.getRegionId(), builderParam.getAccessKeyId(), builderParam.getAccessSecret()));
        DefaultProfile.addEndpoint(builderParam.getEndpointName(), builderParam.getRegionId(), builderParam.getProduct(), builderParam.getEndpoint());
    }
}
