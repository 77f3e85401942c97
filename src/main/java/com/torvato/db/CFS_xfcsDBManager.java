/*
 * Stores and reads XFCSClass records in the cfs_xfcs SQLite table through one writable connection
 * opened in the constructor and kept until closeDB. Writes bind each object's thirteen getter
 * values in a fixed column order, and every reader maps the same thirteen columns back onto a
 * fresh XFCSClass by column name, so both the insert order and the read-back names must track the
 * table layout. Callers can take a mapped list from a query overload or a raw Cursor from a
 * queryTheCursor method, and in that case they must close the cursor themselves.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.show.knowledge.entity.XFCSClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_xfcsDBManager {
    private DBHelper helper;
    /**
     * Single connection used by every method here; once closeDB has run it can no longer be used.
     */
    private SQLiteDatabase db;

    public CFS_xfcsDBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }


    /**
     * Inserts every element inside one transaction. If any insert throws, endTransaction in the
     * finally block runs without the success mark and rolls back every row from this call, so a
     * batch lands whole or not at all; an empty list commits nothing.
     */
    public void add(List<XFCSClass> xfcss, String username) {
        db.beginTransaction();
        try {
            for (XFCSClass xfcs : xfcss) {
                // The leading null fills the table's first column so SQLite can assign it, and the
                // thirteen bound values must follow the order of the remaining columns; SQLite's
                // loose column typing would silently store reordered values in the wrong columns.
                db.execSQL("INSERT INTO cfs_xfcs VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        xfcs.getIdx(),
                        xfcs.getNoticeID(),
                        xfcs.getSimpleTitle(),
                        xfcs.getFullTitle(),
                        xfcs.getNoticeUrl(),
                        xfcs.getNoticeContent(),
                        xfcs.getYnTop(),
                        xfcs.getOrderTop(),
                        xfcs.getPicUrl(),
                        xfcs.getShortPicUrl(),
                        xfcs.getViewCount(),
                        xfcs.getOAccount(),
                        xfcs.getODateTime(),
                });
            }

            // Reached only when every insert succeeded; without this mark endTransaction rolls
            // everything back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single-object form of the batch insert, with the same column order and the same rollback if
     * execSQL throws.
     */
    public void add(XFCSClass xfcs, String username) {
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO cfs_xfcs VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                    xfcs.getIdx(),
                    xfcs.getNoticeID(),
                    xfcs.getSimpleTitle(),
                    xfcs.getFullTitle(),
                    xfcs.getNoticeUrl(),
                    xfcs.getNoticeContent(),
                    xfcs.getYnTop(),
                    xfcs.getOrderTop(),
                    xfcs.getPicUrl(),
                    xfcs.getShortPicUrl(),
                    xfcs.getViewCount(),
                    xfcs.getOAccount(),
                    xfcs.getODateTime(),
            });

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void update(XFCSClass xfcs) {

    }

    /**
     * A null where clause matches every row, so this empties cfs_xfcs; delall does exactly the
     * same.
     */
    public void deletes() {
        db.delete("cfs_xfcs", null, null);
    }

    public void delall(){
        db.delete("cfs_xfcs", null, null);
    }

    /**
     * Reads all rows in whatever order SQLite returns them, since the query has no ORDER BY, and
     * closes the cursor after the last row; an empty table gives an empty list.
     */
    public List<XFCSClass> query() {
        ArrayList<XFCSClass> xfcss = new ArrayList<>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            XFCSClass xfcs = new XFCSClass();
            // Columns are looked up by name on each row, so this mapping depends on the column
            // names rather than their positions, and every field is read as text.
            xfcs.setIdx(c.getString(c.getColumnIndex("idx")));
            xfcs.setNoticeID(c.getString(c.getColumnIndex("noticeID")));
            xfcs.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
            xfcs.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
            xfcs.setNoticeUrl(c.getString(c.getColumnIndex("noticeUrl")));
            xfcs.setNoticeContent(c.getString(c.getColumnIndex("noticeContent")));
            xfcs.setYnTop(c.getString(c.getColumnIndex("ynTop")));
            xfcs.setOrderTop(c.getString(c.getColumnIndex("orderTop")));
            xfcs.setPicUrl(c.getString(c.getColumnIndex("picUrl")));
            xfcs.setShortPicUrl(c.getString(c.getColumnIndex("shortPicUrl")));
            xfcs.setViewCount(c.getString(c.getColumnIndex("viewCount")));
            xfcs.setOAccount(c.getString(c.getColumnIndex("OAccount")));
            xfcs.setODateTime(c.getString(c.getColumnIndex("ODateTime")));
            xfcss.add(xfcs);
        }
        c.close();
        return xfcss;
    }
    /**
     * Same mapping as query(), restricted to rows whose idx equals zid.
     */
    public List<XFCSClass> query(String zid) {
        ArrayList<XFCSClass> xfcss = new ArrayList<>();
        Cursor c = queryTheCursor(zid);
        while (c.moveToNext()) {
            XFCSClass xfcs = new XFCSClass();
            xfcs.setIdx(c.getString(c.getColumnIndex("idx")));
            xfcs.setNoticeID(c.getString(c.getColumnIndex("noticeID")));
            xfcs.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
            xfcs.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
            xfcs.setNoticeUrl(c.getString(c.getColumnIndex("noticeUrl")));
            xfcs.setNoticeContent(c.getString(c.getColumnIndex("noticeContent")));
            xfcs.setYnTop(c.getString(c.getColumnIndex("ynTop")));
            xfcs.setOrderTop(c.getString(c.getColumnIndex("orderTop")));
            xfcs.setPicUrl(c.getString(c.getColumnIndex("picUrl")));
            xfcs.setShortPicUrl(c.getString(c.getColumnIndex("shortPicUrl")));
            xfcs.setViewCount(c.getString(c.getColumnIndex("viewCount")));
            xfcs.setOAccount(c.getString(c.getColumnIndex("OAccount")));
            xfcs.setODateTime(c.getString(c.getColumnIndex("ODateTime")));
            xfcss.add(xfcs);
        }
        c.close();
        return xfcss;
    }
    /**
     * Paged variant: page and size are decimal strings handed to queryTheCursor1, and the cursor
     * is closed here as in the other overloads.
     */
    public List<XFCSClass> query(String page,String size) {
        ArrayList<XFCSClass> xfcss = new ArrayList<>();
        Cursor c = queryTheCursor1(page, size);
        while (c.moveToNext()) {
            XFCSClass xfcs = new XFCSClass();
            xfcs.setIdx(c.getString(c.getColumnIndex("idx")));
            xfcs.setNoticeID(c.getString(c.getColumnIndex("noticeID")));
            xfcs.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
            xfcs.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
            xfcs.setNoticeUrl(c.getString(c.getColumnIndex("noticeUrl")));
            xfcs.setNoticeContent(c.getString(c.getColumnIndex("noticeContent")));
            xfcs.setYnTop(c.getString(c.getColumnIndex("ynTop")));
            xfcs.setOrderTop(c.getString(c.getColumnIndex("orderTop")));
            xfcs.setPicUrl(c.getString(c.getColumnIndex("picUrl")));
            xfcs.setShortPicUrl(c.getString(c.getColumnIndex("shortPicUrl")));
            xfcs.setViewCount(c.getString(c.getColumnIndex("viewCount")));
            xfcs.setOAccount(c.getString(c.getColumnIndex("OAccount")));
            xfcs.setODateTime(c.getString(c.getColumnIndex("ODateTime")));
            xfcss.add(xfcs);
        }
        c.close();
        return xfcss;
    }

    /**
     * The returned cursor stays open, and the caller must close it.
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM cfs_xfcs", null);
        return c;
    }
    public Cursor queryTheCursor(String zid) {
        // String.valueOf turns a null zid into the text "null", so it then matches only rows whose
        // idx holds that text, never SQL NULL.
        Cursor c = db.rawQuery("SELECT * FROM cfs_xfcs where idx=?", new String[]{String.valueOf(zid)});
        return c;
    }
    // page is 1-based, size is the number of rows per page
    public Cursor queryTheCursor1(String page,String size) {
        // For page "3" and size "10", offset becomes 2 and then 20, giving LIMIT 10 OFFSET 20,
        // which returns rows 21 to 30 in _id order; non-numeric text throws NumberFormatException
        // before any query runs.
        int offset = Integer.parseInt(page)-1;
        offset = offset*Integer.parseInt(size);
        // Ordering by _id keeps page boundaries stable between calls, so consecutive pages neither
        // overlap nor skip rows while the table is unchanged.
        Cursor cursor =db.rawQuery("select * from cfs_xfcs order by _id  limit "+size+" offset "+offset,null);
        return cursor;
    }

    /**
     * Closes the connection that every method relies on, so it should be the last call on this
     * instance.
     */
    public void closeDB() {
        db.close();
    }

}
