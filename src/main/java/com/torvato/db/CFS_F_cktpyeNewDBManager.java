package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.patrol.entity.CFS_F_cktpye;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the CFS_F_cktpye table. Each instance opens its own writable database through DBHelper
 * and keeps it for its whole lifetime.
 */
public class CFS_F_cktpyeNewDBManager {
    private SQLiteDatabase db;
 
    public CFS_F_cktpyeNewDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }
 
    /**
     * add a check type
     * @param f_cktpye
     */
    public void add(CFS_F_cktpye f_cktpye) {
        db.beginTransaction(); //开始事务
        try {
            	// The insert is positional, so the table must have exactly three columns in this
            	// order. The third column is always written as an empty string, and adding a
            	// column to the schema breaks this statement.
            	db.execSQL("INSERT INTO CFS_F_cktpye VALUES(?, ?, ?)", new Object[]{f_cktpye.getIdx(),f_cktpye.getCkt_name(),""});
            db.setTransactionSuccessful(); //设置事务成功完成
        } finally {
            db.endTransaction(); //结束事务
        }
    }
 
    /**
     * 删除表的全部数据
     */
    public void delete(){
        // A null where clause removes every row but keeps the table.
        db.delete("CFS_F_cktpye", null, null);
    }
 
    /**
     * query all check types, return list
     * @return List<CFS_F_cktpye>
     */
    public List<CFS_F_cktpye> query() {
        ArrayList<CFS_F_cktpye> list = new ArrayList<CFS_F_cktpye>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
        	CFS_F_cktpye f_cktpye = new CFS_F_cktpye();
        	f_cktpye.setIdx(c.getString(c.getColumnIndex("idx")));
        	f_cktpye.setCkt_name(c.getString(c.getColumnIndex("ckt_name")));
			list.add(f_cktpye);
        }
        c.close();
        return list;
    }
    
    /**
     * query check types by type, return list
     * @return List<CFS_F_cktpye>
     */
    public List<CFS_F_cktpye> queryByType(String type) {
        ArrayList<CFS_F_cktpye> list = new ArrayList<CFS_F_cktpye>();
        Cursor c = queryTheCursorByType(type);
        while (c.moveToNext()) {
        	CFS_F_cktpye f_cktpye = new CFS_F_cktpye();
        	f_cktpye.setIdx(c.getString(c.getColumnIndex("idx")));
        	f_cktpye.setCkt_name(c.getString(c.getColumnIndex("ckt_name")));
			list.add(f_cktpye);
        }
        c.close();
        return list;
    }
    
    /**
     * query a check type by name; the last matching row wins
     * @return CFS_F_cktpye
     */
    public CFS_F_cktpye queryByTypeName(String name) {
        // The result is never null. When no row matches, an empty object with unset fields is
        // returned, so callers cannot tell "not found" from a blank row.
        CFS_F_cktpye f_cktpye = new CFS_F_cktpye();
        Cursor c = queryTheCursorByTypeName(name);
        while (c.moveToNext()) {
        	f_cktpye.setIdx(c.getString(c.getColumnIndex("idx")));
        	f_cktpye.setCkt_name(c.getString(c.getColumnIndex("ckt_name")));
        }
        c.close();
        return f_cktpye;
    }
    
    /**
     * query all check types, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // The returned cursor is still open and the caller must close it.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye ", null);
        return c;
    }
    /**
     * query check types by name, return cursor
     * @return Cursor
     */
    private Cursor queryTheCursorByTypeName(String name) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye where ckt_name = ?", new String[]{String.valueOf(name)});
        return c;
    }
    /**
     * query check types, return cursor; type is not used, all rows are returned
     * @return Cursor
     */
    private Cursor queryTheCursorByType(String type) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye" , null);
        return c;
    }
}
