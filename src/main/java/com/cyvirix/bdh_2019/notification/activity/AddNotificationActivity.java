/*
 * Composes a notification with a title, content and attachments, uploads each picked attachment,
 * then sends the notification. It is the view for two presenters, one for the insert and one for
 * the uploads, which get their request maps from insertNotificationParams and
 * uploadNotificationFilesParams. One notification_id, renewed after every successful send, is
 * shared by the uploads and the insert. Picked files go from onActivityResult through the shared
 * filename, filedata and file_type fields into the upload map. Each then waits in pendingFiles and
 * moves into files, the list the adapter shows, only when the reply is "true".
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.bdh_2019.notification.adapter.AddNotificationFilesAdapter;
import com.cyvirix.bdh_2019.notification.presenter.InsertNotificationPresenter;
import com.cyvirix.bdh_2019.notification.presenter.UploadNotificationFilesPresenter;
import com.cyvirix.bdh_2019.notification.view.IInsertNotificationView;
import com.cyvirix.bdh_2019.notification.view.IUploadNotificationFilesView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.filepicker.activity.ImagePickActivity;
import com.util.filepicker.activity.NormalFilePickActivity;
import com.util.filepicker.filter.entity.AudioFile;
import com.util.filepicker.filter.entity.ImageFile;
import com.util.filepicker.filter.entity.NormalFile;
import com.util.filepicker.filter.entity.VideoFile;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNotificationActivity extends MyBaseActivity implements IInsertNotificationView, IUploadNotificationFilesView {

    /**
     * Package-private so AddNotificationActivity_ViewBinding can assign these views.
     */
    Toolbar toolbar;
    ImageView iv_send;
    EditText edt_notification_title, edt_notification_content;
    RecyclerView rv_files;
    FloatingActionButton fbtn_files;
    ConstraintLayout cl;
    private dialogUtil2 dialog;
    private Map<String, String> item;
    private InsertNotificationPresenter presenter;
    private UploadNotificationFilesPresenter uPresenter;
    private String notification_id;
    private PopupWindow window;
    private AddNotificationFilesAdapter adapter;
    private String file_type;

    /**
     * Per-upload state: onActivityResult sets these for one path at a time and
     * uploadNotificationFilesParams reads them, so they describe only the file most recently
     * prepared.
     */
    private String filedata;
    private String filename;
    private String filepath;
    private Map<String, String> filemap;
    /**
     * Attachments the server has confirmed; this is the list the adapter shows.
     */
    private List<Map<String, String>> files = new ArrayList<>();
    /**
     * Attachments whose upload request has been built but not yet answered, oldest first; each
     * reply or error removes the head.
     */
    private List<Map<String, String>> pendingFiles = new ArrayList<>();
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_notification;
    }

    @Override
    protected void initNew() {
        presenter = new InsertNotificationPresenter(this);
        uPresenter = new UploadNotificationFilesPresenter(this);

        adapter = new AddNotificationFilesAdapter(this);

        // Uploads and the insert both send this id, so attachments picked before sending carry the
        // same id as the notification.
        notification_id = UUIDutil.getUUID();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_files.setLayoutManager(manager);
        // Uses the adapter made in initNew; the adapter gets this list object, so whenever the
        // files field is replaced the new list must be passed again.
        adapter.setmData(files);
        rv_files.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        iv_send.setOnClickListener(view -> {
            // The title is checked before the content, so if both are empty only the title prompt
            // shows and the title takes focus.
            if (edt_notification_title.getText().length() == 0) {
                ComApplicaUtil.show("请输入通知标题");
                edt_notification_title.requestFocus();
            } else if (edt_notification_content.getText().length() == 0) {
                ComApplicaUtil.show("请输入通知内容");
                edt_notification_content.requestFocus();
            } else {
                presenter.showData();
            }
        });
        fbtn_files.setOnClickListener(view -> showFilesWindow());
    }

    // 选择附件的弹窗
    private void showFilesWindow() {

        // Builds a new full-screen popup on each call and keeps it in window so onActivityResult
        // can close it after a pick; the cancel text and the background only close it.
        View view = LayoutInflater.from(this).inflate(R.layout.window_notification_add_files, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivFile = view.findViewById(R.id.iv_file);
        TextView tvCancel = view.findViewById(R.id.tv_cannel);
        ConstraintLayout clBg = view.findViewById(R.id.cl_bg);

        tvCancel.setOnClickListener(v -> window.dismiss());
        clBg.setOnClickListener(v -> window.dismiss());

        ivImage.setOnClickListener(v -> {
            // Image picker with camera, at most 9 images; its result comes back under request code
            // 256.
            Intent i = new Intent(this, ImagePickActivity.class);
            i.putExtra("IsNeedCamera", true);
            i.putExtra("MaxNumber", 9);
            i.putExtra("isNeedFolderList", true);
            startActivityForResult(i, 256);
        });

        ivFile.setOnClickListener(v -> {
            // Document picker limited to the listed suffixes, at most 9 files; its result comes
            // back under request code 1024.
            Intent i = new Intent(this, NormalFilePickActivity.class);
            i.putExtra("MaxNumber", 9);
            i.putExtra("isNeedFolderList", true);
            i.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "dOcX", "ppt", ".pptx",
                    "pdf"});
            startActivityForResult(i, 1024);
        });
        window.showAtLocation(cl, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showInsertNotificationProgress() {
        // A new dialog is made for each send, and hideInsertNotificationProgress dismisses only
        // this latest one.
        dialog = new dialogUtil2(this);
        dialog.show("正在发送");
    }

    @Override
    public void hideInsertNotificationProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertNotificationError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showInsertNotificationResult(String result) {
        // After a successful send the form is cleared and a new id is drawn, so the next
        // notification starts empty under a fresh id.
        ComApplicaUtil.show("通知已下发");
        setResult(RESULT_OK);
        edt_notification_title.setText("");
        edt_notification_content.setText("");
        notification_id = UUIDutil.getUUID();

        // The old list is replaced rather than cleared, so the adapter must get the new one before
        // refreshing.
        files = new ArrayList<>();
        adapter.setmData(files);
        adapter.notifyDataSetChanged();

    }

    @Override
    public Map<String, String> insertNotificationParams() {
        // Example: a title of a b serialises as {"title":"a b"} (plus the other keys in HashMap
        // order), which URL encoding turns into %7B%22title%22%3A%22a+b%22%7D.
        Map<String, String> fmap = new HashMap<>();
        fmap.put("id", notification_id);
        fmap.put("title", edt_notification_title.getText().toString());
        fmap.put("content", edt_notification_content.getText().toString());
        Map<String, String> map = new HashMap<>();
        Gson g = new Gson();
        // insertNofitication sends its values as given, so the json is percent-encoded here
        try {
            map.put("json", URLEncoder.encode(g.toJson(fmap), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return map;
    }

    public String JsonFilter(String json) {
        //替换非json字符串
        json = json.replace("\\n", "");
        return json;
    }

    // 上传附件图片、文件的网络请求
    @Override
    public void showUploadNotificationFilesProgress() {
    }

    @Override
    public void hideUploadNotificationFilesProgress() {
        ComApplicaUtil.show("上传完成");
    }

    @Override
    public void setUploadNotificationFilesError(String error) {
        // A failed request still uses up the oldest pending entry, so later replies stay matched
        // to their own files.
        if (!pendingFiles.isEmpty()) pendingFiles.remove(0);
        ComApplicaUtil.show(error);
    }

    @Override
    public void showUploadNotificationFilesResult(String result) {
        // Replies are paired with pending entries in request order; the head is removed even when
        // the result is not "true", so a refused file is dropped and never shown.
        Map<String, String> done = pendingFiles.isEmpty() ? null : pendingFiles.remove(0);
        if (result.equals("true")){
            if (done != null) files.add(done);
            adapter.setmData(files);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, String> uploadNotificationFilesParams() {
        Map<String, String> fmap = new HashMap<>();
        fmap.put("notification_id", notification_id);
        fmap.put("filename", filename);
        fmap.put("filedata", filedata);
        fmap.put("file_type", file_type);
        url = "http://"+ Cfs119Class.getInstance().getComm_ip() + "/upload/notification/" + filename;
        fmap.put("url", url);
        // A new map on every call, so each pending entry stays separate from later uploads.
        filemap= new HashMap<>();
        filemap.put("name",filename);
        filemap.put("path",url);
        filemap.put("file_type",file_type);
        // Holds the attachment until the server has replied; it joins files only on success.
        pendingFiles.add(filemap);
        return fmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collects paths from whichever picker returned; a cancelled or unknown request leaves it
        // empty and nothing is uploaded.
        List<String> list = new ArrayList<>();
        switch (requestCode) {
            case 256:
                if (resultCode == RESULT_OK){
                    // file_type is set only here and for code 1024; the video and audio branches
                    // keep whatever value it had before.
                    file_type = "image";
                    ArrayList<ImageFile> imgs = data.getParcelableArrayListExtra(
                            "ResultPickImage");
                    for (ImageFile img : imgs) {
                        list.add(img.getPath());
                    }
                }
                break;
            case 512:
                if (resultCode == RESULT_OK) {
                    ArrayList<VideoFile> vs = data.getParcelableArrayListExtra(
                            "ResultPickVideo");
                    for (VideoFile image : vs) {
                        list.add(image.getPath());
                    }
                }
                break;
            case 768:
                if (resultCode == RESULT_OK) {
                    ArrayList<AudioFile> aus = data.getParcelableArrayListExtra(
                            "ResultPickAudio");
                    for (AudioFile image : aus) {
                        list.add(image.getPath());
                    }
                }
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    file_type = "file";
                    ArrayList<NormalFile> files = data.getParcelableArrayListExtra(
                                "ResultPickFILE");
                        for (NormalFile image : files) {
                            list.add(image.getPath());
                        }
                }
                break;
        }
        if (list.size() > 0){
            // Starts one upload per path; filename and filedata are overwritten just before each
            // showData call.
            for (String path : list) {
                File file = new File(path); // 利用路径获取File对象
                filename = file.getName(); // 获取文件的名字
                // Images are compressed before they are encoded; other files are encoded straight
                // from the path.
                if (file_type.equals("image"))
                    filedata = PictureUtil.bitmapToString(PictureUtil.compressFile(path));
                else
                    filedata = PictureUtil.bitmapToString(path);
                uPresenter.showData();
                // Closes the popup opened by showFilesWindow, which is where both pickers are
                // launched; it runs once for each path.
                window.dismiss();
            }
        }
    }
}
