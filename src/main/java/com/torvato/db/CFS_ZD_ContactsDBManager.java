/*
 * Saves and loads contacts in the CFS_ZD_Contacts table, using UserAutoID as the key for both
 * update and lookup. One writable database, opened in the constructor, is shared by all methods.
 * query and queryByUid build ZD_Contact objects from cursors and close them, while queryTheCursor
 * leaves closing to its caller.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.jiance.entity.ZD_Contact;

import java.util.ArrayList;
import java.util.List;

public class CFS_ZD_ContactsDBManager {
    private SQLiteDatabase db;
    public CFS_ZD_ContactsDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * add a contact
     */
    public void add(ZD_Contact ZD_Contact) {
        db.beginTransaction();  //开始事务
        try {
            // The three values bind by position as ShortName, Address, UserAutoID, so that order
            // must follow the table's declared columns.
            db.execSQL("INSERT INTO CFS_ZD_Contacts VALUES(?,?,?)" ,

                new Object[]{ZD_Contact.getShortName(),
                         ZD_Contact.getAddress(),
                         ZD_Contact.getUserAutoID()
                    });

            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }


    /**
     * Only ShortName and Address change. The row is found by UserAutoID, and nothing happens if no
     * row has it.
     */
    public void update(ZD_Contact ZD_Contact) {
        ContentValues cv = new ContentValues();
        cv.put("ShortName",ZD_Contact.getShortName());//key为字段名，value为值
        cv.put("Address",ZD_Contact.getAddress());
        String[] args = {ZD_Contact.getUserAutoID()};
        db.update("CFS_ZD_Contacts", cv, "UserAutoID=?", args);
    }

    /**
     * delete all contacts
     */
    public void delete() {
        db.delete("CFS_ZD_Contacts", null, null);
    }

    /**
     * query all contacts, return list
     * @return List<ZD_Contact>
     */
    public List<ZD_Contact> query() {
        ArrayList<ZD_Contact> tasks = new ArrayList<ZD_Contact>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            ZD_Contact taskinfo = new ZD_Contact();
            taskinfo.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
            taskinfo.setShortName(c.getString(c.getColumnIndex("ShortName")));
            taskinfo.setAddress(c.getString(c.getColumnIndex("Address")));

            tasks.add(taskinfo);
        }
        c.close();
        return tasks;
    }

    /**
     * The parameter holds a UserAutoID value. A fresh, empty ZD_Contact comes back when nothing
     * matches, and if ids repeat, the last row read wins.
     */
    public ZD_Contact queryByUid(String ZD_Contact) {
        ZD_Contact taskinfo = new ZD_Contact();
        Cursor c = queryTheCursorByUid(ZD_Contact);
        while (c.moveToNext()) {

            taskinfo.setUserAutoID(c.getString(c.getColumnIndex("UserAutoID")));
            taskinfo.setShortName(c.getString(c.getColumnIndex("ShortName")));
            taskinfo.setAddress(c.getString(c.getColumnIndex("Address")));

        }
        c.close();
        return taskinfo;
    }

    /**
     * query all contacts, return cursor
     * @return  Cursor
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM CFS_ZD_Contacts", null);
        return c;
    }
    /**
     * query contacts by UserAutoID, return cursor
     * @return  Cursor
     */
    private Cursor queryTheCursorByUid(String ZD_Contact) {
        // String.valueOf turns a null id into the text "null", which is then matched literally.
        Cursor c = db.rawQuery("SELECT * FROM CFS_ZD_Contacts where UserAutoID=?",
                new String[]{String.valueOf(ZD_Contact)});
        return c;
    }

}
