package com.cyvirix.bdh_2019.inspect.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One inspection cycle: its date range, how often (patrol_cycle per patrol_time_unit), a remark and
 * the time slots of each visit (ilist). An entry with no id is the add row.
 */
public class InspectCycle implements Serializable {
    private String id;
    private String start_date;
    private String end_date;
    private String patrol_cycle;
    private String patrol_time_unit;
    private String cycle_remark;
    private List<InspectCycleItem> ilist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPatrol_cycle() {
        return patrol_cycle;
    }

    public void setPatrol_cycle(String patrol_cycle) {
        this.patrol_cycle = patrol_cycle;
    }

    public String getPatrol_time_unit() {
        return patrol_time_unit;
    }

    public void setPatrol_time_unit(String patrol_time_unit) {
        this.patrol_time_unit = patrol_time_unit;
    }

    public String getCycle_remark() {
        return cycle_remark;
    }

    public void setCycle_remark(String cycle_remark) {
        this.cycle_remark = cycle_remark;
    }

    public List<InspectCycleItem> getIlist() {
        return ilist;
    }

    public void setIlist(List<InspectCycleItem> ilist) {
        this.ilist = ilist;
    }

    public static class InspectCycleItem implements Serializable {
        private String start_time;
        private String end_time;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
