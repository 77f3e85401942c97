/*
 * Shows one news item passed in the intent as "trends" and, unless the "type" extra is "动态列表",
 * lets the user approve it. initNew reads the extras and creates the progress dialog and the
 * presenter, which receives this activity as its view. initView fills the bound text views and the
 * photo grid, and initListener wires the approve button, photo taps and the back arrow. The view
 * methods at the bottom are the presenter's hooks: showProgress and hideProgress toggle the
 * dialog, getParams_2 builds the update payload, and success closes the page with RESULT_OK when
 * the flag is "true".
 */
package com.torvato.beidaihe.Trends.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class TrendsDetailActivity extends MyBaseActivity implements UpdateCFS_JX_dynamicView {

@BindView(R.id.gv_photo)
GridView gv_photo;
@BindView(R.id.btn_sh_ok)
Button btn_sh_ok;

/**
 * Order matters: index 0 is the back arrow, index 1 the page title, and index 2 is always hidden
 * in initView.
 */
@BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle,R.id.tx_share_1})
List<TextView> titles;
/**
 * Order matters: 0 title, 1 author, 2 upload date, 3 content, 4 review date, which is hidden in
 * list mode.
 */
@BindViews({R.id.tv_title, R.id.tv_person, R.id.tv_date,R.id.tv_content,R.id.tv_sh_date})
List<TextView> tvlist;

private CFS_JX_dynamic trends;
private Cfs119Class app;
private String type;
/**
 * Used only by getParams_2 to stamp the review date as yyyy-MM-dd.
 */
private SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
private dialogUtil2 dialog;
private UpdateCFS_JX_dynamicPresenter presenter;
/**
 * Photo file names split from cjd_photo; they stay null when the item has no photos, and the grid
 * click handler indexes into them by position.
 */
private String[] datas;
private String imagePath;



@Override
protected int getLayoutId() {
return R.layout.activity_trends_detail;
}

@Override
protected void initNew() {
app=Cfs119Class.getInstance();
// initView dereferences both trends and type, so these extras must be present before it runs.
trends = (CFS_JX_dynamic) getIntent().getSerializableExtra("trends");
type = getIntent().getStringExtra("type");
dialog=new dialogUtil2(this);
presenter=new UpdateCFS_JX_dynamicPresenter(this);



}

@Override
protected void initData() {

}

@Override
protected void initView() {
Drawable nav_up=getResources().getDrawable(R.drawable.back_arrow);
titles.get(0).setBackground(nav_up);
// In list mode the page is read-only: the approve button and the review-date line disappear.
if(type.equals("动态列表")){
btn_sh_ok.setVisibility(View.GONE);
tvlist.get(4).setVisibility(View.GONE);
titles.get(1).setText("动态要闻");
}else {
titles.get(1).setText("新闻审核");
// The displayed review date is the time the page opened; getParams_2 takes its own timestamp when
// the request is built.
String time_ss = new SimpleDateFormat("yyyy-MM-dd").format(new Date((System.currentTimeMillis())));
tvlist.get(4).setText("审核日期: "+time_ss);
}
titles.get(2).setVisibility(View.GONE);

tvlist.get(0).setText(trends.getCjd_title());
tvlist.get(1).setText("作者: "+trends.getCjd_name());
// Keeps the first ten characters (the yyyy-MM-dd part of a longer timestamp); the value must have
// at least ten characters.
String time = trends.getCjd_date().substring(0, 10);
tvlist.get(2).setText("上传日期: "+time);
tvlist.get(3).setText(trends.getCjd_content());

if (trends.getCjd_photo() != null && !"".equals(trends.getCjd_photo())) {
datas = trends.getCjd_photo().split(",");
InspectPhotoAdapter iAdapter = new InspectPhotoAdapter(TrendsDetailActivity.this);
iAdapter.setMaps(datas);
gv_photo.setAdapter(iAdapter);
}

}



@Override
protected void initListener() {
btn_sh_ok.setOnClickListener(v -> {
AlertDialog.Builder builder = new AlertDialog.Builder(TrendsDetailActivity.this);
builder.setMessage("是否审核通过?");
builder.setPositiveButton("是", (dialog, which) -> {
dialog.dismiss();
// The actual update goes through the presenter; it only happens after the user confirms with "是".
presenter.updateData();
});
builder.setNegativeButton("否", (dialog, which) -> {
dialog.dismiss();

});
builder.create().show();
});
gv_photo.setOnItemClickListener((parent, view, position, id) -> {
String str = datas[position];
// Builds the same URL as the grid cell so the full-screen image matches the thumbnail that was
// tapped.
String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + str;
startActivity(new Intent(TrendsDetailActivity.this, ImageActivity.class).putExtra("image", url));
//打开动画
overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
});

titles.get(0).setOnClickListener(v -> {
finish();
overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
});
}

public class InspectPhotoAdapter extends BaseAdapter {
private String[] maps;
private Context context;

public InspectPhotoAdapter(Context context) {
this.context = context;
}

public void setMaps(String[] maps) {
this.maps = maps;
}

@Override
public int getCount() {
return maps.length;
}

@Override
public Object getItem(int position) {
return maps[position];
}

@Override
public long getItemId(int position) {
return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
ViewHolder viewHolder = null;
if (convertView == null) {
viewHolder = new ViewHolder();
convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, null);
viewHolder.iv_pic = convertView.findViewById(R.id.iv_photo);

convertView.setTag(viewHolder);
} else {
viewHolder = (ViewHolder) convertView.getTag();
}
String str = maps[position];
String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + str;


RequestOptions options =new RequestOptions().error(R.drawable.zhanwei);

Glide.with(context)
.load(url)
.apply(options)
.into(viewHolder.iv_pic);

return convertView;
}

class ViewHolder {
ImageView iv_pic;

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
public void setError(String msg) {
ComApplicaUtil.show (msg);
}

@Override
public void success( String flag) {
// Only the exact string "true" counts as success; any other flag keeps the page open and shows a
// retry message.
if(flag.equals("true")){
setResult(RESULT_OK);
TrendsDetailActivity.this.finish();
overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
}else {
ComApplicaUtil.show ("上传审核结果失败，请重新上传");
}
}

@Override
public Map<String, Object> getParams_2() {
List<CFS_JX_dynamic> data=new ArrayList<>();
// Edits the same trends object shown on screen rather than a copy, setting status "1", the current
// user as reviewer and today's date.
trends.setCjd_status("1");
trends.setCjd_reviewer(app.getUi_userName());
trends.setCjd_r_date(format.format(new Date(System.currentTimeMillis())));
data.add(trends);

Map<String, Object> map = new HashMap<>();
map.put("operate","update");
// The server payload always carries a one-element list under "list" with operate "update".
map.put("list",data);
return map;
}


}
