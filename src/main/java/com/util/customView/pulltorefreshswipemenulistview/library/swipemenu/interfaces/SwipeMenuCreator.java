package com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.interfaces;

import com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
