package com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.bean;

import android.content.Context;

public class SwipeMenuItem extends com.util.customView.swipemenulistview.SwipeMenuItem {

    public SwipeMenuItem(Context context) {
        super(context);
    }
}
