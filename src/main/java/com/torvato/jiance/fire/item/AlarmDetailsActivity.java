/*
 * Shows the details of one fire alarm, which arrives as the serialized "info" extra, and lets the
 * user act on it. initNew must run before initData, because the two service requests that
 * dowebservice zips together read info. getDetail parses both replies on the IO thread and sets
 * the unit and alarmDetailses fields, which changeUI then uses to fill the text views, the swipe
 * list and the floor-plan bitmap. Swipe-menu clicks and the send button go through showQuitDialog,
 * which submits one entry or all entries. Photos and videos come back through onActivityResult,
 * which sets filepath and photoString for FileUploadTask.
 */
package com.torvato.jiance.fire.item;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.analyse.cxsplist;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.jiance.entity.CFS_Alarm;
import com.torvato.jiance.entity.CFS_AlarmDetail;
import com.torvato.jiance.fct.AlarmMapImageView;
import com.torvato.jiance.fct.FCTPictrueImage;
import com.torvato.jiance.util.LocationDemo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.camear.video.TakeVideoActivity;
import com.util.customView.swipemenulistview.SwipeMenuCreator;
import com.util.customView.swipemenulistview.SwipeMenuItem;
import com.util.customView.swipemenulistview.SwipeMenuListView;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.showpic.PictureUtil;
import com.util.staticclass.CommonConstant;
import com.quavazo.main.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述 火情详情界面  数据请求采用RXjava
 */
public class AlarmDetailsActivity extends MyBaseActivity {
    SwipeMenuListView mlistview;

    AlarmMapImageView iv_map_alarmdetails;

    RatingBar rb_alarmdetails;
    /**
     * Created in initView and given its list only in changeUI, after both requests have returned.
     */
    private AlarmDetailsAdapter adapter;
    private Cfs119Class app;
    /**
     * Never reassigned in this class, so getJson always asks for page 1 with 15 rows.
     */
    private int curPage = 1;//页码
    private int pageSize = 15;//每页分页数
    EditText edt_explain;
    Button iv_btn_send;
    private List<cxsplist> mycxsplist;
    /**
     * Entry picked from the swipe menu; uploadFireAlarm reads this field rather than its stream
     * value.
     */
    private CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean details;
    /**
     * Set by getDetail, to an empty list if parsing fails; the submit methods remove from it and
     * count against it.
     */
    private List<CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean> alarmDetailses;
    /**
     * Alarm passed in by the caller; every request, the deep link and the upload use its IDs.
     */
    private CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean info;
    /**
     * Unit parsed from the second reply; it stays null if parsing failed, which is why changeUI
     * checks it.
     */
    private CFS_AlarmDetail.Cfsunitbean unit;
    /**
     * Floor plan with the alarm drawn on it; assigned on the UI thread after loading and recycled
     * in onDestroy.
     */
    private Bitmap bitmap;
    private int window_width;
    private int window_height;
    List<ImageView> ivlist;
    List<LinearLayout> llist;
    List<TextView> tvlist;
    private String ip;
    private String pwd;
    private dialogUtil2 dialog;

