package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/********************************
 * WebService接口调用类
 * 包含与webservice通信的主要方法
 ***********************************/
public class service_cfs_zhaotong {
	private String NAMESPACE = "http://ns-city.example/";
	private String URL;

	public service_cfs_zhaotong () {
		String ip = Cfs119Class.getInstance().getComm_ip();
		if(ip==null)ip=ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.10:10001");//中心接口
		URL = "http://" + ip + "/Interface/cfszhaotong.asmx";
	}

	/**
	 * 应用在线统计
	 * @param username
	 * @param password
	 * @return
	 */
	public String getAppOnlineStatistics(String username,String password){
		return doWebService("getAppOnlineStatistics", new String[] { "userAccount","userPwd" }, new String[] { username,password});
	}
	
	/**
	 * PDA图片音频上传
	 */
	public String UploadImageandAmr(String username,String password,String code,String filename,String filedata){
		return doWebService("UploadImageandAmr", new String[] { "username","password","code","filename","filedata" }, new String[] { username,password,code,filename,filedata});
	}

	/**
	 * 预期事故统计
	 * @param companySName
	 * @param type
	 * @return
	 */
	public String statisticsAlarm(String companySName,String type,String userAccount,String userPwd) {
		return doWebService("statisticsAlarm", new String[] { "companySName" ,"type","userAccount","userPwd"}, new String[] {companySName ,type,userAccount,userPwd});
	}
	
	/**
	 * 执勤签到、签退接口
	 * @param userAccount 登录账户
	 * @param param G_TASK参数
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @return
	 */
	public String getG_TASK_RECORD(String userAccount,String userPwd,String param,String startDate,String endDate){
		return doWebService("getG_TASK_RECORD",new String[] { "userAccount" ,"userPwd","param","startDate","endDate"}, new String[] {userAccount,userPwd,param,startDate,endDate});
	}
	
	/**
	 * 修改人员信息
	 * @param user_id 用户id
	 * @param sign_url 图片地址
	 * @return
	 */
	public String updateUserSign(String user_id,String sign_url){
		return doWebService("updateUserSign",new String[] {"user_id","sign_url"}, new String []{user_id,sign_url});
	}

	/**
	 * 给单位发送通知信息
	 * @param json
	 * @return
	 */
	public String sendNoticationToUnit(String json){
		return doWebService("sendNoticationToUnit",new String[] {"json"},new String[]{json});
	}
	
	
	/**
	 * 获取防火信息列表
	 * @param userAccount
	 * @param userPwd
	 * @param state 隐患状态  待改：1  已改 ：3
	 * @param notification
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public String getFireDanger(String userAccount,String userPwd,String state,String notification,int curPage,int pageSize){
		return doWebService("getFireDanger", 
				new String[] {"userAccount","userPwd","state","notification","curPage","pageSize"}, 
				new String[]{userAccount,userPwd,state,notification,curPage+"",pageSize+""});
	}
	
	
	/**
	 * 防控主表操作：添加，编辑，删除
	 * @param operate
	 * @param json
	 * @return
	 */
	public String operateCFS_F_ZG(String operate,String json){
		return doWebService("operateCFS_F_ZG", 
				new String[]{"operate","json"}, 
				new String[]{operate,json});
	}
	
	/**
	 * 查找隐患后 推送给维保队更改状态为已推送
	 * @param userAccount
	 * @param fd_uid 
	 * @return
	 */
	public String pushTask(String userAccount,String userPwd,String fd_uid,String json){
		return doWebService("pushTask", new String[] { "userAccount" ,"userPwd","fd_uid","json"}, new String[] {userAccount,userPwd,fd_uid,json});
	}
	
	/** 获取签到的数量
	 * @param userAccount
	 * @param userPwd
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public String getSignRecordCount(String userAccount,String userPwd,String startDate,String endDate){
		return doWebService("getSignRecordCount", new String[] { "userAccount" ,"userPwd","startDate","endDate"}, new String[] {userAccount,userPwd,startDate,endDate});
	}
	
	
	/** 获取签到记录
	 * @param userAccount 
	 * @param signMode 签到模式
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public String getSignRecord(String userAccount,String signMode,String startDate,String endDate){
		return doWebService("getSignRecord", new String[] { "userAccount" ,"signMode","startDate","endDate"}, new String[] {userAccount,signMode,startDate,endDate});
	}
	
	
	/** Android异常记录
	 * @param userAccount
	 * @param userPwd
	 * @param exception
	 * @param version
	 * @return
	 */
	public String insertException(String userAccount,String userPwd,String exception,String version) {
		return doWebService("insertException", new String[] { "userAccount","userPwd","exception","version"  }, new String[] { userAccount,userPwd,exception,version});
	}


