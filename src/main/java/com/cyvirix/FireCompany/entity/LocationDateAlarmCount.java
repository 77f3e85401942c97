/*
 * Holds one date's alarm totals as a LocationDate subtype, so it fits lists typed as LocationDate
 * alongside UnitAlarmCount. It has plain getter/setter pairs only, and no field is computed from
 * another.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class LocationDateAlarmCount extends LocationDate implements Serializable
{
    /**
     * The date is free-form text; no format is checked or parsed here.
     */
    private String date;
    /**
     * The counts are primitive ints and read 0 when they are absent.
     */
    private int unit_num;
    private int alarm_unit_num;
    private int fire_num;
    private int fire_tmp_num;
    private int false_num;
    /**
     * precent is a float stored exactly as given; nothing here derives it from the counts.
     */
    private float precent;

    public float getPrecent()
    {
        return precent;
    }

    public void setPrecent(float precent)
    {
        this.precent = precent;
    }

    public int getFire_num()
    {
        return fire_num;
    }

    public void setFire_num(int fire_num)
    {
        this.fire_num = fire_num;
    }

    public int getFire_tmp_num()
    {
        return fire_tmp_num;
    }

    public void setFire_tmp_num(int fire_tmp_num)
    {
        this.fire_tmp_num = fire_tmp_num;
    }

    public int getFalse_num()
    {
        return false_num;
    }

    public void setFalse_num(int false_num)
    {
        this.false_num = false_num;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public int getUnit_num()
    {
        return unit_num;
    }

    public void setUnit_num(int unit_num)
    {
        this.unit_num = unit_num;
    }

    public int getAlarm_unit_num()
    {
        return alarm_unit_num;
    }

    public void setAlarm_unit_num(int alarm_unit_num)
    {
        this.alarm_unit_num = alarm_unit_num;
    }
}
