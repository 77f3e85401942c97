package com.cyvirix.equip_control;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvirix.equip_control.activity.DeviceControlActivity;
import com.cyvirix.equip_control.util.BluetoothUtil;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EquipControlActivityTest {

    @Test
    public void equipmentControlSearchesAndListsNoDeviceWhenNoneIsNear() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipControlActivity.class);
        EquipControlActivity activity = Robolectric.buildActivity(EquipControlActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("设备列表", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    // the adapter knows a controller and a phone: only the controller is listed; a tap connects and
    // opens the control screen, whose 复位 writes the reset command to it
    @Test
    public void aKnownControllerIsListedConnectedAndSentTheResetCommand() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice controller = bluetooth.getRemoteDevice("0C:1A:2B:3C:4D:01");
        BluetoothDevice phone = bluetooth.getRemoteDevice("0C:1A:2B:3C:4D:02");
        shadowOf(controller).setName("JK-01");
        shadowOf(phone).setName("Phone");
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Arrays.asList(controller, phone)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipControlActivity.class);
        EquipControlActivity activity = Robolectric.buildActivity(EquipControlActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("JK-01", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.cl_repair).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceControlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("设备连接成功", ShadowToast.getTextOfLatestToast());

        DeviceControlActivity control = Robolectric.buildActivity(DeviceControlActivity.class, next).setup().get();
        assertEquals("连接状态:连接", ((TextView) control.findViewById(R.id.tv_state)).getText().toString());
        control.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> ShadowToast.showedToast("数据写入成功 "));
        assertTrue(ShadowToast.showedToast("数据写入成功 "));
        List<byte[]> written = BluetoothUtil.getInstance(control).getWritten();
        assertArrayEquals("CFS+RESET\\r\\n".getBytes("US-ASCII"), written.get(written.size() - 1));
    }
}
