/*
 * Serializable bean for three string fields plus a flag marked with the Ignore annotation. The
 * fields can be filled through the three-argument constructor or through the setters.
 */
package com.torvato.patrol.entity;

import com.util.Ignore;

import java.io.Serializable;

public class CFS_F_fdmode implements Serializable {
    /**
     * The only field carrying the Ignore annotation. No constructor sets it, so it stays null
     * until setFlag is called.
     */
    @Ignore
    private String flag;
    private String uid;
    private String fdm_content;
    private String fdm_userid;

    /**
     * Sets every field except flag.
     */
    public CFS_F_fdmode(String uid, String fdm_content, String fdm_userid) {
        this.uid = uid;
        this.fdm_content = fdm_content;
        this.fdm_userid = fdm_userid;
    }

    /**
     * Leaves every field null, for callers that fill the object through its setters.
     */
    public CFS_F_fdmode() {
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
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
}
