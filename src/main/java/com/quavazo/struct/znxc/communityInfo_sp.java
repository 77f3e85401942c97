/*
 * Pairs an idx with a dataCode. toString returns dataCode alone, so any view listing these objects
 * shows only the code.
 */
package com.quavazo.struct.znxc;

public class communityInfo_sp {

	private String idx;
	private String dataCode;

	@Override
	public String toString() {
		return this.dataCode;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}
}
