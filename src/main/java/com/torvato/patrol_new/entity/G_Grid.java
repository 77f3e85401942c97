/*
 * Holds the descriptive data of one site as a mutable JavaBean: names, a code, three contact roles
 * each with a fixed and a mobile number, areas, addresses, counts, a marker type, coordinates and
 * two linking IDs. Every field is a String whose getter and setter store and return the value
 * unchanged. Nothing is validated, so areas, counts and coordinates stay text for callers to
 * parse.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and is filled one
 * setter at a time. Serializable without a declared serialVersionUID ties the serialized form to
 * the exact field list, so changing that list breaks reading older copies.
 */
public class G_Grid implements Serializable {
     /**
      * This field is all capitals, and because java.beans keeps a name unchanged when its first
      * two letters are capitals, getID and setID give the bean property ID, not iD.
      */
     private String ID;
     private String name;//场所名称
     private String code;//统一社会信用代码
     /**
      * Each contact role has a name field plus separate fixed and mobile number fields, and the
      * three roles follow the same pattern.
      */
     private String legal_person; //法人
     private String legal_person_tel;//法人固定电话
     private String legal_person_mobile;//法人移动电话
     private String fire_chief; //消防负责人
     private String fire_chief_tel;//消防负责人固定电话
     private String fire_chief_mobile;//消防负责人移动电话
     private String safe_manager; //安全负责人
     private String safe_manager_tel;//安全负责人固定电话
     private String safe_manager_mobile;//安全负责人移动电话
     /**
      * Areas are stored as text, so units and number format are whatever the writer used.
      */
     private String area_size;//占地面积
     private String build_area;//建筑面积
     private String postal_code;//邮编
     private String postal_address;//邮寄地址
     private String address;//场所地址
     private String fire_rating;//火灾危险性等级
     /**
      * The counts are Strings too, so a value such as 12 is kept as text and a non-numeric value
      * is accepted without error.
      */
     private String people_count;//人员总数
     private String build_count;//建筑物数量
     private String key_position_count;//重要部位数量
     private String fire_equipment_count;
     private String networking_count;//联网单位数量
     private String device_count;//联网设备数量
     private String run_state;//联网设备运行状况
    private String marker_type;//标志类型
    /**
     * This is a single String that the class neither splits nor checks, so its format is set
     * entirely by the code that writes it.
     */
    private String coordinates;//坐标点


    /**
     * Both IDs are plain Strings, and nothing here checks that they refer to an existing record.
     */
    private String area_id;//机构ID
    private String office_id;//网格员ID

    /**
     * The getter returns the field exactly as stored, including null when setID was never called.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getLegal_person_tel() {
        return legal_person_tel;
    }

    public void setLegal_person_tel(String legal_person_tel) {
        this.legal_person_tel = legal_person_tel;
    }

    public String getLegal_person_mobile() {
        return legal_person_mobile;
    }

    public void setLegal_person_mobile(String legal_person_mobile) {
        this.legal_person_mobile = legal_person_mobile;
    }

    public String getFire_chief() {
        return fire_chief;
    }

    public void setFire_chief(String fire_chief) {
        this.fire_chief = fire_chief;
    }

    public String getFire_chief_tel() {
        return fire_chief_tel;
    }

    public void setFire_chief_tel(String fire_chief_tel) {
        this.fire_chief_tel = fire_chief_tel;
    }

    public String getFire_chief_mobile() {
        return fire_chief_mobile;
    }

    public void setFire_chief_mobile(String fire_chief_mobile) {
        this.fire_chief_mobile = fire_chief_mobile;
    }

    public String getSafe_manager() {
        return safe_manager;
    }

    public void setSafe_manager(String safe_manager) {
        this.safe_manager = safe_manager;
    }

    public String getSafe_manager_tel() {
        return safe_manager_tel;
    }

    public void setSafe_manager_tel(String safe_manager_tel) {
        this.safe_manager_tel = safe_manager_tel;
    }

    public String getSafe_manager_mobile() {
        return safe_manager_mobile;
    }

    public void setSafe_manager_mobile(String safe_manager_mobile) {
        this.safe_manager_mobile = safe_manager_mobile;
    }

    public String getArea_size() {
        return area_size;
    }

    public void setArea_size(String area_size) {
        this.area_size = area_size;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getPostal_address() {
        return postal_address;
    }

    public void setPostal_address(String postal_address) {
        this.postal_address = postal_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFire_rating() {
        return fire_rating;
    }

    public void setFire_rating(String fire_rating) {
        this.fire_rating = fire_rating;
    }

    public String getPeople_count() {
        return people_count;
    }

    public void setPeople_count(String people_count) {
        this.people_count = people_count;
    }

    public String getBuild_count() {
        return build_count;
    }

    public void setBuild_count(String build_count) {
        this.build_count = build_count;
    }

    public String getKey_position_count() {
        return key_position_count;
    }

    public void setKey_position_count(String key_position_count) {
        this.key_position_count = key_position_count;
    }

    public String getFire_equipment_count() {
        return fire_equipment_count;
    }

    public void setFire_equipment_count(String fire_equipment_count) {
        this.fire_equipment_count = fire_equipment_count;
    }

    public String getNetworking_count() {
        return networking_count;
    }

    public void setNetworking_count(String networking_count) {
        this.networking_count = networking_count;
    }

    public String getDevice_count() {
        return device_count;
    }

    public void setDevice_count(String device_count) {
        this.device_count = device_count;
    }

    public String getRun_state() {
        return run_state;
    }

    public void setRun_state(String run_state) {
        this.run_state = run_state;
    }

    public String getMarker_type() {
        return marker_type;
    }

    public void setMarker_type(String marker_type) {
        this.marker_type = marker_type;
    }

    /**
     * The coordinates are returned as stored, with no parsing into separate numbers.
     */
    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getOffice_id() {
        return office_id;
    }

    public void setOffice_id(String office_id) {
        this.office_id = office_id;
    }
}
