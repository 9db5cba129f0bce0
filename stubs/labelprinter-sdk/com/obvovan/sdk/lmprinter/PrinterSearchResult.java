// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the printers a search found.
package com.obvovan.sdk.lmprinter;

import java.util.List;

public class PrinterSearchResult {

    private final PrinterSearchError error;
    private final List<Channel> channels;

    public PrinterSearchResult(PrinterSearchError error, List<Channel> channels) {
        this.error = error;
        this.channels = channels;
    }

    public PrinterSearchError getError() {
        return error;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
