/*
 * Wraps several operations of one SOAP web service. Each public method packs its arguments into a
 * pair of arrays, one of element names and one of values, and passes them to doWebService.
 * doWebService sends the call and returns the first property of the reply as text. The endpoint is
 * fixed when the instance is built, so every call from one instance goes to the same host. Calls
 * block until the transport returns or fails. Any failure during sending or parsing comes back as
 * an empty string, so callers cannot tell an empty answer from a failed call.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_offline {
	/**
	 * Serves as the namespace of the request element and also, with the operation name appended,
	 * as the SOAPAction. Editing it changes both.
	 */
	private String NAMESPACE="http://ynd.cfsSmart.org/";
	private String URL;
	public service_offline(String url){
	 	// The argument is placed between the http scheme and a fixed service path. It should
	 	// therefore carry only a host and an optional port, with no scheme and no slashes at
	 	// either end.
	 	URL="http://"+url+"/interface/cfsSmart.asmx";
	}
	//获取完整房屋签到记录（分页）
	public String getList_D_SignRecordsNew(String userAccount,String userPwd,String betime,String endtime,String signMode,String curPage,String pageSize){
		String sr_methodName = "getList_D_SignRecordsNew";
		// Names and values are matched by index, so both arrays must keep the same order. The
		// strings in this array are the element names the service actually receives.
		String[] param_name = {"userAccount","userPwd","betime","endtime","signMode","curPage","pageSize"};
		String[] param_value = { userAccount,userPwd,betime,endtime,signMode,curPage,pageSize};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//获取单位签到记录（分页）
	public String getDay_D_SignRecords(String userAccount,String userPwd,String betime,String signMode,String curPage,String pageSize,String clickName){
		String sr_methodName = "getDay_D_SignRecords";
		String[] param_name = {"userAccount","userPwd","betime","signMode","curPage","pageSize","clickName"};
		String[] param_value = { userAccount,userPwd,betime,signMode,curPage,pageSize,clickName};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//获取完整房屋签到记录（分页）
	public String getDay_D_SignRecordsNew(String userAccount,String userPwd,String betime,String signMode,String curPage,String pageSize,String clickAccount){
		String sr_methodName = "getDay_D_SignRecordsNew";
		String[] param_name = {"userAccount","userPwd","betime","signMode","curPage","pageSize","clickAccount"};
		String[] param_value = { userAccount,userPwd,betime,signMode,curPage,pageSize,clickAccount};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//点击展开记录（分页）
	public String getList_D_SignRecords(String userAccount,String userPwd,String betime,String endtime,String signMode,String curPage,String pageSize,String clickAccount){
		String sr_methodName = "getList_D_SignRecords";
		String[] param_name = {"userAccount","userPwd","betime","endtime","signMode","curPage","pageSize","clickAccount"};
		String[] param_value = { userAccount,userPwd,betime,endtime,signMode,curPage,pageSize,clickAccount};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//获取已点评各项数据；
	public String getjudgeViewData(String userAccount,String userPwd,String SignAccount,String listCode,String isJudge){
		String sr_methodName = "getjudgeViewData";
		// The Java argument SignAccount goes out under the element name signAccount, because only
		// the string in param_name reaches the service.
		String[] param_name = {"userAccount","userPwd","signAccount","listCode","isJudge"};
		String[] param_value = { userAccount,userPwd,SignAccount,listCode,isJudge};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//保存点评各项数据
	public String commitJudgeData(String userAccount,String userPwd,String SignAccount,String Signtime,String ListCode,String ServicePoint,String SatisfiedPoint,String JudgeContent,String SignMode){
		String sr_methodName = "commitJudgeData";
		String[] param_name = {"userAccount","userPwd","signAccount","signtime","listCode","servicePoint","satisfiedPoint","judgeContent","signMode"};
		// The nine values line up one-to-one with the nine names above. Moving one entry shifts
		// every later value onto the wrong element, and no error is raised.
		String[] param_value = { userAccount,userPwd,SignAccount,Signtime,ListCode,ServicePoint,SatisfiedPoint,JudgeContent,SignMode};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//设备列表
	public String getList_ControllerEquip(String userAccount,String userPwd,String UserID,String curPage,String pageSize){
		String sr_methodName = "getList_ControllerEquip";
		String[] param_name = {"userAccount","userPwd","UserID","curPage","pageSize"};
		String[] param_value = { userAccount,userPwd,UserID,curPage,pageSize};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//联网监测
	public String getList_ControllerPolling(String userAccount,String userPwd,String UserID,String monitorID,String ChannelID,String ProID,String on_off,String CategoryID,String istype){
		String sr_methodName = "getList_ControllerPolling";
		String[] param_name = {"userAccount","userPwd","UserID","monitorID","ChannelID","ProID","on_off","CategoryID","istype"};
		String[] param_value = { userAccount,userPwd,UserID,monitorID,ChannelID,ProID,on_off,CategoryID,istype};
		return doWebService(sr_methodName,param_name,param_value);
	}
	//消防设备巡检记录
	public String getControllerRecord(String userAccount,String userPwd,String curPage,String pageSize){
		String sr_methodName = "getControllerRecord";
		// Uses the same name/value pairing as the other wrappers, only with differently named
		// local arrays.
		String arrParams[] = { "userAccount", "userPwd","curPage","pageSize"};
		String arrObjects[] = { userAccount, userPwd,curPage,pageSize};
		return doWebService(sr_methodName,arrParams,arrObjects);
	}
	
	/**
	 * Builds a request element named after the operation, fills it from the paired arrays, sends
	 * it over SOAP 1.1 and returns the text of the first reply property. The loop and the envelope
	 * setup sit outside the try. If param_name is shorter than param_value, the
	 * ArrayIndexOutOfBoundsException reaches the caller instead of becoming an empty string. Extra
	 * names beyond the last value are ignored.
	 */
	public String doWebService(String sr_methodName,String[] param_name,String[] param_value){
		SoapObject request = new SoapObject(NAMESPACE, sr_methodName); 
		//添加请求参数
		for (int i = 0; i < param_value.length; i++) {
			request.addProperty(param_name[i], param_value[i]);
		}
		//发送请求
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		// Both this assignment and setOutputSoapObject put the same request object into the
		// outgoing body. The dotNet flag switches ksoap2 to its .NET-style serialization of that
		// body.
		envelope.bodyOut = request;      //设置请求参数
		envelope.dotNet=true;//.net开发的引用
		envelope.setOutputSoapObject(request);		
		//设置连接超时
		final  AndroidHttpTransport httpTransportSE = new AndroidHttpTransport(URL, 30000);
		httpTransportSE.debug=true;
	    try { 
	    	// Uses the namespace followed directly by the operation name as the SOAPAction, and
	    	// ksoap2 parses the reply into envelope.bodyIn.
	    	httpTransportSE.call(NAMESPACE+sr_methodName, envelope); 
			// The cast assumes the reply body is a SoapObject. Any other body, or a null one,
			// throws, and the final catch turns that into an empty string. A reply with no
			// properties fails at getProperty(0) in the same way.
			SoapObject object = (SoapObject) envelope.bodyIn;
			return object.getProperty(0).toString();//目前过程只返回一个值，故此处getProperty(0);
       	} catch (SoapFault sf) {
           	// Every catch prints the stack trace and returns an empty string. The specific catches
           	// therefore behave exactly like the general one below them.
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
