/*
 * Feeds a two-level menu to an ExpandableListView. Group labels come from list1, and each group's
 * children come from hash2 under the group position written as a decimal string. A group whose
 * only child equals its own label acts as a plain entry: it is kept collapsed and colored as
 * selected or unselected, without the expand and collapse backgrounds. The index pair passed in
 * marks the highlighted row, and rows are recycled through holders stored as view tags.
 */
package com.torvato.main.slidingmenu.fragment.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;

/**
 * The list and map are stored as passed, not copied, and are read again on every call.
 */
public class FragmLeftAdapter extends BaseExpandableListAdapter {
    List list1;
    Activity activity;
    /**
     * Children per group, keyed by position as a string (group 2 uses key "2"); every group
     * position needs an entry, because getChildrenCount and getChild call size and get on the
     * looked-up list directly.
     */
    HashMap<String, List> hash2;
    ExpandableListView lv_menu;
    /**
     * Highlighted group and child; -1 matches no position because list positions start at 0, so by
     * default nothing is highlighted.
     */
    int index = -1, index1 = -1;
    /**
     * Overwritten on every getGroupView or getChildView call, so each holds only the holder of the
     * row being bound at that moment.
     */
    Voholder holder;
    VoholderChild holderChild;

    /**
     * 接收传递过来的参数
     *
     * @param list
     * @param activity
     * @param hash2
     * @param lv_menu
     */
    public FragmLeftAdapter(List list, Activity activity, HashMap<String, List> hash2, ExpandableListView lv_menu, int index, int index1) {
        list1 = list;
        this.activity = activity;
        this.hash2 = hash2;
        this.lv_menu = lv_menu;
        this.index = index;
        this.index1 = index1;
    }

    @Override
    public int getGroupCount() {
        return list1.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List list2 = hash2.get("" + groupPosition);
        return list2.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return list1.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List list2 = hash2.get("" + groupPosition);
        return list2.get(childPosition);
    }

    /**
     * getGroupView是设置组标签的内容
     *
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, final ViewGroup parent) {

        //当第一次加载界面的时候  holder->null->重新创建新的holder
        if (convertView == null) {

            // A new row stores its holder as the view tag, so a recycled convertView can skip
            // findViewById.
            holder = new Voholder();

            // 加载组布局xml文件，加载后放到convertView里
            // 一个item就是一条数据
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.cfsadapter_left_menu_content, null);

            //初始化控件
            holder.group_layout = (LinearLayout) convertView.findViewById(R.id.group_layout);

            holder.tv_title = (TextView) convertView.findViewById(
                    R.id.tv_content);

            //给转载过后的视图赋值
            convertView.setTag(holder);

        } else {

            // 获取item
            holder = (Voholder) convertView.getTag();

        }

        // A position past the label list gets the inflated or recycled row back unchanged.
        if (groupPosition < list1.size()) {
            try {
                //设置值 标题等
                holder.tv_title.setText(list1.get(groupPosition) + "");

                //如何辨别他的子选项有1个还是多个 1个就是点击后跳转

                if (hash2.get("" + groupPosition).size() != 1) {

                    // Groups with zero or several children get the expander backgrounds: monedu3
                    // when collapsed, monedu4 when expanded.
                    if (!isExpanded) {

                        holder.group_layout.setBackgroundResource(R.drawable.monedu3);

                    } else {

                        holder.group_layout.setBackgroundResource(R.drawable.monedu4);
                    }
                } else {
                    // A single child still makes a real submenu when it differs from the label,
                    // such as group "Account" with child "Profile"; only a child equal to the
                    // label, such as "Home" with "Home", makes the group a direct entry.
                    if (!list1.get(groupPosition).equals(hash2.get("" + groupPosition).get(0))) {
                        if (!isExpanded) {

                            holder.group_layout.setBackgroundResource(R.drawable.monedu3);

                        } else {


                            holder.group_layout.setBackgroundResource(R.drawable.monedu4);
                        }
                    } else {
                        //手动去合并这个组
                        lv_menu.collapseGroup(groupPosition);

                        // Collapsing while binding keeps the duplicate child hidden; the group
                        // gets the selected color only when its position equals index, and index1
                        // is not consulted here.
                        if (groupPosition == index) {

                            Log.v("FragmLeftAdapter点击颜色", "" + index);

                            holder.group_layout.setBackgroundColor(activity.getResources().getColor(R.color.clickblue));


                        } else {

                            holder.group_layout.setBackgroundColor(activity.getResources().getColor(R.color.midhui));


                        }

                    }
                }


            } catch (Exception e) {
                // Binding errors, such as a missing map entry, are printed and the row is still
                // returned, keeping any background left from its earlier use.
                e.printStackTrace();

            }

        }

        //返回组视图
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The child holder caches only the layout, so tv_content is looked up again on every call.
        if (convertView == null) {

            holderChild = new VoholderChild();

            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.cfsadapter_left_menu_content_child, null);

            //初始化
            holderChild.child_layout = (LinearLayout) convertView.findViewById(R.id.child_layout);

            //转载值
            convertView.setTag(holderChild);

        } else {

            // 获取item
            holderChild = (VoholderChild) convertView.getTag();
        }

        try {

            //当前组----groupPosition
            //当前孩子----childPosition
            //index,index1;   当前点击的组和当前点击的孩子

            if (groupPosition == index && childPosition == index1) {


                // Both positions must match: index 1 with index1 2 colors the third child of the
                // second group.
                holderChild.child_layout.setBackgroundColor(activity.getResources().getColor(R.color.clickblue));
            } else {

                holderChild.child_layout.setBackgroundColor(activity.getResources().getColor(R.color.midhui));

            }

            //设置孩子的数据获取
            TextView tv_item = (TextView) convertView.findViewById(R.id.tv_content);
            //hash2---hashmap<String,List<String>>
            tv_item.setText(hash2.get("" + groupPosition).get(childPosition)
                    + "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the raw positions, so child ids restart at 0 in each group.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //组的viewholder
    class Voholder {
        // 定义小item的id
        TextView tv_title;
        LinearLayout group_layout;
    }

    //子项的viewholder
    class VoholderChild {
        LinearLayout child_layout;
    }
}
