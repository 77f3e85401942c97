package com.cyvirix.maintenance.repair.entity;

import java.util.ArrayList;
import java.util.List;

public class RepairPhoto extends UpdateRepairTaskData {
    private List<String> path_list;

    public RepairPhoto() {
        setItem_type(3);
        path_list = new ArrayList<>();
    }

    public List<String> getPath_list() {
        return path_list;
    }

    public void setPath_list(List<String> path_list) {
        this.path_list = path_list;
    }
}
