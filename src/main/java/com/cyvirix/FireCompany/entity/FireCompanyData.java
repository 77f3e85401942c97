package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class FireCompanyData implements Serializable {
    private int itemViewType;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
