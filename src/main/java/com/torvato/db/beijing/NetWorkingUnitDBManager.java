/*
 * Keeps a lookup of networking units in the NetworkingUnit SQLite table, with only a company name
 * and a userautoid per row. add inserts both values in a transaction, and delete and deleteById
 * remove rows. query and queryById search by shortname or by userautoid through private cursor
 * helpers, rebuilding NetworkingUnit objects whose companyFName is filled from the shortname
 * column.
 */
package com.torvato.db.beijing;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beijing.entity.NetworkingUnit;
import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class NetWorkingUnitDBManager {
    private SQLiteDatabase db;

    public NetWorkingUnitDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        // 所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();

    }

    public void add(NetworkingUnit unit) {

        db.beginTransaction(); // 开始事务
        try {

            // The two values bind by position with no column list, companyFName first and
            // userautoid second, so this order must follow the table's columns. A thrown error
            // skips setTransactionSuccessful, and endTransaction then rolls the insert back.
            db.execSQL("INSERT INTO NetworkingUnit VALUES(?,?)", new Object[]{unit.getCompanyFName(), unit.getUserautoid()});
            db.setTransactionSuccessful(); // 设置事务成功完成
        } finally {
            db.endTransaction(); // 结束事务
        }
    }

    /**
     * 删除所有的单位信息
     */

    public void delete() {
        db.delete("NetworkingUnit", null, null);
    }

    /***
     * 按ID删除指定企业
     */

    public void deleteById(String id) {
        db.delete("NetworkingUnit", "userautoid=?", new String[]{id});
    }


    /**
     * query units by short name, return list
     *
     * @return List<NetworkingUnit>
     */
    public List<NetworkingUnit> query(String unitName) {
        ArrayList<NetworkingUnit> beans = new ArrayList<NetworkingUnit>();
        Cursor c = queryTheCursor(unitName);
        // Only rows whose shortname equals unitName exactly are read; if nothing matches, the
        // result is an empty list.
        while (c.moveToNext()) {
            NetworkingUnit bean = new NetworkingUnit();
            bean.setUserautoid(c.getString(c.getColumnIndex("userautoid")));
            bean.setCompanyFName((c.getString(c.getColumnIndex("shortname"))));
            beans.add(bean);
        }
        c.close();
        return beans;
    }

    public NetworkingUnit queryById(String id) {
        Cursor c = queryTheCursorById(id);
        NetworkingUnit bean = null;
        // Later rows overwrite earlier ones, so the last match wins and no match returns null.
        while (c.moveToNext()) {
            bean = new NetworkingUnit();
            bean.setUserautoid(c.getString(c.getColumnIndex("userautoid")));
            bean.setCompanyFName((c.getString(c.getColumnIndex("shortname"))));
        }
        c.close();
        return bean;
    }

    /**
     * query units by short name, return cursor
     *
     * @return Cursor
     */

    private Cursor queryTheCursor(String unitName) {
        // Uses equality, not LIKE, so "Abc" does not match a row holding "Abc Ltd"; a null name is
        // bound as the text "null".
        Cursor c = db.rawQuery("SELECT * FROM NetworkingUnit where shortname = ?", new String[]{String.valueOf(unitName)});
        return c;
    }

    private Cursor queryTheCursorById(String id) {
        Cursor c = db.rawQuery("SELECT * FROM NetworkingUnit where userautoid = ?", new String[]{String.valueOf(id)});
        return c;
    }
}
