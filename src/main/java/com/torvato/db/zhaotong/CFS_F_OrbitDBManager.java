/*
 * Saves and reads CFS_F_ORBIT entities in the SQLite table of the same name, using a writable
 * database from a DBHelper that the constructor creates. add inserts one six-column row in a
 * transaction. delete removes all rows and deleteByDATETIME removes those with an exact
 * CFO_DATETIME. query maps every row by column name into a new entity and closes the cursor.
 */
package com.torvato.db.zhaotong;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_F_ORBIT;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_OrbitDBManager {
	private SQLiteDatabase db;

	public CFS_F_OrbitDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	/*
	 * 增加
	 */
	public void add(CFS_F_ORBIT orbit) {
		db.beginTransaction(); // 开始事务
		try {
			// There is no column list, so the values must follow the table's column order: T_UID,
			// CFO_DATETIME, CFO_PERSON, CFO_NAME, CFO_JD, CFO_WD.
			Object[] args = { orbit.getT_UID(),orbit.getCFO_DATETIME(),
					orbit.getCFO_PERSON(),orbit.getCFO_NAME(), orbit.getCFO_JD(), orbit.getCFO_WD() };
			db.execSQL("INSERT INTO CFS_F_ORBIT VALUES(?,?,?,?,?,?)", args);
			db.setTransactionSuccessful(); // 设置事务处理成功，如果没有处理成功，则自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}
	}

	/**
	 * 
	 * @描述：删除所有的数据
	 */
	public void delete() {
		db.delete("CFS_F_ORBIT", null, null);
	}
	/**
	 * 
	 * @描述：删除指定时间的数据
	 */
	public void deleteByDATETIME(String datetime) {
		// The match is exact text equality, so a stored value that differs in any character, even
		// by an extra space, is kept.
		db.delete("CFS_F_ORBIT", "CFO_DATETIME=?", new String[] {datetime});
	}

	/*
	 * 查询所有
	 */
	public List<CFS_F_ORBIT> query() {
		List<CFS_F_ORBIT> list = new ArrayList<CFS_F_ORBIT>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			com.torvato.patrol_new.entity.CFS_F_ORBIT j = new com.torvato.patrol_new.entity.CFS_F_ORBIT();
			j.setT_UID(c.getString(c.getColumnIndex("T_UID")));
			j.setCFO_DATETIME(c.getString(c.getColumnIndex("CFO_DATETIME")));
			j.setCFO_PERSON(c.getString(c.getColumnIndex("CFO_PERSON")));
			j.setCFO_NAME(c.getString(c.getColumnIndex("CFO_NAME")));
			j.setCFO_JD(c.getString(c.getColumnIndex("CFO_JD")));
			j.setCFO_WD(c.getString(c.getColumnIndex("CFO_WD")));
			list.add(j);
		}
		c.close();
		return list;
	}
	/*
	 * 查询所有
	 */
	private Cursor queryTheCursor() {
		// There is no ORDER BY, so the list follows whatever row order SQLite returns.
		Cursor c = db.rawQuery("SELECT * FROM CFS_F_ORBIT ", null);
		return c;
	}


}
