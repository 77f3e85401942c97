/*
 * Turns a server reply into a message: empty or null reports a network failure, and text
 * containing "true" or "成功" reports success and closes the activity. Anything else reports
 * failure.
 */
package com.util.uploadtask;

import android.app.Activity;

import com.util.ComApplicaUtil;

public class DealResult {

	public static void dealStr(Activity activity, String data) {
		if ("".equals(data) || null==data) {
			ComApplicaUtil.show("添加失败，请检查网络");
			return;
		}
		if (data.indexOf("true") != -1 || data.indexOf("成功") != -1) {
			ComApplicaUtil.show("添加成功");
			activity.finish();
		} else {
			ComApplicaUtil.show("添加失败");
		}
	}
}
