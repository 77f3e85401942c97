/*
 * Holds a maintenance plan as plain string fields plus a list of detail records of the nested
 * CFS_WB_Maintenance_Details type. The outer object carries ids, parties, role names, a state
 * code, dates and navigation data; each detail carries one item, its standard and its outcome.
 * Both classes are Serializable, which the nesting needs, because serializing a plan also
 * serializes every element of its list. Neither class declares a serialVersionUID, so adding,
 * removing or retyping a field makes earlier serialized plans unreadable. No accessor validates or
 * copies anything, and unset fields read as null.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：维保计划信息
 */
public class CFS_WB_Maintenance_Task implements Serializable {

    /**
     * Like shortname, jd, wd and list, this field's setter must write this. explicitly. The
     * parameter has the same name as the field and would otherwise be assigned to itself.
     */
    private String userAccount;


    /**
     * Identifies the plan only; entries in list carry their own Task_Id, which this class never
     * sets or compares.
     */
    private String Task_Id;//计划id
    private String Task_Name;//计划名称
    private String Entry_Name;//录入人
    private String Entrustment_Unit;//委托单位
    private String Maintenance_Unit;//维保单位

    /**
     * Each role below is held as a name plus a second string. Both are free text, and nothing
     * requires one to be set together with the other.
     */
    private String Adult_Name;//审核人
    private String Adult_Date;//审核人意见

    private String Distribution_Name;//派发人
    private String Distribution_Date;//派发人意见

    private String Inspector_Name;//验收人
    private String Inspector_Date;//验收人意见

    private String Remarks;//验收意见

    /***
     * 维保计划的执行情况
     * 1 保存维保计划
     * 2 提交维保计划
     * 3 通过初审
     * 4 通过终审
     * 5 未通过初审
     * 6 未通过终审
     */
    private String Complete_State;

    //客户等导航用
    private String shortname;
    /**
     * Kept as strings. Nothing here parses or range-checks them, so an empty or malformed value
     * passes through unchanged.
     */
    private String jd;
    private String wd;

    //维保计划明细
    private List<CFS_WB_Maintenance_Details> list;


    /**
     * 维保保养记录
     */
    public static class CFS_WB_Maintenance_Details implements Serializable{
        //保养计划明细ID
        private String Details_Id;

        /**
         * Set independently of the enclosing plan's Task_Id; nothing in either class keeps the two
         * equal.
         */
        private String Task_Id;

        //保养项目分类id
        private String Facility_System;

        //保养项目分类名称
        private String Facility_System_name;

        //保养对象id
        private String Facility_Type;

        //保养对象名称
        private String Facility_Type_name;

        //保养内容
        private String Maintenance_Content;

        //技术标准
        private String technical_Standard;

        //运行情况
        private String Qualified_state;

        //存在问题
        private String Describe;

        //维保计划情况id
        private String Maintenance_Id;

        //维保日期
        private String Maintenance_Date;

        //备注
        private String remark;

        public String getRemark() {
            return remark;
        }

