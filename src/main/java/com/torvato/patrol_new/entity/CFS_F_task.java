/*
 * Holds one task: keys tying it to a plan and a checkpoint, the plan name, times, cycle, assigned
 * person, type and result, all as Strings, plus a list of per-checkpoint rows in tlist. Each row
 * is a CFS_F_taskinfo carrying its own task key t_uid, checkpoint key ck_uid, person, time, result
 * and coordinates. Nothing checks that a row's t_uid equals the uid of the task whose tlist holds
 * it, so callers keep that link consistent. Because times and cycle are plain text, all date and
 * number handling happens in callers.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;
import java.util.List;

public class CFS_F_task implements Serializable{
	private String uid;//任务点key
	private String p_uid;//巡查计划key
	private String p_ck_uid;
	private String p_name;
	private String p_wk_time; //时间 
	private String p_wk_endtime; //计划结束时间
	/**
	 * p_cycle and p_dw are separate Strings, so any schedule calculation must parse p_cycle and
	 * read it together with p_dw.
	 */
	private String p_cycle;//周期
	private String p_dw;//周期单位
	private String t_ck_person;//任务点人员
	/**
	 * The four t_ck_ time fields are independent Strings, and no rule here keeps a start time
	 * before its end time.
	 */
	private String t_ck_dtime;//任务点时间
	private String t_ck_enddtime;//任务点时间
	private String t_ck_ktime;//任务点开始时间
	private String t_ck_jtime;//任务点结束时间
	private String t_userid;
	private String t_task_type;
	private String t_result;
	/**
	 * tlist is null until setTlist is called, and getTlist returns the stored list itself rather
	 * than a copy, so changes through it affect this task.
	 */
	private List<CFS_F_taskinfo> tlist ;
	public String getP_cycle() {
		return p_cycle;
	}
	public void setP_cycle(String p_cycle) {
		this.p_cycle = p_cycle;
	}
	public String getP_dw() {
		return p_dw;
	}
	public void setP_dw(String p_dw) {
		this.p_dw = p_dw;
	}
	public String getP_wk_time() {
		return p_wk_time;
	}
	public void setP_wk_time(String p_wk_time) {
		this.p_wk_time = p_wk_time;
	}
	public String getP_wk_endtime() {
		return p_wk_endtime;
	}
	public void setP_wk_endtime(String p_wk_endtime) {
		this.p_wk_endtime = p_wk_endtime;
	}
	public String getP_name() {
		return p_name;
	}
	public void setP_name(String p_name) {
		this.p_name = p_name;
	}
	public String getP_ck_uid() {
		return p_ck_uid;
	}
	public void setP_ck_uid(String p_ck_uid) {
		this.p_ck_uid = p_ck_uid;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getP_uid() {
		return p_uid;
	}
	public void setP_uid(String p_uid) {
		this.p_uid = p_uid;
	}
	public String getT_ck_person() {
		return t_ck_person;
	}
	public void setT_ck_person(String t_ck_person) {
		this.t_ck_person = t_ck_person;
	}
	public String getT_ck_dtime() {
		return t_ck_dtime;
	}
	public void setT_ck_dtime(String t_ck_dtime) {
		this.t_ck_dtime = t_ck_dtime;
	}
	public String getT_ck_enddtime() {
		return t_ck_enddtime;
	}
	public void setT_ck_enddtime(String t_ck_enddtime) {
		this.t_ck_enddtime = t_ck_enddtime;
	}
	public String getT_ck_ktime() {
		return t_ck_ktime;
	}
	public void setT_ck_ktime(String t_ck_ktime) {
		this.t_ck_ktime = t_ck_ktime;
	}
	public String getT_ck_jtime() {
		return t_ck_jtime;
	}
	public void setT_ck_jtime(String t_ck_jtime) {
		this.t_ck_jtime = t_ck_jtime;
	}
	public String getT_userid() {
		return t_userid;
	}
	public void setT_userid(String t_userid) {
		this.t_userid = t_userid;
	}
	public String getT_task_type() {
		return t_task_type;
	}
	public void setT_task_type(String t_task_type) {
		this.t_task_type = t_task_type;
	}
	public String getT_result() {
		return t_result;
	}
	public void setT_result(String t_result) {
		this.t_result = t_result;
	}
	public List<CFS_F_taskinfo> getTlist() {
		return tlist;
	}
	public void setTlist(List<CFS_F_taskinfo> tlist) {
		this.tlist = tlist;
	}
	/**
	 * Being a non-static inner class, a row is created as task.new CFS_F_taskinfo() and keeps a
	 * hidden reference to its enclosing CFS_F_task, so serializing a row also writes that task and
	 * its whole tlist.
	 */
	public class CFS_F_taskinfo implements Serializable{
		private String uid;//任务点
		private String t_uid;
		private String ck_uid;
		private String tf_ck_person;
		private String tf_result;
		private String tf_ck_time;
		private String tf_userid;
		/**
		 * Each row keeps its own coordinates as text, separate from any checkpoint's coordinates,
		 * with no parsing or range check here.
		 */
		private String tf_jd;// 经度
		private String tf_wd;// 纬度
		/**
		 * rownum is a String declared below its accessors, and nothing in this class sets or
		 * derives it, so it holds only what a caller assigns.
		 */
		public String getRownum() {
			return rownum;
		}
		public void setRownum(String rownum) {
			this.rownum = rownum;
		}
		private String rownum;
		
		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}
		public String getT_uid() {
			return t_uid;
		}
		public void setT_uid(String t_uid) {
			this.t_uid = t_uid;
		}
		public String getCk_uid() {
			return ck_uid;
		}
		public void setCk_uid(String ck_uid) {
			this.ck_uid = ck_uid;
		}
		public String getTf_ck_person() {
			return tf_ck_person;
		}
		public void setTf_ck_person(String tf_ck_person) {
			this.tf_ck_person = tf_ck_person;
		}
		public String getTf_ck_time() {
			return tf_ck_time;
		}
		public void setTf_ck_time(String tf_ck_time) {
			this.tf_ck_time = tf_ck_time;
		}
		public String getTf_userid() {
			return tf_userid;
		}
		public void setTf_userid(String tf_userid) {
			this.tf_userid = tf_userid;
		}
		public String getTf_jd() {
			return tf_jd;
		}
		public void setTf_jd(String tf_jd) {
			this.tf_jd = tf_jd;
		}
		public String getTf_wd() {
			return tf_wd;
		}
		public void setTf_wd(String tf_wd) {
			this.tf_wd = tf_wd;
		}
		public String getTf_result() {
			return tf_result;
		}
		public void setTf_result(String tf_result) {
			this.tf_result = tf_result;
		}
	}
}
