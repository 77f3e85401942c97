/*
 * Shows the fire-company dashboard: a refreshable list whose rows come from
 * GetLocationInfoPresenter, and whose taps open alarm, unit and false-alarm screens filtered by
 * the selected street. The street field is shared state. It is filled from the user's township or
 * from a street picked in a dialog or popup menu, or cleared for all streets, and getParams and
 * getStreet put it into the maps handed to the presenters. Linking a street goes through
 * OperateUserStreetPresenter, and its success callback reloads the dashboard. The first showData
 * call builds the adapter and the click handling; later calls only swap the list.
 */
package com.cyvirix.FireCompany.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.PopupMenu;

import com.andview.refreshview.XRefreshView;
import com.torvato.db.beijing.NetWorkingUnitDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.activity.FalseAlarmAnalysisActivity;
import com.cyvirix.FireCompany.activity.LocationAlarmInfoActivity;
import com.cyvirix.FireCompany.activity.LocationUnitListActivity;
import com.cyvirix.FireCompany.adapter.FireCompanyAdapter;
import com.cyvirix.FireCompany.entity.FireCompanyData;
import com.cyvirix.FireCompany.entity.FireCompanyMode;
import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.entity.StreetInfo;
import com.cyvirix.FireCompany.presenter.GetLocationInfoPresenter;
import com.cyvirix.FireCompany.presenter.GetUserStreetPresenter;
import com.cyvirix.FireCompany.presenter.OperateUserStreetPresenter;
import com.cyvirix.FireCompany.view.IGetLocationInfoView;
import com.cyvirix.FireCompany.view.IGetUserStreetView;
import com.cyvirix.FireCompany.view.IOperateUserStreetView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

