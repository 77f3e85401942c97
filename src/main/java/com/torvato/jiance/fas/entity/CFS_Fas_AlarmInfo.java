package com.torvato.jiance.fas.entity;

import java.io.Serializable;

public class CFS_Fas_AlarmInfo implements Serializable {
    private String name;
    private String addr;
    private String infotype;
    private String defence_no;
    private String alarmtime;
    private String recieve_time;
    private String person1;
    private String phone1;
    private String person2;
    private String phone2;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getDefence_no() {
        return defence_no;
    }

    public void setDefence_no(String defence_no) {
        this.defence_no = defence_no;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getRecieve_time() {
        return recieve_time;
    }

    public void setRecieve_time(String recieve_time) {
        this.recieve_time = recieve_time;
    }

    public String getPerson1() {
        return person1;
    }

    public void setPerson1(String person1) {
        this.person1 = person1;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPerson2() {
        return person2;
    }

    public void setPerson2(String person2) {
        this.person2 = person2;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
