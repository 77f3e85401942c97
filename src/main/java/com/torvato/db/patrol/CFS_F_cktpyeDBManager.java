/*
 * Stores check types in the CFS_F_cktpye table and reads them back split into two groups by the
 * first character of idx. add inserts idx and ckt_name in a transaction, and delete clears the
 * table. queryRFID and queryCPS each walk the cursor from the matching public query method, copy
 * idx and ckt_name into new CFS_F_cktpye objects, and close the cursor.
 */
package com.torvato.db.patrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol.entity.CFS_F_cktpye;

import java.util.ArrayList;
import java.util.List;

public class CFS_F_cktpyeDBManager {
    private SQLiteDatabase db;

    public CFS_F_cktpyeDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        // 所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();

    }

    public void add(CFS_F_cktpye bean) {

        db.beginTransaction(); // 开始事务
        try {

            // The third column is always written as an empty string, whatever the bean holds. The
            // values bind by position, so their order must match the table's columns.
            db.execSQL("INSERT INTO CFS_F_cktpye VALUES(?,?,?)", new Object[]{bean.getIdx(), bean.getCkt_name(), ""});
            db.setTransactionSuccessful(); // 设置事务成功完成
        } finally {
            db.endTransaction(); // 结束事务
        }
    }

    /**
     * 删除所有的检查类型信息
     */

    public void delete() {
        db.delete("CFS_F_cktpye", null, null);
    }


    /**
     * query RFID check types (idx starting with 2), return list
     *
     * @return List<CFS_F_cktpye>
     */
    public List<CFS_F_cktpye> queryRFID() {
        ArrayList<CFS_F_cktpye> beans = new ArrayList<CFS_F_cktpye>();
        Cursor c = queryTheRFIDCursor();
        // An empty result gives an empty list, never null.
        while (c.moveToNext()) {
            CFS_F_cktpye bean = new CFS_F_cktpye();
            bean.setIdx(c.getString(c.getColumnIndex("idx")));
            bean.setCkt_name((c.getString(c.getColumnIndex("ckt_name"))));
            beans.add(bean);
        }
        c.close();
        return beans;
    }

    /**
     * query CPS check types (idx starting with 1), return list
     *
     * @return List<CFS_F_cktpye>
     */
    public List<CFS_F_cktpye> queryCPS() {
        ArrayList<CFS_F_cktpye> beans = new ArrayList<CFS_F_cktpye>();
        // Same mapping as queryRFID; only the cursor's filter differs.
        Cursor c = queryTheCPSCursor();
        while (c.moveToNext()) {
            CFS_F_cktpye bean = new CFS_F_cktpye();
            bean.setIdx(c.getString(c.getColumnIndex("idx")));
            bean.setCkt_name((c.getString(c.getColumnIndex("ckt_name"))));
            beans.add(bean);
        }
        c.close();
        return beans;
    }

    /**
     * query RFID check types, return cursor
     *
     * @return Cursor
     */

    public Cursor queryTheRFIDCursor() {
        // The prefix pattern selects idx values starting with "2": "203" matches, while "103" and
        // "32" do not. Callers who use this public method directly must close the returned cursor
        // themselves.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye where idx like '2%'", null);
        return c;
    }

    /**
     * query CPS check types, return cursor
     *
     * @return Cursor
     */

    public Cursor queryTheCPSCursor() {
        // Same filter with prefix "1", so an idx such as "3x" or an empty idx falls into neither
        // group.
        Cursor c = db.rawQuery("SELECT * FROM CFS_F_cktpye where idx like '1%'", null);
        return c;
    }
}
