/*
 * Converts between rows of the CFS_JX_fdinfo_Item table and CFS_F_FDINFO_ITEM objects, using the
 * same pattern as the fdinfo manager. Each public reader runs a cursor query, copies every column
 * by name into a new item and closes the cursor before returning. The info_uid column groups
 * items, and items can be fetched by that key. checked holds text, and queryGroupByInfo_UId counts
 * the info_uid groups that have at least one item whose checked value is exactly 'true'. Every
 * cursor helper except queryTheCursor is private, so callers outside this class only get lists,
 * single items or counts.
 */
package com.torvato.db.bdh;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_FDINFO_ITEM;
import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class CFS_JX_fdinfo_ItemDBManager {

	private SQLiteDatabase db;

	public CFS_JX_fdinfo_ItemDBManager(Context context) {
		db = DBHelper.shared(context).getWritableDatabase();
	}

	// 添加
	public void add(CFS_F_FDINFO_ITEM cfs_F_FDINFO_ITEM) {
		db.beginTransaction(); // 开始事务
		try {
			// Values bind by position in the order uid, info_uid, content, remark, result,
			// describe, edt, checked, rank, now, so this order must match the table's column
			// order. The readers below look columns up by name, so they do not depend on this
			// order.
			db.execSQL("INSERT INTO CFS_JX_fdinfo_Item VALUES(?,?,?,?,?,?,?,?,?,?)",
					new Object[] { cfs_F_FDINFO_ITEM.getUid(),
							cfs_F_FDINFO_ITEM.getInfo_uid(), cfs_F_FDINFO_ITEM.getContent(),
							cfs_F_FDINFO_ITEM.getRemark(), cfs_F_FDINFO_ITEM.getResult(),
							cfs_F_FDINFO_ITEM.getDescribe(), cfs_F_FDINFO_ITEM.getEdt(),
							cfs_F_FDINFO_ITEM.getChecked(), cfs_F_FDINFO_ITEM.getRank(), cfs_F_FDINFO_ITEM.getNow()});
			// If this mark is skipped because execSQL threw, endTransaction in the finally block
			// rolls the insert back.
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	// 更新
	public void update(CFS_F_FDINFO_ITEM cfs_F_FDINFO_ITEM) {
		// Six columns are rewritten for the row with this uid; info_uid, edt and rank keep their
		// stored values whatever the argument holds.
		ContentValues cv = new ContentValues();
		cv.put("content", cfs_F_FDINFO_ITEM.getContent());
		cv.put("remark", cfs_F_FDINFO_ITEM.getRemark());
		cv.put("now", cfs_F_FDINFO_ITEM.getNow());
		cv.put("result", cfs_F_FDINFO_ITEM.getResult());
		cv.put("describe", cfs_F_FDINFO_ITEM.getDescribe());
		cv.put("checked", cfs_F_FDINFO_ITEM.getChecked());
		String[] whereArgs={cfs_F_FDINFO_ITEM.getUid()};
		db.update("CFS_JX_fdinfo_Item", cv, "uid=? ",whereArgs);
	}
	
	// 删除
	public void delete() {
		// Null selection arguments delete all item rows.
		db.delete("CFS_JX_fdinfo_Item", null,null);
	}
	
	/**
	 * 根据checked查询
	 */
	public List<CFS_F_FDINFO_ITEM> queryByChecked(String checked) {
		ArrayList<CFS_F_FDINFO_ITEM> cfs_F_FDINFO_ITEMs = new ArrayList<CFS_F_FDINFO_ITEM>();
		// The match is exact text, so the argument must be spelled as stored, for example "true",
		// the same literal the grouped count uses.
		Cursor c = queryTheCursorByChecked(checked);
		while (c.moveToNext()) {
			CFS_F_FDINFO_ITEM cfs_F_FDINFO_ITEM = new CFS_F_FDINFO_ITEM();
			cfs_F_FDINFO_ITEM.setUid(c.getString(c.getColumnIndex("uid")));
			cfs_F_FDINFO_ITEM.setInfo_uid(c.getString(c.getColumnIndex("info_uid")));
			cfs_F_FDINFO_ITEM.setContent(c.getString(c.getColumnIndex("content")));
			cfs_F_FDINFO_ITEM.setRemark(c.getString(c.getColumnIndex("remark")));
			cfs_F_FDINFO_ITEM.setNow(c.getString(c.getColumnIndex("now")));
			cfs_F_FDINFO_ITEM.setResult(c.getString(c.getColumnIndex("result")));
			cfs_F_FDINFO_ITEM.setDescribe(c.getString(c.getColumnIndex("describe")));
			cfs_F_FDINFO_ITEM.setEdt(c.getString(c.getColumnIndex("edt")));
			cfs_F_FDINFO_ITEM.setChecked(c.getString(c.getColumnIndex("checked")));
			cfs_F_FDINFO_ITEM.setRank(c.getString(c.getColumnIndex("rank")));
			cfs_F_FDINFO_ITEMs.add(cfs_F_FDINFO_ITEM);
		}
		c.close();
		return cfs_F_FDINFO_ITEMs;
	}
	
	/**
	 * 根据info_Uid查询
	 */
	public List<CFS_F_FDINFO_ITEM> queryByInfo_Uid(String info_Uid) {
		ArrayList<CFS_F_FDINFO_ITEM> cfs_F_FDINFO_ITEMs = new ArrayList<CFS_F_FDINFO_ITEM>();
		// Returns every item sharing this info_uid, in the cursor's row order; an unknown key
		// gives an empty list, not null.
		Cursor c = queryTheCursorByInfo_UId(info_Uid);
		while (c.moveToNext()) {
			CFS_F_FDINFO_ITEM cfs_F_FDINFO_ITEM = new CFS_F_FDINFO_ITEM();
			cfs_F_FDINFO_ITEM.setUid(c.getString(c.getColumnIndex("uid")));
			cfs_F_FDINFO_ITEM.setInfo_uid(c.getString(c.getColumnIndex("info_uid")));
			cfs_F_FDINFO_ITEM.setContent(c.getString(c.getColumnIndex("content")));
			cfs_F_FDINFO_ITEM.setRemark(c.getString(c.getColumnIndex("remark")));
			cfs_F_FDINFO_ITEM.setNow(c.getString(c.getColumnIndex("now")));
			cfs_F_FDINFO_ITEM.setResult(c.getString(c.getColumnIndex("result")));
			cfs_F_FDINFO_ITEM.setDescribe(c.getString(c.getColumnIndex("describe")));
			cfs_F_FDINFO_ITEM.setEdt(c.getString(c.getColumnIndex("edt")));
			cfs_F_FDINFO_ITEM.setChecked(c.getString(c.getColumnIndex("checked")));
			cfs_F_FDINFO_ITEM.setRank(c.getString(c.getColumnIndex("rank")));
			cfs_F_FDINFO_ITEMs.add(cfs_F_FDINFO_ITEM);
		}
		c.close();
		return cfs_F_FDINFO_ITEMs;
	}
	/**
	 * 根据uid查询
	 */
	public CFS_F_FDINFO_ITEM queryByUid(String uid) {
		// Never returns null: with no match the caller gets a blank item, and with duplicate uids
		// the last row read fills it.
		CFS_F_FDINFO_ITEM cfs_F_FDINFO_ITEM = new CFS_F_FDINFO_ITEM();
		Cursor c = queryTheCursorByUid(uid);
		while (c.moveToNext()) {
			cfs_F_FDINFO_ITEM.setUid(c.getString(c.getColumnIndex("uid")));
			cfs_F_FDINFO_ITEM.setInfo_uid(c.getString(c.getColumnIndex("info_uid")));
			cfs_F_FDINFO_ITEM.setContent(c.getString(c.getColumnIndex("content")));
			cfs_F_FDINFO_ITEM.setRemark(c.getString(c.getColumnIndex("remark")));
			cfs_F_FDINFO_ITEM.setNow(c.getString(c.getColumnIndex("now")));
			cfs_F_FDINFO_ITEM.setResult(c.getString(c.getColumnIndex("result")));
			cfs_F_FDINFO_ITEM.setDescribe(c.getString(c.getColumnIndex("describe")));
			cfs_F_FDINFO_ITEM.setEdt(c.getString(c.getColumnIndex("edt")));
			cfs_F_FDINFO_ITEM.setChecked(c.getString(c.getColumnIndex("checked")));
			cfs_F_FDINFO_ITEM.setRank(c.getString(c.getColumnIndex("rank")));
		}
		c.close();
		return cfs_F_FDINFO_ITEM;
	}
	
	/**
	 * 查询所有
	 */
	public List<CFS_F_FDINFO_ITEM> query() {
		ArrayList<CFS_F_FDINFO_ITEM> cfs_F_FDINFO_ITEMs = new ArrayList<CFS_F_FDINFO_ITEM>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			CFS_F_FDINFO_ITEM cfs_F_FDINFO_ITEM = new CFS_F_FDINFO_ITEM();
			cfs_F_FDINFO_ITEM.setUid(c.getString(c.getColumnIndex("uid")));
			cfs_F_FDINFO_ITEM.setInfo_uid(c.getString(c.getColumnIndex("info_uid")));
			cfs_F_FDINFO_ITEM.setContent(c.getString(c.getColumnIndex("content")));
			cfs_F_FDINFO_ITEM.setRemark(c.getString(c.getColumnIndex("remark")));
			cfs_F_FDINFO_ITEM.setNow(c.getString(c.getColumnIndex("now")));
			cfs_F_FDINFO_ITEM.setResult(c.getString(c.getColumnIndex("result")));
			cfs_F_FDINFO_ITEM.setDescribe(c.getString(c.getColumnIndex("describe")));
			cfs_F_FDINFO_ITEM.setEdt(c.getString(c.getColumnIndex("edt")));
			cfs_F_FDINFO_ITEM.setChecked(c.getString(c.getColumnIndex("checked")));
			cfs_F_FDINFO_ITEM.setRank(c.getString(c.getColumnIndex("rank")));
			cfs_F_FDINFO_ITEMs.add(cfs_F_FDINFO_ITEM);
		}
		c.close();
		return cfs_F_FDINFO_ITEMs;
	}
	
	/**
	 * Counts the distinct info_uid values among items whose checked value is 'true'. For example,
	 * rows (A,true), (A,true), (B,true), (C,false) produce groups A and B, so the result is 2. The
	 * values are collected only so the list size can be returned.
	 */
	public int queryGroupByInfo_UId() {
		ArrayList<String> info_uids = new ArrayList<String>();
		Cursor c = queryTheCursorGroupByInfo_UId();
		while (c.moveToNext()) {
			info_uids.add(c.getString(c.getColumnIndex("info_uid")));
		}
		c.close();
		return info_uids.size();
	}
	
	/**
	 * 查询所有记录
	 */
	public Cursor queryTheCursor() {
		// Public and unclosed; the caller must close the returned cursor.
		Cursor c = db.rawQuery("SELECT * FROM CFS_JX_fdinfo_Item", null);
		return c;
	}
	
	/**
	 * 查询已选中的记录根据info_uid分组
	 */
	private Cursor queryTheCursorGroupByInfo_UId() {
		// GROUP BY returns one row per distinct info_uid; the filter compares against the text
		// 'true', so values such as 'TRUE' or '1' are not counted.
		Cursor c = db.rawQuery("SELECT info_uid FROM CFS_JX_fdinfo_Item where checked = 'true' group by info_uid", null);
		return c;
	}
	
	/**
	 * 根据uid查询记录
	 */
	private Cursor queryTheCursorByUid(String uid) {
		// String.valueOf maps a null uid to the text "null" rather than to SQL NULL, so such a
		// call matches only rows storing that text.
		Cursor c = db.rawQuery("SELECT * FROM CFS_JX_fdinfo_Item where uid = ?", new String[]{String.valueOf(uid)});
		return c;
	}
	
	/**
	 * 根据info_uid查询所有记录
	 */
	private Cursor queryTheCursorByInfo_UId(String uid) {
		// As with the uid lookup, a null argument is bound as the text "null".
		Cursor c = db.rawQuery("SELECT * FROM CFS_JX_fdinfo_Item where info_uid = ?", new String[]{String.valueOf(uid)});
		return c;
	}
	
	/**
	 * 根据checked查询所有记录
	 */
	private Cursor queryTheCursorByChecked(String checked) {
		// Binding the argument avoids building SQL from the value; a null argument is bound as the
		// text "null".
		Cursor c = db.rawQuery("SELECT * FROM CFS_JX_fdinfo_Item where checked = ?", new String[]{String.valueOf(checked)});
		return c;
	}
}
