package com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.bean;

import android.content.Context;

public class SwipeMenu extends com.util.customView.swipemenulistview.SwipeMenu {

    public SwipeMenu(Context context) {
        super(context);
    }
}
