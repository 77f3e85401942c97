/*
 * Shows one patrol person's route for a chosen day on a Baidu map and replays it point by point.
 * The person list comes from GetPatrolPersonPresenter. Once both a person and a date have been
 * picked, in either order, getRouteHistory asks the Baidu trace service for that day's corrected
 * points, and its callback stores them in routeList and draws the whole line via addRouteLine. A
 * route can also arrive as PersonPatrolDateData through showPersonPatrolDateDataData. The play
 * button starts a Handler loop in which each ROUTE message draws one segment, moves the marker and
 * schedules the next step. routeList, routeIndex and routeFlag are shared by the click handler,
 * the trace callback and the Handler.
 */
package com.torvato.fire_engine.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.AddPointResponse;
import com.baidu.trace.api.track.AddPointsResponse;
import com.baidu.trace.api.track.ClearCacheTrackResponse;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.QueryCacheTrackResponse;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.torvato.fire_engine.entity.PatrolPerson;
import com.torvato.fire_engine.entity.PersonPatrolDateData;
import com.torvato.fire_engine.presenter.GetPatrolPersonPresenter;
import com.torvato.fire_engine.presenter.GetPersonPatrolDateDataPresenter;
import com.torvato.fire_engine.view.IGetPatrolPersonView;
import com.torvato.fire_engine.view.IGetPersonPatrolDateDataView;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   历史轨迹回放
 */
