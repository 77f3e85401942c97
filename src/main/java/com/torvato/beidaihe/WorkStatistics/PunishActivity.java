/*
 * Shows four editable values for the logged-in account, loads them from a remote service on start
 * and sends them back when update is pressed. Both calls run in AsyncTasks with the server address
 * and account taken from the Cfs119Class singleton. Their results return on the UI thread in
 * onPostExecute. The four edit boxes map by index to the keys "chafeng", "stop", "chufa" and
 * "money", in that order, both when loading and when uploading.
 */
package com.torvato.beidaihe.WorkStatistics;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunishActivity extends MyBaseActivity {
    Button btn_update;
    LinearLayout ll_back;
    List<TextView> titles;
    List<EditText> edtlist;
    private Cfs119Class app = Cfs119Class.getInstance();

    /**
     * Sends the text of edit boxes 0 to 3, in order, with the user account. The text is read on
     * the background thread.
     */
    class UpdateTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return new service_cfs_jx(app.getComm_ip()).insertChuFaData(app.getUi_userAccount(),
                    edtlist.get(0).getText().toString(), edtlist.get(1).getText().toString(),
                    edtlist.get(2).getText().toString(), edtlist.get(3).getText().toString());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the exact reply "true" counts as success; any other string is reported as a
            // failure.
            if (s.equals("true")) {
                ComApplicaUtil.show("数据上传成功");
            } else {
                ComApplicaUtil.show("数据上传失败");
            }
        }
    }

    class GetDataTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return new service_cfs_jx(app.getComm_ip()).getChuFaData(app.getUi_userAccount());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty reply shows a network-error toast. The reply "empty" leaves the boxes
            // untouched, and anything else is parsed as a JSON object.
            switch (s) {
                case "":
                    ComApplicaUtil.show("网络错误");
                    break;
                case "empty":
                    break;
                default:
                    Gson gson = new Gson();
                    // Gson fills a raw HashMap; a key missing from the reply gives null for its
                    // box.
                    Map<String, String> map = gson.fromJson(s, HashMap.class);
                    edtlist.get(0).setText(map.get("chafeng"));
                    edtlist.get(1).setText(map.get("stop"));
                    edtlist.get(2).setText(map.get("chufa"));
                    edtlist.get(3).setText(map.get("money"));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punish;
    }

    @Override
    protected void initData() {
        // Starts the load as soon as the screen's data setup runs. The string passed to execute is
        // not used by doInBackground.
        GetDataTask getDataTask = new GetDataTask();
        getDataTask.execute("");
    }

    @Override
    protected void initView() {
        // Index 0 is the header text (tv_); index 1 (tv_filter) is hidden on this screen.
        titles.get(0).setText("处罚数据");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        btn_update.setOnClickListener((View v) -> {
            // An AsyncTask instance can run only once, so each click builds a new task.
            UpdateTask updateTask = new UpdateTask();
            updateTask.execute("");
        });
        ll_back.setOnClickListener((View v) -> {
            finish();
            // Plays a slide-right transition as the activity closes.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initNew() {

    }
}
