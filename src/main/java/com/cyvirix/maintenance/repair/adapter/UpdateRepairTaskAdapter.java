package com.cyvirix.maintenance.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.torvato.office.item.sign.ImageActivity;
import com.cyvirix.maintenance.add_task.adapter.RepairTaskPhotoAdapter;
import com.cyvirix.maintenance.repair.entity.RepairMethod;
import com.cyvirix.maintenance.repair.entity.RepairPhoto;
import com.cyvirix.maintenance.repair.entity.RepairSwitch;
import com.cyvirix.maintenance.repair.entity.UpdateRepairTaskData;
import com.quavazo.main.R;

import java.util.List;

/**维修记录上传/查看列表适配器：0 是否完成，1 现场情况，2 拍照，3 照片，4 提交*/
public class UpdateRepairTaskAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UpdateRepairTaskData> mData;
    private OnItemClickListener onItemClickListener;

    public UpdateRepairTaskAdapter(Context context, List<UpdateRepairTaskData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<UpdateRepairTaskData> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (i) {
            case 0:
                return new SwitchViewHolder(inflater.inflate(R.layout.item_shopping_switch, viewGroup, false));
            case 1:
                return new MethodViewHolder(inflater.inflate(R.layout.item_repair_method, viewGroup, false));
            case 2:
                return new CameraViewHolder(inflater.inflate(R.layout.item_camera_action, viewGroup, false));
            case 3:
                return new PhotoViewHolder(inflater.inflate(R.layout.item_photo_list, viewGroup, false));
            default:
                return new ButtonViewHolder(inflater.inflate(R.layout.item_repair_button, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SwitchViewHolder) {
            ((SwitchViewHolder) viewHolder).bindData((RepairSwitch) mData.get(position));
        } else if (viewHolder instanceof MethodViewHolder) {
            ((MethodViewHolder) viewHolder).bindData((RepairMethod) mData.get(position));
        } else if (viewHolder instanceof CameraViewHolder) {
            CameraViewHolder holder = (CameraViewHolder) viewHolder;
            holder.cl_camera.setOnClickListener(view -> onItemClickListener.onItemClick(position, holder.cl_camera));
        } else if (viewHolder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) viewHolder).bindData((RepairPhoto) mData.get(position));
        } else if (viewHolder instanceof ButtonViewHolder) {
            ButtonViewHolder holder = (ButtonViewHolder) viewHolder;
            holder.btn.setOnClickListener(view -> onItemClickListener.onItemClick(position, holder.btn));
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

    class SwitchViewHolder extends RecyclerView.ViewHolder {
        Switch switch_shopping;
        TextView tv_desc;

        SwitchViewHolder(View itemView) {
            super(itemView);
            switch_shopping = itemView.findViewById(R.id.switch_shopping);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }

        void bindData(RepairSwitch rs) {
            // "5" is finished; switching off leaves the task on hold in state "4".
            tv_desc.setText("是否维修完成?");
            switch_shopping.setOnCheckedChangeListener(null);
            switch_shopping.setChecked("5".equals(rs.getState()));
            switch_shopping.setOnCheckedChangeListener((compoundButton, b) -> rs.setState(b ? "5" : "4"));
            switch_shopping.setEnabled(rs.isEnable());
        }
    }

    class MethodViewHolder extends RecyclerView.ViewHolder {
        EditText edt_method;

        MethodViewHolder(View itemView) {
            super(itemView);
            edt_method = itemView.findViewById(R.id.edt_method);
        }

        void bindData(RepairMethod method) {
            edt_method.setText(method.getMethod());
            edt_method.setEnabled(method.isEnable());
            edt_method.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    method.setMethod(editable.toString());
                }
            });
        }
    }

    class CameraViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_camera;

        CameraViewHolder(View itemView) {
            super(itemView);
            cl_camera = itemView.findViewById(R.id.cl_camera);
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;

        PhotoViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        void bindData(RepairPhoto photo) {
            List<String> list = photo.getPath_list();
            RepairTaskPhotoAdapter adapter = new RepairTaskPhotoAdapter(context, list);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", list.get(position))));
        }
    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {
        Button btn;

        ButtonViewHolder(View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.btn);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
