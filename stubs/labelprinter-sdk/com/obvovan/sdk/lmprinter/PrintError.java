// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): how a print job ended.
package com.obvovan.sdk.lmprinter;

public class PrintError {

    public enum ErrorCode {
        NoError, FilePathNotFound, WriteFailed
    }

    private final ErrorCode code;
    private final String errorDescription;

    PrintError(ErrorCode code, String errorDescription) {
        this.code = code;
        this.errorDescription = errorDescription;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
