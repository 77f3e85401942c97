/*
 * Binds a list of string maps to form rows whose editor depends on each map's ui_type: a
 * two-button choice, a pick-one dialog, or a pair of numeric max and min fields. Each row's map is
 * both the source of what is shown and the place user edits are written back, under the keys
 * column_value, max and min. After a choice is made or the numeric popup's OK is pressed, the
 * handler receives an empty message with what 0; the adapter itself never calls
 * notifyDataSetChanged. ViewHolder caches each row's views, and because rows are recycled, getView
 * resets visibility, text and listeners on every call.
 */
package com.torvato.beidaihe.Statistics.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class CustomStaticInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same Map objects the caller supplied; row listeners put into them directly, so edits
     * appear in the caller's own maps without any copy.
     */
    private List<Map<String,String>> mData;
    private String[] ch_modes={"地下","半地下","地上"};
    private String[] rl_modes={"液化石油气","天然气","醇基燃料","其它","无"};
    /**
     * Receives sendEmptyMessage(0) after each edit and must be non-null before any row is clicked.
     */
    private Handler handler;

    /**
     * Swaps the list reference only; the list view shows the new data after notifyDataSetChanged,
     * and listeners already bound keep writing to maps from the old list until their rows are
     * bound again.
     */
    public void setmData(List<Map<String, String>> mData) {
        this.mData = mData;
    }


    public CustomStaticInfoAdapter(Context context, List<Map<String, String>> mData,Handler handler){
        this.context=context;
        this.mData=mData;
        this.handler=handler;
    }

    @Override
    public int getCount() {
        // mData must be non-null; an empty list yields no rows.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder  holder;
        // A fresh row inflates item_custom_static_info once and stores its ViewHolder as the tag;
        // a recycled row reuses that holder, so each bind must reset whatever a previous row
        // changed.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_static_info, null);
            holder.rl_1=convertView.findViewById(R.id.rl_1);
            holder.rl_2=convertView.findViewById(R.id.rl_2);
            holder.rl_3=convertView.findViewById(R.id.rl_3);
            holder.ll_yes=convertView.findViewById(R.id.ll_yes);
            holder.ll_no=convertView.findViewById(R.id.ll_no);
            holder.tv_yes=convertView.findViewById(R.id.tv_yes);
            holder.tv_no=convertView.findViewById(R.id.tv_no);
            holder.iv_yes=convertView.findViewById(R.id.iv_yes);
            holder.iv_no=convertView.findViewById(R.id.iv_no);
            holder.tv_title1=convertView.findViewById(R.id.tv_title1);
            holder.tv_title2=convertView.findViewById(R.id.tv_title2);
            holder.tv_title3=convertView.findViewById(R.id.tv_title3);
            holder.tv_option=convertView.findViewById(R.id.tv_option);
            holder.tv_max=convertView.findViewById(R.id.tv_max);
            holder.tv_min=convertView.findViewById(R.id.tv_min);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        final Map<String,String> map=mData.get(position);
        String ui_type=map.get("ui_type");
        final String title=map.get("title");
        int action=-1;
        // Translates ui_type to an internal action: "1" gives 0 (two buttons), "5" and "6" give 1
        // and 2 (dialog list), "3" and "2" give 3 and 4 (max and min entry). Any other value
        // leaves -1, no branch below runs, and the row keeps the layout and text it last had. A
        // null ui_type throws NullPointerException from the string switch.
        switch (ui_type){
            case "1":
                action=0;
                break;
            case "2":
                action=4;
                break;
            case "3":
                action=3;
                break;
            case "5":
                action=1;
                break;
            case "6":
                action=2;
                break;
        }
        final ViewHolder finalHolder = holder;
        switch (action){
            case 0:
                // Only rl_1 is shown; the other panels are hidden explicitly because a recycled
                // row may have shown them.
                holder.rl_1.setVisibility(View.VISIBLE);
                holder.rl_2.setVisibility(View.GONE);
                holder.rl_3.setVisibility(View.GONE);
                holder.tv_title1.setText(title);
                //column_value是当前选中的选项，根据不同的值显示
                String column_value1 = map.get("column_value");
                String option = map.get("option");
                // option must hold at least two comma-separated labels and only the first two are
                // used; a single label makes options[1] throw ArrayIndexOutOfBoundsException. For
                // option "A,B", tv_yes shows A and tv_no shows B.
                final String[] options = option.split(",");
                holder.tv_yes.setText(options[0]);
                holder.tv_no.setText(options[1]);
                // Highlights whichever label equals column_value, e.g. column_value "B" styles
                // ll_no blue; null or an unmatched value leaves both white. All six properties are
                // set in every branch so a recycled row drops its previous highlight.
                if(column_value1!=null&&column_value1.equals(options[0])){
                    //选中第一项：ll_yes背景换成蓝色，字体颜色换成白色
                    holder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    holder.iv_yes.setVisibility(View.VISIBLE);
                    holder.tv_yes.setTextColor(context.getResources().getColor(R.color.white));
                    //ll_no背景换成白色
                    holder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder.iv_no.setVisibility(View.GONE);
                    holder.tv_no.setTextColor(context.getResources().getColor(R.color.alarm_online));
                }else if(column_value1!=null&&column_value1.equals(options[1])){
                    //选中第二项：ll_no背景换成蓝色，字体颜色换成白色
                    holder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    holder.iv_no.setVisibility(View.VISIBLE);
                    holder.tv_no.setTextColor(context.getResources().getColor(R.color.white));
                    //ll_yes背景换成白色
                    holder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder.iv_yes.setVisibility(View.GONE);
                    holder.tv_yes.setTextColor(context.getResources().getColor(R.color.alarm_online));
                }else{
                    holder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder.iv_yes.setVisibility(View.GONE);
                    holder.tv_yes.setTextColor(context.getResources().getColor(R.color.alarm_online));
                    holder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder.iv_no.setVisibility(View.GONE);
                    holder.tv_no.setTextColor(context.getResources().getColor(R.color.alarm_online));
                }

                //两个选项的点击事件
                holder.ll_yes.setOnClickListener(v -> {
                    // Restyles the pair in place without waiting for a rebind, then records
                    // options[0] in this row's map and notifies the handler. Listeners are
                    // reassigned on every bind, so a recycled row writes into its current map.
                    finalHolder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    finalHolder.iv_yes.setVisibility(View.VISIBLE);
                    finalHolder.tv_yes.setTextColor(context.getResources().getColor(R.color.white));
                    finalHolder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    finalHolder.iv_no.setVisibility(View.GONE);
                    finalHolder.tv_no.setTextColor(context.getResources().getColor(R.color.alarm_online));
                    map.put("column_value",options[0]);
                    handler.sendEmptyMessage(0);
                });
                // Mirror of the first listener, selecting and storing options[1].
                holder.ll_no.setOnClickListener(v -> {
                    finalHolder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    finalHolder.iv_no.setVisibility(View.VISIBLE);
                    finalHolder.tv_no.setTextColor(context.getResources().getColor(R.color.white));
                    finalHolder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    finalHolder.iv_yes.setVisibility(View.GONE);
                    finalHolder.tv_yes.setTextColor(context.getResources().getColor(R.color.alarm_online));
                    map.put("column_value",options[1]);
                    handler.sendEmptyMessage(0);
                });
                break;
            case 1:
            case 2:
                // Cases 1 and 2 share the dialog-list editor.
                holder.rl_1.setVisibility(View.GONE);
                holder.rl_2.setVisibility(View.VISIBLE);
                holder.rl_3.setVisibility(View.GONE);
                holder.tv_title2.setText(title);
                final String column_value=map.get("column_value");
                String option1=map.get("option");
                // option is required here too; each comma-separated entry becomes one dialog item.
                final String[] options1 = option1.split(",");
                // Null or empty column_value shows the prompt text; any other value, even one
                // absent from options, is shown as it is.
                if("".equals(column_value)||column_value==null){
                    holder.tv_option.setText("请选择");
                }else {
                    holder.tv_option.setText(column_value);
                }
                holder.tv_option.setOnClickListener(v -> {
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    builder.setTitle("请选择");
                    // which stays -1 when nothing matches, so setSingleChoiceItems preselects no
                    // item; with duplicate labels the last matching index wins. column_value was
                    // captured at bind time, so the preselection reflects the value as of the last
                    // getView for this row.
                    int which=-1;
                    for(int i=0;i<options1.length;i++){
                        if(column_value!=null&&column_value.equals(options1[i])){
                            which=i;
                        }
                    }
                    // Picking an item stores its label, closes the dialog and notifies the
                    // handler; tv_option is not updated here, so its text changes only when the
                    // row is bound again.
                    builder.setSingleChoiceItems(options1, which, (dialog, which1) -> {
                        map.put("column_value",options1[which1]);
                        dialog.dismiss();
                        handler.sendEmptyMessage(0);
                    });
                    // Cancel closes the dialog without touching the map or the handler.
                    builder.setNegativeButton("取消", (dialog, which12) -> dialog.dismiss());
                    builder.create().show();
                });
                break;
            case 3:
            case 4:
                holder.rl_1.setVisibility(View.GONE);
                holder.rl_2.setVisibility(View.GONE);
                holder.rl_3.setVisibility(View.VISIBLE);
                holder.tv_title3.setText(title);
                final String max=map.get("max");
                final String min=map.get("min");
                // Null or "0" shows the placeholder label; an empty string passes as non-"0" and
                // shows blank. For max "120", tv_max shows 120. min below follows the same rule.
                if(max!=null&&max.equals("0")){
                    holder.tv_max.setText("最大值");
                }else if(max!=null&&!max.equals("0")){
                    holder.tv_max.setText(max);
                }else {
                    holder.tv_max.setText("最大值");
                }
                if(min!=null&&min.equals("0")){
                    holder.tv_min.setText("最小值");
                }else if(min!=null&&!min.equals("0")){
                    holder.tv_min.setText(min);
                }else {
                    holder.tv_min.setText("最小值");
                }

                // Opens a full-screen focusable popup to edit max. This listener is attached to
                // tv_max, so each v.getId() test inside takes the max branch for title, hint and
                // the key saved.
                holder.tv_max.setOnClickListener(v -> {
                    //点击之后显示编辑框
                    //1.生成一个编辑框的视图,使用popupwindow
                    View view=LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit,null);
                    // MATCH_PARENT in both dimensions makes the popup cover the screen; the true
                    // argument makes it focusable so the EditText can receive keyboard input.
                    final PopupWindow popupWindow=new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,true);
                    //控件绑定，
                    LinearLayout ll_bg=view.findViewById(R.id.ll_bg);
                    TextView tv_ok=view.findViewById(R.id.tv_ok);
                    TextView tv_cancel=view.findViewById(R.id.tv_cancel);
                    TextView tv_title=view.findViewById(R.id.tv_title);
                    if(v.getId()==R.id.tv_max){
                        tv_title.setText("请输入最大值");
                    }else{
                        tv_title.setText("请输入最小值");
                    }
                    final EditText et_content=view.findViewById(R.id.edt_content);
                    // Pre-fills the max captured at bind time with the cursor at its end; a stored
                    // "0" is pre-filled as 0 even though the label showed the placeholder, and
                    // only null or empty fall back to a hint.
                    if (max!=null&&! "".equals(max)) {
                        et_content.setText(max);
                        et_content.setSelection(max.length());
                    }else {
                        if(v.getId()==R.id.tv_max){
                            et_content.setHint("请输入最大值");
                        }else{
                            et_content.setHint("请输入最小值");
                        }
                    }
                    // Number class input gives a digits keyboard with no sign or decimal
                    // variation; the text is still saved unparsed as a string.
                    et_content.setInputType(InputType.TYPE_CLASS_NUMBER);

                    //设置各个控件的点击事件
                    tv_ok.setOnClickListener(v1 -> {
                        // Empty input leaves the stored value unchanged, but the handler is still
                        // notified and the popup closes.
                        if(et_content.getText().length()>0){
                            if(v.getId()==R.id.tv_max){
                                map.put("max",et_content.getText().toString());
                            }else{
                                map.put("min",et_content.getText().toString());
                            }
                        }
                        handler.sendEmptyMessage(0);
                        popupWindow.dismiss();
                    });
                    // Cancel and a tap on ll_bg both close without saving or notifying.
                    tv_cancel.setOnClickListener(v12 -> popupWindow.dismiss());
                    ll_bg.setOnClickListener(v13 -> popupWindow.dismiss());

                    //popupwindow 的展示
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
                    popupWindow.showAtLocation(ll_bg, Gravity.CENTER,0,0);
                });
                // Same popup editor for min: the prefill comes from min, and since v is tv_min the
                // title, hint and saved key all resolve to min.
                holder.tv_min.setOnClickListener(v -> {
                    //点击之后显示编辑框
                    //1.生成一个编辑框的视图,使用popupwindow
                    View view=LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit,null);
                    final PopupWindow popupWindow=new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,true);
                    //控件绑定，
                    LinearLayout ll_bg=view.findViewById(R.id.ll_bg);
                    TextView tv_ok=view.findViewById(R.id.tv_ok);
                    TextView tv_cancel=view.findViewById(R.id.tv_cancel);
                    TextView tv_title=view.findViewById(R.id.tv_title);
                    if(v.getId()==R.id.tv_max){
                        tv_title.setText("请输入最大值");
                    }else{
                        tv_title.setText("请输入最小值");
                    }
                    final EditText et_content=view.findViewById(R.id.edt_content);
                    if ( min!=null&&! "".equals(min)) {
                        et_content.setText(min);
                        et_content.setSelection(min.length());
                    }else {
                        if(v.getId()==R.id.tv_max){
                            et_content.setHint("请输入最大值");
                        }else{
                            et_content.setHint("请输入最小值");
                        }
                    }
                    et_content.setInputType(InputType.TYPE_CLASS_NUMBER);

                    //设置各个控件的点击事件
                    tv_ok.setOnClickListener(v1 -> {
                        // A non-empty entry is stored under min; empty input changes nothing but
                        // still notifies the handler.
                        if(et_content.getText().length()>0){
                            if(v.getId()==R.id.tv_max){
                                map.put("max",et_content.getText().toString());
                            }else{
                                map.put("min",et_content.getText().toString());
                            }
                        }
                        handler.sendEmptyMessage(0);
                        popupWindow.dismiss();
                    });
                    tv_cancel.setOnClickListener(v12 -> popupWindow.dismiss());
                    ll_bg.setOnClickListener(v13 -> popupWindow.dismiss());

                    //popupwindow 的展示
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
                    popupWindow.showAtLocation(ll_bg, Gravity.CENTER,0,0);
                });
                break;
        }

        return convertView;
    }
        /**
         * Cached lookups for one row; rl_1, rl_2 and rl_3 are the three editor panels, and for a
         * known ui_type getView shows exactly one of them.
         */
        class ViewHolder{
        RelativeLayout rl_1,rl_2,rl_3;
        LinearLayout ll_yes,ll_no;
        TextView tv_yes,tv_no,tv_title1,tv_title2,tv_title3,tv_option,tv_max,tv_min;
        ImageView iv_yes,iv_no;
    }
}
