/*
 * Shows one row per inspection record in a list, colours and annotates each row from its stored
 * sub-items, and lets the user edit those sub-items through a multi-choice dialog. getView loads a
 * record's items through the item database manager and splits them into flagged items, shown in a
 * nested list, and an accepted description appended to the title. Confirming the dialog rewrites
 * every item's checked flag and result, saves items and record, posts message 0 to the handler,
 * and may open a text popup for each chosen editable item. The nested adapter lets each flagged
 * item's "now" flag be toggled and saved.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_FDINFO_ITEM;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.db.bdh.CFS_JX_fdinfoDBManager;
import com.torvato.db.bdh.CFS_JX_fdinfo_ItemDBManager;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class JxUnitInspectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be set through setInfos before the list is displayed, since getCount reads its size
     * directly.
     */
    private List<CFS_F_fdinfo> infos;
    private CFS_JX_fdinfoDBManager db;
    private CFS_JX_fdinfo_ItemDBManager idb;

    /**
     * Receives an empty message 0 after every save in the dialog or popup so the owner can
     * refresh.
     */
    private Handler handler;

    public void setInfos(List<CFS_F_fdinfo> infos) {
        this.infos = infos;
    }

    /**
     * context is cast to Activity when the dialog is sized, so it has to be an Activity.
     */
    public JxUnitInspectAdapter(Context context,Handler handler){
        this.context=context;
        this.db=new CFS_JX_fdinfoDBManager(context);
        this.idb=new CFS_JX_fdinfo_ItemDBManager(context);
        this.handler=handler;
    }
    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View cv, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if(cv==null){
            viewHolder=new ViewHolder();
            cv= LayoutInflater.from(context).inflate(R.layout.item_jx_unit_inspect,null);
            viewHolder.tv_title=cv.findViewById(R.id.tv_title);
            viewHolder.ll_bg=cv.findViewById(R.id.ll_bg);
            viewHolder.lv_result=cv.findViewById(R.id.lv_result);
            cv.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)cv.getTag();
        }


        final CFS_F_fdinfo info=infos.get(i);
        // Items are re-read from the database on each bind, so the row reflects stored state
        // rather than anything cached in infos.
        final List<CFS_F_FDINFO_ITEM> items=idb.queryByInfo_Uid(info.getUid());


        List<CFS_F_FDINFO_ITEM> waringItems=new ArrayList<>();
        String describe="";
        // An item with a non-empty result whose describe is not found in the record's cfd_correct
        // text is flagged; otherwise a non-empty result only records its describe, and the last
        // such item wins. Example: cfd_correct "A,B", item describe "C" with a result is flagged,
        // item describe "A" with a result sets describe to "A".
        for(CFS_F_FDINFO_ITEM item:items){
            if(item.getResult()!=null&&!"".equals(item.getResult())&&!info.getCfd_correct().contains(item.getDescribe())){
                waringItems.add(item);
            }else{
                if(item.getResult()!=null&&!"".equals(item.getResult())){
                    describe=item.getDescribe();
                }
            }
        }

        // The title comes from a fresh query by uid, not from the list entry itself.
        CFS_F_fdinfo cfs_f_fdinfo=db.queryByUid(info.getUid());
        viewHolder.tv_title.setText(cfs_f_fdinfo.getCfd_content());


        // Any flagged item hides the accepted-description styling and fills the nested list
        // instead.
        if(waringItems.size()>0){
            viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.new_app_buttom_text_nor));

            viewHolder.lv_result.setVisibility(View.VISIBLE);
            JxInspectItemAdapter jxInspectItemAdapter=new JxInspectItemAdapter();
            jxInspectItemAdapter.setmData(waringItems);
            viewHolder.lv_result.setAdapter(jxInspectItemAdapter);
        }else{
            viewHolder.lv_result.setVisibility(View.GONE);
            // No accepted item with a result leaves the plain title in the default colour.
            if(describe==null||describe.equals("")){

                viewHolder.tv_title.setText(cfs_f_fdinfo.getCfd_content());
                viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.new_app_buttom_text_nor));
            }else if(cfs_f_fdinfo.getCfd_correct().contains(describe)){
                viewHolder.tv_title.setText(cfs_f_fdinfo.getCfd_content()+":"+describe);
                viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.faultdaily_green));
            }else{
                viewHolder.tv_title.setText(cfs_f_fdinfo.getCfd_content());
                viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.new_app_buttom_text_nor));
            }

        }



        // The listener is reattached on every bind, so a recycled row always acts on its current
        // record and items.
        viewHolder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getitem and types are parallel to items by index; list collects the indices that
                // start checked and is edited as boxes are toggled.
                final boolean[] getitem = new boolean[items.size()];
                final String[] types = new String[items.size()];
                final List<Integer> list=new ArrayList<>();

                for (int j = 0; j < items.size(); j++) {
                    types[j] = items.get(j).getDescribe();
                    getitem[j] = items.get(j).getChecked().equals("true");
                    if (items.get(j).getChecked().equals("true")) {
                        list.add(j);
                    }
                }

                AlertDialog.Builder builder =new AlertDialog.Builder(context);
                builder.setTitle(info.getCfd_content());
                builder.setMultiChoiceItems(types, getitem, new DialogInterface.OnMultiChoiceClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1, boolean arg2) {
                                // list can hold an index more than once if the same entry is added
                                // twice; removal takes out one occurrence by value.
                                if (arg2) {
                                    list.add(arg1);
                                } else {
                                    list.remove(Integer.valueOf(arg1));
                                }
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt)
                    {
                        // Every item is reset first so that unchecked entries end with checked
                        // "false" and an empty result.
                        for(CFS_F_FDINFO_ITEM item:items) {
                            item.setChecked("false");
                            item.setResult("");
                        }
                        for(Integer j:list){
                            items.get(j).setChecked("true");
                            items.get(j).setDescribe(types[j]);
                            // Each checked item gets result "正常" when its describe appears in
                            // cfd_correct, else "隐患", which is what getView later uses to flag it.
                            if(info.getCfd_correct().contains(items.get(j).getDescribe())){
                                items.get(j).setResult("正常");
                            }else{
                                items.get(j).setResult("隐患");
                            }
                        }


                        // All items are saved, including the ones just cleared, before the record
                        // itself is saved.
                        for(CFS_F_FDINFO_ITEM item:items) {
                            idb.update(item);
                        }
                        db.update(info);
                        handler.sendEmptyMessage(0);
                        paramAnonymousDialogInterface.dismiss();
                        // Each checked item whose edt is "1" gets its own popup after the dialog
                        // closes, so several popups can stack.
                        for (Integer j : list) {
                            if(items.get(j).getEdt().equals("1")){
                                //可输入
                                showWindow(items.get(j));
                            }
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                        paramAnonymousDialogInterface.dismiss();
                    }
                });
                // Width is changed after show() so the window attributes exist; 0.95 of a
                // 1080-pixel display gives 1026.
                AlertDialog dialog = builder.create();
                dialog.show();
                Display display=((Activity)context).getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams=dialog.getWindow().getAttributes();
                layoutParams.width=(int)(display.getWidth()*0.95);
                dialog.getWindow().setAttributes(layoutParams);

            }
        });


        return cv;
    }



    /**
     * Full-screen focusable popup that stores typed text as the item's remark.
     */
    private void showWindow(final CFS_F_FDINFO_ITEM item) {
        View view= LayoutInflater.from(context).inflate(R.layout.popupwindow_entry_edit,null);
        final PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);

        LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title=view.findViewById(R.id.tv_title);
        tv_title.setText("请输入");
        tv_content.setText("");
        final EditText edt_content = view.findViewById(R.id.edt_content);

        // The hint is the item's content followed by "说明".
        edt_content.setHint(item.getContent()+"说明");


        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input saves nothing and sends no message, but the popup still closes.
                if(edt_content.getText().length()>0){
                    item.setRemark(edt_content.getText().toString());
                    idb.update(item);
                    InputMethodManager imm = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(edt_content.getWindowToken(), 0);
                    }
                    handler.sendEmptyMessage(0);
                }
                popupWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Tapping the outer background layout closes the popup without saving.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bantm));//要为popupwindow设置一个背景才有效
        popupWindow.showAtLocation(ll_bg, Gravity.CENTER,0,0);//设置popupwindow显示位置
    }
    /**
     * Holds the three views of a row so recycled rows skip findViewById.
     */
    class ViewHolder{
        TextView tv_title;
        LinearLayout ll_bg;
        ListView lv_result;
    }

    /**
     * Shows flagged items of one record; each row has a checkbox bound to the item's "now" flag.
     */
    class JxInspectItemAdapter extends BaseAdapter{
        private List<CFS_F_FDINFO_ITEM> mData;

        public void setmData(List<CFS_F_FDINFO_ITEM> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View cv, ViewGroup viewGroup) {
            ViewHolder viewHolder=null;
            if(cv==null){
                viewHolder=new ViewHolder();
                cv=LayoutInflater.from(context).inflate(R.layout.item_cfs_jx_fdinfo_item,null);
                viewHolder.tv_title=cv.findViewById(R.id.tv_title);
                viewHolder.cb_zg=cv.findViewById(R.id.cb_zg);
                cv.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder) cv.getTag();
            }
            // The item is reloaded by uid, so the row and its checkbox work on the stored copy,
            // not on the object in mData.
            final CFS_F_FDINFO_ITEM item=idb.queryByUid(mData.get(i).getUid());

            Log.i("描述",item.getContent()+item.getDescribe()+" "+item.getNow()+" "+item.getUid());

            // Only the exact string "true" ticks the box; null or any other value leaves it clear.
            if(item.getNow()!=null&&item.getNow().equals("true")){
                viewHolder.cb_zg.setChecked(true);
            }else{
                viewHolder.cb_zg.setChecked(false);
            }

            // Text is "content:describe", with " 说明:" and the remark added only when the remark is
            // non-empty.
            String text=item.getContent()+":"+item.getDescribe();
            if (item.getRemark() != null&&!"".equals(item.getRemark())) {
                text=text + " 说明:"+item.getRemark();
            }
            viewHolder.tv_title.setText(text);

            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.cb_zg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between "true" and "false"; a null or other value counts as unticked
                    // and becomes "true".
                    if("true".equals(item.getNow())){
                        item.setNow("false");
                        finalViewHolder.cb_zg.setChecked(false);
                    }else{
                        item.setNow("true");
                        finalViewHolder.cb_zg.setChecked(true);
                    }
                    // Each tap is saved right away; no message is sent to the handler here.
                    idb.update(item);
                }
            });

            return cv;
        }

        /**
         * Separate holder for the nested rows, with a checkbox in place of the nested list.
         */
        class ViewHolder{
           TextView tv_title;
           CheckBox cb_zg;
        }
    }

}
