// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the USB manager the SDK's USB
// connections use.
package com.obvovan.ptouch.sdk.connection;

import android.hardware.usb.UsbManager;

public final class UsbConnectionSetting {

    private static UsbManager usbManager;

    private UsbConnectionSetting() {
    }

    public static void setUsbManager(UsbManager manager) {
        usbManager = manager;
    }
}