//消防公司Fragment
public class FireCompanyFragment extends MyBaseFragment implements IGetLocationInfoView,IGetUserStreetView,IOperateUserStreetView {
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Stays true until the first showData call; only while it is true does showProgress open a
     * loading dialog, so pull-to-refresh and later reloads run without one.
     */
    private boolean first=true;
    private GetLocationInfoPresenter presenter;
    private FireCompanyAdapter adapter;
    /**
     * Empty means no street filter; the popup's 全部 entry resets it to empty.
     */
    private String street="";
    private Cfs119Class app=Cfs119Class.getInstance();
    /**
     * Street list delivered to showStreetData; while it is still null the setting and arrow taps
     * do nothing.
     */
    private List<StreetInfo>infos;
    private GetUserStreetPresenter uPresenter;
    private OperateUserStreetPresenter oPresenter;
    private NetWorkingUnitDBManager db;
    /**
     * One field is reused for the loading dialog and the upload dialog, so each dismiss acts on
     * whichever was created last.
     */
    private dialogUtil2 dialog;
    /**
     * Rows currently shown; onResume edits the followed-unit count inside these rows in place.
     */
    private List<FireCompanyData>mData;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fire_company;
    }

    @Override
    protected void initNew() {
        oPresenter=new OperateUserStreetPresenter(this);
        uPresenter=new GetUserStreetPresenter(this);
        presenter=new GetLocationInfoPresenter(this);
        db=new NetWorkingUnitDBManager(getActivity());
    }

    @Override
    protected void initData() {
       // The street list is always requested. The dashboard loads at once for users whose level is
       // not 01, and for level 01 only when a township is already set, which then becomes the
       // street filter; otherwise loading waits for a street to be chosen and uploaded.
       uPresenter.showData();
       if (!app.getUi_userLevel().equals("01")){
           presenter.showData();
       }
       else if (app.getCi_township()!=null&&!app.getCi_township().equals("")){
           street=app.getCi_township();
           presenter.showData();
       }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mData!=null){
            // Counts the locally stored followed units for the account, so the row labelled 关注单位
            // reflects changes made on other screens.
            int size = db.query(Cfs119Class.getInstance().getUi_userAccount()).size();
            for (FireCompanyData data:mData){
                if (data instanceof FireCompanyMode){
                    FireCompanyMode mode = (FireCompanyMode) data;
                    List<String> values = mode.getValues();
                    List<String> labels = mode.getLabels();
                    if (labels.contains("关注单位")){
                        // Drops the fifth value and appends the fresh count; the count lands back
                        // at index 4 only when values holds exactly five entries, and remove(4)
                        // throws when it holds fewer.
                        values.remove(4);
                        values.add(""+size);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
     rv.setLayoutManager(new LinearLayoutManager(getActivity()));
     fresh.setPullRefreshEnable(true);
     // Only pull-down refresh is used; a refresh reloads with the current street and, since first
     // is false by then, without a loading dialog.
     fresh.setPullLoadEnable(false);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isPullDown) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }


    @Override
    public void showProgress() {
        if (first){
            dialog=new dialogUtil2(getActivity());
            dialog.show("正在加载..");
        }
    }

    @Override
    public void hideProgress() {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Stops the pull-down animation only when the load was started by a refresh.
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
    }

    @Override
    public void showData(List<FireCompanyData>mData) {
      // The adapter and its click listener are created only once; a later call just replaces the
      // rows and redraws.
      if (first){
          first=false;
          adapter=new FireCompanyAdapter(getActivity());
          adapter.setmData(mData);
          this.mData=mData;
          rv.setAdapter(adapter);
          runLayoutAnimation(rv,R.anim.layout_animation_from_bottom);
          adapter.setOnItemClickListener((v, position, location) -> {
                  // The header passed to the alarm-info screen is built from today's date and the
                  // counters stored in ShareData, each 0 when unset.
                  LocationDateAlarmCount count=new LocationDateAlarmCount();
                  SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                  String date = format.format(new Date(System.currentTimeMillis()));
                  count.setDate(date);
                  count.setAlarm_unit_num(ShareData.getShareIntDefault("alarm_unit",0));
                  count.setUnit_num(ShareData.getShareIntDefault("unit_num",0));
                  count.setFire_num(ShareData.getShareIntDefault("fire_unit",0));
                  count.setFire_tmp_num(ShareData.getShareIntDefault("tmp_unit",0));
                  count.setFalse_num(ShareData.getShareIntDefault("false_unit",0));
                  switch (v.getId()){
                      case R.id.iv_setting:
                          // Setting icon: picks a street and uploads it; the dashboard reloads
                          // from showOperateResult rather than here.
                          if (infos==null) break;
                          AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                          builder.setTitle("请选择您关联的街道");
                          final String[]ss=new String[infos.size()];
                          for (int i=0;i<infos.size();i++){
                              ss[i]=infos.get(i).getStreet();
                          }
                          builder.setSingleChoiceItems(ss, -1, (dialogInterface, i) -> {
                              street=ss[i];
                              oPresenter.operate();
                              dialogInterface.dismiss();
                          });
                          builder.create().show();
                          break;
                      case R.id.iv_arrow:
                          // Arrow icon: a popup with 全部 first, then each street trimmed; picking
                          // one changes the filter and reloads.
                          if (infos==null) break;
                          PopupMenu menu=new PopupMenu(getActivity(),v);
                          Menu m=menu.getMenu();
                          m.add("全部");
                          for (StreetInfo info:infos){
                              m.add(info.getStreet().trim());
                          }
                          menu.setOnMenuItemClickListener(menuItem -> {
                              if (menuItem.getTitle().toString().equals("全部")){
                                  street="";
                              }
                              else {
                                  street=menuItem.getTitle().toString();
                              }
                              // A dialog is opened here directly because showProgress shows none
                              // after the first load.
                              dialog=new dialogUtil2(getActivity());
                              dialog.show("正在加载..");
                              presenter.showData();
                              menu.dismiss();
                              return false;
                          });
                          menu.show();
                          break;
                      case R.id.rl_item:
                          // location is the index of the tapped cell inside the row: index 3 opens
                          // false-alarm analysis, and any other index opens the unit list filtered
                          // by that cell's label, e.g. location 0 passes labels.get(0) as
                          // alarm_type.
                          FireCompanyMode mode = (FireCompanyMode) mData.get(position);
                          if (location==3){
                              startActivity(new Intent(getActivity(), FalseAlarmAnalysisActivity.class).
                                      putExtra("location", app.getLocation()).putExtra("street", street));
                              getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          }
                          else {
                              startActivity(new Intent(getActivity(),LocationUnitListActivity.class).
                                      putExtra("location", app.getLocation()).putExtra("street", street).
                                      putExtra("alarm_type", mode.getLabels().get(location)));
                              getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          }
                          break;
                      case R.id.cl_unit_type:
                            // Unit-type cell: passes its label as unit_type together with its
                            // index.
                            FireCompanyMode mode1 = (FireCompanyMode) mData.get(position);
                          startActivity(new Intent(getActivity(), LocationUnitListActivity.class).
                                  putExtra("location", app.getLocation()).putExtra("street", street).
                                  putExtra("unit_type", mode1.getLabels().get(location)).putExtra("index",location));
                          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          break;
                      // The message count and the fire, false and temporary blocks all open the
                      // same alarm-info screen with the same header and street.
                      case R.id.tv_message_num:
                          startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
                                  .putExtra("count",count).putExtra("street",street));
                          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          break;
                      case R.id.ll_fire:
                          startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
                                  .putExtra("count",count).putExtra("street",street));
                          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          break;
                      case R.id.ll_false:
                          startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
                                  .putExtra("count",count).putExtra("street",street));
                          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          break;
                      case R.id.ll_tmp:
                          startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
                                  .putExtra("count",count).putExtra("street",street));
                          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          break;
                  }
          });
      }
      else {
          this.mData=mData;
          adapter.setmData(this.mData);
          adapter.notifyDataSetChanged();
      }
    }

    @Override
    public Map<String, String> getParams() {
        // Dashboard request parameters: the street filter (empty for all), the account, and the
        // number of locally followed units.
        Map<String,String>map=new HashMap<>();
        map.put("street",street);
        map.put("userAccount",app.getUi_userAccount());
        map.put("unit_count",""+db.query(Cfs119Class.getInstance().getUi_userAccount()).size());
        return map;
    }

    @Override
    public void showStreetData(List<StreetInfo>infos) {
        this.infos=infos;
        // The street prompt opens by itself only for a level-01 user of a 支队 company with no
        // township yet; other users reach it through the setting icon.
        if ((app.getCi_township()==null||app.getCi_township().equals(""))
                &&app.getCi_companyTypeLevel().equals("支队")
                &&app.getUi_userLevel().equals("01")){
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            builder.setTitle("请选择您关联的街道");
            final String[]ss=new String[this.infos.size()];
            for (int i=0;i<this.infos.size();i++){
                ss[i]=this.infos.get(i).getStreet();
            }
            // Choosing a street stores and uploads it; nothing is loaded until showOperateResult.
            builder.setSingleChoiceItems(ss, -1, (dialogInterface, i) -> {
                street=ss[i];
                oPresenter.operate();
                dialogInterface.dismiss();
            });
            builder.create().show();
        }
    }

    @Override
    public void setStreetError(String error) {

    }

    @Override
    public void showOperateProgress() {
     // Upload dialog shown while the chosen street is sent; hideOperateProgress dismisses it
     // through the shared dialog field.
     dialog=new dialogUtil2(getActivity());
     dialog.show("正在上传");
    }

    @Override
    public void hideOperateProgress() {
       // Expects showOperateProgress to have set dialog beforehand; a null dialog throws here.
       dialog.dismiss();
    }

    @Override
    public void setOperateError(String message) {
        ComApplicaUtil.show("上传失败,请重试");
        // A failed upload closes the host activity as well as showing the toast.
        getActivity().finish();
    }

    @Override
    public void showOperateResult(String message) {
        ComApplicaUtil.show("街道关联成功,请等待加载数据");
        // Reloads the dashboard with the street just linked.
        presenter.showData();
    }

    @Override
    public Map<String, String> getStreet() {
        Map<String,String>map=new HashMap<>();
        // Link request: the chosen street, operate set to add, and the account.
        map.put("street",street);
        map.put("operate","add");
        map.put("userAccount",app.getUi_userAccount());
        return map;
    }

}
