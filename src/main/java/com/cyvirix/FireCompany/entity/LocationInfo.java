/*
 * Serializable summary for one location: a total unit count, five category counts, three pairs of
 * an event count plus its matching _unit count (tmp, fire, false_alarm), and alarm_unit. It has
 * only getter/setter pairs, and no total is checked against its parts.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class LocationInfo implements Serializable
{
    private String location;
    private int unit_num;
    /**
     * These five fields start with a capital letter, unlike the rest, so name-based mapping treats
     * HighRisk and highRisk as different keys.
     */
    private int HighRisk;
    private int HighLevel;
    private int KeyUnit;
    private int Cultural;
    private int LargeComplex;
    /**
     * Each event counter is followed by its _unit counterpart; both are ints that default to 0.
     */
    private int tmp;
    private int tmp_unit;
    private int fire;
    private int fire_unit;
    private int false_alarm;
    private int false_unit;
    private int alarm_unit;

    public int getAlarm_unit()
    {
        return alarm_unit;
    }

    public void setAlarm_unit(int alarm_unit)
    {
        this.alarm_unit = alarm_unit;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public int getUnit_num()
    {
        return unit_num;
    }

    public void setUnit_num(int unit_num)
    {
        this.unit_num = unit_num;
    }

    public int getHighRisk()
    {
        return HighRisk;
    }

    /**
     * No this. prefix is needed because the lower-case parameter does not shadow the capitalised
     * field; naming the parameter HighRisk would turn this line into a self-assignment and drop
     * the value.
     */
    public void setHighRisk(int highRisk)
    {
        HighRisk = highRisk;
    }

    public int getHighLevel()
    {
        return HighLevel;
    }

    public void setHighLevel(int highLevel)
    {
        HighLevel = highLevel;
    }

    public int getKeyUnit()
    {
        return KeyUnit;
    }

    public void setKeyUnit(int keyUnit)
    {
        KeyUnit = keyUnit;
    }

    public int getCultural()
    {
        return Cultural;
    }

    public void setCultural(int cultural)
    {
        Cultural = cultural;
    }

    public int getLargeComplex()
    {
        return LargeComplex;
    }

    public void setLargeComplex(int largeComplex)
    {
        LargeComplex = largeComplex;
    }

    public int getTmp()
    {
        return tmp;
    }

    public void setTmp(int tmp)
    {
        this.tmp = tmp;
    }

    public int getTmp_unit()
    {
        return tmp_unit;
    }

    public void setTmp_unit(int tmp_unit)
    {
        this.tmp_unit = tmp_unit;
    }

    public int getFire()
    {
        return fire;
    }

    public void setFire(int fire)
    {
        this.fire = fire;
    }

    public int getFire_unit()
    {
        return fire_unit;
    }

    public void setFire_unit(int fire_unit)
    {
        this.fire_unit = fire_unit;
    }

    public int getFalse_alarm()
    {
        return false_alarm;
    }

    public void setFalse_alarm(int false_alarm)
    {
        this.false_alarm = false_alarm;
    }

    public int getFalse_unit()
    {
        return false_unit;
    }

    public void setFalse_unit(int false_unit)
    {
        this.false_unit = false_unit;
    }
}
