// Stand-in for the dk bleNfc reader library's Scanner: a scan reports the devices Android's BluetoothAdapter knows (its bonded devices, with no signal reading) while it runs, as they would advertise, and again at stopScan, which ends it.
package com.dk.bleNfc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Scanner {
    private final ScannerCallback callback;
    private volatile boolean scanning;

    public Scanner(Context context, ScannerCallback callback) {
        this.callback = callback;
    }

    public void startScan(long timeout) {
        scanning = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scanning) {
                report();
            }
        });
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        report();
        scanning = false;
        callback.onScanDeviceStopped();
    }

    private synchronized void report() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                callback.onReceiveScanDevice(device, 0, new byte[0]);
            }
        }
    }

    public boolean isScanning() {
        return scanning;
    }
}
