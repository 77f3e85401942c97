/*
 * Keeps inspection checkpoints as CheckPoint objects in the SQLite table CFS_F_checkpoint, each
 * row tagged with the username that stored it. add inserts one checkpoint, update rewrites the row
 * found by uid, and delete empties the table. Each read goes through a helper that builds a
 * filtered cursor, then the public query methods copy the same fifteen columns onto CheckPoint
 * objects and close the cursor. The list queries return a new object per row. The code and uid
 * lookups return a single object, filled from the last matching row or left blank when nothing
 * matches.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.patrol.entity.CheckPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检点信息数据库
 *
 */
public class CFS_checkpointDBManager {
    /**
     * The writable handle is opened in the constructor and shared by all methods. This class has
     * no method that closes it.
     */
    private SQLiteDatabase db;

    public CFS_checkpointDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    // 添加
    public void add(CheckPoint cheakpoint, String username) {
        // Values bind by position without a column list, sixteen in all: username first, then uid
        // and the remaining fields, in the table's column order. No null id is passed, so uid
        // comes from the caller's object rather than being generated.
        db.beginTransaction(); // 手动设置开始事务
        try {
            // 插入
            db.execSQL("INSERT INTO CFS_F_checkpoint VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{username, cheakpoint.getUid(), cheakpoint.getCk_type_code(), cheakpoint.getCk_type_name(), cheakpoint.getCk_code(), cheakpoint.getCk_mode(), cheakpoint.getCk_floor(), cheakpoint.getCk_seat(), cheakpoint.getCk_address(), cheakpoint.getCk_department(), cheakpoint.getCk_person(), cheakpoint.getCk_x(), cheakpoint.getCk_y(), cheakpoint.getCkmode(), cheakpoint.getCk_userid(), cheakpoint.getCompanyName()});
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); // 处理完成
        }
    }

    // 更新
    public void update(CheckPoint cheakpoint, String username) {
        // Every column except uid is overwritten, including username, so an update can move a row
        // to a different user.
        ContentValues value = new ContentValues();
        value.put("ck_type_code", cheakpoint.getCk_type_code());
        value.put("ck_type_name", cheakpoint.getCk_type_name());
        value.put("ck_code", cheakpoint.getCk_code());
        value.put("ck_mode", cheakpoint.getCk_mode());
        value.put("ck_floor", cheakpoint.getCk_floor());
        value.put("ck_seat", cheakpoint.getCk_seat());
        value.put("ck_address", cheakpoint.getCk_address());
        value.put("ck_department", cheakpoint.getCk_department());
        value.put("ck_person", cheakpoint.getTf_ck_person());
        value.put("ck_x", cheakpoint.getCk_x());
        value.put("ck_y", cheakpoint.getCk_y());
        value.put("ckmode", cheakpoint.getCkmode());
        value.put("ck_userid", cheakpoint.getCk_userid());
        value.put("companyName", cheakpoint.getCompanyName());
        value.put("username", username);
        String[] places = new String[]{cheakpoint.getUid()};
        // The row is chosen by uid alone, not by username, so every row with that uid is rewritten
        // whichever user stored it. If no row matches, nothing is changed and nothing is inserted.
        db.update("CFS_F_checkpoint", value, "uid=?", places);
    }

    // 删除
    public void delete() {
        // Removes the checkpoints of every user at once.
        db.delete("CFS_F_checkpoint", null, null);
    }

