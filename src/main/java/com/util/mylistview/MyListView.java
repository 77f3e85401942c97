package com.util.mylistview;

import android.content.Context;
import android.util.AttributeSet;

import com.util.ScrollViewforListView;

/**
 * 嵌在ScrollView中使用的ListView，按全部内容的高度测量。
 */
public class MyListView extends ScrollViewforListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
