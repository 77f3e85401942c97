/*
 * Builds the home screen as a menu list, a pending-danger count badge and two title shortcuts, and
 * starts a location-trace client whose points are uploaded or stored locally. initNew creates the
 * database managers and the four presenters, and initData and initView then use them. initData
 * asks for the danger count every time it runs. It asks for inspection content, modules and roles
 * only when their local table is empty. The presenters call back into showData, showRolesData,
 * setFdmodeData and showDangerNumData. Once gathering starts with code 0, mListener starts a timer
 * that polls the latest point, and trackListener uploads each point on a worker thread or saves it
 * to odb if the upload fails.
 */
package com.torvato.main.fragment;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.presenter.GetCFS_F_FdmodePresenter;
import com.torvato.beidaihe.FireInspection.view.IGetCFS_F_FdmodeView;
import com.torvato.beidaihe.SearchUnitActivity;
import com.torvato.beidaihe.UnitEntry.CompanyTypeSelectActivity;
import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.beidaihe.entity.CFS_F_fdrole;
import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.db.CFS_F_fdmodeNewDBManager;
import com.torvato.db.CFS_F_fdroleDBManager;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.db.zhaotong.CFS_F_OrbitDBManager;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.presenter.GetCFS_F_fdrolePresenter;
import com.torvato.main.presenter.GetCFS_JX_tablePresenter;
import com.torvato.main.presenter.GetDangerNumPresenter;
import com.torvato.main.view.IGetCFS_F_fdroleView;
import com.torvato.main.view.IGetCFS_JX_tableView;
import com.torvato.main.view.IGetDangerNumView;
import com.torvato.patrol_new.entity.CFS_F_ORBIT;
import com.torvato.setting.item.MYUserInfoActivity;
import com.cyvirix.bdh_2019.inspect.activity.InspectCycleListActivity;
import com.cyvirix.bdh_2019.notification.activity.NotificationListActivity;
import com.cyvirix.bdh_2019.record.activity.UnitInspectRecordCensusActivity;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 北戴河首页
 */
