// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): a printer's battery, as its
// status reports it.
package com.obvovan.sdk.lmprinter;

public class PrinterBatteryStatus {

    public enum Ternary {
        Yes, No, Unknown
    }

    /** current of max. */
    public class Fraction {
        int max;
        int current;
    }

    Ternary batteryMounted;
    Ternary charging;
    Fraction chargeLevel;
}
