/*
 * Maps CFS_XF_JL entities to and from the SQLite table of the same name, using a writable database
 * from a DBHelper built in the constructor. add inserts a full row in a transaction, and update
 * rewrites every column except id, jd and wd for the matching id. deleteById removes the rows with
 * one id and delete removes all rows. query and queryByStatus list rows sorted by jcmonth, and
 * queryById returns one entity or null. Each reader copies every column by name into a new entity
 * and closes the cursor before returning.
 */
package com.torvato.db.zhaotong;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.maintenance.entity.CFS_XF_JL;

import java.util.ArrayList;
import java.util.List;

public class CFS_XF_JLDBManager {
	private SQLiteDatabase db;

	public CFS_XF_JLDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	/*
	 * 增加一条记录，is_start 固定为 "false"
	 */
	public void add(CFS_XF_JL jl) {
		db.beginTransaction(); // 开始事务
		try {
			// The insert lists no columns, so these 17 values must follow the table's order, with
			// jd and wd last. The tenth value, is_start, is always stored as "false" whatever the
			// entity holds. If execSQL fails, setTransactionSuccessful is skipped and
			// endTransaction rolls the insert back.
			Object[] args = { jl.getId(), jl.getXmmc(), jl.getSsfw(), jl.getGzxm(), jl.getJcmonth(),
					jl.getBz(), jl.getWbname(), jl.getWbloginname(),jl.getDev_code(),"false",
					jl.getWbsj(), jl.getWbqz(), jl.getWbgz(), jl.getWb_safe_qz(),jl.getWb_safe_rq(),jl.getJd(),jl.getWd()};
			db.execSQL("INSERT INTO CFS_XF_JL VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", args);
			db.setTransactionSuccessful(); // 设置事务处理成功，如果没有处理成功，则自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}
	}

	/**
	 * 
	 * @描述：根据id删除指定的记录
	 */
	public void deleteById(CFS_XF_JL jl) {
		// Removes every row whose id text equals the entity's id, and does nothing if none
		// matches.
		db.delete("CFS_XF_JL", "id=?", new String[] { jl.getId()});
	}


	/**
	 * 
	 * @描述：删除所有的记录
	 */
	public void delete() {
		db.delete("CFS_XF_JL", null, null);
	}

	/**
	 * 
	 * @描述：向数据库中更新当前传入的记录
	 */
	public void update(CFS_XF_JL jl) {
		// Fourteen columns are rewritten from the entity, and id, jd and wd keep their stored
		// values. Unlike add, this takes is_start from the entity, so this is where it can change
		// from "false".
		ContentValues cv = new ContentValues();
		cv.put("xmmc", jl.getXmmc());
		cv.put("ssfw", jl.getSsfw());
		cv.put("gzxm", jl.getGzxm());
		cv.put("jcmonth", jl.getJcmonth());
		cv.put("bz", jl.getBz());
		cv.put("wbname", jl.getWbname());
		cv.put("wbloginname", jl.getWbloginname());
		cv.put("dev_code", jl.getDev_code());
		cv.put("is_start", jl.getIs_start());
		cv.put("wbsj", jl.getWbsj());
		cv.put("wbqz", jl.getWbqz());
		cv.put("wbgz", jl.getWbgz());
		cv.put("wb_safe_qz", jl.getWb_safe_qz());
		cv.put("wb_safe_rq", jl.getWb_safe_rq());
		String[] whereArgs = { jl.getId()};
		db.update("CFS_XF_JL", cv, "id=?", whereArgs);
	}

	/*
	 * 查询所有
	 */
	public List<CFS_XF_JL> query() {
		List<CFS_XF_JL> list = new ArrayList<CFS_XF_JL>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			CFS_XF_JL j = new CFS_XF_JL();
			j.setId(c.getString(c.getColumnIndex("id")));
			j.setXmmc(c.getString(c.getColumnIndex("xmmc")));
			j.setSsfw(c.getString(c.getColumnIndex("ssfw")));
			j.setGzxm(c.getString(c.getColumnIndex("gzxm")));
			j.setJcmonth(c.getString(c.getColumnIndex("jcmonth")));
			j.setBz(c.getString(c.getColumnIndex("bz")));
			j.setWbname(c.getString(c.getColumnIndex("wbname")));
			j.setWbloginname(c.getString(c.getColumnIndex("wbloginname")));
			j.setDev_code(c.getString(c.getColumnIndex("dev_code")));
			j.setIs_start(c.getString(c.getColumnIndex("is_start")));
			j.setWbsj(c.getString(c.getColumnIndex("wbsj")));
			j.setWbqz(c.getString(c.getColumnIndex("wbqz")));
			j.setWbgz(c.getString(c.getColumnIndex("wbgz")));
			j.setWb_safe_qz(c.getString(c.getColumnIndex("wb_safe_qz")));
			j.setWb_safe_rq(c.getString(c.getColumnIndex("wb_safe_rq")));
			j.setJd(c.getString(c.getColumnIndex("jd")));
			j.setWd(c.getString(c.getColumnIndex("wd")));
			list.add(j);
		}
		c.close();
		return list;
	}

