/*
 * Holds one maintenance contract record as eleven strings: a sync index, then a code, name, legal
 * person and phone for the j-prefixed party and the same four for the y-prefixed party, then a
 * start date and an end date. The two parties share one layout, so the j and y accessors mirror
 * each other one for one. Every setter stores its argument as given through a this-qualified
 * assignment, so no field is validated or derived from another.
 */
package com.quavazo.struct.xfwb;

/**
 * 功能说明 ：同步服务器消防维保合同
 */
public class CFS_WBHeTongNew30ByXfwb_wbhtClass {
	//同步序号（主键，描述指消防维保合同表中自增序列） 
	private String idx;
	//甲方单位代码(甲方指委托方) 
	private String jcompanycode;
	//单位名称 
	private String jcompanyName;
	//法人 
	private String jlegalPerson;
	//法人电话 
	private String jlegalPersonTel;
	//乙方单位代码(乙方指被委托方) 
	private String ycompanycode;
	//单位名称 
	private String ycompanyName;
	//法人 
	private String ylegalPerson;
	//法人电话 
	private String ylegalPersonTel;
	//生效日期 
	private String shengxiaoriqi;
	//终止日期 
	private String zhongzhiriqi;
	
	
	/**
	 * idx is a String, so compared as text "10" sorts before "9"; any numeric ordering needs the
	 * value parsed first.
	 */
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getJcompanycode() {
		return jcompanycode;
	}
	public void setJcompanycode(String jcompanycode) {
		this.jcompanycode = jcompanycode;
	}
	public String getJcompanyName() {
		return jcompanyName;
	}
	public void setJcompanyName(String jcompanyName) {
		this.jcompanyName = jcompanyName;
	}
	public String getJlegalPerson() {
		return jlegalPerson;
	}
	public void setJlegalPerson(String jlegalPerson) {
		this.jlegalPerson = jlegalPerson;
	}
	public String getJlegalPersonTel() {
		return jlegalPersonTel;
	}
	public void setJlegalPersonTel(String jlegalPersonTel) {
		this.jlegalPersonTel = jlegalPersonTel;
	}
	public String getYcompanycode() {
		return ycompanycode;
	}
	public void setYcompanycode(String ycompanycode) {
		this.ycompanycode = ycompanycode;
	}
	public String getYcompanyName() {
		return ycompanyName;
	}
	public void setYcompanyName(String ycompanyName) {
		this.ycompanyName = ycompanyName;
	}
	public String getYlegalPerson() {
		return ylegalPerson;
	}
	public void setYlegalPerson(String ylegalPerson) {
		this.ylegalPerson = ylegalPerson;
	}
	public String getYlegalPersonTel() {
		return ylegalPersonTel;
	}
	public void setYlegalPersonTel(String ylegalPersonTel) {
		this.ylegalPersonTel = ylegalPersonTel;
	}
	/**
	 * Both dates are plain strings: neither is parsed, and nothing here checks that shengxiaoriqi
	 * falls before zhongzhiriqi.
	 */
	public String getShengxiaoriqi() {
		return shengxiaoriqi;
	}
	public void setShengxiaoriqi(String shengxiaoriqi) {
		this.shengxiaoriqi = shengxiaoriqi;
	}
	public String getZhongzhiriqi() {
		return zhongzhiriqi;
	}
	public void setZhongzhiriqi(String zhongzhiriqi) {
		this.zhongzhiriqi = zhongzhiriqi;
	}
	
	
	
}
