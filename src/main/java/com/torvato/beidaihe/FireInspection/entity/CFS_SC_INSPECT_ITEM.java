package com.torvato.beidaihe.FireInspection.entity;

import java.io.Serializable;

public class CFS_SC_INSPECT_ITEM implements Serializable {
    private int idx;
    private int inspect_idx;
    private String content;
    private String ui_type;
    private String options;
    private String remark;
    private String correct;
    private String result;
    private String level;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getInspect_idx() {
        return inspect_idx;
    }

    public void setInspect_idx(int inspect_idx) {
        this.inspect_idx = inspect_idx;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
