/*
 * Lists StreetInfo entries as rows showing a street name and its user name, and forwards a row tap
 * to a registered OnItemClickListener with that row's position. getObject lets the caller fetch
 * the tapped entry by that same position.
 */
package com.cyvirix.setting.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.FireCompany.entity.StreetInfo;
import com.quavazo.main.R;

import java.util.List;

public class UserStreetAdapter extends RecyclerView.Adapter<UserStreetAdapter.UserStreetViewHolder> {

    private Context context;
    private List<StreetInfo> mData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the position the row had when it was bound.
         */
        void onItemClick(int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserStreetAdapter(Context context, List<StreetInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    public Object getObject(int position) {
        return mData.get(position);
    }

    @Override
    public UserStreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserStreetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_userstreet, parent, false));
    }

    @Override
    public void onBindViewHolder(UserStreetViewHolder holder, final int position) {
        holder.bindData(mData.get(position));
        // The listener is read at click time, not at bind time, so setOnItemClickListener may be
        // called after the rows are shown; the position passed is the one captured in this bind.
        holder.cl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class UserStreetViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl;
        TextView tv_name, tv_user;

        public UserStreetViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_user = itemView.findViewById(R.id.tv_user);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        void bindData(StreetInfo streetInfo) {
            tv_name.setText(streetInfo.getStreet());
            // A null or empty user name shows a fixed placeholder text; otherwise the name is
            // prefixed with a label, so a user name X shows as 关注人:X.
            if (streetInfo.getUserName() == null || "".equals(streetInfo.getUserName())) {
                tv_user.setText("暂无关注人");
            } else {
                tv_user.setText("关注人:" + streetInfo.getUserName());
            }
        }
    }
}
