package com.solbevex.common.refushList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 能感知到顶下拉、到底上拉的 ListView，事件交给 OnScrollOverListener
 */
public class ScrollOverListView extends ListView {

    /** 下拉超过此距离（像素）松手才刷新 */
    private static final int REFRESH_DISTANCE = 100;

    /** 正在加载更多 */
    public static boolean isLoading = false;
    /** 已下拉到可刷新的距离，松手时刷新 */
    public static boolean canRefleash = false;
    /** 是否允许下拉刷新 */
    public static boolean showRefresh = true;

    private OnScrollOverListener mOnScrollOverListener;
    private float mLastY;
    private float mDownY;

    public interface OnScrollOverListener {
        boolean onListViewTopAndPullDown(int delta);

        boolean onListViewBottomAndPullUp(int delta);

        boolean onMotionDown(MotionEvent ev);

        boolean onMotionMove(MotionEvent ev, int delta);

        boolean onMotionUp();
    }

    public ScrollOverListView(Context context) {
        super(context);
    }

    public ScrollOverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollOverListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollOverListener(OnScrollOverListener onScrollOverListener) {
        mOnScrollOverListener = onScrollOverListener;
    }

    /** 刷新完成，等待下一次下拉 */
    public void onRefreshComplete() {
        canRefleash = false;
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private boolean isAtBottom() {
        int count = getCount();
        return count == 0 || (getLastVisiblePosition() == count - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mOnScrollOverListener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownY = mLastY;
                if (mOnScrollOverListener.onMotionDown(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (ev.getRawY() - mLastY);
                mLastY = ev.getRawY();
                if (mOnScrollOverListener.onMotionMove(ev, delta)) {
                    return true;
                }
                if (delta > 0 && isAtTop()) {
                    if (showRefresh && ev.getRawY() - mDownY >= REFRESH_DISTANCE) {
                        canRefleash = true;
                    }
                    if (mOnScrollOverListener.onListViewTopAndPullDown(delta)) {
                        return true;
                    }
                } else if (delta < 0 && isAtBottom()) {
                    if (mOnScrollOverListener.onListViewBottomAndPullUp(delta)) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnScrollOverListener.onMotionUp()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