    /*选择图片*/
    String photo;
    /**
     * Holds the local floor-plan path after changeUI, but each photo or video result overwrites it
     * with the file to upload, and the touch handler passes whatever it holds at that moment.
     */
    private String filepath;
    private String imagepath;
    /**
     * MediaStore row the camera writes into; it is read back when request code 3 returns.
     */
    private Uri photoUri;
    private final int CROP_2_REQUEST = 2;
    private final int CAMERANF_REQUEST = 3;
    /**
     * String form of the captured file made by PictureUtil.bitmapToString; FileUploadTask sends
     * it.
     */
    private String photoString; //图片转成String
    private String username_video;//视频用户名
    private boolean video_8200 = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_details;
    }


    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        info = (CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean) getIntent().getSerializableExtra("info");
        WindowManager wm = getWindowManager();
        // The screen size is captured once here and later handed to the map view before it shows
        // the bitmap.
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
    }

    @Override
    protected void initView() {
        adapter = new AlarmDetailsAdapter();
    }

    @Override
    protected void initListener() {
        //侧滑菜单点击：标记为真实火警
        mlistview.setOnMenuItemClickListener((position, menu, id) -> {
            // The position indexes alarmDetailses, which is the list the adapter was given.
            details = alarmDetailses.get(position);
            showQuitDialog("真实火警");
            // Returning false lets the swipe list close the menu after the click.
            return false;
        });
        /*蒙版图像点击**/
        iv_map_alarmdetails.setOnClickListener(v-> {
            // PNG ignores the quality argument because it is lossless, so the bytes hold the full
            // image; "image_share" must match the shared-element name ImageActivity uses.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);//最后一个参数代表图片的质量 范围0-100
            byte[] image = baos.toByteArray();
            Intent intent = new Intent(this, ImageActivity.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, iv_map_alarmdetails, "image_share");
            ActivityCompat.startActivity(this, intent.putExtra("bitmap", image), options.toBundle());
        });
        /*输入监听回调*******/
        edt_explain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button and ivlist item 5 share one spot: typing any character shows the
                // button, and clearing the box brings the icon back.
                if (charSequence.length() > 0) {
                    iv_btn_send.setVisibility(View.VISIBLE);
                    ivlist.get(5).setVisibility(View.GONE);
                } else {
                    iv_btn_send.setVisibility(View.GONE);
                    ivlist.get(5).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /*画图触屏监听进入大图****/
        iv_map_alarmdetails.setOnTouchListener((v, event) -> {
            // Raw touch coordinates, used only to measure how far the finger moved between down
            // and up.
            PointF curr = new PointF(event.getX(), event.getY());//获取中心点的坐标
            // Masking with ACTION_MASK strips the pointer index, so a second finger reports
            // ACTION_POINTER_DOWN, which is ignored here.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    last.set(curr);//保存为上次的点
                    start.set(last);//保存手指按下的焦点
                    mode = DRAG;
                    flag = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    mode = NONE;
                    int xDiff = (int) Math.abs(curr.x - start.x);
                    int yDiff = (int) Math.abs(curr.y - start.y);
                    // A tap means the finger moved less than CLICK pixels on both axes: down at
                    // (100,100) and up at (102,101) gives diffs 2 and 1, so the full-screen plan
                    // opens; a drag to (110,100) gives 10 and does nothing.
                    if (xDiff < CLICK && yDiff < CLICK) {
                        if (bitmap != null) {
                            Intent intent = new Intent(this, FCTPictrueImage.class);
                            intent.putExtra("modeStr", "0");
                            intent.putExtra("filepath", filepath);
                            intent.putExtra("infoBean", info);
                            intent.putExtra("type", "火警");
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } else {
                            ComApplicaUtil.show("没有分层图，请及时添加楼层的分层图！");
                        }
                        flag = true;
                    }

            }
            // flag becomes true on the first ACTION_DOWN, so the listener then reports the touch
            // as consumed and keeps getting the ACTION_UP it needs.
            return flag;
        });
    }

    //模式
    static final int NONE = 0;
    //拖动
    static final int DRAG = 1;
    /**
     * Pixel tolerance for telling a tap from a drag in the touch listener.
     */
    static final int CLICK = 3;
    int mode = NONE;
    PointF last = new PointF();
    PointF start = new PointF();
    /**
     * Starts false and is set true by the touch handler; it is what the listener returns.
     */
    boolean flag = false;//判断并执行之间的触屏事件等于false是拖动

    @Override
    protected void initData() {
        // Runs after initNew, so info is already read from the intent when the requests are built.
        dowebservice();
    }


    /**
     * Returns an empty string instead of null when the Wi-Fi manager reports no MAC address.
     */
    protected String getMacAddr() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();
        if (mac == null)
            mac = "";
        return mac;
    }

    // 注册点击的监听事件
    public void onclick(View v) {
        Intent intent = new Intent();
        // Dispatches by view id; an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.tv_oa_show_menu:
                finish();
                break;
            case R.id.iv_btn_alarmdetails:
                // Opens panel 2 of llist, which holds the photo and video send actions;
                // onBackPressed and FileUploadTask close it again.
                llist.get(2).setVisibility(View.VISIBLE);
                break;
            case R.id.tx_share_1:
                Bitmap bitmap = ShareUtil.takeScreenShot(this);
                ShareUtil.SharePictureToOthers(this, bitmap, "");
                break;
            case R.id.iv_btn_send:
                showQuitDialog(edt_explain.getText().toString());
                break;
            case R.id.tv_ads_alarmdetails:
                intent.setClass(this, LocationDemo.class).putExtra("userautoid", info.getUserAutoID());
                startActivity(intent);
                break;
            case R.id.iv_phone_alarmdetails:
                // Opens the dialer with the unit chief's number filled in; unit must already be
                // set by getDetail.
                Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + unit.getChiefTel()));
                startActivity(intent_phone);
                break;
            case R.id.ll_photo_send:
                takePhoto();
                break;
            case R.id.iv_camera_alarmdetails:
                // Deep link into an external video viewer carrying the account, password, monitor
                // ID and node number as query parameters.
                Uri uri = Uri.parse("urlschemel://loadingactivity?userAccount=" + app.getUi_userAccount() + "&userPwd=" + app.getUi_userPwd() + "&userid=" + info.getMonitorID() + "&dev_id=" + info.getNode_Num());
                Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // A negative request code means no result is delivered; if no app handles the
                    // link, the thrown exception leads to the dialog that offers to download the
                    // viewer.
                    startActivityForResult(intent2, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("需要下载Vidmon视频监控APP软件,是否下载?");
                    builder.setPositiveButton("是", (arg0, arg1) -> {
                        arg0.dismiss();
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        Uri url = Uri.parse("http://app.vendor.example:10001/Interface/video/monitor_video.apk");
                        intent1.setData(url);
                        startActivity(intent1);
                    });
                    builder.setNegativeButton("否", (arg0, arg1) -> arg0.dismiss());
                    builder.create().show();
                }
                break;
            case R.id.ll_video_send:
                videoMethod();
                break;
        }
    }

    /***
     * 说明：请求网络访问
     ***/
    //调用两个接口
    private void dowebservice() {
        // zip waits until both requests have emitted and then combines them in getDetail. In
        // RxJava 1 the subscribeOn nearest the source decides where the requests run, so they use
        // the IO scheduler, while the later main-thread subscribeOn makes doOnSubscribe show the
        // dialog on the UI thread.
        Observable.zip(getJson(), getJson1(), (s, s1) -> AlarmDetailsActivity.this.getDetail(s, s1)).subscribeOn(Schedulers.io())//io线程加载数据
                .doOnSubscribe(() -> dialog.show("正在加载"))
                .subscribeOn(AndroidSchedulers.mainThread())//ui线程
                .observeOn(AndroidSchedulers.mainThread())//事件处理发生在Ui线程
                .subscribe(detail -> AlarmDetailsActivity.this.changeUI(detail));
    }

    /***
     * 说明：为界面赋值
     ***/
    private void changeUI(CFS_AlarmDetail detail) {
        // With four or fewer entries the list height becomes wrap_content, with 10 dp margins on
        // three sides and 5 dp at the bottom.
        if (detail.getCfsalarmlistbean().getCfsdatelistinfo().size() <= 4) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dip2px(this, 10), dip2px(this, 10), dip2px(this, 10), dip2px(this, 5));
            mlistview.setLayoutParams(lp);
        }
        // The header uses info from the intent, so it fills in even when unit is null.
        tvlist.get(1).setText(ComApplicaUtil.parseDate(info.getReceive_time1()));
        if (null != unit) {
            tvlist.get(0).setText(unit.getShortName());
            tvlist.get(2).setText(unit.getShortName());
            tvlist.get(3).setText(unit.getAddress());
        }
        tvlist.get(6).setText(info.getNode_Num() + "详情");
        tvlist.get(5).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        //火情等级  没有对应的返回参数去设置
        rb_alarmdetails.setIsIndicator(true);
        // The rating is fixed and read-only; it does not depend on the reply.
        rb_alarmdetails.setRating(8);
        // With no picture name the logo for the current server shows at once and no thread starts.
        if (info.getPicFileName() != null && !"".equals(info.getPicFileName())) {
            new Thread(() -> {
                imagepath = info.getPicFileName();
                // Backslashes become slashes so the last segment is the file name: "\plans\2F.png"
                // becomes "/plans/2F.png", which splits into "", "plans", "2F.png", giving
                // "2F.png".
                String imageNameDir = imagepath.replace("\\", "/");
                String[] arrdir = imageNameDir.split("/");
                String fileName = arrdir[arrdir.length - 1];
                // 分层图本地目录
                String dirStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/CFS_Fire/分层图/";
                File dirFile = new File(dirStr);
                if (!dirFile.exists())
                    dirFile.mkdirs();

                // 分层图本地文件路径
                filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/CFS_Fire/分层图/" + fileName;
                // A file already in the local plan folder is used as is; otherwise the image is
                // fetched from the server.
                File bfileg = new File(filepath);
                Bitmap bmp;
                if (bfileg.exists()) { //文件存在
                    bmp = PictureUtil.adjustImage(this, filepath);
                    bmp = PictureUtil.bitmapAlarmCanvas(bmp, info, AlarmDetailsActivity.this, iv_map_alarmdetails, "火警");//将画布位置放到此
                } else {//文件不存在

                    // The download URL joins the server address with the normalized relative path.
                    photo = "http://" + app.getComm_ip() + imageNameDir;
                    bmp = PictureUtil.url2Bitmap(photo, arrdir[arrdir.length - 1]);
                    if (bmp != null) {//从链接下载  转换为bitmap  保存
                        // The bitmap from url2Bitmap is only checked for null; the image that is
                        // drawn is read again from filepath through adjustImage.
                        bmp = PictureUtil.adjustImage(this, filepath);
                        bmp = PictureUtil.bitmapAlarmCanvas(bmp, info, AlarmDetailsActivity.this, iv_map_alarmdetails, "火警");//将画布位置放到此
                    }
                }
                // The result is copied into a final local so the UI-thread lambda can capture it.
                final Bitmap loaded = bmp;
                runOnUiThread(() -> {
                    // Skips the view updates when the activity was destroyed while the image was
                    // loading, since onDestroy may already have run.
                    if (isDestroyed())
                        return;
                    bitmap = loaded;
                    if (null != bitmap) {
                        iv_map_alarmdetails.setScreen_H(window_height);
                        iv_map_alarmdetails.setScreen_W(window_width);
                        iv_map_alarmdetails.setImageBitmap(bitmap);
                    } else
                        iv_map_alarmdetails.setImageResource(CommonConstant.getLogo_3(app.getComm_ip()));
                });
            }).start();

        } else {
            iv_map_alarmdetails.setImageResource(CommonConstant.getLogo_3(app.getComm_ip()));
        }
        // Every row gets one 80 dp item with a fire-alarm icon; its click is handled by the menu
        // listener set in initListener.
        SwipeMenuCreator creator = menu -> {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            openItem.setBackground(R.color.clickblue);
            // set item width
            openItem.setWidth(dp2px(80));
            // set a icon
            openItem.setIcon(R.drawable.firealarm);
            // add to menu
            menu.addMenuItem(openItem);
        };
        mlistview.setMenuCreator(creator);
        // The adapter gets its data here before it is attached, because getCount reads the list as
        // soon as the adapter is set.
        adapter.setDetailses(detail.getCfsalarmlistbean().getCfsdatelistinfo());
        mlistview.setAdapter(adapter);
        // Closes the loading dialog shown by doOnSubscribe in dowebservice.
        dialog.dismiss();
    }


    /**
     * 说明：初步解析数据
     *
     * @param json
     * @param json1
     * @return
     */
    private CFS_AlarmDetail getDetail(String json, String json1) {
        // Both replies are parsed into one CFS_AlarmDetail so zip can pass a single value to
        // changeUI.
        CFS_AlarmDetail detail = new CFS_AlarmDetail();
        CFS_AlarmDetail.Cfsalarmlistbean listBean = new CFS_AlarmDetail.Cfsalarmlistbean();
        try {
            unit = new analyseZnjjXml().read_CFS_AlarmUint(json1);
            alarmDetailses = new analyseZnjjXml().read_CFS_AlarmDetails(json);
            listBean.setCfsdatelistinfo(alarmDetailses);
            detail.setCfsalarmlistbean(listBean);
            detail.setCfsunitbean(unit);
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing throws, the detail gets an empty list and no unit, and the screen opens
            // with empty rows.
            alarmDetailses = new ArrayList<>();
            listBean.setCfsdatelistinfo(alarmDetailses);
            detail.setCfsalarmlistbean(listBean);
        }
        return detail;
    }

    /**
     * 说明：请求火警详情数据
     *
     * @return
     */
    private Observable<String> getJson() {
        Observable<String> observable = Observable.create(subscriber -> {
            // Blocking service call that runs on the IO scheduler; it emits a single value and
            // never calls onCompleted, and zip only needs that first value.
            String s = new service_znjj(app.getComm_ip()).getCFS_FAtDailyDetailhFire(app.getUi_userAccount(), app.getUi_userPwd(),
                    info.getReceive_time(), info.getMonitorID(), info.getNode_Num(), curPage, pageSize);
            // The raw reply is passed on unparsed; getDetail parses it.
            subscriber.onNext(s);
        });
        return observable;
    }

    /**
     * 说明：请求单位的数据
     *
     * @return
     */
    private Observable<String> getJson1() {
        Observable<String> observable = Observable.create(subscriber -> {
            String s1 = new service_znjj(app.getComm_ip()).getCFS_FAtDailyMessage(app.getUi_userAccount(), app.getUi_userPwd(), info.getUserAutoID());
            subscriber.onNext(s1);
        });
        return observable;
    }


    /*--------监听回调------------*/

    public static int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel: 10 dp at density 2.0 gives 10*2+0.5 = 20.5, which becomes
        // 20.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private int dp2px(int dp) {
        // Truncates instead of rounding: 80 dp at density 1.5 gives 120 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 描述 添加描述信息！！
     *
     * @param de 信息描述
     */
    public void showQuitDialog(String de) {
        // The title tells the user that each person may add a description only once; the Cancel
        // button only closes the dialog.
        new android.app.AlertDialog.Builder(this).setTitle("提示:每一个人只能添加一次描述").setIcon(R.drawable.logo_1).setMessage("确定要提交描述吗？").
                setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    // The swipe menu passes this exact text as a marker. The send button passes
                    // the typed text, which goes to uploadDescribe unless it equals the marker.
                    if (de.equals("真实火警")) {
                        uploadFireAlarm();
                    } else {
                        uploadDescribe(de);
                    }

                }).
                setNegativeButton("取消", (di, i) -> di.dismiss()).create().
                show();
    }

    /**
     * 描述 真实火警请求
     */
    private void uploadFireAlarm() {
        // The map ignores its argument and reads the details field, so details must be set before
        // this runs; the request runs on IO and the dialog shows on the UI thread.
        Observable.just(details)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> dialog.show("正在提交"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(cfs_fire_alarm_disposal_info -> new service_znjj(app.getComm_ip()).getCFS_sn_Disposal_Info(app.getUi_userAccount(), app.getUi_userPwd(),
                        details.getAlarm_SN(), "真实火警", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dialog.dismiss();
                    // Only the literal reply "true" counts as success; then the entry is removed
                    // from alarmDetailses and the list is redrawn.
                    if (s.equals("true")) {
                        ComApplicaUtil.show("提交描述成功!!");
                        alarmDetailses.remove(details);
                        adapter.notifyDataSetChanged();
                    }
                    else
                        ComApplicaUtil.show("提交描述失败..");
                });
    }

    /**
     * 描述 批量提交描述
     *
     * @param chaifa
     */
    private void uploadDescribe(String chaifa) {
        // Sends the same text once for each entry on the IO scheduler. Replies equal to "false" or
        // "" are dropped, and toList gathers the rest. The filter runs on the main thread because
        // observeOn comes before it.
        Observable.from(this.alarmDetailses)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> dialog.show("正在提交.."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(alarmDetails -> new service_znjj(app.getComm_ip()).getCFS_sn_Disposal_Info(app.getUi_userAccount(), app.getUi_userPwd(),
                        alarmDetails.getAlarm_SN(), chaifa, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> !s.equals("false") && !s.equals(""))
                .toList()
                .subscribe(list -> {
                    dialog.dismiss();
                    // Success only when every entry got an accepted reply: with 5 entries and one
                    // "false", 4 is not 5 and the failure toast shows. With an empty list, 0
                    // equals 0, so success shows without any request being sent.
                    if (list.size() == alarmDetailses.size()) {
                        ComApplicaUtil.show("批量提交描述成功!!");
                        edt_explain.setText("");
                        iv_btn_send.setVisibility(View.GONE);
                        ivlist.get(5).setVisibility(View.VISIBLE);
                    } else
                        ComApplicaUtil.show("批量提交描述失败..");
                });

    }


    /**
     * return true:网络 正常
     */
    private boolean islianwang() {
        // Returns true when an active network is available; otherwise it also shows a toast.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        } else {
            Toast.makeText(this, "主人！没有联网不能查看视频。", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /*视频录制*/
    private void videoMethod() {
        Intent intent = new Intent();
        intent.setClass(this, TakeVideoActivity.class);
        startActivityForResult(intent, 0);
    }

    /*启用系统摄像头*/
    private void takePhoto() {
        // Asks the system camera to write a full-size image into a new MediaStore row instead of
        // returning a thumbnail.
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The row is titled with a timestamp in the form yyyy_MM_dd_HH_mm_ss.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // The URI is kept in photoUri because the camera result for request 3 is read back from
        // it.
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
    }

    /*回调函数*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so filepath keeps its old value and nothing is
        // uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //视频录制回调
            case 0:
                // Request code 0 comes from videoMethod; the recorder returns the file path in the
                // "videoStr" extra.
                String videoStr = data.getStringExtra("videoStr");
                filepath = videoStr;
                photoString = PictureUtil.bitmapToString(filepath);
                new FileUploadTask().execute("");
                break;
            // 打开系统图片回调
            case CROP_2_REQUEST:
                // Turns the picked content URI into a file path by querying its DATA column.
                Uri originalUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(originalUri,
                        filePathColumn, null, null, null);
                // A null cursor or a null path leaves filepath unchanged and starts no upload.
                if (cursor == null) break;
                cursor.moveToFirst();
                String picked = cursor.getString(cursor
                        .getColumnIndex(filePathColumn[0]));
                cursor.close();
                if (picked == null) break;
                filepath = picked;
                photoString = PictureUtil.bitmapToString(filepath);
                new FileUploadTask().execute("");
                break;
            // 启用相机回调
            case CAMERANF_REQUEST:
                // PictureUtil.compressPictures returns the file to upload for the photo in
                // photoUri.
                String path = PictureUtil.compressPictures(data, photoUri, AlarmDetailsActivity.this, "火警监测").getAbsolutePath();
                filepath =path;
                photoString = PictureUtil.bitmapToString(filepath);
                new FileUploadTask().execute("");
                break;
        }
    }

    /**
     * 描述 文件上传
     */
    private class FileUploadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The file name is everything after the last "/": "/sdcard/a/b.jpg" gives "b.jpg", and
            // a path with no slash is used whole. The "" prefix turns a null reply into the string
            // "null", so onPostExecute always gets a string.
            return "" + new service_photo(app.getComm_ip()).FileSNUploadImage(app.getUi_userAccount(),
                    app.getUi_userPwd(), app.getCi_companyCode(),
                    app.getCi_companySName(), info.getAlarm_SN(), filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length()), photoString);

        }

        protected void onPreExecute() {
            dialog.show("正在上传稍后...");

        }

        protected void onPostExecute(String result) {
            dialog.dismiss();
            // Only the reply "true" counts as a successful upload.
            if (result.equals("true"))
                ComApplicaUtil.show("上传成功");
            else {
                ComApplicaUtil.show("上传失败，请重试");
            }
            // The send panel closes whether the upload succeeded or failed.
            llist.get(2).setVisibility(View.GONE);
        }
    }

    /**
     * 描述每次方向变化回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /*返回事件回调*/
    @Override
    public void onBackPressed() {
        // Back first closes the open send panel and leaves the screen only on a second press.
        if (llist.get(2).getVisibility() == View.VISIBLE) {
            llist.get(2).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The bitmap is recycled after super.onDestroy; the loader thread checks isDestroyed, so
        // it does not set a new one afterwards.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }


    private class AlarmDetailsAdapter extends BaseAdapter {
        List<CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean> detailses;

        void setDetailses(List<CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean> detailses) {
            this.detailses = detailses;
        }

        @Override
        public int getCount() {
            // Reads detailses directly, so setDetailses must be called before the adapter is set
            // on the list.
            return detailses.size() > 0 ? detailses.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return detailses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view-holder reuse: the two text views are looked up only when a row is
            // first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(AlarmDetailsActivity.this).inflate(R.layout.item_alarmdetails, null);
                holder.tv_receivetime = (TextView) convertView.findViewById(R.id.tv_receivetime);
                holder.tv_alarmsummary = (TextView) convertView.findViewById(R.id.tv_alarmsummary);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean bean = (CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean) getItem(position);
            String receiveTime = bean.getReceive_time();
            // Drops the first 11 characters, so the value needs at least that many; for a value
            // shaped like yyyy-MM-dd HH:mm:ss this leaves HH:mm:ss.
            receiveTime = receiveTime.substring(11);
            holder.tv_receivetime.setText(receiveTime);
            holder.tv_alarmsummary.setText(bean.getAlarm_Summary());
            return convertView;
        }

        /**
         * Caches the two text views of one row in the tag of that row's view.
         */
        class ViewHolder {
            TextView tv_receivetime;
            TextView tv_alarmsummary;
        }
    }
}
