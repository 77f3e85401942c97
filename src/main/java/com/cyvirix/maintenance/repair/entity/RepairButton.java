package com.cyvirix.maintenance.repair.entity;

public class RepairButton extends UpdateRepairTaskData {

    public RepairButton() {
        setItem_type(4);
    }
}
