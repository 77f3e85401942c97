/*
 * Serializable record of one statistics row: a content string, an fd_num count and a type string,
 * each read and written only through plain getters and setters.
 */
package com.torvato.beidaihe.Statistics.entity;

import java.io.Serializable;

public class FdInfoCustomStatisics implements Serializable {
    private String content;
    private int fd_num;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFd_num() {
        return fd_num;
    }

    public void setFd_num(int fd_num) {
        this.fd_num = fd_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
