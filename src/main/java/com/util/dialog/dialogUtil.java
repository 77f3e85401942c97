package com.util.dialog;

import android.content.Context;

import com.util.customView.ZProgressHUD;

public class dialogUtil {

	
	private Context context;

	public dialogUtil(Context context) {
		this.context = context;
	}

ZProgressHUD hud;	
	public void show(String msg)
	{
		// Each show creates a new HUD and overwrites the reference, so dismiss closes only the
		// latest one. dismiss before show finds hud null.
		hud = new ZProgressHUD(context);
		hud.setMessage("加载中...");
		hud.setSpinnerType(2);
		hud.show();
	}
	public void dismiss()
	{
		hud.dismiss();
	}
}
