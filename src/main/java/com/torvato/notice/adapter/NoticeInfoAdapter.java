/*
 * Lists the entries of a notice, one NoteClase per row, with the entry's message, the sender's
 * name and company, and an optional picture. getItemViewType reports TYPE_1 for every position, so
 * getView always inflates item_noticeifo_list and runs its first case. A picture address is the
 * comm_ip host plus /center/ and the entry's url, and tapping it opens ImageActivity with that
 * address; an empty url shows a placeholder with no click action.
 */
package com.torvato.notice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.NoteClase;
import com.torvato.office.item.sign.ImageActivity;
import com.quavazo.main.R;

import java.util.List;

public class NoticeInfoAdapter extends BaseAdapter {
    private final static int TYPE_1=1;
    private final static int TYPE_2=2;

    private Context context;
    private String username;
    private List<NoteClase> infos;

    public NoticeInfoAdapter(Context context,String username){
        this.context=context;
        this.username=username;
    }

    public void setInfos(List<NoteClase> infos){
        this.infos=infos;
    }

    @Override
    public int getCount() {
        // setInfos must run first, since infos is dereferenced here; the count equals the list
        // size.
        if (infos.size()>0){
            return infos.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two row types are declared, so the list keeps a separate recycle pool for each.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder viewholder;
        View view=convertView;
        switch (type){
            case TYPE_1:
                // The list hands back a convertView only from a row of the same type, so its tag
                // holds this adapter's ViewHolder.
                if (convertView==null){
                    viewholder=new ViewHolder();
                    view= LayoutInflater.from(context).inflate(R.layout.item_noticeifo_list,null);
                    viewholder.tv_username_noticeinfo=view.findViewById(R.id.tv_username_noticeinfo);
                    viewholder.tv_content_noticeinfo=view.findViewById(R.id.tv_content_noticeinfo);
                    viewholder.iv_notice=view.findViewById(R.id.iv_noticeinfo);
                    view.setTag(viewholder);
                }else {
                    viewholder= (ViewHolder) convertView.getTag();
                    view=convertView;
                }
                NoteClase noteClase = infos.get(position);
                // The message goes into the view named tv_username_noticeinfo, and the name with
                // company goes into tv_content_noticeinfo.
                viewholder.tv_username_noticeinfo.setText(noteClase.getMessage());
                viewholder.tv_content_noticeinfo.setText(noteClase.getUsername()+"("+noteClase.getCompanySName()+")");
                // Because rows are recycled, the empty-url path clears any pending Glide load and
                // the old click listener, so an earlier entry's picture cannot appear or be opened
                // from this row; url must be non-null.
                if (noteClase.getUrl().equals("")){
                    Glide.with(context).clear(viewholder.iv_notice);
                    viewholder.iv_notice.setOnClickListener(null);
                    viewholder.iv_notice.setImageResource(R.drawable.nopic);
                }else {
                    final String image = "http://"+ Cfs119Class.getInstance().getComm_ip() + "/center/" + noteClase.getUrl();
                    Glide.with(context).load(image).into(viewholder.iv_notice);

                    // A tap passes the full address to ImageActivity under the "image" extra and
                    // starts it from the adapter's context.
                    viewholder.iv_notice.setOnClickListener(v -> {
                        Intent intent = new Intent(context, ImageActivity.class);
                        intent.putExtra("image",image);
                        context.startActivity(intent);
                    });
                }
                break;
            case TYPE_2:
                if (convertView==null){
                    viewholder=new ViewHolder();
                    view= LayoutInflater.from(context).inflate(R.layout.item_noticeinfo_list,null);
                    viewholder.tv_username_noticeinfo=view.findViewById(R.id.tv_username_noticeinfo);
                    viewholder.tv_content_noticeinfo=view.findViewById(R.id.tv_content_noticeinfo);
                    viewholder.iv_notice=view.findViewById(R.id.iv_noticeinfo);
                    view.setTag(viewholder);
                }else {
                    viewholder= (ViewHolder) convertView.getTag();
                    view=convertView;
                }
                NoteClase noteClase1 = infos.get(position);
                viewholder.tv_username_noticeinfo.setText(noteClase1.getMessage());
                viewholder.tv_content_noticeinfo.setText(noteClase1.getUsername()+"("+noteClase1.getCompanySName()+")");
                if (noteClase1.getUrl().equals("")){
                    viewholder.iv_notice.setImageResource(R.drawable.nopic);
                }else {
                    String image = "http://"+ Cfs119Class.getInstance().getComm_ip() + "/center/" + noteClase1.getUrl();
                    Glide.with(context).load(image).into(viewholder.iv_notice);
                }

                break;
        }
        return view;
    }

    class ViewHolder{
        TextView tv_username_noticeinfo;
        TextView tv_content_noticeinfo;
        ImageView iv_notice;
    }
}
