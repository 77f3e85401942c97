/*
 * Stores picture records in the SQLite table cfs_picinfo and reads them back as PicInfoClass
 * objects, with each record tagged by a pickind column that this manager writes and filters as
 * '2'. One writable database handle is opened in the constructor and shared by every method until
 * closeDB closes it. Writes go through parameterized execSQL inside a transaction or through the
 * delete and update helpers. Reads follow one pattern: a public Cursor method runs the SQL, and a
 * list method walks that cursor, copies columns into new PicInfoClass objects by column name, and
 * then closes it.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.util.camear.entity.PicInfoClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_picfireDBManager {
	/**
	 * Used only to obtain the database handle below; kept as a field so the helper is not released
	 * while the handle is in use.
	 */
	private DBHelper helper;
	/**
	 * Shared by all methods; it is opened once and not reopened, so nothing on this instance can
	 * work after closeDB.
	 */
	private SQLiteDatabase db;

	public CFS_picfireDBManager(Context context) {
		helper = new DBHelper(context);
		// The writable handle serves reads as well as writes.
		db = helper.getWritableDatabase();
	}

	/**
	 * add pictures (pickind '2')
	 * 
	 * @param persons
	 */
	public void add(List<PicInfoClass> persons, String name) {
		// Every row of the batch commits together or not at all: if any insert throws,
		// setTransactionSuccessful is skipped and endTransaction rolls back the rows already
		// inserted.
		db.beginTransaction(); // 开始事务
		try {
			for (PicInfoClass picclass : persons) {
				// The values are positional, so their order must match the table's column order.
				// The leading null lets SQLite assign the row id, the tenth value is the fixed
				// pickind '2', and the userPwd value is written as given.
				db.execSQL(
						"INSERT INTO cfs_picinfo VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { picclass.getIdx(),
								picclass.getUserid(), picclass.getPhotoinfo(),
								picclass.getPhotoLongName(),
								picclass.getPhotoShortName(),
								picclass.getCompanyCode(),
								picclass.getCompanySName(),
								picclass.getPhotourl(), picclass.getIsUpload(),
								"2", picclass.getPhotodate(),
								picclass.getSn(), picclass.getUserPwd(),
								picclass.getQztitle(), picclass.getQzkind(),
								picclass.getQzcontent(),
								picclass.getQzpickind() });
			}
			// Must be the last statement in the try; endTransaction commits only if this was
			// reached.
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			// Runs even when an insert throws, so the transaction is never left open on the shared
			// handle.
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * add a picture (pickind '2')
	 * 
	 * @param picclass
	 */
	public void add(PicInfoClass picclass, String name) {
		db.beginTransaction(); // 开始事务
		try {
			// The binding order is the same as in the list version of add; a column change must be
			// applied to both.
			db.execSQL(
					"INSERT INTO cfs_picinfo VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { picclass.getIdx(), picclass.getUserid(),
							picclass.getPhotoinfo(),
							picclass.getPhotoLongName(),
							picclass.getPhotoShortName(),
							picclass.getCompanyCode(),
							picclass.getCompanySName(), picclass.getPhotourl(),
							picclass.getIsUpload(), "2",
							picclass.getPhotodate(), picclass.getSn(),
							picclass.getUserPwd(), picclass.getQztitle(),
							picclass.getQzkind(), picclass.getQzcontent(),
							picclass.getQzpickind() });
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * delete all pictures
	 */
	public void deletes() {
		// This has no pickind or userid condition, so it removes every row in the table, including
		// rows with other pickind values.
		db.delete("cfs_picinfo", null, null);
	}

	/**
	 * update a picture's upload state
	 * 
	 * @param UserID
	 * @param idx
	 * @param isUpload
	 */
	public void update(String UserID, String idx, String isUpload) {
		ContentValues cv = new ContentValues();
		cv.put("isUpload", isUpload);
		// Binds idx to the first placeholder and UserID to the second. No row is changed if the
		// pair does not match a pickind '2' row, and the method does not report how many rows
		// changed.
		db.update("cfs_picinfo", cv, "idx=? and userid=?and pickind='2'",
				new String[] { idx, UserID });
	}

	/**
	 * delete a user's pictures
	 * 
	 * @param username
	 */
	public void delall(String username) {
		// This matches on the userid column, like the other deletes.
		db.delete("cfs_picinfo", "userid=? and pickind='2'",
				new String[] { username });
	}

	public void delallIdx(String UserID, String strIdx) {
		// Deletes only the row or rows with this idx for this user, so the same idx under another
		// user is kept.
		db.delete("cfs_picinfo", "idx=? and userid =?and pickind='2'",
				new String[] { strIdx, UserID });
	}

	public void delallphotoLongName(String UserID, String strphotoLongName) {
		try {
			// Any exception from the delete is printed and swallowed, so the caller cannot tell
			// whether the rows were removed.
			db.delete("cfs_picinfo",
					"photoLongName=? and userid =?and pickind='2'",
					new String[] { strphotoLongName, UserID });
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * @param pageSize
	 * @return
	 */
	public List<PicInfoClass> queryAll(String strUserID, int pageSize) {
		// Returns every pickind '2' row for the user, newest photoDate first, because the query
		// does the ordering and this loop keeps the cursor order. pageSize does not limit the
		// result.
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		Cursor c = queryTheAll(strUserID);
		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();
			person.setIdx(c.getString(c.getColumnIndex("idx")));
			// The cursor is asked for the column by the name userID, while the SQL and the inserts
			// use userid.
			person.setUserid(c.getString(c.getColumnIndex("userID")));
			person.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
			person.setPhotoLongName(c.getString(c
					.getColumnIndex("photoLongName")));
			person.setPhotoShortName(c.getString(c
					.getColumnIndex("photoShortName")));
			person.setPhotourl(c.getString(c.getColumnIndex("photourl")));
			person.setCompanySName(c.getString(c.getColumnIndex("companySName")));
			person.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
			person.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
			person.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
			person.setSn(c.getString(c.getColumnIndex("sn")));
			person.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
			person.setQztitle(c.getString(c.getColumnIndex("qztitle")));
			person.setQzkind(c.getString(c.getColumnIndex("qzkind")));
			person.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
			person.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));

			persons.add(person);
		}
		// Closing here releases the cursor obtained from queryTheAll, which this method owns.
		c.close();
		return persons;
	}

	/**
	 * query a user's pictures, newest first
	 * 
	 * @return List<PicInfoClass>
	 */
	public List<PicInfoClass> queryByTime(String strUserID) {
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		// Produces the same rows and order as queryAll, because both cursors run the same SQL.
		Cursor c = queryCursorByTime(strUserID);
		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();
			person.setIdx(c.getString(c.getColumnIndex("idx")));
			person.setUserid(c.getString(c.getColumnIndex("userID")));
			person.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
			person.setPhotoLongName(c.getString(c
					.getColumnIndex("photoLongName")));
			person.setPhotoShortName(c.getString(c
					.getColumnIndex("photoShortName")));
			person.setPhotourl(c.getString(c.getColumnIndex("photourl")));
			person.setCompanySName(c.getString(c.getColumnIndex("companySName")));
			person.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
			person.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
			person.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
			person.setSn(c.getString(c.getColumnIndex("sn")));
			person.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
			person.setQztitle(c.getString(c.getColumnIndex("qztitle")));
			person.setQzkind(c.getString(c.getColumnIndex("qzkind")));
			person.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
			person.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));

			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * query the distinct photo days of a user, newest first
	 * 
	 * @return List<PicInfoClass>
	 */
	public List<PicInfoClass> queryByTimeList(String strUserID) {
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		Cursor c = queryCursorList(strUserID);
		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();
			// Only photoDate is filled, and it holds the 8-character prefix from queryCursorList.
			// The other fields stay at PicInfoClass defaults.
			person.setPhotodate(c.getString(c.getColumnIndex("photoDate")));

			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * query pictures by idx
	 * 
	 * @return List<PicInfoClass>
	 */
	public List<PicInfoClass> query(String sidx) {
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		// Matches by idx alone with no user condition, so rows from different users that share an
		// idx are all returned.
		Cursor c = queryTheCursor(sidx);
		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();
			person.setIdx(c.getString(c.getColumnIndex("idx")));
			person.setUserid(c.getString(c.getColumnIndex("userID")));
			person.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
			person.setPhotoLongName(c.getString(c
					.getColumnIndex("photoLongName")));
			person.setPhotoShortName(c.getString(c
					.getColumnIndex("photoShortName")));
			person.setPhotourl(c.getString(c.getColumnIndex("photourl")));
			person.setCompanySName(c.getString(c.getColumnIndex("companySName")));
			person.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
			person.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
			person.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
			person.setSn(c.getString(c.getColumnIndex("sn")));
			person.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
			person.setQztitle(c.getString(c.getColumnIndex("qztitle")));
			person.setQzkind(c.getString(c.getColumnIndex("qzkind")));
			person.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
			person.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));

			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * @param strphotoLongName
	 * @return
	 */
	public String queryPhotoLongName(String strphotoLongName) {
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		// The cursor holds only the isUpload column, so only that field is read.
		Cursor c = queryPhotoLongNameCursor(strphotoLongName);
		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();

			person.setIsUpload(c.getString(c.getColumnIndex("isUpload")));

			persons.add(person);
		}
		c.close();
		try {
			// Returns the isUpload of the first match. With no matching row, get(0) throws, and
			// the catch returns a fixed error-marker string instead of null, so callers must
			// compare against that string.
			return persons.get(0).getIsUpload();
		} catch (Exception e) {
			e.printStackTrace();
			return "出错了";
		}
	}

	/**
	 * @param time
	 * @param UserID
	 * @return
	 */
	public List<PicInfoClass> queryTime(String time, String UserID) {
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		// The time argument is matched anywhere inside photoDate; see queryTheCursorTime.
		Cursor c = queryTheCursorTime(time, UserID);
		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();
			person.setIdx(c.getString(c.getColumnIndex("idx")));
			person.setUserid(c.getString(c.getColumnIndex("userID")));
			person.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
			person.setPhotoLongName(c.getString(c
					.getColumnIndex("photoLongName")));
			person.setPhotoShortName(c.getString(c
					.getColumnIndex("photoShortName")));
			person.setPhotourl(c.getString(c.getColumnIndex("photourl")));
			person.setCompanySName(c.getString(c.getColumnIndex("companySName")));
			person.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
			person.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
			person.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
			person.setSn(c.getString(c.getColumnIndex("sn")));
			person.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
			person.setQztitle(c.getString(c.getColumnIndex("qztitle")));
			person.setQzkind(c.getString(c.getColumnIndex("qzkind")));
			person.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
			person.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));

			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * @param currentPage
	 * @param totalPage
	 * @return
	 */
	public List<PicInfoClass> query(String currentPage, String totalPage) {
		ArrayList<PicInfoClass> persons = new ArrayList<PicInfoClass>();
		// Results span all users because the paging query has no userid condition.
		Cursor c = queryTheCursor1(currentPage, totalPage);

		while (c.moveToNext()) {
			PicInfoClass person = new PicInfoClass();
			person.setIdx(c.getString(c.getColumnIndex("idx")));
			person.setUserid(c.getString(c.getColumnIndex("userID")));
			person.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
			person.setPhotoLongName(c.getString(c
					.getColumnIndex("photoLongName")));
			person.setPhotoShortName(c.getString(c
					.getColumnIndex("photoShortName")));
			person.setPhotourl(c.getString(c.getColumnIndex("photourl")));
			person.setCompanySName(c.getString(c.getColumnIndex("companySName")));
			person.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
			person.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
			person.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
			person.setSn(c.getString(c.getColumnIndex("sn")));
			person.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
			person.setQztitle(c.getString(c.getColumnIndex("qztitle")));
			person.setQzkind(c.getString(c.getColumnIndex("qzkind")));
			person.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
			person.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));

			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * query all records, return cursor
	 * 
	 * @return Cursor
	 */
	public Cursor queryTheCursor() {
		// This is the only read without the pickind '2' filter, so it returns every row. The
		// caller must close the returned cursor.
		Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo", null);
		return c;
	}

	/**
	 * query a user's pictures, newest first
	 * 
	 * @return Cursor
	 */
	public Cursor queryCursorByTime(String strUserID) {
		Cursor c = db
				.rawQuery(
						"SELECT * FROM cfs_picinfo Where userid= ? and pickind='2'"
								+ " Order By photoDate Desc",
						new String[] { String.valueOf(strUserID) });
		return c;
	}

	/**
	 * query the distinct photo days (first 8 chars of photoDate) of a user
	 * 
	 * @return Cursor
	 */
	public Cursor queryCursorList(String strUserID) {
		Cursor c = db
				.rawQuery(
						"SELECT substr(photoDate,1,8) AS photoDate  FROM cfs_picinfo Where userid= ?"
								+ " and pickind='2' GROUP BY substr(photoDate,1,8) Order By photoDate Desc",
						new String[] { String.valueOf(strUserID) });
		return c;
	}

	/**
	 * @return
	 */
	public Cursor queryTheAll(String strUserID) {
		// Same SQL as queryCursorByTime, so both return the same rows in the same order.
		Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo where userid= ?"
				+ " and pickind='2'" + " Order By photoDate Desc",
				new String[] { String.valueOf(strUserID) });
		return c;
	}

	/**
	 * query pictures by idx, return cursor
	 * 
	 * @param k
	 *            id
	 * @return
	 */
	public Cursor queryTheCursor(String k) {
		// The caller owns the returned cursor and must close it.
		Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo where idx= ?"
				+ " and pickind='2'", new String[] { String.valueOf(k) }); // 条件查询
		return c;
	}

	/**
	 * query upload state by photoLongName, return cursor
	 * 
	 * @param photoLongName
	 * @return
	 */
	public Cursor queryPhotoLongNameCursor(String photoLongName) {
		// Selects only isUpload and matches by photoLongName across all users.
		Cursor c = db.rawQuery(
				"SELECT isUpload FROM cfs_picinfo where photoLongName= ?"
						+ " and pickind='2'",
				new String[] { String.valueOf(photoLongName) }); // 条件查询
		return c;
	}

	/**
	 * @param time
	 * @param UserID
	 * @return
	 */
	public Cursor queryTheCursorTime(String time, String UserID) {
		Cursor c = db.rawQuery(
				"SELECT * FROM cfs_picinfo where userid= ?"
						+ " and pickind='2' and photoDate like ?"
						+ " Order By photoDate Desc",
				new String[] { String.valueOf(UserID), "%" + time + "%" }); // 条件查询
		return c;
	}

	/**
	 * 分页查询cfs_picinfo记录
	 * 
	 */
	public Cursor queryTheCursor1(String currentPage, String totalPage) {
		int skipNum = 0;
		// Pages are 1-based. For example, currentPage "3" and totalPage "10" give skipNum (3-1)*10
		// = 20, so rows 21 to 30 in _id order are returned. A non-numeric argument throws
		// NumberFormatException before any query runs.
		skipNum = (Integer.parseInt(currentPage) - 1)
				* Integer.parseInt(totalPage);
		// totalPage is placed into the SQL text as the LIMIT, while skipNum becomes the OFFSET.
		// Ordering by _id gives a stable page sequence.
		Cursor c = db
				.rawQuery(
						"select * from cfs_picinfo where pickind='2'"
								+ "order by _id  limit " + totalPage
								+ " offset " + skipNum, null);
		return c;
	}

	/**
	 * close database
	 */
	public void closeDB() {
		// After this call, any other method on this instance uses a closed handle, so create a new
		// manager to continue.
		db.close();
	}
}
