package com.torvato.patrol_new.entity;

import java.io.Serializable;

public class CFS_task_count implements Serializable {
    private String userName;//巡查人员
    private String companyCode;//单位编码
    private int count;//任务总数
    private int finishCount;//已完成
    private int unfinishCount;//未完成
    private int unexecuteCount;//未执行

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getUnfinishCount() {
        return unfinishCount;
    }

    public void setUnfinishCount(int unfinishCount) {
        this.unfinishCount = unfinishCount;
    }

    public int getUnexecuteCount() {
        return unexecuteCount;
    }

    public void setUnexecuteCount(int unexecuteCount) {
        this.unexecuteCount = unexecuteCount;
    }
}
