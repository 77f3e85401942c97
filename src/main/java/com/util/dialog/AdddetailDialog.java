/*
 * Shows a full-width dialog with a title and a text field, and hands the trimmed text to a
 * registered DetiDialog callback when the confirm view is tapped. The callback and the current
 * Dialog sit in static fields. SetonDetiDialog must run before the confirm tap, and each layDialog
 * call replaces the Dialog that dimissDia later dismisses. Empty input keeps the dialog open and
 * shows a toast instead.
 */
package com.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.ComApplicaUtil;
import com.quavazo.main.R;

public class AdddetailDialog {

    /**
     * Shared by every dialog this class opens, so the callback registered last is the one that
     * receives the text.
     */
    private static DetiDialog zdyDialog;
    static Dialog customDialog;


    public static void SetonDetiDialog(DetiDialog detiDialog){
        zdyDialog = detiDialog;
    }

    public static void layDialog(final Context context, int location_y, int layout_id, Boolean isCancel
            , final String[] imgumrl, String title){
        // Overwrites the previous reference, so an older dialog still on screen can no longer be
        // closed through dimissDia.
        customDialog = new Dialog(context, R.style.dialog_layout);
        View view = LayoutInflater.from(context).inflate(layout_id, null);
        final TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
        final TextView query = (TextView)view.findViewById(R.id.txt_query);
        final TextView cancel = (TextView)view.findViewById(R.id.txt_cancle);
        final EditText edt_content = (EditText)view.findViewById(R.id.edt_content);


        // Concatenating with an empty string turns a null title into the text null instead of
        // throwing.
        txt_title.setText(title+"");

        customDialog.setContentView(view);

        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // 对话框的位置
        dialogWindow.setGravity(location_y);

        // Width fills the screen and height follows the inflated content.
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);//MATCH_PARENT,WRAP_CONTENT

        dialogWindow.setAttributes(layoutParams);

        customDialog.show();
        // 是否将响应番位设置为对话框，false则将对话框取消，默认为true
        customDialog.setCanceledOnTouchOutside(isCancel);
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces counts as empty and is rejected
                // below.
                String s =edt_content.getText().toString().trim();

                if (!"".equals(s)){
                    zdyDialog.query(s);
                    dimissDia();
                }else {
                    ComApplicaUtil.show("必须得输入描述，不然不能提交");
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimissDia();
            }
        });


    }

    public static void dimissDia(){
        customDialog.dismiss();
    }

    public interface DetiDialog {
        void query(String s);
    }
}
