/*
 * Stores CFSFireCompany records in the SQLite table cfs_firecompany through one writable handle
 * that the constructor opens. The add methods insert rows tagged with a username, and update
 * rewrites only the isChecked_dwyh flag of rows matched by corder. The query methods map rows back
 * to entities: all rows in numeric corder order, one user's rows, or one user's rows with a given
 * flag value. deletes and delall both empty the whole table.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.show.knowledge.entity.XFCSClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_firecompanyDBManager {
    private DBHelper helper;
    private SQLiteDatabase db;

    public CFS_firecompanyDBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Inserts the list in one transaction that commits only after the loop, so a failing insert
     * rolls back the whole batch; the eight values bind by position after the null first column,
     * with username last.
     */
    public void add(List<CFSFireCompany> persons, String username) {
        db.beginTransaction();
        try {
            for (CFSFireCompany person : persons) {
                db.execSQL("INSERT INTO cfs_firecompany VALUES(null,?,?,?,?,?,?,?,?)",
                        new Object[]{person.getDistrictionName(), person.getCorder(), person.getCompany_SN(), person.getJd(), person.getWd(),
                                person.getSfls(), person.getIsChecked_dwyh(), username});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void add(CFSFireCompany person, String username) {
        db.beginTransaction();
        try {

            db.execSQL("INSERT INTO cfs_firecompany VALUES(null,?,?,?,?,?,?,?,?)",
                    new Object[]{person.getDistrictionName(), person.getCorder(), person.getCompany_SN(),
                            person.getJd(), person.getWd(), person.getSfls(), person.getIsChecked_dwyh(), username});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    //删除记录
    public void deletes() {
        db.delete("cfs_firecompany", null, null);
    }

    /**
     * Each record gets its own transaction, so rows updated before a failing record stay
     * committed. Rows are matched by corder alone, not by username, so every row sharing that
     * corder gets the new flag.
     */
    public void update(List<CFSFireCompany> persons) {

        for (CFSFireCompany person : persons) {
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("isChecked_dwyh", person.getIsChecked_dwyh());
            db.update("cfs_firecompany", cv, "corder = ?", new String[]{person.getCorder()});
            db.setTransactionSuccessful();
            db.endTransaction();
        }

    }

    public void delall() {
        // Same effect as deletes: a null where clause empties the table for every user.
        db.delete("cfs_firecompany", null, null);
    }

    /**
     * Reads every row in the numeric corder order of queryTheCursor, including the _id value as
     * CFSFire_id, a column the add methods leave to the database by binding null.
     */
    public List<CFSFireCompany> query() {


        List<CFSFireCompany> persons = new ArrayList<CFSFireCompany>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            CFSFireCompany person = new CFSFireCompany();

            person.setCFSFire_id(c.getInt(c.getColumnIndex("_id")));
            person.setDistrictionName(c.getString(c.getColumnIndex("districtionName")));
            person.setCorder(c.getString(c.getColumnIndex("corder")));
            person.setCompany_SN(c.getString(c.getColumnIndex("Company_SN")));
            person.setJd(c.getString(c.getColumnIndex("jd")));
            person.setWd(c.getString(c.getColumnIndex("wd")));
            person.setIsChecked_dwyh(c.getString(c.getColumnIndex("isChecked_dwyh")));
            person.setSfls(c.getString(c.getColumnIndex("sfls")));
            persons.add(person);
        }
        c.close();

        return persons;
    }

    public List<CFSFireCompany> query(String username) {
        List<CFSFireCompany> persons = new ArrayList<CFSFireCompany>();
        Cursor c = queryTheCursor(username);
        while (c.moveToNext()) {
            CFSFireCompany person = new CFSFireCompany();

            person.setCFSFire_id(c.getInt(c.getColumnIndex("_id")));
            person.setDistrictionName(c.getString(c.getColumnIndex("districtionName")));
            person.setCorder(c.getString(c.getColumnIndex("corder")));
            person.setCompany_SN(c.getString(c.getColumnIndex("Company_SN")));
            person.setJd(c.getString(c.getColumnIndex("jd")));
            person.setWd(c.getString(c.getColumnIndex("wd")));
            person.setIsChecked_dwyh(c.getString(c.getColumnIndex("isChecked_dwyh")));
            person.setSfls(c.getString(c.getColumnIndex("sfls")));
            persons.add(person);
        }
        c.close();

        return persons;
    }

    /**
     * Returns one user's rows whose isChecked_dwyh equals isChecked, the same field that update
     * writes.
     */
    public List<CFSFireCompany> queryByChecked(String username, String isChecked) {
        List<CFSFireCompany> persons = new ArrayList<CFSFireCompany>();
        Cursor c = queryTheCursorByChecked(username, isChecked);
        while (c.moveToNext()) {
            CFSFireCompany person = new CFSFireCompany();

            person.setCFSFire_id(c.getInt(c.getColumnIndex("_id")));
            person.setDistrictionName(c.getString(c.getColumnIndex("districtionName")));
            person.setCorder(c.getString(c.getColumnIndex("corder")));
            person.setCompany_SN(c.getString(c.getColumnIndex("Company_SN")));
            person.setJd(c.getString(c.getColumnIndex("jd")));
            person.setWd(c.getString(c.getColumnIndex("wd")));
            person.setIsChecked_dwyh(c.getString(c.getColumnIndex("isChecked_dwyh")));
            person.setSfls(c.getString(c.getColumnIndex("sfls")));
            persons.add(person);

        }
        c.close();

        return persons;
    }

        public List<XFCSClass> query(String pagesize, String pageint) {
            return new ArrayList<>();
    }

    public Cursor queryTheCursor() {
        // CAST to double sorts corder numerically: values "2", "10", "9" come back as 2, 9, 10,
        // where text order would give "10", "2", "9".
        return db.rawQuery("SELECT * FROM cfs_firecompany order by CAST(corder as double) ", null);
    }

    public Cursor queryTheCursor(String username) {
        // String.valueOf turns a null username into the text "null", so the query still runs and
        // matches rows stored with that text instead of failing on a null bind argument.
        return db.rawQuery("SELECT * FROM cfs_firecompany where username=?", new String[]{String.valueOf(username)});
    }

    public Cursor queryTheCursorByChecked(String username, String isChecked) {
        Log.i("dwyh121",""+isChecked);
        return db.rawQuery("SELECT * FROM cfs_firecompany where username=? AND isChecked_dwyh=?",
                new String[]{String.valueOf(username), String.valueOf(isChecked)});
    }

    public Cursor queryTheCursor1(String page, String msg) {
        // The page number is 1-based: page "2" with msg "15" gives offset 15, so rows 16 to 30 in
        // _id order come back; a non-numeric string makes parseInt throw.
        int page1 = (Integer.parseInt(page) - 1) * Integer.parseInt(msg);
        return db.rawQuery("select * from cfs_firecompany order by _id  limit " + msg + " offset " + page1, null);
    }

    public void closeDB() {
        db.close();
    }
}
