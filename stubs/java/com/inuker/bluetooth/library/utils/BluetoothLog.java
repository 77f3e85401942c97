// Stand-in for the inuker bluetooth library's BluetoothLog: writes to Android's log.
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public class BluetoothLog {

    public static void v(String msg) {
        Log.v("bluetooth", msg);
    }
}
