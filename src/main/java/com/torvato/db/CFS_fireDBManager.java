/*
 * Caches alarm records of type CFS_FAtDailyNew30ByZnjj_ssxxClass in the SQLite table cfs_alarm,
 * using one writable handle that the constructor opens and every method shares until closeDB. The
 * add methods write a list or a single record, each row tagged with a literal type ('1', '7' or
 * '8') and the owning username. The matching delall methods clear one tag for one user, so a
 * user's rows of that tag can be cleared and written again. Reads map rows back to entities for
 * the whole table, for one page of a user's tag '1' rows, or for one alarm's Disposal_Info, which
 * update overwrites.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_fireDBManager {
    private DBHelper helper;
    /**
     * Opened once in the constructor and shared by every method; after closeDB, calls on this
     * manager fail.
     */
    private SQLiteDatabase db;
    public CFS_fireDBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * Inserts the whole list inside one transaction: setTransactionSuccessful runs only after the
     * loop ends, so if any insert throws, endTransaction rolls back the rows already written and
     * none of the batch is kept.
     */
    public void add(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> persons,String username) {
        db.beginTransaction();
        try {
            for (CFS_FAtDailyNew30ByZnjj_ssxxClass person : persons) {
                // The insert names no columns, so the sixteen bound values must follow the table's
                // column order; the null fills the first column, and the literal '1' is the tag
                // that delall and queryTheCursor1 later filter on.
                db.execSQL("INSERT INTO cfs_alarm VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{person.getCenterName(),person.getAlarm_SN(),person.getMonitorID(),person.getShortName(),person.getMonitorName(),person.getAlarm_Summary(),
                                person.getNode_Num(),person.getUser_Add(),person.getSubarea_Num(),person.getHappen_time(),person.getReceive_time(),person.getAlarm_Code(),person.getUserAutoID(),"1",username,person.getDisposal_Info()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same batch insert as add, but every row carries the tag '7', the value delall7 deletes by.
     */
    public void add7(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> persons,String username) {
        db.beginTransaction();
        try {
            for (CFS_FAtDailyNew30ByZnjj_ssxxClass person : persons) {

                db.execSQL("INSERT INTO cfs_alarm VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{person.getCenterName(),person.getAlarm_SN(),person.getMonitorID(),person.getShortName(),person.getMonitorName(),person.getAlarm_Summary(),
                                person.getNode_Num(),person.getUser_Add(),person.getSubarea_Num(),person.getHappen_time(),person.getReceive_time(),person.getAlarm_Code(),person.getUserAutoID(),"7",username,person.getDisposal_Info()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same batch insert as add, but every row carries the tag '8', the value delall8 deletes by.
     */
    public void add8(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> persons,String username) {
        db.beginTransaction();
        try {
            for (CFS_FAtDailyNew30ByZnjj_ssxxClass person : persons) {

                db.execSQL("INSERT INTO cfs_alarm VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{person.getCenterName(),person.getAlarm_SN(),person.getMonitorID(),person.getShortName(),person.getMonitorName(),person.getAlarm_Summary(),
                                person.getNode_Num(),person.getUser_Add(),person.getSubarea_Num(),person.getHappen_time(),person.getReceive_time(),person.getAlarm_Code(),person.getUserAutoID(),"8",username,person.getDisposal_Info()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single-record form of add, also tagged '1', so its row shows up in queryTheCursor1 pages.
     */
    public void add(CFS_FAtDailyNew30ByZnjj_ssxxClass person,String username) {
        db.beginTransaction();
        try {

            db.execSQL("INSERT INTO cfs_alarm VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{person.getCenterName(),person.getAlarm_SN(),person.getMonitorID(),person.getShortName(),person.getMonitorName(),person.getAlarm_Summary(),
                            person.getNode_Num(),person.getUser_Add(),person.getSubarea_Num(),person.getHappen_time(),person.getReceive_time(),person.getAlarm_Code(),person.getUserAutoID(),"1",username,person.getDisposal_Info()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    //删除记录
    public void deletes(){
        // A null where clause removes every row of cfs_alarm, for all users and all tags.
        db.delete("cfs_alarm",null,null);
    }
    //回复警情，同步数据库信息
    public void update(CFS_FAtDailyNew30ByZnjj_ssxxClass person,String username,String replay,String alno) {
        // Only Disposal_Info changes, set to replay on rows matching both username and the alarm
        // number alno; if no row matches, nothing changes.
        ContentValues cv = new ContentValues();
        cv.put("Disposal_Info",replay);
        db.update("cfs_alarm", cv, "username= ? and Alarm_SN=?", new String[]{username,alno});
    }

    public void delall(String username) {
        // Removes only this user's tag '1' rows; tags '7' and '8' and other users' rows stay.
        db.delete("cfs_alarm","username=? and alarmtype='1'", new String[]{username});
    }

    public void delall7(String username) {
        db.delete("cfs_alarm","username=? and alarmtype='7'", new String[]{username});
    }

    public void delall8(String username) {
        db.delete("cfs_alarm","username=? and alarmtype='8'", new String[]{username});
    }

    /**
     * Reads the whole table in cursor order and maps each named column onto a new entity, so it
     * does not depend on the positional order add writes in; the finally block closes the cursor
     * even if a read throws.
     */
    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> query() {

        List<CFS_FAtDailyNew30ByZnjj_ssxxClass> persons = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
        Cursor c = null;
        try {
            c = queryTheCursor();
            while (c.moveToNext()) {
                CFS_FAtDailyNew30ByZnjj_ssxxClass person = new CFS_FAtDailyNew30ByZnjj_ssxxClass();

                person.setCenterName(c.getString(c.getColumnIndex("CenterName")));
                person.setAlarm_SN(c.getString(c.getColumnIndex("Alarm_SN")));
                person.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                person.setShortName(c.getString(c.getColumnIndex("ShortName")));
                person.setMonitorName(c.getString(c.getColumnIndex("MonitorName")));
                person.setAlarm_Summary(c.getString(c.getColumnIndex("Alarm_Summary")));
                person.setNode_Num(c.getString(c.getColumnIndex("Node_Num")));
                person.setUser_Add(c.getString(c.getColumnIndex("User_Add")));
                person.setSubarea_Num(c.getString(c.getColumnIndex("Subarea_Num")));
                person.setHappen_time(c.getString(c.getColumnIndex("Happen_time")));
                person.setReceive_time(c.getString(c.getColumnIndex("Receive_time")));
                person.setAlarm_Code(c.getString(c.getColumnIndex("Alarm_Code")));
                person.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
                person.setDisposal_Info(c.getString(c.getColumnIndex("Disposal_Info")));

                persons.add(person);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }

        return persons;
    }
    /**
     * Returns one page of this user's tag '1' alarms, mapped the same way as query(); page and msg
     * must be numeric strings, as queryTheCursor1 parses them.
     */
    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> query(String username,String page,String msg) {
        List<CFS_FAtDailyNew30ByZnjj_ssxxClass> persons = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
        Cursor c = null;
        try {
            c = queryTheCursor1(username,page,msg);
            while (c.moveToNext()) {
                CFS_FAtDailyNew30ByZnjj_ssxxClass person = new CFS_FAtDailyNew30ByZnjj_ssxxClass();

                person.setCenterName(c.getString(c.getColumnIndex("CenterName")));
                person.setAlarm_SN(c.getString(c.getColumnIndex("Alarm_SN")));
                person.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                person.setShortName(c.getString(c.getColumnIndex("ShortName")));
                person.setMonitorName(c.getString(c.getColumnIndex("MonitorName")));
                person.setAlarm_Summary(c.getString(c.getColumnIndex("Alarm_Summary")));
                person.setNode_Num(c.getString(c.getColumnIndex("Node_Num")));
                person.setUser_Add(c.getString(c.getColumnIndex("User_Add")));
                person.setSubarea_Num(c.getString(c.getColumnIndex("Subarea_Num")));
                person.setHappen_time(c.getString(c.getColumnIndex("Happen_time")));
                person.setReceive_time(c.getString(c.getColumnIndex("Receive_time")));
                person.setAlarm_Code(c.getString(c.getColumnIndex("Alarm_Code")));
                person.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
                person.setDisposal_Info(c.getString(c.getColumnIndex("Disposal_Info")));

                persons.add(person);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }

        return persons;
    }
    /**
     * If several rows share this user and alarm number, the loop keeps the Disposal_Info of the
     * last row read; if none match, the result stays null.
     */
    public String query(String username,String alno) {

        String msg=null;
        Cursor c = null;
        try {
            c = queryTheCursor2(username,alno);
            while (c.moveToNext()) {

               msg=c.getString(c.getColumnIndex("Disposal_Info"));
            }

        }
        finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }

        return msg;
    }
    /**
     * Unfiltered, unordered select used by query(); a caller that takes this cursor directly must
     * close it.
     */
    public Cursor queryTheCursor() {
        return db.rawQuery("SELECT * FROM cfs_alarm", null);
    }

    private Cursor queryTheCursor2(String username,String alno) {
        return db.rawQuery("SELECT Disposal_Info FROM cfs_alarm where username=?  and Alarm_SN =?", new String[]{username,alno});
    }
    /**
     * Turns a 1-based page number into an offset: page "3" with msg "20" gives (3-1)*20 = 40, so
     * the query skips 40 rows and returns up to 20, newest Receive_time first. A non-numeric
     * string makes parseInt throw NumberFormatException before any query runs.
     */
    public Cursor queryTheCursor1(String username,String page,String msg) {
        int page1 = (Integer.parseInt(page)-1)*Integer.parseInt(msg);
        return db.rawQuery("select * from cfs_alarm where username=?  and alarmtype='1' order by Receive_time desc limit "+msg+" offset "+page1,new String[]{username});
    }
    public void closeDB() {
        db.close();
    }
}
