/*
 * Keeps rows of the three-column Exception table, each holding userAccount, userPwd and exception
 * text, which are taken in and handed back as string maps. add inserts one row, delete clears the
 * table, and query reads all rows. If reading fails, query empties the table and returns an empty
 * list.
 */
package com.torvato.db.zhaotong;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class ExceptionDBManager {

	
	private SQLiteDatabase db;

	public ExceptionDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	/**
	 * add exception
	 * 
	 * @param exception
	 */
	public void add(Map<String, String> exception) {
		db.beginTransaction();
		try {
			// Values bind by position in the order userAccount, userPwd, exception; a key missing
			// from the map binds null.
			db.execSQL("INSERT INTO Exception VALUES(?,?,?)", new Object[] {
					exception.get("userAccount"),
					exception.get("userPwd"),
					exception.get("exception"),
					});
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * del Exception 
	 */
	public void delete() {
		db.delete("Exception", null, null);
	}

	/**
	 * query all exception, return list
	 * 
	 * @return List<exception>
	 */
	public List<Map<String, String>> query() {
		try{
		ArrayList<Map<String, String>> exceptions = new ArrayList<Map<String, String>>();
		Cursor c = queryTheCursor();
		// The inner finally closes the cursor before the outer catch runs.
		try {
		while (c.moveToNext()) {
			Map<String, String> exception = new HashMap<String, String>();
			exception.put("userAccount", c.getString(c.getColumnIndex("userAccount")));
			exception.put("userPwd", c.getString(c.getColumnIndex("userPwd")));
			exception.put("exception", c.getString(c.getColumnIndex("exception")));
			exceptions.add(exception);
		}
		} finally {
			c.close();
		}
		return exceptions;
		}catch(Exception e){
			db.delete("Exception", null, null);
			return new ArrayList<Map<String, String>>();
		}
	}

	/*
	 * query all exceptions, return cursor
	 */
	public Cursor queryTheCursor() {
		// Public: the caller owns the returned cursor and must close it.
		Cursor c = db.rawQuery("SELECT * FROM Exception", null);
		return c;
	}

}
