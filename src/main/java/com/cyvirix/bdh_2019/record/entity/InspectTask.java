/*
 * Models one inspect task as decoded by Gson from the service's JSON: task metadata fields plus
 * ilist, the list of items to check. Field names equal the JSON keys, so renaming a field breaks
 * decoding of that key. It is Serializable, together with its nested item class, so an instance
 * can be passed whole through Java serialization.
 */
package com.cyvirix.bdh_2019.record.entity;

import java.io.Serializable;
import java.util.List;

public class InspectTask implements Serializable{

    private String task_id;
    private String task_update_time;
    private String task_update_person_name;
    private String task_update_person_avatar;
    private String task_unit_code;
    private String task_update_person_code;
    private String task_type;
    private String cycle_item_id;
    /**
     * Null when the JSON has no ilist key, and on the blank instance that GetInspectTaskBiz emits
     * for an "empty" response, so callers must check for null before iterating.
     */
    private List<InspectTaskItem> ilist;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_update_time() {
        return task_update_time;
    }

    public void setTask_update_time(String task_update_time) {
        this.task_update_time = task_update_time;
    }

    public String getTask_update_person_name() {
        return task_update_person_name;
    }

    public void setTask_update_person_name(String task_update_person_name) {
        this.task_update_person_name = task_update_person_name;
    }

    public String getTask_update_person_avatar() {
        return task_update_person_avatar;
    }

    public void setTask_update_person_avatar(String task_update_person_avatar) {
        this.task_update_person_avatar = task_update_person_avatar;
    }

    public String getTask_unit_code() {
        return task_unit_code;
    }

    public void setTask_unit_code(String task_unit_code) {
        this.task_unit_code = task_unit_code;
    }

    public String getTask_update_person_code() {
        return task_update_person_code;
    }

    public void setTask_update_person_code(String task_update_person_code) {
        this.task_update_person_code = task_update_person_code;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getCycle_item_id() {
        return cycle_item_id;
    }

    public void setCycle_item_id(String cycle_item_id) {
        this.cycle_item_id = cycle_item_id;
    }

    public List<InspectTaskItem> getIlist() {
        return ilist;
    }

    public void setIlist(List<InspectTaskItem> ilist) {
        this.ilist = ilist;
    }

    /**
     * One check item of the task, decoded from an element of ilist. It is a non-static inner
     * class, so each instance holds a reference to an enclosing InspectTask; Java serialization of
     * an item therefore also writes that enclosing task.
     */
    public class InspectTaskItem implements Serializable {

        private String item_content;
        /**
         * Null when the key is absent, and an empty list when the JSON holds an empty array.
         */
        private List<String> options;
        /**
         * item_result, item_correct and last_result are plain strings taken as sent. No comparison
         * between them happens in this class.
         */
        private String item_result;
        private String item_correct;
        private String item_tips;
        private String last_result;
        /**
         * A primitive int, so it reads 0 both when the key is absent and when the JSON sends 0.
         * The two cases cannot be told apart here.
         */
        private int position;

        public String getItem_content() {
            return item_content;
        }

        public void setItem_content(String item_content) {
            this.item_content = item_content;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public String getItem_result() {
            return item_result;
        }

        public void setItem_result(String item_result) {
            this.item_result = item_result;
        }

        public String getItem_correct() {
            return item_correct;
        }

        public void setItem_correct(String item_correct) {
            this.item_correct = item_correct;
        }

        public String getItem_tips() {
            return item_tips;
        }

        public void setItem_tips(String item_tips) {
            this.item_tips = item_tips;
        }

        public String getLast_result() {
            return last_result;
        }

        public void setLast_result(String last_result) {
            this.last_result = last_result;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
