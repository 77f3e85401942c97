package com.torvato.show.dynamic.rollutil;

import android.content.Context;

/**
 * 轮播图用到的工具方法
 */
public class CommonUtilnews {

    /**
     * dip 转为像素
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
