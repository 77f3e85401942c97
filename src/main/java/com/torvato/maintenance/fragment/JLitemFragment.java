/*
 * Shows the parts of one maintenance record that belong to a given type id, each joined to its
 * inspection result row and that row's picture sub-rows, and lets the user photograph a row.
 * initNew reads the arguments and opens the database managers, initView makes sure each part of
 * the record has a result row and then fills the list, and the handler, which is also handed to
 * the adapter, reloads or filters the list and starts the camera. The row being photographed is
 * held in fd across the camera round trip, and its uid and the photo uri are written out when the
 * fragment's state is saved.
 */
package com.torvato.maintenance.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLListDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.adapter.JLItemAdapter;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.maintenance.entity.CFS_XF_JL.CFS_XF_JLLIST;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_fd.CFS_F_fdinfo;
import com.util.UUIDutil;
import com.util.base.MyBaseFragment;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JLitemFragment extends MyBaseFragment {
    @BindView(R.id.lv_item)
    ListView lv_item;
    private CFS_XF_JL jl;//记录
    private List<CFS_XF_JLLIST> mData;//配件列表
    private JLItemAdapter adapter;
    private CFS_XF_JLListDBManager db;
    private String xtid;
    private Cfs119Class app=Cfs119Class.getInstance();
    private  CFS_F_fdDBManager fdb;//图片
    private   CFS_F_fdinfoDBManager idb;
    /**
     * Bound to the looper of the thread that creates the fragment: what 0 reloads by type, what 1
     * filters by a list of names, what 4 starts the camera for the row in obj, and other values do
     * nothing.
     */
    public Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                mData=db.queryByLX(jl.getId(),xtid);
                //设置图片
                for(CFS_XF_JLLIST ls:mData){
                    // Takes the first result row of each part; initView adds one for any part of
                    // the record that had none, and the row's picture sub-rows are attached so the
                    // adapter can show them.
                    List<CFS_F_fd> fd = fdb.queryByCk_Uid(ls.getId());
                    CFS_F_fd f=fd.get(0);
                    List<CFS_F_fdinfo> list= idb.queryByfduid(f.getUid());
                    f.setFlist(list);
                    ls.setFd(f);
                }
                adapter.setmData(mData);
                adapter.notifyDataSetChanged();
            } else
            if(msg.what==1){
                List<String> xm= (List<String>) msg.obj;
                StringBuilder bs=new StringBuilder();
                // An empty list skips the query and hides the list view instead.
                if(xm.size()>0){
                    for(String s:xm){
                        bs.append("'").append(s).append("',");
                    }
                    // Cuts the trailing comma: for [a, b] the builder holds 'a','b', and 'a','b'
                    // is kept, so initView reuses the same condition when it runs later.
                    JLitemFragment.this.xm=bs.substring(0,bs.length()-1);

                // Queries only once initNew has created the database manager; before that the
                // condition is just stored.
                if(db!=null){
                    mData=db.queryByXm(jl.getId(),JLitemFragment.this.xm,xtid);
                    //设置图片
                    for(CFS_XF_JLLIST ls:mData){
                        List<CFS_F_fd> fd = fdb.queryByCk_Uid(ls.getId());
                        CFS_F_fd f=fd.get(0);
                        List<CFS_F_fdinfo> list= idb.queryByfduid(f.getUid());
                        f.setFlist(list);
                        ls.setFd(f);
                    }
                    lv_item.setVisibility(View.VISIBLE);
                    adapter.setmData(mData);
                    adapter.notifyDataSetChanged();
                }
                }else{
//                    检索失败
                    if(lv_item!=null)
                   lv_item.setVisibility(View.GONE);
                }

            }else if(msg.what==4){
                // Kept in a field because onActivityResult must know which row the new photo
                // belongs to.
                fd=(CFS_F_fd) msg.obj;
                takePhoto();
            }
        }
    };
    private String xm;//查询条件
    /*照相部分*/
    private Uri photoUri;
    private static final int CAMERANF_REQUEST = 3;
    private File imageFile;
    private CFS_F_fd fd;
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture time becomes the image title.
        String sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, sdf);
        // Inserts an empty entry in the shared media store; the camera writes the picture to this
        // uri, so the uri has to survive until the result arrives.
        photoUri =  this.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI ,contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 3 is handled; a cancelled capture leaves the row
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CAMERANF_REQUEST:
                        imageFile = PictureUtil.compressPictures(data, photoUri, getActivity(), "消防巡查");
                        String fd_photos = imageFile.getAbsolutePath();
                        // fd_photos is a comma-separated list of paths: with a.jpg stored and
                        // b.jpg taken it becomes a.jpg,b.jpg, and when it is null or empty only
                        // the new path is stored.
                        if (fd.getFd_photos() != null && !"".equals(fd.getFd_photos())) {
                            //原纪录不为空，追加
                            StringBuilder sb = new StringBuilder(fd.getFd_photos());
                            sb.append(",").append(fd_photos);
                            fd.setFd_photos(sb.toString());
                        } else {
                            //原纪录为空
                            StringBuilder sb = new StringBuilder();
                            sb.append(fd_photos);
                            fd.setFd_photos(sb.toString());
                        }
                        // Saves the updated row before the list is redrawn.
                        fdb.update(fd);
                        //设置图片
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this fragment: its photo uri and the row it is for come back with it.
        outState.putParcelable("photoUri", photoUri);
        outState.putString("fd", fd == null ? null : fd.getUid());
    }
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            // The row is taken from the rebuilt list, so the photo shows in it and its later edits keep it.
            String uid = savedInstanceState.getString("fd");
            // A null uid matches no row, since equals(null) is false, and leaves fd unset; the
            // loop needs mData to be filled already.
            for (CFS_XF_JLLIST ls : mData) {
                if (ls.getFd() != null && ls.getFd().getUid().equals(uid)) {
                    fd = ls.getFd();
                }
            }
        }
    }
    @Override
    protected void initNew() {
        // The lxid argument is the type id used by every list query; jl must be present, as its id
        // is read on the following lines.
        xtid=getArguments().getString("lxid");
        jl=(CFS_XF_JL)getArguments().getSerializable("jl");
        db=new CFS_XF_JLListDBManager(getActivity());
        adapter=new JLItemAdapter(getActivity(),jl.getId(),db,handler);
        fdb=new CFS_F_fdDBManager(getActivity());
        idb=new CFS_F_fdinfoDBManager(getActivity());
        // The record's full part list, which initView walks to create missing result rows.
        List<CFS_XF_JLLIST> list= db.queryByJLId(jl.getId());
        jl.setList(list);

    }

    @Override
    protected void initView() {
        List<CFS_XF_JLLIST> list=jl.getList();
        /******************************各级维保均需插入表CFS_F_fd－巡查记录,CFS_F_fdinfo－状态图片地址。*****************************/
        //找出已有的记录
        List<CFS_F_fd> data = fdb.queryByT_UID(jl.getId());
        for(CFS_XF_JLLIST fd:list){
            List<CFS_F_fd> cfs_f_fds = fdb.queryByCk_Uid(fd.getId());
            // A part without a result row gets one with status 1 and type XF_WB, linked to the
            // part by ck_uid and to the record by t_uid, plus one picture sub-row named after the
            // signed-in account; both are written to the database.
            if (cfs_f_fds.size()==0){//增加巡查结果表
                CFS_F_fd fs = new CFS_F_fd();
                fs.setUid(UUIDutil.getUUID());
                fs.setFd_status("1");
                fs.setCk_uid(fd.getId());
                fs.setT_uid(jl.getId());
                fs.setFd_type("XF_WB");
                CFS_F_fd.CFS_F_fdinfo fi = fs.new CFS_F_fdinfo();
                fi.setUid(UUIDutil.getUUID());
                fi.setCfd_fdui(fs.getUid());
                fi.setCfd_name(app.getUi_userAccount());
                List<CFS_F_fdinfo> lst = new ArrayList<>();
                lst.add(fi);
                fs.setFlist(lst);
                fdb.add(fs);
                idb.add(fi);
            }else {//补充子表
                // When rows exist, the first one's picture sub-rows are loaded onto it.
                CFS_F_fd f_fd = cfs_f_fds.get(0);
                List<CFS_F_fdinfo> cfs_f_fdinfos = idb.queryByfduid(f_fd.getUid());
                f_fd.setFlist(cfs_f_fdinfos);
            }
        }
                    // A filter set earlier by message 1 takes precedence over the plain type
                    // query.
                    if(xm!=null){
                        mData=db.queryByXm(jl.getId(),xm,xtid);
                    }else{
                        mData=db.queryByLX(jl.getId(),xtid); }
                    //设置图片

        for(CFS_XF_JLLIST ls:mData){
            // At the 维保公司 level each part takes its first result row from the database; at other
            // levels it takes only a row from this record's rows, so a part with none keeps no
            // row, and if several match the last one wins.
            if (app.getCi_companyTypeLevel().equals("维保公司")){
                List<CFS_F_fd> fd = fdb.queryByCk_Uid(ls.getId());
                CFS_F_fd f=fd.get(0);
                List<CFS_F_fdinfo> tlist= idb.queryByfduid(f.getUid());
                f.setFlist(tlist);
                ls.setFd(f);
            }else {
                for(CFS_F_fd fn:data){
                    if (fn.getCk_uid().equals(ls.getId())){
                        List<CFS_F_fdinfo> tlist= idb.queryByfduid(fn.getUid());
                        fn.setFlist(tlist);
                        ls.setFd(fn);
                    }
                }
            }
        }
                adapter.setmData(mData);
                // The adapter is attached only after mData is filled and set on it.
                lv_item.setAdapter(adapter);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_jl_item;
    }

    @Override
    protected void initData() {

    }
}
