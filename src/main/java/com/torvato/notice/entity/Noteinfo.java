package com.torvato.notice.entity;

import java.io.Serializable;

/**
 * 专业消息通知详情
 */
public class Noteinfo implements Serializable {
    private String idx;
    private String username;
    private String message;
    private String time;
    private String code;
    private String picname;

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }
}
