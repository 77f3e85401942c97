/*
 * Shows the news list: each row has a thumbnail from the first photo, the title, a shortened
 * content preview, the author and the date. setmData must be called before the list asks for a
 * count, because getCount reads mData directly. getmData returns the same list object, so the
 * caller can read the items that are currently shown. Rows reuse their child views through a
 * ViewHolder stored in the view's tag.
 */
package com.torvato.beidaihe.Trends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import java.util.List;

public class TrendsAdapter extends BaseAdapter {
private List<CFS_JX_dynamic> mData;
private Context context;

public TrendsAdapter(Context context) {
this.context = context;
}

public List<CFS_JX_dynamic> getmData() {
return mData;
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
viewHolder =new ViewHolder();  //初始化某个item布局
convertView = LayoutInflater.from(context).inflate(R.layout.item_trendslist, null);

viewHolder.iv_photo=convertView.findViewById(R.id.iv_photo);
viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
viewHolder.tv_person = convertView.findViewById(R.id.tv_person);
viewHolder.tv_date = convertView.findViewById(R.id.tv_date);


convertView.setTag(viewHolder);
}else{
viewHolder= (ViewHolder) convertView.getTag();

}

CFS_JX_dynamic jx_dynamic = mData.get(position);

// Only the first comma-separated photo becomes the thumbnail; with no photo, the placeholder is
// set directly, so a recycled row never keeps an old image.
if(jx_dynamic.getCjd_photo()!=null &&!jx_dynamic.getCjd_photo().equals("")){
String[] datas = jx_dynamic.getCjd_photo().split(",");
String imgpath = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + datas[0];

RequestOptions options =new RequestOptions().error(R.drawable.zhanwei);
Glide.with(context)
.load(imgpath)
.apply(options)
.into(viewHolder.iv_photo);
}else{
viewHolder.iv_photo.setImageResource(R.drawable.zhanwei);
}
viewHolder.tv_title.setText(jx_dynamic.getCjd_title());
String content = jx_dynamic.getCjd_content();
// Any content of 18 or more characters is cut to its first 18 characters plus "...", so a
// 20-character text keeps 18 characters; a text of exactly 18 characters also gets "...".
if(content.length()>=18)content = content.substring(0, 18)+"...";
viewHolder.tv_content.setText(content);
viewHolder.tv_person.setText("来自: "+jx_dynamic.getCjd_name());
// Shows the first ten characters of cjd_date; the value must have at least ten characters.
String time = jx_dynamic.getCjd_date().substring(0, 10);
viewHolder.tv_date.setText(time);


return convertView;
}


class ViewHolder {
ImageView iv_photo;
TextView tv_title;
TextView tv_content;
TextView tv_person;
TextView tv_date;

}

}
