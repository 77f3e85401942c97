/*
 * Copies CFS_SC_INSPECT entities to and from the SQLite table of the same name, using one writable
 * database that the constructor gets from DBHelper.shared. add inserts a whole row inside a
 * transaction, update rewrites only remark and result for a matching idx, and delete empties the
 * table. Each list reader runs a SELECT sorted by idx, copies every column by name into a new
 * entity and closes the cursor before returning. queryTheCursor instead hands its cursor to the
 * caller still open.
 */
package com.torvato.db.social_unit_inspect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT;
import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store for CFS_SC_INSPECT rows. All instances use the shared DBHelper and its writable
 * database handle, which stays open for the life of the process.
 */
public class CFS_SC_INSPECT_DBManager {
	private SQLiteDatabase db;

	public CFS_SC_INSPECT_DBManager(Context context) {
		db = DBHelper.shared(context).getWritableDatabase();
	}


	/*
	 * 增加
	 */
	public void add(CFS_SC_INSPECT i) {
		// The insert names no columns, so the nine values must follow the table's column order
		// exactly: idx, type, content, ui_type, options, remark, correct, result, level. If
		// execSQL throws, setTransactionSuccessful is skipped and endTransaction in the finally
		// block rolls the insert back.
		db.beginTransaction();
		try {
			Object[] args = {i.getIdx(),i.getType(), i.getContent(),  i.getUi_type(),i.getOptions(),
					i.getRemark(), i.getCorrect(), i.getResult() ,i.getLevel()};
			db.execSQL("INSERT INTO CFS_SC_INSPECT VALUES(?,?,?,?,?,?,?,?,?)", args);
			db.setTransactionSuccessful(); 
		} finally {
			db.endTransaction();
		}
	}

	/*
	 * 修改
	 */
	public void update(CFS_SC_INSPECT i) {
		ContentValues cv = new ContentValues();
		cv.put("remark", i.getRemark());
		cv.put("result", i.getResult());
		// Only remark and result are written, and the entity's other fields are ignored. The int
		// idx becomes text for the bound argument, so 12 becomes "12". When no row has that idx
		// nothing changes, and the row count returned by update is discarded.
		String[] whereArgs = { i.getIdx()+""}; 
		db.update("CFS_SC_INSPECT", cv, "idx= ?", whereArgs);
	}

	/**
	 * 
	 * @描述：删除所有的数据
	 */
	public void delete() {
		// A null where clause matches every row, so the table is emptied but not dropped.
		db.delete("CFS_SC_INSPECT", null, null);
	}
	/*
	 * 查询所有
	 */
	public List<CFS_SC_INSPECT> query() {
		ArrayList<CFS_SC_INSPECT> list = new ArrayList<CFS_SC_INSPECT>();
		// Columns are looked up by name, so this mapping does not depend on the column order that
		// SELECT * returns.
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			CFS_SC_INSPECT i = new CFS_SC_INSPECT();
			i.setIdx(c.getInt(c.getColumnIndex("idx")));
			i.setContent(c.getString(c.getColumnIndex("content")));
			i.setType(c.getString(c.getColumnIndex("type")));
			i.setUi_type(c.getString(c.getColumnIndex("ui_type")));
			i.setOptions(c.getString(c.getColumnIndex("options")));
			i.setRemark(c.getString(c.getColumnIndex("remark")));
			i.setCorrect(c.getString(c.getColumnIndex("correct")));
			i.setResult(c.getString(c.getColumnIndex("result")));
			i.setLevel(c.getString(c.getColumnIndex("level")));

			list.add(i);
		}
		c.close();
		return list;
	}


	/*
	 * 按类型查询
	 */
	public List<CFS_SC_INSPECT> queryByType(String type) {
		ArrayList<CFS_SC_INSPECT> list = new ArrayList<CFS_SC_INSPECT>();
		Cursor c = queryTheCursorByType(type);
		while (c.moveToNext()) {
			CFS_SC_INSPECT i = new CFS_SC_INSPECT();
			i.setIdx(c.getInt(c.getColumnIndex("idx")));
			i.setContent(c.getString(c.getColumnIndex("content")));
			i.setType(c.getString(c.getColumnIndex("type")));
			i.setUi_type(c.getString(c.getColumnIndex("ui_type")));
			i.setOptions(c.getString(c.getColumnIndex("options")));
			i.setRemark(c.getString(c.getColumnIndex("remark")));
			i.setCorrect(c.getString(c.getColumnIndex("correct")));
			i.setResult(c.getString(c.getColumnIndex("result")));
			i.setLevel(c.getString(c.getColumnIndex("level")));
			list.add(i);
		}
		c.close();
		return list;
	}
	/*
	 * 按检查等级查询
	 */
	public List<CFS_SC_INSPECT> queryByLevel(String level) {
		ArrayList<CFS_SC_INSPECT> list = new ArrayList<CFS_SC_INSPECT>();
		Cursor c = queryTheCursorByLevel(level);
		while (c.moveToNext()) {
			CFS_SC_INSPECT i = new CFS_SC_INSPECT();
			i.setIdx(c.getInt(c.getColumnIndex("idx")));
			i.setContent(c.getString(c.getColumnIndex("content")));
			i.setType(c.getString(c.getColumnIndex("type")));
			i.setUi_type(c.getString(c.getColumnIndex("ui_type")));
			i.setOptions(c.getString(c.getColumnIndex("options")));
			i.setCorrect(c.getString(c.getColumnIndex("correct")));
			i.setRemark(c.getString(c.getColumnIndex("remark")));
			i.setResult(c.getString(c.getColumnIndex("result")));
			i.setLevel(c.getString(c.getColumnIndex("level")));

			list.add(i);
		}
		c.close();
		return list;
	}


	/*
	 * 查询所有项目的Cursor
	 */
	public Cursor queryTheCursor() {
		// The cursor is returned open and positioned before the first row, so whoever calls this
		// must close it, as query does.
		Cursor c = db.rawQuery("SELECT * FROM CFS_SC_INSPECT order by idx", null);
		return c;
	}


	/*
	 * 查询所有特定等级项目的Cursor
	 */
	private Cursor queryTheCursorByLevel(String level) {
		Cursor c = db.rawQuery("SELECT * FROM CFS_SC_INSPECT where level = ? order by idx",
				new String[] { String.valueOf(level) });
		return c;
	}

	/*
	 * 查询所有符合条件项目的Cursor
	 */
	private Cursor queryTheCursorByType(String type) {
		Cursor c = db.rawQuery("SELECT * FROM CFS_SC_INSPECT where type = ? order by idx",
				new String[] { String.valueOf(type) });
		return c;
	}


}
