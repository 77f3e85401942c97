/*
 * Shows maintenance records in a list and keeps them in step with the server. Records are read
 * from the local database or fetched through GetCFS_XF_JLPresenter. Each fetch is written into the
 * record and record-item tables, and then the fd data for the fetched ids is fetched and stored.
 * The sync button sends locally filled fd data and the records picked by status. On the record
 * path each local signature image is uploaded first, and the shared flag decides which parameter
 * map getImageParams returns. A successful record sync reloads the list from the server.
 */
package com.torvato.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLListDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.activity.JLListActivity;
import com.torvato.maintenance.adapter.CFS_XF_JLAadpter;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.maintenance.presenter.GetCFS_XF_JLPresenter;
import com.torvato.maintenance.presenter.OperateCFS_XF_JLPresenter;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IGetCFS_XF_JLView;
import com.torvato.maintenance.view.IOperateCFS_XF_JLView;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.presenter.GetCFS_F_fdPresenter;
import com.torvato.patrol_new.presenter.SynchronousPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_fdView;
import com.torvato.patrol_new.view.ISynchronousDataView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseFragment;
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

public class MainTenanceFragment extends MyBaseFragment implements IGetCFS_F_fdView,
        IGetCFS_XF_JLView, IOperateCFS_XF_JLView, ISynchronousDataView, IUpdateImageView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindViews({R.id.tv_title, R.id.tv_right})
    List<TextView> titles;
    private GetCFS_F_fdPresenter fPresenter;
    private GetCFS_XF_JLPresenter presenter;
    private OperateCFS_XF_JLPresenter oPResenter;
    private CFS_XF_JLDBManager db;
    private CFS_XF_JLListDBManager jdb;
    private dialogUtil2 dialog;
    private CFS_XF_JLAadpter adapter;
    /**
     * Shared singleton that supplies the company type level, user account and company short name
     * used below.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private List<CFS_XF_JL> mData;
    private SynchronousPresenter sPresenter;
    private List<CFS_F_fd> newlist;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    /**
     * Parameters for the single wbqz signature upload; map1 holds those for the latest wb_safe_qz
     * image, and getImageParams picks between them by flag.
     */
    private Map<String, Object> map;
    private Map<String, Object> map1;
    /**
     * True selects map in getImageParams, false selects map1; it is set just before each image
     * upload is started.
     */
    private boolean flag = true;
    /**
     * Comma-joined ids of the last fetched records, filled only in showCFS_XF_JLData and sent by
     * getParams_2.
     */
    private String t_uids = "";
    /**
     * Timestamp part of uploaded image names; the four S letters pad milliseconds to four digits,
     * so 5 ms becomes 0005.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_maintenance;
    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_XF_JLPresenter(this);
        oPResenter = new OperateCFS_XF_JLPresenter(this);
        fPresenter = new GetCFS_F_fdPresenter(this);
        db = new CFS_XF_JLDBManager(getActivity());
        jdb = new CFS_XF_JLListDBManager(getActivity());
        adapter = new CFS_XF_JLAadpter(getActivity());
        sPresenter = new SynchronousPresenter(this);
        fdb = new CFS_F_fdDBManager(getActivity());
        idb = new CFS_F_fdinfoDBManager(getActivity());
    }

    @Override
    protected void initData() {
        // Only the two company types handled here load anything. Maintenance companies use the
        // local cache first and fetch only when it is empty and the network is up. Private
        // enterprises always fetch.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            mData = db.query();
            if (mData.size() > 0) {
                adapter.setmData(mData);
                lv_main.setAdapter(adapter);
            } else {
                if (NetworkUtil.isNetworkConnected(getActivity())) {
                    presenter.showData();
                }
            }
        } else if (app.getCi_companyTypeLevel().equals("私营企业")) {
            presenter.showData();
        }
    }

    @Override
    protected void initView() {
        // Index 0 is the title and index 1 the sync button, in the order the binding builds the
        // list.
        titles.get(0).setText("维保项目");
        titles.get(1).setText("同步");
        // Sync is offered only to maintenance companies, whose records are cached locally.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            titles.get(1).setVisibility(View.VISIBLE);
        } else {
            titles.get(1).setVisibility(View.GONE);
        }
        ll_back.setOnClickListener(view -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        titles.get(1).setOnClickListener(view -> {
            // The fd data is sent first, then the records.
            sPresenter.synchronous();
            oPResenter.operate();
        });
        lv_main.setOnItemClickListener((parent, itemView, position, id) -> {
            // mData has to be the same list the adapter shows so that positions line up; every
            // place here that sets the adapter sets it from mData.
            CFS_XF_JL jl = mData.get(position);
            startActivityForResult(new Intent(getActivity(), JLListActivity.class).putExtra("jl", jl), 100);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result refreshes; request 100 comes from the item click, and the list is
        // reread from the database so edits made there appear.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                mData = db.query();
                // An empty database leaves the current list on screen.
                if (mData.size() > 0) {
                    adapter.setmData(mData);
                    lv_main.setAdapter(adapter);
                }
                break;
        }
    }


    @Override
    public void showCFS_XF_JLProgress() {
        // A new dialog is made on each show, and hide dismisses whichever one was made last.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideCFS_XF_JLProgress() {
        dialog.dismiss();
    }

    @Override
    public void showCFS_XF_JLData(List<CFS_XF_JL> list) {
        // Copies the fetched list into a new list before it is used and kept.
        mData = new ArrayList<>();
        mData.addAll(list);
        String[] uid = new String[mData.size()];
        t_uids = "";
        for (int i = 0; i < mData.size(); i++) {
            // Unknown records are inserted with all their items. Known ones are updated with
            // is_start reset to "false", and each of their items is inserted or updated by its own
            // id.
            if (db.queryById(mData.get(i).getId()) == null) {
                db.add(mData.get(i));
                for (CFS_XF_JL.CFS_XF_JLLIST jllist : mData.get(i).getList()) {
                    jdb.add(jllist);
                }
            } else {
                mData.get(i).setIs_start("false");
                db.update(mData.get(i));
                for (CFS_XF_JL.CFS_XF_JLLIST jllist : mData.get(i).getList()) {
                    if (jdb.queryById(jllist.getId()) == null) {
                        jdb.add(jllist);
                    } else {
                        jdb.update(jllist);
                    }
                }
            }
            // Example: ids A and B build "A,B," here, which is trimmed to "A,B" below.
            t_uids += mData.get(i).getId() + ",";
        }
        // 去掉末尾的逗号
        if (t_uids.length() > 0) {
            t_uids = t_uids.substring(0, t_uids.length() - 1);
        }
        // Starts the fd fetch only after t_uids is complete, since getParams_2 sends it.
        fPresenter.showData();
        adapter.setmData(mData);
        lv_main.setAdapter(adapter);
        lv_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCFS_XF_JLError(String msg) {
        ComApplicaUtil.show(msg);
        lv_main.setVisibility(View.GONE);
    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在同步..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<CFS_F_fd> list) {
        // Replaces every stored fd of type XF_WB with the fetched ones and adds the info rows of
        // each.
        fdb.deleteByType("XF_WB");
        for (CFS_F_fd f_fd : list) {
            fdb.add(f_fd);
            for (CFS_F_fd.CFS_F_fdinfo f_fdinfo : f_fd.getFlist()) {
                idb.add(f_fdinfo);
            }
        }
    }

    @Override
    public void setError(String msg) {
        // Errors from the fd fetch are only logged, so the record list stays as it is.
        Log.e("异常", msg);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("t_uid", t_uids);
        map.put("queryType", "维保");
        return map;
    }

    @Override
    public Map<String, Object> getOperateParams() {
        // Each record to send gets its items from jdb, and its local image paths are uploaded and
        // swapped for server paths before the map is returned.
        List<CFS_XF_JL> jlList = db.queryByStatus();
        for (CFS_XF_JL jl : jlList) {
            jl.setList(jdb.queryByJLId(jl.getId()));
            // A wbqz that is set and does not yet start with upload is taken as a local file.
            if (jl.getWbqz() != null && !jl.getWbqz().startsWith("upload") && !"".equals(jl.getWbqz())) {
                // Makes getImageParams return map for this upload.
                flag = true;
                map = new HashMap<>();
                String path = new File(jl.getWbqz()).getAbsolutePath();
                String photo = PictureUtil.bitmapToString(path);
                map.put("image", path);
                map.put("photostring", photo);
                // The name is the account plus a timestamp; the same name is written back below so
                // the record points at the uploaded file.
                map.put("imagename", app.getUi_userAccount() + format.format(new Date(System.currentTimeMillis())) + ".jpg");
                new UpdateImagePresenter(this).update();
                jl.setWbqz("upload/notification/WXZY/" + map.get("imagename"));
            }
            if (jl.getWb_safe_qz() != null && !"".equals(jl.getWb_safe_qz())) {
                // wb_safe_qz is a comma list: each local entry is uploaded and replaced, and
                // upload entries are kept. Example: "upload/a.jpg,/sdcard/b.jpg" becomes
                // "upload/a.jpg,upload/notification/WXZY/<account><time>.jpg".
                String[] s = jl.getWb_safe_qz().split(",");
                String imagePath = "";
                StringBuilder builder = new StringBuilder();
                for (String string : s) {
                    if (!string.startsWith("upload")) {
                        // Makes getImageParams return map1 for this image.
                        flag = false;
                        map1 = new HashMap<>();
                        imagePath = new File(string).getAbsolutePath();
                        String photo = PictureUtil.bitmapToString(imagePath);
                        map1.put("image", imagePath);
                        map1.put("photostring", photo);
                        map1.put("imagename", app.getUi_userAccount() + format.format(new Date(System.currentTimeMillis())) + ".jpg");
                        new UpdateImagePresenter(this).update();
                        builder.append("upload/notification/WXZY/");
                        builder.append(map1.get("imagename"));
                        builder.append(",");
                    } else {
                        builder.append(string);
                        builder.append(",");
                    }
                }
                String realPath = builder.toString();
                // Drops the trailing comma that the loop leaves after the last entry.
                if (realPath.endsWith(",")) {
                    realPath = realPath.substring(0, realPath.length() - 1);
                }
                jl.setWb_safe_qz(realPath);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("jl", jlList);
        return map;
    }

    @Override
    public void success(String msg) {
        // Reloading through presenter.showData fetches the records again and rewrites the cache.
        if (msg.equals("true")) {
            ComApplicaUtil.show("数据同步成功");
            presenter.showData();
        } else {
            ComApplicaUtil.show("数据同步失败");
        }
    }

    @Override
    public void error(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getSynchronousParams() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> smap = new ArrayList<>();
        // Only fd rows with non-empty fd_content are sent; the rest stay local.
        newlist = fdb.query();
        List<CFS_F_fd> list = new ArrayList<>();
        for (CFS_F_fd f_fd : newlist) {
            if (f_fd.getFd_content() != null && !"".equals(f_fd.getFd_content())) {
                List<CFS_F_fd.CFS_F_fdinfo> l = idb.queryByfduid(f_fd.getUid());
                for (CFS_F_fd.CFS_F_fdinfo s : l
                ) {
                    // Every info row sent is given cfd_level "1".
                    s.setCfd_level("1");
                }
                f_fd.setFlist(l);
                // Each sent fd is stamped with the current time, the user account, the company
                // short name and type XF_WB.
                f_fd.setFd_cj_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                f_fd.setFd_cj_person(app.getUi_userAccount());
                f_fd.setFd_cj_dwnam(app.getCi_companySName());
                f_fd.setFd_type("XF_WB");
                list.add(f_fd);
            }
        }
        for (CFS_F_fd f_fd : list) {
            Map<String, Object> fmap = new HashMap<>();
            // Each path is tested for the "upload" prefix; those are already on the server and
            // are skipped.
            if (f_fd.getFd_photos() != null && !"".equals(f_fd.getFd_photos())) {
                String[] uris = f_fd.getFd_photos().split(",");
                String photo = "";
                File pfile = null;
                List<Map<String, Object>> photos = new ArrayList<>();
                Map<String, Object> m = null;
                for (String s : uris) {
                    if (s.startsWith("upload")) {
                        continue;
                    }
                    // Each local photo is sent as the string from PictureUtil together with its
                    // file name.
                    photo = PictureUtil.bitmapToString(s);
                    pfile = new File(s);
                    m = new HashMap<>();
                    m.put("photostring", photo);
                    m.put("imagename", pfile.getName());
                    photos.add(m);
                }
                // The photos key is left out when every path was already uploaded.
                if (!photos.isEmpty()) {
                    fmap.put("photos", photos);
                }
            }
            fmap.put("fd", f_fd);
            // Every fd is sent with type add.
            fmap.put("type", "add");
            smap.add(fmap);
        }
        map.put("fmap", smap);
        return map;
    }

    @Override
    public void synchronousSuccess(String msg) {
        msg.equals("true");
    }

    @Override
    public void hideImageProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideSynchronousProgress() {

    }

    @Override
    public void imageSuccess(String str) {

    }

    @Override
    public void setImageError(String msg) {

    }

    @Override
    public void setSynchronousError(String msg) {

    }

    @Override
    public void showImageProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showSynchronousProgress() {

    }

    @Override
    public Map<String, Object> getImageParams() {
        // Returns the map for the last wbqz upload when flag is true, otherwise map1 from the
        // latest wb_safe_qz image.
        if (flag) {
            return map;
        } else {
            return map1;
        }
    }
}
