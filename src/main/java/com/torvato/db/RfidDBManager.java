/*
 * Persists RfidInfo.UserBean records in the cfs_rfid table, tagging each row with the username it
 * was saved under, and reads them back filtered by that username or by the sblc value. Writes go
 * through add, which binds the username and 24 bean fields in a fixed column order, while the two
 * list readers rebuild beans by column name, so both sides depend on the table layout. queryFloor
 * supplies the distinct sblc values, any of which can be passed to queryByFloor to fetch the
 * matching rows.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.show.rfid.entity.RfidInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * All instances use the shared DBHelper and its single writable connection to cfs_rfid.
 */
public class RfidDBManager {
    private DBHelper helper;
    /**
     * Connection taken from the helper in the constructor and used by every query and write here.
     */
    private SQLiteDatabase db;

    public RfidDBManager(Context context) {
        helper = DBHelper.shared(context);
        db = helper.getWritableDatabase();
    }


    /**
     * Stores one bean under username. The leading null fills the first column for SQLite to
     * assign, then username and the 24 bean fields bind in the order the remaining columns are
     * declared; if execSQL throws, endTransaction in the finally block rolls the row back.
     */
    public void add(RfidInfo.UserBean rfid, String username) {
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO cfs_rfid VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                    username,
                    rfid.getSbpinpai(),
                    rfid.getSblxr(),
                    rfid.getSblxdh(),
                    rfid.getPhoto(),
                    rfid.getIdx(),
                    rfid.getSbname(),
                    rfid.getSbtype(),
                    rfid.getSbcode(),
                    rfid.getSbaddr(),
                    rfid.getSbunitname(),
                    rfid.getSbunitcode(),
                    rfid.getSbstatus(),
                    rfid.getSbccdate(),
                    rfid.getSbbfdate(),
                    rfid.getSbcj(),
                    rfid.getSbbydate(),
                    rfid.getSbbyname(),
                    rfid.getSbbycode(),
                    rfid.getSbjcdate(),
                    rfid.getSbjcname(),
                    rfid.getSbjccode(),
                    rfid.getSbms(),
                    rfid.getSblc(),
                    rfid.getSblx()

            });
            // Marks the single insert as committed; without it endTransaction would discard the
            // row.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Removes rows whose sbbydate text equals time exactly, with time bound as a parameter; a
     * differently formatted form of the same date matches nothing.
     */
    public void delete(String time) {
        db.delete("cfs_rfid", "sbbydate = ?", new String[]{time});
    }

    /**
     * Returns each distinct sblc value once, in no guaranteed order since the query has no ORDER
     * BY; rows with NULL sblc together add a single null entry, and an empty table yields an empty
     * list.
     */
    public List<String> queryFloor() {
        List<String> rfids = new ArrayList<>();
        Cursor c = queryTheCursorFloor();
        while (c.moveToNext()) {
            String lc = c.getString(c.getColumnIndex("sblc"));
            rfids.add(lc);
        }
        c.close();
        return rfids;
    }

    /**
     * Private, so queryFloor is its only caller, and queryFloor closes the cursor it returns.
     */
    private Cursor queryTheCursorFloor() {
        Cursor c = db.rawQuery("SELECT DISTINCT sblc FROM cfs_rfid", null);
        return c;
    }

    /**
     * Returns every row saved under username, each copied into a new bean, and closes the cursor
     * before returning; no match gives an empty list.
     */
    public List<RfidInfo.UserBean> query(String username) {
        ArrayList<RfidInfo.UserBean> rfids = new ArrayList<>();
        Cursor c = queryTheCursor(username);
        while (c.moveToNext()) {
            RfidInfo.UserBean rfid = new RfidInfo.UserBean();
            rfid.setSbpinpai(c.getString(c.getColumnIndex("sbpinpai")));
            rfid.setSblxr(c.getString(c.getColumnIndex("sblxr")));
            rfid.setSblxdh(c.getString(c.getColumnIndex("sblxdh")));
            rfid.setPhoto(c.getString(c.getColumnIndex("photo")));
            // idx is the one field read with getInt, matching the setter's int parameter, while
            // every other column is read as text.
            rfid.setIdx(c.getInt(c.getColumnIndex("idx")));
            rfid.setSbname(c.getString(c.getColumnIndex("sbname")));
            rfid.setSbtype((c.getString(c.getColumnIndex("sbtype"))));
            rfid.setSbcode(c.getString(c.getColumnIndex("sbcode")));
            rfid.setSbaddr(c.getString(c.getColumnIndex("sbaddr")));
            rfid.setSbunitname(c.getString(c.getColumnIndex("sbunitname")));
            rfid.setSbunitcode(c.getString(c.getColumnIndex("sbunitcode")));
            rfid.setSbstatus((c.getString(c.getColumnIndex("sbstatus"))));
            rfid.setSbccdate(c.getString(c.getColumnIndex("sbccdate")));
            rfid.setSbbfdate(c.getString(c.getColumnIndex("sbbfdate")));
            rfid.setSbcj(c.getString(c.getColumnIndex("sbcj")));
            rfid.setSbbydate(c.getString(c.getColumnIndex("sbbydate")));
            rfid.setSbbyname((c.getString(c.getColumnIndex("sbbyname"))));
            rfid.setSbbycode(c.getString(c.getColumnIndex("sbbycode")));
            rfid.setSbjcdate(c.getString(c.getColumnIndex("sbjcdate")));
            rfid.setSbjcname(c.getString(c.getColumnIndex("sbjcname")));
            rfid.setSbjccode((c.getString(c.getColumnIndex("sbjccode"))));
            rfid.setSbms(c.getString(c.getColumnIndex("sbms")));
            rfid.setSblc(c.getString(c.getColumnIndex("sblc")));
            rfid.setSblx(c.getString(c.getColumnIndex("sblx")));
            rfids.add(rfid);
        }
        c.close();
        return rfids;
    }

    /**
     * Same column mapping as query, but filtered on sblc equal to name, for example one value
     * returned by queryFloor.
     */
    public List<RfidInfo.UserBean> queryByFloor(String name) {
        ArrayList<RfidInfo.UserBean> rfids = new ArrayList<>();
        Cursor c = queryTheCursorByFloor(name);
        while (c.moveToNext()) {
            RfidInfo.UserBean rfid = new RfidInfo.UserBean();
            rfid.setSbpinpai(c.getString(c.getColumnIndex("sbpinpai")));
            rfid.setSblxr(c.getString(c.getColumnIndex("sblxr")));
            rfid.setSblxdh(c.getString(c.getColumnIndex("sblxdh")));
            rfid.setPhoto(c.getString(c.getColumnIndex("photo")));
            rfid.setIdx(c.getInt(c.getColumnIndex("idx")));
            rfid.setSbname(c.getString(c.getColumnIndex("sbname")));
            rfid.setSbtype((c.getString(c.getColumnIndex("sbtype"))));
            rfid.setSbcode(c.getString(c.getColumnIndex("sbcode")));
            rfid.setSbaddr(c.getString(c.getColumnIndex("sbaddr")));
            rfid.setSbunitname(c.getString(c.getColumnIndex("sbunitname")));
            rfid.setSbunitcode(c.getString(c.getColumnIndex("sbunitcode")));
            rfid.setSbstatus((c.getString(c.getColumnIndex("sbstatus"))));
            rfid.setSbccdate(c.getString(c.getColumnIndex("sbccdate")));
            rfid.setSbbfdate(c.getString(c.getColumnIndex("sbbfdate")));
            rfid.setSbcj(c.getString(c.getColumnIndex("sbcj")));
            rfid.setSbbydate(c.getString(c.getColumnIndex("sbbydate")));
            rfid.setSbbyname((c.getString(c.getColumnIndex("sbbyname"))));
            rfid.setSbbycode(c.getString(c.getColumnIndex("sbbycode")));
            rfid.setSbjcdate(c.getString(c.getColumnIndex("sbjcdate")));
            rfid.setSbjcname(c.getString(c.getColumnIndex("sbjcname")));
            rfid.setSbjccode((c.getString(c.getColumnIndex("sbjccode"))));
            rfid.setSbms(c.getString(c.getColumnIndex("sbms")));
            rfid.setSblc(c.getString(c.getColumnIndex("sblc")));
            rfid.setSblx(c.getString(c.getColumnIndex("sblx")));
            rfids.add(rfid);
        }
        c.close();
        return rfids;
    }

    /**
     * Public cursor form: the caller owns the returned cursor and must close it. A null username
     * becomes the text "null" through String.valueOf, so it never matches SQL NULL.
     */
    public Cursor queryTheCursor(String username) {
        Cursor c = db.rawQuery("SELECT * FROM cfs_rfid WHERE username = ?", new String[]{String.valueOf(username)});
        return c;
    }

    /**
     * Backs queryByFloor; as with queryTheCursor the caller must close the cursor, and a null
     * floor is sent as the text "null".
     */
    public Cursor queryTheCursorByFloor(String floor) {
        Cursor c = db.rawQuery("SELECT * FROM cfs_rfid WHERE sblc = ?", new String[]{String.valueOf(floor)});
        return c;
    }

}
