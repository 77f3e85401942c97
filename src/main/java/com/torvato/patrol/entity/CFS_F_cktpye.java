/*
 * Serializable bean holding three string fields, each read and written only through its own getter
 * and setter. There are no checks or defaults, so any field never set stays null.
 */
package com.torvato.patrol.entity;

import java.io.Serializable;

public class CFS_F_cktpye implements Serializable {
    private String idx;
    private String ckt_name;
    private String ckt_pidx;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getCkt_name() {
        return ckt_name;
    }

    public void setCkt_name(String ckt_name) {
        this.ckt_name = ckt_name;
    }

    public String getCkt_pidx() {
        return ckt_pidx;
    }

    public void setCkt_pidx(String ckt_pidx) {
        this.ckt_pidx = ckt_pidx;
    }
}
