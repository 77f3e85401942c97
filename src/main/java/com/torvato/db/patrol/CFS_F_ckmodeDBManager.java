package com.torvato.db.patrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.CFS_F_ckmode;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the CFS_F_ckmode check-item table. Every query here sorts rows by ckt_time.
 */
public class CFS_F_ckmodeDBManager {
    private SQLiteDatabase db;

    public CFS_F_ckmodeDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        // 所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();
    }

    public void add(CFS_F_ckmode bean) {

        db.beginTransaction();  //开始事务
        try {
            // The seven values are positional and include ckt_time. Any Throwable is logged and
            // rethrown, so a failed insert commits nothing and the caller receives the error.
            db.execSQL("INSERT INTO CFS_F_ckmode VALUES(?,?,?,?,?,?,?)", new Object[]{bean.getUid(), bean.getCkt_centent(), bean.getCkt_option()
                    , bean.getCkt_type(), bean.getCkt_result(), bean.getCkt_time(), bean.getCkt_userid()});
            db.setTransactionSuccessful();  //设置事务成功完成
        } catch (Throwable e) {
            Log.i("异常", e.toString());
            throw e;
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    /**
     * 删除所有的检查项信息
     */

    public void delete() {
        db.delete("CFS_F_ckmode", null, null);
    }


    /**
     * query all check items ordered by time, return list
     *
     * @return List<CFS_F_ckmode>
     */
    public List<CFS_F_ckmode> query() {
        ArrayList<CFS_F_ckmode> beans = new ArrayList<CFS_F_ckmode>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            // ckt_time is used only for ordering and is never copied into the bean.
            CFS_F_ckmode bean = new CFS_F_ckmode();
            bean.setUid(c.getString(c.getColumnIndex("uid")));
            bean.setCkt_centent(c.getString(c.getColumnIndex("ckt_centent")));
            bean.setCkt_option(c.getString(c.getColumnIndex("ckt_option")));
            bean.setCkt_type(c.getString(c.getColumnIndex("ckt_type")));
            bean.setCkt_result(c.getString(c.getColumnIndex("ckt_result")));
            bean.setCkt_userid(c.getString(c.getColumnIndex("ckt_userid")));
            beans.add(bean);
        }
        c.close();
        return beans;
    }

    /**
     * query the last check item whose content contains the given text, or null
     *
     * @return CFS_F_ckmode
     */
    public CFS_F_ckmode queryByContent(String ckt_content) {
        CFS_F_ckmode bean = null;
        Cursor c = queryTheCursorByContent(ckt_content);

        // Rows arrive in ckt_time order, so the bean returned comes from the match with the latest
        // time. With no match the result is null.
        while (c.moveToNext()) {
            bean = new CFS_F_ckmode();
            bean.setUid(c.getString(c.getColumnIndex("uid")));
            bean.setCkt_centent(c.getString(c.getColumnIndex("ckt_centent")));
            bean.setCkt_userid(c.getString(c.getColumnIndex("ckt_userid")));
            bean.setCkt_option(c.getString(c.getColumnIndex("ckt_option")));
            bean.setCkt_type(c.getString(c.getColumnIndex("ckt_type")));
            bean.setCkt_result(c.getString(c.getColumnIndex("ckt_result")));
        }
        c.close();
        return bean;
    }


    /**
     * query check items of the given type ordered by time, return list
     *
     * @return List<CFS_F_ckmode>
     */

    public List<CFS_F_ckmode> queryByType(String type) {
        ArrayList<CFS_F_ckmode> beans = new ArrayList<CFS_F_ckmode>();
        Cursor c = queryTheCursorByType(type);
        while (c.moveToNext()) {
            CFS_F_ckmode bean = new CFS_F_ckmode();
            bean.setUid(c.getString(c.getColumnIndex("uid")));
            bean.setCkt_centent(c.getString(c.getColumnIndex("ckt_centent")));
            bean.setCkt_option(c.getString(c.getColumnIndex("ckt_option")));
            bean.setCkt_type(c.getString(c.getColumnIndex("ckt_type")));
            bean.setCkt_result(c.getString(c.getColumnIndex("ckt_result")));
            bean.setCkt_userid(c.getString(c.getColumnIndex("ckt_userid")));
            beans.add(bean);
        }
        c.close();
        return beans;
    }

    /**
     * query check items of the given type, return cursor
     *
     * @return Cursor
     */
    private Cursor queryTheCursorByType(String type) {
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_ckmode where ckt_type = ? order by ckt_time",
                new String[]{String.valueOf(type)});
        return c;
    }

    /**
     * query check items whose content contains the given text, return cursor
     *
     * @return Cursor
     */
    private Cursor queryTheCursorByContent(String ckt_content) {
        // The text is wrapped in %, so any substring matches. For example, "door" matches "fire
        // door check". A % or _ inside the text also acts as a wildcard, and SQLite's LIKE ignores
        // ASCII case.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_ckmode where ckt_centent like ? order by ckt_time",
                new String[]{"%" + ckt_content + "%"});
        return c;
    }

    /**
     * query all check items ordered by time, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // This cursor is public, so a caller using it directly must close it.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_ckmode order by ckt_time", null);
        return c;
    }
}
