package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：单位工作数据
 */
public class UnitWorkingData implements Serializable {
    private int itemType;
    private String title;
    private int drawable;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
