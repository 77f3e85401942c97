package com.cyvirix.maintenance.repair.entity.shopping;

import java.io.Serializable;

/**
 * 费用确认列表的一行，item_type 与 ShoppingAdapter 的视图类型一致
 */
public class ShoppingData implements Serializable {
    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
