/*
 * Serializable per-unit tally with the same counts as UnitAlarmCount, but standalone rather than a
 * LocationDate subtype, so it cannot go into LocationDate lists.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class UnitDateAlarmCount implements Serializable
{
    private String userautoid;
    /**
     * Unlike the other fields, this one is capitalised; setShortName assigns it without this.
     * because its lower-case parameter does not shadow it, and a parameter with the same name
     * would leave the field unset.
     */
    private String ShortName;
    private String userstreet;
    /**
     * The int counts read 0 until they are set.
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

    public String getShortName()
    {
        return ShortName;
    }

    public void setShortName(String shortName)
    {
        ShortName = shortName;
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
