/*
 * Keeps company records in the cfs_usercompany table through one writable SQLite handle, which the
 * constructor opens and closeDB closes. The add methods tag every inserted row with the caller's
 * username, and queryByUsername and queryByLocation later filter on it. Reads go through public
 * Cursor methods, which the list methods wrap; these copy the rows, sorted by ShortName, into
 * CFSUserCompany objects and close the cursor.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.show.knowledge.entity.XFCSClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_usercompanyDBManager {
	private DBHelper helper;
	private SQLiteDatabase db;
	/**
	 * Its column order (_id, then nine text columns ending in username) is the order in which add
	 * binds its values after the leading null.
	 */
	String createUserCompany="CREATE TABLE IF NOT EXISTS cfs_usercompany" +
			" (_id INTEGER PRIMARY KEY AUTOINCREMENT,UserID varchar,UserAutoID varchar,LOCATION varchar,ShortName varchar," +
			"Tel1 varchar,TelName1 varchar,jd varchar,wd varchar,username varchar)";


	public CFS_usercompanyDBManager(Context context){

		helper = new DBHelper(context);
		db = helper.getWritableDatabase();

	}

	/**
	 * All-or-nothing batch insert: a failing row skips setTransactionSuccessful, so endTransaction
	 * rolls back the whole list. The username argument, not a field of the record, fills the last
	 * column.
	 */
	public void add(List<CFSUserCompany> list, String username){
		db.beginTransaction();
		try{
			for(CFSUserCompany u : list){
				db.execSQL("INSERT INTO cfs_usercompany VALUES(null,?,?,?,?,?,?,?,?,?)",new Object[]{
						u.getUserID(),u.getUserAutoID(),u.getLOCATION(),u.getShortName(),u.getTel1(),u.getTelName1(),u.getJd(),u.getWd(),username
				});
			}
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
	}
	/**
	 * Single-record form of the batch insert, with the same column order.
	 */
	public void add(CFSUserCompany u, String username){
		db.beginTransaction();
		try{
			db.execSQL("INSERT INTO cfs_usercompany VALUES(null,?,?,?,?,?,?,?,?,?)",new Object[]{
					u.getUserID(),u.getUserAutoID(),u.getLOCATION(),u.getShortName(),u.getTel1(),u.getTelName1(),u.getJd(),u.getWd(),username
			});
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
	}

	public void deletes(){
		db.delete("cfs_usercompany", null, null);
	}

	public void update(XFCSClass u){
	}

	/**
	 * Clears the whole table, exactly as deletes does; no per-user filter is applied.
	 */
	public void delall(){
		db.delete("cfs_usercompany", null, null);
	}



	public List<XFCSClass> query(String page, String pagesize) {
		ArrayList<XFCSClass> list = new ArrayList<XFCSClass>();
		return list;
	}
	/**
	 * Returns the rows of every username, ordered by ShortName; the username column is not copied
	 * into the objects.
	 */
	public List<CFSUserCompany> query() {
		ArrayList<CFSUserCompany> list = new ArrayList<CFSUserCompany>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			CFSUserCompany u = new CFSUserCompany();
			u.setUserID(c.getString(c.getColumnIndex("UserID")));
			u.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
			u.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
			u.setShortName(c.getString(c.getColumnIndex("ShortName")));
			u.setTel1(c.getString(c.getColumnIndex("Tel1")));
			u.setTelName1(c.getString(c.getColumnIndex("TelName1")));
			u.setJd(c.getString(c.getColumnIndex("jd")));
			u.setWd(c.getString(c.getColumnIndex("wd")));
			list.add(u);
		}
		c.close();
		return list;
	}

	public List<CFSUserCompany> queryByUsername(String username) {
		ArrayList<CFSUserCompany> list = new ArrayList<CFSUserCompany>();
		Cursor c = queryTheCursorByUsername(username);
		while (c.moveToNext()) {
			CFSUserCompany u = new CFSUserCompany();
			u.setUserID(c.getString(c.getColumnIndex("UserID")));
			u.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
			u.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
			u.setShortName(c.getString(c.getColumnIndex("ShortName")));
			u.setTel1(c.getString(c.getColumnIndex("Tel1")));
			u.setTelName1(c.getString(c.getColumnIndex("TelName1")));
			u.setJd(c.getString(c.getColumnIndex("jd")));
			u.setWd(c.getString(c.getColumnIndex("wd")));
			list.add(u);
		}
		c.close();
		return list;
	}

	/**
	 * Needs an exact LOCATION match plus the username that add stored.
	 */
	public List<CFSUserCompany> queryByLocation(String location,String username) {
		ArrayList<CFSUserCompany> list = new ArrayList<CFSUserCompany>();
		Cursor c = queryTheCursor(location,username);
		while (c.moveToNext()) {
			CFSUserCompany u = new CFSUserCompany();
			u.setUserID(c.getString(c.getColumnIndex("UserID")));
			u.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
			u.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
			u.setShortName(c.getString(c.getColumnIndex("ShortName")));
			u.setTel1(c.getString(c.getColumnIndex("Tel1")));
			u.setTelName1(c.getString(c.getColumnIndex("TelName1")));
			u.setJd(c.getString(c.getColumnIndex("jd")));
			u.setWd(c.getString(c.getColumnIndex("wd")));
			list.add(u);
		}
		c.close();
		return list;
	}

	/**
	 * Matches a substring of ShortName across all usernames and keeps only the first row the
	 * cursor yields. With no match it still returns a new CFSUserCompany with no fields set, never
	 * null, so callers must check the fields rather than test for null.
	 */
	public CFSUserCompany queryByName(String ShortName) {
		CFSUserCompany u = new CFSUserCompany();
		Cursor c=queryTheCursorByUnitname(ShortName);
		if (c.moveToNext()) {
			u.setUserID(c.getString(c.getColumnIndex("UserID")));
			u.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
			u.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
			u.setShortName(c.getString(c.getColumnIndex("ShortName")));
			u.setTel1(c.getString(c.getColumnIndex("Tel1")));
			u.setTelName1(c.getString(c.getColumnIndex("TelName1")));
			u.setJd(c.getString(c.getColumnIndex("jd")));
			u.setWd(c.getString(c.getColumnIndex("wd")));
		}
		c.close();
		return u;
	}



	public Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM cfs_usercompany order by ShortName ",null);
		return c;
	}

	public Cursor queryTheCursorByUsername(String username) {
		// A null username becomes the text "null" through String.valueOf and matches only rows
		// that store that text.
		Cursor c = db.rawQuery("SELECT * FROM cfs_usercompany where username=? order by ShortName "  ,new String[]{String.valueOf(username)});
		return c;
	}

	public Cursor queryTheCursor(String location,String username) {
		Cursor c = db.rawQuery("SELECT * FROM cfs_usercompany where LOCATION=? and username =? order by ShortName"  ,new String[]{String.valueOf(location),String.valueOf(username)});
		return c;
	}

	public Cursor queryTheCursorByUnitname(String ShortName) {
		// Has no ORDER BY, so the row queryByName takes first depends on SQLite's scan order.
		Cursor c = db.rawQuery("SELECT * FROM cfs_usercompany where ShortName"+" like ?",new String[]{"%"+ShortName+"%"});
		return c;
	}

	public Cursor queryTheCursor1(String page, String pagesize) {
		// Same 1-based paging as the photo manager: page "2" with pagesize "10" gives offset 10.
		// Non-integer strings throw NumberFormatException.
		int iPage=(Integer.parseInt(page)-1)*(Integer.parseInt(pagesize));
		Cursor c = db.rawQuery("select * from cfs_usercompany order by _id  limit " + pagesize + " offset " + iPage,null);
		return c;
	}

	public void closeDB() {
		db.close();
	}
}
