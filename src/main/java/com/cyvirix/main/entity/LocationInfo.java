/*
 * Holds one location's summary figures alongside its descriptive text: integer counts, two float
 * fields named duty and wb_precent, full and short location names, an id, an address, and a
 * chief's name and phone. Getters and setters pass values straight through, so the class keeps no
 * links between the figures.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    /**
     * The int and float fields default to 0 and 0.0f, so an object whose setters were never called
     * reads as all zeros rather than as missing data; the String fields default to null instead.
     */
    private int fire;
    /**
     * Nothing here fixes the scale or range of the two float fields, so any value the caller sets
     * is stored as is.
     */
    private float duty;
    private float wb_precent;
    private int danger;
    private int fire_tmp;
    private int monitor;
    private int wb;
    private int unit;
    private String location_simple;
    private String location;
    private String userautoid;
    private String address;
    private String firechief;
    private String chieftel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getLocation_simple() {
        return location_simple;
    }

    public void setLocation_simple(String location_simple) {
        this.location_simple = location_simple;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getMonitor() {
        return monitor;
    }

    public void setMonitor(int monitor) {
        this.monitor = monitor;
    }

    public float getDuty() {
        return duty;
    }

    public void setDuty(float duty) {
        this.duty = duty;
    }

    public float getWb_precent() {
        return wb_precent;
    }

    public void setWb_precent(float wb_precent) {
        this.wb_precent = wb_precent;
    }

    public int getFire_tmp() {
        return fire_tmp;
    }

    public void setFire_tmp(int fire_tmp) {
        this.fire_tmp = fire_tmp;
    }

    public int getFire() {
        return fire;
    }

    public void setFire(int fire) {
        this.fire = fire;
    }

    public int getWb() {
        return wb;
    }

    public void setWb(int wb) {
        this.wb = wb;
    }

    public int getDanger() {
        return danger;
    }

    public void setDanger(int danger) {
        this.danger = danger;
    }
}
