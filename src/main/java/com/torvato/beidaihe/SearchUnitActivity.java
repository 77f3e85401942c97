/*
 * Lets the user search units by keyword and open a chosen result in FireInspectionActivity. The
 * presenter is built with this activity as its IGetMiniUnitDataView, so it can read the request
 * from getParams_2 and report back through showData, setError and the progress methods. mData is
 * the list that both the inner adapter and the item click listener read, so both index the same
 * rows.
 */
package com.torvato.beidaihe;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.presenter.GetMiniUnitDataPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDataView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索单位
 */

public class SearchUnitActivity extends MyBaseActivity implements IGetMiniUnitDataView {

    SearchView search_rerecording;
    ListView lv_companyName;
    LinearLayout ll_back;
    private dialogUtil2 dialog;
    List<TextView> titles;
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetMiniUnitDataPresenter presenter;

    @Override
    protected void initNew() {
        presenter = new GetMiniUnitDataPresenter(this);
    }

    @Override
    protected void initView() {
        titles.get(0).setText("搜索单位");
        // Shows a submit button, so a search can start from a tap as well as from the keyboard's
        // search key.
        search_rerecording.setSubmitButtonEnabled(true);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //搜索内容事件
        search_rerecording.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit starts a search; the keyword is not passed here but is read from
                // the SearchView by getParams_2.
                presenter.showData();
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling, so typing
                // alone starts no search.
                return false;
            }
        });
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog, and hideProgress dismisses whichever one was created
        // last.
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
        map.put("keyword", search_rerecording.getQuery().toString());
        map.put("userAccount", app.getUi_userAccount());
        // curPage is always 0, so two searches with the same keyword send the same request.
        map.put("curPage", 0);
        return map;
    }

    @Override
    public void setError(String msg) {
        // The msg argument is ignored, and the user always sees the same fixed message.
        ComApplicaUtil.show("没有找到任何单位");
    }

    private List<CFS_JX_Unit> mData;

    @Override
    public void showData(List<CFS_JX_Unit> data) {
        // Copies the results into a new list, so later changes to the passed list do not reach the
        // adapter. Each result also replaces the adapter and click listener with new ones.
        mData = new ArrayList<>();
        mData.addAll(data);
        lv_companyName.setAdapter(new companyNameAdapter());
        lv_companyName.setOnItemClickListener((adapterView, view, i, l) -> {
            CFS_JX_Unit unit = mData.get(i);
            // The chosen unit travels as an Intent extra, which requires CFS_JX_Unit to be
            // Serializable or Parcelable; "type" set to "unit" goes with it.
            startActivity(new Intent(this, FireInspectionActivity.class).putExtra("unit", unit).putExtra("type", "unit"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void setList(List<CFS_JX_Unit> list) {
        // Replaces mData by reference, so from now on the adapter and click listener read this
        // list.
        mData = list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_unit2;
    }

    @Override
    protected void initData() {

    }

    private class companyNameAdapter extends BaseAdapter {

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
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its views are found only once, after
            // which the ViewHolder stored in the tag is reused.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(SearchUnitActivity.this).inflate(R.layout.item_adddanger, null);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.tv_result = (TextView) view.findViewById(R.id.tv_result);
                holder.tv_other = (TextView) view.findViewById(R.id.tv_other);
                holder.iv_action = (ImageView) view.findViewById(R.id.iv_action);
                holder.rl_action = (RelativeLayout) view.findViewById(R.id.rl_action);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            CFS_JX_Unit data = mData.get(i);
            // item_adddanger is reused for units, so each bind hides the result, the extra text
            // and the action icon and shows only getCompanySName().
            holder.rl_action.setVisibility(View.VISIBLE);
            holder.tv_other.setVisibility(View.GONE);
            holder.tv_content.setText(data.getCompanySName());
            holder.tv_result.setVisibility(View.GONE);
            holder.iv_action.setVisibility(View.GONE);
            return view;
        }

        class ViewHolder {
            TextView tv_content;
            TextView tv_result;
            TextView tv_other;
            ImageView iv_action;
            RelativeLayout rl_action;

        }
    }
}
