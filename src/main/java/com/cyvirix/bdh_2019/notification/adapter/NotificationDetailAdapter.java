/*
 * Renders a notification's detail page as one RecyclerView of typed NotificationData rows: title,
 * read info, text content, an image grid, a file grid and a closing line. Each item's getItem_type
 * value picks the layout in onCreateViewHolder, and the holder class then picks the cast in
 * onBindViewHolder, so an item's type number must match its concrete class. The image and file
 * rows each host their own nested three-column RecyclerView with a child adapter created once per
 * holder and refilled on every bind. Taps on the read-info row and on a file go to the
 * OnItemClickListener, while image taps open ImageActivity directly.
 */
package com.cyvirix.bdh_2019.notification.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvato.office.item.sign.ImageActivity;
import com.cyvirix.bdh_2019.notification.entity.NotificationContent;
import com.cyvirix.bdh_2019.notification.entity.NotificationData;
import com.cyvirix.bdh_2019.notification.entity.NotificationEnd;
import com.cyvirix.bdh_2019.notification.entity.NotificationFileData;
import com.cyvirix.bdh_2019.notification.entity.NotificationImageData;
import com.cyvirix.bdh_2019.notification.entity.NotificationReadInfo;
import com.cyvirix.bdh_2019.notification.entity.NotificationTitle;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通知详情列表的适配器
 */

