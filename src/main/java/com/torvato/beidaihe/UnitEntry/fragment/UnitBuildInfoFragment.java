/*
 * Form screen that records buildings for a unit taken from the fragment arguments, lists its
 * existing buildings, and uploads a new building record and an exterior photo.
 * GetBuildInfoPresenter loads the list into BuildInfoAdapter. The form's three text inputs and two
 * yes/no choices fill the shared BuildInfo object info. InsertUocialUnitBuildInfoPresenter then
 * sends info as Gson JSON. The camera result is compressed into photo_map and passed to
 * UpdateImagePresenter, and a successful image upload writes the stored path into info. The
 * loading dialogs from all three presenters share the single dialog field.
 */
package com.torvato.beidaihe.UnitEntry.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.UnitEntry.adapter.BuildInfoAdapter;
import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.UnitEntry.presenter.GetBuildInfoPresenter;
import com.torvato.beidaihe.UnitEntry.presenter.InsertUocialUnitBuildInfoPresenter;
import com.torvato.beidaihe.UnitEntry.view.IGetBuildInfoView;
import com.torvato.beidaihe.UnitEntry.view.IInsertUocialUnitBuildInfoView;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitBuildInfoFragment extends MyBaseFragment implements View.OnClickListener, IGetBuildInfoView, IInsertUocialUnitBuildInfoView,IUpdateImageView {

    /**
     * Request code that onActivityResult matches to recognize the camera result started by
     * takePhoto().
     */
    private final int CAMERANF_REQUEST =3;
    private GetBuildInfoPresenter presenter;
    private BuildInfoAdapter adapter;
    private SocialUnit unit;
    private dialogUtil2 dialog;
    private AlertDialog alertDialog;
    private InsertUocialUnitBuildInfoPresenter iPresenter;
    /**
     * Record under construction; choices and text are written into it, and it is replaced with a
     * fresh instance after each successful insert.
     */
    private BuildInfo info;
    private String name;

    List<EditText> edtlist;
    ListView lv_build;
    Button btn_update,btn_update_image;
    List<LinearLayout> options;
    List<TextView> tv_options;
    List<ImageView> iv_options;
    /**
     * Content URI the camera writes to. It is set in takePhoto() and read back in
     * onActivityResult.
     */
    private Uri photoUri;
    /**
     * Upload parameters for one photo, rebuilt on each camera result; getImageParams() adds the
     * "code" entry to it.
     */
    private Map<String, Object> photo_map;
    private UpdateImagePresenter uPresenter;

    @Override
    protected void initNew() {
        presenter = new GetBuildInfoPresenter(this);
        iPresenter = new InsertUocialUnitBuildInfoPresenter(this);
        adapter = new BuildInfoAdapter(getActivity());
        // Requires a Serializable SocialUnit under the "unit" argument key; every later
        // getCompanyCode() call reads from it.
        unit = (SocialUnit) getArguments().getSerializable("unit");
        info = new BuildInfo();
        // The company code goes on the first record here and again in showInsertDataResult on each
        // fresh record, so every insert carries it.
        info.setCompanyCode(unit.getCompanyCode());
        uPresenter = new UpdateImagePresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Only the first four option views get click handlers; they form the two yes/no pairs that
        // onClick handles.
        options.get(0).setOnClickListener(this);
        options.get(1).setOnClickListener(this);
        options.get(2).setOnClickListener(this);
        options.get(3).setOnClickListener(this);
        btn_update.setOnClickListener(this);
        btn_update_image.setOnClickListener(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_build_info;
    }

    @Override
    public void showGetDataProgress() {
        // Each progress call creates a new dialog and stores it in the shared field; the matching
        // hide call dismisses whatever is stored there.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideGetDataProgress() {
        dialog.dismiss();
    }

    @Override
    public void setGetDataError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showBuildData(List<BuildInfo> list) {
        adapter.setmData(list);
        lv_build.setAdapter(adapter);
    }

    @Override
    public String getCompanyCode() {
        // Supplies the code of the unit passed in the arguments.
        return unit.getCompanyCode();
    }

    @Override
    public void showInsertDataProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在上传..");
    }

    @Override
    public void hideInsertDataProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertDataError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showInsertDataResult(String value) {
        // Only the exact string "true" counts as success; any other value shows the retry message.
        if(value.equals("true")){
            // Clears name, floor and area, then puts all four option views back to the unselected
            // style.
            edtlist.get(0).setText("");
            edtlist.get(1).setText("");
            edtlist.get(2).setText("");
            options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(0).setVisibility(View.GONE);
            tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
            options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(1).setVisibility(View.GONE);
            tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
            options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(2).setVisibility(View.GONE);
            tv_options.get(2).setTextColor(getResources().getColor(R.color.alarm_online));
            options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(3).setVisibility(View.GONE);
            tv_options.get(3).setTextColor(getResources().getColor(R.color.alarm_online));
            // A new record with only the company code set leaves both yes/no answers null, so the
            // btn_update checks require choosing them again before the next insert.
            info = new BuildInfo();
            info.setCompanyCode(unit.getCompanyCode());
            // Reloads the list so the newly inserted building appears.
            presenter.showData();
        }else{
            ComApplicaUtil.show("数据上传失败,请重试");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled camera, leaves photo_map and the upload
        // untouched.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        //相机
        if(requestCode == CAMERANF_REQUEST){
            photo_map = new HashMap<>();
            // Compresses the captured picture, using the URI saved by takePhoto(), and uploads the
            // resulting file's encoded content and its path.
            File newFile = PictureUtil.compressPictures(data, photoUri, getActivity(), "消防隐患");
            photo_map.put("photostring", PictureUtil.bitmapToString(newFile.getPath()));
            photo_map.put("path", newFile.getPath());
            // Image name is the building name, then 外景图_, then the capture time and .jpg; for a
            // name "Hall" it is "Hall外景图_" + yyyy_MM_dd_HH_mm_ss + ".jpg". This is why the photo
            // button requires a name first.
            photo_map.put("imagename",edtlist.get(0).getText().toString()+"外景图_"+new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(System.currentTimeMillis()))+".jpg");
            uPresenter.update();
        }
    }
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                .format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // Inserts an empty MediaStore image entry titled with the timestamp and keeps its URI for
        // later compression.
        photoUri = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Passing EXTRA_OUTPUT makes the camera write the full image to photoUri instead of
        // returning only a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    @Override
    public String getInsertDataJson() {
        // Serializes info with whatever fields have been set so far. btn_update sets name, floor
        // and area just before calling insert, so they are included.
        return new Gson().toJson(info);
    }

    @Override
    public void onClick(View v) {
        // Each option case highlights the chosen view (blue background, icon visible, white text)
        // and resets its partner. It then stores 是 (yes) or 否 (no) on info. The two views in a
        // pair therefore never stay selected together.
        switch (v.getId()){
            case R.id.ll_4_1:
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(0).setVisibility(View.VISIBLE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.white));
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(1).setVisibility(View.GONE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setAlarm_dev("是");
                break;
            case R.id.ll_4_2:
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(1).setVisibility(View.VISIBLE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.white));
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(0).setVisibility(View.GONE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setAlarm_dev("否");
                break;
            case R.id.ll_5_1:
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(2).setVisibility(View.VISIBLE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.white));
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(3).setVisibility(View.GONE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setOutfire_dev("是");
                break;
            case R.id.ll_5_2:
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(3).setVisibility(View.VISIBLE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.white));
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(2).setVisibility(View.GONE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setOutfire_dev("否");
                break;
            case R.id.btn_update:
                String name=edtlist.get(0).getText().toString();
                String floor=edtlist.get(1).getText().toString();
                String area=edtlist.get(2).getText().toString();
                // Checks run in a fixed order: name, floor, area, alarm choice, then extinguishing
                // choice. Only the first failing check is reported, and nothing is sent until all
                // five pass.
                if(name.length()==0){
                    edtlist.get(0).setError("请输入建筑名称");
                }else if(floor.length()==0){
                    edtlist.get(1).setError("请输入建筑楼层数");
                }else if(area.length()==0){
                    edtlist.get(2).setError("请输入建筑面积");
                }else if(info.getAlarm_dev()==null||"".equals(info.getAlarm_dev())){
                    ComApplicaUtil.show("请选择是否有自动报警装置");
                }else if(info.getOutfire_dev()==null||"".equals(info.getOutfire_dev())){
                    ComApplicaUtil.show("请选择是否有自动灭火系统");
                }else{
                    // The text fields are copied into info only at submit time, so edits made
                    // after a choice are still captured.
                    info.setBuild_name(name);
                    info.setBuild_floor(floor);
                    info.setBuild_area(area);
                    iPresenter.insert();
                }
                break;
            case R.id.btn_update_image://上传图片
                // The building name is required because onActivityResult builds the image name
                // from it.
                if(edtlist.get(0).getText().length()==0){
                    ComApplicaUtil.show("请先输入建筑名称");
                }else{
                    takePhoto();
                }
                break;
        }
    }

    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在上传");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String msg) {
        // Always shows the fixed retry text; msg is not displayed.
        ComApplicaUtil.show("图片上传失败,请重试");
    }

    @Override
    public void imageSuccess(String result) {
        // Only "true" records the image; any other result leaves info.build_image unchanged.
        if (result.equals("true")) {
            ComApplicaUtil.show("图片上传成功");
            // Stores the server-side relative path: "upload/notification/buildinfo/" followed by
            // the image name built in onActivityResult.
            info.setBuild_image("upload/notification/buildinfo/"+photo_map.get("imagename").toString());
            adapter.notifyDataSetChanged();
        } else {
            ComApplicaUtil.show("图片上传失败,请重试");
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Adds the "code" entry to the map built in onActivityResult, which must already have run
        // for this upload.
        photo_map.put("code", "buildinfo");
        return photo_map;
    }

}
