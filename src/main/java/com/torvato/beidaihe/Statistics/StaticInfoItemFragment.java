/*
 * Shows statistics for one unit type, filtered by village and police station, and serves as the
 * view half of a presenter pair. initNew reads unitType and creates the database manager and
 * presenter that the later hooks use. Pull-to-refresh, filter changes and the first load each call
 * presenter.showData. The presenter takes its filters from getParams_2 and reports back through
 * showProgress, hideProgress, setError and showData. The two filter rows open a popup whose
 * options are the comma-separated content of local records A1 and A2, kept in the shared field
 * list.
 */
package com.torvato.beidaihe.Statistics;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.Statistics.adapter.StaticInfoAdapter;
import com.torvato.beidaihe.Statistics.item.CustomStaticInfoActivity;
import com.torvato.beidaihe.Statistics.presenter.GetStaticInfoPresenter;
import com.torvato.beidaihe.Statistics.view.IGetStaticInfoView;
import com.torvato.beidaihe.entity.CFS_JX_collect;
import com.torvato.db.CFS_JX_tableDBManager;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticInfoItemFragment extends MyBaseFragment implements IGetStaticInfoView {
    /**
     * An empty string stands for "no filter". The values go to the presenter through getParams_2
     * and are put in front of the title text in showData.
     */
    private String village = "", police = "", unitType = "";
    private CFS_JX_tableDBManager db;
    private StaticInfoAdapter adapter;
    @BindView(R.id.lv_statistics)
    ListView lv_statistics;
    @BindView(R.id.fresh_statistics)
    SwipeRefreshLayout fresh_statistics;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.btn_zdy)
    FloatingActionButton btn_zdy;
    @BindViews({R.id.tv_num, R.id.tv_sbs})
    List<TextView> titles;
    @BindViews({R.id.rl_1, R.id.rl_2})
    List<RelativeLayout> rlist;
    @BindViews({R.id.iv_1, R.id.iv_2})
    List<ImageView> ivlist;
    @BindViews({R.id.tv_1, R.id.tv_2})
    List<TextView> tvlist;
    private GetStaticInfoPresenter presenter;
    /**
     * Holds the options of whichever popup was opened last. Each filter tap rebuilds it, and the
     * popup's item click reads it by position, so both filters share this one list.
     */
    private List<Map<String, Object>> list;


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_static_info_item;
    }

    @Override
    protected void initNew() {
        // Read from the "unitType" argument. It also picks which filter rows are shown and is
        // passed on to CustomStaticInfoActivity.
        unitType = getArguments().getString("unitType");
        db = new CFS_JX_tableDBManager(getActivity());
        presenter = new GetStaticInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh_statistics.setEnabled(true);
        // A pull reloads with whatever village and police filters are set at that moment.
        fresh_statistics.setOnRefreshListener(()->{
            presenter.showData();
        });
        fresh_statistics.setColorSchemeResources(R.color.clickblue);
        // The village row and its divider v1 appear only for these three unit types. The police
        // row is always visible.
        if (unitType.equals("九小场所") || unitType.equals("民宿") || unitType.equals("宾馆")) {
            rlist.get(0).setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        } else {
            rlist.get(0).setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
        }
        rlist.get(0).setOnClickListener(view -> {
            // Content "X,Y" in record A1 gives the items 全部, X, Y, with 全部 at index 0. The row
            // stays highlighted until the popup's dismiss listener resets it.
            String[] context = db.queryByUid("A1").getCjt_content().split(",");
            list = new ArrayList<>();
            tvlist.get(0).setTextColor(getResources().getColor(R.color.clickblue));
            ivlist.get(0).setImageResource(R.drawable.choose_icon);
            Map<String, Object> mp = new HashMap<>();
            mp.put("text", "全部");
            list.add(mp);
            for (String str : context) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", str);
                list.add(map);
            }
            showPopWindow(rlist.get(0));
        });
        rlist.get(1).setOnClickListener(view -> {
            // Builds the same kind of list as the village row, from record A2, for the police
            // filter.
            String[] context = db.queryByUid("A2").getCjt_content().split(",");
            list = new ArrayList<>();
            Map<String, Object> mp = new HashMap<>();
            mp.put("text", "全部");
            list.add(mp);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.clickblue));
            ivlist.get(1).setImageResource(R.drawable.choose_icon);
            for (String str : context) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", str);
                list.add(map);
            }
            showPopWindow(rlist.get(1));
        });
        btn_zdy.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CustomStaticInfoActivity.class).putExtra("unitType", unitType);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * The anchor's id decides which filter a picked item sets and which row's styling the dismiss
     * listener restores.
     */
    private void showPopWindow(View view) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_hiddendanger, null);
        //设置弹窗部分
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = popView.findViewById(R.id.lv_popup);
        RelativeLayout rl_fdpop = popView.findViewById(R.id.rl_popup);
        listView.setAdapter(new PopupWindowListAdapter(list));
        // Index i lines up with list because the adapter was built from that same list.
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            String item = list.get(i).get("text").toString();
            switch (view.getId()) {
                case R.id.rl_1:
                    tvlist.get(0).setText(item);
                    // Picking 全部 clears the filter and puts the row's placeholder label back in
                    // place of the item text.
                    if (item.equals("全部")) {
                        village = "";
                        tvlist.get(0).setText("村居");
                    } else village = item;
                    break;
                case R.id.rl_2:
                    tvlist.get(1).setText(item);
                    if (item.equals("全部")) {
                        police = "";
                        tvlist.get(1).setText("派出所");
                    } else police = item;
                    break;
            }
            // Reloads with the new filter, then dismisses, which fires the reset of the row's
            // colour and arrow.
            presenter.showData();
            popupWindow.dismiss();
        });
        // Taps on the popup's own background area close it without changing a filter.
        rl_fdpop.setOnClickListener(view12 -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> {
            switch (view.getId()) {
                case R.id.rl_1:
                    tvlist.get(0).setTextColor(this.getResources().getColor(R.color.hd_option));
                    ivlist.get(0).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_2:
                    tvlist.get(1).setTextColor(this.getResources().getColor(R.color.hd_option));
                    ivlist.get(1).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_3:
                    tvlist.get(2).setTextColor(this.getResources().getColor(R.color.hd_option));
                    ivlist.get(2).setImageResource(R.drawable.sj_down);
                    break;
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // 设置点击空白消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Shown full width directly under the tapped row.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Lists the "text" value of each map. It keeps the list it was given rather than a copy.
     */
    private class PopupWindowListAdapter extends BaseAdapter {
        private List<Map<String, Object>> mData;

        PopupWindowListAdapter(List<Map<String, Object>> Data) {
            mData = Data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row view is inflated only when none can be reused; a reused row gets its
            // TextView from the tag, which skips findViewById.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_popuplistview, null);
                viewHolder.tv_item =  view.findViewById(R.id.tv_item);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Map danger = mData.get(i);
            viewHolder.tv_item.setText(danger.get("text").toString());

            return view;
        }

        class ViewHolder {
            TextView tv_item;
        }
    }

    @Override
    public void showProgress() {
        // Posted so the call runs after the view's pending work in its message queue.
        fresh_statistics.post(() -> fresh_statistics.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh_statistics.setRefreshing(false);
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(Map<String, Object> data) {
        // Expects the "collect" entry to be a list whose first element carries the total shown in
        // the second title.
        List<CFS_JX_collect> mData = (List<CFS_JX_collect>) data.get("collect");
        // For example, village "X", no police filter and unit type 宾馆 give "X宾馆单位总数".
        titles.get(0).setText(village + police + unitType + "单位总数");
        titles.get(1).setText(((CFS_JX_collect) mData.get(0)).getNums() + "");
        // A new adapter is made on each load, so the list rows get the filters that were current
        // for that load.
        adapter = new StaticInfoAdapter(getActivity(),village,police,unitType);
        adapter.setmData(mData);
        lv_statistics.setAdapter(adapter);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("unitType", unitType);
        params.put("village", village);
        params.put("police", police);
        return params;
    }

}
