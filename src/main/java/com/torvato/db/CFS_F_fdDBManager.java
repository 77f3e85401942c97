/*
 * Stores fire danger records in the CFS_F_fd table in two row shapes. add writes a full FireDanger
 * under a username, and queryByt_uid, delete, deleteById and update then read or change those
 * rows. addFail writes a CFS_JX_fd with username, ck_uid, t_uid and content left empty.
 * queryByFail finds rows by that empty username and ck_uid, and deleteFail removes them by uid.
 * Every method uses the one writable database handle opened in the constructor.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.patrol.entity.FireDanger;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_fdDBManager {
    /**
     * Writable handle opened once in the constructor and shared by every method of this instance.
     */
    private SQLiteDatabase db;
 
    public CFS_F_fdDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }
 
    /**
     * add a fire danger
     * @param fireDanger
     * @param username
     */
    public void add( FireDanger fireDanger, String username ) {
        // The single insert runs inside a transaction. If execSQL throws, setTransactionSuccessful
        // is skipped, endTransaction rolls the insert back, and the exception propagates.
        db.beginTransaction(); //开始事务
        try {
            // VALUES without a column list binds by position, so the 21 values must follow the
            // table's column order. The username argument fills the second slot, and the last two
            // slots are written as empty strings.
            db.execSQL("INSERT INTO CFS_F_fd VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 
            		new Object[]{fireDanger.getUid(),username,fireDanger.getCk_uid(),fireDanger.getT_uid(),fireDanger.getFd_content(),
            		fireDanger.getFd_level(),fireDanger.getFd_status(),fireDanger.getFd_cj_person(),fireDanger.getFd_cj_date(),
            		fireDanger.getFd_cj_dwnam(),fireDanger.getFd_pf_person(),fireDanger.getFd_pf_date(),fireDanger.getFd_pf_dwnam(), 
            		fireDanger.getFd_zg_person(), 
            		fireDanger.getFd_zg_qx_time(), fireDanger.getFd_zg_dtime(), fireDanger.getFd_zg_message(), fireDanger.getFd_photos(),
            		fireDanger.getFd_userid(),"","",								
            });
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
    /**
     * Saves a record with no owner: slots two to five (username, ck_uid, t_uid and content) are
     * empty strings. The record's new photos and type take slots sixteen and seventeen, just
     * before fd_photos.
     */
    public void addFail(CFS_JX_fd cfsFd) {	
        db.beginTransaction(); //开始事务
        try {
            db.execSQL("INSERT INTO CFS_F_fd VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 
            		new Object[]{cfsFd.getUid(),"","","","",cfsFd.getFd_level(),cfsFd.getFd_status(),cfsFd.getFd_cj_person(),
            					 cfsFd.getFd_cj_date(),cfsFd.getFd_cj_dwnam(),"","","", 
            					 cfsFd.getFd_zg_person(), cfsFd.getFd_zg_qx_time(), cfsFd.getFd_new_photos(), cfsFd.getFd_type(),cfsFd.getFd_photos(),		
            					 cfsFd.getFd_userid(),"",""});
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
    /**
     * Removes rows by uid alone, whatever their username, which suits rows from addFail because
     * they hold an empty username.
     */
    public void deleteFail(String uid){
        db.delete("CFS_F_fd", "uid = ? ", new String[]{uid});
    }
    
    /**
     * delete the fire dangers of a task for a user
     */
    public void delete(String t_uid, String username){
        db.delete("CFS_F_fd", "t_uid = ? and username = ?", new String[]{t_uid, username});

    }
    /**
     * Removes a record only when both uid and username match, so another user's row with the same
     * uid stays in place.
     */
    public void deleteById(String uid, String username){
        db.delete("CFS_F_fd", "uid = ? and username = ?", new String[]{uid, username});

    }
    /**
     * 更新隐患内容和照片
     */	  
    public void update(FireDanger fireDanger) {
        // Only fd_content and fd_photos change. The row is matched by uid with no username check,
        // and the count that update returns is not used, so zero matches goes unnoticed.
        ContentValues cv = new ContentValues();
        cv.put("fd_content", fireDanger.getFd_content());
        cv.put("fd_photos", fireDanger.getFd_photos());
        String[] whereArgs = { fireDanger.getUid() };
        db.update("CFS_F_fd", cv, "uid=? ", whereArgs);
    }
    
    /**
     * query all failed fire dangers, return list
     * @return List<CFS_JX_fd>
     */
    public List<CFS_JX_fd> queryByFail() {
        ArrayList<CFS_JX_fd> list = new ArrayList<CFS_JX_fd>();
        Cursor c = queryTheCursorByFail();
        while (c.moveToNext()) {
        	// Builds one entity per row; columns that the failed shape leaves empty, such as
        	// content and t_uid, are not read.
        	CFS_JX_fd jx_fd = new CFS_JX_fd();
        	jx_fd.setUid(c.getString(c.getColumnIndex("uid")));
        	jx_fd.setFd_level(c.getString(c.getColumnIndex("fd_level")));
        	jx_fd.setFd_status(c.getString(c.getColumnIndex("fd_status")));
        	jx_fd.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));
        	jx_fd.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));
        	jx_fd.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));
        	
        	jx_fd.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));
        	jx_fd.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));
        	jx_fd.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));
        	jx_fd.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));
        	// failed records keep new photos and type in the fd_zg_dtime and fd_zg_message columns
        	jx_fd.setFd_new_photos(c.getString(c.getColumnIndex("fd_zg_dtime")));
        	jx_fd.setFd_type(c.getString(c.getColumnIndex("fd_zg_message")));
        	
			list.add(jx_fd);
        }
        // The cursor is closed before returning because the list already holds the values read
        // from it; the list is empty when no row matches.
        c.close();
        return list;
    }
    /**
     * query all fire dangers, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByFail() {
        // Only rows written by addFail, which store an empty username and ck_uid, are returned.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fd where username = ? and ck_uid = ?", new String[]{"", ""});
        return c;
    }
    /**
     * query the fire dangers of a task for a user, return list
     * @return List<FireDanger>
     */
    public List<FireDanger> queryByt_uid(String t_uid,String username) {
        ArrayList<FireDanger> list = new ArrayList<FireDanger>();
        Cursor c = queryTheCursorByt_uid(t_uid,username);
        while (c.moveToNext()) {
        	FireDanger fireDanger = new FireDanger();
        	// The username column is not copied into the entity; only the stored record fields
        	// are.
        	fireDanger.setUid(c.getString(c.getColumnIndex("uid")));
        	fireDanger.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
        	fireDanger.setT_uid(c.getString(c.getColumnIndex("t_uid")));
        	fireDanger.setFd_content(c.getString(c.getColumnIndex("fd_content")));
        	fireDanger.setFd_level(c.getString(c.getColumnIndex("fd_level")));
        	fireDanger.setFd_status(c.getString(c.getColumnIndex("fd_status")));
        	fireDanger.setFd_cj_person(c.getString(c.getColumnIndex("fd_cj_person")));
        	fireDanger.setFd_cj_date(c.getString(c.getColumnIndex("fd_cj_date")));
        	fireDanger.setFd_cj_dwnam(c.getString(c.getColumnIndex("fd_cj_dwnam")));
        	fireDanger.setFd_pf_person(c.getString(c.getColumnIndex("fd_pf_person")));
        	fireDanger.setFd_pf_date(c.getString(c.getColumnIndex("fd_pf_date")));
        	fireDanger.setFd_pf_dwnam(c.getString(c.getColumnIndex("fd_pf_dwnam")));
        	
        	fireDanger.setFd_zg_person(c.getString(c.getColumnIndex("fd_zg_person")));
        	fireDanger.setFd_zg_qx_time(c.getString(c.getColumnIndex("fd_zg_qx_time")));
        	fireDanger.setFd_zg_dtime(c.getString(c.getColumnIndex("fd_zg_dtime")));
        	fireDanger.setFd_zg_message(c.getString(c.getColumnIndex("fd_zg_message")));
        	fireDanger.setFd_photos(c.getString(c.getColumnIndex("fd_photos")));
        	fireDanger.setFd_userid(c.getString(c.getColumnIndex("fd_userid")));
        
			list.add(fireDanger);
        }
        // Closing here releases the cursor; an unknown task or user simply yields an empty list.
        c.close();
        return list;
    }
    
    /**
     * query the fire dangers of a task for a user, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByt_uid(String t_uid, String username) {
        // String.valueOf turns a null argument into the text "null", so a null task id or username
        // looks for that literal value instead of failing.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fd where t_uid = ? and username = ?",
                new String[]{String.valueOf(t_uid), String.valueOf(username)});
        return c;
    }
}
