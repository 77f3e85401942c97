/*
 * Lists maintenance persons under initial-letter header rows. The user can make one the technical
 * lead of the project passed in the intent, or dial a person's phone.
 * GetMaintenancePersonPresenter loads the data, and its progress, data and error callbacks drive
 * the StateLayout and refresh view. handleContact rebuilds resultList and characterList whenever
 * data arrives or the search text changes. Confirming an assignment stores person_id before
 * starting the operate presenter, and a "true" reply closes the screen with RESULT_OK.
 */
package com.cyvirix.maintenance.person.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintenance.person.adapter.MaintenancePersonAdapter;
import com.cyvirix.maintenance.person.entity.ContactComparator;
import com.cyvirix.maintenance.person.entity.MaintenancePerson;
import com.cyvirix.maintenance.person.presenter.GetMaintenancePersonPresenter;
import com.cyvirix.maintenance.person.presenter.OperateContractPersonPresenter;
import com.cyvirix.maintenance.person.view.IGetMaintenancePersonView;
import com.cyvirix.maintenance.person.view.IOperateContractPersonView;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;

public class PersonListActivity extends MyBaseActivity implements IGetMaintenancePersonView, IOperateContractPersonView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.state)
    StateLayout state;
    @BindView(R.id.rv)
    RecyclerView rv;
    private GetMaintenancePersonPresenter presenter;
    /**
     * Full list from the last load; search filters it by name, and an empty query restores it.
     */
    private List<MaintenancePerson> mData;

    //联系人的名字拼音集合
    private List<String> mContactList;
    //联系人列表（含首字母分组）
    private List<MaintenancePerson> resultList;
    //联系人首字母
    private List<String> characterList;

    private MaintenancePersonAdapter adapter;
    /**
     * Project from the "project" intent extra; the assign dialog and getOperateParams read it, so
     * the screen needs this extra.
     */
    private WbProject project;

    private OperateContractPersonPresenter oPresenter;

    /**
     * Person chosen in the last confirmed assign dialog, set right before oPresenter.operate so
     * getOperateParams can send it.
     */
    private String person_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initData() {
        // Needs presenter, which initNew creates, to exist before this runs.
        presenter.showData();
    }

    @Override
    protected void initNew() {
        oPresenter = new OperateContractPersonPresenter(this);
        presenter = new GetMaintenancePersonPresenter(this);
        project = (WbProject) getIntent().getSerializableExtra("project");
    }

    @Override
    protected void initView() {
        fresh.setPullLoadEnable(false);
        fresh.setPullRefreshEnable(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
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
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Before the first load there is nothing to filter, so the event is left
                // unhandled.
                if (mData == null || adapter == null) {
                    return false;
                }
                // Filtering is a case-sensitive substring match on person_name; for example, query
                // "an" keeps every name containing "an". Both branches regroup through
                // handleContact and replace the adapter's rows.
                if (query.length() > 0) {
                    List<MaintenancePerson> list = new ArrayList<>();
                    for (MaintenancePerson person : mData) {
                        if (person.getPerson_name().contains(query)) {
                            list.add(person);
                        }
                    }
                    handleContact(list);
                    adapter.setmData(resultList);
                    adapter.notifyDataSetChanged();
                } else {
                    handleContact(mData);
                    adapter.setmData(resultList);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showPersonProgress() {
        // The full-screen loading view appears only outside a pull refresh, where the refresh
        // header already shows progress.
        if (!fresh.mPullRefreshing) {
            View loadingView = LayoutInflater.from(this).inflate(R.layout.loading, null);
            state.setLoadingView(loadingView);
            state.showLoadingView();
        }
    }

    @Override
    public void hidePersonProgress() {
        // Only a running pull refresh is stopped here; the loading view is replaced by
        // showContentView or showErrorView in the other callbacks.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
    }

    @Override
    public void showPersonData(List<MaintenancePerson> list) {
        // Each load replaces mData and builds a new adapter and click listener over resultList.
        state.showContentView();
        this.mData = list;
        handleContact(this.mData);
        adapter = new MaintenancePersonAdapter(this, resultList);
        rv.setAdapter(adapter);
        // pos indexes resultList, header rows included; the listener reads the field, so after a
        // search it still matches the rows on screen.
        adapter.setOnItemClickListener((pos, v) -> {
            switch (v.getId()) {
                case R.id.cl_repair:
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否将" + resultList.get(pos).getPerson_name() + "指定为" +
                            project.getShortname() + "项目技术负责人?");
                    builder.setPositiveButton("是", (dialog, which) -> {
                        // person_id is captured only on confirm; choosing no keeps the previous
                        // value.
                        person_id = resultList.get(pos).getPerson_id();
                        dialog.dismiss();
                        oPresenter.operate();
                    });
                    builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                    break;
                case R.id.iv_phone:
                    String phone = resultList.get(pos).getPhone();
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void setPersonError() {
        // The error view's retry reloads through the presenter; the login callback does nothing.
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
        // Sends only the logged-in user's account.
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return map;
    }


    /**
     * Rebuilds resultList as header rows of mType 1 interleaved with person rows of mType 2.
     * Pinyin strings are collected and sorted with ContactComparator. Walking the sorted strings,
     * the first time an uppercased initial appears a header row is inserted. Every start outside A
     * to Z shares a single "#" header. Each pinyin must be non-empty, since its first char is
     * read.
     */
    private void handleContact(List<MaintenancePerson> list) {
        mContactList = new ArrayList<>();
        Map<String, String> contactMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String firstChar = list.get(i).getPinyin();
            contactMap.put(firstChar, list.get(i).getPerson_name());
            mContactList.add(firstChar);
        }
        Collections.sort(mContactList, new ContactComparator());
        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        for (int i = 0; i < mContactList.size(); i++) {
            String character = mContactList.get(i).charAt(0) + "";
            String curChar = character.toUpperCase(Locale.ENGLISH);
            if (!characterList.contains(curChar)) {
                //这里还要判断#开头的情况
                if (curChar.hashCode() >= "A".hashCode() && curChar.hashCode() <= "Z".hashCode()) {
                    characterList.add(curChar);
                    MaintenancePerson contact = new MaintenancePerson();
                    // 1 = 首字母分组行
                    contact.setmType(1);
                    contact.setFirstletter(curChar);
                    resultList.add(contact);
                } else { //如果不是以字母开头的，统一放到#下面
                    if (!characterList.contains("#")) {
                        characterList.add("#");
                        MaintenancePerson contact = new MaintenancePerson();
                        contact.setmType(1);
                        contact.setFirstletter("#");
                        resultList.add(contact);
                    }
                }
            }

            // 2 = 联系人行
            list.get(i).setmType(2);
            // Adds the person at index i of the given list and retags it in place, so the items in
            // mData also end up with mType 2.
            resultList.add(list.get(i));
        }
    }

    @Override
    public void setOperateError() {
        ComApplicaUtil.show("单位关联失败");
    }

    @Override
    public void showOperateResult(String result) {
        // "true" ends the screen with RESULT_OK; any other reply, like the error callback, only
        // shows the failure toast and the screen stays open.
        if (result.equals("true")) {
            ComApplicaUtil.show("单位关联成功");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            ComApplicaUtil.show("单位关联失败");
        }
    }

    @Override
    public Map<String, String> getOperateParams() {
        // Assignment query: the chosen person_id plus the project's ID and userautoid.
        Map<String, String> map = new HashMap<>();
        map.put("person_id", person_id);
        map.put("project_id", project.getID());
        map.put("userautoid", project.getUserautoid());
        return map;
    }
}
