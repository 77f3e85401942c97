package com.cyvirix.fire_device;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.fire_device.activity.FireDeviceTypeActivity;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FireDeviceTypeActivityTest {

    @Test
    public void fireDeviceTypesListEveryTypeWithItsCounts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireDeviceTypeActivity.class);
        FireDeviceTypeActivity activity = Robolectric.buildActivity(FireDeviceTypeActivity.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.lv_fire_device);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals(20, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("消防水", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("正常:53", ((TextView) row.findViewById(R.id.tv_1)).getText().toString());
    }
}
