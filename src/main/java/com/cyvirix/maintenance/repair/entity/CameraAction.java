package com.cyvirix.maintenance.repair.entity;

public class CameraAction extends UpdateRepairTaskData {

    public CameraAction() {
        setItem_type(2);
    }
}
