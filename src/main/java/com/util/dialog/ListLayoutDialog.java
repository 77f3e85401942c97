/*
 * Shows a dialog whose ListView is filled from a list of string maps through DialogListAdapter.
 * The tapped row's position goes to a static ZDYDialog callback, and the dialog then closes. The
 * adapter, Dialog and callback are all static, so each layDialog call replaces the previous ones.
 * SetonZdyDialog must be registered before a row is tapped.
 */
package com.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.util.dialog.adapter.DialogListAdapter;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ListLayoutDialog {


    private static ZDYDialog zdyDialog;
    static Dialog customDialog;
    /**
     * Rebuilt on every layDialog call around the list that call passes in.
     */
    static DialogListAdapter adapter;


    public static void SetonZdyDialog(ZDYDialog zdyDialog){
        ListLayoutDialog.zdyDialog = zdyDialog;
    }

    public static void layDialog(final Context context, int location_y, int layout_id, Boolean isCancel
            , final ArrayList<HashMap<String, String>> listdata, String title){
        customDialog = new Dialog(context, R.style.dialog_layout);
        View view = LayoutInflater.from(context).inflate(layout_id, null);
        final TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
        final ListView list_choose = (ListView)view.findViewById(R.id.list_choose);

        adapter = new DialogListAdapter(context, listdata);
        adapter.notifyDataSetChanged();
        list_choose.setAdapter(adapter);
        // Concatenation shows a null title as the text null.
        txt_title.setText(title+"");
        customDialog.setContentView(view);


        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // 对话框的位置
        dialogWindow.setGravity(location_y);

        dialogWindow.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);//MATCH_PARENT,WRAP_CONTENT

        dialogWindow.setAttributes(layoutParams);

        customDialog.show();
        // 是否将响应番位设置为对话框，false则将对话框取消，默认为true
        customDialog.setCanceledOnTouchOutside(isCancel);
        // Tapping the third row, for example, calls list(2) and then dismisses. The index is the
        // ListView position, so the caller maps it back to listdata itself.
        list_choose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zdyDialog.list(position);
                customDialog.dismiss();

            }
        });



    }

    /**
     * Targets only the most recently created dialog.
     */
    public static void dimissDia(){
        customDialog.dismiss();
    }

    public interface ZDYDialog {
        void list(int index);
    }

}
