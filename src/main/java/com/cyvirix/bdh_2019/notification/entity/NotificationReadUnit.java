/*
 * Serializable holder for one read-unit record, filled by the default Gson in
 * GetNotificationReadUnitBiz. That Gson matches JSON keys to these field names exactly, so
 * renaming a field stops that key from binding.
 */
package com.cyvirix.bdh_2019.notification.entity;

import java.io.Serializable;

public class NotificationReadUnit implements Serializable{
    private String shortname;
    /**
     * Stored as the raw string from the JSON; nothing here parses it into a date.
     */
    private String read_date;
    private String wechat_code;
    private String wechat_url;

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getRead_date() {
        return read_date;
    }

    public void setRead_date(String read_date) {
        this.read_date = read_date;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

    public String getWechat_url() {
        return wechat_url;
    }

    public void setWechat_url(String wechat_url) {
        this.wechat_url = wechat_url;
    }
}
