// Stand-in for the dk bleNfc reader library's DeviceManagerCallback: told of reader connection and card events.
package com.dk.bleNfc;

public abstract class DeviceManagerCallback {

    public void onReceiveConnectBtDevice(boolean blnIsConnectSuc) {
    }

    public void onReceiveDisConnectDevice(boolean blnIsDisConnectSuc) {
    }

    public void onReceiveConnectionStatus(boolean blnIsConnection) {
    }

    public void onReceiveInitCiphy(boolean isSuccess) {
    }

    public void onReceiveDeviceAuth(byte[] authData) {
    }

    public void onReceiveRfnSearchCard(boolean blnIsSus, int cardType, byte[] cardUid, byte[] cardAts) {
    }

    public void onReceiveRfmSentApduCmd(byte[] data) {
    }

    public void onReceiveRfmClose(boolean blnIsCloseSuc) {
    }
}
