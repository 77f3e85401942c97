package com.util.dialog;

import android.content.Context;

import com.util.customView.ZProgressHUD;

public class dialogUtil2 {

	
	private Context context;

	public dialogUtil2(Context context) {
		this.context = context;
	}

ZProgressHUD hud;	
	public void show(String msg)
	{
		if (hud == null) {
			hud = new ZProgressHUD(context);
			hud.setSpinnerType(2);
		}
		hud.setMessage(msg);
		hud.show();
	}
	public void dismiss()
	{
		if (hud != null) {
			hud.dismiss();
		}
	}
}
