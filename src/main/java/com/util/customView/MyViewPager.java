package com.util.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvirix.util.view.NoSlipViewPager;

/**
 * setScrollable(false)后不响应左右滑动的ViewPager。
 */
public class MyViewPager extends NoSlipViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        setScanScroll(scrollable);
    }
}
