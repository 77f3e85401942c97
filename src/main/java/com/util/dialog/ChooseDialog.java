/*
 * Keeps a static ChoDialog callback and a static Dialog reference; dimissDia dismisses whichever
 * Dialog customDialog refers to at the moment it runs.
 */
package com.util.dialog;

import android.app.Dialog;

import com.util.dialog.adapter.ChooseListAdapter;

public class ChooseDialog {

    private static ChoDialog zdyDialog;
    static Dialog customDialog;
    static ChooseListAdapter adapter;


    public static void SetonChoDialog(ChoDialog detiDialog){
        zdyDialog = detiDialog;
    }

    public static void dimissDia(){
        customDialog.dismiss();
    }

    public interface ChoDialog {
        void ChooseStr(String str,String s);
    }
}
