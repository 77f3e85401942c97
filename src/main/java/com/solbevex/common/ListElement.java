package com.solbevex.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 分组列表中的一项：自己生成自己的行视图
 */
public interface ListElement {

    View getViewForListElement(LayoutInflater layoutInflater, Context context, View view);

    boolean isClickable();
}
