/*
 * Serializable record of a mode entry. It holds a code, content, user id, delete option and level,
 * all as strings, plus a selection flag marked @Ignore. The accessors do not check or convert
 * anything.
 */
package com.torvato.beidaihe.entity;

import com.util.Ignore;

import java.io.Serializable;

/**
 * 火灾安全控制模式
 */
public class CFS_F_fdmode implements Serializable {
    private String uid;      //编码
    private String fdm_content;  // 服务名称
    private String fdm_userid;   // 用户ID
    /**
     * Stored as a string, so comparisons against "1" or "0" must use equals rather than numeric
     * checks.
     */
    private String fdm_option;   // 是否删除 1:正常 0:删除
    private String fdm_level;   // 级别
    /**消防安全检查模式选中标志*/
    @Ignore
    private boolean flag=true;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFdm_content() {
        return fdm_content;
    }

    public void setFdm_content(String fdm_content) {
        this.fdm_content = fdm_content;
    }

    public String getFdm_userid() {
        return fdm_userid;
    }

    public void setFdm_userid(String fdm_userid) {
        this.fdm_userid = fdm_userid;
    }

    public String getFdm_option() {
        return fdm_option;
    }

    public void setFdm_option(String fdm_option) {
        this.fdm_option = fdm_option;
    }

    /**
     * fdm_level is kept as a raw string, and no ordering or range is enforced here.
     */
    public String getFdm_level() {
        return fdm_level;
    }

    public void setFdm_level(String fdm_level) {
        this.fdm_level = fdm_level;
    }
}
