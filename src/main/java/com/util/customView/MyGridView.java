package com.util.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在ScrollView中使用的GridView，按全部内容的高度测量。
 */
public class MyGridView extends com.util.mylistview.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
