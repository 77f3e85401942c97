package com.util.camear.cut;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.db.CFS_picinfoDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.camear.entity.PicInfoClass;
import com.quavazo.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 先判断，picdb是否为空
 * 如果为空，则显示dialog
 * 摄像之后，再通知改界面刷新，做处理
 */
public class PictureItemCutActivity extends MyBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
    private ProgressDialog pd;
    private ListView mListView;
    private ArrayList<HashMap<String, Object>> fileNameList1 = new ArrayList<HashMap<String, Object>>();
    CFS_picinfoDBManager picInfodb = null;
    private int width;
    private int height;
    private MyAdapter picAdapter;
    private TextView txt_back;
    private PullDownView mPullDownView;
    private TextView txt_list;
    private Cfs119Class app;
    private String LoadMore = "";
    private int curPage = 0;
    int totalPage;
    int size;
    private ArrayList<String> difTimePic = new ArrayList<>();
    //截图存放的目录
    String imagePathAllUse = ComApplicaUtil.Shiping_SAVEPATH();
    float density;
    int densityDpi;
    private int window_width;
    private int window_height;


    /**
     * Runs on the main thread after GetDataTask finishes. It does nothing while the list is still
     * empty.
     */
    Handler Listhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fileNameList1.size() != 0) {
                boolean attach = curPage == 1 || picAdapter == null;
                if (attach) {
                    picAdapter = new MyAdapter(PictureItemCutActivity.this, fileNameList1);
                }
                // A refresh jumps to the top. Otherwise it jumps to the first row of the page just
                // loaded, which is (curPage - 1) * 7, for example 7 for page 2.
                if (LoadMore == "refresh") {
                    mListView.setSelection(0);
                } else if (LoadMore == "more") {
                    mListView.setSelection((curPage - 1) * 7);
                } else {
                    mListView.setSelection((curPage - 1) * 7);
                }
                LoadMore = "";
                picAdapter.notifyDataSetChanged();
                // The adapter is attached on the first page, or when none exists yet. It holds
                // fileNameList1 by reference, so later pages append to the same list that it reads.
                if (attach) {
                    mListView.setAdapter(picAdapter);
                }
            }

        }

    };


    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();


        pd = new ProgressDialog(this);
        pd.setMessage("正在加载请稍后...");
        pd.show();

        getWigthAndHight();
        picInfodb = new CFS_picinfoDBManager(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;


        List<PicInfoClass> cursorList = picInfodb.queryAll(app.getUi_userAccount(), 1);
        // When the account has no pictures, dialog 1 is shown instead of the list. Both of its
        // buttons close the activity.
        if (cursorList.size() == 0) {
            pd.dismiss();
            showDialog(1);
        }
    }

    /**
     * 重新显示
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // 更新列表

        List<PicInfoClass> cursorList = picInfodb.queryAll(app.getUi_userAccount(), 1);
        // All pictures may have been removed while the activity was hidden. In that case the list
        // is emptied and the empty-album dialog is shown again.
        if (cursorList.size() == 0) {
            fileNameList1.clear();
            mListView.setAdapter(null);
            showDialog(1);
        } else {// 如上次打开的 一样
            fileNameList1.clear();
            // Clears the rows and restarts paging from page 1, so that iload sets the adapter on
            // the list again.
            curPage = 0;
            iload();
        }

    }


    private void iload() {
        // curPage is raised before the page is built. Callers reset it to 0 so that the first call
        // loads page 1.
        curPage++;
        try {
            difTimePic.clear();
            List<PicInfoClass> picInfoList = picInfodb.queryByTimeList(app.getUi_userAccount());//查询日期
            for (int i = 0; i < picInfoList.size(); i++) {
                String time = "";
                try {
                    // The first 8 characters of photodate are the day key, in yyyyMMdd form. A
                    // record whose date is shorter throws here and is left out of the date list.
                    time = picInfoList.get(i).getPhotodate().subSequence(0, 8).toString();
                    difTimePic.add(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The 7 here must match the page size used in the loop below and in Listhandler's
            // setSelection. A partial page is rounded up: 14 dates give 2 pages, 15 give 3, and 6
            // dates give 1 page.
            totalPage = (difTimePic.size() + 6) / 7;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            pd.dismiss();
            if (totalPage >= curPage) {

                // Page n covers date indexes (n - 1) * 7 up to n * 7 - 1. Page 2 covers dates 7 to
                // 13, and the size check stops at the last date.
                for (int i = (curPage - 1) * 7; i < curPage * 7; i++) {
                    if (difTimePic.size() > i) {
                        List<PicInfoClass> picInfoList = picInfodb.queryTime(difTimePic.get(i),
                                app.getUi_userAccount());
                        size = picInfoList.size();
                        int maxsize = size;
                        if (size > 0) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            boolean first = true;
                            for (int j = 0; j < size; j++) {
                                PicInfoClass item = picInfoList.get(j);
                                Bitmap bitmap = getPhotoFile(item.getPhotoShortName(), item.getIdx());
                                // A record whose file is missing or cannot be decoded is deleted
                                // from picinfo for this account, and it is not counted in the
                                // album's picture total.
                                if (bitmap == null) {
                                    picInfodb.delallIdx(app.getUi_userAccount(), item.getIdx());
                                    maxsize--;
                                }
                                // Only the first decodable photo of the day fills the row's date,
                                // caption, cover image and idx. If none decodes, the row still
                                // gets added with just a count of 0, and getView shows the
                                // placeholder image.
                                if (first && bitmap != null) {
                                    first = false;
                                    String[] temp = picInfoList.get(j).getPhotodate()
                                            .split(app.getUi_userAccount());
                                    // Year, month and day are read by position from the yyyyMMdd
                                    // prefix that comes before the account name. So characters 0-3
                                    // are the year, 4-5 the month and 6-7 the day.
                                    String tx_pic_month = temp[0].substring(4, 6);
                                    String tx_pic_day = temp[0].substring(6, 8);
                                    String tx_pic_year = temp[0].substring(0, 4);
                                    map.put("idx", item.getIdx());
                                    map.put("timeDay", picInfoList.get(j).getPhotodate()
                                            .substring(0, 8));
                                    map.put("tx_pic_day", tx_pic_day);
                                    map.put("tx_pic_month", tx_pic_month);
                                    map.put("tx_pic_year", tx_pic_year);
                                    map.put("tx_pic_info", picInfoList.get(j).getPhotoinfo());
                                    map.put("tx_pic_img", picInfoList.get(j).getPhotoShortName());
                                }
                            }
                            map.put("tx_pic_amount", maxsize + "");
                            fileNameList1.add(map);
                        }

                    }

                }
            } else {
                mPullDownView.NoAddThings(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list view gets the adapter only when page 1 was just built.
        picAdapter = new MyAdapter(PictureItemCutActivity.this, fileNameList1);
        picAdapter.notifyDataSetChanged();
        if (curPage == 1) {
            mListView.setAdapter(picAdapter);
        }
    }


    /**
     * Stores the display size in pixels and its dpi in the fields.
     */
    private void getWigthAndHight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        window_width = dm.widthPixels;
        window_height = dm.heightPixels;
        float density = dm.density;
        densityDpi = dm.densityDpi;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.cfsactivity_picturescan_item;
    }

    @Override
    protected void initData() {
        new GetDataTask().execute();
    }

    @Override
    protected void initView() {
        txt_list = (TextView) findViewById(R.id.txt_list);
        txt_back = (TextView) findViewById(R.id.txt_back);
        mPullDownView = (PullDownView) findViewById(R.id.fw_main_listview);
        mListView = mPullDownView.getListView();
        txt_list.setText("视频截图·相册列表");
    }

    @Override
    protected void initListener() {
        txt_back.setOnClickListener(this);
        mPullDownView.setOnPullDownListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void left() {

    }

    @Override
    public void right() {

    }

    @Override
    public void onclick() {

    }

    @Override
    public void onLongclick() {
    }

    /**
     * 点击返回时关闭界面
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;

            default:

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
                            long arg3) {

    }


    /**
     * 根据文件名读取截图
     *
     * @param imgName       文件名字
     *description:文件不存在或读取失败时返回null
     */
    public Bitmap getPhotoFile(String imgName, String idx) {
        String filePath = imagePathAllUse + imgName;
        Bitmap decodeFile = null;
        File imageFile = new File(filePath);
        if (imageFile.isFile()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            try {
                // 先只读取尺寸，再按高度约200像素缩放
                opt.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, no pixels are loaded. Only outHeight and outWidth
                // are filled in for the step below.
                BitmapFactory.decodeFile(imageFile.getPath(), opt);
                // Only the height sets the sample factor. For example, 1080 / 200 = 5 and 2400 /
                // 200 = 12. Images under 200 pixels high give 0, which the decoder treats as no
                // downscaling.
                opt.inSampleSize = opt.outHeight / 200;
                opt.inJustDecodeBounds = false;
                decodeFile = BitmapFactory.decodeFile(imageFile.getPath(), opt);
            } catch (Exception e1) {
                e1.printStackTrace();
                decodeFile = null;
            }

        }
        return decodeFile;
    }


    /**
     * 根据文件名读取截图
     *
     * @param imgName       文件名字
     *description:文件不存在或读取失败时返回null
     */
    public Bitmap getPhoto(String imgName, String idx) {
        String filePath = imagePathAllUse + imgName;
        Bitmap decodeFile = null;
        File imageFile = new File(filePath);
        if (imageFile.isFile()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            try {
                // 先只读取尺寸，再按高度约200像素缩放
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFile.getPath(), opt);
                opt.inSampleSize = opt.outHeight / 200;
                opt.inJustDecodeBounds = false;
                decodeFile = BitmapFactory.decodeFile(imageFile.getPath(), opt);
            } catch (Exception e1) {
                e1.printStackTrace();
                decodeFile = null;
            }

        }
        return decodeFile;
    }


    /**
     * 显示每日相册
     *
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Shows one row per day album. The rows are the maps built by iload and GetDataTask, keyed
         * by "tx_pic_*".
         */
        private LayoutInflater mInflater;
        private Context context;
        private ArrayList<HashMap<String, Object>> data;

        public MyAdapter(Context context,
                         ArrayList<HashMap<String, Object>> data) {
            mInflater = LayoutInflater.from(context);
            this.context = context;
            this.data = data;

        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated once, and recycled views reuse the cached ViewHolder lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.cfsactivity_picturescan_info_item, null);

                holder.tx_pic_day = (TextView) convertView.findViewById(R.id.tx_pic_day);
                holder.tx_pic_month = (TextView) convertView.findViewById(R.id.tx_pic_month);
                holder.tx_pic_year = (TextView) convertView.findViewById(R.id.tx_pic_year);
                holder.tx_pic_info = (TextView) convertView.findViewById(R.id.tx_pic_info);
                holder.tx_pic_amount = (TextView) convertView.findViewById(R.id.tx_pic_amount);
                holder.cfs_pic_item = (ImageView) convertView.findViewById(R.id.cfs_pic_item);
                holder.pic_ll_came_lb_item = (LinearLayout) convertView.findViewById(R.id.pic_ll_came_lb_item);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tx_pic_day.setText(data.get(position).get("tx_pic_day")
                    + "");
            holder.tx_pic_month.setText(data.get(position).get("tx_pic_month")
                    + "");
            holder.tx_pic_year.setText(data.get(position).get("tx_pic_year")
                    + "");
            holder.tx_pic_info.setText(data.get(position).get("tx_pic_info")
                    + "");
            holder.tx_pic_amount.setText("共" + data.get(position).get("tx_pic_amount") + "张");

            // An empty or missing cover name, and a cover file that no longer decodes, both fall
            // back to the tmpnewstop placeholder.
            if (data.get(position).get("tx_pic_img") != null
                    && !"".equals(data.get(position).get("tx_pic_img"))) {
                String photoShortName = null;
                photoShortName = data.get(position).get("tx_pic_img") + "";
                String idx = data.get(position).get("idx") + "";
                Bitmap photo = getPhoto(photoShortName, idx);
                if (photo != null) {
                    holder.cfs_pic_item
                            .setImageBitmap(photo);
                } else {
                    holder.cfs_pic_item.setImageResource(R.drawable.tmpnewstop);
                }
            } else {
                holder.cfs_pic_item.setImageResource(R.drawable.tmpnewstop);
            }

            return convertView;
        }

    }


    /**
     * Holds a row's child views so that getView does not look them up again on each recycle.
     */
    public final class ViewHolder {
        public LinearLayout pic_ll_came_lb_item;
        public ImageView cfs_pic_item;
        public TextView tx_pic_day;
        public TextView tx_pic_month;
        public TextView tx_pic_year;
        public TextView tx_pic_info;
        public TextView tx_pic_amount;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the picinfo database that initNew opened.
        picInfodb.closeDB();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return new AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage("暂时还没有照片,请先截取照片！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }


    /**
     * 每次加载7个日期的相册，
     * 如果拉到底，接着加载下一页，直到达到最大页数之后不再加载
     */
    private class GetDataTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, Object>>> {

        @Override
        protected ArrayList<HashMap<String, Object>> doInBackground(Void... params) {
            // Each run of the task loads the next page. curPage goes back to 0 in onRestart and onRefresh.
            curPage++;
            ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
            try {
                difTimePic.clear();
                List<PicInfoClass> picInfoList = picInfodb.queryByTimeList(app.getUi_userAccount());//查询日期
                for (int i = 0; i < picInfoList.size(); i++) {
                    String time = "";
                    try {
                        time = picInfoList.get(i).getPhotodate().subSequence(0, 8).toString();
                        difTimePic.add(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Same page arithmetic as iload: 14 dates give 2 pages.
                totalPage = (difTimePic.size() + 6) / 7;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                pd.dismiss();
                if (totalPage >= curPage) {

                    for (int i = (curPage - 1) * 7; i < curPage * 7; i++) {
                        if (difTimePic.size() > i) {
                            List<PicInfoClass> picInfoList = picInfodb.queryTime(difTimePic.get(i),
                                    app.getUi_userAccount());
                            size = picInfoList.size();
                            int maxsize = size;
                            if (size > 0) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                boolean first = true;
                                for (int j = 0; j < size; j++) {
                                    PicInfoClass item = picInfoList.get(j);
                                    Bitmap bitmap = getPhotoFile(item.getPhotoShortName(), item.getIdx());
                                    if (bitmap == null) {
                                        picInfodb.delallIdx(app.getUi_userAccount(), item.getIdx());
                                        maxsize--;
                                    }
                                    if (first && bitmap != null) {
                                        first = false;
                                        String[] temp = picInfoList.get(j).getPhotodate()
                                                .split(app.getUi_userAccount());
                                        String tx_pic_month = temp[0].substring(4, 6);
                                        String tx_pic_day = temp[0].substring(6, 8);
                                        String tx_pic_year = temp[0].substring(0, 4);
                                        map.put("idx", item.getIdx());
                                        map.put("timeDay", picInfoList.get(j).getPhotodate()
                                                .substring(0, 8));
                                        map.put("tx_pic_day", tx_pic_day);
                                        map.put("tx_pic_month", tx_pic_month);
                                        map.put("tx_pic_year", tx_pic_year);
                                        map.put("tx_pic_info", picInfoList.get(j).getPhotoinfo());
                                        map.put("tx_pic_img", picInfoList.get(j).getPhotoShortName());
                                    }
                                }
                                map.put("tx_pic_amount", maxsize + "");
                                rows.add(map);
                            }

                        }

                    }
                } else {
                    // Past the last page, the pull view is told that nothing more will come, and
                    // the page counter steps back to the last page.
                    curPage--;
                    mPullDownView.NoAddThings(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rows;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
            // onPostExecute already runs on the main thread. The list update is still passed on to
            // Listhandler, which handles the scroll position.
            try {
                // An empty page changes nothing, so the list keeps its scroll position.
                if (result.isEmpty()) {
                    return;
                }
                fileNameList1.addAll(result);
                Message msg = new Message();
                Listhandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Listhandler reads this flag and scrolls to the top after the reload.
        LoadMore = "refresh";
        curPage = 0;
        fileNameList1.clear();
        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }
        // 模拟数据加载完成，2秒后刷新完成
        new Thread() {
            public void run() {
                super.run();
                new GetDataTask().execute();
                try {
                    // The pull view is told the refresh is done after a fixed 2 seconds, whatever
                    // the time the task actually takes.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mPullDownView.RefreshComplete();
            }
        }.start();
    }

    /**
     * 加载更多
     */
    @Override
    public void onMore() {
        // Listhandler reads this flag and scrolls to the first row of the new page.
        LoadMore = "more";
        // 模拟数据加载更多完成，3秒后刷新完成
        new Thread() {
            public void run() {
                super.run();
                new GetDataTask().execute();
                try {
                    // "Load more" is reported done after a fixed 3 seconds, whatever the time the
                    // task actually takes.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mPullDownView.notifyDidMore();
            }
        }.start();
    }


}
