/*
 * Plain serializable bean holding seven String properties, each with a matching getter and setter
 * and no other logic.
 */
package com.torvato.faultdaily.entity;

import java.io.Serializable;

public class DM_TASK_SOURCE implements Serializable {
    /**
     * Field names are upper case and the accessors repeat them verbatim (getDM_TASK_LIST_ID), so a
     * library that maps by field name, such as Gson, would expect the same upper-case keys.
     */
    private String ID;
    private String DM_TASK_LIST_ID;
    private String SOURCE_TYPE;
    private String SOURCE_ID;
    private String SOURCE_TITLE;
    private String OPERATOR;
    /**
     * OPERATING_TIME is kept as a String, so no date parsing or format check happens here.
     */
    private String OPERATING_TIME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDM_TASK_LIST_ID() {
        return DM_TASK_LIST_ID;
    }

    public void setDM_TASK_LIST_ID(String DM_TASK_LIST_ID) {
        this.DM_TASK_LIST_ID = DM_TASK_LIST_ID;
    }

    public String getSOURCE_TYPE() {
        return SOURCE_TYPE;
    }

    public void setSOURCE_TYPE(String SOURCE_TYPE) {
        this.SOURCE_TYPE = SOURCE_TYPE;
    }

    public String getSOURCE_ID() {
        return SOURCE_ID;
    }

    public void setSOURCE_ID(String SOURCE_ID) {
        this.SOURCE_ID = SOURCE_ID;
    }

    public String getSOURCE_TITLE() {
        return SOURCE_TITLE;
    }

    public void setSOURCE_TITLE(String SOURCE_TITLE) {
        this.SOURCE_TITLE = SOURCE_TITLE;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(String OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public String getOPERATING_TIME() {
        return OPERATING_TIME;
    }

    public void setOPERATING_TIME(String OPERATING_TIME) {
        this.OPERATING_TIME = OPERATING_TIME;
    }
}
