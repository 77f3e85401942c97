package com.torvato.setting.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.db.CFS_picQzDBManager;
import com.torvato.db.CFS_picfireDBManager;
import com.torvato.db.CFS_picinfoDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseFragment;
import com.util.camear.entity.PicInfoClass;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 按"name"参数（火警监测、视频截图、现场取证）显示本地保存的照片
 */
public class PhotoFragment extends MyBaseFragment {
    @BindView(R.id.gv_photo_list)
    GridView gv_photo_list;
    @BindView(R.id.tv_photo_empty)
    TextView tv_photo_empty;

    private Cfs119Class app;
    private String name;
    private List<PicInfoClass> photos = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        name = getArguments() == null ? "" : getArguments().getString("name", "");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String user = app.getUi_userAccount();
        switch (name) {
            case "火警监测":
                CFS_picfireDBManager firedb = new CFS_picfireDBManager(getActivity());
                photos = firedb.queryAll(user, 1);
                break;
            case "视频截图":
                CFS_picinfoDBManager cutdb = new CFS_picinfoDBManager(getActivity());
                photos = cutdb.queryAll(user, 1);
                break;
            case "现场取证":
                CFS_picQzDBManager qzdb = new CFS_picQzDBManager(getActivity());
                photos = qzdb.queryAll(user, 1);
                break;
        }
        tv_photo_empty.setVisibility(photos.size() == 0 ? View.VISIBLE : View.GONE);
        gv_photo_list.setAdapter(new PhotoAdapter(getActivity(), photos));
    }

    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<PicInfoClass> list;

        PhotoAdapter(Context context, List<PicInfoClass> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
            }
            ImageView iv_photo = convertView.findViewById(R.id.iv_photo);
            TextView tv_photo_date = convertView.findViewById(R.id.tv_photo_date);
            PicInfoClass pic = list.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap bitmap = pic.getPhotoLongName() == null ? null : BitmapFactory.decodeFile(pic.getPhotoLongName(), options);
            iv_photo.setImageBitmap(bitmap);
            tv_photo_date.setText(pic.getPhotodate());
            return convertView;
        }
    }
}
