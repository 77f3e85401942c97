// Stand-in for MPAndroidChart's ColorTemplate: a few colour palettes for chart slices and bars.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 236), Color.rgb(120, 190, 215), Color.rgb(96, 160, 200),
            Color.rgb(64, 120, 180), Color.rgb(40, 80, 150)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 70, 110), Color.rgb(250, 150, 60), Color.rgb(245, 215, 70),
            Color.rgb(110, 200, 110), Color.rgb(60, 170, 220)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(170, 140, 200), Color.rgb(240, 180, 170), Color.rgb(200, 225, 150),
            Color.rgb(160, 210, 230), Color.rgb(245, 220, 150)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(210, 40, 50), Color.rgb(250, 160, 20), Color.rgb(240, 220, 40),
            Color.rgb(40, 170, 80), Color.rgb(40, 100, 200)
    };

    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
