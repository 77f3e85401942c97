/*
 * Stores daily report rows of CFSTMPTJDailyClass in the SQLite table cfs_baobiao, and tags each
 * row with a username and a report type string. One writable handle, opened in the constructor
 * through DBHelper, serves every method until closeDB closes it. add writes one object or a batch
 * inside a transaction, and delall or deletes remove rows. Reads load either the whole table or
 * one page for a user and type, newest BeginDatetime first, and map each cursor row back onto a
 * fresh object.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表信息数据库
 *
 **/
public class CFS_baobiaoDBManager {
    /**
     * Opened once in the constructor and used by every method. Nothing reopens it after closeDB.
     */
    private SQLiteDatabase db;

    public CFS_baobiaoDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    // 添加
    public void add(List<CFSTMPTJDailyClass> tmptjs, String username, String istype) {
        // The batch is all-or-nothing. If any insert throws, the success flag is never set, and
        // endTransaction rolls back the rows already inserted from earlier list items. An empty
        // list commits an empty transaction.
        db.beginTransaction(); // 手动设置开始事务
        try {
            // Values bind by position with no column list, so the array order must match the
            // table's column order. That order is null for the id, then eighteen fields of the
            // object, then istype and username last.
            for (CFSTMPTJDailyClass user : tmptjs) {
                // 插入 / id 自增
                db.execSQL("INSERT INTO cfs_baobiao VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{user.getIdx(), user.getUserAutoID(), user.getShortName(), user.getLOCATION(),
                                user.getMonitorID(), user.getFire(), user.getFire_tmp(), user.getvFalse(),
                                user.getvFalse_tmp(), user.getFault(), user.getFault_tmp(), user.getStop(),
                                user.getStop_tmp(), user.getOorc(), user.getOorc_tmp(), user.getBeginDatetime(),
                                user.getEndDateTime(), user.getInsertDateTime(), istype, username});
            }
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }

    // 添加
    public void add(CFSTMPTJDailyClass user, String username, String istype) {
        db.beginTransaction(); // 手动设置开始事务
        try {
            // Uses the same column order as the batch add. The single insert still runs in its own
            // transaction, so a failure leaves nothing written.
            db.execSQL("INSERT INTO cfs_baobiao VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{user.getIdx(), user.getUserAutoID(), user.getShortName(), user.getLOCATION(),
                            user.getMonitorID(), user.getFire(), user.getFire_tmp(), user.getvFalse(),
                            user.getvFalse_tmp(), user.getFault(), user.getFault_tmp(), user.getStop(),
                            user.getStop_tmp(), user.getOorc(), user.getOorc_tmp(), user.getBeginDatetime(),
                            user.getEndDateTime(), user.getInsertDateTime(), istype, username});
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }

    // 删除
    public void deletes() {
        // Clears the whole table for every user and type; delall is the scoped form.
        db.delete("cfs_baobiao", null, null);
    }

    // 删除
    public void delall(String username, String istype) {
        // Removes only rows whose username and istype both match exactly, which is the pair add
        // stores in the last two columns.
        db.delete("cfs_baobiao", "username=? and istype=?", new String[]{username, String.valueOf(istype)});
    }

    public void update() {

    }

    public List<CFSTMPTJDailyClass> query() {
        ArrayList<CFSTMPTJDailyClass> tmpDaoList = new ArrayList<>();
        Cursor c = null;

        try {
            // Reads every row, whatever its username or istype.
            c = queryTheCursor();
            while (c.moveToNext()) {
                CFSTMPTJDailyClass tmpDao = new CFSTMPTJDailyClass();
                // idx and UserAutoID are read as text and parsed, so a null or non-numeric value
                // throws NumberFormatException out of the loop, and the finally still closes the
                // cursor. InsertDateTime, istype and username are stored by add but are not copied
                // back onto the object.
                tmpDao.setIdx(Integer.parseInt(c.getString(c.getColumnIndex("idx"))));
                tmpDao.setBeginDatetime(c.getString(c.getColumnIndex("BeginDatetime")));
                tmpDao.setEndDateTime(c.getString(c.getColumnIndex("EndDateTime")));
                tmpDao.setFault(c.getInt(c.getColumnIndex("Fault")));
                tmpDao.setFault_tmp(c.getInt(c.getColumnIndex("Fault_tmp")));
                tmpDao.setFire(c.getInt(c.getColumnIndex("Fire")));
                tmpDao.setFire_tmp(c.getInt(c.getColumnIndex("Fire_tmp")));
                tmpDao.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
                tmpDao.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                tmpDao.setOorc(c.getInt(c.getColumnIndex("Oorc")));
                tmpDao.setOorc_tmp(c.getInt(c.getColumnIndex("Oorc_tmp")));
                tmpDao.setShortName(c.getString(c.getColumnIndex("ShortName")));
                tmpDao.setStop(c.getInt(c.getColumnIndex("Stop")));
                tmpDao.setStop_tmp(c.getInt(c.getColumnIndex("Stop_tmp")));
                tmpDao.setUserAutoID(Long.parseLong(c.getString(c.getColumnIndex("UserAutoID"))));
                tmpDao.setvFalse(c.getInt(c.getColumnIndex("vFalse")));
                tmpDao.setvFalse_tmp(c.getInt(c.getColumnIndex("vFalse_tmp")));
                tmpDaoList.add(tmpDao);
            }
        } finally {
            if (c != null) {
                try {
                    // A failure while closing is swallowed, so it cannot replace the list being
                    // returned or an exception already thrown by the loop.
                    c.close();
                } catch (Exception ex) {

                }
            }
        }

        return tmpDaoList;
    }

