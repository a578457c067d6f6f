// Stand-in for the POP core SDK.
package com.aliyuncs;

import lombok.Data;

@Data
public class AcsError {
    private String errorCode;
    private String errorMessage;
    private String requestId;
    private String errorDescription;
    private int statusCode;
}
