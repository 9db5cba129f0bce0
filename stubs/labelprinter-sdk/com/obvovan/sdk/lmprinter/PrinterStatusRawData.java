// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the status bytes a printer sent.
package com.obvovan.sdk.lmprinter;

public class PrinterStatusRawData {

    private final byte[] data;

    PrinterStatusRawData(byte[] data) {
        this.data = data;
    }
}
