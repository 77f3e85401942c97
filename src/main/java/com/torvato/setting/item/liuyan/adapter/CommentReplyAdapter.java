package com.torvato.setting.item.liuyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String, Object>> list_reply;
    private LayoutInflater mInflater;

    public CommentReplyAdapter(Context context, List<HashMap<String, Object>> list_reply) {
        this.context = context;
        this.list_reply = list_reply;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list_reply == null ? 0 : list_reply.size();
    }

    @Override
    public Object getItem(int position) {
        return list_reply.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_comment_reply, null);
            holder = new ViewHolder();
            holder.ll_pinlun_item = (LinearLayout) convertView.findViewById(R.id.ll_pinlun_item);
            holder.tv_comment_reply_text = (TextView) convertView.findViewById(R.id.tv_comment_reply_text);
            holder.tv_comment_reply_writer = (TextView) convertView.findViewById(R.id.tv_comment_reply_writer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, Object> map = list_reply.get(position);
        holder.tv_comment_reply_writer.setText(map.get("username") + "：");
        holder.tv_comment_reply_text.setText(map.get("message") + "(" + map.get("time") + ")");
        return convertView;
    }

    public final class ViewHolder {
        private LinearLayout ll_pinlun_item;
        private TextView tv_comment_reply_text;
        private TextView tv_comment_reply_writer;
    }
}
