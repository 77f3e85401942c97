/*
 * Lists news items for review, each row with a check icon, the first photo, the title, the author
 * and the date. setmData must be called before the list asks for a count, because getCount reads
 * mData directly. Tapping the icon flips the item's ischeck flag in place and reports the change
 * to the caller's Handler. In that message, obj is the row position and what is 0 when the item
 * becomes checked and 1 when it becomes unchecked.
 */
package com.torvato.beidaihe.Trends.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

public class AuditingTrendsAdapter extends BaseAdapter {
private List<CFS_JX_dynamic> mData;
private Context context;
private Handler handler;

public AuditingTrendsAdapter(Context context, Handler handler) {
this.context = context;
this.handler = handler;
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

ViewHolder viewHolder = null;
if (convertView == null) {
// Row views are created once per inflated layout and reused through the tag when the list recycles
// convertView.
viewHolder = new ViewHolder();  //初始化某个item布局
convertView = LayoutInflater.from(context).inflate(R.layout.item_auditingtrends, null);

viewHolder.iv_click = convertView.findViewById(R.id.iv_click);
viewHolder.iv_photo = convertView.findViewById(R.id.iv_photo);
viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
viewHolder.tv_person = convertView.findViewById(R.id.tv_person);
viewHolder.tv_date = convertView.findViewById(R.id.tv_date);

convertView.setTag(viewHolder);
} else {
viewHolder = (ViewHolder) convertView.getTag();
}

final CFS_JX_dynamic jx_dynamic = mData.get(position);

// The icon is redrawn from the item's flag on every bind, so a recycled row never keeps the
// previous item's check state.
if (jx_dynamic.ischeck()) {
viewHolder.iv_click.setImageResource(R.drawable.check_visit);
} else {
viewHolder.iv_click.setImageResource(R.drawable.check_link);
}

final ViewHolder finalViewHolder = viewHolder;
// The listener is replaced on each bind, so it always captures the current position and item
// rather than those of an earlier row.
viewHolder.iv_click.setOnClickListener(v -> {
Message msg = new Message();
msg.obj = position;
if (jx_dynamic.ischeck()) {

finalViewHolder.iv_click.setImageResource(R.drawable.check_link);
jx_dynamic.setIscheck(false);
// what=1 means this position was just unchecked; what=0 below means it was just checked.
msg.what = 1;
handler.sendMessage(msg);
} else {
finalViewHolder.iv_click.setImageResource(R.drawable.check_visit);
jx_dynamic.setIscheck(true);
msg.what = 0;
handler.sendMessage(msg);
}
});


viewHolder.tv_title.setText(jx_dynamic.getCjd_title());
viewHolder.tv_person.setText("作者: " + jx_dynamic.getCjd_name());
// Shows only the first ten characters of cjd_date; the value must have at least ten characters.
String time = jx_dynamic.getCjd_date().substring(0, 10);
viewHolder.tv_date.setText("日期: " + time);


if (jx_dynamic.getCjd_photo() != null && !"".equals(jx_dynamic.getCjd_photo())) {
String[] datas = jx_dynamic.getCjd_photo().split(",");
// Only the first comma-separated photo is shown, for example "a.jpg" from "a.jpg,b.jpg".
String imgpath = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + datas[0];


RequestOptions options =new RequestOptions()
.error(R.drawable.zhanwei);
Glide.with(context)
.load(imgpath)
.apply(options)
.into(viewHolder.iv_photo);
} else {
// Clearing the pending Glide request and the drawable stops a recycled row from showing the last
// item's photo.
Glide.with(context).clear(viewHolder.iv_photo);
viewHolder.iv_photo.setImageDrawable(null);
}

return convertView;
}

class ViewHolder {
ImageView iv_photo;
TextView tv_title;
TextView tv_person;
TextView tv_date;
ImageView iv_click;

}


}
