package com.cyvirix.fire_force.entity;

import java.io.Serializable;

public class FireForce implements Serializable {
    private String type_id;
    private String name;
    private String desc;
    private double jd;
    private double wd;
    private String img;

    public FireForce(String type_id, String name, String desc, double jd, double wd, String img) {
        this.type_id = type_id;
        this.name = name;
        this.desc = desc;
        this.jd = jd;
        this.wd = wd;
        this.img = img;
    }

    public String getType_id() {
        return type_id;
    }

    public String getDesc() {
        return desc;
    }

    public double getJd() {
        return jd;
    }

    public double getWd() {
        return wd;
    }
}
