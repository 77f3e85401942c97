/*
 * Holds aggregated task counts: identifying strings named for a company, community and street,
 * five int totals, and a list of per-date ListBean rows that split the same five kinds of count
 * over four groups. It is a plain data holder. No method sums, validates or derives anything, so
 * the totals and the rows are filled separately by callers and agree only if callers make them
 * agree. Unset counters read as 0, not null.
 */
package com.torvato.mession.entity;

import java.util.List;

/**
 * Unlike DM_TASK_LIST, this class does not implement Serializable, so Java serialization of an
 * instance or of a ListBean throws NotSerializableException.
 */
public class TaskStatistics {
    /**
     * The code and name fields for company, community and street are independent strings; no
     * lookup ties a name to its code.
     */
    private String companyCode;
    private String companyName;
    private String community;
    private String community_name;
    private String street;
    private String street_name;
    /**
     * The totals are primitive ints that start at 0, so an unset total cannot be told apart from a
     * real zero. They are not computed from list: with two rows whose create_fault_num values are
     * 3 and 4, create_num still reads 0 until a caller sets it.
     */
    private int create_num;//创建数量
    private int end_num;//处置数量
    private int report_num;//上报数量
    /**
     * Each counter setter stores any int, including a negative one, and no relation between the
     * five counters is checked.
     */
    private int overtime_num;//处置超时数量
    private int onealarm_num;//产生报警数量
    /**
     * Holds the List passed to setList itself, not a copy, and getList returns that same object.
     * The list reads as null until it is set.
     */
    private List<ListBean> list;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public int getCreate_num() {
        return create_num;
    }

    public void setCreate_num(int create_num) {
        this.create_num = create_num;
    }

    public int getEnd_num() {
        return end_num;
    }

    public void setEnd_num(int end_num) {
        this.end_num = end_num;
    }

    public int getReport_num() {
        return report_num;
    }

    public void setReport_num(int report_num) {
        this.report_num = report_num;
    }

    public int getOvertime_num() {
        return overtime_num;
    }

    public void setOvertime_num(int overtime_num) {
        this.overtime_num = overtime_num;
    }

    public int getOnealarm_num() {
        return onealarm_num;
    }

