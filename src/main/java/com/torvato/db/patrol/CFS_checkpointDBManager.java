/*
 * Stores checkpoint rows in CFS_F_checkpoint through a writable database opened once in the
 * constructor. add binds 16 entity getters by position in a single-statement transaction. delete
 * clears the table. query returns every row as an entity, and queryByCode looks one up by the uid
 * column. The two cursor helpers are private, so all cursors are opened and closed inside this
 * class.
 */
package com.torvato.db.patrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;

import java.util.ArrayList;
import java.util.List;

public class CFS_checkpointDBManager {
    private SQLiteDatabase db;

    public CFS_checkpointDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // Only the database handle is kept; the helper object is discarded after this call.
        db = helper.getWritableDatabase();
    }

    /**
     * Inserts a checkpoint row.
     *
     * @param cfs_F_checkpoint
     */
    public void add(CFS_F_checkpoint cfs_F_checkpoint) {

            // The insert commits only if execSQL returns normally; an exception reaches
            // endTransaction without the success flag, and the row is rolled back.
            db.beginTransaction();
            try {
                // There is no column list, so the 16 values must follow the table's column order
                // and count exactly.
                String sql = "INSERT INTO CFS_F_checkpoint VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                Object[] bindArgs = new Object[]{
                        cfs_F_checkpoint.getUid(),
                        cfs_F_checkpoint.getCk_type_code(),
                        cfs_F_checkpoint.getCk_type_name(),
                        cfs_F_checkpoint.getCk_code(),
                        cfs_F_checkpoint.getCk_mode(),
                        cfs_F_checkpoint.getCk_floor(),
                        cfs_F_checkpoint.getCk_seat(),
                        cfs_F_checkpoint.getCk_address(),
                        cfs_F_checkpoint.getCk_department(),
                        cfs_F_checkpoint.getCk_person(),
                        cfs_F_checkpoint.getCk_x(),
                        cfs_F_checkpoint.getCk_y(),
                        cfs_F_checkpoint.getCk_userid(),
                        cfs_F_checkpoint.getCk_jd(),
                        cfs_F_checkpoint.getCk_wd(),
                        cfs_F_checkpoint.getCk_companyName()
                };
                db.execSQL(sql, bindArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

    }


    public void delete() {

            // Removes every checkpoint with no filter.
            db.delete("CFS_F_checkpoint", null, null);

    }

    /**
     * Builds a fresh entity per row and returns an empty list for an empty table. The cursor is
     * closed after the loop.
     */
    public List<CFS_F_checkpoint> query() {
        ArrayList<CFS_F_checkpoint> list = new ArrayList<CFS_F_checkpoint>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            CFS_F_checkpoint cfs_F_checkpoint = new CFS_F_checkpoint();
            cfs_F_checkpoint.setUid(c.getString(c.getColumnIndex("uid")));
            cfs_F_checkpoint.setCk_type_code(c.getString(c.getColumnIndex("ck_type_code")));
            cfs_F_checkpoint.setCk_type_name(c.getString(c.getColumnIndex("ck_type_name")));
            cfs_F_checkpoint.setCk_code(c.getString(c.getColumnIndex("ck_code")));
            cfs_F_checkpoint.setCk_mode(c.getString(c.getColumnIndex("ck_mode")));
            cfs_F_checkpoint.setCk_floor(c.getString(c.getColumnIndex("ck_floor")));
            cfs_F_checkpoint.setCk_seat(c.getString(c.getColumnIndex("ck_seat")));
            cfs_F_checkpoint.setCk_address(c.getString(c.getColumnIndex("ck_address")));
            cfs_F_checkpoint.setCk_department(c.getString(c.getColumnIndex("ck_department")));
            cfs_F_checkpoint.setCk_person(c.getString(c.getColumnIndex("ck_person")));
            cfs_F_checkpoint.setCk_x(c.getString(c.getColumnIndex("ck_x")));
            cfs_F_checkpoint.setCk_y(c.getString(c.getColumnIndex("ck_y")));
            cfs_F_checkpoint.setCk_userid(c.getString(c.getColumnIndex("ck_userid")));
            cfs_F_checkpoint.setCk_jd(c.getString(c.getColumnIndex("ck_jd")));
            cfs_F_checkpoint.setCk_wd(c.getString(c.getColumnIndex("ck_wd")));
            cfs_F_checkpoint.setCk_companyName(c.getString(c.getColumnIndex("ck_companyName")));
            list.add(cfs_F_checkpoint);
        }
        c.close();
        return list;
    }


    /**
     * Although named by code, this method filters on the uid column. It always returns an entity:
     * when no row matches, the loop never runs, and the caller gets an object with only the values
     * its constructor sets, never null.
     */
    public CFS_F_checkpoint queryByCode(String uid) {
        Cursor c = queryTheCursorByCode(uid);
        CFS_F_checkpoint cfs_F_checkpoint = new CFS_F_checkpoint();
        // Every row overwrites the same object, so if uids are duplicated, the fields of the last
        // row read remain.
        while (c.moveToNext()) {
            cfs_F_checkpoint.setUid(c.getString(c.getColumnIndex("uid")));
            cfs_F_checkpoint.setCk_type_code(c.getString(c.getColumnIndex("ck_type_code")));
            cfs_F_checkpoint.setCk_type_name(c.getString(c.getColumnIndex("ck_type_name")));
            cfs_F_checkpoint.setCk_code(c.getString(c.getColumnIndex("ck_code")));
            cfs_F_checkpoint.setCk_mode(c.getString(c.getColumnIndex("ck_mode")));
            cfs_F_checkpoint.setCk_floor(c.getString(c.getColumnIndex("ck_floor")));
            cfs_F_checkpoint.setCk_seat(c.getString(c.getColumnIndex("ck_seat")));
            cfs_F_checkpoint.setCk_address(c.getString(c.getColumnIndex("ck_address")));
            cfs_F_checkpoint.setCk_department(c.getString(c.getColumnIndex("ck_department")));
            cfs_F_checkpoint.setCk_person(c.getString(c.getColumnIndex("ck_person")));
            cfs_F_checkpoint.setCk_x(c.getString(c.getColumnIndex("ck_x")));
            cfs_F_checkpoint.setCk_y(c.getString(c.getColumnIndex("ck_y")));
            cfs_F_checkpoint.setCk_userid(c.getString(c.getColumnIndex("ck_userid")));
            cfs_F_checkpoint.setCk_jd(c.getString(c.getColumnIndex("ck_jd")));
            cfs_F_checkpoint.setCk_wd(c.getString(c.getColumnIndex("ck_wd")));
            cfs_F_checkpoint.setCk_companyName(c.getString(c.getColumnIndex("ck_companyName")));
        }
        c.close();
        return cfs_F_checkpoint;
    }


    /**
     * query all checkpoints, return cursor
     *
     * @return Cursor
     */
    private Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_checkpoint", null);
        return c;
    }

    // 查询cursor
    private Cursor queryTheCursorByCode(String uid) {
        // String.valueOf turns a null uid into the text "null", so that lookup finds only rows
        // storing that literal string.
        Cursor cursor = db.rawQuery("SELECT * FROM CFS_F_checkpoint where uid = ?", new String[]{String.valueOf(uid)});
        return cursor;
    }

}
