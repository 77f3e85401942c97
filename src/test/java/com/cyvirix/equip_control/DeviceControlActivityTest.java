package com.cyvirix.equip_control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyvirix.equip_control.activity.DeviceControlActivity;
import com.cyvirix.equip_control.util.BluetoothUtil;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceControlActivityTest {

    // as EquipControlActivity opens it for the connected device; here no device answers
    @Test
    public void deviceControlShowsTheLinkStateAndKeepsItWhenTheDeviceDoesNotAnswer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceControlActivity.class)
                .putExtra("device", BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        DeviceControlActivity activity = Robolectric.buildActivity(DeviceControlActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("命令下发", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        TextView state = activity.findViewById(R.id.tv_state);
        Button connect = activity.findViewById(R.id.btn_connect);
        assertEquals("连接状态:断开", state.getText().toString());
        assertEquals("连接", connect.getText().toString());

        connect.performClick();
        activity.findViewById(R.id.btn_alarm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("连接状态:断开", state.getText().toString());
        assertEquals("连接", connect.getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    // a bonded controller, connected and opened as EquipControlActivity does: 断开 and back leave it
    // disconnected
    @Test
    public void theDisconnectButtonAndBackLeaveTheDeviceDisconnected() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice controller = bluetooth.getRemoteDevice("0C:1A:2B:3C:4D:09");
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Collections.singletonList(controller)));
        BluetoothClient client = BluetoothUtil.getInstance(RuntimeEnvironment.getApplication());
        client.connect(controller.getAddress(), new BleConnectOptions.Builder().build(), (code, profile) -> { });
        shadowOf(getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceControlActivity.class).putExtra("device", controller);
        DeviceControlActivity activity = Robolectric.buildActivity(DeviceControlActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.tv_state);
        Button connect = activity.findViewById(R.id.btn_connect);
        assertEquals("断开", connect.getText().toString());

        connect.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Constants.STATUS_DEVICE_DISCONNECTED, client.getConnectStatus(controller.getAddress()));
        assertEquals("连接状态:断开", state.getText().toString());
        assertEquals("连接", connect.getText().toString());

        connect.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Constants.STATUS_DEVICE_CONNECTED, client.getConnectStatus(controller.getAddress()));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Constants.STATUS_DEVICE_DISCONNECTED, client.getConnectStatus(controller.getAddress()));
    }
}
