/*
 * Shows news items as rows with the author, a content text that can be expanded, and a grid of
 * photos. getView binds each row and sets up an inner photo adapter per row. When the row has
 * photos, it also wires grid taps to open ImageActivity with the full image URL. TvOverFlowed
 * waits for layout and then decides whether the expand view tv_text is shown. Tapping tv_text
 * lifts the line limit on the content for that bind. setmData must be called before the list asks
 * for a count.
 */
package com.torvato.beidaihe.Trends.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.quavazo.main.R;

import java.util.List;

public class ChargingStationAdapter extends BaseAdapter {
private List<CFS_JX_dynamic> mData;
private Context context;

public ChargingStationAdapter(Context context) {
this.context = context;
}

public void setmData(List<CFS_JX_dynamic> data) {
this.mData = data;
}

@Override
public int getCount() {
return mData.size();
}

@Override
public Object getItem(int position) {
return mData.get(position);
}

@Override
public long getItemId(int position) {
return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
/***
* 在给view绑定显示的数据时，我们一般通过view.setTag(Object)
* 的方法来绑定，在取出来时通过view.getTag()的方法获取数据；
* 这两个函数可以给view绑定一个Object，这样就省去了我们
* 专门为view定义一个下标的Key
* 之后对于任意View，我们都可以通过setTag()的方法来绑定数据，
* 通过getTag()来获得数据（是一个Object对象），
* 从而省略了布局文件大量的ID定义问题。
*/
ViewHolder viewHolder=null;
if(convertView==null){
viewHolder =new ViewHolder();
convertView = LayoutInflater.from(context).inflate(R.layout.item_chargingstation, null);
viewHolder.iv_icon=convertView.findViewById(R.id.iv_icon);
viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
// Keeps the layout's own maxLines so every later bind can restore it after an expand set it to
// 10000.
viewHolder.contentMaxLines = viewHolder.tv_content.getMaxLines();
viewHolder.tv_text = convertView.findViewById(R.id.tv_text);
viewHolder.gv_photo =  convertView.findViewById(R.id.gv_photos);
convertView.setTag(viewHolder);
}else{
viewHolder= (ViewHolder) convertView.getTag();
}

CFS_JX_dynamic jx_Dynamic = mData.get(position);
viewHolder.tv_name.setText(jx_Dynamic.getCjd_name());

String content = jx_Dynamic.getCjd_content();
viewHolder.tv_content.setText(content);
// Restores the original limit because a recycled row may still carry the expanded limit from
// another item.
viewHolder.tv_content.setMaxLines(viewHolder.contentMaxLines);
// The overflow check must run after setText, since it measures the text currently held by the
// view.
TvOverFlowed(viewHolder.tv_content,viewHolder.tv_text);

ViewHolder finalViewHolder = viewHolder;
viewHolder.tv_text.setOnClickListener(v -> {
// 10000 lines acts as "no limit" for the expanded content; the expand view then hides until the
// row is bound again.
finalViewHolder.tv_content.setMaxLines(10000);
finalViewHolder.tv_text.setVisibility(View.GONE);
});
if (jx_Dynamic.getCjd_photo() != null && !"".equals(jx_Dynamic.getCjd_photo())) {
viewHolder.gv_photo.setVisibility(View.VISIBLE);
// A new inner adapter is created on each bind, holding only this item's file names.
InspectPhotoAdapter iAdapter = new InspectPhotoAdapter(context);
String[] datas = jx_Dynamic.getCjd_photo().split(",");
iAdapter.setMaps(datas);
viewHolder.gv_photo.setAdapter(iAdapter);
// datas is captured per bind, so position1 indexes the photo list of the item this row currently
// shows.
viewHolder.gv_photo.setOnItemClickListener((parent1, view, position1, id) -> {
String str = datas[position1];
String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + str;
context.startActivity(new Intent(context,ImageActivity.class).putExtra("image", url));
});
}else{
// Without photos the grid is hidden, so a recycled row does not keep showing another item's
// pictures.
viewHolder.gv_photo.setVisibility(View.GONE);
}

return convertView;
}

/**
* 计算maxline 是否显示
*/
private void TvOverFlowed(final TextView textView,final View img) {
// Width and height are zero before layout, so the check is deferred to the first global layout
// pass.
textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
@Override
public void onGlobalLayout() {
// The listener removes itself first, so the check runs once per bind instead of on every later
// layout.
textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
int lineCont =textView.getHeight() ;
double specialHeight=textView.getWidth();
// Measures the whole text as one line: for example, 900 px of text in a 600 px wide view counts as
// overflowing and shows the expand view.
double specialContentHeight=textView.getPaint().measureText(textView.getText().toString());
if(specialContentHeight>specialHeight){//当文本宽度大于控件宽度时
img.setVisibility(View.VISIBLE);
}else{
img.setVisibility(View.GONE);
}
}
});
}

/**
 * Feeds one row's photo grid from the file names split out of cjd_photo; setMaps must be called
 * before the grid asks for a count.
 */
private class InspectPhotoAdapter extends BaseAdapter {
private String[] datas;
private Context context;

InspectPhotoAdapter(Context context) {
this.context = context;
}

public void setMaps(String[] datas) {
this.datas = datas;
}

@Override
public int getCount() {
return datas.length;
}

@Override
public Object getItem(int position) {
return datas[position];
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
String str = datas[position];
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
class ViewHolder{

ImageView iv_icon;
TextView tv_name;
TextView tv_content;
TextView tv_text;
GridView gv_photo;
int contentMaxLines;

}
}
