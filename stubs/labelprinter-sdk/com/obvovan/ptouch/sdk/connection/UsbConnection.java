// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): finds an attached USB printer.
package com.obvovan.ptouch.sdk.connection;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public final class UsbConnection {

    private UsbConnection() {
    }

    /** The first attached device of the USB printer class, or null when none is attached. */
    public static UsbDevice getUsbDevice(UsbManager manager) {
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getDeviceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return device;
            }
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    return device;
                }
            }
        }
        return null;
    }
}