public class RouteHistoryActivity extends MyBaseActivity implements View.OnClickListener,IGetPatrolPersonView,IGetPersonPatrolDateDataView{
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.btn_person)
  Button btn_person;

  @BindView(R.id.btn_date)
  Button btn_date;

  @BindView(R.id.map_patrol)
  MapView map_patrol;
  @BindView(R.id.iv_play)
  ImageView iv_play;
  @BindView(R.id.pb_route)
  ProgressBar pb_route;
  @BindView(R.id.tv_speed)
  TextView tv_speed;

  /**
   * Message code for refreshing the progress bar; it must differ from ROUTE so the Handler can
   * tell the two apart.
   */
  private static final int PROGRESS=1234;
  private GetPatrolPersonPresenter presenter;
  private GetPersonPatrolDateDataPresenter dPresenter;

  private dialogUtil2 dialog;

  private Calendar calendar;

  private BaiduMap mBaiduMap;

  private String date,userAccount;

  private List<PatrolPerson> plist = new ArrayList<>();
  /**
   * Points of the currently loaded route; null until a route loads, and replaced with a new list
   * on each load.
   */
  private ArrayList<LatLng> routeList;

  private Marker routeMarker;
  /**
   * True while playback runs; the play button toggles it, and it is cleared when the route ends or
   * a new track arrives.
   */
  private boolean routeFlag;
  /**
   * Index of the next point to show; 0 means the next play click starts from the beginning.
   */
  private int routeIndex;
  private final int ROUTE=0;
  /**
   * Delay in milliseconds between two playback steps, so a 20-point route takes about 20 × 300 =
   * 6000 ms.
   */
  private int ROUTETIME = 300;//播放速度

  /**
   * Reused for every query; each call to getRouteHistory overwrites its fields before sending.
   */
  private HistoryTrackRequest request = new HistoryTrackRequest();
  private long serviceId=0;// 鹰眼服务 ID
  private LBSTraceClient mTraceClient;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_route_history;
  }


  /**
   * Built with the no-argument constructor, so it runs on the looper of the thread that creates
   * the activity; ROUTE advances playback and PROGRESS updates the bar.
   */
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case ROUTE:
          // PROGRESS is queued rather than applied at once, so it is handled after this message
          // returns and sees routeIndex already advanced or reset.
          mHandler.sendEmptyMessage(PROGRESS);
          // Playback stops once every point, including the final one, has been shown.
          if (routeIndex >= routeList.size()) {
            routeFlag = false;
            iv_play.setImageResource(R.drawable.play_route);
            Toast.makeText(RouteHistoryActivity.this, "播放完毕", Toast.LENGTH_LONG).show();
            // Resetting to 0 makes the next play click clear the map and restart, and makes the
            // queued PROGRESS show a full bar.
            routeIndex = 0;
            if (routeMarker != null) {
              routeMarker.remove();
              routeMarker=null;
            }
            // Redraws the full route with the marker back on the first point, replacing the
            // step-by-step segments.
            addRouteLine(routeList);
            return;
          }
          // Draws only the segment from the previous point to the current one. routeIndex is below
          // size here, so routeIndex + 1 is a valid end for subList.
          if (routeIndex != 0) {
            //添加路线
            OverlayOptions polylineOptions = new PolylineOptions()
              .width(5)
              .color(0xFF1694FF)
              .points(routeList.subList(routeIndex - 1, routeIndex + 1));
            mBaiduMap.addOverlay(polylineOptions);
          }
          if (routeMarker != null) {
            //摧毁上一个Marker对象
            routeMarker.remove();
            routeMarker = null;
          }
          // The marker is moved by removing it and adding a new one at the current point; the
          // post-increment leaves routeIndex on the next point to show.
          BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_fire_man);
          OverlayOptions options = new MarkerOptions()
            .icon(bitmap)
            .position(routeList.get(routeIndex++));
          routeMarker = (Marker) mBaiduMap.addOverlay(options);
          // Schedules the next step; pausing cancels it with removeMessages(ROUTE).
          mHandler.sendEmptyMessageDelayed(ROUTE, ROUTETIME);
          break;

        case PROGRESS:
          // After the last step routeIndex has been reset to 0, so 0 here shows a full bar.
          if (routeIndex==0){
            setProgss(100);
          }else {
            // Example: with 10 points and routeIndex 4 the bar is set to (4+1)*100/10 = 50.
            setProgss((routeIndex+1)*100/routeList.size()) ;
          }
          break;
      }
    }
  };

  @Override
  protected void initNew() {
    presenter = new GetPatrolPersonPresenter(this);
    dPresenter=new GetPersonPatrolDateDataPresenter(this);
    calendar= Calendar.getInstance();
    // Seeds the date picker with today; each pick is written back, so the dialog reopens on the
    // last chosen day.
    calendar.setTime(new Date(System.currentTimeMillis()));//获取当前时间

    // Client for the trace service that getRouteHistory queries; it is built on the application
    // context.
    mTraceClient=new LBSTraceClient(getApplicationContext());
  }

  @Override
  protected void initData() {
    // Loads the patrol person list; the result arrives in showGetDataData.
    presenter.showData();
  }

  @Override
  protected void initView() {
    mBaiduMap=map_patrol.getMap();
    //开启定位图层
    mBaiduMap.setMyLocationEnabled(true);
    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12));
    // The map and playback controls stay hidden until a route with points is loaded.
    map_patrol.setVisibility(View.GONE);
    iv_play.setVisibility(View.GONE);
    pb_route.setVisibility(View.GONE);
    tv_speed.setVisibility(View.GONE);
    tv_speed.setText("正常");
    tv_speed.setVisibility(View.GONE);
  }

  @Override
  protected void initListener() {
    iv_play.setOnClickListener(this);
    btn_person.setOnClickListener(this);
    btn_date.setOnClickListener(this);
    tv_speed.setOnClickListener(this);
    toolbar.setNavigationOnClickListener(view -> {
      finish();
      overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    });
  }

  private void setProgss(int i){
    pb_route.setProgress(i);
  }

  @Override
  public void onClick(View view) {

    if (view.getId() == R.id.iv_play) {
      // Ignores clicks while no route is loaded or the route has no points.
      if (routeList ==null|| routeList.size()<=0){
        return;
      }
      routeFlag=!routeFlag;
      iv_play.setImageResource(routeFlag?R.drawable.route_pause:R.drawable.play_route);
      if (routeFlag){
        // Only a fresh start clears the map; resuming after a pause keeps the segments already
        // drawn and continues from routeIndex. clear also removes the marker, hence the null.
        if (routeIndex==0) {
          mBaiduMap.clear();
          routeMarker = null;
        }
        // Even with zero delay the step goes through the queue, so the first point is drawn after
        // this click handler returns.
        mHandler.sendEmptyMessageDelayed(ROUTE,0);
      }else {
        mHandler.removeMessages(ROUTE);
      }

    }else if (view.getId() == R.id.btn_person) {//按名字
      // Labels read as name(account); for example, a person named A with account a1 shows as
      // A(a1). The list is empty until showGetDataData delivers it.
      String[] ss=new String[plist.size()];
      for (int i=0;i<plist.size();i++){
        ss[i]=plist.get(i).getUserName()+"("+plist.get(i).getUserAccount()+")";
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setSingleChoiceItems(ss, -1,
        (DialogInterface dialog, int which) -> {
          dialog.dismiss();
          userAccount=plist.get(which).getUserAccount();
        btn_person.setText(plist.get(which).getUserName());
        // A query needs both account and date, so it runs here only if a date was already chosen.
        if (date!=null){
          getRouteHistory();
        }
        });
      builder.setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss());
      AlertDialog dialog = builder.create();
      dialog.show();
      // Widens the shown dialog to 95% of the screen width; for example, a 1080 px screen gives
      // 1026 px.
      Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
      WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
      p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
      dialog.getWindow().setAttributes(p); // 设置生效

    } else if (view.getId() == R.id.btn_date) {//日期
      DatePickerDialog datePickerDialog = new DatePickerDialog(this,
        R.style.MyDatePickerDialog,
        (DatePicker view1, int year, int month, int dayOfMonth) -> {
          // The month is zero-based in both DatePicker and Calendar, so it passes through
          // unchanged.
          calendar.set(year, month, dayOfMonth);
          // 更新日期
          date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
          btn_date.setText(date);
          // Mirrors the person dialog: the query runs only once an account is also known.
          if (userAccount!=null){
            getRouteHistory();
          }
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
      // 设置当前视图
      datePickerDialog.updateDate(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));

      datePickerDialog.show();
    }
  }

  /**
   * Copies latitude and longitude from the trace SDK's point type into the map SDK's LatLng; no
   * coordinate conversion happens here.
   */
  public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceGeoPoint) {
    LatLng desGeoPoint = new LatLng(traceGeoPoint.latitude,traceGeoPoint.longitude);
    return desGeoPoint;
  }

  /**
   * Sends an asynchronous history query for userAccount on date. Only onHistoryTrackCallback acts
   * on the result; the other callbacks keep the listener defaults. Both fields must be set, and
   * both callers check this.
   */
  private void getRouteHistory(){
      OnTrackListener trackListener = new OnTrackListener() {

      // 轨迹上传回调

      @Override
      public void onAddPointCallback(AddPointResponse addPointResponse) {
        super.onAddPointCallback(addPointResponse);
      }

      // 轨迹批量上传回调

      @Override
      public void onAddPointsCallback(AddPointsResponse addPointsResponse) {
        super.onAddPointsCallback(addPointsResponse);
      }
      // 历史轨迹回调
          @Override
        public void onHistoryTrackCallback(HistoryTrackResponse response) {
             int total = response.getTotal();

          // A non-zero status is an error. One server message about an unknown entity name is
          // replaced with a note that the account never uploaded a track; any other message is
          // shown as is.
          if (response.getStatus()!=0){
             if (response.getMessage().equals("指定entity_name不存在")){
                 ComApplicaUtil.show("此账号未上传过轨迹");
             }else ComApplicaUtil.show(response.getMessage());
          }else if (total == 0) {
            //查询列表无点时
             ComApplicaUtil.show("所选日期内无巡检轨迹");
          } else {

              List<TrackPoint> points = response.getTrackPoints();
            if (points != null) {
                  // Stops any running playback before routeList is replaced, so no pending step
                  // reads the new list with an old index.
                  mHandler.removeMessages(ROUTE);
                  routeFlag = false;
                  routeIndex = 0;
                  iv_play.setImageResource(R.drawable.play_route);
                  routeList=new ArrayList<LatLng>();
              for (TrackPoint point : points) {
                // Points flagged by CommonUtil.isZeroPoint are dropped, so the list can end up
                // empty even when total is positive.
                if (!CommonUtil.isZeroPoint(point.getLocation().getLatitude(),point.getLocation().getLongitude())) {
                    //将每个点放入集合
                    routeList.add(convertTrace2Map(point.getLocation()));
                }
              }
              // If no points remain, no line is drawn and the views keep their current visibility.
              if (routeList.isEmpty()) {
                  ComApplicaUtil.show("所选日期内无巡检轨迹");
                  return;
              }

                map_patrol.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                pb_route.setVisibility(View.VISIBLE);
                tv_speed.setVisibility(View.VISIBLE);

            addRouteLine(routeList);

          }else {
              ComApplicaUtil.show("所选日期内无巡检轨迹");
          }
        }
      }

      // 当前里程回调

      @Override
      public void onDistanceCallback(DistanceResponse distanceResponse) {
        super.onDistanceCallback(distanceResponse);
      }

      // 实时最新位置回调

      @Override
      public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
        super.onLatestPointCallback(latestPointResponse);
      }

      // 获取滑动纠偏缓存回调

      @Override
      public void onQueryCacheTrackCallback(QueryCacheTrackResponse queryCacheTrackResponse) {
        super.onQueryCacheTrackCallback(queryCacheTrackResponse);
      }

      // 清除缓存回调

      @Override
      public void onClearCacheTrackCallback(ClearCacheTrackResponse clearCacheTrackResponse) {
        super.onClearCacheTrackCallback(clearCacheTrackResponse);
      }
    };
    // Asks the service to return corrected points, using the options set below.
    request.setProcessed(true);
    // 创建纠偏选项实例

    ProcessOption processOption = new ProcessOption();

    // 设置需要去噪

    processOption.setNeedDenoise(true);

    // 设置需要抽稀

    processOption.setNeedVacuate(true);

    // 设置需要绑路

    processOption.setNeedMapMatch(true);

    // 设置精度过滤

    processOption.setRadiusThreshold(100);

    // 设置交通方式

    processOption.setTransportMode(TransportMode.driving);
    request.setProcessOption(processOption);
    request.setEntityName(userAccount);
    // Only the first page is requested, holding up to 5000 points.
    request.setPageIndex(1);
    request.setPageSize(5000);
    request.setServiceId(serviceId);
    try {
      // The day runs from 00:00:00 to 23:59:59 in the device's default time zone, and the
      // millisecond time is divided by 1000 to give Unix seconds. If parsing fails, the stack
      // trace is printed and the request keeps the times it held before.
      request.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date+" 00:00:00").getTime()/1000);
      request.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date+" 23:59:59").getTime()/1000);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // The result arrives later in trackListener.onHistoryTrackCallback.
    mTraceClient.queryHistoryTrack(request, trackListener);

  }

  /**
   * latLngList must be non-empty, since element 0 is read, and every caller checks this. The
   * camera centres on the middle point; for example, 7 points centre on index 3.
   */
  private void addRouteLine(List<LatLng> latLngList){
      //清空地图上所有覆盖物
      mBaiduMap.clear();
      // Only the first 10000 points are drawn; subList is a view, so routeList itself keeps all of
      // its points.
      if (latLngList.size()>10000){
          latLngList=latLngList.subList(0,10000);
      }
      //绘制轨迹
      OverlayOptions polylineOptions = new PolylineOptions()
              .width(5)
              .color(Color.parseColor("#378afb"))
              .points(latLngList);
      //添加覆盖物
      mBaiduMap.addOverlay(polylineOptions);
      // 设置监控位置
      BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_fire_man);
      // The marker goes on the first point and is kept in routeMarker so that playback can remove
      // it later.
      OverlayOptions markerOptions = new MarkerOptions()
              .position(latLngList.get(0))
              .icon(bitmapDescriptor);
      //添加覆盖物
      routeMarker= (Marker) mBaiduMap.addOverlay(markerOptions);
      // 移动到轨迹中点
      moveToLocation(latLngList.get(latLngList.size() / 2), true);
  }

  /**
   * One-shot 100 ms timer whose only effect is zooming to level 16 when it finishes; onTick does
   * nothing.
   */
  private CountDownTimer mTimer = new CountDownTimer(100, 100) {
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
      if (mBaiduMap != null) {
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomTo(16);
        mBaiduMap.animateMapStatus(statusUpdate);
      }
    }
  };

  /**
   * Animates to point at zoom 15, then reads the zoom the map reports right away. If isFocus is
   * set and that value is below 12, the timer zooms to 16 after 100 ms.
   */
  private void moveToLocation(LatLng point, boolean isFocus) {
    MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(15).build();
    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
    mBaiduMap.animateMapStatus(mMapStatusUpdate);
    float zoomLevel = mBaiduMap.getMapStatus().zoom;

    // 缩放级别小于12时，延时缩放地图到16级
    if (isFocus && zoomLevel < 12.0f) {
      mTimer.start();
    }
  }

  @Override
  public void showGetDataData(List<PatrolPerson> plist) {
    // Replaces the list the person dialog is built from.
    this.plist=plist;
  }

  @Override
  public Map<String, String> getGetDataParams() {
    // Credentials for the person-list request come from the Cfs119Class singleton.
    Map<String, String> map = new HashMap<>();

    map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
    map.put("userPwd",          Cfs119Class.getInstance().getUi_userPwd());
    return map;
  }

  @Override
  public void setGetDataError(String e) {
    ComApplicaUtil.show(e);
  }

  @Override
  public void showPersonPatrolDateDataData(List<PersonPatrolDateData> data) {
    // Builds the route with wd as latitude and jd as longitude. Unlike the trace path, this path
    // filters out no zero points and does not reset playback state.
    if (data.size()>0){
    map_patrol.setVisibility(View.VISIBLE);
    iv_play.setVisibility(View.VISIBLE);
    pb_route.setVisibility(View.VISIBLE);
    tv_speed.setVisibility(View.VISIBLE);
    routeList=new ArrayList<>();
    LatLng latLng;
    for (PersonPatrolDateData i:data){
      latLng=new LatLng(i.getWd(),i.getJd());
      routeList.add(latLng);
    }
    addRouteLine(routeList);
    }else {
      ComApplicaUtil.show("所选日期内无巡检轨迹");
    }
  }

  @Override
  public Map<String, String> getPersonPatrolDateDataParams() {
    // Sends the currently selected account and date; each is null until it has been chosen.
    Map<String, String> map = new HashMap<>();

    map.put("userAccount", userAccount);
    map.put("date",          date);
    return map;
  }

  @Override
  public void setPersonPatrolDateDataError(String e) {
    ComApplicaUtil.show(e);
  }

  @Override
  public void showProgress() {
    // Each call creates a new dialog, and hideProgress dismisses the most recent one, so every
    // show must be followed by a hide.
    dialog=new dialogUtil2(this);
    dialog.show("正在加载..");
  }

  @Override
  public void hideProgress() {
    dialog.dismiss();
  }

  @Override
  protected void onDestroy() {
    // Drops pending ROUTE and PROGRESS messages so that no step touches the map or the views after
    // destruction.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
