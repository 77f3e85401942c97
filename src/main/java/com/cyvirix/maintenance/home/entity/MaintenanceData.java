/*
 * Serves as the common base for items in the maintenance home list. An int item_type says what
 * kind of item an instance is, and optional fields carry its payload: the person info, the repair,
 * maintenance and fault-unit lists, the notification list, a unit repair summary or a unit
 * contact. Subclasses fix item_type in their constructors. The fragments index into getMlist,
 * getRlist, getFlist and getNlist using the positions a click reports.
 */
package com.cyvirix.maintenance.home.entity;

import java.util.List;

public class MaintenanceData {
    /**
     * Item type codes run from 0 to 10. In the shown code, PersonInfo uses ITEM_TITLE, FaultUnit
     * uses ITEM_FAULT, UnitMaintenancePersonInfo uses ITEM_UNIT_MAINTENANCE_PERSON_INFO and
     * UnitRepair uses ITEM_UNIT_REPAIR.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_TASK = 1;
    public static final int ITEM_MAINTENANCE_TASK = 2;
    public static final int ITEM_FAULT = 3;
    public static final int ITEM_EVALUATE = 4;
    public static final int ITEM_END = 5;
    public static final int ITEM_NOTIFICATION = 6;
    public static final int ITEM_PIE = 7;
    public static final int ITEM_TASK_RECORD = 8;
    public static final int ITEM_UNIT_MAINTENANCE_PERSON_INFO = 9;
    public static final int ITEM_UNIT_REPAIR = 10;

    /**
     * 个人维保显示数据的种类
     */
    private int item_type;
    /**
     * 人员信息
     */
    private PersonInfo info;
    /**
     * 维修任务
     */
    private List<RepairTask> rlist;
    /**
     * 维保任务
     */
    private List<MaintenanceTask> mlist;
    /**
     * 故障单位
     */
    private List<FaultUnit> flist;

    /**
     * Notifications that the manager fragment's click handler reads by position; null until set.
     */
    private List<ManagerNotificaion> nlist;

    private UnitRepair repair;

    private UnitMaintenancePersonInfo person_info;


    public UnitMaintenancePersonInfo getPerson_info() {
        return person_info;
    }

    public void setPerson_info(UnitMaintenancePersonInfo person_info) {
        this.person_info = person_info;
    }

    public UnitRepair getRepair() {
        return repair;
    }

    public void setRepair(UnitRepair repair) {
        this.repair = repair;
    }

    public List<ManagerNotificaion> getNlist() {
        return nlist;
    }

    public void setNlist(List<ManagerNotificaion> nlist) {
        this.nlist = nlist;
    }

    public PersonInfo getInfo() {
        return info;
    }

    public void setInfo(PersonInfo info) {
        this.info = info;
    }

    public List<RepairTask> getRlist() {
        return rlist;
    }

    public void setRlist(List<RepairTask> rlist) {
        this.rlist = rlist;
    }

    public List<MaintenanceTask> getMlist() {
        return mlist;
    }

    public void setMlist(List<MaintenanceTask> mlist) {
        this.mlist = mlist;
    }

    public List<FaultUnit> getFlist() {
        return flist;
    }

    public void setFlist(List<FaultUnit> flist) {
        this.flist = flist;
    }

    public int getItem_type() {
        return item_type;
    }

    /**
     * A bare MaintenanceData that never calls this keeps item_type 0, which equals ITEM_TITLE.
     */
    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
