/*
 * Runs a fire-hazard inspection form for one unit. It loads checklist items from two local
 * database managers, lets the inspector mark items, attach photos and pick a rectification
 * deadline, then submits through a presenter and can text the unit a summary. A Handler shared
 * with the item adapter connects the parts: message 0 recomputes the overall hazard grade shown in
 * the level text view, 1 refreshes the list, and 2 stores the camera Uri that is read when a photo
 * result arrives. Confirming a submit fills the danger record and the infos list, which
 * getUpdateParams hands out as a map. sendSMS then reuses infos and the grade text, so it only
 * makes sense after a submit.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.adapter.AddDangerItemAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.UpdateHDPresenter;
import com.torvato.beidaihe.FireInspection.view.IUpdateHDView;
import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.db.CFS_F_fdmodeNewDBManager;
import com.torvato.db.CFS_F_fdroleDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.adapter.DangerPicAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.MyGridView;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireBrigadeFragment extends MyBaseFragment  implements IUpdateHDView {
    MyListView lv_dangeritem;      //listview
    MyGridView gv_pic;             //照片墙
    Button btn_update;             //提交隐患
    LinearLayout ll_danger;        //隐患布局
    List<RelativeLayout> rlist;
    List<TextView> tvlist;
    private List<CFS_F_fdmode> flist = new ArrayList<>();//隐患集合
    /**
     * Photo rows shown in the grid and uploaded as "photos"; each map holds path, photostring and
     * imagename, filled in onActivityResult.
     */
    public List<Map<String,Object>> mData;              //展示图片集合
    /****************消防支队独有变量********************/
    private List<CFS_F_fdmode> modes;
    private List<CFS_F_fdinfo> infos;
    private SmsManager smsManager;
    private PendingIntent paIntent;
    private CFS_F_fdmodeNewDBManager db;
    private CFS_F_fdroleDBManager rdb;
    private AddDangerItemAdapter adapter;
    private DangerPicAdapter picAdapter;
    private Cfs119Class app;
    private final int CHOOSE_PICTURE =1;
    private final int CROP_2_REQUEST =2;
    private final int CAMERANF_REQUEST =3;
    /**
     * Compact timestamp used only to build unique image names.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat hanzi = new SimpleDateFormat("yyyy年MM月dd日");
    private CFS_JX_Unit unit;
    private CFS_JX_fd danger = new CFS_JX_fd();
    private String date;                          //选择日期
    private Uri photoUri;
    private dialogUtil2 dialog;
    private UpdateHDPresenter presenter;
    /**
     * Adapter rows, ordered by hazard level. Each map carries the checklist item under "mode", its
     * basis records under "role" and a "listview" display flag.
     */
    private List<Map<String,Object>> list = new ArrayList<>();
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        db = new CFS_F_fdmodeNewDBManager(getActivity());
        rdb = new CFS_F_fdroleDBManager(getActivity());
        // Seeds the date picker with today in yyyy-MM-dd, the exact shape showDatePicker splits on
        // dashes.
        date = format1.format(new Date(System.currentTimeMillis()));
        presenter = new UpdateHDPresenter(this);
        dialog = new dialogUtil2(getActivity());
        // A broadcast with an empty intent serves only as the sent callback for outgoing texts;
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        paIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        smsManager = SmsManager.getDefault();
        // The caller must pass a CFS_JX_Unit under the key "unit"; initialize, the submit handler
        // and the SMS code all dereference it.
        unit = (CFS_JX_Unit)getArguments().getSerializable("unit");
    }

    @Override
    protected void initData() {
        initialize();
    }
    /**
     * Resets the page. It clears the deadline text and the photo list, then requeries the
     * checklist and rebinds both adapters. sendSMS calls it again so the form starts fresh after a
     * completed inspection.
     */
    private void initialize(){
        adapter = new AddDangerItemAdapter(getActivity(),handler);
        // Index 2 of tvlist is the responsible-person view, which defaults to the unit's contact.
        tvlist.get(2).setText(unit.getCompanyContact());
        tvlist.get(0).setText("");
        mData = new ArrayList<>();
        picAdapter = new DangerPicAdapter(getActivity());      //照片适配器
        picAdapter.setmData(mData);
        gv_pic.setAdapter(picAdapter);
        modes = db.query("CFS0001");               //查询所有隐患表
        list.clear();
        // Three passes over modes append level "1" items first, then "2", then "3". An item with
        // any other level value never reaches the list, and every added row starts with its
        // listview flag set to "hide".
        for (int i = 0; i < modes.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            if(modes.get(i).getFdm_level().equals("1")){
                map.put("mode",modes.get(i));
                map.put("role", rdb.queryById(modes.get(i).getUid()));   //根据UID查询隐患依据集合
                map.put("listview","hide");
                list.add(map);
            }
        }
        for (int i = 0; i < modes.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            if(modes.get(i).getFdm_level().equals("2")){
                map.put("mode",modes.get(i));
                map.put("role", rdb.queryById(modes.get(i).getUid()));   //根据UID查询隐患依据集合
                map.put("listview","hide");
                list.add(map);
            }
        }
        for (int i = 0; i < modes.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            if(modes.get(i).getFdm_level().equals("3")){
                map.put("mode",modes.get(i));
                map.put("role", rdb.queryById(modes.get(i).getUid()));   //根据UID查询隐患依据集合
                map.put("listview","hide");
                list.add(map);
            }
        }
        adapter.setmData(list);
        lv_dangeritem.setAdapter(adapter);
        ll_danger.setFocusableInTouchMode(true);
        ll_danger.setFocusable(true);
        ll_danger.requestFocus();         //取消Listview默认焦点
    }

    @Override
    protected void initView() {
        // Tapping a thumbnail opens the stored file path full screen in ImageActivity.
        gv_pic.setOnItemClickListener((parent, view, position, id) -> {
            String filepath = mData.get(position).get("path").toString();
            Intent intent1 = new Intent(getActivity(), ImageActivity.class);
            intent1.putExtra("file",filepath);
            startActivity(intent1);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        // A long press asks for confirmation, then removes that photo by position, so it is no
        // longer uploaded.
        gv_pic.setOnItemLongClickListener((parent, view, position, id) -> {
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("是否删除该照片?");
            builder.setPositiveButton("确定", (di, which) -> {
                mData.remove(position);
                picAdapter.setmData(mData);
                picAdapter.notifyDataSetChanged();
                di.dismiss();
            });

            builder.setNegativeButton("取消", (di, which) -> di.dismiss());
            AlertDialog alertDialog=builder.create();
            alertDialog.show();
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p =  alertDialog.getWindow().getAttributes();
            // Widens the dialog to 95% of the screen width; the attributes are only available
            // after show().
            p.width = (int) (d.getWidth() * 0.95);
            alertDialog.getWindow().setAttributes(p);
            return true;
        });
        rlist.get(1).setOnClickListener(view -> showDatePicker());//日期选择
        // Checks run in order. First a deadline must have been picked. Then a grade of "无隐患" ends
        // the inspection without uploading anything. Only otherwise does the user confirm a
        // submit.
        btn_update.setOnClickListener(view -> {
            if(tvlist.get(0).getText().toString().equals("")){
                ComApplicaUtil.show("尚未选择整改期限");
            }else if(tvlist.get(1).getText().toString().equals("无隐患")){
                ComApplicaUtil.show("该单位无隐患,检查完毕");
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }else {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否提交隐患?");
                builder.setPositiveButton("确定", (di, which) -> {
                    /****************************消防支队独有**********************************************/
                    danger.setFd_level(tvlist.get(1).getText().toString());
                    danger.setFd_cj_person(app.getUi_userName());
                    danger.setFd_cj_date(format.format(new Date(System.currentTimeMillis())));
                    danger.setFd_cj_dwnam(app.getCi_companySName());
                    danger.setFd_zg_qx_time(tvlist.get(0).getText().toString());
                    danger.setFd_zg_person(tvlist.get(2).getText().toString());
                    danger.setFd_status("未复查");
                    danger.setFd_userid(unit.getCompanyCode());

                    // infos is rebuilt on every confirm, so a repeated submit does not duplicate
                    // records.
                    infos = new ArrayList<>();
                    for(Map<String,Object> map : list){
                        // Rows with a "title" key are skipped. Each other row whose item flag is
                        // false (not passed, per the handler) becomes one info record, with its
                        // "result" text as content and its level as rank.
                        if(!map.containsKey("title")) {
                            CFS_F_fdmode f_fdmode = (CFS_F_fdmode) map.get("mode");
                            if (!f_fdmode.isFlag()) {
                                String content = map.get("result").toString();
                                CFS_F_fdinfo fdinfo = new CFS_F_fdinfo();
                                fdinfo.setCfd_content(content);
                                fdinfo.setCfd_datetime(format.format(new Date(System.currentTimeMillis())));
                                fdinfo.setCfd_level("未整改");
                                fdinfo.setCfd_name(app.getUi_userName());
                                fdinfo.setCfd_rank(f_fdmode.getFdm_level());    //隐患等级
                                infos.add(fdinfo);
                            }
                        }
                    }
                    // This runs only after danger and infos are filled, because getUpdateParams
                    // reads both fields.
                    presenter.update();
                    di.dismiss();
                });

                builder.setNegativeButton("取消", (di, which) -> di.dismiss());
                AlertDialog alertDialog=builder.create();
                alertDialog.show();
                Display d = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p =  alertDialog.getWindow().getAttributes();
                p.width = (int) (d.getWidth() * 0.95);
                alertDialog.getWindow().setAttributes(p);
            }
        });
    }

    /**
     * The stored date keeps months 1-based but the picker uses 0-based months. So updateDate gets
     * month1 - 1, which overrides the today values given to the constructor. The callback adds one
     * back and zero-pads: year y, month index 2, day 5 gives "y-03-05". That value is saved in
     * date, so reopening starts at the last pick.
     */
    private void showDatePicker() {
        String[] ds = date.split("-");
        int year1 = Integer.parseInt(ds[0]);
        int month1 = Integer.parseInt(ds[1]);
        int day = Integer.parseInt(ds[2]);
        Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialog, (DatePicker datePicker, int year, int month, int day1) -> {
            month++;
            date = year + "-" + (month < 10 ? "0" + month : "" + month)
                    + "-" + (day1 < 10 ? "0" + day1 : "" + day1);
            tvlist.get(0).setText(date);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DATE));

        //设置初始日期
        dpd.updateDate(year1, month1 - 1, day);
        dpd.show();
    }

    @Override
    public void showUpdateProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideUpdateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void success(String result) {
        // Only the literal "true" counts as success; any other result shows the failure toast.
        if(result.equals("true")){
            //询问是否发送短信通知该单位
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sms,null);
            EditText text = view.findViewById(R.id.edt_tel);
            text.setText(unit.getCompanyTel());
            // Puts the cursor after the prefilled number so it can be edited at once.
            text.setSelection(unit.getCompanyTel().length());
            builder.setView(view);
            builder.setPositiveButton("发送", (di, which) -> sendSMS(text));
            builder.setNegativeButton("完成", (di, which) -> di.dismiss());
            // The dialog cannot be cancelled, so the user must choose either send or done.
            builder.setCancelable(false);
            AlertDialog alertDialog=builder.create();
            alertDialog.show();
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams q =  alertDialog.getWindow().getAttributes();
            q.width = (int) (d.getWidth() * 0.95);
            alertDialog.getWindow().setAttributes(q);
        }else {
            ComApplicaUtil.show("上传失败!");
        }
    }

    @Override
    public Map<String, Object> getUpdateParams() {
        // The map carries the record, its item list and the current photos. "type" and the empty
        // "newphotos" list are fixed values for this add flow.
        Map<String,Object> map1 = new HashMap<>();
        map1.put("danger",danger);
        map1.put("infos", infos);
        map1.put("photos", mData);  //已拍照片
        map1.put("type","add");
        map1.put("newphotos",new ArrayList<>());
        return map1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_PICTURE with RESULT_OK is handled. Compression uses photoUri, which must
        // have arrived earlier through handler message 2.
        if(requestCode == CHOOSE_PICTURE && resultCode == Activity.RESULT_OK){
            Map<String, Object> map = new HashMap<>();
            File file1 = PictureUtil.compressPictures(data, photoUri, getActivity(), "消防隐患");
            map.put("photostring",PictureUtil.bitmapToString(file1.getPath()));
            map.put("path", file1.getPath());
            // Name is the user account plus a yyyyMMddHHmmss timestamp plus ".jpg", for example
            // account + "…143005" + ".jpg".
            map.put("imagename",app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
            mData.add(map);
            picAdapter.setmData(mData);
            gv_pic.setVisibility(View.VISIBLE);
            // The first photo reattaches the adapter to the grid that was just made visible; later
            // photos only need a refresh.
            if (mData.size() > 1) {
                picAdapter.notifyDataSetChanged();
            } else {
                gv_pic.setAdapter(picAdapter);
            }
        }
    }
    /**
     * Runs on the main thread, so the adapter can post here and text views can be updated
     * directly.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                int countgd = 0;
                int countzd = 0;
                int countyz = 0;
                // Counts failed items per level: gd for level 1, zd for level 2, yz for level 3.
                for (CFS_F_fdmode f_fdmode : modes){
                    if(!f_fdmode.isFlag()){ //没有合格
                        switch (f_fdmode.getFdm_level()){
                            case "1":   //一般
                                countgd++;
                                break;
                            case "2":   //较大
                                countzd++;
                                break;
                            case "3":
                                countyz++;  //严重
                                break;
                        }
                    }
                }
                // Later checks override earlier ones. For example, 2 level-1 failures give "一般隐患";
                // 4 level-1 or 1 level-2 give "较大隐患"; 4 level-2 or any level-3 give "严重隐患"; none
                // gives "无隐患".
                if(countgd > 0 && countgd <=3){
                    tvlist.get(1).setText("一般隐患");
                }
                if(countgd > 3 || countzd > 0){
                    tvlist.get(1).setText("较大隐患");
                }
                if(countzd > 3 || countyz > 0){
                    tvlist.get(1).setText("严重隐患");
                }
                if(countgd == 0 && countzd == 0 && countyz == 0){
                    tvlist.get(1).setText("无隐患");  //无隐患
                }
                adapter.notifyDataSetChanged();
            }else if(msg.what == 1){
                adapter.notifyDataSetChanged();
            }else if(msg.what == 2){
                // The adapter supplies the camera output Uri before launching capture.
                photoUri = (Uri) msg.obj;
            }
        }
    };

    //发短信
    private void sendSMS(EditText tel) {
        // The text reads today's date, the number of infos, the current grade text and a numbered
        // list of each info's content, so it mirrors the last submit.
        String time = hanzi.format(new Date(System.currentTimeMillis()));
        StringBuilder s = new StringBuilder();
        s.append("根据<<中华人民共和国消防法>>第五十三条的规定，我所于");
        s.append(time);
        s.append("对你单位(场所)进行消防安全监督检查,");
        s.append("发现你单位(场所)存在如下");
        s.append(infos.size());
        s.append("项消防安全违法行为，隐患等级为");
        s.append(tvlist.get(1).getText().toString());
        s.append("，现责令整改:\n");
        for (int i = 0; i < infos.size(); i++){
            s.append(i + 1).append(".").append(infos.get(i).getCfd_content()).append(";\n");
        }
        String smstext = s.toString();
        // Past 70 characters the text is split by divideMessage and sent multipart to the number
        // typed in the dialog. One sent intent is supplied for all parts.
        if(smstext.length() > 70){              //长短信
            ArrayList<String> subTexts = smsManager.divideMessage(smstext);
            ArrayList<PendingIntent> intent = new ArrayList<>();
            intent.add(paIntent);
            smsManager.sendMultipartTextMessage(tel.getText().toString(), null, subTexts, intent, null);
        }else {
            smsManager.sendTextMessage(unit.getCompanyTel(), null, s.toString(), paIntent, null);
        }
        ComApplicaUtil.show("短信已发送");
        // Marks the hosting activity's result as OK, then resets the form for reuse.
        getActivity().setResult(Activity.RESULT_OK);
        initialize();
    }
    /**
     * Asks before closing when flist holds items; otherwise it closes straight away with the
     * slide-out animation.
     */
    private void back() {
        if(flist.size() > 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("隐患尚未上传,是否退出?");
            builder.setPositiveButton("确定", (di, which) -> {
                di.dismiss();
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            });
            builder.setNegativeButton("取消", (di, which) -> di.dismiss());
            builder.create().show();
        }else {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_firebrigade;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
