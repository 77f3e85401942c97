package com.util.showpic;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.res.Resources;

import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmMarkerIconTest {

    @Test
    public void fireAndFaultMarkersDecodeAsDistinctBitmaps() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // PictureUtil and AlarmMapImageView draw these onto the floor plan as Bitmaps
        Bitmap fire = BitmapFactory.decodeResource(res, R.drawable.hzbj0);
        Bitmap fault = BitmapFactory.decodeResource(res, R.drawable.gzbj1);

        assertNotNull(fire);
        assertNotNull(fault);
        int cx = fire.getWidth() / 2;
        int cy = fire.getHeight() / 2;
        assertNotEquals(fire.getPixel(cx, cy), fault.getPixel(fault.getWidth() / 2, fault.getHeight() / 2));
    }
}
