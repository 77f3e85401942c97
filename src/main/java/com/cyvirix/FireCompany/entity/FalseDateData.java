/*
 * Serializable pair of a date and a false_num count, both kept as Strings, so callers must parse
 * false_num before doing arithmetic with it.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class FalseDateData implements Serializable
{
    private String date;
    private String false_num;

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getFalse_num()
    {
        return false_num;
    }

    public void setFalse_num(String false_num)
    {
        this.false_num = false_num;
    }
}
