/*
 * Groups alarm totals for one date: counts of locations, units and alarms, a second date text, and
 * a per-entry breakdown in a list where each entry carries an id, a short name and its own alarm
 * count.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;
import java.util.List;

public class LocationAlarmInfo implements Serializable {

    private String date;
    private int location_num;
    private int unit_num;
    /**
     * The top-level alarm_num and each item's alarm_num are set separately; nothing here keeps the
     * total equal to the sum of the items.
     */
    private int alarm_num;
    private String date_value;

    /**
     * Null until setList runs; the setter stores the caller's list itself and getList returns that
     * same reference, so changes made through either side show up in this object.
     */
    private List<LocationAlarmInfoItem> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLocation_num() {
        return location_num;
    }

    public void setLocation_num(int location_num) {
        this.location_num = location_num;
    }

    public int getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(int unit_num) {
        this.unit_num = unit_num;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }

    public String getDate_value() {
        return date_value;
    }

    public void setDate_value(String date_value) {
        this.date_value = date_value;
    }

    public List<LocationAlarmInfoItem> getList() {
        return list;
    }

    public void setList(List<LocationAlarmInfoItem> list) {
        this.list = list;
    }

    /**
     * Static, so an item can be built on its own without an enclosing LocationAlarmInfo.
     */
    public static class LocationAlarmInfoItem implements Serializable {
        private String userautoid;
        private String shortname;
        private int alarm_num;

        public String getUserautoid() {
            return userautoid;
        }

        public void setUserautoid(String userautoid) {
            this.userautoid = userautoid;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public int getAlarm_num() {
            return alarm_num;
        }

        public void setAlarm_num(int alarm_num) {
            this.alarm_num = alarm_num;
        }
    }
}
