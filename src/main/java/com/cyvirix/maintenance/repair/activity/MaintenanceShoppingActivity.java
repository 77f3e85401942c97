/*
 * Screen for building and submitting a parts-purchase record tied to the maintenance task passed
 * in the intent. On start, one presenter fetches any existing record for the task and another
 * fetches the subsystem list. The record is turned into a list of typed rows that the adapter
 * renders. Row clicks then drive the rest: adding equipment through a popup, taking and uploading
 * photos, and submitting or confirming the record. The fields shopping, operate and mData are
 * shared by these paths, and every presenter reads its request data back through the getter
 * methods here, so those fields must be set before the matching presenter call.
 */
package com.cyvirix.maintenance.repair.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintenance.repair.adapter.ShoppingAdapter;
import com.cyvirix.maintenance.repair.entity.CFS_WB_TASK_Shopping;
import com.cyvirix.maintenance.repair.entity.SubSysType;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingAddEquip;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingButton;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingData;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingEquipType;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingFiles;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingMoney;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingReason;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingStatus;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingSwitch;
import com.cyvirix.maintenance.repair.presenter.GetShoppingDataPresenter;
import com.cyvirix.maintenance.repair.presenter.GetSubsysTypePresenter;
import com.cyvirix.maintenance.repair.presenter.OperateShoppingDataPresenter;
import com.cyvirix.maintenance.repair.view.IGetShoppingDataView;
import com.cyvirix.maintenance.repair.view.IGetSubSysTypeView;
import com.cyvirix.maintenance.repair.view.IOperateShoppingDataView;
import com.cyvirix.maintenance.util.ShoppingDataUtil;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MaintenanceShoppingActivity extends MyBaseActivity implements IGetShoppingDataView, IGetSubSysTypeView, IUpdateImageView, IOperateShoppingDataView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    /**
     * Loads the existing record for the task; its result arrives in showGetData.
     */
    private GetShoppingDataPresenter presenter;

    private ShoppingAdapter adapter;

    /**
     * Loads the subsystem list; the result lands in slist through showSubSysTypeData.
     */
    private GetSubsysTypePresenter sPresenter;

    /**
     * Uploads one photo at a time and reads its parameters from getImageParams.
     */
    private UpdateImagePresenter uPresenter;
    /**
     * Sends the record and reads the mode and the JSON of shopping from getOperateParams.
     */
    private OperateShoppingDataPresenter oPresenter;


    /**
     * Replaced by each progress callback, so each hide call dismisses the dialog most recently
     * shown.
     */
    private dialogUtil2 dialog;

    /**
     * Record sent by oPresenter; it is set from the server in update mode or rebuilt by
     * updateData, and stays null until one of those runs.
     */
    private CFS_WB_TASK_Shopping shopping;

    /**
     * Null until the subsystem presenter answers; the system picker asks for a reload while it is
     * null.
     */
    private List<SubSysType> slist;

    /**
     * Subsystem last picked in the popup; the type picker lists its children.
     */
    private SubSysType subSysType;
    private CFS_WB_TASK task;

    /**
     * Sent as the operate parameter; showGetData switches it to update when the loaded record has
     * an id.
     */
    private String operate = "add";

    /**
     * Rows shown by the adapter; this same list object is edited in place and the adapter is then
     * notified.
     */
    List<ShoppingData> mData;

    /**
     * Equipment row being filled in the open popup; it gets a fresh UUID each time the popup
     * opens.
     */
    private ShoppingEquipType equipType;

    private final static int CAMERANF_REQUEST = 3;
    /**
     * Media-store entry the camera writes into, needed again when the result comes back.
     */
    private Uri photoUri;
    private File imageFile;
    /**
     * Public URL of the photo being uploaded, appended to the file rows once the upload succeeds.
     */
    private String files = "";
    private List<String> photo_list = new ArrayList<>();
    /**
     * Upload parameters for the current photo, returned by getImageParams.
     */
    private Map<String, Object> photo_map;

    @Override
    protected void initNew() {
        // Presenters are built before initData starts the loads. The task comes from the intent
        // extra named task and must be present, because the request maps read its ids.
        presenter = new GetShoppingDataPresenter(this);
        sPresenter = new GetSubsysTypePresenter(this);
        uPresenter = new UpdateImagePresenter(this);
        oPresenter = new OperateShoppingDataPresenter(this);
        task = (CFS_WB_TASK) getIntent().getSerializableExtra("task");
        adapter = new ShoppingAdapter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_shopping;
    }

    @Override
    protected void initData() {
        // Both loads start together, and the subsystem list may arrive after the record, which is
        // why the system picker checks slist.
        presenter.showData();
        sPresenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        // The back arrow closes the screen with the same right-slide transition used after a
        // successful submit.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showGetProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideGetProgress() {
        dialog.dismiss();
    }

    @Override
    public void setGetError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * The only query parameter is the task id, so the record is looked up per task.
     */
    @Override
    public Map<String, String> getGetparams() {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", task.getTask_id());
        return map;
    }

    @Override
    public void showGetData(CFS_WB_TASK_Shopping shopping) {
        // ShoppingDataUtil turns the record into typed rows; a null id means no record exists yet
        // and the screen stays in add mode.
        mData = ShoppingDataUtil.getShoppingData(shopping);
        if(shopping.getId() == null){
            operate = "add";
        }else{
            // The loaded record is kept only in update mode, because the two confirm buttons
            // change its state on this object.
            operate = "update";
            this.shopping = shopping;
        }
        adapter.setmData(mData);
        rv.setAdapter(adapter);
        // One listener serves every row. The clicked view id picks the action, and for the action
        // button its text picks which step runs.
        adapter.setOnItemClickListener((position, row, view) -> {
            switch (view.getId()) {
                case R.id.btn_action:
                    ShoppingButton button = (ShoppingButton) mData.get(position);
                    // 提交 validates the rows and rebuilds the whole record in updateData before
                    // sending it.
                    if (button.getButton_text().equals("提交")) {
                        updateData();
                    } else if (button.getButton_text().equals("委托单位确认")) {
                        // 委托单位确认 sets state 1 and 维保单位确认 sets state 2, each stamping the time as
                        // yyyy-MM-dd HH:mm:ss; both need shopping loaded from the server.
                        this.shopping.setState(1);
                        this.shopping.setConfirm_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                        oPresenter.operate();
                    } else if (button.getButton_text().equals("维保单位确认")) {
                        this.shopping.setState(2);
                        this.shopping.setConfirm_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                        oPresenter.operate();
                    }else if(button.getButton_text().equals("附件上传")){
                        // Joins the paths of the file rows with commas, so paths a and b become
                        // "a,b", then resends the loaded record with only its file list changed.
                        StringBuilder builder = new StringBuilder();
                        for (ShoppingData data1 :mData) {
                            if(data1 instanceof ShoppingFiles){
                                List<String> pathlist = ((ShoppingFiles) data1).getPathlist();
                                for (int j = 0; j < pathlist.size(); j++) {
                                    builder.append(pathlist.get(j));
                                    if(j<pathlist.size()-1){
                                        builder.append(",");
                                    }
                                }
                            }
                        }
                        shopping.setFiles(builder.toString());
                        oPresenter.operate();
                    }
                    break;
                case R.id.cl_add_equip:
                    showWindow();
                    break;
                case R.id.cl_camera:
                    takePhoto();
                    break;
            }
        });
    }

    private void showWindow() {
        // Full-screen popup; setFocusable lets its EditTexts take input.
        PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_add_shopping_equip, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> window.dismiss());
        TextView title = contentView.findViewById(R.id.title);
        TextView system = contentView.findViewById(R.id.tv_system);
        TextView type = contentView.findViewById(R.id.tv_type);
        EditText num = contentView.findViewById(R.id.edt_num);
        EditText money = contentView.findViewById(R.id.edt_money);
        EditText factory = contentView.findViewById(R.id.edt_factory);
        EditText brand = contentView.findViewById(R.id.edt_brand);
        EditText mode = contentView.findViewById(R.id.edt_mode);
        EditText desc = contentView.findViewById(R.id.edt_desc);
        Button add = contentView.findViewById(R.id.btn_add);

        // A new row object is made for each popup, so closing the popup discards it without
        // touching mData.
        equipType = new ShoppingEquipType();
        equipType.setId(UUIDutil.getUUID());
        system.setOnClickListener(view -> {
            // While the list is still loading, a new request is made and the user must tap again.
            if (slist == null) {
                ComApplicaUtil.show("正在加载系统列表,请稍后");
                sPresenter.showData();
                return;
            }
            String[] strings = new String[slist.size()];
            for (int i = 0; i < slist.size(); i++) {
                strings[i] = slist.get(i).getName();
            }
            AlertDialog.Builder ibuilder = new AlertDialog.Builder(this);
            ibuilder.setTitle("所属系统");
            // -1 means no item starts checked.
            ibuilder.setSingleChoiceItems(strings, -1, (dialogInterface, i) -> {
                subSysType = slist.get(i);
                equipType.setEquip_sys(subSysType.getId());
                equipType.setEquip_sys_name(subSysType.getName());
                system.setText(equipType.getEquip_sys_name());
                // Picking a system resets the type label to its placeholder, since the previous
                // type may belong to another system.
                type.setText("所属类型");
                dialogInterface.dismiss();
            });
            ibuilder.create().show();
        });

        type.setOnClickListener(view -> {
            // The system label shows its placeholder until a system is picked, and subSysType is
            // set only by that pick.
            if (system.getText().equals("所属系统")) {
                ComApplicaUtil.show("请先选择设备所属系统");
            } else {
                String[] strings = new String[subSysType.getList().size()];
                for (int i = 0; i < subSysType.getList().size(); i++) {
                    strings[i] = subSysType.getList().get(i).getName();
                }
                AlertDialog.Builder ibuilder = new AlertDialog.Builder(this);
                ibuilder.setTitle("设备类型");
                ibuilder.setSingleChoiceItems(strings, -1, (dialogInterface, i) -> {
                    equipType.setEquip_type(subSysType.getList().get(i).getId());
                    equipType.setEquip_type_name(subSysType.getList().get(i).getName());
                    type.setText(subSysType.getList().get(i).getName());
                    dialogInterface.dismiss();
                });
                ibuilder.create().show();
            }
        });

        add.setOnClickListener(view -> {
            // Fields are checked in screen order, and only the first missing one is reported and
            // focused; the description may stay empty.
            if (num.getText().length() == 0) {
                ComApplicaUtil.show("请输入设备数量");
                num.requestFocus();
            } else if (money.getText().length() == 0) {
                ComApplicaUtil.show("请输入涉及金额");
                money.requestFocus();
            } else if (factory.getText().length() == 0) {
                ComApplicaUtil.show("请输入生产厂家");
                factory.requestFocus();
            } else if (brand.getText().length() == 0) {
                ComApplicaUtil.show("请输入设备品牌");
                brand.requestFocus();
            } else if (mode.getText().length() == 0) {
                ComApplicaUtil.show("请输入设备型号");
                mode.requestFocus();
            } else if (type.getText().equals("所属类型")) {
                ComApplicaUtil.show("请选择设备类型");
            } else if (type.getText().equals("所属系统")) {
                ComApplicaUtil.show("请选择设备所属系统");
            } else {
                equipType.setEquip_num(num.getText().toString());
                equipType.setEquip_brand(brand.getText().toString());
                equipType.setEquip_mode(mode.getText().toString());
                equipType.setEquip_factory(factory.getText().toString());
                // Only emptiness is checked above, so the amount must also parse as a float.
                // An amount that Float.parseFloat rejects is reported and the row is not added.
                float amount;
                try {
                    amount = Float.parseFloat(money.getText().toString());
                } catch (NumberFormatException e) {
                    ComApplicaUtil.show("请输入正确的涉及金额");
                    money.requestFocus();
                    return;
                }
                equipType.setMoney(amount);
                equipType.setEquip_desc(desc.getText().toString());
                int index = 0;
                // Finds the last ShoppingAddEquip row, and new equipment goes right below it. With
                // that row at index 5 the new row lands at 6, so the newest item shows first. With
                // no such row, index stays 0 and the row goes to index 1.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) instanceof ShoppingAddEquip) {
                        index = i;
                    }
                }
                mData.add(index + 1, equipType);
                // Looks for the total row; the last match wins.
                ShoppingMoney money1 = null;
                for (ShoppingData data :mData) {
                    if(data instanceof ShoppingMoney){
                        money1 = (ShoppingMoney)data;
                    }
                }
                // For the first equipment row, the total row is created with that item's amount
                // and placed at index 3.
                if(money1 == null){
                    money1 = new ShoppingMoney();
                    money1.setMoney(equipType.getMoney());
                    mData.add(3,money1);
                }else{
                    // Otherwise the total is recomputed over every equipment row: 120.5 plus a new
                    // 30 gives 150.5. The row at index 3 is then swapped for it, which relies on
                    // the total row sitting at index 3.
                    float mo = 0;
                    for (ShoppingData data :mData) {
                        if(data instanceof ShoppingEquipType){
                            mo = mo + ((ShoppingEquipType)data).getMoney();
                        }
                    }
                    money1.setMoney(mo);
                    mData.remove(3);
                    mData.add(3,money1);
                }
                // The list was edited in place, so a full refresh redraws the inserted row and the
                // total.
                adapter.notifyDataSetChanged();
                window.dismiss();
            }
        });

        window.setContentView(contentView);
        window.setFocusable(true);
        // Shown centred over the root layout cl.
        window.showAtLocation(cl, Gravity.CENTER, 0, 0);
    }

    /**
     * Validates the rows, then builds a new record with a new id from the task and the rows and
     * sends it. Both checks assign error, so with an empty reason and no equipment rows the
     * message shown is the equipment one.
     */
    private void updateData(){
        String error = "";
        int num = 0;
        for (ShoppingData data :mData) {
            if(data instanceof ShoppingReason){
                ShoppingReason reason = (ShoppingReason)data;
                if(reason.getReason() == null || "".equals(reason.getReason())){
                    error = "请填写换件说明";
                }
            }else if(data instanceof ShoppingEquipType){
                num++;
            }
        }
        if(num == 0){
            error = "请添加涉及费用设备";
        }
        if(error.length() == 0){
            // The record is rebuilt from scratch on each submit, replacing any loaded one, so only
            // what the rows hold is sent.
            shopping = new CFS_WB_TASK_Shopping();
            shopping.setId(UUIDutil.getUUID());
            shopping.setTask_id(task.getTask_id());
            shopping.setUserautoid(task.getUser_auto_id());
            shopping.setMaintenance_id(task.getMaintenance_id());
            shopping.setPerson_id(task.getEstablish_person());
            List<CFS_WB_TASK_Shopping.CFS_WB_TASK_Shopping_item> list = new ArrayList<>();
            for (ShoppingData data :mData) {
                if(data instanceof ShoppingMoney){
                    shopping.setMoney(((ShoppingMoney)data).getMoney());
                }else if(data instanceof ShoppingStatus){
                    shopping.setState(((ShoppingStatus)data).getState());
                }else if(data instanceof ShoppingSwitch){
                    shopping.setIs_in_contract(((ShoppingSwitch)data).getIs_in_contract());
                }else if(data instanceof ShoppingReason){
                    shopping.setReason(((ShoppingReason)data).getReason());
                }else if(data instanceof ShoppingEquipType){
                    // Items are inner-class instances of the new record and carry its id as
                    // shopping_id.
                    CFS_WB_TASK_Shopping.CFS_WB_TASK_Shopping_item item = shopping.new CFS_WB_TASK_Shopping_item();
                    item.setMoney(((ShoppingEquipType)data).getMoney());
                    item.setEquip_barand(((ShoppingEquipType)data).getEquip_brand());
                    item.setEquip_desc(((ShoppingEquipType)data).getEquip_desc());
                    item.setEquip_foctory(((ShoppingEquipType)data).getEquip_factory());
                    item.setEquip_mode(((ShoppingEquipType)data).getEquip_mode());
                    item.setEquip_num(((ShoppingEquipType)data).getEquip_num());
                    item.setEquip_sys(((ShoppingEquipType)data).getEquip_sys());
                    item.setEquip_sys_name(((ShoppingEquipType)data).getEquip_sys_name());
                    item.setEquip_type(((ShoppingEquipType)data).getEquip_type());
                    item.setEquip_type_name(((ShoppingEquipType)data).getEquip_type_name());
                    item.setShopping_id(shopping.getId());
                    list.add(item);
                }
            }
            // Same comma join of file paths as the attachment-upload action.
            StringBuilder builder = new StringBuilder();
            for (ShoppingData data :mData) {
                if(data instanceof ShoppingFiles){
                    List<String> pathlist = ((ShoppingFiles) data).getPathlist();
                    for (int j = 0; j < pathlist.size(); j++) {
                        builder.append(pathlist.get(j));
                        if(j<pathlist.size()-1){
                            builder.append(",");
                        }
                    }
                }
            }
            shopping.setFiles(builder.toString());
            // Send time is in yyyy-MM-dd HH:mm:ss, using the device's default time zone.
            shopping.setSend_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            shopping.setIlist(list);
            oPresenter.operate();
        }else{
            ComApplicaUtil.show(error);
        }
    }

    /**
     * Model层数据加载成功
     *
     * @param list
     */
    @Override
    public void showSubSysTypeData(List<SubSysType> list) {
        // Kept for the popup's system picker; slist is null until this runs.
        slist = list;
    }


    private void takePhoto() {//拍照，获得原图
        //启动相机拍照
        Intent cameraInent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String fileName = "";
        long dateTaken = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy_MM_dd_HH_mm_ss");
        Date date = new Date(dateTaken);
        String strDate = format.format(date);
        fileName = strDate;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        // An empty image entry titled with a yyyy_MM_dd_HH_mm_ss timestamp is inserted first, and
        // passing its URI as EXTRA_OUTPUT makes the camera save the full-size picture there
        // instead of returning a thumbnail.
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraInent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraInent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures stop here, leaving photo_map and files from any earlier
        // photo in place.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case CAMERANF_REQUEST: {
                // Compressed copy of the captured picture; its path and string encoding go into
                // the upload parameters.
                imageFile = PictureUtil.compressPictures(data, photoUri, MaintenanceShoppingActivity.this, "消防巡查");
                String imagePath = imageFile.getAbsolutePath();

                String photostring = PictureUtil.bitmapToString(imagePath);
                photo_map = new HashMap<>();

                photo_map.put("image", imagePath);
                photo_map.put("photostring", photostring);
                // The image name is WB_ plus a 14-digit timestamp down to the second, and the
                // server path is built from it.
                photo_map.put("imagename", "WB_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpg");
                photo_map.put("path", "upload/notification/WXZY/" + photo_map.get("imagename").toString());
                // URL where the image will be served, built from the comm_ip host and kept in
                // files for imageSuccess.
                files = "http://" + Cfs119Class.getInstance().getComm_ip() + "/" + (photo_map.get("path")).toString();
                // The upload reads photo_map through getImageParams.
                uPresenter.update();
            }
            break;
        }
    }




    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("图片上传中");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void imageSuccess(String code) {
        // photo_list grows with every upload, and each new path is appended to every ShoppingFiles
        // row's existing list.
        photo_list.add(files);
        for (ShoppingData data :mData) {
            if(data instanceof ShoppingFiles){
                List<String> pathlist = ((ShoppingFiles)data).getPathlist();
                // Copies the list before adding to it, so the row's original list object is left
                // unchanged, and a null list starts empty.
                List<String> merged = pathlist == null ? new ArrayList<>() : new ArrayList<>(pathlist);
                merged.add(files);
                ((ShoppingFiles)data).setPathlist(merged);
            }
        }
        // The same list is set again and refreshed so the file rows show the new image.
        adapter.setmData(mData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, Object> getImageParams() {
        return photo_map;
    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showOperateResult(String result) {
        // Only the exact string true counts as success; the screen then returns RESULT_OK to its
        // caller.
        if(result.equals("true")){
            ComApplicaUtil.show("提交成功");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }else{
            ComApplicaUtil.show("提交失败,请重试");
        }
    }

    @Override
    public Map<String, String> getOperateParams() {
        // The record goes as Gson JSON together with the mode and the current user account.
        Map<String, String> map = new HashMap<>();
        map.put("operate", operate);
        map.put("json", new Gson().toJson(shopping));
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return map;
    }
}
