/*
 * Runs one web-service call off the main thread, showing a progress dialog with a caller-chosen
 * label, and sends the reply to a caller-supplied handler. The constructor stores its arguments in
 * static fields that the static nested task reads. One must therefore be built before the task
 * runs, and each new construction replaces those fields for all tasks.
 */
package com.util.uploadtask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;

public class FileUpload {
    static Cfs119Class app;
    static Handler handler;
    static ProgressDialog pd;
    static Activity activity;
    static String showStr;



    public FileUpload(Activity activity, Cfs119Class app, Handler handler, String showStr) {
        FileUpload.activity = activity;
        FileUpload.app = app;
        FileUpload.handler = handler;
        FileUpload.showStr = showStr;
        pd = new ProgressDialog(activity);
    }



    public static class fileUploadTask extends AsyncTask<String[][], Void, String> {


        @Override
        protected String doInBackground(String[][]... params) {
            String result = "";
            try {
                service_common so = new service_common(app.getComm_ip());
                // From the single String[][] argument, the first element of row 0 and rows 1 and 2
                // whole go to doWebService; fewer rows throw and end in the fixed error text
                // below.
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
            pd.setMessage(showStr);
            pd.show();
        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("json", result);
            pd.dismiss();
            Message msg = new Message();
            // Only obj is set, so what stays 0 on every reply.
            msg.obj = result;
            handler.sendMessage(msg);
        }

    }
}
