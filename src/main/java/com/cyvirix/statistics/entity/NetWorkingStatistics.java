/*
 * Carries one row of monitoring counts per location. NetWorkingStatisticsFragment turns each row
 * into a label cell and a value cell, and sums four of the counts into a closing total row.
 */
package com.cyvirix.statistics.entity;

import java.io.Serializable;

public class NetWorkingStatistics implements Serializable {

    private String userstreet;
    /**
     * Shown as the row label in the left-hand list.
     */
    private String location;
    /**
     * Shown beside the label, and added into the total row's count.
     */
    private int monitornum;
    /**
     * Goes under the "fire" key of the right-hand row and into its total; shuinum and diannum go
     * under "water" and "electric" in the same way.
     */
    private int sbnum;
    private int nodenum;
    private int diannum;
    private int ranqinum;
    private int yangannum;
    private int shuinum;

    public String getUserstreet() {
        return userstreet;
    }

    public void setUserstreet(String userstreet) {
        this.userstreet = userstreet;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMonitornum() {
        return monitornum;
    }

    public void setMonitornum(int monitornum) {
        this.monitornum = monitornum;
    }

    public int getSbnum() {
        return sbnum;
    }

    public void setSbnum(int sbnum) {
        this.sbnum = sbnum;
    }

    public int getNodenum() {
        return nodenum;
    }

    public void setNodenum(int nodenum) {
        this.nodenum = nodenum;
    }

    public int getDiannum() {
        return diannum;
    }

    public void setDiannum(int diannum) {
        this.diannum = diannum;
    }

    public int getRanqinum() {
        return ranqinum;
    }

    public void setRanqinum(int ranqinum) {
        this.ranqinum = ranqinum;
    }

    public int getYangannum() {
        return yangannum;
    }

    public void setYangannum(int yangannum) {
        this.yangannum = yangannum;
    }

    public int getShuinum() {
        return shuinum;
    }

    public void setShuinum(int shuinum) {
        this.shuinum = shuinum;
    }


}
