// Stand-in for the dk bleNfc reader library's Scanner: a scan runs until stopScan, which reports the devices Android's BluetoothAdapter knows (its bonded devices, with no signal reading) and ends it.
package com.dk.bleNfc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class Scanner {
    private final ScannerCallback callback;
    private volatile boolean scanning;

    public Scanner(Context context, ScannerCallback callback) {
        this.callback = callback;
    }

    public void startScan(long timeout) {
        scanning = true;
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                callback.onReceiveScanDevice(device, 0, new byte[0]);
            }
        }
        scanning = false;
        callback.onScanDeviceStopped();
    }

    public boolean isScanning() {
        return scanning;
    }
}
