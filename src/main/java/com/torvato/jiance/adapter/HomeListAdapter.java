/*
 * Binds alarm rows held as string maps to a list layout, and picks each row's icon and text colour
 * from its "type_id". When sharing is on, it can also overlay a selection mark. Row text comes
 * from setData. setPageItem supplies a second list of page items, matched to the rows by position,
 * whose selected state is shown while IsShareed is true. setPageItem works out from the first
 * element which of two item classes the list holds and records that in ChooseItemVal, and getView
 * reads the matching list.
 */
package com.torvato.jiance.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.util.staticclass.share.PageChooseItem;
import com.util.staticclass.share.PageChooseItemTwo;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;

public class HomeListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<HashMap<String,String>> data;
    private List<PageChooseItem> pageItem;
    private List<PageChooseItemTwo> pageItemTwo;
    /**
     * -1 means no page items have been set, 1 means a PageChooseItem list and 2 means a
     * PageChooseItemTwo list.
     */
    private int ChooseItemVal=-1;// 用于选择相应的List
    /**
     * getView reads this flag on every bind, so visible rows change only after
     * notifyDataSetChanged.
     */
    public boolean IsShareed = false;
    private Context context;

    public HomeListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The element class is read from the text of the first element's toString, so this only works
     * while that text contains the class name. "PageChooseItemTwo" is tested first because it also
     * contains "PageChooseItem", and the other order would misfile a Two list. An empty list
     * changes nothing and does not refresh. If neither name matches, the previous choice stays but
     * the list is still refreshed.
     */
    public void setPageItem(List pageItem) {
        if (pageItem.size()>0){
            String refVal = pageItem.get(0).toString();
            if(refVal.contains("PageChooseItemTwo")){
                this.pageItemTwo = pageItem;
                ChooseItemVal = 2;
            }
            else if(refVal.contains("PageChooseItem")){
                this.pageItem = pageItem;
                ChooseItemVal = 1;
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Only the reference is stored and no refresh follows; getCount reads this list directly.
     */
    public void setData(List<HashMap<String,String>> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.cfsadapter_oa_home_list, null);
            holder.cxzbwid = (RelativeLayout)convertView.findViewById(R.id.cxzbwid);
            holder.tv_jqbh=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_jqbh);
            holder.tv_jqgs=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_jqgs);
            holder.tv_jjsj=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_jjsj);
            holder.tv_bjsj=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_bjsj);
            holder.tv_oa_home_list_jqgs=(TextView)convertView.findViewById(R.id.tv_oa_home_list_jqgs);
            // The tag keeps the label's text from the layout so that every bind can restore it,
            // because type "3" replaces that text.
            holder.tv_oa_home_list_jqgs.setTag(holder.tv_oa_home_list_jqgs.getText());
            holder.ll_daiban_pic=(ImageView)convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
            holder.item_image_grid_text=(TextView)convertView.findViewById(R.id.item_image_grid_text);
            holder.pageitem_isselected=(ImageView)convertView.findViewById(R.id.pageitem_isselected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (data.get(position) != null) {
                holder.tv_jqbh.setText(data.get(position).get("jqbh"));
                holder.tv_jqgs.setText(data.get(position).get("jqgs"));
                holder.tv_jjsj.setText(data.get(position).get("jjsj"));
                holder.tv_bjsj.setText(data.get(position).get("bjsj"));
                String type_id = data.get(position).get("type_id");
                // Below API level 16 the icon keeps the background from its layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.ll_daiban_pic.setBackgroundResource(R.drawable.circle_bg);
                }
                // text colour for the known types; unknown types fall back to -1
                int setColer = context.getResources().getColor(R.color.qianbandaiban);
                // Without this restore, a recycled row last used for type "3" would keep "故障概述"
                // for other types.
                holder.tv_oa_home_list_jqgs.setText((CharSequence) holder.tv_oa_home_list_jqgs.getTag());
                // The icon is cleared first, so types that set none (111 and unknown ones) don't
                // show the previous row's icon.
                holder.ll_daiban_pic.setImageDrawable(null);
                // A null "type_id" throws NullPointerException in this String switch. The catch
                // below takes it, and the row keeps the text colours from its previous use.
                switch (type_id) {
                    case "108":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_fire);
                        break;
                    case "122":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_wubao);
                        break;
                    case "121":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_realfire);
                        break;
                    // Only type "3" also renames the label. Types 109 and 110 share the fault icon
                    // but keep the default label.
                    case "3":
                        holder.tv_oa_home_list_jqgs.setText("故障概述");
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_fault);
                        break;
                    case "110":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_fault);
                        break;
                    case "109":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_fault);
                        break;
                    case "111":
                        // Type 111 gets its own colour and no icon.
                        setColer = context.getResources().getColor(R.color.dubandaiban);
                        break;
                    case "117":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_water);
                        break;
                    case "118":
                        holder.ll_daiban_pic.setImageResource(R.drawable.auth_ele);
                        break;
                    default:
                        // As a colour int, -1 is 0xFFFFFFFF, opaque white.
                        setColer = -1;
                        break;
                }

                holder.tv_bjsj.setTextColor(setColer);
                holder.tv_jjsj.setTextColor(setColer);
                holder.tv_jqbh.setTextColor(setColer);
                holder.tv_jqgs.setTextColor(setColer);

                if (ChooseItemVal == 1) {
                    // Page items are read by the row's position, so the list must be at least as
                    // long as data. A shorter list throws IndexOutOfBoundsException, which is
                    // caught below, and the mark stays as it was on the recycled row. The row
                    // container's tag carries the item's imageId.
                    holder.cxzbwid.setTag(pageItem.get(position).imageId);
                    // While sharing is off, the mark is made INVISIBLE, so it keeps its space in
                    // the row.
                    if (IsShareed)
                    {
                        holder.pageitem_isselected.setVisibility(View.VISIBLE);
                        // The mark's background shows whether this item is selected.
                        if(pageItem.get(position).isSelected)
                            holder.pageitem_isselected.setBackgroundResource(R.drawable.icon_data_select);
                        else
                            holder.pageitem_isselected.setBackgroundResource(R.drawable.icon_data_no_select);
                    }
                    else
                        holder.pageitem_isselected.setVisibility(View.INVISIBLE);
                }
                else if (ChooseItemVal == 2) {
                    // Same binding as above, reading the PageChooseItemTwo list and its
                    // isSelectedTwo flag.
                    holder.cxzbwid.setTag(pageItemTwo.get(position).imageId);
                    if (IsShareed)
                    {
                        holder.pageitem_isselected.setVisibility(View.VISIBLE);
                        if(pageItemTwo.get(position).isSelectedTwo)
                            holder.pageitem_isselected.setBackgroundResource(R.drawable.icon_data_select);
                        else
                            holder.pageitem_isselected.setBackgroundResource(R.drawable.icon_data_no_select);
                    }
                    else
                        holder.pageitem_isselected.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){
            // Any exception while binding is only printed. The row is still returned with whatever
            // was set before the failure.
            e.printStackTrace();
        }
        return convertView;
    }

    final class ViewHolder {
        RelativeLayout cxzbwid;
        TextView  tv_jqbh,tv_jqgs,tv_jjsj,tv_bjsj,tv_oa_home_list_jqgs;
        ImageView ll_daiban_pic,pageitem_isselected;
        TextView item_image_grid_text;
    }
}
