package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingEquipType extends ShoppingData {
    private String id;
    private String equip_sys;
    private String equip_sys_name;
    private String equip_type;
    private String equip_type_name;
    private String equip_num;
    private String equip_brand;
    private String equip_mode;
    private String equip_factory;
    private String equip_desc;
    private float money;

    public ShoppingEquipType() {
        setItem_type(4);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getEquip_brand() {
        return equip_brand;
    }

    public void setEquip_brand(String equip_brand) {
        this.equip_brand = equip_brand;
    }

    public String getEquip_mode() {
        return equip_mode;
    }

    public void setEquip_mode(String equip_mode) {
        this.equip_mode = equip_mode;
    }

    public String getEquip_factory() {
        return equip_factory;
    }

    public void setEquip_factory(String equip_factory) {
        this.equip_factory = equip_factory;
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
