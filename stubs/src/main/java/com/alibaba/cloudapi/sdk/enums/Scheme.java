// Stand-in for the API gateway client.
package com.alibaba.cloudapi.sdk.enums;

public enum Scheme {
    HTTPS
}
