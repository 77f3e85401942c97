/*
 * Binds a list of string maps to list rows. Each row's "type_id" sets its label texts, value
 * colour and icon: 112, 115, 113 and 114 each have their own labels, and 111 only changes the
 * colour. Rows of type 112 inflate their own layout and count as a separate view type, so recycled
 * views match their row. A parallel PageChooseItem list, read at the same position, supplies a
 * selected state that is shown while the static IsShareed flag is on. It also supplies an id
 * stored as the row container's tag.
 */
package com.torvato.video.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.notice.entity.NoteClase;
import com.util.CommonUtil;
import com.util.staticclass.share.PageChooseItem;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CxzbListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<HashMap<String, String>> data;
    private TextCallback textcallback = null;
    /**
     * Must hold at least as many entries as data, because getView reads it at the same position as
     * the row.
     */
    List<PageChooseItem> pageItem;
    /**
     * Static, so it applies to every instance of this adapter at once. getView reads it on each
     * bind to show or hide the selection icon, so rows change only once the list rebinds.
     */
    public static boolean IsShareed;
    private Context context;
    Handler mHandler;

    public CxzbListAdapter(Context context, List<HashMap<String, String>> data, ArrayList zs, List<PageChooseItem> pageItem, Handler mHandler) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.zs = zs;
        this.pageItem = pageItem;
        this.mHandler = mHandler;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }

    /**
     * Callback that receives a row position, registered through setTextCallback.
     */
    public interface TextCallback {
        public void onListen(int position);
    }

    private ArrayList<NoteClase> zsNoteClass;


    private ArrayList zs;

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null row counts as type 0. A "type_id" of "112" gives 1, and every other value,
        // including a missing one, gives 0.
        HashMap<String, String> row = data.get(position);
        return row != null && "112".equals(row.get("type_id")) ? 1 : 0;
    }

    /**
     * A null row map returns the passed view unchanged. Any exception while binding is printed,
     * and the partly bound view is still returned.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Read before the try block, so a pageItem list shorter than data throws out of getView
        // rather than being caught.
        final PageChooseItem item = pageItem.get(position);
        try {
            if (data.get(position) != null) {
                // Every type branch below calls equals on this value, so rows are expected to
                // carry a "type_id".
                String typeId = data.get(position).get("type_id");
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.cfsadapter_oa_home_list, null);
                    holder = new ViewHolder();
                    // The layout is picked only when a new view is inflated. A recycled view keeps
                    // the layout it was first built with, which getItemViewType matches to this
                    // row's type.
                    if (typeId.equals("112")) {
                        convertView = mInflater.inflate(R.layout.cfsadapter_oa_cxzb_list, null);
                    } else if (typeId.equals("115")) {
                        convertView = mInflater.inflate(R.layout.cfsadapter_oa_home_list, null);
                    } else {
                        convertView = mInflater.inflate(R.layout.cfsadapter_oa_home_list, null);
                    }
                    // findViewById returns null for an id the inflated layout lacks. imageView2 is
                    // null-checked before its first use below.
                    holder.imageView2 = (ImageView)convertView.findViewById(R.id.imageView2);
                    holder.cxzbwid = (RelativeLayout) convertView.findViewById(R.id.cxzbwid);
                    holder.tv_bjsj_title = (TextView) convertView.findViewById(R.id.tv_oa_home_list_bjsj);
                    holder.tv_jjsj_title = (TextView) convertView.findViewById(R.id.tv_oa_home_list_jjsj);
                    holder.tv_jqbh_title = (TextView) convertView.findViewById(R.id.tv_oa_home_list_jqbh);
                    holder.tv_jqgs_title = (TextView) convertView.findViewById(R.id.tv_oa_home_list_jqgs);

                    holder.tv_jqbh = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_jqbh);
                    holder.tv_jqgs = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_jqgs);
                    holder.tv_jjsj = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_jjsj);
                    holder.tv_bjsj = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_bjsj);
                    holder.ll_daiban_pic = (ImageView) convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
                    holder.item_image_grid_text = (TextView) convertView.findViewById(R.id.item_image_grid_text);
                    holder.pageitem_isselected = (ImageView) convertView.findViewById(R.id.pageitem_isselected);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Every type shows jqbh and bjsj here; type 114 later replaces the tv_jqbh text
                // with jjsj.
                holder.tv_jqbh.setText(data.get(position).get("jqbh"));
                holder.tv_bjsj.setText(data.get(position).get("bjsj"));
                if (holder.imageView2 != null) {
                    holder.imageView2.setVisibility(View.VISIBLE);
                }

                // Alternating shading: position 0 gives (0+1)%2 = 1 and uses bg, and position 1
                // gives 0 and uses white.
                if ((position + 1) % 2 == 0) {// 每条阴影
                    holder.cxzbwid.setBackgroundResource(R.color.white);
                } else {
                    holder.cxzbwid.setBackgroundResource(R.color.bg);
                }

                // As an ARGB int, -1 is opaque white. That colour is applied when "type_id"
                // matches none of the branches below.
                int color = -1;
                if (typeId.equals("112")) {
                    holder.tv_jjsj.setText(data.get(position).get("jjsj"));
                    holder.tv_jqgs.setText(data.get(position).get("jqgs"));
                    holder.tv_jqbh_title.setText("装置编号:");
                    holder.tv_jqgs_title.setText("装置名称:");
                    holder.tv_jjsj_title.setText("所属中心:");
                    holder.tv_bjsj_title.setText("通讯方式:");
                    color = context.getResources().getColor(R.color.black);
                    holder.ll_daiban_pic.setBackgroundResource(R.drawable.sb);
                } else if (typeId.equals("115")) {
                    holder.tv_jjsj.setText(data.get(position).get("jjsj"));
                    holder.tv_jqgs.setText(data.get(position).get("jqgs"));
                    holder.tv_jqbh_title.setText("单位名称:");
                    holder.tv_jqgs_title.setText("单位地址:");
                    holder.tv_jjsj_title.setText("故障信息:");
                    holder.tv_bjsj_title.setText("联系方式:");
                    color = context.getResources().getColor(R.color.black);
                    holder.ll_daiban_pic.setBackgroundResource(R.drawable.xfwb);
                } else if (typeId.equals("113")) {// 通知
                    // A jjsj of "1" marks a notice as read and uses the read colour and icon. Any
                    // other value, including null, shows it as unread in orange.
                    if (data.get(position).get("jjsj") != null && "1".equals(data.get(position).get("jjsj"))) {
                        holder.tv_jjsj.setText("已阅读");
                        color = context.getResources().getColor(R.color.dubandaiban);
                        holder.ll_daiban_pic.setBackgroundResource(R.drawable.home_ewm_dwxx);
                    } else {
                        holder.tv_jjsj.setText("未阅读");
                        color = context.getResources().getColor(R.color.orange);
                        holder.ll_daiban_pic.setBackgroundResource(R.drawable.liuyan);
                    }
                    holder.tv_jqgs.setText(data.get(position).get("jqgs"));
                    holder.tv_jqbh_title.setText("通知标题:");
                    holder.tv_jqgs_title.setText("具体内容:");
                    holder.tv_jjsj_title.setText("是否阅读:");
                    holder.tv_bjsj_title.setText("发送时间:");
                    // 查岗通知
                } else if (typeId.equals("114")) {
                    // When CommonUtil.isNull holds for jqgs, a placeholder text is shown in place
                    // of the result.
                    if (!CommonUtil.isNull(data.get(position).get("jqgs"))) {
                        holder.tv_jqgs.setText(data.get(position).get("jqgs"));
                    } else {
                        holder.tv_jqgs.setText("正在查岗中...");
                    }
                    // Type 114 moves fields around: jqbh goes to the jjsj line and jjsj becomes
                    // the first value text.
                    holder.tv_jjsj.setText(data.get(position).get("jqbh"));
                    holder.tv_jqbh_title.setText("单位名称:");
                    holder.tv_jqgs_title.setText("查询结果:");
                    holder.tv_jjsj_title.setText("设备编号:");
                    holder.tv_bjsj_title.setText("查岗时间:");
                    holder.tv_jqbh.setText(data.get(position).get("jjsj"));
                    holder.ll_daiban_pic.setBackgroundResource(R.drawable.zbjg);
                    color = context.getResources().getColor(R.color.dubandaiban);
                    // imageView2 is set visible again when a recycled view is bound to a later
                    // row.
                    holder.imageView2.setVisibility(View.GONE);
                } else if (typeId.equals("111")) {
                    // Type 111 sets only the colour. Its labels, icon and third and fourth value
                    // texts stay whatever the bound view already held.
                    color = context.getResources().getColor(R.color.dubandaiban);
                }
                // The colour is set on all four value fields for every type, so a recycled view
                // never keeps the previous row's colour.
                holder.tv_bjsj.setTextColor(color);
                holder.tv_jjsj.setTextColor(color);
                holder.tv_jqbh.setTextColor(color);
                holder.tv_jqgs.setTextColor(color);

                // Selected rows use icon_data_select and others icon_data_no_select. When sharing
                // is off the icon is INVISIBLE, which still keeps its space in the layout.
                if (IsShareed) {
                    holder.pageitem_isselected.setVisibility(View.VISIBLE);
                    if (item.isSelected) {
                        holder.pageitem_isselected
                                .setBackgroundResource(R.drawable.icon_data_select);
                    } else {
                        holder.pageitem_isselected
                                .setBackgroundResource(R.drawable.icon_data_no_select);
                    }
                } else {
                    holder.pageitem_isselected
                            .setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 给当前的子view设置每个子View的id（用于分享的id）
        if (holder != null) {
            // Runs after the try, so the id is set even when binding stopped partway, as long as a
            // holder was created or taken from the tag.
            holder.cxzbwid.setTag(item.imageId);
        }
        return convertView;

    }


    /**
     * Holds the child views found once per inflated row. It is stored as the view's tag and
     * fetched again when the view is recycled.
     */
    final class ViewHolder {
        RelativeLayout cxzbwid;
        ImageView iv_icon;
        ImageView imageView2;
        TextView item_image_grid_text;
        ImageView iv_has_attach;
        ImageView pageitem_isselected;
        TextView tv_jqbh_title;
        TextView tv_jqgs_title;
        TextView tv_jjsj_title;
        TextView tv_bjsj_title;
        TextView tv_jqbh;
        TextView tv_jqgs;
        TextView tv_jjsj;
        TextView tv_bjsj;
        ImageView ll_daiban_pic;
    }

}
