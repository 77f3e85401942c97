/*
 * Holds one month's task counts as decoded by Gson from the service's JSON. Its completed-count
 * key is finish_num, unlike finish_task_num in DateTaskData, and absent keys leave date null and
 * the counts at 0.
 */
package com.cyvirix.bdh_2019.record.entity;

import java.io.Serializable;

public class ManagerInspectMonthData implements Serializable{

    private String date;
    private int task_num;
    private int finish_num;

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

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }
}
