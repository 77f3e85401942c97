package com.torvato.fire_engine.entity;

public class PersonPatrolDateData {
    private double jd;
    private double wd;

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
}
