/*
 * Fetches the circuit readings for one company code through GetElectricNodeInfoViewPresenter and
 * lists each circuit's name beside its current value. The presenter gets the code from
 * getCompanyCode() and hands the result to showData(), which stores it and attaches a new inner
 * adapter. The adapter reads mData directly, so it shows whatever list was passed to showData
 * last.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.ElectricNode;
import com.torvato.beidaihe.FireInspection.presenter.GetElectricNodeInfoViewPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetElectricNodeInfoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class ElectricNodeFragment extends MyBaseFragment implements IGetElectricNodeInfoView {

    private GetElectricNodeInfoViewPresenter presenter;
    private String companyCode;
    ListView lv_node;
    private List<ElectricNode> mData;

    @Override
    protected void initNew() {
        // The argument key here is "companyCode", which is also the value getCompanyCode()
        // returns.
        companyCode = getArguments().getString("companyCode");
        presenter = new GetElectricNodeInfoViewPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_electric_node;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public String getCompanyCode() {
        return companyCode;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<ElectricNode> list) {
        // A new adapter is built only after mData is assigned, so getCount never runs while mData
        // is still its initial null.
        this.mData = list;
        lv_node.setAdapter(new ElectricNodeAdapter());
    }

    class ElectricNodeAdapter extends BaseAdapter {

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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Row views are reused: a new view is inflated only when there is none to recycle, and
            // its ViewHolder is kept in the view's tag so findViewById runs once per view.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent ignores the item layout's root layout parameters.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_electric_node, null);
                holder.tv_node_name = (TextView) view.findViewById(R.id.tv_node_name);
                holder.tv_current_value = (TextView) view.findViewById(R.id.tv_current_value);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            ElectricNode node = mData.get(position);
            holder.tv_node_name.setText(node.getChannelName());
            holder.tv_current_value.setText(node.getCurrentValue());
            return view;
        }

        class ViewHolder {
            TextView tv_node_name;
            TextView tv_current_value;
        }
    }
}
