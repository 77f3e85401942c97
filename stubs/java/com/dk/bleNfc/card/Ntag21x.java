// Stand-in for the dk bleNfc reader library's Ntag21x: an NTAG card on the reader; with no reader, reads and writes fail.
package com.dk.bleNfc.card;

import com.dk.bleNfc.DeviceManager;

public class Ntag21x {

    public interface onReceiveNdefTextWriteListener {
        void onReceiveNdefTextWrite(String error);
    }

    public interface onReceiveLongReadListener {
        void onReceiveLongRead(boolean isSuccess, byte[] data);
    }

    public interface onReceiveCloseListener {
        void onReceiveClose(boolean isSuccess);
    }

    public Ntag21x(DeviceManager deviceManager) {
    }

    public void NdefTextWrite(String text, onReceiveNdefTextWriteListener listener) {
        listener.onReceiveNdefTextWrite("设备未连接");
    }

    public void longRead(byte startAddress, byte endAddress, onReceiveLongReadListener listener) {
        listener.onReceiveLongRead(false, null);
    }

    public void close(onReceiveCloseListener listener) {
        if (listener != null) {
            listener.onReceiveClose(true);
        }
    }
}
