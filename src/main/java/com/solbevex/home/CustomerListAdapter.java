/*
 * Feeds a ListView from an in-memory list of ListElement rows, where each element builds or reuses
 * its own row view. Rows appear in the order that addSectionHeaderItem and addList were called,
 * and the row whose position equals the constructor's val gets an extra background.
 */
package com.solbevex.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbevex.common.ListElement;
import com.solbevex.common.SectionListElement;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

/* ListAdapter */
public class CustomerListAdapter extends BaseAdapter {

    private Context context;
    protected ArrayList<ListElement> resultList;
    private LayoutInflater layoutInflater;
    /**
     * Position of the one row that getView highlights; a value outside 0..getCount()-1 highlights
     * nothing.
     */
    private int index = 0;


    public CustomerListAdapter(Context context,int val) {
        super();
        index = val;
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
        // The id is the position itself, so ids only stay stable while rows are appended at the
        // end, as both add methods do.
        return arg0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ListElement element =resultList.get(position);
       // The recycled convertView is passed to the element so that it can reuse the view instead
       // of inflating a new one.
       View view=element.getViewForListElement(this.layoutInflater,this.context,convertView);
        // For example, built with val 3, only the fourth row gets the drawable background.
        if (position == index) {
            view.setBackgroundResource(R.drawable.touming);
        }
        return view;
    }
    @Override
    public boolean isEnabled(int arg0) {
        // A row whose element reports isClickable() false is disabled, so the list ignores taps on
        // it.
        return resultList.get(arg0).isClickable();
    }


    public void addList(List<ListElement> newresultList) {
        // An attached list view only shows the new rows after the caller invokes
        // notifyDataSetChanged().
        this.resultList.addAll(newresultList);
    }


    public void addSectionHeaderItem(String title) {
        SectionListElement element = new SectionListElement();
        element.setTitle(title);
        this.resultList.add(element);
    }


}
