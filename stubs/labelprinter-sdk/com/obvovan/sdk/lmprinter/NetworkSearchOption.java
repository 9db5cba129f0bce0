// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the options of a network
// search, which this stand-in does not run.
package com.obvovan.sdk.lmprinter;

public class NetworkSearchOption {
}
