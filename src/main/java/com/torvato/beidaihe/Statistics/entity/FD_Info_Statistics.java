package com.torvato.beidaihe.Statistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 隐患统计：一类统计的名称、单位总数及其各项隐患数
 */
public class FD_Info_Statistics implements Serializable {
    private String content;
    private int unit_num;
    private List<FlistBean> flist;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(int unit_num) {
        this.unit_num = unit_num;
    }

    public List<FlistBean> getFlist() {
        return flist;
    }

    public void setFlist(List<FlistBean> flist) {
        this.flist = flist;
    }

    public static class FlistBean implements Serializable {
        private String content;
        private int fd_num;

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
    }
}
