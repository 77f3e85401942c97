package com.util.customView.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
