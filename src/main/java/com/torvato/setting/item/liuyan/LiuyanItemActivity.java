/*
 * Shows one message-board post, passed in through intent extras, with its paged list of replies,
 * and lets the user post a new reply. Each page load runs getDataTask, which calls service_zytz
 * off the UI thread, parses the returned text into MessageInfoClase objects and appends them as
 * maps to the shared list. It then posts a message to mUIhandler, which rebuilds MyAdapter over
 * that list. The pull-down refresh and load-more callbacks set curPageList and LoadMore before a
 * load starts, and the handler reads LoadMore to pick a toast and a scroll position. A reply typed
 * in the dialog from onCreateDialog is sent by getDataTask1, and a success response reloads the
 * thread from page one.
 */
package com.torvato.setting.item.liuyan;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;
import com.quavazo.zytz.struct.MessageInfoClase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiuyanItemActivity extends MyBaseActivity implements PullDownView.OnPullDownListener, View.OnClickListener {
    private TextView txt_back,tv_user_reply;
    PullDownView lv_comments_item;
    ListView mListView;
    private List<MessageInfoClase> messageInfos;
    private ArrayList<HashMap<String, Object>> list;
    private dialogUtil2 dialog;
    private MyAdapter adapter;
    private Cfs119Class app;
    private TextView tv_user_name, tv_user_comment, tv_user_comment_date;
    private EditText edt_reply;
    private Button btn_reply;
    /**
     * Page number sent to the server, starting at 1; each request asks for pageSize rows.
     */
    private int curPageList = 1;
    private int pageSize = 10;
    /**
     * Set to "refresh" or "more" by the pull callbacks and read by onPostExecute and the UI
     * handler; it is empty for the first load.
     */
    private String LoadMore = "";
    /**
     * Filled from the launching intent's extras in initNew; idx names the post whose replies are
     * loaded and answered.
     */
    String position,title,content,cjrq,idx;
    /**
     * Reply text held here because getDataTask1 takes no arguments and reads it on its worker
     * thread.
     */
    String message="";

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        position=getIntent().getStringExtra("position");
        idx=getIntent().getStringExtra("idx");
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        cjrq=getIntent().getStringExtra("cjrq");
    }

    @Override
    protected void initData() {
        // Loads the first page, since curPageList starts at 1 and LoadMore is empty.
        new getDataTask().execute();
    }

    @Override
    protected void initView() {
        txt_back = (TextView) findViewById(R.id.txt_back);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_comment = (TextView) findViewById(R.id.tv_user_comment);
        tv_user_reply = (TextView) findViewById(R.id.tv_user_reply);
        tv_user_comment_date = (TextView) findViewById(R.id.tv_user_comment_date);
        lv_comments_item = (PullDownView) findViewById(R.id.lv_comments_item);
        tv_user_name.setText(title);
        tv_user_comment.setText(content);
        tv_user_comment_date.setText(cjrq);
        // The pull-down container wraps this ListView, and the UI handler later gives it an
        // adapter.
        mListView = lv_comments_item.getListView();
    }

    @Override
    protected void initListener() {
        txt_back.setOnClickListener(this);
        tv_user_reply.setOnClickListener(this);
        lv_comments_item.setOnPullDownListener(this);
    }

    @Override
    public void onRefresh() {
        LoadMore = "refresh";
        // Going back to page 1 makes getDataTask start a new list instead of appending to the old
        // one.
        curPageList = 1;
        new getDataTask().execute();
        // The task runs asynchronously, so this returns before any data arrives; onPostExecute
        // calls RefreshComplete again when the load ends.
        lv_comments_item.RefreshComplete();
    }

    @Override
    public void onMore() {
        LoadMore = "more";
        // Advanced before the request, so getDataTask asks for the next page, for example going
        // from 2 to 3.
        curPageList = curPageList + 1;
        new getDataTask().execute();
    }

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
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.txt_back:
                this.finish();
                break;
            case R.id.tv_user_reply:
                // Activity keeps the dialog that onCreateDialog builds for an id, so later taps
                // reuse the same dialog and its EditText.
                showDialog(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        final Dialog customDialog = new Dialog(this);
        LayoutInflater inflater = getLayoutInflater();
        View textEntryView = inflater.inflate(
                R.layout.dialog_comment, null);
        edt_reply = (EditText) textEntryView.findViewById(R.id.edt_comments);
        edt_reply.setHint("请输入140字以内的回复");
        btn_reply = (Button) textEntryView.findViewById(R.id.btn_send);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(textEntryView);
        customDialog.show();
        btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == 1) {
                    // An empty box only shows a toast and leaves the dialog open; any other text,
                    // even blanks, is sent.
                    if("".equals(edt_reply.getText().toString())){
                        Toast.makeText(LiuyanItemActivity.this, "请输入回复内容", Toast.LENGTH_LONG).show();
                        return;
                    }
                    message = edt_reply.getText().toString();
                    customDialog.dismiss();
                    // The reply is sent after the dialog closes; its result is shown in
                    // getDataTask1.onPostExecute.
                    new getDataTask1().execute();

                }
            }
        });
        return customDialog;
    }

    /**
     * Fetches page curPageList of replies for post idx and merges them into list before the UI
     * handler shows them.
     */
    public class getDataTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // Page 1 starts a fresh list, so a refresh or a reload after a reply drops the old
            // rows; later pages append to it.
            if (curPageList == 1) {
                list = new ArrayList<HashMap<String, Object>>();
            }
            // Page number and size go to the service as strings such as "2" and "10"; the returned
            // text is parsed in onPostExecute.
            return new service_zytz(app.getComm_ip()).getMessagesInfo(app.getUi_userAccount(), app.getUi_userPwd(),
                    curPageList + "", pageSize + "",idx);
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
            // Both pull indicators are closed before parsing, so they stop even when the result is
            // empty or cannot be read.
            lv_comments_item.RefreshComplete();
            lv_comments_item.notifyDidMore();
            analyseZytzXml azx = new analyseZytzXml();
            messageInfos = null;
            try {
                // If parsing throws, messageInfos stays null and nothing is added.
                messageInfos = azx.read_MessagesInfo_XML(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (messageInfos == null || messageInfos.size() == 0) {
                lv_comments_item.NoAddThings(true);
                // An empty or failed next page is asked for again on the next load-more.
                if (LoadMore == "more" && curPageList > 1) {
                    curPageList = curPageList - 1;
                }
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            try {
                for (int i = 0; i < messageInfos.size(); i++) {
                    map = new HashMap<>();
                    final MessageInfoClase out = messageInfos.get(i);
                    map.put("idx", out.getIdx());
                    map.put("message", out.getMessage());
                    map.put("username", out.getUsername());
                    map.put("time", out.getTime());
                    map.put("bord_idx", out.getBord_idx());
                    // Each reply becomes one map; MyAdapter.getView reads its message, time and
                    // username keys.
                    list.add(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Refreshing the adapter goes through mUIhandler, which runs it on a later pass of the
            // main thread's message loop.
            Message msg1 = new Message();
            msg1.what = 1;
            mUIhandler.sendMessage(msg1);


        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs on that thread and may
     * touch views.
     */
    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A new adapter is built over the same list on every load and set on the ListView;
                // the setSelection calls below then choose the row to show.
                adapter = new MyAdapter(LiuyanItemActivity.this, list);
                adapter.notifyDataSetChanged();
                mListView.setAdapter(adapter);
                if (LoadMore == "refresh") {
                    Toast.makeText(LiuyanItemActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
                } else if (LoadMore == "more") {
                    Toast.makeText(LiuyanItemActivity.this, "加载成功", Toast.LENGTH_LONG).show();
                }
                if (curPageList > 1) {
                    if (LoadMore == "refresh") {
                        mListView.setSelection(0);
                    } else if (LoadMore == "more") {
                        // After loading page 3 with pageSize 10, selection moves to row 20, the
                        // first row of the new page.
                        mListView.setSelection(pageSize * (curPageList - 1));
                    } else {
                        mListView.setSelection(pageSize * (curPageList - 1));
                    }
                    // LoadMore is cleared only past page 1, so after a refresh it still holds
                    // "refresh".
                    LoadMore = "";
                }
            }
        }
    };

    /**
     * Posts the reply in message for post idx through service_xfwb and reports the outcome with a
     * toast.
     */
    public class getDataTask1 extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return new service_xfwb(app.getComm_ip()).getCFS_MessageInfo_write(idx,message,
                    app.getUi_userAccount(), app.getUi_userPwd());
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
            // A null or empty response is treated as a network failure.
            if ("".equals(result) || result == null) {
                Toast.makeText(LiuyanItemActivity.this, "添加失败，请检查网络", Toast.LENGTH_LONG).show();
                return;
            }
            // Any response containing "success" counts as accepted. The thread is then reloaded
            // from the first page.
            if (result.indexOf("success") != -1) {
                Toast.makeText(LiuyanItemActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                curPageList = 1;
                new getDataTask().execute();
            } else {
                Toast.makeText(LiuyanItemActivity.this, "添加失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Binds each map in data to one item_comment_reply row; data is the activity's list itself,
     * not a copy.
     */
    public class MyAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> data;
        private Context context;
        private LayoutInflater mInflater;
        boolean IsShareed = false;
        public int selectTotal;

        public MyAdapter(Context c, List<HashMap<String, Object>> d2) {
            this.mInflater = LayoutInflater.from(c);
            this.context = c;
            this.data = d2;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int subscript, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row view is inflated only when convertView is null; its ViewHolder is stored as
            // the tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_comment_reply, null);
                holder = new ViewHolder();

                holder.ll_pinlun_item = (LinearLayout) convertView.findViewById(R.id.ll_pinlun_item);
                holder.tv_comment_reply_text = (TextView) convertView.findViewById(R.id.tv_comment_reply_text);
                holder.tv_comment_reply_writer = (TextView) convertView.findViewById(R.id.tv_comment_reply_writer);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                // Text reads as message followed by the time in brackets, like "message(time)"; a
                // missing key makes toString throw, and the catch leaves a recycled row showing
                // its old text.
                holder.tv_comment_reply_text.setText(data.get(subscript).get("message").toString() + "(" +
                        data.get(subscript).get("time").toString() + ")");
                holder.tv_comment_reply_writer.setText(data.get(subscript).get("username").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        public final class ViewHolder {
            private LinearLayout ll_pinlun_item;
            private TextView tv_comment_reply_text;
            private TextView tv_comment_reply_writer;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liuyan_item;
    }
}