    public void setOnealarm_num(int onealarm_num) {
        this.onealarm_num = onealarm_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so a row is created from an existing TaskStatistics, as stats.new
     * ListBean(), and keeps a reference to it. Nothing checks that the row is placed in that same
     * object's list.
     */
    public class ListBean {
        /**
         * A date label kept as a String. Rows stay in whatever order the list has, and nothing
         * sorts them or rejects two rows with the same date.
         */
        private String ins_date;//日期
        //故障隐患统计
        private int create_fault_num;//创建数量
        private int end_fault_num;//处置数量
        private int report_fault_num;//上报数量
        private int overtime_fault_num;//处置超时数量
        private int onealarm_fault_num;//产生报警数量
        //消防主机统计
        private int create_onoff_num;//创建数量
        private int end_onoff_num;//处置数量
        private int report_onoff_num;//上报数量
        private int overtime_onoff_num;//处置超时数量
        private int onealarm_onoff_num;//产生报警数量
        //消火栓统计
        private int create_water_gage_num;//创建数量
        private int end_water_gage_num;//处置数量
        private int report_water_gage_num;//上报数量
        private int overtime_water_gage_num;//处置超时数量
        private int onealarm_water_gage_num;//产生报警数量
        //高位水池统计
        private int create_water_level_num;//创建数量
        private int end_water_level_num;//处置数量
        private int report_water_level_num;//上报数量
        private int overtime_water_level_num;//处置超时数量
        private int onealarm_water_level_num;//产生报警数量

        public String getIns_date() {
            return ins_date;
        }

        public void setIns_date(String ins_date) {
            this.ins_date = ins_date;
        }

        public int getCreate_fault_num() {
            return create_fault_num;
        }

        /**
         * The parameter create_num shadows the outer TaskStatistics.create_num, so this writes
         * only the row's create_fault_num and leaves the outer total unchanged. The next four
         * fault setters follow the same pattern with end_num, report_num, overtime_num and
         * onealarm_num.
         */
        public void setCreate_fault_num(int create_num) {
            this.create_fault_num = create_num;
        }

        public int getEnd_fault_num() {
            return end_fault_num;
        }

        public void setEnd_fault_num(int end_num) {
            this.end_fault_num = end_num;
        }

        public int getReport_fault_num() {
            return report_fault_num;
        }

        public void setReport_fault_num(int report_num) {
            this.report_fault_num = report_num;
        }

        public int getOvertime_fault_num() {
            return overtime_fault_num;
        }

        public void setOvertime_fault_num(int overtime_num) {
            this.overtime_fault_num = overtime_num;
        }

        public int getOnealarm_fault_num() {
            return onealarm_fault_num;
        }

        public void setOnealarm_fault_num(int onealarm_num) {
            this.onealarm_fault_num = onealarm_num;
        }

        public int getCreate_onoff_num() {
            return create_onoff_num;
        }

        /**
         * From here on, each setter names its parameter after its own field, so none of them
         * shadows a TaskStatistics total.
         */
        public void setCreate_onoff_num(int create_onoff_num) {
            this.create_onoff_num = create_onoff_num;
        }

        public int getEnd_onoff_num() {
            return end_onoff_num;
        }

        public void setEnd_onoff_num(int end_onoff_num) {
            this.end_onoff_num = end_onoff_num;
        }

        public int getReport_onoff_num() {
            return report_onoff_num;
        }

        public void setReport_onoff_num(int report_onoff_num) {
            this.report_onoff_num = report_onoff_num;
        }

        public int getOvertime_onoff_num() {
            return overtime_onoff_num;
        }

        public void setOvertime_onoff_num(int overtime_onoff_num) {
            this.overtime_onoff_num = overtime_onoff_num;
        }

        public int getOnealarm_onoff_num() {
            return onealarm_onoff_num;
        }

        public void setOnealarm_onoff_num(int onealarm_onoff_num) {
            this.onealarm_onoff_num = onealarm_onoff_num;
        }

        public int getCreate_water_gage_num() {
            return create_water_gage_num;
        }

        public void setCreate_water_gage_num(int create_water_gage_num) {
            this.create_water_gage_num = create_water_gage_num;
        }

        public int getEnd_water_gage_num() {
            return end_water_gage_num;
        }

        public void setEnd_water_gage_num(int end_water_gage_num) {
            this.end_water_gage_num = end_water_gage_num;
        }

        public int getReport_water_gage_num() {
            return report_water_gage_num;
        }

        public void setReport_water_gage_num(int report_water_gage_num) {
            this.report_water_gage_num = report_water_gage_num;
        }

        public int getOvertime_water_gage_num() {
            return overtime_water_gage_num;
        }

        public void setOvertime_water_gage_num(int overtime_water_gage_num) {
            this.overtime_water_gage_num = overtime_water_gage_num;
        }

        public int getOnealarm_water_gage_num() {
            return onealarm_water_gage_num;
        }

        public void setOnealarm_water_gage_num(int onealarm_water_gage_num) {
            this.onealarm_water_gage_num = onealarm_water_gage_num;
        }

        public int getCreate_water_level_num() {
            return create_water_level_num;
        }

        public void setCreate_water_level_num(int create_water_level_num) {
            this.create_water_level_num = create_water_level_num;
        }

        public int getEnd_water_level_num() {
            return end_water_level_num;
        }

        public void setEnd_water_level_num(int end_water_level_num) {
            this.end_water_level_num = end_water_level_num;
        }

        public int getReport_water_level_num() {
            return report_water_level_num;
        }

        public void setReport_water_level_num(int report_water_level_num) {
            this.report_water_level_num = report_water_level_num;
        }

        public int getOvertime_water_level_num() {
            return overtime_water_level_num;
        }

        public void setOvertime_water_level_num(int overtime_water_level_num) {
            this.overtime_water_level_num = overtime_water_level_num;
        }

        public int getOnealarm_water_level_num() {
            return onealarm_water_level_num;
        }

        /**
         * Like every setter in ListBean, this only stores the value. No sum over a row or over the
         * list is kept, so any total is worked out by the code that reads these rows.
         */
        public void setOnealarm_water_level_num(int onealarm_water_level_num) {
            this.onealarm_water_level_num = onealarm_water_level_num;
        }
    }
}
