/*
 * Drives one Bluetooth LE device passed in the launching intent. It shows the connection state,
 * connects or disconnects on a button press, writes fixed text commands to one characteristic and
 * logs whatever comes back on another. initNew fetches the device and the shared client and
 * registers mBleConnectStatusListener; initView and initListener use the device and client set
 * there, so they rely on initNew having run. While registered, the listener keeps the label and
 * button text in step, subscribes again after each connect and reconnects after any disconnect,
 * including the one sendData issues after a successful write. The back arrow and the disconnect
 * branch unregister it first so their disconnect sticks.
 */
package com.cyvirix.equip_control.activity;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvirix.equip_control.util.BluetoothUtil;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.UUID;

public class DeviceControlActivity  extends MyBaseActivity {
    Button btn_connect;
    Button btn_alarm;
    Button btn_check;
    Button btn_mute;
    Button btn_answer;
    Button btn_confirm;
    Button btn_reset;
    Button btn_delay;
    TextView tv_state;
    Toolbar toolbar;

    private BluetoothDevice device;
    private BluetoothClient mClient;

    /**
     * The service that holds both characteristics: write_uuid receives the commands and
     * notify_uuid carries the device's replies.
     */
    UUID service_uuid = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
    UUID write_uuid = UUID.fromString("d44bc439-abfd-45a2-b575-925416129600");
    UUID notify_uuid = UUID.fromString("d44bc439-abfd-45a2-b575-925416129601");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_control;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // The device is required: without the "device" extra this is null and the next line
        // throws.
        device = getIntent().getParcelableExtra("device");
        mClient = BluetoothUtil.getInstance(getApplicationContext());
        // Registered here so state changes show from the start; onDestroy removes it again by the
        // same address.
        mClient.registerConnectStatusListener(device.getAddress(), mBleConnectStatusListener);
    }

    @Override
    protected void onDestroy() {
        mClient.unregisterConnectStatusListener(device.getAddress(), mBleConnectStatusListener);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The button text set here is what the connect click later tests, so only states 0 and -1
        // leave the button in its connect mode.
        int con_state = mClient.getConnectStatus(device.getAddress());
        switch (con_state) {
            case 0://断开
                tv_state.setText("连接状态:断开");
                btn_connect.setText("连接");
                break;
            case 2://已连接
                tv_state.setText("连接状态:连接");
                btn_connect.setText("断开");
                break;
            case 1://正在连接
                tv_state.setText("连接状态:正在连接");
                btn_connect.setText("连接中..");
                break;
            case 3://正在断开
                tv_state.setText("连接状态:正在断开");
                btn_connect.setText("断开中..");
                break;
            case -1://未知
                tv_state.setText("连接状态:未知");
                btn_connect.setText("连接");
                break;
            default:
                break;
        }

        //toolbar
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setTitle("命令下发");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initListener() {
        //返回
        toolbar.setNavigationOnClickListener(view -> {
            // Drop the link before leaving so the device is not held after the screen closes; the
            // listener goes first so that it does not reconnect.
            mClient.unregisterConnectStatusListener(device.getAddress(), mBleConnectStatusListener);
            mClient.disconnect(device.getAddress());
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        //连接
        btn_connect.setOnClickListener(view -> {
            String mac = device.getAddress();
            //如果是连接按钮
            if (btn_connect.getText().toString().equals("连接")) {
                // The button's own label picks the branch: only the exact text "连接" connects, so a
                // click while it shows "连接中.." or "断开中.." takes the disconnect branch.
                mClient.registerConnectStatusListener(mac, mBleConnectStatusListener);
                // Up to 3 connect retries with a 30000 ms timeout and 3 service discovery retries
                // with a 20000 ms timeout; the listener's reconnect uses the same values.
                BleConnectOptions options = new BleConnectOptions.Builder()
                        .setConnectRetry(3)
                        .setConnectTimeout(30000)
                        .setServiceDiscoverRetry(3)
                        .setServiceDiscoverTimeout(20000)
                        .build();

                // Only code 0 updates the screen; any other code leaves the label and button as
                // they were, with no toast.
                mClient.connect(mac, options, (code, profile) -> {
                    if (code == 0) {
                        Toast.makeText(DeviceControlActivity.this, "设备连接成功", Toast.LENGTH_LONG).show();
                        tv_state.setText("连接状态:连接");
                        btn_connect.setText("断开");
                    }
                });
            }
            //如果是断开按钮
            else {
                // Until the next connect click the listener is off, so the link stays down.
                mClient.unregisterConnectStatusListener(mac, mBleConnectStatusListener);
                mClient.disconnect(mac);
                tv_state.setText("连接状态:断开");
                btn_connect.setText("连接");
            }

        });

        //ALARM指令
        btn_alarm.setOnClickListener(view -> {
            // Each command's text is turned into hex digits here and back into bytes by sendData,
            // so the bytes written are the characters' codes; for example "CF" becomes "4346" and
            // then {0x43, 0x46}.
            sendData(stringToHexString("CFS+ALARM\\r\\n"));
        });

        //自检指令
        btn_check.setOnClickListener(view -> {
            sendData(stringToHexString("CFS+CHECK\\r\\n"));
        });

        //静音指令
        btn_mute.setOnClickListener(view -> {
            sendData(stringToHexString("CFS+MUTE\\r\\n"));
        });

        //手动接警指令
        btn_answer.setOnClickListener(view -> {
            sendData(stringToHexString("CFS+ANSWER\\r\\n"));
        });

        //确认指令
        btn_confirm.setOnClickListener(view -> {
            sendData(stringToHexString("CFS+CONFIRM\\r\\n"));
        });

        //复位指令
        btn_reset.setOnClickListener(view -> {
            sendData(stringToHexString("CFS+RESET\\r\\n"));
        });

        //进入延时指令
        btn_delay.setOnClickListener(view -> {
            sendData(stringToHexString("CFS+DELAY\\r\\n"));
        });

        // Subscribes once when the listeners are set up; the status listener subscribes again
        // after each later connect.
        subscribe();
    }

    private void subscribe() {
        //notify
        mClient.notify(device.getAddress(), service_uuid, notify_uuid, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Log.i("return_value:", bytesToHexString(value, value.length));
            }

            @Override
            public void onResponse(int code) {
                Log.i("return_value:notify", code + "");
            }

        });

        //indicate
        mClient.indicate(device.getAddress(), service_uuid, notify_uuid, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Log.i("return_value:", bytesToHexString(value, value.length));
            }

            @Override
            public void onResponse(int code) {
                Log.i("return_value:indicate", code + "");
            }
        });
    }

    //写入发送数据
    private void sendData(String value) {
        // Write without response. On code 0 the link is dropped, and if the status listener is
        // still registered it sees the disconnect and connects again, so each command ends with a
        // reconnect cycle.
        byte[] byte_value = hexStringToByteArray(value);
        mClient.writeNoRsp(device.getAddress(), service_uuid, write_uuid, byte_value, code -> {
            if (code == 0) {
                Toast.makeText(DeviceControlActivity.this, "数据写入成功 ", Toast.LENGTH_LONG).show();
                mClient.disconnect(device.getAddress());
            }
        });
    }

    /**
     * Registered by address in initNew and again in the connect branch; it stays registered until
     * the disconnect branch, the back arrow or onDestroy removes it.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 16 means connected and 32 means disconnected. A disconnect the user did not ask for,
            // such as a completed write, starts a reconnect with the same options; the disconnect
            // button and back unregister this listener first.
            if (status == 16) {//已连接
                tv_state.setText("连接状态:连接");
                btn_connect.setText("断开");
                // Re-enables notify and indicate on every connect, not only the first.
                subscribe();

            } else if (status == 32) {//已断开
                tv_state.setText("连接状态:断开");
                btn_connect.setText("连接");

                //启动蓝牙自动连接
                BleConnectOptions options = new BleConnectOptions.Builder()
                        .setConnectRetry(3)
                        .setConnectTimeout(30000)
                        .setServiceDiscoverRetry(3)
                        .setServiceDiscoverTimeout(20000)
                        .build();

                mClient.connect(device.getAddress(), options, (code, profile) -> {
                    if (code == 0) {
                        Toast.makeText(DeviceControlActivity.this, "设备连接成功", Toast.LENGTH_LONG).show();
                        tv_state.setText("连接状态:连接");
                        btn_connect.setText("断开");
                    }
                });
            }
        }
    };


    /**
     * 字符转hex
     */
    public static String stringToHexString(String strPart) {
        // Appends Integer.toHexString of each char with no padding. A code from 0x10 to 0xFF gives
        // two digits, as 'C' (67) gives "43"; smaller codes give one digit and larger ones more.
        // Empty input returns "".
        String hexString = "";
        for (int i = 0; i < strPart.length(); i++) {
            int ch = (int) strPart.charAt(i);
            String strHex = Integer.toHexString(ch);
            hexString = hexString + strHex;
        }
        return hexString;
    }

    public static byte[] hexStringToByteArray(String s) {
        // Reads two hex digits per byte, high nibble first: "4346" gives {0x43, 0x46}. The input
        // must have even length; with an odd length, charAt(i + 1) runs past the end and throws.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String bytesToHexString(byte[] src, int length) {
        // Only the first length bytes of src are read, so length must not exceed src.length.
        StringBuffer stringBuffer = new StringBuffer(length);
        int highDit;

        for (int i = 0; i < length; i++) {
            // Masking gives 0 to 255, so byte -1 prints as "FF", not the sign-extended "FFFFFFFF";
            // values under 0x10 get a leading '0', so 5 becomes "05".
            highDit = src[i] & 0x000000FF;//按无符号取值
            stringBuffer.append(Integer.toHexString(highDit).length() < 2 ? '0' : "");
            stringBuffer.append(Integer.toHexString(highDit).toUpperCase());//强制转换为大写
        }
        return stringBuffer.toString();
    }
}
