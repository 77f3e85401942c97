/*
 * Records one fire-safety inspection of the SocialUnit passed in the intent, turns its answers
 * into a CFS_JX_fd hazard record, attaches photos, uploads it, and then offers to text the unit
 * the hazards found. initNew, initData and initView fill the SocialUnitInspectService, the four
 * category rows in mData and the fd record, and the code relies on initNew running first because
 * unit, service and mData are set there. The list adapter gets the handler, which redraws rows and
 * copies the service's hazard level into fd. Photos pass from takePhoto through onActivityResult
 * and showWindow to UpdateImagePresenter, sharing photo_map. The upload button builds fd's list of
 * CFS_F_fdinfo entries from the service's inspections before OperateSocialUnitFdPresenter is asked
 * to operate, and getOperateParmas serializes fd for that call.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.adapter.SocialUnitInspectBaseAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT;
import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT_ITEM;
import com.torvato.beidaihe.FireInspection.presenter.OperateSocialUnitFdPresenter;
import com.torvato.beidaihe.FireInspection.util.SocialUnitInspectService;
import com.torvato.beidaihe.FireInspection.view.IOperateSocialUnitFdView;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.customView.CustomDatePicker;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces, so one dialog field serves the image upload and the
 * record upload progress, and fd, photo_map and map_list are read by the callbacks below.
 */
public class OperateSocialUnitDangerActivity extends MyBaseActivity implements IUpdateImageView, IOperateSocialUnitFdView{

    LinearLayout ll_back;
    EditText edt_other;
    RelativeLayout rl_date;
    Button btn_update;
    GridView gv_pic;
    ListView lv_check;
    ImageView iv_date;
    TextView tv_date;

    TextView tv_person;
    TextView tv_level;

    /**
     * Only the first entry is written, with the screen title.
     */
    List<TextView> titles;

    /**
     * Holds the photo being prepared: path and photostring come from compression, and imagename
     * comes from the popup. getImageParams hands this same map to the image presenter, and
     * imageSuccess appends it to map_list.
     */
    private Map<String,Object> photo_map;
    private dialogUtil2 dialog;

    private SmsManager smsManager;
    private PendingIntent paIntent;

    /**
     * Category rows shown in lv_check, in this order; initNew copies each one into mData with
     * check set to false.
     */
    private String[] names = {"消防安全管理","防火检查","消防设施器材","其他管理"};
    private  SimpleDateFormat formatter =   new SimpleDateFormat("yyyyMMddHHmmss");

    private Uri photoUri;
    private EquipPicAdapter pAdapter;
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private final int CAMERANF_REQUEST = 3;
    /**
     * Entries used only to count and list hazards in the SMS; showOperateResult rebuilds it from
     * fd's list before any SMS is composed.
     */
    private List<CFS_F_fdinfo> fd_infos ;

    /**
     * One map per category, with keys name and check; check holds the string true or false, and
     * the handler keeps at most one row true.
     */
    private List<Map<String,String>> mData = new ArrayList<>();
    private SocialUnitInspectBaseAdapter adapter;

    /**
     * Backs the photo grid. Index 0 is the type=action entry that acts as the add-photo tile, and
     * uploaded photos are appended after it, which is why imageSuccess starts counting at 1.
     */
    private List<Map<String,Object>> map_list = new ArrayList<>();

    private CustomDatePicker customDatePicker;
    private UpdateImagePresenter presenter;
    private OperateSocialUnitFdPresenter oPresenter;
    private Cfs119Class app = Cfs119Class.getInstance();
    private SocialUnitInspectService service;

    private SocialUnit unit;
    /**
     * The record being built and uploaded; it is created in initData and filled in by the date
     * picker, the handler, imageSuccess and the upload button.
     */
    private CFS_JX_fd fd;


