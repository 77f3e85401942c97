package com.util.mndialoglibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.util.mndialoglibrary.config.MToastConfig;

//按配置的颜色和字号显示的Toast
public class MToast {

    public static Toast makeTextShort(Context context, CharSequence msg, MToastConfig config) {
        return make(context, msg, config, Toast.LENGTH_SHORT);
    }

    private static Toast make(Context context, CharSequence msg, MToastConfig config, int duration) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = appContext.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(appContext);
        tv.setText(msg);
        tv.setTextColor(config.textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        tv.setGravity(Gravity.CENTER);
        int padH = (int) (16 * density), padV = (int) (10 * density);
        tv.setPadding(padH, padV, padH, padV);
        if (config.toastIcon != null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(config.toastIcon, null, null, null);
            tv.setCompoundDrawablePadding(padV);
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(config.backgroundColor);
        bg.setCornerRadius(config.cornerRadius * density);
        tv.setBackground(bg);
        Toast toast = new Toast(appContext);
        toast.setView(tv);
        toast.setDuration(duration);
        toast.show();
        return toast;
    }
}
