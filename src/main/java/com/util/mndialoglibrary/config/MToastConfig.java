package com.util.mndialoglibrary.config;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

//自定义Toast的样式
public class MToastConfig {

    public int textColor = Color.WHITE;
    public int backgroundColor = Color.parseColor("#B2000000");
    public float textSize = 15;
    public float cornerRadius = 6;
    public Drawable toastIcon;

    private MToastConfig() {
    }

    public static class Builder {
        private final MToastConfig config = new MToastConfig();

        public Builder setTextColor(int textColor) {
            config.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            config.backgroundColor = backgroundColor;
            return this;
        }

        //文字左侧的图标
        public Builder setToastIcon(Drawable toastIcon) {
            config.toastIcon = toastIcon;
            return this;
        }

        //单位sp
        public Builder setTextSize(float textSize) {
            config.textSize = textSize;
            return this;
        }

        public MToastConfig build() {
            return config;
        }
    }
}
