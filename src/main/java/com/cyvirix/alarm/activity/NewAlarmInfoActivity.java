/*
 * Shows one alarm, looked up by the "sn" kept in ShareData, and lets the user acknowledge it,
 * confirm a real fire, mark it false with a description and photos, or file a repair. Data arrives
 * through presenter callbacks: initData starts the load, and showData then renders a 3D web page,
 * a map marker with a driving distance, or a plain-text fallback. The description popup shares
 * maps, photo_map, photo_str and type with the camera result handler and the upload callbacks.
 * False-alarm photos are uploaded one at a time as they are taken, while repair photos are
 * collected and sent with the repair record. Completed actions clear the stored alarm keys or set
 * RESULT_OK, then finish.
 */
package com.cyvirix.alarm.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.jiance.fct.FctImageView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.presenter.OperateCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;
import com.cyvirix.alarm.adapter.AddPicAdapter;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.presenter.GetAlarmInfoPresenter;
import com.cyvirix.alarm.presenter.GetCFS_sn_Disposal_InfoPresenter;
import com.cyvirix.alarm.presenter.InsertSN_PhotosPresenter;
import com.cyvirix.alarm.view.IGetAlarmInfoView;
import com.cyvirix.alarm.view.IGetCFS_sn_Disposal_InfoView;
import com.cyvirix.alarm.view.IInsertSN_PhotosView;
import com.cyvirix.maintain_company.activity.FaultRepairActivity;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.umeng.message.PushAgent;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.util.sp.ShareData;
import com.util.webview.AgentWebViewUtil;
import com.quavazo.main.R;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for five presenters and as the map-load and location listener; each presenter
 * calls back into its matching show/hide/result methods below, and all of those progress callbacks
 * share the single dialog field.
 */
