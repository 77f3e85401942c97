package com.cyvirix.bdh_2019.record.entity;

public class DateTaskDetail extends UnitInspectData {
    private String task_id;
    private String start_time;
    private String end_time;
    private String state;

    public DateTaskDetail() {
        setItem_type(0);
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
