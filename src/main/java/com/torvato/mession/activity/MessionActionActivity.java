/*
 * Shows the disposal history of the task passed in the "task" extra. A header gives its code,
 * operating time and content, and the list below has one row per process record in the task's
 * plist. Each row shows execute time and description and hides its connector square on the last
 * row. When the record has a file list, the row also shows a Glide-loaded photo grid whose tiles
 * open ImageActivity.
 */
package com.torvato.mession.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.office.item.sign.ImageActivity;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class MessionActionActivity extends MyBaseActivity {

    LinearLayout ll_back;
    ListView lv_action;
    private DM_TASK_LIST task;
    /**
     * Process records in display order. The adapter reads this list for its count, its rows and
     * the last-row check.
     */
    private List<DM_TASK_LIST.DM_TASK_PROCESS> plist;

    List<TextView> titles;
    List<TextView> tvlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mession_action;
    }

    @Override
    protected void initNew() {
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        plist = task.getPlist();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("处置记录");
        // Hides the second header view, tv_2, on this screen.
        titles.get(1).setVisibility(View.GONE);
        // tvlist indexes follow the binding order: code, date, then content.
        tvlist.get(0).setText(task.getCode());
        tvlist.get(1).setText(task.getOperating_time());
        tvlist.get(2).setText(task.getContent());

        lv_action.setAdapter(new MessionActionAdapter());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener((view)->{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }


    private class MessionActionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return plist.size();
        }

        @Override
        public Object getItem(int position) {
            return plist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(MessionActionActivity.this).inflate(R.layout.item_mession_action, null);
                holder.tv_date = convertView.findViewById(R.id.tv_date);
                holder.tv_content = convertView.findViewById(R.id.tv_content);
                holder.iv_square = convertView.findViewById(R.id.iv_square);
                holder.gv_photo = convertView.findViewById(R.id.gv_photo);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DM_TASK_LIST.DM_TASK_PROCESS process = plist.get(position);
            holder.tv_date.setText(process.getExecute_time());
            holder.tv_content.setText(process.getExecute_desc());

            // The square is hidden only on the final record; with three records, only position 2
            // hides it.
            if (position == plist.size() - 1) {
                holder.iv_square.setVisibility(View.GONE);
            } else {
                holder.iv_square.setVisibility(View.VISIBLE);
            }

            // A null or empty file field hides the grid. Otherwise the field is split on commas
            // into one tile per entry.
            if (null == process.getFile() || "".equals(process.getFile())) {
                holder.gv_photo.setVisibility(View.GONE);
            } else {
                holder.gv_photo.setVisibility(View.VISIBLE);

                String[] ss = process.getFile().split(",");
                holder.gv_photo.setAdapter(new ActionPhotoAdapter(ss));

                // The listener captures this row's own array, so a tap sends the string at the
                // tapped index to ImageActivity under the "image" extra.
                holder.gv_photo.setOnItemClickListener((parent1,view,position2,id)->{
                    startActivity(new Intent(MessionActionActivity.this, ImageActivity.class)
                            .putExtra("image", ss[position2]));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_date, tv_content;
            ImageView iv_square;
            GridView gv_photo;
        }

        /**
         * Grid adapter over one record's split file strings. Each tile hands its string to Glide
         * to load into a recycled image view.
         */
        class ActionPhotoAdapter extends BaseAdapter {
            private String[] photos;

            public ActionPhotoAdapter(String[] photos) {
                this.photos = photos;
            }

            @Override
            public int getCount() {
                return photos.length;
            }

            @Override
            public Object getItem(int position) {
                return photos[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (null == convertView) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(MessionActionActivity.this).inflate(R.layout.item_photo_grid, null);

                    holder.iv_photo = convertView.findViewById(R.id.iv_photo);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                Glide.with(MessionActionActivity.this).load(photos[position]).into(holder.iv_photo);
                return convertView;
            }

            class ViewHolder {
                ImageView iv_photo;
            }
        }
    }
}