public class BeiDaiHeFragment extends MyBaseFragment implements IGetCFS_JX_tableView, IGetDangerNumView,
        IGetCFS_F_FdmodeView,IGetCFS_F_fdroleView {

    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindView(R.id.fl_danger)
    FrameLayout fl_danger;
    @BindView(R.id.iv_dangernum)
    ImageView iv_dangernum;
    @BindView(R.id.tv_dangernum)
    TextView tv_dangernum;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Index 1 of titlelist is relabelled in initView for police company types. In ivTitleList,
     * index 0 opens the danger screen and index 1 opens the fire inspection screen, both with
     * request code 1.
     */
    @BindViews({R.id.tv_title_mode1, R.id.tv_title_mode2})
    List<TextView> titlelist;
    @BindViews({R.id.iv_title1, R.id.iv_title2})
    List<ImageView> ivTitleList;

    private Cfs119Class app;
    /**
     * Local tables: db holds inspection content, fdb holds function modules and rdb holds roles.
     * fdb and rdb are queried by company code.
     */
    private CFS_JX_tableDBManager db;
    private CFS_F_fdmodeNewDBManager fdb;
    private CFS_F_fdroleDBManager rdb;

    private GetCFS_JX_tablePresenter presenter;
    private GetDangerNumPresenter numPresenter;//获取隐患督办条数
    private GetCFS_F_FdmodePresenter fPresenter;//获取功能
    private GetCFS_F_fdrolePresenter rPresenter;//获取角色
    /**
     * Set in initData from the user account and sent as the "year" parameter in
     * getDangerNumParams.
     */
    private String year;

    private String[] modes;
    /**
     * names holds the same labels as modes and drives both the adapter rows and the click
     * dispatch, so routing and icons match on the label text itself.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Day-only pattern used for the curDate request parameter.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private dialogUtil2 dialog;


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_beidaihe;
    }

    /***********
     * 鹰眼
     *************/
    private long serviceId = 202646;
    // 是否需要打包上传的标识
    private boolean isNeedObjectStorage = false;
    /**
     * Created in initData and then used by the handler, the trace listener and the polling timer
     * task, so none of these may run before initData.
     */
    private LBSTraceClient mTraceClient;
    private Trace mTrace;
    private Intent serviceIntent;

    // 采集周期（单位 : 秒）
    private int gatherInterval = 5;
    // 打包周期（单位 : 秒）
    private int packInterval = 10;
    /**
     * Becomes true only when the bind callback reports code 0.
     */
    private boolean flag = false;
    /**
     * Incremented on each successful gather start, so every start posts a notification with a new
     * id; cancelAll later removes all of them together.
     */
    private int notifyId = 0;
    /**
     * Created only when gathering starts with code 0, and cancelled in onStopGatherCallback, when
     * a later start replaces it, and when the fragment is destroyed.
     */
    private Timer timer;
    /**
     * Cleared when gathering stops.
     */
    private boolean getPonit = true;
    //动态生成取任务任务标记tag
    public int getTTag() {
        // Returns 1, 2, 3 and so on from the atomic counter, so each latest-point request from the
        // timer thread gets a distinct tag.
        return mSequenceGenerator.incrementAndGet();
    }

    /***** 消息通知栏 ******/
    // 定义系统通知管理器
    private NotificationManager notificationManager = null;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment, so handleMessage runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Steps: stop the service if serviceIntent is set, stop gathering with the same
            // mListener used to start it, then clear the upload notifications.
            if (msg.what == 0) {// 如果自动停止采集
                // 关闭服务和采集
                if (serviceIntent != null) {
                    getActivity().stopService(serviceIntent);
                }
                // The same mListener is passed so that onStopGatherCallback runs and cancels the
                // polling timer.
                mTraceClient.stopGather(mListener);
                // 取消通知
                notificationManager.cancelAll();
            }
        }
    };
    /******** 鹰眼结束 ******/


    @Override
    protected void initNew() {
        // Every field set here is used by initData and initView, so this method has to run before
        // either of them.
        app = Cfs119Class.getInstance();
        db = new CFS_JX_tableDBManager(getActivity());
        fdb = new CFS_F_fdmodeNewDBManager(getActivity());
        rdb = new CFS_F_fdroleDBManager(getActivity());
        //检查模块
        presenter = new GetCFS_JX_tablePresenter(this);
        //功能模块
        fPresenter = new GetCFS_F_FdmodePresenter(this);
        //角色模块
        rPresenter = new GetCFS_F_fdrolePresenter(this);
        // Each presenter takes this fragment as its view, so its results arrive through the
        // interface methods below.
        numPresenter = new GetDangerNumPresenter(this);
        dialog = new dialogUtil2(getActivity());
    }

    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    @Override
    protected void initData() {
        // Two specific accounts get the year "2018" and every other account gets "2019". A null
        // account throws here.
        if (app.getUi_userAccount().equals("bdh001") || app.getUi_userAccount().equals("bdh2018")) {
            //北戴河默认显示2018年数据
            year = "2018";
        } else {
            //其它区域默认显示2019年数据
            year = "2019";
        }
        // The danger count is fetched on every initData call, unlike the three tables below.
        numPresenter.showData();

        // The inspection content is downloaded only while the local table is empty. Once rows
        // exist, it is never fetched again here.
        if (db.query().size() == 0) {//获取检查内容
            presenter.showData();
        }

        // The module and role checks are scoped to the current company code, so switching
        // companies triggers a fresh download.
        if (fdb.query(app.getCi_companyCode()).size() == 0) {//获取模块
            fPresenter.showData();
        }
        if (rdb.query(app.getCi_companyCode()).size() == 0) {//获取角色
            rPresenter.showData();
        }

        // odb must exist before any trace callback, because trackListener writes failed uploads
        // into it.
        odb = new CFS_F_OrbitDBManager(getActivity());
        // 获取NotificationManager实例
        notificationManager = (NotificationManager) getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);
        // 轨迹服务
        mTrace = new Trace(serviceId, app.getUi_userAccount(), isNeedObjectStorage);
        // 初始化轨迹服务客户端
        mTraceClient = new LBSTraceClient(getActivity().getApplicationContext());
        // 设置定位和打包周期
        mTraceClient.setInterval(gatherInterval, packInterval);
    }

    @Override
    protected void initView() {
        // User level "01" gets twelve entries without "热力图", with "工作量统计" in third place. Every
        // other level gets thirteen entries.
        if (app.getUi_userLevel().equals("01")) {//普通用户
            modes = new String[]{"单位录入", "统计汇总", "工作量统计", "检查轨迹","微型消防站", "执法动态", "充电站", "自查周期",
                    "经营者自查记录(民宿)", "经营者自查记录(宾疗招)", "自查记录(十户联防)", "消防通知"};
        } else {//行政用户
            modes = new String[]{"单位录入", "统计汇总", "检查轨迹","热力图", "工作量统计", "微型消防站", "执法动态", "充电站", "自查周期",
                    "经营者自查记录(民宿)", "经营者自查记录(宾疗招)", "自查记录(十户联防)", "消防通知"};
        }
        // This is a substring match, so any company type level that contains the text gets the new
        // title.
        if (app.getCi_companyTypeLevel().contains("公安")){
            titlelist.get(1).setText("治 安 检 查");
        }
        Collections.addAll(names, modes);
        // The adapter reads names directly, so it must be filled before the adapter is set.
        lv_main.setAdapter(new MainAdapter());

        /** 打开设置 **/
        iv_setting.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MYUserInfoActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });


        /** 打开隐患督办 **/
        ivTitleList.get(0).setOnClickListener(v -> {
            // Request code 1 is the one that onActivityResult checks before it reloads the danger
            // count.
            startActivityForResult(new Intent(getActivity(), DetailsActivity.class).putExtra("clickstr", "隐患督办"), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        /** 打开消防检查 **/
        ivTitleList.get(1).setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), FireInspectionActivity.class).putExtra("clickstr", "消防检查"), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // Six labels go to dedicated screens. All the others, such as "统计汇总", "检查轨迹" and "热力图",
        // open DetailsActivity with the label as clickstr. For example, tapping "充电站" starts
        // DetailsActivity with clickstr "充电站".
        lv_main.setOnItemClickListener((parent, view, position, id) -> {
            if (names.get(position).equals("单位录入")) {// 自测结果录入
                startActivity(new Intent(getActivity(), CompanyTypeSelectActivity.class));
            } else if (names.get(position).equals("自查周期")) {
                startActivity(new Intent(getActivity(), InspectCycleListActivity.class));
            }  else if (names.get(position).equals("消防通知")) {
                startActivity(new Intent(getActivity(), NotificationListActivity.class));
            } else if (names.get(position).equals("经营者自查记录(民宿)")) {
                startActivity(new Intent(getActivity(), UnitInspectRecordCensusActivity.class).putExtra("unit_type", "1").putExtra("unit", "民宿"));
            } else if (names.get(position).equals("经营者自查记录(宾疗招)")) {
                // The label "经营者自查记录(宾疗招)" sends "宾馆" as the unit, while unit_type stays "1" as it
                // is for "民宿".
                startActivity(new Intent(getActivity(), UnitInspectRecordCensusActivity.class).putExtra("unit_type", "1").putExtra("unit", "宾馆"));
            } else if (names.get(position).equals("自查记录(十户联防)")) {
                startActivity(new Intent(getActivity(), UnitInspectRecordCensusActivity.class).putExtra("unit_type", "2"));
            }else {
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("clickstr", names.get(position)));
            }
            // The slide transition is applied after whichever branch ran.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        /** 打开搜索 **/
        iv_search.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchUnitActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void showProgress() {
        // A single dialog instance serves whichever presenter calls showProgress.
        dialog.show("正在初始化..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<CFS_JX_table> array) {
        // Each row is inserted with no duplicate check. initData requests this data only when the
        // table is empty.
        for (CFS_JX_table c : array) {
            db.add(c);
        }
    }
    //添加角色
    @Override
    public void showRolesData(List<CFS_F_fdrole> ListFdroles) {
        // Roles are inserted one by one without checking existing uids, unlike setFdmodeData.
        for (CFS_F_fdrole f : ListFdroles) {
                rdb.add(f);
        }
    }

    /*******
     * 鹰眼服务
     ***********************/
    private CFS_F_OrbitDBManager odb;
    /**
     * Receives the result of each timer poll. Non-zero statuses, missing points and zero
     * coordinates are dropped before anything is built.
     */
    private OnTrackListener trackListener = new OnTrackListener() {
        @Override
        public void onLatestPointCallback(LatestPointResponse response) {
            super.onLatestPointCallback(response);
            int status = response.getStatus();
            if (0 != status) {
                return;
            }
            LatestPoint point = response.getLatestPoint();
            // The null check runs first, so getLocation is never called on a missing point.
            if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                return;
            }
            double latitude = point.getLocation().getLatitude();
            double longitude = point.getLocation().getLongitude();
            CFS_F_ORBIT orbit = new CFS_F_ORBIT();
            // The timestamp is the device clock at the moment the callback runs, not the time of
            // the point.
            orbit.setCFO_DATETIME(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            orbit.setCFO_PERSON(app.getUi_userAccount());
            orbit.setCFO_NAME(app.getUi_userName());
            // Longitude goes into JD and latitude into WD, each as plain string concatenation; for
            // example, 119.5 becomes "119.5".
            orbit.setCFO_JD(longitude + "");
            orbit.setCFO_WD(latitude + "");
            List<CFS_F_ORBIT> list = new ArrayList<>();
            list.add(orbit);
            // 上传失败时保存到本地
            new Thread(() -> {
                service_cfs_patrol ss = new service_cfs_patrol(app.getComm_ip());
                if (!ss.operateCFS_F_Orbit("add", new Gson().toJson(list)).equals("true")) {
                    odb.add(orbit);
                }
            }).start();
        }
    };
    /**
     * Drives the trace lifecycle. A failed bind or a failed gather start retries at once, and a
     * successful gather start begins polling.
     */
    private OnTraceListener mListener = new OnTraceListener() {
        @Override
        public void onBindServiceCallback(int i, String s) {
            Log.i("鹰眼1", "error_code:" + i + " message:" + s);
            if (i == 0) {
                flag =true;
            }else {
                // On a non-zero bind code, the trace and gathering are started again with the same
                // listener.
                mTraceClient.startTrace(mTrace, mListener);
                mTraceClient.startGather(mListener);
            }
        }

        @Override
        public void onStartTraceCallback(int i, String s) {
            Log.i("鹰眼2", "error_code:" + i + " message:" + s);
        }

        @Override
        public void onStopTraceCallback(int i, String s) {
            Log.i("鹰眼3", "error_code:" + i + " message:" + s);
        }

        @Override
        public void onStartGatherCallback(int i, String s) {
            Log.i("鹰眼4", "error_code:" + i + " message:" + s);
            // Any earlier timer is cancelled first, so only one poll loop exists. The first poll
            // runs after 1 s and later polls every 10 s.
            if (i == 0) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The entity name is the user account, the same value passed to the Trace
                        // in initData, so the query returns this user's own points.
                        LatestPointRequest request = new LatestPointRequest(getTTag(), serviceId, app.getUi_userAccount());

                        ProcessOption processOption = new ProcessOption();
                        // 是否需要去噪
                        processOption.setNeedDenoise(true);
                        // 精度过滤半径
                        processOption.setRadiusThreshold(100);
                        // Denoising is on and a 100 m radius threshold is set, so the returned
                        // latest point is processed by the service before it arrives.
                        request.setProcessOption(processOption);

                        // 请求数据
                        mTraceClient.queryLatestPoint(request, trackListener);
                    }
                }, 1000L, 10000L);
                // The ongoing "uploading track" notification is posted only on API level 17 and
                // above.
                if (Build.VERSION.SDK_INT > 16) {
                    Notification notification = new Notification.Builder(getActivity().getApplicationContext()).setContentTitle("定位服务").setContentText("正在上传轨迹...").setSmallIcon(R.drawable.defoult_logo).setAutoCancel(false).setWhen(System.currentTimeMillis()).build();
                    notificationManager.notify(notifyId++, notification);
                }
            } else {
                // A failed gather start retries immediately, and keeps retrying for as long as the
                // callback reports a non-zero code.
                mTraceClient.startGather(mListener);
            }
        }

        @Override
        public void onStopGatherCallback(int i, String s) {
            // Stopping gathering ends the poll loop and removes every notification posted by
            // earlier starts.
            getPonit =false;
            if (timer != null) {
                timer.cancel();
            }
            notificationManager.cancelAll();
            Log.i("鹰眼5", "error_code:" + i + " message:" + s);
        }

        @Override
        public void onInitBOSCallback(int i, String s) {
            Log.i("鹰眼6", "error_code:" + i + " message:" + s);
        }

        @Override
        public void onPushCallback(byte b, PushMessage pushMessage) {

        }

    };
    /********
     * 鹰眼服务 结束
     *************/
    @Override
    public void setError(String error) {
        // Presenter errors are shown as a toast with the message exactly as received.
        ComApplicaUtil.show(error);

    }

    @Override
    public Map<String, Object> getDangerNumParams() {
        Map<String, Object> params = new HashMap<>();
        // The account and password go with every count request, together with today's date in the
        // day-only format and the chosen year.
        params.put("userAccount", app.getUi_userAccount());
        params.put("userPwd", app.getUi_userPwd());
        params.put("curDate", format.format(new Date(System.currentTimeMillis())));
        params.put("year", year);//根据地区选择显示的年份
        return params;
    }//对应返回隐患督办条数

    @Override
    public void showDangerNumData(String num) {
        // A count of "0" or the literal text "anyType{}" hides the badge. Any other text is shown
        // as it is.
        if (num.equals("0") || num.equals("anyType{}")){
            fl_danger.setVisibility(View.GONE);
        }else{
            fl_danger.setVisibility(View.VISIBLE);
            tv_dangernum.setText(num);
        }
    }

    @Override
    public void setDangerNumData(String error) {
        // The error text passed in is ignored, and a fixed network-error message is shown instead.
        ComApplicaUtil.show("网络出错,无法获取隐患督办数据!");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK refreshes the count. Both title shortcuts use code 1,
        // so returning from either one can refresh the badge.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            numPresenter.showData();

        }
    }

    /**
     * The polling timer ends with the screen that it answers into.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    //功能模块
    @Override
    public void setFdmodeData(List<CFS_F_fdmode> fdmodeList) {
        // Modules are deduplicated by uid, so rows already stored are skipped and only new ones
        // are added.
        for (CFS_F_fdmode fu : fdmodeList) {
            if (fdb.queryByUid(fu.getUid()) == null) {
                fdb.add(fu);
            }
        }
    }

    /**
     * Renders one row per label in names. The row position is used as the item id.
     */
    private class MainAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mainlist, null);
                holder.iv_line = (ImageView) convertView.findViewById(R.id.iv_line);
                holder.tv_title_line = (TextView) convertView.findViewById(R.id.tv_title_line);
                holder.v_line = convertView.findViewById(R.id.v_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String names1 = names.get(position);
            // getDrawable returns 0 for a label that has no case, so any new menu label also needs
            // an icon case.
            holder.iv_line.setImageResource(getDrawable(names1));
            String title = "";
            // 每个字之间加空格
            String[] ss = names1.split("");
            for (String s : ss) {
                title += s + " ";
            }
            holder.tv_title_line.setText(title);
            return convertView;
        }

        /**
         * Several labels share one icon; for example, "单位录入" and "自查周期" both use unitentry_icon.
         */
        private int getDrawable(String names1) {
            int draw = 0;
            switch (names1) {
                case "单位录入": // 单位录入
                case "自查周期":// 自查周期
                    draw = R.drawable.unitentry_icon;
                    break;
                case "统计汇总": // 统计汇总
                    draw = R.drawable.pool;
                    break;
                case "隐患统计": // 隐患统计
                    draw = R.drawable.statistics;
                    break;
                case "微型消防站": // 微型消防站
                    draw = R.drawable.firehouse;
                    break;
                case "检查轨迹": // 检查轨迹
                    draw = R.drawable.trail;
                    break;
                case "执法动态": // 执法动态
                case "消防通知":// 消防通知
                    draw = R.drawable.enforce;
                    break;
                case "工作量统计": // 工作量统计
                case "经营者自查记录(民宿)": // 经营者自查记录(民宿)
                case "经营者自查记录(宾疗招)": // 经营者自查记录(宾疗招)
                case "自查记录(十户联防)": // 自查记录(十户联防)
                    draw = R.drawable.work_statistics;
                    break;
                case "充电站":
                    draw = R.drawable.charging_battery;
                    break;
                case "热力图":
                    draw = R.drawable.thermodynamic_chart;
                    break;
            }
            return draw;
        }

        /**
         * Caches the row's views in the convertView tag so they are looked up only once per
         * inflated row.
         */
        class ViewHolder {
            ImageView iv_line;
            TextView tv_title_line;
            View v_line;
        }
    }


}
