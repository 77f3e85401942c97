/*
 * Renders one row per category from maps with the keys "name" and "check". Each row shows the
 * category's icon and a count of answers that differ from their correct value, computed through
 * the service. When check is "true", the row also shows a nested list of that category's
 * inspections. Arrow taps send message 1 with the row position to the Handler, which is also
 * passed on to the nested adapter.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT;
import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT_ITEM;
import com.torvato.beidaihe.FireInspection.util.SocialUnitInspectService;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class SocialUnitInspectBaseAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String,String>> mData;
    private SocialUnitInspectService service;
    private Handler handler;

    public SocialUnitInspectBaseAdapter(Context context, List<Map<String,String>> mData, SocialUnitInspectService service,Handler handler){
        this.context = context;
        this.mData = mData;
        this.service = service;
        this.handler = handler;
    }

    /**
     * Swaps the list without notifying the view.
     */
    public void setmData(List<Map<String, String>> mData) { this.mData = mData;}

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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Any exception while binding is printed and swallowed, and the view is returned as far as
        // it got. A null name or check, for example, throws at the switch or equals below and
        // leaves the row partly bound.
        try {
            if(view != null){
                viewHolder = (ViewHolder) view.getTag();
            }else{
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_social_unit_inspect_base,null);
                viewHolder.iv_icon = view.findViewById(R.id.iv_icon);
                viewHolder.iv_arrow  = view.findViewById(R.id.iv_arrow);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.tv_fd = view.findViewById(R.id.tv_fd);
                viewHolder.lv_mode = view.findViewById(R.id.lv_mode);
                view.setTag(viewHolder);
            }
            Map<String,String> map = mData.get(position);
            String name = map.get("name");
            String check = map.get("check");
            viewHolder.tv_name.setText(name);
            // The service is queried again on every bind, and the same list feeds both the count
            // and the nested adapter.
            List<CFS_SC_INSPECT> list = service.queryByType(name);
            int fd_count = 0;
            for(CFS_SC_INSPECT inspect : list){
                // An answer counts as a mismatch when it is not contained in the correct string;
                // contains is a substring test, not an equality test.
                if(!inspect.getCorrect().contains(inspect.getResult())){
                    fd_count++;
                }
                boolean hasItemResult = false;
                for(CFS_SC_INSPECT_ITEM inspectItem : service.queryItemList(inspect.getIdx())){
                    // Sub-items with an empty result are treated as unanswered: they neither add
                    // to the count nor set hasItemResult.
                    if(!"".equals(inspectItem.getResult())){
                        if(!inspectItem.getCorrect().contains(inspectItem.getResult())){
                            fd_count++;
                        }
                        hasItemResult = true;
                    }
                }
                // once sub-items have been answered, one is taken off the count for this inspection
                if(hasItemResult){
                    // Example: a parent whose result differs from correct adds 1, and two answered
                    // items with one mismatch add 1, so the decrement leaves 1. A matching parent
                    // with one mismatched item gives 0+1-1 = 0.
                    fd_count--;
                }
            }
            // A zero total hides the label; otherwise a count of 3, for example, shows as
            // "(3项隐患)".
            if(fd_count==0) {
                viewHolder.tv_fd.setVisibility(View.GONE);
            }else{
                viewHolder.tv_fd.setVisibility(View.VISIBLE);
                viewHolder.tv_fd.setText("("+fd_count+"项隐患)");
            }
            switch (name) {
                case "消防安全管理":
                    viewHolder.iv_icon.setImageResource(R.drawable.social_unit_inspect_title_icon1);
                    break;
                case "防火检查":
                    viewHolder.iv_icon.setImageResource(R.drawable.social_unit_inspect_fire);
                    break;
                case "消防设施器材":
                    viewHolder.iv_icon.setImageResource(R.drawable.social_unit_inspect_dev);
                    break;
                case "其他管理":
                    viewHolder.iv_icon.setImageResource(R.drawable.social_unit_inspect_other);
                    break;
            }
            // The row expands only when check is the string "true". A new nested adapter is built
            // on each bind, so the inner list reflects the service data fetched just above.
            if (check.equals("true")) {
                SocialUnitInspectModeAdapter modeAdapter = new SocialUnitInspectModeAdapter(context, list, service,handler);
                viewHolder.lv_mode.setAdapter(modeAdapter);
                viewHolder.lv_mode.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lv_mode.setVisibility(View.GONE);
            }
            final ViewHolder finalHolder = viewHolder;
            // Sends code 1 with the row position boxed as an Integer. The map's check value is not
            // changed here, so expanding or collapsing depends on the handler.
            viewHolder.iv_arrow.setOnClickListener(v -> {
                Message message = new Message();
                message.what = 1;
                message.obj = position;
                handler.sendMessage(message);
                finalHolder.iv_arrow.requestFocus();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Caches the row's child views in the view's tag so they are looked up only once per inflated
     * row.
     */
    class ViewHolder{
        ImageView iv_icon,iv_arrow;
        TextView tv_name,tv_fd;
        MyListView lv_mode;
    }
}
