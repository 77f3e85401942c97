/*
 * Shows one inspection or hazard record passed in through the intent and lets the user assign a
 * rectifier and a deadline, mark each item's result, and upload the record. initNew reads the
 * serialized record and contact list and builds the adapters, and initView and initListener both
 * dereference what it sets, so it must run before them. initView fills two photo grids with URLs
 * built from the server IP and shows or hides rows depending on the record type and status.
 * initListener wires the pickers, the per-item result dialog and the upload button. That button
 * changes fd in place and then calls presenter.update(), and getOperateParams hands the changed fd
 * back under type "update".
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.db.patrol.CFS_F_fdmodeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.torvato.patrol_new.equip_inspect.adapter.DangerItemAdapter;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.torvato.patrol_new.presenter.OperateCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEquipDangerActivity extends MyBaseActivity implements IOperateCFS_F_fdView {
    LinearLayout ll_back;//返回
    GridView gv_pic;//隐患图片
    GridView gv_pic_new;//最新隐患图片
    MyListView lv_dangeritem;//隐患列表
    Button btn_update;//按钮
    private OperateCFS_F_fdPresenter presenter;
    private Cfs119Class app;
    private dialogUtil2 dialog;
    private CFS_F_fd fd;//隐患信息
    private List<CFS_F_fd.CFS_F_fdinfo> infos;
    private EquipPicAdapter adapter;//图片适配器
    private EquipPicAdapter adapter_new;//图片适配器
    /**
     * Photo maps, each with a "path" key; the gv_pic click handler looks up the tapped entry by
     * position here, so this must stay the list given to adapter.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();//图片列表
    /**
     * Replaced with a fresh list in initView and filled with the "center" photo URLs; the
     * gv_pic_new click handler reads paths from it by position.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();//数据源

    private DangerItemAdapter dAdapter;//适配器
    private CFS_F_fdmodeDBManager db;
    private FdInfoAdapter infoAdapter;
    /**
     * Filled by the binding class, which fixes the order; index 0 is tv_title_ts, whose text
     * initView picks by record type.
     */
    List<TextView> titles;//大标记
    /**
     * Eleven views addressed by index in binding order, for example 6 is tv_zg_person, 7 is
     * tv_zg_date and 9 is tv_zg_content; reordering the binding shifts every use here.
     */
    List<TextView> tvlist;
    /**
     * Seven row layouts addressed by index: 2 is rl_person, 4 and 5 are the rectifier-person and
     * rectifier-date rows, and 6 is rl_newphoto.
     */
    List<RelativeLayout> rlist;
    List<View> vlist;
    private List<CFS_F_fdmode> mlist;
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts as today in yyyy-MM-dd and is overwritten by each date pick, so the picker reopens on
     * the last chosen day.
     */
    private String date;// 获取当前的时间
    private String type;// 隐患类型
    private String zg_person;
    private String zg_date;
    /**
     * Contacts from the "array" extra; the rectifier dialog lists their names in this order.
     */
    private List<DDContact> dlist;


    //隐患回传
    private Handler handler = new Handler() {
        // DangerItemAdapter is given this handler; a message with what == 0 refreshes that
        // adapter.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_equip_danger;
    }


    @Override
    protected void initNew() {
        presenter = new OperateCFS_F_fdPresenter(this);
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        // The record and the contact list arrive as Serializable extras under the keys "fd" and
        // "array".
        fd = (CFS_F_fd) getIntent().getSerializableExtra("fd");
        dlist = (List<DDContact>) getIntent().getSerializableExtra("array");

        if (fd != null) {
            infos = fd.getFlist();
        }
        // Seeds the date picker's default date.
        date = format1.format(new Date(System.currentTimeMillis()));
        adapter = new EquipPicAdapter(this);
        adapter_new = new EquipPicAdapter(this);
        dAdapter = new DangerItemAdapter(this, handler);
        db = new CFS_F_fdmodeDBManager(this);
        // initView compares this with "CFS_F_CHECKPOINT" to choose between the hazard-detail and
        // check-record layouts.
        type = fd.getFd_type();
    }

    @Override
    protected void initView() {
        //图片加载
        //隐患图片
        if (fd.getFd_photos() != null && !"".equals(fd.getFd_photos())) {
            String photo[] = fd.getFd_photos().split(",");
            for (int i = 0; i < photo.length; i++) {
                String a = photo[i];
                Map<String, Object> map = new HashMap<>();
                String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/" + a;
                map.put("path", url);
                mData.add(map);
            }
            adapter.setMaps(mData);
            gv_pic.setAdapter(adapter);
            gv_pic.setOnItemClickListener((parent, view, position, id) -> {
                String path = mData.get(position).get("path").toString();
                // The full URL goes to ImageActivity under the "image" extra.
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", path));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
        //整改说明
        if (fd.getFd_zg_message() != null && !"".equals(fd.getFd_zg_message())) {
            tvlist.get(9).setText(fd.getFd_zg_message());
        } else {
            tvlist.get(9).setVisibility(View.GONE);
        }
        //最新图片
        maps = new ArrayList<>();
        //隐患图片
        if (fd.getFd_new_photos() != null && !"".equals(fd.getFd_new_photos())) {
            String photo_new[] = fd.getFd_new_photos().split(",");
            for (int i = 0; i < photo_new.length; i++) {
                String a1 = photo_new[i];
                Map<String, Object> maps_new = new HashMap<>();
                String url1 = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + a1;
                maps_new.put("path", url1);
                maps.add(maps_new);
            }
            adapter_new.setMaps(maps);
            gv_pic_new.setAdapter(adapter_new);
            gv_pic_new.setOnItemClickListener((parent, view, position, id) -> {
                String path = maps.get(position).get("path").toString();
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", path));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        } else {
            // With no new photos, both the grid and its rl_newphoto row are hidden.
            gv_pic_new.setVisibility(View.GONE);
            rlist.get(6).setVisibility(View.GONE);
        }

        //隐患说明
        if (fd.getFd_content() != null && !"".equals(fd.getFd_content())) {
            tvlist.get(0).setText("隐患说明");
            tvlist.get(1).setText(fd.getFd_content());
        } else {
            // Without content, the person rows and their two divider views are hidden; for a
            // CFS_F_CHECKPOINT record the block near the end makes row 2 visible again.
            rlist.get(2).setVisibility(View.GONE);
            rlist.get(3).setVisibility(View.GONE);
            vlist.get(0).setVisibility(View.GONE);
            vlist.get(1).setVisibility(View.GONE);
        }

        // Records of type "消防设施" get no upload button and no rectifier-person or deadline rows.
        if (fd.getFd_type().equals("消防设施")) {
            btn_update.setVisibility(View.GONE);
            //隐藏指定整改部分
            vlist.get(2).setVisibility(View.GONE);
            vlist.get(3).setVisibility(View.GONE);
            //隐藏日期 指定部分
            rlist.get(4).setVisibility(View.GONE);
            rlist.get(5).setVisibility(View.GONE);
        } else {//除设施以外 又需要分为两种情况 1.整改中|2.其他
            // When the status is "整改中", the assignment is already fixed: its texts turn black,
            // stop taking taps, and the button is relabelled.
            if (fd.getFd_status().equals("整改中")) {
                tvlist.get(6).setTextColor(getResources().getColor(R.color.black));
                tvlist.get(7).setTextColor(getResources().getColor(R.color.black));
                tvlist.get(6).setClickable(false);
                tvlist.get(7).setClickable(false);
                btn_update.setVisibility(View.VISIBLE);
                btn_update.setText("上传信息");
            } else {
                btn_update.setVisibility(View.VISIBLE);
            }
            //指定整改人，日期处理
            zg_person = fd.getFd_zg_person();
            zg_date = fd.getFd_zg_qx_time();

            //指定整改人，日期处理
            if (zg_person == null || "".equals(zg_person)) {
                tvlist.get(6).setText("暂无");
            } else {
                tvlist.get(6).setText(zg_person);
            }
            if (zg_date == null || "".equals(zg_date)) {
                tvlist.get(7).setText("未指定");
            } else {
                tvlist.get(7).setText(zg_date);
            }
        }
        //加载列表
        infoAdapter = new FdInfoAdapter();
        lv_dangeritem.setAdapter(infoAdapter);

        // Runs after the earlier visibility choices and overrides the button's state. Any type
        // other than CFS_F_CHECKPOINT always ends with the button and assignment rows hidden, and
        // a CFS_F_CHECKPOINT record hides the button only when its status is "已整改".
        if (type.equals("CFS_F_CHECKPOINT")) {
            titles.get(0).setText("隐患详情");
            tvlist.get(4).setText("检查日期");
            tvlist.get(5).setText(fd.getFd_cj_date());
            tvlist.get(2).setText("检查人");
            tvlist.get(3).setText(fd.getFd_cj_person());
            tvlist.get(8).setText(fd.getFd_content());
            rlist.get(2).setVisibility(View.VISIBLE);
            if (fd.getFd_status().equals("已整改")) {
                btn_update.setVisibility(View.GONE);
            } else {
                btn_update.setVisibility(View.VISIBLE);
            }
        } else {
            titles.get(0).setText("检查记录");
            tvlist.get(4).setText("检查日期");
            tvlist.get(5).setText(fd.getFd_cj_date());
            tvlist.get(2).setText("检查人");
            tvlist.get(3).setText(fd.getFd_cj_person());
            tvlist.get(8).setText(fd.getFd_content());
            tvlist.get(10).setText("检查记录");
            rlist.get(2).setVisibility(View.GONE);
            rlist.get(4).setVisibility(View.GONE);
            rlist.get(5).setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        //返回
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //如果是待派发状态,并且用户级别不是01的时候,选择指定日期和指定人员
        //否则为不可选
        if (fd.getFd_status().equals("待派发") && app.getUi_userLevel().equals("01") == false) {
            tvlist.get(6).setVisibility(View.VISIBLE);
            tvlist.get(7).setVisibility(View.VISIBLE);
            tvlist.get(7).setOnClickListener(v -> showDatePicker());
            tvlist.get(6).setOnClickListener(v -> showDDContactDialog());
        }
        //指定人员数据上传给后台
        //上传信息
        btn_update.setOnClickListener(v -> {
            // The deadline is checked before the person; the pickers write both into fd, so the
            // check reads fd rather than the displayed text.
            if (fd.getFd_zg_qx_time() == null || "".equals(fd.getFd_zg_qx_time())) {
                ComApplicaUtil.show("请指定整改期限");
            } else if (fd.getFd_zg_person() == null || "".equals(fd.getFd_zg_person())) {
                ComApplicaUtil.show("请指定整改人");
            } else {
                // Dispatching a pending record moves it to "整改中" before the item check, which may
                // move it further.
                if (fd.getFd_status().equals("待派发")) {
                    fd.setFd_status("整改中");
                }
                if (fd.getFlist() != null) {
                    List<CFS_F_fd.CFS_F_fdinfo> infos = fd.getFlist();
                    //如果没有未合格的,将状态改为已整改
                    int i = 0;
                    for (CFS_F_fd.CFS_F_fdinfo inf : infos) {
                        if (inf.getCfd_level() == null || inf.getCfd_level().equals("0")) i++;
                    }
                    if (i == 0) {
                        fd.setFd_status("已整改");
                        fd.setFd_zg_dtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(new Date(System.currentTimeMillis())));
                    }
                }
                // Sends the changed fd; the result comes back through success or setOperateError.
                presenter.update();
            }
        });
        //整改回传 整改中状态且当前用户为整改人时可选择整改结果
        if (fd.getFd_status().equals("整改中") && app.getUi_userName().equals(fd.getFd_zg_person())) {
            lv_dangeritem.setOnItemClickListener((parent, view, position, id) -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择");
                final String[] items = {"已整改", "未整改"};
                final String[] level = {"1", "0"};
                // Opens with index 1, "未整改", preselected. The chosen index maps through level, so
                // 0 stores "1" and 1 stores "0" on the record's item at the tapped position, along
                // with a timestamp.
                builder.setSingleChoiceItems(items, 1, (dialog, which) -> {
                    //获取实体 和点击事件绑定
                    CFS_F_fd.CFS_F_fdinfo info = fd.getFlist().get(position);
                    info.setCfd_level(level[which]);
                    info.setCfd_datetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date(System.currentTimeMillis())));
                    infoAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            });
        }
    }

    //定义一个人员对话框
    private void showDDContactDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择整改人");
        // Builds the choices from the contact names in list order; only the chosen name is stored
        // on fd, not the contact object.
        final String[] items = new String[dlist.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dlist.get(i).getName();
        }
        // Index -1 means no contact starts selected. Because the dialog is not cancelable, it
        // closes only on a pick or on the cancel button.
        builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
            //显示并保存选中的整改人
            tvlist.get(6).setText(items[which]);
            fd.setFd_zg_person(items[which]);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showOperateProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void success(String message) {
        // Tells the calling activity that the record was uploaded.
        setResult(RESULT_OK);
        ComApplicaUtil.show("隐患信息已上传");
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void setOperateError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public Map<String, Object> getOperateParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "update");
        params.put("fd", fd);
        return params;
    }

    //选择整改日期
    private void showDatePicker() {
        // Parses the stored yyyy-MM-dd date. The month is 1-based there but 0-based in the picker,
        // which is why the default uses month - 1 and the callback adds one back.
        String[] s = date.split("-");
        int year = Integer.parseInt(s[0]);
        int month = Integer.parseInt(s[1]);
        int day = Integer.parseInt(s[2]);
        Calendar calendar = Calendar.getInstance();
        // Zero-pads the picked values: year Y with monthOfYear 2 and dayOfMonth 5 becomes
        // "Y-03-05", which is stored on fd and also becomes the next default.
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialog, (view, year1, monthOfYear, dayOfMonth) -> {
            String y = "";
            String m = "";
            String d = "";
            y = "" + year1;
            monthOfYear++;
            if (monthOfYear < 10) {
                m = "0" + monthOfYear;
            } else {
                m = "" + monthOfYear;
            }
            if (dayOfMonth < 10) {
                d = "0" + dayOfMonth;
            } else {
                d = "" + dayOfMonth;
            }
            date = y + "-" + m + "-" + d;
            fd.setFd_zg_qx_time(date);
            tvlist.get(7).setText(date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //设置默认日期
        dialog.updateDate(year, month - 1, day);
        dialog.show();
    }

    //隐患项目适配器
    private class FdInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A record without an item list shows no rows instead of failing.
            return infos == null ? 0 : infos.size();
        }

        @Override
        public Object getItem(int i) {
            return infos.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses recycled rows through the ViewHolder kept in the view tag, so inflation and
            // lookups happen once per row view.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(AddEquipDangerActivity.this).inflate(R.layout.item_adddanger, null);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.tv_result = (TextView) view.findViewById(R.id.tv_result);
                holder.iv_action = (ImageView) view.findViewById(R.id.iv_action);
                holder.rl_action = (RelativeLayout) view.findViewById(R.id.rl_action);
                view.setTag(holder);
            } else {
                holder = (FdInfoAdapter.ViewHolder) view.getTag();
            }
            CFS_F_fd.CFS_F_fdinfo info = infos.get(i);
            holder.rl_action.setVisibility(View.VISIBLE);
            holder.tv_content.setText(info.getCfd_content());
            holder.tv_result.setVisibility(View.VISIBLE);
            // Only the level "1" reads as rectified; null or any other value shows "未整改".
            if (info.getCfd_level() != null && info.getCfd_level().equals("1")) {
                holder.tv_result.setText("已整改");
            } else {
                holder.tv_result.setText("未整改");
            }
            holder.iv_action.setVisibility(View.VISIBLE);
            return view;
        }

        class ViewHolder {
            TextView tv_content;
            TextView tv_result;
            ImageView iv_action;
            RelativeLayout rl_action;
        }
    }
}
