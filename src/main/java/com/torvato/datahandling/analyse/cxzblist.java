/*
 * Plain serializable holder for five String properties with getters and setters. Nothing here
 * parses, checks or converts the stored values.
 */
package com.torvato.datahandling.analyse;

import java.io.Serializable;

/**
 * 巡检记录类
 */
public class cxzblist implements Serializable{
    private String mointorid;
    private String mointorname;
    private String username;
    /**
     * pollingdate and result stay plain Strings, so any date or result format is left to the code
     * that sets and reads them.
     */
    private String pollingdate;
    private String result;

    public String getMointorid() {
        return mointorid;
    }

    public void setMointorid(String mointorid) {
        this.mointorid = mointorid;
    }

    public String getMointorname() {
        return mointorname;
    }

    public void setMointorname(String mointorname) {
        this.mointorname = mointorname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPollingdate() {
        return pollingdate;
    }

    public void setPollingdate(String pollingdate) {
        this.pollingdate = pollingdate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
