/*
 * Shows a paged, filterable list of RfidInfo.UserBean records. Each user action sets the filter
 * fields and the loadMore mode, then calls presenter.showData, which reads them back through the
 * IRfidView getters and answers with showData or error. Pull-to-refresh, the two filter popup
 * menus and list load-more all take that path: getIndex turns the mode into a page number, and
 * changeUI or error clear the mode once a result arrives. The search box filters the list stored
 * through setList locally by name, with no request, and both paths keep shownList in step with the
 * adapter so that a row click opens the matching record in RfidDetailsActivity.
 */
package com.torvato.show.rfid;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.adapter.RfidAdapter;
import com.torvato.show.rfid.entity.RfidInfo;
import com.torvato.show.rfid.presenter.RfidPresenter;
import com.torvato.show.rfid.view.IRfidView;
import com.util.ComApplicaUtil;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class Fragement_rfid extends Fragment implements View.OnClickListener, IRfidView {
    private View rootView;
    private TextView tv_show_menu, txtfiretitle, tx_share_1, rl_zt_info;
    private RefreshListView listview_rfid;
    private RfidAdapter adapter;
    private SwipeRefreshLayout refresh_rfid;
    private SearchView search_rfid;
    private Cfs119Class app;
    /**
     * Full result list, stored by setList and returned by getList; the search filter reads it but
     * never replaces it.
     */
    private List<RfidInfo.UserBean> ulist;
    /**
     * Rows the adapter currently holds, either the last result or a search subset; the item click
     * handler indexes into it.
     */
    private List<RfidInfo.UserBean> shownList;
    private RfidPresenter presenter;
    /**
     * Labels for the type filter menu; item ids equal array indexes, and picking the first entry
     * clears sbstype instead of sending that label.
     */
    private String[] types = {"全部", "火灾报警系统", "消防联动控制器", "消火栓系统", "自动喷水与灭火系统"
            , "气体自动灭火系统", "水喷雾自动灭火系统", "泡沫灭火系统", "干粉灭火系统", "防烟排烟系统", "防火门及卷帘门系统"
            , "消防电梯", "消防应急广播", "消防电话"};
    /**
     * Labels for the status filter menu, handled the same way as types: the first entry clears
     * sbzt.
     */
    private String[] status = {"全部", "合格", "不合格"};
    /**
     * Page number sent to the presenter, starting at 1; getIndex changes it, and error steps back
     * a failed load-more.
     */
    private int index = 1;
    private int size = 50;
    /**
     * Filters returned to the presenter, where an empty string means no filter. sbname is never
     * assigned beyond its initial empty value, so name matching happens only locally in the search
     * box.
     */
    private String sbname = "";
    private String sbstype = "";
    private String sbzt = "";
    /**
     * Load mode read by getIndex, getStatus and changeUI: "refresh", "more" or empty. changeUI
     * and error clear it after every result.
     */
    private String loadMore = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once and rootView is reused if the view is created again,
        // but the three init steps below still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rfid, null);
        }
        // initNew must run first because initData calls the presenter, and the presenter's getter
        // calls such as getsbunitcode read app.
        initNew();
        initView();
        initData();
        return rootView;
    }

    private void initData() {
        // The first load runs with loadMore empty, so getIndex returns the current index (1 on a
        // fresh fragment) without changing it.
        presenter.showData();
    }

    private void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new RfidPresenter(this);
    }

    private void initView() {
        tv_show_menu = rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);
        txtfiretitle = rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("消防设施");
        tx_share_1 = rootView.findViewById(R.id.tx_share_1);
        tx_share_1.setBackgroundDrawable(null);
        tx_share_1.setText("状态");
        tx_share_1.setOnClickListener(this);

        rl_zt_info = rootView.findViewById(R.id.rl_zt_info);
        rl_zt_info.setVisibility(View.VISIBLE);
        rl_zt_info.setBackgroundDrawable(null);
        rl_zt_info.setText("类型");
        rl_zt_info.setOnClickListener(this);

        refresh_rfid = rootView.findViewById(R.id.refresh_rfid);
        refresh_rfid.setColorSchemeColors(getResources().getColor(R.color.blue1));
        // Refresh mode makes getIndex reset index to 1 before the request is sent.
        refresh_rfid.setOnRefreshListener(() -> {
            loadMore = "refresh";
            presenter.showData();
        });
        listview_rfid = rootView.findViewById(R.id.listview_rfid);
        // Only load-more is driven by the list, because pulling down is handled by the
        // SwipeRefreshLayout; that is why the list's own refresh callback is empty.
        listview_rfid.setEnablePullRefresh(false);
        listview_rfid.setEnablePullLoadMore(true);
        listview_rfid.setOnRefreshOrLoadMoreListener(new RefreshListView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {
                // Example: with index at 2, more mode makes getIndex return 3; if that request
                // fails, error steps index back to 2.
                loadMore = "more";
                presenter.showData();
            }
        });
        search_rfid = rootView.findViewById(R.id.search_rfid);
        search_rfid.setIconifiedByDefault(true);
        search_rfid.setOnClickListener(view -> {
            search_rfid.setIconified(false);
        });
        search_rfid.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Until a first result is stored there is nothing to filter, so typing has no
                // effect.
                if (ulist == null)
                    return false;
                // Matching is a case-sensitive substring test on getSbname; an empty query matches
                // every entry and so restores the full list.
                List<RfidInfo.UserBean> list = new ArrayList<>();
                for (RfidInfo.UserBean user : ulist) {
                    if (user.getSbname().contains(s))
                        list.add(user);
                }
                // shownList must change together with the adapter so that a click on a filtered
                // row maps to the same bean.
                shownList = list;
                adapter.setmData(list);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        // The adapter is created here but is attached to the list only in changeUI, after the
        // first result.
        adapter = new RfidAdapter(getActivity());
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on each click, and the switch fills it from the clicked view's
        // array, using each index as group, item id and order.
        PopupMenu menu = new PopupMenu(getActivity(), view);
        Menu menu1 = menu.getMenu();
        switch (view.getId()) {
            case R.id.rl_zt_info:
                for (int i = 0; i < types.length; i++) {
                    menu1.add(i, i, i, types[i]);
                }
                menu.setOnMenuItemClickListener(item1 -> {
                    // Because item ids equal array indexes, types[getItemId()] recovers the chosen
                    // label.
                    if (types[item1.getItemId()].equals("全部"))
                        sbstype = "";
                    else
                        sbstype = types[item1.getItemId()];
                    // Refresh mode makes getIndex start again from the first page.
                    loadMore = "refresh";
                    presenter.showData();
                    return false;
                });
                menu.show();
                break;
            case R.id.tx_share_1:
                for (int i = 0; i < status.length; i++) {
                    menu1.add(i, i, i, status[i]);
                }
                menu.setOnMenuItemClickListener(item1 -> {
                    if (status[item1.getItemId()].equals("全部"))
                        sbzt = "";
                    else
                        sbzt = status[item1.getItemId()];
                    loadMore = "refresh";
                    presenter.showData();
                    return false;
                });
                menu.show();
                break;
            case R.id.tv_oa_show_menu:
                // The back button closes the hosting activity and plays the slide-out animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    /**
     * Applies a result list. A load-more result only notifies the adapter that is already attached
     * and ends the list's loading footer, while any other result attaches the adapter again and
     * makes the list visible.
     */
    private void changeUI(List<RfidInfo.UserBean> list) {
        shownList = list;
        adapter.setmData(list);
        if (loadMore.equals("more")){
            adapter.notifyDataSetChanged();
            listview_rfid.refreshOrLoadMoreFinish();
        }else {
            listview_rfid.setAdapter(adapter);
            listview_rfid.setVisibility(View.VISIBLE);
        }
        // Stops any spinner and clears the mode, so a later getIndex call neither advances nor
        // resets the page.
        refresh_rfid.setRefreshing(false);
        loadMore = "";
        // The listener is set again on each result, but it reads shownList at click time, so it
        // always sees the latest list or search subset.
        listview_rfid.setOnItemClickListener((adapterView, view, i, l) -> {
            // List positions run one ahead of the shown rows' indexes, hence i-1.
            RfidInfo.UserBean us = shownList.get(i-1);
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.iv_type_rfid), "type_share");
            ActivityCompat.startActivity(getActivity(), new Intent(getActivity(), RfidDetailsActivity.class).putExtra("rfid", us), compat.toBundle());
        });
    }


    @Override
    public int getIndex() {
        if (loadMore.equals("refresh"))
            index = 1;
        else if (loadMore.equals("more"))
            index++;
        return index;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public String getsbname() {
        return sbname;
    }

    @Override
    public String getsbtype() {
        return sbstype;
    }

    @Override
    public String getsbzt() {
        return sbzt;
    }

    @Override
    public String getsbunitcode() {
        // The unit code comes from the shared Cfs119Class instance, not from fragment state.
        return app.getCi_companyCode();
    }

    @Override
    public void showProgress() {
        refresh_rfid.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refresh_rfid.setRefreshing(false);
    }

    @Override
    public void showData(List<RfidInfo.UserBean> userlist) {
        changeUI(userlist);
    }

    @Override
    public void error() {
        // Only a failed load-more undoes the page advance; after a failed refresh or filter
        // change, index stays at 1.
        if (loadMore.equals("more")) {
            index--;
            listview_rfid.refreshOrLoadMoreFinish();
        }
        loadMore = "";
        ComApplicaUtil.show("网络异常");
    }

    @Override
    public String getuserid() {
        return "cfs";
    }

    @Override
    public String getpassword() {
        return "cfs";
    }

    @Override
    public String getStatus() {
        // Lets the presenter tell a refresh, a load-more and a first load apart; the value is
        // empty between requests.
        return loadMore;
    }

    @Override
    public List<RfidInfo.UserBean> getList() {
        return ulist;
    }

    @Override
    public void setList(List<RfidInfo.UserBean> ulist) {
        this.ulist = ulist;
    }

    /**
     * Maps a system type label (the same labels as types, minus the first entry) to an icon
     * resource; any other string, including that first entry, falls back to R.drawable.logo_1. It
     * is static and reads no fragment state.
     */
    public static int getDrawable(String fs_name) {
        switch (fs_name) {
            case "火灾报警系统":
                return R.drawable.huozaibaojing;
            case "消防联动控制器":
                return R.drawable.xiaofangliandong;
            case "消火栓系统":
                return R.drawable.xiaohuoshuan;
            case "自动喷水与灭火系统":
                return R.drawable.zidong;
            case "气体自动灭火系统":
                return R.drawable.qiti;
            case "水喷雾自动灭火系统":
                return R.drawable.penwu;
            case "泡沫灭火系统":
                return R.drawable.paomo;
            case "干粉灭火系统":
                return R.drawable.ganfen;
            case "防烟排烟系统":
                return R.drawable.fangyan;
            case "防火门及卷帘门系统":
                return R.drawable.fanghuomen;
            case "消防电梯":
                return R.drawable.dianti;
            case "消防应急广播":
                return R.drawable.guangbo;
            case "消防电话":
                return R.drawable.dianhua;
            default:
                return R.drawable.logo_1;
        }
    }
}
