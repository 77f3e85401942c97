// Stand-in for the dk bleNfc reader library's DeviceManager: there is no card reader here; it never connects and finds no card.
package com.dk.bleNfc;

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

    public DeviceManager(Context context) {
    }

    public void setCallBack(DeviceManagerCallback callback) {
        this.callback = callback;
    }

    public boolean isConnection() {
        return false;
    }

    public void requestConnectBleDevice(String address) {
        if (callback != null) {
            handler.post(() -> callback.onReceiveConnectBtDevice(false));
        }
    }

    public void requestDisConnectDevice() {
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
