/*
 * Shows a list of CFS_SC_INSPECT records, drawing each record's comma-separated options as
 * toggleable chips in one of three layouts picked by ui_type, and colouring the row title by
 * comparing its result, and its child items' results, against their correct strings. A chip tap
 * rebuilds the record's result from the chip flags, saves it through the service and sends empty
 * message 0 to the handler. A wrong row shows a button that opens a multi-choice dialog, which
 * adds or strips the ":立即整改" suffix on the chosen wrong answers of the record or of its children.
 * For ui_type "3", selecting "有" opens a full-screen popup of child items whose confirm button
 * closes it only once every child is answered and, apart from three named items, has a remark.
 * Records in mData and the child items from the service are changed in place by the listeners
 * before update or updateItem is called.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT;
import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT_ITEM;
import com.torvato.beidaihe.FireInspection.util.SocialUnitInspectService;
import com.util.ComApplicaUtil;
import com.util.customView.MyGridView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outer adapter binds one inspection record per row. Its nested chip adapter shares each row's
 * option map list with the click listeners set up here.
 */
public class SocialUnitInspectModeAdapter extends BaseAdapter {
    /**
     * Used for inflating, for colours, and for the AlertDialog and PopupWindow. It is cast to
     * Activity when sizing dialogs, so it must be an Activity.
     */
    private Context context;
    /**
     * Kept by reference, not copied. Entities in it are changed directly by the row listeners.
     */
    private List<CFS_SC_INSPECT> mData;
    /**
     * Supplies child items via queryItemList(idx) and persists changes via update (parent) and
     * updateItem (child).
     */
    private SocialUnitInspectService service;
    /**
     * Receives an empty message with what = 0 after every saved change, and when the popup is
     * confirmed.
     */
    private Handler handler;

