/*
 * Shows a cancellable spinner dialog using the Context stored by initPdDialog, which must run
 * first. showProgress closes any spinner already showing, so at most one exists at a time.
 */
package com.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.quavazo.main.R;

public class PDialogUtil{
	
    static Context activity;
	public static void initPdDialog(Context activity) {
		PDialogUtil.activity = activity;
    }
    private static Dialog dialog;
    
	public static void showProgress(){
        closeProgress();
    	dialog = new Dialog(activity, R.style.Theme_TransparentDialog);
    	dialog.setContentView(new ProgressBar(activity));
    	dialog.setCancelable(true);
    	dialog.setCanceledOnTouchOutside(true);
    	dialog.show();
    }
        
    public static void closeProgress(){
        if(dialog!=null){
    		// Setting the field to null after cancel makes repeated closeProgress calls do
    		// nothing.
    		dialog.cancel();
    		dialog = null;
    	}
    }

}
