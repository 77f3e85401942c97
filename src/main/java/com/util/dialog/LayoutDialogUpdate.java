/*
 * Opens a title-less, wrap-sized dialog from a caller-supplied layout and reports taps on its
 * positive and neutral views to a static ZDYDialogUp callback, then dismisses the dialog. The
 * positive tap also passes on the trimmed text of the layout's edit field. The layout passed in
 * must therefore contain the message, edit, positive and neutral ids looked up here.
 * SetonZdyDialog has to be called before either view is tapped.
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

import com.quavazo.main.R;

public class LayoutDialogUpdate {

    private static ZDYDialogUp zdyDialog;
    static Dialog customDialog;


    public static void SetonZdyDialog(ZDYDialogUp zdyDialog){
        LayoutDialogUpdate.zdyDialog = zdyDialog;
    }

    public static void layDialog(final Context context, int location_y, int layout_id, Boolean isCancel
            , String msg){

        customDialog = new Dialog(context, R.style.dialog_layout);

        View view = LayoutInflater.from(context).inflate(layout_id, null);
        final TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
        final TextView txt_msg = (TextView)view.findViewById(R.id.txt_msg);
        final EditText edt_msg = (EditText)view.findViewById(R.id.edt_msg); //方便某些dialog 有edittext 的编辑区域
        final TextView txt_pos = (TextView)view.findViewById(R.id.txt_pos);
        final TextView txt_neu = (TextView)view.findViewById(R.id.txt_neu);
        final TextView txt_neg = (TextView)view.findViewById(R.id.txt_neg);

        // An empty message hides the message view entirely instead of leaving a blank line.
        if (msg.equals("")){
            txt_msg.setVisibility(View.GONE);
        }else {
            txt_msg.setText(msg+"");
        }

        // Android accepts window features only before content is set, so this call must stay ahead
        // of setContentView.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(view);

        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // 对话框的位置
        dialogWindow.setGravity(location_y);

        // Both dimensions wrap the content, unlike the full-width dialogs elsewhere in this
        // package.
        dialogWindow.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);//MATCH_PARENT,WRAP_CONTENT

        dialogWindow.setAttributes(layoutParams);

        customDialog.show();
        // 是否将响应番位设置为对话框，false则将对话框取消，默认为true
        customDialog.setCanceledOnTouchOutside(isCancel);

        txt_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed but not checked, so pos may receive an empty string.
                String msg = edt_msg.getText().toString().trim();
                zdyDialog.pos(msg);
                customDialog.dismiss();
            }
        });

        txt_neu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zdyDialog.neu();
                customDialog.dismiss();
            }
        });
    }


    /**
     * Dismisses only the dialog created by the most recent layDialog call.
     */
    public static void dimissDia(){
        customDialog.dismiss();
    }

    public interface ZDYDialogUp {
        void pos(String msg);

        void neu();
    }
}
