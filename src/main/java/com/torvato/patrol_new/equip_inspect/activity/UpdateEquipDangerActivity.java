/*
 * Shows one hazard record from the launching Intent and lets the user mark each of its items as
 * rectified or not, add photos taken after rectification and a text, then submit. initNew reads
 * the "fd" and "task" extras; for types other than "FIRE_DANGER" and "XF_WB" it also works out
 * each item's result by matching the choice stored in its "name:choice" content against the
 * expected result in a local table. initView fills the labels and two photo grids by status and
 * type, and initListener wires record switching, photo taps, option picking and the submit button.
 * The presenter calls back through the IOperateCFS_F_fdView methods: getOperateParams supplies the
 * record and new photos, success or setOperateError reports the result. The list maps backs the
 * new-photo grid and ends with an "action" tile while more photos can be added.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_F_ckmodeDBManager;
import com.torvato.db.patrol.CFS_F_fdmodeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.torvato.patrol_new.equip_inspect.adapter.DangerItemAdapter;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.torvato.patrol_new.presenter.OperateCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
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

public class UpdateEquipDangerActivity extends MyBaseActivity implements IOperateCFS_F_fdView {
    /**
     * Positions follow the id order given here, and initView relies on it: index 3 is tv_level
     * (the creating person or office), 5 is tv_date, 6 and 7 the rectifier and deadline, and 8
     * tv_content, which always gets the hazard description.
     */
    @BindViews({R.id.tv_name, R.id.tv_person, R.id.tv_level_title, R.id.tv_level, R.id.tv_msg, R.id.tv_date, R.id.tv_zg_person, R.id.tv_zg_date, R.id.tv_content})
    List<TextView> tvlist;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.gv_pic)
    GridView gv_pic;
    @BindView(R.id.ll_photo)
    RelativeLayout ll_photo;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.gv_pic_new)
    GridView gv_pic_new;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.rl_addpic)
    RelativeLayout rl_addpic;
    @BindView(R.id.lv_dangeritem)
    MyListView lv_dangeritem;
    @BindView(R.id.edt_content)
    EditText edt_content;
    /**
     * Index 0 receives the page title; index 1 becomes the record-switch menu trigger, made
     * visible only when the task holds more than one record.
     */
    @BindView(R.id.item_title)
    List<TextView> titles;
    private OperateCFS_F_fdPresenter presenter;
    private CFS_F_fd fd;
    /**
     * Items of the current record; FdInfoAdapter takes its row count from this list, and the
     * submit button checks every item's result.
     */
    private List<CFS_F_fd.CFS_F_fdinfo> infos;
    /**
     * Server photo URLs of the record, shown in gv_pic; rebuilt each time the record has photos.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    private dialogUtil2 dialog;
    private EquipPicAdapter adapter;
    private EquipPicAdapter adapter_new;
    /**
     * Entries of the new-photo grid: "path" holds a server URL, "image", "photostring" and
     * "imagename" describe a photo taken here, and "type" marks the add tile, which is kept last.
     */
    private List<Map<String, Object>> maps;
    private FdInfoAdapter fAdapter;
    /**
     * May be null; when present its flist holds all records of the task, and index points to the
     * one being edited.
     */
    private DM_TASK_LIST task;
    private DangerItemAdapter dAdapter;
    private Cfs119Class app;
    private CFS_F_fdmodeDBManager db;
    private CFS_F_ckmodeDBManager cdb;
    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private static final int CAMERANF_REQUEST = 3; // 请求码
    /**
     * One map per item with "listview" set to "hide" or "show", telling FdInfoAdapter whether that
     * row's option list is expanded.
     */
    private List<Map<String, Object>> mapList = new ArrayList<>();
    /**
     * Set by takePhoto before the camera starts and read again in onActivityResult, so the two
     * calls must pair up.
     */
    private Uri photoUri;
    private File imageFile;
    /**
     * SSSS pads milliseconds to four digits, so 5 ms gives "0005" and each stamp is 18 digits,
     * used in new photo names.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    /**
     * A message with what 0 refreshes dAdapter; the handler is passed to DangerItemAdapter in
     * initNew.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Slot of fd inside task.getFlist(); starting at 0 means the record passed in the Intent is
     * written back to the first slot.
     */
    private int index = 0;

    /**
     * Reads the Intent extras, creates the presenter, dialog and both local tables, and
     * pre-computes item results before any view is filled.
     */
    @Override
    protected void initNew() {
        presenter = new OperateCFS_F_fdPresenter( this);
        dialog = new dialogUtil2(this );
        db = new CFS_F_fdmodeDBManager(this);
        cdb = new CFS_F_ckmodeDBManager(this);
        app = Cfs119Class.getInstance();
        // fd is dereferenced directly below, so the "fd" extra must be present; "task" may be
        // absent.
        fd = (CFS_F_fd) getIntent().getSerializableExtra("fd");
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        infos = fd.getFlist();
        // For table-backed types each item content is "name:choice"; ss[0] is looked up in a table
        // and ss[1] compared with its expected result. For example "Pressure:Normal" with an
        // expected result of "Normal" sets result "true" and level "已整改"; any other choice gives
        // "false" and "未整改".
        if (!fd.getFd_type().equals("FIRE_DANGER")&&!fd.getFd_type().equals("XF_WB")) {
            for (CFS_F_fd.CFS_F_fdinfo f_fdinfo : infos) {
                String[] ss = f_fdinfo.getCfd_content().split(":");
                // CFS_F_CHECKPOINT items are looked up by name alone in the check-mode table;
                // every other type goes to the device table keyed by company code and name.
                if (fd.getFd_type().equals("CFS_F_CHECKPOINT")) {
                    CFS_F_ckmode f_ckmode = cdb.queryByContent(ss[0]);
                    if (ss[1].equals(f_ckmode.getCkt_result())) {
                        f_fdinfo.setResult("true");
                        f_fdinfo.setCfd_level("已整改");
                    } else {
                        f_fdinfo.setResult("false");
                        f_fdinfo.setCfd_level("未整改");
                    }
                } else {
                    CFS_F_fdmode f_fdmode = db.queryByContent(app.getCi_companyCode(), ss[0]);
                    if (ss[1].equals(f_fdmode.getFdm_result())) {
                        f_fdinfo.setResult("true");
                        f_fdinfo.setCfd_level("已整改");
                    } else {
                        f_fdinfo.setResult("false");
                        f_fdinfo.setCfd_level("未整改");
                    }
                }
            }
        }
        // Separate adapters are needed because the original photos and the new photos are held in
        // different lists.
        adapter = new EquipPicAdapter(this);
        adapter_new = new EquipPicAdapter(this);
        // DangerItemAdapter gets the handler whose what 0 message refreshes it.
        dAdapter = new DangerItemAdapter(this,handler);
    }

    /**
     * Runs again after switching records and after a successful upload, so it rebuilds mData,
     * mapList, maps and the item adapter rather than appending to them. Status "待派发" is checked
     * first and shows a read-only view for any type; then "FIRE_DANGER" and "XF_WB" take people
     * and dates from the task, and the last branch takes them from the record itself.
     */
    @Override
    protected void initView() {
        // Re-read because the record menu may have replaced fd.
        infos = fd.getFlist();
        // These default label texts are overwritten for "FIRE_DANGER" and "XF_WB" below.
        titles.get(0).setText("隐患详情");
        tvlist.get(4).setText("检查日期");
        tvlist.get(2).setText("检查人");
        if (fd.getFd_photos() != null && !"".equals(fd.getFd_photos())) {
            mData = new ArrayList<>();
            ll_photo.setVisibility(View.VISIBLE);
            final String[] ss = fd.getFd_photos().split(",");
            for (String s : ss) {
                String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + s;
                Map<String, Object> map = new HashMap();
                map.put("path", url);
                mData.add(map);
            }
            adapter.setMaps(mData);
            gv_pic.setAdapter(adapter);
            // Tapping a thumbnail opens ImageActivity with the remote URL in the "image" extra.
            gv_pic.setOnItemClickListener((parent, view, p, id) -> {
                String url = mData.get(p).get("path").toString();
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", url));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        } else {
            ll_photo.setVisibility(View.GONE);
        }
        // Every item starts with its option list collapsed; the list is cleared first because
        // initView can run more than once.
        mapList.clear();
        for (CFS_F_fd.CFS_F_fdinfo f_fdinfo : infos) {
            Map<String, Object> map = new HashMap<>();
            map.put("listview", "hide");
            mapList.add(map);
        }
        fAdapter = new FdInfoAdapter(mapList);
        lv_dangeritem.setAdapter(fAdapter);
        // Everything editable is hidden, so an unassigned record can only be viewed.
        if (fd.getFd_status().equals("待派发")) {
            tvlist.get(5).setText(fd.getFd_cj_date());
            tvlist.get(3).setText(fd.getFd_cj_person());
            tvlist.get(6).setText("未指定");
            tvlist.get(7).setText("未指定");
            tvlist.get(8).setText("隐患说明:" + fd.getFd_content());
            rl_addpic.setVisibility(View.GONE);
            gv_pic_new.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
            edt_content.setVisibility(View.GONE);
            if (fd.getFd_zg_message() != null && !"".equals(fd.getFd_zg_message())) {
                edt_content.setText(fd.getFd_zg_message());
            }

        } else if (fd.getFd_type().equals("FIRE_DANGER")){
            // Fire-danger records take rectifier, plan time and office from the task and hide the
            // date row.
            tvlist.get(4).setText("生成日期");
            tvlist.get(2).setText("隐患单位");
            tvlist.get(8).setText("隐患说明:" + fd.getFd_content());
            rl_date.setVisibility(View.GONE);
            if (task!=null) {
                tvlist.get(6).setText(task.getExecutors_name());
                tvlist.get(7).setText(task.getComplete_time_plan());
                tvlist.get(3).setText(task.getOffice_name());
                // The fixed text "测试单位" is placed in the date value slot.
                tvlist.get(5).setText("测试单位");
            }
            maps = new ArrayList<>();
            // Photos already uploaded for the rectification are listed as "path" entries ahead of
            // the add tile.
            if (fd.getFd_new_photos() != null && !"".equals(fd.getFd_new_photos())) {
                String[] strings = fd.getFd_new_photos().split(",");
                for (String s : strings) {
                    String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + s;
                    Map<String, Object> map = new HashMap<>();
                    map.put("path", url);
                    maps.add(map);
                }
            }

            if (fd.getFd_zg_message() != null && !"".equals(fd.getFd_zg_message())) {
                edt_content.setText(fd.getFd_zg_message());
            } else {
                edt_content.setText("");
                edt_content.setHint("请输入整改说明");
            }
            // Editing is hidden when there is no task or its execution_state is "2"; otherwise the
            // add tile is appended and the button stays hidden only for record status "3".
            if (task==null||task.getExecution_state().equals("2")) {
                btn_update.setVisibility(View.GONE);
                edt_content.setVisibility(View.GONE);
                rl_addpic.setVisibility(View.GONE);
            } else {
                // The add tile must be last: the grid click treats any "type" entry as a camera
                // request, and onActivityResult removes the last entry before appending a photo.
                Map<String, Object> map = new HashMap<>();
                map.put("type", "action");
                maps.add(map);
                adapter_new.setMaps(maps);
                gv_pic_new.setAdapter(adapter_new);
                if (fd.getFd_status().equals("3")) {
                    btn_update.setVisibility(View.GONE);
                } else {
                    btn_update.setVisibility(View.VISIBLE);
                }
                edt_content.setVisibility(View.VISIBLE);
            }
        }
        else if (fd.getFd_type().equals("XF_WB")){
            // Maintenance records follow the fire-danger layout, but lock the text once status is
            // "3" and allow editing only for execution_state "1" or "4".
            tvlist.get(4).setText("生成日期");
            tvlist.get(2).setText("隐患单位");
            tvlist.get(8).setText("隐患说明:" + fd.getFd_content());
            rl_date.setVisibility(View.GONE);
            if (task!=null) {
                tvlist.get(6).setText(task.getExecutors_name());
                tvlist.get(7).setText(task.getComplete_time_plan());
                tvlist.get(3).setText(task.getOffice_name());
                tvlist.get(5).setText("测试单位");
            }
            maps = new ArrayList<>();
            if (fd.getFd_new_photos() != null && !"".equals(fd.getFd_new_photos())) {
                String[] strings = fd.getFd_new_photos().split(",");
                for (String s : strings) {
                    String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + s;
                    Map<String, Object> map = new HashMap<>();
                    map.put("path", url);
                    maps.add(map);
                }
            }

            if (fd.getFd_zg_message() != null && !"".equals(fd.getFd_zg_message())) {
                edt_content.setText(fd.getFd_zg_message());
                // Status "3" means rectified, so the saved text is shown but cannot be focused or
                // edited.
                if (fd.getFd_status().equals("3")){
                    edt_content.setFocusableInTouchMode(false);
                    edt_content.setFocusable(false);
                }
            } else {
                edt_content.setText("");
                edt_content.setHint("请输入整改说明");
                // Restores touch focus for an empty text, since an earlier record shown by
                // initView may have locked it.
                edt_content.setFocusableInTouchMode(true);
            }
            // Any task state other than "1" or "4", or no task at all, leaves only the read-only
            // view.
            if (task==null||(!task.getExecution_state().equals("1")&&!task.getExecution_state().equals("4"))) {
                btn_update.setVisibility(View.GONE);
                edt_content.setVisibility(View.GONE);
                rl_addpic.setVisibility(View.GONE);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "action");
                maps.add(map);
                adapter_new.setMaps(maps);
                gv_pic_new.setAdapter(adapter_new);
                if (fd.getFd_status().equals("3")) {
                    btn_update.setVisibility(View.GONE);
                } else {
                    btn_update.setVisibility(View.VISIBLE);
                }
                edt_content.setVisibility(View.VISIBLE);
            }
        }else {
            // Other types show who created and who must rectify straight from the record.
            tvlist.get(5).setText(fd.getFd_cj_date());
            tvlist.get(3).setText(fd.getFd_cj_person());
            tvlist.get(6).setText(fd.getFd_zg_person());
            tvlist.get(7).setText(fd.getFd_zg_qx_time());
            tvlist.get(8).setText("隐患说明:" + fd.getFd_content());
            if (fd.getFd_zg_message() != null && !"".equals(fd.getFd_zg_message())) {
                edt_content.setText(fd.getFd_zg_message());
            }
            maps = new ArrayList<>();
            if (fd.getFd_new_photos() != null && !"".equals(fd.getFd_new_photos())) {
                for (String s : fd.getFd_new_photos().split(",")) {
                    String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + s;
                    Map<String, Object> map = new HashMap<>();
                    map.put("path", url);
                    maps.add(map);
                }
            }
            // Here the add tile is appended regardless of task state, so photos can always be
            // added.
            Map<String, Object> map = new HashMap<>();
            map.put("type", "action");
            maps.add(map);
            adapter_new.setMaps(maps);
            gv_pic_new.setAdapter(adapter_new);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up record switching, photo taps, option toggling and the submit button; the toggle and
     * menu depend on task and status values already loaded.
     */
    @Override
    protected void initListener() {
        // The switch menu appears only when the task holds at least two records.
        if (task!=null&&task.getFlist()!=null&&task.getFlist().size()>1){
            titles.get(1).setVisibility(View.VISIBLE);
            titles.get(1).setText("隐患列表");
            titles.get(1).setOnClickListener(v -> {
                PopupMenu popupMenu = new PopupMenu(this,titles.get(1));
                Menu menu = popupMenu.getMenu();
                // Each menu label is the first item content of a record; for "XF_WB" it is the
                // text before the first comma plus " -" and the level, so "Hydrant,east(已处理)" with
                // level "已整改" reads "Hydrant -已整改".
                String[] strings = new String[task.getFlist().size()];
                for (int i=0;i<task.getFlist().size();i++){
                    if (!fd.getFd_type().equals("XF_WB")) {
                        strings[i] = task.getFlist().get(i).getFlist().get(0).getCfd_content();
                    }else {
                        strings[i] = task.getFlist().get(i).getFlist().get(0).getCfd_content().split(",")[0]+" -"+task.getFlist().get(i).getFlist().get(0).getCfd_level();
                    }
                    // Group, id and order are all i, so an item's id equals its position in the
                    // task list.
                    menu.add(i,i,i,strings[i]);
                }
                popupMenu.setOnMenuItemClickListener(item -> {
                    // Before switching, the edited fd is written back into slot index so its edits
                    // survive; index is changed only afterwards. Editing slot 0 and picking 2
                    // keeps fd at 0, sets index to 2 and loads slot 2.
                    List<CFS_F_fd> fds = new ArrayList<>();
                    for (int a=0;a<task.getFlist().size();a++){
                        if (index==a){
                            fds.add(fd);
                        }else {
                            fds.add(task.getFlist().get(a));
                        }
                    }
                    index = item.getItemId();
                    task.setFlist(fds);
                    fd = task.getFlist().get(item.getItemId());
                    initView();
                    return false;
                });
                popupMenu.show();
            });
        }
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Dispatch by key: the add tile starts the camera, a local photo opens with the "file"
        // extra, a server photo with the "image" extra.
        gv_pic_new.setOnItemClickListener((parent, view, p, id) -> {
            Map<String, Object> map = maps.get(p);
            if (map.containsKey("type")) {
                takePhoto();
                return;
            } else {
                if (map.containsKey("image")) {
                    String s = map.get("image").toString();
                    startActivity(new Intent(this, ImageActivity.class).putExtra("file", s));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (map.containsKey("path")) {
                    String s = map.get("path").toString();
                    startActivity(new Intent(this, ImageActivity.class).putExtra("image", s));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        // && binds tighter than ||, so the option toggle is not wired for an unassigned record
        // without a task, or for a task whose execution_state is "2".
        if (task==null&&fd.getFd_status().equals("待派发")||task!=null&&task.getExecution_state().equals("2")){
        }else {
            lv_dangeritem.setOnItemClickListener((parent, view, position, id) -> {
                // Flips this row's flag and redraws, which shows or hides the row's option list.
                if (mapList.get(position).get("listview").toString().equals("hide")) {
                    mapList.get(position).put("listview", "show");
                } else {
                    mapList.get(position).put("listview", "hide");
                }
                fAdapter.notifyDataSetChanged();
            });
        }
        // Checks the text first, then that at least one photo entry exists, since a size of 1
        // means the grid holds only the add tile.
        btn_update.setOnClickListener(v -> {
            if (edt_content.getText().length()==0){
                ComApplicaUtil.show("请输入整改情况文字叙述");
            }else {
                // The record counts as finished only if every item's result is set and not
                // "false"; a missing result counts as unfinished.
                boolean isFinish = true;
                if (maps.size() == 1) {
                    ComApplicaUtil.show("请拍摄整改后照片");
                } else {
                    for (CFS_F_fd.CFS_F_fdinfo f_fdinfo : infos) {
                        if (f_fdinfo.getResult() == null) {
                            isFinish = false;
                            break;
                        } else {
                            if (f_fdinfo.getResult().equals("false")) {
                                isFinish = false;
                                break;
                            }
                        }
                    }
                    if (!isFinish) {
                        // Fire-danger and maintenance records use the codes "2" and "3"; other
                        // types store the status as text.
                        switch (fd.getFd_type()){
                            case "FIRE_DANGER":
                                fd.setFd_status("2");
                                break;
                            case "XF_WB":
                                fd.setFd_status("2");
                                break;
                            default:
                                fd.setFd_status("整改中");
                                break;
                        }
                    } else {
                        switch (fd.getFd_type()){
                            case "FIRE_DANGER":
                                fd.setFd_status("3");
                                break;
                            case "XF_WB":
                                fd.setFd_status("3");
                                break;
                            default:
                                fd.setFd_status("已整改");
                                break;
                        }
                    }
                    // Stamps the text, the current time as "yyyy-MM-dd HH:mm:ss" and the user
                    // account onto fd.
                    if (edt_content.getText().length() > 0) {
                        fd.setFd_zg_message(edt_content.getText().toString());
                        fd.setFd_zg_dtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                        fd.setFd_zg_person(app.getUi_userAccount());
                    }
                    // fd is changed before this call so the map built by getOperateParams carries
                    // the new status and text.
                    presenter.update();
                }
            }
        });
    }

    /**
     * Inserts an empty MediaStore image row titled with a timestamp and passes its Uri as
     * EXTRA_OUTPUT, so the camera writes the full image there; photoUri keeps it for
     * onActivityResult.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String str = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, str);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera leaves the grid unchanged, add tile included.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERANF_REQUEST) {
            // Compresses the captured picture to a file; its path is kept for local preview, its
            // string form for upload, and the name is account plus timestamp plus ".jpg".
            imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
            String imagePath = imageFile.getAbsolutePath();
            String bitString = PictureUtil.bitmapToString(imagePath);
            Map<String, Object> map = new HashMap<>();
            map.put("image", imagePath);
            map.put("photostring", bitString);
            map.put("imagename", app.getUi_userAccount() + format.format(new Date(System.currentTimeMillis())) + ".jpg");
            // Replaces the trailing add tile with the photo and adds the tile back only while
            // fewer than 6 entries exist. [p1,p2,p3,p4,tile] becomes [p1..p5,tile]; the next photo
            // gives [p1..p6] with no tile.
            maps.remove(maps.size() - 1);
            maps.add(map);
            if (maps.size() < 6) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", "action");
                maps.add(map1);
            }
            // Setting the adapter again rebuilds the grid from the changed list.
            adapter_new.setMaps(maps);
            gv_pic_new.setAdapter(adapter_new);
        }
    }

    /**
     * A new dialog is made for each upload, and hideOperateProgress dismisses the latest one.
     */
    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this );
        dialog.show("上传中..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    /**
     * Writes fd back into slot index of the task list, returns the task as the result, redraws,
     * then closes. The string "complete" also marks the task's execution_state as "2" before the
     * result is set again.
     */
    @Override
    public void success(String str) {
        if (task!=null) {
            List<CFS_F_fd> fds = new ArrayList<>();
            for (int i=0;i<task.getFlist().size();i++){
                if (index==i) {
                    fds.add(fd);
                }else {
                    fds.add(task.getFlist().get(i));
                }
            }
            task.setFlist(fds);
            Intent intent = new Intent();
            intent.putExtra("task",task);
            setResult(RESULT_OK,intent);
        }else {
            setResult(RESULT_OK);
        }
        initView();
        if (task!=null&&str.equals("complete")) {
            ComApplicaUtil.show("隐患整改完毕");
            task.setExecution_state("2");
            Intent intent = new Intent();
            intent.putExtra("task",task);
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            // Non-complete uploads also return RESULT_OK with the task extra before closing.
            ComApplicaUtil.show("隐患已上传");
            Intent intent = new Intent();
            intent.putExtra("task",task);
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public void setOperateError(String str) {
        ComApplicaUtil.show(str);
    }

    /**
     * Sends "type" "update", the record, and under "newphotos" only entries with "photostring", so
     * server photos and the add tile are left out: [path, img1, tile] yields [img1].
     */
    @Override
    public Map<String, Object> getOperateParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "update");
        map.put("fd", fd);
        List<Map<String, Object>> maps_new = new ArrayList<>();
        for (Map<String, Object> map1 : maps) {
            if (map1.containsKey("photostring")) {
                maps_new.add(map1);
            }
        }
        map.put("newphotos", maps_new);
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_equip_danger;
    }

    /**
     * Rows come from infos while expand flags come from the passed list; initView builds one flag
     * per item, so both have the same length.
     */
    private class FdInfoAdapter extends BaseAdapter {
        private List<Map<String, Object>> maps;

        FdInfoAdapter(List<Map<String, Object>> maps) {
            this.maps = maps;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are reused through ViewHolder; each bind shows the item text, hides result text
         * and icon, and builds the row's option list.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(UpdateEquipDangerActivity.this).inflate(R.layout.item_adddanger, null);
                viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
                viewHolder.tv_result = convertView.findViewById(R.id.tv_result);
                viewHolder.iv_action = convertView.findViewById(R.id.iv_action);
                viewHolder.lv_content = convertView.findViewById(R.id.lv_content);
                viewHolder.rl_action = convertView.findViewById(R.id.rl_action);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final CFS_F_fd.CFS_F_fdinfo f_fdinfo = infos.get(position);
            Map<String, Object> map = maps.get(position);
            viewHolder.rl_action.setVisibility(View.VISIBLE);
            viewHolder.tv_content.setText(f_fdinfo.getCfd_content());
            viewHolder.tv_result.setVisibility(View.GONE);
            viewHolder.iv_action.setVisibility(View.GONE);
            if (map.get("listview").toString().equals("hide")) {
                viewHolder.lv_content.setVisibility(View.GONE);
            } else {
                viewHolder.lv_content.setVisibility(View.VISIBLE);
            }
            // ss[0] is the item name used for table lookups.
            final String[] ss = f_fdinfo.getCfd_content().split(":");
            final CFS_F_ckmode f_ckmode;
            final CFS_F_fdmode f_fdmode;
            final String[] modes;
            // CFS_F_CHECKPOINT and G_FIRE_DEVICE read comma-separated options from their tables;
            // every other type gets the fixed pair "已处理" and "未处理".
            switch (fd.getFd_type()) {
                case "CFS_F_CHECKPOINT":
                    f_ckmode = cdb.queryByContent(ss[0]);
                    modes = f_ckmode.getCkt_option().split(",");
                    f_fdmode = null;
                    break;
                case "G_FIRE_DEVICE":
                    f_ckmode = null;
                    f_fdmode = db.queryByContent(app.getCi_companyCode(), ss[0]);
                    modes = f_fdmode.getFdm_option().split(",");
                    break;
                default:
                    f_ckmode = null;
                    f_fdmode = null;
                    modes = new String[]{"已处理", "未处理"};
                    break;
            }
            // A fresh option adapter is set on each bind, since reused rows may belong to another
            // item.
            FdRolesAdapter adapter = new FdRolesAdapter(modes);
            viewHolder.lv_content.setAdapter(adapter);

            // Picking an option sets the item's level and result against the expected answer; the
            // default branch stores level "未处理" where the others store "未整改".
            viewHolder.lv_content.setOnItemClickListener((parent12, view, position13, id) -> {
                String s = modes[position13];
                switch (fd.getFd_type()) {
                    case "CFS_F_CHECKPOINT":
                        if (s.equals(f_ckmode.getCkt_result())) {
                            f_fdinfo.setCfd_level("已整改");
                            f_fdinfo.setResult("true");
                        } else {
                            f_fdinfo.setCfd_level("未整改");
                            f_fdinfo.setResult("false");
                        }
                        break;
                    case "G_FIRE_DEVICE":
                        if (s.equals(f_fdmode.getFdm_result())) {
                            f_fdinfo.setCfd_level("已整改");
                            f_fdinfo.setResult("true");
                        } else {
                            f_fdinfo.setCfd_level("未整改");
                            f_fdinfo.setResult("false");
                        }
                        break;
                    case "XF_WB":
                        if (s.equals("已处理")) {
                            f_fdinfo.setCfd_level("已整改");
                            f_fdinfo.setResult("true");
                        } else {
                            f_fdinfo.setCfd_level("未整改");
                            f_fdinfo.setResult("false");
                        }
                        break;
                    default:
                        if (s.equals("已处理")) {
                            f_fdinfo.setCfd_level("已整改");
                            f_fdinfo.setResult("true");
                        } else {
                            f_fdinfo.setCfd_level("未处理");
                            f_fdinfo.setResult("false");
                        }
                        break;
                }
                // Table-backed items are rewritten as "name:option", the form initNew parses on
                // the next opening.
                if (!fd.getFd_type().equals("XF_WB")&&!fd.getFd_type().equals("FIRE_DANGER")) {
                    s = ss[0] + ":" + s;
                    viewHolder.tv_content.setText(s);
                    f_fdinfo.setCfd_content(s);
                }
                else {
                    // replace a previously appended "(...)" choice instead of appending another one
                    if (f_fdinfo.getCfd_content().contains(modes[0])||f_fdinfo.getCfd_content().contains(modes[1])){
                        // Both fixed options are three characters, so with the parentheses the
                        // previous choice is the last five; "Hydrant(已处理)" then picking "未处理"
                        // gives "Hydrant(未处理)".
                        s = f_fdinfo.getCfd_content().substring(0,f_fdinfo.getCfd_content().length()-5) + "("+s+")";
                    }else {
                        s = f_fdinfo.getCfd_content() + "("+ s + ")";
                    }
                    viewHolder.tv_content.setText(s);
                    f_fdinfo.setCfd_content(s);
                }
                // map is this row's flag object from mapList, so the list collapses after a
                // choice.
                map.put("listview", "hide");
                notifyDataSetChanged();
            });
            return convertView;
        }

        /**
         * Caches the row's child views so reuse skips findViewById.
         */
        class ViewHolder {
            TextView tv_content;
            TextView tv_result;
            ImageView iv_action;
            ListView lv_content;
            RelativeLayout rl_action;
        }

        /**
         * Lists the options of one item using the check-point row layout, with the option in
         * tv_unit and the address view hidden.
         */
        class FdRolesAdapter extends BaseAdapter {
            private String[] modes;

            FdRolesAdapter(String[] modes) {
                this.modes = modes;
            }

            @Override
            public int getCount() {
                return modes.length;
            }

            @Override
            public Object getItem(int position) {
                return modes[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = LayoutInflater.from(UpdateEquipDangerActivity.this).inflate(R.layout.item_checkpoint, null);
                    viewHolder.tv_addr = convertView.findViewById(R.id.tv_addr);
                    viewHolder.tv_name = convertView.findViewById(R.id.tv_unit);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                String s = modes[position];
                viewHolder.tv_name.setText(s);
                viewHolder.tv_addr.setVisibility(View.GONE);
                return convertView;
            }

            /**
             * Caches the two text views of an option row.
             */
            class ViewHolder {
                TextView tv_addr;
                TextView tv_name;
            }
        }
    }

}
