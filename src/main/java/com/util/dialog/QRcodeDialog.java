/*
 * Renders a string as a QR code bitmap through QRcode and shows it under a title in a centred,
 * full-width dialog. If encoding throws WriterException, the title is replaced with a failure
 * message and the image stays empty, but the dialog is still shown. Outside taps always cancel the
 * dialog, and dimissDia closes the most recent one.
 */
package com.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.util.picdown.QRcode;
import com.quavazo.main.R;

public class QRcodeDialog {

    private static DialogChoose mdialogChoose;

    public static void SetonDialog(DialogChoose dialogChoose){
        QRcodeDialog.mdialogChoose = dialogChoose;
    }
    static Dialog customDialog;
    public static void layDialog(final Activity context,  String title, String content){
        customDialog = new Dialog(context, R.style.dialog_layout);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
        final TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
        txt_title.setText(title+"");
        final ImageView qrcode = (ImageView)view.findViewById(R.id.image_content);
        // Must come before Create2DCode, and it is repeated for each dialog with the activity
        // passed in.
        QRcode.init(context);
        try {
            Bitmap bitmap=QRcode.Create2DCode(content);
            qrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            // The title view is reused for the error, so the caller's title is lost on failure.
            txt_title.setText("生成二维码失败");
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

    }

    public static void dimissDia(){
        customDialog.dismiss();
    }

    public interface DialogChoose {

    }

}
