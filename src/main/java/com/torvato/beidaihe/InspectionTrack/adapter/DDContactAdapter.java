/*
 * Turns a contact list into list rows and also acts as a section indexer, where a contact's
 * section is the character code of its first letter. For each row, getView asks
 * getSectionForPosition for the row's code and getPositionForSection for the first row with that
 * code, and shows the letter header only when the two match. setmData must run before the list
 * asks for rows. Rows that share a letter must sit next to each other, or the later rows of a
 * group get no header.
 */
package com.torvato.beidaihe.InspectionTrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.quavazo.main.R;

import java.util.List;

public class DDContactAdapter extends BaseAdapter implements SectionIndexer  {
    private Context context;
    private List<DDContact> mData;

    public DDContactAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<DDContact> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // getCount reads mData directly, so it fails until setmData has supplied a list.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dd_contacts, null);
            viewHolder = new ViewHolder();
            viewHolder.showLetter = (TextView) view.findViewById(R.id.show_letter);
            viewHolder.username = (TextView) view.findViewById(R.id.username);
            viewHolder.iv_photo =(ImageView) view.findViewById(R.id.iv_photo) ;
            viewHolder.v1 = view.findViewById(R.id.v1);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DDContact contacts = mData.get(i);
        // An empty tel shows the name alone; otherwise the tel follows the name in parentheses.
        // getTel must not return null.
        if(contacts.getTel().equals("")){
            viewHolder.username.setText(contacts.getName());
        }else{
            viewHolder.username.setText(contacts.getName()+"("+contacts.getTel()+")");
        }
        // For a first letter B the section is 66, and getPositionForSection(66) returns the first
        // row whose letter starts with B; only that row shows the header.
        int section = getSectionForPosition(i);
        if (i == getPositionForSection(section)) {
            viewHolder.showLetter.setVisibility(View.VISIBLE);
            viewHolder.showLetter.setText(contacts.getFirstLetter());
        } else {
            viewHolder.showLetter.setVisibility(View.GONE);
        }
        // The last row never shows v1; any other row shows it only when the next row has the same
        // first letter, so no divider sits between two groups.
        int j=i+1;
        if (j==mData.size()){
            viewHolder.v1.setVisibility(View.GONE);
        }else {
            if(contacts.getFirstLetter().equals(mData.get(j).getFirstLetter())){
                viewHolder.v1.setVisibility(View.VISIBLE);
            }else{
                viewHolder.v1.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top and returns -1 when no contact's letter starts with that character.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getFirstLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is a character code, not an index into getSections, which offers no labels.
        return mData.get(position).getFirstLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    class ViewHolder {
        TextView showLetter;
        TextView username;
        ImageView iv_photo;
        View v1;
    }
}
