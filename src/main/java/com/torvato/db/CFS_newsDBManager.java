/*
 * Stores news items in the local cfs_news table and reads them back as newsClass objects. The
 * constructor opens a writable database through DBHelper and keeps it in one field that every
 * method shares, so all calls must come before closeDB. The add methods write rows inside a
 * transaction, and both delete methods empty the table. Each query method takes a cursor from its
 * matching queryTheCursor method, copies every row into a new newsClass by column name, and closes
 * the cursor before returning the list.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.show.dynamic.entity.newsClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库管理类
 */
public class CFS_newsDBManager {
    /**
     * The single handle used by every method; it is opened in the constructor and only released by
     * closeDB.
     */
    private SQLiteDatabase db;


    public CFS_newsDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * add news list
     *
     * @param list
     */
    public void add(List<newsClass> list) {
        ///开启事务
        db.beginTransaction();
        try {
            for (newsClass p : list) {
                // Positional insert with no column list: the leading null fills the first column
                // and the thirteen placeholders fill the rest in table order, so the getter order
                // in this array must match the column order of cfs_news.
                db.execSQL("INSERT INTO cfs_news VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{p.getIdx(), p.getNewsID(), p.getSimpleTitle(),
                                p.getFullTitle(), p.getNewsUrl(), p.getNewsContent(),
                                p.getYnTop(), p.getOrderTop(), p.getPicUrl(), p.getShortPicUrl(),
                                p.getViewCount(), p.getOAccount(), p.getODateTime()});
            }
            // Marking success before endTransaction is what makes the rows commit. If any execSQL
            // throws, this line is skipped and endTransaction rolls back every earlier row of the
            // list, so a batch is stored whole or not at all. An empty list opens and commits a
            // transaction that writes nothing.
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    /**
     * add one news
     *
     * @param p
     */
    public void add(newsClass p) {
        ///开启事务
        db.beginTransaction();
        try {
            // Same column layout as the list insert, written as one statement in its own
            // transaction.
            db.execSQL("INSERT INTO cfs_news VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{p.getIdx(), p.getNewsID(), p.getSimpleTitle(),
                            p.getFullTitle(), p.getNewsUrl(), p.getNewsContent(),
                            p.getYnTop(), p.getOrderTop(), p.getPicUrl(), p.getShortPicUrl(),
                            p.getViewCount(), p.getOAccount(), p.getODateTime()});
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    public void update() {


    }

    /**
     * delete all news
     */
    public void deletes() {
        // A null where clause removes every row of cfs_news; delall does exactly the same.
        db.delete("cfs_news", null, null);
    }

    public void delall() {
        db.delete("cfs_news", null, null);
    }

    /**
     * query all news, return list
     */
    public List<newsClass> query() {
        ArrayList<newsClass> list = new ArrayList<newsClass>();
        Cursor c = null;
        try {
            c = queryTheCursor();
            // moveToNext starts before the first row, so an empty result gives an empty list
            // rather than null.
            while (c.moveToNext()) {
                newsClass p = new newsClass();


                // Columns are found by name, so this mapping does not depend on the column order
                // used by add; every field is read back with getString.
                p.setIdx(c.getString(c.getColumnIndex("idx")));
                p.setNewsID(c.getString(c.getColumnIndex("newsID")));
                p.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
                p.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
                p.setNewsUrl(c.getString(c.getColumnIndex("newsUrl")));
                p.setNewsContent(c.getString(c.getColumnIndex("newsContent")));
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
            // c is still null if queryTheCursor threw, so the close is skipped; an exception from
            // close itself is ignored, so the list is still returned.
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
     * query news by idx, return list
     */
    public List<newsClass> query(String idx) {
        ArrayList<newsClass> list = new ArrayList<newsClass>();
        Cursor c = null;
        try {
            // Only rows whose idx equals the argument exactly are returned; several matching rows
            // all go into the list.
            c = queryTheCursor(idx);
            while (c.moveToNext()) {
                newsClass p = new newsClass();


                p.setIdx(c.getString(c.getColumnIndex("idx")));
                p.setNewsID(c.getString(c.getColumnIndex("newsID")));
                p.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
                p.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
                p.setNewsUrl(c.getString(c.getColumnIndex("newsUrl")));
                p.setNewsContent(c.getString(c.getColumnIndex("newsContent")));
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

    public List<newsClass> query(String page, String pagesize) {
        ArrayList<newsClass> list = new ArrayList<newsClass>();
        Cursor c = null;
        try {
            // page counts from 1: page "3" with pagesize "10" skips 20 rows and returns rows 21 to
            // 30 in _id order. A non-numeric string makes queryTheCursor1 throw
            // NumberFormatException before any query runs.
            c = queryTheCursor1(page, pagesize);
            while (c.moveToNext()) {
                newsClass p = new newsClass();

                p.setIdx(c.getString(c.getColumnIndex("idx")));
                p.setNewsID(c.getString(c.getColumnIndex("newsID")));
                p.setSimpleTitle(c.getString(c.getColumnIndex("simpleTitle")));
                p.setFullTitle(c.getString(c.getColumnIndex("fullTitle")));
                p.setNewsUrl(c.getString(c.getColumnIndex("newsUrl")));
                p.setNewsContent(c.getString(c.getColumnIndex("newsContent")));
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
     * query all news, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // The caller owns the returned cursor and must close it; the query methods do so in their
        // finally blocks.
        Cursor c = db.rawQuery("SELECT * FROM cfs_news", null);
        return c;
    }

    public Cursor queryTheCursor(String idx) {
        // String.valueOf on a null idx gives the text "null", so a null argument is matched
        // against that string.
        Cursor c = db.rawQuery("SELECT * FROM cfs_news where idx=?", new String[]{String.valueOf(idx)});
        return c;
    }

    // page 从 1 开始，offset = (page - 1) * pagesize
    public Cursor queryTheCursor1(String page, String pagesize) {
        // Example: page "1" with pagesize "20" gives (1 - 1) * 20 = 0, the first 20 rows. pagesize
        // goes into LIMIT as the original string, while the offset uses this parsed int.
        int a = (Integer.parseInt(page) - 1) * Integer.parseInt(pagesize);
        String sql = "select * from cfs_news " +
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
        // Closes the only handle this manager holds; nothing reopens it, so the instance cannot be
        // used after this call.
        db.close();
    }
}
