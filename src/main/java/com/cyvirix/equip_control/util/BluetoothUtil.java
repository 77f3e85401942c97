/*
 * Lazily creates one shared BluetoothClient on the first call and returns that same client on
 * every later call, so the context passed to later calls is ignored.
 */
package com.cyvirix.equip_control.util;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

public class BluetoothUtil {
    private static BluetoothClient client;

    public static BluetoothClient getInstance(Context context) {
        if (client == null) {
            client = new BluetoothClient(context);
        }
        return client;
    }
}
