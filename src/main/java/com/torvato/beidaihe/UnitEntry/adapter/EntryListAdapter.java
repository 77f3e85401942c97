/*
 * Renders a list of form fields, each a CFS_JX_table row whose cjt_type string picks one of
 * several row layouts: a two-option toggle, a numeric counter, free-text entries, a single-choice
 * popup list and a multi-choice dialog. Each edit writes the new string into the row's value,
 * saves it with db.update, and in most paths then sends empty message 0 to the handler passed in
 * by the owner. The row list is supplied through setmData and read on every getCount, getItem and
 * getView call. Multi-option fields keep their choices in cjt_content as one comma-separated
 * string.
 */
package com.torvato.beidaihe.UnitEntry.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.quavazo.main.R;

import java.util.List;

/**
 * Binds rows by view type: getView first inflates or recycles a view and its holder for the type,
 * then a second switch fills the holder and attaches listeners that capture the row, so a recycled
 * view always gets listeners for its current row.
 */
public class EntryListAdapter extends BaseAdapter {
    /**
     * Every change made from a row, popup or dialog is persisted through this manager's update
     * call on the edited row.
     */
    private CFS_JX_tableDBManager db;
    /**
     * Receives empty message 0 after the toggle, edit popup, single-choice popup and multi-choice
     * dialog save a value; the counter buttons save without sending it.
     */
    private Handler uiHandler;
    /**
     * Must be set with setmData before the list asks for its count, since getCount reads its size
     * with no null check.
     */
    private List<CFS_JX_table> mData;
    private Context context;
    private Handler handler = new Handler();
    private CFS_JX_table jxTable;
    private String editString;
    private RelativeLayout rl;
    /**
     * Written only by the multi-choice dialog's confirm button, which clears it and rebuilds it on
     * each confirm.
     */
    String result = "";//MultipleDialog

    public EntryListAdapter(Context context, CFS_JX_tableDBManager db, RelativeLayout rl, Handler uiHandler) {
        this.context = context;
        this.db = db;
        this.rl = rl;
        this.uiHandler = uiHandler;
    }

