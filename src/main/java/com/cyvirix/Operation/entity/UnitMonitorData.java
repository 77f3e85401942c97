/*
 * Wraps a unit's monitor entries as item type 1. Both the constructor and setMonitorInfos store
 * the caller's list reference as it is, so the list is shared rather than copied.
 */
package com.cyvirix.Operation.entity;

import java.util.List;

public class UnitMonitorData extends UnitData{
    private List<OperationUnitInfo.OperationMonitorInfo> monitorInfos;

    public UnitMonitorData(List<OperationUnitInfo.OperationMonitorInfo> monitorInfos){
        this.monitorInfos=monitorInfos;
        setItem_type(1);
    }

    public List<OperationUnitInfo.OperationMonitorInfo> getMonitorInfos() {
        return monitorInfos;
    }

    public void setMonitorInfos(List<OperationUnitInfo.OperationMonitorInfo> monitorInfos) {
        this.monitorInfos = monitorInfos;
    }
}
