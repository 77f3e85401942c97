package com.util.mylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.torvato.main.slidingmenu.SlidMenuActivity;

/**
 * 表格行的横向滚动：手指正在拖动的那一行滚动时通知onScrollchange登记的监听，由页面让其它行跟着滚到同一位置。
 */
public class HScrollView extends HorizontalScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged1(int l, int t, int oldl, int oldt);
    }

    private static OnScrollChangedListener mListener;

    public HScrollView(Context context) {
        super(context);
    }

    public HScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void onScrollchange(OnScrollChangedListener listener) {
        mListener = listener;
    }

    /**
     * 记下正在被拖动的行
     */
    protected void setTouchView() {
        SlidMenuActivity.mTouchView = this;
    }

    protected boolean isTouchView() {
        return SlidMenuActivity.mTouchView == this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        setTouchView();
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isTouchView() && mListener != null) {
            mListener.onScrollChanged1(l, t, oldl, oldt);
        }
    }
}
