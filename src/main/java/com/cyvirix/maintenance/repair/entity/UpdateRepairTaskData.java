package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;

/**
 * 维修记录弹窗的一行：0 完成状态，1 现场情况，2 拍照，3 照片，4 提交
 */
public class UpdateRepairTaskData implements Serializable {
    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
