/*
 * Shows one notice taken from the launching intent, with its sender, time, title, body,
 * attachments and an optional voice clip. From there the user can mark the notice read, reply,
 * forward, share, open attachments and see the replies. The activity is the view for
 * NoticePresenter: the presenter pulls request parameters through getNoticeParams and pushes
 * results back through showNoticeData, setNoticeStatus and the progress methods. The click field
 * is the shared switch that decides which parameter set getNoticeParams builds. Attachment entries
 * in mData are filled by initView and read by the grid click handler, which downloads missing
 * files on a background thread.
 */
package com.torvato.notice.item;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.adapter.FileAdapter;
import com.torvato.notice.adapter.NoticeInfoAdapter;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.presenter.NoticePresenter;
import com.torvato.notice.view.INoticeView;
import com.torvato.office.item.sign.ImageActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.CircleImageView;
import com.util.mylistview.MyListView;
import com.util.record.MediaManager;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class NotesinfoActivity extends MyBaseActivity implements INoticeView {
    CircleImageView iv_head_noteinfo;
    Button btn_read_noteinfo;
    RelativeLayout voice_notice;

    MyListView lv_noteinfo;

    GridView gv_noteinfo;
    ProgressBar pb_noteinfo;

    /**
     * Filled by NotesinfoActivity_ViewBinding in its id order; here index 0 acts as the back
     * control, 2 opens the reply screen, 5 holds the title and triggers sharing, 8 is shown once
     * replies exist, and 9 opens the forward screen.
     */
    List<TextView> tvlist;
    List<ImageView> ivlist;

    private Cfs119Class app;
    private NoteClase note;
    private String type;
    private NoticePresenter presenter;
    private NoticeInfoAdapter adapter;
    private List<NoteClase> notes = new ArrayList<>();
    /**
     * When empty, getNoticeParams builds the reply-list query; any other value makes it build the
     * read-feedback message. The read button sets it to "click", and only a reply screen returning
     * RESULT_OK resets it.
     */
    private String click = "";
    /**
     * One map per attachment: images carry "url", other files carry "filename" and "filepath".
     * Grid positions index this list directly, so it must keep the order in which it was handed to
     * the adapter.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // Both extras are required, because initView, the click handlers and getNoticeParams
        // dereference type and note directly.
        type = getIntent().getStringExtra("type");
        note = (NoteClase) getIntent().getSerializableExtra("note");
        presenter = new NoticePresenter(this);
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("通知详情");
        tvlist.get(2).setBackgroundDrawable(null);
        tvlist.get(2).setText("回复");
        tvlist.get(2).setTextColor(getResources().getColor(R.color.white));
        tvlist.get(2).setTextSize(14);
        // For type "发送" the name line shows the recipient user and company; otherwise it shows the
        // addresser with its company, or a fixed label when the addresser is empty.
        if (type.equals("发送")) {
            tvlist.get(3).setText(note.getUsername() + "(" + note.getCompanySName() + ")");
        } else {
            if (note.getAddresser().equals("")) {
                tvlist.get(3).setText("来自web中心");
            } else {
                tvlist.get(3).setText(note.getAddresser() + "(" + note.getXtmcCompanySName() + ")");
            }
        }
        tvlist.get(9).setBackgroundDrawable(null);
        tvlist.get(9).setText("转发");
        tvlist.get(9).setVisibility(View.VISIBLE);
        if (type.equals("发送")) {
            btn_read_noteinfo.setVisibility(View.GONE);
        }
        // Reformats cjrq from yyyy-MM-dd HH:mm:ss into month, day, hour and minute; if parsing
        // fails the stack trace is printed and the date view keeps its layout text.
        String time = note.getCjrq();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(time);
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH时mm分");
            String timeStr = format.format(date);
            tvlist.get(4).setText(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String title = note.getTitle();
        String picUrl = note.getUser_photo();
        // With a photo path, sent notices hide the avatar and received ones load it from the
        // comm_ip host. Without one, the title picks a bundled icon, and any other title leaves
        // the layout's default image.
        if (picUrl != null && !"".equals(picUrl)) {
            if (type.equals("发送")) {
                iv_head_noteinfo.setVisibility(View.GONE);
            } else {
                String path = "http://" + Cfs119Class.getInstance().getComm_ip() + picUrl;
                Glide.with(this).load(path).into(iv_head_noteinfo);
            }

        } else {
            if (title.equals("火警监测")) {
                iv_head_noteinfo.setImageResource(R.drawable.fire);
            } else if (title.contains("设备") || title.contains("故障")) {
                iv_head_noteinfo.setImageResource(R.drawable.sbzt);
            } else if (title.equals("真实火警")) {
                iv_head_noteinfo.setImageResource(R.drawable.truefire);
            }
        }
        if (note.getUrl() != null && !note.getUrl().equals("")) {
            String url1 = note.getUrl();

            String[] urls = url1.split(",");

            for (String url : urls) {
                Map<String, Object> map = new HashMap<>();
                if (url.endsWith("jpg")) {
                    String url2 = "http://" + app.getComm_ip() + "/center/" + url;
                    map.put("url", url2);
                } else {
                    String[] str = url.split("/");
                    map.put("filename", str[str.length - 1]);
                    map.put("filepath", "http://" + app.getComm_ip() + "/center/" + url);
                }
                mData.add(map);
            }
            FileAdapter adapter = new FileAdapter(this);
            adapter.setmData(mData);
            gv_noteinfo.setAdapter(adapter);
        } else {
            gv_noteinfo.setVisibility(View.GONE);
        }
        //语音
        if (note.getAmrfile() != null && !note.getAmrfile().equals("")) {
            // Reads the fourth "/"-separated segment of the amr path. For "a/b/c/12_x.amr" the
            // label is 12 followed by a double quote; a segment without "_" shows just its first
            // character.
            String file = note.getAmrfile().split("/")[3];
            if (file.contains("_")) {
                String[] files = file.split("_");
                tvlist.get(7).setText(files[0] + "\"");
            } else {
                tvlist.get(7).setText(file.substring(0, 1));
            }
        } else {
            voice_notice.setVisibility(View.GONE);
        }
        // An already-read notice starts with the read button disabled, so setStatus cannot be sent
        // again from it.
        if (note.getIsck().equals("1")) {
            btn_read_noteinfo.setText("已阅读");
            btn_read_noteinfo.setEnabled(false);
        }
        tvlist.get(5).setText(title);
        tvlist.get(6).setText(note.getMessage());
        // Built here, but attached to lv_noteinfo only once showNoticeData receives a non-empty
        // list.
        adapter = new NoticeInfoAdapter(this, note.getUsername());
    }

    @Override
    protected void initListener() {
        // Each handler waits until taps have been quiet for 500 ms, so a burst of taps fires once.
        // debounce emits on a background scheduler, which is why observeOn moves the action back
        // to the main thread before it touches views.
        RxView.clicks(tvlist.get(9)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    startActivity(new Intent(this, WriteNoticeActivity.class).putExtra("note", note));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });
        // The shared text renders isck "1" as read and any other value as unread, and uses fsrq as
        // the time rather than cjrq.
        RxView.clicks(tvlist.get(5)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    String read = note.getIsck().equals("1") ? "是" : "否";
                    ShareUtil.ShareToOthersApp(this,
                            "消防通知分享：", "来自" + app.getUi_userAccount() + "的‘消防通知’分享：\n"
                                    + "通知标题：" + note.getTitle()
                                    + "\n通知内容：" + note.getMessage()
                                    + "\n是否阅读：" + read
                                    + "\n通知时间：" + note.getFsrq()
                                    + "\n", "cfs-示例公司消防通知的分享：");
                });

        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // Always returns RESULT_OK on this path, even when nothing changed.
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        RxView.clicks(btn_read_noteinfo).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // The flag must be set before setStatus, because the presenter reads the
                    // feedback parameters through getNoticeParams.
                    click = "click";
                    presenter.setStatus();
                });
        RxView.clicks(tvlist.get(2)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // Request code 1 is what onActivityResult checks in order to reload the
                    // replies.
                    startActivityForResult(new Intent(this, NotificationActivity.class).putExtra("note", note), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });
        RxView.clicks(voice_notice).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // Swaps in the play animation and starts it; the callback handed to
                    // MediaManager puts the adj drawable back.
                    ivlist.get(0).setBackgroundResource(R.drawable.play);
                    AnimationDrawable drawable = (AnimationDrawable) ivlist.get(0).getBackground();
                    drawable.start();
                    String url = "http://" + app.getComm_ip() + "/center/" + note.getAmrfile();
                    MediaManager.playSound(url, player -> {
                        ivlist.get(0).setBackgroundResource(R.drawable.adj);
                    });
                });
        // Images open in ImageActivity. Other files open from local storage if already downloaded;
        // otherwise the first tap downloads them, and the user must tap again to view.
        gv_noteinfo.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> data = mData.get(position);
            if (data.get("url") != null) {
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", data.get("url").toString()));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/CFS_Notice/" + data.get("filename").toString();
                File file = new File(path);
                if (file.exists()) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromFile(file);
                    if (file.getName().endsWith("doc")) {
                        intent.setDataAndType(uri, "application/msword");
                    } else if (file.getName().endsWith("xlsx")) {
                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                    } else if (file.getName().endsWith("pdf")) {
                        intent.setDataAndType(uri, "application/pdf");
                    } else {
                        intent.setDataAndType(uri, "*/*");
                    }
                    startActivity(intent);
                } else {
                    new Thread(() -> {
                        download(data.get("filepath").toString(), data.get("filename").toString());
                        // The message depends on whether the file exists after download returns,
                        // so this relies on download deleting a partial file on failure.
                        runOnUiThread(()-> ComApplicaUtil.show(file.exists() ? "下载完成,再次点击查看文档" : "下载失败"));
                    }).start();
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }
    /**
     * Writes the file at path into the CFS_Notice folder under the given name. It returns without
     * writing when the name resolves outside that folder.
     */
    private void download(String path, String name) {
        File written = null;
        try {
            File noticeDir = new File(Environment.getExternalStorageDirectory() + "/com.torvato/CFS_Notice/");
            File target = new File(noticeDir, name).getCanonicalFile();
            // Comparing canonical paths rejects names such as "../x.doc", whose resolved parent is
            // not the notice folder.
            if (!noticeDir.getCanonicalFile().equals(target.getParentFile())) {
                return;
            }
            String newPath = URLEncoder.encode(path, "utf-8");
            newPath = newPath.replaceAll("\\+", "%20");
            newPath = newPath.replaceAll("%3A", ":");
            newPath = newPath.replaceAll("%2F", "/");
            URL url = new URL(newPath);
            URLConnection conn = url.openConnection();
            InputStream inputStream = conn.getInputStream();

            String filepath = Environment.getExternalStorageDirectory() + "/com.torvato/CFS_Notice/";
            File file = new File(filepath);
            if (!file.exists()) {
                // mkdir creates only the last level, so the com.torvato directory must already
                // exist.
                file.mkdir();
            }
            String filepath1 = filepath + name;
            File file1 = new File(filepath1);
            // Removes any old copy first, so a failed copy cannot leave stale content behind under
            // this name.
            if (file1.exists()) {
                file1.delete();
            }
            byte[] b = new byte[1024];
            int len;
            written = file1;
            // Copies in 1 KB chunks; try-with-resources closes both streams even if a read or
            // write throws. written is set before the copy starts, so the catch block can delete
            // the partial file.
            try (InputStream in = inputStream; FileOutputStream fs = new FileOutputStream(filepath1)) {
                while ((len = in.read(b)) != -1) {
                    fs.write(b, 0, len);
                }
            }

        } catch (Exception e) {
            // Every failure ends here and the method returns normally; the partial file is removed
            // so the caller can tell the download did not finish.
            e.printStackTrace();
            if (written != null) {
                written.delete();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the replies only after the reply screen reports RESULT_OK; the click reset
        // switches getNoticeParams back to the list query.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                click = "";
                presenter.showData();
            }
        }
    }

    @Override
    public void showNoticeProgress() {
        pb_noteinfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoticeProgress() {
        pb_noteinfo.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> getNoticeParams() {
        // The list query asks for page 1 of replies to this notice by idx and code. The feedback
        // branch addresses the notice's xtmc user, and substring(0, 10) keeps the yyyy-MM-dd part
        // of cjrq.
        Map<String, String> maps = new HashMap<>();
        if ("".equals(click)) {
            maps.put("code", note.getIdx());
            maps.put("page", "1");
            maps.put("parent_code", note.getCode());
        } else {
            maps.put("username", note.getXtmc());
            maps.put("title", "消息反馈");
            maps.put("message", app.getUi_userName() + "阅读了你于" + note.getCjrq().substring(0, 10) + "发送的通知");
            maps.put("url", "");
            maps.put("parent_code", note.getCode());
        }
        return maps;
    }

    @Override
    public void showNoticeData(List<NoteClase> infos) {
        // Drops the entries whose title matches the feedback title sent from getNoticeParams, so
        // read receipts never appear as replies. The replies header is shown only if something
        // remains after filtering.
        if (infos.size() > 0) {
            for (Iterator<NoteClase> it = infos.iterator(); it.hasNext(); ) {
                NoteClase fan = it.next();
                if (fan.getTitle().equals("消息反馈")) {
                    it.remove();
                }
            }
            adapter.setInfos(infos);
            lv_noteinfo.setAdapter(adapter);
            if (infos.size() > 0) {
                tvlist.get(8).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public List<NoteClase> getNoticeList() {
        // Holds the list the presenter stores through setNoticeList; this activity only keeps it
        // for the presenter.
        return notes;
    }

    @Override
    public void setNoticeList(List<NoteClase> infos) {
        notes = infos;
    }

    @Override
    public void setNoticeStatus() {
        //执行阅读反馈
        btn_read_noteinfo.setText("已阅读");
        btn_read_noteinfo.setEnabled(false);
        // Marks the result OK so the caller sees the change even when the user then leaves with
        // the back button.
        setResult(RESULT_OK);
    }

    @Override
    public String getNoticeCode() {
        return note.getCode();
    }

    @Override
    public void setNoticeError(String msg) {

    }

    @Override
    public void onBackPressed() {
        // Sets no result itself, so the caller gets RESULT_OK if setNoticeStatus already ran, and
        // RESULT_CANCELED otherwise.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cfsactivity_zytz_notice_info;
    }
}
