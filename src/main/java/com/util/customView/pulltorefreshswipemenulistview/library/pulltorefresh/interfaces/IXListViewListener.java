package com.util.customView.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces;

public interface IXListViewListener {

    void onRefresh();

    void onLoadMore();
}
