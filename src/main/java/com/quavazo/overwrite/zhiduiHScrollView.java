package com.quavazo.overwrite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.quavazo.xxhz.activity.Xxhz_ZhiduiActivity;

/**
 * 支队报表的一行横向滚动区：被拖动的一行把自己的滚动位置交给页面，页面再同步其余各行。
 */
public class zhiduiHScrollView extends HorizontalScrollView {

    private Xxhz_ZhiduiActivity activity;

    public zhiduiHScrollView(Context context) {
        super(context);
        init(context);
    }

    public zhiduiHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public zhiduiHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (context instanceof Xxhz_ZhiduiActivity) {
            activity = (Xxhz_ZhiduiActivity) context;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activity != null) {
            activity.mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (activity != null && activity.mTouchView == this) {
            activity.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
