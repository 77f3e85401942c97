/*
 * Builds the host activity's left drawer menu: a ListView filled with one of two five-label
 * arrays, chosen by whether the app singleton's company type level equals "总队". Tapping a row maps
 * its position back to a label from the same array. The label picks the screen to start with a
 * left-push animation, and then the host's backtask flag is cleared. The adapter reuses rows
 * through a ViewHolder and picks each icon from the label text. initNew must run before initView,
 * because initView reads app and the click handler reads activity.
 */
package com.torvato.beijing.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beijing.main.FireDivision_NewActivity;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.report_froms.activity.ReportFromActivity;
import com.cyvirix.setting.activity.PersonalInfoActivity;
import com.cyvirix.setting.activity.SystemConfigActivity;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import butterknife.BindView;

public class MenuLeftFragment extends MyBaseFragment {

    @BindView(R.id.lv_menu)
    ListView lv_menu;

    /**
     * Set by casting getActivity() in initNew, so attaching this fragment to any other activity
     * type fails there with a ClassCastException.
     */
    private FireDivision_NewActivity activity;
    /**
     * The two arrays differ only at index 1, "在线监测" versus "火警监测". Because the label text drives
     * both the icon and the click action, each entry here needs a matching case in both switches.
     */
    private String[] modes_zongdui = new String[]{"真实火警","在线监测","运行报表","个人信息","关于APP"};
    private String[] modes_zhidui = new String[]{"真实火警","火警监测","运行报表","个人信息","关于APP"};
    private Cfs119Class app;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        activity = (FireDivision_NewActivity) getActivity();
    }

    @Override
    protected void initView() {
        // The match is exact text; any other level value gets the second array.
        if(app.getCi_companyTypeLevel().equals("总队")){
            lv_menu.setAdapter(new MenuItemAdapter(modes_zongdui));
        }else {
            lv_menu.setAdapter(new MenuItemAdapter(modes_zhidui));
        }
        // The handler repeats the level test so that position indexes the same array the adapter
        // was built from, as long as the level has not changed since initView.
        lv_menu.setOnItemClickListener((parent, view, position, id) -> {
            String tv_text = null;
            if(app.getCi_companyTypeLevel().equals("总队")){
                tv_text = modes_zongdui[position];
            }else {
                tv_text = modes_zhidui[position];
            }

            // For example, with level "总队" position 1 gives "在线监测", which opens DetailsActivity
            // with clickstr "在线监测". A label with no case does nothing.
            switch (tv_text){
                case "真实火警":
                    // The three fire and monitor entries share DetailsActivity and differ only by
                    // the "clickstr" extra, which carries the label itself.
                    startActivity(new Intent(getActivity(),DetailsActivity.class).putExtra("clickstr","真实火警"));
                    // overridePendingTransition has to follow startActivity to apply to that
                    // launch, so each branch calls the two in this order.
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    // Every branch that launches a screen also clears the host activity's public
                    // backtask field.
                    activity.backtask = false;
                    break;
                case "火警监测":
                    startActivity(new Intent(getActivity(),DetailsActivity.class).putExtra("clickstr","火警监测"));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    activity.backtask = false;
                    break;
                case "在线监测":
                    startActivity(new Intent(getActivity(),DetailsActivity.class).putExtra("clickstr","在线监测"));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    activity.backtask = false;
                    break;
                case "个人信息":
                    //个人信息
                    startActivity(new Intent(getActivity(),PersonalInfoActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    activity.backtask = false;
                    break;
                case "关于APP":
                    //系统设置
                    startActivity(new Intent(getActivity(),SystemConfigActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    activity.backtask = false;
                    break;
                case "运行报表":
                    startActivity(new Intent(getActivity(), ReportFromActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    activity.backtask = false;
                    break;
            }
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_menu_left;
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows one row per label from the array it was given, in order, and uses the position as the
     * item id.
     */
    class MenuItemAdapter extends BaseAdapter{
        private String[] modes;

        public MenuItemAdapter(String[] modes){
            this.modes = modes;
        }
        @Override
        public int getCount() {
            return modes.length;
        }

        @Override
        public Object getItem(int position) {
            return modes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view ;
            // Only a fresh row is inflated and searched for its views. A recycled row brings its
            // ViewHolder back through the tag, which skips findViewById.
            if (null == convertView){
                holder = new ViewHolder();
                // Inflating with a null parent means the row's root layout params are not resolved
                // against the list.
                view = View.inflate(getActivity(),R.layout.item_left_menu, null);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                view.setTag(holder);
            }else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            String tv_text = modes[position];
            holder.tv_title.setText(tv_text);
            holder.iv_icon.setImageResource(setImageRes(tv_text));
            return view;
        }

        /**
         * Maps each of the six labels to a drawable; any other text returns 0.
         */
        private int setImageRes(String text){
            int image = 0;
            switch (text){
                case "真实火警":
                    image = R.drawable.auth_fire;
                    break;
                case "火警监测":
                    image = R.drawable.auth_realfire;
                    break;
                case "在线监测":
                    image = R.drawable.auth_monitor;
                    break;
                case "个人信息":
                    image = R.drawable.auth_setting;
                    break;
                case"运行报表":
                    image = R.drawable.fire_patrol_home_icon;
                    break;
                case "关于APP":
                    image = R.drawable.defoult_logo;
                    break;
            }
            return image;
        }

        class ViewHolder{
            TextView tv_title;
            ImageView iv_icon;
        }
    }
}
