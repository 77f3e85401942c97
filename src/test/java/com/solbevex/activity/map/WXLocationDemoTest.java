package com.solbevex.activity.map;

import android.widget.Button;

import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXLocationDemoTest {

    @Test
    public void locationButtonCyclesThroughTheModes() {
        WXLocationDemo activity = Robolectric.buildActivity(WXLocationDemo.class).setup().get();
        Button mode = activity.findViewById(R.id.btn_location);
        assertEquals("普通", mode.getText().toString());

        String[] expected = {"跟随", "罗盘", "普通"};
        for (String text : expected) {
            mode.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(text, mode.getText().toString());
        }
    }
}