    public List<CFSTMPTJDailyClass> query(String username, String istype, String pagenum, String pagesize) {
        ArrayList<CFSTMPTJDailyClass> cyrlist = new ArrayList<CFSTMPTJDailyClass>();
        Cursor c = null;

        try {
            // Uses the same row mapping as query(), but the rows come one page at a time from
            // queryTheCursor1.
            c = queryTheCursor1(username, istype, pagenum, pagesize);
            while (c.moveToNext()) {
                CFSTMPTJDailyClass tmpDao = new CFSTMPTJDailyClass();
                tmpDao.setIdx(Integer.parseInt(c.getString(c.getColumnIndex("idx"))));
                tmpDao.setBeginDatetime(c.getString(c.getColumnIndex("BeginDatetime")));
                tmpDao.setEndDateTime(c.getString(c.getColumnIndex("EndDateTime")));
                tmpDao.setFault(c.getInt(c.getColumnIndex("Fault")));
                tmpDao.setFault_tmp(c.getInt(c.getColumnIndex("Fault_tmp")));
                tmpDao.setFire(c.getInt(c.getColumnIndex("Fire")));
                tmpDao.setFire_tmp(c.getInt(c.getColumnIndex("Fire_tmp")));
                tmpDao.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
                tmpDao.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                tmpDao.setOorc(c.getInt(c.getColumnIndex("Oorc")));
                tmpDao.setOorc_tmp(c.getInt(c.getColumnIndex("Oorc_tmp")));
                tmpDao.setShortName(c.getString(c.getColumnIndex("ShortName")));
                tmpDao.setStop(c.getInt(c.getColumnIndex("Stop")));
                tmpDao.setStop_tmp(c.getInt(c.getColumnIndex("Stop_tmp")));
                tmpDao.setUserAutoID(Long.parseLong(c.getString(c.getColumnIndex("UserAutoID"))));
                tmpDao.setvFalse(c.getInt(c.getColumnIndex("vFalse")));
                tmpDao.setvFalse_tmp(c.getInt(c.getColumnIndex("vFalse_tmp")));
                cyrlist.add(tmpDao);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ex) {

                }
            }
        }
        return cyrlist;
    }

    /**
     * The returned cursor belongs to the caller; query() closes it in its finally block.
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM cfs_baobiao", null);
        return c;
    }

    public Cursor queryTheCursor1(String username, String istype, String pagenum, String pagesize) {
        // Turns a 1-based page number into a row offset. For example, pagenum "3" with pagesize
        // "20" gives (3 - 1) * 20 = 40, so rows 41 to 60 come back, while pagenum "1" gives offset
        // 0. Both strings must parse as integers, or NumberFormatException is thrown before the
        // query runs.
        int page = (Integer.parseInt(pagenum) - 1) * Integer.parseInt(pagesize);
        // username and istype are bound parameters, while pagesize and the computed offset are
        // written into the SQL text. Rows are sorted by BeginDatetime descending before the limit
        // applies, so page 1 holds the latest entries. The caller must close the returned cursor.
        Cursor c = db.rawQuery("select * from cfs_baobiao where username=?  and istype=? order by BeginDatetime desc " + "limit " + pagesize + " offset " + page, new String[]{username, String.valueOf(istype)});
        return c;
    }

    /**
     * After this call the shared handle is closed, and none of the other methods can be used on
     * this instance.
     */
    public void closeDB() {
        db.close();
    }

}
