package com.cyvirix.equip_control;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.cyvirix.equip_control.activity.DeviceControlActivity;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

}
