/*
 * Wraps inspection operations of the cfsSmart service, such as tasks, hazards, plans, check
 * records, checkpoints and the end-of-patrol upload, one method per operation. Each method turns
 * its arguments into positional name/value string arrays and calls doWebService. doWebService
 * sends them as a SOAP 1.1 request to the URL built in the constructor and returns the first
 * property of the reply as text, or "" on failure. The namespace and path are the same as in
 * service_common, so both classes address one endpoint.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**************************
 * WebSerevice 接口类
 *
 *************************/
public class service_checkout {
	private String NAMESPACE = "http://ns-common.example/";
	private String URL;


	public service_checkout(String ip) {
		// The caller's ip, which may include a port, is placed between the scheme and the fixed
		// cfsSmart.asmx path.
		URL = "http://" + ip + "/interface/cfsSmart.asmx";
	}

	/**
	 * 获取巡检任务
	 * @param userAccount 手机账号
	 * @param userPwd 密码
	 * @param p_uid 警情uid
	 * @return
	 */
	public String getCFS_F_task(String userAccount, String userPwd,String p_uid,String dtime ,String endtime,int curPage,int pageSize) {
		// The date arguments are sent as given, without parsing; the page numbers become decimal
		// strings, so curPage 1 and pageSize 10 go out as "1" and "10".
		return doWebService("getCFS_F_task", new String[] { "userAccount", "userPwd","p_uid","dtime","endtime","curPage","pageSize" },new String[] { userAccount, userPwd,p_uid,dtime,endtime,curPage+"",pageSize+""});
	}

	/**获取隐患
	 * @param ck_uid
	 * @param t_uid
	 * @param fd_content
	 * @return
	 */
	public String getCFS_F_fd(String ck_uid, String t_uid,String fd_content ,int curPage,int pageSize,String userid,String status) {
		// The wire order follows the method's own argument order, with the two page ints converted
		// to strings in the middle.
		return doWebService("getCFS_F_fd", new String[] { "ck_uid","t_uid","fd_content", "curPage", "pageSize" ,"userid","status" },
				new String[] { ck_uid, t_uid,fd_content, curPage+"", pageSize+"" ,userid,status});

	}
	
	/**获取巡检计划
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getCFS_F_plan(String userAccount, String userPwd) {
		return doWebService("getCFS_F_plan", new String[] { "userAccount","userPwd" },
				new String[] { userAccount, userPwd });
	}
	
	
	/**获取巡检记录
	 * @param p_ck_uid
	 * @param dtime
	 * @param endtime
	 * @param content
	 * @return
	 */
	public String getCheckMark(String p_ck_uid, String dtime,String endtime,String content) {
		return doWebService("getCheckMark", new String[] { "p_ck_uid","dtime","endtime", "content" },
				new String[] { p_ck_uid, dtime,endtime, content });
	}

	//获取任务及人员信息
	public String getCFS_F_taskinfo(String t_uid, String tf_ck_uid,String tf_ck_person) {
		// The argument tf_ck_uid is sent under the parameter name "ck_uid"; pairing is purely
		// positional.
		return doWebService("getCFS_F_taskinfo", new String[] { "t_uid","ck_uid","tf_ck_person" },
				new String[] { t_uid, tf_ck_uid,tf_ck_person });
	}
	
	/**获取巡检隐患模板
	 * @param ck_userid
	 * @return
	 */
	public String getCFS_F_fdmode(String ck_userid) {
			return doWebService("getCFS_F_fdmode", new String[] { "ck_userid" },
					new String[] { ck_userid });
	}
	
	/**获取巡检点位
	 * @param ck_userid
	 * @return
	 */
	public String getCFS_F_checkpoint(String ck_userid) {
			return doWebService("getCFS_F_checkpoint", new String[] { "ck_userid" },
					new String[] { ck_userid });
	}

	/**巡检结束提交
	 * @param userAccount
	 * @param userPwd
	 * @param patrolJson
	 * @param taskinfoJson
	 * @return
	 */
	public String uploadInspectTask(String userAccount, String userPwd,String patrolJson,String taskinfoJson,String fdjson) {
		// Sends the patrol data, task info and hazard JSON together in one request, so the server
		// receives all three in a single call.
		return doWebService("uploadInspectTask",
				new String[] { "userAccount","userPwd","patrolJson","taskinfoJson","fdjson" },
				new String[] { userAccount, userPwd,patrolJson,taskinfoJson,fdjson});
	}
	
	/**更新隐患
	 * @param dangerJson
	 * @return
	 */
	public String updateFireDanger(String dangerJson) {
		return doWebService("updateFireDanger",
				new String[] { "dangerJson"},
				new String[] { dangerJson});
	}
	
	public String getCFS_F_cktype() {
	    // With an empty value array the loop adds nothing, so the lone empty name is never sent.
	    return doWebService("getCFS_F_cktype", new String[] { "" },
	        new String[] {});
	}

	/**
	 * Pairs names with values by index up to paraValue.length. This happens before the try, so a
	 * shorter name array throws to the caller; every failure inside the try returns "".
	 */
	public String doWebService(String strService, String[] paraName,
                               String[] paraValue) {
		String result = "";
		SoapObject SoapFunc = new SoapObject(NAMESPACE, strService);
		for (int i = 0; i < paraValue.length; i++) {
			SoapFunc.addProperty(paraName[i], paraValue[i]);
		}
		SoapSerializationEnvelope sse = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		sse.bodyOut = SoapFunc;
		sse.dotNet = true;
		sse.setOutputSoapObject(SoapFunc);
		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(
				URL, 30000);// android http 传输实例
		androidHttpTransport.debug = true;
		try {
			// The SOAPAction is the namespace with the operation name appended.
			androidHttpTransport.call(NAMESPACE + strService, sse);// 调用webservice
			SoapObject object = (SoapObject) sse.bodyIn;
			// Returns only the reply's first child as text; a missing child or a non-object body
			// ends in the catch branches and yields "".
			result = (String) object.getProperty(0).toString();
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
