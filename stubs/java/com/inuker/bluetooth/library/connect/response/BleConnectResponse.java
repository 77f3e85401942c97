// Stand-in for the inuker bluetooth library's BleConnectResponse: told how a connect attempt ended.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
