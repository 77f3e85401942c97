/*
 * Keeps device records in the cfs_rfid_sb SQLite table, using one writable database handle that
 * the constructor opens and every method then shares. add binds the entity's getters by position
 * into an INSERT with no column list. The read methods each get a cursor from one of the SELECT
 * helpers at the bottom, copy named columns into new entities and close the cursor after the loop.
 * Deletes call SQLiteDatabase.delete directly, outside any transaction. Every column is read back
 * with getString, whatever type it was bound with.
 */
package com.torvato.db.patrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_RFID_SB;

import java.util.ArrayList;
import java.util.List;

public class CFS_RFID_SBDBManager {
    /**
     * Set once in the constructor and never reassigned, so all reads and writes of one manager go
     * through the same connection.
     */
    private SQLiteDatabase db;
    private DBHelper helper;

    public CFS_RFID_SBDBManager(Context context) {
        helper = new DBHelper(context);
        // Every other method dereferences db, so the manager can be used only after this call has
        // returned without throwing.
        db = helper.getWritableDatabase();
    }

    public void add(CFS_RFID_SB cfs_rfid_sb) {

            // The transaction holds a single statement. If execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // the insert back instead of committing it.
            db.beginTransaction();
            try {
                // With no column list, SQLite assigns values to the table's columns in declaration
                // order. The 19 placeholders must match the column count exactly, or the statement
                // fails.
                String sql = "INSERT INTO cfs_rfid_sb VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                // The order of this array is the column order of the table: 18 entity getters
                // followed by an empty string for the 19th column. None of the read methods below
                // copies that 19th column back.
                Object[] bindArgs = new Object[]{
                        cfs_rfid_sb.getSbpinpai(),        //0 sbpinpai
                        cfs_rfid_sb.getSblxr(),   //1  sblxr
                        cfs_rfid_sb.getSblxdh(),
                        cfs_rfid_sb.getSbname(),
                        cfs_rfid_sb.getSbtype(),
                        cfs_rfid_sb.getSbcode(),
                        cfs_rfid_sb.getSbaddr(),
                        cfs_rfid_sb.getSbstatus(),
                        cfs_rfid_sb.getSbunitname(),
                        cfs_rfid_sb.getSbunitcode(),
                        cfs_rfid_sb.getSbccdate(),
                        cfs_rfid_sb.getSbbfdate(),
                        cfs_rfid_sb.getSbcj(),
                        cfs_rfid_sb.getSblc(),
                        cfs_rfid_sb.getSblx(),
                        cfs_rfid_sb.getSbnum(),
                        cfs_rfid_sb.getMark_X(),
                        cfs_rfid_sb.getMark_y(),
                        ""

                };
                db.execSQL(sql, bindArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
    }


    public void delete() {

            // Null where clause and null args remove every row in the table.
            db.delete("cfs_rfid_sb", null, null);

    }

    public void deleteById(String sbcode) {

            // Removes every row whose sbcode matches, so duplicate codes are all deleted together.
            // If nothing matches, nothing changes.
            db.delete("cfs_rfid_sb", "sbcode=?", new String[]{sbcode});

    }


    /**
     * Returns one entity per row in cursor order, or an empty list when the table is empty. Each
     * column is looked up by name, so these names must exist in the table; the last positional
     * column from add is not read.
     */
    public List<CFS_RFID_SB> query() {
        ArrayList<CFS_RFID_SB> list = new ArrayList<CFS_RFID_SB>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            CFS_RFID_SB cfs_rfid_sb = new CFS_RFID_SB();
            cfs_rfid_sb.setSbpinpai(c.getString(c.getColumnIndex("sbpinpai")));
            cfs_rfid_sb.setSblxr(c.getString(c.getColumnIndex("sblxr")));
            cfs_rfid_sb.setSblxdh(c.getString(c.getColumnIndex("sblxdh")));
            cfs_rfid_sb.setSbname(c.getString(c.getColumnIndex("sbname")));
            cfs_rfid_sb.setSbtype(c.getString(c.getColumnIndex("sbtype")));
            cfs_rfid_sb.setSbcode(c.getString(c.getColumnIndex("sbcode")));
            cfs_rfid_sb.setSbaddr(c.getString(c.getColumnIndex("sbaddr")));
            cfs_rfid_sb.setSbstatus(c.getString(c.getColumnIndex("sbstatus")));
            cfs_rfid_sb.setSbunitname(c.getString(c.getColumnIndex("sbunitname")));
            cfs_rfid_sb.setSbunitcode(c.getString(c.getColumnIndex("sbunitcode")));
            cfs_rfid_sb.setSbccdate(c.getString(c.getColumnIndex("sbccdate")));
            cfs_rfid_sb.setSbbfdate(c.getString(c.getColumnIndex("sbbfdate")));
            cfs_rfid_sb.setSbcj(c.getString(c.getColumnIndex("sbcj")));
            cfs_rfid_sb.setSblc(c.getString(c.getColumnIndex("sblc")));
            cfs_rfid_sb.setSblx(c.getString(c.getColumnIndex("sblx")));
            cfs_rfid_sb.setSbnum(c.getString(c.getColumnIndex("sbnum")));
            cfs_rfid_sb.setMark_X(c.getString(c.getColumnIndex("Mark_X")));
            cfs_rfid_sb.setMark_y(c.getString(c.getColumnIndex("Mark_y")));
            list.add(cfs_rfid_sb);
        }
        // The cursor is closed only after the loop completes, so an exception inside the loop
        // leaves it open.
        c.close();
        return list;
    }

    /**
     * The column mapping repeats query exactly, and only the row filter differs; a column added to
     * the table must be mapped in all three readers.
     */
    public List<CFS_RFID_SB> queryByStatus(String status) {
        ArrayList<CFS_RFID_SB> list = new ArrayList<CFS_RFID_SB>();
        Cursor c = queryTheCursorByStatus(status);
        while (c.moveToNext()) {
            CFS_RFID_SB cfs_rfid_sb = new CFS_RFID_SB();
            cfs_rfid_sb.setSbpinpai(c.getString(c.getColumnIndex("sbpinpai")));
            cfs_rfid_sb.setSblxr(c.getString(c.getColumnIndex("sblxr")));
            cfs_rfid_sb.setSblxdh(c.getString(c.getColumnIndex("sblxdh")));
            cfs_rfid_sb.setSbname(c.getString(c.getColumnIndex("sbname")));
            cfs_rfid_sb.setSbtype(c.getString(c.getColumnIndex("sbtype")));
            cfs_rfid_sb.setSbcode(c.getString(c.getColumnIndex("sbcode")));
            cfs_rfid_sb.setSbaddr(c.getString(c.getColumnIndex("sbaddr")));
            cfs_rfid_sb.setSbstatus(c.getString(c.getColumnIndex("sbstatus")));
            cfs_rfid_sb.setSbunitname(c.getString(c.getColumnIndex("sbunitname")));
            cfs_rfid_sb.setSbunitcode(c.getString(c.getColumnIndex("sbunitcode")));
            cfs_rfid_sb.setSbccdate(c.getString(c.getColumnIndex("sbccdate")));
            cfs_rfid_sb.setSbbfdate(c.getString(c.getColumnIndex("sbbfdate")));
            cfs_rfid_sb.setSbcj(c.getString(c.getColumnIndex("sbcj")));
            cfs_rfid_sb.setSblc(c.getString(c.getColumnIndex("sblc")));
            cfs_rfid_sb.setSblx(c.getString(c.getColumnIndex("sblx")));
            cfs_rfid_sb.setSbnum(c.getString(c.getColumnIndex("sbnum")));
            cfs_rfid_sb.setMark_X(c.getString(c.getColumnIndex("Mark_X")));
            cfs_rfid_sb.setMark_y(c.getString(c.getColumnIndex("Mark_y")));
            list.add(cfs_rfid_sb);
        }
        c.close();
        return list;
    }

    /**
     * Returns null when no row matches. If several rows share the same sbcode, each pass of the
     * loop replaces the object, so the last row the cursor returns wins.
     */
    public CFS_RFID_SB queryById(String sbcode) {

        Cursor c = queryTheCursorById(sbcode);
        CFS_RFID_SB cfs_rfid_sb = null;
        while (c.moveToNext()) {
            cfs_rfid_sb = new CFS_RFID_SB();
            cfs_rfid_sb.setSbpinpai(c.getString(c.getColumnIndex("sbpinpai")));
            cfs_rfid_sb.setSblxr(c.getString(c.getColumnIndex("sblxr")));
            cfs_rfid_sb.setSblxdh(c.getString(c.getColumnIndex("sblxdh")));
            cfs_rfid_sb.setSbname(c.getString(c.getColumnIndex("sbname")));
            cfs_rfid_sb.setSbtype(c.getString(c.getColumnIndex("sbtype")));
            cfs_rfid_sb.setSbcode(c.getString(c.getColumnIndex("sbcode")));
            cfs_rfid_sb.setSbaddr(c.getString(c.getColumnIndex("sbaddr")));
            cfs_rfid_sb.setSbstatus(c.getString(c.getColumnIndex("sbstatus")));
            cfs_rfid_sb.setSbunitname(c.getString(c.getColumnIndex("sbunitname")));
            cfs_rfid_sb.setSbunitcode(c.getString(c.getColumnIndex("sbunitcode")));
            cfs_rfid_sb.setSbccdate(c.getString(c.getColumnIndex("sbccdate")));
            cfs_rfid_sb.setSbbfdate(c.getString(c.getColumnIndex("sbbfdate")));
            cfs_rfid_sb.setSbcj(c.getString(c.getColumnIndex("sbcj")));
            cfs_rfid_sb.setSblc(c.getString(c.getColumnIndex("sblc")));
            cfs_rfid_sb.setSblx(c.getString(c.getColumnIndex("sblx")));
            cfs_rfid_sb.setSbnum(c.getString(c.getColumnIndex("sbnum")));
            cfs_rfid_sb.setMark_X(c.getString(c.getColumnIndex("Mark_X")));
            cfs_rfid_sb.setMark_y(c.getString(c.getColumnIndex("Mark_y")));
        }
        c.close();
        return cfs_rfid_sb;
    }

    /**
     * 查询全部cursor
     */
    public Cursor queryTheCursor() {
        // Public, so callers outside this class get an open cursor and must close it themselves;
        // query closes the one it requests.
        return db.rawQuery("SELECT * FROM cfs_rfid_sb ", null);
    }

    /**
     * 查询cursor
     */
    public Cursor queryTheCursorByStatus(String status) {
        // String.valueOf on a null String yields the text "null". A null status therefore matches
        // rows whose sbstatus is the four-letter string "null", not rows where it is SQL NULL.
        return db.rawQuery("SELECT * FROM cfs_rfid_sb where sbstatus = ?", new String[]{String.valueOf(status)});
    }

    // 查询cursor
    private Cursor queryTheCursorById(String sbcode) {
        // The same String.valueOf conversion applies here: passing null searches for sbcode equal
        // to "null".
        Cursor cursor = db.rawQuery("SELECT * FROM cfs_rfid_sb WHERE sbcode = ?", new String[]{String.valueOf(sbcode)});
        return cursor;
    }

}
