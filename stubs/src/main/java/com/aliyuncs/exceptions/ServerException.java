// Stand-in for the POP core SDK.
package com.aliyuncs.exceptions;

public class ServerException extends ClientException {

    public ServerException(String errCode, String errMsg, String requestId) {
        super(errCode, errMsg, requestId, null);
    }
}
