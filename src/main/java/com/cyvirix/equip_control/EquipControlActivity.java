/*
 * Scans for nearby Bluetooth devices and lists those whose names contain "JK". Tapping one
 * connects to it and opens DeviceControlActivity. initNew must first create the shared
 * BluetoothClient and initView must build the adapter over mData, because initData's scan callback
 * and initListener both use them. Scan results are added to mData one at a time, each address at
 * most once, and onDestroy stops any scan that is still running.
 */
package com.cyvirix.equip_control;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.cyvirix.equip_control.activity.DeviceControlActivity;
import com.cyvirix.equip_control.adapter.BlueToothDeviceAdapter;
import com.cyvirix.equip_control.util.BluetoothUtil;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

/**
 * Screen listing the devices found, built on MyBaseActivity's getLayoutId and init hooks.
 */
public class EquipControlActivity extends MyBaseActivity {
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothClient mClient;
    /**
     * Backing list for the RecyclerView. It is shared with the adapter and read by the duplicate
     * check and the click handler.
     */
    private List<BluetoothDevice> mData = new ArrayList<BluetoothDevice>();
    private BlueToothDeviceAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_control;
    }

    @Override
    protected void initData() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)   // 先扫BLE设备3次，每次3s
                .searchBluetoothClassicDevice(5000) // 再扫经典蓝牙5s
                .searchBluetoothLeDevice(2000)      // 再扫BLE设备2s
                .build();
        // 搜索
        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // The scan record is parsed as a beacon only so that it can be logged next to the
                // address.
                Beacon beacon = new Beacon(device.scanRecord);
                BluetoothLog.v(String.format("beacon for %s\n%s", device.getAddress(), beacon.toString()));
                // Counts entries in mData with the same MAC address. A device seen again in a
                // later scan round gives a count of 1 and is skipped. This relies on
                // adapter.insert adding to the same mData list.
                int a = 0;
                for (BluetoothDevice device1 : mData) {
                    if (device.device.getAddress().equals(device1.getAddress()))
                        a++;
                }
                // 设备名可能为空
                String name = device.device.getName();
                // The name filter is case-sensitive: "JK-01" passes, while "jk-01" and devices
                // with no name are ignored.
                if (a == 0 && name != null && name.contains("JK")) {
                    adapter.insert(device.device);
                }
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    @Override
    protected void initNew() {
        // The client comes from BluetoothUtil, and initData and onDestroy both depend on it.
        mClient = BluetoothUtil.getInstance(this);

        // Fine location is requested because Android withholds Bluetooth scan results without it
        // on newer versions. The permissions field and both helpers belong to MyBaseActivity.
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (!checkPermissionAllGranted()) {
            requestPermissions();
        }

    }

    @Override
    protected void initView() {
        toolbar.setTitle("设备列表");
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mData directly, so inserts through it and reads of mData refer to the
        // same items.
        adapter = new BlueToothDeviceAdapter(this, mData);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Connects to the tapped device with up to 3 connect attempts of 30 s and 3
        // service-discovery attempts of 20 s.
        adapter.setOnItemClickListener(position -> {
            BleConnectOptions options = new BleConnectOptions.Builder()
                    .setConnectRetry(3)
                    .setConnectTimeout(30000)
                    .setServiceDiscoverRetry(3)
                    .setServiceDiscoverTimeout(20000)
                    .build();
            String mac = mData.get(position).getAddress();
            // The callback reads mData.get(position) again to pass the BluetoothDevice itself to
            // the next screen. Any code other than REQUEST_SUCCESS is ignored, with no message
            // shown.
            mClient.connect(mac, options, (code, data) -> {
                if (code == REQUEST_SUCCESS) {

                    startActivity(new Intent(this, DeviceControlActivity.class)
                            .putExtra("device", mData.get(position)));
                    Toast.makeText(this, "设备连接成功", Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that may still be running, so its callbacks stop inserting into this
        // screen's adapter once it is gone. mClient is null-checked in case initNew never ran.
        if (mClient != null) {
            mClient.stopSearch();
        }
        super.onDestroy();
    }
}
