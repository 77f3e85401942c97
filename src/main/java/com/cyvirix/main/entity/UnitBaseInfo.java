package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：单位基本信息
 */
public class UnitBaseInfo implements Serializable {
    private String title;
    private String value;
    private int item_type;
    private boolean check_enable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public boolean isCheck_enable() {
        return check_enable;
    }

    public void setCheck_enable(boolean check_enable) {
        this.check_enable = check_enable;
    }
}
