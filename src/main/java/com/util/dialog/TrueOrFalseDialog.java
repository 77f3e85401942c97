/*
 * Shows a centred, full-width confirm dialog with a title and two views whose taps go to a static
 * DialogChoose callback. A confirm tap does not close the dialog. It calls pos and then swaps the
 * buttons and title for the pd_rl view, leaving the dialog open until dimissDia or an outside tap
 * closes it. A neutral tap calls neu and dismisses. SetonDialogChoose must be registered before
 * either tap.
 */
package com.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

public class TrueOrFalseDialog {


    private static DialogChoose mdialogChoose;

    public static void SetonDialogChoose(DialogChoose dialogChoose){
        TrueOrFalseDialog.mdialogChoose = dialogChoose;
    }
    static Dialog customDialog;
    public static void layDialog(final Context context,  String title, String type){
        customDialog = new Dialog(context, R.style.dialog_layout);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_trueorfalsel, null);
        final RelativeLayout pd_rl = (RelativeLayout)view.findViewById(R.id.pd_rl);
        final LinearLayout trueorfalse_ll = (LinearLayout)view.findViewById(R.id.trueorfalse_ll);
        final TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
        final TextView edt_content = (TextView)view.findViewById(R.id.edt_content);
        final TextView txt_pos = (TextView)view.findViewById(R.id.txt_pos);
        final TextView txt_neu = (TextView)view.findViewById(R.id.txt_neu);

        txt_title.setText(title+"");
        // The content view is hidden in every mode, so only the title carries the question.
        edt_content.setVisibility(View.GONE);
        // Type "0" gives a one-button dialog with only the relabelled neutral view. Comparing from
        // the literal side means a null type simply keeps both buttons.
        if ("0".equals(type)){
            txt_pos.setVisibility(View.GONE);
            txt_neu.setText("返回");
        }

        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(view);

        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // 对话框的位置
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//MATCH_PARENT,WRAP_CONTENT

        dialogWindow.setAttributes(layoutParams);

        customDialog.show();
        // 是否将响应番位设置为对话框，false则将对话框取消，默认为true
        customDialog.setCanceledOnTouchOutside(true);

        txt_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialogChoose.pos();
                // The dialog stays up after this swap, and the caller must close it with
                // dimissDia.
                pd_rl.setVisibility(View.VISIBLE);
                trueorfalse_ll.setVisibility(View.GONE);
                txt_title.setVisibility(View.GONE);
            }
        });

        txt_neu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialogChoose.neu();
                // The callback runs first and the dialog is dismissed afterwards, the same order
                // the other dialogs in this package use.
                customDialog.dismiss();
            }
        });
    }


    public static void dimissDia(){
        customDialog.dismiss();
    }

    public interface DialogChoose {

        void pos();

        void neu();
    }
}
