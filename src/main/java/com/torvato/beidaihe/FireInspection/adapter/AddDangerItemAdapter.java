/*
 * Binds a list of maps to a list view with two row types: title rows (maps holding "title") and
 * check-item rows. An item row shows its CFS_F_fdmode content, coloured by the mode's flag, plus
 * an inner option list (ItemOptionAdapter) that is shown or hidden by the map's "listview" value.
 * Choosing options writes "result" and sometimes "remark" into the row map and sets the mode flag
 * by whether the role's fdr_true text contains the choice. The host Handler then gets what 0, or
 * what 1 after a show/hide toggle. Rows holding "edittext" instead show one free-text field edited
 * in a popup.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.beidaihe.entity.CFS_F_fdrole;
import com.util.ComApplicaUtil;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDangerItemAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    /**
     * Rows read by every adapter method; setmData must run before the list is attached, since
     * getCount reads its size. Item rows need "mode", "role" and a non-null "listview" value
     * unless they hold "edittext".
     */
    private List<Map<String, Object>> mData;
    private Map<String, Integer> data = new HashMap<>();
    /**
     * When this equals the literal 已通过, getView gives rl_action no click listener, so rows cannot
     * be expanded or multi-selected from there.
     */
    private String status;

    public AddDangerItemAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the presence of the "title" key counts, not its value. The two results must stay
        // within getViewTypeCount's 2 so a recycled view always carries the holder class its type
        // expects.
        if (mData.get(position).containsKey("title")) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setmData(List<Map<String, Object>> mData) {
        // Keeps the caller's list itself, so the caller's later edits to it and to its maps are
        // what getView reads.
        this.mData = mData;

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // The type picks which holder class is stored in the tag; the cast in the else branch
        // relies on the ListView passing back a convertView of the same type.
        int type = getItemViewType(position);
        ViewHolder holder = null;
        ViewHolder1 holder1 = null;
        if (convertView == null) {
            switch (type) {
                case 0:
                    holder1 = new ViewHolder1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_adddanger_title, null);
                    holder1.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(holder1);
                    break;
                case 1:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_adddanger, null);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    holder.tv_result = (TextView) convertView.findViewById(R.id.tv_result);
                    holder.iv_action = (ImageView) convertView.findViewById(R.id.iv_action);
                    holder.lv_content = (MyListView) convertView.findViewById(R.id.lv_content);
                    holder.rl_action = (RelativeLayout) convertView.findViewById(R.id.rl_action);
                    holder.tv_other = (TextView) convertView.findViewById(R.id.tv_other);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            if (type == 0) {
                holder1 = (ViewHolder1) convertView.getTag();
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
        }
        // Copy for the lambdas below; it is null for title rows, which never reach them.
        final ViewHolder finalHolder = holder;

        Map<String, Object> map = mData.get(position);
        if (type == 0) {
            holder1.tv_content.setText(map.get("title").toString());
        } else {
            // Free-text rows read no mode, role or listview, so those keys may be absent from such
            // maps.
            if (map.containsKey("edittext")) {
                holder.tv_other.setVisibility(View.VISIBLE);
                holder.rl_action.setVisibility(View.GONE);
                holder.tv_other.setOnClickListener(v -> {
                    showEditWindow(finalHolder.tv_other);
                });
            } else {
                holder.tv_other.setVisibility(View.GONE);
                holder.rl_action.setVisibility(View.VISIBLE);
                if (map.containsKey("result")) {
                    holder.tv_result.setText(map.get("result").toString());
                } else {
                    holder.tv_result.setText("");
                }
                // Cast by key; "listview" is also needed here because toString is called on it.
                CFS_F_fdmode mode = (CFS_F_fdmode) map.get("mode");
                CFS_F_fdrole role = (CFS_F_fdrole) map.get("role");
                String listview = map.get("listview").toString();

//          检查项选项
                String[] datas = mode.getFdm_option().split(",");
                // A remark is shown in brackets after the content, e.g. content "X" and remark "Y"
                // give "X (Y)".
                String content = mode.getFdm_content();
                if (map.containsKey("remark")) {
                    content = content + " (" + map.get("remark").toString() + ")";
                }
                holder.tv_content.setText(content);
                // The colour tracks the mode flag as last set by an option choice: green for true,
                // red for false.
                if (mode.isFlag()) {
                    holder.tv_content.setTextColor(context.getResources().getColor(R.color.faultdaily_green));
                } else {
                    holder.tv_content.setTextColor(context.getResources().getColor(R.color.red));
                }

                if (!(status != null && status.equals("已通过"))) {
                    // A new listener is made on each bind and carries this row's mode, holder, map
                    // and the listview value read at bind time.
                    holder.rl_action.setOnClickListener(new AddDangerItemClickListener(this, mode, finalHolder, listview, map));
                }

                // Only the exact value "hide" collapses the list; any other value shows it.
                if (listview.equals("hide")) {
                    holder.lv_content.setVisibility(View.GONE);
                } else {
                    holder.lv_content.setVisibility(View.VISIBLE);
                }

                // A fresh inner adapter on each bind, fed the same split options, so the option
                // rows always match the current mode.
                ItemOptionAdapter adapter = new ItemOptionAdapter(datas);
                adapter.setMode(mode);
                adapter.setMap(map);
                adapter.setTv(holder.tv_result);
                adapter.setRole(role);
                holder.lv_content.setAdapter(adapter);
                holder.lv_content.setOnItemClickListener((parent, view1, position1, id) -> {
                    String choose = datas[position1];
                    String result;
                    // The flag is a substring test on fdr_true, e.g. fdr_true "A,B" with choice
                    // "A" sets true and choice "C" sets false.
                    String roler = role.getFdr_true();
                    // For an "edt" option the shown label becomes the result and the typed text is
                    // stored as "remark". The role check here uses the shown label.
                    if (choose.contains("edt")) {
                        EditText edt_content = (EditText) view1.findViewById(R.id.edt_content);
                        String content1 = ((TextView) view1.findViewById(R.id.tv_content)).getText().toString();
                        finalHolder.tv_result.setText(content1);
                        result = content1;
                        map.put("remark", edt_content.getText().toString());
                        if (roler.contains(content1)) {
                            mode.setFlag(true);
                        } else {
                            mode.setFlag(false);
                        }
                    } else {
                        result = ((TextView) view1.findViewById(R.id.tv_content)).getText().toString();
                        finalHolder.tv_result.setText(result);
                        if (roler.contains(result)) {
                            mode.setFlag(true);
                        } else {
                            mode.setFlag(false);
                        }
                    }
                    // Only the map is marked collapsed here; lv_content stays visible until the
                    // row is bound again.
                    map.put("result", result);
                    map.put("listview", "hide");
                    handler.sendEmptyMessage(0);
                });

            }

        }
        return convertView;
    }

    /**
     * Handles a tap on a row's option area; AddDangerItemClickListener forwards it here.
     */
    void handleItemClick(CFS_F_fdmode mode, ViewHolder finalHolder, String listview, Map<String, Object> map, View v) {
        // Options are split again from the mode, since only the listview value was captured at
        // bind time.
        String[] datas1 = mode.getFdm_option().split(",");
        // A row is multi-choice when its last option is the literal 多选; that marker is dropped at
        // index length-1, so "A,B,多选" lists only A and B in the dialog.
        if (datas1[datas1.length - 1].equals("多选")) {
            List<String> dataList = new ArrayList<>();
            Collections.addAll(dataList, datas1);
            dataList.remove(datas1.length - 1);
            String[] datas2 = dataList.toArray(new String[dataList.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(mode.getFdm_content());
            // Checked labels in click order; unchecking removes the first equal entry, so
            // duplicate option labels share one slot.
            List<String> list = new ArrayList<>();
            // The checked array is new and all false on each open, so an earlier result is never
            // pre-checked.
            builder.setMultiChoiceItems(datas2, new boolean[datas2.length], (dialog, which, isChecked) -> {
                if (isChecked) {
                    list.add(datas2[which]);
                } else {
                    list.remove(datas2[which]);
                }
            });

            // Only the two buttons close the dialog; back and outside taps do not.
            builder.setCancelable(false);
            // Checked options are joined with commas and the trailing comma is
            // cut, e.g. checking B then A gives "B,A". It is shown in tv_result, stored as
            // "result", and the handler gets what 0.
            builder.setPositiveButton("确定", (dialog, which) -> {
                if (list.size() > 0) {
                    String s = "";
                    for (String a : list) {
                        s += a + ",";
                    }
                    s = s.substring(0, s.length() - 1);
                    finalHolder.tv_result.setText(s);
                    String roler = ((CFS_F_fdrole) map.get("role")).getFdr_true();
                    // The flag stays true only if every checked label is in fdr_true, e.g.
                    // fdr_true "A,B" with A and C checked gives false.
                    boolean flag = true;
                    for (String a : list) {
                        if (!roler.contains(a)) {
                            flag = false;
                        }
                    }
                    mode.setFlag(flag);
                    map.put("result", s);
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                } else {
                    // With nothing checked, nothing is stored and no message is sent.
                    ComApplicaUtil.show("未选择任何选项");
                }
            });

            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();

        } else {
            // For single-choice rows the value captured at bind time is flipped and written back,
            // then what 1 is sent; the view itself is not changed here.
            if (listview.equals("hide")) {
                map.put("listview", "show");
            } else {
                map.put("listview", "hide");
            }
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns.
        return 2;
    }

    /**
     * Left package-visible so AddDangerItemClickListener can hold it and pass it back to
     * handleItemClick.
     */
    class ViewHolder {
        TextView tv_content;
        TextView tv_result;
        ImageView iv_action;
        MyListView lv_content;
        RelativeLayout rl_action;
        TextView tv_other;
    }

    private class ViewHolder1 {
        TextView tv_content;
    }

    /**
     * Option rows of one item row. It uses the outer context and handler, and all four setters
     * must run before getView, because an edt row's click reads role, map, tv and mode.
     */
    private class ItemOptionAdapter extends BaseAdapter {
        private CFS_F_fdmode mode;
        private CFS_F_fdrole role;
        private TextView tv;
        private Map<String, Object> map;
        private String[] datas;

        public void setRole(CFS_F_fdrole role) {
            this.role = role;
        }

        public void setMode(CFS_F_fdmode mode) {
            this.mode = mode;
        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }

        public void setMap(Map<String, Object> map) {
            this.map = map;
        }

        ItemOptionAdapter(String[] datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public Object getItem(int i) {
            return datas[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_adddangeritem, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.edt_content = (EditText) convertView.findViewById(R.id.edt_content);
                holder.iv_action = (ImageView) convertView.findViewById(R.id.iv_action);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ViewHolder finalHolder = holder;

            String str = datas[position];
            // The part before the first colon is the label, e.g. "X:edt" gives "X".
            final String[] s0 = str.split(":");
            // Any option containing "edt" anywhere gets the text field and confirm icon; others
            // show the whole option string.
            if (str.contains("edt")) {
                final String[] s1 = str.split(":");
                holder.edt_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(s0[0]);
                holder.iv_action.setVisibility(View.VISIBLE);
                // Confirm stores the label as "result" and the typed text as "remark", and shows
                // "label:text" in the row, e.g. "X:abc". It then collapses the map, sends what 0
                // and flips the soft keyboard.
                holder.iv_action.setOnClickListener(v -> {
                    String roler = role.getFdr_true();
                    map.put("listview", "hide");
                    map.put("result", s0[0]);
                    tv.setText(s0[0] + ":" + finalHolder.edt_content.getText().toString());
                    if (roler.contains(s1[0])) {
                        mode.setFlag(true);
                    } else {
                        mode.setFlag(false);
                    }
                    map.put("remark", finalHolder.edt_content.getText().toString());
                    handler.sendEmptyMessage(0);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state rather than only hiding
                    // it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                });
            } else {
                holder.edt_content.setVisibility(View.GONE);
                holder.iv_action.setVisibility(View.GONE);
                holder.tv_content.setText(str);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_content;
            EditText edt_content;
            ImageView iv_action;
        }
    }

    /**
     * Opens a full-screen focusable popup to edit tv's text. OK sends what 0 with the typed text
     * as obj, even when empty, then sets tv to that text or back to the placeholder. Cancel or a
     * tap on the background closes it.
     */
    private void showEditWindow(TextView tv) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit, null);
        final PopupWindow window = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); // 创建一个PopupWindow
        LinearLayout ll_bg = (LinearLayout) view1.findViewById(R.id.ll_bg);
        TextView tv_ok = (TextView) view1.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);
        TextView tv_flag = (TextView) view1.findViewById(R.id.tv_flag);
        tv_flag.setText("请输入");
        EditText edt_content = (EditText) view1.findViewById(R.id.edt_content);
        String content = tv.getText().toString();
        // The placeholder is matched exactly; any other text, including an earlier entry, is
        // prefilled with the cursor at its end.
        if (!content.equals("请输入其他消防违法行为")) {
            edt_content.setText(content);
            edt_content.setSelection(content.length());
        } else {
            edt_content.setHint("请输入其他消防违法行为");
        }

        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        tv_ok.setOnClickListener(v -> {
            Message message = new Message();
            message.what = 0;
            message.obj = edt_content.getText().toString();
            handler.sendMessage(message);
            window.dismiss();
            // An empty entry puts the placeholder back, so the next open shows it as a hint and
            // not as text.
            if (edt_content.getText().length() > 0) {
                tv.setText(edt_content.getText().toString());
            } else {
                tv.setText("请输入其他消防违法行为");
            }

        });
        tv_cancel.setOnClickListener(v -> window.dismiss());
        ll_bg.setOnClickListener(v -> window.dismiss());
        window.setTouchable(true); // 设置PopupWindow可触摸
        window.setFocusable(true); // 设置PopupWindow可获取焦点
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm)); // 设置PopupWindow的背景
        // 设置PopupWindow显示在中间位置
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }
}
