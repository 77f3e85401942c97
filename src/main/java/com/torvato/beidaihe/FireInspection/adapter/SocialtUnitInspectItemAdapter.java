/*
 * Binds a list of inspection items to list rows, choosing one of three layouts by each item's
 * content text: a four-button layout, a two-button layout, or a default two-button layout with a
 * spot-check remark field. Each row's button labels come from splitting the item's comma-separated
 * options string. The button whose label equals the item's result is drawn blue with white text,
 * and the rest white with grey text. A click writes the new result or remark into the item, saves
 * it at once through the service, and then repaints that row's buttons directly instead of
 * rebuilding the list. Rows are recycled through a holder stored in the view tag, so each bind
 * sets the shown layout's visibility, colours, text and listeners again.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT_ITEM;
import com.torvato.beidaihe.FireInspection.util.SocialUnitInspectService;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:社会单位检查项目适配器
 */
public class SocialtUnitInspectItemAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to read the white and grey colour resources.
     */
    private Context context;
    /**
     * Backing list read by position in every adapter method; a null list makes getCount throw.
     */
    private List<CFS_SC_INSPECT_ITEM> mData;
    /**
     * Receives the item after every result or remark change, before the buttons are repainted.
     */
    private SocialUnitInspectService service;
    private Handler handler;

    /**
     * Replaces the list reference without notifying the view, so a caller must also call
     * notifyDataSetChanged for rows to redraw.
     */
    public void setmData(List<CFS_SC_INSPECT_ITEM> mData) {
        this.mData = mData;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it show up
     * on the next bind.
     */
    public SocialtUnitInspectItemAdapter(Context context, List<CFS_SC_INSPECT_ITEM> mData, SocialUnitInspectService service, Handler handler) {
        this.context = context;
        this.mData = mData;
        this.service = service;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list throw IndexOutOfBoundsException from List.get.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Any exception while binding is caught and logged, and the view is still returned. A row with
     * too few options, or a null result or remark, has all three layouts hidden.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Starts null so the catch block can tell whether a holder was reached before the failure.
        ViewHolder holder = null;
        View view = convertView;
        try {
            if (view != null) {
                // A recycled row already carries its holder in the tag, so the view lookups are
                // skipped.
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                // Inflated with no parent, so the view is not attached here; the list attaches it
                // after getView returns.
                view = LayoutInflater.from(context).inflate(R.layout.item_social_unit_inspect_item, null);
                holder.rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
                holder.rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
                holder.rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);
                holder.tv_name_1 = (TextView) view.findViewById(R.id.tv_name_1);
                holder.tv_name_2 = (TextView) view.findViewById(R.id.tv_name_2);
                holder.tv_name_3 = (TextView) view.findViewById(R.id.tv_name_3);
                holder.tv_option1_1 = (TextView) view.findViewById(R.id.tv_option1_1);
                holder.tv_option1_2 = (TextView) view.findViewById(R.id.tv_option1_2);
                holder.tv_option2_1 = (TextView) view.findViewById(R.id.tv_option2_1);
                holder.tv_option2_2 = (TextView) view.findViewById(R.id.tv_option2_2);
                holder.tv_option2_3 = (TextView) view.findViewById(R.id.tv_option2_3);
                holder.tv_option2_4 = (TextView) view.findViewById(R.id.tv_option2_4);
                holder.tv_option3_1 = (TextView) view.findViewById(R.id.tv_option3_1);
                holder.tv_option3_2 = (TextView) view.findViewById(R.id.tv_option3_2);
                holder.edt_choucha = (EditText) view.findViewById(R.id.edt_choucha);
                holder.tv_queren = (TextView) view.findViewById(R.id.tv_queren);
                holder.tv_result = (TextView) view.findViewById(R.id.tv_result);
                // Stores the holder so the recycled-view branch above can find it on later binds.
                view.setTag(holder);
            }
            // Final because the click lambdas below capture it and change its result or remark.
            final CFS_SC_INSPECT_ITEM item = mData.get(position);
            // Each comma gives a new label; for example "正常,不正常" yields two entries, and a null
            // options string throws into the catch block.
            String[] options = item.getOptions().split(",");
            // New for each bind and captured by this bind's lambdas, so a click repaints only the
            // buttons of the row it was bound with.
            List<TextView> tvList = new ArrayList<>();
            // A null content throws here, so the row's layouts are hidden.
            switch (item.getContent()) {
                // Four-button layout: options must have at least four entries, or options[i]
                // throws for the missing index.
                case "值班操作人员在岗人数":
                    holder.rl_1.setVisibility(View.GONE);
                    holder.rl_2.setVisibility(View.VISIBLE);
                    holder.rl_3.setVisibility(View.GONE);
                    holder.tv_name_2.setText(item.getContent());
                    tvList.add(holder.tv_option2_1);
                    tvList.add(holder.tv_option2_2);
                    tvList.add(holder.tv_option2_3);
                    tvList.add(holder.tv_option2_4);
                    // Paints each button white with a left, middle or right edge by index, then
                    // repaints the one whose label equals the result in blue. With options
                    // "1人,2人,3人,4人及以上" and result "2人", only index 1 gets the blue middle
                    // drawable.
                    for (int i = 0; i < tvList.size(); i++) {
                        if (i == 0) {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                        } else if (i == 1 || i == 2) {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_middle);
                        } else if (i == 3) {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                        }
                        tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                        if (item.getResult().equals(options[i])) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                            } else if (i == 1 || i == 2) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_middle);
                            } else if (i == 3) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                        }
                        tvList.get(i).setText(options[i]);
                    }
                    // Stores a fixed result string rather than the button's label, so after
                    // repainting a button turns blue only if its option text equals that string.
                    holder.tv_option2_1.setOnClickListener((View view1) -> {
                        item.setResult("1人");
                        service.updateItem(item);
                        for (int i = 0; i < tvList.size(); i++) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                            } else if (i == 1 || i == 2) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_middle);
                            } else if (i == 3) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                            if (item.getResult().equals(options[i])) {
                                if (i == 0) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                                } else if (i == 1 || i == 2) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_middle);
                                } else if (i == 3) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                                }
                                tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                            }
                            tvList.get(i).setText(options[i]);
                        }
                    });
                    // Same steps as the first button, with the result fixed to "2人"; the repaint
                    // loop is the same one used during binding.
                    holder.tv_option2_2.setOnClickListener((View view12) -> {
                        item.setResult("2人");
                        service.updateItem(item);
                        for (int i = 0; i < tvList.size(); i++) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                            } else if (i == 1 || i == 2) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_middle);
                            } else if (i == 3) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                            if (item.getResult().equals(options[i])) {
                                if (i == 0) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                                } else if (i == 1 || i == 2) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_middle);
                                } else if (i == 3) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                                }
                                tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                            }
                            tvList.get(i).setText(options[i]);
                        }
                    });
                    // Same steps again, with the result fixed to "3人".
                    holder.tv_option2_3.setOnClickListener((View view13) -> {
                        item.setResult("3人");
                        service.updateItem(item);
                        for (int i = 0; i < tvList.size(); i++) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                            } else if (i == 1 || i == 2) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_middle);
                            } else if (i == 3) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                            if (item.getResult().equals(options[i])) {
                                if (i == 0) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                                } else if (i == 1 || i == 2) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_middle);
                                } else if (i == 3) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                                }
                                tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                            }
                            tvList.get(i).setText(options[i]);
                        }
                    });
                    // Same steps again, with the result fixed to "4人及以上"; the loop highlights
                    // index 3 only if options[3] matches it exactly.
                    holder.tv_option2_4.setOnClickListener((View view14) -> {
                        item.setResult("4人及以上");
                        service.updateItem(item);
                        for (int i = 0; i < tvList.size(); i++) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                            } else if (i == 1 || i == 2) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_middle);
                            } else if (i == 3) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                            if (item.getResult().equals(options[i])) {
                                if (i == 0) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                                } else if (i == 1 || i == 2) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_middle);
                                } else if (i == 3) {
                                    tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                                }
                                tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                            }
                            tvList.get(i).setText(options[i]);
                        }
                    });
                    break;
                // Both contents fall through to the same two-button layout with no remark field.
                case "值班记录":
                case "控制柜运行情况":
                    holder.rl_1.setVisibility(View.GONE);
                    holder.rl_2.setVisibility(View.GONE);
                    holder.rl_3.setVisibility(View.VISIBLE);
                    holder.tv_name_3.setText(item.getContent());
                    // A string with a single option throws here at options[1], before any listener
                    // is set.
                    holder.tv_option3_1.setText(options[0]);
                    holder.tv_option3_2.setText(options[1]);
                    tvList.add(holder.tv_option3_1);
                    tvList.add(holder.tv_option3_2);
                    for (int i = 0; i < tvList.size(); i++) {
                        if (i == 0) {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                        } else {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                        }
                        tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                        if (item.getResult().equals(options[i])) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                            } else {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                        }
                        tvList.get(i).setText(options[i]);
                        // Copies the loop index into a final local so each lambda keeps its own
                        // index.
                        final int finalI = i;
                        tvList.get(i).setOnClickListener((View view5) -> {
                            // Unlike the other layouts, the stored result is the button's own
                            // label, so it always matches one option and keeps the highlight in
                            // step.
                            item.setResult(options[finalI]);
                            service.updateItem(item);
                            // Only two buttons exist, so both are repainted directly instead of
                            // looping over the list.
                            if (finalI == 0) {
                                tvList.get(0).setBackgroundResource(R.drawable.btn_entry_blue_left);
                                tvList.get(0).setTextColor(context.getResources().getColor(R.color.white));
                                tvList.get(1).setBackgroundResource(R.drawable.btn_entry_white_right);
                                tvList.get(1).setTextColor(context.getResources().getColor(R.color.huise1));
                            } else {
                                tvList.get(0).setBackgroundResource(R.drawable.btn_entry_white_left);
                                tvList.get(0).setTextColor(context.getResources().getColor(R.color.huise1));
                                tvList.get(1).setBackgroundResource(R.drawable.btn_entry_blue_right);
                                tvList.get(1).setTextColor(context.getResources().getColor(R.color.white));
                            }
                        });
                    }
                    break;
                // Any other content uses the two-button layout with the spot-check remark
                // controls.
                default:
                    holder.rl_1.setVisibility(View.VISIBLE);
                    holder.rl_2.setVisibility(View.GONE);
                    holder.rl_3.setVisibility(View.GONE);
                    // Needs at least two options; index 1 throws if the string has no comma.
                    holder.tv_option1_1.setText(options[0]);
                    holder.tv_option1_2.setText(options[1]);
                    holder.tv_name_1.setText(item.getContent());
                    tvList.add(holder.tv_option1_1);
                    tvList.add(holder.tv_option1_2);
                    for (int i = 0; i < tvList.size(); i++) {
                        if (i == 0) {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_left);
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                        } else {
                            tvList.get(i).setBackgroundResource(R.drawable.btn_entry_white_right);
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.huise1));
                        }
                        if (item.getResult().equals(options[i])) {
                            if (i == 0) {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_left);
                            } else {
                                tvList.get(i).setBackgroundResource(R.drawable.btn_entry_blue_right);
                            }
                            tvList.get(i).setTextColor(context.getResources().getColor(R.color.white));
                        }
                        tvList.get(i).setText(options[i]);
                    }
                    // The holder variable is assigned more than once, so it is not effectively
                    // final; lambdas need this final copy.
                    ViewHolder finalHolder = holder;
                    holder.tv_option1_1.setOnClickListener((View view15) -> {
                        // Stores a fixed result string, not options[0], so the highlight on the
                        // next bind depends on the option text matching it.
                        item.setResult("正常");
                        service.updateItem(item);
                        finalHolder.tv_option1_1.setBackgroundResource(R.drawable.btn_entry_blue_left);
                        finalHolder.tv_option1_1.setTextColor(context.getResources().getColor(R.color.white));
                        finalHolder.tv_option1_2.setBackgroundResource(R.drawable.btn_entry_white_right);
                        finalHolder.tv_option1_2.setTextColor(context.getResources().getColor(R.color.huise1));
                    });
                    holder.tv_option1_2.setOnClickListener((View view16) -> {
                        // Fixed result for the second button, saved before repainting, like the
                        // first.
                        item.setResult("不正常");
                        service.updateItem(item);
                        finalHolder.tv_option1_1.setBackgroundResource(R.drawable.btn_entry_white_left);
                        finalHolder.tv_option1_1.setTextColor(context.getResources().getColor(R.color.huise1));
                        finalHolder.tv_option1_2.setBackgroundResource(R.drawable.btn_entry_blue_right);
                        finalHolder.tv_option1_2.setTextColor(context.getResources().getColor(R.color.white));
                    });
                    // A non-empty remark shows as read-only text, with the edit box and confirm
                    // button hidden.
                    if (!item.getRemark().equals("")) {
                        holder.tv_result.setText("抽查部位:" + item.getRemark());
                        holder.edt_choucha.setVisibility(View.GONE);
                        holder.tv_queren.setVisibility(View.GONE);
                        holder.tv_result.setVisibility(View.VISIBLE);
                    } else {
                        // Clears the edit box because a recycled row may still hold text typed for
                        // another item.
                        holder.edt_choucha.setText("");
                        holder.edt_choucha.setVisibility(View.VISIBLE);
                        holder.tv_queren.setVisibility(View.VISIBLE);
                        holder.tv_result.setVisibility(View.GONE);
                    }
                    ViewHolder finalHolder1 = holder;
                    // Confirm does nothing when the box is empty, so this path never saves an
                    // empty remark.
                    holder.tv_queren.setOnClickListener((View view17) -> {
                        if (finalHolder1.edt_choucha.getText().length() > 0) {
                            // The remark is saved through the service first; only then does the
                            // row switch to read-only text.
                            item.setRemark(finalHolder1.edt_choucha.getText().toString());
                            service.updateItem(item);
                            finalHolder1.tv_result.setText("抽查部位:" + item.getRemark());
                            finalHolder1.edt_choucha.setVisibility(View.GONE);
                            finalHolder1.tv_queren.setVisibility(View.GONE);
                            finalHolder1.tv_result.setVisibility(View.VISIBLE);
                        }
                    });
                    // Tapping the saved text reopens editing with the stored remark; nothing is
                    // saved until confirm is pressed again.
                    holder.tv_result.setOnClickListener((View view18) -> {
                        finalHolder1.edt_choucha.setText(item.getRemark());
                        finalHolder1.edt_choucha.setVisibility(View.VISIBLE);
                        finalHolder1.tv_result.setVisibility(View.GONE);
                        finalHolder1.tv_queren.setVisibility(View.VISIBLE);
                    });
                    break;
            }
        } catch (Exception e) {
            // The stack trace is only printed; the item and the list are left as they were.
            e.printStackTrace();
            // Hides all three layouts so a row that failed partway does not show half-bound
            // content.
            if (holder != null) {
                holder.rl_1.setVisibility(View.GONE);
                holder.rl_2.setVisibility(View.GONE);
                holder.rl_3.setVisibility(View.GONE);
            }
        }
        // Returned even after a caught failure, so the list still gets a row for this position.
        return view;
    }

    /**
     * Inner holder for one row's views; the _1, _2 and _3 suffixes match the default, four-button
     * and two-button layouts, and the remark controls are set only in the default case.
     */
    class ViewHolder {
        RelativeLayout rl_1;
        TextView tv_name_1;
        TextView tv_option1_1;
        TextView tv_option1_2;
        RelativeLayout rl_2;
        TextView tv_name_2;
        TextView tv_option2_1;
        TextView tv_option2_2;
        TextView tv_option2_3;
        TextView tv_option2_4;
        RelativeLayout rl_3;
        TextView tv_name_3;
        TextView tv_option3_1;
        TextView tv_option3_2;
        EditText edt_choucha;
        TextView tv_queren;
        TextView tv_result;
    }

}
