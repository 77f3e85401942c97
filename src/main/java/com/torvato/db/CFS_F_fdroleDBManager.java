/*
 * Stores fire danger roles in CFS_F_fdrole, each linking a template uid (fdm_uid) to a user id
 * together with a fdr_true value. add inserts one row by position, and delete clears the table.
 * query lists the roles of one user, and queryById looks up a role by its template uid.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beidaihe.entity.CFS_F_fdrole;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_fdroleDBManager {
    private SQLiteDatabase db;
 
    public CFS_F_fdroleDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }
 
    /**
     * add a fire danger role
     * @param th_cytj
     */
    public void add(CFS_F_fdrole th_cytj) {
        db.beginTransaction(); //开始事务
        try {
            	// Four positional values in the order uid, fdr_true, fdm_uid, userid; this order
            	// must match the table's column order.
            	db.execSQL("INSERT INTO CFS_F_fdrole VALUES(?,?,?,?)", 
            		new Object[]{
            		th_cytj.getUid(),th_cytj.getFdr_true(),th_cytj.getFdm_uid(),th_cytj.getUserid()
            });
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
 
    /**
     * 删除表的全部数据
     */
    public void delete(){
        db.delete("CFS_F_fdrole", null, null);
    }
 
    /**
     * query a role by template uid
     * @return CFS_F_fdrole
     */
    public CFS_F_fdrole queryById(String fdm_uid) {
    	// Never null: with no role for the template the caller gets an empty entity, and with
    	// several the last row read wins.
    	CFS_F_fdrole th_cytj = new CFS_F_fdrole();
        Cursor c = queryTheCursorById(fdm_uid);
        while (c.moveToNext()) {
        	th_cytj.setUid(c.getString(c.getColumnIndex("uid")));
        	th_cytj.setFdr_true(c.getString(c.getColumnIndex("fdr_true")));
        	th_cytj.setFdm_uid(c.getString(c.getColumnIndex("fdm_uid")));
        	th_cytj.setUserid(c.getString(c.getColumnIndex("userid")));
        }
        c.close();
        return th_cytj;
    }
    /**
     * query the roles of a user, return list
     * @return List<CFS_F_fdrole>
     */
    public List<CFS_F_fdrole> query(String userid) {
        ArrayList<CFS_F_fdrole> list = new ArrayList<CFS_F_fdrole>();
        Cursor c = queryTheCursor(userid);
        while (c.moveToNext()) {
        	CFS_F_fdrole th_cytj = new CFS_F_fdrole();
        	th_cytj.setUid(c.getString(c.getColumnIndex("uid")));
        	th_cytj.setFdr_true(c.getString(c.getColumnIndex("fdr_true")));
        	th_cytj.setFdm_uid(c.getString(c.getColumnIndex("fdm_uid")));
        	th_cytj.setUserid(c.getString(c.getColumnIndex("userid")));
			list.add(th_cytj);
        }
        c.close();
        return list;
    }
    /**
     * query the roles of a user, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursor(String userid) {
        // Public, so a caller using this cursor directly owns it and must close it; query closes
        // it itself.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdrole where userid=?", new String[]{String.valueOf(userid)});
        return c;
    }
    /**
     * query roles by template uid, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursorById(String fdm_uid) {
        // Matches on fdm_uid, not on the row's own uid column, and the caller must close the
        // returned cursor.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_fdrole where fdm_uid=?", new String[]{String.valueOf(fdm_uid)});
        return c;
    }
}
