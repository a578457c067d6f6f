// Stand-in for the POP core SDK.
package com.aliyuncs.exceptions;

import lombok.Getter;

@Getter
public class ClientException extends Exception {
    private String errCode;
    private String errMsg;
    private String requestId;
    private String errorDescription;

    public ClientException(String errCode, String errMsg, String requestId, String errorDescription) {
        super(errCode + " : " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.requestId = requestId;
        this.errorDescription = errorDescription;
    }

    public ClientException(String errMsg) {
        super(errMsg);
        this.errMsg = errMsg;
    }

    public ClientException(Throwable cause) {
        super(cause);
        this.errMsg = cause.getMessage();
    }
}
