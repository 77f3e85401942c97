/*
 * Shows one record passed in as the serializable "fd" argument. Seven text views get its address,
 * floor plus seat, level label, name, content, date and person, and a list shows one row per entry
 * of its flist. The zg_content section appears only when that text is non-empty. A photo grid is
 * built from a comma-separated path string: each photo starts a background download while the grid
 * gets its URL, and tapping a cell opens ImageActivity with that URL. initNew must run before
 * initView, because initView reads fd, infos and adapter, which initNew sets.
 */
package com.torvato.mession.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.util.base.MyBaseFragment;
import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CFS_F_fdFragment extends MyBaseFragment {

    @BindView(R.id.lv_fdinfo)
    MyListView lv_fdinfo;
    @BindView(R.id.gv_fd_photos)
    MyGridView gv_fd_photos;
    @BindView(R.id.ll_zg_title)
    LinearLayout ll_zg_title;
    @BindView(R.id.ll_zg_content)
    LinearLayout ll_zg_content;
    @BindView(R.id.tv_zg_content)
    TextView tv_zg_content;
    /**
     * The order of ids here fixes the indexes initView uses: 0 is area, then floor, level, name,
     * content and date, and 6 is person. Reordering ids moves a field into another view.
     */
    @BindViews({R.id.tv_area,
                R.id.tv_floor,
                R.id.tv_level,
                R.id.tv_name,
                R.id.tv_content,
                R.id.tv_date,
                R.id.tv_person})
    List<TextView> tvlist;

    private List<CFS_F_fd.CFS_F_fdinfo> infos;
    private CFS_F_fd fd;
    private EquipPicAdapter adapter;

    /**
     * Holds one map per photo with its full URL under "path". The grid adapter and the click
     * listener share this list, so grid position i is mData index i. It stays null when there are
     * no photos.
     */
    private List<Map<String, Object>> mData;

    @Override
    protected void initNew() {
        // If the fragment has no arguments bundle, getArguments() returns null and this line
        // throws. If the bundle has no "fd" entry, fd is null and the next line throws.
        fd = (CFS_F_fd) getArguments().getSerializable("fd");
        infos = fd.getFlist();
        adapter = new EquipPicAdapter(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvlist.get(0).setText(fd.getCk_address());
        tvlist.get(1).setText(fd.getCk_floor()+fd.getCk_seat());
        // String.valueOf turns a null level into "null". Like any code other than A, B or C, it
        // matches no case, so the level view keeps its layout text.
        switch (String.valueOf(fd.getFd_level())){
            case "C":
                tvlist.get(2).setText("一般隐患");
                break;
            case "B":
                tvlist.get(2).setText("较大隐患");
                break;
            case "A":
                tvlist.get(2).setText("特大隐患");
                break;
        }
        tvlist.get(3).setText(fd.getCk_name());
        tvlist.get(4).setText(fd.getFd_content());
        tvlist.get(5).setText(fd.getFd_cj_date());
        tvlist.get(6).setText(fd.getFd_cj_person());
        lv_fdinfo.setAdapter(new FdInfosAdapter());

        // The title row and the content row are hidden or shown together, so the header never
        // shows without its text.
        if (fd.getZg_content()==null||"".equals(fd.getZg_content())){
            ll_zg_content.setVisibility(View.GONE);
            ll_zg_title.setVisibility(View.GONE);
        }else {
            ll_zg_content.setVisibility(View.VISIBLE);
            tv_zg_content.setText(fd.getZg_content());
            ll_zg_title.setVisibility(View.VISIBLE);
        }
        // With a null or empty photo string, the grid gets no adapter and no click listener, and
        // mData stays null.
        if (fd.getFd_photos()!=null&&!"".equals(fd.getFd_photos())){
            String[] photos = fd.getFd_photos().split(",");
            mData = new ArrayList<>();
            for (String s : photos) {
                // Each entry is treated as a path under "/center/" on the host from Cfs119Class's
                // comm_ip. For example, "img/a/b.jpg" becomes "/center/img/a/b.jpg" on that host.
                String ip = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + s;
                String[] split = s.split("/");
                // The last path segment is passed to url2Bitmap, for example "b.jpg" from
                // "img/a/b.jpg". split drops trailing empty strings, so an entry "a/" gives "a".
                final String temp = split[split.length-1];
                // Starts one thread per photo with no pool, so downloads run concurrently. The
                // grid is filled without waiting for them, because it uses the URL.
                new Thread(() -> {
                    //下载图片
                    PictureUtil.url2Bitmap(ip, temp);
                }).start();

                Map<String,Object> map = new HashMap<>();
                map.put("path",ip);
                mData.add(map);

            }
            adapter.setMaps(mData);
            gv_fd_photos.setAdapter(adapter);
            gv_fd_photos.setOnItemClickListener((adapterView, view, i, l) ->{
                String path = mData.get(i).get("path").toString();
                startActivity(new Intent(getActivity(), ImageActivity.class)
                        .putExtra("image",path));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            });
        }
    }

    /**
     * Gives the list one row per element of infos, showing its cfd_content. It reads the
     * fragment's infos field on every call, so initNew must have set it before the list asks for a
     * count.
     */
    private class FdInfosAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflation and findViewById run only when a row is first created. A recycled row gets
            // its holder back from the view tag.
            ViewHolder viewHolder = null;
            if (convertView==null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_mession_detail_fd, null);
                viewHolder.tv_fd = convertView.findViewById(R.id.tv_fd);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CFS_F_fd.CFS_F_fdinfo cfd = infos.get(position);
            viewHolder.tv_fd.setText(cfd.getCfd_content());
            return convertView;
        }

        class ViewHolder{
            TextView tv_fd;
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_cfs_f_fd;
    }
}
