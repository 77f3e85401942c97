// Stand-in for the inuker bluetooth library's BleWriteResponse: told how a write ended.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
