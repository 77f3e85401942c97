/*
 * Copies CFS_SC_INSPECT_ITEM entities to and from the SQLite table of the same name, using one
 * writable database from DBHelper.shared. add inserts a whole row in a transaction, update
 * rewrites remark and result for a matching idx, and delete empties the table. The list readers
 * fetch all rows, the rows of one inspect_idx, or the rows of one level, each sorted by idx. Each
 * maps every column by name into a new entity and closes the cursor; queryTheCursor returns its
 * cursor open for the caller to close.
 */
package com.torvato.db.social_unit_inspect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT_ITEM;
import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store for CFS_SC_INSPECT_ITEM rows. All instances use the shared DBHelper's writable
 * database handle, opened on first use and reopened if it has been closed.
 */
public class CFS_SC_INSPECT_ITEM_DBManager {
	private SQLiteDatabase db;

	public CFS_SC_INSPECT_ITEM_DBManager(Context context) {
		db = DBHelper.shared(context).getWritableDatabase();
	}


	/*
	 * 增加
	 */
	public void add(CFS_SC_INSPECT_ITEM i) {
		db.beginTransaction();
		try {
			// The insert has no column list, so the nine values must match the table's column
			// order, with inspect_idx in second place. If execSQL throws, setTransactionSuccessful
			// is skipped and endTransaction rolls the insert back.
			Object[] args = {i.getIdx(),i.getInspect_idx(), i.getContent(),  i.getUi_type(),i.getOptions(),
					i.getRemark(), i.getCorrect(), i.getResult() ,i.getLevel()};
			db.execSQL("INSERT INTO CFS_SC_INSPECT_ITEM VALUES(?,?,?,?,?,?,?,?,?)", args);
			db.setTransactionSuccessful(); 
		} finally {
			db.endTransaction();
		}
	}

	/*
	 * 修改
	 */
	public void update(CFS_SC_INSPECT_ITEM i) {
		ContentValues cv = new ContentValues();
		cv.put("remark", i.getRemark());
		cv.put("result", i.getResult());
		// idx is turned into text for binding, so 5 becomes "5". Rows with other idx values stay
		// unchanged, and so does every column besides remark and result.
		String[] whereArgs = { i.getIdx()+""}; 
		db.update("CFS_SC_INSPECT_ITEM", cv, "idx= ?", whereArgs);
	}

	/**
	 * 
	 * @描述：删除所有的数据
	 */
	public void delete() {
		db.delete("CFS_SC_INSPECT_ITEM", null, null);
	}
	/*
	 * 查询所有
	 */
	public List<CFS_SC_INSPECT_ITEM> query() {
		ArrayList<CFS_SC_INSPECT_ITEM> list = new ArrayList<CFS_SC_INSPECT_ITEM>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			CFS_SC_INSPECT_ITEM i = new CFS_SC_INSPECT_ITEM();
			i.setIdx(c.getInt(c.getColumnIndex("idx")));
			i.setContent(c.getString(c.getColumnIndex("content")));
			i.setUi_type(c.getString(c.getColumnIndex("ui_type")));
			// inspect_idx is read as an int, unlike the text columns around it, so it can be
			// passed straight back to queryByinspect_idx.
			i.setInspect_idx(c.getInt(c.getColumnIndex("inspect_idx")));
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
	 * 按所属检查项(inspect_idx)查询
	 */
	public List<CFS_SC_INSPECT_ITEM> queryByinspect_idx(int inspect_idx) {
		ArrayList<CFS_SC_INSPECT_ITEM> list = new ArrayList<CFS_SC_INSPECT_ITEM>();
		// Returns an empty list when no item has that inspect_idx.
		Cursor c = queryTheCursorByinspect_idx(inspect_idx);
		while (c.moveToNext()) {
			CFS_SC_INSPECT_ITEM i = new CFS_SC_INSPECT_ITEM();
			i.setIdx(c.getInt(c.getColumnIndex("idx")));
			i.setContent(c.getString(c.getColumnIndex("content")));
			i.setUi_type(c.getString(c.getColumnIndex("ui_type")));
			i.setInspect_idx(c.getInt(c.getColumnIndex("inspect_idx")));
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
	public List<CFS_SC_INSPECT_ITEM> queryByLevel(String level) {
		ArrayList<CFS_SC_INSPECT_ITEM> list = new ArrayList<CFS_SC_INSPECT_ITEM>();
		Cursor c = queryTheCursorByLevel(level);
		while (c.moveToNext()) {
			CFS_SC_INSPECT_ITEM i = new CFS_SC_INSPECT_ITEM();
			i.setIdx(c.getInt(c.getColumnIndex("idx")));
			i.setContent(c.getString(c.getColumnIndex("content")));
			i.setUi_type(c.getString(c.getColumnIndex("ui_type")));
			i.setInspect_idx(c.getInt(c.getColumnIndex("inspect_idx")));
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
	 * 查询所有项目的Cursor
	 */
	public Cursor queryTheCursor() {
		// The cursor is returned open and positioned before the first row, so the caller must
		// close it.
		Cursor c = db.rawQuery("SELECT * FROM CFS_SC_INSPECT_ITEM order by idx", null);
		return c;
	}


	/*
	 * 查询所有特定等级项目的Cursor
	 */
	private Cursor queryTheCursorByLevel(String level) {
		Cursor c = db.rawQuery("SELECT * FROM CFS_SC_INSPECT_ITEM where level = ? order by idx",
				new String[] { String.valueOf(level) });
		return c;
	}

	/*
	 * 查询所有符合条件项目的Cursor
	 */
	private Cursor queryTheCursorByinspect_idx(int inspect_idx) {
		// The int is concatenated into the SQL rather than bound. For inspect_idx 7 the statement
		// reads "... where inspect_idx = 7 order by idx", and a negative value such as -3 still
		// forms valid SQL.
		Cursor c = db.rawQuery("SELECT * FROM CFS_SC_INSPECT_ITEM where inspect_idx = "
				+ inspect_idx + " order by idx", null);
		return c;
	}


}
