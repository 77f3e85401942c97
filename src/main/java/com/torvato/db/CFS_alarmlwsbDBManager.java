/*
 * Stores and reads alarm records in the SQLite table cfs_alarm, tagging each inserted row with the
 * value "3" and the caller's user id. The constructor opens one writable database through
 * DBHelper, and every method shares that handle until closeDB closes it, so closeDB must be the
 * last call. Inserts run inside a transaction, while deletes and queries go straight to the table.
 * The list queries rebuild entities by reading cursor columns by name. The paged query and delall
 * filter on this tag and the user, while query and deletes act on the whole table, including rows
 * written by CFS_alarmxfsbDBManager.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_alarmlwsbDBManager {
    /**
     * Opens the database; after the constructor it is held but not used again in this class.
     */
    private DBHelper helper;
    /**
     * Writable handle opened once in the constructor and reused by every method until closeDB.
     */
    private SQLiteDatabase db;

    public CFS_alarmlwsbDBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * add alarms
     *
     */
    public void add(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> listc,String userid) {
        //采用事务处理，确保数据完整性
        db.beginTransaction(); //开始事务
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole batch, so rows already inserted from the same list are not kept; an empty list
        // commits an empty transaction.
        try {
            for (CFS_FAtDailyNew30ByZnjj_ssxxClass u : listc) {
                // Values are positional: null fills the first column, and the sixteen values after
                // it must follow the table's column order exactly. The literal "3" is the tag that
                // delall and queryTheCursor1 match with alarmtype='3', and userid is the value
                // they match with username.
                db.execSQL("INSERT INTO cfs_alarm VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        u.getCenterName(),
                        u.getAlarm_SN(),
                        u.getMonitorID(),
                        u.getShortName(),
                        u.getMonitorName(),
                        u.getAlarm_Summary(),
                        u.getNode_Num(),
                        u.getUser_Add(),
                        u.getSubarea_Num(),
                        u.getHappen_time(),
                        u.getReceive_time(),
                        u.getAlarm_Code(),
                        u.getUserAutoID(),
                        "3",
                        userid,
                        u.getDisposal_Info()
                });
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); //处理完成
        }
    }
    /**
     * add one alarm
     *
     */
    public void add(CFS_FAtDailyNew30ByZnjj_ssxxClass u,String userid) {
        //采用事务处理，确保数据完整性
        db.beginTransaction(); //开始事务
        // Same insert as the list version in its own transaction, so either the one row is written
        // or nothing is.
        try {

            db.execSQL("INSERT INTO cfs_alarm VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                    u.getCenterName(),
                    u.getAlarm_SN(),
                    u.getMonitorID(),
                    u.getShortName(),
                    u.getMonitorName(),
                    u.getAlarm_Summary(),
                    u.getNode_Num(),
                    u.getUser_Add(),
                    u.getSubarea_Num(),
                    u.getHappen_time(),
                    u.getReceive_time(),
                    u.getAlarm_Code(),
                    u.getUserAutoID(),
                    "3",
                    userid,
                    u.getDisposal_Info()
            });

            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); //处理完成
        }
    }

    public void update(CFS_FAtDailyNew30ByZnjj_ssxxClass u) {

    }

    /**
     * delete all alarms
     *
     */
    public void deletes() {

        // A null where clause removes every row of cfs_alarm, whatever its user or tag.
        db.delete("cfs_alarm", null, null);
    }
    /**
     * delete the user's alarms of this type
     *
     */
    public void delall(String userid) {

        // Only rows matching both the given user and tag "3" are removed; a user with no such rows
        // leaves the table unchanged.
        db.delete("cfs_alarm", "username=? and alarmtype='3'",new String[] { userid });
    }

    /**
     * query all alarms, return list
     * @return List<CFS_FAtDailyNew30ByZnjj_ssxxClass>
     */
    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> query() {

        ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> clist = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
        // c stays null if queryTheCursor throws, which lets the finally block skip the close.
        Cursor c = null;
        try {
            c = queryTheCursor();
            // Fourteen columns are copied back by name, so a renamed column breaks every read
            // here; the tag and user id written by add are not set on the entity.
            while (c.moveToNext()) {
                CFS_FAtDailyNew30ByZnjj_ssxxClass u = new CFS_FAtDailyNew30ByZnjj_ssxxClass();
                u.setCenterName(c.getString(c.getColumnIndex("CenterName")));
                u.setAlarm_SN(c.getString(c.getColumnIndex("Alarm_SN")));
                u.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                u.setShortName(c.getString(c.getColumnIndex("ShortName")));
                u.setMonitorName(c.getString(c.getColumnIndex("MonitorName")));
                u.setAlarm_Summary(c.getString(c.getColumnIndex("Alarm_Summary")));
                u.setNode_Num(c.getString(c.getColumnIndex("Node_Num")));

                u.setUser_Add(c.getString(c.getColumnIndex("User_Add")));
                u.setSubarea_Num(c.getString(c.getColumnIndex("Subarea_Num")));
                u.setHappen_time(c.getString(c.getColumnIndex("Happen_time")));
                u.setReceive_time(c.getString(c.getColumnIndex("Receive_time")));
                u.setAlarm_Code(c.getString(c.getColumnIndex("Alarm_Code")));
                u.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
                u.setDisposal_Info(c.getString(c.getColumnIndex("Disposal_Info")));

                clist.add(u);
            }
        } finally {
            // Closing in finally releases the cursor even when a read throws; an error from close
            // itself is swallowed so the list is still returned.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }
        // An empty table gives an empty list, not null.
        return clist;
    }
    //取数据
    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> query(String userid,String pageindex, String pageCount) {

        ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> clist = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
        Cursor c = null;
        try {
            // Rows arrive already filtered to this user and tag and ordered by Receive_time
            // descending, and the list keeps that order.
            c =queryTheCursor1(userid, pageindex,pageCount);
            while (c.moveToNext()) {
                CFS_FAtDailyNew30ByZnjj_ssxxClass u = new CFS_FAtDailyNew30ByZnjj_ssxxClass();
                u.setCenterName(c.getString(c.getColumnIndex("CenterName")));
                u.setAlarm_SN(c.getString(c.getColumnIndex("Alarm_SN")));
                u.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                u.setShortName(c.getString(c.getColumnIndex("ShortName")));
                u.setMonitorName(c.getString(c.getColumnIndex("MonitorName")));
                u.setAlarm_Summary(c.getString(c.getColumnIndex("Alarm_Summary")));
                u.setNode_Num(c.getString(c.getColumnIndex("Node_Num")));

                u.setUser_Add(c.getString(c.getColumnIndex("User_Add")));
                u.setSubarea_Num(c.getString(c.getColumnIndex("Subarea_Num")));
                u.setHappen_time(c.getString(c.getColumnIndex("Happen_time")));
                u.setReceive_time(c.getString(c.getColumnIndex("Receive_time")));
                u.setAlarm_Code(c.getString(c.getColumnIndex("Alarm_Code")));
                u.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
                u.setDisposal_Info(c.getString(c.getColumnIndex("Disposal_Info")));

                clist.add(u);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }
        return clist;
    }
    /**
     * query all alarms, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // Returns rows of every user and tag; the caller owns the cursor and must close it.
        String sql = "SELECT * FROM cfs_alarm";
        Cursor c = db.rawQuery(sql, null);
        return c;
    }
    /**
     * query one page of the user's alarms, newest first, return cursor
     * @return Cursor
     */
    public Cursor queryTheCursor1(String userid,String index,String c) {
        // Both strings must parse as integers, or parseInt throws NumberFormatException before any
        // query runs.
        int pageindex = Integer.parseInt(index);
        int pagecount = Integer.parseInt(c);
        // Pages are numbered from 1: index "2" with count "10" gives skipindex (2-1)*10 = 10, so
        // rows 11 to 20 come back; index "1" skips nothing.
        int skipindex = (pageindex - 1) * pagecount;
        // The limit is the original string c while the offset is the parsed number; only userid is
        // bound as a parameter.
        String sql = "select * from cfs_alarm where username=?  and alarmtype='3' order by Receive_time desc " + " limit " + c + " offset " + skipindex ;
        // The caller must close this cursor, as the paged query method does.
        Cursor c1 = db.rawQuery(sql, new String[] { userid });
        return c1;
    }

    /**
     * close database
     *
     */

    public void closeDB() {

        // After this, every other method works on a closed handle, so it should be the last call
        // on this manager.
        db.close();
    }


}
