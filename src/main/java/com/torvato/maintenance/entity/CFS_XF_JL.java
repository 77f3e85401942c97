/*
 * Holds one maintenance record together with its detail lines. The biz classes fill it from JSON
 * and write it back to JSON with Gson, which matches JSON keys to these field names, so renaming a
 * field changes the wire format. The record keeps its detail lines in list, and each line is a
 * CFS_XF_JLLIST carrying a jl_id field. Both classes implement Serializable, and each detail line
 * is tied to an enclosing record instance.
 */
package com.torvato.maintenance.entity;

import com.torvato.patrol_new.entity.CFS_F_fd;
import com.util.Ignore;

import java.io.Serializable;
import java.util.List;

public class CFS_XF_JL implements Serializable {
    private String id;//记录编号
    private String xmmc;//项目名称
    private String ssfw;
    private String gzxm;
    private String jcmonth;//检查月份
    private String bz;//备注
    private String wbname;
    private String wbloginname;//登录账号
    /**
     * Kept as a string, so Gson passes through whatever time text the service sends without
     * parsing or checking it.
     */
    private String wbsj;
    /**
     * This stays null when the JSON has no list key, because Gson leaves absent fields at their
     * default value.
     */
    private List<CFS_XF_JLLIST> list;//明细信息
    private String dev_code;//终端编码
    /**
     * Coordinates are kept as strings, so no numeric conversion, range check or rounding happens
     * on the way through Gson.
     */
    private String jd;//巡检经度
    private String wd;//巡检纬度
    private String wbqz;
    private String wbgz;
    private String wb_safe_qz;
    private String wb_safe_rq;
    /**
     * The plain new Gson() used by the biz classes applies no exclusion strategy, so this
     * annotation alone does not keep is_start out of their JSON.
     */
    @Ignore
    private String is_start;
    /**
     * Leaves every field null. Gson uses this constructor and then sets the fields directly rather
     * than calling the setters.
     */
    public CFS_XF_JL() {

    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getWbqz() {
        return wbqz;
    }

    public void setWbqz(String wbqz) {
        this.wbqz = wbqz;
    }

    public String getWbgz() {
        return wbgz;
    }

    public void setWbgz(String wbgz) {
        this.wbgz = wbgz;
    }

    public String getWb_safe_qz() {
        return wb_safe_qz;
    }

    public void setWb_safe_qz(String wb_safe_qz) {
        this.wb_safe_qz = wb_safe_qz;
    }

    public String getWb_safe_rq() {
        return wb_safe_rq;
    }

    public void setWb_safe_rq(String wb_safe_rq) {
        this.wb_safe_rq = wb_safe_rq;
    }

    public String getIs_start() {
        return is_start;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public String getDev_code() {
        return dev_code;
    }

    public void setDev_code(String dev_code) {
        this.dev_code = dev_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getSsfw() {
        return ssfw;
    }

    public void setSsfw(String ssfw) {
        this.ssfw = ssfw;
    }

    public String getGzxm() {
        return gzxm;
    }

    public void setGzxm(String gzxm) {
        this.gzxm = gzxm;
    }

    public String getJcmonth() {
        return jcmonth;
    }

    public void setJcmonth(String jcmonth) {
        this.jcmonth = jcmonth;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getWbname() {
        return wbname;
    }

    public void setWbname(String wbname) {
        this.wbname = wbname;
    }

    public String getWbloginname() {
        return wbloginname;
    }

    public void setWbloginname(String wbloginname) {
        this.wbloginname = wbloginname;
    }

    public String getWbsj() {
        return wbsj;
    }

    public void setWbsj(String wbsj) {
        this.wbsj = wbsj;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes lines changes this
     * record.
     */
    public List<CFS_XF_JLLIST> getList() {
        return list;
    }

    public void setList(List<CFS_XF_JLLIST> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so creating a line with new needs an enclosing CFS_XF_JL
     * instance. Java serialization of a line also writes out that enclosing record.
     */
    public class CFS_XF_JLLIST implements Serializable {
        private String id;
        private String jl_id;//父记录ID
        private String xtname;//系统名称
        private String xtid;//系统ID
        private String lxname;//类型名称
        private String lxid;//类型ID
        private String wb_order;//维保序号
        private String wb_content;//维保内容
        private String wb_xm;//维保项目
        private String wb_result;//维保结果
        private String bz;//备注
        private String wbname;
        private String wbloginname;
        private String wbdatetime;
        /**
         * Gson builds this nested object from the matching JSON object, and it stays null when
         * that key is absent.
         */
        private CFS_F_fd fd;//消防设施
        public CFS_F_fd getFd() {
            return fd;
        }

        public void setFd(CFS_F_fd fd) {
            this.fd = fd;
        }

        /**
         * Leaves all fields null until Gson or the setters fill them.
         */
        public CFS_XF_JLLIST() {

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJl_id() {
            return jl_id;
        }

        public void setJl_id(String jl_id) {
            this.jl_id = jl_id;
        }

        public String getXtname() {
            return xtname;
        }

        public void setXtname(String xtname) {
            this.xtname = xtname;
        }

        public String getXtid() {
            return xtid;
        }

        public void setXtid(String xtid) {
            this.xtid = xtid;
        }

        public String getLxname() {
            return lxname;
        }

        public void setLxname(String lxname) {
            this.lxname = lxname;
        }

        public String getLxid() {
            return lxid;
        }

        public void setLxid(String lxid) {
            this.lxid = lxid;
        }

        public String getWb_order() {
            return wb_order;
        }

        public void setWb_order(String wb_order) {
            this.wb_order = wb_order;
        }

        public String getWb_content() {
            return wb_content;
        }

        public void setWb_content(String wb_content) {
            this.wb_content = wb_content;
        }

        public String getWb_xm() {
            return wb_xm;
        }

        public void setWb_xm(String wb_xm) {
            this.wb_xm = wb_xm;
        }

        public String getWb_result() {
            return wb_result;
        }

        public void setWb_result(String wb_result) {
            this.wb_result = wb_result;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getWbname() {
            return wbname;
        }

        public void setWbname(String wbname) {
            this.wbname = wbname;
        }

        public String getWbloginname() {
            return wbloginname;
        }

        public void setWbloginname(String wbloginname) {
            this.wbloginname = wbloginname;
        }

        public String getWbdatetime() {
            return wbdatetime;
        }

        public void setWbdatetime(String wbdatetime) {
            this.wbdatetime = wbdatetime;
        }

    }

}
