/*
 * Keeps a second set of fire danger templates in CFS_F_fdmodeNew, each with a uid, content, user
 * id, option and level. add inserts one row by position, and delete clears the table. Lookups by
 * user id, device type and content only return rows whose fdm_level is in the set ('1','2','3');
 * queryByUid has no level filter. The single-row lookups return null when nothing matches, and
 * otherwise return the last matching row read.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.entity.CFS_F_fdmode;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_fdmodeNewDBManager {
    private SQLiteDatabase db;
 
    public CFS_F_fdmodeNewDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }
 
    /**
     * add a fire danger template
     * @param f_fdmode
     */
    public void add( CFS_F_fdmode f_fdmode ) {
        db.beginTransaction(); //开始事务
        try {
            	// Five positional values in the order uid, content, user id, option, level; this
            	// order must follow the table's columns.
            	db.execSQL("INSERT INTO CFS_F_fdmodeNew VALUES(?, ?, ?, ?, ?)", 
            		new Object[]{f_fdmode.getUid(), f_fdmode.getFdm_content(), f_fdmode.getFdm_userid(),f_fdmode.getFdm_option(),f_fdmode.getFdm_level()});
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
    
    /**
     * 删除表的全部数据
     */
    public void delete(){
        db.delete("CFS_F_fdmodeNew", null, null);
    }
    
    /**
     * query the templates of a user, return list
     * @return List<CFS_F_fdmode>
     */
    public List<CFS_F_fdmode> query(String userid) {
        ArrayList<CFS_F_fdmode> list = new ArrayList<CFS_F_fdmode>();
        Cursor c = queryTheCursor(userid);
        while (c.moveToNext()) {
        	// Each row becomes a new entity, so duplicates in the table appear as separate list
        	// entries.
        	CFS_F_fdmode f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        	f_fdmode.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));
        	f_fdmode.setFdm_level(c.getString(c.getColumnIndex("fdm_level")));
			list.add(f_fdmode);
        }
        c.close();
        return list;
    }
    /**
     * query templates by device type, return list
     * @return List<CFS_F_fdmode>
     */
    public List<CFS_F_fdmode> queryByType(String type) {
        ArrayList<CFS_F_fdmode> list = new ArrayList<CFS_F_fdmode>();
        Cursor c = queryTheCursorByType(type);
        while (c.moveToNext()) {
        	CFS_F_fdmode f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        	f_fdmode.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));
        	f_fdmode.setFdm_level(c.getString(c.getColumnIndex("fdm_level")));
			list.add(f_fdmode);
        }
        c.close();
        return list;
    }
    /**
     * query a template by content, null if none matches
     * @return CFS_F_fdmode
     */
    public CFS_F_fdmode queryByContent(String content) {
        Cursor c = queryTheCursorByContent(content);
        // Stays null when no row matches. Otherwise each matching row replaces the previous one,
        // so the last row read is returned.
        CFS_F_fdmode f_fdmode = null;
        while (c.moveToNext()) {
        	f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        	f_fdmode.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));
        	f_fdmode.setFdm_level(c.getString(c.getColumnIndex("fdm_level")));
        }
        c.close();
        return f_fdmode;
    }
    /**
     * query a template by uid, null if none matches
     * @return CFS_F_fdmode
     */
    public CFS_F_fdmode queryByUid(String uid) {
    	Cursor c = queryTheCursorByUid(uid);
        // Same pattern as queryByContent: null for no match, otherwise the last row read for this
        // uid.
        CFS_F_fdmode f_fdmode = null;
        while (c.moveToNext()) {
        	f_fdmode = new CFS_F_fdmode();
        	f_fdmode.setUid(c.getString(c.getColumnIndex("uid")));
        	f_fdmode.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));
        	f_fdmode.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));
        	f_fdmode.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));
        	f_fdmode.setFdm_level(c.getString(c.getColumnIndex("fdm_level")));
        }
        c.close();
        return f_fdmode;
    }
    /**
     * query the templates of a user, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursor(String userid) {
        // Returns only rows that match the user id and whose fdm_level is in the set
        // ('1','2','3'). The method is public, so a caller that uses it directly must close the
        // cursor.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmodeNew where fdm_userid =? and fdm_level in ('1','2','3')", new String[]{String.valueOf(userid)});
        return c;
    }
    /**
     * query templates by content, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByContent(String content) {
        // Wraps the text in % for a substring match, so content "exit" matches "Check exit signs".
        // Any % or _ inside content also act as LIKE wildcards, and rows outside the level set are
        // skipped.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmodeNew where fdm_content like ?  and fdm_level in ('1','2','3')", new String[]{"%"+content+"%"});
        return c;
    }
    /**
     * query templates by uid, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByUid(String uid) {
        // Matches uid exactly with no level filter, so templates of any level can be found this
        // way.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmodeNew where uid = ?", new String[]{String.valueOf(uid)});
        return c;
    }
    /**
     * query templates by device type, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByType(String type) {
        // Filters on fdm_sbtype, a column the returned entities do not carry, plus the same level
        // set as the other list queries.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdmodeNew where fdm_sbtype = ?  and fdm_level in ('1','2','3')" , new String[]{String.valueOf(type)});
        return c;
    }
}
