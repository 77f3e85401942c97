package com.cyvirix.statistics.entity;

public class MonitorState {
    private String name;
    private int num;
    private int zx_num;
    private int lx_num;
    private String p;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getZx_num() {
        return zx_num;
    }

    public int getLx_num() {
        return lx_num;
    }

    public String getP() {
        return p;
    }
}
