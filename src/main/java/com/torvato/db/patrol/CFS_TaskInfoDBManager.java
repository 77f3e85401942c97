/*
 * Stores task info rows in CFS_F_taskinfo, each identified by uid and grouped under a task by
 * t_uid. add inserts 11 positional values with the username slot empty. updateAll later writes
 * every column, including username, for an existing uid. update touches only the check time,
 * person, coordinates and result. Both readers copy ten named columns into a new inner-class
 * entity per row and leave out username. All methods share the writable database opened in the
 * constructor.
 */
package com.torvato.db.patrol;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_F_task.CFS_F_taskinfo;

import java.util.ArrayList;
import java.util.List;

public class CFS_TaskInfoDBManager {
    private SQLiteDatabase db;

    public CFS_TaskInfoDBManager(Context context) {
        // The helper is a local variable, and only the database it returns is kept for later
        // calls.
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Inserts a task info row; the username column is left empty.
     *
     * @param cfs_F_taskinfo
     */
    public void add(CFS_F_taskinfo cfs_F_taskinfo) {

            // As in the other managers, a failure inside execSQL skips setTransactionSuccessful,
            // so endTransaction discards the insert.
            db.beginTransaction();
            try {
                String sql = "INSERT INTO CFS_F_taskinfo VALUES(?,?,?,?,?,?,?,?,?,?,?)";
                // Position matters here: the second value fills the username column, and rownum
                // comes eighth, before tf_jd. The named-column methods below do not depend on this
                // order.
                Object[] bindArgs = new Object[]{
                        cfs_F_taskinfo.getUid(),
                        "",
                        cfs_F_taskinfo.getT_uid(),
                        cfs_F_taskinfo.getCk_uid(),
                        cfs_F_taskinfo.getTf_ck_person(),
                        cfs_F_taskinfo.getTf_ck_time(),
                        cfs_F_taskinfo.getTf_userid(),
                        cfs_F_taskinfo.getRownum(),
                        cfs_F_taskinfo.getTf_jd(),
                        cfs_F_taskinfo.getTf_wd(),
                        cfs_F_taskinfo.getTf_result()
                };
                db.execSQL(sql, bindArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

    }


    public void delete() {

            // Deletes all rows for all tasks.
            db.delete("CFS_F_taskinfo", null, null);

    }

    public void deleteByt_Id(String t_uid) {

            // Removes every info row that belongs to one task.
            db.delete("CFS_F_taskinfo", "t_uid=?",
                    new String[]{t_uid});

    }

    public void deleteById(String uid) {

            db.delete("CFS_F_taskinfo", "uid=?",
                    new String[]{uid});

    }

    /**
     * Only the five columns put below change. uid, t_uid, ck_uid, tf_userid, rownum and username
     * keep their stored values. If no row has this uid, nothing happens.
     */
    public void update(CFS_F_taskinfo cfs_F_taskinfo) {
        ContentValues values = new ContentValues();

        values.put("tf_ck_time", cfs_F_taskinfo.getTf_ck_time());
        values.put("tf_ck_person", cfs_F_taskinfo.getTf_ck_person());
        values.put("tf_jd", cfs_F_taskinfo.getTf_jd());
        values.put("tf_wd", cfs_F_taskinfo.getTf_wd());
        values.put("tf_result", cfs_F_taskinfo.getTf_result());
        String[] whereArgs = {cfs_F_taskinfo.getUid()};
        // The row is found by the entity's own uid, so the caller must have read or built it with
        // the stored key.
        db.update("CFS_F_taskinfo", values, "uid=?", whereArgs);
    }

    public void updateAll(CFS_F_taskinfo cfs_F_taskinfo, String username) {

        ContentValues values = new ContentValues();

        // uid is both written and used as the match key, so its value stays the same. This call
        // cannot move a row to a new uid.
        values.put("uid", cfs_F_taskinfo.getUid());
        values.put("username", username);
        values.put("t_uid", cfs_F_taskinfo.getT_uid());
        values.put("ck_uid", cfs_F_taskinfo.getCk_uid());
        values.put("tf_ck_person", cfs_F_taskinfo.getTf_ck_person());
        values.put("tf_ck_time", cfs_F_taskinfo.getTf_ck_time());
        values.put("tf_userid", cfs_F_taskinfo.getTf_userid());
        values.put("tf_jd", cfs_F_taskinfo.getTf_jd());
        values.put("tf_wd", cfs_F_taskinfo.getTf_wd());
        values.put("tf_result", cfs_F_taskinfo.getTf_result());
        values.put("rownum", cfs_F_taskinfo.getRownum());

        String[] whereArgs = {cfs_F_taskinfo.getUid()};
        db.update("CFS_F_taskinfo", values, "uid=?", whereArgs);

    }

    public List<CFS_F_taskinfo> query(String t_uid) {
        ArrayList<CFS_F_taskinfo> list = new ArrayList<CFS_F_taskinfo>();
        Cursor c = queryTheCursor(t_uid);
        while (c.moveToNext()) {
            // CFS_F_taskinfo is an inner class, so each row needs an enclosing CFS_F_task
            // instance; a new, empty one is made for every row.
            CFS_F_taskinfo cfs_F_taskinfo = new CFS_F_task().new CFS_F_taskinfo();

            cfs_F_taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            cfs_F_taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            cfs_F_taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            cfs_F_taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            cfs_F_taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            cfs_F_taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            cfs_F_taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            cfs_F_taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            cfs_F_taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            cfs_F_taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));
            list.add(cfs_F_taskinfo);
        }
        c.close();
        return list;
    }

    /**
     * Returns null when no row has this uid. With duplicate uids, the last row read overwrites the
     * earlier ones.
     */
    public CFS_F_taskinfo queryById(String uid) {
        Cursor c = queryTheCursorById(uid);
        CFS_F_taskinfo cfs_F_taskinfo = null;
        while (c.moveToNext()) {
            cfs_F_taskinfo = new CFS_F_task().new CFS_F_taskinfo();

            cfs_F_taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            cfs_F_taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            cfs_F_taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            cfs_F_taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            cfs_F_taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            cfs_F_taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            cfs_F_taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            cfs_F_taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            cfs_F_taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            cfs_F_taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));

        }
        c.close();
        return cfs_F_taskinfo;
    }

    /**
     * query the task info rows of one task, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor(String t_uid) {
        // A null t_uid is turned into the text "null" by String.valueOf, so it matches only rows
        // storing that literal text.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_taskinfo where t_uid = ?", new String[]{String.valueOf(t_uid)});
        return c;
    }

    // 查询cursor
    public Cursor queryTheCursorById(String uid) {
        // Public like queryTheCursor; callers other than queryById must close the returned cursor.
        Cursor cursor = db.rawQuery("SELECT * FROM CFS_F_taskinfo where uid = ?", new String[]{String.valueOf(uid)});
        return cursor;
    }

}