    public SocialUnitInspectModeAdapter(Context context, List<CFS_SC_INSPECT> list, SocialUnitInspectService service, Handler handler) {
        this.context = context;
        this.mData = list;
        this.service = service;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        //获取缓存的item中的组件
        try {
            // A recycled row reuses the holder stored in its tag. A new row inflates the layout
            // and caches every child view once.
            ViewHolder viewHolder;
            if (view != null) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                viewHolder = new ViewHolder();
                //加载每一项的布局
                view = LayoutInflater.from(context).inflate(R.layout.item_social_unit_inspect_mode, null);
                viewHolder.rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
                viewHolder.rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
                viewHolder.rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);

                viewHolder.gv_option1 = (MyGridView) view.findViewById(R.id.gv_option1);
                viewHolder.gv_option2 = (MyGridView) view.findViewById(R.id.gv_option2);
                viewHolder.gv_option3 = (MyGridView) view.findViewById(R.id.gv_option3);

                viewHolder.edt_choucha = (EditText) view.findViewById(R.id.edt_choucha);

                viewHolder.tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
                viewHolder.tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
                viewHolder.tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
                viewHolder.tv_queren = (TextView) view.findViewById(R.id.tv_queren);
                viewHolder.tv_result = (TextView) view.findViewById(R.id.tv_result);
                viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                viewHolder.tv_now = (TextView) view.findViewById(R.id.tv_now);
                view.setTag(viewHolder);
            }
            // All options, result, correct and remark strings are dereferenced without null
            // checks. A null throws and is caught by the catch at the end.
            CFS_SC_INSPECT entity = mData.get(i);
            // String.split drops trailing empty tokens, so "有,无," gives two chips. An empty
            // options string gives one chip with empty content.
            String[] options = entity.getOptions().split(",");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String option : options) {
                Map<String, Object> map = new HashMap<>();
                // With no stored result, every chip starts unselected.
                if (entity.getResult().equals("")) {
                    map.put("flag", "false");
                } else {
                    // Stored results are comma lists whose entries may carry a ":suffix". A chip
                    // is selected when any entry's text before ':' equals it. For example, options
                    // "合格,不合格" with result "不合格:立即整改" flags 不合格 true and 合格 false.
                    String[] result = entity.getResult().split(",");
                    int count = 0;
                    for (int j = 0; j < result.length; j++) {
                        String[] s = result[j].split(":");
                        if (s[0].equals(option)) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        map.put("flag", "true");
                    } else {
                        map.put("flag", "false");
                    }
                }
                // Each map holds "flag" as the string "true" or "false", plus "content" as the
                // option text. The chip adapter and click listeners depend on both keys.
                map.put("content", option);
                list.add(map);
            }
            //判断结果是否正确
            int result_sign = 0;
            // This is a substring test on the whole result string, not an entry-by-entry test. An
            // empty result is always contained, so it never adds to the count. Correct "合格,基本合格"
            // with result "合格" also adds nothing.
            if (!entity.getCorrect().contains(entity.getResult())) {
                result_sign++;
            }

            //判断子项结果是否正确
            final List<CFS_SC_INSPECT_ITEM> itemList = service.queryItemList(entity.getIdx());
            // Becomes true as soon as any child item has a non-empty result.
            boolean is_have_result = false;
            for (CFS_SC_INSPECT_ITEM itemEntity : itemList) {
                if (!"".equals(itemEntity.getResult())) {
                    is_have_result = true;
                    // Each comma entry of a child's result that is not a substring of that child's
                    // correct string adds one to result_sign.
                    String[] itemResults = itemEntity.getResult().split(",");
                    for (String result : itemResults) {
                        if (!itemEntity.getCorrect().contains(result)) {
                            result_sign++;
                        }
                    }
                }
            }
            // When any child is answered, one mismatch is taken off. A wrong parent (1) plus one
            // wrong child entry (1) gives 2 - 1 = 1, which turns red. A wrong parent with all
            // children right gives 1 - 1 = 0, which turns green.
            if (is_have_result) {
                result_sign--;
            }

            // There are three states. With no result, the titles use the normal colour and there
            // is no button. With result_sign > 0, the titles turn red and the button shows.
            // Otherwise the titles turn green.
            if (entity.getResult().equals("")) {
                //结果没填写, 按钮隐藏
                viewHolder.tv_now.setVisibility(View.GONE);
                viewHolder.tv_title1.setTextColor(context.getResources().getColor(R.color.textColor));
                viewHolder.tv_title2.setTextColor(context.getResources().getColor(R.color.textColor));
                viewHolder.tv_title3.setTextColor(context.getResources().getColor(R.color.textColor));

            } else if (result_sign > 0) {
                //结果错误, 按钮显示
                viewHolder.tv_now.setVisibility(View.VISIBLE);
                // All three titles are recoloured whatever the layout, because only one of them is
                // visible.
                viewHolder.tv_title1.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.tv_title2.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.tv_title3.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                // result_sign of zero or below counts as correct here.
                viewHolder.tv_now.setVisibility(View.GONE);
                viewHolder.tv_title1.setTextColor(context.getResources().getColor(R.color.faultdaily_green));
                viewHolder.tv_title2.setTextColor(context.getResources().getColor(R.color.faultdaily_green));
                viewHolder.tv_title3.setTextColor(context.getResources().getColor(R.color.faultdaily_green));
            }

            // Child items are queried again at tap time rather than reusing the list from bind
            // time. The dialog therefore reflects any answers saved since the row was drawn.
            viewHolder.tv_now.setOnClickListener(v -> {
                final List<CFS_SC_INSPECT_ITEM> tmpList = service.queryItemList(entity.getIdx());
                // With no child items, the dialog lists the parent's own wrong result entries.
                if (tmpList.size() == 0) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("请选择立即整改项");
                    final List<String> str = new ArrayList<>();
                    final List<Boolean> flag = new ArrayList<>();
                    // results is shared with the confirm lambda. idx maps each dialog row back to
                    // its index in results, because correct entries are left out of the dialog.
                    String[] results = entity.getResult().split(",");
                    final List<Integer> idx = new ArrayList<>();
                    for (int j = 0; j < results.length; j++) {
                        // For example, results "A,B:立即整改" with correct "A" skips A. It lists
                        // "content:B" pre-checked and records idx = [1].
                        if (entity.getCorrect().contains(results[j])) {
                            //该项结果正确：不放入列表
                            continue;
                        } else {
                            // An entry already carrying the suffix is shown without it and starts
                            // checked.
                            if (results[j].contains("立即整改")) {
                                //该项为立即整改结果，默认选中
                                String[] tmpResult = results[j].split(":");
                                str.add(entity.getContent() + ":" + tmpResult[0]);
                                flag.add(true);
                            } else {
                                //该项结果错误放入列表
                                str.add(entity.getContent() + ":" + results[j]);
                                flag.add(false);
                            }
                            idx.add(j);
                        }

                    }

                    // setMultiChoiceItems needs arrays. ischeck is a snapshot, and flag keeps
                    // tracking later taps.
                    final String[] str_people = new String[str.size()];
                    boolean[] ischeck = new boolean[flag.size()];
                    str.toArray(str_people);
                    for (int j = 0; j < flag.size(); j++) {
                        ischeck[j] = flag.get(j);
                    }
                    // i1 is the dialog row, in the same order as str and idx, so flag stays
                    // aligned with both.
                    builder.setMultiChoiceItems(str_people, ischeck, (dialogInterface, i1, b) -> {
                        if (b) {
                            flag.set(i1, true);
                        } else {
                            flag.set(i1, false);
                        }
                    });
                    // The AlertDialog positive button dismisses the dialog after this runs. Only
                    // the entries listed in the dialog are rewritten. All other entries are kept
                    // as they are and rejoined with commas.
                    builder.setPositiveButton("确定", (dialogInterface, i12) -> {
                        StringBuilder result = new StringBuilder();
                        for (int j = 0; j < str.size(); j++) {
                            if (flag.get(j)) {
                                // A checked entry becomes "name:立即整改" even when it already had a
                                // suffix. An unchecked entry loses everything after the first ':'.
                                // For example, unchecking B in ["A","B:立即整改"] gives "A,B".
                                results[idx.get(j)] = results[idx.get(j)].split(":")[0] + ":立即整改";
                            } else {
                                //选择框内容取选项名称
                                String[] strs = results[idx.get(j)].split(":");
                                results[idx.get(j)] = strs[0];
                            }
                        }
                        for (String st : results) {
                            result.append(st);
                            result.append(",");
                        }

                        // The trailing comma is removed. A result of "" splits to [""], builds
                        // ",", and is saved as "" again.
                        entity.setResult(result.length() > 0 ? result.toString().substring(0, result.length() - 1) : "");
                        // The parent is saved before the refresh message is sent.
                        service.update(entity);
                        handler.sendEmptyMessage(0);
                    });
                    builder.setNegativeButton("取消", (dialogInterface, i1) -> dialogInterface.dismiss());

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    //调整dialog背景大小
                    WindowManager windowManager = ((Activity) context).getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.width = (int) (display.getWidth() * 0.95);
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // When children exist, the dialog works on the child items instead of the
                    // parent's result.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("请选择立即整改项");
                    final List<String> str = new ArrayList<>();
                    final List<Boolean> flag = new ArrayList<>();
                    final List<CFS_SC_INSPECT_ITEM> items = new ArrayList<>();
                    for (CFS_SC_INSPECT_ITEM item : tmpList) {
                        // A child whose whole result is a substring of its correct string is
                        // skipped. An unanswered child ("") is therefore always left out.
                        if (item.getCorrect().contains(item.getResult())) {
                            //该项结果正确：不放入列表
                            continue;
                        } else {
                            if (item.getResult().contains("立即整改")) {
                                //该项为立即整改结果，默认选中
                                String[] tmpResult = item.getResult().split(":");
                                str.add(item.getContent() + ":" + tmpResult[0]);
                                flag.add(true);
                            } else {
                                //该项结果错误放入列表
                                str.add(item.getContent() + ":" + item.getResult());
                                flag.add(false);
                            }
                            // items holds the queried objects themselves, so the confirm lambda
                            // changes them before passing them to updateItem.
                            items.add(item);
                        }
                    }

                    final String[] str_people = new String[str.size()];
                    boolean[] ischeck = new boolean[flag.size()];
                    str.toArray(str_people);
                    for (int j = 0; j < flag.size(); j++) {
                        ischeck[j] = flag.get(j);
                    }
                    builder.setMultiChoiceItems(str_people, ischeck, (dialogInterface, i12, b) -> {
                        if (b) {
                            flag.set(i12, true);
                        } else {
                            flag.set(i12, false);
                        }
                    });
                    builder.setPositiveButton("确定", (dialogInterface, i13) -> {
                        // Each listed child is saved one by one with updateItem before a single refresh
                        // message is sent. Checked children end in one ":立即整改"; unchecked ones
                        // are cut back to the text before the first ':'.
                        for (int j = 0; j < items.size(); j++) {
                            if (flag.get(j)) {
                                String result = items.get(j).getResult();
                                items.get(j).setResult(result.split(":")[0] + ":立即整改");
                            } else {
                                //选择框内容取选项名称
                                String[] strs = items.get(j).getResult().split(":");
                                items.get(j).setResult(strs[0]);
                            }
                            service.updateItem(items.get(j));
                        }
                        // Only one refresh message is sent, after all updateItem calls.
                        handler.sendEmptyMessage(0);
                    });
                    builder.setNegativeButton("取消", (dialogInterface, i14) -> dialogInterface.dismiss());

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    //调整dialog背景大小
                    WindowManager windowManager = ((Activity) context).getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.width = (int) (display.getWidth() * 0.95);
                    dialog.getWindow().setAttributes(lp);
                }

            });


            //初始化数据
            final SocialUnitInspectModeItemAdapter adapter = new SocialUnitInspectModeItemAdapter(list);

            // Only "1", "2" and "3" are handled. Any other value leaves the three blocks as the
            // recycled row last set them. A null ui_type throws and is caught at the end.
            switch (entity.getUi_type()) {
                case "1":
                    viewHolder.rl_1.setVisibility(View.VISIBLE);
                    viewHolder.rl_2.setVisibility(View.GONE);
                    viewHolder.rl_3.setVisibility(View.GONE);
                    viewHolder.tv_title1.setText(entity.getContent());
                    viewHolder.gv_option1.setAdapter(adapter);
                    // Chips toggle independently, so several can be selected. The result is
                    // rebuilt from the flagged chips in option order. For example, selecting 合格
                    // and then 不合格 saves "合格,不合格". Any ":立即整改" suffix is lost on the next toggle.
                    viewHolder.gv_option1.setOnItemClickListener((adapterView, view1, i1, l) -> {
                        //修改结果
                        if (list.get(i1).get("flag").toString().equals("true")) {
                            list.get(i1).put("flag", "false");
                        } else {
                            list.get(i1).put("flag", "true");
                        }
                        //list转数据库string
                        StringBuilder str = new StringBuilder();
                        for (Map<String, Object> map : list) {
                            if (map.get("flag").toString().equals("true")) {
                                str.append(map.get("content").toString()).append(",");
                            }
                        }
                        if (str.length() > 0) {
                            entity.setResult(str.toString().substring(0, str.length() - 1));
                        } else {
                            entity.setResult("");
                        }
                        service.update(entity);
                        // The chip adapter shares list, so this redraw shows the new flags. The
                        // handler message then lets the owner react to the saved result.
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(0);

                    });
                    break;
                case "2":
                    viewHolder.rl_1.setVisibility(View.GONE);
                    viewHolder.rl_2.setVisibility(View.VISIBLE);
                    viewHolder.rl_3.setVisibility(View.GONE);
                    viewHolder.tv_title2.setText(entity.getContent());
                    viewHolder.gv_option2.setAdapter(adapter);

                    // The remark field is filled from the stored remark. An empty remark shows the
                    // editor and confirm button, and a stored remark shows it read-only in
                    // tv_result.
                    viewHolder.edt_choucha.setVisibility(View.GONE);
                    viewHolder.edt_choucha.setText(entity.getRemark());
                    if (!entity.getRemark().equals("")) {
                        viewHolder.tv_result.setText("抽查部位:" + entity.getRemark());
                    }
                    if (entity.getRemark().equals("")) {
                        viewHolder.edt_choucha.setVisibility(View.VISIBLE);
                        viewHolder.tv_queren.setVisibility(View.VISIBLE);
                        viewHolder.tv_result.setVisibility(View.GONE);
                    } else {
                        viewHolder.edt_choucha.setVisibility(View.GONE);
                        viewHolder.tv_queren.setVisibility(View.GONE);
                        viewHolder.tv_result.setVisibility(View.VISIBLE);
                    }

                    viewHolder.tv_queren.setOnClickListener(v -> {
                        // Empty input is ignored, and the editor stays open.
                        if (viewHolder.edt_choucha.getText().length() > 0) {

                            // Hides the soft keyboard for the editor's window before saving.
                            InputMethodManager inputMethodManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(viewHolder.edt_choucha.getWindowToken(), 0);
                            }

                            // The remark is saved as typed. No trimming or validation is done
                            // beyond the length check.
                            entity.setRemark(viewHolder.edt_choucha.getText().toString());
                            service.update(entity);
                            handler.sendEmptyMessage(0);
                        }
                    });

                    // Tapping the shown remark reopens the editor without clearing the stored
                    // remark. It is replaced only when confirmed again.
                    viewHolder.tv_result.setOnClickListener(v -> {
                        viewHolder.edt_choucha.setVisibility(View.VISIBLE);
                        viewHolder.tv_result.setVisibility(View.GONE);
                        viewHolder.tv_queren.setVisibility(View.VISIBLE);
                    });

                    // Works the same as the type "1" chip listener.
                    viewHolder.gv_option2.setOnItemClickListener((adapterView, view1, i1, l) -> {
                        //修改结果
                        if (list.get(i1).get("flag").toString().equals("true")) {
                            list.get(i1).put("flag", "false");
                        } else {
                            list.get(i1).put("flag", "true");
                        }
                        //list转数据库string
                        StringBuilder str = new StringBuilder();
                        for (Map<String, Object> map : list) {
                            if (map.get("flag").toString().equals("true")) {
                                str.append(map.get("content").toString()).append(",");
                            }
                        }
                        if (str.length() > 0) {
                            entity.setResult(str.toString().substring(0, str.length() - 1));
                        } else {
                            entity.setResult("");
                        }
                        service.update(entity);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(0);
                    });
                    break;
                case "3":
                    viewHolder.rl_1.setVisibility(View.GONE);
                    viewHolder.rl_2.setVisibility(View.GONE);
                    viewHolder.rl_3.setVisibility(View.VISIBLE);
                    viewHolder.tv_title3.setText(entity.getContent());
                    viewHolder.gv_option3.setAdapter(adapter);
                    // Works the same as the other chip listeners, but selecting "有" defers the
                    // refresh message to the popup.
                    viewHolder.gv_option3.setOnItemClickListener((adapterView, view1, i1, l) -> {
                        //修改结果
                        if (list.get(i1).get("flag").toString().equals("true")) {
                            list.get(i1).put("flag", "false");
                        } else {
                            list.get(i1).put("flag", "true");
                        }
                        //list转数据库string
                        StringBuilder str = new StringBuilder();
                        for (Map<String, Object> map : list) {
                            if (map.get("flag").toString().equals("true")) {
                                str.append(map.get("content").toString()).append(",");
                            }
                        }
                        if (str.length() > 0) {
                            entity.setResult(str.toString().substring(0, str.length() - 1));
                        } else {
                            entity.setResult("");
                        }
                        service.update(entity);
                        adapter.notifyDataSetChanged();

                        //选中“有”时弹出子项弹框
                        if (list.get(i1).get("content").equals("有") && list.get(i1).get("flag").equals("true")) {
                            showPopupWindow(entity);
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    });
                    // The summary appears only when the result is exactly "有". A multi-entry
                    // result such as "有,无" hides it.
                    if (entity.getResult().equals("有")) {
                        List<CFS_SC_INSPECT_ITEM> childList = service.queryItemList(entity.getIdx());
                        StringBuilder sb = new StringBuilder();
                        for (CFS_SC_INSPECT_ITEM itemEntity : childList) {
                            if (!itemEntity.getResult().equals("")) {
                                // Each answered child adds a line "content:result". A non-empty
                                // remark adds " 抽查部位:remark" to that line.
                                sb.append(itemEntity.getContent()).append(":").append(itemEntity.getResult());
                                if (!itemEntity.getRemark().equals("")) {
                                    sb.append(" 抽查部位:").append(itemEntity.getRemark());
                                }
                                sb.append("\n");
                            }
                        }
                        viewHolder.tv_desc.setVisibility(View.VISIBLE);
                        if (sb.length() > 0) {
                            viewHolder.tv_desc.setText(sb.toString());
                        } else {
                            // This placeholder shows when "有" is selected but no child is answered
                            // yet.
                            viewHolder.tv_desc.setText("点击打开详情");
                        }
                    } else {
                        viewHolder.tv_desc.setVisibility(View.GONE);
                    }
                    // The listener is set even when tv_desc is hidden. It only matters once the
                    // view is visible.
                    viewHolder.tv_desc.setOnClickListener((v) -> {
                        showPopupWindow(entity);
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("消防巡查异常:", e.toString());
        }
        return view;
    }

    /**
     * Holds the three layout blocks and their grids and titles. Only the block matching ui_type is
     * made visible.
     */
    class ViewHolder {
        RelativeLayout rl_1, rl_2, rl_3;
        MyGridView gv_option1, gv_option2, gv_option3;
        EditText edt_choucha;
        TextView tv_title1, tv_title2, tv_title3, tv_queren, tv_result, tv_desc, tv_now;
    }

    /* 子item弹框 */
    private void showPopupWindow(CFS_SC_INSPECT inspect) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.item_window_social_unit_inspect, null);
        //初始化控件
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Inflates a full-screen focusable popup that lists the record's child items through
        // SocialtUnitInspectItemAdapter. That adapter is given the same service and handler.
        ListView lv_information = (ListView) contentView.findViewById(R.id.lv_social_unit_inpect);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_ok);
        LinearLayout ll_bg = (LinearLayout) contentView.findViewById(R.id.ll_bg);

        // This list is queried once for display. The confirm button queries again so it sees
        // answers saved through the item adapter.
        final List<CFS_SC_INSPECT_ITEM> itemList = service.queryItemList(inspect.getIdx());
        lv_information.setAdapter(new SocialtUnitInspectItemAdapter(context, itemList, service, handler));
        tv_queren.setOnClickListener(v -> {
            //底部确认按钮，全部填写后关闭弹框
            List<CFS_SC_INSPECT_ITEM> list = service.queryItemList(inspect.getIdx());
            // result_sign counts children with no result. info_sign counts children with no
            // remark, except the three items named below.
            int result_sign = 0;
            int info_sign = 0;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getResult().equals("")) {
                    result_sign++;
                }
                //跳过值班操作人员在岗人数、值班记录、控制柜运行情况这三个无需填写抽查部位的项
                if (list.get(j).getContent().equals("值班操作人员在岗人数") || list.get(j).getContent().equals("值班记录") || list.get(j).getContent().equals("控制柜运行情况")) {
                    continue;
                }
                if (list.get(j).getRemark().equals("")) {
                    info_sign++;
                }
            }

            // The popup closes only when both counts are zero. The toast shows only result_sign,
            // so all answered with one remark missing shows a count of 0.
            if (result_sign == 0 && info_sign == 0) {
                handler.sendEmptyMessage(0);
                popupWindow.dismiss();
            } else {
                ComApplicaUtil.show("还有" + result_sign + "项未选择");
            }
        });

        // Cancel closes without sending the refresh message, so the row is not redrawn here.
        tv_cancel.setOnClickListener(v -> {
            //底部取消按钮，关闭弹框
            popupWindow.dismiss();
        });
        //弹框可接收触摸事件
        popupWindow.setTouchable(true);
        //点击外部，弹框消失
        popupWindow.setFocusable(true);
        //设置半透明背景
        Drawable dw = context.getResources().getDrawable(R.color.bantm);
        // The semi-transparent background comes from a colour resource.
        popupWindow.setBackgroundDrawable(dw);

        // Shown centred with zero offsets.
        popupWindow.showAtLocation((View) ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * 下部选项GridView的adapter
     */
    public class SocialUnitInspectModeItemAdapter extends BaseAdapter {
        /**
         * This is the same map list the outer row's click listeners change, so
         * notifyDataSetChanged shows their edits.
         */
        private List<Map<String, Object>> list;

        public SocialUnitInspectModeItemAdapter(List<Map<String, Object>> list) {
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                // Same recycling pattern as the outer adapter, with its own nested holder.
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_inspectrole, null);
                    holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                Map<String, Object> map = list.get(position);
                // A "true" flag gives the blue background, check mark and white text. The icon
                // stays VISIBLE with no image when unselected, so it still takes up its space.
                if (map.get("flag").toString().equals("true")) {
                    holder.iv_icon.setVisibility(View.VISIBLE);
                    holder.iv_icon.setImageResource(R.drawable.select_mark);
                    holder.ll_bg.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    holder.tv_content.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.iv_icon.setVisibility(View.VISIBLE);
                    holder.iv_icon.setImageDrawable(null);
                    holder.ll_bg.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder.tv_content.setTextColor(context.getResources().getColor(R.color.huise1));
                }

                holder.tv_content.setText(map.get("content").toString());
            } catch (Exception e) {
                // Failures are only printed. The chip view is returned as far as it was bound.
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Caches the chip's icon, text and background container.
         */
        class ViewHolder {
            ImageView iv_icon;
            TextView tv_content;
            LinearLayout ll_bg;
        }


    }
}
