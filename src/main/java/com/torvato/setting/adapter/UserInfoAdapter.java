/*
 * Binds a list of items to rows that each show the item's text and an on/off switch. The switch
 * state is stored in shared preferences, keyed by the item's string form. getView reuses recycled
 * rows through a holder kept in the view tag and picks a first, middle or last background by
 * position. It then reads the stored value to set the switch and installs a listener that writes
 * "0" or "1" back and sets the static isChange flag.
 */
package com.torvato.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.util.ComApplicaUtil;
import com.util.SwitchView;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.List;

public class UserInfoAdapter extends BaseAdapter{

    private Voholder holder;
    private Context mcontext;
    private List marrayList;
    /**
     * Set to true by every switch toggle and never reset in this class, so other code can check it
     * after the list has been edited.
     */
    public static boolean isChange;


    public UserInfoAdapter(Context context, List arraylist) {
        this.mcontext = context;
        this.marrayList = arraylist;
    }



    @Override
    public int getCount() {
        return marrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return marrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A new holder is only built for a fresh row; a recycled row brings its holder back
            // through the tag set below.
            holder = new Voholder();
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_userinfo, null);
            holder.rl_bg = view.findViewById(R.id.rl_bg);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.switchview = view.findViewById(R.id.switchview);

            view.setTag(holder);
        } else {
            holder = (Voholder) view.getTag();
        }


        // Position 0 is tested first, so in a one-item list the single row gets the first-row
        // background, not the last-row one.
        if(i==0){
            holder.rl_bg.setBackgroundResource(R.drawable.ic_preference_first_normal);
        }else if(i == marrayList.size()-1 ){
            holder.rl_bg.setBackgroundResource(R.drawable.ic_preference_last_normal);
        }else{
            holder.rl_bg.setBackgroundResource(R.drawable.ic_preference_normal);
        }

        // Only a stored "0" shows the switch off; any other stored value shows it on.
        if(ShareData.getShareStringData(getItem(i)+"").equals("0")){
            holder.switchview.setSwitchStatus(false);
        }else{
            holder.switchview.setSwitchStatus(true);
        }


        // The listener captures position i, so a toggle writes to the key of the item bound in
        // this call and shows a toast naming that item.
        holder.switchview.setOnSwitchChangeListener((isOn) -> {
            if(!isOn){
                ShareData.setShareStringData(getItem(i)+"", "0");
                ComApplicaUtil.show("您关闭了"+marrayList.get(i));
                isChange = true;
            }else{
                ShareData.setShareStringData(getItem(i)+"", "1");
                ComApplicaUtil.show("您开启了"+marrayList.get(i));
                isChange = true;
            }
        });

        holder.tv_content.setText(getItem(i)+"");
        return view;
    }

    private class Voholder{
        RelativeLayout rl_bg;
        TextView tv_content;
        SwitchView switchview;
    }

}