    /**
     * Passed to SocialUnitInspectBaseAdapter in initView as its route back into this activity.
     * what 0 only redraws the list, and what 1 carries a row position in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Toggles the tapped row and clears every other row, so at most one row is
                    // true. With rows false,true,false,false, tapping position 1 leaves all of
                    // them false, and tapping position 2 leaves only row 2 true.
                    int thisPosition = (int)msg.obj;
                    for (int i=0; i<mData.size(); i++){
                        String str = mData.get(i).get("check");
                        if(i == thisPosition){
                            if(str.equals("true")){
                                mData.get(i).put("check","false");
                            }else{
                                mData.get(i).put("check","true");
                            }
                        }else{
                            mData.get(i).put("check","false");
                        }
                    }
                    adapter.setmData(mData);
                    adapter.notifyDataSetChanged();
                    break;
            }

            // Runs after both message kinds, so fd's level and tv_level follow whatever answers
            // the service now holds; fd must already have been created in initData.
            String level = service.getSocualUnitFdLevel();
            fd.setFd_level(level);
            tv_level.setText(level);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_social_unit_danger;
    }

    @Override
    protected void initNew() {

        smsManager = SmsManager.getDefault();
        // The pending intent is immutable and wraps an empty Intent; it only serves as the sent
        // callback in sendSMS.
        paIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE);
        presenter = new UpdateImagePresenter(this);
        oPresenter = new OperateSocialUnitFdPresenter(this);
        service = new SocialUnitInspectService(this);

        // unit is required: initData and initView read it, and later the photo name and the
        // prefilled SMS number come from it.
        unit = (SocialUnit)getIntent().getSerializableExtra("unit");

        // delete runs before dataInit on the same service; the upload handler later queries
        // whatever state these two calls leave.
        service.delete();

        service.dataInit();

        for (int i = 0;i<names.length;i++){
            Map<String,String> map = new HashMap<>();
            map.put("check","false");
            map.put("name",names[i]);
            mData.add(map);
        }

        initTime();

        // The grid adapter is created here but gets its data and is attached only in initView.
        pAdapter = new EquipPicAdapter(this);
    }

    /**
     * Builds the deadline picker. The callback keeps only the first ten characters of the picked
     * value, the yyyy-MM-dd part of a yyyy-MM-dd HH:mm string, and stores that day through
     * setFd_zg_qx_time and in tv_date. Until a day is picked that field stays unset, and the
     * upload button refuses to send.
     */
    private void initTime() {

        customDatePicker = new CustomDatePicker(this, date -> {
            fd.setFd_zg_qx_time(date.substring(0,10));
            tv_date.setText(date.substring(0,10));
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    /**
     * Starts a new record with a fresh UUID, copies unit and current-user details from unit and
     * app, and starts the level at 无隐患; the handler overwrites the level whenever the adapter
     * posts a message.
     */
    @Override
    protected void initData() {

        fd = new CFS_JX_fd();
        fd.setUid(UUIDutil.getUUID());
        fd.setFd_userid(unit.getCompanyCode());
        fd.setFd_zg_person(unit.getA6());
        fd.setFd_pf_dwnam(app.getCi_companyCode());
        fd.setFd_pf_person(app.getUi_userAccount());
        fd.setFd_cj_dwnam(app.getCi_companySName());
        fd.setFd_cj_person(app.getUi_userName());
        fd.setFd_level("无隐患");
    }

    @Override
    protected void initView() {

        titles.get(0).setText("消防检查");
        tv_person.setText(unit.getA6());

        // The adapter receives mData, service and handler; the handler above is how its changes
        // reach this activity.
        adapter = new SocialUnitInspectBaseAdapter(this,mData,service,handler);
        lv_check.setAdapter(adapter);

        // Replaces map_list with a single type=action entry, so the grid starts with only the
        // add-photo tile.
        map_list = new ArrayList<>();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("type","action");
        map_list.add(map2);
        pAdapter.setMaps(map_list);
        gv_pic.setAdapter(pAdapter);
    }

    @Override
    protected void initListener() {

        // Back closes the screen with the slide-right transition and sets no result.
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Tiles are told apart by key: the action tile opens the camera, and a photo tile opens
        // ImageActivity with its local path.
        gv_pic.setOnItemClickListener(
                (parent, v, position, id) -> {
                    Map<String, Object> map = map_list.get(position);
                    if (map.containsKey("type")) {
                        takePhoto();
                    } else if(map.containsKey("path")){
                        String path = map.get("path").toString();
                        Intent intent = new Intent(this, ImageActivity.class);
                        intent.putExtra("file",path);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });

        // Opens the picker at the current time, formatted with the same yyyy-MM-dd HH:mm pattern
        // as the picker bounds.
        rl_date.setOnClickListener(v -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String current = sdf.format(new Date(System.currentTimeMillis()));
            customDatePicker.show(current);
        });


        // Builds the full entry list from every inspection in the service and uploads fd. fdinfos
        // collects every entry, including correct ones, and becomes fd's list, while fd_infos gets
        // the 隐患 and 立即整改 entries. The upload is blocked first by any unanswered item and then by
        // a missing deadline.
        btn_update.setOnClickListener(v -> {
            // 数据上传
            List<CFS_SC_INSPECT> all = service.query();
            int allSize = all.size();
            List<CFS_SC_INSPECT> equip =
                    service.queryByType(
                            "消防设施器材");
            int count = equip.size();
            List<CFS_SC_INSPECT_ITEM> items = service.queryItems();
            int sub = items.size();
            List<CFS_F_fdinfo> fdinfos = new ArrayList<>();
            fd_infos = new ArrayList<>();
            List<String> notYet = new ArrayList<>();

            for (CFS_SC_INSPECT inspect : all){
                String ui_type = inspect.getUi_type();
                int result ;
                // ui_type picks how the result is parsed: 1 and 2 are comma-separated
                // multi-answers and 3 is a single answer. Any other type produces no entry and is
                // not reported as unanswered.
                switch (ui_type){
                    case "1":
                        result = 0;
                        break;
                    case "2":
                        result = 1;
                        break;
                    case "3":
                        result = 2;
                        break;
                    default:
                        result = -1;
                        break;
                }
                switch (result){
                    case 0:
                        String mul = inspect.getResult();
                        // A null result becomes an empty string. Splitting that gives one empty
                        // element, so the loop still runs once and the item is reported in notYet.
                        String[] results = (mul == null ? "" : mul).split(",");
                        for (String str : results) {
                            // 先判断是否未检查
                            CFS_F_fdinfo fdinfo = new CFS_F_fdinfo();
                            fdinfo.setCfd_name(app.getUi_userName());
                            fdinfo.setCfd_datetime(
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                            new Date(System.currentTimeMillis())));
                            fdinfo.setCfd_rank("0");
                            if (inspect.getResult() == null || "".equals(inspect.getResult())){
                                notYet.add(inspect.getType() + "→" +inspect.getContent());
                            }
                            // Each answer may carry text after a colon, and only the part before
                            // it names the option. With result A:note,B and correct B, this gives
                            // content:A marked 隐患 and content:B marked 正常.
                            String[] parts = str.split(":");
                            fdinfo.setCfd_content(inspect.getContent() + ":" + parts[0]);
                            // An answer containing 立即整改 takes precedence over the correct check.
                            // The correct test is a substring search in the getCorrect string, not
                            // an exact match against a list.
                            if (str.contains("立即整改")){
                                fdinfo.setCfd_level("立即整改");
                                fd_infos.add(fdinfo);
                            }else if(!inspect.getCorrect().contains(parts[0])) {
                                fdinfo.setCfd_level("隐患");
                                fd_infos.add(fdinfo);
                            }else {
                                fdinfo.setCfd_level("正常");
                            }
                            fdinfos.add(fdinfo);
                        }
                        break;

                    case 1:
                        // Same parsing as type 1, plus a 抽查部位 remark whenever the inspection's
                        // remark is not empty.
                        String[] result2 = (inspect.getResult() == null ? "" : inspect.getResult()).split(",");
                        for (String str : result2) {
                            // 先判断是否未检查
                            CFS_F_fdinfo fdinfo = new CFS_F_fdinfo();
                            fdinfo.setCfd_name(app.getUi_userName());
                            fdinfo.setCfd_datetime(
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                            new Date(System.currentTimeMillis())));
                            fdinfo.setCfd_rank("0");
                            if (inspect.getResult() == null || "".equals(inspect.getResult())){
                                notYet.add(inspect.getType() + "→" +inspect.getContent());
                            }
                            String[] parts = str.split(":");
                            fdinfo.setCfd_content(inspect.getContent() + ":" + parts[0]);
                            if (!inspect.getRemark().equals("")){
                                fdinfo.setCfd_remark("抽查部位:" + inspect.getRemark());
                            }
                            if (str.contains("立即整改")) {
                                fdinfo.setCfd_level("立即整改");
                                fd_infos.add(fdinfo);
                            } else if (!inspect.getCorrect().contains(parts[0])) {
                                fdinfo.setCfd_level("隐患");
                                fd_infos.add(fdinfo);
                            }else {
                                fdinfo.setCfd_level("正常");
                            }
                            fdinfos.add(fdinfo);
                        }
                        break;
                    case 2:
                        // 先判断是否未检查
                        CFS_F_fdinfo fdinfo = new CFS_F_fdinfo();
                        fdinfo.setCfd_name(app.getUi_userName());
                        fdinfo.setCfd_datetime(
                                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                        new Date(System.currentTimeMillis())));
                        fdinfo.setCfd_rank("0");
                        // An unanswered single-answer item is only reported: the break leaves the
                        // whole switch, so no entry is made for it.
                        if (inspect.getResult() == null || "".equals(inspect.getResult())){
                            notYet.add(inspect.getType() + "→" +inspect.getContent());
                            break;
                        }
                        // The level is 隐患 when getCorrect does not contain the answer. The lines
                        // below repeat this test to decide between expanding sub-items and
                        // emitting the item itself.
                        if(!inspect.getCorrect().contains(inspect.getResult())) {
                            fdinfo.setCfd_level("隐患");
                        }else {
                            fdinfo.setCfd_level("正常");
                        }
                        if (!inspect.getCorrect().contains(inspect.getResult())){
                            String num = inspect.getResult();
                            // A wrong answer of 有 replaces the item with its sub-items from
                            // queryItemList(getIdx()); the parent entry is not added to either
                            // list.
                            if(num.equals("有")){
                                //获取子项
                                List<CFS_SC_INSPECT_ITEM> items1 =
                                        service.queryItemList(inspect.getIdx());
                                for (CFS_SC_INSPECT_ITEM item : items1){
                                    // 先判断是否未检查
                                    if (item.getResult() == null || "".equals(item.getResult())){
                                        notYet.add(inspect.getType() +"→" +
                                                inspect.getContent() + "→" +item.getContent());
                                    }
                                    String content = item.getContent();
                                    int type ;
                                    // The three named sub-items get no remark, and every other
                                    // sub-item gets a 抽查部位 remark when it has one. Otherwise both
                                    // branches build the same entry, and only 隐患 entries go into
                                    // fd_infos.
                                    switch (content){
                                        case "值班操作人员在岗人数":
                                            type = 0;
                                            break;
                                        case "值班记录":
                                            type = 1;
                                            break;
                                        case "控制柜运行情况":
                                            type = 2;
                                            break;
                                        default:
                                            type = -1;
                                            break;
                                    }
                                    switch (type){
                                        case 0:
                                        case 1:
                                        case 2:
                                            CFS_F_fdinfo fdif = new CFS_F_fdinfo();
                                            fdif.setCfd_name(app.getUi_userName());
                                            fdif.setCfd_datetime(
                                                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                                            new Date(System.currentTimeMillis())));
                                            fdif.setCfd_rank("0");
                                            if(!item.getCorrect().contains(item.getResult())) {
                                                fdif.setCfd_level("隐患");
                                            }else {
                                                fdif.setCfd_level("正常");
                                            }
                                            fdif.setCfd_content(item.getContent() + ":" +item.getResult());
                                            if (fdif.getCfd_level().equals("隐患")){
                                                fd_infos.add(fdif);
                                            }

                                            fdinfos.add(fdif);
                                            break;
                                        default:
                                            CFS_F_fdinfo fdif2 = new CFS_F_fdinfo();
                                            fdif2.setCfd_name(app.getUi_userName());
                                            fdif2.setCfd_datetime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())));
                                            fdif2.setCfd_rank("0");
                                            if(!item.getCorrect().contains(item.getResult())) {
                                                fdif2.setCfd_level("隐患");
                                            }else {
                                                fdif2.setCfd_level("正常");
                                            }
                                            fdif2.setCfd_content(item.getContent() + ":" +item.getResult());
                                            if (item.getRemark() != null && !"".equals(item.getRemark()))
                                            {
                                                fdif2.setCfd_remark(
                                                        "抽查部位:" + item.getRemark());
                                            }
                                            if (fdif2.getCfd_level().equals("隐患")){
                                                fd_infos.add(fdif2);
                                            }
                                            fdinfos.add(fdif2);
                                            break;
                                    }
                                }
                            }else{
                                // A wrong answer other than 有: the item itself becomes a 隐患 entry.
                                fdinfo.setCfd_content(inspect.getContent() + ":" + inspect.getResult());
                                if (fdinfo.getCfd_level().equals("隐患")) {
                                    fd_infos.add(fdinfo);
                                }
                                fdinfos.add(fdinfo);
                            }

                        } else {
                            // The answer is contained in getCorrect, so the entry is 正常 and goes
                            // only into the full list.
                            fdinfo.setCfd_content(inspect.getContent() + ":" + inspect.getResult());
                            if (fdinfo.getCfd_level().equals("隐患")) {
                                fd_infos.add(fdinfo);
                            }

                            fdinfos.add(fdinfo);
                        }
                        break;
                    default:
                        break;
                }
            }

            //其他
            if (edt_other.getText().length() > 0){
                // Free text in edt_other becomes one extra 隐患 entry. It goes only into fdinfos,
                // but showOperateResult rebuilds fd_infos from fd's list, so it still appears in
                // the SMS.
                CFS_F_fdinfo fdinfo = new CFS_F_fdinfo();
                fdinfo.setCfd_name(app.getUi_userName());
                fdinfo.setCfd_datetime(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                new Date(System.currentTimeMillis())));
                fdinfo.setCfd_rank("0");
                fdinfo.setCfd_content(edt_other.getText().toString());
                fdinfo.setCfd_level("隐患");
                fdinfos.add(fdinfo);
            }



            // Any unanswered item stops the upload. The dialog lists them one per line, as
            // type→content or type→content→sub-item, and the method returns before the deadline
            // check.
            if (notYet.size() > 0) {
                StringBuilder msg = new StringBuilder();
                for (String str : notYet) {
                    msg.append(str);
                    msg.append("\n");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(OperateSocialUnitDangerActivity.this);
                builder.setTitle("存在如下未检查项");
                builder.setMessage(msg.toString());
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // On a 1080-pixel-wide display this gives 1080 × 0.95 = 1026 pixels, and the cast
                // drops any fraction; the attributes are applied after show().
                p.width = (int) (d.getWidth() * 0.95);   //宽度为屏幕的0.95
                dialog.getWindow().setAttributes(p);
                return;
            }

            // The deadline is required, and only the picker callback sets it.
            if (fd.getFd_zg_qx_time() == null || "".equals(fd.getFd_zg_qx_time())){
                ComApplicaUtil.show("请选择整改期限");
                return;
            }
            // The list and collection time are set only after both checks pass; getOperateParmas
            // serializes fd as it is at the moment it is called.
            fd.setFlist(fdinfos);
            fd.setFd_cj_date(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                            new Date(System.currentTimeMillis())));
            oPresenter.operate();

        });
    }

    /**
     * Only a successful result for CAMERANF_REQUEST is acted on; cancelled and other results fall
     * through to empty cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case CAMERANF_REQUEST:

                        dialog = new dialogUtil2(this);
                        dialog.show("正在压缩图片..");
                        // Compression and string conversion run on a worker thread. Dismissing the
                        // dialog and opening the popup go back through runOnUiThread, because
                        // views may only be touched on the UI thread.
                        new Thread(() -> {
                            // A new map is made for each photo, so the map of a photo already in
                            // map_list is not changed.
                            photo_map = new HashMap<>();
                            File f = PictureUtil.compressPictures(data,photoUri,this,"消防隐患");
                            photo_map.put("photostring", PictureUtil.bitmapToString(f.getPath())); // 将图片压缩并转换成string
                            photo_map.put("path",f.getPath());
                            runOnUiThread(() -> {
                                dialog.dismiss();
                                showWindow();
                            });
                        }).start();

                        break;
                }
                break;
            case RESULT_CANCELED:

                break;
            default:

                break;
        }

    }

  /**
   * Asks for a description of the compressed photo in a full-screen, focusable popup. OK names the
   * image unit.getA1() + _消防检查_ + description + _ + yyyy_MM_dd_HH_mm_ss + .jpg in photo_map and
   * starts the upload. Cancel drops the photo, so it never reaches map_list.
   */
  private void showWindow(){

      final View dialogView = LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit, null);

      final PopupWindow window = new PopupWindow(dialogView , ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
      LinearLayout ll_bg = dialogView.findViewById(R.id.ll_bg);
      TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
      TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
      TextView tv_content = dialogView.findViewById(R.id.tv_content);
      tv_content.setVisibility(View.GONE);
      TextView tv_title = dialogView.findViewById(R.id.tv_title);
      tv_title.setText("请输入图片描述");
      EditText edt_content = dialogView.findViewById(R.id.edt_content);
      edt_content.setBackgroundResource(R.drawable.search_bg);
      edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
      edt_content.setHint("描述中不能带有符号");

      tv_ok.setOnClickListener(v -> {
          photo_map.put("imagename",unit.getA1()+"_消防检查_" + edt_content.getText().toString() +"_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(System.currentTimeMillis())) + ".jpg");
          presenter.update();
          window.dismiss();
      });
      tv_cancel.setOnClickListener(v -> {
          window.dismiss();
      });

      window.setTouchable(true);
      //设置点击窗口外边窗口消失
      window.setFocusable(true);
      window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
      window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
  }

    /**
     * This and the next callbacks belong to IUpdateImageView and share the dialog field with the
     * record upload; hide dismisses whichever dialog was created last.
     */
    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show("图片上传失败,请重试");
    }

    @Override
    public void imageSuccess(final String imagename) {
        // The presenter reports success as the string true. The photo is appended, and fd's photo
        // list is rebuilt from every photo tile, skipping the action tile at index 0. With photos
        // a.jpg and b.jpg, map_list has three entries and the result is
        // upload/notification/WXZY/a.jpg,upload/notification/WXZY/b.jpg.
        if (imagename.equals("true")){
            ComApplicaUtil.show("图片上传成功");
            map_list.add(photo_map);

            pAdapter.setMaps(map_list);
            StringBuilder sb_photo = new StringBuilder();
            for(int i = 1; i<map_list.size(); i++){
                sb_photo.append("upload/notification/WXZY/" + map_list.get(i).get("imagename").toString());
                // Puts a comma only between names, never after the last one.
                if(i < map_list.size() - 1) {
                    sb_photo.append(",");
                }
            }

            fd.setFd_photos(sb_photo.toString());

            gv_pic.setVisibility(View.VISIBLE);
            if (mData.size() > 1){
                pAdapter.notifyDataSetChanged(); // 内容改变后通知gridView重新加载
            }else {
                gv_pic.setAdapter(pAdapter);
            }
        }else {
            ComApplicaUtil.show("图片上传失败,请重试");
        }
    }

    /**
     * Returns the shared map itself, which by then holds path, photostring and imagename.
     */
    @Override
    public Map<String, Object> getImageParams() {
        return photo_map;
    }

    /**
     * Inserts an empty MediaStore image row titled with the current time to get a Uri for the
     * camera to write into. photoUri stays in the field because onActivityResult passes it to
     * compressPictures.
     */
    private void takePhoto(){ // 调用相机拍照
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 将拍照结果保存至photoUri
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST); // 跳转到相机Activity
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    /**
     * Sends fd as JSON with operate set to add; the JSON includes the entry list, the deadline and
     * the photo names set earlier.
     */
    @Override
    public Map<String, String> getOperateParmas() {
        Map<String,String> map = new HashMap<>();
        map.put("operate","add");
        String json = new Gson().toJson(fd);
        map.put("fd_json",json);
        return map;
    }

    @Override
    public void setOperateError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showOperateResult(String result) {
        // On the string true, fd_infos is rebuilt from fd's list, keeping only 隐患 entries, so 立即整改
        // entries are left out of the SMS count and list. If the level is 无隐患, only the toast is
        // shown and the screen stays open; otherwise a non-cancelable dialog offers to text the
        // hazards.
        if (result.equals("true")){
            ComApplicaUtil.show("数据上传成功");

            fd_infos = new ArrayList<>();

            for (CFS_F_fdinfo info : fd.getFlist()){
                if (info.getCfd_level().equals("隐患")){
                    fd_infos.add(info);
                }
            }
            if (!fd.getFd_level().equals("无隐患")){

                AlertDialog.Builder builder = new AlertDialog.Builder(OperateSocialUnitDangerActivity.this);
                builder.setTitle("提示");
                final View v = LayoutInflater.from(this).inflate(R.layout.dialog_sms, null);
                final EditText edt_tel = v.findViewById(R.id.edt_tel);
                // The number is prefilled from unit.getA34() with the cursor after it, and it can
                // be edited before sending.
                edt_tel.setText(unit.getA34());
                edt_tel.setSelection(unit.getA34().length());
                builder.setView(v);
                builder.setPositiveButton("发送", (dialog, which) -> {
                    sendSMS(edt_tel);
                });
                // Finishing here reports RESULT_OK to the caller.
                builder.setNegativeButton("完成", (dialog, which) -> {
                    dialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.95);   //宽度为屏幕的0.95
                dialog.getWindow().setAttributes(p);
            }
        }else {
            ComApplicaUtil.show("数据上传失败,请重试");
        }
    }

    /**
     * Composes the notice from fd's collection time, hazard count, level and deadline, the
     * numbered hazard contents and the inspector, and sends it to the number in edt_tel. The
     * activity closes right after sending.
     */
    private void sendSMS(EditText edt_tel) {
        StringBuilder sb = new StringBuilder();
        sb.append("我工作人员于");
        sb.append(fd.getFd_cj_date());
        sb.append("对你单位(场所)进行消防安全监督检查,");
        sb.append("发现你单位(场所)存在如下" + fd_infos.size() + "项消防安全隐患和违法行为，隐患等级为" + fd.getFd_level() + "，现责令你单位(场所)于" + fd.getFd_zg_qx_time() + "整改完毕:\n");
        for (int i = 0; i< fd_infos.size(); i++){
            int index = i+1;
            sb.append(index + ".");
            sb.append(fd_infos.get(i).getCfd_content() + ";\n");
        }
        sb.append("检查人:" + app.getCi_companySName() + " " + app.getUi_userName());
        String result = sb.toString();
        // 70 characters is the single-message limit for non-GSM text such as Chinese. Longer text
        // is split by divideMessage and sent as one multipart message with a single sent intent in
        // the list.
        if (result.length() > 70){
            ArrayList<String> contents = smsManager.divideMessage(result);
            ArrayList<PendingIntent> paIntents = new ArrayList<>();
            paIntents.add(paIntent);
            smsManager.sendMultipartTextMessage(edt_tel.getText().toString(), null, contents, paIntents, null);
        }else {
            smsManager.sendTextMessage(edt_tel.getText().toString(), null, sb.toString(), paIntent, null);
        }
        ComApplicaUtil.show("隐患通知短信已发送");
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
