/*
 * Holds one task-detail result as four Strings with plain getters and setters. Nothing is parsed
 * or checked.
 */
package com.quavazo.struct.znxc;

/**
	根据现场任务索引检索现场任务信息
*/
public class znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP {

    private String idx;
    private String DetailType;
    /**
     * The end date stays a String, so any date arithmetic or ordering needs the caller to parse it
     * first.
     */
    private String taskEndDate;
    private String taskExecStatusNote;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getDetailType() {
        return DetailType;
    }

    public void setDetailType(String DetailType) {
        this.DetailType = DetailType;
    }

    public String getTaskEndDate() {
        return taskEndDate;
    }

    public void setTaskEndDate(String taskEndDate) {
        this.taskEndDate = taskEndDate;
    }

    public String getTaskExecStatusNote() {
        return taskExecStatusNote;
    }

    public void setTaskExecStatusNote(String taskExecStatusNote) {
        this.taskExecStatusNote = taskExecStatusNote;
    }
}
