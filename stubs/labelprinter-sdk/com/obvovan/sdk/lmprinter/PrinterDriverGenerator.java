// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): opens a channel to a printer.
package com.obvovan.sdk.lmprinter;

public final class PrinterDriverGenerator {

    private PrinterDriverGenerator() {
    }

    public static PrinterDriverGenerateResult openChannel(Channel channel) {
        return new PrinterDriverGenerateResult(new OpenChannelError(OpenChannelError.ErrorCode.NoError), new PrinterDriver(channel));
    }
}