        /**
         * this. is required because the parameter shadows the field of the same name.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDetails_Id() {
            return Details_Id;
        }

        public void setDetails_Id(String details_Id) {
            Details_Id = details_Id;
        }

        public String getFacility_System() {
            return Facility_System;
        }

        public void setFacility_System(String facility_System) {
            Facility_System = facility_System;
        }

        public String getFacility_System_name() {
            return Facility_System_name;
        }

        public void setFacility_System_name(String facility_System_name) {
            Facility_System_name = facility_System_name;
        }

        public String getFacility_Type() {
            return Facility_Type;
        }

        public void setFacility_Type(String facility_Type) {
            Facility_Type = facility_Type;
        }

        public String getFacility_Type_name() {
            return Facility_Type_name;
        }

        public void setFacility_Type_name(String facility_Type_name) {
            Facility_Type_name = facility_Type_name;
        }

        public String getMaintenance_Content() {
            return Maintenance_Content;
        }

        public void setMaintenance_Content(String maintenance_Content) {
            Maintenance_Content = maintenance_Content;
        }

        public String getTechnical_Standard() {
            return technical_Standard;
        }

        public void setTechnical_Standard(String technical_Standard) {
            this.technical_Standard = technical_Standard;
        }

        public String getTask_Id() {
            return Task_Id;
        }

        public void setTask_Id(String task_Id) {
            Task_Id = task_Id;
        }

        public String getQualified_state() {
            return Qualified_state;
        }

        public void setQualified_state(String qualified_state) {
            Qualified_state = qualified_state;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public String getMaintenance_Id() {
            return Maintenance_Id;
        }

        public void setMaintenance_Id(String maintenance_Id) {
            Maintenance_Id = maintenance_Id;
        }

        public String getMaintenance_Date() {
            return Maintenance_Date;
        }

        public void setMaintenance_Date(String maintenance_Date) {
            Maintenance_Date = maintenance_Date;
        }
    }


    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getTask_Id() {
        return Task_Id;
    }

    public void setTask_Id(String task_Id) {
        Task_Id = task_Id;
    }

    public String getEntry_Name() {
        return Entry_Name;
    }

    public void setEntry_Name(String entry_Name) {
        Entry_Name = entry_Name;
    }

    public String getEntrustment_Unit() {
        return Entrustment_Unit;
    }

    public void setEntrustment_Unit(String entrustment_Unit) {
        Entrustment_Unit = entrustment_Unit;
    }

    public String getMaintenance_Unit() {
        return Maintenance_Unit;
    }

    public void setMaintenance_Unit(String maintenance_Unit) {
        Maintenance_Unit = maintenance_Unit;
    }

    public String getAdult_Name() {
        return Adult_Name;
    }

    public void setAdult_Name(String adult_Name) {
        Adult_Name = adult_Name;
    }

    public String getAdult_Date() {
        return Adult_Date;
    }

    public void setAdult_Date(String adult_Date) {
        Adult_Date = adult_Date;
    }

    public String getDistribution_Name() {
        return Distribution_Name;
    }

    public void setDistribution_Name(String distribution_Name) {
        Distribution_Name = distribution_Name;
    }

    public String getDistribution_Date() {
        return Distribution_Date;
    }

    public void setDistribution_Date(String distribution_Date) {
        Distribution_Date = distribution_Date;
    }

    public String getInspector_Name() {
        return Inspector_Name;
    }

    public void setInspector_Name(String inspector_Name) {
        Inspector_Name = inspector_Name;
    }

    public String getInspector_Date() {
        return Inspector_Date;
    }

    public void setInspector_Date(String inspector_Date) {
        Inspector_Date = inspector_Date;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getComplete_State() {
        return Complete_State;
    }

    /**
     * Accepts any string. Nothing checks that it is one of the listed codes, so state checks must
     * use string equality, e.g. "2".equals(getComplete_State()).
     */
    public void setComplete_State(String complete_State) {
        Complete_State = complete_State;
    }

    public String getTask_Name() {
        return Task_Name;
    }

    public void setTask_Name(String task_Name) {
        Task_Name = task_Name;
    }

    /**
     * Dates are held as text, so nothing ensures the start precedes the end. Comparing them
     * requires parsing first.
     */
    public String getStart_Date() {
        return Start_Date;
    }

    public void setStart_Date(String start_Date) {
        Start_Date = start_Date;
    }

    public String getEnd_Date() {
        return End_Date;
    }

    public void setEnd_Date(String end_Date) {
        End_Date = end_Date;
    }

    /**
     * Declared after their accessors. Java resolves fields declared anywhere in the class body, so
     * placing them here has no effect.
     */
    private String Start_Date;
    private String End_Date;

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    /**
     * Returns the stored list itself, or null if setList was never called. Callers should check
     * for null before iterating, and any change made through the returned list alters this plan.
     */
    public List<CFS_WB_Maintenance_Details> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here. Serialization succeeds only if the list implementation, such as ArrayList, is itself
     * serializable.
     */
    public void setList(List<CFS_WB_Maintenance_Details> list) {
        this.list = list;
    }
}
