/*
 * Holds a loading message, integer codes and numeric string codes, and five getLogo methods that
 * map an ip or url string to a drawable resource id by testing for digit substrings. Only
 * getLogo_4 accepts null input.
 */
package com.util.staticclass;

import com.quavazo.main.R;

public class CommonConstant {

	
	public static final String STR_LOAD = "努力加载中，请稍后……";
	
	public static final int	SWGL_DB = 101;		//首页-室外管理-对比
	public static final int	SWGL_CX = 102;		//首页-室外管理-查询
	public static final int	FWGL_DB = 103;		//首页-室内管理-对比
	public static final int	FWGL_CX = 104;		//首页-室内管理-查询 
	
	public static final int	QBGL_DB = 105;		//首页-前后端管理-对比
	public static final int	QBGL_CX = 106;		//首页-前后端管理-查询
	public static final int	DBGL_DB = 107;		//底部按钮-对比设备
	public static final String Fire = "108";	//火警 
	public static final String Fault = "109";	//故障 
	public static final String Else = "110";	//其他 
	public static final String False = "111";	//误报 
	public static final String Sb = "112";		//监管
	public static final String Tz = "113";		//主管
	public static final String Zb = "114";		//值班
	public static final String Gz = "115";		//故障
	public static final String sbzt = "119";    //设备状态
	public static final String dqzt = "120";    //当前状态
	public static final int	XFCS_DB = 116;		//消防测试
	public static final String gj = "117";		//故警
	public static final String dqhz = "118";	//当前火警
	public static final String trueFire = "121";	//真实火警
	public static final String wubao = "122";		//误报
	
	/**
	 * Both branches return logo_1, so the result never depends on ip, but ip must still be
	 * non-null because contains is called on it.
	 */
	public static final int getLogo_1(String ip){
		if(ip.contains("10049"))
			return R.drawable.logo_1;
		else return R.drawable.logo_1;
	}
	
	
	public static final int getLogo_2(String ip){
		if(ip.contains("10049"))
			return R.drawable.logo_2;
		else return R.drawable.logo_2;
	}

	
	public static final int getLogo_3(String ip){
	    if(ip.contains("10049"))
			return R.drawable.dt;
		else return R.drawable.dt;
	}
	
	public static final int getLogo_4(String url){
		
		// A null url skips every check and falls through to logo_login.
		if (url!=null) {
			// Order matters: a url containing both "10049" and "10071" gets logo_4 because this
			// test runs first.
			if(url.contains("10049"))
				return R.drawable.logo_4;
			else if(url.contains("10071") || url.contains("10099"))
				return R.drawable.login_zhongke;
		}
	
		return R.drawable.logo_login;
	}
	
	/**
	 * ip must be non-null; any ip without "10049" gets guanyu_app.
	 */
	public static final int getLogo_5(String ip){
		if(ip.contains("10049"))
			return R.drawable.logo_5;
		else return R.drawable.guanyu_app;
	}
	
}
