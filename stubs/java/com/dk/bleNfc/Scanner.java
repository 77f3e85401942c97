// Stand-in for the dk bleNfc reader library's Scanner: there is no Bluetooth here, so a scan ends at once having found no reader.
package com.dk.bleNfc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Scanner {
    private final ScannerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean scanning;

    public Scanner(Context context, ScannerCallback callback) {
        this.callback = callback;
    }

    public void startScan(long timeout) {
        scanning = false;
        handler.post(callback::onScanDeviceStopped);
    }

    public void stopScan() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }
}
