/*
 * Composes and sends a notice: the user picks recipients, types text and/or records a voice clip,
 * and attaches gallery photos, camera photos or document files. Recipients live in mData and
 * attachments in maps, which starts with the "+" tile; picker screens return through
 * onActivityResult, which appends to these lists. The send button hands off to
 * SendNoticePresenter, which reads the request through getParams_2; the photo and word flags,
 * recorder and note decide which keys go in. upload() resets the form on success. A notice passed
 * in the "note" extra is forwarded: its content is preloaded and its attachments are locked.
 */
package com.torvato.notice.item;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.adapter.FileAdapter;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.entity.WordFile;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.presenter.SendNoticePresenter;
import com.torvato.notice.view.ISendNoticeView;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.CircleImageView;
import com.util.dialog.dialogUtil2;
import com.util.record.AudioRecordButton;
import com.util.record.MediaManager;
import com.util.record.Recorder;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.BindViews;
import rx.android.schedulers.AndroidSchedulers;

public class WriteNoticeActivity extends MyBaseActivity implements ISendNoticeView {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, and the
     * document picker uses the literal 10.
     */
    private final int CONTACTS = 1;
    private static final int CHOOSE_PICTURE = 2;
    private static final int CAMERANF_REQUEST = 3;
    @BindView(R.id.edt_notice_content)
    EditText edt_notice_content;
    @BindView(R.id.btn_sendnotice)
    Button btn_sendnotice;
    @BindView(R.id.gv_contacts)
    GridView gv_contacts;
    @BindView(R.id.iv_yuyin_notice)
    AudioRecordButton iv_yuyin_notice;
    @BindView(R.id.voice_notice)
    RelativeLayout voice_notice;
    @BindView(R.id.gv_file)
    GridView gv_file;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1, R.id.textView12, R.id.tv_voice})
    List<TextView> tvlist;
    @BindViews({R.id.iv_addpic_notice, R.id.iv_addcontacts_notice, R.id.iv_voice, R.id.iv_voicecannel})
    List<ImageView> ivlist;
    /**
     * Selected recipients; the contacts screen result replaces this list wholesale rather than
     * merging into it.
     */
    private ArrayList<WriteNoteClass> mData = new ArrayList<>();
    private ContactsAdaper adaper;
    /**
     * Attachment entries for the file grid. Index 0 is the "+" tile (isclick "0"); photos carry
     * image/imagedata/imagename, documents carry filename/filestring, and forwarded attachments
     * carry url or filename/filepath.
     */
    private List<Map<String,Object>> maps = new ArrayList<>();
    private SendNoticePresenter presenter;
    private dialogUtil2 dialog;
    private Bitmap bitmap;
    /**
     * photo and word gate the image and document loops in getParams_2, so matching entries in maps
     * are only sent while the flag is true.
     */
    private boolean photo =false;//是否发送图片
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Rounded recording length in seconds, shown as e.g. 12" and used as the prefix of the
     * uploaded clip name.
     */
    private String curTime="";
    private Recorder recorder ;
    /**
     * Set by takePhoto before the camera starts and read back in the CAMERANF_REQUEST result.
     */
    private Uri photoUri;
    private File imageFile;
    private FileAdapter fileAdapter;
    /**
     * Count of added attachments shown in the toast after each photo; showImage increments it,
     * delete decrements it, and the document screen receives it and returns a replacement.
     */
    private int index =0;
    private boolean word =false;//是否发送word文件
    private Cfs119Class app;
    /**
     * Non-null when forwarding an existing notice; upload() clears it so the next send is a fresh
     * notice.
     */
    private NoteClase note;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_write;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        presenter = new SendNoticePresenter(this);
        // The "note" extra is optional; null means a new notice rather than a forward.
        note = (NoteClase) getIntent().getSerializableExtra("note");
    }

    @Override
    protected void initView() {
        // tvlist follows the @BindViews order: 0 acts as back button, 1 is the title, 2 is hidden,
        // 3 sits beside the record button and 4 shows the clip length.
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("写通知");
        tvlist.get(2).setVisibility(View.GONE);
        adaper = new ContactsAdaper();
        // Seed the grid with the "+" tile; the click handler recognises it by isclick "0".
        Map<String, Object> map2 = new HashMap<>();
        map2.put("isclick", "0");
        maps.add(map2);
        fileAdapter = new FileAdapter(this);
        fileAdapter.setmData(maps);
        gv_file.setAdapter(fileAdapter);
        if(note!=null){
            edt_notice_content.setText(note.getMessage());
            edt_notice_content.setSelection(note.getMessage().length());
            // A forwarded voice clip swaps the record button for the playback bar, the same switch
            // a fresh recording makes.
            if(!"".equals(note.getAmrfile())){
                iv_yuyin_notice.setVisibility(View.GONE);
                tvlist.get(3).setVisibility(View.GONE);
                voice_notice.setVisibility(View.VISIBLE);
                ivlist.get(3).setVisibility(View.VISIBLE);
                tvlist.get(4).setText("\"");
                // The length is read from the fourth "/" segment of the stored path. Names built
                // by getParams_2 start with seconds then "_", so "12_..." gives the label 12"; a
                // name without "_" shows only its first character.
                String name = note.getAmrfile().split("/")[3];
                if(name.contains("_")){
                    String[] names = name.split("_");
                    tvlist.get(4).setText(names[0]+"\"");
                }else {
                    tvlist.get(4).setText(name.substring(0,1));
                }
            }
            // Forwarded attachments arrive as one comma-separated list of server-relative paths;
            // each becomes a grid entry with an absolute http URL under /center/.
            String url = note.getUrl();
            if(!"".equals(url)){
                String[] urls = url.split(",");
                for(String s : urls){
                    Map<String, Object> mp = new HashMap<>();
                    // Paths ending in jpg become image entries via "url"; any other path is listed
                    // by its last segment as the file name.
                    if(s.endsWith("jpg")){
                        mp.put("url","http://"+app.getComm_ip()+"/center/"+s);
                    }else{
                        String[] filenames = s.split("/");
                        mp.put("filename",filenames[filenames.length-1]);
                        mp.put("filepath","http://"+app.getComm_ip()+"/center/"+s);
                    }
                    maps.add(mp);
                }
                // Re-setting the adapter makes the grid redraw with the appended entries.
                fileAdapter.setmData(maps);
                gv_file.setAdapter(fileAdapter);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Each click stream is debounced 500 ms so a burst of taps fires once; debounce emits off the
     * main thread, hence observeOn before touching views.
     */
    @Override
    protected void initListener() {
        //左上角返回
        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        gv_file.setOnItemClickListener((parent, view, position, id) -> {
            Map map = maps.get(position);
            //如果是转发的通知不可编辑附件
            if(note==null){
                //点击+添加附件
                if (map.get("isclick") != null && map.get("isclick").toString().equals("0")) {
                    // maps includes the "+" tile, so a size above 5 means five attachments are
                    // already present.
                    if (maps.size()>5) {
                        ComApplicaUtil.show("只能上传最多5个文件");
                    }else{
                        showPhotoWindow();
                    }
                } else {
                    // Any tile other than "+" asks to delete itself.
                    new AlertDialog.Builder(this)
                            .setMessage("是否删除文件?")
                            .setPositiveButton("确认", (dialog, which) -> {
                                maps.remove(map);
                                if(map.get("image")!=null){
                                    bitmap =null;
                                }
                                // Recompute word from what remains: true if any remaining entry
                                // has a filename, else false, so deleting the last document drops
                                // the document loop from the next send.
                                for (Map<String, Object> map1 : maps) {
                                    if(map1.get("filename")!=null){
                                        word=true;
                                        break;
                                    }else
                                        word=false;
                                }
                                // Keeps the toast count in step with showImage's increment.
                                index--;
                                fileAdapter.setmData(maps);
                                fileAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create().show();
                }
            }else {
                ComApplicaUtil.show("转发通知不可编辑附件");
            }
        });
        //发送通知
        RxView.clicks(btn_sendnotice)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    String content = edt_notice_content.getText().toString();
                    // Checks in order: at least one recipient, then some text or a recorded clip;
                    // only then does the presenter send.
                    if (mData.size() == 0) {
                        ComApplicaUtil.show("请选择至少一个联系人");
                    } else if ("".equals(content)&&recorder==null) {
                        ComApplicaUtil.show("请输入消息内容(文字或语音)");
                    } else {
                        presenter.sendNotice();
                    }
                });
        //添加联系人
        RxView.clicks(ivlist.get(1))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The contacts screen returns its selection in the "notes" extra, handled
                    // under CONTACTS.
                    startActivityForResult(new Intent(WriteNoticeActivity.this, ContactsActivity.class).putExtra("type","联系人"), CONTACTS);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });
        //录音发送语音
        iv_yuyin_notice.setAudioFinishRecorderListener((filepath, time) -> {
            // The finished clip's path and length are kept in recorder; its presence lets empty
            // text pass the send check and adds amrdata to the request.
            recorder = new Recorder(filepath, time);
            tvlist.get(3).setVisibility(View.GONE);
            voice_notice.setVisibility(View.VISIBLE);
            ivlist.get(3).setVisibility(View.VISIBLE);
            iv_yuyin_notice.setVisibility(View.GONE);
            //获取语音文件时长
            curTime = Math.round(recorder.getTime()) + "";
            tvlist.get(4).setText(curTime + "\"");
        });
        //取消语音待发送
        RxView.clicks(ivlist.get(3))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Clearing the forwarded clip path keeps getParams_2 from sending it as
                    // shengyin and makes playback use the local recording.
                    if(note!=null){
                        note.setAmrfile("");
                    }
                    recorder = null;
                    voice_notice.setVisibility(View.GONE);
                    ivlist.get(3).setVisibility(View.GONE);
                    tvlist.get(3).setVisibility(View.VISIBLE);
                    iv_yuyin_notice.setVisibility(View.VISIBLE);
                });
        //播放语音
        RxView.clicks(voice_notice)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Swap to the animated drawable and start it; the callback passed to playSound
                    // restores the static one.
                    ivlist.get(2).setBackgroundResource(R.drawable.play);
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivlist.get(2).getBackground();
                    animationDrawable.start();
                    // A forwarded clip is streamed from the server; otherwise the local recording
                    // plays, which relies on recorder being set while the bar is visible.
                    if(note!=null && !"".equals(note.getAmrfile())){
                        MediaManager.playSound("http://" + "" + app.getComm_ip() + "/"
                                + "center"+"/" + note.getAmrfile(), mediaPlayer -> {
                            ivlist.get(2).setBackgroundResource(R.drawable.adj);
                        });
                    }else{
                        MediaManager.playSound(recorder.getFilePathString(), mediaPlayer -> {
                            ivlist.get(2).setBackgroundResource(R.drawable.adj);
                        });
                    }

                });
        //点击已添加的联系人将其移除
        gv_contacts.setOnItemClickListener((parent, view, position, id) -> {
            // Removing the last recipient hides the grid and shows the add-contacts icon again.
            WriteNoteClass wnc = mData.get(position);
            mData.remove(wnc);
            adaper.setList(mData);
            gv_contacts.setAdapter(adaper);
            if (mData.size() == 0) {
                gv_contacts.setVisibility(View.GONE);
                ivlist.get(1).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers return another result code and leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //添加联系人回调
                case CONTACTS:
                    gv_contacts.setVisibility(View.VISIBLE);
                    ivlist.get(1).setVisibility(View.GONE);
                    mData = (ArrayList<WriteNoteClass>) data.getSerializableExtra("notes");
                    adaper.setList(mData);
                    gv_contacts.setAdapter(adaper);
                    break;
                //选择图片回调
                case CHOOSE_PICTURE:
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Ask the media provider for the file path behind the picked URI; a null
                    // cursor, an empty result or a missing column all leave img_path null and add
                    // nothing.
                    Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                    if (actualimagecursor == null) break;
                    int actual_image_column_index = actualimagecursor.moveToFirst() ? actualimagecursor.getColumnIndex(proj[0]) : -1;
                    String img_path = actual_image_column_index >= 0 ? actualimagecursor.getString(actual_image_column_index) : null;
                    if (img_path != null) {
                        showImage(img_path);
                    }
                    // Reached on every path after the null-cursor check, so the cursor is always
                    // closed once opened.
                    actualimagecursor.close();
                    break;
                //拍照回调
                case CAMERANF_REQUEST:
                    // The camera wrote to photoUri; the helper produces a compressed file that is
                    // then added like a gallery image.
                    imageFile = PictureUtil.compressPictures(data, photoUri, this,"消防巡查");
                    showImage(imageFile.getAbsolutePath());
                    break;
                // Documents from WordFileActivity: each returned WordFile becomes a deletable
                // entry (isclick "1") with its encoded content in filestring, and the screen's
                // count replaces index.
                case 10:
                    word=true;
                    index = data.getIntExtra("index", 0);
                    List<WordFile> newmap = (List<WordFile>) data.getSerializableExtra("word");
                    for(WordFile map:newmap){
                        Map<String, Object> map1 = new HashMap<>();
                        String bitmapstr = PictureUtil.bitmapToString(map.getFilepath());
                        map1.put("isclick", "1");
                        map1.put("filename", map.getFilename());
                        map1.put("filestring",bitmapstr);
                        maps.add(map1);
                    }
                    fileAdapter.setmData(maps);
                    gv_file.setAdapter(fileAdapter);
                    break;
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Adds a photo entry: path, encoded content, and an upload name of account plus yyyyMMddHHmmss
     * timestamp plus .jpg. Setting photo makes getParams_2 include images.
     */
    private void showImage(String img_path) {
        String bitmapstr = PictureUtil.bitmapToString(img_path);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("image", img_path);
        map1.put("imagedata", bitmapstr);
        // Two photos added within the same second get the same name.
        map1.put("imagename", app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
        maps.add(map1);
        index++;
        ComApplicaUtil.show("添加了" + index + "个文件");
        fileAdapter.setmData(maps);
        gv_file.setAdapter(fileAdapter);
        photo = true;
    }

    @Override
    public void showProgress() {
        dialog.show("正在发送消息...");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    /**
     * Success callback from the presenter: clears recipients, text, voice clip, attachments and
     * the forward, leaving maps with only the "+" tile.
     */
    @Override
    public void upload() {
        ComApplicaUtil.show("消息发送成功!");
        mData.removeAll(mData);
        edt_notice_content.setText("");
        gv_contacts.setVisibility(View.GONE);
        ivlist.get(1).setVisibility(View.VISIBLE);
        voice_notice.setVisibility(View.GONE);
        ivlist.get(3).setVisibility(View.GONE);
        tvlist.get(3).setVisibility(View.VISIBLE);
        iv_yuyin_notice.setVisibility(View.VISIBLE);
        ivlist.get(0).setImageResource(R.drawable.icon_addpic_unfocused);
        maps.removeAll(maps);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("isclick", "0");
        maps.add(map2);
        index=0;
        fileAdapter.setmData(maps);
        fileAdapter.notifyDataSetChanged();
        photo=false;
        recorder = null;
        curTime = "";
        note = null;
    }

    /**
     * Full-screen popup offering gallery, camera and documents; each choice starts its screen for
     * a result and closes the popup, and cancel or the backdrop just closes it.
     */
    private void showPhotoWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo, null);
        LinearLayout photoWindowLayout = (LinearLayout) view.findViewById(R.id.ll_photo_window);
        LinearLayout cameraWindowLayout = (LinearLayout) view.findViewById(R.id.ll_camer_window);
        LinearLayout cancelWindowLayout = (LinearLayout) view.findViewById(R.id.ll_cancel_window);
        LinearLayout fullUserInfoLayout = (LinearLayout) view.findViewById(R.id.ll_full_userinfo);
        LinearLayout fileLayout = (LinearLayout) view.findViewById(R.id.ll_file);
        // The final true makes the popup focusable so it receives touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.rua));
        //从图库选择图片
        photoWindowLayout.setOnClickListener(v -> {
            //执行pickPhoto方法
            pickPhoto();
            popupWindow.dismiss();
        });
        //拍照获取图片
        cameraWindowLayout.setOnClickListener(v -> {
            //执行takePhoto方法
            takePhoto();
            popupWindow.dismiss();
        });
        fileLayout.setOnClickListener(v -> {
            Intent intent = new Intent(WriteNoticeActivity.this, WordFileActivity.class);
            intent.setType("vnd.android.cursor.item/contact");
            // The document screen gets the current count and returns an updated one in its result.
            intent.putExtra("index",index);
            startActivityForResult(intent,10);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            popupWindow.dismiss();
        });
        cancelWindowLayout.setOnClickListener(v -> popupWindow.dismiss());
        fullUserInfoLayout.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 从相册中获取照片
     */
    private void pickPhoto() {
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, CHOOSE_PICTURE);
    }

    /**
     * Creates an empty MediaStore row titled with the current time and asks the camera to write
     * into that row's URI; the CAMERANF_REQUEST result reads photoUri back.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   //跳转到 ACTION_IMAGE_CAPTURE
        String str = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, str);
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Builds the request fields. Accounts a and b give "a,b," which the substring trims to "a,b";
     * a single recipient is read with get(0), so at least one must exist. Empty text becomes a
     * voice placeholder message.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap();
        String str1 = "";
        if (mData.size() > 1) {
            for (WriteNoteClass wnc : mData) {
                str1 += wnc.getUserAccount() + ",";
            }
            str1 = str1.substring(0, str1.length() - 1);
        } else {
            str1 = mData.get(0).getUserAccount();
        }
        map.put("username", str1);
        map.put("title", "消防通知");
        String amr = edt_notice_content.getText().toString();
        if (amr != null && !"".equals(amr)) {
            map.put("message", amr);
        } else {
            map.put("message", "来自" + app.getUi_userName() + "的语音消息");
        }
        // Images are numbered from 1 in grid order; two photos give imagename1, imagedata1,
        // imagename2, imagedata2 and imagesize "2". Documents follow the same pattern with
        // wordname, wordstring and filesize.
        if (photo) {
            int i = 0;
            for (int j = 0; j < maps.size(); j++) {
                if (maps.get(j).get("image") != null) {
                    i++;
                    map.put("imagename" + i, maps.get(j).get("imagename").toString());
                    map.put("imagedata" + i, maps.get(j).get("imagedata").toString());
                    map.put("imagesize", "" + i);
                }
            }
        }
        if (word) {
            int i = 0;
            for (int j = 0; j < maps.size(); j++) {
                if (maps.get(j).get("filename") != null) {
                    i++;
                    map.put("wordname" + i, maps.get(j).get("filename").toString());
                    map.put("wordstring" + i, maps.get(j).get("filestring").toString());
                    map.put("filesize", "" + i);
                }
            }
        }
        // The clip name starts with curTime and "_", the prefix initView parses back to show a
        // forwarded clip's length.
        if(recorder!=null){
            map.put("amrdata",PictureUtil.bitmapToString(recorder.getFilePathString()));
            map.put("amrname", curTime+"_"+app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis()))+".amr");
        }
        // A forward re-sends the original server paths as shengyin and url instead of uploading
        // files again.
        if(note!=null){//转发的通知
            if(!"".equals(note.getAmrfile())){//带语音文件
                map.put("shengyin",note.getAmrfile());
            }
            if(!"".equals(note.getUrl())){//带附件
                map.put("url",note.getUrl());
            }
        }
        map.put("xtmc", app.getUi_userAccount());
        map.put("parent_code","");
        return map;
    }


    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }


    /**
     * Playback pauses and resumes with the activity, and the player is released in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }
    /**
     * Grid adapter for recipients; setList must run before it is attached, since getCount reads
     * list directly.
     */
    private class ContactsAdaper extends BaseAdapter {
        private List<WriteNoteClass> list;

        public void setList(List<WriteNoteClass> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class ViewHolder {
            TextView tv_username;
            CircleImageView iv_contact_head;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflate and cache child views only for a new row; recycled rows reuse the holder
            // stored in the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(WriteNoticeActivity.this).inflate(R.layout.item_contacts, null);
                holder.tv_username = (TextView) view.findViewById(R.id.tv_username_contact);
                holder.iv_contact_head = (CircleImageView) view.findViewById(R.id.iv_contact_head);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            WriteNoteClass wnc = list.get(i);
            holder.tv_username.setText(wnc.getUserName());
            String headurl = "http://" + app.getComm_ip() + wnc.getUser_photo();
            // Contacts without a photo path get the default icon; otherwise Glide loads the photo
            // from the server host.
            if (wnc.getUser_photo() == null || "".equals(wnc.getUser_photo())) {
                holder.iv_contact_head.setImageResource(R.drawable.icon_user);
            } else {
                Glide.with(WriteNoticeActivity.this).load(headurl).into(holder.iv_contact_head);
            }
            return view;
        }
    }
}
