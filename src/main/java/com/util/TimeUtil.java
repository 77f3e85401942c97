/*
 * Turns the time between two Date values into a short relative "…前" text that uses at most two
 * units.
 */
package com.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	public String beginEndtime(Date begin,Date end) {
		try {

			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// For example, a gap of 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1
			// second, which produces "1天1小时前".
			long between = (end.getTime() - begin.getTime());
			long day = between / (24 * 60 * 60 * 1000);
			long hour = (between % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
			long minute = (between % (60 * 60 * 1000) / (60 * 1000));
			long second = (between % (60 * 1000) / 1000);

			System.out.println("你输入的日期时间差：" + day + "天" + hour + "小时" + minute + "分" + second + "秒");
			StringBuilder bring = new StringBuilder();
			if (day > 0) {
				if (day <= 2) {
					bring.append(day + "天");
					if (hour > 0) {
						bring.append(hour + "小时");
					}
				} else {
					// Gaps of three days or more fall back to begin's full timestamp; "前" is still
					// appended to it at the end.
					bring.append(format.format(begin));
				}
			} else{
				if(hour>0){
					bring.append(hour + "小时");
					if(minute >0){
						bring.append(minute + "分钟");
					}
				}else{
					if(minute >0){
						bring.append(minute + "分钟");
						if(second >0){
							bring.append(second + "秒");
						}
					}else{
						if(second >0){
							bring.append(second + "秒");
						}
						else{
							// A gap of under one second, and also a negative gap where end is
							// before begin, falls back to begin's timestamp.
							bring.append(format.format(begin));
						}
					}
				}
			}

			return bring.toString() + "前";

		} catch (Exception e) {
			// Any exception, such as a null end, gives begin's plain timestamp without "前".
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return format1.format(begin);

		}
	}

}
