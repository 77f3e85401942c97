// Stand-in for the inuker bluetooth library's BleGattProfile: the services of a connected device; this stand-in discovers none.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
