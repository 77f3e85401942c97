package com.cyvirix.equip_control;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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
}
