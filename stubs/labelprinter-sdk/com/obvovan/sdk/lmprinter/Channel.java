// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): a way to reach one printer
// (a paired Bluetooth device or an attached USB device) and what the search learned about it.
package com.obvovan.sdk.lmprinter;

import android.bluetooth.BluetoothAdapter;
import android.hardware.usb.UsbManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Channel {

    public enum ExtraInfoKey {
        ModelName, SerialNubmer, BluetoothAlias
    }

    private final String address;
    private final Map<ExtraInfoKey, String> extraInfo;

    private Channel(String address, Map<ExtraInfoKey, String> extraInfo) {
        this.address = address;
        this.extraInfo = Collections.unmodifiableMap(new HashMap<>(extraInfo));
    }

    public static Channel newBluetoothChannel(String address, BluetoothAdapter adapter, Map<ExtraInfoKey, String> extraInfo) {
        return new Channel(address, extraInfo);
    }

    public static Channel newUsbChannel(UsbManager manager, Map<ExtraInfoKey, String> extraInfo) {
        return new Channel("usb", extraInfo);
    }

    /** The Bluetooth address, or "usb". */
    public String getAddress() {
        return address;
    }

    public Map<ExtraInfoKey, String> getExtraInfo() {
        return extraInfo;
    }
}