    public void setmData(List<CFS_JX_table> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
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

    /**
     * View types run from 0 to 6, so the count must be 7; BaseAdapter requires every value from
     * getItemViewType to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Maps cjt_type to a view type: "1" toggle gives 1, "2" text gives 5, "3" counter gives 2, "4"
     * text gives 3, "5" single choice gives 4, "6" multi choice gives 6, and any other number
     * gives 0. A cjt_type that is not an integer makes parseInt throw.
     */
    @Override
    public int getItemViewType(int position) {
        switch (Integer.parseInt(mData.get(position).getCjt_type())) {
            case 1:
                return 1;
            case 2:
                return 5;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 6;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        ViewHolder3 viewHolder3 = null;
        ViewHolder4 viewHolder4 = null;
        ViewHolder5 viewHolder5 = null;
        View view1 = null;
        // A view is only recycled within its own view type, so the tag cast in the else branch
        // matches the holder class created here.
        if (convertView == null) {
            switch (viewType) {
                case 1:
                    viewHolder1 = new ViewHolder1();
                    view1 = LayoutInflater.from(context).inflate(R.layout.item_entrytype1, null);
                    viewHolder1.tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    viewHolder1.tv_yes = (TextView) view1.findViewById(R.id.tv_yes);
                    viewHolder1.tv_no = (TextView) view1.findViewById(R.id.tv_no);
                    view1.setTag(viewHolder1);
                    break;
                case 2:
                    viewHolder2 = new ViewHolder2();
                    view1 = LayoutInflater.from(context).inflate(R.layout.item_entrytype2, null);
                    viewHolder2.tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    viewHolder2.tv_num = (TextView) view1.findViewById(R.id.tv_num);
                    viewHolder2.iv_add = (ImageView) view1.findViewById(R.id.iv_add);
                    viewHolder2.iv_minus = (ImageView) view1.findViewById(R.id.iv_minus);
                    view1.setTag(viewHolder2);
                    break;
                case 3:
                    viewHolder3 = new ViewHolder3();
                    view1 = LayoutInflater.from(context).inflate(R.layout.item_entrytype3, null);
                    viewHolder3.tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    viewHolder3.tv_content = (TextView) view1.findViewById(R.id.tv_content);
                    view1.setTag(viewHolder3);
                    break;
                case 4:
                    viewHolder4 = new ViewHolder4();
                    view1 = LayoutInflater.from(context).inflate(R.layout.item_entrytype4, null);
                    viewHolder4.tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    viewHolder4.tv_option = (TextView) view1.findViewById(R.id.tv_option);
                    view1.setTag(viewHolder4);
                    break;
                case 5:
                    viewHolder5 = new ViewHolder5();
                    view1 = LayoutInflater.from(context).inflate(R.layout.item_entrytype5, null);
                    viewHolder5.tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    viewHolder5.tv_content = (TextView) view1.findViewById(R.id.tv_content);
                    view1.setTag(viewHolder5);
                    break;
                // Type 6 shares the type 4 layout and holder; only the listener attached later
                // differs, opening the multi-choice dialog instead of the single-choice popup.
                case 6:
                    viewHolder4 = new ViewHolder4();
                    view1 = LayoutInflater.from(context).inflate(R.layout.item_entrytype4, null);
                    viewHolder4.tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    viewHolder4.tv_option = (TextView) view1.findViewById(R.id.tv_option);
                    view1.setTag(viewHolder4);
                    break;
            }
        } else {
            switch (viewType) {
                case 1:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    view1 = convertView;
                    break;
                case 2:
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                    view1 = convertView;
                    break;
                case 3:
                    viewHolder3 = (ViewHolder3) convertView.getTag();
                    view1 = convertView;
                    break;
                case 4:
                    viewHolder4 = (ViewHolder4) convertView.getTag();
                    view1 = convertView;
                    break;
                case 5:
                    viewHolder5 = (ViewHolder5) convertView.getTag();
                    view1 = convertView;
                    break;
                case 6:
                    viewHolder4 = (ViewHolder4) convertView.getTag();
                    view1 = convertView;
                    break;
                default:
                    view1 = convertView;
                    break;
            }
        }
        // The row is final so the click lambdas below can capture it and change its value in
        // place.
        final CFS_JX_table item = mData.get(position);
        switch (viewType) {
            case 1:
                viewHolder1.tv_name.setText(item.getCjt_column_n());
                // cjt_content must hold at least two comma-separated options here; with content
                // "Yes,No", strings is {"Yes","No"} and the two buttons show those labels.
                String[] strings = item.getCjt_content().split(",");
                // The button whose text equals the stored value gets the blue background and white
                // text; when the value matches neither option, both stay white with grey text.
                if (item.getValue().equals(strings[0])) {
                    viewHolder1.tv_yes.setBackgroundResource(R.drawable.btn_entry_blue_left);
                    viewHolder1.tv_yes.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder1.tv_no.setBackgroundResource(R.drawable.btn_entry_white_right);
                    viewHolder1.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                } else if (item.getValue().equals(strings[1])){
                    viewHolder1.tv_yes.setBackgroundResource(R.drawable.btn_entry_white_left);
                    viewHolder1.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                    viewHolder1.tv_no.setBackgroundResource(R.drawable.btn_entry_blue_right);
                    viewHolder1.tv_no.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    viewHolder1.tv_yes.setBackgroundResource(R.drawable.btn_entry_white_left);
                    viewHolder1.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                    viewHolder1.tv_no.setBackgroundResource(R.drawable.btn_entry_white_right);
                    viewHolder1.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                }
                viewHolder1.tv_yes.setText(strings[0]);
                viewHolder1.tv_no.setText(strings[1]);
                // Both toggle buttons save the chosen option straight away; they do not change
                // their own colours, which are set only when getView binds the row again.
                viewHolder1.tv_yes.setOnClickListener(v -> {
                    item.setValue(strings[0]);
                    db.update(item);
                    uiHandler.sendEmptyMessage(0);
                });
                viewHolder1.tv_no.setOnClickListener(v -> {
                    item.setValue(strings[1]);
                    db.update(item);
                    uiHandler.sendEmptyMessage(0);
                });
                break;
            case 5:
                viewHolder5.tv_name.setText(item.getCjt_column_n());
                // An empty value shows a prompt built from the column name instead of a blank
                // field.
                if (item.getValue().equals("")) {
                    viewHolder5.tv_content.setText("请输入" + item.getCjt_column_n());
                } else {
                    viewHolder5.tv_content.setText(item.getValue());
                }
                viewHolder5.tv_content.setOnClickListener(v -> showEditWindow(item));
                break;
            case 2:
                viewHolder2.tv_name.setText(item.getCjt_column_n());
                // An empty counter value is set to "0" in memory only; nothing is saved until a
                // button or the edit popup changes it.
                if (item.getValue().equals("")) {
                    item.setValue("0");
                    viewHolder2.tv_num.setText(item.getValue());
                } else {
                    viewHolder2.tv_num.setText(item.getValue());
                }
                // Copied into a final local so the button lambdas can update this row's number
                // text directly without rebinding the row.
                final ViewHolder2 numHolder = viewHolder2;
                viewHolder2.iv_add.setOnClickListener(v -> {
                    // The value is parsed on every click, so it must be an integer string; "" was
                    // replaced with "0" above, and the edit popup opens with a number keyboard for
                    // this type.
                    int value = Integer.parseInt(item.getValue());
                    value++;
                    item.setValue("" + value);
                    db.update(item);
                    numHolder.tv_num.setText("" + value);
                });
                viewHolder2.iv_minus.setOnClickListener(v -> {
                    int value = Integer.parseInt(item.getValue());
                    // Decrement stops at zero: a value of 0 stays 0, though it is still written
                    // back and saved.
                    if (value > 0) {
                        value--;
                    }
                    item.setValue("" + value);
                    db.update(item);
                    numHolder.tv_num.setText("" + value);
                });
                // Tapping the number opens the edit popup, which saves any typed text and sends
                // message 0.
                viewHolder2.tv_num.setOnClickListener(v -> showEditWindow(item));
                break;
            case 3:
                viewHolder3.tv_name.setText(item.getCjt_column_n());
                if (item.getValue().equals("")) {
                    viewHolder3.tv_content.setText("请输入" + item.getCjt_column_n());
                } else {
                    viewHolder3.tv_content.setText(item.getValue());
                }
                viewHolder3.tv_content.setOnClickListener(v -> showEditWindow(item));
                break;
            case 4:
                viewHolder4.tv_name.setText(item.getCjt_column_n());
                if (item.getValue().equals("")) {
                    viewHolder4.tv_option.setText("请选择");
                } else {
                    viewHolder4.tv_option.setText(item.getValue());
                }
                // Opens the single-choice popup list built from cjt_content.
                viewHolder4.tv_option.setOnClickListener(v -> showMultipleWindow(item));
                break;
            case 6:
                viewHolder4.tv_name.setText(item.getCjt_column_n());
                if (item.getValue().equals("")) {
                    viewHolder4.tv_option.setText("请输入" + item.getCjt_column_n());
                } else {
                    viewHolder4.tv_option.setText(item.getValue());
                }
                // Opens the multi-choice dialog; the stored value holds the current selection as a
                // comma-separated list.
                viewHolder4.tv_option.setOnClickListener(v -> showMultipleDialog(item));
                break;
        }
        return view1;
    }

    class ViewHolder1 {
        TextView tv_name;
        TextView tv_yes;
        TextView tv_no;
    }

    class ViewHolder2 {
        TextView tv_name;
        TextView tv_num;
        ImageView iv_add;
        ImageView iv_minus;
    }

    class ViewHolder3 {
        TextView tv_name;
        TextView tv_content;
    }

    class ViewHolder4 {
        TextView tv_name;
        TextView tv_option;
    }

    class ViewHolder5 {
        TextView tv_name;
        TextView tv_content;
    }

    //显示多选dialog
    private void showMultipleDialog(CFS_JX_table jx_table) {
        // Pre-ticks each option found in the current value: with content "A,B,C" and value "A,C",
        // ischeck becomes {true,false,true}. An empty value splits to a single empty string, which
        // ticks nothing unless an option is itself empty.
        String[] items = jx_table.getCjt_content().split(",");
        boolean[] ischeck = new boolean[items.length];
        String[] temp = jx_table.getValue().split(",");
        for (int i = 0; i < items.length; i++) {
            for (String string : temp) {
                if (string.equals(items[i])) {
                    ischeck[i] = true;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择");
        // Each tick updates ischeck in place, so the confirm button reads the final state; cancel
        // discards it because nothing is saved.
        builder.setMultiChoiceItems(items, ischeck, (dialog, which, isChecked) -> ischeck[which] = isChecked);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            result = "";
            // Joins the ticked options in content order with a trailing comma, then strips that
            // comma: {true,false,true} over "A,B,C" gives "A,C," then "A,C". With nothing ticked
            // the saved value is "".
            for (int i = 0; i < ischeck.length; i++) {
                if (ischeck[i]) {
                    result = result + items[i] + ",";
                }
            }
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
            jx_table.setValue(result);
            db.update(jx_table);
            uiHandler.sendEmptyMessage(0);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Shows a full-screen popup with the column name as label and an input box holding the current
     * value; OK saves the typed text, while Cancel or a tap on the background closes it without
     * saving.
     */
    private void showEditWindow(CFS_JX_table jx_table) {
        final PopupWindow mPopupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit, null);
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("请输入");
        tv_content.setText(jx_table.getCjt_column_n() + ":");
        EditText edt_content = (EditText) view.findViewById(R.id.edt_content);
        // An existing value is copied in with the cursor at its end; an empty value leaves the box
        // blank.
        if (jx_table.getValue().length() > 0) {
            edt_content.setText(jx_table.getValue());
            edt_content.setSelection(jx_table.getValue().length());
        }
        // Keyboard follows cjt_type: "2" gets a phone keypad, "3" (the counter) a number keypad,
        // and every other type plain text input.
        if (jx_table.getCjt_type().equals("2")) {
            edt_content.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (jx_table.getCjt_type().equals("3")) {
            edt_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        }
        tv_ok.setOnClickListener(v -> {
            // Whatever was typed is saved as is, including an empty string.
            jx_table.setValue(edt_content.getText().toString());
            db.update(jx_table);
            uiHandler.sendEmptyMessage(0);
            mPopupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        ll_bg.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // A background drawable is set so the popup can draw its backdrop and react to touches
        // outside its content.
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
        mPopupWindow.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows a full-screen list of the options in cjt_content; tapping one replaces the value with
     * that single option, saves it, sends message 0 and closes, while a tap on the outer layout
     * closes without saving.
     */
    private void showMultipleWindow(CFS_JX_table jx_table) {
        final PopupWindow mPopupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry, null);
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.rl_popup);
        String[] items = jx_table.getCjt_content().split(",");
        MultipleWindowAdapter windowAdapter = new MultipleWindowAdapter(items);
        lv_popup.setAdapter(windowAdapter);
        lv_popup.setOnItemClickListener((parent, view1, position, id) -> {
            jx_table.setValue(items[position]);
            db.update(jx_table);
            uiHandler.sendEmptyMessage(0);
            mPopupWindow.dismiss();
        });
        rl_popup.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
        mPopupWindow.showAtLocation(rl_popup, Gravity.TOP, 0, 0);
    }

    /**
     * Lists the option strings for the single-choice popup, one text row per array element, with
     * position as the item id.
     */
    private class MultipleWindowAdapter extends BaseAdapter {
        private String[] datas;

        MultipleWindowAdapter(String[] datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public Object getItem(int position) {
            return datas[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View view1 = null;
            // Inflates and tags a new row only when no recycled view is given; otherwise the
            // holder stored in the tag is reused and only the text is replaced.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view1 = LayoutInflater.from(context).inflate(R.layout.item_entry_windowlist, null);
                viewHolder.tv = (TextView) view1.findViewById(R.id.tv_equip_desc);
                view1.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view1 = convertView;
            }
            viewHolder.tv.setText(datas[position]);
            return view1;
        }

        class ViewHolder {
            TextView tv;
        }
    }
}
