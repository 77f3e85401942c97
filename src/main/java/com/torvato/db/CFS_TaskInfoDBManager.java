/*
 * Keeps per-user rows of the CFS_F_taskinfo table, each keyed by uid and carrying t_uid, ck_uid,
 * rownum and check fields such as tf_ck_person, tf_ck_time and tf_result. All methods share one
 * writable database opened in the constructor. Most reads and deletes filter by username as well
 * as an id, but update, queryByResult and queryTheCursor1 ignore username. queryByStatus splits a
 * task's rows on whether tf_ck_time is the empty string, and queryByResult also requires an empty
 * tf_ck_person.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvato.patrol.entity.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class CFS_TaskInfoDBManager {
    private SQLiteDatabase db;
    public CFS_TaskInfoDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * add a task info row for the given user
     */
    public void add(TaskInfo task_info,String username) {
        db.beginTransaction();  //开始事务
        try {
            // Eleven positional placeholders with no column list: username is bound second and
            // rownum eighth, between tf_userid and tf_jd. This order must match the table's
            // declared columns exactly, or values land in the wrong fields.
            db.execSQL("INSERT INTO CFS_F_taskinfo VALUES(?,?,?,?,?,?,?,?,?,?,?)" ,

                new Object[]{ task_info.getUid(),
                        username,
                         task_info.getT_uid(),
                         task_info.getCk_uid(),
                        task_info.getTf_ck_person(),
                        task_info.getTf_ck_time(),
                        task_info.getTf_userid(),
                        task_info.getRownum(),
                    task_info.getTf_jd(),
                         task_info.getTf_wd(),
                        task_info.getTf_result()});

            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    /**
     * delete the task info rows of a task for the given user
     */
    public void delete(String t_uid,String username) {
        // Removes only this user's rows for the task. SQLite returns how many rows went, and that
        // count is logged; it is zero when nothing matched.
        int count =db.delete("CFS_F_taskinfo", "t_uid = ? and username = ?", new String[]{t_uid,username});
        Log.i("删除条目",count+"");
    }
    /**
     * Matches on ck_uid alone, so rows with that ck_uid are changed for every username. Only the
     * five check fields are written; uid, t_uid, tf_userid and rownum stay as they were.
     */
    public void update(TaskInfo taskinfo) {
        ContentValues cv = new ContentValues();
        cv.put("tf_ck_time",taskinfo.getTf_ck_time());//key为字段名，value为值
        cv.put("tf_ck_person",taskinfo.getTf_ck_person());
        cv.put("tf_jd",taskinfo.getTf_jd());
        cv.put("tf_wd",taskinfo.getTf_wd());
        cv.put("tf_result",taskinfo.getTf_result());
        String[] args = {taskinfo.getCk_uid()};
        db.update("CFS_F_taskinfo", cv, "ck_uid=?", args);
    }
    /**
     * Overwrites every column of the row whose uid matches, including username. uid is rewritten
     * with the same value it was found by. A null getter result is stored as SQL NULL.
     */
    public void updateAll(TaskInfo taskinfo,String username) {
        ContentValues cv = new ContentValues();
        cv.put("uid", taskinfo.getUid());
        cv.put("username", username);
        cv.put("t_uid", taskinfo.getT_uid());
        cv.put("ck_uid", taskinfo.getCk_uid());
        cv.put("tf_ck_person", taskinfo.getTf_ck_person());
        cv.put("tf_ck_time", taskinfo.getTf_ck_time());
        cv.put("tf_userid", taskinfo.getTf_userid());
        cv.put("tf_jd", taskinfo.getTf_jd());
        cv.put("tf_wd",taskinfo.getTf_wd());
        cv.put("tf_result", taskinfo.getTf_result());
        cv.put("rownum", taskinfo.getRownum());
        String[] args = {taskinfo.getUid()};
        db.update("CFS_F_taskinfo", cv, "uid=?", args);
    }
    /**
     * query the task info rows of a task for the given user, return list
     * @return List<TaskInfo>
     */
    public List<TaskInfo> query(String uid,String username) {
        ArrayList<TaskInfo> tasks = new ArrayList<TaskInfo>();
        Cursor c = queryTheCursor(uid,username);
        while (c.moveToNext()) {
            TaskInfo taskinfo = new TaskInfo();
            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));
            tasks.add(taskinfo);
        }
        c.close();
        return tasks;
    }
    /**
     * query unchecked rows with rownum below the given value, return list
     * @return List<TaskInfo>
     */
    public List<TaskInfo> queryByResult(int result) {
        ArrayList<TaskInfo> tasks = new ArrayList<TaskInfo>();
        Cursor c = queryTheCursorByResult(result);
        while (c.moveToNext()) {
            TaskInfo taskinfo = new TaskInfo();
            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));
            tasks.add(taskinfo);
        }
        c.close();
        return tasks;
    }
    /**
     * Returns a new, all-null TaskInfo when no row matches; with several matches the fields hold
     * the last row the cursor yields.
     */
    public TaskInfo queryByck_uid(String ck_uid,String username) {
        TaskInfo taskinfo = new TaskInfo();
        Cursor c = queryTheCursorByck_uid(ck_uid,username);
        while (c.moveToNext()) {

            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));
        }
        c.close();
        return taskinfo;
    }
    /**
     * Same shape as queryByck_uid but keyed on uid, so at most one row is expected per uid and
     * username.
     */
    public TaskInfo queryById(String uid,String username) {
        TaskInfo taskinfo = new TaskInfo();
        Cursor c = queryTheCursorById(uid,username);
        while (c.moveToNext()) {

            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));
        }
        c.close();
        return taskinfo;
    }
    /**
     * query the rows of a task for the given user, unchecked ones if status is "0", checked ones otherwise
     * @return List<TaskInfo>
     */
    public List<TaskInfo> queryByStatus(String t_uid,String status,String username) {
        ArrayList<TaskInfo> tasks = new ArrayList<TaskInfo>();
        Cursor c = queryTheCursorByTask(t_uid,status,username);
        while (c.moveToNext()) {
            TaskInfo taskinfo = new TaskInfo();
            taskinfo.setUid(c.getString(c.getColumnIndex("uid")));
            taskinfo.setT_uid(c.getString(c.getColumnIndex("t_uid")));
            taskinfo.setCk_uid(c.getString(c.getColumnIndex("ck_uid")));
            taskinfo.setTf_ck_person(c.getString(c.getColumnIndex("tf_ck_person")));
            taskinfo.setTf_ck_time(c.getString(c.getColumnIndex("tf_ck_time")));
            taskinfo.setTf_userid(c.getString(c.getColumnIndex("tf_userid")));
            taskinfo.setTf_jd(c.getString(c.getColumnIndex("tf_jd")));
            taskinfo.setTf_wd(c.getString(c.getColumnIndex("tf_wd")));
            taskinfo.setTf_result(c.getString(c.getColumnIndex("tf_result")));
            taskinfo.setRownum(c.getString(c.getColumnIndex("rownum")));
            tasks.add(taskinfo);
        }
        c.close();
        return tasks;
    }
    /**
     * query all rows, return cursor
     * @return  Cursor
     */
    public Cursor queryTheCursor1() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_taskinfo ", null);
        return c;
    }

    /**
     * query unchecked rows with rownum below the given value, return cursor
     * @return  Cursor
     */
    private Cursor queryTheCursorByResult(int result) {
        // rownum is cast to integer so it compares as a number. With result 5, a rownum of '3'
        // passes and '12' fails, whereas a text comparison would let '12' through. SQLite casts
        // non-numeric text to 0, so such rows pass any positive result. A NULL tf_ck_person or
        // tf_ck_time never equals '', so those rows are excluded.
        Cursor c = db
                .rawQuery("SELECT * FROM CFS_F_taskinfo where cast(rownum as integer) <" + result
                        + " and tf_ck_person=''"
                        + " and tf_ck_time=''", null);
        return c;
    }
    /**
     * Public, so callers can walk the raw rows but must close the cursor. String.valueOf turns a
     * null argument into the text "null" and matches that literally.
     */
    public Cursor queryTheCursor(String t_uid,String username) {
        Cursor c = db
                .rawQuery("SELECT * FROM CFS_F_taskinfo where t_uid = ? and username = ?",
                        new String[]{String.valueOf(t_uid), String.valueOf(username)});
        return c;
    }
    private Cursor queryTheCursorById(String uid,String username) {
        Cursor c = db
                .rawQuery("SELECT * FROM CFS_F_taskinfo where uid = ? and username = ?",
                        new String[]{String.valueOf(uid), String.valueOf(username)});
        return c;
    }
    private Cursor queryTheCursorByck_uid(String ck_uid,String username) {
        Cursor c = db
                .rawQuery("SELECT * FROM CFS_F_taskinfo where ck_uid = ? and username = ?",
                        new String[]{String.valueOf(ck_uid), String.valueOf(username)});
        return c;
    }
    private Cursor queryTheCursorByTask(String t_uid, String status,String username) {
        Cursor c =null;
        String[] args = {String.valueOf(t_uid), String.valueOf(username)};
        // Any status other than "0" selects rows with a non-empty tf_ck_time. A row whose
        // tf_ck_time is NULL matches neither branch, because comparisons with NULL are never true.
        if(status .equals("0")){
            c = db.rawQuery("SELECT * FROM CFS_F_taskinfo where t_uid = ? and username = ?"
                    + " and tf_ck_time=''", args);
        }else{
            c = db.rawQuery("SELECT * FROM CFS_F_taskinfo where t_uid = ? and username = ?"
                    + " and tf_ck_time != ''", args);
        }

        return c;
    }
}
