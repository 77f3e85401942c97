/*
 * Stores patrol task records in the local SQLite table CFS_F_task and reads them back as
 * CFS_F_task objects, mostly for the user whose name the app singleton reports. The constructor
 * opens one writable database handle that every later call shares. Each read runs a private
 * rawQuery helper that selects rows by t_result status and by t_ck_person. It then copies fourteen
 * named columns of each row into a new task object and closes the cursor. queryByDate and
 * queryTop2 filter further in memory by parsing date strings with the pattern "yyyy-MM-dd HH:mm".
 */
package com.torvato.db.patrol;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_task;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CFS_F_taskDBManager {
    /**
     * Source of the current user name; it is read again on every call, so each filtered query and
     * deleteById uses whatever name the singleton holds at that moment.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Opened once in the constructor and reused by every method; this class never closes it.
     */
    private SQLiteDatabase db;


    /**
     * Each manager instance gets its own helper and writable handle, so the database must be
     * openable for writing before any method can be used.
     */
    public CFS_F_taskDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * add db 添加方法
     *
     * @param f_task
     */
    public void add(CFS_F_task f_task) {
        // The transaction wraps a single insert: setTransactionSuccessful is reached only if
        // execSQL returns normally, so when execSQL throws, endTransaction in the finally block
        // rolls the insert back and the exception still propagates.
        db.beginTransaction();
        try {
            // With no column list, the fifteen values bind by position and must match the table's
            // column order exactly. The second column always gets an empty string, and the
            // remaining fourteen follow the same order that the query methods read back by name.
            db.execSQL("INSERT INTO CFS_F_task VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{
                            f_task.getUid(),
                            "",
                            f_task.getP_uid(),
                            f_task.getT_ck_person(),
                            f_task.getT_ck_dtime(),
                            f_task.getT_ck_enddtime(),
                            f_task.getT_ck_ktime(),
                            f_task.getT_ck_jtime(),
                            f_task.getT_userid(),
                            f_task.getT_result(),

                            f_task.getP_name(),
                            f_task.getP_cycle(),
                            f_task.getP_dw(),
                            f_task.getP_wk_time(),
                            f_task.getP_wk_endtime()

                    });
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches on uid and on the current user name together, so a row with the same uid under
     * another t_ck_person is left in place.
     */
    public void deleteById(CFS_F_task f_task) {
        db.delete("CFS_F_task", "uid=? and t_ck_person=?", new String[]{f_task.getUid(), app.getUi_userName()});
    }

    /**
     * Passing null for the where clause deletes every row in the table, whatever its t_ck_person.
     */
    public void delete() {
        db.delete("CFS_F_task", null, null);
    }

    /**
     * Changes only the start time, end time and result columns. The match is on uid alone, without
     * the user filter the queries use, so every row carrying that uid is updated.
     */
    public void updateDtime(CFS_F_task f_task) {
        ContentValues cv = new ContentValues();//实例化ContentValues
        cv.put("t_ck_ktime", f_task.getT_ck_ktime());//添加要更改的字段及内容
        cv.put("t_ck_jtime", f_task.getT_ck_jtime());//添加要更改的字段及内容
        cv.put("t_result", f_task.getT_result());//添加要更改的字段及内容
        String whereClause = "uid=?";//修改条件
        String[] whereArgs = {f_task.getUid()};//修改条件的参数
        db.update("CFS_F_task", cv, whereClause, whereArgs);//执行修改
    }

    /**
     * Returns all rows for the current user, with an empty list when there are none. No ORDER BY
     * is given, so the list follows SQLite's row order.
     */
    public List<CFS_F_task> query() {
        ArrayList<CFS_F_task> tasks = new ArrayList<CFS_F_task>();
        Cursor c = queryTheCursor();
        // Columns are looked up by name, so this mapping does not depend on column order the way
        // the positional INSERT in add does.
        while (c.moveToNext()) {
            CFS_F_task f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
            tasks.add(f_task);
        }
        c.close();
        return tasks;
    }

    /**
     * Both arguments are expected as "yyyy-MM-dd" day strings. The method first loads the same
     * unfinished rows as queryUnInspect, then keeps only those that fit the day range.
     */
    public List<CFS_F_task> queryByDate(String ck_date, String complete_date) {
        List<CFS_F_task> fTasks_unInspect = new ArrayList();
        // The parse pattern has no seconds, and parse(String) stops once the pattern is satisfied.
        // So the bounds become 00:00 of ck_date and 23:59 of complete_date, and the trailing ":00"
        // or ":59" is ignored.
        String c_dtime = ck_date + " 00:00:00";
        String c_endtime = complete_date + " 23:59:59";
        Cursor c = queryTheCursorUnInspect();
        while (c.moveToNext()) {
            CFS_F_task f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
            fTasks_unInspect.add(f_task);
        }
        c.close();

        // Holds the tasks that pass the date test. It stays empty if either bound fails to parse,
        // because the outer catch then skips the whole loop.
        List<CFS_F_task> fTasks_temp = new ArrayList();
        // A ParseException from any task's deadline skips only that task. A ParseException from
        // the query bounds ends the call and returns an empty list.
        try {
            Date startdate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(c_dtime);
            Date enddate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(c_endtime);
            if (fTasks_unInspect.size() > 0) {
                for (CFS_F_task ftask : fTasks_unInspect) {
                    // A task with a null or empty p_cycle is dropped without any date test.
                    if (ftask.getP_cycle() != null && !"".equals(ftask.getP_cycle())) {
                        int cycle = Integer.parseInt(ftask.getP_cycle());
                        // 按时或按一天为周期的任务：整个任务日期段须落在查询范围内
                        if (ftask.getP_dw().equals("时") || (cycle <= 1 && ftask.getP_dw().equals("天"))) {
                            try {
                                // Despite its name, this holds 00:00 on the task's start day (the
                                // first ten characters of t_ck_dtime). startOFdline holds 23:59 on
                                // the task's end day.
                                Date endOFddline = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ftask.getT_ck_dtime().substring(0, 10) + " 00:00");
                                Date startOFdline = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ftask.getT_ck_enddtime().substring(0, 10) + " 23:59");
                                // Both ends are inclusive. Example: with a range of day 1 to day
                                // 3, a task running from day 2 to day 3 is kept. A task that
                                // starts on day 2 but ends on day 4 fails the second test and is
                                // dropped.
                                if ((startdate.getTime() <= endOFddline.getTime()) && (enddate.getTime() >= startOFdline.getTime())) {
                                    fTasks_temp.add(ftask);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Other tasks are judged only by a deadline built from the end date
                            // and p_wk_endtime. For example, an end date with "17:30" parses to
                            // 17:30 on that day. The task is kept when complete_date is that day
                            // or later; ck_date plays no part here.
                            String ddline = ftask.getT_ck_enddtime() + " " + ftask.getP_wk_endtime();
                            try {
                                Date Dtime_temp = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ddline);
                                if (enddate.getTime() >= Dtime_temp.getTime()) {
                                    fTasks_temp.add(ftask);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fTasks_temp;
    }

    /**
     * Same row set that queryByDate starts from: rows for the current user whose result is empty,
     * NULL or 进行中, with no date filtering.
     */
    public List<CFS_F_task> queryUnInspect() {
        List<CFS_F_task> fTasks = new ArrayList<>();
        Cursor c = queryTheCursorUnInspect();
        while (c.moveToNext()) {
            CFS_F_task f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
            fTasks.add(f_task);
        }
        c.close();
        return fTasks;
    }

    /**
     * curdate is compared to the millisecond, so its time of day matters only against the 00:00
     * and 23:59 edges of each task's span.
     */
    public List<CFS_F_task> queryTop2(Date curdate) {
        List<CFS_F_task> fTasks_top = new ArrayList<>();
        List<CFS_F_task> fTasks = new ArrayList<>();
        Cursor c = queryTheCursorTop2();
        while (c.moveToNext()) {
            CFS_F_task f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
            fTasks.add(f_task);
        }
        // The cursor is closed before filtering, so the list below is built entirely in memory in
        // the order of t_ck_dtime as text.
        c.close();
        // 按时或按一天为周期的任务只取包含当前日期的，其余任务全部保留
        for (CFS_F_task ftask : fTasks) {
            int cycle = Integer.parseInt(ftask.getP_cycle());
            if (ftask.getP_dw().equals("时") || (cycle <= 1 && ftask.getP_dw().equals("天"))) {
                try {
                    Date endOFddline = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ftask.getT_ck_dtime().substring(0, 10) + " 00:00");
                    Date startOFdline = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ftask.getT_ck_enddtime().substring(0, 10) + " 23:59");
                    // Keeps the task only when curdate falls inside its span, from 00:00 on the
                    // start day to 23:59 on the end day, both inclusive. A curdate at 23:59:30 on
                    // the end day is therefore after the bound and excluded.
                    if (curdate.getTime() >= endOFddline.getTime() && curdate.getTime() <= startOFdline.getTime()) {
                        fTasks_top.add(ftask);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Tasks that are not hourly or at most one-day cycles skip the date test and are
                // always kept.
                fTasks_top.add(ftask);
            }


        }
        return fTasks_top;
    }

    /**
     * Rows with an empty or NULL result are excluded, since only the three listed status values
     * match.
     */
    public List<CFS_F_task> queryByStatus() {
        List<CFS_F_task> fTasks = new ArrayList<>();
        Cursor c = queryTheCursorByStatus();
        while (c.moveToNext()) {
            CFS_F_task f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
            fTasks.add(f_task);
        }
        c.close();
        return fTasks;
    }

    /**
     * Same as queryByStatus without 进行中, so only rows whose result is 已完成 or 未完成 are returned.
     */
    public List<CFS_F_task> queryByComplete() {
        List<CFS_F_task> fTasks = new ArrayList<>();
        Cursor c = queryTheCursorByComplete();
        while (c.moveToNext()) {
            CFS_F_task f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
            fTasks.add(f_task);
        }
        c.close();
        return fTasks;
    }


    /**
     * No user filter is applied here. When several rows share the uid, each pass overwrites
     * f_task, so the last row read wins; the method returns null when no row matches.
     */
    public CFS_F_task queryById(String uid) {
        Cursor c = queryTheCursorById(uid);
        CFS_F_task f_task = null;
        while (c.moveToNext()) {
            f_task = new CFS_F_task();
            f_task.setUid(c.getString(c.getColumnIndex("uid")));
            f_task.setP_uid(c.getString(c.getColumnIndex("p_uid")));
            f_task.setT_ck_person(c.getString(c.getColumnIndex("t_ck_person")));
            f_task.setT_ck_dtime(c.getString(c.getColumnIndex("t_ck_dtime")));
            f_task.setT_ck_enddtime(c.getString(c.getColumnIndex("t_ck_enddtime")));
            f_task.setT_ck_ktime(c.getString(c.getColumnIndex("t_ck_ktime")));
            f_task.setT_ck_jtime(c.getString(c.getColumnIndex("t_ck_jtime")));
            f_task.setT_userid(c.getString(c.getColumnIndex("t_userid")));
            f_task.setT_result(c.getString(c.getColumnIndex("t_result")));
            f_task.setP_name(c.getString(c.getColumnIndex("p_name")));
            f_task.setP_cycle(c.getString(c.getColumnIndex("p_cycle")));
            f_task.setP_dw(c.getString(c.getColumnIndex("p_dw")));
            f_task.setP_wk_time(c.getString(c.getColumnIndex("p_wk_time")));
            f_task.setP_wk_endtime(c.getString(c.getColumnIndex("p_wk_endtime")));
        }
        c.close();
        return f_task;
    }

    private Cursor queryTheCursorByStatus() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where (t_result='已完成' or t_result = '未完成' or t_result = '进行中')  and t_ck_person = ?", new String[]{String.valueOf(app.getUi_userName())});
        return c;
    }

    private Cursor queryTheCursorByComplete() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where (t_result='已完成' or t_result = '未完成')  and t_ck_person = ?", new String[]{String.valueOf(app.getUi_userName())});
        return c;
    }

    private Cursor queryTheCursorUnInspect() {
        // The is-null test is needed because t_result='' does not match NULL in SQL, and rows
        // never given a result would otherwise be missed.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where (t_result='' or t_result is null or t_result = '进行中')  and t_ck_person = ?", new String[]{String.valueOf(app.getUi_userName())});
        return c;
    }

    private Cursor queryTheCursorById(String uid) {
        // Unlike the other helpers, this one ignores t_ck_person, so any user's row with that uid
        // is returned.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where uid=?", new String[]{String.valueOf(uid)});
        return c;
    }

    private Cursor queryTheCursor() {
        // Filters only by the current user name, with no status condition.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where t_ck_person = ?", new String[]{String.valueOf(app.getUi_userName())});
        return c;
    }

    private Cursor queryTheCursorByDate(String ck_date, String complete_date) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where t_ck_dtime >= ? and t_ck_enddate <=? and t_ck_person = ?",
                new String[]{String.valueOf(ck_date), String.valueOf(complete_date), String.valueOf(app.getUi_userName())});
        return c;
    }

    private Cursor queryTheCursorTop2() {
        // There is no "is null" branch here, so rows whose t_result is NULL are left out, even
        // though queryTheCursorUnInspect includes them. The ORDER BY compares t_ck_dtime as text.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_task where (t_result = '' or t_result = '进行中')   and t_ck_person = ? order by t_ck_dtime ", new String[]{String.valueOf(app.getUi_userName())});
        return c;
    }
}
