/*
 * Stores patrol task records in the local SQLite table CFS_F_task, where the username column
 * scopes rows to a user. Rows are inserted by position inside a transaction, updated by p_uid and
 * deleted by uid plus username. Reads go through cursor helpers, and each result is copied column
 * by column, by name, into PatrolData objects. The list and single-record readers close their
 * cursors themselves; the public queryTheCursor leaves closing to its caller.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvato.patrol.entity.PatrolData;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务表数据库操作
 *
 */
public class CFS_FTaskDBManager {
    /**
     * Writable handle obtained once from DBHelper and used directly by every method; nothing in
     * this class closes it.
     */
    private SQLiteDatabase db;

    public CFS_FTaskDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }

    /**
     * 添加任务到数据库
     */
    public void add(PatrolData task, String username) {
        db.beginTransaction(); // 开始事务
        try {
            // An insert with no column list needs exactly as many values as the table has columns,
            // in table order. So the table has exactly ten columns, with the owning username
            // second and an empty string in the last.
            db.execSQL("INSERT INTO CFS_F_task VALUES(?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{
                            task.getUid(), username, task.getP_uid(),task.getT_ck_person(),
                            task.getT_ck_dtime(), task.getT_ck_enddtime(), task.getT_ck_ktime(),
                            task.getT_ck_jtime(), task.getT_userid(),""
                    });
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }

    /**
     * 根据uid和用户名删除任务
     */
    public void delete(PatrolData task, String username) {
        // Both uid and username must match, so a task stored under several users is removed only
        // for this user. The number of deleted rows is logged.
        int result = db.delete("CFS_F_task", "uid = ? and username = ?",
                new String[]{task.getUid(), username});
        Log.i("删除条目", result + "");
    }

    /**
     * update
     */
    public void update(PatrolData task) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("t_ck_person", task.getT_ck_person());
        contentValues.put("t_ck_dtime", task.getT_ck_dtime());
        contentValues.put("t_ck_enddtime", task.getT_ck_enddtime());
        contentValues.put("t_ck_ktime", task.getT_ck_ktime());
        contentValues.put("t_ck_jtime", task.getT_ck_jtime());
        contentValues.put("t_userid", task.getT_userid());

        // Matches on p_uid alone, with no username filter, so every row sharing that p_uid is
        // rewritten whatever user owns it. uid and username are never changed here.
        String where = "p_uid=?";
        String[] whereValue = {task.getP_uid()};
        db.update("CFS_F_task", contentValues, where, whereValue);
    }

    /**
     * 开始时间
     */
    public void updateDtime(PatrolData task) {
        ContentValues contentValues = new ContentValues();
        // Writes only t_ck_ktime, for every row with this p_uid.
        contentValues.put("t_ck_ktime", task.getT_ck_ktime());
        String where = "p_uid=?";
        String[] whereValue = {task.getP_uid()};
        db.update("CFS_F_task", contentValues, where, whereValue);
    }
    /**
     * 结束时间
     */
    public void updateEndtime(PatrolData task) {
        ContentValues contentValues = new ContentValues();
        // Writes only t_ck_jtime, for every row with this p_uid.
        contentValues.put("t_ck_jtime", task.getT_ck_jtime());
        String where = "p_uid=?";
        String[] whereValue = {task.getP_uid()};
        db.update("CFS_F_task", contentValues, where, whereValue);
    }
    /**
     * 查询所有信息
     *
     */
    public List<PatrolData> query(String username) {
        ArrayList<PatrolData> taskslist = new ArrayList<>();
        // Each row becomes a new PatrolData, and a user with no rows gets an empty list, never
        // null. Columns are looked up by name on every row, so column order does not matter.
        Cursor cursor = queryTheCursor(username);
        while (cursor.moveToNext()) {
            PatrolData task=new PatrolData();
            task.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            task.setP_uid(cursor.getString(cursor.getColumnIndex("p_uid")));
            task.setT_ck_person(cursor.getString(cursor.getColumnIndex("t_ck_person")));

            task.setT_ck_dtime(cursor.getString(cursor.getColumnIndex("t_ck_dtime")));
            task.setT_ck_enddtime(cursor.getString(cursor.getColumnIndex("t_ck_enddtime")));
            task.setT_ck_ktime(cursor.getString(cursor.getColumnIndex("t_ck_ktime")));

            task.setT_ck_jtime(cursor.getString(cursor.getColumnIndex("t_ck_jtime")));
            task.setT_userid(cursor.getString(cursor.getColumnIndex("t_userid")));
            taskslist.add(task);
        }
        cursor.close();
        return taskslist;
    }

    /**
     * 根据日期查询
     *
     */
    public List<PatrolData> queryByDate(String username, String date1, String date2) {
        ArrayList<PatrolData> taskslist = new ArrayList<>();
        // Rows are picked by string prefix, not by a date range; the patterns are built in
        // queryTheCursorByDate.
        Cursor cursor = queryTheCursorByDate(username, date1, date2);
        while (cursor.moveToNext()) {
            PatrolData task=new PatrolData();
            task.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            task.setP_uid(cursor.getString(cursor.getColumnIndex("p_uid")));
            task.setT_ck_person(cursor.getString(cursor.getColumnIndex("t_ck_person")));

            task.setT_ck_dtime(cursor.getString(cursor.getColumnIndex("t_ck_dtime")));
            task.setT_ck_enddtime(cursor.getString(cursor.getColumnIndex("t_ck_enddtime")));
            task.setT_ck_ktime(cursor.getString(cursor.getColumnIndex("t_ck_ktime")));

            task.setT_ck_jtime(cursor.getString(cursor.getColumnIndex("t_ck_jtime")));
            task.setT_userid(cursor.getString(cursor.getColumnIndex("t_userid")));
            taskslist.add(task);
        }
        cursor.close();
        return taskslist;
    }

    /**
     * 根据p_uid查询
     *
     * @param p_uid 巡更流水号
     */
    public PatrolData queryById(String p_uid, String username) {
        PatrolData task = new PatrolData();
        // One object is refilled on every row, so with several matches the last row wins. With no
        // match, an empty PatrolData is returned rather than null.
        Cursor cursor = queryTheCursorById(p_uid, username);
        while (cursor.moveToNext()) {
            task.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            task.setP_uid(cursor.getString(cursor.getColumnIndex("p_uid")));
            task.setT_ck_person(cursor.getString(cursor.getColumnIndex("t_ck_person")));

            task.setT_ck_dtime(cursor.getString(cursor.getColumnIndex("t_ck_dtime")));
            task.setT_ck_enddtime(cursor.getString(cursor.getColumnIndex("t_ck_enddtime")));
            task.setT_ck_ktime(cursor.getString(cursor.getColumnIndex("t_ck_ktime")));

            task.setT_ck_jtime(cursor.getString(cursor.getColumnIndex("t_ck_jtime")));
            task.setT_userid(cursor.getString(cursor.getColumnIndex("t_userid")));
        }
        cursor.close();
        return task;
    }

    /**
     * 根据uid查询
     */
    public PatrolData queryByUid(String uid, String username) {
        PatrolData task = new PatrolData();
        // Behaves like queryById, including last-row-wins and the empty result, but filters by
        // uid.
        Cursor cursor = queryTheCursorByUid(uid, username);
        while (cursor.moveToNext()) {
            task.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            task.setP_uid(cursor.getString(cursor.getColumnIndex("p_uid")));
            task.setT_ck_person(cursor.getString(cursor.getColumnIndex("t_ck_person")));

            task.setT_ck_dtime(cursor.getString(cursor.getColumnIndex("t_ck_dtime")));
            task.setT_ck_enddtime(cursor.getString(cursor.getColumnIndex("t_ck_enddtime")));
            task.setT_ck_ktime(cursor.getString(cursor.getColumnIndex("t_ck_ktime")));

            task.setT_ck_jtime(cursor.getString(cursor.getColumnIndex("t_ck_jtime")));
            task.setT_userid(cursor.getString(cursor.getColumnIndex("t_userid")));
        }
        cursor.close();
        return task;
    }


    /**
     * query all tasks of a user, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor(String username) {
        // The caller owns this cursor and must close it. String.valueOf turns a null username into
        // the text null, which is then compared as a literal value instead of throwing.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where username = ?",
                new String[]{String.valueOf(username)});
        return c;
    }
    /**
     * query tasks by dates
     *
     * @param qyid     检查开始日期
     * @param qyid1    检查结束日期
     * @return Cursor
     */
    private Cursor queryTheCursorByDate(String username, String qyid, String qyid1) {
        // Both dates act as LIKE prefixes: a row matches when t_ck_dtime starts with qyid and
        // t_ck_enddtime starts with qyid1. A shorter prefix widens the match, and percent or
        // underscore characters in the input act as wildcards.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where username = ?"
                + " and t_ck_dtime like ? and t_ck_enddtime like ?",
                new String[]{String.valueOf(username), qyid + "%", qyid1 + "%"});
        return c;

    }

    /**
     * 根据p_uid查询
     *
     * @param p_uid 巡更流水号
     * @return Cursor
     */
    private Cursor queryTheCursorById(String p_uid, String username) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where p_uid=? and username = ?",
                new String[]{String.valueOf(p_uid), String.valueOf(username)});
        return c;
    }

    /**
     * 根据uid查询
     *
     * @return Cursor
     */
    private Cursor queryTheCursorByUid(String uid, String username) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where uid=? and username = ?",
                new String[]{String.valueOf(uid), String.valueOf(username)});
        return c;

    }
}
