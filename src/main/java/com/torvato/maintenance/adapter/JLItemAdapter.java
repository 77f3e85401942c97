/*
 * Binds the maintenance-record checklist rows of one record (jl_id) to list views, and lets
 * maintenance-company users edit them in place. getView fills each row from a CFS_XF_JLLIST item
 * and its attached hazard CFS_F_fd: the pass or fault result, the remark, the hazard text, the
 * hazard level and a photo grid. Edits are allowed only while the parent record's is_start is the
 * string "true"; otherwise the user sees the sign-in prompt. Each edit goes through a tap handler
 * or popup, writes through the matching DB manager, and then posts a message to the caller's
 * Handler.
 */
package com.torvato.maintenance.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLListDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.util.ComApplicaUtil;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JLItemAdapter extends BaseAdapter {
    /**
     * Rows to show; must be set through setmData before the list first asks for a count.
     */
    private List<CFS_XF_JL.CFS_XF_JLLIST> mData;
    private Context context;
    /**
     * Row store passed in by the caller; every result and remark change is written back through it
     * with update.
     */
    private CFS_XF_JLListDBManager db;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    /**
     * Caller's Handler. It gets an empty message 0 after each saved change, and message 4 carrying
     * the hazard when the add tile in the photo grid is tapped.
     */
    private Handler handler;
    /**
     * Id of the parent record. It is looked up again on each render and each tap, so a change to
     * its is_start takes effect without rebuilding the adapter.
     */
    private String jl_id;
    private CFS_XF_JLDBManager jdb;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Aligned by index with levels: picking names[i] stores levels[i]. For example, index 2 stores
     * "A", which getView shows again as "特大隐患".
     */
    private String[] names = {"一般隐患", "较大隐患", "特大隐患"};
    private String[] levels = {"C", "B", "A"};
    private static final int CAMERANF_REQUEST = 3;

    /**
     * Takes the list store and handler from the caller, and builds its own managers for hazards,
     * hazard details and parent records from the same context.
     */
    public JLItemAdapter(Context context, String jl_id, CFS_XF_JLListDBManager db, Handler handler) {
        this.context = context;
        this.jl_id = jl_id;
        this.db = db;
        fdb = new CFS_F_fdDBManager(context);
        idb = new CFS_F_fdinfoDBManager(context);
        this.handler = handler;
        jdb = new CFS_XF_JLDBManager(context);
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged itself for the list
     * to redraw.
     */
    public void setmData(List<CFS_XF_JL.CFS_XF_JLLIST> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Throws if setmData has not been called yet, because mData starts out null.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the row position as the id, so ids are not stable if the list order changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and caches child views only when there is no recycled row. Otherwise it reuses
        // the holder stored in the view tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_jllist, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_yes = (TextView) view.findViewById(R.id.tv_yes);
            holder.tv_no = (TextView) view.findViewById(R.id.tv_no);
            holder.tv_title1 = view.findViewById(R.id.tv_title1);
            holder.ll_no = view.findViewById(R.id.ll_no);
            holder.ll_yes = view.findViewById(R.id.ll_yes);
            holder.iv_yes = view.findViewById(R.id.iv_yes);
            holder.iv_no = view.findViewById(R.id.iv_no);
            holder.tv_bz = view.findViewById(R.id.tv_bz);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_level = view.findViewById(R.id.tv_level);
            holder.gv_photo = view.findViewById(R.id.gv_photo);
            holder.rl_level = view.findViewById(R.id.rl_level);
            holder.ll_fd = view.findViewById(R.id.ll_fd);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CFS_XF_JL.CFS_XF_JLLIST item = mData.get(i);
        CFS_F_fd fd = item.getFd();
        // A row with no hazard gets an empty hazard object, so the null checks below fall through
        // to blank text, no level and no photos.
        if (fd == null) {
            fd = new CFS_F_fd();
        }
        // Builds a new photo adapter on every call and stores it in the shared field. Each row's
        // grid keeps the instance it was handed here.
        pAdapter = new EquipPicAdapter(context);
        // Kept in a final copy so the lambdas below can capture the hazard.
        final CFS_F_fd f_fd = fd;
        holder.tv_title.setText(item.getWb_content());
        List<Map<String, Object>> list = new ArrayList<>();
        // 渲染隐患不合格项
        if (fd.getFd_content() != null && !"".equals(fd.getFd_content())) {
            holder.tv_content.setText(fd.getFd_content());
        } else {
            holder.tv_content.setText("");
        }
        // The check type code selects the subtitle. Codes other than "1", "2" and "3" leave the
        // subtitle untouched.
        switch (item.getWb_xm()) {
            case "1":
                holder.tv_title1.setText("单项检查");
                break;
            case "2":
                holder.tv_title1.setText("巡视检查");
                break;
            case "3":
                holder.tv_title1.setText("维护保养");
                break;
        }
        // Maintenance-company users always see the remark field so they can tap it to add one.
        // Other users see it only when a remark exists.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            holder.tv_bz.setVisibility(View.VISIBLE);
        } else {
            if (item.getBz() != null && !"".equals(item.getBz())) {
                holder.tv_bz.setVisibility(View.VISIBLE);
            } else {
                holder.tv_bz.setVisibility(View.GONE);
            }
        }
        holder.tv_bz.setText(item.getBz());

        // Turns the stored letter back into the label shown in the level picker; A is the most
        // severe and C the least.
        if (fd.getFd_level() != null && !"".equals(fd.getFd_level())) {
            switch (fd.getFd_level()) {
                case "A":
                    holder.tv_level.setText("特大隐患");
                    break;
                case "B":
                    holder.tv_level.setText("较大隐患");
                    break;
                case "C":
                    holder.tv_level.setText("一般隐患");
                    break;
            }
        } else {
            holder.tv_level.setText("");
        }

        // Splits the comma-separated photo list. Entries starting with "upload" become server URLs
        // under the "path" key, and anything else is kept as a local file under "image". For
        // example, "upload/a.jpg,/sdcard/b.jpg" gives a URL for the first entry and a file entry
        // for the second.
        if (fd.getFd_photos() != null && !"".equals(fd
                .getFd_photos())) {
            String[] path = fd.getFd_photos().split(",");
            for (String aPath : path) {
                Map<String, Object> map = new HashMap<>();
                if (aPath.startsWith("upload")) {
                    map.put("path", "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + aPath);
                } else {
                    map.put("image", aPath);
                }
                list.add(map);
            }
        }

        // While the record is started, one extra map with only a "type" key is added at the end;
        // the grid shows it as the add-photo tile.
        if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id).getIs_start().equals("true")) {
            Map<String, Object> addMap = new HashMap<>();
            addMap.put("type", "action");
            list.add(addMap);
        }

        pAdapter.setMaps(list);
        holder.gv_photo.setAdapter(pAdapter);
        // Reads the tapped map from the same list the grid adapter was given, so positions match.
        holder.gv_photo.setOnItemClickListener((adapterView, view1, i1, l) -> {
            Map<String, Object> map = list.get(i1);
            if (app.getCi_companyTypeLevel().equals("维保公司")) {
                if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id).getIs_start().equals("true")) {
                    // Only the action tile has a "type" key; it hands the hazard to the caller,
                    // with what 4, instead of opening a viewer.
                    if (map.containsKey("type")) {
                        Message message = new Message();
                        message.obj = f_fd;
                        message.what = 4;
                        handler.sendMessage(message);
                    } else {
                        //看大图
                        if (map.containsKey("image")) {
                            String file = map.get("image").toString();
                            // Local images go to the viewer under the "file" extra, and server
                            // URLs under "image".
                            context.startActivity(new Intent(context, ImageActivity.class).putExtra("file", file));
                        } else if (map.containsKey("path")) {
                            String path = map.get("path").toString();
                            context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", path));
                        }
                    }
                } else {
                    // 看大图
                    if (map.containsKey("image")) {
                        String file = map.get("image").toString();
                        context.startActivity(new Intent(context, ImageActivity.class).putExtra("file", file));
                    } else if (map.containsKey("path")) {
                        String path = map.get("path").toString();
                        context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", path));
                    } else {
                        // Reached when a tile has neither key, which is the add tile while the
                        // record is not started.
                        ComApplicaUtil.show("请先签到通过验证");
                    }
                }
            } else {
                // 看大图
                if (map.containsKey("path")) {
                    String path = map.get("path").toString();
                    context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", path));
                } else if (map.containsKey("image")) {
                    String file = map.get("image").toString();
                    context.startActivity(new Intent(context, ImageActivity.class).putExtra("file", file));
                }
            }
        });
        final ViewHolder holder1 = holder;
        // Edit listeners are attached only for maintenance-company users, and each one checks
        // is_start again at tap time.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            // 备注
            holder.tv_bz.setOnClickListener(v -> {
                if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id).getIs_start().equals("true")) {
                    showEditWindow(item);
                } else {
                    ComApplicaUtil.show("请先签到通过验证");
                }
            });
            // Marks the row as passed: it updates the buttons at once, stamps the current user and
            // time on the item, saves it and notifies the caller.
            holder.ll_yes.setOnClickListener(v -> {
                if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id).getIs_start().equals("true")) {
                    holder1.iv_yes.setVisibility(View.VISIBLE);
                    holder1.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    holder1.tv_yes.setTextColor(context.getResources().getColor(R.color.white));

                    holder1.iv_no.setVisibility(View.GONE);
                    holder1.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder1.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                    item.setWb_result("1");
                    item.setWbname(app.getUi_userName());
                    item.setWbloginname(app.getUi_userAccount());
                    // The timestamp is built from the current clock in "yyyy-MM-dd HH:mm:ss" form,
                    // for example "2000-01-31 08:05:09".
                    item.setWbdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System
                            .currentTimeMillis())));
                    holder1.ll_fd.setVisibility(View.GONE);
                    db.update(item);
                    handler.sendEmptyMessage(0);
                } else {
                    ComApplicaUtil.show("请先签到通过验证");
                }
            });
            holder.tv_content.setOnClickListener(v -> {
                if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id).getIs_start().equals("true")) {
                    // Re-reads the row by id, so the result baked into the hazard text prefix is
                    // the stored one, not the copy held in mData.
                    showEditWindowfd(db.queryById(item.getId()), f_fd, holder1.tv_content);
                } else {
                    ComApplicaUtil.show("请先签到通过验证");
                }
            });
            holder.rl_level.setOnClickListener(v -> {
                if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id).getIs_start().equals("true")) {
                    // Opens the level picker; the choice updates this row's label and the captured
                    // hazard.
                    showMultipleWindow(names, holder1.tv_level, f_fd);
                } else {
                    ComApplicaUtil.show("请先签到通过验证");
                }
            });
            // Same flow as the pass button, but records result "2".
            holder.ll_no.setOnClickListener(v -> {
                jdb.queryById(jl_id);
                if (jdb.queryById(jl_id).getIs_start() != null && jdb.queryById(jl_id)
                        .getIs_start()
                        .equals("true")) {
                    holder1.iv_no.setVisibility(View.VISIBLE);
                    holder1.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                    holder1.tv_no.setTextColor(context.getResources().getColor(R.color.white));

                    holder1.iv_yes.setVisibility(View.GONE);
                    holder1.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_white);
                    holder1.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                    item.setWb_result("2");
                    item.setWbname(app.getUi_userName());
                    item.setWbloginname(app.getUi_userAccount());
                    item.setWbdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System
                            .currentTimeMillis())));
                    holder1.ll_fd.setVisibility(View.GONE);
                    db.update(item);
                    handler.sendEmptyMessage(0);
                } else {
                    ComApplicaUtil.show("请先签到通过验证");
                }
            });
        }
        String wb_result = item.getWb_result();
        // For maintenance items (type "3") the negative button reads "保养"; every other type uses
        // "故障".
        if (item.getWb_xm().equals("3")) {
            holder.tv_no.setText("保养");
        } else {
            holder.tv_no.setText("故障");
        }
        // Renders the selection state from the stored result: "1" highlights pass, "2" highlights
        // the negative button and shows the hazard section, and anything else clears both.
        switch (wb_result) {
            case "1":
                holder.iv_yes.setVisibility(View.VISIBLE);
                holder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                holder.tv_yes.setTextColor(context.getResources().getColor(R.color.white));

                holder.iv_no.setVisibility(View.GONE);
                holder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_white);
                holder.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                holder.ll_fd.setVisibility(View.GONE);
                break;
            case "2":
                holder.iv_no.setVisibility(View.VISIBLE);
                holder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_blue);
                holder.tv_no.setTextColor(context.getResources().getColor(R.color.white));

                holder.iv_yes.setVisibility(View.GONE);
                holder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_white);
                holder.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                holder.ll_fd.setVisibility(View.VISIBLE);
                break;
            default:
                holder.iv_yes.setVisibility(View.GONE);
                holder.ll_yes.setBackgroundResource(R.drawable.inspect_item_bg_white);
                holder.tv_yes.setTextColor(context.getResources().getColor(R.color.huise1));
                holder.iv_no.setVisibility(View.GONE);
                holder.ll_no.setBackgroundResource(R.drawable.inspect_item_bg_white);
                holder.tv_no.setTextColor(context.getResources().getColor(R.color.huise1));
                holder.ll_fd.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * 隐患不合格项填写popwindow
     */
    private void showEditWindowfd(final CFS_XF_JL.CFS_XF_JLLIST item, final CFS_F_fd jl, final TextView
            tv) {
        // Edits the hazard text in a full-screen popup. Saving updates the row label and the
        // stored hazard, and copies the text to every hazard detail.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll = view.findViewById(R.id.ll_bg);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("请输入");
        final EditText edt_content = view.findViewById(R.id.edt_content);
        // The stored hazard text is prefixed with the item content and result. For example,
        // content "X", result "2" and input "leak" store "X:2 说明:leak".
        String prefix = item.getWb_content() + ":" + item.getWb_result() + " 说明:";
        if (jl.getFd_content() != null && jl.getFd_content().length() > 0) {
            // Removes that prefix before editing so the user sees only their own words. Text
            // without the prefix is shown whole.
            String shown = jl.getFd_content().startsWith(prefix) ? jl.getFd_content().substring(prefix.length()) : jl.getFd_content();
            edt_content.setText(shown);
            edt_content.setSelection(shown.length());
        }
        // Plain single-line text input.
        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        tv_ok.setOnClickListener(v -> {
            tv.setText(edt_content.getText().toString());
            // The row label gets the bare input, while the stored hazard gets the prefixed form.
            jl.setFd_content(prefix + edt_content.getText().toString());
            fdb.update(jl);

            // 同步更新隐患明细
            for (CFS_F_fd.CFS_F_fdinfo info : jl.getFlist()) {
                // Each detail gets the full prefixed text, level "1" and a fresh timestamp, and is
                // saved one by one.
                info.setCfd_content(jl.getFd_content());
                info.setCfd_level("1");
                info.setCfd_datetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System
                        .currentTimeMillis())));
                idb.update(info);
            }
            handler.sendEmptyMessage(0);
            // Closes only after every write and the caller notice, so a failed write leaves the
            // popup open.
            window.dismiss();
        });
        tv_cancel.setOnClickListener(v -> window.dismiss());
        // 点击空白处消失
        ll.setOnClickListener(v -> window.dismiss());
        window.setTouchable(true);
        // Focusable so the EditText can take keyboard input inside the popup.
        window.setFocusable(true);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color
                .bantm));
        window.showAtLocation(ll, Gravity.CENTER, 0, 0);
    }

    /**
     * Caches the child views of one checklist row so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_title1;
        TextView tv_no, tv_yes, tv_bz, tv_content, tv_level;
        LinearLayout ll_no, ll_yes, ll_fd;
        ImageView iv_yes, iv_no;
        GridView gv_photo;
        RelativeLayout rl_level;

    }

    /**
     * Last photo adapter built by getView.
     */
    private EquipPicAdapter pAdapter;

    /**
     * 隐患等级选择popwindow
     */
    private void showMultipleWindow(final String[] datas, final TextView tv_result, final CFS_F_fd f_fd) {
        // Shows the level list pinned to the top. A pick updates the label and the hazard level,
        // and saves through the hazard store without messaging the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_popup = view.findViewById(R.id.lv_popup);
        RelativeLayout rl_popup = view.findViewById(R.id.rl_popup);
        lv_popup.setAdapter(new MultipleWindowAdapter(datas));
        lv_popup.setOnItemClickListener((adapterView, view1, i, l) -> {
            tv_result.setText(datas[i]);
            // 隐患等级
            f_fd.setFd_level(levels[i]);
            fdb.update(f_fd);
            window.dismiss();
        });
        // Tapping outside the list closes the picker and leaves the level unchanged.
        rl_popup.setOnClickListener(v -> window.dismiss());
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));
        window.showAtLocation(rl_popup, Gravity.TOP, 0, 0);
    }

    /**
     * Plain list of strings for the level picker, one text row per entry.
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
        public Object getItem(int i) {
            return datas[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Same view-recycling pattern as the outer adapter, with only one text view.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_entry_windowlist, null);
                holder.tv = view.findViewById(R.id.tv_equip_desc);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv.setText(datas[i]);
            return view;
        }

        class ViewHolder {
            TextView tv;
        }
    }

    /**
     * 备注填写popwindow
     */
    private void showEditWindow(final CFS_XF_JL.CFS_XF_JLLIST item) {
        // Edits the row remark in a full-screen popup. Saving stamps the user and time, writes the
        // row and notifies the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll = view.findViewById(R.id.ll_bg);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("请输入备注");
        final EditText edt_content = view.findViewById(R.id.edt_content);
        // Pre-fills any existing remark and puts the cursor after its last character.
        if (item.getBz() != null && item.getBz().length() > 0) {
            edt_content.setText(item.getBz());
            edt_content.setSelection(item.getBz().length());
        }
        tv_ok.setOnClickListener(v -> {
            // An empty input is saved as an empty remark, so non-maintenance users then no longer
            // see the remark field.
            item.setBz(edt_content.getText().toString());
            item.setWbname(app.getUi_userName());
            item.setWbloginname(app.getUi_userAccount());
            item.setWbdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System
                    .currentTimeMillis())));
            db.update(item);
            handler.sendEmptyMessage(0);
            window.dismiss();
        });
        tv_cancel.setOnClickListener(v -> window.dismiss());
        // 点击空白处消失
        ll.setOnClickListener(v -> window.dismiss());
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color
                .bantm));
        window.showAtLocation(ll, Gravity.CENTER, 0, 0);
    }
}
