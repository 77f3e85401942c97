/*
 * Holds one row made of a userName and seven String slots, D0 to D6, each with its own getter and
 * setter that stores or returns the value without checks.
 */
package com.torvato.office.entity;

public class PatrolClass {
    private String userName;
    /**
     * D0 through D6 are independent fields with identical accessors; nothing here relates them to
     * one another or checks their content, and each reads null until set.
     */
    private String D0;
    private String D1;
    private String D2;
    private String D3;
    private String D4;
    private String D5;
    private String D6;
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName=userName;
    }
    public String getD0() {
        return D0;
    }
    public void setD0(String d0) {
        this.D0=d0;
    }
    public String getD1() {
        return D1;
    }
    public void setD1(String d1) {
        this.D1=d1;
    }
    public String getD2() {
        return D2;
    }
    public void setD2(String d2) {
        this.D2=d2;
    }
    public String getD3() {
        return D3;
    }
    public void setD3(String d3) {
        this.D3=d3;
    }
    public String getD4() {
        return D4;
    }
    public void setD4(String d4) {
        this.D4=d4;
    }
    public String getD5() {
        return D5;
    }
    public void setD5(String d5) {
        this.D5=d5;
    }
    public String getD6() {
        return D6;
    }
    public void setD6(String d6) {
        this.D6=d6;
    }
}
