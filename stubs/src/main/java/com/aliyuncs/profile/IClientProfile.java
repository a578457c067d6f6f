// Stand-in for the POP core SDK.
package com.aliyuncs.profile;

public interface IClientProfile {

    String getRegionId();

    String getAccessKeyId();

    String getSecret();
}
