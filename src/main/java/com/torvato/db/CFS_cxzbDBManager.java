/*
 * Records polling results per monitor in the SQLite table cfs_cxzb: monitor id and name, username,
 * result and polling date. add writes one record or a batch inside a transaction, update changes
 * the stored result of an existing record, and deletes or delall remove rows. Reads return either
 * the whole table or one page of a user's records, newest pollingdate first, with each row copied
 * onto a new cxzblist.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.datahandling.analyse.cxzblist;

import java.util.ArrayList;
import java.util.List;

/*
 * 轮询结果信息数据库
 *
 */
public class CFS_cxzbDBManager {
    private SQLiteDatabase db;
    /**
     * Kept as a field, though only the constructor uses it, to open db.
     */
    private DBHelper helper;

    public CFS_cxzbDBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    // 添加
    public void add(List<cxzblist> pollingrecords) {
        db.beginTransaction(); // 手动设置开始事务
        try {
            // The insert is positional: null for the id, then monitor id, monitor name, username,
            // result and polling date, in the table's column order. If any insert fails, the whole
            // batch rolls back.
            for (cxzblist user : pollingrecords) {
                // 插入 / id 自增
                db.execSQL("INSERT INTO cfs_cxzb VALUES(null,?,?,?,?,?)", new Object[]{user.getMointorid(), user.getMointorname(), user.getUsername(), user.getResult(), user.getPollingdate()});
            }
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }
    // 添加
    public void add(cxzblist user) {
        db.beginTransaction(); // 手动设置开始事务
        try {
            // 插入 / id 自增
            db.execSQL("INSERT INTO cfs_cxzb VALUES(null,?,?,?,?,?)", new Object[]{user.getMointorid(), user.getMointorname(), user.getUsername(), user.getResult(), user.getPollingdate()});
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }

    // 删除
    public void deletes() {
        db.delete("cfs_cxzb", null, null);
    }

    public void update(cxzblist user) {
        // First looks for a row that already holds this exact result. Only when none exists is
        // result rewritten on the rows matching monitor id, polling date and username. For
        // example, a stored "A" with a new "B" gives count 0 and an update, while a stored "B"
        // gives count 1 and no write. If the three keys match nothing, no row is inserted, so the
        // record must be added first.
        Cursor cu = db.rawQuery("SELECT * FROM cfs_cxzb where mointorid = ? and pollingdate=? and username=? and result=?  ", new String[]{user.getMointorid(), user.getPollingdate(), user.getUsername(), user.getResult()});
        if (cu.getCount() == 0) {
            ContentValues value = new ContentValues();
            value.put("result", user.getResult());
            db.update("cfs_cxzb", value, "mointorid = ? and pollingdate=? and username=?", new String[]{user.getMointorid(), user.getPollingdate(), user.getUsername()});
        }
        cu.close();

    }

    // 删除
    public void delall(String username) {
        // Removes only this user's records; deletes() clears everyone's.
        db.delete("cfs_cxzb", "username=?", new String[]{username});
    }

    //查询全部
    public List<cxzblist> query() {
        ArrayList<cxzblist> cyrlist = new ArrayList<cxzblist>();
        Cursor c = null;

        try {
            c = queryTheCursor();
            while (c.moveToNext()) {
                cxzblist cyringlist = new cxzblist();
                cyringlist.setMointorid(c.getString(c.getColumnIndex("mointorid")));
                cyringlist.setMointorname(c.getString(c.getColumnIndex("mointorname")));
                cyringlist.setPollingdate(c.getString(c.getColumnIndex("pollingdate")));
                cyringlist.setResult(c.getString(c.getColumnIndex("result")));
                cyringlist.setUsername(c.getString(c.getColumnIndex("username")));
                cyrlist.add(cyringlist);
            }
        } finally {
            if (c != null) {
                try {
                    // A close failure is ignored so it cannot hide the list or an exception raised
                    // by the loop.
                    c.close();
                } catch (Exception ex) {

                }
            }
        }

        return cyrlist;
    }

    //查询list
    public List<cxzblist> query(String username, String pagenum, String pagesize) {
        ArrayList<cxzblist> cyrlist = new ArrayList<cxzblist>();
        Cursor c = null;

        try {
            // Uses the same row mapping as query(), one page at a time.
            c = queryTheCursor1(username, pagenum, pagesize);
            while (c.moveToNext()) {
                cxzblist cyringlist = new cxzblist();
                cyringlist.setMointorid(c.getString(c.getColumnIndex("mointorid")));
                cyringlist.setMointorname(c.getString(c.getColumnIndex("mointorname")));
                cyringlist.setPollingdate(c.getString(c.getColumnIndex("pollingdate")));
                cyringlist.setResult(c.getString(c.getColumnIndex("result")));
                cyringlist.setUsername(c.getString(c.getColumnIndex("username")));
                cyrlist.add(cyringlist);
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


    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM cfs_cxzb", null);
        return c;
    }

    public Cursor queryTheCursor1(String username, String pagenum, String pagesize) {
        // Converts a 1-based page into an offset. For example, pagenum "2" with pagesize "10"
        // gives (2 - 1) * 10 = 10, returning rows 11 to 20. Non-numeric input throws
        // NumberFormatException.
        int page = (Integer.parseInt(pagenum) - 1) * Integer.parseInt(pagesize);
        // Only username is bound; the limit and offset are spliced into the SQL text. Sorting by
        // pollingdate descending happens before the limit, and the caller must close the cursor.
        Cursor c = db.rawQuery("SELECT * FROM cfs_cxzb where username=? order by pollingdate desc " + "limit " + pagesize + " offset " + page, new String[]{username});

        return c;
    }

    /**
     * Closes the handle shared by every method of this instance.
     */
    public void closeDB() {
        db.close();
    }
}
