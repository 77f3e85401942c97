/*
 * Builds a mixed RecyclerView for maintenance statistics: items of type 7 become a pie chart of
 * task counts and items of type 8 become a nested list of maintenance and repair tasks.
 * getItemViewType hands each item's item_type to onCreateViewHolder, and onBindViewHolder picks
 * the binding by holder class. Every tap goes to one OnItemClickListener as outer position,
 * category and view: category 0 for the count labels, the slice index or 9 for pie selection, and
 * the inner row index for the task list.
 */
package com.cyvirix.maintenance.record.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.record.entity.TaskRecord;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class MaintenanceStatisticsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MaintenanceData> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaintenanceStatisticsAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<MaintenanceData> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only types 7 and 8 have a layout; the type comes from getItemViewType, which returns
        // each item's item_type unchanged.
        if (i == 7) {
            return new TaskStatisticsPieViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_statistics_pie, viewGroup, false));
        } else if (i == 8) {
            return new TaskRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_record_list, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder reviewHolder, int position) {
        if (reviewHolder instanceof TaskStatisticsPieViewHolder) {
            TaskStatisticsPieViewHolder holder = ((TaskStatisticsPieViewHolder) reviewHolder);
            // A type-7 item must be a TaskRecord, since it is cast before binding.
            holder.bindData((TaskRecord) mData.get(position));
            // All three count labels report category 0; the listener tells them apart by the view
            // passed in.
            holder.tv_num_done.setOnClickListener(view -> onItemClickListener.onItemClick(position, 0, holder.tv_num_done));
            holder.tv_num_ongoing.setOnClickListener(view -> onItemClickListener.onItemClick(position, 0, holder.tv_num_ongoing));
            holder.tv_num_undone.setOnClickListener(view -> onItemClickListener.onItemClick(position, 0, holder.tv_num_undone));
            holder.pie.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int i, SliceValue sliceValue) {
                    // i is the selected slice's index: 0 done, 1 ongoing and 2 undone while the
                    // total is nonzero, or 0 for the single placeholder slice when it is zero.
                    onItemClickListener.onItemClick(position, i, holder.pie);
                }

                @Override
                public void onValueDeselected() {
                    // Deselection reports 9, which no slice index reaches, since at most three
                    // slices exist.
                    onItemClickListener.onItemClick(position, 9, holder.pie);
                }
            });
        } else if (reviewHolder instanceof TaskRecordViewHolder) {
            TaskRecordViewHolder holder = ((TaskRecordViewHolder) reviewHolder);
            holder.bindData(mData.get(position));
            // The inner row index i is passed as the category, with the nested RecyclerView as the
            // view.
            holder.adapter.setOnItemClickListener(i -> onItemClickListener.onItemClick(position, i, holder.rv));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItem_type();
    }

    //饼状图
    class TaskStatisticsPieViewHolder extends RecyclerView.ViewHolder {
        PieChartView pie;
        TextView tv_num_ongoing;
        TextView tv_num_done;
        TextView tv_num_undone;

        public TaskStatisticsPieViewHolder(@NonNull View itemView) {
            super(itemView);
            pie = itemView.findViewById(R.id.pie);
            tv_num_ongoing = itemView.findViewById(R.id.tv_num_ongoing);
            tv_num_done = itemView.findViewById(R.id.tv_num_done);
            tv_num_undone = itemView.findViewById(R.id.tv_num_undone);
        }

        void bindData(TaskRecord data) {
            // Concatenating with an empty string turns each count into text and avoids
            // setText(int), the overload that takes a resource id.
            tv_num_ongoing.setText("" + data.getTask_num_ongoing());
            tv_num_ongoing.setTextColor(ChartUtils.COLOR_ORANGE);
            tv_num_done.setText("" + data.getTask_num_done());
            tv_num_done.setTextColor(ChartUtils.COLOR_GREEN);
            tv_num_undone.setText("" + data.getTask_num_undone());
            tv_num_undone.setTextColor(ChartUtils.COLOR_RED);
            //饼状数据
            List<Float> dataList = new ArrayList<>();
            // Slices are built in done, ongoing, undone order, matching the green, orange and red
            // label colors set above.
            dataList.add((float) data.getTask_num_done());
            dataList.add((float) data.getTask_num_ongoing());
            dataList.add((float) data.getTask_num_undone());
            // The total is passed separately; it, not the sum of the three counts, decides between
            // the placeholder and the real slices.
            generateData(dataList, data.getTask_num());
        }

        /**
         * 生成饼状图
         *
         * @param dataList
         */
        private void generateData(List<Float> dataList, int taskNum) {
            List<SliceValue> values = new ArrayList<>();
            boolean hasLabels = false;
            // With no tasks, one full slice of 100 in the default color fills the ring without
            // labels, so the ring is still drawn.
            if (taskNum == 0) {
                SliceValue sliceValue = new SliceValue(100, ChartUtils.DEFAULT_COLOR);
                values.add(sliceValue);
            } else {
                hasLabels = true;
                // Example: done 3, ongoing 1, undone 2 gives three slices with values 3, 1 and 2,
                // which the chart draws as half, one sixth and one third of the ring.
                for (int j = 0; j < dataList.size(); j++) {
                    if (j == 0) {
                        SliceValue sliceValue = new SliceValue(dataList.get(j), ChartUtils.COLOR_GREEN);
                        values.add(sliceValue);
                    } else if (j == 1) {
                        SliceValue sliceValue = new SliceValue(dataList.get(j), ChartUtils.COLOR_ORANGE);
                        values.add(sliceValue);
                    } else if (j == 2) {
                        SliceValue sliceValue = new SliceValue(dataList.get(j), ChartUtils.COLOR_RED);
                        values.add(sliceValue);
                    }
                }
            }
            PieChartData data = new PieChartData(values);
            //是否有值标签
            data.setHasLabels(hasLabels);
            //是否仅在选中时显示值标签
            data.setHasLabelsOnlyForSelected(false);
            //标签是否显示在外部
            data.setHasLabelsOutside(false);
            //中间是否有空心圆
            data.setHasCenterCircle(true);
            //设置空心圆内容
            data.setCenterText1("全部任务");
            // The second center line shows the total count followed by a fixed suffix.
            data.setCenterText2(taskNum + "个");
            // Center font sizes are given as 40 and 60 pixels and converted to sp with the
            // screen's scaled density.
            data.setCenterText1FontSize(ChartUtils.px2sp(context.getResources().getDisplayMetrics().scaledDensity, 40));
            data.setCenterText2FontSize(ChartUtils.px2sp(context.getResources().getDisplayMetrics().scaledDensity, 60));
            // The typeface is loaded from the font.ttf asset on every bind, and both center lines
            // use it.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font.ttf");
            data.setCenterText1Typeface(typeface);
            data.setCenterText2Typeface(typeface);
            // Value selection keeps a touched slice highlighted after the finger lifts.
            pie.setValueSelectionEnabled(true);
            pie.setPieChartData(data);
        }
    }

    //任务列表
    class TaskRecordViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        ConstraintLayout cl_empty;
        MaintenanceTaskRecordAdapter adapter;

        public TaskRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
            cl_empty = itemView.findViewById(R.id.cl_empty);
            // There is one inner adapter per holder. It is reused across binds; bindData replaces
            // both of its lists.
            adapter = new MaintenanceTaskRecordAdapter(context);
            // A vertical list layout for the nested rows, set once per holder.
            rv.setLayoutManager(new LinearLayoutManager(context));
        }

        void bindData(MaintenanceData data) {
            // Each list is replaced on every bind; a null or empty list is cleared to null, since
            // the inner adapter counts mData whenever it is non-null.
            if (data.getRlist() != null && data.getRlist().size() > 0) {
                adapter.setmData_repair(data.getRlist());
            } else {
                adapter.setmData_repair(null);
            }
            if (data.getMlist() != null && data.getMlist().size() > 0) {
                adapter.setmData(data.getMlist());
            } else {
                adapter.setmData(null);
            }
            // Either non-empty list shows the nested rows; only when both are empty does the empty
            // layout replace them.
            if ((data.getRlist() != null && data.getRlist().size() > 0) || (data.getMlist() != null && data.getMlist().size() > 0)) {
                // Setting the adapter again on each bind makes the nested list rebuild its rows
                // from the lists just replaced.
                rv.setAdapter(adapter);
                cl_empty.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                cl_empty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int category, View v);
    }
}
