/*
 * Caches cfs_mointorbean records in the SQLite table of the same name, keeping only the writable
 * handle of a DBHelper built in the constructor. The add methods insert one record or a list
 * inside a transaction, with the username as the last column. delall removes one user's rows, and
 * deletes empties the table. The two query methods map either all rows or one user's rows back to
 * new entities by column name.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.video.entity.cfs_mointorbean;

import java.util.ArrayList;
import java.util.List;

public class CFS_mointorbeanDBManager {
    private SQLiteDatabase db;
    public CFS_mointorbeanDBManager(Context context) {
        db = new DBHelper(context).getWritableDatabase();
    }
    /**
     * One transaction covers the whole list and commits only after every insert succeeds; the ten
     * values bind by position after the null first column, so their order must follow the table's
     * columns.
     */
    public void add(List<cfs_mointorbean> persons, String username) {
        db.beginTransaction();
        try {
            for (cfs_mointorbean person : persons) {


                db.execSQL("INSERT INTO cfs_mointorbean VALUES(null,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{person.getMonitorID(), person.getMonitorName(),
                                person.getFireCompany(), person.getCommSoftName1(),person.getCommMode(),person.getSpip(),person.getSpuser(),person.getSppwd(),person.getType(), username});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void add(cfs_mointorbean person, String username) {
        db.beginTransaction();
        try {

            db.execSQL("INSERT INTO cfs_mointorbean VALUES(null,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{person.getMonitorID(), person.getMonitorName(),
                            person.getFireCompany(), person.getCommSoftName1(),person.getCommMode(),person.getSpip(),person.getSpuser(),person.getSppwd(),person.getType(), username});

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    //删除记录
    public void deletes() {
        db.delete("cfs_mointorbean", null, null);
    }

    public void update() {

    }

    public void delall(String username) {
        // Deletes only this user's rows, while deletes() on the same table removes the rows of all
        // users.
        db.delete("cfs_mointorbean", "username=?", new String[]{username});
    }

    /**
     * Columns are read by name, so this does not depend on the positional order add writes in; the
     * type value comes from the column named types. The finally block closes the cursor even if a
     * read throws.
     */
    public List<cfs_mointorbean> query() {

        List<cfs_mointorbean> persons = new ArrayList<cfs_mointorbean>();
        Cursor c = null;
        try {
            c = queryTheCursor();
            while (c.moveToNext()) {
                cfs_mointorbean person = new cfs_mointorbean();

                person.setCommMode(c.getString(c.getColumnIndex("CommMode")));
                person.setCommSoftName1(c.getString(c.getColumnIndex("CommSoftName1")));
                person.setFireCompany(c.getString(c.getColumnIndex("FireCompany")));
                person.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                person.setMonitorName(c.getString(c.getColumnIndex("MonitorName")));
                person.setSpip(c.getString(c.getColumnIndex("spip")));
                person.setSppwd(c.getString(c.getColumnIndex("sppwd")));
                person.setSpuser(c.getString(c.getColumnIndex("spuser")));
                person.setType(c.getString(c.getColumnIndex("types")));
                persons.add(person);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }

        return persons;
    }

    /**
     * Same mapping as query(), restricted to rows whose username matches; an unknown user yields
     * an empty list.
     */
    public List<cfs_mointorbean> query(String username) {

        List<cfs_mointorbean> persons = new ArrayList<cfs_mointorbean>();
        Cursor c = null;
        try {
            c = queryTheCursor1(username);
            while (c.moveToNext()) {
                cfs_mointorbean person = new cfs_mointorbean();

                person.setCommMode(c.getString(c.getColumnIndex("CommMode")));
                person.setCommSoftName1(c.getString(c.getColumnIndex("CommSoftName1")));
                person.setFireCompany(c.getString(c.getColumnIndex("FireCompany")));
                person.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                person.setMonitorName(c.getString(c.getColumnIndex("MonitorName")));
                person.setSpip(c.getString(c.getColumnIndex("spip")));
                person.setSppwd(c.getString(c.getColumnIndex("sppwd")));
                person.setSpuser(c.getString(c.getColumnIndex("spuser")));
                person.setType(c.getString(c.getColumnIndex("types")));
                persons.add(person);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }

        return persons;
    }

    /**
     * Unfiltered select used by query(); a caller that uses it directly must close the cursor.
     */
    public Cursor queryTheCursor() {
        return db.rawQuery("SELECT * FROM cfs_mointorbean", null);
    }

    public Cursor queryTheCursor1(String username) {
        return db.rawQuery("SELECT * FROM cfs_mointorbean where username=? ", new String[]{username});
    }

    /**
     * Closes the handle that every method shares; later calls on this manager fail.
     */
    public void closeDB() {
        db.close();
    }
}
