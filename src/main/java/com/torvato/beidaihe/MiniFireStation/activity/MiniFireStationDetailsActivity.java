/*
 * Shows one mini fire station's details, passed in as the "firestation" extra, and lets the user
 * add, edit or delete the station's staff through popups. Each edit changes the shared plist/elist
 * and its adapter on screen. It also records the pending change in operate, personJson and
 * equipJson, and then calls presenter.update(); getUpdateStationParams turns those three fields
 * into a map. The inbound and outbound buttons open Inventory_activity with request code 1, and
 * onActivityResult replaces both lists with the station that comes back. While the activity is in
 * the foreground, NFC foreground dispatch sends tapped tags to onNewIntent, which writes the
 * station's code onto the tag.
 */
package com.torvato.beidaihe.MiniFireStation.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.beidaihe.MiniFireStation.adapter.StationPersonAdapter;
import com.torvato.beidaihe.MiniFireStation.adapter.StationSbAdapter;
import com.torvato.beidaihe.MiniFireStation.presenter.UpdateStationPresenter;
import com.torvato.beidaihe.MiniFireStation.view.IUpdateStationView;
import com.torvato.beidaihe.entity.CFS_Firestation;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.nfc.NfcUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * @Description: 微型消防站详情
 */
public class MiniFireStationDetailsActivity extends MyBaseActivity implements IUpdateStationView {
    // 视图由 MiniFireStationDetailsActivity_ViewBinding 绑定
    MyListView lv_person;
    /**
     * Equipment list; its adapter is attached in initView only when elist is non-empty.
     */
    MyListView lv_sb;
    /**
     * Filled in binding order: index 0 is the back button, 1 the title text, 2 the right-hand
     * button that opens the inventory list.
     */
    List<TextView> titles;
    /**
     * Filled in binding order: 0 inbound, 1 outbound, 2 unit, 3 date, 4 address, 5 the add-person
     * button.
     */
    List<TextView> tvlist;

    /**
     * Shows plist, the same list object the handlers add to and remove from, so each change is
     * followed by setmData and notifyDataSetChanged.
     */
    private StationPersonAdapter adapter;
    private StationSbAdapter sbAdapter;
    private UpdateStationPresenter presenter;
    private CFS_Firestation station;
    private List<Map<String, String>> mData;
    private CFS_Firestation.CFS_Firestation_equip equip;
    private CFS_Firestation.CFS_Firestation_person person;
    /**
     * The three fields are one staged request: each handler sets all three before
     * presenter.update(), clearing the JSON string that does not apply to it.
     */
    private String operate = "";  //执行方法
    private String personJson = ""; //人员json
    private String equipJson = "";  //设施json
    private int age;
    private String date;

    private Map<String, Object> map = new HashMap<>();
    /**
     * Start empty, so the size checks in initView also work when the station has no lists.
     */
    private List<CFS_Firestation.CFS_Firestation_equip> elist = new ArrayList<>();
    private List<CFS_Firestation.CFS_Firestation_person> plist = new ArrayList<>();

