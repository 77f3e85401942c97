/*
 * Keeps fire danger templates in the CFS_F_fdmode table, each with a uid, content, user id and a
 * text flag. Rows are written by position, either by add, which leaves the flag empty, or by
 * addFlag, which stores it. update, updateFlag and updateFalse then change columns of the row
 * matching a uid. Reads come as lists of the whole table or of one flag value, or as a single
 * template by uid. The two delete methods clear either the whole table or the rows whose uid is
 * "edt".
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.patrol.entity.CFS_F_fdmode;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_fdmodeDBManager {
    private SQLiteDatabase db;
 
    public CFS_F_fdmodeDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }
 
    /**
     * add a fire danger template
     * @param f_fdmode
     */
    public void add( CFS_F_fdmode f_fdmode ) {
        db.beginTransaction(); //开始事务
        try {
            	// Six positional values: the fourth slot, where addFlag puts the flag, and the
            	// last two are written as empty strings. Rows added here therefore do not match
            	// queryByFlag with a non-empty flag.
            	db.execSQL("INSERT INTO CFS_F_fdmode VALUES(?, ?, ?, ?, ?, ?)", 
            		new Object[]{f_fdmode.getUid(),f_fdmode.getFdm_content(),f_fdmode.getFdm_userid(),"","","",								
            });
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
    public void addFlag( CFS_F_fdmode f_fdmode ) {
        db.beginTransaction(); //开始事务
        try {
            	// Same insert as add, but the template's own flag fills the fourth slot, so
            	// queryByFlag finds the row for that value.
            	db.execSQL("INSERT INTO CFS_F_fdmode VALUES(?, ?, ?, ?, ?, ?)", 
            		new Object[]{f_fdmode.getUid(),f_fdmode.getFdm_content(), f_fdmode.getFdm_userid(),
            		f_fdmode.getFlag(),"","",								
            });
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
    
    /**
     * 更新模板内容和用户
     */	  
    public void update(CFS_F_fdmode f_fdmode) {
        ContentValues cv = new ContentValues();
        cv.put("fdm_content", f_fdmode.getFdm_content());
        cv.put("fdm_userid", f_fdmode.getFdm_userid());
        String[] whereArgs = { f_fdmode.getUid()};
        // Content and user id change but the flag is kept. If no row has this uid, nothing is
        // written and no error is raised.
        db.update("CFS_F_fdmode", cv, "uid=?", whereArgs);
    }
    public void updateFlag(CFS_F_fdmode f_fdmode) {
        ContentValues cv = new ContentValues();
        cv.put("flag", f_fdmode.getFlag());
        String[] whereArgs = { f_fdmode.getUid()};
        // Copies whatever flag the entity holds onto the row with this uid; other columns are
        // untouched.
        db.update("CFS_F_fdmode", cv, "uid=?", whereArgs);
    }
    public void updateFalse(CFS_F_fdmode f_fdmode) {
        ContentValues cv = new ContentValues();
        // Stores the literal text "false", so queryByFlag("false") finds the row afterwards.
        cv.put("flag", "false");
        String[] whereArgs = { f_fdmode.getUid()};
        db.update("CFS_F_fdmode", cv, "uid=?", whereArgs);
    }
    /**
     * 删除表的全部数据
     */
    public void delete(){
        db.delete("CFS_F_fdmode", null, null);
    }
    public void deleteEdt(){
        // Removes only rows whose uid is the literal "edt" and leaves all other templates.
        db.delete("CFS_F_fdmode", "uid=?", new String[]{"edt"});
    }
    /**
     * query all templates, return list
     * @return List<CFS_F_fdmode>
     */
    public List<CFS_F_fdmode> query() {
        ArrayList<CFS_F_fdmode> list = new ArrayList<CFS_F_fdmode>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
        	// The flag column is not copied here, unlike queryFlag, which reads the same cursor
        	// and includes it.
        	CFS_F_fdmode f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
			list.add(f_fdmode);
        }
        c.close();
        return list;
    }
    /**
     * query templates by flag, return list
     * @return List<CFS_F_fdmode>
     */
    public List<CFS_F_fdmode> queryByFlag(String flag) {
        ArrayList<CFS_F_fdmode> list = new ArrayList<CFS_F_fdmode>();
        Cursor c = queryTheCursorByFlag(flag);
        while (c.moveToNext()) {
        	CFS_F_fdmode f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        	f_fdmode.setFlag(c.getString(c.getColumnIndex("flag")));
			list.add(f_fdmode);
        }
        c.close();
        return list;
    }
    /**
     * Returns every row, like query, but also fills in the flag, with no filter on its value.
     */
    public List<CFS_F_fdmode> queryFlag() {
        ArrayList<CFS_F_fdmode> list = new ArrayList<CFS_F_fdmode>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
        	CFS_F_fdmode f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        	f_fdmode.setFlag(c.getString(c.getColumnIndex("flag")));
			list.add(f_fdmode);
        }
        c.close();
        return list;
    }
    /**
     * query a template by uid
     * @return CFS_F_fdmode
     */
    public CFS_F_fdmode queryByUid(String uid) {
        // Never returns null. With no match, the caller gets an entity whose fields are unset;
        // with several matches, the last row read overwrites the earlier ones.
        CFS_F_fdmode f_fdmode = new CFS_F_fdmode();
        Cursor c = queryTheCursorByUid(uid);
        while (c.moveToNext()) {
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        }
        c.close();
        return f_fdmode;
    }
    /**
     * query all templates, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmode" , null);
        return c;
    }
    /**
     * query templates by flag, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByFlag(String flag) {
        // Exact text match on flag; a null argument becomes the text "null" through
        // String.valueOf.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmode where flag = ?", new String[]{String.valueOf(flag)});
        return c;
    }
    /**
     * query templates by uid, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByUid(String uid) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmode where uid=?", new String[]{String.valueOf(uid)});
        return c;
    }
}
