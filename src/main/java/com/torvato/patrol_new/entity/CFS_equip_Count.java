/*
 * Carries one row of per-category counts: a category label plus a total, a qualified count and an
 * unqualified count, each with a plain getter and setter.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;

/**
 * The three counts are independent ints that start at 0. Nothing keeps qualified plus unqualified
 * equal to the total, so a total of 10 with 7 and 2 is stored as given.
 */
public class CFS_equip_Count implements Serializable
{
    private String equip_Type;//设备类别
    private int    equip_num;//设备总数
    private int    equip_qualifiedNum;//合格数
    private int    equip_unqualifiedNum;//不合格数

    public String getEquip_Type(){
        return equip_Type;
    }

    public void setEquip_Type(String equip_Type){
        this.equip_Type=equip_Type;
    }

    public int getEquip_qualifiedNum(){
        return equip_qualifiedNum;
    }

    public void setEquip_qualifiedNum(int equip_qualifiedNum){
        this.equip_qualifiedNum=equip_qualifiedNum;
    }

    public int getEquip_unqualifiedNum(){
        return equip_unqualifiedNum;
    }

    public void setEquip_unqualifiedNum(int equip_unqualifiedNum){
        this.equip_unqualifiedNum=equip_unqualifiedNum;
    }

    public int getEquip_num(){
        return equip_num;
    }

    public void setEquip_num(int equip_num){
        this.equip_num=equip_num;
    }
}
