/*
 * Shows one maintenance task and lets the user move it through its states. The task comes in as a
 * serialized extra, is refetched by task_id through GetCFS_WB_TASKPresenter, or both; each time,
 * freshUI rebuilds the buttons, the fault list and the photo grid from task_tate and the company
 * type level held by the app singleton. Button handlers change the shared task object and call
 * OperateCFS_WB_TASKPresenter, which gets it as JSON from getOperateParams; when that succeeds,
 * the task is fetched and drawn again. Photos and a signature come back through onActivityResult
 * and are uploaded with photo_map as parameters; on success their server path is added to files or
 * stored as the sign image.
 */
package com.cyvirix.maintain_company.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.activity.WbSignNaturePadActivity;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.cyvirix.maintain_company.adapter.CFS_WB_M_SHEETAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.presenter.GetCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.presenter.OperateCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.view.IGetCFS_WB_TASKView;
import com.cyvirix.maintain_company.view.IOperateCFS_WB_TASKView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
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

import butterknife.BindView;
import butterknife.BindViews;

/**
 * Serves as the view for three presenters: task fetch, image upload and state change. The
 * get...Params methods supply each request's parameters, and the other callbacks receive progress,
 * errors and results.
 */
public class WbTaskDetailActivity extends MaintenanceBaseActivity implements IGetCFS_WB_TASKView, IUpdateImageView, IOperateCFS_WB_TASKView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.tv_title)
    TextView tv_title;//评价
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.gv_photo)
    GridView gv_photo;
    @BindView(R.id.tv_firechief)
    TextView tv_firechief;
    @BindView(R.id.tv_chief_tel)
    TextView tv_chief_tel;
    @BindView(R.id.tv_person_tel)
    TextView tv_person_tel;
    @BindView(R.id.tv_task_person)
    TextView tv_task_person;
    @BindView(R.id.tv_task_date)
    TextView tv_task_date;
    @BindView(R.id.tv_task_no)
    TextView tv_task_no;
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @BindView(R.id.edt_remarks)
    EditText edt_remarks;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.textView43)
    TextView textView43;
    //按钮：完成/接单、搁置、签名
    @BindViews({R.id.btn_cancel, R.id.btn_delay, R.id.btn_sign})
    List<Button> btnlist;
    /**
     * All three presenters share this one dialog field; each show callback replaces it with a new
     * instance, and the matching hide dismisses whichever instance is current.
     */
    private dialogUtil2 dialog;
    private GetCFS_WB_TASKPresenter presenter;
    /**
     * The button handlers change this object in place, and getOperateParams serializes all of it,
     * so any field set on it is sent with the next operate.
     */
    private CFS_WB_TASK task;
    /**
     * Key for refetching; when it is null or empty, initData loads nothing and the screen shows
     * only the task extra.
     */
    private String task_id;
    /**
     * Backing list for pAdapter. An entry holds "type" for the add tile, "image" for a photo just
     * taken, or "path" for a photo from the server; the grid click handler picks its action from
     * these keys.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();
    private WbTaskInfoAdapter adapter;
    private UpdateImagePresenter uPresenter;
    /**
     * Parameters of the latest photo or signature upload; each camera or signature result replaces
     * it, and imageSuccess reads the uploaded path back from it.
     */
    private Map<String, Object>photo_map;
    /**
     * Comma-separated server paths of the photos uploaded here, sent as the "files" parameter of
     * each operate; a successful signature upload resets it to empty.
     */
    private String files="";
    /**
     * Set to "photo" or "sign" before each upload, so imageSuccess knows how to use the uploaded
     * path.
     */
    private String update_type = "";
    private OperateCFS_WB_TASKPresenter oPresenter;
    /**
     * MediaStore row the camera writes into; it must be kept until onActivityResult, which passes
     * it to compressPictures.
     */
    private Uri photoUri;
    private File imageFile;
    /**
     * Camera request code; the signature pad uses the literal 2, so the two results are told apart
     * in onActivityResult.
     */
    private static final int CAMERANF_REQUEST = 3;
    /**
     * Supplies the company type level that gates the UI and the server IP used to build upload
     * paths.
     */
    private Cfs119Class app=Cfs119Class.getInstance();
    private EquipPicAdapter pAdapter;
    /**
     * Grid adapter over the task's sheet list, set only in states "4" and "5"; the grid click
     * handler reads from it only in those states.
     */
    private CFS_WB_M_SHEETAdapter sAdapter;

    @Override
    protected void initNew() {
        // Both extras may be present: the task extra feeds the first draw in initView, and task_id
        // drives the refetch in initData.
        task = (CFS_WB_TASK) getIntent().getSerializableExtra("task");
        task_id = getIntent().getStringExtra("task_id");
        presenter = new GetCFS_WB_TASKPresenter(this);
        uPresenter = new UpdateImagePresenter( this );
        oPresenter=new OperateCFS_WB_TASKPresenter(this);
        pAdapter = new EquipPicAdapter(this);
    }

    @Override
    protected void initData() {
        // Loads only when a non-empty id was passed; the result arrives in showCFS_WB_TASKData.
        if (task_id != null && !"".equals(task_id)) {
            presenter.showData();
        }
    }

    @Override
    protected void initView() {
        toolbar.setTitle("维修任务");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        tv_title.setText("评价");
        tv_title.setVisibility(View.VISIBLE);
        // Without a task extra, the fields stay empty until the fetched task is drawn.
        if (task != null) {
            freshUI();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_task_detail;
    }

    @Override
    protected void initListener() {
        tv_title.setOnClickListener(view -> {
            // The evaluation screen gets task_type "1", task_id, and the task's maintenance id and
            // executor as extras.
            startActivity(new Intent(WbTaskDetailActivity.this, TestimonialsActivity.class)
                    .putExtra("task_type", "1")
                    .putExtra("task_id", task_id)
                    .putExtra("maintenance_id", task.getMaintenance_id())
                    .putExtra("person_id", task.getExecutor())
            );
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //接单或完成
        btnlist.get(0).setOnClickListener(v -> {
            // The button does two things, and the label freshUI gave it decides which: 接单 sets
            // state "3", and 完成 sets "5" and stamps the end date, the executor date and the
            // remarks. With any other label the task is sent unchanged.
            String s = btnlist.get( 0 ).getText().toString();
            if ( s.equals( "接单" ) ) {
                task.setTask_tate( "3" );
            } else if ( s.equals( "完成" ) ) {
                task.setTask_tate( "5" );
                // Pattern yyyy-MM-dd HH:mm:ss on a 24-hour clock; the shelve handler below uses
                // the same pattern.
                task.setEnd_date( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis())) );
                task.setExecutor_date( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis())) );
                task.setRemarks( edt_remarks.getText().toString() );
            }
            // Sent whichever branch ran; when it succeeds, showOperateResult refetches and
            // redraws.
            oPresenter.operate();
        });
        //搁置
        btnlist.get(1).setOnClickListener(v -> {
            // Shelving needs remarks; only the length is checked, so a single space passes. Empty
            // remarks only show a toast asking for the reason, and nothing is sent.
            if(edt_remarks.getText().length()>0){
                // Shelving sets state "4" and fills the same date and remark fields as completing.
                task.setTask_tate( "4" );
                task.setEnd_date( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis())) );
                task.setExecutor_date( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis())) );
                task.setRemarks( edt_remarks.getText().toString() );
                oPresenter.operate();
            }else {
                ComApplicaUtil.show("请输入搁置任务单原因");
            }
        });
        //填写故障排查方式
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Methods can be edited only in state "3" and when the level is not 大队. The position
            // indexes task.getList() directly, in the same order WbTaskInfoAdapter draws the rows.
            if(task.getTask_tate().equals("3")&&!app.getCi_companyTypeLevel().equals("大队")){
                CFS_WB_TASK.CFS_WB_Troubleshooting troubleshooting = task.getList().get(position);
                View v = LayoutInflater.from(WbTaskDetailActivity.this).inflate(R.layout.popupwindow_entry_edit, null);
                TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
                EditText edt_content = (EditText) v.findViewById(R.id.edt_content);
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);
                LinearLayout ll_bg=v.findViewById(R.id.ll_bg);
                ll_bg.setBackgroundResource(R.color.bantm);
                tv_info.setText("请输入维修方法");
                // ll_bg covers the screen, and a tap outside the box dismisses it.
                PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The text is written into the troubleshooting object inside task's list, so it
                // goes out with the next operate; notifyDataSetChanged redraws the row.
                tv_ok.setOnClickListener(v1 ->{
                    troubleshooting.setMaintenance_method(edt_content.getText().toString());
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                });
                // A focusable popup lets its EditText take keyboard input.
                popupWindow.setFocusable(true);
                edt_content.setFocusable(true);
                tv_cancel.setOnClickListener(view1 ->  popupWindow.dismiss());
                ll_bg.setOnClickListener(view1 ->   popupWindow.dismiss());
                // Centered over the root layout bg.
                popupWindow.showAtLocation(bg, Gravity.CENTER,0,0);
            }
        });
        //签名
        btnlist.get(2).setOnClickListener(v ->{
            // Request code 2 sends the result to the signature branch of onActivityResult.
            startActivityForResult(new Intent(this, WbSignNaturePadActivity.class), 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }

    //查询任务单数据
    @Override
    public void showCFS_WB_TASKProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideCFS_WB_TASKProgress() {
        dialog.dismiss();
    }

    @Override
    public void setCFS_WB_TASKError(String mag) {
        ComApplicaUtil.show(mag);
    }

    @Override
    public void showCFS_WB_TASKData(List<CFS_WB_TASK> list) {
        // Takes the first element as the task and redraws; freshUI works on this new object from
        // then on.
        task = list.get(0);
        freshUI();
    }

    @Override
    public Map<String, String> getCFS_WB_TASKParams() {
        Map<String, String> map = new HashMap<>();
        // The fetch has task_id as its only parameter.
        map.put("task_id", task_id);
        return map;
    }

    /**
     * Runs again after every successful fetch, so maps is cleared first and old tiles don't pile
     * up. Four branches: "2"; "4" or "5"; "0" or "1"; and every other state.
     */
    private void freshUI() {
        String task_tate = task.getTask_tate();
        maps.clear();
        if (task_tate.equals("2")) {
            // The accept button shows only when the task has a non-empty executor and the level is
            // 维保公司.
            if(task.getExecutor()!=null&&!task.getExecutor().equals("")&&app.getCi_companyTypeLevel().equals("维保公司")){//维保公司且任务单有执行人
                btnlist.get(0).setVisibility(View.VISIBLE);//接单
            }else {
                btnlist.get(0).setVisibility(View.GONE);//接单
            }
            btnlist.get(1).setVisibility(View.GONE);//搁置
            btnlist.get(2).setVisibility(View.GONE);//签名
            tv_title.setVisibility(View.GONE);//评价
            btnlist.get(0).setText("接单");
            textView43.setText("现场照片");

            //现场照片
            if(task.getSlist()!=null){
                // Each sheet becomes a "path" entry, so a click opens it as a server image.
                for (CFS_WB_TASK.CFS_WB_M_Sheet sheet: task.getSlist()) {
                    Map<String, Object> map=new HashMap<>();
                    map.put("path",sheet.getFile_name());
                    map.put("imagename", sheet.getContent());
                    maps.add(map);
                }
                pAdapter.setMaps(maps);
                gv_photo.setAdapter(pAdapter);
                gv_photo.setVisibility(View.VISIBLE);
                ll_photo.setVisibility(View.VISIBLE);
            }
            edt_remarks.setVisibility(View.GONE);
        } else if (task_tate.equals("4")||task_tate.equals("5")) {
            btnlist.get(0).setVisibility(View.GONE);//完成
            btnlist.get(1).setVisibility(View.GONE);//搁置
            // The signature button shows only when no sign image exists yet and the level is 私营企业.
            if(task.getSignimage()!=null&&!"".equals(task.getSignimage())){
                btnlist.get(2).setVisibility(View.GONE);//签字
            }else {
                if(app.getCi_companyTypeLevel().equals("私营企业")){
                    btnlist.get(2).setVisibility(View.VISIBLE);//签字
                }else {
                    btnlist.get(2).setVisibility(View.GONE);//签字
                }
            }
            tv_title.setVisibility(View.VISIBLE);//评价
            gv_photo.setVisibility(View.VISIBLE);
            edt_remarks.setText(task.getRemarks());
            edt_remarks.setEnabled(false);
            textView43.setText("执行记录");

            // Replacing pAdapter makes the click handler below read items from sAdapter in these
            // states.
            sAdapter=new CFS_WB_M_SHEETAdapter(this,task.getSlist());
            gv_photo.setAdapter(sAdapter);
        } else if (task_tate.equals("0")||task_tate.equals("1")) {
            // In states "0" and "1" an add tile goes into maps, but the grid, the remarks and the
            // photo section are all hidden.
            btnlist.get(0).setVisibility(View.GONE);//接单
            btnlist.get(1).setVisibility(View.GONE);//搁置
            btnlist.get(2).setVisibility(View.GONE);//签名
            tv_title.setVisibility(View.GONE);//评价

            textView43.setText("添加图片");
            Map<String, Object> map = new HashMap<>();
            map.put("type", "action");
            maps.add(map);
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);
            gv_photo.setVisibility(View.GONE);
            edt_remarks.setVisibility(View.GONE);
            ll_photo.setVisibility(View.GONE);
        } else {
            btnlist.get(0).setVisibility(View.VISIBLE);//完成
            btnlist.get(1).setVisibility(View.VISIBLE);//搁置
            btnlist.get(2).setVisibility(View.GONE);//签名
            btnlist.get(0).setText("完成");
            btnlist.get(1).setText("搁置");
            textView43.setText("添加图片");
            // The single "type" entry is the add tile; onActivityResult puts each new photo in its
            // place and adds a new tile after it.
            Map<String, Object> map = new HashMap<>();
            map.put("type", "action");
            maps.add(map);
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);
            edt_remarks.setVisibility(View.VISIBLE);
        }
        tv_firechief.setText( task.getFirechief() );
        tv_chief_tel.setText( task.getChieftel() );
        tv_person_tel.setText( task.getMaintenance_phone() );
        // The dial listeners are set again on each redraw and read the task when clicked, so they
        // dial the current numbers.
        tv_chief_tel.setOnClickListener( view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + task.getChieftel()));
            startActivity(intent);
        } );
        tv_person_tel.setOnClickListener( view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + task.getMaintenance_phone()));
            startActivity(intent);
        } );
        tv_task_person.setText( task.getPerson_name() );
        tv_task_date.setText( task.getEstablish_date() );
        tv_task_no.setText( task.getTask_no() );
        // The fault list shows only when it has entries; a new adapter on each redraw binds it to
        // the current task.
        if (task.getList()!=null && task.getList().size()>0) {
            ll_title.setVisibility(View.VISIBLE);
            adapter = new WbTaskInfoAdapter();
            lv.setAdapter( adapter );
        } else {
            ll_title.setVisibility(View.GONE);
            lv.setVisibility(View.GONE);
        }
        //添加图片或查看照片
        gv_photo.setOnItemClickListener((parent, view, position, id) -> {
            // The branch is chosen from the task's state when the click happens, not from when the
            // listener was set.
            if(task.getTask_tate().equals("4")||task.getTask_tate().equals("5")){
                CFS_WB_TASK.CFS_WB_M_Sheet item= (CFS_WB_TASK.CFS_WB_M_Sheet) sAdapter.getItem(position);
                // Only sheets with a non-empty file name open in the image viewer.
                if(item.getFile_name()!=null&&!item.getFile_name().equals("")){
                    startActivity(new Intent(this,ImageActivity.class).putExtra("image", item.getFile_name()));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }else {
                Map<String, Object> map= maps.get(position);
                // Key order matters: a photo just taken also has a "path" (its server URL), but
                // "image" is checked first, so the local file opens.
                if(map.containsKey("type")){//添加图片
                    takePhoto();
                }else if(map.containsKey("image")) {//刚拍的照片
                    String s=map.get("image").toString();
                    startActivity(new Intent(this ,ImageActivity.class).putExtra("file", s));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else if(map.containsKey("path")) {//访问得到的照片
                    String s=map.get("path").toString();
                    startActivity(new Intent(this ,ImageActivity.class).putExtra("image", s));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // Runs after the state branches, so for 大队 it overrides them and hides the bottom and
        // photo sections in every state.
        if (app.getCi_companyTypeLevel().equals("大队")){
            ll_buttom.setVisibility(View.GONE);
            ll_photo.setVisibility(View.GONE);
        }
    }

    //打开相机
    private void takePhoto() {
        // Inserts an empty MediaStore row, titled with the current time as yyyy_MM_dd_HH_mm_ss.
        // The camera writes the full image to that URI, which is why photoUri is kept for the
        // result.
        Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String name=dataFormat.format(new java.util.Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        //Activity切换动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two request codes are checked separately; other results only reach the superclass.
        super.onActivityResult(requestCode , resultCode , data);
        if (requestCode == CAMERANF_REQUEST && resultCode == RESULT_OK) {
            // Compresses the captured picture, passing photoUri and the 消防巡查 label as they are.
            imageFile = PictureUtil.compressPictures( data, photoUri, this, "消防巡查" );
            String image= imageFile.getAbsolutePath();
            String photostring= PictureUtil.bitmapToString(image);
            photo_map=new HashMap<>();
            photo_map.put("image", image);
            photo_map.put("photostring", photostring);
            photo_map.put("imagename", "wb_"+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date( System.currentTimeMillis( ) ))+".jpg");
            photo_map.put("path","http://" + Cfs119Class.getInstance( ).getComm_ip( ) +
                    "/upload/notification/WXZY/" +  photo_map.get("imagename").toString() );
            //添加新照片
            maps.remove(maps.size()-1);
            // The add tile is always the last entry, since freshUI puts it alone and it is only
            // ever appended at the end; it is taken out, the photo takes its place, and a new tile
            // is added only while there are fewer than 6 entries.
            maps.add(photo_map);
            // Example: with 4 photos and the tile, removing gives 4, adding the photo gives 5, 5 <
            // 6 so the tile returns; with 5 photos the sixth fills the grid and no tile is added.
            if(maps.size()<6){
                //添加按钮
                Map<String, Object> map = new HashMap<>();
                map.put("type", "action");
                maps.add(map);
            }
            pAdapter.setMaps(maps);
            // Setting the adapter again refreshes the grid.
            gv_photo.setAdapter(pAdapter);
            //传服务器
            update_type = "photo";
            // The upload starts at once; files changes only after imageSuccess sees success.
            uPresenter.update();
        }
        //签字
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The signature pad returns its image file path in the "file" extra.
            File sign = new File(data.getStringExtra("file"));
            data.getStringExtra("content");

            // Named and given a path the same way as photos, but the signature is not added to the
            // grid.
            String image= sign.getAbsolutePath();
            String photostring= PictureUtil.bitmapToString(image);
            photo_map=new HashMap<>();
            photo_map.put("image", image);
            photo_map.put("photostring", photostring);
            photo_map.put("imagename", "wb_"+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date( System.currentTimeMillis( ) ))+".jpg");
            photo_map.put("path","http://" + Cfs119Class.getInstance( ).getComm_ip( ) +
                    "/upload/notification/WXZY/" +  photo_map.get("imagename").toString() );
            //传服务器
            update_type = "sign";
            // When this succeeds, imageSuccess stores the path as the sign image and submits the
            // task.
            uPresenter.update();
        }

    }

    //传照片
    @Override
    public void showImageProgress() {
        // Shares the dialog field with the other presenters.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String mag) {
        ComApplicaUtil.show(mag);
    }

    @Override
    public void imageSuccess(String json) {
        // The server reports success with the literal string "true".
        if(json.equals("true")){
            if(update_type.equals("photo")){
                // A comma goes in only when files is not empty, e.g. "" becomes "A", then "A"
                // becomes "A,B".
                StringBuilder s=new StringBuilder(files);
                if(s.length()>0){
                    s.append(",");
                }
                files=s.append(photo_map.get("path").toString()).toString();

            }else {//签字
                // The signature path goes into the task and files is cleared first, so the operate
                // sends the task with its sign image and an empty files value.
                task.setSignimage(photo_map.get("path").toString());
                files="";
                //提交到服务器
                oPresenter.operate();
            }
        }else {
            // Retry calls update again with photo_map and update_type unchanged, so the same
            // upload is repeated.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("图片上传失败,是否重试?");
            builder.setPositiveButton("是", (dialog, which) -> {
                uPresenter.update();
                dialog.dismiss();
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Holds the local image path, the photostring from PictureUtil, the file name and the
        // server path.
        return photo_map;
    }

    //改变状态
    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String mag) {
        ComApplicaUtil.show(mag);
    }

    @Override
    public void showOperateResult(String json) {
        // On success, RESULT_OK goes back to the calling screen and the task is fetched again, so
        // freshUI redraws in the new state.
        if(json.equals("true")){
            setResult(RESULT_OK);
            presenter.showData();
        }else {
            ComApplicaUtil.show("任务单状态提交失败");
        }
    }

    @Override
    public Map<String, String> getOperateParams() {
        // Two parameters: the whole task as Gson JSON, and the files list.
        Map<String, String> map=new HashMap<>(  );
        Gson gson=new Gson();
        map.put("json", gson.toJson(task));
        map.put("files",files);
        return map;
    }

    /**
     * Every method reads task.getList() when called, so rows show methods edited in the popup
     * after notifyDataSetChanged.
     */
    class WbTaskInfoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return task.getList().size();
        }

        @Override
        public Object getItem(int position) {
            return task.getList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            ViewHolder holder;
            // Views are reused through a ViewHolder. defaultColor is taken from a newly inflated
            // row before any recoloring, so a reused row can get its original color back.
            if (convertView == null) {
                holder = new ViewHolder();
                v = LayoutInflater.from( WbTaskDetailActivity.this).inflate(R.layout.item_wb_task_info, null);
                holder.tv_num = v.findViewById(R.id.tv_num);
                holder.tv_desc = v.findViewById(R.id.tv_desc);
                holder.tv_action = v.findViewById(R.id.tv_action);
                holder.defaultColor = holder.tv_action.getTextColors();
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }
            CFS_WB_TASK.CFS_WB_Troubleshooting troubleshooting = task.getList().get(position);
            holder.tv_num.setText(troubleshooting.getFault_num());
            holder.tv_desc.setText(troubleshooting.getFault_description());
            // An empty method shows gray 未填写 in states "4" and "5", a blue 请输入 prompt in "3", and
            // blank text otherwise; a filled method is shown in the row's original color.
            if (troubleshooting.getMaintenance_method()==null||"".equals(troubleshooting.getMaintenance_method())) {
                if(task.getTask_tate().equals("4")||task.getTask_tate().equals("5")){
                    holder.tv_action.setText("未填写");
                    holder.tv_action.setTextColor(Color.parseColor("#666666"));
                }else  if (task.getTask_tate().equals("3")) {
                    holder.tv_action.setText("请输入");
                    holder.tv_action.setTextColor(getResources().getColor(R.color.clickblue));
                } else {
                    holder.tv_action.setText("");
                    holder.tv_action.setTextColor(getResources().getColor(R.color.clickblue));
                }
            } else {
                holder.tv_action.setText(troubleshooting.getMaintenance_method());
                holder.tv_action.setTextColor(holder.defaultColor);
            }
            return v;
        }

        /**
         * Caches the row's views and its original action text color.
         */
        class ViewHolder {
            TextView tv_num;
            TextView tv_desc;
            TextView tv_action;
            ColorStateList defaultColor;
        }

    }
}
