// Stand-in for the inuker bluetooth library's Beacon: a device's advertisement bytes, printed as hex.
package com.inuker.bluetooth.library.beacon;

public class Beacon {
    private final byte[] bytes;

    public Beacon(byte[] scanRecord) {
        bytes = scanRecord != null ? scanRecord : new byte[0];
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