public class NewAlarmInfoActivity extends Activity implements IUpdateImageView, IInsertSN_PhotosView, IGetAlarmInfoView,
        BaiduMap.OnMapLoadedCallback, BDLocationListener, IGetCFS_sn_Disposal_InfoView,IOperateCFS_F_fdView{
    @BindView(R.id.map_alarm)
    MapView map_alarm;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time_value)
    TextView tv_time_value;
    @BindView(R.id.tv_alarm_summary)
    TextView tv_alarm_summary;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.ll_bg)
    RelativeLayout ll_bg;
    @BindView(R.id.tv_no_location)
    TextView tv_no_location;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    /**
     * Assigned only when the loaded alarm carries a 3D address; otherwise it stays null.
     */
    private AgentWeb mAgentWeb;

    private BaiduMap mBaiduMap;
    private BaiDuMapUtil uitl;
    private NotificationManager mNotificationManager;
    /**
     * First record returned by GetAlarmInfoPresenter; it is null until showData runs, and the
     * click handlers read it directly, so they assume the load has finished.
     */
    private AlarmInfo info;
    /**
     * Alarm number read from ShareData in initNew and sent by getParams_2 as the only query
     * parameter.
     */
    private String sn;
    /**
     * jd holds the longitude and wd the latitude, which is why LatLng is built as (wd, jd); both
     * stay 0 until showData parses them.
     */
    private double jd;
    private double wd;
    private dialogUtil2 dialog;
    /**
     * Holds whichever popup is current, the floor plan or the description form, so onBackPressed
     * and the result callbacks dismiss that one.
     */
    private PopupWindow window;//添加照片窗口
    private GetAlarmInfoPresenter aPresenter;
    private GetCFS_sn_Disposal_InfoPresenter gPresenter;
    private UpdateImagePresenter presenter;
    private InsertSN_PhotosPresenter iPresenter;
    private OperateCFS_F_fdPresenter fPresenter;
    private AddPicAdapter adapter;
    private GridView gv;
    /**
     * Grid contents: entries with a "type" key are the add-photo tile and entries with "image" are
     * captured photos; getJson and getOperateParams skip the tile.
     */
    public List<Map<String, Object>> maps = new ArrayList<>();
    /**
     * Most recently captured photo; getImageParams hands this same map to the upload presenter and
     * imageSuccess moves it into maps.
     */
    private Map<String, Object> photo_map;
    /**
     * Description text captured on submit or on a grid tap, then read by getOperateAlarmParams.
     */
    private String disposal_Info;
    public Unbinder unbinder;
    /**
     * Repair record built when the repair form is submitted and read by getOperateParams.
     */
    private CFS_F_fd fd;
    /**
     * Comma-terminated list of server paths for repair photos; the trailing comma is cut off just
     * before submit.
     */
    private String photo_str = "";

    /**
     * Request code for the camera; request code 2 is used for the real-fire screen.
     */
    public static final int CAMERANF_REQUEST = 3;//专题拍照
    public Uri photo_uri; //本地图片地址
    /**
     * Selects the title and buttons in initView; the handled values are "fire", "tmp", "fault_tmp"
     * and "false".
     */
    private String alarm_type;
    /**
     * Index order follows the annotation: 0 is the fire button, 1 the false-alarm button, 2 the
     * acknowledge/repair button.
     */
    @BindViews({R.id.btn_fire, R.id.btn_false, R.id.btn_ok})
    List<Button> btnlist;

    /**
     * Shared singleton that supplies the user account, company code and type, and the server
     * address used below.
     */
    private Cfs119Class app = Cfs119Class.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.red_light));
            window.setNavigationBarColor(getResources().getColor(R.color.red_light));
        }
        // The overridden setContentView binds the views, and getLayoutId sets the custom map style
        // before the layout's MapView is inflated.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏  禁止横竖屏旋转

        PushAgent.getInstance(this).onAppStart();
        Cfs119Class.getInstance().addActivity(this);

        // Order matters: initNew creates uitl and reads alarm_type, initView needs both and sets
        // mBaiduMap, initListener uses mBaiduMap, and initData runs last so the async callbacks
        // find views and presenters ready.
        initNew();
        initView();
        initListener();
        initData();
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation makes every @BindView field non-null before initNew uses
        // map_alarm; onDestroy releases this unbinder.
        unbinder = ButterKnife.bind(this);
        String s = unbinder.toString();
        Log.i("绑定view", s+"");
    }
    /**
     * 布局文件设置
     */
    protected int getLayoutId() {
        // The style file is set here, before inflation; onMapLoaded later switches custom styling
        // on.
        BaiDuMapUtil.setMapCustomFile(this);
        return R.layout.activity_new_alarm_info;
    }
    /**
     * 初始化对象
     */
    protected void initNew() {
        adapter = new AddPicAdapter(this);
        // This activity is passed as the listener, so location fixes arrive in onReceiveLocation.
        uitl = new BaiDuMapUtil(this, this, map_alarm);
        aPresenter = new GetAlarmInfoPresenter(this);
        gPresenter = new GetCFS_sn_Disposal_InfoPresenter(this);
        presenter = new UpdateImagePresenter(this);
        iPresenter = new InsertSN_PhotosPresenter(this);
        fPresenter = new OperateCFS_F_fdPresenter(this);
        // Both values come from shared preferences, so whatever opens this screen must have stored
        // them first.
        sn = ShareData.getShareStringData("sn");
        alarm_type = ShareData.getShareStringData("alarm_type");
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    protected void initData() {
        // The load is asynchronous; showProgress, then showData or setError, follow through the
        // view callbacks.
        aPresenter.showData();
    }

    protected void initView() {
        //地图初始化
        mBaiduMap = map_alarm.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);

        // The map child at index 1 is hidden only when it is an ImageView or ZoomControls; any
        // other child is left visible.
        View child = map_alarm.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // Stays empty until a driving route result fills it in.
        tv_dis.setText("");

        iv_back.setVisibility(View.VISIBLE);

        //判断是否为私营企业
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            switch (alarm_type) {
                case "fire":
                    tv_title.setText("真实火警");

                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setVisibility(View.GONE);
                    // The text of button 2 decides its click branch; "tmp" and "fault_tmp" keep
                    // the layout text, so a tap there opens the repair screen instead of closing.
                    btnlist.get(2).setText("我知道了");

                    break;
                case "tmp":
                    tv_title.setText("报警信息");

                    btnlist.get(0).setVisibility(View.VISIBLE);
                    btnlist.get(1).setVisibility(View.VISIBLE);
                    break;
                case "fault_tmp":
                    tv_title.setText("故障信息");

                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setVisibility(View.GONE);
                    break;
                case "false":
                    tv_title.setText("误报信息");

                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setVisibility(View.GONE);
                    btnlist.get(2).setText("我知道了");
                    break;
            }

            // Button 2 is shown in every case of this branch.
            btnlist.get(2).setVisibility(View.VISIBLE);
        } else {
            switch (alarm_type) {
                case "fire":
                    tv_title.setText("真实火警");

                    break;
                case "tmp":
                    tv_title.setText("报警信息");

                    break;
                case "fault_tmp":
                    tv_title.setText("故障信息");

                    break;
                case "false":
                    tv_title.setText("误报信息");

                    break;
            }

            // Whatever the alarm type, this branch ends with acknowledge only.
            btnlist.get(0).setVisibility(View.GONE);
            btnlist.get(1).setVisibility(View.GONE);
            btnlist.get(2).setText("我知道了");
            btnlist.get(2).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 注册事件 响应事件
     */
    protected void initListener() {
        //我知道了  我要维修
        btnlist.get(2).setOnClickListener(v -> {
            // Acknowledging clears all notifications and the alarm keys that showData stores
            // before closing.
            if (btnlist.get(2).getText().equals("我知道了")) {
                mNotificationManager.cancelAll();
                ShareData.remove("ALARM");
                ShareData.remove("sn");
                ShareData.remove("type");
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }else {
                mNotificationManager.cancelAll();
                // The repair path keeps this screen open and passes the monitor id, node number
                // and alarm sn.
                startActivity(new Intent(this, FaultRepairActivity.class)
                        .putExtra("monitorid", info.getMonitorid())//绑定设备号
                        .putExtra("node_id", info.getNode_num())//号码ID
                        .putExtra("alarm_sn", info.getAlarm_sn())//绑定报警编号
                );
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        //确实火警(弹框) 输入回执
        btnlist.get(0).setOnClickListener(v -> {
            mNotificationManager.cancelAll();
            // Request code 2 is handled in onActivityResult, where a RESULT_OK also closes this
            // screen.
            Intent intent = new Intent(this, TrueFireActivity.class);
            intent.putExtra("info", info);
            startActivityForResult(intent, 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        //误报
        btnlist.get(1).setOnClickListener(v -> {
            mNotificationManager.cancelAll();
            // The type field is set before the popup opens so that onActivityResult and the submit
            // handler both see "alarm".
            type = "alarm";
            showAlarmWindow(type);
        });

        //后退键
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        //地图点击事件
        mBaiduMap.setOnMarkerClickListener(marker -> {
            // The marker tap and the text tap share one condition: both coordinates are non-empty
            // and the longitude is not "0".
            if (info.getJd() != null && !"".equals(info.getJd())
                    && info.getWd() != null && !"".equals(info.getWd())
                    && !"0".equals(info.getJd())) {
                showActionDialog();
            }
            return false;
        });
        tv_no_location.setOnClickListener(v -> {
            if (info.getJd() != null && !"".equals(info.getJd())
                    && info.getWd() != null && !"".equals(info.getWd())
                    && !"0".equals(info.getJd())) {
                showActionDialog();
            }
        });
    }

    //加载报警点提示框
    void showActionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您要进行的操作");
        String[] data = new String[]{"拨打负责人电话", "导航至报警地点", "查看平面图"};
        // which is the index into data: 0 dials, 1 navigates, 2 opens the floor plan; the dialog
        // closes after any choice.
        builder.setSingleChoiceItems(data, -1, (dialog, which) -> {
            Intent intent = new Intent();
            switch (which) {
                case 0:
                    if (info.getChiefTel() != null && !"".equals(info.getChiefTel())) {
                        intent.setAction("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + info.getChiefTel()));
                        startActivity(intent);
                    } else {
                        ComApplicaUtil.show("未维护负责人电话");
                    }
                    break;
                case 1:
                    // Navigation needs the Baidu Maps app; the intent: URI puts the destination as
                    // "latitude,longitude|name:…" and asks for driving mode.
                    if (checkApkExist(this,"com.baidu.BaiduMap")){
                        String latitude = info.getWd() + "," + info.getJd() + "|name:" + info.getShortname();
                        String custom = info.getAddress();
                        try {
                            intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:"
                                    + latitude + "|name:" + custom + "&mode=driving&"
                                    + "src=某某公司" + "#Intent;"
                                    + "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        startActivity(intent);
                    }else {
                        ComApplicaUtil.show("请先安装百度地图应用方可实现导航");
                    }
                    break;
                case 2:
                    // The floor plan opens only when the record has a picture file name.
                    if (info.getPicfilename() != null && !"".equals(info.getPicfilename())) {
                        showImageWindow(info);
                    } else {
                        ComApplicaUtil.show("该点位尚未在平面图上标注!");
                    }
                    break;
            }
            dialog.dismiss();
        });
        builder.setCancelable(true);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //加载平面图顿
    void showImageWindow(final AlarmInfo info) {
        View view = LayoutInflater.from(this).inflate(R.layout.window_floor_image, null);
        FctImageView iv = (FctImageView) view.findViewById(R.id.iv);
        //取消按钮
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_bg);
        ll.setBackgroundResource(R.color.bantm);

        // This replaces the window field, so back press and later dismiss calls act on this popup.
        window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        final dialogUtil2 dialog = new dialogUtil2(this);
        dialog.show("正在加载");
        // The download runs on a worker thread because Android forbids network access on the main
        // thread; the UI work is posted back with runOnUiThread.
        new Thread(() -> {
            Bitmap bitmap = PictureUtil.geturlBitmap("http://" + app.getComm_ip() + info.getPicfilename());
            runOnUiThread(() -> {
                dialog.dismiss();
                // The popup is shown only when the download returns a bitmap; a null result shows
                // the failure message instead.
                if (bitmap != null) {
                    // A mutable ARGB_8888 copy is made, scaled to 1920x1080 whatever its source
                    // aspect, and passed with mark_x and mark_y to PictureUtil.bitmapCanvas.
                    Bitmap image = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    ll.setOnClickListener(v -> window.dismiss());
                    window.showAtLocation(ll, Gravity.CENTER, 0, 0);
                    nodeinfo nodeinfo = new nodeinfo();
                    nodeinfo.setMark_X(info.getMark_x());
                    nodeinfo.setMark_Y(info.getMark_y());
                    iv.setImageBitmap(PictureUtil.bitmapCanvas(Bitmap.createScaledBitmap(image, 1920, 1080, false), nodeinfo, this, iv, "火警"));
                } else {
                    ComApplicaUtil.show("平面图加载失败");
                }
            });
        }).start();

        //点击事件
        iv.setOnClickListener(v -> window.dismiss());
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open popup and only then leaves the screen.
        if (window != null && window.isShowing()) {
            window.dismiss();
        } else {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    //加载详细描述顿
    private String type;
    /**
     * The parameter shadows the field of the same name; onActivityResult reads the field.
     */
    private void showAlarmWindow(String type) {
        View view = LayoutInflater.from(this).inflate(R.layout.window_alarminfo, null);
        Button btn_update = (Button) view.findViewById(R.id.btn_update);
        gv = (GridView) view.findViewById(R.id.gv_photo);
        EditText edt_summary = (EditText) view.findViewById(R.id.edt_summary);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //将工程师描述复制回来
        if (info != null && info.getDisposal_info() != null && !"".equals(info.getDisposal_info())) {
            edt_summary.setText(info.getDisposal_info());
            edt_summary.setEnabled(false);
        }
        //弹出按钮更改
        if (type.equals("alarm")) {
            btn_update.setText("确认误报");
        } else {
            btn_update.setText("确认报修");
        }
        //设置照片 type:拍照按钮
        maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "type");
        maps.add(map);
        btn_update.setVisibility(View.VISIBLE);
        gv.setVisibility(View.VISIBLE);
        adapter.setMaps(maps);
        gv.setAdapter(adapter);

        // Tapping saves the current text, then routes by key: the tile opens the camera, "image"
        // opens a local file, "path" opens a URL.
        gv.setOnItemClickListener((parent, view1, position, id) -> {
            disposal_Info = edt_summary.getText().toString();
            Map<String, Object> map1 = maps.get(position);
            if (map1.containsKey("type")) {
                takePhoto();
            } else if (map1.containsKey("image")) {
                // Only entries whose value ends in "jpg" open the viewer.
                if (maps.get(position).get("image").toString().endsWith("jpg")) {
                    startActivity(new Intent(this, ImageActivity.class).putExtra("file", map1.get("image").toString()));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else if (map1.containsKey("path")) {
                if (map1.get("path").toString().endsWith("jpg")) {
                    startActivity(new Intent(this, ImageActivity.class).putExtra("url", map1.get("path").toString()));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        // Long press deletes only "image" entries, after confirmation; returning true consumes the
        // event so no click follows.
        gv.setOnItemLongClickListener((parent, view12, position, id) -> {
            Map<String, Object> map1 = maps.get(position);
            if (!map1.containsKey("type")) {
                if (map1.containsKey("image")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除此照片?(此操作无法撤回)");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        maps.remove(position);
                        adapter.setMaps(maps);
                        adapter.notifyDataSetChanged();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            }
            return true;
        });

        //关闭窗口
        iv_close.setOnClickListener(v -> window.dismiss());

        //确认提交
        btn_update.setOnClickListener(v -> {
            // An empty description blocks submit and moves the focus back to the box.
            if (edt_summary.getText().length() == 0) {
                ComApplicaUtil.show("请输入描述");
                edt_summary.requestFocus();
            } else {
                if (type.equals("alarm")) {
                    disposal_Info = edt_summary.getText().toString();
                    // A size of 1 means only the tile is present, so the disposal is reported at
                    // once; otherwise iPresenter uploads the photo records first and insertResult
                    // reports the disposal afterwards.
                    if (maps.size() == 1) {
                        gPresenter.operate();
                    } else {
                        iPresenter.insert();
                    }
                } else {
                    fd = new CFS_F_fd();
                    fd.setUid(UUIDutil.getUUID());
                    fd.setFd_cj_person(app.getUi_userName());
                    fd.setFd_cj_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                    fd.setFd_cj_dwnam(app.getCi_companyCode());
                    fd.setFd_content(edt_summary.getText().toString());
                    // Example: with node_info empty and node_num "12", the level becomes "未标注探测器
                    // 编号:12".
                    if (info.getNode_info() == null || info.getNode_info().equals("")) {
                        fd.setFd_level("未标注探测器 编号:" + info.getNode_num());
                    } else {
                        fd.setFd_level(info.getNode_info() + "编号:" + info.getNode_num());
                    }
                    fd.setFd_status("待派发");
                    fd.setFd_type("XF_WB");
                    fd.setFd_userid(app.getCi_companyCode());
                    // Example:
                    // "/upload/notification/FireDanger/a.jpg,/upload/notification/FireDanger/b.jpg,"
                    // loses its last comma here.
                    if (photo_str != null && photo_str.length() > 0) {
                        photo_str = photo_str.substring(0, photo_str.length() - 1);
                    }
                    fd.setFd_photos(photo_str);
                    fPresenter.update();
                }
            }
        });

        // A focusable popup lets the EditText take input.
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    private void takePhoto() {
        // The camera writes the full image into a new MediaStore row titled with the current
        // timestamp, reached through photo_uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = sdf.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photo_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERANF_REQUEST && resultCode == RESULT_OK) {
            // The picture is compressed through PictureUtil; the resulting file path and its
            // string form are kept in photo_map.
            String path = PictureUtil.compressPictures(data, photo_uri, this, "消防巡查").getAbsolutePath();
            String photostring = PictureUtil.bitmapToString(path);
            photo_map = new HashMap<>();
            photo_map.put("image", path);
            photo_map.put("photostring", photostring);
            // The name is the user account followed by a 14-digit yyyyMMddHHmmss stamp and ".jpg".
            photo_map.put("imagename", Cfs119Class.getInstance().getUi_userAccount()
                    + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpg");
            // The false-alarm flow uploads the photo at once and imageSuccess updates the grid;
            // the repair flow adds it locally and records its server path.
            if (this.type.equals("alarm")) {
                presenter.update();
            } else {
                photo_str = photo_str + "/upload/notification/FireDanger/" + photo_map.get("imagename").toString() + ",";
                // The tile is always last: it is removed, the photo is appended, and the tile is
                // re-added while the size is under 6. Trace: [tile] becomes [p1, tile], and so on
                // until the sixth photo gives six entries with no tile, which caps the grid at six
                // photos.
                maps.remove(maps.size() - 1);
                maps.add(photo_map);
                if (maps.size() < 6) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "action");
                    maps.add(map);
                }
                adapter.setMaps(maps);
                gv.setAdapter(adapter);
            }
        }
        // A confirmed real fire closes this screen as well and passes RESULT_OK back.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //百度地图基础包安装检测
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Only installed packages match. An empty or null name returns false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取报警信息
     */
    @Override
    public void showProgress() {
        // Each show creates a new dialog in the shared field, and the matching hide dismisses the
        // most recent one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        return map;
    }

    @Override
    public void showData(List<AlarmInfo> list) {
        // Expects a non-empty list and uses only its first record.
        info = list.get(0);
        tv_name.setText(info.getShortname());
        tv_address.setText(info.getAddress());
        tv_time_value.setText(info.getReceive_time());
        tv_alarm_summary.setText(info.getAlarm_summary());

        //有三维地址时加载网页
        if (!(info.getThreeD() == null || "".equals(info.getThreeD()))) {
            // Example: a 3D address "abc" and monitor id "M1" give "abc?M1".
            String url = info.getThreeD() + "?" + info.getMonitorid();
            map_alarm.setVisibility(View.GONE);
            tv_no_location.setVisibility(View.GONE);
            ll_desc.setVisibility(View.VISIBLE);
            mAgentWeb = AgentWebViewUtil.getWebViewInActivity(this, ll_desc)
                    .go(url);
        } else if (info.getJd() != null && !"".equals(info.getJd()) && !"0".equals(info.getJd())
                && info.getWd() != null && !"".equals(info.getWd())) {
            map_alarm.setVisibility(View.VISIBLE);
            ll_desc.setVisibility(View.GONE);
            // Both strings must be numeric here, since they pass the non-empty checks above.
            jd = Double.parseDouble(info.getJd());
            wd = Double.parseDouble(info.getWd());

            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(16).build();

            LatLng latLng = new LatLng(wd, jd);// 经纬度
            View view1 = LayoutInflater.from(this).inflate(R.layout.item_alarm_maker, null);
            TextView tv_desc = view1.findViewById(R.id.tv_desc);
            tv_desc.setText(info.getAlarm_summary());
            // The marker icon is rendered from an inflated view showing the summary, and the
            // record is attached under "division".
            BitmapDescriptor map_desc = BitmapDescriptorFactory.fromView(view1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("division", info);
            // Location tracking starts only in this branch, so a driving distance is looked up
            // only for alarms that have coordinates.
            uitl.start();
            MarkerOptions options = new MarkerOptions().position(latLng).
                    icon(map_desc).extraInfo(bundle);
            mBaiduMap.addOverlay(options);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

            // These keys are removed again by acknowledge, setError and a successful result.
            ShareData.setShareStringData("ALARM", "true");
            ShareData.setShareStringData("sn", sn);
        } else {
            map_alarm.setVisibility(View.GONE);
            ll_desc.setVisibility(View.VISIBLE);
            tv_no_location.setText("暂无位置信息,警情描述为:" + info.getAlarm_summary());
        }
    }

    @Override
    public void setError(String msg) {
        // Any load error is treated as the alarm having already been handled; msg is not shown.
        ComApplicaUtil.show("本次报警已被处理");
        ShareData.remove("ALARM");
        ShareData.remove("sn");
        ShareData.remove("type");
        mNotificationManager.cancelAll();
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 百度地图
     */
    private MapStatus ms;

    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);

        // If the map loads before the data arrives, jd and wd are still 0; showData animates again
        // once the coordinates are parsed.
        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(16).build();

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The device position is the route start and the alarm location is the end.
        double myjd = bdLocation.getLongitude();
        double mywd = bdLocation.getLatitude();
        RoutePlanSearch newInstance = RoutePlanSearch.newInstance();
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        PlanNode startNode = PlanNode.withLocation(new LatLng(mywd, myjd));//开始地点坐标
        PlanNode endNode = PlanNode.withLocation(new LatLng(wd, jd));//目标地点坐标
        drivingRoutePlanOption.from(startNode);
        drivingRoutePlanOption.to(endNode);
        newInstance.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                if (result.getRouteLines() == null) {
                    return;
                }
                WalkingRouteLine walkingRouteLine = result.getRouteLines().get(0);
                int distance = walkingRouteLine.getDuration();
                Toast.makeText(NewAlarmInfoActivity.this, distance + "米", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // The search object is destroyed as soon as a driving result arrives, before its
                // lines are checked.
                newInstance.destroy();
                if (drivingRouteResult.getRouteLines() == null) {
                    return;
                }
                DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                //这里获取到预估的驾车距离
                double distance = Double.parseDouble(drivingRouteLine.getDistance() + "") / 1000.0;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//保留两位小数
                String p = decimalFormat.format(distance);
                String duration = p + "";
                // After onDestroy unbinds the views, ButterKnife sets this field to null, so a
                // late result is dropped.
                if (tv_dis != null){
                    tv_dis.setVisibility(View.VISIBLE);
                    tv_dis.setText("约" + duration + "公里");
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
        // The search is issued and then location tracking is stopped.
        newInstance.drivingSearch(drivingRoutePlanOption);
        uitl.stop();
    }

    @Override
    public void showOperateAlarmProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateAlarmProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateAlarmError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void result(String state) {
        // Only "true" closes the screen; any other state leaves the popup open.
        if (state.equals("true")) {
            ComApplicaUtil.show("描述信息已上传");
            ShareData.remove("ALARM");
            ShareData.remove("sn");
            ShareData.remove("type");
            mNotificationManager.cancelAll();
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public Map<String, Object> getOperateAlarmParams() {
        // The sn sent is the record's alarm_sn, not the sn read from preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("sn", info.getAlarm_sn());
        map.put("Disposal_Info", disposal_Info);
        map.put("operato", Cfs119Class.getInstance().getUi_userName());
        return map;
    }

    @Override
    protected void onDestroy() {
        // map_alarm is used before unbind, because unbinding sets the bound fields to null.
        uitl.stop();
        map_alarm.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 插入照片
     */
    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void imageSuccess(String msg) {
        ComApplicaUtil.show("附件已上传");
        // Same tile handling as the repair flow in onActivityResult: at most six photos, with the
        // tile kept last while there is room.
        maps.remove(maps.size() - 1);
        maps.add(photo_map);
        if (maps.size() < 6) {
            Map<String, Object> m = new HashMap<>();
            m.put("type", "action");
            maps.add(m);
        }
        adapter.setMaps(maps);
        gv.setAdapter(adapter);
    }

    @Override
    public Map<String, Object> getImageParams() {
        return photo_map;
    }

    /**
     * 照片记录json
     */
    @Override
    public String getJson() {
        List<Map<String, Object>> list = new ArrayList<>();
        // The loop leaves out the add-photo tile, so the
        // JSON has one record per photo entry. For company code "C1", short name "X" and
        // image name "u1.jpg", snpath is "/upload/C1X/u1.jpg".
        for (int i = 0; i < maps.size(); i++) {
            if (maps.get(i).containsKey("type")) continue;
            Map<String, Object> m = new HashMap<>();
            m.put("username", app.getUi_userAccount());
            m.put("companyCode", app.getCi_companyCode());
            m.put("companySName", app.getCi_companySName());
            m.put("sn", info.getAlarm_sn());//火警编号
            m.put("photoname", maps.get(i).get("imagename").toString());//照片编号
            m.put("snpath", "/upload/" + app.getCi_companyCode() + app.getCi_companySName() + "/" + maps.get(i).get("imagename").toString());
            list.add(m);
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @Override
    public void insertResult(String state) {
        // Closes the popup, reports the disposal through gPresenter, and finishes with RESULT_OK.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        gPresenter.operate();
        ComApplicaUtil.show("警情处理完成");
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void setInsertError(String msg) {

    }

    /**
     * 故障报修
     */
    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String msg) {

    }

    @Override
    public void success(String msg) {
        // Only "true" closes the popup and the screen.
        if (msg.equals("true")) {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
            ComApplicaUtil.show("故障已报修");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public Map<String, Object> getOperateParams() {
        // Sends the record built at submit, the photo entries without the tile, and the operation
        // "add".
        Map<String, Object> map = new HashMap<>();
        map.put("fd", fd);
        List<Map<String, Object>> list = new ArrayList<>();
        // Copies every entry except the add-photo tile, so the tile map is never sent as a photo.
        for (int i = 0; i < maps.size(); i++) {
            if (maps.get(i).containsKey("type")) continue;
            list.add(maps.get(i));
        }
        map.put("photos", list);//照片
        map.put("type", "add");
        return map;
    }


}