public class NotificationDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NotificationData> mData;
    private LayoutInflater inflater;
    /**
     * Receives read-info taps with p set to 0 and file taps with p set to the file's index inside
     * the nested grid; it must be set before either row can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * pos is the outer row position, and p is the index inside that row's nested list, or 0
         * for the read-info row.
         */
        void onItemClick(int pos, int p, View view);
    }

    public NotificationDetailAdapter(Context context, List<NotificationData> mData) {
        this.context = context;
        this.mData = mData;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type numbers: 0 title, 1 read info, 2 content, 3 image grid, 4 file grid, 5 end line;
        // any other number reaches the final return and gets null.
        if (viewType == 0) {
            return new NotificationTitleViewHolder(inflater.inflate(R.layout.item_notification_title, parent, false));
        } else if (viewType == 1) {
            return new NotificationReadInfoViewHolder(inflater.inflate(R.layout.item_notification_readinfo, parent, false));
        } else if (viewType == 2) {
            return new NotificationContentViewHolder(inflater.inflate(R.layout.item_notification_content, parent, false));
        } else if (viewType == 3) {
            return new NotificationImageDataViewHolder(inflater.inflate(R.layout.item_notification_image_list, parent, false));
        } else if (viewType == 4) {
            return new NotificationFileDataViewHolder(inflater.inflate(R.layout.item_notification_file_list, parent, false));
        } else if (viewType == 5) {
            return new NotificationEndViewHolder(inflater.inflate(R.layout.item_notification_detail_end, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the item, decides the cast, which holds as long as getItemViewType
        // reported this item's own type for the position.
        if (holder instanceof NotificationTitleViewHolder) {
            ((NotificationTitleViewHolder) holder).bindData((NotificationTitle) mData.get(position));
        } else if (holder instanceof NotificationReadInfoViewHolder) {
            NotificationReadInfoViewHolder viewHolder = (NotificationReadInfoViewHolder) holder;
            viewHolder.bindData((NotificationReadInfo) mData.get(position));
            viewHolder.cl_read.setOnClickListener(view -> {
                // position is captured at bind time, so the reported index is the row this holder
                // was last bound to.
                onItemClickListener.onItemClick(position, 0, view);
            });
        } else if (holder instanceof NotificationContentViewHolder) {
            ((NotificationContentViewHolder) holder).bindData((NotificationContent) mData.get(position));
        } else if (holder instanceof NotificationImageDataViewHolder) {
            ((NotificationImageDataViewHolder) holder).bindData(position);
        } else if (holder instanceof NotificationFileDataViewHolder) {
            ((NotificationFileDataViewHolder) holder).bindData(position);
        } else if (holder instanceof NotificationEndViewHolder) {
            ((NotificationEndViewHolder) holder).bindData((NotificationEnd) mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the data item, so the item list alone fixes which row kind each position
        // gets.
        return mData.get(position).getItem_type();
    }

    class NotificationTitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public NotificationTitleViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

        void bindData(NotificationTitle notificationTitle) {
            tv_title.setText(notificationTitle.getTitle());
        }
    }

    class NotificationReadInfoViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_read;
        TextView tv_notification_date, tv_read_num;

        public NotificationReadInfoViewHolder(View itemView) {
            super(itemView);
            tv_notification_date = (TextView) itemView.findViewById(R.id.tv_notification_date);
            tv_read_num = (TextView) itemView.findViewById(R.id.tv_read_num);
            cl_read = (ConstraintLayout) itemView.findViewById(R.id.cl_read);
        }

        void bindData(NotificationReadInfo readInfo) {
            tv_notification_date.setText(readInfo.getDate());
            // The read count is placed between a fixed label before and after the number.
            tv_read_num.setText("已读" + readInfo.getRead_num() + "人");
        }
    }

    class NotificationContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public NotificationContentViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }

        void bindData(NotificationContent content) {
            tv_content.setText(content.getContent());
        }
    }

    class NotificationImageDataViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_image;
        TextView tv_notification_files_title;
        NotificationImageDataAdapter adapter;

        public NotificationImageDataViewHolder(View itemView) {
            super(itemView);
            rv_image = (RecyclerView) itemView.findViewById(R.id.rv_image);
            tv_notification_files_title = (TextView) itemView.findViewById(R.id.tv_notification_files_title);
            // Built once per holder: the grid and an empty child list are set here, so the nested
            // view has an adapter before the first bind supplies real paths.
            rv_image.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new NotificationImageDataAdapter(context);
            adapter.setmData(new ArrayList<>());
            rv_image.setAdapter(adapter);
        }

        void bindData(int pos) {
            tv_notification_files_title.setText("图片");
            // The cast assumes the item at pos has type 3, as getItemViewType reported for this
            // holder.
            List<String> path_list = ((NotificationImageData) mData.get(pos)).getPath_list();
            adapter.setmData(path_list);
            // The child adapter keeps only the list reference, so a full refresh is needed each
            // time a recycled holder shows a different notification's images.
            adapter.notifyDataSetChanged();
            // The path is looked up through the child adapter at tap time, so it matches the list
            // set by the latest bind.
            adapter.setOnItemClickListener(position -> {
                String path = adapter.getPath(position);
                context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", path));
            });
        }
    }

    class NotificationFileDataViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_image;
        TextView tv_notification_files_title;
        NotificationFileDataAdapter adapter;

        public NotificationFileDataViewHolder(View itemView) {
            super(itemView);
            rv_image = (RecyclerView) itemView.findViewById(R.id.rv_file);
            tv_notification_files_title = (TextView) itemView.findViewById(R.id.tv_notification_files_title);
            // Same setup as the image row: three columns and an empty list, so the nested view has
            // an adapter before the first bind.
            rv_image.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new NotificationFileDataAdapter(context);
            adapter.setmData(new ArrayList<>());
            rv_image.setAdapter(adapter);
        }

        void bindData(int pos) {
            tv_notification_files_title.setText("文件");
            // The cast assumes the item at pos has type 4, matching this holder's view type.
            List<Map<String, String>> files = ((NotificationFileData) mData.get(pos)).getFiles();
            adapter.setmData(files);
            adapter.notifyDataSetChanged();
            // Forwards the nested index p together with the outer pos and passes the nested grid
            // as the view, so the listener can find the tapped file through the outer item.
            adapter.setOnItemClickListener(p -> {
                onItemClickListener.onItemClick(pos, p, rv_image);
            });
        }
    }

    class NotificationEndViewHolder extends RecyclerView.ViewHolder {

        TextView tv_notification_end;

        public NotificationEndViewHolder(View itemView) {
            super(itemView);
            tv_notification_end = (TextView) itemView.findViewById(R.id.tv_notification_end);
        }

        /**
         * The closing row only shows the description text of the end item.
         */
        void bindData(NotificationEnd end) {
            tv_notification_end.setText(end.getDesc());
        }
    }
}
