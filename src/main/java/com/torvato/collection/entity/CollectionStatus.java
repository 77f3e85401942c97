/*
 * Describes one collector's status by name, id, state and cut time, all as strings. The state
 * fragment sorts instances into online and offline lists by cs_state and passes those lists as
 * Serializable intent extras.
 */
package com.torvato.collection.entity;

import java.io.Serializable;

public class CollectionStatus implements Serializable {
    private String cs_name;
    private String cs_id;
    private String cs_state;
    private String cs_cuttime;

    public String getCs_name() {
        return cs_name;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public String getCs_id() {
        return cs_id;
    }

    public void setCs_id(String cs_id) {
        this.cs_id = cs_id;
    }

    public String getCs_state() {
        return cs_state;
    }

    public void setCs_state(String cs_state) {
        this.cs_state = cs_state;
    }

    public String getCs_cuttime() {
        return cs_cuttime;
    }

    public void setCs_cuttime(String cs_cuttime) {
        this.cs_cuttime = cs_cuttime;
    }
}
