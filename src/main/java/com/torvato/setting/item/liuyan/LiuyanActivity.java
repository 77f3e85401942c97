/*
 * Shows a paged list of messages with their replies and lets the user post a reply to a chosen
 * message. getDataTask2 fetches one page of messages and appends each one to list_comment, with an
 * empty reply list at the same index in list_comment_child. For each message that has replies, it
 * starts a getDataTask1 to fill that reply list. A final getDataTask1 with flag "1" makes no
 * request and only signals mUIhandler, which rebuilds CommentAdapter and scrolls. Tapping an item
 * opens a reply dialog keyed by the item's index, and a successful post through getDataTask
 * reloads from page 1.
 */
package com.torvato.setting.item.liuyan;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.liuyan.adapter.CommentAdapter;
import com.torvato.setting.item.liuyan.adapter.CommentReplyAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;
import com.quavazo.zytz.struct.MessageClase;
import com.quavazo.zytz.struct.MessageInfoClase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiuyanActivity extends MyBaseActivity implements View.OnClickListener,
		PullDownView.OnPullDownListener {
	private static final int ONE_COMMENT_CODE = -1;
	private Cfs119Class app;
	private CommentAdapter commentAdapter;
	private CommentReplyAdapter commentReplyAdapter;
	/**
	 * Runs parallel to list_comment: the reply list at index n belongs to the message at index n.
	 */
	private List<List<HashMap<String, Object>>> list_comment_child;
	private TextView txt_back;
	private Button btn_comment,btn_reply;
	private EditText edt_reply;
	private PullDownView lv_user_comments;
	private ListView mListView;
	
	/**
	 * curPage is the message page that getDataTask2 requests. curPageList is the reply page and is
	 * never changed here, so each message's replies come from page 1 only.
	 */
	private int curPage = 1;
	private int pageSize = 10;
	
    private int curPageList = 1;
	
	/**
	 * Holds "refresh", "more" or "". It only chooses the toast text and the scroll target in
	 * mUIhandler, which resets it afterwards.
	 */
	private String LoadMore = "";
	
	private dialogUtil2 dialog;
	private List<MessageClase> messages;
	private List<MessageInfoClase> messageInfos;
	private List<HashMap<String, Object>> list_comment;
	
	/**
	 * Both fields are filled by the reply dialog and then read by getDataTask on its background
	 * thread.
	 */
	String message = "";
	String idxHuifu = "";

	@Override
	protected void initNew() {
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(this);
		list_comment = new ArrayList<HashMap<String, Object>>();
		list_comment_child = new ArrayList<List<HashMap<String, Object>>>();
	}

	@Override
	protected void initData() {
		new getDataTask2().execute();
	}

	@Override
	protected void initView() {
		lv_user_comments = (PullDownView) findViewById(R.id.lv_comments);
		lv_user_comments.setOnPullDownListener(this);
		mListView = lv_user_comments.getListView();
		btn_comment = (Button) findViewById(R.id.btn_main_send); 
		txt_back = (TextView) findViewById(R.id.txt_back);
		
		txt_back.setOnClickListener(this);
		btn_comment.setOnClickListener(this);
	}

	@Override
	protected void initListener() {

	}
	
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = new Dialog(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_comment, null);
		edt_reply = (EditText) dialogView.findViewById(R.id.edt_comments);
		edt_reply.setHint("请输入140字以内的回复");
		btn_reply = (Button) dialogView.findViewById(R.id.btn_send);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		dialog.show();
		btn_reply.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With id -1 there is no message to reply to, so the send button does nothing.
				if(id != -1)
				{
					// This dialog's own field: edt_reply holds the field of the dialog created last.
					message = ((EditText) dialogView.findViewById(R.id.edt_comments)).getText().toString();
					if("".equals(message))
					{
						ComApplicaUtil.show("请输入回复内容");
					}
					else
					{
						// idxHuifu takes the server idx of the tapped message, not its list
						// position.
						idxHuifu = list_comment.get(id).get("idx")+"";
						new getDataTask().execute();
					}
				}
			}
		});
		return dialog;
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		if (id == R.id.txt_back) {
			finish();
		} else if (id == R.id.btn_main_send) {
			showDialog(-1);
		}
	}

	@Override
	public void onRefresh() {
		LoadMore = "refresh";
		curPage = 1;
		new getDataTask2().execute();
	}

	@Override
	public void onMore() {
		LoadMore = "more";
		curPage = curPage + 1;
		new getDataTask2().execute();
	}

	Handler mUIhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				commentAdapter = new CommentAdapter(LiuyanActivity.this,
						list_comment, list_comment_child, myOnitemcListener,commentReplyAdapter,app);
				commentAdapter.notifyDataSetChanged();
				mListView.setAdapter(commentAdapter);
				if ("refresh".equals(LoadMore)) {
					ComApplicaUtil.show("刷新成功");
				} else if ("more".equals(LoadMore)) {
					ComApplicaUtil.show("加载成功");
				}
				if ("more".equals(LoadMore)) {
					// Scrolls to the first row of the newly loaded page: with pageSize 10 and
					// curPage 3, that is row 20.
					mListView.setSelection(pageSize * (curPage - 1));
				} else {
					mListView.setSelection(0);
				}
				LoadMore = "";
			}
		}

	};

	@Override
	public void onclick() {

	}

	@Override
	public void onLongclick() {

	}

	@Override
	public void left() {

	}

	@Override
	public void right() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_liuyan;
	}

	private class getDataTask2 extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... arg0) {
			if (curPage == 1) {
				initList();
			}
			service_zytz service = new service_zytz(app.getComm_ip());
			String json = service.getMessages(app.getUi_userAccount(),
					app.getUi_userPwd(), curPage + "", pageSize + "");
			return json;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show("加载中...");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// Both loading indicators are reset on every result, whether a refresh or a load-more
			// started the task.
			lv_user_comments.notifyDidMore();
			lv_user_comments.RefreshComplete();
			
			analyseZytzXml analyse = new analyseZytzXml();

			try {
				messages = analyse.read_Messages_XML(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An empty page marks the pull-down view as having nothing more and returns before any
			// flag-"1" task is queued, so the adapter is not rebuilt.
			if(messages.size()==0)
			{
				lv_user_comments.NoAddThings(true);
				return;
			}
			try {
				for (int i = 0; i < messages.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					MessageClase messageClass = messages.get(i);
					map.put("idx", messageClass.getIdx());
					map.put("title", messageClass.getTitle());
					map.put("content", messageClass.getMessage());
					map.put("isfh", messageClass.getIsfh());
					map.put("cjrq", messageClass.getCjrq());
					map.put("iszf", messageClass.getIszf());
					map.put("sum", messageClass.getSum());
					list_comment.add(map);
					// The empty reply list is added now so the index the reply task writes to
					// already exists.
					list_comment_child.add(new ArrayList<HashMap<String, Object>>());
					
					//获取回复内容
					if(!messageClass.getSum().equals("0"))
					{
						// params are the message idx, its absolute list position and flag "0". The
						// position counts earlier pages: curPage 2, pageSize 10 and i 3 give 13.
						String [] params = { messageClass.getIdx()+"",(curPage - 1) * pageSize + i+"","0"}; 
						new getDataTask1().execute(params);
					}
					
					//刷新listview
					if(i == messages.size()-1)
					{
						// Under AsyncTask's default serial executor, this flag-"1" task runs after
						// the reply fetches queued earlier in this loop, so the adapter is rebuilt
						// with the replies already in place.
						String [] params = { "","","1"}; 
						new getDataTask1().execute(params);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	private class getDataTask1 extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String msg = "";
			// Flag "1" skips the request and returns "成功", which is the only result that reaches
			// the handler.
			if(!params[2].equals("1"))
			{
				service_zytz service = new service_zytz(app.getComm_ip());
				String json = service.getMessagesInfo(
					app.getUi_userAccount(),
					app.getUi_userPwd(), 
					curPageList + "", 
					pageSize + "", 
					params[0]);
				
				analyseZytzXml analyse = new analyseZytzXml();

				try {
				messageInfos = analyse.read_MessagesInfo_XML(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					for (int i = 0; i < messageInfos.size(); i++) {
						HashMap<String, Object> childDetail = new HashMap<String, Object>();
						MessageInfoClase messageInfosClass = messageInfos.get(i);
						childDetail.put("idx", messageInfosClass.getIdx());
						childDetail.put("message", messageInfosClass.getMessage());
						childDetail.put("username", messageInfosClass.getUsername());
						childDetail.put("time", messageInfosClass.getTime());
						childDetail.put("bord_idx", messageInfosClass.getBord_idx());
						// params[1] arrives as a string and is parsed back into the index within
						// list_comment_child.
						list_comment_child.get(Integer.valueOf(params[1])).add(childDetail);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				msg = "";
			}
			else
			{
				msg = "成功";
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			lv_user_comments.notifyDidMore();
			lv_user_comments.RefreshComplete();
			if(result.equals("成功"))
			{
				dialog.dismiss();
				Message msg = new Message();
				msg.what = 1;
				mUIhandler.sendMessage(msg);
			}
		}
	}

	public class getDataTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... arg0) {
			service_xfwb service = new service_xfwb(app.getComm_ip());
			String json = service.getCFS_MessageInfo_write(idxHuifu, message,
					app.getUi_userAccount(), app.getUi_userPwd());
			return json;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show("加载中...");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// "".equals is tried first and does not fail on null. An empty or null response is
			// reported as a network failure.
			if ("".equals(result) || result == null) {
				Toast.makeText(LiuyanActivity.this, "添加失败，请检查网络", Toast.LENGTH_LONG)
						.show();
			} else {
				// A reply counts as posted only when the response text contains "success".
				if (result.contains("success")) {
					Toast.makeText(LiuyanActivity.this, "添加成功",
							Toast.LENGTH_LONG).show();
					// After a successful post, the adapter's list is cleared and handed the
					// current lists, then page 1 is reloaded by getDataTask2.
					commentAdapter.clearList();
					commentAdapter.updateList(list_comment,
							list_comment_child);
					curPage = 1;
					new getDataTask2().execute();
				} else {
					Toast.makeText(LiuyanActivity.this, "添加失败",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	private void initList() {
	}

	private View.OnClickListener myOnitemcListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The clicked view's tag must be an Integer. It is the message index, used here as the
			// dialog id.
			showDialog((Integer)v.getTag());
		}
	};
}
