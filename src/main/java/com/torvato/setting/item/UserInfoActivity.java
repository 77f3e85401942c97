/*
 * Builds a menu-management screen from the module code string on the shared Cfs119Class instance
 * and shows the parsed names in a ListView through UserInfoAdapter. Leaving by the back key or the
 * back text returns result code 2 only when UserInfoAdapter.isChange was set during the visit.
 */
package com.torvato.setting.item;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.adapter.UserInfoAdapter;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends MyBaseActivity implements View.OnClickListener{

	private TextView txt_back;
	RelativeLayout layoutTitle;
	TextView txtfiretitle;
	ListView lv_menu;
	
	  /**
	   * list1 is the flat list handed to the adapter. hash1 maps an entry's position in the split
	   * string, written as a decimal string, to that entry's child names.
	   */
	  final List list1 =new ArrayList(); //父级列表
	  final HashMap<String, List> hash1 = new HashMap<String, List>();//子集
	  List list2 = null;
	  
	  UserInfoAdapter adapter;
	  private Cfs119Class app;

		@Override
		protected void initNew() {
			app = Cfs119Class.getInstance();
		}

		@Override
		protected void initData() {
	        String ms_moduleCode = app.getUi_moduleCode();
	        // Each ';'-separated entry must contain ':', since str[1] is read without a length
	        // check. Example: "A:b,c;D:e" gives list1 [b, c, D] and hash1 {"0":[b,c], "1":[e]}.
	        String mlist[] = ms_moduleCode.split(";");
	        
	        for(int i = 0;i<mlist.length;i++)
	    	{
	    		list2 = new ArrayList();
	        	String str[] = mlist[i].split(":");
	        	if(str[1].contains(","))//包含多个子集
	        	{
	        		String str2[] = str[1].split(",");
	        		for(int j =0;j<str2.length;j++)
	        		{
	        			list2.add(str2[j]);
	        			list1.add(str2[j]);
	        		}
	        		hash1.put(""+i, list2);
	        	}
	        	else {
	        		// An entry whose single child contains "个人设置" is left out of both list1 and
	        		// hash1, so the hash1 keys can skip numbers.
	        		if(!str[1].contains("个人设置"))//只包含一个子集
	        		{
	        			list2.add(str[1]);
	        			hash1.put(""+i, list2);
	        			
	        			list1.add(str[0]);
	        		}
				}
	        		
	    	}
	        // The flag is cleared before the adapter is built, so backListen reports only changes
	        // made on this visit.
	        UserInfoAdapter.isChange=false;
			adapter = new UserInfoAdapter(UserInfoActivity.this, list1);
			adapter.notifyDataSetChanged();
			lv_menu.setAdapter(adapter);
		}

		@Override
		protected void initListener() {
			layoutTitle.setOnClickListener(this);
			txt_back.setOnClickListener(this);
		}

		@Override
		protected void initView() {
			layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			txtfiretitle = (TextView) findViewById(R.id.txtfiretitle);
			txtfiretitle.setText("菜单管理");
			txt_back = (TextView) findViewById(R.id.txt_back);

			lv_menu = (ListView) findViewById(R.id.lv_menu);
		}

	@Override
	protected int getLayoutId() {
		return R.layout.cfsactivity_oa_home_main_userparma;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			backListen();
		}
		return false;
	}
	
	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.txt_back) {
			backListen();
		}
	}
	private void backListen() {
		if(UserInfoAdapter.isChange)
		{
			setResult(2, this.getIntent());
		}
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
