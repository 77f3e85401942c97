/*
 * Renders notice rows for one list whose mode is the type string fixed at construction. In "发送"
 * mode, or for any entry with a non-empty parent code, a row names the recipient and hides the
 * unread marker; otherwise in "通知" mode it names the sender and shows the marker unless isck is
 * "1". Every row also gets a reformatted creation time, the title, a message cut to 20 characters,
 * and either the sender's photo from the comm_ip host or an icon chosen from the title.
 */
package com.torvato.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.NoteClase;
import com.util.customView.CircleImageView;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private String type;
    private Context context;
    private List<NoteClase> notes;

    public NoticeAdapter(Context context, String type){
        this.context=context;
        this.type=type;
    }

    public void setNotes(List<NoteClase> notes){
        this.notes=notes;
    }

    @Override
    public int getCount() {
        // setNotes must run before the adapter is attached, since notes is dereferenced here.
        if (notes.size()>0){
            return notes.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewholder;
        // A recycled row reuses the holder from its tag, so every view below is reassigned for
        // each position.
        if (convertView==null){
            viewholder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_notice_list,null);
            viewholder.tv_date_notice=view.findViewById(R.id.tv_date_notice);
            viewholder.tv_title_notice=view.findViewById(R.id.tv_title_notice);
            viewholder.tv_content_notice=view.findViewById(R.id.tv_content_notice);
            viewholder.tv_username_notice=view.findViewById(R.id.tv_username_notice);
            viewholder.iv_type_notice=view.findViewById(R.id.iv_type_notice);
            viewholder.iv_read_notice=view.findViewById(R.id.iv_read_notice);
            view.setTag(viewholder);
        }else {
            viewholder= (ViewHolder) convertView.getTag();
            view=convertView;
        }
        NoteClase noteClase = (NoteClase) getItem(position);
        if ((noteClase.getParent_code()!=null&&!"".equals(noteClase.getParent_code()))||type.equals("发送")){
            viewholder.iv_read_notice.setVisibility(View.GONE);
            String comm_name = "发送至" + noteClase.getUsername()+"("+noteClase.getCompanySName()+")";
            viewholder.tv_username_notice.setText(comm_name);
        }else if ((noteClase.getParent_code()!=null&&!"".equals(noteClase.getParent_code()))||type.equals("通知")){
            viewholder.iv_read_notice.setVisibility(View.VISIBLE);
            // An empty addresser is labelled "来自web中心" instead of a name and company; the
            // addresser must be non-null here.
            if (noteClase.getAddresser().equals("")){
                viewholder.tv_username_notice.setText("来自web中心");
            }else {
                String comm_name = "来自" + noteClase.getAddresser() + "(" + noteClase.getXtmcCompanySName()+")";
                viewholder.tv_username_notice.setText(comm_name);
            }
        }

        // Runs after the branch above, so in "通知" mode the read flag decides the marker even for
        // entries with a parent code: isck "1" hides it and any other value shows it.
        if (type.equals("通知")){
            if (noteClase.getIsck().equals("1")){
                viewholder.iv_read_notice.setVisibility(View.GONE);
            }else {
                viewholder.iv_read_notice.setVisibility(View.VISIBLE);
            }
        }

        String cjrq = noteClase.getCjrq();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // cjrq must match yyyy-MM-dd HH:mm:ss; when parsing fails the stack trace is printed
            // and the date view keeps its previous text.
            Date parse = simpleDateFormat.parse(cjrq);
            String format = new SimpleDateFormat("MM月dd日 HH时mm分").format(parse);
            viewholder.tv_date_notice.setText(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String message = noteClase.getMessage();
        // A 25-character message shows as its first 20 characters plus "...", while 20 or fewer
        // pass unchanged.
        if (message.length()>20){
            message=message.substring(0,20)+"...";
        }
        String title = noteClase.getTitle();
        viewholder.tv_title_notice.setText(noteClase.getTitle());
        viewholder.tv_content_notice.setText(message);
        String user_photo = noteClase.getUser_photo();
        // A non-empty photo path wins; only without one is the icon chosen by title, checked in
        // order: exact "火警监测", any title containing "设备" or "故障", exact "真实火警", else the default
        // user icon.
        if (user_photo!=null&&!"".equals(user_photo)){
            String photo="http://"+ Cfs119Class.getInstance().getComm_ip() + user_photo;
            Glide.with(context).load(photo).into(viewholder.iv_type_notice);
        }else {
            if (title.equals("火警监测")){
                viewholder.iv_type_notice.setImageResource(R.drawable.fire);
            }else if(title.contains("设备")||title.contains("故障")){
                viewholder.iv_type_notice.setImageResource(R.drawable.sbzt);
            }else if(title.equals("真实火警")){
                viewholder.iv_type_notice.setImageResource(R.drawable.truefire);
            }
            else{
                viewholder.iv_type_notice.setImageResource(R.drawable.icon_user);
            }
        }
        return view;
    }

    class ViewHolder{
        TextView tv_date_notice;
        TextView tv_title_notice;
        TextView tv_content_notice;
        TextView tv_username_notice;
        CircleImageView iv_type_notice;
        ImageView iv_read_notice;
    }
}
