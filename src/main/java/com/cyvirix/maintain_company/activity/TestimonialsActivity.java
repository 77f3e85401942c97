/*
 * Lets a user rate a maintenance task and post a written evaluation with photos, or view the
 * evaluation already saved. initNew fills a new evaluation record from the intent extras, and
 * initData asks a presenter for any saved evaluation of the task. showData then either switches to
 * a read-only view of that evaluation or leaves the form open. While the user writes, the rating
 * listener sets the level, and each captured photo joins the grid and is uploaded at once through
 * a second presenter. The publish action sends the evaluation as Gson JSON through a third
 * presenter, and every presenter reports back through this activity's view callbacks.
 */
package com.cyvirix.maintain_company.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_evaluate;
import com.cyvirix.maintain_company.presenter.GetCFS_WB_evaluatePresenter;
import com.cyvirix.maintain_company.presenter.OperateWbEvaluatePresenter;
import com.cyvirix.maintain_company.view.IGetCFS_WB_evaluateView;
import com.cyvirix.maintain_company.view.IOperateWbEvaluateView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MaintenanceBaseActivity;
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

public class TestimonialsActivity extends MaintenanceBaseActivity implements IOperateWbEvaluateView,
        IUpdateImageView,IGetCFS_WB_evaluateView {

    TextView tv_title, tv_desc, tv_cansee;
    ImageView iv_can_see;
    RatingBar rating;
    Toolbar toolbar;
    EditText edt_message;
    GridView gv;
    RelativeLayout rl_cansee;

    private CFS_WB_evaluate evaluate;
    private OperateWbEvaluatePresenter presenter;
    private UpdateImagePresenter uPresenter;
    private GetCFS_WB_evaluatePresenter ePresenter;
    /**
     * Grid entries: a map with key "type" is the camera placeholder, and a map with "image" is a
     * photo taken here, holding its local path plus upload data. Maps with only "path" come from a
     * saved evaluation's URLs.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();
    private EquipPicAdapter pAdapter;
    private File imageFile;
    /**
     * The most recently taken photo. It is both the upload parameter map and the source of the URL
     * that imageSuccess appends, so it must not change between a capture and its upload result.
     */
    private Map<String, Object> photo_map;
    private static final int CAMERANF_REQUEST = 3;
    private Uri photoUri;
    private dialogUtil2 dialog;
    private String task_type,task_id,maintenance_id,person_id;
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected void initNew() {
        ePresenter = new GetCFS_WB_evaluatePresenter(this);
        pAdapter = new EquipPicAdapter(this);
        uPresenter = new UpdateImagePresenter(this);
        presenter = new OperateWbEvaluatePresenter(this);

        task_type = getIntent().getStringExtra("task_type");
        task_id = getIntent().getStringExtra("task_id");
        maintenance_id = getIntent().getStringExtra("maintenance_id");
        person_id = getIntent().getStringExtra("person_id");
        // A new evaluation starts with a fresh id, the current user's account and isname "0",
        // which showData displays as not anonymous.
        evaluate = new CFS_WB_evaluate();
        evaluate.setEval_id(UUIDutil.getUUID());
        evaluate.setTask_id(task_id);
        evaluate.setTask_type(task_type);
        evaluate.setMaintenance_id(maintenance_id);
        evaluate.setUserid(app.getUi_userAccount());
        evaluate.setPerson_id(person_id);
        evaluate.setIsname("0");
    }

    @Override
    protected void initData() {
        // Looks up any evaluation already saved for task_id; the answer arrives in showData.
        ePresenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("评价");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        tv_title.setText("发布");
        tv_title.setVisibility(View.VISIBLE);
        rating.setStar(0);
        // The grid starts with just the camera placeholder.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "action");
        maps.add(map);
        pAdapter.setMaps(maps);
        gv.setAdapter(pAdapter);
    }

    @Override
    protected void initListener() {
        rl_cansee.setOnClickListener((view)->{
            // Toggles isname between "0" and "1". "1" is the anonymous setting, matching how
            // showData displays a saved evaluation.
            if(evaluate.getIsname().equals("0")){
                evaluate.setIsname("1");
                iv_can_see.setImageResource(R.drawable.can_see);
                tv_cansee.setText("你写的评价会以匿名的形式展现");
            }else {
                evaluate.setIsname("0");
                iv_can_see.setImageResource(R.drawable.can_see_dark);
                tv_cansee.setText("你的评价能帮助其他用户");
            }
        });
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        tv_title.setOnClickListener((view)->{
            // Publishing needs a star rating, because level is only set by the rating listener.
            // The timestamp and the description are taken at the moment of publishing.
            if(evaluate.getLevel()==null||evaluate.equals("")) {
                ComApplicaUtil.show("请评价服务星级");
            }else {
                evaluate.setEtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis())));
                evaluate.setDescribe(edt_message.getText().toString());
                presenter.operate();
            }
        });

        rating.setOnRatingChangeListener((ratingCount) -> {
            if (ratingCount == 1) tv_desc.setText("非常差");
            else if (ratingCount == 2) tv_desc.setText("差");
            else if (ratingCount == 3) tv_desc.setText("一般");
            else if (ratingCount == 4) tv_desc.setText("好");
            else if (ratingCount == 5) tv_desc.setText("非常好");
            // Stars are stored doubled as a string, e.g. 4 stars give level "8", and showData
            // halves it back. The int cast applies before the doubling, so any fraction is
            // dropped.
            int level = (int) ratingCount * 2;
            evaluate.setLevel(""+level);
        });

        gv.setOnItemClickListener((adapterView, view, i, l) -> {
            Map<String, Object> m = maps.get(i);
            // The placeholder opens the camera. A photo taken here has both "image" and "path",
            // and "image" is checked first, so it previews the local file; saved photos preview by
            // URL.
            if (m.containsKey("type")) takePhoto();
            else if ((m.containsKey("image"))) {
                String path = m.get("image").toString();
                startActivity(new Intent(this, ImageActivity.class)
                        .putExtra("file", path));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if ((m.containsKey("path"))) {
                String path = m.get("path").toString();
                startActivity(new Intent(this, ImageActivity.class)
                        .putExtra("image", path));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_testimonials;
    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showOperateResult(String data) {
        if(data.equals("true")){
            ComApplicaUtil.show("评价上传成功");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }else{
            ComApplicaUtil.show("数据上传失败,请重试");
        }
    }

    @Override
    public String getJson() {
        return new Gson().toJson(evaluate);
    }

    /**
     * Reserves an empty MediaStore image entry titled with the current time. It asks the camera to
     * write its output to that URI, which is kept in photoUri for onActivityResult.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 获取当前系统时间，使用SimpleDateFormat对时间进行格式化，
        // 格式化后的结果作为图片的名称
        String imgName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        // 把图片存储到ContentValues中
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imgName);
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        TestimonialsActivity.this.startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results for request code 3 are handled. The compressed file's path and
        // its encoded bitmap become the upload parameters.
        if (requestCode == CAMERANF_REQUEST && resultCode == RESULT_OK) {
            imageFile = PictureUtil.compressPictures(
                    data, photoUri, this, "消防巡查");
            String imagePath = imageFile.getAbsolutePath();
            String photostring = PictureUtil.bitmapToString(imagePath);
            photo_map = new HashMap<>();
            photo_map.put("image", imagePath);
            photo_map.put("photostring", photostring);
            // The upload name is "wb_" plus a yyyyMMddHHmmss timestamp. path reuses that exact
            // name after the server folder, so the stored URL matches the uploaded file's name.
            photo_map.put("imagename",
                    "wb_"+
                    new SimpleDateFormat("yyyyMMddHHmmss").
                            format(new Date(System.currentTimeMillis())) + ".jpg");
            photo_map.put("path", "http://" + Cfs119Class.getInstance().getComm_ip()
                    + "/upload/notification/" + "WXZY"
                    + "/" + photo_map.get("imagename").toString());
            // The last entry is the placeholder that was tapped, so it is swapped for the new
            // photo and re-added only while fewer than 6 entries remain. E.g. the 5th photo gives
            // 5 photos plus the placeholder, and the 6th gives 6 photos and no placeholder, which
            // ends further capture.
            maps.remove(maps.size()-1);
            maps.add(photo_map);
            if(maps.size()<6){
                Map<String , Object> map = new HashMap<>();
                map.put("type","action");
                maps.add(map);
            }
            pAdapter.setMaps(maps);
            gv.setAdapter(pAdapter);
            // The upload starts right after the grid is refreshed, and its success adds the
            // photo's URL to the evaluation.
            uPresenter.update();
        }
    }

    @Override
    public void showImageProgress() {
        // All three presenters share the dialog field: each show makes a new dialog and each hide
        // dismisses the latest one.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void imageSuccess(String data) {
        // Ignores the returned data and appends this photo's URL to the comma-separated photos
        // list, e.g. null becomes "u1", then "u1,u2".
        String photoList = evaluate.getPhotos();
        if(photoList == null) photoList = "";
        StringBuilder sb = new StringBuilder(photoList);
        if (sb.length() > 0) {
            sb.append(",");
        }
        sb.append(photo_map.get("path").toString());
        evaluate.setPhotos(sb.toString());
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Hands the presenter the current photo's map, including photostring and imagename.
        return photo_map;
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CFS_WB_evaluate> data) {
        // A saved evaluation turns the screen read-only: the stars show the stored level halved,
        // the text is locked and the photos come from the comma-separated URL list, or the grid is
        // hidden if there are none. The local evaluate is the saved one and hides the field built
        // for a new post.
        if(data.size() > 0){
            CFS_WB_evaluate evaluate = data.get(0);
            rating.setStar(Float.parseFloat(evaluate.getLevel())/2);
            edt_message.setText(evaluate.getDescribe());
            edt_message.setEnabled(false);
            toolbar.setVisibility(View.GONE);
            toolbar.setTitle("客户评价");
            if (evaluate.getPhotos()!=null && !"".equals(evaluate.getPhotos())) {
                this.maps = new ArrayList<>();
                for (String url : evaluate.getPhotos().split(",")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("path", url);
                    maps.add(map);
                }
                pAdapter.setMaps(maps);
                gv.setAdapter(pAdapter);
            } else {
                gv.setVisibility(View.GONE);
            }

            // 按已保存评价的匿名设置显示评价人
            if("0".equals(evaluate.getIsname())){
                iv_can_see.setImageResource(R.drawable.can_see_dark);
                tv_cansee.setText(evaluate.getUserid());
            }else {
                iv_can_see.setImageResource(R.drawable.can_see);
                tv_cansee.setText("匿名");
            }
        }else if(app.getCi_companyTypeLevel().equals("维保公司")){
            ComApplicaUtil.show("此任务尚未评价");
            finish();
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        // The lookup started by initData is keyed only on task_id.
        Map<String, String> map = new HashMap<>();
        map.put("task_id", task_id);
        return map;
    }
}
