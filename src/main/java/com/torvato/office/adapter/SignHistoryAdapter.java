package com.torvato.office.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.office.item.sign.SignHistoryActivity;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class SignHistoryAdapter extends BaseAdapter {
	Activity mcontext;
	List<Map<String, String>> mData;
	int i = 0;
	/**
	 * Supplies the server host that prefixes every image URL.
	 */
	Cfs119Class app;

	
	public SignHistoryAdapter(Activity context,Cfs119Class app) {
	this.mcontext = context;
	this.app=app;
	}

	/**
	 * Keeps the given list itself, not a copy. The list redraws only once the adapter is notified
	 * of the change.
	 */
	public void setmData(List<Map<String, String>> mData) {
	this.mData = mData;
	}

	public int getCount() {
	return mData.size();
	}

	public Object getItem(int position) {
	return mData.get(position);
	}

	public long getItemId(int position) {
	return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	public int getItemViewType(int position) {

		return 1;
	}

	/**
	 * Any exception while binding is logged, and the row is returned bound only as far as it got.
	 * This includes a missing review field or a score that is not a number.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		ViewHolder holder = null;
		ViewHolder2 holder2 = null;
		try {
			// A holder is built once per inflated row and stored as its tag. A reused row gets its
			// holder back from the tag instead of repeating the lookups.
			if (convertView == null) {
				if (type == 1) {
					holder = new ViewHolder();
					convertView = LayoutInflater.from(mcontext).inflate(R.layout.sign_history_item, null);
					// 底部
					holder.iv_content_grade = convertView.findViewById(R.id.iv_content_grade);// 签到照片
					holder.tv_username_grade = convertView.findViewById(R.id.tv_username_grade);// 用户姓名
					holder.tv_date_grade = convertView.findViewById(R.id.tv_date_grade);// 签到时间
					holder.tv_ads_grade = convertView.findViewById(R.id.tv_ads_grade);// 签到地址

					holder.tv_content_grade = convertView.findViewById(R.id.tv_content_grade);// 评论内容
					holder.tv_person_grade = convertView.findViewById(R.id.tv_person_grade);// 点评人

					holder.iv_logo_grade = convertView.findViewById(R.id.iv_logo_grade);// 头像

					holder.rb1_grade = convertView.findViewById(R.id.rb1_grade);
					holder.rb2_grade = convertView.findViewById(R.id.rb2_grade);

					holder.ll_servicePoint = convertView.findViewById(R.id.ll_servicePoint);
					holder.ll_satisfiedPoint = convertView.findViewById(R.id.ll_satisfiedPoint);
					holder.ll_d_userName = convertView.findViewById(R.id.ll_d_userName);
					holder.fl_judegeContent = convertView.findViewById(R.id.fl_judegeContent);
					convertView.setTag(holder);
				} else if (type == 2) {
					holder2 = new ViewHolder2();
					convertView = LayoutInflater.from(mcontext).inflate(R.layout.sign_history_item_another, null);
					// 底部

					holder2.tv_username_grade = convertView.findViewById(R.id.tv_username_grade_an);// 用户姓名
					holder2.tv_date_grade = convertView.findViewById(R.id.tv_date_grade_an);// 签到时间
					holder2.tv_ads_grade = convertView.findViewById(R.id.tv_ads_grade_an);// 签到地址

					holder2.tv_content_grade = convertView.findViewById(R.id.tv_content_grade_an);// 评论内容
					holder2.tv_person_grade = convertView.findViewById(R.id.tv_person_grade_an);// 点评人

					holder2.iv_logo_grade = convertView.findViewById(R.id.iv_logo_grade_an);// 头像

					holder2.rb1_grade = convertView.findViewById(R.id.rb1_grade_an);
					holder2.rb2_grade = convertView.findViewById(R.id.rb2_grade_an);

					holder2.ll_servicePoint = convertView.findViewById(R.id.ll_servicePoint_an);
					holder2.ll_satisfiedPoint = convertView.findViewById(R.id.ll_satisfiedPoint_an);
					holder2.ll_d_userName = convertView.findViewById(R.id.ll_d_userName_an);
					holder2.fl_judegeContent = convertView.findViewById(R.id.fl_judegeContent_an);
					convertView.setTag(holder2);
				}
			} else {
				if (type == 1) {
					holder = (ViewHolder) convertView.getTag();
				} else if (type == 2) {
					holder2 = (ViewHolder2) convertView.getTag();
				}
			}
			Map<String, String> item = mData.get(position);
			if (type == 1) {

				// 底部
				holder.tv_username_grade.setText(item.get("userAccount"));
				holder.tv_date_grade.setText(item.get("SignDateTime"));
				holder.tv_ads_grade.setText(item.get("Adress"));
				String imgUrl="http://" + app.getComm_ip()
						+ item.get("user_photo");
				Glide.with(mcontext).load(imgUrl).into(holder.iv_logo_grade);

				// A photo is shown only when picname exists and is not "--". Otherwise the pending
				// Glide load is cleared, the click listener is removed and zhanwei is shown, so a
				// reused row keeps no earlier record's photo or tap target.
				if(item.get("picname")!=null&&!"--".equals(item.get("picname"))){
					String imgUrl1="http://" + app.getComm_ip()+ item.get("picname");
					// A failed load falls back to the zhanwei drawable.
					Glide.with(mcontext).load(imgUrl1)
							.apply(new RequestOptions().error(R.drawable.zhanwei))
							.into(holder.iv_content_grade);
					// imgUrl1 is captured at bind time, so a tap opens the photo of the record
					// this row currently shows. The tapped view is passed as the shared element
					// named image_share.
					holder.iv_content_grade.setOnClickListener(v -> {
						SignHistoryActivity activity= (SignHistoryActivity) mcontext;
						Intent intent = new Intent();
					intent.setClass(activity, ImageActivity.class);
					intent.putExtra("image", imgUrl1);
					Log.i("控件",v.toString()+"|");
					ActivityCompat.startActivity(activity,intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity,v,"image_share").toBundle());
					});
				}else{
					Glide.with(mcontext).clear(holder.iv_content_grade);
					holder.iv_content_grade.setOnClickListener(null);
					holder.iv_content_grade.setImageResource(R.drawable.zhanwei);
				}
				// Ratings appear only when is_judge equals "1". Scores are halved for the bars, so
				// a servicePoint of "7" gives 3.5. judegeContent and d_userName must then be
				// present, or toString throws and the catch stops binding.
				if(item.get("is_judge")!=null&&"1".equals(item.get("is_judge"))){
					float rb1= Float.parseFloat(item.get("servicePoint"))/2;
					holder.rb1_grade.setRating(rb1);
					float rb2= Float.parseFloat(item.get("satisfiedPoint"))/2;
					holder.rb2_grade.setRating(rb2);
					holder.rb1_grade.setVisibility(View.VISIBLE);
					holder.rb2_grade.setVisibility(View.VISIBLE);
					// The same run of spaces prefixes both the review and the placeholder text, so
					// both start at the same indent.
					holder.tv_content_grade.setText("                  "+item.get("judegeContent").toString());
					holder.tv_person_grade.setText(item.get("d_userName").toString());
				}else{
					// Hiding the bars and writing placeholder text resets a reused row that last
					// showed a judged record.
					holder.rb1_grade.setVisibility(View.GONE);
					holder.rb2_grade.setVisibility(View.GONE);
					holder.tv_content_grade.setText("                  "+"暂无评论");
					holder.tv_person_grade.setText("暂无");
				}
		} else if (type == 2) {

			// 底部
			holder2.tv_username_grade.setText(item.get("userAccount"));
			holder2.tv_date_grade.setText(item.get("SignDateTime"));
			holder2.tv_ads_grade.setText(item.get("Adress"));
			String imgUrl="http://" + app.getComm_ip()
					+ item.get("user_photo");
			Glide.with(mcontext).load(imgUrl).into(holder2.iv_logo_grade);
			if(item.get("is_judge")!=null&&"1".equals(item.get("is_judge"))){
				float rb1= Float.parseFloat(item.get("servicePoint"))/2;
				holder2.rb1_grade.setRating(rb1);
				float rb2= Float.parseFloat(item.get("satisfiedPoint"))/2;
				holder2.rb2_grade.setRating(rb2);
				holder2.rb1_grade.setVisibility(View.VISIBLE);
				holder2.rb2_grade.setVisibility(View.VISIBLE);
				holder2.tv_content_grade.setText("                  "+item.get("judegeContent").toString());
				holder2.tv_person_grade.setText(item.get("d_userName").toString());
			}else{
				holder2.rb1_grade.setVisibility(View.GONE);
				holder2.rb2_grade.setVisibility(View.GONE);
				holder2.tv_content_grade.setText("                  "+"暂无评论");
				holder2.tv_person_grade.setText("暂无");
			}

		}

	} catch (Exception e) {
			Log.i("签到记录",e.toString()+"|");
		e.printStackTrace();
	}
	return convertView;
	}

	/**
	 * Cached views of a sign_history_item row, filled once when the row is inflated.
	 */
	public class ViewHolder {
		ImageView iv_content_grade;

		// 底部显示
		TextView tv_username_grade;// 用户姓名
		TextView tv_date_grade;// 签到时间
		TextView tv_ads_grade;// 签到地址

		TextView tv_content_grade;// 评论内容
		TextView tv_person_grade;// 点评人
		ImageView iv_logo_grade;// 头像

		RatingBar rb1_grade;
		RatingBar rb2_grade;
		LinearLayout ll_servicePoint;
		LinearLayout ll_satisfiedPoint;
		LinearLayout ll_d_userName;
		FrameLayout fl_judegeContent;

	}

	/**
	 * Same views as ViewHolder minus the sign-in photo, looked up by the _an ids of
	 * sign_history_item_another.
	 */
	class ViewHolder2 {

		//底部
		TextView tv_username_grade;
		TextView tv_date_grade;
		TextView tv_ads_grade;

		TextView tv_content_grade;
		TextView tv_person_grade;
		ImageView iv_logo_grade;

		RatingBar rb1_grade;
		RatingBar rb2_grade;
		LinearLayout ll_servicePoint;
		LinearLayout ll_satisfiedPoint;
		LinearLayout ll_d_userName;
		FrameLayout fl_judegeContent;

	}


}
