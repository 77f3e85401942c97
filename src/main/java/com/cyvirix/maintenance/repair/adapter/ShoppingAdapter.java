/*
 * Builds the cost-confirmation form as one RecyclerView whose rows are ShoppingData objects of
 * different kinds. These are the reason text, an in-contract switch, the confirmation stage,
 * equipment entries with an add row, the total, a camera action with its photo strip, a push
 * switch and an action button. getItemViewType reads each row's item_type, onCreateViewHolder
 * turns that into the matching holder, and onBindViewHolder picks the binding by holder class and
 * casts the row to the matching subclass. Holders write the user's edits back into the row
 * objects, and taps on equipment, camera and button rows go to the single OnItemClickListener.
 */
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
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingButton;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingData;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingEquipType;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingFiles;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingMoney;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingPushMsg;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingReason;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingStatus;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingSwitch;
import com.quavazo.main.R;

import java.util.List;

/**费用确认列表适配器*/
public class ShoppingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Set only through setmData. getItemCount and getItemViewType read it without a null check, so
     * the list must be supplied before the adapter is attached.
     */
    private List<ShoppingData> mData;
    /**
     * Receives clicks from the add-equipment row, equipment rows, the camera row and the action
     * button, so it must be set before any of those rows can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShoppingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference: holders write edits into its row objects and the
     * caller reads them back from the same list. Replacing the list here does not by itself notify
     * the RecyclerView.
     */
    public void setmData(List<ShoppingData> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type numbers map to holders as 0 reason, 1 contract switch, 2 stage, 3 add equipment, 4
        // equipment, 5 total, 6 action button, 7 camera action, 8 photo strip and 9 push switch.
        if (i == 0) {
            return new ShoppingReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_reason, viewGroup, false));
        } else if (i == 1) {
            return new ShoppingSwitchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_switch, viewGroup, false));
        } else if (i == 2) {
            return new ShoppingStateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_state, viewGroup, false));
        } else if (i == 3) {
            return new ShoppingAddEquipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_shopping_equip, viewGroup, false));
        } else if (i == 4) {
            return new ShoppingEquipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_equip, viewGroup, false));
        } else if (i == 5) {
            return new ShoppingMoneyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_money, viewGroup, false));
        } else if (i == 7) {
            return new CameraActionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_camera_action, viewGroup, false));
        }  else if (i == 9) {
            // Type 9 reuses the switch layout of type 1 but binds through
            // ShoppingPushMsgViewHolder, so the same toggle drives a different flag.
            return new ShoppingPushMsgViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_switch, viewGroup, false));
        } else if (i == 8) {
            return new CameraListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_list, viewGroup, false));
        } else if (i == 6) {
            return new ShoppingActionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_button, viewGroup, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast to the row subclass only works if the row's class agrees with the item_type
        // that chose this holder; a mismatch throws ClassCastException here.
        if (viewHolder instanceof ShoppingReasonViewHolder) {//填写原因
            ((ShoppingReasonViewHolder) viewHolder).bindData((ShoppingReason) mData.get(position));
        } else if (viewHolder instanceof ShoppingSwitchViewHolder) {//是否合同内约定金额
            ((ShoppingSwitchViewHolder) viewHolder).bindData((ShoppingSwitch) mData.get(position));
        } else if (viewHolder instanceof ShoppingStateViewHolder) {//显示所属阶段
            ((ShoppingStateViewHolder) viewHolder).bindData((ShoppingStatus) mData.get(position));
        } else if (viewHolder instanceof ShoppingAddEquipViewHolder) {//添加维保设备
            ShoppingAddEquipViewHolder holder = (ShoppingAddEquipViewHolder) viewHolder;
            // The type argument is always 0 here, so a listener tells rows apart by the position
            // or by the view passed in.
            holder.cl_add_equip.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, holder.cl_add_equip);
            });
        } else if (viewHolder instanceof ShoppingEquipViewHolder) {//维保设备item
            ShoppingEquipViewHolder holder = (ShoppingEquipViewHolder) viewHolder;
            holder.bindData((ShoppingEquipType) mData.get(position));
            holder.cl_equip.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, holder.cl_equip);
            });
        } else if (viewHolder instanceof ShoppingMoneyViewHolder) {//合计金额
            ((ShoppingMoneyViewHolder) viewHolder).bindData((ShoppingMoney) mData.get(position));
        } else if (viewHolder instanceof ShoppingPushMsgViewHolder) {//是否推送委托单位
            ((ShoppingPushMsgViewHolder) viewHolder).bindData((ShoppingPushMsg) mData.get(position));
        } else if (viewHolder instanceof CameraActionViewHolder) {//拍摄相片
            CameraActionViewHolder holder = (CameraActionViewHolder) viewHolder;
            holder.cl_camera.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, holder.cl_camera);
            });
        } else if (viewHolder instanceof CameraListViewHolder) {
            ((CameraListViewHolder) viewHolder).bindData((ShoppingFiles) mData.get(position));
        } else if (viewHolder instanceof ShoppingActionViewHolder) {//操作按钮
            ShoppingActionViewHolder holder = (ShoppingActionViewHolder) viewHolder;
            holder.bindData((ShoppingButton) mData.get(position));
            // The view passed on is btn_action itself, whereas the other click rows pass their
            // ConstraintLayout container.
            holder.btn_action.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, view);
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row object's own item_type picks the layout; for example, a ShoppingMoney row has to
        // report 5 to reach ShoppingMoneyViewHolder.
        return mData.get(position).getItem_type();
    }


    class ShoppingReasonViewHolder extends RecyclerView.ViewHolder {
        EditText edt_reason;
        /**
         * Holds the listener attached during the last bind, so it can be removed when the holder
         * is reused for another row.
         */
        TextWatcher watcher;

        public ShoppingReasonViewHolder(View itemView) {
            super(itemView);
            edt_reason = itemView.findViewById(R.id.edt_reason);
        }

        void bindData(ShoppingReason reason) {
            edt_reason.setEnabled(reason.isEnable());
            // Removing the old watcher before setText stops the new row's text from being written
            // into the previous row's ShoppingReason.
            if (watcher != null) {
                edt_reason.removeTextChangedListener(watcher);
            }
            edt_reason.setText(reason.getReason());
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit is copied straight into the row object, so the typed reason is
                    // read from mData, not from the view.
                    reason.setReason(editable.toString());
                }
            };
            edt_reason.addTextChangedListener(watcher);
        }
    }

    class ShoppingSwitchViewHolder extends RecyclerView.ViewHolder {
        Switch switch_shopping;
        TextView tv_desc;
        public ShoppingSwitchViewHolder(View itemView) {
            super(itemView);
            switch_shopping = itemView.findViewById(R.id.switch_shopping);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }

        void bindData(ShoppingSwitch ss) {
            tv_desc.setText("是否合同内约定金额?");
            // Clearing the listener first keeps setChecked from firing the previous row's listener
            // and overwriting that row's is_in_contract value.
            switch_shopping.setOnCheckedChangeListener(null);
            // An is_in_contract value of 1 shows the switch on and any other value shows it off;
            // toggling writes back 1 or 0.
            if (ss.getIs_in_contract() == 1) {
                switch_shopping.setChecked(true);
            } else {
                switch_shopping.setChecked(false);
            }
            switch_shopping.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    ss.setIs_in_contract(1);
                } else {
                    ss.setIs_in_contract(0);
                }
            });
            // Enabled is applied after the checked state and listener are in place; a disabled
            // switch still shows the stored value.
            switch_shopping.setEnabled(ss.isEnable());
        }
    }

    class ShoppingPushMsgViewHolder extends RecyclerView.ViewHolder {
        Switch switch_shopping;
        TextView tv_desc;
        public ShoppingPushMsgViewHolder(View itemView) {
            super(itemView);
            switch_shopping = itemView.findViewById(R.id.switch_shopping);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }

        void bindData(ShoppingPushMsg msg) {
            tv_desc.setText("是否推送至委托单位APP?");
            // The switch shows push_app from the row; each toggle stores the new value in that row
            // and then updates the stage rows.
            switch_shopping.setChecked(msg.isPush_app());
            switch_shopping.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    msg.setPush_app(true);
                } else {
                    msg.setPush_app(false);
                }

                // Toggling rewrites every ShoppingStatus row in mData: pushing to the entrusting
                // unit sets state 0 (awaiting its confirmation), and not pushing sets state 2 (all
                // parties confirmed).
                for (ShoppingData data : mData) {
                    if (data instanceof ShoppingStatus) {
                        if (msg.isPush_app()) {
                            ((ShoppingStatus) data).setState(0);
                        } else {
                            ((ShoppingStatus) data).setState(2);
                        }
                    }
                }
                // Only adapter position 2 is refreshed, so the status row must sit at index 2 of
                // mData for its new state text to appear.
                notifyItemChanged(2);
            });
        }
    }

    class ShoppingStateViewHolder extends RecyclerView.ViewHolder {
        TextView tv_state;
        public ShoppingStateViewHolder(View itemView) {
            super(itemView);
            tv_state = itemView.findViewById(R.id.tv_state);
        }

        void bindData(ShoppingStatus status) {
            int state = status.getState();
            // States 0, 1 and 2 each have a text; any other value leaves the text the view already
            // held.
            switch (state) {
                case 0:
                    tv_state.setText("待委托单位确认");
                    break;
                case 1:
                    tv_state.setText("待维保单位管理者确认");
                    break;
                case 2:
                    tv_state.setText("费用涉及人员已确认完毕");
                    break;
            }
        }
    }

    class ShoppingAddEquipViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_add_equip;
        public ShoppingAddEquipViewHolder(View itemView) {
            super(itemView);
            cl_add_equip = itemView.findViewById(R.id.cl_add_equip);
        }

    }

    class ShoppingEquipViewHolder extends RecyclerView.ViewHolder {

        TextView tv_desc;
        TextView tv_money;
        TextView tv_sys;
        TextView tv_type;
        TextView tv_equip_num;
        ConstraintLayout cl_equip;

        public ShoppingEquipViewHolder(View itemView) {
            super(itemView);
            cl_equip = itemView.findViewById(R.id.cl_equip);
            tv_desc = itemView.findViewById(R.id.tv_equip_desc);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_sys = itemView.findViewById(R.id.tv_sys);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_equip_num = itemView.findViewById(R.id.tv_equip_num);
        }

        void bindData(ShoppingEquipType entity) {
            tv_desc.setText(entity.getEquip_desc());
            // Appends the currency unit and a quantity label, so a money value printed as 150
            // shows as 150元 and an equipment count of 3 shows as 数量:3.
            tv_money.setText(entity.getMoney() + "元");
            tv_equip_num.setText("数量:" + entity.getEquip_num());
            tv_sys.setText(entity.getEquip_sys_name());
            tv_type.setText(entity.getEquip_type_name());
        }
    }

    class ShoppingMoneyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        public ShoppingMoneyViewHolder(View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
        }

        void bindData(ShoppingMoney money) {
            // Appending an empty string turns the amount into text before it reaches setText.
            tv_money.setText(money.getMoney()+"");
        }
    }

    class CameraActionViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_camera;
        public CameraActionViewHolder(View itemView) {
            super(itemView);
            cl_camera = itemView.findViewById(R.id.cl_camera);
        }
    }

    class CameraListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        public CameraListViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
            // The horizontal layout manager is set once per holder, while the photo adapter is
            // replaced on each bind.
            LinearLayoutManager l = new LinearLayoutManager(context);
            l.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(l);
        }

        void bindData(ShoppingFiles files) {
            // The row's own path list is shared with the photo adapter, so the tap lookup below
            // indexes the same entries the strip displays.
            List<String> list = files.getPathlist();
            RepairTaskPhotoAdapter pictureAdapter = new RepairTaskPhotoAdapter(context, list);
            rv.setAdapter(pictureAdapter);
            pictureAdapter.setOnItemClickListener((position1) -> {
                context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", list.get(position1)));
            });
        }
    }

    class ShoppingActionViewHolder extends RecyclerView.ViewHolder {
        Button btn_action;

        public ShoppingActionViewHolder(View itemView) {
            super(itemView);
            btn_action = itemView.findViewById(R.id.btn_action);
        }

        void bindData(ShoppingButton button) {
            // The button's label comes from the row object, so the same holder serves whatever
            // action the caller puts in mData.
            btn_action.setText(button.getButton_text());
        }
    }

    /**
     * position is the adapter position captured at bind time, type is 0 at every call in this
     * adapter, and view is the tapped row container or button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int type, View view);
    }
}
