package com.util;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关：点击切换并回调新状态；setSwitchStatus只设置状态，不回调。
 */
public class SwitchView extends SwitchCompat {

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isOn);
    }

    private OnSwitchChangeListener mListener;
    private boolean mSetting;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mSetting && mListener != null) {
                mListener.onSwitchChange(isChecked);
            }
        });
    }

    public void setSwitchStatus(boolean isOn) {
        mSetting = true;
        setChecked(isOn);
        mSetting = false;
    }

    public boolean getSwitchStatus() {
        return isChecked();
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        mListener = listener;
    }
}
