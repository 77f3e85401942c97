/*
 * Runs one doWebService call in the background under a fixed progress text. It sends the reply, or
 * a fixed error text on any exception, to the handler stored by the constructor. State lives in
 * static fields, so the latest construction applies to every task.
 */
package com.util.uploadtask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;

public class HttpUpload {
	static Cfs119Class app;
	static Handler handler;
	static ProgressDialog pd;
	static Activity activity;

	public HttpUpload(Activity activity, Cfs119Class app, Handler handler) {
		HttpUpload.activity = activity;
		HttpUpload.app = app;
		HttpUpload.handler = handler;
		pd = new ProgressDialog(activity);
	}

	public static class fileUploadTask extends AsyncTask<String[][], Void, String> {

		@Override
		protected String doInBackground(String[][]... params) {
			String result = "";
			try {
				service_common so = new service_common(app.getComm_ip());
				result = so.doWebService(params[0][0][0], params[0][1],
						params[0][2]);

			} catch (Exception e) {
				e.printStackTrace();
				result = "参数出错";
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			pd.setMessage("数据请求中...");
			pd.show();
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			Message msg = new Message();
			msg.obj = result;
			handler.sendMessage(msg);
		}

	}
}
