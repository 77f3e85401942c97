// Stand-in for the inuker bluetooth library's BluetoothClient: no radio link; a search reports the devices Android's BluetoothAdapter knows (its bonded devices), a connect to one of them succeeds, notify/indicate answer success and writes are kept and answered success; any other device stays disconnected and fails.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();
    private final Set<String> connected = new HashSet<>();
    private final List<byte[]> written = new ArrayList<>();

    public BluetoothClient(Context context) {
    }

    private Runnable search;

    public void search(SearchRequest request, SearchResponse response) {
        handler.post(search = () -> {
            response.onSearchStarted();
            for (BluetoothDevice device : bondedDevices()) {
                response.onDeviceFounded(new SearchResult(device, 0, new byte[0]));
            }
            response.onSearchStopped();
        });
    }

    public void stopSearch() {
        handler.removeCallbacks(search);
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        handler.post(() -> {
            boolean known = false;
            for (BluetoothDevice device : bondedDevices()) {
                known |= device.getAddress().equals(mac);
            }
            if (!known) {
                response.onResponse(Constants.REQUEST_FAILED, null);
                return;
            }
            if (connected.add(mac)) {
                tellStatus(mac, Constants.STATUS_CONNECTED);
            }
            response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile());
        });
    }

    public void disconnect(String mac) {
        if (connected.remove(mac)) {
            handler.post(() -> tellStatus(mac, Constants.STATUS_DISCONNECTED));
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.remove(mac, listener);
    }

    public int getConnectStatus(String mac) {
        return connected.contains(mac) ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        handler.post(() -> response.onResponse(connected.contains(mac) ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    public void indicate(String mac, UUID service, UUID character, BleNotifyResponse response) {
        notify(mac, service, character, response);
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        handler.post(() -> {
            if (!connected.contains(mac)) {
                response.onResponse(Constants.REQUEST_FAILED);
                return;
            }
            written.add(value.clone());
            response.onResponse(Constants.REQUEST_SUCCESS);
        });
    }

    /** The values written so far, oldest first. */
    public List<byte[]> getWritten() {
        return written;
    }

    private void tellStatus(String mac, int status) {
        BleConnectStatusListener listener = statusListeners.get(mac);
        if (listener != null) {
            listener.onConnectStatusChanged(mac, status);
        }
    }

    private static Set<BluetoothDevice> bondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = adapter != null ? adapter.getBondedDevices() : null;
        return devices != null ? devices : Collections.emptySet();
    }
}
