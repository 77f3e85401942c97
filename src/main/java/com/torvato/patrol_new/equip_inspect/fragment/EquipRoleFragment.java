/*
 * Records a hazard check of one checkpoint. Each inspection item of the checkpoint's type is shown
 * with selectable options and an optional measured value, and the user can add up to six camera
 * photos. Submit either returns the task as hazard-free or produces a hazard record. initNew seeds
 * fd and one answer per item from the "cp" and "task" arguments; the item rows write answers into
 * infos by position, the photo grid edits maps, and submit reads both. A record with failed
 * answers goes to OperateCFS_F_fdPresenter when online, or to the local fd and fdinfo tables when
 * offline.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_F_ckmodeDBManager;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.patrol.CFS_TaskInfoDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_task;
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

//消防隐患详情
public class EquipRoleFragment extends MyBaseFragment implements IOperateCFS_F_fdView {

    EditText edt_content;
    /**
     * Inspection items for the checkpoint's type, loaded once in initNew; row i of lv_fdmode and
     * entry i of infos both refer to clist.get(i).
     */
    private List<CFS_F_ckmode> clist;
    private InspectRolesAdapter adapter;
    private File imageFile;
    private EquipPicAdapter pAdapter;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    private CFS_F_ckmodeDBManager db;
    private CFS_TaskInfoDBManager infodb;
    private Cfs119Class app;
    private OperateCFS_F_fdPresenter fdPresenter;
    private dialogUtil2 dialog;
    /**
     * Used as fd's uid and as each answer's Cfd_fdui, which is how success() finds the answers to
     * delete by fd uid.
     */
    private String uuid;
    private CFS_F_task task;
    private CFS_F_fd fd;
    /**
     * One answer per clist entry, in the same order and of the same size; the option grids and
     * number fields fill it in, and submit narrows it to failed items.
     */
    private List<CFS_F_fd.CFS_F_fdinfo> infos;
    private CFS_F_checkpoint cp;
    /**
     * Backing list of the photo grid. Entries with key "type" are the camera tile and entries with
     * key "image" are photos; while fewer than six photos exist the tile is the last entry, which
     * the camera result handler and the delete handler rely on.
     */
    private List<Map<String, Object>> maps;
    /**
     * Request code that onActivityResult matches to recognise a camera result.
     */
    private static final int CAMERANF_REQUEST = 3;

    /**
     * MediaStore row created by takePhoto and read back in onActivityResult, so it has to outlive
     * the camera round trip.
     */
    private Uri photoUri;
    /**
     * Four S letters zero-pad the milliseconds to four digits, so 123 ms ends the string in
     * "0123"; used for photo names and answer uids.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    MyListView lv_fdmode;
    MyGridView gv_photo;
    Button btn_update;
    private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

    /**
     * fd is created here so that initNew only has to set its fields.
     */
    public EquipRoleFragment() {
        // Required empty public constructor
        fd = new CFS_F_fd();
    }


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equiprole;
    }

    /**
     * Reads "cp" and "task" from the arguments, so the fragment must be created with both. Fills
     * fd with a fresh uuid, the checkpoint and task uids, the current user, company and time, and
     * a fixed type and level. It then gives fd one empty answer per item, so infos lines up with
     * clist by index.
     */
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        fdPresenter = new OperateCFS_F_fdPresenter(this);
        db = new CFS_F_ckmodeDBManager(getActivity());
        fdb = new CFS_F_fdDBManager(getActivity());
        idb = new CFS_F_fdinfoDBManager(getActivity());
        infodb = new CFS_TaskInfoDBManager(getActivity());
        cp = (CFS_F_checkpoint) getArguments().getSerializable("cp");
        task = (CFS_F_task) getArguments().getSerializable("task");
        clist = db.queryByType(cp.getCk_type_name());

        uuid = UUID.randomUUID().toString();

        fd.setUid(uuid);
        fd.setCk_uid(cp.getUid());
        fd.setT_uid(task.getUid());
        fd.setFd_cj_person(app.getUi_userName());
        fd.setFd_cj_date(mat.format(new Date(System.currentTimeMillis())));
        fd.setFd_cj_dwnam(app.getCi_companySName());
        fd.setFd_type("CFS_F_CHECKPOINT");
        fd.setFd_userid(app.getCi_companyCode());
        fd.setFd_level("一般隐患");

        infos = new ArrayList<>();
        for (int i = 0; i < clist.size(); i++) {
            // Answers are inner-class instances, so each one is created through this fd.
            CFS_F_fd.CFS_F_fdinfo f_fdinfo = fd.new CFS_F_fdinfo();
            infos.add(f_fdinfo);
        }
        fd.setFlist(infos);
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the photo grid with only the camera tile, then wires the grid's click and long-click
     * and the submit button; all three handlers read or change maps and infos.
     */
    @Override
    protected void initView() {
        adapter = new InspectRolesAdapter();
        pAdapter = new EquipPicAdapter(getActivity());
        lv_fdmode.setAdapter(adapter);
        maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "action");
        maps.add(map);
        pAdapter.setMaps(maps);
        gv_photo.setAdapter(pAdapter);

        gv_photo.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Tapping the tile opens the camera; tapping a photo opens ImageActivity with its
            // local path.
            Map<String, Object> map1 = maps.get(position);
            if (map1.containsKey("type")) {
                takePhoto();
            } else if (map1.containsKey("image")) {
                String imagePath = map1.get("image").toString();
                startActivity(new Intent(getActivity(), ImageActivity.class).putExtra("file", imagePath));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//屏幕右侧滑进动画效果
            }
        });

        gv_photo.setOnItemLongClickListener((parent, view, position, id) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("是否删除该照片?");
            builder.setPositiveButton("是", (dialog, which) -> {
                Map<String, Object> map1 = maps.get(position);
                // The camera tile itself cannot be deleted.
                if (map1.containsKey("type")) {
                    dialog.dismiss();
                    return;
                }
                // With six photos there is no tile, so one is appended before the removal to
                // restore the camera slot; for example, 6 photos become 5 photos plus the tile.
                if (!maps.get(maps.size() - 1).containsKey("type")) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("type", "action");
                    maps.add(map2);
                }
                maps.remove(map1);
                pAdapter.setMaps(maps);
                pAdapter.notifyDataSetChanged();
                dialog.dismiss();
            });
            builder.setNegativeButton("否", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog ad = builder.create();
            ad.show();
            return true;
        });

        btn_update.setOnClickListener(view -> {

            // flag turns false once any answer is "false", and x counts unanswered items.
            // Unanswered items alone leave flag true, so with no failed answer the check ends as
            // hazard-free even if some items were skipped.
            boolean flag = true;
            int x = 0;
            for (CFS_F_fd.CFS_F_fdinfo info : infos) {
                String result = info.getResult();
                if (result != null && result.equals("false") && !"".equals(flag)) {
                    flag = false;
                }
                if (result == null || result.equals("")) {
                    x++;
                }
            }
            // 汇总备注和测量值
            StringBuilder sb = new StringBuilder();
            if (edt_content.getText().length() > 0) sb.append("备注:").append(edt_content.getText().toString()).append(" ");
            // Example: remark "leak" and one item "Pressure" valued "0.5" with unit "MPa" give
            // "备注:leak Pressure:0.5MPa"; item entries are appended without separators.
            for (CFS_F_fd.CFS_F_fdinfo info : infos) {
                if (info.getValue() != null && !info.getValue().equals("")) {
                    sb.append(info.getContent()).append(":").append(info.getValue()).append(info.getUnit());
                }
            }
            // The summary goes only to task entries for this checkpoint, and only when it is
            // non-empty, so an empty summary leaves any earlier result in place.
            for (CFS_F_task.CFS_F_taskinfo inf : task.getTlist()) {
                if (inf.getCk_uid().equals(cp.getUid())) {
                    if (sb.length() > 0) {
                        inf.setTf_result(sb.toString());
                        infodb.update(inf);
                    }
                }
            }
            // No failed answer: hand the task back to the calling activity and close without
            // saving a hazard record.
            if (flag) {
                ComApplicaUtil.show("检查完成,没有发现隐患");
                Intent intent = new Intent();
                intent.putExtra("task", task);
                getActivity().setResult(Activity.RESULT_OK, intent);//将数据回传给会话
                getActivity().finish();//关闭会话
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                // Checks run in order: unanswered items, then missing description and photo
                // together, then each one alone. maps.size() == 1 means only the camera tile is
                // present, since any photo brings the size to at least two.
                if (x > 0) {
                    ComApplicaUtil.show("请检查其他检查项");
                } else if (edt_content.getText().length() == 0 && maps.size() == 1) {
                    ComApplicaUtil.show("尚未输入描述及现场拍照");
                } else if (maps.size() == 1) {
                    ComApplicaUtil.show("尚未现场拍照");
                } else if (edt_content.getText().length() == 0) {
                    ComApplicaUtil.show("尚未输入描述");
                } else {
                    if (edt_content.getText().toString().length() > 0) {
                        fd.setFd_status("待派发");//修改fd状态
                        fd.setFd_content(edt_content.getText().toString());

                        //把未通过的检查项添加到fd的flist里
                        List<CFS_F_fd.CFS_F_fdinfo> list = new ArrayList<>();
                        // getResult() is non-null here because x was zero, so every answer has a
                        // result; only failed answers stay in fd's list.
                        for (CFS_F_fd.CFS_F_fdinfo info : infos) {
                            if (info.getResult().equals("false")) {
                                list.add(info);
                            }
                        }

                        fd.setFlist(list);
                    }

                    // Online, fdPresenter.update() is called and this handler does nothing more;
                    // on that path the activity is closed by the callbacks below.
                    if (NetworkUtil.isNetworkConnected(getActivity())) {
                        fdPresenter.update();
                    } else {
                        // Offline, the photo paths are joined with commas, skipping the camera
                        // tile if present. For example two photos give "/a.jpg,/b.jpg" once
                        // substring drops the trailing comma.
                        String url = "";
                        for (int i = 0; i < maps.size(); i++) {
                            if (maps.get(i).containsKey("type")) continue;
                            url += (maps.get(i).get("image").toString()) + ",";
                        }
                        url = url.substring(0, (url.length() - 1));
                        fd.setFd_photos(url);
                        // Stores fd and only its failed answers. At least one photo exists here
                        // because maps.size() == 1 was rejected above, so the joined path string
                        // is non-empty before its last character is cut.
                        fdb.add(fd);
                        for (CFS_F_fd.CFS_F_fdinfo f : infos) {
                            if (f.getResult().equals("false")) {
                                idb.add(f);
                            }
                        }
                        ComApplicaUtil.show("当前环境下无网络,数据暂时同步到本地..");

                        if (cp != null) {
                            Intent intent = new Intent();
                            intent.putExtra("task", task);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                        }
                        getActivity().finish();//关闭会话
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            }
        });
    }

    // 调用手机相机拍照
    private void takePhoto() {
        // An empty MediaStore image row is inserted first and its Uri passed as EXTRA_OUTPUT, so
        // the camera writes the picture there; photoUri keeps it for onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 相机
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");// 设置日期格式
        String photoName = df.format(new Date());// new Date()为获取当前系统时间
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, photoName);
        photoUri = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Cancelled or failed results are ignored. For a camera result it compresses the image and
     * stores the path, the encoded image and a name in a new map. That map takes the tile's place,
     * and the tile is re-added while under six entries. Then fd, with the joined photo paths, and
     * every answer are written to the local tables.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Map<String, Object> m;
        if (requestCode == CAMERANF_REQUEST) {// 调用相机拍照
            // 压缩照片
            imageFile = PictureUtil.compressPictures(data, photoUri, getActivity(), "消防巡查");
            String path = imageFile.getAbsolutePath();
            String photostring = PictureUtil.bitmapToString(path);

            m = new HashMap<>();
            m.put("image", path);// 本地地址
            m.put("photostring", photostring);// 图片base64编码
            // 生成图片名称
            String time = format.format(new Date(System.currentTimeMillis()));
            // Example: account "u1" at 12:30:45.123 gives "u1", then the date digits, then
            // "1230450123", then ".jpg".
            String name = app.getUi_userAccount() + time + ".jpg";
            m.put("imagename", name);
            // The last entry is always the tile here, because only the tile starts the camera.
            maps.remove(maps.size() - 1);
            maps.add(m);
            // Example: from 4 photos plus tile, the new photo makes 5 entries, so the tile
            // returns; from 5 photos the new one makes 6 and no tile is added, which caps the grid
            // at six photos.
            if (maps.size() < 6) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", "action");
                maps.add(map1);
            }
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);

            String url = "";
            for (int i = 0; i < maps.size(); i++) {
                if (maps.get(i).containsKey("type")) continue;
                url += (maps.get(i).get("image").toString()) + ",";
            }
            url = url.substring(0, (url.length() - 1));
            fd.setFd_photos(url);
            // Unlike the offline submit, this stores every answer, failed or not, and it runs
            // again for each photo taken.
            fdb.add(fd);
            for (CFS_F_fd.CFS_F_fdinfo f : infos) {
                idb.add(f);
            }
        }
    }

    @Override
    public void showOperateProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    /**
     * Runs after the upload succeeds. It deletes the local copies of fd and its answers, found
     * through the shared uuid, then returns the task and closes.
     */
    @Override
    public void success(String str) {
        ComApplicaUtil.show("隐患结果上传成功");
        if (cp != null) {
            fdb.deleteFail(fd.getUid());
            idb.deleteByfduid(fd.getUid());
            Intent intent = new Intent();
            intent.putExtra("task", task);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        getActivity().finish();//关闭会话
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    /**
     * Closes without calling setResult, so the calling activity receives no task on this path.
     */
    @Override
    public void setOperateError(String error) {
        ComApplicaUtil.show("网络连接不佳……数据已缓存至本地");
        getActivity().finish();//关闭会话
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Removes the trailing camera tile from maps itself before passing the list as "photos", so
     * the grid's own list loses its tile. With only the tile present (size 1), no "photos" key is
     * added. fd is passed whole.
     */
    @Override
    public Map<String, Object> getOperateParams() {
        Map<String, Object> param = new HashMap<>();
        if (maps.size() > 1) {
            if (maps.get(maps.size() - 1).containsKey("type")) maps.remove(maps.size() - 1);
            param.put("photos", maps);
        }
        param.put("fd", fd);
        param.put("type", "add");
        return param;
    }

    //检查项目内容
    private class InspectItemAdapter extends BaseAdapter {

        private List<Map<String, Object>> datas;

        public InspectItemAdapter(List<Map<String, Object>> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and reused; the holder keeps their child views in the view's
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_inspectrole, null);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Map<String, Object> map = datas.get(position);
            // A flag of "true" marks the chosen option: icon shown, blue background, white text;
            // any other value gets the plain style. Each map must carry both "flag" and "content".
            Object flag = map.get("flag");
            if (flag.toString().equals("true")) {
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.ll_bg.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                holder.tv_content.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.iv_icon.setVisibility(View.GONE);
                holder.ll_bg.setBackgroundResource(R.drawable.inspect_item_bg_white);
                holder.tv_content.setTextColor(getResources().getColor(R.color.huise1));
            }
            holder.tv_content.setText(map.get("content").toString());

            return convertView;
        }


        class ViewHolder {
            LinearLayout ll_bg;
            ImageView iv_icon;
            TextView tv_content;
        }
    }

    //检查项目
    private class InspectRolesAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_inspect_grid, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);

                holder.gv_option = (GridView) convertView.findViewById(R.id.gv_option);
                holder.edt_num = (EditText) convertView.findViewById(R.id.edt_num);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CFS_F_ckmode mode = clist.get(position);
            holder.tv_title.setText(mode.getCkt_centent());

            // getCkt_result is split on ":". The first part is the passing option, and a second
            // part, when present, is a unit that switches on the number field; for example
            // "ok:MPa" passes on "ok" and shows an MPa input. getCkt_option lists the options,
            // separated by commas.
            final String[] modes = mode.getCkt_result().split(":");
            holder.gv_option.setVisibility(View.VISIBLE);
            String[] options = mode.getCkt_option().split(",");
            // The option list is rebuilt unselected on every getView, so a rebound row shows no
            // highlight even though its answer stays in infos.
            List<Map<String, Object>> list = new ArrayList<>();
            for (String option : options) {
                Map<String, Object> map = new HashMap<>();
                map.put("flag", "flase");
                map.put("content", option);
                list.add(map);
            }

            final InspectItemAdapter adapter = new InspectItemAdapter(list);
            holder.gv_option.setAdapter(adapter);
            // Selecting an option highlights only that option and fills the answer at this row's
            // index with a timestamp uid, the item and option text, the user, the fd uuid and the
            // time. The result is "true" only when the option equals the first part of the result
            // string.
            holder.gv_option.setOnItemClickListener((parent1, view, position1, id) -> {

                    Map<String, Object> map = list.get(position1);
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position1) {
                            Map<String, Object> m2 = list.get(i);
                            m2.put("flag", "flase");
                        }
                    }
                    map.get("flag").toString();
                    map.put("flag", "true");
                    adapter.notifyDataSetChanged();

                    infos.get(position).setUid(format.format(new Date(System.currentTimeMillis())));
                    infos.get(position).setCfd_content(mode.getCkt_centent() + ":" + map.get("content").toString());
                    infos.get(position).setCfd_name(app.getUi_userName());
                    infos.get(position).setCfd_fdui(uuid);
                    infos.get(position).setCfd_datetime(mat.format(new Date(System.currentTimeMillis())));
                    if (map.get("content").toString().equals(modes[0])) {
                        infos.get(position).setResult("true");
                    } else {
                        infos.get(position).setResult("false");
                    }
            });
            // Rows are recycled, so the watcher of the previous position must be detached first;
            // otherwise typing here would also overwrite that position's answer.
            if (holder.watcher != null) {
                holder.edt_num.removeTextChangedListener(holder.watcher);
                holder.watcher = null;
            }
            if (modes.length > 1) {
                holder.edt_num.setVisibility(View.VISIBLE);
                // Refills the field only for answered items; setText runs before the new watcher
                // is attached, so it does not write back into infos.
                if (infos.get(position).getResult() != null && !"".equals(infos.get(position).getResult())) {
                    holder.edt_num.setText(infos.get(position).getValue());
                }
                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit stores the value along with its unit and item text; submit
                        // reads these to build the summary.
                        infos.get(position).setValue(s.toString());
                        infos.get(position).setUnit(modes[1]);
                        infos.get(position).setContent(mode.getCkt_centent());
                    }
                };
                holder.edt_num.addTextChangedListener(holder.watcher);
            } else {
                holder.edt_num.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            GridView gv_option;
            TextView tv_title;
            EditText edt_num;
            TextWatcher watcher;
        }
    }
}
