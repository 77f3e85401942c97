/*
 * Shows the signed-in user's patrol check points in a list that can be narrowed by a three-level
 * type filter, and opens a detail screen when a row is tapped. Check points and type tables come
 * from local database managers, while the two presenters fetch from the server and call back into
 * showData and showModeData, which rewrite those tables. Three header buttons each open a
 * PopupMenu through showpopupMenu, and the chosen types are kept in cktype, cktype1 and cktype2,
 * so the second level depends on the first and the third on the second. Every filter change
 * replaces mData, which CheckPointAdapter reads directly.
 */
package com.torvato.patrol.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.torvato.db.CFS_F_cktpyeDBManager;
import com.torvato.db.CFS_F_fdmodeDBManager;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.CheckPointDetailActivity;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.presenter.GetCFS_F_fdmodePresenter;
import com.torvato.patrol.presenter.GetCheckPointPresenter;
import com.torvato.patrol.view.IGetCFS_F_fdmodeView;
import com.torvato.patrol.view.IGetCheckPointView;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class PointLocationFragment extends MyBaseFragment implements IGetCheckPointView,IGetCFS_F_fdmodeView {
	/**
	 * On message 0 reloads mData for the current account and company and sets the adapter again so
	 * the list redraws; other message codes are ignored.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mData = db.query(app.getUi_userAccount(),app.getCi_companyCode());
				lv_pointlocation.setAdapter(adapter);
				break;
			}
		}

	};

	ListView lv_pointlocation;
	private Cfs119Class app;
	private dialogUtil2 dialog;
	public GetCheckPointPresenter presenter;
	private CheckPointAdapter adapter;
	/**
	 * Rows currently shown; replaced on each filter change or sync and read by position in both
	 * the adapter and the item click listener.
	 */
	private List<CheckPoint> mData;
	/**
	 * Unfiltered check points loaded once in initNew, used only to limit the second and third
	 * menus to types that some check point actually uses.
	 */
	private List<CheckPoint> mData1;
	private CFS_checkpointDBManager db;
	private CFS_F_fdmodeDBManager fdb;
	private CFS_F_cktpyeDBManager cdb;
	public GetCFS_F_fdmodePresenter fdmodePresenter;
	@Override
	protected int getlayoutId() {
		return R.layout.pl_fragment;
	}

	/**
	 * Filled by the view binding in header order: index 0 is the top-level type button, 1 the
	 * system type, 2 the device type.
	 */
	List<TextView> tvlist;
	List<ImageView> ivlist;
	List<LinearLayout> lilist;

	@Override
	protected void initNew() {
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(getActivity());
		db = new CFS_checkpointDBManager(getActivity());
		fdb= new CFS_F_fdmodeDBManager(getActivity());
		cdb= new CFS_F_cktpyeDBManager(getActivity());
		presenter = new GetCheckPointPresenter(this);
		fdmodePresenter = new GetCFS_F_fdmodePresenter(this);
		mData1 = db.query(app.getUi_userAccount(),app.getCi_companyCode());
	}

	@Override
	protected void initData() {
		// Uses db from initNew and the adapter built in initView, so both must exist before this
		// runs.
		mData = db.query(app.getUi_userAccount(),app.getCi_companyCode());
		lv_pointlocation.setAdapter(adapter);
		// An empty local mode table triggers a server fetch whose result lands in showModeData.
		if(fdb.query().size() == 0){
			fdmodePresenter.showData();
		}
	}

	@Override
	protected void initView() {
		adapter = new CheckPointAdapter();
		// debounce only emits after 500 ms with no further click, so a burst of taps opens one
		// menu; it emits on a background scheduler, hence the switch back to the main thread
		// before touching views. The header stays highlighted while its menu is open.
		RxView.clicks(lilist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v1) -> {
            tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
            ivlist.get(0).setImageResource(R.drawable.blue_up);
            showpopupMenu(cdb.queryByCode(""),lilist.get(0));
        });
		RxView.clicks(lilist.get(1)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v1) -> {
            // The system-type menu opens only after a top-level type other than "全部" has been
            // chosen, which is when cktype is set.
            if(!tvlist.get(0).getText().toString().equals("全部")){
                tvlist.get(1).setTextColor(getResources().getColor(R.color.blue1));
                ivlist.get(1).setImageResource(R.drawable.blue_up);
                // Children of the chosen top-level type, kept only if used: if it has children A,
                // B and C and check points use only A and C, the menu shows A and C.
                List<CFS_F_cktpye> lt0 = cdb.queryByCode(cktype.getIdx());
                List<CFS_F_cktpye> lt=new ArrayList<>();
                // A type is added once if any check point's type code matches it.
                for (CheckPoint p : mData1) {
                    for (CFS_F_cktpye c : lt0) {
                        if (p.getCk_type_code().equals(c.getIdx()) && !lt.contains(c)) lt.add(c);
                    }
                }
                showpopupMenu(lt, lilist.get(1));
            }
        });
		RxView.clicks(lilist.get(2)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v1) -> {
            // Opens only while the system-type header shows a chosen name rather than "系统类型", and
            // filters the children of cktype1 the same way as above.
            if(!tvlist.get(1).getText().toString().equals("系统类型")){
                tvlist.get(2).setTextColor(getResources().getColor(R.color.blue1));
                ivlist.get(2).setImageResource(R.drawable.blue_up);
                List<CFS_F_cktpye> lt0 = cdb.queryByCode(cktype1.getIdx());
                List<CFS_F_cktpye> lt=new ArrayList<>();
                for (CheckPoint p : mData1) {
                    for (CFS_F_cktpye c : lt0) {
                        if (p.getCk_type_code().equals(c.getIdx()) && !lt.contains(c)) lt.add(c);
                    }
                }
                showpopupMenu(lt,lilist.get(2));
            }
        });
		// position indexes mData, which matches the rows because the adapter reads the same list.
		lv_pointlocation.setOnItemClickListener((parent, view, position, id) -> {
            CheckPoint checkp = mData.get(position);
            startActivity(new Intent(getActivity(), CheckPointDetailActivity.class)
                    .putExtra("cp",checkp));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
	}

	/**
	 * Selections at the three filter levels; each is looked up by menu title and supplies the idx
	 * used as the type code in queries.
	 */
	private CFS_F_cktpye cktype,cktype1,cktype2;
	private void showpopupMenu(List<CFS_F_cktpye> lt,View v){
		//创建弹出式菜单对象（最低版本11）
		PopupMenu popup = new PopupMenu(getActivity(), v);//第二个参数是绑定的那个view
		//获取菜单
		Menu menu = popup.getMenu();
		menu.add("全部");
		// "全部" sits in group and id 0; types get group, id and order 1..n, so two types become
		// items 1 and 2 after "全部". The click handler resolves items by title, not id.
		for(int i=1;i<=lt.size();i++) menu.add(i,i,i,lt.get(i-1).getCkt_name());//参1：组；参2：标识；参3：顺序；参4：显示的内容
		//绑定菜单项的点击事件
		popup.setOnMenuItemClickListener(menuItem -> {
			// The anchor view's id tells which header opened the menu, since one handler serves
			// all three.
			switch (v.getId()){
				case R.id.ll_all:
					ivlist.get(0).setImageResource(R.drawable.black_down);
					tvlist.get(0).setTextColor(Color.BLACK);
					// Changing the top level clears any lower selections and restores their header
					// texts, so no stale system or device type remains.
					if(cktype1 != null) {
						tvlist.get(1).setText("系统类型");
						cktype1 = null;
					}
					if(cktype2 != null) {
						tvlist.get(2).setText("设备类型");
						cktype2 = null;
					}
					// "全部" shows every point of the account and company; a type filters by its idx
					// as type code, for the account only.
					if(menuItem.getTitle().equals("全部")){
						mData = db.query(app.getUi_userAccount(),app.getCi_companyCode());
					}else {
						cktype = cdb.queryByTypename(menuItem.getTitle().toString());
						mData = db.queryByck_type_code(app.getUi_userAccount(), cktype.getIdx());
					}
					tvlist.get(0).setText(menuItem.getTitle());
					break;
				case R.id.ll_systype:
					ivlist.get(1).setImageResource(R.drawable.black_down);
					tvlist.get(1).setTextColor(Color.BLACK);
					if(cktype2 != null) {
						tvlist.get(2).setText("设备类型");
						cktype2 = null;
					}
					// Choosing "全部" here falls back to the top-level filter from cktype and leaves
					// cktype1 as it was.
					if(menuItem.getTitle().equals("全部")){
						mData = db.queryByck_type_code(app.getUi_userAccount(), cktype.getIdx());
						tvlist.get(1).setText("系统类型");
					}else{
						cktype1=cdb.queryByTypename(menuItem.getTitle().toString());
						mData = db.queryByck_type_code(app.getUi_userAccount(),cktype1.getIdx());
						tvlist.get(1).setText(menuItem.getTitle());
					}
					break;
				case R.id.ll_sbtype:
					ivlist.get(2).setImageResource(R.drawable.black_down);
					tvlist.get(2).setTextColor(Color.BLACK);
					// Choosing "全部" falls back to the system-type filter from cktype1.
					if(menuItem.getTitle().equals("全部")){
						mData = db.queryByck_type_code(app.getUi_userAccount(), cktype1.getIdx());
						tvlist.get(2).setText("设备类型");
					}else {
						cktype2 = cdb.queryByTypename(menuItem.getTitle().toString());
						mData = db.queryByck_type_code(app.getUi_userAccount(), cktype2.getIdx());
						tvlist.get(2).setText(menuItem.getTitle());
					}
					break;
			}
			// The adapter reads mData live, so notifying is enough to show the new rows.
			adapter.notifyDataSetChanged();
			return false;
		});
		// Runs on every close, including when no item was picked, to restore the header arrow and
		// text colour.
		popup.setOnDismissListener(menu1 -> {
            switch (v.getId()){
                case R.id.ll_all:
                    ivlist.get(0).setImageResource(R.drawable.black_down);
                    tvlist.get(0).setTextColor(Color.BLACK);
                    break;
                case R.id.ll_systype:
                    ivlist.get(1).setImageResource(R.drawable.black_down);
                    tvlist.get(1).setTextColor(Color.BLACK);
                    break;
                case R.id.ll_sbtype:
                    ivlist.get(2).setImageResource(R.drawable.black_down);
                    tvlist.get(2).setTextColor(Color.BLACK);
                    break;
            }
        });
		//显示菜单（必须调用此方法）
		popup.show();
	}
	@Override
	public void showProgress() {
		dialog.show("正在同步数据..");
	}

	@Override
	public void hideProgress() {
		dialog.dismiss();
	}

	@Override
	public void showData(List<CheckPoint> data) {
		// Replaces the whole local table with the server result, tagging each point with the
		// current account, then queries it back as initData does.
		db.delete();
		for (CheckPoint c : data)db.add(c, app.getUi_userAccount());
		mData = db.query(app.getUi_userAccount(),app.getCi_companyCode());
		lv_pointlocation.setAdapter(adapter);
		ComApplicaUtil.show("已同步最新数据");
	}

	@Override
	public Map<String, String> getParams_2() {
		Map<String, String> prams = new HashMap<>();
		// The company code is sent under the key ck_userid.
		prams.put("ck_userid", app.getCi_companyCode());
		return prams;
	}

	@Override
	public void setError(String error) {
		ComApplicaUtil.show(error);
	}

	@Override
	public Map<String, String> getModeParams() {
		return new HashMap<>();
	}

	@Override
	public void showModeData(List<CFS_F_fdmode> data1, List<CFS_F_cktpye> data2) {
		// Upserts by key: a lookup whose uid is non-null and non-empty counts as an existing row
		// and is updated, otherwise the item is inserted; types follow the same rule by idx.
		for(CFS_F_fdmode c : data1) {
			CFS_F_fdmode f = fdb.queryByUid(c.getUid());
			if(f.getUid() != null && !"".equals(f.getUid())) {
				fdb.update(c);
			} else {
				fdb.add(c);
			}
		}
		for(CFS_F_cktpye c : data2) {
			CFS_F_cktpye f = cdb.queryByIdx(c.getIdx());
			if(f.getIdx() != null && !"".equals(f.getIdx())) {
				cdb.update(c);
			} else {
				cdb.add(c);
			}
		}
	}

	/**
	 * Renders mData without copying it, so every reassignment of mData must be followed by
	 * notifyDataSetChanged or setAdapter.
	 */
	private class CheckPointAdapter extends BaseAdapter {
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
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_checkpoint, null);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CheckPoint cp = mData.get(position);
			// Numbers rows from 1, so the third row reads "[3]" followed by the type name; the
			// location line joins floor and seat with no separator.
			holder.tv_name.setText("["+(position+1)+"]"+cp.getCk_type_name());
			holder.tv_addr.setText("位置:"+cp.getCk_floor()+cp.getCk_seat());
			return convertView;
		}

		class ViewHolder {
			TextView tv_name;
			TextView tv_addr;
		}
	}
}
