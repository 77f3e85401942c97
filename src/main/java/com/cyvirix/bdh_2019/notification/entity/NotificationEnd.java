/*
 * NotificationData subclass that adds a desc string; its constructor presets the item type to 5.
 */
package com.cyvirix.bdh_2019.notification.entity;

public class NotificationEnd extends NotificationData{
    private String desc;

    public NotificationEnd() {
        setItem_type(5);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
