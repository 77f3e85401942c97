/*
 * Converts between rows of the CFS_JX_fdinfo table and CFS_F_fdinfo objects. add writes a whole
 * object as a new row. update rewrites two columns of the row with a matching uid. delete empties
 * the table. The list and single-row readers copy each cursor row into a new object and then close
 * the cursor. The two cursor methods are public, so whoever calls them directly must close the
 * cursor they get back.
 */
package com.torvato.db.bdh;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the CFS_JX_fdinfo table. Every method uses the one writable database obtained in
 * the constructor from the shared DBHelper.
 */
public class CFS_JX_fdinfoDBManager {

	private SQLiteDatabase db;

	public CFS_JX_fdinfoDBManager(Context context) {
		db = DBHelper.shared(context).getWritableDatabase();
	}

	// 添加
	public void add(CFS_F_fdinfo f_fdinfo) {
		db.beginTransaction(); // 开始事务
		try {
			// With no column list, the ten values bind to the table's columns in declared order
			// (uid, content, level, name, datetime, rank, remark, correct, result, option), so
			// this argument order must follow the schema exactly.
			db.execSQL("INSERT INTO CFS_JX_fdinfo VALUES(?,?,?,?,?,?,?,?,?,?)",
					new Object[] { f_fdinfo.getUid(),
							f_fdinfo.getCfd_content(), f_fdinfo.getCfd_level(),
							f_fdinfo.getCfd_name(), f_fdinfo.getCfd_datetime(),
							f_fdinfo.getCfd_rank(), f_fdinfo.getCfd_remark(),
							f_fdinfo.getCfd_correct(),
							f_fdinfo.getCfd_result(), f_fdinfo.getCfd_option()});
			// Without this mark, endTransaction rolls the insert back. If execSQL throws, the
			// finally block still ends the transaction (rolled back) and the exception propagates.
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	// 更新
	public void update(CFS_F_fdinfo f_fdinfo) {
		ContentValues cv = new ContentValues();
		// Only result and remark are written; every other field of the argument is ignored, and a
		// uid with no matching row updates zero rows without any error.
		cv.put("cfd_result", f_fdinfo.getCfd_result());
		cv.put("cfd_remark", f_fdinfo.getCfd_remark());
		String[] whereArgs={f_fdinfo.getUid()};
		db.update("CFS_JX_fdinfo", cv, "uid=? ",whereArgs);
	}
	
	// 删除
	public void delete() {
		// A null where clause removes every row in the table.
		db.delete("CFS_JX_fdinfo", null,null);
	}
	/**
	 * 根据uid查询
	 */
	public CFS_F_fdinfo queryByUid(String uid) {
		// The object is created before the query, so an unmatched uid returns an empty object
		// rather than null; if several rows share the uid, the loop overwrites it and the last row
		// wins.
		CFS_F_fdinfo f_fdinfo = new CFS_F_fdinfo();
		Cursor c = queryTheCursorByUid(uid);
		while (c.moveToNext()) {
			f_fdinfo.setUid(c.getString(c.getColumnIndex("uid")));
			f_fdinfo.setCfd_content(c.getString(c.getColumnIndex("cfd_content")));
			f_fdinfo.setCfd_level(c.getString(c.getColumnIndex("cfd_level")));
			f_fdinfo.setCfd_name(c.getString(c.getColumnIndex("cfd_name")));
			f_fdinfo.setCfd_datetime(c.getString(c.getColumnIndex("cfd_datetime")));
			f_fdinfo.setCfd_remark(c.getString(c.getColumnIndex("cfd_remark")));
			f_fdinfo.setCfd_rank(c.getString(c.getColumnIndex("cfd_rank")));
			f_fdinfo.setCfd_option(c.getString(c.getColumnIndex("cfd_option")));
			f_fdinfo.setCfd_correct(c.getString(c.getColumnIndex("cfd_correct")));
			f_fdinfo.setCfd_result(c.getString(c.getColumnIndex("cfd_result")));
		}
		c.close();
		return f_fdinfo;
	}
	
	/**
	 * 查询所有
	 */
	public List<CFS_F_fdinfo> query() {
		ArrayList<CFS_F_fdinfo> f_fdinfos = new ArrayList<CFS_F_fdinfo>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			CFS_F_fdinfo f_fdinfo = new CFS_F_fdinfo();
			f_fdinfo.setUid(c.getString(c.getColumnIndex("uid")));
			f_fdinfo.setCfd_content(c.getString(c.getColumnIndex("cfd_content")));
			f_fdinfo.setCfd_level(c.getString(c.getColumnIndex("cfd_level")));
			f_fdinfo.setCfd_name(c.getString(c.getColumnIndex("cfd_name")));
			f_fdinfo.setCfd_datetime(c.getString(c.getColumnIndex("cfd_datetime")));
			f_fdinfo.setCfd_remark(c.getString(c.getColumnIndex("cfd_remark")));
			f_fdinfo.setCfd_rank(c.getString(c.getColumnIndex("cfd_rank")));
			f_fdinfo.setCfd_option(c.getString(c.getColumnIndex("cfd_option")));
			f_fdinfo.setCfd_correct(c.getString(c.getColumnIndex("cfd_correct")));
			f_fdinfo.setCfd_result(c.getString(c.getColumnIndex("cfd_result")));
			f_fdinfos.add(f_fdinfo);
		}
		c.close();
		return f_fdinfos;
	}
	
	/**
	 * Returns an open cursor over every row; the caller owns it and must close it.
	 */
	public Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM CFS_JX_fdinfo", null);
		return c;
	}
	public Cursor queryTheCursorByUid(String uid) {
		// String.valueOf turns a null uid into the text "null", so such a call matches only rows
		// whose uid is literally that string.
		Cursor c = db.rawQuery("SELECT * FROM CFS_JX_fdinfo where uid = ?", new String[]{String.valueOf(uid)});
		return c;
	}
}
