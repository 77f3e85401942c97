/*
 * Gathers one hazard record: its own keys, description, level and status, then three prefixed
 * groups of handling fields (cj, pf, zg), two photo strings, a nested checkpoint object, a grid
 * object and a list of detail rows. Several checkpoint attributes (ck_type_code, ck_address,
 * ck_floor, ck_seat) appear here as flat fields next to cp, and nothing keeps those copies in step
 * with cp. Detail rows are instances of the inner class CFS_F_fdinfo. Every accessor stores and
 * returns references directly, without copying.
 */
package com.torvato.patrol_new.entity;

import com.util.Ignore;

import java.io.Serializable;
import java.util.List;

/**
* 发现的隐患信息
*/
public class CFS_F_fd implements Serializable{
	private String uid;
	/**
	 * ck_uid refers to the checkpoint by key while cp can hold the whole checkpoint object; they
	 * are set independently, so code that changes one should set the other to match.
	 */
	private String ck_uid;//巡查点
	private String t_uid;
	private String fd_content;//隐患描述
	private String fd_level;//严重等级
	private String fd_status;//处理状态 
	/**
	 * The fd_cj_, fd_pf_ and fd_zg_ fields form three groups that are each filled through their
	 * own setters; no method here enforces an order between the groups or checks their dates.
	 */
	private String fd_cj_person;
	private String fd_cj_date;
	private String fd_cj_dwnam;
	private String fd_pf_person;
	private String fd_pf_date;
	private String fd_pf_dwnam;
	private String fd_zg_person;
	private String fd_zg_qx_time;
	private String fd_zg_dtime;
	private String fd_zg_message; 
	/**
	 * fd_photos and fd_new_photos are independent single String fields with no format imposed
	 * here, so setting one never touches the other.
	 */
	private String fd_photos;
	private String fd_new_photos;
	private String fd_userid;
	private String fd_type;
	/**
	 * setCp and setGrid store the given object itself, so later changes to that object show
	 * through this record. Java serialization of a record with a non-null grid succeeds only if
	 * G_Grid is itself Serializable.
	 */
	private CFS_F_checkpoint cp;
	/**
	 * flist is null until setFlist is called, and getFlist returns the stored list itself, so rows
	 * added through it change this record.
	 */
	private List<CFS_F_fdinfo> flist;
	private String ck_name;
	private G_Grid grid;
	private String ck_type_code;//巡查点分类编号
	
