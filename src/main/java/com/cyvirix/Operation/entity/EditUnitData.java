/*
 * Holds one editable unit field as a key, a display name and a value, tagged as item type 0.
 * setUnitData writes a value back onto an OperationUnitInfo by matching the key.
 */
package com.cyvirix.Operation.entity;

public class EditUnitData extends UnitData{
    private String field;
    private String field_name;
    private String fieled_value;


    public EditUnitData(String field, String field_name, String fieled_value){
        this.field=field;
        this.field_name=field_name;
        this.fieled_value=fieled_value;
        setItem_type(0);
    }

    /**
     * Copies the value of unitData, not of this object, into the setter that matches its key. For
     * example, key "address" with value "X" calls setAddress("X"). A key outside the five cases
     * leaves unitInfo unchanged, and a null key throws NullPointerException from the String
     * switch.
     */
    public void setUnitData(OperationUnitInfo unitInfo,EditUnitData unitData){
        switch(unitData.getField()){
            case "shortname":
                //单位名称
                    unitInfo.setShortname(unitData.getFieled_value());
                break;
            case "address":
                //单位地址
                unitInfo.setAddress(unitData.getFieled_value());
                break;
            case "firechief":
                //负责人
                unitInfo.setFirechief(unitData.getFieled_value());
                break;
            case "chieftel":
                //负责人电话
                unitInfo.setChieftel(unitData.getFieled_value());
                break;
            case "userMail":
                //单位邮箱
                unitInfo.setUserMail(unitData.getFieled_value());
                break;
        }
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getFieled_value() {
        return fieled_value;
    }

    public void setFieled_value(String fieled_value) {
        this.fieled_value = fieled_value;
    }
}
