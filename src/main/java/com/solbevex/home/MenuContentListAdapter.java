/*
 * Adapts an appendable list of ListElement rows for a ListView, letting each element inflate or
 * reuse its own view. The element's isClickable value decides whether its row accepts taps. Rows
 * keep the order of the addSectionHeaderItem and addList calls.
 */
package com.solbevex.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbevex.common.ListElement;
import com.solbevex.common.SectionListElement;

import java.util.ArrayList;
import java.util.List;

/* ListAdapter */
public class MenuContentListAdapter extends BaseAdapter {

    private Context context;
    protected ArrayList<ListElement> resultList;
    private LayoutInflater layoutInflater;


    public MenuContentListAdapter(Context context) {
        super();
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.resultList = new ArrayList<ListElement>();
    }

    public int getCount() {
        return this.resultList.size();
    }

    public Object getItem(int arg0) {
        return this.resultList.get(arg0);
    }

    public long getItemId(int arg0) {
        // Ids equal positions, which stays consistent because rows are only ever appended.
        return arg0;
    }

    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ListElement element =resultList.get(arg0);
       // arg1 is the recycled row view, if any, so the element can refill it instead of inflating
       // a new one.
       View view=element.getViewForListElement(this.layoutInflater,this.context,arg1);
        return view;
    }
    @Override
    public boolean isEnabled(int arg0) {
        return resultList.get(arg0).isClickable();
    }


    public void addList(List<ListElement> newresultList) {
        // The list view picks up the appended rows only after notifyDataSetChanged() is called.
        this.resultList.addAll(newresultList);
    }


    /**
     * The header is appended as an ordinary row, so its position counts toward getCount and
     * getItemId like any other.
     */
    public void addSectionHeaderItem(String title) {
        SectionListElement element = new SectionListElement();
        element.setTitle(title);
        this.resultList.add(element);
    }


}
