/*
 * Stores and reads CFS_F_fd records in the SQLite table of the same name. The constructor opens
 * one writable database handle through DBHelper, and every method then shares it. Writes go
 * through three paths: add inserts a full positional row inside a transaction, update rewrites a
 * fixed subset of columns keyed by uid, and the delete methods remove rows by uid, t_uid, fd_type
 * or all at once. Reads all follow one pattern: a private helper runs a raw SELECT and returns a
 * Cursor, and a public method walks it, copies each named column into a new CFS_F_fd, closes the
 * cursor and returns the list or single object.
 */
package com.torvato.db.patrol;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_F_fd;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_fdDBManager {
	/**
	 * Opened once in the constructor and reused by every method, so all reads and writes of this
	 * manager go through this one handle.
	 */
	private SQLiteDatabase db;

	public CFS_F_fdDBManager(Context context) {
		// The handle is obtained here, once, so constructing the manager is the point where the
		// database gets opened, and the writable handle also serves every read.
		db=new DBHelper(context).getWritableDatabase();
	}
	
	
	/**
	 * add record
	 * @param cfs_f_fd
	 */
	public void add(CFS_F_fd cfs_f_fd) {
		// beginTransaction pairs with endTransaction in the finally block. If execSQL throws
		// before setTransactionSuccessful runs, the insert is rolled back and the exception still
		// reaches the caller.
		db.beginTransaction(); // 开始事务
		try {

			// The insert names no columns, so the 21 values bind by position and must follow the
			// table's column order exactly; adding or reordering a column means changing this
			// array to match. The second slot is always bound to an empty string rather than taken
			// from the entity.
			db.execSQL("INSERT INTO CFS_F_fd VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { cfs_f_fd.getUid(),
							"",
							cfs_f_fd.getCk_uid(),cfs_f_fd.getT_uid(),
							cfs_f_fd.getFd_content(),
							cfs_f_fd.getFd_level(),
							cfs_f_fd.getFd_status(),
							cfs_f_fd.getFd_cj_person(),
							cfs_f_fd.getFd_cj_date(),
							cfs_f_fd.getFd_cj_dwnam(),
							cfs_f_fd.getFd_pf_person(),
							cfs_f_fd.getFd_pf_date(),
							cfs_f_fd.getFd_pf_dwnam(),
							cfs_f_fd.getFd_zg_person(),
							cfs_f_fd.getFd_zg_qx_time(),
							cfs_f_fd.getFd_zg_dtime(),
							cfs_f_fd.getFd_zg_message(),
							cfs_f_fd.getFd_photos(),
							cfs_f_fd.getFd_userid(),
							cfs_f_fd.getFd_new_photos(),
							cfs_f_fd.getFd_type()
					});
			 db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} finally {
		    db.endTransaction(); // 处理完成
		}
	}
	
	/**
	 * delete by uid
	 * @param uid
	 */
	public void deleteFail(String uid) {
		  // Removes every row whose uid equals the argument, and nothing changes if none match.
		  // The condition is the same one deleteById uses.
		  db.delete("CFS_F_fd", "uid = ? ", new String[]{ uid});
	    }
	 
	/**
	 * delete all
	 */
	public void delete() {
		  // A null where clause deletes every row in CFS_F_fd, whatever its uid, type or photos.
		  db.delete("CFS_F_fd", null, null);
	    }
	
	
	/**
	 * 删除
	 * @param uid
	 */
	public void deleteById(String uid)
	{
		// Removes rows by uid under the same condition as deleteFail.
		db.delete("CFS_F_fd", "uid = ?", new String[] { uid });
	}
	
	
	/**
	 * 删除
	 * @param t_uid
	 */
	public void deleteByt_uid(String t_uid)
	{
		// Removes all rows that share this t_uid, so one call can delete several records.
		db.delete("CFS_F_fd", "t_uid = ?", new String[] { t_uid });
	}
	
	
	/**
	 * delete by type
	 * @param fd_type
	 */
	public void deleteByType(String fd_type) {
		  // Removes every row whose fd_type equals the argument exactly; this is plain equality,
		  // not a pattern match.
		  db.delete("CFS_F_fd", "fd_type = ?", new String[]{ fd_type});
	    }
	 
	/**
	 * update record
	 * @param cfs_f_fd
	 */
	public void update(CFS_F_fd cfs_f_fd) {
		// Only the ten columns put below are written. t_uid, the fd_pf_ and fd_zg_ columns and
		// fd_new_photos keep whatever the row already holds.
		ContentValues values = new ContentValues();
		
		values.put("fd_content", cfs_f_fd.getFd_content());
		values.put("fd_photos", cfs_f_fd.getFd_photos());
		values.put("fd_level", cfs_f_fd.getFd_level());
		values.put("fd_status", cfs_f_fd.getFd_status());
		values.put("fd_type", cfs_f_fd.getFd_type());
		
		values.put("ck_uid", cfs_f_fd.getCk_uid());
		values.put("fd_cj_person", cfs_f_fd.getFd_cj_person());
		values.put("fd_cj_date", cfs_f_fd.getFd_cj_date());
		values.put("fd_cj_dwnam", cfs_f_fd.getFd_cj_dwnam());
		values.put("fd_userid", cfs_f_fd.getFd_userid());
		
		String[] strings= {cfs_f_fd.getUid()};
		// Rows are matched by uid. If no row has that uid, nothing is updated and nothing is
		// inserted, so update cannot stand in for add.
		db.update("CFS_F_fd", values, "uid=? ", strings);
	    }
	
	
	/**
	 * This uses queryTheCursor, so only rows with a non-empty fd_photos are
	 * returned. Columns are read by name, so column order doesn't matter here, unlike in add. The
	 * second column, which add fills with "", is never read.
	 */
	public List<CFS_F_fd> query() {  
	        ArrayList<CFS_F_fd> persons = new ArrayList<CFS_F_fd>();  
	        Cursor c =  queryTheCursor(); 
	        // The cursor starts before the first row, so this loop visits each result once, and an
	        // empty result gives an empty list, never null.
	        while (c.moveToNext()) { 
	        	CFS_F_fd person = new CFS_F_fd();  
	            person.setUid(c.getString(c.getColumnIndex("uid")));  
	            person.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));  
	            person.setT_uid(c.getString(c.getColumnIndex("t_uid")));  
	            person.setFd_content(c.getString(c.getColumnIndex("fd_content")));  
	            person.setFd_level(c.getString(c.getColumnIndex("fd_level")));  
	            person.setFd_status(c.getString(c.getColumnIndex("fd_status")));  
	            
	            person.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));  
	            person.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));  
	            person.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));  
	            
	            person.setFd_pf_person(c.getString(c.getColumnIndex("fd_pf_person")));  
	            person.setFd_pf_date(c.getString(c.getColumnIndex("fd_pf_date")));  
	            person.setFd_pf_dwnam(c.getString(c.getColumnIndex("fd_pf_dwnam")));  
	            
	            person.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));  
	            person.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));  
	            person.setFd_zg_dtime(c.getString(c.getColumnIndex("fd_zg_dtime")));  
	            person.setFd_zg_message(c.getString(c.getColumnIndex("fd_zg_message")));  
	            
	            person.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));  
	            person.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));  
	            person.setFd_new_photos(c.getString(c.getColumnIndex("fd_new_photos")));  
	            person.setFd_type(c.getString(c.getColumnIndex("fd_type")));  
	            persons.add(person);  
	        }  
	        // The cursor is released here, once all values have been copied into the list.
	        c.close();  
	        return persons;  
	    }  
	
	/**
	 * Returns the records for one t_uid, but queryTheCursorByT_UID keeps only rows whose
	 * fd_content is neither null nor empty. For example, two rows with t_uid "A", one with
	 * fd_content "x" and one with "", give a one-element list.
	 */
	public List<CFS_F_fd> queryByT_UID(String t_uid) {  
        ArrayList<CFS_F_fd> persons = new ArrayList<CFS_F_fd>();  
        Cursor c =  queryTheCursorByT_UID(t_uid); 
        while (c.moveToNext()) { 
        	CFS_F_fd person = new CFS_F_fd();  
            person.setUid(c.getString(c.getColumnIndex("uid")));  
            person.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));  
            person.setT_uid(c.getString(c.getColumnIndex("t_uid")));  
            person.setFd_content(c.getString(c.getColumnIndex("fd_content")));  
            person.setFd_level(c.getString(c.getColumnIndex("fd_level")));  
            person.setFd_status(c.getString(c.getColumnIndex("fd_status")));  
            
            person.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));  
            person.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));  
            person.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));  
            
            person.setFd_pf_person(c.getString(c.getColumnIndex("fd_pf_person")));  
            person.setFd_pf_date(c.getString(c.getColumnIndex("fd_pf_date")));  
            person.setFd_pf_dwnam(c.getString(c.getColumnIndex("fd_pf_dwnam")));  
            
            person.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));  
            person.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));  
            person.setFd_zg_dtime(c.getString(c.getColumnIndex("fd_zg_dtime")));  
            person.setFd_zg_message(c.getString(c.getColumnIndex("fd_zg_message")));  
            
            person.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));  
            person.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));  
            person.setFd_new_photos(c.getString(c.getColumnIndex("fd_new_photos")));  
            person.setFd_type(c.getString(c.getColumnIndex("fd_type")));  
            persons.add(person);  
        }  
        c.close();  
        return persons;  
    }  
	
	/**
	 * Backs query. Rows with a null or empty fd_photos are filtered out in SQL, before any object
	 * is built.
	 */
	private Cursor queryTheCursor() {  
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fd where fd_photos != '' and fd_photos is not null", null);  
        return c;  
    }
	
	private Cursor queryTheCursorByT_UID(String t_uid) {  
        // String.valueOf turns a null t_uid into the text "null", so a null argument looks for
        // rows whose t_uid is literally "null", not rows where t_uid is NULL.
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fd where t_uid = ? and fd_content is not null and fd_content != ''", new String[] { String.valueOf(t_uid) });  
        return c;  
    } 
	
	
	
	/**
	 * Returns every row whose ck_uid matches, with no content or photo filter. The
	 * column-to-setter mapping is repeated in each read method, so a new column has to be added to
	 * all of them.
	 */
	public List<CFS_F_fd> queryByCk_Uid(String ck_uid) {  
        ArrayList<CFS_F_fd> persons = new ArrayList<CFS_F_fd>();  
        Cursor c =  queryTheCursorByCk_Uid(ck_uid); 
        while (c.moveToNext()) { 
        	CFS_F_fd person = new CFS_F_fd();  
            person.setUid(c.getString(c.getColumnIndex("uid")));  
            person.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));  
            person.setT_uid(c.getString(c.getColumnIndex("t_uid")));  
            person.setFd_content(c.getString(c.getColumnIndex("fd_content")));  
            person.setFd_level(c.getString(c.getColumnIndex("fd_level")));  
            person.setFd_status(c.getString(c.getColumnIndex("fd_status")));  
            
            person.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));  
            person.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));  
            person.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));  
            
            person.setFd_pf_person(c.getString(c.getColumnIndex("fd_pf_person")));  
            person.setFd_pf_date(c.getString(c.getColumnIndex("fd_pf_date")));  
            person.setFd_pf_dwnam(c.getString(c.getColumnIndex("fd_pf_dwnam")));  
            
            person.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));  
            person.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));  
            person.setFd_zg_dtime(c.getString(c.getColumnIndex("fd_zg_dtime")));  
            person.setFd_zg_message(c.getString(c.getColumnIndex("fd_zg_message")));  
            
            person.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));  
            person.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));  
            person.setFd_new_photos(c.getString(c.getColumnIndex("fd_new_photos")));  
            person.setFd_type(c.getString(c.getColumnIndex("fd_type")));  
            persons.add(person);  
        }  
        c.close();  
        return persons;  
    }  
	
	
	/**
	 * Returns null when no row has this uid. If several rows share the uid, the loop builds a new
	 * object for each, and the last one read is returned.
	 */
	public CFS_F_fd queryByID(String uid)
	{
		CFS_F_fd person = null;  
		Cursor c =  queryTheCursorByID(uid); 
		 while (c.moveToNext()) { 
			 person = new CFS_F_fd();  
	            person.setUid(c.getString(c.getColumnIndex("uid")));  
	            person.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));  
	            person.setT_uid(c.getString(c.getColumnIndex("t_uid")));  
	            person.setFd_content(c.getString(c.getColumnIndex("fd_content")));  
	            person.setFd_level(c.getString(c.getColumnIndex("fd_level")));  
	            person.setFd_status(c.getString(c.getColumnIndex("fd_status")));  
	            
	            person.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));  
	            person.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));  
	            person.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));  
	            
	            person.setFd_pf_person(c.getString(c.getColumnIndex("fd_pf_person")));  
	            person.setFd_pf_date(c.getString(c.getColumnIndex("fd_pf_date")));  
	            person.setFd_pf_dwnam(c.getString(c.getColumnIndex("fd_pf_dwnam")));  
	            
	            person.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));  
	            person.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));  
	            person.setFd_zg_dtime(c.getString(c.getColumnIndex("fd_zg_dtime")));  
	            person.setFd_zg_message(c.getString(c.getColumnIndex("fd_zg_message")));  
	            
	            person.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));  
	            person.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));  
	            person.setFd_new_photos(c.getString(c.getColumnIndex("fd_new_photos")));  
	            person.setFd_type(c.getString(c.getColumnIndex("fd_type")));  
		    }  
		    c.close();  
		 return person;
	}
	
	/**
	 * Unlike query, this applies no photo filter. Every row in CFS_F_fd is returned, including
	 * rows with an empty or null fd_photos.
	 */
	public List<CFS_F_fd> queryAll() {  
        ArrayList<CFS_F_fd> persons = new ArrayList<CFS_F_fd>();  
        // queryTheCursorByt_uid takes no argument and selects the whole table unfiltered.
        Cursor c =  queryTheCursorByt_uid(); 
        while (c.moveToNext()) { 
        	CFS_F_fd person = new CFS_F_fd();  
            person.setUid(c.getString(c.getColumnIndex("uid")));  
            person.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));  
            person.setT_uid(c.getString(c.getColumnIndex("t_uid")));  
            person.setFd_content(c.getString(c.getColumnIndex("fd_content")));  
            person.setFd_level(c.getString(c.getColumnIndex("fd_level")));  
            person.setFd_status(c.getString(c.getColumnIndex("fd_status")));  
            
            person.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));  
            person.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));  
            person.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));  
            
            person.setFd_pf_person(c.getString(c.getColumnIndex("fd_pf_person")));  
            person.setFd_pf_date(c.getString(c.getColumnIndex("fd_pf_date")));  
            person.setFd_pf_dwnam(c.getString(c.getColumnIndex("fd_pf_dwnam")));  
            
            person.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));  
            person.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));  
            person.setFd_zg_dtime(c.getString(c.getColumnIndex("fd_zg_dtime")));  
            person.setFd_zg_message(c.getString(c.getColumnIndex("fd_zg_message")));  
            
            person.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));  
            person.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));  
            person.setFd_new_photos(c.getString(c.getColumnIndex("fd_new_photos")));  
            person.setFd_type(c.getString(c.getColumnIndex("fd_type")));  
            persons.add(person);  
        }  
        c.close();  
        return persons;  
    }

	private Cursor queryTheCursorByID(String uid) {  
        // Backs queryByID. The uid is bound as a parameter rather than pasted into the SQL text.
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fd where uid = ?", new String[] { String.valueOf(uid) });  
        return c;  
    } 
	
	private Cursor queryTheCursorByCk_Uid(String ck_uid) {  
        // Backs queryByCk_Uid and returns an open cursor, which the public caller closes once its
        // loop ends.
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fd where ck_uid = ?", new String[] { String.valueOf(ck_uid) });  
        return c;  
    } 
	
	private Cursor queryTheCursorByt_uid() {  
        // There is no WHERE clause, so every row of CFS_F_fd is returned, and with no ORDER BY the
        // order is whatever SQLite yields.
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fd ", null);  
        return c;  
    } 
	
	
	
}
