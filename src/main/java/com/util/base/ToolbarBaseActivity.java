package com.util.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

/**
 * 带Toolbar的页面：状态栏颜色由子类指定
 */
public abstract class ToolbarBaseActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int color = ContextCompat.getColor(this, getActionBarColor());
            window.setStatusBarColor(color);
            // 浅色状态栏上用深色图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightColor(color)) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private static boolean isLightColor(int color) {
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        return r * 299 + g * 587 + b * 114 > 186000;
    }

    /**
     * 状态栏颜色资源id
     */
    protected abstract int getActionBarColor();
}
