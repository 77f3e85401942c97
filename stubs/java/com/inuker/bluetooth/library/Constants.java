// Stand-in for the inuker bluetooth library's Constants: request result codes.
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    public static final int STATUS_DEVICE_DISCONNECTED = 0;
}
