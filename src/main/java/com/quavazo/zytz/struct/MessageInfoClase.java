package com.quavazo.zytz.struct;

/**
 * 留言回复
 */
public class MessageInfoClase {
    private String idx;
    private String username;
    private String bord_idx;
    private String message;
    private String time;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBord_idx() {
        return bord_idx;
    }

    public void setBord_idx(String bord_idx) {
        this.bord_idx = bord_idx;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
