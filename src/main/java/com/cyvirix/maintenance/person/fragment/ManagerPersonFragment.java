/*
 * Shows the current account's maintenance contacts as a letter-grouped, searchable list.
 * GetMaintenancePersonPresenter fetches them with the params from getParams_2, then calls back
 * showPersonProgress, hidePersonProgress and either showPersonData or setPersonError.
 * showPersonData keeps the full list in mData and runs handleContact, which rebuilds resultList
 * with header rows. The search listener filters mData, reruns handleContact and points the adapter
 * at the new resultList. The presenter created in initNew is reused by initData, refresh, the
 * error retry and the handler.
 */
package com.cyvirix.maintenance.person.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.person.activity.AddMaintenancePersonActivity;
import com.cyvirix.maintenance.person.activity.ProjectListActivity;
import com.cyvirix.maintenance.person.adapter.MaintenancePersonAdapter;
import com.cyvirix.maintenance.person.entity.ContactComparator;
import com.cyvirix.maintenance.person.entity.MaintenancePerson;
import com.cyvirix.maintenance.person.presenter.GetMaintenancePersonPresenter;
import com.cyvirix.maintenance.person.view.IGetMaintenancePersonView;
import com.sushanqiang.statelayout.StateLayout;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;

public class ManagerPersonFragment extends MyBaseFragment implements IGetMaintenancePersonView {

    private GetMaintenancePersonPresenter presenter;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.state)
    StateLayout state;

    @BindView(R.id.fresh)
    XRefreshView fresh;

    @BindView(R.id.cl_add)
    ConstraintLayout cl_add;
    @BindView(R.id.cl_update)
    ConstraintLayout cl_update;

    @BindView(R.id.search)
    SearchView search;

    /**
     * mContactList and characterList are rebuilt on every handleContact call; resultList is what
     * the adapter currently shows, headers included.
     */
    private List<String> mContactList;
    private List<String> characterList;
    private List<MaintenancePerson> resultList;

    private MaintenancePersonAdapter adapter;
    /**
     * Full unfiltered list from the last load; searches filter from it, so it stays null until
     * showPersonData has run.
     */
    private List<MaintenancePerson> mData;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_maintenance_person;
    }

    @Override
    protected void initNew() {
        presenter = new GetMaintenancePersonPresenter(this);
        // With both pull gestures disabled, onRefresh(boolean) is the only callback here that
        // acts, reloading through the presenter.
        fresh.setPullLoadEnable(false);
        fresh.setPullRefreshEnable(false);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        cl_add.setOnClickListener(v -> {
            // Started from the host activity, so the result for request code 1 (2 below) goes to
            // the activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(new Intent(getActivity(), AddMaintenancePersonActivity.class), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        cl_update.setOnClickListener(v -> {
            getActivity().startActivityForResult(new Intent(getActivity(), ProjectListActivity.class), 2);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Non-empty text keeps people whose person_name contains it, case-sensitively, and
                // clearing the box regroups all of mData; both paths need mData and adapter from
                // showPersonData.
                if (s.length() > 0) {
                    List<MaintenancePerson> l = new ArrayList<>();
                    for (MaintenancePerson tmp : mData) {
                        if (tmp.getPerson_name().contains(s)) {
                            l.add(tmp);
                        }
                    }
                    handleContact(l);
                    // handleContact replaces resultList, so the adapter must get the new list
                    // before it is notified.
                    adapter.setmData(resultList);
                    adapter.notifyDataSetChanged();
                } else {
                    handleContact(mData);
                    adapter.setmData(resultList);
                    adapter.notifyDataSetChanged();
                }
                // Returning true marks the text change as handled by this listener.
                return  true;
            }
        });

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void showPersonProgress() {
        // During a pull refresh the header already shows progress, so the full-screen loading view
        // is skipped.
        if (!fresh.mPullRefreshing) {
            View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
            state.setLoadingView(loadingView);
            state.showLoadingView();
        }
    }

    @Override
    public void hidePersonProgress() {
        state.showContentView();
        // Stops the pull header only when a pull refresh is running.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
    }

    @Override
    public void showPersonData(List<MaintenancePerson> data_2) {
        mData = data_2;
        handleContact(data_2);
        // A new adapter is created on each load; later searches reuse it through setmData.
        adapter = new MaintenancePersonAdapter(getActivity(), resultList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            if (v.getId() == R.id.iv_phone) {
                // resultList is read at click time, so the position maps into whichever list is
                // shown, filtered or not.
                String phone = resultList.get(position).getPhone();
                Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_DIAL);//打开拨号界面
                phoneIntent.setData(Uri.parse("tel:" + phone));//形式是  tel:110
                startActivity(phoneIntent);
            }
        });
    }

    /**
     * A message with what 0 reloads through the presenter and other codes are ignored; initNew
     * must have created the presenter first.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0)
                presenter.showData();
        }
    };

    /**
     * 给名字设置分组头部
     */
    private void handleContact(List<MaintenancePerson> data) {
        // Collects one pinyin key per person in data order; every pinyin must be non-null and
        // non-empty for the sort and the charAt(0) below.
        mContactList = new ArrayList<>();
        Map<String, String> contactsMap = new HashMap<String, String>();
        for (int i = 0, len = data.size(); i < len; i++) {
            String contactName = "";
            contactName = data.get(i).getPinyin();
            contactsMap.put(data.get(i).getPinyin(), data.get(i).getPerson_name());
            mContactList.add(contactName);
        }

        //排序
        Collections.sort(mContactList, new ContactComparator());
        // Walks the sorted keys: the first time a letter A-Z appears a header row with mType 1 is
        // added, and all non-letter starts share one '#' header. For example, sorted keys an, bo,
        // bi, 3x give A, row, B, row, row, #, row.
        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        for (int j = 0; j < mContactList.size(); j++) {
            // 首字母,将小写转化为大写字母
            String s = "" + mContactList.get(j).charAt(0);
            // Locale.ENGLISH fixes the case mapping, so 'i' becomes 'I' even on a Turkish-locale
            // device.
            String character = s.toUpperCase(Locale.ENGLISH);
            if (!characterList.contains(character)) {
                // 集合中没有当前字母，添加两条数据进入列
                if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {
                    // 字母
                    characterList.add(character);
                    MaintenancePerson d = new MaintenancePerson();
                    d.setmType(1);
                    d.setFirstletter(character);
                    resultList.add(d);
                } else {
                    // This check stops a second '#' header when keys start with different
                    // non-letters.
                    if (!characterList.contains("#")) {
                        characterList.add("#");
                        MaintenancePerson d = new MaintenancePerson();
                        d.setmType(1);
                        d.setFirstletter("#");
                        resultList.add(d);
                    }
                }
            }

            // The person row comes from data at the same index j and is marked 2, which also
            // changes the objects shared with mData.
            data.get(j).setmType(2);
            resultList.add(data.get(j));
        }
    }

    @Override
    public void setPersonError() {
        // Retry in the error view reloads through the same presenter; loginClick does nothing.
        state.showErrorView();
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public Map<String, String> getParams_2() {
        // The only request parameter is the current user's account, read from the Cfs119Class
        // singleton when the presenter asks.
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return params;
    }
}