    // 查询列表
    public List<CheckPoint> query(String username, String userid) {
        ArrayList<CheckPoint> tmpDaoList = new ArrayList<>();
        // The cursor holds rows where username and ck_userid both match exactly; it is closed once
        // the loop ends.
        Cursor c = queryTheCursor(username, userid);
        while (c.moveToNext()) {
            CheckPoint tmpDao = new CheckPoint();
            tmpDao.setUid(c.getString(c.getColumnIndex("uid")));
            tmpDao.setCk_type_code(c.getString(c.getColumnIndex("ck_type_code")));
            tmpDao.setCk_type_name(c.getString(c.getColumnIndex("ck_type_name")));
            tmpDao.setCk_code(c.getString(c.getColumnIndex("ck_code")));
            tmpDao.setCk_mode(c.getString(c.getColumnIndex("ck_mode")));
            tmpDao.setCk_floor(c.getString(c.getColumnIndex("ck_floor")));
            tmpDao.setCk_seat(c.getString(c.getColumnIndex("ck_seat")));
            tmpDao.setCk_address(c.getString(c.getColumnIndex("ck_address")));
            tmpDao.setCk_department(c.getString(c.getColumnIndex("ck_department")));
            tmpDao.setCk_person(c.getString(c.getColumnIndex("ck_person")));
            tmpDao.setCk_x(c.getString(c.getColumnIndex("ck_x")));
            tmpDao.setCk_y(c.getString(c.getColumnIndex("ck_y")));
            tmpDao.setCkmode(c.getString(c.getColumnIndex("ckmode")));
            tmpDao.setCk_userid(c.getString(c.getColumnIndex("ck_userid")));
            tmpDao.setCompanyName(c.getString(c.getColumnIndex("companyName")));
            tmpDaoList.add(tmpDao);
        }
        c.close();
        return tmpDaoList;
    }

    public List<CheckPoint> queryByck_type_code(String username, String ck_type_code) {
        ArrayList<CheckPoint> tmpDaoList = new ArrayList<>();
        // Rows come from a prefix match on ck_type_code. For example, code "01" returns types
        // "01", "0102" and so on, and an empty code returns every row for the user.
        Cursor c = queryTheCursorByck_type_code(username, ck_type_code);
        while (c.moveToNext()) {
            CheckPoint tmpDao = new CheckPoint();
            tmpDao.setUid(c.getString(c.getColumnIndex("uid")));
            tmpDao.setCk_type_code(c.getString(c.getColumnIndex("ck_type_code")));
            tmpDao.setCk_type_name(c.getString(c.getColumnIndex("ck_type_name")));
            tmpDao.setCk_code(c.getString(c.getColumnIndex("ck_code")));
            tmpDao.setCk_mode(c.getString(c.getColumnIndex("ck_mode")));
            tmpDao.setCk_floor(c.getString(c.getColumnIndex("ck_floor")));
            tmpDao.setCk_seat(c.getString(c.getColumnIndex("ck_seat")));
            tmpDao.setCk_address(c.getString(c.getColumnIndex("ck_address")));
            tmpDao.setCk_department(c.getString(c.getColumnIndex("ck_department")));
            tmpDao.setCk_person(c.getString(c.getColumnIndex("ck_person")));
            tmpDao.setCk_x(c.getString(c.getColumnIndex("ck_x")));
            tmpDao.setCk_y(c.getString(c.getColumnIndex("ck_y")));
            tmpDao.setCkmode(c.getString(c.getColumnIndex("ckmode")));
            tmpDao.setCk_userid(c.getString(c.getColumnIndex("ck_userid")));
            tmpDao.setCompanyName(c.getString(c.getColumnIndex("companyName")));
            tmpDaoList.add(tmpDao);
        }
        c.close();
        return tmpDaoList;
    }

