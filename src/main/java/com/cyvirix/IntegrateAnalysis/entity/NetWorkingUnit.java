package com.cyvirix.IntegrateAnalysis.entity;

import java.io.Serializable;

public class NetWorkingUnit implements Serializable {
    private double jd;
    private double wd;

    public double getJd() {
        return jd;
    }

    public double getWd() {
        return wd;
    }
}
