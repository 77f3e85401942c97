package com.torvato.setting.item.liuyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.liuyan.LiuyanItemActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String, Object>> list_comment;
    private List<List<HashMap<String, Object>>> list_comment_child;
    private View.OnClickListener myOnitemcListener;
    private CommentReplyAdapter commentReplyAdapter;
    private Cfs119Class app;
    private LayoutInflater mInflater;

    public CommentAdapter(Context context, List<HashMap<String, Object>> list_comment,
                          List<List<HashMap<String, Object>>> list_comment_child,
                          View.OnClickListener myOnitemcListener, CommentReplyAdapter commentReplyAdapter, Cfs119Class app) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list_comment = new ArrayList<>(list_comment);
        this.list_comment_child = new ArrayList<>(list_comment_child);
        this.myOnitemcListener = myOnitemcListener;
        this.commentReplyAdapter = commentReplyAdapter;
        this.app = app;
    }

    /**
     * 清空列表
     */
    public void clearList() {
        list_comment.clear();
        list_comment_child.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新列表
     */
    public void updateList(List<HashMap<String, Object>> list_comment, List<List<HashMap<String, Object>>> list_comment_child) {
        this.list_comment.addAll(list_comment);
        this.list_comment_child.addAll(list_comment_child);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_comment.size();
    }

    @Override
    public Object getItem(int position) {
        return list_comment.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_comment, null);
            holder = new ViewHolder();
            holder.ll_comment_item = (LinearLayout) convertView.findViewById(R.id.ll_comment_item);
            holder.tv_comment_title = (TextView) convertView.findViewById(R.id.tv_comment_title);
            holder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.tv_comment_date = (TextView) convertView.findViewById(R.id.tv_comment_date);
            holder.tv_comment_reply = (TextView) convertView.findViewById(R.id.tv_comment_reply);
            holder.ll_comment_replies = (LinearLayout) convertView.findViewById(R.id.ll_comment_replies);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HashMap<String, Object> map = list_comment.get(position);
        holder.tv_comment_title.setText(map.get("title") + "");
        holder.tv_comment_content.setText(map.get("content") + "");
        holder.tv_comment_date.setText(map.get("cjrq") + "");
        //回复：标签为留言位置
        holder.tv_comment_reply.setTag(position);
        holder.tv_comment_reply.setOnClickListener(myOnitemcListener);

        //回复列表
        holder.ll_comment_replies.removeAllViews();
        if (position < list_comment_child.size()) {
            commentReplyAdapter = new CommentReplyAdapter(context, list_comment_child.get(position));
            for (int i = 0; i < commentReplyAdapter.getCount(); i++) {
                holder.ll_comment_replies.addView(commentReplyAdapter.getView(i, null, holder.ll_comment_replies));
            }
        }

        //查看留言详情
        holder.ll_comment_item.setOnClickListener(v -> {
            Intent intent = new Intent(context, LiuyanItemActivity.class);
            intent.putExtra("position", position + "");
            intent.putExtra("idx", map.get("idx") + "");
            intent.putExtra("title", map.get("title") + "");
            intent.putExtra("content", map.get("content") + "");
            intent.putExtra("cjrq", map.get("cjrq") + "");
            context.startActivity(intent);
        });
        return convertView;
    }

    public final class ViewHolder {
        private LinearLayout ll_comment_item;
        private TextView tv_comment_title;
        private TextView tv_comment_content;
        private TextView tv_comment_date;
        private TextView tv_comment_reply;
        private LinearLayout ll_comment_replies;
    }
}
