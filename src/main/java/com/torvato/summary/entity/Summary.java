/*
 * A serializable holder for one row of a per-jurisdiction summary. It keeps all six figures as
 * strings and exposes them through plain getters and setters.
 */
package com.torvato.summary.entity;

import java.io.Serializable;

public class Summary implements Serializable {
    // 消防救援大队名称
    private  String XiaQuName ;
    // 辖区占比
    private  String ZhanBi ;
    // 本期数量
    private  String NumBer;
    //数量环比
    private  String numberRate ;
    //  数量同比
    private  String TongBi ;
    // 同期对比本期
    private  String HuanBi;

    /**
     * Values are stored and returned exactly as set, with no parsing or formatting, so a rate
     * keeps whatever text form it was given.
     */
    public String getXiaQuName() {
        return XiaQuName;
    }

    public void setXiaQuName(String xiaQuName) {
        XiaQuName = xiaQuName;
    }

    public String getZhanBi() {
        return ZhanBi;
    }

    public void setZhanBi(String zhanBi) {
        ZhanBi = zhanBi;
    }

    public String getNumBer() {
        return NumBer;
    }

    public void setNumBer(String numBer) {
        NumBer = numBer;
    }

    public String getNumberRate() {
        return numberRate;
    }

    /**
     * Unlike the other fields, numberRate starts in lowercase, so this setter assigns through
     * this.
     */
    public void setNumberRate(String numberRate) {
        this.numberRate = numberRate;
    }

    public String getTongBi() {
        return TongBi;
    }

    public void setTongBi(String tongBi) {
        TongBi = tongBi;
    }

    public String getHuanBi() {
        return HuanBi;
    }

    public void setHuanBi(String huanBi) {
        HuanBi = huanBi;
    }
}