	/*
	 * 查询wbsj不为空的记录
	 */
	public List<CFS_XF_JL> queryByStatus() {
		// Uses the same mapping as query, but only on the rows kept by queryTheCursorByStatus.
		List<CFS_XF_JL> list = new ArrayList<CFS_XF_JL>();
		Cursor c = queryTheCursorByStatus();
		while (c.moveToNext()) {
			CFS_XF_JL j = new CFS_XF_JL();
			j.setId(c.getString(c.getColumnIndex("id")));
			j.setXmmc(c.getString(c.getColumnIndex("xmmc")));
			j.setSsfw(c.getString(c.getColumnIndex("ssfw")));
			j.setGzxm(c.getString(c.getColumnIndex("gzxm")));
			j.setJcmonth(c.getString(c.getColumnIndex("jcmonth")));
			j.setBz(c.getString(c.getColumnIndex("bz")));
			j.setWbname(c.getString(c.getColumnIndex("wbname")));
			j.setWbloginname(c.getString(c.getColumnIndex("wbloginname")));
			j.setDev_code(c.getString(c.getColumnIndex("dev_code")));
			j.setIs_start(c.getString(c.getColumnIndex("is_start")));
			j.setWbsj(c.getString(c.getColumnIndex("wbsj")));
			j.setWbqz(c.getString(c.getColumnIndex("wbqz")));
			j.setWbgz(c.getString(c.getColumnIndex("wbgz")));
			j.setWb_safe_qz(c.getString(c.getColumnIndex("wb_safe_qz")));
			j.setWb_safe_rq(c.getString(c.getColumnIndex("wb_safe_rq")));
			j.setJd(c.getString(c.getColumnIndex("jd")));
			j.setWd(c.getString(c.getColumnIndex("wd")));
			list.add(j);
		}
		c.close();
		return list;
	}
	public CFS_XF_JL queryById(String id) {
		CFS_XF_JL  j = null;
		Cursor c = queryTheCursorById(id);
		// Each matching row overwrites j, so the result is the last row the cursor yields, or null
		// when no row has this id.
		while (c.moveToNext()) {
			j=new CFS_XF_JL();
			j.setId(c.getString(c.getColumnIndex("id")));
			j.setXmmc(c.getString(c.getColumnIndex("xmmc")));
			j.setSsfw(c.getString(c.getColumnIndex("ssfw")));
			j.setGzxm(c.getString(c.getColumnIndex("gzxm")));
			j.setJcmonth(c.getString(c.getColumnIndex("jcmonth")));
			j.setBz(c.getString(c.getColumnIndex("bz")));
			j.setWbname(c.getString(c.getColumnIndex("wbname")));
			j.setWbloginname(c.getString(c.getColumnIndex("wbloginname")));
			j.setDev_code(c.getString(c.getColumnIndex("dev_code")));
			j.setIs_start(c.getString(c.getColumnIndex("is_start")));
			j.setWbsj(c.getString(c.getColumnIndex("wbsj")));
			j.setWbqz(c.getString(c.getColumnIndex("wbqz")));
			j.setWbgz(c.getString(c.getColumnIndex("wbgz")));
			j.setWb_safe_qz(c.getString(c.getColumnIndex("wb_safe_qz")));
			j.setWb_safe_rq(c.getString(c.getColumnIndex("wb_safe_rq")));
			j.setJd(c.getString(c.getColumnIndex("jd")));
			j.setWd(c.getString(c.getColumnIndex("wd")));
		}
		c.close();
		return j;
	}

	private Cursor queryTheCursorById(String id) {
		// A null id becomes the text "null" through String.valueOf, so it matches only a row whose
		// id is that text.
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JL where id = ?", new String[] { String.valueOf(id) });
		return c;
	}
	/*
	 * 查询所有
	 */
	private Cursor queryTheCursor() {
		// Rows are sorted by jcmonth in ascending order, and the list from query keeps that order.
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JL order by jcmonth", null);
		return c;
	}





	/*
	 * 查询所有wbsj不为空的记录
	 */
	private Cursor queryTheCursorByStatus() {
		// In SQL, NULL != '' gives NULL rather than true, so this excludes rows whose wbsj is NULL
		// as well as rows where it is the empty string.
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JL where wbsj != \'\' order by jcmonth", null);
		return c;
	}


}
