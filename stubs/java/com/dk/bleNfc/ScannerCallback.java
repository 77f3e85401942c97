// Stand-in for the dk bleNfc reader library's ScannerCallback: told of each reader found by a scan and of the scan's end.
package com.dk.bleNfc;

import android.bluetooth.BluetoothDevice;

public abstract class ScannerCallback {

    public void onReceiveScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onScanDeviceStopped() {
    }
}
