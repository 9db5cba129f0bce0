// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): how long a Bluetooth Low
// Energy search runs.
package com.obvovan.sdk.lmprinter;

public class BLESearchOption {

    private final double searchDurationSecond;

    public BLESearchOption(double searchDurationSecond) {
        this.searchDurationSecond = searchDurationSecond;
    }

    public double getSearchDurationSecond() {
        return searchDurationSecond;
    }
}
