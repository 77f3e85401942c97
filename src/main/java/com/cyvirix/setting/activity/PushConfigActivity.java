/*
 * Loads and edits push-notification settings for this device on a remote service. initNew reads
 * the push agent's registration id, and both tasks send it as device_token. GetPushEnableTask
 * fetches the stored values and sets the switches and time rows from them. The switch listeners
 * and the time dialog then update the string fields enable, start, end, alarm and fault in place.
 * The update button sends all of them through OperatePushConfigTask.
 */
package com.cyvirix.setting.activity;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushConfigActivity extends MaintenanceBaseActivity {

  Toolbar toolbar;
  Button btn_update;
  List<Switch> slist;
  List<TextView> tlist;
  List<RelativeLayout> pushlist;

  private PushAgent agent;
  /**
   * The string fields are the one shared state between the listeners, the dialog and both tasks.
   * enable, alarm and fault hold "0" or "1", and start and end hold "HH:mm" or an empty string
   * when no time window is set.
   */
  private String enable, start, end, alarm, fault,device_token;

  @Override
  protected void initNew() {
    agent = PushAgent.getInstance(this);
    // The registration id taken here is the key the service uses for every read and write, so it
    // must be set before either task runs.
    device_token = agent.getRegistrationId();
  }

  @Override
  protected void initData() {
    // The fetch runs off the main thread, and its result is applied to the views only in
    // onPostExecute.
    new GetPushEnableTask().execute("");
  }

  @Override
  protected void initView() {
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setTitle("推送设置");
    toolbar.setNavigationOnClickListener(v -> {
      PushConfigActivity.this.finish();
      PushConfigActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    });
  }

  /**
   * Opens a 24-hour time picker and writes the chosen time into the given label. If that label is
   * tv_start or tv_end, it also stores the time in start or end.
   */
  public void setTime(TextView view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    AlertDialog dialog;
    View dialogView = getLayoutInflater().inflate(R.layout.time_dialog, null);
    TimePicker picker = dialogView.findViewById(R.id.time_picker);
    // The lambda below can capture only effectively final locals, so AtomicInteger serves as a
    // mutable holder for the picked values.
    AtomicInteger hour = new AtomicInteger();
    AtomicInteger minute = new AtomicInteger();
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    picker.setIs24HourView(true);
    // The picker opens at the current time rather than at the time the label already shows.
    picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
    picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    builder.setView(dialogView);
    builder.setTitle("设置时间信息");
    builder.setPositiveButton("确定", (dialog1, which) -> {
      hour.set(picker.getCurrentHour());
      minute.set(picker.getCurrentMinute());
      // Pads single digits with a leading zero, so 9 and 5 become "09:05" while 14 and 30 give
      // "14:30".
      view.setText(new StringBuilder().append(hour.get() < 10 ? "0" + hour : hour)
          .append(":").append(minute.get() < 10 ? "0" + minute : minute));
      // The id check picks which field to update, because tlist index 0 is tv_start and index 1 is
      // tv_end.
      if (view.getId() == R.id.tv_start) {
        start = view.getText().toString();
      }
      if (view.getId() == R.id.tv_end) {
        end = view.getText().toString();
      }
      dialog1.cancel();
    });
    builder.setNegativeButton("取消", (dialog2, which) -> dialog2.cancel());
    dialog = builder.create();
    dialog.show();
  }

  @Override
  protected void initListener() {
    toolbar.setNavigationOnClickListener(v -> {
      PushConfigActivity.this.finish();
      PushConfigActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    });
    // The button sends whatever the fields hold when it is clicked, including changes not yet
    // confirmed by the server.
    btn_update.setOnClickListener(v -> new OperatePushConfigTask().execute(""));
    // "0" means switched on, "1" switched off
    slist.get(0).setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        enable = "0";
        start = "";
        end = "";
        pushlist.get(0).setVisibility(View.VISIBLE);
      } else {
        enable = "1";
        pushlist.get(0).setVisibility(View.GONE);
      }
      // Enabling or disabling hides both time rows either way, and they reappear only when the
      // second switch is turned off.
      pushlist.get(1).setVisibility(View.GONE);
      pushlist.get(2).setVisibility(View.GONE);
    });
    // Checking the second switch clears the time window and hides its rows. Unchecking it shows
    // the rows so start and end can be picked.
    slist.get(1).setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        start = "";
        end = "";
        pushlist.get(1).setVisibility(View.GONE);
        pushlist.get(2).setVisibility(View.GONE);
      } else {
        pushlist.get(1).setVisibility(View.VISIBLE);
        pushlist.get(2).setVisibility(View.VISIBLE);
      }
    });
    slist.get(2).setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        alarm = "0";
      } else {
        alarm = "1";
      }
    });
    slist.get(3).setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        fault = "0";
      } else {
        fault = "1";
      }
    });
    // Row 1 edits the start label and row 2 the end label, matching the order of tlist.
    pushlist.get(1).setOnClickListener(v -> setTime(tlist.get(0)));
    pushlist.get(2).setOnClickListener(v -> setTime(tlist.get(1)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_push_config;
  }

  class GetPushEnableTask extends AsyncTask<String, Integer, String> {

    @Override
    protected String doInBackground(String... strings) {
      return new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip()).getPushEnable(device_token);
    }

    @Override
    protected void onPostExecute(String s) {
      // Gson reads the reply into a raw HashMap, and each value is cast to String, so the enable,
      // alarm and fault entries must be JSON strings.
      Map maps = new Gson().fromJson(s, HashMap.class);
      enable = (String) maps.get("enable");
      alarm = (String) maps.get("alarm");
      fault = (String) maps.get("fault");
      if (alarm.equals("0")){
        slist.get(2).setChecked(true);
      }else {
        slist.get(2).setChecked(false);
      }
      if (fault.equals("0")){
        slist.get(3).setChecked(true);
      }else {
        slist.get(3).setChecked(false);
      }
      // When the switches change state, the setChecked calls here can fire the listeners from
      // initListener, which also set fields and visibility.
      if (enable.equals("0")) {
        slist.get(0).setChecked(true);
        pushlist.get(0).setVisibility(View.VISIBLE);
        // start and end are read only after switch 0 is checked, because its listener sets both to
        // empty and would wipe values read any earlier.
        start = (String) maps.get("start");
        end = (String) maps.get("end");
        // A null or empty start or end counts as no time window, and the second switch is checked
        // to match.
        if (start == null || "".equals(start) || end == null || "".equals(end)) {
          slist.get(1).setChecked(true);
        } else {
          slist.get(1).setChecked(false);
          pushlist.get(1).setVisibility(View.VISIBLE);
          pushlist.get(2).setVisibility(View.VISIBLE);
          tlist.get(0).setText(start);
          tlist.get(1).setText(end);
        }
      } else {
        slist.get(0).setChecked(false);
        pushlist.get(0).setVisibility(View.GONE);
        pushlist.get(1).setVisibility(View.GONE);
        pushlist.get(2).setVisibility(View.GONE);
      }
    }
  }

  class OperatePushConfigTask extends AsyncTask<String, Integer, String> {

    @Override
    protected String doInBackground(String... strings) {
      return new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip()).operatePushEnable(
          enable, start, end, alarm, fault, device_token
      );
    }

    @Override
    protected void onPostExecute(String s) {
      // Only the exact reply "true" counts as success, and any other text shows the error message.
      if (s.equals("true")) {
        ComApplicaUtil.show("设置成功");
      } else {
        ComApplicaUtil.show("服务器开小差了..请稍后重试");
      }
    }
  }
}
