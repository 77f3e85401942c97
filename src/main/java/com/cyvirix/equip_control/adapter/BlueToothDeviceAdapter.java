/*
 * Lists Bluetooth devices in a RecyclerView with one row per device, showing its address and its
 * name or "未知设备" when it has none. The adapter holds the caller's list by reference. insert
 * appends to that same list and then refreshes all rows, while setmData swaps the list without any
 * refresh. Row clicks report only the position to the registered OnItemClickListener, and
 * getObject turns a position back into the device.
 */
package com.cyvirix.equip_control.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;

public class BlueToothDeviceAdapter extends RecyclerView.Adapter<BlueToothDeviceAdapter.BlueToothDeviceViewHolder> {
    private Context context;
    private List<BluetoothDevice> mData;
    /**
     * Must be set before any row is clicked, because onBindViewHolder calls it without a null
     * check.
     */
    private BlueToothDeviceAdapter.OnItemClickListener onItemClickListener;

    //设置监听
    public void setOnItemClickListener(BlueToothDeviceAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //点击监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void insert(BluetoothDevice device) {
        mData.add(device);
        notifyDataSetChanged();

    }

    public BlueToothDeviceAdapter(Context context, List<BluetoothDevice> list) {
        this.context = context;
        this.mData = list;
    }

    public void setmData(List<BluetoothDevice> mData) {
        this.mData = mData;
    }

    /**
     * Returns the device typed as Object, so callers cast it back to BluetoothDevice.
     */
    public Object getObject(int position) {
        return mData.get(position);
    }

    @Override
    public BlueToothDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlueToothDeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_blue_tooth_device, parent, false));
    }

    @Override
    public void onBindViewHolder(BlueToothDeviceViewHolder holder, int position) {
        holder.bindData(mData.get(position));
        // position is captured at bind time; insert rebinds every row through
        // notifyDataSetChanged, so each row's captured position is renewed.
        holder.cl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class BlueToothDeviceViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;
        ConstraintLayout cl;

        public BlueToothDeviceViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            cl = itemView.findViewById(R.id.cl_repair);

        }

        void bindData(BluetoothDevice device) {
            String name = device.getName();
            // Null and empty names both fall back to the placeholder text.
            if (name==null||name.length()<=0) {
                tv_name.setText("未知设备");
            } else {
                tv_name.setText(device.getName());
            }
            tv_address.setText(device.getAddress());
        }
    }
}