    private Gson gson = new Gson();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private dialogUtil2 dialog;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter ndef;
    private IntentFilter[] mFilters;
    private String[][] mTechLists;
    /**
     * Built in initNew; for a station uid "A1" this is "微型消防站,A1,", the text written to a tag.
     */
    private String nfcCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_fire_station_details;
    }

    @Override
    protected void initNew() {
        // The "firestation" extra is required; if it is absent, station.getUid() fails on the next
        // line.
        dialog = new dialogUtil2(this);
        station = (CFS_Firestation) getIntent().getSerializableExtra("firestation");
        nfcCode = "微型消防站," + station.getUid() + ",";
        adapter = new StationPersonAdapter(this);
        sbAdapter = new StationSbAdapter(this);
        presenter = new UpdateStationPresenter(this);
        if (station.getElist() != null) {
            elist = station.getElist();
            sbAdapter.setmData(elist);

        }
        if (station.getPlist() != null) {
            plist = station.getPlist();
            adapter.setmData(plist);
        }
        // Sets up the NFC dispatch objects; onResume needs them before it can register.
        init();
    }

    @Override
    protected void initView() {
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("微型消防站详情");
        titles.get(2).setBackground(null);
        titles.get(2).setText("出入库清单");
        titles.get(2).setTextSize(14);
        titles.get(2).setTextColor(getResources().getColor(R.color.white));
        // tvlist indexes 2 to 4 are the unit, date and address fields in binding order.
        tvlist.get(2).setText(station.getUserid());
        tvlist.get(3).setText(station.getCreatetime());
        tvlist.get(4).setText(station.getAddress());

        // Adapters are attached only when there is data, so an empty station shows empty lists.
        // The person list gets its adapter when the first person is added.
        if (elist.size() > 0)
            lv_sb.setAdapter(sbAdapter);
        if (plist.size() > 0)
            lv_person.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Back button: closes the screen with a slide-right animation.
        titles.get(0).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Right-hand title button: opens the inventory list for this station, with no result
        // expected.
        titles.get(2).setOnClickListener(v -> {
            startActivity(new Intent(this, Inventory_list_Activity.class).putExtra("station", station));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        tvlist.get(5).setOnClickListener(v -> {
            // Position -1 marks a new person, so showPersonWindow skips pre-filling the fields.
            showPersonWindow("新增人员", -1);
        });

        lv_person.setOnItemClickListener((parent, view, position, id) -> {
            showPersonWindow("修改人员", position);
        });

        // Returning true below consumes the long press, so the item click that opens the edit
        // popup does not also fire.
        lv_person.setOnItemLongClickListener((parent, view, position, id) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否删除此人员?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                operate = "delete";
                // The person is sent for deletion and removed from plist and the screen.
                personJson = gson.toJson(plist.get(position));
                equipJson = "";
                plist.remove(position);
                adapter.setmData(plist);
                adapter.notifyDataSetChanged();
                presenter.update();
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
            return true;
        });

        tvlist.get(0).setOnClickListener(v -> {
            // Both inventory buttons use request code 1, the only code onActivityResult handles;
            // the "type" extra chooses inbound or outbound.
            startActivityForResult(new Intent(this, Inventory_activity.class).putExtra("station", station).putExtra("type", "入库"), 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        tvlist.get(1).setOnClickListener(v -> {
            startActivityForResult(new Intent(this, Inventory_activity.class).putExtra("station", station).putExtra("type", "出库"), 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }


    /**
     * Converts dp to pixels at the screen density and truncates; for example 10 dp at density 2.0
     * gives 20 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * @param title
     * @param position
     * @Description 显示人员新增、修改pop
     */
    private void showPersonWindow(String title, int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_person, null);
        LinearLayout ll_bg = contentView.findViewById(R.id.ll_bg);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        EditText edt_tel = contentView.findViewById(R.id.edt_tel);
        EditText edt_person = contentView.findViewById(R.id.edt_person);
        EditText edt_phone = contentView.findViewById(R.id.edt_phone);
        LinearLayout ll_username = contentView.findViewById(R.id.ll_username);
        if (title.equals("修改人员")) {
            tv_title.setText(plist.get(position).getUsername());
            ll_username.setVisibility(View.GONE);
        } else {
            ll_username.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        if (position != -1) {
            // Each field is pre-filled and its cursor placed at the end of the text, so the stored
            // tel, name and phone must not be null here.
            edt_tel.setText(plist.get(position).getTel());
            edt_tel.setSelection(plist.get(position).getTel().length());
            edt_person.setText(plist.get(position).getUsername());
            edt_phone.setText(plist.get(position).getPhone());
            edt_person.setSelection(plist.get(position).getUsername().length());
            edt_phone.setSelection(plist.get(position).getPhone().length());
        }
        // The popup is focusable so its EditTexts can take keyboard input; it covers the whole
        // window.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        tv_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            if (title.equals("新增人员")) {
                // A new person gets a random UUID as idx and the station uid as F_idx, and is
                // appended to plist.
                person = new CFS_Firestation().new CFS_Firestation_person();
                String identification = UUID.randomUUID().toString();
                person.setIdx(identification);
                person.setTel(edt_tel.getText().toString());
                person.setPhone(edt_phone.getText().toString());
                person.setUsername(edt_person.getText().toString());
                person.setF_idx(station.getUid());
                personJson = gson.toJson(person);
                plist.add(person);
                operate = "add";
                equipJson = "";
            } else {
                // Editing changes the existing object inside plist, so the list already holds the
                // new values without being replaced.
                person = plist.get(position);
                person.setTel(edt_tel.getText().toString());
                person.setPhone(edt_phone.getText().toString());
                person.setUsername(edt_person.getText().toString());
                personJson = gson.toJson(person);
                equipJson = "";
                operate = "update";
            }
            adapter.setmData(plist);
            adapter.notifyDataSetChanged();
            // Attaches the adapter the first time a person is added to a station that had none,
            // matching the conditional attach in initView.
            if (lv_person.getAdapter() == null)
                lv_person.setAdapter(adapter);
            // Called after operate and personJson are set, since getUpdateStationParams reads
            // those fields.
            presenter.update();
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * @param title
     * @param position
     * @Description 显示设施新增、修改pop
     */
    private void showDeviceWindow(String title, int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_device, null);
        LinearLayout ll_bg = contentView.findViewById(R.id.ll_bg);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        EditText edt_type = contentView.findViewById(R.id.edt_type);
        EditText edt_format = contentView.findViewById(R.id.edt_format);
        EditText edt_num = contentView.findViewById(R.id.edt_num);
        LinearLayout ll_type = contentView.findViewById(R.id.ll_type);
        LinearLayout ll_format = contentView.findViewById(R.id.ll_format);

        if (title.equals("新增设施")) {
            ll_type.setVisibility(View.VISIBLE);
            ll_format.setVisibility(View.VISIBLE);
        } else {
            ll_format.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
        }

        if (position != -1) {
            edt_type.setText(elist.get(position).getFtype());
            edt_type.setSelection(elist.get(position).getFtype().length());
            edt_format.setText(elist.get(position).getFspec());
            edt_format.setSelection(elist.get(position).getFspec().length());
            // getFnum is a String, so the quantity is shown and stored as text.
            edt_num.setText(elist.get(position).getFnum());
            edt_num.setSelection(elist.get(position).getFnum().length());
        }
        tv_title.setText(title);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        tv_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        ll_bg.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            if (title.equals("新增设施")) {
                equip = new CFS_Firestation().new CFS_Firestation_equip();
                String identification = UUID.randomUUID().toString();
                equip.setIdx(identification);
                equip.setFnum(edt_num.getText().toString());
                equip.setF_id(station.getUid());
                equip.setFtype(edt_type.getText().toString());
                equip.setFspec(edt_format.getText().toString());
                operate = "add";
                equipJson = gson.toJson(equip);
                personJson = "";
                elist.add(equip);
            } else {
                equip = elist.get(position);
                equip.setFnum(edt_num.getText().toString());
                equipJson = gson.toJson(equip);
                personJson = "";
                operate = "update";
            }
            // Here the request is sent before the equipment adapter is refreshed; the shared
            // fields are already set at this point.
            presenter.update();
            sbAdapter.setmData(elist);
            sbAdapter.notifyDataSetChanged();
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showUpdateStationProgress() {
        // The progress dialog stays up until hideUpdateStationProgress dismisses it.
        dialog.show("正在上传..");
    }

    @Override
    public void hideUpdateStationProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateStationError(String msg) {
        // A message that contains "网络错误" shows a network error; any other message shows a generic
        // upload failure.
        if (msg.contains("网络错误")) {  //网络不通
            ComApplicaUtil.show("网络错误");
        } else {
            ComApplicaUtil.show("上传失败");
        }
    }

    @Override
    public void updateSuccess() {
        ComApplicaUtil.show("上传成功");
        // RESULT_OK lets the calling screen know the station data changed.
        setResult(RESULT_OK);
    }

    @Override
    public Map<String, Object> getUpdateStationParams() {
        // The same map is cleared, filled and returned on every call.
        map.clear();
        // Example: after a delete the map is {operate: "delete", personJson: ...} with no
        // equipJson key, because equipJson was set to "".
        map.put("operate", operate);
        if (!personJson.equals(""))
            map.put("personJson", personJson);
        if (!equipJson.equals(""))
            map.put("equipJson", equipJson);
        return map;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Tags reach this method because the PendingIntent from init reopens this same activity
        // with FLAG_ACTIVITY_SINGLE_TOP.
        super.onNewIntent(intent);
        //如果没有获取到标签,跳出此方法
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            return;
        }
        //获取标签
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        //获取ndef格式的标签
        Ndef ndef = Ndef.get(tag);
        // Ndef.get returns null for a tag without NDEF support, so nothing is written.
        if (ndef == null) {
            ComApplicaUtil.show("标签不支持NDEF格式,无法写入标签!");
            return;
        }
        if (nfcCode != null) {
            // getBytes uses the platform's default charset for the payload.
            byte[] todo = nfcCode.getBytes();
            try {
                //连接标签
                ndef.connect();
                //判断标签是否可以写入
                if (ndef.isWritable()) {
                    //创建一个ndef数据
                    NdefRecord ndefRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,
                            "text/plain".getBytes(), new byte[]{}, todo);
                    // The message holds just this one record, so writing it replaces whatever NDEF
                    // content the tag had.
                    NdefRecord[] records = {ndefRecord};
                    NdefMessage ndefMessage = new NdefMessage(records);
                    //写入标签
                    ndef.writeNdefMessage(ndefMessage);
                    Log.i("标签类型", tag.toString());
                    //写入标签成功
                    Toast.makeText(getApplicationContext(), "标签写入成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "NFC标签锁定!", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                // I/O and format errors are logged and reported to the user.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "标签写入失败", Toast.LENGTH_SHORT).show();
            } catch (FormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "标签写入失败", Toast.LENGTH_SHORT).show();
            } finally {
                // Closing in finally frees the tag connection whether the write succeeded or
                // failed.
                try {
                    ndef.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ComApplicaUtil.show("没有获取到nfc编号,无法写入标签!");
        }
    }

    /**
     * If NFC is missing or turned off, this returns early and leaves pendingIntent null; onResume
     * then calls it again once NFC is enabled.
     */
    private void init() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (!ifNFCUse()) {
            return;
        }
        // FLAG_MUTABLE lets the system add the tag extras to the intent, and SINGLE_TOP sends that
        // intent to this instance through onNewIntent.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        // 创建一个过滤器
        ndef = NfcUtil.ndefFilter();
        // 创建意图过滤器
        mFilters = new IntentFilter[]{ndef,};
        // 过滤NFC标签的类型
        mTechLists = new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}};
    }

    /**
     * @Description 判断NFC的可用性
     */
    private Boolean ifNFCUse() {
        // No adapter means the device has no NFC hardware.
        if (nfcAdapter == null) {
            return false;
        }
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * @Description 注册NFC前台调度系统
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registers only while NFC is on, and builds the dispatch objects first if init returned
        // early.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            if (pendingIntent == null)
                init();
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mFilters,
                    mTechLists);
        }
    }

    /**
     * @Description 销毁NFC前台调度系统
     */
    @Override
    protected void onPause() {
        // Foreground dispatch must be turned off before the activity leaves the foreground, so it
        // is undone here in onPause.
        super.onPause();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    //上报后刷新界面

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled; any other result is ignored. In that case
        // data must carry the "station" extra.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        station = (CFS_Firestation) data.getSerializableExtra("station");
                        // Missing lists become new empty lists, so the adapters and later handlers
                        // never see null.
                        elist = station.getElist() != null ? station.getElist() : new ArrayList<>();
                        plist = station.getPlist() != null ? station.getPlist() : new ArrayList<>();
                        sbAdapter.setmData(elist);
                        sbAdapter.notifyDataSetChanged();
                        adapter.setmData(plist);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }
}
