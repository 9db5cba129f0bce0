// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): how a printer search ended.
package com.obvovan.sdk.lmprinter;

public class PrinterSearchError {

    public enum ErrorCode {
        NoError, NotPermitted, InterfaceUnsupported, InterfaceInactive, AlreadySearching
    }

    private final ErrorCode code;

    public PrinterSearchError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
