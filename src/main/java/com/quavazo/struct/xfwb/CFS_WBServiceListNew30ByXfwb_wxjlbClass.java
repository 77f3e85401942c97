/*
 * Holds one repair service record as twenty-six strings and one double. They cover the inspected
 * company's details, the service itself with its times, fee and ratings, and the people who
 * audited and submitted it. Every accessor reads or stores its field unchanged, so no time, rating
 * or amount is parsed, computed or validated, and the class links no field to another.
 */
package com.quavazo.struct.xfwb;

/**
 * 功能说明 ：消防维保-维修记录
 */
public class CFS_WBServiceListNew30ByXfwb_wxjlbClass {
	 //数据ID
	private String idx;	
	//服务单号 
	private String  ListCode;
	//创建CreateDateTime 时间 
	private String CreateDateTime;
	//服务日期 
	private String ServiceDate;
	//受检单位代码
	private String InvolveCompanyCode;
	//受检单位简称
	private String InvolveCompanySName;
	//受检单位法人	
	private String InvolveChiefPerson;
	//受检单位电话	
	private String InvolvePersontel;
	//受检单位地址 
	private String InvolveAddr;
	//服务原因		 
	private String ServiceReason;
	//服务内容 
	private String ServiceNote;
	//工时
	private String ServiceSDatetime;
	/**
	 * ServiceEDatetime shares the comment above ServiceSDatetime. Both are free text, so no
	 * duration is worked out and no order between them is enforced.
	 */
	private String ServiceEDatetime;
	// 费用说明
	private String ServiceFee;
	// 服务金额
	private double ServiceMoney;
	// 是否已完成服务
	private String   ServiceCompele;
	// 服务态度评分
	private String  Servicetaidu;
	// 服务质量评分
	private String  Servicezhiliang;
	// 用户响应评分
	private String  Servicexiangying;
	// 服务结果评分
	private String  ServiceResult;
	// 备注
	private String  Remark;
	// 审核人代码
	private String  AuditPersonCode;
	// 审核人姓名
	private String  AuditPersonName;
	// 操作人代码（提交人代码）
	private String  OpCode;
	//操作人名称
	private String  OpName;
	/**
	 * This field is declared after the others, but its accessors sit beside the company-code
	 * accessors. It is set independently of InvolveCompanySName and InvolveCompanyCode, so nothing
	 * keeps the full name, the short name and the code in step.
	 */
	private String InvolveCompanyFName;		//受检单位全称
	/**
	 * companyCode is a separate value from InvolveCompanyCode. Its lower-case name matches the
	 * setter's parameter, which is why setCompanyCode assigns through this.
	 */
	private String companyCode;				//组织代码
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getListCode() {
		return ListCode;
	}
	public void setListCode(String listCode) {
		// The capitalised field and the lower-case parameter differ only by case, which Java
		// treats as distinct names, so this plain assignment reaches the field. The same holds for
		// every setter here except setIdx and setCompanyCode.
		ListCode = listCode;
	}
	public String getCreateDateTime() {
		return CreateDateTime;
	}
	public void setCreateDateTime(String createDateTime) {
		CreateDateTime = createDateTime;
	}
	public String getServiceDate() {
		return ServiceDate;
	}
	public void setServiceDate(String serviceDate) {
		ServiceDate = serviceDate;
	}
	public String getInvolveCompanyCode() {
		return InvolveCompanyCode;
	}
	public void setInvolveCompanyCode(String involveCompanyCode) {
		InvolveCompanyCode = involveCompanyCode;
	}
	public String getInvolveCompanyFName() {
		return InvolveCompanyFName;
	}
	public void setInvolveCompanyFName(String involveCompanyFName) {
		InvolveCompanyFName = involveCompanyFName;
	}
	public String getInvolveCompanySName() {
		return InvolveCompanySName;
	}
	public void setInvolveCompanySName(String involveCompanySName) {
		InvolveCompanySName = involveCompanySName;
	}
	public String getInvolveChiefPerson() {
		return InvolveChiefPerson;
	}
	public void setInvolveChiefPerson(String involveChiefPerson) {
		InvolveChiefPerson = involveChiefPerson;
	}
	public String getInvolvePersontel() {
		return InvolvePersontel;
	}
	public void setInvolvePersontel(String involvePersontel) {
		InvolvePersontel = involvePersontel;
	}
	public String getInvolveAddr() {
		return InvolveAddr;
	}
	public void setInvolveAddr(String involveAddr) {
		InvolveAddr = involveAddr;
	}
	public String getServiceReason() {
		return ServiceReason;
	}
	public void setServiceReason(String serviceReason) {
		ServiceReason = serviceReason;
	}
	public String getServiceNote() {
		return ServiceNote;
	}
	public void setServiceNote(String serviceNote) {
		ServiceNote = serviceNote;
	}
	public String getServiceSDatetime() {
		return ServiceSDatetime;
	}
	public void setServiceSDatetime(String serviceSDatetime) {
		ServiceSDatetime = serviceSDatetime;
	}
	public String getServiceEDatetime() {
		return ServiceEDatetime;
	}
	public void setServiceEDatetime(String serviceEDatetime) {
		ServiceEDatetime = serviceEDatetime;
	}
	public String getServiceFee() {
		return ServiceFee;
	}
	public void setServiceFee(String serviceFee) {
		ServiceFee = serviceFee;
	}
	/**
	 * ServiceMoney is a primitive double, so before setServiceMoney runs it reads 0.0, not null,
	 * and an unset amount cannot be told apart from a zero one. ServiceFee, the text beside it,
	 * stays null instead.
	 */
	public double getServiceMoney() {
		return ServiceMoney;
	}
	public void setServiceMoney(double serviceMoney) {
		ServiceMoney = serviceMoney;
	}
	public String getServiceCompele() {
		return ServiceCompele;
	}
	public void setServiceCompele(String serviceCompele) {
		ServiceCompele = serviceCompele;
	}
	/**
	 * The four ratings (Servicetaidu, Servicezhiliang, Servicexiangying and ServiceResult) are
	 * strings with no range check, so a score of "12" or "abc" is stored as readily as "5".
	 */
	public String getServicetaidu() {
		return Servicetaidu;
	}
	public void setServicetaidu(String servicetaidu) {
		Servicetaidu = servicetaidu;
	}
	public String getServicezhiliang() {
		return Servicezhiliang;
	}
	public void setServicezhiliang(String servicezhiliang) {
		Servicezhiliang = servicezhiliang;
	}
	public String getServicexiangying() {
		return Servicexiangying;
	}
	public void setServicexiangying(String servicexiangying) {
		Servicexiangying = servicexiangying;
	}
	public String getServiceResult() {
		return ServiceResult;
	}
	public void setServiceResult(String serviceResult) {
		ServiceResult = serviceResult;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	/**
	 * The auditor and the operator each have a code and a name set through separate setters, so a
	 * name is never looked up from its code or checked against it.
	 */
	public String getAuditPersonCode() {
		return AuditPersonCode;
	}
	public void setAuditPersonCode(String auditPersonCode) {
		AuditPersonCode = auditPersonCode;
	}
	public String getAuditPersonName() {
		return AuditPersonName;
	}
	public void setAuditPersonName(String auditPersonName) {
		AuditPersonName = auditPersonName;
	}
	public String getOpCode() {
		return OpCode;
	}
	public void setOpCode(String opCode) {
		OpCode = opCode;
	}
	public String getOpName() {
		return OpName;
	}
	public void setOpName(String opName) {
		OpName = opName;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
}
