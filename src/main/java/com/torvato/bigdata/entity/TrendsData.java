/*
 * Holds one row of trend statistics, decoded by Gson from one element of the server's JSON array.
 * It has ten integer counts and the xiaqu string, each reached through a plain getter and setter.
 * TJTrendsDataFragment reads xiaqu into column key "1" and the ten counts into keys "2" to "11",
 * in declaration order.
 */
package com.torvato.bigdata.entity;

import java.io.Serializable;

public class TrendsData implements Serializable {

    /**
     * Gson binds these by exact, case-sensitive field name, so each must match the server's key;
     * any key absent from the reply leaves its count at 0.
     */
    private int UserC;
    private int UserGC;
    private int FireC;
    private int FireTmpC;
    private int FalseC;
    private int FaultC;
    private int FaultTmpC;
    private int ElseC;
    private int WaterAnalogC;
    private int HydrantAnalogC;
    /**
     * Shown as the first column of each row; null when the reply omits it.
     */
    private String xiaqu;

    public String getXiaqu() {
        return xiaqu;
    }

    public void setXiaqu(String xiaqu) {
        this.xiaqu = xiaqu;
    }

    public int getUserC() {
        return UserC;
    }

    public void setUserC(int UserC) {
        this.UserC = UserC;
    }

    public int getUserGC() {
        return UserGC;
    }

    public void setUserGC(int UserGC) {
        this.UserGC = UserGC;
    }

    public int getFireC() {
        return FireC;
    }

    public void setFireC(int FireC) {
        this.FireC = FireC;
    }

    public int getFireTmpC() {
        return FireTmpC;
    }

    public void setFireTmpC(int FireTmpC) {
        this.FireTmpC = FireTmpC;
    }

    public int getFalseC() {
        return FalseC;
    }

    public void setFalseC(int FalseC) {
        this.FalseC = FalseC;
    }

    public int getFaultC() {
        return FaultC;
    }

    public void setFaultC(int FaultC) {
        this.FaultC = FaultC;
    }

    public int getFaultTmpC() {
        return FaultTmpC;
    }

    public void setFaultTmpC(int FaultTmpC) {
        this.FaultTmpC = FaultTmpC;
    }

    public int getElseC() {
        return ElseC;
    }

    public void setElseC(int ElseC) {
        this.ElseC = ElseC;
    }

    public int getWaterAnalogC() {
        return WaterAnalogC;
    }

    public void setWaterAnalogC(int WaterAnalogC) {
        this.WaterAnalogC = WaterAnalogC;
    }

    public int getHydrantAnalogC() {
        return HydrantAnalogC;
    }

    public void setHydrantAnalogC(int HydrantAnalogC) {
        this.HydrantAnalogC = HydrantAnalogC;
    }
}
