/*
 * Records one equipment check for a scanned RFID device. It builds a CFS_F_fd record with one
 * CFS_F_fdinfo per check item, lets the user answer each item and attach up to six photos, then
 * submits. initNew loads the check items and fills the record header, and initView wires the photo
 * grid, item list and submit button. The row adapters write each answer into infos at the row's
 * index. With a network the work goes to a presenter created with this fragment as its view, and
 * getOperateParams plus the progress and result callbacks are this fragment's side of that view;
 * without one, the record and its failed items are written to the local database.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_F_ckmodeDBManager;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.patrol.CFS_F_fdmodeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.adapter.EquipDangerAdapter;
import com.torvato.patrol_new.equip_inspect.adapter.EquipInspectRoleAdapter;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.torvato.patrol_new.presenter.OperateCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.MyGridView;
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
import java.util.UUID;

public class EquipFdListFragment extends MyBaseFragment implements IOperateCFS_F_fdView {
    EditText edt_content;
    MyListView lv_fdmode;
    MyGridView gv_photo;
    Button btn_update;
    ScrollView sv_equip;
    private List<CFS_F_fd> mData = new ArrayList<>();
    private EquipDangerAdapter adapter;
    private EquipInspectRoleAdapter rAdapter;
    private CFS_F_checkpoint cp;
    private List<CFS_F_ckmode> clist;
    /**
     * Entries of the photo grid. Photos carry "image", "photostring" and "imagename", the camera
     * tile carries only "type", and every use tells them apart by the "type" key.
     */
    private List<Map<String, Object>> maps = new ArrayList<>(); // 照片

    /**
     * Request code passed by takePhoto and matched in onActivityResult.
     */
    private static final int CAMERANF_REQUEST = 3;
    private Cfs119Class app;
    private EquipPicAdapter pAdapter;
    private File imageFile;
    private Uri photoUri;
    /**
     * Millisecond timestamp used for item uids in InspectRolesAdapter and for photo names; SSSS
     * pads the milliseconds to four digits, so 7 ms prints as 0007.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    private dialogUtil2 dialog;
    /**
     * Minute-precision stamp for the record's cj_date and each item's datetime.
     */
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * One entry per check item, in the same order as the item list, so list row i writes
     * infos.get(i); it is the same list set as fd's flist.
     */
    private List<CFS_F_fd.CFS_F_fdinfo> infos = new ArrayList<>();
    /**
     * The record being filled in: its header is set in initNew, its content and status on submit,
     * and its photo list on the offline path.
     */
    private CFS_F_fd fd = new CFS_F_fd();
    private OperateCFS_F_fdPresenter fdPresenter;
    private CFS_RFID_SB sb;
    private CFS_F_task task;

    @Override
    protected void initData() {

    }
    private CFS_F_fdmodeDBManager db;
    private CFS_F_ckmodeDBManager cdb;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    private List<CFS_F_fdmode> mlist;
    /**
     * Opens the four local table managers, loads the company's check items and reads the "task"
     * and "rfid" arguments. For an inspection task it then switches to the items for this device's
     * type and prepares fd with one blank info per item.
     */
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        db = new CFS_F_fdmodeDBManager(getActivity());
        cdb = new CFS_F_ckmodeDBManager(getActivity());
        fdb = new CFS_F_fdDBManager(getActivity());
        idb = new CFS_F_fdinfoDBManager(getActivity());
        // Default items for the whole company; replaced below for an inspection task.
        mlist = db.queryByCode(app.getCi_companyCode());
        Bundle bundle = getArguments();
        task = (CFS_F_task) bundle.getSerializable("task");
        pAdapter = new EquipPicAdapter(getActivity());
        fdPresenter = new OperateCFS_F_fdPresenter(this);
        sb = (CFS_RFID_SB) bundle.getSerializable("rfid");
        if (task!=null){
            // Only a task whose P_uid is the literal "巡检" gets the device-type items and a
            // prepared record. sb is dereferenced here, so such a task needs an "rfid" argument.
            if (task.getP_uid().equals("巡检")) {
                mlist = db.queryBySbType(app.getCi_companyCode(),sb.getSblx());
            // Each item's cfd_fdui is later set to this uid, linking the items to the record.
            fd.setUid(UUID.randomUUID().toString());
            fd.setCk_uid(sb.getSbcode());
            fd.setT_uid(task.getUid());
            fd.setFd_cj_person(app.getUi_userName());
            fd.setFd_cj_date(mat.format(new Date(System.currentTimeMillis())));
            fd.setFd_cj_dwnam(app.getCi_companySName());
            fd.setFd_type("G_FIRE_DEVICE");
            fd.setFd_userid(app.getCi_companyCode());
            if (edt_content.getText().toString().length() > 0) {
                fd.setFd_content(edt_content.getText().toString());
            }
            // Blank infos, one per item, so the adapters can set fields by row index; with 3
            // items, infos has indices 0 to 2 matching rows 0 to 2.
            for (int i = 0; i < mlist.size(); i++) {
                CFS_F_fd.CFS_F_fdinfo info = fd.new CFS_F_fdinfo();
                infos.add(info);
            }
            fd.setFlist(infos);
        }
        }
    }

    @Override
    protected void initView() {
        adapter = new EquipDangerAdapter(getActivity());
        // Without an "rfid" device nothing is shown or wired.
        if (sb!=null){
            sv_equip.setVisibility(View.VISIBLE);
            Map<String,Object> map = new HashMap<>();
            // Seeds the grid with only the camera tile, so the first tap opens the camera.
            map.put("type","action");
            maps.add(map);
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);
            // Inspection tasks list the device-type items, other tasks use CheckPointTaskAdapter,
            // and without a task no item adapter is set.
            if (task != null && task.getP_uid().equals("巡检")){
                lv_fdmode.setAdapter(new InspectRolesAdapter());
            }else if (task != null) {
                lv_fdmode.setAdapter(new CheckPointTaskAdapter());
            }
            // Tapping the camera tile takes a photo; tapping a photo opens it full screen by its
            // file path.
            gv_photo.setOnItemClickListener((parent, view, position, id) -> {
                Map<String, Object> map1 = maps.get(position);
                if (map1.containsKey("type")) {
                    takePhoto();
                } else if (map1.containsKey("image")) {
                    String path = map1.get("image").toString();
                    startActivity(new Intent(getActivity(), ImageActivity.class)
                            .putExtra("file", path));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
            // Asks before deleting; returning true marks the long press as handled.
            gv_photo.setOnItemLongClickListener((parent, view, position, id) -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否删除该照片?");
                builder.setPositiveButton("是", (dialog, which) -> {
                    Map<String, Object> map1 = maps.get(position);
                    // The camera tile itself is never removed.
                    if (map1.containsKey("type")) {
                        dialog.dismiss();
                        return;
                    }
                    // Once six photos fill the list, a camera tile is appended before the
                    // removal so the user can add a photo again.
                    if (maps.size() == 6 && !maps.get(maps.size() - 1).containsKey("type")) {
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("type", "action");
                        maps.add(map2);
                    }
                    maps.remove(map1);
                    pAdapter.setMaps(maps);
                    pAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                });

                builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                builder.create().show();
                return true;
            });
            btn_update.setOnClickListener(view -> {
                // flag turns false if any item has no answer, flag1 if any item's answer is
                // "false". With results true, false, true, submission goes ahead with status 不合格;
                // with one null it stops at the toast. If infos is empty both stay true and the
                // status is 合格.
                boolean flag = true;
                boolean flag1 = true;
                for (CFS_F_fd.CFS_F_fdinfo fdinfo : infos) {
                    String result = fdinfo.getResult();
                    if (result == null || "".equals(result)) {
                        flag = false;
                    }
                    if (result != null && result.equals("false")) {
                        flag1 = false;
                    }
                }
                if (!flag) {
                    ComApplicaUtil.show("还有未选择的检查项");
                } else {
                    // Typed content replaces the setup value only when the box is non-empty.
                    if (edt_content.getText().toString().length() > 0) {
                        fd.setFd_content(edt_content.getText().toString());
                    }
                    if (!flag1) {
                        fd.setFd_status("不合格");
                    } else {
                        fd.setFd_status("合格");
                    }
                    // Online, the work is handed to the presenter, which can read the record and
                    // photos through getOperateParams; fd_photos is filled only on the offline
                    // path below.
                    if (NetworkUtil.isNetworkConnected(getActivity())) {
                        fdPresenter.update();
                    } else {
                        // The camera tile, if present, is left out. With photos a.jpg and b.jpg
                        // plus the tile, this yields "a.jpg,b.jpg".
                        String s = "";
                        for (int i = 0; i < maps.size(); i++) {
                            Map<String, Object> map1 = maps.get(i);
                            if (map1.containsKey("type")) {
                                continue;
                            }
                            Object o = map1.get("image");
                            s = s + o.toString()+",";
                        }
                        // drop the trailing comma, if any photo was added
                        String s1 = s.length() > 0 ? s.substring(0, s.length() - 1) : "";
                        fd.setFd_photos(s1);
                        fdb.add(fd);
                        // Only failed items are stored locally. getResult cannot be null here,
                        // since every result was checked non-empty above.
                        for (CFS_F_fd.CFS_F_fdinfo info : infos) {
                            if (info.getResult().equals("false")){
                                idb.add(info);
                            }
                        }
                        ComApplicaUtil.show("当前环境下无网络,数据暂时同步到本地..");
                        // The task is handed back with RESULT_OK when one was passed in. The screen
                        // closes either way.
                        if (task != null) {
                            Intent intent = new Intent();
                            intent.putExtra("task", task);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                        }
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }

            });
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equipfdlist;
    }


    /**
     * Shows the shared dialog with an uploading message; hideOperateProgress dismisses the same
     * dialog.
     */
    @Override
    public void showOperateProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    /**
     * Reports success, hands the task back with RESULT_OK and closes the screen with the backward
     * slide animation.
     */
    @Override
    public void success(String msg) {
        ComApplicaUtil.show("点检结果上传成功");
        Intent intent = new Intent();
        intent.putExtra("task",task);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void setOperateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Builds the presenter's parameters. "fd" is the whole record with its infos, "type" is "add",
     * and "photos" is present only when at least one photo was taken.
     */
    @Override
    public Map<String, Object> getOperateParams() {
        Map<String,Object> map = new HashMap<>();
        // The camera tile is left out of a copy of the photo entries before they are passed on.
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> m : maps) {
            if (!m.containsKey("type")) {
                photos.add(m);
            }
        }
        if (!photos.isEmpty()) {
            map.put("photos", photos);
        }
        map.put("fd",fd);
        map.put("type","add");
        return map;
    }

    /**
     * Rows for the check items in mlist. Each row is either a number box or a grid of choices, and
     * each writes its answer into infos at the same position.
     */
    private class InspectRolesAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if (mlist.size() > 0) {
                return mlist.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_inspect_grid, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.gv_option = convertView.findViewById(R.id.gv_option);
                holder.edt_num = convertView.findViewById(R.id.edt_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CFS_F_fdmode mode = mlist.get(position);
            holder.tv_title.setText(mode.getFdm_content());
            // Rows are recycled, so the watcher from an earlier binding is detached first;
            // otherwise typing here would also write into that earlier row's info.
            if (holder.watcher != null) {
                holder.edt_num.removeTextChangedListener(holder.watcher);
                holder.watcher = null;
            }
            // An option of "num" means a free numeric entry; any other value is a comma-separated
            // list of choices.
            if (mode.getFdm_option().equals("num")) {
                holder.gv_option.setVisibility(View.GONE);
                holder.edt_num.setVisibility(View.VISIBLE);
                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A non-empty entry counts as passed and is stored as "title:value", so
                        // title T with entry 12 gives "T:12". Clearing the box marks the item
                        // "false".
                        if (holder.edt_num.getText().length() > 0) {
                            infos.get(position).setCfd_content(mode.getFdm_content()+":"+holder.edt_num.getText().toString());
                            infos.get(position).setResult("true");
                            infos.get(position).setUid(format.format(new Date(System.currentTimeMillis())));
                            infos.get(position).setCfd_name(app.getUi_userName());
                            infos.get(position).setCfd_fdui(fd.getUid());
                            infos.get(position).setCfd_datetime(mat.format(new Date(System.currentTimeMillis())));
                        } else {
                            infos.get(position).setResult("false");
                        }

                    }
                };
                holder.edt_num.addTextChangedListener(holder.watcher);
            }else {
                holder.gv_option.setVisibility(View.VISIBLE);
                holder.edt_num.setVisibility(View.GONE);
                // Options "A,B,C" give three choices. Each starts unselected, because
                // InspectItemAdapter draws only the flag "true" as selected.
                String[] split = mode.getFdm_option().split(",");
                final List<Map<String, Object>> list = new ArrayList<>();
                for (String s : split) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("flag", "flase");
                    map.put("content", s);
                    list.add(map);
                }
                final InspectItemAdapter adapter = new InspectItemAdapter(list);
                holder.gv_option.setAdapter(adapter);
                // Single choice: every other entry is reset, the tapped one is set to "true" and
                // the grid is redrawn.
                holder.gv_option.setOnItemClickListener((parent1, view, position1, id) -> {
                    Map<String, Object> map12 = list.get(position1);
                    for (int j = 0; j < list.size(); j++) {
                        if (j != position1) {
                            Map<String, Object> map1 = list.get(j);
                            map1.put("flag", "flase");
                        }
                    }
                    Object flag = map12.get("flag");
                    String s1 = flag.toString();
                    map12.put("flag", "true");
                    adapter.notifyDataSetChanged();
                    infos.get(position).setUid(format.format(new Date(System.currentTimeMillis())));
                    infos.get(position).setCfd_content(mode.getFdm_content()+":"+map12.get("content").toString());
                    infos.get(position).setCfd_name(app.getUi_userName());
                    infos.get(position).setCfd_fdui(fd.getUid());
                    infos.get(position).setCfd_datetime(mat.format(new Date(System.currentTimeMillis())));
                    // The item passes only when the chosen text equals fdm_result exactly. With
                    // options "A,B" and result "A", choosing B stores "false".
                    if (map12.get("content").toString().equals(mode.getFdm_result())) {
                        infos.get(position).setResult("true");
                    } else {
                        infos.get(position).setResult("false");
                    }
                });
            }
            return convertView;
        }
        /**
         * watcher is kept so it can be removed when the view is reused.
         */
        class ViewHolder {
            TextView tv_title;
            GridView gv_option;
            EditText edt_num;
            TextWatcher watcher;
        }
    }


    /**
     * Turns a camera result into a photo entry. Non-OK results are ignored. Otherwise the capture
     * is compressed through PictureUtil, and its path, its string form and a name made of user
     * account, timestamp and ".jpg" are stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERANF_REQUEST:
                imageFile = PictureUtil.compressPictures(data,photoUri,getActivity(),"消防巡查");
                String path = imageFile.getAbsolutePath();
                String photoString = PictureUtil.bitmapToString(path);
                Map<String, Object> itemmap = new HashMap<>();
                itemmap.put("image", path);
                itemmap.put("photostring",photoString);
                itemmap.put("imagename", app.getUi_userAccount() +
                        format.format(new Date(System.currentTimeMillis())) + ".jpg");
                // The last entry is the camera tile, since the camera is reached only through it.
                // The tile is dropped, the photo appended, and the tile re-added only below six
                // entries. From four photos and the tile a capture gives five photos and the tile;
                // from five it gives six photos and no tile.
                maps.remove(maps.size() - 1);
                maps.add(itemmap);
                if (maps.size() < 6) {
                    itemmap = new HashMap<>();
                    itemmap.put("type", "action");
                    maps.add(itemmap);
                }
                pAdapter.setMaps(maps);
                // Setting the adapter again redraws the grid with the new entries.
                gv_photo.setAdapter(pAdapter);
                break;
        }
    }

    /**
     * Draws one choice grid from a list of flag and content maps. The caller owns and edits the
     * list; this adapter only reads it.
     */
    private class InspectItemAdapter extends BaseAdapter {

        private List<Map<String, Object>> list;

        InspectItemAdapter(List<Map<String, Object>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_inspectrole, null);
                holder = new ViewHolder();
                holder.iv_icon = convertView.findViewById(R.id.iv_icon);
                holder.tv_content = convertView.findViewById(R.id.tv_content);
                holder.ll_bg = convertView.findViewById(R.id.ll_bg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = this.list.get(position);
            String flag = map.get("flag").toString();
            // Any flag other than "true" is drawn as unselected.
            if (flag.equals("true")) {
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.ll_bg.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                holder.tv_content.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.iv_icon.setVisibility(View.GONE);
                holder.ll_bg.setBackgroundResource(R.drawable.inspect_item_bg_white);
                holder.tv_content.setTextColor(getResources().getColor(R.color.huise1));
            }
            String content = map.get("content").toString();
            holder.tv_content.setText(content);
            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_content;
            LinearLayout ll_bg;
        }
    }

    /**
     * Rows for the check-point items in clist, always shown as a grid of choices. Answers go into
     * infos at the row's position, with a random UUID as the item uid and ckt_result as the
     * passing choice.
     */
    private class CheckPointTaskAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return clist.size();
        }

        @Override
        public Object getItem(int position) {
            return clist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_inspect_grid, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.gv_option = convertView.findViewById(R.id.gv_option);
                holder.edt_num = convertView.findViewById(R.id.edt_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CFS_F_ckmode mode = clist.get(position);
            holder.tv_title.setText(mode.getCkt_centent());
            // These rows never use the number box.
            holder.edt_num.setVisibility(View.GONE);
            holder.gv_option.setVisibility(View.VISIBLE);
            String[] split = mode.getCkt_option().split(",");
            final List<Map<String, Object>> list = new ArrayList<>();
            for (String s : split) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("flag", "flase");
                map.put("content", s);
                list.add(map);
            }
            final InspectItemAdapter adapter = new InspectItemAdapter(list);
            holder.gv_option.setAdapter(adapter);
            holder.gv_option.setOnItemClickListener((parent1, view, position1, id) -> {
                Map<String, Object> map12 = list.get(position1);
                for (int j = 0; j < list.size(); j++) {
                    if (j != position1) {
                        Map<String, Object> map1 = list.get(j);
                        map1.put("flag", "flase");
                    }
                }
                Object flag = map12.get("flag");
                String s1 = flag.toString();
                map12.put("flag", "true");
                adapter.notifyDataSetChanged();
                infos.get(position).setUid(UUID.randomUUID().toString());
                infos.get(position).setCfd_content(mode.getCkt_centent()+":"+map12.get("content").toString());
                infos.get(position).setCfd_name(app.getUi_userName());
                infos.get(position).setCfd_fdui(fd.getUid());
                infos.get(position).setCfd_datetime(mat.format(new Date(System.currentTimeMillis())));
                if (map12.get("content").toString().equals(mode.getCkt_result())) {
                    infos.get(position).setResult("true");
                } else {
                    infos.get(position).setResult("false");
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            GridView gv_option;
            EditText edt_num;
        }
    }

    /**
     * Opens the camera with an output URI from a new MediaStore image entry titled with the
     * current time. photoUri is kept in a field so onActivityResult can hand it to PictureUtil
     * with the result.
     */
    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = df.format(new Date());
        ContentValues values=new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
