/*
 * Wraps further operations of the same SOAP service as thin methods that build parallel name and
 * value arrays for doWebService. doWebService creates a SOAP 1.1 request, sends it through a fresh
 * AndroidHttpTransport and returns the first reply property as text. Any error during the call
 * gives an empty string. The element names are fixed strings in each wrapper and often differ from
 * the Java parameter names. The arrays, not the method signatures, therefore decide what the
 * server receives. Each wrapper is independent, and no call order is required beyond constructing
 * the instance with a host.
 */
package com.torvato.datahandling.request.method;

import android.util.Log;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_sbxj {
	/**
	 * Used both as the request element's namespace and as the prefix of the SOAPAction.
	 */
	private String NAMESPACE="http://ynd.cfsSmart.org/";
	private String URL;
	public service_sbxj(String url){
		// Only the host and optional port come from the caller. The scheme and service path are
		// fixed, so the argument must not include them.
		URL="http://"+url+"/interface/cfsSmart.asmx";
	}
	//备用签到
	public String saveSignIn(String userAccount,String userName,String signModu){
		String sr_methodName = "saveSignIn";
		String arrParams[] = { "userAccount", "userName", "signModu"};
		String arrObjects[] = { userAccount, userName, signModu};
		// Three values pair with three names by position.
		return doWebService(sr_methodName, arrParams, arrObjects);
	}
	//更新设备信息
	public String updateInspectNFC(String sbname, String sbtype,
			String sbcode, String sbaddr, String sbunitname,
			String sbunitcode, String sbstatus, String sbbydate,
			String sbbyname, String sbbycode, String sbbytype, String sblc,
			String sblx, String sbms, String jlriqi, String photo,
			String sbnum, String sbcj, String sbpinpai, String sbccdate,
			String sbbfdate, String sblxr, String sblxdh) {
		String methodName = "updateInspectNFC";
		// The 23 names and 23 values must stay in the same order. A slip would silently shift
		// every later value onto the wrong element.
		String arrParams[] = { "sbname","sbtype","sbcode","sbaddr","sbunitname","sbunitcode","sbstatus","sbbydate","sbbyname","sbbycode","sbbytype","sblc","sblx","sbms","jlriqi","photo","sbnum","sbcj","sbpinpai","sbccdate","sbbfdate","sblxr","sblxdh"};
		String arrObjects[] = { sbname,sbtype,sbcode,sbaddr,sbunitname,sbunitcode,sbstatus,sbbydate,sbbyname,sbbycode,sbbytype,sblc,sblx,sbms,jlriqi,photo,sbnum,sbcj,sbpinpai,sbccdate,sbbfdate,sblxr,sblxdh};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//获取设备信息（分页）
	public String getInspectNFC(String sbbycode,String sbunitcode,
			int curPage, int pageSize){
		String methodName = "getInspectNFC";
		String arrParams[] = { "sbbycode","sbunitcode","curPage","pageSize"};
		// The int page arguments are turned into strings by concatenation, because doWebService
		// takes only string values. For example, curPage 2 and pageSize 20 are sent as "2" and
		// "20".
		String arrObjects[] = {sbbycode,sbunitcode,curPage+"",pageSize+""};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//保存EI记录
	public String saveEIRecords(String userID,String userName,String MonitorID,String param,String resultStr,String userAccount,String userPwd){
		String methodName = "saveEIRecords";
		String arrParams[] = { "userID","userName","MonitorID","param","resultStr","userAccount","userPwd"};
		String arrObjects[] = {userID,userName,MonitorID,param,resultStr,userAccount,userPwd};
		return doWebService(methodName, arrParams, arrObjects);
	}
	/******************************************************************************************************/
	//断网用户
	public String getBreakNetUserNew(String UserAccount,String UserPwd,String areaName,String curPage,String pageSize){
		String methodName = "getBreakNetUserNew";
		String arrParams[] = { "userAccount","userPwd","areaName","curPage","pageSize"};
		String arrObjects[] = {UserAccount,UserPwd,areaName,curPage,pageSize};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//无消息单位
	public String getNoMessageUnit(String UserAccount,String UserPwd,String strKey,String timeString,String curPage,String pageSize){
		String methodName = "getNoMessageUnit";
		String arrParams[] = { "userAccount","userPwd","areaName","timeString","curPage","pageSize"};
		// The value in strKey is sent under the element name areaName, the third name in the list
		// above.
		String arrObjects[] = {UserAccount,UserPwd,strKey,timeString,curPage,pageSize};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//系统总览 获取分局列表
	public String getUserDistrict(String UserAccount,String UserPwd){
		String methodName = "getUserDistrict";
		String arrParams[] = { "userAccount","userPwd"};
		String arrObjects[] = {UserAccount,UserPwd};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//系统总览 获取部门列表
	public String getUserUnitName(String UserAccount,String UserPwd){
		String methodName = "getUserUnitName";
		String arrParams[] = { "userAccount","userPwd"};
		String arrObjects[] = {UserAccount,UserPwd};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//系统总览
	public String getAlarm_ZongHe_Info(String UserAccount,String UserPwd,String unitName,String alarm_sort,String timeString,String curPage,String pageSize){
		// Logs the three filter values joined by a vertical bar at info level before the call. For
		// example, unitName A, alarm_sort 1 and timeString t are logged as A|1|t.
		Log.i("\u7b85\u5b50", unitName + "|" + alarm_sort + "|" + timeString);
		String methodName = "getAlarm_ZongHe_Info";
		String arrParams[] = { "userAccount","userPwd","unitName","alarm_sort","timeString","curPage","Pagesize"};
		String arrObjects[] = {UserAccount,UserPwd,unitName,alarm_sort,timeString,curPage,pageSize};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//巡检
	public String getD_PatrolSign(String UserAccount,String UserPwd,String Username,String Areaname,String tgdw,String bfcb,String is_xc,String SignModul,String jd,String wd,String Photo,String Adress,String gl_name,String gl_userAccount,String gl_computerCode,String istx,String gl_usernam){
		String methodName = "getD_PatrolSign";
		// The values are mapped by position onto element names that differ from the Java
		// parameters. For example, tgdw is sent as wxReason, Photo as picname and istx as
		// companyCode.
		String arrParams[] = { "userAccount","userPwd","userName","unitName","wxReason","sloveMethod","isSlove","SignModu","jd","wd","picname","Adress","gl_name","gl_userAccount","gl_computerCode","companyCode","gl_usernam"};
		String arrObjects[] = {UserAccount,UserPwd,Username,Areaname,tgdw,bfcb,is_xc,SignModul,jd,wd,Photo,Adress,gl_name,gl_userAccount,gl_computerCode,istx,gl_usernam};
		return doWebService(methodName, arrParams, arrObjects);
	}
	//断网单位，設施损坏单位，主机故障单位
	public String getMonitorBreakNum_District(String userAccount,String userPwd,String areaName,String monType,String type,String curPage,String pageSolve){
		String methodName = "getMonitorBreakNum_District";
		// The Java arguments monType, type and pageSolve go out as unitName, timeString and
		// Pagesize, because pairing is purely by index.
		String arrParams[] = { "userAccount","userPwd","areaName","unitName","timeString","curPage","Pagesize"};
		String arrObjects[] = {userAccount,userPwd,areaName,monType,type,curPage,pageSolve};
		return doWebService(methodName, arrParams, arrObjects);
	}

	/******************************************************************************************************/
	//底层访问服务器
	public String doWebService(String sr_methodName,String[] param_name,String[] param_value){
		SoapObject request = new SoapObject(NAMESPACE, sr_methodName); 
		//添加请求参数
		for (int i = 0; i < param_value.length; i++) {
			request.addProperty(param_name[i], param_value[i]);
		}
		//发送请求
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		// The request is assigned as the outgoing body twice, once directly and once through
		// setOutputSoapObject. The dotNet flag selects ksoap2's .NET-style body encoding.
		envelope.bodyOut = request;      //设置请求参数
		envelope.dotNet=true;//.net开发的引用
		envelope.setOutputSoapObject(request);		
		//设置连接超时
		final  AndroidHttpTransport httpTransportSE = new AndroidHttpTransport(URL, 30000);
		httpTransportSE.debug=true;
	    try { 
	    	// The SOAPAction is the namespace joined directly to the operation name. The parsed
	    	// reply ends up in envelope.bodyIn.
	    	httpTransportSE.call(NAMESPACE+sr_methodName, envelope); 
			// A body that is not a SoapObject, a null body or one with no properties throws here.
			// The catches below turn each of those into an empty string.
			SoapObject object = (SoapObject) envelope.bodyIn;
			return object.getProperty(0).toString();//目前过程只返回一个值，故此处getProperty(0);
       	} catch (SoapFault sf) {
           	// All four handlers print the trace and return an empty string, so callers see one
           	// uniform failure value.
           	sf.printStackTrace();
           	return "";
       	} catch (IOException e) {
	    	e.printStackTrace();
	    	return "";
	    } catch (XmlPullParserException e) {
	    	e.printStackTrace();
	    	return "";
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	return "";
	    }
	}
}
