/*
 * Wraps patrol-inspection web-service operations in Java methods. Each method packs its arguments
 * into two parallel string arrays, one of parameter names and one of values, and passes them with
 * the operation name to doWebService. doWebService builds a SOAP 1.1 request, posts it to the
 * endpoint fixed in the constructor, and returns the first property of the response body as a
 * string. On any failure in the call or in reading the reply it returns an empty string. An
 * instance holds only the namespace and URL, so it can be reused for any sequence of calls.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_cfs_patrol {
	/**
	 * Serves as the namespace of the request element and as the prefix of the SOAPAction sent with
	 * each call.
	 */
	private String NAMESPACE = "http://ns-patrol.example/";
	private String URL;

	public service_cfs_patrol(String ip) {
		// The ip text is inserted verbatim between the scheme and the path, so it may carry a
		// port; a null ip becomes the text "null" through string concatenation.
		URL = "http://" + ip + "/interface/cfsInspect.asmx";
	}

    public String getDeviceTypeName(String sys) {
        return doWebService("getDeviceTypeName", new String[] { "sys" }, new String[] { sys });
    }
	
    public String getDeviceSysName() {
        // The name array holds one empty entry but the value array is empty, and the pairing loop
        // is bounded by the value count, so no parameter is sent.
        return doWebService("getDeviceSysName", new String[] { "" }, new String[] {});
    }

    /**
     * 查询楼栋信息
     * @param companyCode 子报警用户代码
     * @return
     */
    public String showUnitBuildingInfo(String companyCode)
    {
        return doWebService("showUnitBuildingInfo", new String[] { "companyCode" }, new String[] { companyCode });
    }

	/**
	 * 获取任务数据
	 * @param userAccount 用户ID
	 * @param userPwd 用户密码
	 * @param curPage 当前页
	 * @param pageSize 行数
	 * @return
	 */
    public String getdm_task_list(String userAccount,String userPwd,int curPage,int pageSize){
    	// Names and values are paired by position, so both arrays must stay in the same order;
    	// curPage+"" turns an int such as 2 into "2", because every parameter goes out as a
    	// string.
    	return doWebService("getdm_task_list", new String[] { "userAccount", "userPwd","curPage", "pageSize" }, new String[] { userAccount, userPwd,curPage+"",pageSize+"" });
    }

	/**
	 * 操作dm_task_list表
	 * @param operate	操作类型
	 * @param taskJson	任务表json
	 * @param progressJson	任务进度表json
	 * @return
	 */
	public String operatedm_task_list(String operate,String taskJson,String progressJson) {
		return doWebService("operatedm_task_list", new String[] { "operate", "taskJson", "progressJson" }, new String[] { operate, taskJson, progressJson });
	}

	/**
	 * 操作巡检轨迹
	 * @param operate
	 * @param json
	 * @return
	 */
	public String operateCFS_F_Orbit(String operate,String json) {
		return doWebService("operateCFS_F_Orbit", new String[] { "operate","json", }, new String[] { operate,json });
	}

	/**
	 * 获取隐患;
	 * @param t_uid	警情任务uid
	 * @return
	 */
	public String getCFS_F_fd(String userAccount,String userPwd,String fd_level,String fd_status ,String fd_zg_erspn,String uid,String t_uid,String queryType,String startDate,String endDate ,int curPage,int pageSize) {
		// The twelve names and twelve values must line up index by index; reordering one array
		// without the other sends values under the wrong names.
		return doWebService("getCFS_F_fd", new String[] { "userAccount","userPwd","fd_level","fd_status" ,"fd_zg_erspn","uid","t_uid","queryType","startDate","endDate","curPage","pageSize"},
				new String[] { userAccount, userPwd,fd_level,fd_status ,fd_zg_erspn ,uid,t_uid ,queryType,startDate,endDate,curPage+"",pageSize+""});
	}
	
	/**
	 * 操作隐患
	 * @param fdJson 隐患json
	 * @return
	 */
	public String operateCFS_F_fd(String operateType,String fdJson,String userAccount,String userPwd) {
		return doWebService("operateCFS_F_fd", new String[] { "operateType","fdJson","userAccount" ,"userPwd"}, new String[] { operateType,fdJson,userAccount,userPwd});
	}
	
	/**
	 * 获取巡检任务
	 * @param userAccount	用户账号
	 * @param startDate 开始时间
	 * @param endDate 截至时间
	 * @param curPage 页数
	 * @param pageSize 行数
	 * @return
	 */
	public String getCFS_F_task(String userAccount,String userPwd,String userName,String companyName,String startDate,String endDate ,String result,int curPage,int pageSize) {
		return doWebService("getCFS_F_task", new String[] { "userAccount", "userPwd","userName", "companyName", "startDate", "endDate","result", "curPage", "pageSize" },new String[] { userAccount, userPwd,userName, companyName,startDate,endDate,result, curPage+"", pageSize+""});
	}
	
	/**
	 * 操作任务表;
	 * @param type
	 * @param json
	 * @return
	 */
	public String operateCFS_F_task(String type,String json) {
		// Three names are given but only two values, and the loop stops after index 1, so only
		// "type" and "json" are added to the request.
		return doWebService("operateCFS_F_task", new String[] { "type","json","pageSize" },new String[] { type,json});
	}
	
	/**
	 * 获取点位设备
	 * @param p_ck_uid 巡检点位uid
	 * @param key 操作时uid
	 * @return
	 */
	public String getCFS_F_equip(String queryType,String companyCode,String keyword,String equiptype,String p_ck_uid,String key,String value,int curPage,int pageSize) {
		return doWebService("getCFS_F_equip", new String[] { "queryType","companyCode","keyword","equiptype","p_ck_uid","key","value" ,"curPage", "pageSize" }, new String[] { queryType,companyCode,keyword,equiptype,p_ck_uid,key,value ,curPage+"", pageSize+""});
	}
	
	/**
	 * 点位设备操作(添加，编辑，删除)
	 * @param equipType
	 * @param operateType
	 * @param json
	 * @return
	 */
	public String operateCFS_F_equip(String equipType,String operateType,String json) {
		return doWebService("operateCFS_F_equip", new String[] { "equipType","operateType","json" }, new String[] { equipType,operateType,json});
	}

	/**
	 * 巡检统计;
	 * @param userAccount 用户账号
	 * @param startDate 任务开始时间
	 * @param endDate 任务结束时间
	 * @return
	 */
	public String getCFS_task_Count(String userAccount,String userPwd,String startDate,String endDate) {
		return doWebService("getCFS_task_Count", new String[] { "userAccount", "userPwd","startDate", "endDate" }, new String[] { userAccount,userPwd,startDate,endDate});
	}
	
	
	/**
	 * 设备统计
	 * @param companyCode
	 * @return
	 */
	public String getCFS_equip_Count(String companyCode) {
		return doWebService("getCFS_equip_Count", new String[] { "companyCode" }, new String[] { companyCode }); 
	}
	
	
	/**
	 * 连接警铃，蓝牙巡检隐患模板
	 * @param companyCode
	 * @return
	 */
	public String getCFS_F_fdmode(String companyCode) {
		return doWebService("getCFS_F_fdmode", new String[] { "companyCode" }, new String[] { companyCode });
	}
	
	/**
	 * 设备类型信息
	 * @return
	 */
	public String getCFS_F_cktype() {
		// Empty arrays produce a request element with no parameters.
		return doWebService("getCFS_F_cktype", new String[] {}, new String[] { });
	}
	
	/**
	 * 获取巡检点位（标准）
	 * @param companyCode
	 * @return
	 */
	public String getCFS_F_ckmode(String companyCode) {
		return doWebService("getCFS_F_ckmode", new String[] { "companyCode" }, new String[] { companyCode });
	}
	
	
	/**
	 * Pairs paraName[i] with paraValue[i] for each value index. The pairing loop runs before the
	 * try, so a null value array, or a name array shorter than the value array, throws to the
	 * caller instead of returning "".
	 */
	public String doWebService(String strService, String[] paraName,
			String[] paraValue) {
		// result is assigned only by the last statement of the try, so every catch branch returns
		// this empty string.
		String result = "";
		SoapObject SoapFunc = new SoapObject(NAMESPACE, strService);
		for (int i = 0; i < paraValue.length; i++) {
			SoapFunc.addProperty(paraName[i], paraValue[i]);
		}
		SoapSerializationEnvelope sse = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		sse.bodyOut = SoapFunc;
		// Switches ksoap2 to its .NET-compatible encoding, matching the .asmx endpoint.
		sse.dotNet = true;
		sse.setOutputSoapObject(SoapFunc);
		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(
				URL, 30000);// android http 传输实例
		androidHttpTransport.debug = true;
		try {
			// The SOAPAction is the namespace followed by the operation name, for example the
			// namespace plus "getDeviceTypeName".
			androidHttpTransport.call(NAMESPACE + strService, sse);// 调用webservice
			// bodyIn holds the parsed reply; if it is not a SoapObject the cast throws, and the
			// final catch returns "".
			SoapObject object = (SoapObject) sse.bodyIn;
			// Only the first child of the reply is read. A reply with no children makes
			// getProperty(0) throw, which also ends in "".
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
