/*
 * Shows ZD_Contact entries grouped under letter headers, with a mark image shown when a contact's
 * flag is set. A section is the char code of a contact's first letter, not an index into
 * getSections. getView asks getSectionForPosition for the row's code, then asks
 * getPositionForSection for the first row with that code, and shows the header only on that row.
 * This grouping depends on entries with the same first letter being adjacent, as in a list sorted
 * by first letter.
 */
package com.torvato.jiance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torvato.jiance.entity.ZD_Contact;
import com.quavazo.main.R;

import java.util.List;

public class ZDContactAdapter extends BaseAdapter implements SectionIndexer{
    private Context context;
    public ZDContactAdapter(Context context) {
        this.context=context;
    }

    /**
     * 数据
     */
    private List<ZD_Contact> mData;

    public void setmData(List<ZD_Contact> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to setmData, which is read directly; later changes to
        // it appear once the view refreshes.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate and look up the child views only when no recycled row is supplied; the holder is
        // then kept as the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zd_contacts, null);
            holder = new ViewHolder();
            holder.showLetter = ((TextView) convertView.findViewById(R.id.show_letter));
            holder.username = ((TextView) convertView.findViewById(R.id.username));
            holder.address = ((TextView) convertView.findViewById(R.id.address));
            holder.cb_contact=((ImageView)convertView.findViewById(R.id.cb_contact));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZD_Contact contact=mData.get(position);
        holder.username.setText(contact.getShortName());
        holder.address.setText(contact.getAddress());
        // 处理分组栏
        // 根据position获取首字母的int类型的值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分组需要显示的位置，则显示分组栏
        if (position == getPositionForSection(section)) {
            // Example: with first letters A, A, B, positions 0 and 2 show the headers "A" and "B",
            // and position 1 hides its header because the first 'A' is at 0.
            holder.showLetter.setVisibility(View.VISIBLE);
            // 获取属于自己组别的头字母
            holder.showLetter.setText(contact.getFirstLetter());
        } else {
            // GONE rather than INVISIBLE, so rows without a header take no space; both branches
            // are needed because a recycled row keeps the previous row's visibility.
            holder.showLetter.setVisibility(View.GONE);
        }
        // The mark's visibility is set both ways for the same reason, since a recycled row may
        // still show another contact's mark.
        if (contact.isFlag()){
            holder.cb_contact.setVisibility(View.VISIBLE);
        }else {
            holder.cb_contact.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // The empty array means no section labels are offered to the list; the section numbers are
        // used only by this adapter's own grouping.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first entry whose first character equals sectionIndex; for example
        // 66 matches the first 'B' entry, and -1 is returned if none matches. getView runs this
        // scan once per bound row.
        for (int i = 0; i < mData.size(); i++) {
           String sortLetter = mData.get(i).getFirstLetter();
           char firstChar = sortLetter.charAt(0);
           if (firstChar == sectionIndex) {
              return i;
           }
       }
       return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        //获得集合中的第position个联系人的首字母(大写字母 比如 A,B,C,D,E,F等)
       char firstLetter=mData.get(position).getFirstLetter().charAt(0);
        // The char is widened to its code, for example 'A' gives 65 and '#' gives 35, which is the
        // value getPositionForSection compares against.
        return firstLetter;
    }

    /**
     * Holds the four child views of one contact row.
     */
    class ViewHolder{
        TextView showLetter;
        TextView username;
        TextView address;
        ImageView cb_contact;
    }
}
