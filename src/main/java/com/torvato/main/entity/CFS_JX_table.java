/*
 * Describes one form column: its code in cjt_column, display name in cjt_column_n, a type code in
 * cjt_type, optional content in cjt_content, and the entered value in cjt_value. GetTableDataBiz
 * makes five of these directly with the six-argument constructor and gets the rest from server
 * JSON through Gson. Gson fills fields whose names match the JSON keys, so renaming a field
 * changes which key it reads. cjt_value can be read and written through two accessor pairs that
 * share the same field. The class is Serializable, so instances can be passed wherever Java
 * serialization is used.
 */
package com.torvato.main.entity;

import java.io.Serializable;

public class CFS_JX_table implements Serializable {

    private String uid;
    private String cjt_name;
    private String cjt_column;
    private String cjt_column_n;
    private String cjt_type;
    private String cjt_content;
    private String cjt_value;

    /**
     * Same field as getValue; both accessor pairs read and write cjt_value.
     */
    public String getCjt_value() {
        return cjt_value;
    }

    public void setCjt_value(String cjt_value) {
        this.cjt_value = cjt_value;
    }

    /**
     * Set by no constructor and by none of the biz code shown, so it stays 0 until setIdx is
     * called.
     */
    private int idx;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    /**
     * Alias for getCjt_value over the same field.
     */
    public String getValue() {
        return cjt_value;
    }

    public void setValue(String value) {
        this.cjt_value = value;
    }

    /**
     * Leaves cjt_value null and idx 0; this form is used for the fixed B1 to B5 columns.
     */
    public CFS_JX_table(String uid, String cjt_name, String cjt_column, String cjt_column_n, String cjt_type, String cjt_content) {
        this.uid = uid;
        this.cjt_name = cjt_name;
        this.cjt_column = cjt_column;
        this.cjt_column_n = cjt_column_n;
        this.cjt_type = cjt_type;
        this.cjt_content = cjt_content;
    }

    /**
     * Same as the six-argument form but also sets the entered value.
     */
    public CFS_JX_table(String uid, String cjt_name, String cjt_column, String cjt_column_n, String cjt_type, String cjt_content, String cjt_value) {
        this.uid = uid;
        this.cjt_name = cjt_name;
        this.cjt_column = cjt_column;
        this.cjt_column_n = cjt_column_n;
        this.cjt_type = cjt_type;
        this.cjt_content = cjt_content;
        this.cjt_value = cjt_value;
    }

    /**
     * Gson uses this no-argument constructor when it is present, then fills matching fields from
     * the JSON.
     */
    public CFS_JX_table() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCjt_name() {
        return cjt_name;
    }

    public void setCjt_name(String cjt_name) {
        this.cjt_name = cjt_name;
    }

    public String getCjt_column() {
        return cjt_column;
    }

    public void setCjt_column(String cjt_column) {
        this.cjt_column = cjt_column;
    }

    public String getCjt_column_n() {
        return cjt_column_n;
    }

    public void setCjt_column_n(String cjt_column_n) {
        this.cjt_column_n = cjt_column_n;
    }

    public String getCjt_type() {
        return cjt_type;
    }

    public void setCjt_type(String cjt_type) {
        this.cjt_type = cjt_type;
    }

    public String getCjt_content() {
        return cjt_content;
    }

    public void setCjt_content(String cjt_content) {
        this.cjt_content = cjt_content;
    }
}
