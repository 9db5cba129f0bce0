// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the driver of an opened channel.
package com.obvovan.sdk.lmprinter;

public class PrinterDriverGenerateResult {

    private final OpenChannelError error;
    private final PrinterDriver driver;

    PrinterDriverGenerateResult(OpenChannelError error, PrinterDriver driver) {
        this.error = error;
        this.driver = driver;
    }

    public OpenChannelError getError() {
        return error;
    }

    public PrinterDriver getDriver() {
        return driver;
    }
}
