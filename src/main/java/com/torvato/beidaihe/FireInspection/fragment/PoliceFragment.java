/*
 * Runs a form where an inspector records fire hazards for one unit, attaches photos, submits them
 * and can text the unit a rectification notice. The hazard dictionary for the current company is
 * loaded from local databases into row maps for the list adapter. The adapter reports changes
 * through `handler`, which recounts unchecked items to set the level label. On confirmed submit,
 * the click handler fills `danger` and `infos`, then calls the presenter, which reads them back
 * through `getUpdateParams`. A `"true"` reply from the presenter opens an SMS dialog. `initialize`
 * uses `app`, `db`, `rdb` and `unit`, so `initNew` must run before it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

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

/**
 * A  {@link Fragment} subclass.
 * 获取参数
 * 初始化
 * 展示
 */
public class PoliceFragment extends MyBaseFragment implements IUpdateHDView{
    @BindView(R.id.lv_dangeritem)
    MyListView lv_dangeritem;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.ll_danger)
    LinearLayout ll_danger;
    /**
     * Index 0 is the add-photo row and index 1 is the deadline row; only index 1 gets a listener
     * in this class.
     */
    @BindViews({R.id.rl_addpic, R.id.rl_date})List<RelativeLayout> rlist;
    /**
     * Index 0 holds the deadline, 1 the hazard level label and 2 the responsible contact; the
     * submit code reads all three by these indices.
     */
    @BindViews({R.id.tv_date, R.id.tv_level, R.id.tv_person})
    List<TextView> tvlist;

    private PendingIntent paIntent;      //发短信
    private SmsManager smsManager;
    private Cfs119Class app;
    private dialogUtil2 dialog;
    private AddDangerItemAdapter adapter;
    /**
     * One map per photo, with keys `"photostring"`, `"path"` and `"imagename"`; it is sent whole
     * as `"photos"` in the update parameters.
     */
    public  List<Map<String,Object>> mData = new ArrayList<>();
    private DangerPicAdapter picAdapter;
    /**
     * Gives the 14-digit timestamp used in photo file names.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    private final int CHOOSE_PICTURE = 1;      //调用相册选择图片
    private final int CROP_2_REQUEST = 2;      //剪切
    private final int CAMERANF_REQUEST = 3;    //不裁剪
    private Uri photoUri;                      //拍照获取Uri
    private CFS_F_fdmodeNewDBManager db;        //隐患数据库
    private CFS_F_fdroleDBManager rdb;          //隐患角色数据库
    private List<CFS_F_fdmode> modes;          //隐患字典
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private  SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
    private  SimpleDateFormat hanzi = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
    /**
     * Always kept as `yyyy-MM-dd`, because `showDatePicker` splits it on `-` into three integers.
     */
    private String date;                         //隐患时限
    private UpdateHDPresenter updateHDPresenter;    //更新隐患类
    /**
     * Rebuilt on each confirmed submit; `getUpdateParams` and `sendSMS` both read it.
     */
    private List<CFS_F_fdinfo> infos;              //详情
    private CFS_JX_fd danger = new CFS_JX_fd();     //隐患主表

    private CFS_JX_Unit unit;                      //检查单位

    private List<CFS_F_fdmode> flist = new ArrayList<>();   //隐患列表
    /**
     * Adapter rows, one map per dictionary entry with keys `"mode"`, `"role"` and `"listview"`.
     */
    private List<Map<String,Object>> list=new ArrayList<>();

    public Handler handler = new Handler() {
        public void handleMessage(Message message) {
            // `what` 0 recounts and relabels, 1 only refreshes the list, 2 stores the camera
            // output Uri for `onActivityResult`.
            if (message.what == 0) {
                int h = 0;
                // The objects in `modes` are the same ones placed in `list`, so flags changed
                // through the adapter rows are counted here.
                for (CFS_F_fdmode fdmode : modes) {
                    if (!fdmode.isFlag()) h+=1;
                }
                // Items with a false flag are counted: 0 means no hazard, 1–3 a general one, 4–6 a
                // larger one, and 7 or more a serious one; for example, 5 unchecked items give the
                // second-highest label.
                if (h > 0&&h<=3) tvlist.get(1).setText("一般隐患");
                if (h==0) tvlist.get(1).setText("无隐患");
                if (h>3&&h<=6) tvlist.get(1).setText("较大隐患");
                if (h>6 )tvlist.get(1).setText("严重隐患");
                adapter.notifyDataSetChanged();
            }
            else if(message.what==1) {
                adapter.notifyDataSetChanged();
            }
            else if(message.what==2) {
                photoUri= (Uri) message.obj;
            }
        }
    };

    /**
     * 获取参数
     */
    protected void initNew() {
        app=Cfs119Class.getInstance();
        db=new CFS_F_fdmodeNewDBManager(getActivity());
        rdb=new CFS_F_fdroleDBManager(getActivity());
        // Seeds the deadline with today's date, so the picker opens on today until the user picks
        // another day.
        date=format1.format(new Date(System.currentTimeMillis()));
        updateHDPresenter=new UpdateHDPresenter(this);
        dialog=new dialogUtil2(getActivity());
        // Passed to `SmsManager` as the sent-status intent; it carries no action.
        paIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        smsManager = SmsManager.getDefault();
        // The arguments must hold a serializable `"unit"`; later calls on `unit` throw
        // `NullPointerException` if it is absent.
        unit= (CFS_JX_Unit) getArguments().getSerializable("unit");
    }

    protected void initData() {
        initialize();
    }

    private void initialize() {
        adapter = new AddDangerItemAdapter(getActivity(), handler);
        tvlist.get(2).setText(unit.getCompanyContact());
        // Clearing the deadline means the submit button refuses again until a new date is picked.
        tvlist.get(0).setText("");
        // `initialize` also runs after an SMS is sent, so this discards the photos of the previous
        // submission.
        mData=new ArrayList<>();
        picAdapter = new DangerPicAdapter(getActivity());
        picAdapter.setmData(mData);
        gv_pic.setAdapter(picAdapter);
        modes=db.query(app.getCi_companyCode());
        list=new ArrayList<>();
        // Each dictionary row also gets its role records looked up by its uid; rows start with
        // `"listview"` set to `"hide"`.
        for(int i=0;i<modes.size();i++){
            Map<String, Object> map2=new HashMap<>();
            map2.put("mode",modes.get(i));
            map2.put("role",rdb.queryById(modes.get(i).getUid()));
            map2.put("listview","hide");
            list.add(map2);
        }
        adapter.setmData(list);
        lv_dangeritem.setAdapter(adapter);
        // Gives focus to the container itself rather than to any view inside it.
        ll_danger.setFocusableInTouchMode(true);
        ll_danger.setFocusable(true);
        ll_danger.requestFocus();
    }
    /**
     * 初始化
     */
    @Override
    protected void initView() {
        tvlist.get(2).setText(unit.getCompanyContact());
        adapter = new AddDangerItemAdapter(getActivity(), handler);
        picAdapter = new DangerPicAdapter(getActivity());
        // Tapping a photo opens the full image, passing its file path as the `"file"` extra.
        gv_pic.setOnItemClickListener((parent, view1, position, id) -> {
            String pathString=mData.get(position).get("path").toString();
            startActivity(new Intent(getActivity(),ImageActivity.class).putExtra("file",pathString));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        // Long-press deletes by position after confirmation; returning true consumes the gesture
        // so no tap follows.
        gv_pic.setOnItemLongClickListener((parent, view1, position, id) -> {
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("是否删除该照片?");
            builder.setPositiveButton("确定",(dialog1, which) -> {
                mData.remove(position);
                picAdapter.setmData(mData);
                picAdapter.notifyDataSetChanged();
                dialog1.dismiss();
            });
            builder.setNegativeButton("取消",(dialog12, which) -> dialog12.dismiss());
            builder.create().show();
            return true;
        });
        rlist.get(1).setOnClickListener(view1 -> showDatePicker());
        btn_update.setOnClickListener(view1 -> {
            // The deadline is checked before the level, so even a unit with no hazard needs a date
            // before the screen closes.
            if(tvlist.get(0).getText().toString().equals("")) ComApplicaUtil.show("尚未选择整改期限");
            else if(tvlist.get(1).getText().toString().equals("无隐患")) {
                ComApplicaUtil.show("该单位无隐患,检查完毕");
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }
            else {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否提交隐患?");
                builder.setPositiveButton("确定",(dialog1, which) -> {
                    // The header takes its level, deadline and responsible person from the three
                    // labels, and the inspector and company from the app singleton.
                    danger.setFd_level(tvlist.get(1).getText().toString());
                    danger.setFd_cj_person(app.getUi_userName());
                    danger.setFd_cj_date(format.format(new Date(System.currentTimeMillis())));
                    danger.setFd_cj_dwnam(app.getCi_companySName());
                    danger.setFd_zg_qx_time(tvlist.get(0).getText().toString());
                    danger.setFd_zg_person(tvlist.get(2).getText().toString());
                    danger.setFd_status("未复查");
                    danger.setFd_userid(unit.getCompanyCode());
                    infos = new ArrayList<>();
                    // Maps that carry a `"title"` key are skipped, and only items whose flag is
                    // false become detail records.
                    for (Map<String, Object> i : list) { //主表和详细隐患都组合在这里
                        if(!i.containsKey("title")) {
                            CFS_F_fdmode f_fdmode = (CFS_F_fdmode) i.get("mode");
                            if (!f_fdmode.isFlag()) {
                                // Every unchecked row must hold a `"result"` value, or `toString`
                                // throws `NullPointerException`.
                                String result = i.get("result").toString();
                                CFS_F_fdinfo info = new CFS_F_fdinfo();
                                info.setCfd_content(result);
                                info.setCfd_datetime(format.format(new Date(System.currentTimeMillis())));
                                info.setCfd_level("未整改");
                                info.setCfd_name(app.getUi_userName());
                                info.setCfd_rank(f_fdmode.getFdm_level());
                                infos.add(info);
                            }
                        }
                    }
                    // Must come after `danger` and `infos` are filled, because the presenter
                    // gathers them via `getUpdateParams`.
                    updateHDPresenter.update();
                    dialog1.dismiss();
                });
                builder.setNegativeButton("取消",(dialog12, which) -> dialog12.dismiss());
                builder.create().show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; the compressed file is built from the returned intent
        // and from `photoUri` stored via handler message 2.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Map<String, Object> map = new HashMap<>();
            File file = PictureUtil.compressPictures(data,photoUri,getActivity(),"消防隐患");
            String photostring = PictureUtil.bitmapToString(file.getPath());
            map.put("photostring", photostring);
            map.put("path", file.getPath());
            // The name is the user account followed by a `yyyyMMddHHmmss` stamp and `.jpg`.
            map.put("imagename", app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
            mData.add(map); //list添加
            picAdapter.setmData(mData);
            gv_pic.setVisibility(View.VISIBLE);
            // The first photo attaches the adapter to the grid; later photos only refresh it.
            if (mData.size() > 1)
                picAdapter.notifyDataSetChanged();
            else
                gv_pic.setAdapter(picAdapter);
        }
    }

    protected int getlayoutId(){
        return R.layout.fragment_police;
    }
    /**
     * 时限显示
     */
    private void showDatePicker() {
        // Parses the stored `yyyy-MM-dd` value; a differently shaped string would throw on
        // `parseInt` or on the array index.
        String y[] = date.split("-");
        int year1 = Integer.parseInt(y[0]);
        int month1 = Integer.parseInt(y[1]);
        int day1 = Integer.parseInt(y[2]);
        Calendar c = Calendar.getInstance();
        DatePickerDialog dateDlg = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialog,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based, so it is shifted and both parts are
                    // zero-padded; month index 2 and day 5 become `-03-05`.
                    monthOfYear+=1;
                    date=year+"-"+(monthOfYear<10?"0"+monthOfYear:""+monthOfYear)+"-"+(dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth);
                    tvlist.get(0).setText(date);
                }, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), // 传入的月份从零开始计数
                c.get(Calendar.DAY_OF_MONTH));
        // Moves the dialog from today to the last chosen deadline; the minus one converts back to
        // the picker's zero-based month.
        dateDlg.updateDate(year1, month1 - 1, day1);
        dateDlg.show();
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
    public void success(String s) {
        // Only the exact string `"true"` counts as success; any other reply shows an
        // upload-failure toast.
        if(s.equals("true")){
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sms,null);
            EditText edt_tel= (EditText) view.findViewById(R.id.edt_tel);
            edt_tel.setText(unit.getCompanyTel());
            // Puts the cursor after the prefilled phone number so the user can edit it at its end.
            edt_tel.setSelection(unit.getCompanyTel().length());
            builder.setView(view);
            builder.setPositiveButton("发送",(dialog, which) -> sendSMS(edt_tel));
            builder.setNegativeButton("完成",(dialog, which) -> dialog.dismiss());
            // Not cancelable, so only its two buttons close it.
            builder.setCancelable(false);
            builder.create().show();
        }
        else ComApplicaUtil.show("上传失败!");
    }

    @Override
    public Map<String, Object> getUpdateParams() {
        Map<String, Object> map=new HashMap<>();
        map.put("danger",danger);
        map.put("infos",infos);
        map.put("photos", mData);
        map.put("type","add");
        // Type `"add"` with an empty `"newphotos"` list marks this as a new record whose photos
        // are all in `"photos"`.
        map.put("newphotos",new ArrayList<>());
        return map;
    }
    /**
     * 发送整改短信
     */
    private void sendSMS(EditText edt_tel) {
        Date d=new Date(System.currentTimeMillis());
        String time = hanzi.format(d);
        StringBuilder sb=new StringBuilder();
        sb.append("我所于");
        sb.append(time);
        sb.append("对你单位(场所)进行消防安全监督检查,");
        sb.append("发现你单位(场所)存在如下");
        // The count is the number of unchecked items submitted, and each one is then listed as
        // `n.content;` on its own line, starting at 1.
        sb.append(infos.size());
        sb.append("项消防安全违法行为，隐患等级为");
        sb.append(tvlist.get(1).getText().toString());
        sb.append("，现责令整改:\n");
        for (int i = 0; i < infos.size(); i++) {
            sb.append(i+1);
            sb.append(".");
            sb.append(infos.get(i).getCfd_content());
            sb.append(";\n");
        }
        String safetyInfo=sb.toString();
        // 70 characters is the limit of a single SMS in 16-bit encoding, which Chinese text
        // requires; longer text is split by `divideMessage` and sent as parts.
        if(safetyInfo.length()>70){
            ArrayList<String> divide=smsManager.divideMessage(safetyInfo);
            ArrayList<PendingIntent> sendList=new ArrayList<>();
            // Only one sent intent is supplied, whatever the number of parts.
            sendList.add(paIntent);
            smsManager.sendMultipartTextMessage(edt_tel.getText().toString(),null,divide,sendList,null);
        }else
            smsManager.sendTextMessage(edt_tel.getText().toString(), null, sb.toString(), paIntent, null);
        ComApplicaUtil.show("短信已发送");
        // Marks the host activity's result as OK, then `initialize` resets the form for another
        // entry.
        getActivity().setResult(Activity.RESULT_OK);
        initialize();
    }

    private void back(){
        // A non-empty `flist` asks for confirmation before leaving; otherwise the activity closes
        // at once.
        if (flist.size()>0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("隐患尚未上传,是否退出?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
        else {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself is torn down.
        updateHDPresenter.onDestroy();
        super.onDestroy();
    }
}
