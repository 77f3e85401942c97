/*
 * Per-unit alarm tally as a LocationDate subtype, carrying the unit's street, id and short name
 * plus the fire, false and fire_tmp counts. It can share LocationDate lists with
 * LocationDateAlarmCount.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class UnitAlarmCount extends LocationDate implements Serializable
{
    private String userstreet;
    private String userautoid;
    /**
     * This field is lower-case shortname, while UnitDateAlarmCount uses ShortName, so code that
     * maps fields by name must use the spelling that matches each class.
     */
    private String shortname;
    /**
     * The counts are ints that default to 0.
     */
    private int fire_num;
    private int false_num;
    private int fire_tmp_num;

    public String getUserautoid()
    {
        return userautoid;
    }

    public void setUserautoid(String userautoid)
    {
        this.userautoid = userautoid;
    }

    public String getShortname()
    {
        return shortname;
    }

    public void setShortname(String shortname)
    {
        this.shortname = shortname;
    }

    public String getUserstreet()
    {
        return userstreet;
    }

    public void setUserstreet(String userstreet)
    {
        this.userstreet = userstreet;
    }

    public int getFire_num()
    {
        return fire_num;
    }

    public void setFire_num(int fire_num)
    {
        this.fire_num = fire_num;
    }

    public int getFalse_num()
    {
        return false_num;
    }

    public void setFalse_num(int false_num)
    {
        this.false_num = false_num;
    }

    public int getFire_tmp_num()
    {
        return fire_tmp_num;
    }

    public void setFire_tmp_num(int fire_tmp_num)
    {
        this.fire_tmp_num = fire_tmp_num;
    }
}