	/** 场所合格率
	 * @param userAccount
	 * @param userPwd
	 * @param companyCode
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public String alarmStatistics(String userAccount,String userPwd,String companyCode,String startDate,String endDate) {
		return doWebService("alarmStatistics", new String[] { "userAccount","userPwd","companyCode","startDate","endDate"  }, new String[] { userAccount,userPwd,companyCode,startDate,endDate});
	}

	
	/** 警员分级
	 * @param type
	 * @return
	 */
	public String getZY_DESC(String type) {
		return doWebService("getZY_DESC", new String[] {  "type" }, new String[] {type });
	}
	
	 /** 扫描查询：
	 * @param type
	 * @param code
	 * @return
	 */
	public String getScanData(String type,String code) {
		return doWebService("getScanData", new String[] {  "type" ,"code"}, new String[] {type,code });
	}
	
	/** 火宝相关
	 * @param userName
	 * @return
	 */
	public String getFire_Device(String userAccount,String userPwd,String userName,String office_id,String keyword,String use_state,String is_check,String is_daoqi ,int curPage,int pageSize) {
		return doWebService("getFire_Device", new String[] { "userAccount","userPwd", "userName" ,"office_id","keyword","use_state","is_check","is_daoqi","curPage","pageSize"},
				new String[] { userAccount,userPwd,userName ,office_id,keyword,use_state,is_check,is_daoqi,curPage+"",pageSize+""});
	}
	
	/** 获取火宝数量
	 * @param userName
	 * @return
	 */
	public String getFireDeviceCount(String userAccount,String userPwd,String userName,String office_id) {
		return doWebService("getFireDeviceCount", new String[] { "userAccount","userPwd", "userName" ,"office_id"}, new String[] { userAccount,userPwd,userName,office_id });
	}
	
	
	/** 登录
	 * @param userAccount
	 *            用户帐号
	 * @param userPwd
	 *            密码
	 * @return
	 */
	public String login(String userAccount, String userPwd) {
		return doWebService("login", new String[] { "userAccount", "userPwd" }, new String[] { userAccount, userPwd });

	}
	
	/** 根据市区县
	 * @return
	 */
	public String getSys_Office() {
		return doWebService("getSys_Office", new String[] {}, new String[] {});
	}
	
	
	/** 执勤签到
	 * @param userAccount 用户
	 * @return
	 */
	public String getG_TASK(String userAccount) {
		return doWebService("getG_TASK", new String[] { "userAccount" }, new String[] { userAccount });
	}
	
	
	/** 执勤签到操作
	 * @param json
	 * @return
	 */
	public String operateG_TASK(String json) {
		return doWebService("operateG_TASK", new String[] {  "json" }, new String[] { json });
	}
	
	/** 获取维修任务列表
	 * @param zy_id 
	 * 
	 * @return
	 */
	public String getCFS_F_WXZY(String userAccount,String userPwd,String zy_id,String all ,int curPage) {
		return doWebService("getCFS_F_WXZY", new String[] {  "userAccount","userPwd","zy_id" ,"all","curPage"},
				new String[] { userAccount,userPwd,zy_id,all,curPage+"" });
	}
	
	/** 获取维修安全条件
	 * @param type
	 * @return
	 */
	public String getCFS_F_WXSAFETY(String type) {
		return doWebService("getCFS_F_WXSAFETY", new String[] {  "type" }, new String[] { type });
	}
	
	/** 维保操作
	 * @param operate
	 * @param json
	 * @return
	 */
	public String operateCFS_F_WXZY(String operate,String json) {
		return doWebService("operateCFS_F_WXZY", new String[] {  "operate","json" }, new String[] { operate,json });
	}
	
	/** 获取摄像机列表
	 * @param keyword
	 * @return
	 */
	public String getER_CAMERA(String userAccount,String userPwd,String keyword) {
		return doWebService("getER_CAMERA", new String[] { "userAccount","userPwd" ,"keyword"}, new String[] { userAccount,userPwd,keyword });
	}
	
	/** 获取全网格
	 * @param type
	 * @return
	 */
	public String getGridInfo(String type,int curPage,int pageSize) {
		return doWebService("getGridInfo", new String[] { "type", "curPage" ,"pageSize"}, new String[] { type,curPage+"",pageSize+"" });
	}


	/** 获取消防记录
	 * @param companyCode
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getCFS_XF_JL(String companyCode,String userAccount,String userPwd) {
		return doWebService("getCFS_XF_JL", new String[] { "companyCode", "userAccount", "userPwd"  }, new String[] { companyCode, userAccount, userPwd });
	}

	/** 消防操作
	 * @param json
	 * @return
	 */
	public String operateCFS_XF_JL(String json) {
		return doWebService("operateCFS_XF_JL", new String[] {  "json"}, new String[] {  json });
	}


