/*
 * Holds one task record as a serializable bean of plain fields plus two lists of child records,
 * each child type being an inner class defined here. Callers fill it through setters and read it
 * back through getters. No method validates, converts or derives anything, so every value, dates
 * included, comes back exactly as it was stored. The task and its children share nothing beyond
 * the list references the task holds. The children's own task_id strings are separate fields, and
 * nothing here keeps them in step with the parent's task_id.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and tasks serialized before the change can then no
 * longer be read back.
 */
public class CFS_WB_TASK implements Serializable {
    /**
     * Primitive float, so an unset task reads as 0.0 rather than null and cannot show that an
     * amount is missing. Float also rounds many decimal amounts; for example, 0.1f is held as
     * about 0.100000001.
     */
    private float money;
    private String person_name;
    private String task_id;
    private String establish_person;
    /**
     * Dates in this class are plain strings: nothing parses or checks their format, so any
     * ordering or comparison of them falls to the caller.
     */
    private String establish_date;
    /**
     * Kept as free text; the setter does not restrict it to any fixed set of values.
     */
    private String task_tate;
    private String maintenance_id;
    private String user_auto_id;
    private String executor;
    private String executor_date;
    private String end_date;
    private String remarks;
    private String task_no;
    private String shortname;
    private String firechief;
    private String chieftel;
    private String maintenance_phone;
    private String signimage;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getSignimage() {
        return signimage;
    }

    public void setSignimage(String signimage) {
        this.signimage = signimage;
    }

    public String getMaintenance_phone() {
        return maintenance_phone;
    }

    public void setMaintenance_phone(String maintenance_phone) {
        this.maintenance_phone = maintenance_phone;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
    }

    public String getTask_no() {
        return task_no;
    }

    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    /**
     * Both list fields start as null and stay null until a setter runs, so readers must check for
     * null before iterating.
     */
    private List<CFS_WB_Troubleshooting> list;
    private List<CFS_WB_M_Sheet>  slist;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this task's contents.
     */
    public List<CFS_WB_Troubleshooting> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this task.
     */
    public void setList(List<CFS_WB_Troubleshooting> list) {
        this.list = list;
    }

    public List<CFS_WB_M_Sheet> getSlist() {
        return slist;
    }

    /**
     * The same sharing of the caller's list reference applies to the sheet list.
     */
    public void setSlist(List<CFS_WB_M_Sheet> slist) {
        this.slist = slist;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getEstablish_person() {
        return establish_person;
    }

    public void setEstablish_person(String establish_person) {
        this.establish_person = establish_person;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    public void setEstablish_date(String establish_date) {
        this.establish_date = establish_date;
    }

    public String getTask_tate() {
        return task_tate;
    }

    public void setTask_tate(String task_tate) {
        this.task_tate = task_tate;
    }

    public String getMaintenance_id() {
        return maintenance_id;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public String getUser_auto_id() {
        return user_auto_id;
    }

    public void setUser_auto_id(String user_auto_id) {
        this.user_auto_id = user_auto_id;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getExecutor_date() {
        return executor_date;
    }

    public void setExecutor_date(String executor_date) {
        this.executor_date = executor_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }



    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing CFS_WB_TASK,
     * so it can only be created through an existing task, as in task.new CFS_WB_M_Sheet().
     * Serializing a sheet also serializes that whole enclosing task along with its lists.
     */
    public class CFS_WB_M_Sheet implements Serializable {
        private String sheet_id;
        /**
         * Separate from the enclosing task's task_id field; the two can disagree unless the caller
         * sets both to the same value.
         */
        private String task_id;
        private String person_id;
        private String person_name;
        private String troubleshooting_date;
        private String content;
        /**
         * Only a name string is kept; no file content is read and no path is checked here.
         */
        private String file_name;
        private String remarks;



        public String getSheet_id() {
            return sheet_id;
        }

        public void setSheet_id(String sheet_id) {
            this.sheet_id = sheet_id;
        }

        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getTroubleshooting_date() {
            return troubleshooting_date;
        }

        public void setTroubleshooting_date(String troubleshooting_date) {
            this.troubleshooting_date = troubleshooting_date;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * Also a non-static inner class, so it likewise needs an enclosing task instance to be created
     * and pulls that task into its serialized form.
     */
    public class CFS_WB_Troubleshooting implements Serializable {
        private String troubleshooting_id;
        private String discovery_date;
        private String discovery_name;
        /**
         * Held as text, so numeric comparisons or sums need the caller to parse it first.
         */
        private String fault_num;
        private String fault_location;
        private String fault_description;
        /**
         * The is_ fields hold text, not booleans, so callers must agree on the values used for yes
         * and no; nothing here converts them.
         */
        private String is_discontinuation_system;
        private String is_keep_record;
        private String safety_measures;
        private String task_id;
        private String maintenance_method;
        private String remarks;
        /**
         * executor and executor_date share names with fields of the enclosing task but are stored
         * separately for each troubleshooting entry.
         */
        private String executor;
        private String executor_date;

        public String getTroubleshooting_id() {
            return troubleshooting_id;
        }

        public void setTroubleshooting_id(String troubleshooting_id) {
            this.troubleshooting_id = troubleshooting_id;
        }

        public String getDiscovery_date() {
            return discovery_date;
        }

        public void setDiscovery_date(String discovery_date) {
            this.discovery_date = discovery_date;
        }

        public String getDiscovery_name() {
            return discovery_name;
        }

        public void setDiscovery_name(String discovery_name) {
            this.discovery_name = discovery_name;
        }

        public String getFault_num() {
            return fault_num;
        }

        public void setFault_num(String fault_num) {
            this.fault_num = fault_num;
        }

        public String getFault_location() {
            return fault_location;
        }

        public void setFault_location(String fault_location) {
            this.fault_location = fault_location;
        }

        public String getFault_description() {
            return fault_description;
        }

        public void setFault_description(String fault_description) {
            this.fault_description = fault_description;
        }

        public String getIs_discontinuation_system() {
            return is_discontinuation_system;
        }

        public void setIs_discontinuation_system(String is_discontinuation_system) {
            this.is_discontinuation_system = is_discontinuation_system;
        }

        public String getIs_keep_record() {
            return is_keep_record;
        }

        public void setIs_keep_record(String is_keep_record) {
            this.is_keep_record = is_keep_record;
        }

        public String getSafety_measures() {
            return safety_measures;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        /**
         * This setter for safety_measures sits apart from its getter; the split has no effect on
         * behaviour.
         */
        public void setSafety_measures(String safety_measures) {
            this.safety_measures = safety_measures;
        }

        public String getMaintenance_method() {
            return maintenance_method;
        }

        public void setMaintenance_method(String maintenance_method) {
            this.maintenance_method = maintenance_method;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getExecutor() {
            return executor;
        }

        public void setExecutor(String executor) {
            this.executor = executor;
        }

        public String getExecutor_date() {
            return executor_date;
        }

        public void setExecutor_date(String executor_date) {
            this.executor_date = executor_date;
        }
    }
}
