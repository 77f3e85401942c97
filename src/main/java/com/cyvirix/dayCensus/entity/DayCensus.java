/*
 * Holds one census result as three lists: per-location totals and two dated series. Gson fills it
 * from the response JSON by matching field names. It travels between screens through a Bundle,
 * which is why it and every nested type are Serializable.
 */
package com.cyvirix.dayCensus.entity;

import java.io.Serializable;
import java.util.List;

public class DayCensus implements Serializable{

    /**
     * Read by LocationInfoFragment as the adapter's rows; null if the JSON lacks the key.
     */
    private List<LocationInfo> ilist;
    /**
     * Drawn as the second chart, one column per entry using gc.
     */
    private List<PointUnitCount> plist;
    /**
     * Drawn as the first chart, one column per entry using userCount.
     */
    private List<UnitCount> ulist;

    public List<LocationInfo> getIlist() {
        return ilist;
    }

    public void setIlist(List<LocationInfo> ilist) {
        this.ilist = ilist;
    }

    public List<UnitCount> getUlist() {
        return ulist;
    }

    public void setUlist(List<UnitCount> ulist) {
        this.ulist = ulist;
    }

    public List<PointUnitCount> getPlist() {
        return plist;
    }

    public void setPlist(List<PointUnitCount> plist) {
        this.plist = plist;
    }

    /**
     * One dated point. Its date string must follow the pattern yyyyMMdd, because DayCensusFragment
     * parses it with that pattern before turning it into a month.day axis label.
     */
    public static class PointUnitCount implements Serializable{

        private String date;
        private int gc;
        private int gw;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getGw() {
            return gw;
        }

        public void setGw(int gw) {
            this.gw = gw;
        }

        public int getGc() {
            return gc;
        }

        public void setGc(int gc) {
            this.gc = gc;
        }
    }

    /**
     * Uses the same date format as PointUnitCount; userCount is the plotted value.
     */
    public static class UnitCount implements Serializable{

        private String date;
        private int userCount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }

    /**
     * Counts for one named location; any number missing from the JSON stays 0. The adapter shows
     * userCount, gc, qtgc and yb.
     */
    public static class LocationInfo implements Serializable{

        private String company_name;
        private int userCount;
        private int gw;
        private int gc;
        private int qtgc;
        private int yb;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getGw() {
            return gw;
        }

        public void setGw(int gw) {
            this.gw = gw;
        }

        public int getGc() {
            return gc;
        }

        public void setGc(int gc) {
            this.gc = gc;
        }

        public int getQtgc() {
            return qtgc;
        }

        public void setQtgc(int qtgc) {
            this.qtgc = qtgc;
        }

        public int getYb() {
            return yb;
        }

        public void setYb(int yb) {
            this.yb = yb;
        }

    }
}
