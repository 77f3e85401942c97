/*
 * Holds one date's task counts as decoded by Gson from the service's JSON, whose keys must match
 * the field names exactly; it is Serializable so it can travel through Java serialization. A
 * missing key leaves date null and the counts at 0.
 */
package com.cyvirix.bdh_2019.record.entity;

import java.io.Serializable;

public class DateTaskData implements Serializable{

    private String date;
    private int task_num;
    private int finish_task_num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public int getFinish_task_num() {
        return finish_task_num;
    }

    public void setFinish_task_num(int finish_task_num) {
        this.finish_task_num = finish_task_num;
    }
}
