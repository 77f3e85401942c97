/*
 * Lets the user write a post with a title, body text and up to six photos, then hands it to
 * UpdateCFS_JX_dynamicPresenter for upload. The photo grid is drawn from `maps`, a list of
 * string-keyed maps. Each photo entry has type "query" and holds its path, an encoded string and a
 * generated name. One "action" entry at the end serves as the add tile and is left out once six
 * photos are held. The title is typed into a popup and copied into tv_t, and submitting needs
 * confirmation before presenter.updateData() runs. getParams_2 builds the request from the grid
 * and the fields, and success clears the form when the reply is "true".
 */
package com.torvato.beidaihe.Trends.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvato.beidaihe.Trends.presenter.UpdateCFS_JX_dynamicPresenter;
import com.torvato.beidaihe.Trends.view.UpdateCFS_JX_dynamicView;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.util.ComApplicaUtil;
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
import butterknife.BindViews;
import butterknife.OnClick;

/**
 * The layout, click routing and view fields are bound through the annotations. The upload progress
 * and result come back through the UpdateCFS_JX_dynamicView callbacks below.
 */
public class AddCFS_JX_dynamicActivity extends MyBaseActivity implements UpdateCFS_JX_dynamicView{


    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.tv_title)
    TextView tv_t;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.gv_photo)
    GridView gv_photo;
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1})
    List<TextView> titles;
    private  InspectPhotoAdapter pAdapter;
    /**
     * Grid model. Photo entries come first, followed by at most one "action" tile at the end,
     * which is present while fewer than six photos are held. A size of 1 therefore means "tile
     * only, no photo", and onClick and back() depend on that.
     */
    private List<Map<String,Object>>maps=new ArrayList<>();
    /**
     * Compact second-precision timestamp, used both for the record uid and for the suffix of each
     * image name.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private dialogUtil2 dialog;
    private UpdateCFS_JX_dynamicPresenter presenter;
    private CFS_JX_dynamic dynamic;
    private Cfs119Class app;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cfs__jx_dynamic;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initNew() {
        app=Cfs119Class.getInstance();
        dialog=new dialogUtil2(this);
        presenter= new UpdateCFS_JX_dynamicPresenter(this);
    }

    @Override
    protected void initView() {
        Drawable temp = getResources().getDrawable(R.drawable.back_arrow);
        titles.get(0).setBackgroundDrawable(temp);
        titles.get(1).setText("添加动态");
        titles.get(2).setVisibility(View.GONE);
        // Seeds the grid with the add tile, so an empty form shows one camera cell and maps.size()
        // starts at 1.
        Map map=new HashMap();
        map.put("type","action");
        maps.add(map);
        pAdapter=new InspectPhotoAdapter(this);
        pAdapter.setMaps(maps);
        gv_photo.setAdapter(pAdapter);
    }

    @OnClick({R.id.btn_add,R.id.tv_oa_show_menu,R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_oa_show_menu:
                back();
                break;
            case R.id.tv_title:
                showEditWindow();
                break;
            case R.id.btn_add:
                // Validation runs in order: title still the placeholder text, then empty body,
                // then no photos. With six photos there is no tile and the size is 6, so that case
                // passes the photo check.
                title =tv_t.getText().toString();
                content=edt_content.getText().toString();
                if (title.equals("请输入标题")){
                    ComApplicaUtil.show("请输入动态标题");
                    return ;
                }
                if(content.length()==0){
                    ComApplicaUtil.show("请输入动态内容");
                    return ;
                }
                if (maps.size()==1){
                    ComApplicaUtil.show("请上传至少一张照片");
                    return ;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder .setTitle("提示") .setMessage("确定上传新消防动态?");
                builder .setPositiveButton("确定", (di, i) -> {
                    // Nothing is sent until the user confirms; the presenter was built with this
                    // activity as its view.
                    presenter.updateData();
                    di.dismiss();
                });
                builder .setNegativeButton("取消", (di, i) -> {
                    di.dismiss();
                });
                builder.create().show();
                break;
        }
    }
    private String content,title;
    LinearLayout ll_bg;
    TextView tv_ok,tv_cancel,tv_title;
    /**
     * Shows a full-screen focusable popup with one text field. OK copies the text into tv_t as it
     * is, empty text included, while Cancel or a tap on the background closes it without changes.
     */
    private void showEditWindow() {
        View convertView= LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit,null);
        PopupWindow popupWindow=new PopupWindow(convertView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        ll_bg=convertView.findViewById(R.id.ll_bg);
        tv_ok=convertView.findViewById(R.id.tv_ok);
        tv_cancel=convertView.findViewById(R.id.tv_cancel);
        tv_title=convertView.findViewById(R.id.tv_title);
        tv_title.setText("请输入");
        TextView tv_content=convertView.findViewById(R.id.tv_content);
        tv_content.setText("标题:");
        // This local edt_content shadows the body field, so the OK lambda reads the popup's input
        // and not the post body.
        EditText edt_content=convertView.findViewById(R.id.edt_content);
        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        tv_ok.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_ok:
                    tv_t.setText(edt_content.getText().toString());
                    break;
            }
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());

        ll_bg.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(ll_bg, Gravity.CENTER,0,0);
    }
    @Override
    protected void initListener() {
        // A tap on the tile opens the photo source popup. A tap on a photo opens ImageActivity
        // with the stored path as the "file" extra.
        gv_photo.setOnItemClickListener( (parent, view, position, id) -> {
            Map map=maps.get(position);
            if(map.get("type").toString().equals("action")){
                showPhotoWindow();
            }else {
                String file = map.get("image").toString();
                startActivity(new Intent(this, ImageActivity.class).putExtra("file", file));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        // A long press on the tile is consumed (true is returned) and shows nothing. A long press
        // on a photo asks whether to delete it.
        gv_photo.setOnItemLongClickListener( (parent, view, position, id) -> {
            if ("action".equals(maps.get(position).get("type"))) return true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder .setTitle("提示") .setMessage("是否删除该照片?");
            builder .setPositiveButton("是", (di, i) -> {
                Map m= maps.get(position);
                // a full grid has no camera item yet, so put one back
                if(maps.size()==6&&!"action".equals(maps.get(maps.size()-1).get("type"))){
                    Map map=new HashMap();
                    map.put("type","action");
                    maps.add(map);
                }
                // The entry is removed by object, not by index, because a tile may have just been
                // appended. For example, with six photos the tile is added to make seven entries,
                // and removing m leaves five photos plus the tile.
                maps.remove(m);
                pAdapter.setMaps(maps);
                pAdapter.notifyDataSetChanged();
                di.dismiss();
            });
            builder.setNegativeButton("否", (di, i) -> {
                di.dismiss();
            });
            builder.create().show();
            return true;
        });
    }
    LinearLayout ll_file;
    LinearLayout ll_photo_window,ll_full_userinfo,ll_camer_window,ll_cancel_window;
    /**
     * Bottom popup offering the gallery, the camera or cancel. The file option is hidden, and a
     * tap on the outer area also closes it.
     */
    private void showPhotoWindow() {
        View view= LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo,null);
        ll_photo_window=view.findViewById(R.id.ll_photo_window);
        ll_camer_window=view.findViewById(R.id.ll_camer_window);
        ll_cancel_window=view.findViewById(R.id.ll_cancel_window);
        ll_full_userinfo=view.findViewById(R.id.ll_full_userinfo);
        ll_file=view.findViewById(R.id.ll_file);
        ll_file.setVisibility(View.GONE);
        PopupWindow popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.rua));
        ll_photo_window.setOnClickListener(v -> {
            pickPhoto();
            popupWindow.dismiss();
        });
        ll_camer_window.setOnClickListener(v -> {
            takePhoto();
            popupWindow.dismiss();
        });
        ll_cancel_window.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        ll_full_userinfo.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    /**
     * The result arrives in onActivityResult under CHOOSE_PICTURE.
     */
    private void pickPhoto() {
        Intent intent=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,CHOOSE_PICTURE);
    }
    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int  CHOOSE_PICTURE = 2;
    private static final int  CAMERANF_REQUEST=3;
    private File imageFile;
    private Uri photoUri;
    private String imageName,imagepath;
    /**
     * Inserts a MediaStore record titled with a timestamp to get a content URI, and passes it as
     * EXTRA_OUTPUT so the camera writes the full image there. photoUri stays in a field because
     * onActivityResult needs it once the camera returns.
     */
    private void takePhoto() {
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy_MM_dd_HH_mm_ss" );
        String timeStamp = sdf.format(new Date());
        ContentValues values =new ContentValues();
        values.put(MediaStore.Images.Media.TITLE,timeStamp);
        photoUri=getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, leave the grid unchanged.
        if(resultCode==RESULT_OK)
        {
            switch (requestCode)
            {
                case CHOOSE_PICTURE:
                    // Resolves the gallery content URI to a file path through the DATA column. It
                    // stops with no change when the query returns no cursor, no row or no such
                    // column.
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor == null) break;
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (path == null) break;
                    imageFile = new File(path);
                    String photo = PictureUtil.bitmapToString(path);
                    Map maps2=new HashMap();
                    maps2.put("image",path);
                    maps2.put("photostring",photo);
                    maps2.put("type","query");
                    // The name is the user account, then the compact timestamp, then ".jpg".
                    maps2.put("imagename",app.getUi_userAccount()+format.format(new Date(System.currentTimeMillis()))+".jpg");
                    // The picker can only be opened from the tile, so the last entry is the tile
                    // and is dropped before the photo is added. With five photos the list is six
                    // entries: dropping and adding leaves six, which is not below 6, so no tile
                    // comes back and the grid is full. With four photos the list ends at five
                    // entries and the tile returns.
                    maps.remove(maps.size()-1);
                    maps.add(maps2);
                    if (maps.size()<6) {
                        Map map=new HashMap();
                        map.put("type","action");
                        maps.add(map);
                    }
                    pAdapter.setMaps(maps);
                    // Setting the adapter again makes the grid redraw from the changed list.
                    gv_photo.setAdapter(pAdapter);
                    break;
                case CAMERANF_REQUEST:
                    // PictureUtil builds the image file from the camera result and photoUri; after
                    // that, the entry is made the same way as a gallery pick.
                    imageFile = PictureUtil.compressPictures(data,photoUri,this,"消防巡查");
                    String cameraPath = imageFile.getAbsolutePath();
                    String cameraPhoto = PictureUtil.bitmapToString(cameraPath);
                    Map m=new HashMap();
                    m.put("image",cameraPath);
                    m.put("photostring",cameraPhoto);
                    m.put("type","query");
                    m.put("imagename",app.getUi_userAccount()+format.format(new Date(System.currentTimeMillis()))+".jpg");
                    maps.remove(maps.size()-1);
                    maps.add(m);
                    if (maps.size()<6) {
                        Map map=new HashMap();
                        map.put("type","action");
                        maps.add(map);
                    } else {
                        // Tells the user the grid is now full at six photos.
                        ComApplicaUtil.show("最多上传6张图片");
                    }
                    pAdapter.setMaps(maps);
                    gv_photo.setAdapter(pAdapter);
                    break;
            }
        }

    }

    @Override
    public void showProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Only the exact reply "true" counts as success. The title goes back to the placeholder that
     * onClick and back() test for.
     */
    @Override
    public void success(String data) {
        if(data.equals("true")){
            tv_t.setText("请输入标题");
            edt_content.setText("");
            // A new list replaces the old one, so the adapter must be given it through setMaps, or
            // it would keep drawing the old entries.
            maps=new ArrayList<>();
            Map map=new HashMap();
            map.put("type","action");
            maps.add(map);
            pAdapter.setMaps(maps);
            pAdapter.notifyDataSetChanged();
        }else {
            ComApplicaUtil.show("动态上传失败");
        }
    }

    /**
     * Called each time the request is built, and it returns a new map holding the photo entries, a
     * new record and the operation "add".
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String,Object>params = new HashMap<>();
        // drop the trailing camera item; a full grid has none
        List<Map<String,Object>> photos = new ArrayList<>(maps);
        if ("action".equals(photos.get(photos.size()-1).get("type"))) {
            // The tile is left out of a copy, so the list the grid is showing keeps it.
            photos.remove(photos.size()-1);
        }
        params.put("photos",photos);
        // A new record is made on every call. The uid is the compact timestamp, the date uses the
        // readable format, and the status "0", the type and the account name are fixed here.
        dynamic=new CFS_JX_dynamic();
        dynamic.setUid(format.format(new Date(System.currentTimeMillis())));
        dynamic.setCjd_title(tv_t.getText().toString());
        dynamic.setCjd_content(edt_content.getText().toString());
        dynamic.setCjd_name(app.getUi_userAccount());
        dynamic.setCjd_status("0");
        dynamic.setCjd_type("执法动态");
        dynamic.setCjd_date(format1.format(new Date(System.currentTimeMillis())));
        params.put("dynamic",dynamic);
        params.put("operate","add");
        return params;
    }

    /**
     * Closes at once when the title is still the placeholder, the body is empty and no photo is
     * held; otherwise asks for confirmation first.
     */
    private void back() {
        title =tv_t.getText().toString();
        content=edt_content.getText().toString();
        // This matches the empty form that onClick rejects: placeholder title, empty body and a
        // grid holding only the tile.
        if (title.equals("请输入标题")&&edt_content.length()==0&&maps.size()==1){
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder .setTitle("提示") .setMessage("动态尚未上传,是否放弃编辑?");
            builder .setPositiveButton("确定", (di, i) -> {
                di.dismiss();
                finish();
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            });
            builder .setNegativeButton("取消", (di, i) -> {
                di.dismiss();
            });
            builder.create().show();
        }
    }

    /**
     * System back goes through back() and does not call super, so leaving with unsaved input
     * always asks first.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Draws each grid entry as either the camera tile or a photo thumbnail. It reads the list it
     * was given directly, so later changes to that list show after a redraw.
     */
    public class InspectPhotoAdapter extends BaseAdapter {
        private Context context;
        private List<Map<String ,Object>> maps;

        /**
         * Must be called before the grid uses the adapter, because getCount and getView read this
         * list.
         */
        public void setMaps(List<Map<String, Object>> maps) {
            this.maps = maps;
        }

        public InspectPhotoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return maps.size();
        }

        @Override
        public Object getItem(int position) {
            return maps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row views are recycled, and the ViewHolder keeps the ImageView lookup from running on
         * every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder  = new ViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_photo_grid,null);
                holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map map=maps.get(position);
            if(map.get("type").toString().equals("action")){
                // Any pending Glide load on a recycled view is cleared first, so a late photo load
                // cannot overwrite the camera drawable.
                Glide.with(context).clear(holder.iv_pic);
                holder.iv_pic.setImageResource(R.drawable.camera_grid);
            }else {
                String file = map.get("image").toString();
                // Loads the thumbnail from the stored file path and shows the placeholder drawable
                // if loading fails.
                Glide.with(context).load(new File(file)).apply(new RequestOptions().error(R.drawable.zhanwei)).into(holder.iv_pic);
            }
            return convertView;
        }

        class ViewHolder{
            ImageView iv_pic;
        }
    }
}
