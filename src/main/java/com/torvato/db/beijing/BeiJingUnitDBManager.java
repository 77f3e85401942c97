/*
 * Persists networking-unit records in the BeiJingUnit SQLite table through one writable database
 * that is opened in the constructor and shared by every method. add writes a single row inside a
 * transaction, while delete and deleteById remove rows. query and queryById run raw SELECTs
 * through private cursor helpers, copy each column into a new NetworkingUnit by column name, and
 * close the cursor before returning.
 */
package com.torvato.db.beijing;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.beijing.entity.NetworkingUnit;
import com.torvato.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class BeiJingUnitDBManager {
    /**
     * Writable handle obtained once from DBHelper; every read and write in this class goes through
     * it.
     */
    private SQLiteDatabase db;

    public BeiJingUnitDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        // 所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();

    }

    public void add(NetworkingUnit unit) {

        db.beginTransaction(); // 开始事务
        try {

            // No column list is given, so the nine values bind by position and their order must
            // match the table's column order. If execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls the insert back.
            db.execSQL("INSERT INTO BeiJingUnit VALUES(?,?,?,?,?,?,?,?,?)", new Object[]{unit.getCompanyFName(), unit.getJd(), unit.getWd()
                    , unit.getDrainGangCount(), unit.getInthePostCount(), unit.getZBYZLGZT(), unit.getKZQKGJZT(), unit.getCommMode(), unit.getUserautoid()});
            db.setTransactionSuccessful(); // 设置事务成功完成
        } finally {
            db.endTransaction(); // 结束事务
        }
    }

    /**
     * 删除所有的单位信息
     */

    public void delete() {
        // A null where clause matches every row, so the whole table is emptied.
        db.delete("BeiJingUnit", null, null);
    }

    /***
     * 按ID删除指定企业
     */

    public void deleteById(String id) {
        // Removes every row whose userautoid equals id, so duplicate ids are all removed together.
        db.delete("BeiJingUnit", "userautoid=?", new String[]{id});
    }


    /**
     * query all units, return list
     *
     * @return List<NetworkingUnit>
     */
    public List<NetworkingUnit> query() {
        ArrayList<NetworkingUnit> beans = new ArrayList<NetworkingUnit>();
        Cursor c = queryTheCursor();
        // The cursor starts before the first row, so an empty table gives an empty list rather
        // than null.
        while (c.moveToNext()) {
            NetworkingUnit bean = new NetworkingUnit();
            bean.setCompanyFName(c.getString(c.getColumnIndex("companyFName")));
            bean.setJd(c.getString(c.getColumnIndex("jd")));
            bean.setWd(c.getString(c.getColumnIndex("wd")));
            // The two count columns are read as int; the other fields are read as strings.
            bean.setDrainGangCount(c.getInt(c.getColumnIndex("DrainGangCount")));
            bean.setInthePostCount(c.getInt(c.getColumnIndex("inthePostCount")));
            bean.setZBYZLGZT(c.getString(c.getColumnIndex("zBYZLGZT")));
            bean.setKZQKGJZT(c.getString(c.getColumnIndex("kZQKGJZT")));
            bean.setCommMode(c.getString(c.getColumnIndex("commMode")));
            bean.setUserautoid(c.getString(c.getColumnIndex("userautoid")));
            beans.add(bean);
        }
        c.close();
        return beans;
    }

    /**
     * query a unit by userautoid, return the last match or null
     *
     * @return NetworkingUnit
     */

    public NetworkingUnit queryById(String id) {
        Cursor c = queryTheCursorById(id);
        NetworkingUnit bean = null;
        // Each matching row overwrites bean, so with duplicate ids the last row read is returned,
        // and no match leaves null.
        while (c.moveToNext()) {
            bean = new NetworkingUnit();
            bean.setCompanyFName(c.getString(c.getColumnIndex("companyFName")));
            bean.setJd(c.getString(c.getColumnIndex("jd")));
            bean.setWd(c.getString(c.getColumnIndex("wd")));
            bean.setDrainGangCount(c.getInt(c.getColumnIndex("DrainGangCount")));
            bean.setInthePostCount(c.getInt(c.getColumnIndex("inthePostCount")));
            bean.setZBYZLGZT(c.getString(c.getColumnIndex("zBYZLGZT")));
            bean.setKZQKGJZT(c.getString(c.getColumnIndex("kZQKGJZT")));
            bean.setCommMode(c.getString(c.getColumnIndex("commMode")));
            bean.setUserautoid(c.getString(c.getColumnIndex("userautoid")));
        }
        c.close();
        return bean;
    }

    /**
     * query all units, return cursor
     *
     * @return Cursor
     */

    private Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM BeiJingUnit", null);
        return c;
    }

    private Cursor queryTheCursorById(String id) {
        // String.valueOf turns a null id into the text "null", which is then matched literally
        // against userautoid.
        Cursor c = db.rawQuery("SELECT * FROM BeiJingUnit where userautoid = ?", new String[]{String.valueOf(id)});
        return c;
    }
}
