package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 维修任务的费用(换件)记录，state：0 待委托单位确认，1 待维保单位管理者确认，2 已确认
 */
public class CFS_WB_TASK_Shopping implements Serializable {
    private String id;
    private String task_id;
    private String userautoid;
    private String maintenance_id;
    private String person_id;
    private float money;
    private int state;
    private int is_in_contract;
    private String reason;
    private String files;
    private String send_time;
    private String confirm_time;
    private List<CFS_WB_TASK_Shopping_item> ilist;

    public class CFS_WB_TASK_Shopping_item implements Serializable {
        private String id;
        private String shopping_id;
        private String equip_sys;
        private String equip_sys_name;
        private String equip_type;
        private String equip_type_name;
        private String equip_num;
        private String equip_barand;
        private String equip_mode;
        private String equip_foctory;
        private String equip_desc;
        private float money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopping_id() {
            return shopping_id;
        }

        public void setShopping_id(String shopping_id) {
            this.shopping_id = shopping_id;
        }

        public String getEquip_sys() {
            return equip_sys;
        }

        public void setEquip_sys(String equip_sys) {
            this.equip_sys = equip_sys;
        }

        public String getEquip_sys_name() {
            return equip_sys_name;
        }

        public void setEquip_sys_name(String equip_sys_name) {
            this.equip_sys_name = equip_sys_name;
        }

        public String getEquip_type() {
            return equip_type;
        }

        public void setEquip_type(String equip_type) {
            this.equip_type = equip_type;
        }

        public String getEquip_type_name() {
            return equip_type_name;
        }

        public void setEquip_type_name(String equip_type_name) {
            this.equip_type_name = equip_type_name;
        }

        public String getEquip_num() {
            return equip_num;
        }

        public void setEquip_num(String equip_num) {
            this.equip_num = equip_num;
        }

        public String getEquip_barand() {
            return equip_barand;
        }

        public void setEquip_barand(String equip_barand) {
            this.equip_barand = equip_barand;
        }

        public String getEquip_mode() {
            return equip_mode;
        }

        public void setEquip_mode(String equip_mode) {
            this.equip_mode = equip_mode;
        }

        public String getEquip_foctory() {
            return equip_foctory;
        }

        public void setEquip_foctory(String equip_foctory) {
            this.equip_foctory = equip_foctory;
        }

        public String getEquip_desc() {
            return equip_desc;
        }

        public void setEquip_desc(String equip_desc) {
            this.equip_desc = equip_desc;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getMaintenance_id() {
        return maintenance_id;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_in_contract() {
        return is_in_contract;
    }

    public void setIs_in_contract(int is_in_contract) {
        this.is_in_contract = is_in_contract;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public List<CFS_WB_TASK_Shopping_item> getIlist() {
        return ilist;
    }

    public void setIlist(List<CFS_WB_TASK_Shopping_item> ilist) {
        this.ilist = ilist;
    }
}
