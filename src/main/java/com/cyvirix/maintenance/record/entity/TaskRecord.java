/*
 * Statistics record: a MaintenanceData carrying four task counts (total, done, ongoing and
 * undone), which Gson fills by matching JSON keys to these field names.
 */
package com.cyvirix.maintenance.record.entity;

import com.cyvirix.maintenance.home.entity.MaintenanceData;

public  class TaskRecord extends MaintenanceData{
    /**
     * The counts are int, so a key absent from the JSON leaves its field at 0.
     */
    private int task_num;
    private int task_num_done;
    private int task_num_ongoing;
    private int task_num_undone;



    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public int getTask_num_done() {
        return task_num_done;
    }

    public void setTask_num_done(int task_num_done) {
        this.task_num_done = task_num_done;
    }

    public int getTask_num_ongoing() {
        return task_num_ongoing;
    }

    public void setTask_num_ongoing(int task_num_ongoing) {
        this.task_num_ongoing = task_num_ongoing;
    }

    public int getTask_num_undone() {
        return task_num_undone;
    }

    public void setTask_num_undone(int task_num_undone) {
        this.task_num_undone = task_num_undone;
    }
}
