/*
 * Keeps CFS_F_fdmode rows in the CFS_F_fdmode table, each tied to a user through fdm_userid. add
 * inserts one row in a transaction and delete empties the table; there is no update and no
 * single-row delete. Every read is limited to one fdm_userid: queryByCode returns all of that
 * user's rows, queryBySbType narrows them by exact fdm_sbtype, and queryByContent finds one row by
 * a substring of fdm_content. Each public query method runs the matching public cursor helper,
 * copies the six columns by name and closes the cursor.
 */
package com.torvato.db.patrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_F_fdmode;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_fdmodeDBManager {
	private SQLiteDatabase db;

	public CFS_F_fdmodeDBManager(Context context) {
		db=new DBHelper(context).getWritableDatabase();
	}
	/**
	 * add record
	 * @param cfs_f_fdmode
	 */
	public void add(CFS_F_fdmode cfs_f_fdmode) {
		db.beginTransaction(); // 开始事务
		try {
			
			// A positional insert of six values, so their order must follow the table's column
			// order. If execSQL throws, the finally block rolls the transaction back.
			db.execSQL("INSERT INTO CFS_F_fdmode VALUES(?,?,?,?,?,?)",
					new Object[] { cfs_f_fdmode.getUid(),
							cfs_f_fdmode.getFdm_content(),
							cfs_f_fdmode.getFdm_userid(),
							cfs_f_fdmode.getFdm_option(),
							cfs_f_fdmode.getFdm_sbtype(),
							cfs_f_fdmode.getFdm_result()
					});
			 db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} finally {
		    db.endTransaction(); // 处理完成
		}
	}
	
	
	/**
	* 删除
	*/
	public void delete()
	{
		// With no where clause, the rows of every user are removed, not just one user's.
		db.delete("CFS_F_fdmode", null, null);
	}
	
	
	public List<CFS_F_fdmode> queryByCode(String fdm_userid) {  
        ArrayList<CFS_F_fdmode> infos = new ArrayList<CFS_F_fdmode>();  
        Cursor c =  queryTheCursor(fdm_userid); 
        while (c.moveToNext()) { 
        	CFS_F_fdmode info = new CFS_F_fdmode();  
        	info.setUid(c.getString(c.getColumnIndex("uid")));  
        	info.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));  
        	info.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));  
        	info.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));  
        	info.setFdm_sbtype(c.getString(c.getColumnIndex("fdm_sbtype")));  
        	info.setFdm_result(c.getString(c.getColumnIndex("fdm_result")));  
            infos.add(info);  
        }  
        c.close();  
        return infos;  
    }  
	
	
	public List<CFS_F_fdmode> queryBySbType(String fdm_userid, String sbtype) {  
        ArrayList<CFS_F_fdmode> infos = new ArrayList<CFS_F_fdmode>();  
        Cursor c =  queryTheCursorByType(fdm_userid, sbtype); 
        while (c.moveToNext()) { 
        	CFS_F_fdmode info = new CFS_F_fdmode();  
        	info.setUid(c.getString(c.getColumnIndex("uid")));  
        	info.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));  
        	info.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));  
        	info.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));  
        	info.setFdm_sbtype(c.getString(c.getColumnIndex("fdm_sbtype")));  
        	info.setFdm_result(c.getString(c.getColumnIndex("fdm_result")));  
            infos.add(info);  
        }  
        c.close();  
        return infos;  
    }  
	
	public CFS_F_fdmode  queryByContent(String fdm_userid, String content) {  
		CFS_F_fdmode info = null;  
        Cursor c =  queryTheCursorByContent(fdm_userid, content);
        // Several rows can match the LIKE search. Each one replaces the previous object, so the
        // last row read is returned, and the result is null when none match.
        while (c.moveToNext()) {  
        	info = new CFS_F_fdmode();  
        	info.setUid(c.getString(c.getColumnIndex("uid")));  
        	info.setFdm_content(c.getString(c.getColumnIndex("fdm_content")));  
        	info.setFdm_userid(c.getString(c.getColumnIndex("fdm_userid")));  
        	info.setFdm_option(c.getString(c.getColumnIndex("fdm_option")));  
        	info.setFdm_sbtype(c.getString(c.getColumnIndex("fdm_sbtype")));  
        	info.setFdm_result(c.getString(c.getColumnIndex("fdm_result")));  
        }  
        c.close();  
        return info;  
    }  
	 
	
	/**
	 * String.valueOf turns a null user id into the text "null", which is then matched literally
	 * against fdm_userid.
	 */
	public Cursor queryTheCursor(String fdm_userid) {  
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fdmode where fdm_userid = ?", new String[] { String.valueOf(fdm_userid) });  
        return c;  
    }
	
	public Cursor queryTheCursorByContent(String fdm_userid , String fdm_content) {  
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fdmode where fdm_userid = ? and " +
        		"fdm_content like ?", new String[] { String.valueOf(fdm_userid), "%" + fdm_content + "%" });  
        return c;  
    }
	
	public Cursor queryTheCursorByType(String fdm_userid , String fdm_sbtype) {
		// Both conditions use plain equality, so sbtype must equal fdm_sbtype exactly, unlike the
		// substring match in queryTheCursorByContent.
		String sql = "SELECT * FROM CFS_F_fdmode where fdm_userid = ? and fdm_sbtype = ?";
	    Cursor c =  db.rawQuery(sql, new String[] { String.valueOf(fdm_userid), String.valueOf(fdm_sbtype) });  
	    return c;  
	}
}
