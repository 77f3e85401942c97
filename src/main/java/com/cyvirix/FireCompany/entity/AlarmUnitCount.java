/*
 * Serializable data holder for one unit's alarm tally, with eleven String fields and one int, num.
 * Each member is a plain getter/setter pair with no checks or derived values.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a member makes earlier serialized instances fail deserialization with
 * InvalidClassException.
 */
public class AlarmUnitCount implements Serializable
{
    /**
     * When instances are filled from JSON by field name, as Gson does in the biz classes, each
     * field name is the key that is read, so renaming a field leaves it unset.
     */
    private String userstreet;
    private String userautoid;
    private String shortname;
    private String address;
    private String action;
    private String pic;
    private String largecomplex;
    private String cultural;
    private String keyunit;
    private String highlevel;
    private String highrisk;
    /**
     * Because num is a primitive int, it reads 0 when never set and is never null.
     */
    private int num;

    public String getUserstreet()
    {
        return userstreet;
    }

    public void setUserstreet(String userstreet)
    {
        this.userstreet = userstreet;
    }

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

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getHighrisk()
    {
        return highrisk;
    }

    public void setHighrisk(String highrisk)
    {
        this.highrisk = highrisk;
    }

    public String getHighlevel()
    {
        return highlevel;
    }

    public void setHighlevel(String highlevel)
    {
        this.highlevel = highlevel;
    }

    public String getKeyunit()
    {
        return keyunit;
    }

    public void setKeyunit(String keyunit)
    {
        this.keyunit = keyunit;
    }

    public String getCultural()
    {
        return cultural;
    }

    public void setCultural(String cultural)
    {
        this.cultural = cultural;
    }

    public String getLargecomplex()
    {
        return largecomplex;
    }

    public void setLargecomplex(String largecomplex)
    {
        this.largecomplex = largecomplex;
    }

    public String getPic()
    {
        return pic;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }
}
