/*
 * Shows a statistics summary screen: a total unit count and, for each collected category, a pie
 * chart with a matching legend list. Tapping a slice or a legend row opens UnitListActivity for
 * that category value. Loading starts through GetCountPresenter, which reports progress, errors
 * and the resulting list back through the IGetCountView callbacks, while getCountParams supplies
 * the filters. The area and police filters come from comma-separated option strings in local table
 * rows A1 and A2, and picking either one reloads the data. The first list entry's nums is the
 * total that every percentage is divided by.
 */
package com.torvato.beidaihe.Statistics;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenStatistics.activity.UnitListActivity;
import com.torvato.beidaihe.Statistics.presenter.GetCountPresenter;
import com.torvato.beidaihe.Statistics.view.IGetCountView;
import com.torvato.beidaihe.entity.CFS_JX_collect;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.summary.item.MyPercentFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.BindViews;
import rx.android.schedulers.AndroidSchedulers;

public class StatisticsFragment extends MyBaseFragment implements IGetCountView {

    @BindView(R.id.lv_statistics)
    ListView lv_statistics;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1, R.id.tx_share_2})
    List<TextView> titles;
    private GetCountPresenter presenter;
    private dialogUtil2 dialog;
    private List<CFS_JX_collect> mData;
    /**
     * At most one of area and police is non-empty at a time, because choosing a value for one in
     * showDialog clears the other; an empty string means no filter.
     */
    private String area = "";
    private String police = "";
    /**
     * Grand total copied from the first collected entry; both adapters divide every category value
     * by it to get percentages.
     */
    private int nums;
    /**
     * Slices and legend rows take their colour by index into this five-entry array. Past the fifth
     * entry, including any padding item, the colours repeat from the start.
     */
    private int[] colorss = new int[]{R.color.hd_green, R.color.hd_yellow, R.color.orange, R.color.hd_red, R.color.blue1};
    private CFS_JX_tableDBManager db;
    CFS_JX_table table,table1;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initNew() {
        presenter = new GetCountPresenter(this);
        db = new CFS_JX_tableDBManager(getActivity());
        // Rows A1 and A2 hold the comma-separated option lists for the area and police pickers.
        // They are read once here and reused by both click handlers in initView.
        table = db.queryByUid("A1");
        table1 = db.queryByUid("A2");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // titles follows the @BindViews order: 0 back button, 1 screen title, 2 area picker, 3
        // police picker.
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("汇总报表");
        titles.get(2).setText("地区");
        titles.get(2).setBackground(null);
        titles.get(3).setText("派出所");
        titles.get(3).setVisibility(View.VISIBLE);
        titles.get(3).setTextColor(getResources().getColor(R.color.white));
        // Debouncing by 500 ms collapses a quick double tap into one finish, and untilDestroyView
        // ties the subscription to the view's lifetime.
        untilDestroyView(RxView.clicks(titles.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }));
        titles.get(2).setOnClickListener((btn) -> {
            // Puts 全部 at index 0 so showDialog can treat which == 0 as clearing the filter; for
            // example content "a,b" becomes {全部, a, b}.
            String[] split = table.getCjt_content().split(",");
            String[] data = new String[split.length + 1];
            data[0] = "全部";
            System.arraycopy(split, 0, data, 1, split.length);
            showDialog(data, "村落");
        });
        titles.get(3).setOnClickListener((btn) -> {
            String[] split = table1.getCjt_content().split(",");
            String[] data = new String[split.length + 1];
            data[0] = "全部";
            System.arraycopy(split, 0, data, 1, split.length);
            showDialog(data, "派出所");
        });
    }

    /**
     * type decides which filter the choice writes: 村落 sets area, anything else sets police.
     * Picking a concrete value clears the other filter, while picking 全部 clears only its own. The
     * data is then reloaded and the dialog closed.
     */
    private void showDialog(String[] data, String type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("选择地区");
        dialog.setSingleChoiceItems(data, -1, (dialog15, which) -> {
            if (type.equals("村落")) {
                if (which == 0) {
                    area = "";
                } else {
                    area = data[which];
                    police = "";
                }
            } else {
                if (which == 0) {
                    police = "";
                } else {
                    police = data[which];
                    area = "";
                }
            }
            presenter.showData();
            dialog15.dismiss();
        });
        dialog.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss());
        dialog.create().show();
    }


    @Override
    public void showCountProgress() {
        // A new progress dialog is made on every load and kept in the field, so hideCountProgress
        // dismisses the one most recently shown.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideCountProgress() {
        dialog.dismiss();
    }

    @Override
    public void setCountError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void showCountData(List<CFS_JX_collect> list) {
        // The copy is shallow, so padding items added in getView still go into the same
        // CFS_JX_collect objects the caller passed.
        mData = new ArrayList<>();
        mData.addAll(list);
        // Needs a non-empty list, since the first entry's nums becomes the grand total for every
        // category.
        nums = mData.get(0).getNums();
        tv_num.setText(nums+"");
        // With only a police filter set, area is empty and the heading reads just 单位数量.
        tv_title.setText(area+"单位数量");
        lv_statistics.setAdapter(new CountListAdapter());
    }

    /**
     * A filter is added only when it is non-empty, so an unfiltered query carries just location
     * and queryType.
     */
    @Override
    public Map<String, Object> getCountParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("location", Cfs119Class.getInstance().getCi_companySName());
        if (area != null && !area.equals("")) {
            map.put("area", area);
        }
        if (police != null && !"".equals(police)) {
            map.put("police", police);
        }
        map.put("queryType", "统计汇总");
        return map;
    }

    //listview适配器
    private class CountListAdapter extends BaseAdapter{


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

        /**
         * Rebuilds the whole row on every call, recycled or not. Chart settings, chart data,
         * legend adapter and both click listeners are all set anew, so nothing from a previous
         * position carries over.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(),R.layout.item_statistics_pie,null);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.lv_statistics = (MyListView) convertView.findViewById(R.id.lv_statistics);
                viewHolder.piechart = (PieChart) convertView.findViewById(R.id.piechart);
                convertView.setTag(viewHolder);
            }else{
                viewHolder =(ViewHolder) convertView.getTag();
            }
            CFS_JX_collect data = mData.get(position);
            initPieChart(viewHolder.piechart);
            viewHolder.tv_name.setText(data.getColumn_name());
            List<CFS_JX_collect.CFS_JX_collectitem> list = data.getList();

            //饼图数据
            List<Map<String,Object>> maps = new ArrayList<>();
            // count sums the category's values so any shortfall against nums can be detected
            // below.
            int count=0;
            for(CFS_JX_collect.CFS_JX_collectitem dat : list){
                count+=dat.getValue();
                Map<String,Object> item = new HashMap<>();
                item.put("name",dat.getKey());
                // Percent to two decimals: value 3 of nums 8 gives 0.375. Times 10000 is 3750,
                // rounded and divided by 100 it gives 37.5. setScale(2, 4) applies ROUND_HALF_UP,
                // and the float stays 37.5.
                float precent = (float)dat.getValue() / nums;
                precent = Math.round(precent * 100 * 100) /100f;
                BigDecimal bd=  new  BigDecimal(precent);
                bd=bd.setScale(2,4);
                item.put("precent",bd.floatValue());
                maps.add(item);
            }
            //如果数量小于总数量，那么就需要添加item将数据补齐
            if(count<nums){
                CFS_JX_collect.CFS_JX_collectitem item = new CFS_JX_collect().new CFS_JX_collectitem();
                if(data.getColumn_name().equals("厨房情况")){
                    item.setKey("其他");
                }else{
                    item.setKey("未统计");
                }
                item.setValue(nums-count);
                list.add(item);

                //饼图
                Map<String,Object> zitem = new HashMap<>();
                zitem.put("name",item.getKey());
                float precent = (float)item.getValue() / nums;
                // Same rounding as above; the cast to float comes before the division by 100, so
                // that division is floating point too.
                precent = (float)Math.round(precent * 100 * 100) /100;
                BigDecimal bd=  new  BigDecimal(precent);
                bd=bd.setScale(2,4);
                zitem.put("precent",bd.floatValue());
                maps.add(zitem);
            }

            // The legend uses list, padding item included, so its positions line up one to one
            // with maps and the slice indices.
            StatisticsItemAdapter itemAdapter = new StatisticsItemAdapter(list);
            viewHolder.lv_statistics.setAdapter(itemAdapter);



            //绑定饼图数据
            setPieData(maps,viewHolder.piechart);
            //绑定饼图点击事件
            //饼图点击进入二级页面
            viewHolder.piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The entry's data is the slice index stored by setPieData, so it selects the
                    // matching element of maps.
                    String x = e.getData().toString();
                    int num1 =Integer.parseInt(x);
                    Map<String,Object> map = maps.get(num1);
                    Intent intent = new Intent(getActivity(), UnitListActivity.class);
                    intent.putExtra("key",data.getColumn_name());
                    intent.putExtra("value",map.get("name").toString());
                    // Only one filter is passed on: area when set, otherwise police, which may be
                    // an empty string.
                    if(area!=null&&!"".equals(area)){
                        intent.putExtra("area",area);
                    }else{
                        intent.putExtra("police",police);
                    }
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            //listview点击跳转
            viewHolder.lv_statistics.setOnItemClickListener((parent1, view, position1, id) -> {
                CFS_JX_collect.CFS_JX_collectitem item = list.get(position1);
                Intent intent = new Intent(getActivity(), UnitListActivity.class);
                intent.putExtra("key",data.getColumn_name());
                intent.putExtra("value",item.getKey());
                if(area!=null&&!"".equals(area)){
                    intent.putExtra("area",area);
                }else{
                    intent.putExtra("police",police);
                }
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            });

            return convertView;
        }

        class  ViewHolder{
            TextView tv_name;
            ListView lv_statistics;
            PieChart piechart;
        }

        /**
         * Slice i takes the percent of list element i as its value and the index i as its data
         * object, which onValueSelected reads back.
         */
        private void setPieData(List<Map<String,Object>> list,PieChart piechart) {
            ArrayList<PieEntry> yVals = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            for (int i=0;i<list.size();i++)
            {
                yVals.add(new PieEntry(Float.parseFloat(list.get(i).get("precent").toString()),i));
                xVals.add(list.get(i).get("name").toString());
            }

            // y轴的集合
            PieDataSet pieDataSet = new PieDataSet(yVals,"");
            pieDataSet.setSliceSpace(2f); // 设置个饼状图之间的距离

            pieDataSet.setSelectionShift(5f); // 选中扇区外移的距离
            // 饼图颜色
            ArrayList<Integer> colors = new ArrayList<>();
            // getResources throws when the fragment is detached, so the chart gets new data only
            // while the fragment is attached.
            if(isAdded()){

                for (int s=0; s<list.size();s++){
                    // Uses the same colour index as the legend icon at that position, so each
                    // slice matches its row.
                    colors.add(getResources().getColor(colorss[s % colorss.length]));
                }
                pieDataSet.setColors(colors);
                //将 DataSet 转换为 Data

                PieData pieData = new PieData(pieDataSet);
                // 全部显示
                pieData.setDrawValues(true);
                pieData.setValueFormatter(new MyPercentFormatter());
                pieData.setValueTextSize(10f); // 文字大小
                pieData.setValueTextColor(getResources().getColor(R.color.textColor)); // 文字颜色

                // 设置饼图 Data
                piechart.setData(pieData);
                // 刷新
                piechart.highlightValues(null); // 清除选中状态
                piechart.invalidate();
                piechart.animateY(500, Easing.EasingOption.EaseInOutQuad);
            }

        }


        /**
         * The later setUsePercentValues(false) overrides the earlier true, so slices show the
         * percent values from maps as given, formatted by MyPercentFormatter.
         */
        private void initPieChart(PieChart piechart) {
            // 显示成百分比
            piechart.setUsePercentValues(true);
            piechart.setExtraOffsets(5f, 10, 5f, 5f);
            // 不绘制扇区文字
            piechart.setDrawSliceText(false);
            // 设置 pieChart 内部圆的半径
            piechart.setHoleRadius(40f);

            piechart.setDrawCenterText(false);
            piechart.setNoDataText("无数据");
            //设置初始旋转角度
            piechart.setRotationAngle(0);
            // 设置 pieChart 图表是否可以手动旋转
            piechart.setRotationEnabled(false);
            piechart.setUsePercentValues(false);
            // 隐藏图例
            piechart.getLegend().setEnabled(false);
        }
    }

    //饼图数据适配
    private class StatisticsItemAdapter extends BaseAdapter{

        /**
         * The same list the pie row uses, including any padding item appended in CountListAdapter.
         */
        private List<CFS_JX_collect.CFS_JX_collectitem> items;
        StatisticsItemAdapter(List<CFS_JX_collect.CFS_JX_collectitem> items){
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(),R.layout.item_statisticscard,null);
                viewHolder.tv_key = (TextView) convertView.findViewById(R.id.tv_key);
                viewHolder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
                viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            CFS_JX_collect.CFS_JX_collectitem item = items.get(position);
            viewHolder.tv_key.setText(item.getKey() +":");
            // Same two-decimal percent as the pie slices; a value of 3 out of 8 displays as
            // 3(37.5%).
            float precent = Math.round(((float)item.getValue() / (float)nums)*100*100) / 100f;
            BigDecimal bd=  new  BigDecimal(precent);
            bd=bd.setScale(2,4);
            precent = bd.floatValue();
            viewHolder.tv_value.setText(item.getValue() +"("+precent+"%)");
            viewHolder.iv_icon.setBackgroundResource(colorss[position % colorss.length]);
            return convertView;
        }

        class ViewHolder{
            TextView tv_key;
            TextView tv_value;
            ImageView iv_icon;
        }
    }


    //地区列表适配器
    private class AreaGridAdapter extends BaseAdapter{
        /**
         * Each row shows one string from areas in an item_statistics_area layout, and position and
         * id are both the array index.
         */
        private String[] areas;
        public AreaGridAdapter(String[] areas){
            this.areas = areas;
        }
        @Override
        public int getCount() {
            return areas.length;
        }

        @Override
        public Object getItem(int position) {
            return areas[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(),R.layout.item_statistics_area,null);
                viewHolder.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String area = areas[position];
            viewHolder.tv_area.setText(area);
            return convertView;
        }
        class ViewHolder{
            TextView tv_area;
        }
    }
}
