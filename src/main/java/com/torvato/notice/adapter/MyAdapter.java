/*
 * Backs an alphabetical contact list of WriteNoteClass entries with letter headers and a selection
 * mark. Sections are the char code of each entry's first letter: getSectionForPosition returns
 * that code, getPositionForSection finds the first row holding it, and getView shows the letter
 * header only on that row. The mark follows each entry's flag, and the avatar loads from the
 * comm_ip host held by Cfs119Class when a photo path is present.
 */
package com.torvato.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.WriteNoteClass;
import com.util.customView.CircleImageView;
import com.quavazo.main.R;

import java.util.List;

public class MyAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<WriteNoteClass> list ;
    private LayoutInflater inflater;

    public MyAdapter(Context context) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference; it must be set before the first getCount call, and
     * entries must be grouped by first letter for each group to start with its header.
     */
    public void setList(List<WriteNoteClass> list) {
        this.list = list;
    }

    public List<WriteNoteClass> getList() {
        return this.list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view and holder are built only when convertView is null,
        // otherwise the holder in the tag is reused, so every view below is set on both branches.
        ViewHolder holder = null;
        if(convertView==null){
            convertView = this.inflater.inflate(R.layout.listview_item,null);
            holder = new ViewHolder();
            holder.showLetter=(TextView) convertView.findViewById(R.id.show_letter);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.userface=(CircleImageView) convertView.findViewById(R.id.userface);
            holder.cb_contact=(ImageView) convertView.findViewById(R.id.cb_contact);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        WriteNoteClass noteClass = list.get(position);
        holder.username.setText(noteClass.getUserName()+"("+noteClass.getCompanySName()+")");
        if (noteClass.getUser_photo()!=null&&!noteClass.getUser_photo().equals("")){
            // The photo path is appended straight after the host, so it has to begin with a slash.
            String photo = "http://"+ Cfs119Class.getInstance().getComm_ip() + noteClass.getUser_photo();
            Glide.with(context).load(photo).into(holder.userface);
        }else {
            // Cancel any earlier image request on this view before showing the default face.
            Glide.with(context).clear(holder.userface);
            holder.userface.setImageResource(R.drawable.icon_user);
        }
        // With first letters A, A, B: position 1 gives section 65 ('A'), whose first row is 0, so
        // the header is hidden; position 2 gives 66 ('B'), whose first row is 2, so "B" shows.
        int i = this.getPositionForSection(this.getSectionForPosition(position));
        if(position==i){
            holder.showLetter.setVisibility(View.VISIBLE);
            holder.showLetter.setText(noteClass.getFirstLetter());
        }else{
            holder.showLetter.setVisibility(View.GONE);
        }
        if(noteClass.isFlag()){
            holder.cb_contact.setVisibility(View.VISIBLE);
        }else{
            holder.cb_contact.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        TextView showLetter;
        TextView username;
        CircleImageView userface;
        ImageView cb_contact;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; section numbers here are character codes, not indices
        // into this array.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning the first row whose letter code equals sectionIndex, or -1 if
        // none; every first letter must be non-empty, or charAt(0) throws.
        for(int i = 0;i<this.list.size();i++){
            String l = this.list.get(i).getFirstLetter();
            char firstChar = l.charAt(0);
            if(firstChar == sectionIndex){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character widened to int, so 'C' becomes 67.
        return this.list.get(position).getFirstLetter().charAt(0);
    }

}