	private String ck_address;//巡查点单位详细地址
	private String ck_floor;//楼层
	private String ck_seat;//位置
	private String zg_content;//整改结果
	public String getCk_type_code() {
		return ck_type_code;
	}
	public void setCk_type_code(String ck_type_code) {
		this.ck_type_code = ck_type_code;
	}
	public String getCk_address() {
		return ck_address;
	}
	public void setCk_address(String ck_address) {
		this.ck_address = ck_address;
	}
	public String getCk_floor() {
		return ck_floor;
	}
	public void setCk_floor(String ck_floor) {
		this.ck_floor = ck_floor;
	}
	public String getCk_seat() {
		return ck_seat;
	}
	public void setCk_seat(String ck_seat) {
		this.ck_seat = ck_seat;
	}
	public String getZg_content() {
		return zg_content;
	}
	public void setZg_content(String zg_content) {
		this.zg_content = zg_content;
	}
	public CFS_F_checkpoint getCp() {
		return cp;
	}
	public void setCp(CFS_F_checkpoint cp) {
		this.cp = cp;
	}
	public G_Grid getGrid() {
		return grid;
	}
	public void setGrid(G_Grid grid) {
		this.grid = grid;
	}
	public String getCk_name() {
		return ck_name;
	}
	public void setCk_name(String ck_name) {
		this.ck_name = ck_name;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getCk_uid() {
		return ck_uid;
	}
	public void setCk_uid(String ck_uid) {
		this.ck_uid = ck_uid;
	}
	public String getT_uid() {
		return t_uid;
	}
	public void setT_uid(String t_uid) {
		this.t_uid = t_uid;
	}
	public String getFd_content() {
		return fd_content;
	}
	public void setFd_content(String fd_content) {
		this.fd_content = fd_content;
	}
	public String getFd_level() {
		return fd_level;
	}
	public void setFd_level(String fd_level) {
		this.fd_level = fd_level;
	}
	public String getFd_status() {
		return fd_status;
	}
	public void setFd_status(String fd_status) {
		this.fd_status = fd_status;
	}
	public String getFd_cj_person() {
		return fd_cj_person;
	}
	public void setFd_cj_person(String fd_cj_person) {
		this.fd_cj_person = fd_cj_person;
	}
	public String getFd_cj_date() {
		return fd_cj_date;
	}
	public void setFd_cj_date(String fd_cj_date) {
		this.fd_cj_date = fd_cj_date;
	}
	public String getFd_cj_dwnam() {
		return fd_cj_dwnam;
	}
	public void setFd_cj_dwnam(String fd_cj_dwnam) {
		this.fd_cj_dwnam = fd_cj_dwnam;
	}
	public String getFd_pf_person() {
		return fd_pf_person;
	}
	public void setFd_pf_person(String fd_pf_person) {
		this.fd_pf_person = fd_pf_person;
	}
	public String getFd_pf_date() {
		return fd_pf_date;
	}
	public void setFd_pf_date(String fd_pf_date) {
		this.fd_pf_date = fd_pf_date;
	}
	public String getFd_pf_dwnam() {
		return fd_pf_dwnam;
	}
	public void setFd_pf_dwnam(String fd_pf_dwnam) {
		this.fd_pf_dwnam = fd_pf_dwnam;
	}
	public String getFd_zg_person() {
		return fd_zg_person;
	}
	public void setFd_zg_person(String fd_zg_person) {
		this.fd_zg_person = fd_zg_person;
	}
	public String getFd_zg_qx_time() {
		return fd_zg_qx_time;
	}
	public void setFd_zg_qx_time(String fd_zg_qx_time) {
		this.fd_zg_qx_time = fd_zg_qx_time;
	}
	public String getFd_zg_dtime() {
		return fd_zg_dtime;
	}
	public void setFd_zg_dtime(String fd_zg_dtime) {
		this.fd_zg_dtime = fd_zg_dtime;
	}
	public String getFd_zg_message() {
		return fd_zg_message;
	}
	public void setFd_zg_message(String fd_zg_message) {
		this.fd_zg_message = fd_zg_message;
	}
	public String getFd_photos() {
		return fd_photos;
	}
	public void setFd_photos(String fd_photos) {
		this.fd_photos = fd_photos;
	}
	public String getFd_userid() {
		return fd_userid;
	}
	public void setFd_userid(String fd_userid) {
		this.fd_userid = fd_userid;
	}
	public String getFd_type() {
		return fd_type;
	}
	public void setFd_type(String fd_type) {
		this.fd_type = fd_type;
	}
	public String getFd_new_photos() {
		return fd_new_photos;
	}
	public void setFd_new_photos(String fd_new_photos) {
		this.fd_new_photos = fd_new_photos;
	}
	public List<CFS_F_fdinfo> getFlist() {
		return flist;
	}
	public void setFlist(List<CFS_F_fdinfo> flist) {
		this.flist = flist;
	}
	
	/**
	 * Being a non-static inner class, a row is created as fd.new CFS_F_fdinfo() and keeps a hidden
	 * reference to its enclosing CFS_F_fd. Serializing a row therefore also writes that whole
	 * enclosing record, including its own flist.
	 */
	public class CFS_F_fdinfo implements Serializable{
		private String uid;
		private String cfd_fdui;
		private String cfd_content;
		private String cfd_level;
		private String cfd_name;
		@Ignore
		private String content;
		@Ignore
		private String value;
		@Ignore
		private String unit;
		@Ignore
		private String result;
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public String getUnit() {
			return unit;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		public String getResult() {
			return result;
		}
		public void setResult(String result) {
			this.result = result;
		}
		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}
		public String getCfd_content() {
			return cfd_content;
		}
		public void setCfd_content(String cfd_content) {
			this.cfd_content = cfd_content;
		}
		public String getCfd_level() {
			return cfd_level;
		}
		public void setCfd_level(String cfd_level) {
			this.cfd_level = cfd_level;
		}
		public String getCfd_name() {
			return cfd_name;
		}
		public void setCfd_name(String cfd_name) {
			this.cfd_name = cfd_name;
		}
		public String getCfd_datetime() {
			return cfd_datetime;
		}
		public void setCfd_datetime(String cfd_datetime) {
			this.cfd_datetime = cfd_datetime;
		}
		/**
		 * Declared after its accessors, which in Java behaves exactly like the other private
		 * fields declared at the top.
		 */
		private String cfd_datetime;
		public String getCfd_fdui() {
			return cfd_fdui;
		}
		public void setCfd_fdui(String cfd_fdui) {
			this.cfd_fdui = cfd_fdui;
		}
	}
}
