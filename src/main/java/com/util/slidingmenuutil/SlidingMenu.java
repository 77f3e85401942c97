package com.util.slidingmenuutil;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 左侧滑菜单：下层是菜单，上层是页面内容；打开时上层右移露出菜单（右侧留behindOffset宽），关闭时移回。
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout mViewBehind;
    private final CustomViewAbove mViewAbove;
    private int mMode = LEFT;
    private int mTouchMode = TOUCHMODE_MARGIN;
    private int mBehindOffset;
    private int mShadowWidth;
    private int mShadowDrawableRes;
    private boolean mFadeEnabled;
    private float mFadeDegree;
    private boolean mMenuShowing;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SlidingMenu(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mViewBehind = new FrameLayout(context);
        mViewAbove = new CustomViewAbove(context);
        addView(mViewBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewBehind.setVisibility(View.INVISIBLE);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchMode = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        mShadowDrawableRes = resId;
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        mFadeEnabled = fadeEnabled;
    }

    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public void setMenu(int layoutRes) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, mViewBehind, false));
    }

    public void setMenu(View view) {
        mViewBehind.removeAllViews();
        mViewBehind.addView(view);
    }

    public void setContent(View view) {
        mViewAbove.removeAllViews();
        mViewAbove.addView(view);
    }

    /**
     * 把页面内容放到上层，侧滑菜单接到页面的内容区
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if (slideStyle == SLIDING_WINDOW) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        }
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            mViewAbove.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int getMenuWidth() {
        return Math.max(0, getWidth() - mBehindOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(0, getMeasuredWidth() - mBehindOffset);
        mViewBehind.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mMenuShowing) {
            mViewAbove.setTranslationX(getMenuWidth());
        }
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu() {
        showMenu(true);
    }

    public void showMenu(boolean animate) {
        mMenuShowing = true;
        mViewBehind.setVisibility(View.VISIBLE);
        moveAbove(getMenuWidth(), animate);
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        mMenuShowing = false;
        moveAbove(0, animate);
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private void moveAbove(float x, boolean animate) {
        mViewAbove.animate().cancel();
        if (animate) {
            mViewAbove.animate().translationX(x).setDuration(200).withEndAction(this::updateBehind).start();
        } else {
            mViewAbove.setTranslationX(x);
            updateBehind();
        }
    }

    private void updateBehind() {
        mViewBehind.setVisibility(mViewAbove.getTranslationX() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean canDrag(float downX) {
        if (!CustomViewAbove.mEnabled || mTouchMode == TOUCHMODE_NONE) {
            return false;
        }
        return mMenuShowing || mTouchMode == TOUCHMODE_FULLSCREEN || downX < mTouchSlop * 3;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mMenuShowing && ev.getX() >= getMenuWidth()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (canDrag(mDownX) && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)
                        && (mMenuShowing ? dx < 0 : dx > 0)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    mViewBehind.setVisibility(View.VISIBLE);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return mMenuShowing;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float x = mViewAbove.getTranslationX() + ev.getX() - mLastX;
                    mViewAbove.setTranslationX(Math.max(0, Math.min(getMenuWidth(), x)));
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mViewAbove.getTranslationX() > getMenuWidth() / 2f) {
                        showMenu(true);
                    } else {
                        showContent(true);
                    }
                } else if (mMenuShowing && ev.getX() >= getMenuWidth()) {
                    showContent(true);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
