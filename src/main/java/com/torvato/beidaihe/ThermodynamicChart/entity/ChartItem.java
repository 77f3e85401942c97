package com.torvato.beidaihe.ThermodynamicChart.entity;

/**
 * 热力图数据点：经度、纬度、权重
 */
public class ChartItem {
    private double jd;
    private double wd;
    private double qz;

    public double getJd() {
        return jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public double getWd() {
        return wd;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public double getQz() {
        return qz;
    }

    public void setQz(double qz) {
        this.qz = qz;
    }
}
