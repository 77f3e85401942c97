/*
 * Holds one circuit reading shaped like the JSON sample above, with the reading kept as text such
 * as "0.01" rather than a number.
 */
package com.torvato.beidaihe.FireInspection.entity;

import java.io.Serializable;

//{"ChannelName":"1回路漏电流","CurrentValue":"0.01"}
public class ElectricNode implements Serializable {
    private String ChannelName;//回路名称
    private String CurrentValue;//回路数值

    public String getChannelName() {
        return ChannelName;
    }

    /**
     * Setter parameters are lower camel case but write the capitalised fields that match the JSON
     * keys.
     */
    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getCurrentValue() {
        return CurrentValue;
    }

    public void setCurrentValue(String currentValue) {
        CurrentValue = currentValue;
    }
}
