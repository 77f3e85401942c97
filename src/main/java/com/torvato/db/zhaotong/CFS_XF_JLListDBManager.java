/*
 * Stores and reads rows of the SQLite table CFS_XF_JLLIST, copying each row into a
 * CFS_XF_JL.CFS_XF_JLLIST object column by column. Writes are add, update and delete; reads return
 * lists filtered by jl_id, lxname and wb_xm. Each read gets a Cursor with bound arguments from a
 * private helper, copies every column into a new object, then closes the cursor. Every
 * row-returning query is sorted by wb_order. All methods share the one writable database opened in
 * the constructor.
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

public class CFS_XF_JLListDBManager {
	private SQLiteDatabase db;

	public CFS_XF_JLListDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}


	public void add(CFS_XF_JL.CFS_XF_JLLIST jllist) {
		// The insert runs in its own transaction: if execSQL throws, endTransaction is reached
		// without setTransactionSuccessful and the insert is rolled back.
		db.beginTransaction();
		try {
			// Values bind by position with no column list, so the fourteen getters must stay in
			// the table's column order; a new table column needs a matching ? and value in the
			// same place.
			db.execSQL("INSERT INTO CFS_XF_JLLIST VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {
					jllist.getId(),
					jllist.getJl_id(),
					jllist.getXtname(),
					jllist.getXtid(),
					jllist.getLxname(),
					jllist.getLxid(),
					jllist.getWb_order(),
					jllist.getWb_content(),
					jllist.getWb_xm(),
					jllist.getWb_result(),
					jllist.getBz(),
					jllist.getWbname(),
					jllist.getWbloginname(),
					jllist.getWbdatetime()
			});
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}


	public void deleteById(CFS_XF_JL.CFS_XF_JLLIST jllist) {
		// Only the id of the passed object is used; if no row has that id, nothing is deleted.
		db.delete("CFS_XF_JLLIST", "id=?", new String[] {jllist.getId() });
	}

    public void delete() {
        db.delete("CFS_XF_JLLIST", null, null);
    }

	/**
	 * Overwrites only the seven fields from wb_content to wbdatetime; id, jl_id, the xt and lx
	 * names and ids, and wb_order keep their stored values. A null getter stores SQL NULL.
	 */
	public void update(CFS_XF_JL.CFS_XF_JLLIST jllist) {
		ContentValues cv = new ContentValues();
		cv.put("wb_content",jllist.getWb_content());
		cv.put("wb_xm",jllist.getWb_xm());
		cv.put("wb_result",jllist.getWb_result());
		cv.put("bz",jllist.getBz());
		cv.put("wbname",jllist.getWbname());
		cv.put("wbloginname",jllist.getWbloginname());
		cv.put("wbdatetime",jllist.getWbdatetime());
		String[] whereArgs = { jllist.getId() };
		// Affects only the row whose id matches; if none matches, nothing is written and no row is
		// inserted.
		db.update("CFS_XF_JLLIST", cv, "id=?", whereArgs);
	}


	/**
	 * Returns every row of one jl_id in wb_order order, or an empty list, never null, when nothing
	 * matches.
	 */
	public List<CFS_XF_JL.CFS_XF_JLLIST> queryByJLId(String jl_id) {
		List<CFS_XF_JL.CFS_XF_JLLIST> jllists = new ArrayList<CFS_XF_JL.CFS_XF_JLLIST>();
		Cursor c = queryTheCursor(jl_id);
		while (c.moveToNext()) {
			// CFS_XF_JLLIST is an inner class, so each row needs a throwaway CFS_XF_JL outer
			// instance to construct it.
			CFS_XF_JL.CFS_XF_JLLIST jllist = new CFS_XF_JL().new CFS_XF_JLLIST();
			jllist.setId(c.getString(c.getColumnIndex("id")));
			jllist.setJl_id(c.getString(c.getColumnIndex("jl_id")));
			jllist.setXtname(c.getString(c.getColumnIndex("xtname")));
			jllist.setXtid(c.getString(c.getColumnIndex("xtid")));
			jllist.setLxname(c.getString(c.getColumnIndex("lxname")));
			jllist.setLxid(c.getString(c.getColumnIndex("lxid")));
            jllist.setWb_order(c.getString(c.getColumnIndex("wb_order")));
            jllist.setWb_content(c.getString(c.getColumnIndex("wb_content")));
            jllist.setWb_xm(c.getString(c.getColumnIndex("wb_xm")));
            jllist.setWb_result(c.getString(c.getColumnIndex("wb_result")));
            jllist.setBz(c.getString(c.getColumnIndex("bz")));
            jllist.setWbname(c.getString(c.getColumnIndex("wbname")));
            jllist.setWbloginname(c.getString(c.getColumnIndex("wbloginname")));
            jllist.setWbdatetime(c.getString(c.getColumnIndex("wbdatetime")));
			jllists.add(jllist);
		}
		c.close();
		return jllists;
	}


	/**
	 * Returns null when no row has this id; if several rows share it, the loop overwrites the
	 * object and the last row in wb_order order wins.
	 */
	public CFS_XF_JL.CFS_XF_JLLIST queryById(String id) {
		Cursor cursor = queryTheCursorById(id);
		CFS_XF_JL.CFS_XF_JLLIST jllist = null;
		while (cursor.moveToNext()) {
			jllist = new CFS_XF_JL().new CFS_XF_JLLIST();
			jllist.setId(cursor.getString(cursor.getColumnIndex("id")));
			jllist.setJl_id(cursor.getString(cursor.getColumnIndex("jl_id")));
			jllist.setXtname(cursor.getString(cursor.getColumnIndex("xtname")));
			jllist.setXtid(cursor.getString(cursor.getColumnIndex("xtid")));
			jllist.setLxname(cursor.getString(cursor.getColumnIndex("lxname")));
			jllist.setLxid(cursor.getString(cursor.getColumnIndex("lxid")));
            jllist.setWb_order(cursor.getString(cursor.getColumnIndex("wb_order")));
            jllist.setWb_content(cursor.getString(cursor.getColumnIndex("wb_content")));
            jllist.setWb_xm(cursor.getString(cursor.getColumnIndex("wb_xm")));
            jllist.setWb_result(cursor.getString(cursor.getColumnIndex("wb_result")));
            jllist.setBz(cursor.getString(cursor.getColumnIndex("bz")));
            jllist.setWbname(cursor.getString(cursor.getColumnIndex("wbname")));
            jllist.setWbloginname(cursor.getString(cursor.getColumnIndex("wbloginname")));
            jllist.setWbdatetime(cursor.getString(cursor.getColumnIndex("wbdatetime")));
		}
		cursor.close();
		return jllist;
	}


	public List<CFS_XF_JL.CFS_XF_JLLIST> queryByLX(String jl_id,String lxname){
		List<CFS_XF_JL.CFS_XF_JLLIST> jllists = new ArrayList<CFS_XF_JL.CFS_XF_JLLIST>();
		Cursor c = queryTheCursorByLX(jl_id,lxname);
		while (c.moveToNext()) {
			CFS_XF_JL.CFS_XF_JLLIST jllist = new CFS_XF_JL().new CFS_XF_JLLIST();
			jllist.setId(c.getString(c.getColumnIndex("id")));
			jllist.setJl_id(c.getString(c.getColumnIndex("jl_id")));
			jllist.setXtname(c.getString(c.getColumnIndex("xtname")));
			jllist.setXtid(c.getString(c.getColumnIndex("xtid")));
			jllist.setLxname(c.getString(c.getColumnIndex("lxname")));
			jllist.setLxid(c.getString(c.getColumnIndex("lxid")));
            jllist.setWb_order(c.getString(c.getColumnIndex("wb_order")));
            jllist.setWb_content(c.getString(c.getColumnIndex("wb_content")));
            jllist.setWb_xm(c.getString(c.getColumnIndex("wb_xm")));
            jllist.setWb_result(c.getString(c.getColumnIndex("wb_result")));
            jllist.setBz(c.getString(c.getColumnIndex("bz")));
            jllist.setWbname(c.getString(c.getColumnIndex("wbname")));
            jllist.setWbloginname(c.getString(c.getColumnIndex("wbloginname")));
            jllist.setWbdatetime(c.getString(c.getColumnIndex("wbdatetime")));
			jllists.add(jllist);
		}
		c.close();
		return jllists;
	}


    /**
     * @param wb_xm SQL value list used inside "wb_xm in (...)"
     */
    public List<CFS_XF_JL.CFS_XF_JLLIST> queryByXm(String jl_id,String wb_xm,String lxname) {
        // wb_xm is split by parseValueList into separate values, each bound as its own argument,
        // so a caller passes text such as 'a','b' and not ready SQL.
        List<CFS_XF_JL.CFS_XF_JLLIST> jllists = new ArrayList<CFS_XF_JL.CFS_XF_JLLIST>();
        Cursor c = queryTheCursorByXm(jl_id,wb_xm,lxname);
        while (c.moveToNext()) {
            CFS_XF_JL.CFS_XF_JLLIST jllist = new CFS_XF_JL().new CFS_XF_JLLIST();
            jllist.setId(c.getString(c.getColumnIndex("id")));
            jllist.setJl_id(c.getString(c.getColumnIndex("jl_id")));
            jllist.setXtname(c.getString(c.getColumnIndex("xtname")));
            jllist.setXtid(c.getString(c.getColumnIndex("xtid")));
            jllist.setLxname(c.getString(c.getColumnIndex("lxname")));
            jllist.setLxid(c.getString(c.getColumnIndex("lxid")));
            jllist.setWb_order(c.getString(c.getColumnIndex("wb_order")));
            jllist.setWb_content(c.getString(c.getColumnIndex("wb_content")));
            jllist.setWb_xm(c.getString(c.getColumnIndex("wb_xm")));
            jllist.setWb_result(c.getString(c.getColumnIndex("wb_result")));
            jllist.setBz(c.getString(c.getColumnIndex("bz")));
            jllist.setWbname(c.getString(c.getColumnIndex("wbname")));
            jllist.setWbloginname(c.getString(c.getColumnIndex("wbloginname")));
            jllist.setWbdatetime(c.getString(c.getColumnIndex("wbdatetime")));
            jllists.add(jllist);
        }
        c.close();
        return jllists;
    }

	/**
	 * Distinct xtname values for one jl_id, in no set order since the query has no order by.
	 */
	public List<String> queryTypes(String jl_id){
		List<String> types = new ArrayList<String>();
		Cursor c = queryTheTypeCursor(jl_id);
		while (c.moveToNext()) {
			String type = c.getString(c.getColumnIndex("xtname"));
			types.add(type);
		}
		c.close();
		return types;
	}


	/**
	 * Distinct lxname values under one xtname of a jl_id; the type argument is matched against
	 * xtname.
	 */
	public List<String> queryLXs(String jl_id,String type){
		List<String> lxs = new ArrayList<String>();
		Cursor c = queryTheLXCursor(jl_id,type);
		while (c.moveToNext()) {
            String lx = c.getString(c.getColumnIndex("lxname"));
			lxs.add(lx);
		}
		c.close();
		return lxs;
	}


	private Cursor queryTheCursorByLX(String jl_id,String lxname) {
		// String.valueOf turns a null argument into the text "null", so a null jl_id or lxname
		// matches rows holding that text, not SQL NULL.
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JLLIST where jl_id = ? and lxname = ? order by wb_order",
				new String[] { String.valueOf(jl_id), String.valueOf(lxname) });
		return c;
	}

	private Cursor queryTheCursor(String jl_id) {
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JLLIST where jl_id = ? order by wb_order",
				new String[] { String.valueOf(jl_id) });
		return c;
	}

	private Cursor queryTheCursorByXm(String jl_id,String wb_xm,String lxname) {
		// Example: jl_id "J1", lxname "L", wb_xm "'a','b'" gives values [a, b], placeholders "?,?"
		// and args [J1, L, a, b]; the first two args line up with the two leading ? in the query.
		List<String> values = parseValueList(wb_xm);
		StringBuilder placeholders = new StringBuilder();
		String[] args = new String[values.size() + 2];
		args[0] = String.valueOf(jl_id);
		args[1] = String.valueOf(lxname);
		for (int i = 0; i < values.size(); i++) {
			// No comma before the first placeholder; for an empty list the builder stays empty and
			// the query reads "in ()".
			placeholders.append(i == 0 ? "?" : ",?");
			args[i + 2] = values.get(i);
		}
		// Only placeholders are concatenated into the SQL; every value, including the list items,
		// is bound as an argument.
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JLLIST where jl_id = ? and lxname = ? and wb_xm in (" + placeholders + ") order by wb_order",
				args);
		return c;
	}

	/**
	 * Splits a comma-separated list whose values may be wrapped in single quotes: commas inside
	 * quotes belong to the value, a doubled quote inside quotes yields one quote, and whitespace
	 * outside quotes is dropped. Trace of "'a', 'b''c' ,d e": a, then b'c, then de. Null or blank
	 * input gives an empty list; a trailing comma gives a final empty string.
	 */
	private static List<String> parseValueList(String list) {
		List<String> values = new ArrayList<String>();
		if (list == null || list.trim().length() == 0) {
			return values;
		}
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < list.length(); i++) {
			char ch = list.charAt(i);
			if (ch == '\'') {
				// A doubled quote inside a quoted value stands for one quote: append it and skip
				// the second character; any other quote only toggles quoting and is not copied.
				if (quoted && i + 1 < list.length() && list.charAt(i + 1) == '\'') {
					current.append('\'');
					i++;
				} else {
					quoted = !quoted;
				}
			} else if (ch == ',' && !quoted) {
				values.add(current.toString());
				current.setLength(0);
			} else if (quoted || !Character.isWhitespace(ch)) {
				current.append(ch);
			}
		}
		// The last value has no trailing comma, so it is added after the loop; an unclosed quote
		// runs to the end of the string, commas included.
		values.add(current.toString());
		return values;
	}


	private Cursor queryTheCursorById(String id) {
		Cursor c = db.rawQuery("SELECT * FROM CFS_XF_JLLIST where id = ? order by wb_order",
				new String[] { String.valueOf(id) });
		return c;
	}


	private Cursor queryTheTypeCursor(String jl_id) {
		Cursor c = db.rawQuery("SELECT distinct xtname FROM CFS_XF_JLLIST where jl_id = ?",
				new String[] { String.valueOf(jl_id) });
		return c;
	}

	private Cursor queryTheLXCursor(String jl_id,String type) {
		Cursor c = db.rawQuery("SELECT distinct lxname FROM CFS_XF_JLLIST where jl_id = ? and xtname = ?",
				new String[] { String.valueOf(jl_id), String.valueOf(type) });
		return c;
	}
}
