/*
 * Holds one row of base statistics, filled by Gson from one element of the server's JSON array. It
 * carries six integer counts plus two strings, and exposes each through a plain getter and setter
 * pair.
 */
package com.torvato.bigdata.entity;

import java.io.Serializable;

public class BaseData implements Serializable {

    /**
     * Gson matches JSON keys to these field names exactly, case included, so renaming a field
     * stops it being filled; a missing key leaves an int at 0.
     */
    private int DongTaiXinXiDanWei;
    private int DanWei;
    private int BaoJingZhuJi;
    private int ChuanShuZhuangZhi;
    private int GAOWEI;
    private int ZHONGDIAN;
    /**
     * The two string fields stay null when their keys are absent from the reply.
     */
    private String xiaqu;
    private String region_code;

    public String getXiaqu() {
        return xiaqu;
    }

    public void setXiaqu(String xiaqu) {
        this.xiaqu = xiaqu;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public int getDongTaiXinXiDanWei() {
        return DongTaiXinXiDanWei;
    }

    public void setDongTaiXinXiDanWei(int DongTaiXinXiDanWei) {
        this.DongTaiXinXiDanWei = DongTaiXinXiDanWei;
    }

    public int getDanWei() {
        return DanWei;
    }

    public void setDanWei(int DanWei) {
        this.DanWei = DanWei;
    }

    public int getBaoJingZhuJi() {
        return BaoJingZhuJi;
    }

    public void setBaoJingZhuJi(int BaoJingZhuJi) {
        this.BaoJingZhuJi = BaoJingZhuJi;
    }

    public int getChuanShuZhuangZhi() {
        return ChuanShuZhuangZhi;
    }

    public void setChuanShuZhuangZhi(int ChuanShuZhuangZhi) {
        this.ChuanShuZhuangZhi = ChuanShuZhuangZhi;
    }

    public int getGAOWEI() {
        return GAOWEI;
    }

    public void setGAOWEI(int GAOWEI) {
        this.GAOWEI = GAOWEI;
    }

    public int getZHONGDIAN() {
        return ZHONGDIAN;
    }

    public void setZHONGDIAN(int ZHONGDIAN) {
        this.ZHONGDIAN = ZHONGDIAN;
    }
}