	/** 获取防火巡查的模板信息
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getck_mode(String userAccount,String userPwd) {
		return doWebService("getck_mode", new String[] {"userAccount", "userPwd"  }, new String[] {  userAccount, userPwd });
	}

	
	/** 获取隐患方案
	 * @param event_id
	 * @return
	 */
	public String getCP_MAIN(String event_id) {
		return doWebService("getCP_MAIN", new String[] {"event_id"}, new String[] {event_id });
	}
	
	
	/** 系统状态 
	 * @param alarm_sn
	 * @return
	 */
	public String getPushAlarm(String alarm_sn) {
		return doWebService("getPushAlarm", new String[] {"alarm_sn" }, new String[] { alarm_sn });

	}
	
	/** 实时警情统计
	 * @param queryType
	 * @param alarmType 警情类型 1:实际警情 2:预期火点
	 * @param name
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public String statistics(String queryType,String alarmType,String name,String startDate,String endDate ){
		return doWebService("statistics", new String[] { "queryType","alarmType","name","startDate","endDate"}, new String[] {queryType,alarmType,name,startDate,endDate });
	}
	
	/** 每截警情
	 * @param alarmType 警情类型 1:实际警情 2:预期火点
	 * @param state,	//未派:N 已派: N
	 * @param startDate,	//时间区间
	 * @param endDate,		
	 * @param name,		//单位 no
	 * @param code,		//用户 no
	 * @param curPage,	//当前页
	 * @param pageSize	//每页条数
	 * @return
	 */
	public String getAlarm(String queryType,String alarmType,String state,String startDate,String endDate,String name,String code,int curPage ,int pageSize){
		return doWebService("getAlarm", new String[] { "queryType","alarmType","state","startDate","endDate","name","code" ,"curPage", "pageSize" }, 
				new String[] {queryType,alarmType ,state,startDate,endDate,name,code ,curPage+"", pageSize+""});
	}

	/** 获取事故数据
	 * @param event_id
	 * @return
	 */
	public String getBI_EVENT(String userAccount,String userPwd,String event_id ,int curPage,int pageSize) {
		return doWebService("getBI_EVENT", new String[] { "userAccount" ,"userPwd", "event_id" ,"curPage","pageSize"}, new String[] { userAccount, userPwd, event_id ,(curPage+""),(pageSize+"")});
	}
	
	/** 获取任务数据
	 * @param task_id
	 * @return
	 */
	public String getdm_task_list(String userAccount,String userPwd,String task_id,String taskType,String is_his,String startDate,String endDate ,int curPage,int pageSize) {
		return doWebService("getdm_task_list", new String[] { "userAccount" ,"userPwd", "task_id", "taskType" ,"is_his","startDate","endDate","curPage","pageSize"}, new String[] { userAccount, userPwd, task_id, taskType,is_his,startDate,endDate,curPage+"",pageSize+"" });
	}
	
	/** 操作dm_task_list表
	 * @param operate
	 * @return
	 */
	public String operatedm_task_list(String operate ,String taskJson,String progressJson,String transferJson,String carJson) {
		return doWebService("operatedm_task_list", new String[] { "operate", "taskJson", "progressJson","transferJson","carJson" }, new String[] { operate ,taskJson, progressJson,transferJson,carJson});
	}
	
	/** 任务统计
	 * @param userAccount
	 * @return
	 */
	public String task_statistics(String userAccount,String userPwd ,String startDate,String endDate) {
		return doWebService("taskStatistics", new String[] { "userAccount", "userPwd","startDate","endDate" }, new String[] { userAccount, userPwd, startDate,endDate });
	}
	
	/** 操作巡检轨迹
	 * @param operate
	 * @param json
	 * @return
	 */
	public String operateCFS_F_Orbit(String operate,String json) {
		return doWebService("operateCFS_F_Orbit", new String[] { "operate","json", }, new String[] { operate,json });
	}
	
	/** 获取网格
	 * @return
	 */
	public String getG_Grid() {
		return doWebService("getG_Grid", new String[] { }, new String[] { });
	}
	
	/** 数据处理	
	 * @param operate
	 * @param json
	 * @return
	 */
	public String operateBI_EVENT_PROCESSRECORD(String operate,String json) {
		return doWebService("operateBI_EVENT_PROCESSRECORD", new String[] { "operate","json", }, new String[] { operate,json });
	}

	// 传递WebService方法名字，参数名 参数值， 返回json
	public String doWebService(String strService, String[] paraName, String[] paraValue) {
		String result = "";
		SoapObject SoapFunc = new SoapObject(NAMESPACE, strService);
		for (int i = 0; i < paraValue.length; i++) {
			SoapFunc.addProperty(paraName[i], paraValue[i]);
		}
		SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		sse.bodyOut = SoapFunc;
		sse.dotNet = true;
		sse.setOutputSoapObject(SoapFunc);
		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(URL, 30000);// android http 传输实例
		androidHttpTransport.debug = true;
		try {
			androidHttpTransport.call(NAMESPACE + strService, sse);// 调用webservice
			SoapObject object = (SoapObject) sse.bodyIn;
			result = object.getProperty(0).toString();
		} catch (SoapFault e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return result;
		}catch (Exception e) {
			e.printStackTrace();
			return result;
		}
		return result;
	}
}
