/*
 * Shows a list of maintenance sheet entries, each with its content text, troubleshooting date, a
 * marker image and a horizontal strip of photos. Each holder sets its photo strip to a horizontal
 * layout once, when it is created. bindData then fills the text, sets the marker's visibility by
 * comparing the position with the list size, and builds a fresh photo adapter from the entry's
 * comma-separated file names. Tapping a photo opens ImageActivity with that photo's name as the
 * "image" extra.
 */
package com.cyvirix.maintenance.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.office.item.sign.ImageActivity;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintenance.add_task.adapter.RepairTaskPhotoAdapter;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

/**维保工单适配器*/
public class Repair_Task_SheetAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, not copied; getItemCount and the last-row check in bindData
     * both read its current size.
     */
    private Context context;
    private List<CFS_WB_TASK.CFS_WB_M_Sheet> mData;

    public Repair_Task_SheetAdapter(Context context, List<CFS_WB_TASK.CFS_WB_M_Sheet> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Repair_Task_SheetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_repair_task_sheet, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Repair_Task_SheetViewHolder holder = (Repair_Task_SheetViewHolder) viewHolder;
        holder.bindData(mData.get(i), i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Repair_Task_SheetViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_square;
        TextView tv_content;
        TextView tv_date;
        RecyclerView rv;
        public Repair_Task_SheetViewHolder(View itemView) {
            super(itemView);
            iv_square = itemView.findViewById(R.id.iv_square);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_date = itemView.findViewById(R.id.tv_date);
            rv = itemView.findViewById(R.id.rv);
            LinearLayoutManager l = new LinearLayoutManager(context);
            l.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(l);
        }

        void bindData(CFS_WB_TASK.CFS_WB_M_Sheet sheet, int position) {
            tv_content.setText(sheet.getContent());
            tv_date.setText(sheet.getTroubleshooting_date());
            //如果是最后一项才隐藏iv_square
            int lastIndex = mData.size() - 1;
            if (position == lastIndex) {
                iv_square.setVisibility(View.GONE);
            } else {
                iv_square.setVisibility(View.VISIBLE);
            }
            List<String> list = new ArrayList<>();
            // A null or empty file name gives an empty list and so a strip with no photos;
            // otherwise "a.jpg,b.jpg" becomes the two entries a.jpg and b.jpg.
            if(sheet.getFile_name() != null && !"".equals(sheet.getFile_name())) {
                String[] strings = sheet.getFile_name().split(",");
                for (String s : strings) {
                    list.add(s);
                }
            }
            // A new photo adapter is built on every bind, replacing whatever the recycled holder
            // showed before.
            RepairTaskPhotoAdapter pictureAdapter = new RepairTaskPhotoAdapter(context, list);


            rv.setAdapter(pictureAdapter);

            // position1 is the tapped photo's index in list, the same list passed to the photo
            // adapter, so the lookup returns the tapped file name.
            pictureAdapter.setOnItemClickListener((position1) -> {
                context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", list.get(position1)));
            });
        }
    }
}
