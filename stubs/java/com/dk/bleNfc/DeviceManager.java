// Stand-in for the dk bleNfc reader library's DeviceManager: connects to a reader that Android's BluetoothAdapter knows (its bonded devices), with no radio link and no card on it, so a card search finds none; any other address fails to connect.
package com.dk.bleNfc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DeviceManager {

    public interface onReceiveRfnSearchCardListener {
        void onReceiveRfnSearchCard(boolean isSuccess, int cardType, byte[] cardUid, byte[] cardAts);
    }

    public onReceiveRfnSearchCardListener mOnReceiveRfnSearchCardListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceManagerCallback callback;
    private volatile boolean connected;

    public DeviceManager(Context context) {
    }

    public void setCallBack(DeviceManagerCallback callback) {
        this.callback = callback;
    }

    public boolean isConnection() {
        return connected;
    }

    public void requestConnectBleDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                connected |= device.getAddress().equals(address);
            }
        }
        if (callback != null) {
            handler.post(() -> callback.onReceiveConnectBtDevice(connected));
        }
    }

    public void requestDisConnectDevice() {
        if (connected) {
            connected = false;
            if (callback != null) {
                handler.post(() -> callback.onReceiveDisConnectDevice(true));
            }
        }
    }

    public void requestRfmSearchCard(byte cardType, onReceiveRfnSearchCardListener listener) {
        mOnReceiveRfnSearchCardListener = listener;
        handler.post(() -> {
            if (mOnReceiveRfnSearchCardListener != null) {
                mOnReceiveRfnSearchCardListener.onReceiveRfnSearchCard(false, 0, null, null);
            }
        });
    }

    public Object getCard() {
        return null;
    }
}
