/*
 * Feeds a mixed RecyclerView of false-alarm analysis rows built from a list of FalseData entries,
 * each of which names its own view type through getItem_type. Type 0 is a line chart of per-day
 * counts, 1 a title, 2 a unit row and 3 a node row. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the entry to the subclass that holder expects. Unit and node
 * rows report clicks with their position, while a tapped chart point first stores its day under
 * the false_date key in ShareData and then reports position 0. Both setmData and
 * setOnItemClickListener must be called before the list is shown and touched.
 */
package com.cyvirix.FireCompany.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvirix.FireCompany.entity.FalseData;
import com.cyvirix.FireCompany.entity.FalseDateData;
import com.cyvirix.FireCompany.entity.FalseLineData;
import com.cyvirix.FireCompany.entity.NodeFalseData;
import com.cyvirix.FireCompany.entity.UnitFalseData;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class FalseAlarmAnalysisAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private Context context;
    private List<FalseData> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FalseAlarmAnalysisAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<FalseData> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Views supplied by the base adapter get a TitleViewHolder, so on bind they only show the
        // entry's title.
        return new TitleViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        // i is the view type from getAdapterItemViewType; any value other than 0 to 3 returns
        // null.
        if (i == 0) {
            return new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_alarm_line, viewGroup, false));
        } else if (i == 1) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_alarm_title, viewGroup, false), true);
        } else if (i == 2) {
            return new UnitFalseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_unit, viewGroup, false));
        } else if (i == 3) {
            return new NodeFalseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_node, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, boolean b) {
        // Dispatch goes by holder class, and each cast assumes the entry's item type matches it.
        // An entry of type 0 must be a FalseLineData, 2 a UnitFalseData and 3 a NodeFalseData, or
        // the cast throws ClassCastException; title rows accept any FalseData.
        if (viewHolder instanceof LineViewHolder) {
            LineViewHolder holder = (LineViewHolder) viewHolder;
            holder.bindData((FalseLineData) mData.get(i));
        } else if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder holder = (TitleViewHolder) viewHolder;
            holder.bindData(mData.get(i));
        } else if (viewHolder instanceof UnitFalseViewHolder) {
            UnitFalseViewHolder holder = (UnitFalseViewHolder) viewHolder;
            holder.bindData((UnitFalseData) mData.get(i));
            holder.cl.setOnClickListener(view -> {
                onItemClickListener.onItemClick(view, i);
            });
        } else if (viewHolder instanceof NodeFalseViewHolder) {
            NodeFalseViewHolder holder = (NodeFalseViewHolder) viewHolder;
            holder.bindData((NodeFalseData) mData.get(i));
            holder.cl.setOnClickListener(view -> {
                onItemClickListener.onItemClick(view, i);
            });
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Each entry chooses its own row layout, and the value must be 0 to 3 for
        // onCreateViewHolder to build a holder.
        return mData.get(position).getItem_type();
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    class LineViewHolder extends RecyclerView.ViewHolder {

        LineChartView line;

        public LineViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
        }

        void bindData(FalseLineData bean) {
            // Each day entry becomes one point whose x is its index. Its false_num must be an
            // integer string, since both Float.parseFloat and Integer.valueOf read it and their
            // NumberFormatException is not caught.
            List<FalseDateData> flist = bean.getDatas();
            Line line = new Line();
            line.setCubic(false);//曲线是否平滑显示点之间。
            line.setFilled(true);//如果为true,则线条曲线下方将被填充颜色(在fill的线区域设置颜色)
            line.setHasLabels(true);//您是否应该显示每个值的标签
            line.setColor(context.getResources().getColor(R.color.orange));//设置线的颜色
            line.setPointColor(context.getResources().getColor(R.color.orange));
            List<Line> lines = new ArrayList<>();
            lines.add(line);//这个集合就代表了graph界面中的一条线和点
            List<PointValue> pointValues = new ArrayList<PointValue>();//点的集合
            List<AxisValue> xAxisValues = new ArrayList<>();//x轴标签
            List<Integer> ints = new ArrayList<>();//每日误报数,用于求最大值
            for (int i = 0; i < flist.size(); i++) {
                PointValue value = new PointValue();//点
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("d日");
                    // A day whose date does not match this pattern adds no point and no x label.
                    // The next day still uses its own index, so the chart leaves a gap at that x.
                    Date date = new SimpleDateFormat("yyyy/M/d H:mm:ss").parse(flist.get(i).getDate());
                    String dateString = sdf.format(date);
                    value.setLabel(flist.get(i).getFalse_num());//设置点的标签
                    xAxisValues.add(new AxisValue(i).setLabel(dateString));//设置横坐标
                    value.set(i, Float.parseFloat(flist.get(i).getFalse_num()));//设置点的坐标
                    pointValues.add(value);
                    ints.add(Integer.valueOf(flist.get(i).getFalse_num()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // max is 0 when no date parsed and ints is empty.
            int max = ints.isEmpty() ? 0 : Collections.max(ints);
            List<AxisValue> mAxisValuesY = new ArrayList<AxisValue>();
            // Y labels run from 0 to max + 9, one per integer; for max 25 that is 35 labels, 0 to
            // 34.
            for (int i = 0; i < max + 10; i++) {
                AxisValue mAxisValue = new AxisValue(i);
                mAxisValue.setLabel(i + "");
                mAxisValuesY.add(mAxisValue);
            }
            line.setValues(pointValues);//将所有点的集合添加到线中
            this.line.setInteractive(true);//设置表格是否允许与用户互动
            this.line.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);//设置放大缩小
            this.line.setValueSelectionEnabled(true);//设置是否选中
            LineChartData data = new LineChartData();//折线图数据
            Axis aX = new Axis();//x轴
            aX.setValues(xAxisValues);
            Axis aY = new Axis();//y轴
            aY.setValues(mAxisValuesY);
            data.setAxisXBottom(aX);//设置x轴的位置,这里是底部
            data.setAxisYLeft(aY);//左侧
            data.setLines(lines);//在图表数据中添加线的集合
            data.setBaseValue(0);// 开始值
            this.line.setLineChartData(data);//添加进入视图
            // Viewport arguments are left, top, right, bottom. The top adds a tenth of max by
            // integer division, so max 25 gives 27 and max 9 gives 9. The visible width is capped
            // at 6, so 10 parsed days show x from 0 to 6.
            Viewport mViewport = new Viewport(0, max + max / 10, pointValues.size() > 6 ? 6 : pointValues.size(), 0);
            // The maximum viewport shares the top but spans all entries; 10 days give right 10
            // while the current view stops at 6, so the user scrolls horizontally to see the rest.
            this.line.setMaximumViewport(new Viewport(0, max + max / 10, Math.max(mViewport.right, flist.size()), 0));
            this.line.setCurrentViewport(mViewport);
            // Starts the view at the left edge, x 0.
            this.line.moveTo(0, 0);//默认移动
            this.line.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    // x is the day index, so casting it back picks the same flist entry. Its raw
                    // date string is saved before the listener runs, so the listener can read it
                    // from ShareData.
                    ShareData.setShareStringData("false_date", flist.get((int) value.getX()).getDate());
                    // Reports the chart view with position 0, whatever position the chart row has;
                    // the listener must be set by now.
                    onItemClickListener.onItemClick(LineViewHolder.this.line, 0);
                }

                @Override
                public void onValueDeselected() {

                }
            });
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        /**
         * b is not read, so title rows from either creation path look up the same title view.
         */
        public TitleViewHolder(View itemView, boolean b) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        void bindData(FalseData bean) {
            title.setText(bean.getTitle());
        }
    }

    class UnitFalseViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl;
        TextView tv_name;
        TextView tv_address;
        TextView tv_num;

        public UnitFalseViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_num = itemView.findViewById(R.id.tv_num);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        void bindData(UnitFalseData bean) {
            tv_name.setText(bean.getShortname());
            tv_address.setText(bean.getAddress());
            // Shows false_num between the fixed prefix and suffix without formatting the number.
            tv_num.setText("误报" + bean.getFalse_num() + "条");
        }
    }

    class NodeFalseViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl;
        TextView tv_name;
        TextView tv_num;

        public NodeFalseViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        void bindData(NodeFalseData bean) {
            // Node rows show the node id in the name field and have no address view.
            tv_name.setText(bean.getNode_id());
            tv_num.setText("误报" + bean.getFalse_num() + "条");
        }
    }
}
