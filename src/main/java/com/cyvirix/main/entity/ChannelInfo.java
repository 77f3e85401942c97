/*
 * Holds one channel's readings on top of whatever UnitWorkingData declares: its name and category,
 * current state and value, unit text, owning monitor and channel ids, and the bounds of its
 * standard range. Each field is a plain String with its own getter and setter, and nothing here
 * checks or links the values.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

public class ChannelInfo  extends UnitWorkingData implements Serializable {
    /**
     * Field names start with a capital letter while the accessors follow bean style, so a mapper
     * that reads fields sees ChannelName but one that reads getters sees channelName.
     */
    private String ChannelName;
    private String CategoryName;
    private String CurrentState;
    private String CurrentValue;
    private String MnlUnit;
    private String MonitorID;
    private String ChannelID;
    /**
     * Both bounds and CurrentValue are text, so a range check must parse them first; nothing here
     * ensures LowerBound is below UpperBound.
     */
    private String LowerBound;//标准值下限
    private String UpperBound;//标准值上限

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCurrentState() {
        return CurrentState;
    }

    public void setCurrentState(String currentState) {
        CurrentState = currentState;
    }

    public String getCurrentValue() {
        return CurrentValue;
    }

    public void setCurrentValue(String currentValue) {
        CurrentValue = currentValue;
    }

    public String getMnlUnit() {
        return MnlUnit;
    }

    public void setMnlUnit(String mnlUnit) {
        MnlUnit = mnlUnit;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public String getLowerBound() {
        return LowerBound;
    }

    public void setLowerBound(String lowerBound) {
        LowerBound = lowerBound;
    }

    public String getUpperBound() {
        return UpperBound;
    }

    public void setUpperBound(String upperBound) {
        UpperBound = upperBound;
    }
}