    public CheckPoint queryBycode(String username, String code) {
        CheckPoint tmpDao = new CheckPoint();
        Cursor c = queryTheCursorByCode1(username, code);
        // The loop keeps overwriting the same object, so when several rows share the ck_code the
        // last one read wins. When none match, the blank CheckPoint created above is returned
        // rather than null, so callers must check its fields to tell the cases apart.
        while (c.moveToNext()) {
            tmpDao.setUid(c.getString(c.getColumnIndex("uid")));
            tmpDao.setCk_type_code(c.getString(c.getColumnIndex("ck_type_code")));
            tmpDao.setCk_type_name(c.getString(c.getColumnIndex("ck_type_name")));
            tmpDao.setCk_code(c.getString(c.getColumnIndex("ck_code")));
            tmpDao.setCk_mode(c.getString(c.getColumnIndex("ck_mode")));
            tmpDao.setCk_floor(c.getString(c.getColumnIndex("ck_floor")));
            tmpDao.setCk_seat(c.getString(c.getColumnIndex("ck_seat")));
            tmpDao.setCk_address(c.getString(c.getColumnIndex("ck_address")));
            tmpDao.setCk_department(c.getString(c.getColumnIndex("ck_department")));
            tmpDao.setCk_person(c.getString(c.getColumnIndex("ck_person")));
            tmpDao.setCk_x(c.getString(c.getColumnIndex("ck_x")));
            tmpDao.setCk_y(c.getString(c.getColumnIndex("ck_y")));
            tmpDao.setCkmode(c.getString(c.getColumnIndex("ckmode")));
            tmpDao.setCk_userid(c.getString(c.getColumnIndex("ck_userid")));
            tmpDao.setCompanyName(c.getString(c.getColumnIndex("companyName")));
        }
        c.close();
        return tmpDao;
    }

    public CheckPoint queryByUid(String username, String uid) {
        CheckPoint tmpDao = new CheckPoint();
        Cursor c = queryTheCursorByUid(username, uid);
        // Same last-row-wins and blank-on-miss behaviour as queryBycode, matched on uid.
        while (c.moveToNext()) {
            tmpDao.setUid(c.getString(c.getColumnIndex("uid")));
            tmpDao.setCk_type_code(c.getString(c.getColumnIndex("ck_type_code")));
            tmpDao.setCk_type_name(c.getString(c.getColumnIndex("ck_type_name")));
            tmpDao.setCk_code(c.getString(c.getColumnIndex("ck_code")));
            tmpDao.setCk_mode(c.getString(c.getColumnIndex("ck_mode")));
            tmpDao.setCk_floor(c.getString(c.getColumnIndex("ck_floor")));
            tmpDao.setCk_seat(c.getString(c.getColumnIndex("ck_seat")));
            tmpDao.setCk_address(c.getString(c.getColumnIndex("ck_address")));
            tmpDao.setCk_department(c.getString(c.getColumnIndex("ck_department")));
            tmpDao.setCk_person(c.getString(c.getColumnIndex("ck_person")));
            tmpDao.setCk_x(c.getString(c.getColumnIndex("ck_x")));
            tmpDao.setCk_y(c.getString(c.getColumnIndex("ck_y")));
            tmpDao.setCkmode(c.getString(c.getColumnIndex("ckmode")));
            tmpDao.setCk_userid(c.getString(c.getColumnIndex("ck_userid")));
            tmpDao.setCompanyName(c.getString(c.getColumnIndex("companyName")));
        }
        c.close();
        return tmpDao;
    }

    private Cursor queryTheCursorByck_type_code(String username, String ck_type_code) {
        // The pattern is the given code followed by %, so a % or _ inside ck_type_code also acts
        // as a wildcard, and SQLite's LIKE ignores ASCII letter case. String.valueOf turns a null
        // username into the text "null".
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_checkpoint WHERE username = ? and ck_type_code like ?", new String[]{String.valueOf(username), ck_type_code + "%"});
        return c;
    }

    public Cursor queryTheCursor(String username, String userid) {
        // This method is public, so a caller using it directly owns the cursor and must close it.
        // A null argument becomes the text "null" and matches only rows holding that literal text.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_checkpoint WHERE username = ? and ck_userid=?", new String[]{String.valueOf(username), String.valueOf(userid)});
        return c;
    }

    private Cursor queryTheCursorByCode1(String username, String code) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_checkpoint WHERE username = ? and ck_code = ?", new String[]{String.valueOf(username), String.valueOf(code)});
        return c;
    }

    private Cursor queryTheCursorByUid(String username, String uid) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_checkpoint WHERE username = ? and uid = ?", new String[]{String.valueOf(username), String.valueOf(uid)});
        return c;
    }

}
