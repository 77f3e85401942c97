package com.torvato.maintenance;

import android.app.Activity;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.activity.WbSignNaturePadActivity;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WbSignNaturePadActivityTest {

    @Test
    public void savingTheSignatureHandsBackItsImageFile() {
        Cfs119Class.getInstance().setUi_userAccount("wb01");
        new File(Environment.getExternalStorageDirectory(), "com.torvato").mkdirs();
        WbSignNaturePadActivity activity = Robolectric.buildActivity(WbSignNaturePadActivity.class).setup().get();
        View pad = activity.findViewById(R.id.pad_zy);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 40, 30, 0));
        activity.findViewById(R.id.btn_save).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File file = new File(shadow.getResultIntent().getStringExtra("file"));
        assertTrue(file.getName(), file.getName().startsWith("wb01") && file.getName().endsWith(".jpg"));
        assertTrue(file.length() > 0);
    }

    @Test
    public void anEmptyPadIsNotHandedBack() {
        WbSignNaturePadActivity activity = Robolectric.buildActivity(WbSignNaturePadActivity.class).setup().get();
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals("Please sign before saving", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
