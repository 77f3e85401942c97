package com.cyvirix.bdh_2019.record.entity;

import java.io.Serializable;

public class ManagerInspectDateData implements Serializable {
    private String cycle_item_id;
    private String start_time;
    private String end_time;
    private int task_num;
    private int finish_num;

    public String getCycle_item_id() {
        return cycle_item_id;
    }

    public void setCycle_item_id(String cycle_item_id) {
        this.cycle_item_id = cycle_item_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }
}
