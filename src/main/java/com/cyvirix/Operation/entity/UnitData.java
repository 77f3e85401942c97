package com.cyvirix.Operation.entity;

/**
 * Base of the rows on the unit edit screen; item_type picks the row layout.
 */
public class UnitData {
    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
