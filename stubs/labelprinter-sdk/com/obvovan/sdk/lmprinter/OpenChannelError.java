// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): how opening a channel ended.
package com.obvovan.sdk.lmprinter;

public class OpenChannelError {

    public enum ErrorCode {
        NoError
    }

    private final ErrorCode code;

    OpenChannelError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
