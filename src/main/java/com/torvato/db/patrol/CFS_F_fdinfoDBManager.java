/*
 * Stores and reads CFS_F_fdinfo entries, the inner type of CFS_F_fd, in the CFS_F_fdinfo table,
 * using one writable handle opened in the constructor. Each entry points to a parent through
 * cfd_fdui. That key drives the bulk delete and the read path, where queryTheRFIDCursor supplies
 * the rows and queryByfduid turns them into objects.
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

public class CFS_F_fdinfoDBManager {
	private SQLiteDatabase db;

	public CFS_F_fdinfoDBManager(Context context) {
		db=new DBHelper(context).getWritableDatabase();
	}
	/**
	 * add record
	 * @param cfs_f_fdinfo
	 */
	public void add(CFS_F_fd.CFS_F_fdinfo cfs_f_fdinfo) {
		db.beginTransaction(); // 开始事务
		try {
			
			// The six values bind by position, so their order must match the table's column order.
			// If execSQL throws, the finally block rolls the insert back.
			db.execSQL("INSERT INTO CFS_F_fdinfo VALUES(?,?,?,?,?,?)",
					new Object[] { cfs_f_fdinfo.getUid(),
							cfs_f_fdinfo.getCfd_content(),
							cfs_f_fdinfo.getCfd_level(),
							cfs_f_fdinfo.getCfd_name(),
							cfs_f_fdinfo.getCfd_datetime(),
							cfs_f_fdinfo.getCfd_fdui()
					});
			 db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} finally {
		    db.endTransaction(); // 处理完成
		}
	}
	
	/**
	 * update record
	 * @param cfs_f_fdinfo
	 */
	public void update(CFS_F_fd.CFS_F_fdinfo cfs_f_fdinfo) {
		ContentValues values = new ContentValues();
		values.put("cfd_content", cfs_f_fdinfo.getCfd_content());
		values.put("cfd_level", cfs_f_fdinfo.getCfd_level());
		values.put("cfd_name", cfs_f_fdinfo.getCfd_name());
		values.put("cfd_datetime", cfs_f_fdinfo.getCfd_datetime());
		values.put("cfd_fdui", cfs_f_fdinfo.getCfd_fdui());
		String[] strings= {cfs_f_fdinfo.getUid()};
		// Rewrites the five cfd_ columns of the row with this uid; a uid that matches no row
		// changes nothing.
		db.update("CFS_F_fdinfo", values, "uid=? ", strings);
	    }
	
	
	/**
	 * 删除
	 * @param cfd_fdui
	 */
	public void deleteByfduid(String cfd_fdui)
	{
		// Removes every entry attached to one cfd_fdui in a single call.
		db.delete("CFS_F_fdinfo", "cfd_fdui=?", new String[] { cfd_fdui });
	}
	
	/**
	 * 删除
	 */
	public void delete()
	{
		db.delete("CFS_F_fdinfo", null, null);
	}

	
	public List<CFS_F_fd.CFS_F_fdinfo> queryByfduid(String cfd_fdui) {  
        ArrayList<CFS_F_fd.CFS_F_fdinfo> infos = new ArrayList<CFS_F_fd.CFS_F_fdinfo>();  
        Cursor c =  queryTheRFIDCursor(cfd_fdui); 
        while (c.moveToNext()) { 
        	// CFS_F_fdinfo is an inner class, so each entry needs an enclosing CFS_F_fd instance;
        	// a fresh, empty one is made for each row here.
        	CFS_F_fd.CFS_F_fdinfo info = new CFS_F_fd().new CFS_F_fdinfo();  
        	info.setUid(c.getString(c.getColumnIndex("uid")));  
        	info.setCfd_content(c.getString(c.getColumnIndex("cfd_content")));  
        	info.setCfd_level(c.getString(c.getColumnIndex("cfd_level")));  
        	info.setCfd_name(c.getString(c.getColumnIndex("cfd_name")));  
        	info.setCfd_datetime(c.getString(c.getColumnIndex("cfd_datetime")));  
        	info.setCfd_fdui(c.getString(c.getColumnIndex("cfd_fdui")));  
            infos.add(info);  
        }  
        c.close();  
        return infos;  
    }  
	
	
	
	/**
	 * query by cfd_fdui
	 * @param cfd_fdui
	 * @return cursor over the matching rows
	 */
	public Cursor queryTheRFIDCursor(String cfd_fdui) {  
        // This method is public, so a caller that uses it directly gets an open cursor and must
        // close it; queryByfduid closes its own.
        Cursor c =  db.rawQuery("SELECT * FROM CFS_F_fdinfo where cfd_fdui = ?", new String[] { String.valueOf(cfd_fdui) });  
        return c;  
    } 
}
