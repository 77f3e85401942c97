package com.quavazo.struct.znxc;

public class taskStatus {

	private int idx;
	private String dataCode;
	private String dataName;
	private String dataNameQP;
	private String dataNameJP;

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getDataNameQP() {
		return dataNameQP;
	}

	public void setDataNameQP(String dataNameQP) {
		this.dataNameQP = dataNameQP;
	}

	public String getDataNameJP() {
		return dataNameJP;
	}

	public void setDataNameJP(String dataNameJP) {
		this.dataNameJP = dataNameJP;
	}
}
