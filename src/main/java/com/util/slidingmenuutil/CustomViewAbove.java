package com.util.slidingmenuutil;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 侧滑菜单上层的内容容器。mEnabled为false时不能用手势拉出侧边栏（按钮仍可打开）。
 */
public class CustomViewAbove extends FrameLayout {

    public static boolean mEnabled = true;

    public CustomViewAbove(Context context) {
        super(context);
    }
}
