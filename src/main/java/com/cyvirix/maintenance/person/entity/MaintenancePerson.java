/*
 * Holds one maintenance contact with its ids, name, phone, state and remarks, plus three
 * display-only fields used by the fragment's grouped list. The same class also serves as a
 * letter-header row, which carries only mType and firstletter.
 */
package com.cyvirix.maintenance.person.entity;

import com.util.Ignore;

public class MaintenancePerson {
    private String maintenance_id;
    private String person_id;
    private String maintenance_name;
    private String people_id;
    private String person_name;
    private String phone;
    private String state;
    private String remarks;

    /**
     * ManagerPersonFragment.handleContact sets 1 on a letter or '#' header row and 2 on a real
     * person row, and the adapter receives both kinds in one list.
     */
    @Ignore
    private int mType;//数据类型，用于区别显示头部对应的名字
    /**
     * Read as the sort key in handleContact, where its first character picks the group, so it must
     * be non-null and non-empty for every person passed there.
     */
    @Ignore
    private String pinyin;//名字转化的拼音，用于比较大小，分组
    /**
     * Filled only on header rows built by handleContact, with an upper-case letter A-Z or '#'.
     */
    @Ignore
    private String firstletter;//名字拼音的首字母，

    public String getMaintenance_name() {
        return maintenance_name;
    }

    public void setMaintenance_name(String maintenance_name) {
        this.maintenance_name = maintenance_name;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstletter() {
        return firstletter;
    }

    public void setFirstletter(String firstletter) {
        this.firstletter = firstletter;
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

    public String getPeople_id() {
        return people_id;
    }

    public void setPeople_id(String people_id) {
        this.people_id = people_id;
    }

    /**
     * The fragment's search box matches against this name with a case-sensitive contains.
     */
    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    /**
     * Used as the number in the tel: URI handed to the dialer from the list.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
