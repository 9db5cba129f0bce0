/*
 * Finds printers over USB, paired classic Bluetooth, BLE and the network, and returns each search
 * as a PrinterSearchResult holding an error code and a list of Channel objects. The USB and
 * classic Bluetooth searches answer from the system's current device state. The BLE and network
 * searches store a module object in a static field while its startSearch runs, so the cancel
 * methods, called from another thread, can reach it. Both of those searches hold the class lock
 * until startSearch returns, so a second BLE or network search waits for the first. USB permission
 * is requested asynchronously, so the caller must search again after the user answers.
 */
package com.obvovan.sdk.lmprinter;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.core.app.ActivityCompat;

import com.obvovan.ptouch.sdk.connection.UsbConnection;
import com.obvovan.ptouch.sdk.connection.UsbConnectionSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class PrinterSearcher {
    /**
     * Non-null only while startBLESearch is inside the module's startSearch; cancelBLESearch reads
     * it without taking the class lock.
     */
    private static PrinterSearcherModuleBLE _bleModule = null;
    private static PrinterSearcherModuleNetwork _networkModule = null;

    static final String GET_USB_PERMISSION = "com.obvovan.sdk.lmprinter.GET_USB_PERMISSION";
    /**
     * Set when a USB permission request is sent and cleared by _UsbReceiver when the broadcast
     * arrives, so searches made before the user answers don't send another request.
     */
    static boolean _isUSBPermissionIntentOpened = false;

    /**
     * Resets the pending flag on the permission broadcast without reading whether access was
     * granted; the next startUSBSearch asks the manager for that.
     */
    private static final BroadcastReceiver _UsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (GET_USB_PERMISSION.equals(action)) {
                synchronized (context) {
                    _isUSBPermissionIntentOpened = false;
                }
            }
        }
    };

    /**
     * Start USB search
     * @param context Application context
     * @return PrinterSearchResult
     */
    public static PrinterSearchResult startUSBSearch(Context context) {
        UsbManager manager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
        // The manager is stored in UsbConnectionSetting before any check, so this also happens on
        // every early return below.
        UsbConnectionSetting.setUsbManager(manager);

        UsbDevice usbDevice = UsbConnection.getUsbDevice(manager);
        if (usbDevice == null) {
            // Having no attached USB printer is not an error: the result carries NoError and an
            // empty list.
            return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.NoError), new ArrayList<>());
        }

        if (!manager.hasPermission(usbDevice)) {
            synchronized (context) {
                if (!_isUSBPermissionIntentOpened) {
                    _isUSBPermissionIntentOpened = true;
                    // The PendingIntent and the receiver's filter use the same action string, so
                    // the permission result broadcast reaches _UsbReceiver.
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(GET_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                    context.registerReceiver(_UsbReceiver, new IntentFilter(GET_USB_PERMISSION), Context.RECEIVER_EXPORTED);
                    manager.requestPermission(usbDevice, permissionIntent);
                }
            }

            // NotPermitted is returned whether a request was just sent or one was already pending.
            return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.NotPermitted), new ArrayList<>());
        }

        HashMap<Channel.ExtraInfoKey, String> extraInfo = new HashMap<>();
        extraInfo.put(Channel.ExtraInfoKey.ModelName, usbDevice.getProductName());
        extraInfo.put(Channel.ExtraInfoKey.SerialNubmer, usbDevice.getSerialNumber());

        Channel usbChannel = Channel.newUsbChannel((UsbManager)context.getSystemService(Context.USB_SERVICE), extraInfo);
        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(usbChannel);

        return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.NoError), channels);
    }

    /**
     * Start Bluetooth search
     * @param context Application context
     * @return PrinterSearchResult
     */
    public static PrinterSearchResult startBluetoothSearch(Context context) {
        // Both connect and scan permissions are required. The checks then run in this order:
        // permission, adapter present, adapter enabled, and each failure has its own error code.
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) ||
            PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN)) {
            return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.NotPermitted), new ArrayList<>());
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.InterfaceUnsupported), new ArrayList<>());
        }

        if (!bluetoothAdapter.isEnabled()) {
            return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.InterfaceInactive), new ArrayList<>());
        }

        List<BluetoothDevice> paredBluetoothDevices = getPairedBluetoothDevice(bluetoothAdapter);
        ArrayList<Channel> channels = new ArrayList<>();

        if (paredBluetoothDevices.size() > 0) {
            for(BluetoothDevice device : paredBluetoothDevices) {
                HashMap<Channel.ExtraInfoKey, String> extraInfo = new HashMap<>();

                String deviceName = device.getName();
                // For a name containing either listed prefix, an "i" is inserted before the first
                // underscore, so "AB_12" would become "ABi_12".
                if (deviceName != null && (deviceName.contains("MW-145MF_") || deviceName.contains("MW-260MF_"))) {

                    int index = deviceName.indexOf("_");
                    deviceName = deviceName.substring(0, index) + "i" + deviceName.substring(index);
                }

                extraInfo.put(Channel.ExtraInfoKey.ModelName, deviceName);
                extraInfo.put(Channel.ExtraInfoKey.BluetoothAlias, device.getAlias());

                // Each channel is keyed by the device's hardware address, and its name and alias
                // are passed as extra info.
                Channel channel = Channel.newBluetoothChannel(device.getAddress(), bluetoothAdapter, extraInfo);
                channels.add(channel);
            }
        }
        return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.NoError), channels);
    }

    /**
     * Start BLE search
     * @param context Application context
     * @param option BLE search option
     * @param found called with each channel that is found
     * @return PrinterSearchResult
     */
    public static PrinterSearchResult startBLESearch(Context context, BLESearchOption option, Consumer<Channel> found) {
        // 스캔의 병렬 실행을 금지 하기 위해 class의 lock을 획득.
        synchronized (PrinterSearcher.class) {
            // 이미 스캔중이라면
            if (_bleModule != null) {
                // Checked under the class lock, so at most one BLE module exists at a time.
                return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.AlreadySearching), new ArrayList<>());
            }

            // 퍼미션 확인
            ArrayList<String> reqPermissions = needBLEPermissions();
            for (String permission : reqPermissions) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, permission)) {
                    return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.NotPermitted), new ArrayList<>());
                }
            }

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.InterfaceUnsupported), new ArrayList<>());
            }

            if (!bluetoothAdapter.isEnabled()) {
                return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.InterfaceInactive), new ArrayList<>());
            }

            // The module receives the option's duration in seconds and the found callback;
            // startSearch then adds results to channels and returns the code.
            _bleModule = new PrinterSearcherModuleBLE(context, bluetoothAdapter, option.getSearchDurationSecond(), found);

            // 스캔결과가 저장될 리스트
            ArrayList<Channel> channels = new ArrayList<>();

            // 스캔을 시작하고, 스캔에 실패한 경우에 대한 처리
            PrinterSearchError.ErrorCode code = _bleModule.startSearch(channels);

            // Cleared once startSearch returns, whatever the code, so cancelBLESearch becomes a
            // no-op and a later search can start.
            _bleModule = null;

            // 스캔이 끝난경우 결과를 반환하면서 인스턴스를 삭제
            return new PrinterSearchResult(new PrinterSearchError(code), channels);
        }
    }

    /**
     * Cancel BLE search.
     */
    public static void cancelBLESearch() {
        // Copying the field to a local means the null check and the call use the same object, even
        // if the search clears the field in between.
        PrinterSearcherModuleBLE bleModule = _bleModule;
        if (bleModule != null) {
            bleModule.cancelSearch();
        }
    }

    /**
     * Start Network search
     * @param context Application context
     * @param option Network search option
     * @param found called with each channel that is found
     * @return PrinterSearchResult
     */
    public static PrinterSearchResult startNetworkSearch(Context context, NetworkSearchOption option, Consumer<Channel> found) {
        ArrayList<Channel> channels = new ArrayList<>();

        // This shares the class lock with startBLESearch, so a network search and a BLE search
        // never overlap.
        synchronized (PrinterSearcher.class) {
            // 이미 스캔중이라면
            if (_networkModule != null) {
                return new PrinterSearchResult(new PrinterSearchError(PrinterSearchError.ErrorCode.AlreadySearching), new ArrayList<>());
            }

            // 스캔을 시작하고, 스캔에 실패한 경우에 대한 처리
            _networkModule = new PrinterSearcherModuleNetwork(option, found);
            PrinterSearchError.ErrorCode code = _networkModule.startSearch(channels);

            // Cleared after startSearch returns, so cancelNetworkSearch does nothing and a later
            // network search can start.
            _networkModule = null;

            return new PrinterSearchResult(new PrinterSearchError(code), channels);
        }
    }

    /**
     * Cancel network search
     */
    public static void cancelNetworkSearch() {
        // Read once into a local, for the same reason as in cancelBLESearch.
        PrinterSearcherModuleNetwork networkModule = _networkModule;
        if (networkModule != null) {
            networkModule.cancelSearch();
        }
    }

    /**
     * BLE検索するために必要なandroid permission
     * @return BLE検索のために必要な権限
     */
    private static ArrayList<String> needBLEPermissions() {
        // startBLESearch returns NotPermitted if either of these is missing, which is the same
        // pair startBluetoothSearch checks.
        ArrayList<String> perms = new ArrayList<>();
        perms.add(android.Manifest.permission.BLUETOOTH_SCAN);
        perms.add(android.Manifest.permission.BLUETOOTH_CONNECT);

        return perms;
    }

    /**
     * get Bluetooth device
     * @param adapter bluetooth adapter
     * @return paired devices
     */
    private static List<BluetoothDevice> getPairedBluetoothDevice(BluetoothAdapter adapter) {
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        // A null or empty bonded set yields an empty list, and startBluetoothSearch then returns
        // NoError with no channels.
        if (pairedDevices == null || pairedDevices.size() == 0) {
            return new ArrayList<>();
        }

        ArrayList<BluetoothDevice> devices = new ArrayList<>();

        for(BluetoothDevice device : pairedDevices) {
            // Only LE-only devices are skipped; classic, dual-mode and any other reported type are
            // kept.
            if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                // BT Low Energy のみ
            } else {
                // Type_ClassicまたはDual
                devices.add(device);
            }
        }
        return devices;
    }
}
