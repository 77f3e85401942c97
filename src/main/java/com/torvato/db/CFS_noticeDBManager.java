/*
 * Stores notices in the local cfs_notice table and turns its rows back into noticeClass objects.
 * One writable database is opened from DBHelper in the constructor and shared by every method
 * until closeDB. The add methods insert inside a transaction, and both delete methods clear the
 * whole table. Each query method takes a cursor from its matching queryTheCursor method, fills a
 * new noticeClass from every row by column name, and closes the cursor in a finally block.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.notice.entity.noticeClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库管理类
 */
public class CFS_noticeDBManager {
    /**
     * The helper that opened db, held for as long as this manager lives.
     */
    private DBHelper helper;
    private SQLiteDatabase db;


    public CFS_noticeDBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * add notices
     *
     * @param persons
     */
    public void add(List<noticeClass> persons, String username) {
        ///开启事务
        db.beginTransaction();
        try {
            for (noticeClass p : persons) {
                // The first column receives null and the thirteen placeholders fill the remaining
                // columns positionally, so reordering this array would store values under the
                // wrong columns of cfs_notice.
                db.execSQL("INSERT INTO cfs_notice VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{p.getIdx(), p.getNoticeID(), p.getSimpleTitle(),
                                p.getFullTitle(), p.getNoticeUrl(), p.getNoticeContent(),
                                p.getYnTop(), p.getOrderTop(), p.getPicUrl(), p.getShortPicUrl(),
                                p.getViewCount(), p.getOAccount(), p.getODateTime()});
            }
            // Reached only when every insert succeeded; without it endTransaction rolls back, so a
            // failing notice in the middle leaves none of the list stored. An empty list commits
            // nothing.
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    /**
     * add one notice
     *
     * @param p
     */
    public void add(noticeClass p, String username) {
        ///开启事务
        db.beginTransaction();
        try {
            // Single insert with the same positional layout, committed by its own transaction.
            db.execSQL("INSERT INTO cfs_notice VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{p.getIdx(), p.getNoticeID(), p.getSimpleTitle(),
                            p.getFullTitle(), p.getNoticeUrl(), p.getNoticeContent(),
                            p.getYnTop(), p.getOrderTop(), p.getPicUrl(), p.getShortPicUrl(),
                            p.getViewCount(), p.getOAccount(), p.getODateTime()});
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    public void update(noticeClass person) {


    }

    /**
     * delete all notices
     */
    public void deletes() {
        // A null where clause deletes all notices; delall behaves identically.
        db.delete("cfs_notice", null, null);
    }

    public void delall() {
        db.delete("cfs_notice", null, null);
    }

    /**
     * query all notices, return list
     */
    public List<noticeClass> query() {
        ArrayList<noticeClass> list = new ArrayList<noticeClass>();
        Cursor c = null;
        try {
            c = queryTheCursor();
            // The loop runs once per row, and an empty table returns an empty list.
            while (c.moveToNext()) {
                noticeClass p = new noticeClass();

                // Lookups use column names, so the read side stays correct even though the insert
                // side is positional; all fields come back through getString.
                p.setIdx(c.getString(c.getColumnIndex("idx")));
                p.setNoticeID(c.getString(c.getColumnIndex("noticeID")));
                p.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
                p.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
                p.setNoticeUrl(c.getString(c.getColumnIndex("noticeUrl")));
                p.setNoticeContent(c.getString(c.getColumnIndex("noticeContent")));
                p.setYnTop(c.getString(c.getColumnIndex("ynTop")));
                p.setOrderTop(c.getString(c.getColumnIndex("orderTop")));
                p.setPicUrl(c.getString(c.getColumnIndex("picUrl")));
                p.setShortPicUrl(c.getString(c.getColumnIndex("shortPicUrl")));
                p.setViewCount(c.getString(c.getColumnIndex("viewCount")));
                p.setOAccount(c.getString(c.getColumnIndex("OAccount")));
                p.setODateTime(c.getString(c.getColumnIndex("ODateTime")));

                list.add(p);
            }
        } finally {
            // If queryTheCursor threw, c is null and nothing is closed; a failure inside close is
            // ignored so the list is still returned.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }

        return list;
    }

    /**
     * query notices by idx, return list
     */
    public List<noticeClass> query(String idx) {
        ArrayList<noticeClass> list = new ArrayList<noticeClass>();
        Cursor c = null;
        try {
            // Collects every row whose idx equals the argument; duplicates are all kept.
            c = queryTheCursor(idx);
            while (c.moveToNext()) {
                noticeClass p = new noticeClass();

                p.setIdx(c.getString(c.getColumnIndex("idx")));
                p.setNoticeID(c.getString(c.getColumnIndex("noticeID")));
                p.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
                p.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
                p.setNoticeUrl(c.getString(c.getColumnIndex("noticeUrl")));
                p.setNoticeContent(c.getString(c.getColumnIndex("noticeContent")));
                p.setYnTop(c.getString(c.getColumnIndex("ynTop")));
                p.setOrderTop(c.getString(c.getColumnIndex("orderTop")));
                p.setPicUrl(c.getString(c.getColumnIndex("picUrl")));
                p.setShortPicUrl(c.getString(c.getColumnIndex("shortPicUrl")));
                p.setViewCount(c.getString(c.getColumnIndex("viewCount")));
                p.setOAccount(c.getString(c.getColumnIndex("OAccount")));
                p.setODateTime(c.getString(c.getColumnIndex("ODateTime")));

                list.add(p);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }

        return list;
    }

    public List<noticeClass> query(String page, String pagesize) {
        ArrayList<noticeClass> list = new ArrayList<noticeClass>();
        Cursor c = null;
        try {
            // Pages start at 1: page "2" with pagesize "5" skips 5 rows and yields rows 6 to 10
            // ordered by _id. Non-numeric input throws NumberFormatException inside
            // queryTheCursor1 before the database is read.
            c = queryTheCursor1(page, pagesize);
            while (c.moveToNext()) {
                noticeClass p = new noticeClass();

                p.setIdx(c.getString(c.getColumnIndex("idx")));
                p.setNoticeID(c.getString(c.getColumnIndex("noticeID")));
                p.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
                p.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
                p.setNoticeUrl(c.getString(c.getColumnIndex("noticeUrl")));
                p.setNoticeContent(c.getString(c.getColumnIndex("noticeContent")));
                p.setYnTop(c.getString(c.getColumnIndex("ynTop")));
                p.setOrderTop(c.getString(c.getColumnIndex("orderTop")));
                p.setPicUrl(c.getString(c.getColumnIndex("picUrl")));
                p.setShortPicUrl(c.getString(c.getColumnIndex("shortPicUrl")));
                p.setViewCount(c.getString(c.getColumnIndex("viewCount")));
                p.setOAccount(c.getString(c.getColumnIndex("OAccount")));
                p.setODateTime(c.getString(c.getColumnIndex("ODateTime")));
                list.add(p);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }

        return list;
    }

    /**
     * query all notices, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // The returned cursor is left open, so the caller must close it, as the query methods do.
        Cursor c = db.rawQuery("SELECT * FROM cfs_notice", null);
        return c;
    }

    public Cursor queryTheCursor(String idx) {
        // With a null idx, String.valueOf yields the text "null", which is then bound and compared
        // as that string.
        Cursor c = db.rawQuery("SELECT * FROM cfs_notice where idx=?", new String[]{String.valueOf(idx)});
        return c;
    }

    // page 从 1 开始，offset = (page - 1) * pagesize
    public Cursor queryTheCursor1(String page, String pagesize) {
        // Example: page "4" with pagesize "10" gives (4 - 1) * 10 = 30. The LIMIT uses pagesize as
        // passed, while OFFSET uses this computed number.
        int a = (Integer.parseInt(page) - 1) * Integer.parseInt(pagesize);
        String sql = "select * from cfs_notice " +
                "order by _id " +
                " limit " + pagesize +
                " offset " + a;
        Cursor c = db.rawQuery(sql, null);
        return c;
    }

    /**
     * close database
     */
    public void closeDB() {
        // Closes the shared handle; the manager has no way to reopen it, so it cannot be used
        // after this call.
        db.close();
    }
}
