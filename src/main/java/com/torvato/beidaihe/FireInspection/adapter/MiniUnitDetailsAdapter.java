/*
 * Binds a list of inspection entries to editable list rows, choosing one of six row layouts from
 * each entry's numeric type code. Each row shows the entry's label and current value. Taps edit
 * the value through two-option buttons, a plus/minus counter, a text popup, a single-choice popup
 * or a multi-choice dialog. Most of these taps act only while the flag from setFlag is true. Every
 * edit path mutates the entry in place and writes it back through the database manager passed to
 * the constructor, and most then send empty message 0 to the handler given there.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
 * The entry objects handed to setmData are changed directly by the edit paths, so the caller's
 * list holds the new values as soon as an edit is saved.
 */
public class MiniUnitDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<CFS_JX_table> mData;
    /**
     * Read inside the click listeners when they run, not when they are attached, so calling
     * setFlag changes whether already-bound rows accept edits without rebinding them.
     */
    private boolean flag;//是否可点击
    private CFS_JX_tableDBManager db;
    private String editString;

    private Handler handler = new Handler();
    private String message = "";
    private String result = "";
    /**
     * Receives empty message 0 after toggle, popup and dialog edits. The counter's plus and minus
     * buttons update their own text instead and send nothing.
     */
    private Handler uiHandler;

    public MiniUnitDetailsAdapter(Context context, CFS_JX_tableDBManager db, Handler handler) {
        this.context = context;
        this.db = db;
        this.uiHandler = handler;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Stores the list by reference. getCount dereferences it, so it must be set to a non-null list
     * before the adapter is attached, and this call alone does not redraw the list.
     */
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
        // Ids are plain positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Seven covers the view types 0 through 6 returned by getItemViewType. ListView keeps a
        // separate recycle pool for each, so a reused convertView carries the holder class that
        // getView casts its tag to.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The type code is stored as text and parsed here, so a non-numeric code throws
        // NumberFormatException. Codes map to layouts out of order: code 2 becomes view type 5 and
        // code 3 becomes view type 2, e.g. an entry with code "3" gets the plus/minus counter. Any
        // other code falls through to 0.
        switch (Integer.parseInt(mData.get(position).getCjt_type())) {
            case 1:
                return 1;//逻辑型
            case 2:
                return 5;
            case 3:
                return 2;//整数型
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 6;//弹窗多选型
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holders start null and at most one is filled, the one matching type; the binding switch
        // below touches only that one.
        int type = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;
        ViewHolder5 holder5 = null;
        if (convertView == null) {
            switch (type) {
                case 1:
                    holder1 = new ViewHolder1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_entrytype1, null);
                    holder1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder1.tv_yes = (TextView) convertView.findViewById(R.id.tv_yes);
                    holder1.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
                    convertView.setTag(holder1);
                    break;
                case 2:
                    holder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_entrytype2, null);
                    holder2.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder2.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                    holder2.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                    holder2.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                    convertView.setTag(holder2);
                    break;
                case 3:
                    holder3 = new ViewHolder3();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_entrytype3, null);
                    holder3.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder3.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(holder3);
                    break;
                case 4:
                    holder4 = new ViewHolder4();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_entrytype4, null);
                    holder4.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder4.tv_option = (TextView) convertView.findViewById(R.id.tv_option);
                    convertView.setTag(holder4);
                    break;
                case 5:
                    holder5 = new ViewHolder5();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_entrytype5, null);
                    holder5.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder5.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(holder5);
                    break;
                case 6:
                    // Type 6 reuses the layout and holder of type 4; only the tap handler bound
                    // below differs.
                    holder4 = new ViewHolder4();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_entrytype4, null);
                    holder4.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder4.tv_option = (TextView) convertView.findViewById(R.id.tv_option);
                    convertView.setTag(holder4);
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    // The cast holds because the recycler only hands back views of the same view
                    // type, tagged with this holder class when they were inflated.
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case 2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case 3:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;
                case 4:
                    holder4 = (ViewHolder4) convertView.getTag();
                    break;
                case 5:
                    holder5 = (ViewHolder5) convertView.getTag();
                    break;
                case 6:
                    holder4 = (ViewHolder4) convertView.getTag();
                    break;
            }
        }
        //布局赋值
        final CFS_JX_table jx_table = mData.get(position);
        switch (type) {
            case 1:
                holder1.tv_name.setText(jx_table.getCjt_column_n());
                // cjt_content lists the two choices as "first,second". Both ss[0] and ss[1] are
                // read unconditionally, so the content must split into at least two parts.
                // Example: content "Yes,No" with value "No" turns the right button blue and leaves
                // the left white, and a value matching neither leaves both white.
                final String[] ss = jx_table.getCjt_content().split(",");
                if (jx_table.getValue().equals(ss[0])) {
                    holder1.tv_yes.setBackgroundResource(R.drawable.btn_entry_blue_left);
                    holder1.tv_yes.setTextColor(context.getResources().getColor(R.color.white));
                    holder1.tv_no.setBackgroundResource(R.drawable.btn_entry_white_right);
                    holder1.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                } else if (jx_table.getValue().equals(ss[1])) {
                    holder1.tv_yes.setBackgroundResource(R.drawable.btn_entry_white_left);
                    holder1.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                    holder1.tv_no.setBackgroundResource(R.drawable.btn_entry_blue_right);
                    holder1.tv_no.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder1.tv_yes.setBackgroundResource(R.drawable.btn_entry_white_left);
                    holder1.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                    holder1.tv_no.setBackgroundResource(R.drawable.btn_entry_white_right);
                    holder1.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                }
                holder1.tv_yes.setText(ss[0]);
                holder1.tv_no.setText(ss[1]);
                // The listener only saves the new value. Button colours are not changed here and
                // show the choice only when this row is bound again.
                holder1.tv_yes.setOnClickListener(view -> {
                    if (flag) {
                        jx_table.setValue(ss[0]);
                        db.update(jx_table);
                        uiHandler.sendEmptyMessage(0);
                    }
                });
                holder1.tv_no.setOnClickListener(view -> {
                    if (flag) {
                        jx_table.setValue(ss[1]);
                        db.update(jx_table);
                        uiHandler.sendEmptyMessage(0);
                    }
                });
                break;
            case 2:
                holder2.tv_name.setText(jx_table.getCjt_column_n());
                // An empty value is shown as 0 and set on the in-memory entry, but it reaches the
                // database only after a plus, minus or edit.
                if (jx_table.getValue().equals("")) {
                    jx_table.setValue("0");
                    holder2.tv_num.setText(jx_table.getValue());
                } else {
                    holder2.tv_num.setText(jx_table.getValue());
                }
                // holder2 is assigned more than once above, so it is not effectively final; this
                // copy lets the lambdas below reach the same row views.
                final ViewHolder2 numHolder = holder2;
                // Reads the entry's value at click time rather than the displayed text. A stored
                // value that is not an integer makes parseInt throw. The counter refreshes its own
                // text and does not message uiHandler.
                holder2.iv_add.setOnClickListener(view -> {
                    if (flag) {
                        int num = Integer.parseInt(jx_table.getValue());
                        num++;
                        jx_table.setValue(num + "");
                        db.update(jx_table);
                        numHolder.tv_num.setText(num + "");
                    }
                });
                holder2.iv_minus.setOnClickListener(view -> {
                    if (flag) {
                        int num = Integer.parseInt(jx_table.getValue());
                        // Minus stops at zero: from "0" the value stays 0 but is still written
                        // back, and a negative stored value is left unchanged.
                        if (num > 0) {
                            num--;
                        }
                        jx_table.setValue(num + "");
                        db.update(jx_table);
                        numHolder.tv_num.setText(num + "");
                    }
                });
                holder2.tv_num.setOnClickListener(view -> {
                    if (flag) {

                        // Opens the text popup, which gives code "3" entries a numeric keyboard.
                        showEditWindow(jx_table);
                    }
                });
                break;
            case 3:
                holder3.tv_name.setText(jx_table.getCjt_column_n());
                if (jx_table.getValue().equals("")) {
                    // Empty values show a prompt built from the label. The prompt is display text
                    // only: the edit popup prefills from the stored value, so the prompt is never
                    // saved.
                    holder3.tv_content.setText("请输入" + jx_table.getCjt_column_n());
                } else {
                    holder3.tv_content.setText(jx_table.getValue());
                }
                holder3.tv_content.setOnClickListener(view -> {
                    if (flag) {
                        showEditWindow(jx_table);
                    }
                });
                break;
            case 4:
                holder4.tv_name.setText(jx_table.getCjt_column_n());
                if (jx_table.getValue().equals("")) {
                    holder4.tv_option.setText("请选择");
                } else {
                    holder4.tv_option.setText(jx_table.getValue());
                }
                holder4.tv_option.setOnClickListener(view -> {
                    if (flag) {
                        // Code 5 rows pick exactly one option from the popup list.
                        showMultipleWindow(jx_table);
                    }
                });
                break;
            case 5:
                holder5.tv_name.setText(jx_table.getCjt_column_n());
                if (jx_table.getValue().equals("")) {
                    holder5.tv_content.setText("请输入" + jx_table.getCjt_column_n());
                } else {
                    holder5.tv_content.setText(jx_table.getValue());
                }
                holder5.tv_content.setOnClickListener(view -> {
                    if (flag) {
                        showEditWindow(jx_table);
                    }
                });
                break;
            case 6:
                holder4.tv_name.setText(jx_table.getCjt_column_n());
                if (jx_table.getValue().equals("")) {
                    holder4.tv_option.setText("请输入" + jx_table.getCjt_column_n());
                } else {
                    holder4.tv_option.setText(jx_table.getValue());
                }
                holder4.tv_option.setOnClickListener(view -> {
                    // Opens a multi-choice dialog whose confirmed selection is stored as a
                    // comma-separated list.
                    showMultipleDialog(jx_table);
                });
                break;
        }
        return convertView;
    }

    /**
     * 点击checkbox数据类型填写编辑
     *
     * @param jx_table
     */
    private void showMultipleDialog(CFS_JX_table jx_table) {
        //加载数据到数组
        String[] ss = jx_table.getCjt_content().split(",");
        // Pre-checks each option that appears among the stored comma-separated values. Example:
        // content "A,B,C" and value "C,A" gives {true,false,true}. An empty value splits to a
        // single empty string, which checks nothing unless an option is itself empty.
        final boolean[] booleans = new boolean[ss.length];
        String[] values = jx_table.getValue().split(",");
        //判断选中项
        for (int i = 0; i < ss.length; i++) {
            for (String aValue : values) {
                if (aValue.equals(ss[i])) {
                    booleans[i] = true;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择");
        // The listener mirrors each toggle into booleans, which the confirm button later reads.
        // The array is local, so cancelling discards the toggles and the next opening starts again
        // from the stored value.
        builder.setMultiChoiceItems(ss, booleans, (dialog, which, isChecked) -> booleans[which] = isChecked);//初始化对话框数据
        builder.setCancelable(false);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            // result is an adapter field, so it is reset before each build to drop text from an
            // earlier confirm.
            result = "";
            //根据选中状态存储勾选的项
            for (int i = 0; i < booleans.length; i++) {
                if (booleans[i]) {
                    result = result + ss[i] + ",";//这里选择最后的数据后面加逗号，以便勾选项增加时统一操作
                }
            }
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);//去掉最后一个逗号
            }
            jx_table.setValue(result);
            db.update(jx_table);
            uiHandler.sendEmptyMessage(0);
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The cast means this dialog can only open when the adapter's context is an Activity. The
        // dialog is widened to 95% of the display width once shown, e.g. (int)(720 * 0.95) = 684
        // px.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (display.getWidth() * 0.95);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 修文字填写数字修改窗口
     */
    private void showEditWindow(final CFS_JX_table jx_table) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit, null);
        // The popup fills the screen and is focusable so the EditText can take keyboard input.
        // Tapping ll_bg or cancel closes it without saving.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final LinearLayout ll_bg = (LinearLayout) popupView.findViewById(R.id.ll_bg);
        final TextView tv_ok = (TextView) popupView.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        tv_title.setText("请输入");
        tv_content.setText(jx_table.getCjt_column_n() + ":");
        final EditText edt_content = (EditText) popupView.findViewById(R.id.edt_content);
        // Prefills existing text and puts the caret at its end; an empty value leaves the field
        // blank.
        if (jx_table.getValue().length() > 0) {
            edt_content.setText(jx_table.getValue());
            edt_content.setSelection(jx_table.getValue().length());
        }
        //判断不同的数据类型，调出不同的输入框
        switch (jx_table.getCjt_type()) {
            case "3":
                edt_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "2":
                edt_content.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            default:
                edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                break;
        }
        // OK stores the text as typed, including an empty string, writes the entry and sends
        // message 0 before closing.
        tv_ok.setOnClickListener(view -> {
            jx_table.setValue(edt_content.getText().toString());
            db.update(jx_table);
            uiHandler.sendEmptyMessage(0);
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(view -> popupWindow.dismiss());
        ll_bg.setOnClickListener(view -> popupWindow.dismiss());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * 选项型弹窗
     */
    private void showMultipleWindow(final CFS_JX_table jx_table) {
        // 利用layoutInflater获得View
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_popup = (ListView) popupView.findViewById(R.id.lv_popup);
        final RelativeLayout rl_popup = (RelativeLayout) popupView.findViewById(R.id.rl_popup);
        // The tapped option becomes the entire stored value, replacing anything saved before.
        final String[] ss = jx_table.getCjt_content().split(",");
        lv_popup.setAdapter(new MultipleWindowAdapter(ss));
        lv_popup.setOnItemClickListener((parent, itemView, position, id) -> {
            jx_table.setValue(ss[position]);
            db.update(jx_table);
            uiHandler.sendEmptyMessage(0);
            popupWindow.dismiss();
        });
        // Tapping rl_popup dismisses without changing the value.
        rl_popup.setOnClickListener(view -> popupWindow.dismiss());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(rl_popup, Gravity.TOP, 0, 0);
    }

    /**
     * Lists the option strings for the single-choice popup. A row's position equals its index into
     * the array passed to the constructor, which the item click relies on when it reads
     * ss[position].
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
            ViewHolder holder = null;
            // The single TextView is looked up once per inflated row and cached in its tag for
            // reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_entry_windowlist, null);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_equip_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(datas[position]);
            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }

    }

    /**
     * Holder classes cache each layout's views so findViewById runs only when a row is inflated;
     * ViewHolder4 serves both view types 3 and 6.
     */
    private class ViewHolder1 {
        TextView tv_name;
        TextView tv_yes;
        TextView tv_no;
    }

    private class ViewHolder2 {
        TextView tv_name;
        TextView tv_num;
        ImageView iv_add;
        ImageView iv_minus;
    }

    private class ViewHolder3 {
        TextView tv_name;
        TextView tv_content;
    }

    private class ViewHolder4 {
        TextView tv_name;
        TextView tv_option;
    }

    private class ViewHolder5 {
        TextView tv_name;
        TextView tv_content;
    }
}
