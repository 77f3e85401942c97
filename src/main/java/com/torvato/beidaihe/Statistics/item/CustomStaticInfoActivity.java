/*
 * Shows a list of units that match up to four filters: village, police station, unit category and
 * a set of custom field conditions. The filter fields village, police, unitType and queryJson are
 * shared state. Each dropdown pick or custom query updates them and calls presenter.showData().
 * getParams_2 turns them into the request map, and showData(Map) fills the result list from its
 * "unit" entry. Dropdown options and custom-query rows come from local CFS_JX_table rows looked up
 * by uid. initNew must run before initData, since initData reads the db and unitType that initNew
 * sets.
 */
package com.torvato.beidaihe.Statistics.item;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.activity.SocialUnitInspectActivity;
import com.torvato.beidaihe.HiddenStatistics.adapter.UnitListAdapter;
import com.torvato.beidaihe.Statistics.adapter.CustomStaticInfoAdapter;
import com.torvato.beidaihe.Statistics.presenter.GetStaticInfoPresenter;
import com.torvato.beidaihe.Statistics.view.IGetStaticInfoView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义单位统计
 */
public class CustomStaticInfoActivity extends MyBaseActivity implements IGetStaticInfoView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.lv_custom)
    ListView lv_custom;
    @BindView(R.id.rl_num)
    RelativeLayout rl_num;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindViews({R.id.tv_query, R.id.tv_clear})
    List<TextView> titles;
    //1.村居委； 2.派出所；3.自定义查询; 4.单位类别
    @BindViews({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
    List<RelativeLayout> rlist;
    /**
     * Label for each filter tab, in the same index order as rlist; the label text changes to the
     * picked value.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    List<TextView> tvlist;
    /**
     * Arrow icon for each tab, in the same index order; it becomes choose_icon while that tab's
     * dropdown is open and goes back to sj_down on dismiss.
     */
    @BindViews({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4})
    List<ImageView> ivlist;
    private dialogUtil2 dialog;
    /**
     * Result list adapter, replaced on every showData.
     */
    private UnitListAdapter adapter;
    private GetStaticInfoPresenter presenter;
    /*
   搜索条件 unitType (单位类别) village（所属村居委） police(所属派出所)
    */
    private String unitType = "", village = "", police = "";//筛选条件
    /**
     * Units from the last successful load; the item click handler reads this field at click time,
     * so it matches the list that showData last displayed.
     */
    List<CFS_JX_Unit> mData = new ArrayList<>();//数据集合
    /**
     * Gson JSON array of the filled custom-query rows; null means no custom conditions, which
     * getParams_2 sends as "[]".
     */
    private String queryJson;
    private CFS_JX_tableDBManager db;
    /**
     * One map per custom-query field, also the backing list of window_adapter; the query button
     * treats a row as filled once it holds column_value, max or min, so entered values carry over
     * between openings of the custom window.
     */
    private List<Map<String, String>> mData_query = new ArrayList<>();
    /**
     * Rows picked by the last query click; rebuilt on every click.
     */
    private List<Map<String, String>> datas;
    private List<Map<String, Object>> list;//PopupWindow 数据集合
    private CustomStaticInfoAdapter window_adapter;
    /**
     * Given to window_adapter so it can ask for a refresh of the custom rows by sending a message;
     * any message just calls notifyDataSetChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            window_adapter.notifyDataSetChanged();
        }
    };
    /**
     * Field uids for the custom query when the category is neither 一般单位 nor 重点单位, the empty
     * all-categories value included; each row is used without a null check, so each uid must exist
     * in the local table.
     */
    private String[] jx_modes = {"A8", "A12", "A5", "A23", "A24", "A22", "A7", "A9", "A10", "A11", "A3", "A4", "A21", "A6", "A14", "A15", "A16"};
    /**
     * Field uids used instead when the category is 一般单位 or 重点单位.
     */
    private String[] sc_modes = {"A12", "A5", "A23", "A24", "A25", "A22", "A9", "A10", "A11", "A6", "A16"};
    private String[] dw_modes = {"九小场所", "民宿", "宾馆", "重点单位", "一般单位"};//单位类别

    /**
     * Creates the database manager and the presenter and takes an optional unitType extra; without
     * the extra, unitType stays "", which initData treats as the jx_modes case.
     */
    @Override
    protected void initNew() {
        db = new CFS_JX_tableDBManager(this);
        presenter = new GetStaticInfoPresenter(this);
        if (getIntent().getStringExtra("unitType") != null) {
            unitType = getIntent().getStringExtra("unitType");
        }
    }

    /**
     * Builds the custom-query rows for the current category. A later category choice that
     * switches between the two field sets rebuilds mData_query.
     */
    @Override
    protected void initData() {
        // 自定义查询
        if (unitType.equals("一般单位") || unitType.equals("重点单位")) {
            // Each uid becomes one row map: title and column_title from the stored field, ui_type
            // as stored, and a type that is "2" for stored type "3" and "1" otherwise. Example:
            // stored type "5" gives type "1" plus an option holding the stored content, while
            // stored type "2" gives type "1" with no option.
            for (String sc_mode : sc_modes) {
                CFS_JX_table table = db.queryByUid(sc_mode);
                Map<String, String> map = new HashMap<>();
                map.put("title", table.getCjt_column_n());
                map.put("column_title", table.getCjt_column());
                map.put("ui_type", table.getCjt_type());
                if (table.getCjt_type().equals("3")) {
                    map.put("type", "2");
                } else {
                    if (table.getCjt_type().equals("1") || table.getCjt_type().equals("5") || table.getCjt_type().equals("6")) {
                        map.put("option", table.getCjt_content());
                    }
                    map.put("type", "1");
                }

                mData_query.add(map);
            }
        } else {
            // Same row building over jx_modes; the two loops differ only in the uid list.
            for (String jx_mode : jx_modes) {
                CFS_JX_table table = db.queryByUid(jx_mode);
                Map<String, String> map = new HashMap<>();
                map.put("title", table.getCjt_column_n());
                map.put("column_title", table.getCjt_column());
                map.put("ui_type", table.getCjt_type());
                if (table.getCjt_type().equals("3")) {
                    map.put("type", "2");
                } else {
                    if (table.getCjt_type().equals("1") || table.getCjt_type().equals("5") || table.getCjt_type().equals("6")) {
                        map.put("option", table.getCjt_content());
                    }
                    map.put("type", "1");
                }
                mData_query.add(map);
            }

        }
        // A new adapter is made on every call, so a category switch that reruns initData gives the
        // custom window fresh rows.
        window_adapter = new CustomStaticInfoAdapter(this, mData_query, handler);

    }

    @Override
    protected void initView() {
        // The first title view becomes the page title and the second is hidden; the count row
        // stays hidden until showData.
        titles.get(0).setText("自定义查询");
        titles.get(1).setVisibility(View.GONE);
        rl_num.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

        // Back closes the screen with the slide-out animation.
        ll_back.setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //单位类别
        rlist.get(3).setOnClickListener(v -> {
            // Each dropdown tab builds its options into the shared list field with "全部" first,
            // highlights its own tab, then opens the dropdown under it.
            list = new ArrayList<>();
            tvlist.get(3).setTextColor(getResources().getColor(R.color.clickblue));
            ivlist.get(3).setImageResource(R.drawable.choose_icon);
            Map<String, Object> cmap = new HashMap<>();
            cmap.put("text", "全部");
            list.add(cmap);
            for (String option : dw_modes) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", option);
                list.add(map);
            }
            showPopWindow(rlist.get(3));
        });
        //村居委
        rlist.get(0).setOnClickListener(v -> {
            // Village options are the comma-separated content of stored row A1; for example,
            // content "x,y" gives the dropdown ["全部", "x", "y"].
            String content = db.queryByUid("A1").getCjt_content();
            String[] options = content.split(",");
            list = new ArrayList<>();
            tvlist.get(0).setTextColor(getResources().getColor(R.color.clickblue));
            ivlist.get(0).setImageResource(R.drawable.choose_icon);
            Map<String, Object> cmap = new HashMap<>();
            cmap.put("text", "全部");
            list.add(cmap);
            for (String option : options) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", option);
                list.add(map);
            }
            showPopWindow(rlist.get(0));
        });
        //派出所
        rlist.get(1).setOnClickListener(v -> {

            // Police-station options come the same way from stored row A2.
            String content = db.queryByUid("A2").getCjt_content();
            String[] options = content.split(",");
            list = new ArrayList<>();
            Map<String, Object> cmap = new HashMap<>();
            cmap.put("text", "全部");
            list.add(cmap);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.clickblue));
            ivlist.get(1).setImageResource(R.drawable.choose_icon);
            for (String option : options) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", option);
                list.add(map);
            }
            showPopWindow(rlist.get(1));

        });

        //自定义查询
        rlist.get(2).setOnClickListener(v -> showCustomWindow());

    }

    /**
     * 自定义查询PopupWindow,字段动态
     */
    private void showCustomWindow() {
        // A new window view is inflated on each opening, but it reuses window_adapter, so the rows
        // and any values they hold carry over.
        View view = LayoutInflater.from(this).inflate(R.layout.window_statis_info_jx, null);
        Button btn_query = (Button) view.findViewById(R.id.btn_submit);
        Button btn_cannel = (Button) view.findViewById(R.id.btn_cannel);
        Button btn_rest = (Button) view.findViewById(R.id.btn_reset);
        // This local list shadows the result-list field of the same name and only holds the
        // custom-query rows.
        ListView lv_custom = (ListView) view.findViewById(R.id.lv_custom);
        lv_custom.setAdapter(window_adapter);
        // Full-screen and focusable, so it takes input until dismissed.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        btn_query.setOnClickListener((v1) -> {
            // Only rows holding a value or a range bound are sent; the whole row map, title and
            // type included, goes into the JSON array.
            datas = new ArrayList<>();
            for (Map<String, String> son : mData_query) {
                if (son.containsKey("column_value") || son.containsKey("max") || son.containsKey("min")) {
                    datas.add(son);
                }
            }
            // With at least one condition, the query replaces queryJson and reloads; with none,
            // the window stays open and a notice is shown instead.
            if (datas.size() > 0) {
                queryJson = new Gson().toJson(datas);
                presenter.showData();
                popupWindow.dismiss();
            } else {
                ComApplicaUtil.show("未选择任何条件");
            }


        });
        btn_rest.setOnClickListener((v) -> {

            // Reset clears the entered values in place, and the last sent query with them, so the
            // next filter pick sends no custom conditions.
            for (Map<String, String> son : mData_query) {
                son.remove("column_value");
                son.remove("max");
                son.remove("min");
            }
            queryJson = null;
            window_adapter.notifyDataSetChanged();

        });
        btn_cannel.setOnClickListener((v) -> popupWindow.dismiss());
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Shown from the top of the ll container.
        popupWindow.showAtLocation(ll, Gravity.TOP, 0, 0);

    }

    /**
     * 下拉框弹窗显示数据
     */
    private void showPopWindow(View view) {
        // Dropdown anchored under the tapped tab; the anchor's id decides which filter an item
        // pick sets.
        View popup = LayoutInflater.from(this).inflate(R.layout.popupwindow_hiddendanger, null);
        final PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv = (ListView) popup.findViewById(R.id.lv_popup);
        RelativeLayout rl = (RelativeLayout) popup.findViewById(R.id.rl_popup);
        lv.setAdapter(new PopupWindowListAdapter(list));
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            // list is read from the field at click time, so it is the list built by the tab that
            // opened this popup.
            String text = list.get(position).get("text").toString();
            switch (view.getId()) {
                // Picking "全部" clears the filter and restores the tab's default label; any other
                // pick becomes both the filter and the label.
                case R.id.rl_1:
                    tvlist.get(0).setText(text);
                    if (text.equals("全部")) {
                        village = "";
                        tvlist.get(0).setText("村居");
                    } else {
                        village = text;
                    }

                    break;
                case R.id.rl_2:
                    tvlist.get(1).setText(text);
                    if (text.equals("全部")) {
                        police = "";
                        tvlist.get(1).setText("派出所");
                    } else {
                        police = text;
                    }

                    break;
                case R.id.rl_4:
                    tvlist.get(3).setText(text);
                    // Records whether the old category used the sc_modes field set, so the check
                    // below can detect a switch.
                    boolean wasUnit = unitType.equals("一般单位") || unitType.equals("重点单位");
                    if (text.equals("全部")) {
                        unitType = "";
                        tvlist.get(3).setText("类别");
                    } else {
                        unitType = text;
                    }
                    // The custom rows are rebuilt only when the field set changes: 民宿 to 重点单位
                    // flips it and drops the custom conditions along with queryJson, while 一般单位 to
                    // 重点单位, or 全部 to 宾馆, keeps them.
                    if (wasUnit != (unitType.equals("一般单位") || unitType.equals("重点单位"))) {
                        mData_query.clear();
                        queryJson = null;
                        initData();
                    }

                    break;
            }
            // Every pick reloads with all current filters, the stored queryJson included.
            presenter.showData();
            popupWindow.dismiss();
        });
        // Tapping the popup's outer area closes it without changing any filter.
        rl.setOnClickListener((v) -> popupWindow.dismiss());
        // Any dismissal, by pick or by outside tap, returns the tab's label color and arrow to
        // their idle state.
        popupWindow.setOnDismissListener(() -> {
            switch (view.getId()) {
                case R.id.rl_1:
                    tvlist.get(0).setTextColor(getResources().getColor(R.color.hd_option));
                    ivlist.get(0).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_2:
                    tvlist.get(1).setTextColor(getResources().getColor(R.color.hd_option));
                    ivlist.get(1).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_3:
                    tvlist.get(2).setTextColor(getResources().getColor(R.color.hd_option));
                    ivlist.get(2).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_4:
                    tvlist.get(3).setTextColor(getResources().getColor(R.color.hd_option));
                    ivlist.get(3).setImageResource(R.drawable.sj_down);
                    break;
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAsDropDown(view, 0, 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_static_info;
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call; hideProgress dismisses the latest one, so it must
        // come after showProgress.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        // A failed load hides both the count row and the results, then shows the message.
        rl_num.setVisibility(View.GONE);
        lv_custom.setVisibility(View.GONE);
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(Map<String, Object> map) {
        rl_num.setVisibility(View.VISIBLE);
        lv_custom.setVisibility(View.VISIBLE);
        // Unchecked cast: the map's "unit" entry must be a list of CFS_JX_Unit.
        mData = (List<CFS_JX_Unit>) map.get("unit");
        adapter = new UnitListAdapter(this, "");
        adapter.setMlist(mData);
        lv_custom.setAdapter(adapter);
        rl_num.setVisibility(View.VISIBLE);
        // The count is the number of units returned; for example, 12 units show "12".
        tv_num.setText(mData.size() + "");
        lv_custom.setOnItemClickListener((parent, view, position, id) -> {
            CFS_JX_Unit unit = mData.get(position);
            // The target screen depends on the current category: 九小场所, 民宿 and 宾馆 open
            // FireInspectionActivity with the whole unit, while every other value, the empty
            // all-categories one included, opens SocialUnitInspectActivity with only the company
            // code.
            if (unitType.equals("九小场所") || unitType.equals("民宿") || unitType.equals("宾馆")) {
                startActivity(new Intent(this, FireInspectionActivity.class).putExtra("unit", unit).putExtra("type", "unit"));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            } else {
                startActivity(new Intent(this, SocialUnitInspectActivity.class)
                        .putExtra("code", unit.getCompanyCode()).putExtra("type", "query"));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }

        });

    }

    @Override
    public Map<String, String> getParams_2() {
        // unitType is always sent, as "" when no category is chosen; queryJson falls back to "[]";
        // village and police are sent only when set. Example: choosing only village X gives
        // unitType "", queryJson "[]" and village X.
        Map<String, String> params = new HashMap<>();
        params.put("unitType", unitType);
        if (queryJson != null) {
            params.put("queryJson", queryJson);
        } else {
            params.put("queryJson", "[]");
        }
        if (!"".equals(village)) {
            params.put("village", village);
        }
        if (!"".equals(police)) {
            params.put("police", police);
        }

        return params;
    }


    /**
     * 下拉框选项数据
     */
    private class PopupWindowListAdapter extends BaseAdapter {
        /**
         * Options for one dropdown; every map must hold a non-null "text" value, since getView and
         * the pick handler call toString on it.
         */
        private List<Map<String, Object>> mData;

        //从构造器中获取数据源
        PopupWindowListAdapter(List<Map<String, Object>> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycles rows: a new row is inflated only when none is passed in, and its TextView
            // is cached in the view's tag.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(CustomStaticInfoActivity.this).inflate(R.layout.item_popuplistview, null);
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Map<String, Object> map = mData.get(position);
            holder.tv_item.setText(map.get("text").toString());
            return view;
        }

        class ViewHolder {
            TextView tv_item;
        }
    }
}
