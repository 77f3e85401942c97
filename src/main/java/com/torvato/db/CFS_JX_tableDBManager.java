/*
 * Stores and reads rows of the CFS_JX_table SQLite table through one writable database, opened in
 * the constructor and shared by every method through db. add inserts whole rows. The update
 * methods only ever rewrite the value column, and they find rows by cjt_column. query and
 * queryByUid close their own cursors, but queryTheCursor hands its cursor to the caller, who must
 * close it.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.main.entity.CFS_JX_table;

import java.util.ArrayList;
import java.util.List;

public class CFS_JX_tableDBManager {
    private SQLiteDatabase db;
    public CFS_JX_tableDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * add a CFS_JX_table row; a null value is stored as ""
     */
    public void add(CFS_JX_table jx_table) {
        db.beginTransaction();  //开始事务
        try {
            String value = jx_table.getValue();
            if(value==null){
                value="";
            }
            // VALUES names no columns, so the eight arguments bind by position and must follow the
            // table's declared column order, with value bound last after idx.
            db.execSQL("INSERT INTO CFS_JX_table VALUES(?,?,?,?,?,?,?,?)" ,

                new Object[]{ jx_table.getUid(),
                         jx_table.getCjt_name(),
                         jx_table.getCjt_column(),
                         jx_table.getCjt_column_n(),
                         jx_table.getCjt_type(),
                         jx_table.getCjt_content(),
                         jx_table.getIdx(),
                         value
                    });

            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }


    /**
     * Writes only value, onto every row whose cjt_column equals the argument's; unlike add, a null
     * value goes in as SQL NULL rather than "".
     */
    public void update(CFS_JX_table jx_table) {
        ContentValues cv = new ContentValues();
        cv.put("value",jx_table.getValue());//key为字段名，value为值
        String[] args = {jx_table.getCjt_column()};
        db.update("CFS_JX_table", cv, "cjt_column=?", args);
    }
    /**
     * Runs a separate update per element with no enclosing transaction, so a failure midway leaves
     * the earlier rows already changed; an empty list changes nothing.
     */
    public void updateWhole(List<CFS_JX_table> list) {
        for(CFS_JX_table jx_table : list){
            ContentValues cv = new ContentValues();
            cv.put("value",jx_table.getValue());//key为字段名，value为值
            String[] args = {jx_table.getCjt_column()};
            db.update("CFS_JX_table", cv, "cjt_column=?", args);
        }
    }
    /**
     * Sets value to "" on each listed item's rows; only getCjt_column is read from the elements,
     * so their own values are ignored.
     */
    public void updateAll(List<CFS_JX_table> list) {
        for(CFS_JX_table jx_table : list){
            ContentValues cv = new ContentValues();
            cv.put("value","");
            String[] args = {jx_table.getCjt_column()};
            db.update("CFS_JX_table", cv, "cjt_column=?", args);
        }
    }

    /**
     * delete all CFS_JX_table rows
     */
    public void delete() {
        db.delete("CFS_JX_table", null, null);
    }

    /**
     * query all rows, return list
     * @return List<CFS_JX_table>
     */
    public List<CFS_JX_table> query() {
        ArrayList<CFS_JX_table> tasks = new ArrayList<CFS_JX_table>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            CFS_JX_table taskinfo = new CFS_JX_table();
            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setCjt_name(c.getString(c.getColumnIndex("cjt_name")));
            taskinfo.setCjt_column(c.getString(c.getColumnIndex("cjt_column")));
            taskinfo.setCjt_column_n(c.getString(c.getColumnIndex("cjt_column_n")));
            taskinfo.setCjt_type(c.getString(c.getColumnIndex("cjt_type")));
            taskinfo.setCjt_content(c.getString(c.getColumnIndex("cjt_content")));
            taskinfo.setValue(c.getString(c.getColumnIndex("value")));
            tasks.add(taskinfo);
        }
        c.close();
        return tasks;
    }

    /**
     * Returns a fresh object even when nothing matches, giving all-null fields rather than null;
     * if several rows share cjt_column, each one overwrites the fields in idx order, so the row
     * with the highest idx wins.
     */
    public CFS_JX_table queryByUid(String cjt_column) {
        CFS_JX_table taskinfo = new CFS_JX_table();
        Cursor c = queryTheCursorByUid(cjt_column);
        while (c.moveToNext()) {

            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setCjt_name(c.getString(c.getColumnIndex("cjt_name")));
            taskinfo.setCjt_column(c.getString(c.getColumnIndex("cjt_column")));
            taskinfo.setCjt_column_n(c.getString(c.getColumnIndex("cjt_column_n")));
            taskinfo.setCjt_type(c.getString(c.getColumnIndex("cjt_type")));
            taskinfo.setCjt_content(c.getString(c.getColumnIndex("cjt_content")));
            taskinfo.setValue(c.getString(c.getColumnIndex("value")));

        }
        c.close();
        return taskinfo;
    }

    /**
     * query all rows, return cursor
     * @return  Cursor
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_JX_table ", null);
        return c;
    }
    /**
     * query rows by cjt_column ordered by idx, return cursor
     * @return  Cursor
     */
    private Cursor queryTheCursorByUid(String cjt_column) {
        // String.valueOf turns a null cjt_column into the text "null", so the query then looks for
        // that literal value instead of failing.
        Cursor c = db.rawQuery("SELECT * FROM CFS_JX_table where cjt_column = ? order by idx",
                new String[]{String.valueOf(cjt_column)});
        return c;
    }

}
