/*
 * Keeps the local list of patrol point categories in the SQLite table CFS_F_cktpye, whose columns
 * are idx, ckt_name and ckt_pidx. Categories are inserted by position in a transaction, updated by
 * idx, or all deleted at once. They are read back through private cursor helpers that the public
 * methods copy into CFS_F_cktpye objects. idx is treated as a code whose levels are separated by
 * underscores, and queryByCode relies on that to find entries under a given code.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.patrol.entity.CFS_F_cktpye;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡更点类别
 *
 */
public class CFS_F_cktpyeDBManager {
    private SQLiteDatabase db;

    public CFS_F_cktpyeDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }

    /**
     * add巡更点类别到数据库
     */
    public void add(CFS_F_cktpye flocation) {
        db.beginTransaction(); // 开始事务
        try {
            // With no column list, SQLite needs exactly three values in table order: idx,
            // ckt_name, ckt_pidx.
            db.execSQL(
                    "INSERT INTO CFS_F_cktpye VALUES(?,?,?)",
                    new Object[]{
                            flocation.getIdx(), flocation.getCkt_name(),flocation.getCkt_pidx()});

            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }

    /**
     * 根据idx更新类别
     */
    public void update(CFS_F_cktpye flocation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("ckt_name", flocation.getCkt_name());
        contentValues.put("ckt_pidx", flocation.getCkt_pidx());

        // Only ckt_name and ckt_pidx change; idx is the lookup key and is never rewritten.
        String where = "idx=?";
        String[] whereValue = {flocation.getIdx()};
        db.update("CFS_F_cktpye", contentValues, where, whereValue);
    }

    public void delete() {
        // A null where clause removes every row in the table.
        db.delete("CFS_F_cktpye", null, null);
    }

    /**
     * 查询所有巡更点类别
     */
    public List<CFS_F_cktpye> query() {
        ArrayList<CFS_F_cktpye> flocationslist = new ArrayList<>();
        Cursor cursor = queryTheCursor();
        while (cursor.moveToNext()) {
            CFS_F_cktpye flocation=new CFS_F_cktpye();
            flocation.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            flocation.setCkt_name(cursor.getString(cursor.getColumnIndex("ckt_name")));
            flocation.setCkt_pidx(cursor.getString(cursor.getColumnIndex("ckt_pidx")));
            flocationslist.add(flocation);
        }
        cursor.close();
        return flocationslist;
    }

    /**
     * 根据类别查询
     *
     * @param  name 巡更类型名称
     */
    public CFS_F_cktpye queryByTypename(String name) {
        CFS_F_cktpye flocation = new CFS_F_cktpye();
        // If several rows share the name, the last one wins. With no match, an empty object is
        // returned, not null.
        Cursor cursor = queryTheCursorByCk_Type_name(name);
        while (cursor.moveToNext()) {
            flocation.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            flocation.setCkt_name(cursor.getString(cursor.getColumnIndex("ckt_name")));
            flocation.setCkt_pidx(cursor.getString(cursor.getColumnIndex("ckt_pidx")));
        }
        cursor.close();
        return flocation;
    }

    /**
     * 根据父类查询
     *
     * @param  code 巡更点code
     */
    public List<CFS_F_cktpye> queryByCode(String code) {
        ArrayList<CFS_F_cktpye> flocationslist = new ArrayList<>();
        // Relies on queryTheCursorByCode handing back a cursor, which it does only for codes it
        // handles, as noted there.
        Cursor cursor = queryTheCursorByCode(code);
        while (cursor.moveToNext()) {
            CFS_F_cktpye flocation=new CFS_F_cktpye();
            flocation.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            flocation.setCkt_name(cursor.getString(cursor.getColumnIndex("ckt_name")));
            flocation.setCkt_pidx(cursor.getString(cursor.getColumnIndex("ckt_pidx")));

            flocationslist.add(flocation);
        }
        cursor.close();
        return flocationslist;
    }

    /**
     * 根据idx流水号查询
     */
    public CFS_F_cktpye queryByIdx(String idx) {
        CFS_F_cktpye flocation = new CFS_F_cktpye();
        Cursor cursor = queryTheCursorByIdx(idx);
        while (cursor.moveToNext()) {
            flocation.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            flocation.setCkt_name(cursor.getString(cursor.getColumnIndex("ckt_name")));
            flocation.setCkt_pidx(cursor.getString(cursor.getColumnIndex("ckt_pidx")));
        }
        cursor.close();
        return flocation;
    }

    /**
     * query all types, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye ", null);
        return c;
    }

    /**
     * query types by ckt_name
     *
     * @return Cursor
     */
    private Cursor queryTheCursorByCk_Type_name(String name) {
        Cursor cursor = db.rawQuery("SELECT * FROM CFS_F_cktpye where ckt_name=?",
                new String[]{String.valueOf(name)});
        return cursor;
    }

    /**
     * query child types by parent code; an empty code returns the top level
     *
     * @return Cursor
     */
    private Cursor queryTheCursorByCode(String code) {
        Cursor cursor = null;
        // The split runs before the empty check, but an empty code takes the first branch, so its
        // split result is never used. A null code throws here.
        String[] temp = code.split("_");
        if (code.equals("")){
            // The top level is recognised only by idx length: values of one or two characters.
            cursor = db.rawQuery("SELECT * FROM CFS_F_cktpye WHERE length(idx)<3  "
                ,null);
        } else if (temp.length == 1) {
            // In LIKE, the appended underscore matches any single character, so the pattern is the
            // code, then one character, then anything. For code 12, the pattern 12_% matches 12_3
            // and 12_3_4, and also 123, so deeper levels are returned too.
            cursor = db.rawQuery("SELECT * FROM CFS_F_cktpye WHERE idx like ?"
                ,new String[]{code + "_%"});
        } else if (temp.length == 2) {
            cursor = db.rawQuery("SELECT * FROM CFS_F_cktpye WHERE idx like ?"
                ,new String[]{code + "_%"});
        } else if (temp.length == 3) {
            // With three segments no underscore is appended, so the code itself matches, as well
            // as every idx that starts with it.
            cursor = db.rawQuery("SELECT * FROM CFS_F_cktpye WHERE idx like ?"
                ,new String[]{code + "%"});
        }
        // Still null when the code has four or more segments, so callers must pass a non-null code
        // of at most three segments.
        return cursor;
    }

    /**
     * query type by idx
     *
     * @return Cursor
     */
    private Cursor queryTheCursorByIdx(String idx) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye where idx = ?",
                new String[]{String.valueOf(idx)});
        return c;

    }
}
