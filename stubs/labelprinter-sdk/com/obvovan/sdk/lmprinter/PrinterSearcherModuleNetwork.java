// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the network search. It needs
// the SDK's native code, so this stand-in reports the interface as unsupported.
package com.obvovan.sdk.lmprinter;

import java.util.List;
import java.util.function.Consumer;

class PrinterSearcherModuleNetwork {

    PrinterSearcherModuleNetwork(NetworkSearchOption option, Consumer<Channel> found) {
    }

    PrinterSearchError.ErrorCode startSearch(List<Channel> channels) {
        return PrinterSearchError.ErrorCode.InterfaceUnsupported;
    }

    void cancelSearch() {
    }
}
