package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：监测通道
 */
public class Water_ChannelInfo implements Serializable {
    private String monitorid;
    private String channelid;
    private String channelname;
    private String categoryid;
    private String currentvalue;
    private String currentstate;
    private String state;
    private String mnlunit;
    private String upperBound;
    private String lowerBound;
    private String maxBound;
    private String refreshtime;

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCurrentvalue() {
        return currentvalue;
    }

    public void setCurrentvalue(String currentvalue) {
        this.currentvalue = currentvalue;
    }

    public String getCurrentstate() {
        return currentstate;
    }

    public void setCurrentstate(String currentstate) {
        this.currentstate = currentstate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMnlunit() {
        return mnlunit;
    }

    public void setMnlunit(String mnlunit) {
        this.mnlunit = mnlunit;
    }

    public String getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(String upperBound) {
        this.upperBound = upperBound;
    }

    public String getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(String lowerBound) {
        this.lowerBound = lowerBound;
    }

    public String getMaxBound() {
        return maxBound;
    }

    public void setMaxBound(String maxBound) {
        this.maxBound = maxBound;
    }

    public String getRefreshtime() {
        return refreshtime;
    }

    public void setRefreshtime(String refreshtime) {
        this.refreshtime = refreshtime;
    }
}
