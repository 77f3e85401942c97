package com.util.mylistview;

import android.content.Context;
import android.util.AttributeSet;

import com.torvato.office.item.sign.Activity_patrol_history;

/**
 * 巡检历史表格的横向滚动行，正在拖动的行记在Activity_patrol_history.mTouchView。
 */
public class ActivityHScrollView extends HScrollView {

    public ActivityHScrollView(Context context) {
        super(context);
    }

    public ActivityHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setTouchView() {
        Activity_patrol_history.mTouchView = this;
    }

    @Override
    protected boolean isTouchView() {
        return Activity_patrol_history.mTouchView == this;
    }
}
