/*
 * Shows a social unit's building records in a list, lets the user flag one record for editing, and
 * uploads edits and a building photo. initNew reads the unit and an optional type from the
 * arguments, and initData asks GetBuildInfoPresenter for the list, which arrives in showBuildData.
 * The adapter is given the handler, and its messages drive the rest. Message 0 stores a record in
 * info and starts an insert whose body comes from getInsertDataJson. Message 3 stores a record and
 * opens the camera; the photo is compressed into photo_map, uploaded through UpdateImagePresenter,
 * and on success its server path is written onto info.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ListView;

import com.torvato.beidaihe.FireInspection.adapter.SocialUnitBuildInfoAdapter;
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

import butterknife.BindView;

public class SocialUnitBuildInfoFragment extends MyBaseFragment implements IGetBuildInfoView,IInsertUocialUnitBuildInfoView,IUpdateImageView {
    @BindView(R.id.lv_build)
    ListView lv_build;
    private GetBuildInfoPresenter presenter;
    private SocialUnit unit;
    private SocialUnitBuildInfoAdapter adapter;
    /**
     * Record being inserted or photographed; set by handler messages 0 and 3, then read by
     * getInsertDataJson, the image name and imageSuccess.
     */
    private BuildInfo info;
    /**
     * Shared by the insert and image progress calls; each show creates a new dialog, and hide
     * dismisses whichever was created last.
     */
    private dialogUtil2 dialog;
    private InsertUocialUnitBuildInfoPresenter iPresenter;
    /**
     * MediaStore entry the camera writes into; onActivityResult needs it again to find the
     * captured picture.
     */
    private Uri photoUri;
    /**
     * Argument from the caller; the value "query" turns off long-press editing.
     */
    private String type;
    /**
     * Rebuilt for each captured photo; getImageParams adds the code entry to it before the upload.
     */
    private Map<String, Object> photo_map;
    private UpdateImagePresenter uPresenter;

    @Override
    protected void initNew() {
        adapter = new SocialUnitBuildInfoAdapter(getActivity(), handler);
        unit = (SocialUnit) getArguments().getSerializable("unit");
        presenter = new GetBuildInfoPresenter(this);
        uPresenter = new UpdateImagePresenter(this);
        iPresenter = new InsertUocialUnitBuildInfoPresenter(this);
        this.type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_inspect_social_unit_build_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setGetDataError(String errorMsg) {
        ComApplicaUtil.show(errorMsg);
    }

    @Override
    public void showGetDataProgress() {

    }

    @Override
    public void hideGetDataProgress() {

    }

    @Override
    public void showBuildData(List<BuildInfo> data) {
        adapter.setmData(data);
        lv_build.setAdapter(adapter);
        // Long-press editing is wired only when type is absent or is anything other than "query".
        if (this.type == null || !"query".equals(this.type)) {
            lv_build.setOnItemLongClickListener((parent, view, position, id) -> {
                // Counts rows already flagged "true", so only one row can be in edit mode: with no
                // row flagged, the pressed row is flagged and redrawn; with one flagged, the press
                // only shows a message.
                int count = 0;
                for (BuildInfo info : data) {
                    if (info.getUpdate_flag().equals("true")) {
                        count++;
                    }
                }
                if (count == 0) {
                    data.get(position).setUpdate_flag("true");
                    adapter.setmData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    ComApplicaUtil.show("只可以编辑一个建筑信息");
                }
                // Returning false leaves the long-press unconsumed.
                return false;
            });
        }
    }

    @Override
    public String getCompanyCode() {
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
    public void setInsertDataError(String errorMsg) {
        ComApplicaUtil.show(errorMsg);
    }

    @Override
    public void showInsertDataResult(String result) {
        // The presenter reports success as the string "true"; on success the list is fetched again
        // so it shows the saved record.
        if (result.equals("true")) {
            ComApplicaUtil.show("建筑信息上传成功");
            presenter.showData();
        } else {
            ComApplicaUtil.show("建筑信息上传失败,请重试");
        }
    }

    @Override
    public String getInsertDataJson() {
        return new Gson().toJson(info);
    }

    /**
     * Message codes: 0 inserts the record in obj, 1 redraws the list, 2 reloads it from the
     * presenter, 3 photographs the record in obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    info = (BuildInfo) msg.obj;
                    iPresenter.insert();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    presenter.showData();
                    break;
                case 3:
                    info = (BuildInfo) msg.obj;
                    takePhoto();
                    break;
            }
        }
    };
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private final int CAMERANF_REQUEST = 3;

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 下面这句指定调用相机拍照后的照片存储的路径
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // Inserting an empty MediaStore row titled with the timestamp yields a URI that
        // EXTRA_OUTPUT tells the camera to write the full picture to.
        photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == CAMERANF_REQUEST) {
                    photo_map = new HashMap<>();
                    // The picture is read through data and photoUri, compressed to a file, and
                    // sent as an encoded string together with its path.
                    File file = PictureUtil.compressPictures(data, photoUri, getActivity(), "消防隐患");
                    photo_map.put("photostring", PictureUtil.bitmapToString(file.getPath()));
                    photo_map.put("path", file.getPath());
                    // Image name is the building name, then "外景图_", then the current time in
                    // yyyy_MM_dd_HH_mm_ss form, then ".jpg".
                    photo_map.put("imagename", this.info.getBuild_name() + "外景图_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(System.currentTimeMillis())) + ".jpg");
                    uPresenter.update();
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
    public void setImageError(String errorMsg) {
        ComApplicaUtil.show("图片上传失败,请重试");
    }

    @Override
    public void imageSuccess(String result) {
        // On success the path is set only on the in-memory info; it is the server folder joined
        // with the image name built in onActivityResult.
        if (result.equals("true")) {
            ComApplicaUtil.show("图片上传成功");
            info.setBuild_image("upload/notification/buildinfo/" + photo_map.get("imagename").toString());
        } else {
            ComApplicaUtil.show("图片上传失败,请重试");
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Tags the upload with the code "buildinfo", matching the folder used in imageSuccess.
        photo_map.put("code", "buildinfo");
        return photo_map;
    }
}
