/*
 * Holds one detail line of an inspection as plain strings: its content text, result and remark.
 */
package com.torvato.beidaihe.SocialUnit.entity;

import java.io.Serializable;

/**
 * Gson fills the fields by name, and a key missing from the JSON leaves its field null.
 */
public class SC_Inspect_Record_Info implements Serializable {
    private String record_content;
    private String record_result;
    private String record_remark;

    public String getRecord_content() {
        return record_content;
    }

    public void setRecord_content(String record_content) {
        this.record_content = record_content;
    }

    public String getRecord_result() {
        return record_result;
    }

    public void setRecord_result(String record_result) {
        this.record_result = record_result;
    }

    public String getRecord_remark() {
        return record_remark;
    }

    public void setRecord_remark(String record_remark) {
        this.record_remark = record_remark;
    }
}
