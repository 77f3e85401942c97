package com.torvato.FireEquip;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FireEquipActivityTest {

    @Test
    public void theToolbarsBackButtonLeavesTheFireEquipmentScreen() {
        Intent intent = new Intent().putExtra("clickstr", "消防装备");
        FireEquipActivity activity = Robolectric.buildActivity(FireEquipActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                back = toolbar.getChildAt(i);
            }
        }
        assertNotNull(back);
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
