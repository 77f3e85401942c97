/*
 * Serializable inventory record holding time, type, content and a fire-station uid as strings,
 * plus a list of item rows. The item type is a non-static inner class, so each item is tied to an
 * enclosing CFS_Firestation_Inventory instance. The record and its items only store values and
 * perform no parsing or checks.
 */
package com.torvato.beidaihe.entity;

import java.io.Serializable;
import java.util.List;

public class CFS_Firestation_Inventory implements Serializable {
	private String uid;
	/**
	 * The time is stored as a plain string, and no date format is parsed or enforced here.
	 */
	private String inventory_time;
	private String inventory_type;
	private String inventory_content;
	private String inventory_firestation_uid;
	/**
	 * Null until setList is called; getList returns this same list, so callers that change it
	 * change this object.
	 */
	private List<CFS_Firestation_Inventoryinfo> list;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public List<CFS_Firestation_Inventoryinfo> getList() {
		return list;
	}

	public void setList(List<CFS_Firestation_Inventoryinfo> list) {
		this.list = list;
	}

	public String getInventory_time() {
		return inventory_time;
	}

	public void setInventory_time(String inventory_time) {
		this.inventory_time = inventory_time;
	}

	public String getInventory_type() {
		return inventory_type;
	}

	public void setInventory_type(String inventory_type) {
		this.inventory_type = inventory_type;
	}

	public String getInventory_content() {
		return inventory_content;
	}

	public void setInventory_content(String inventory_content) {
		this.inventory_content = inventory_content;
	}

	public String getInventory_firestation_uid() {
		return inventory_firestation_uid;
	}

	public void setInventory_firestation_uid(String inventory_firestation_uid) {
		this.inventory_firestation_uid = inventory_firestation_uid;
	}

	/**
	 * Because this class is non-static, code outside the outer class must create it as outer.new
	 * CFS_Firestation_Inventoryinfo(). Java serialization of an item also writes its enclosing
	 * inventory, which works because the outer class is Serializable.
	 */
	public class CFS_Firestation_Inventoryinfo implements Serializable {
		private String uid;
		private String cfi_equipType;
		/**
		 * The count is kept as a string, so arithmetic needs parsing and a guard for null or
		 * non-numeric text.
		 */
		private String cfi_equipNum;
		private String cfi_inventoryUid;

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getCfi_equipType() {
			return cfi_equipType;
		}

		public void setCfi_equipType(String cfi_equipType) {
			this.cfi_equipType = cfi_equipType;
		}

		public String getCfi_equipNum() {
			return cfi_equipNum;
		}

		public void setCfi_equipNum(String cfi_equipNum) {
			this.cfi_equipNum = cfi_equipNum;
		}

		public String getCfi_inventoryUid() {
			return cfi_inventoryUid;
		}

		public void setCfi_inventoryUid(String cfi_inventoryUid) {
			this.cfi_inventoryUid = cfi_inventoryUid;
		}
	}
}
