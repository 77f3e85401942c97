/*
 * Stores and reads photo records in the cfs_picinfo SQLite table, working only on rows whose
 * pickind is '3' except for the unfiltered full-table query. The constructor opens one writable
 * connection that every method shares until closeDB is called. Inserts copy PicInfoClass getters
 * into positional parameters, and most read methods map each cursor row back into a new
 * PicInfoClass by column name. Methods named query* return filled lists and close their cursors;
 * the Cursor-returning methods leave closing to the caller.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.util.camear.entity.PicInfoClass;

import java.util.ArrayList;
import java.util.List;

public class CFS_picQzDBManager {
    /**
     * Kept only so the helper object stays referenced; all queries go through db.
     */
    private DBHelper helper;
    /**
     * Opened once in the constructor and reused by every method, so it must not be used after
     * closeDB closes it.
     */
    private SQLiteDatabase db;

    /**
     * 初始化数据库管理类
     *
     * @param context 上下文
     */
    public CFS_picQzDBManager(Context context) {
        helper = new DBHelper(context);
        // The writable database is opened eagerly here, so any error opening the file surfaces
        // when the manager is constructed rather than on the first query.
        db = helper.getWritableDatabase();
    }

    /**
     * 添加照片
     *
     * @param picLists 照片信息
     */
    public void add(List<PicInfoClass> picLists, String pickKind) {
        // The whole list is inserted in one transaction, so it is all-or-nothing: if any insert
        // throws, endTransaction in the finally block rolls back every row already added in this
        // call, and an empty list commits nothing.
        db.beginTransaction();    // 开始事务
        try {
            for (PicInfoClass pic : picLists) {

                // VALUES is positional, so the 17 bound values must stay in the table's declared
                // column order; the leading null lets SQLite assign the first column itself, and
                // the literal "3" in the tenth slot is fixed rather than taken from the photo
                // object.
                db.execSQL("INSERT INTO cfs_picinfo VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {pic.getIdx(), pic.getUserid(),
                                pic.getPhotoinfo(), pic.getPhotoLongName(), pic.getPhotoShortName(),
                                pic.getCompanyCode(), pic.getCompanySName(),
                                pic.getPhotourl(), pic.getIsUpload(), "3",
                                pic.getPhotodate(), pic.getSn(), pic.getUserPwd(),
                                pic.getQztitle(), pic.getQzkind(), pic.getQzcontent(), pic.getQzpickind()});
            }
            // Without this call endTransaction would roll back instead of commit.
            db.setTransactionSuccessful();    // 设置事务标志为成功，当结束事务时就会提交事务
        } finally {
            db.endTransaction();        // 结束事务
        }
    }

    /**
     * 添加图片
     *
     * @param pic 图片信息
     */
    public void add(PicInfoClass pic, String pickKind) {
        db.beginTransaction();    // 开始事务
        try {

            // Same column order and fixed "3" as the list version; the transaction here wraps a
            // single insert.
            db.execSQL("INSERT INTO cfs_picinfo VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                    {pic.getIdx(), pic.getUserid(),
                            pic.getPhotoinfo(), pic.getPhotoLongName(), pic.getPhotoShortName(),
                            pic.getCompanyCode(), pic.getCompanySName(),
                            pic.getPhotourl(), pic.getIsUpload(), "3",
                            pic.getPhotodate(), pic.getSn(), pic.getUserPwd(),
                            pic.getQztitle(), pic.getQzkind(), pic.getQzcontent(), pic.getQzpickind()
                    });
            db.setTransactionSuccessful();    // 设置事务标志为成功，当结束事务时就会提交事务
        } finally {
            db.endTransaction();        // 结束事务
        }
    }

    /**
     * 删除所有照片
     */
    public void deletes() {
        // Deletes every row with pickind '3' for all users at once, not just one user's photos.
        db.delete("cfs_picinfo", "pickind='3'", null);
    }


    /**
     * 更新上传图片
     *
     * @param userid   用户名
     * @param picId    照片ID
     * @param isUpload 是否上传
     */
    public void update(String userid, String picId, String isUpload) {
        ContentValues cv = new ContentValues();
        cv.put("isUpload", isUpload);
        // Only the isUpload column changes; if no row matches userid, idx and pickind '3', nothing
        // is updated and no error is raised.
        db.update("cfs_picinfo", cv, "userid=? and idx=?and pickind='3'", new String[]{userid, picId});
    }

    /**
     * 删除指定用户的所有照片
     *
     * @param userid 用户名
     */
    public void delall(String userid) {
        // Removes all of one user's kind-3 rows; rows with other pickind values for the same user
        // stay.
        db.delete("cfs_picinfo", "userid=? and pickind='3'", new String[]{userid});
    }

    /**
     * 删除指定用户指定的idx照片
     *
     * @param userid 用户名
     * @param idx    照片ID
     */
    public void delallIdx(String userid, String idx) {
        // The idx argument comes first in the array because idx is the first placeholder in the
        // where clause.
        db.delete("cfs_picinfo", "idx=? and userid =?and pickind='3'", new String[]{idx, userid});
    }

    /**
     * 查询所有照片信息
     *
     * @param userid   用户名
     * @param isUpload 是否上传
     * @return 返回照片信息列表
     */
    public List<PicInfoClass> queryAll(String userid, int isUpload) {
        ArrayList<PicInfoClass> picInfoList = new ArrayList<PicInfoClass>();
        // Rows come in whatever order SQLite returns them, since queryTheAll has no ORDER BY; the
        // isUpload argument is not used to filter.
        Cursor cursor = queryTheAll(userid);
        while (cursor.moveToNext()) {
            PicInfoClass picinfo = new PicInfoClass();
            picinfo.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            // SQLite column names are case-insensitive, so "userID" and "photoInfo" resolve to the
            // same columns the SQL calls userid and photoinfo.
            picinfo.setUserid(cursor.getString(cursor.getColumnIndex("userID")));
            picinfo.setPhotoinfo(cursor.getString(cursor.getColumnIndex("photoInfo")));
            picinfo.setPhotoLongName(cursor.getString(cursor.getColumnIndex("photoLongName")));
            picinfo.setPhotoShortName(cursor.getString(cursor.getColumnIndex("photoShortName")));
            picinfo.setPhotourl(cursor.getString(cursor.getColumnIndex("photourl")));
            picinfo.setCompanySName(cursor.getString(cursor.getColumnIndex("companySName")));
            picinfo.setCompanyCode(cursor.getString(cursor.getColumnIndex("companyCode")));
            picinfo.setPhotodate(cursor.getString(cursor.getColumnIndex("photoDate")));
            picinfo.setIsUpload(cursor.getString(cursor.getColumnIndex("isUpload")));
            picinfo.setSn(cursor.getString(cursor.getColumnIndex("sn")));
            picinfo.setUserPwd(cursor.getString(cursor.getColumnIndex("userPwd")));
            picinfo.setQztitle(cursor.getString(cursor.getColumnIndex("qztitle")));
            picinfo.setQzkind(cursor.getString(cursor.getColumnIndex("qzkind")));
            picinfo.setQzcontent(cursor.getString(cursor.getColumnIndex("qzcontent")));
            picinfo.setQzpickind(cursor.getString(cursor.getColumnIndex("qzpickind")));

            picInfoList.add(picinfo);
        }
        // Closed only after the loop completes; the returned list holds copies, so it stays usable
        // after the cursor is gone.
        cursor.close();
        return picInfoList;
    }

    /**
     * 查询所有照片信息根据时间进行排序
     *
     * @param userid 用户名
     * @return 返回一个按时间排序的照片信息列表
     */
    public List<PicInfoClass> queryByTime(String userid) {
        ArrayList<PicInfoClass> picInfoList = new ArrayList<PicInfoClass>();
        // Same mapping as queryAll, but rows arrive newest first because the cursor sorts
        // photoDate descending as text.
        Cursor cursor = queryCursorByTime(userid);
        while (cursor.moveToNext()) {
            PicInfoClass picinfo = new PicInfoClass();
            picinfo.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            picinfo.setUserid(cursor.getString(cursor.getColumnIndex("userID")));
            picinfo.setPhotoinfo(cursor.getString(cursor.getColumnIndex("photoInfo")));
            picinfo.setPhotoLongName(cursor.getString(cursor.getColumnIndex("photoLongName")));
            picinfo.setPhotoShortName(cursor.getString(cursor.getColumnIndex("photoShortName")));
            picinfo.setPhotourl(cursor.getString(cursor.getColumnIndex("photourl")));
            picinfo.setCompanySName(cursor.getString(cursor.getColumnIndex("companySName")));
            picinfo.setCompanyCode(cursor.getString(cursor.getColumnIndex("companyCode")));
            picinfo.setPhotodate(cursor.getString(cursor.getColumnIndex("photoDate")));
            picinfo.setIsUpload(cursor.getString(cursor.getColumnIndex("isUpload")));
            picinfo.setSn(cursor.getString(cursor.getColumnIndex("sn")));
            picinfo.setUserPwd(cursor.getString(cursor.getColumnIndex("userPwd")));
            picinfo.setQztitle(cursor.getString(cursor.getColumnIndex("qztitle")));
            picinfo.setQzkind(cursor.getString(cursor.getColumnIndex("qzkind")));
            picinfo.setQzcontent(cursor.getString(cursor.getColumnIndex("qzcontent")));
            picinfo.setQzpickind(cursor.getString(cursor.getColumnIndex("qzpickind")));
            picInfoList.add(picinfo);
        }
        cursor.close();
        return picInfoList;
    }

    /**
     * 查所有到时间列表的时间
     *
     * @param userid 用户名
     * @return 返回一个按时间排序的照片信息列表
     */
    public List<PicInfoClass> queryByTimeList(String userid) {
        ArrayList<PicInfoClass> picInfoList = new ArrayList<PicInfoClass>();
        // Each row holds one distinct 14-character date prefix, so only photodate is filled in on
        // each returned object.
        Cursor cursor = queryCursorList(userid);
        while (cursor.moveToNext()) {
            PicInfoClass picinfo = new PicInfoClass();
            // The value read here is the truncated prefix, not the full stored photoDate, because
            // the query aliases the substring as photoDate.
            picinfo.setPhotodate(cursor.getString(cursor.getColumnIndex("photoDate")));

            picInfoList.add(picinfo);
        }
        cursor.close();
        return picInfoList;
    }

    /**
     * 根据照片ID查询照片信息
     *
     * @param userid 用户名
     * @param picIdx 照片ID
     * @return 返回照片列表
     */
    public List<PicInfoClass> query(String userid, String picIdx) {
        ArrayList<PicInfoClass> picInfoList = new ArrayList<PicInfoClass>();
        // The filter is an equality on idx, so the list is empty when nothing matches and has more
        // than one entry if several rows share the same idx for this user.
        Cursor cursor = queryTheCursor(userid, picIdx);
        while (cursor.moveToNext()) {
            PicInfoClass picinfo = new PicInfoClass();
            picinfo.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            picinfo.setUserid(cursor.getString(cursor.getColumnIndex("userID")));
            picinfo.setPhotoinfo(cursor.getString(cursor.getColumnIndex("photoInfo")));
            picinfo.setPhotoLongName(cursor.getString(cursor.getColumnIndex("photoLongName")));
            picinfo.setPhotoShortName(cursor.getString(cursor.getColumnIndex("photoShortName")));
            picinfo.setPhotourl(cursor.getString(cursor.getColumnIndex("photourl")));
            picinfo.setCompanySName(cursor.getString(cursor.getColumnIndex("companySName")));
            picinfo.setCompanyCode(cursor.getString(cursor.getColumnIndex("companyCode")));
            picinfo.setPhotodate(cursor.getString(cursor.getColumnIndex("photoDate")));
            picinfo.setIsUpload(cursor.getString(cursor.getColumnIndex("isUpload")));
            picinfo.setSn(cursor.getString(cursor.getColumnIndex("sn")));
            picinfo.setUserPwd(cursor.getString(cursor.getColumnIndex("userPwd")));
            picinfo.setQztitle(cursor.getString(cursor.getColumnIndex("qztitle")));
            picinfo.setQzkind(cursor.getString(cursor.getColumnIndex("qzkind")));
            picinfo.setQzcontent(cursor.getString(cursor.getColumnIndex("qzcontent")));
            picinfo.setQzpickind(cursor.getString(cursor.getColumnIndex("qzpickind")));
            picInfoList.add(picinfo);
        }
        cursor.close();

        return picInfoList;
    }

    /**
     * 根据时间查询照片信息
     *
     * @param photoDate 时间
     * @param userid    用户名
     * @return 返回照片列表
     */
    public List<PicInfoClass> queryTime(String photoDate, String userid) {

        ArrayList<PicInfoClass> picInfoList = new ArrayList<PicInfoClass>();
        // Matching is a substring search, so a date fragment returns every row whose photoDate
        // contains it anywhere, newest first.
        Cursor cursor = queryTheCursorTime(photoDate, userid);
        while (cursor.moveToNext()) {
            PicInfoClass picinfo = new PicInfoClass();
            picinfo.setIdx(cursor.getString(cursor.getColumnIndex("idx")));
            picinfo.setUserid(cursor.getString(cursor.getColumnIndex("userID")));
            picinfo.setPhotoinfo(cursor.getString(cursor.getColumnIndex("photoInfo")));
            picinfo.setPhotoLongName(cursor.getString(cursor.getColumnIndex("photoLongName")));
            picinfo.setPhotoShortName(cursor.getString(cursor.getColumnIndex("photoShortName")));
            picinfo.setPhotourl(cursor.getString(cursor.getColumnIndex("photourl")));
            picinfo.setCompanySName(cursor.getString(cursor.getColumnIndex("companySName")));
            picinfo.setCompanyCode(cursor.getString(cursor.getColumnIndex("companyCode")));
            picinfo.setPhotodate(cursor.getString(cursor.getColumnIndex("photoDate")));
            picinfo.setIsUpload(cursor.getString(cursor.getColumnIndex("isUpload")));
            picinfo.setSn(cursor.getString(cursor.getColumnIndex("sn")));
            picinfo.setUserPwd(cursor.getString(cursor.getColumnIndex("userPwd")));
            picinfo.setQztitle(cursor.getString(cursor.getColumnIndex("qztitle")));
            picinfo.setQzkind(cursor.getString(cursor.getColumnIndex("qzkind")));
            picinfo.setQzcontent(cursor.getString(cursor.getColumnIndex("qzcontent")));
            picinfo.setQzpickind(cursor.getString(cursor.getColumnIndex("qzpickind")));
            picInfoList.add(picinfo);
        }
        cursor.close();

        return picInfoList;
    }

    /**
     * 查询数据库所有
     *
     * @return 返回所有照片信息列表
     */
    public Cursor queryTheCursor() {
        // Returns rows of every pickind and every user; the caller owns the cursor and must close
        // it.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo", null);
        return c;
    }

    /**
     * 按时间倒序查询用户的照片
     *
     * @param userid 用户名
     * @return 返回照片信息
     */
    public Cursor queryCursorByTime(String userid) {
        // photoDate is compared as text, so descending order is chronological only if every stored
        // date uses the same fixed-width format.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo Where userid= ? and pickind='3'Order By photoDate Desc", new String[]{String.valueOf(userid)});
        return c;
    }

    /**
     * 查所有到时间列表
     *
     * @return 返回时间
     */
    public Cursor queryCursorList(String userid) {
        // substr is 1-based, so this keeps characters 1 through 14 of photoDate; two photos whose
        // dates share those 14 characters collapse into one group. ORDER BY photoDate resolves to
        // the alias, so groups are sorted by that prefix, newest first.
        Cursor c = db.rawQuery("SELECT substr(photoDate,1,14) AS photoDate  FROM cfs_picinfo Where userid= ? and pickind='3' GROUP BY substr(photoDate,1,14) Order By photoDate Desc", new String[]{String.valueOf(userid)});
        return c;
    }

    /**
     * 根据用户名查询数据库所有
     *
     * @param userid 用户名
     * @return 返回所有照片信息
     */
    public Cursor queryTheAll(String userid) {
        // String.valueOf on a null userid yields the text "null", so a null argument matches rows
        // stored with that literal text instead of throwing.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo where " + "userid=? and pickind='3'", new String[]{String.valueOf(userid)});
        return c;
    }

    /**
     * 根据idx查询数据库所有
     *
     * @param userid 用户名
     * @param picIdx 照片ID
     * @return 返回所有照片信息
     */
    public Cursor queryTheCursor(String userid, String picIdx) {
        // Parameters are bound in placeholder order, so picIdx must precede userid in the array.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo " + "where idx=? and pickind='3' and userid= ?", new String[]{String.valueOf(picIdx), String.valueOf(userid)});
        return c;
    }

    /**
     * 查询数据并按时间排序
     *
     * @param photoDate 时间
     * @return 返回所有信息列表
     */
    public Cursor queryTheCursorTime(String photoDate, String userid) {
        // The pattern wraps photoDate in % on both sides, so any % or _ inside photoDate also acts
        // as a LIKE wildcard; a null photoDate becomes the text "null" by Java string
        // concatenation.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo " + "where " +
                "userid=? and pickind='3' and photoDate like ? Order By photoDate Desc", new String[]{String.valueOf(userid), "%" + photoDate + "%"});
        return c;
    }

    /**
     * 对查询进行分页
     *
     * @param pageNum  分页数
     * @param pageSize 每页条数
     * @return 返回查询结果列表
     */
    public Cursor queryTheCursor1(String pageNum, String pageSize) {

        // Both arguments must be decimal integers; anything else makes parseInt throw
        // NumberFormatException before any query runs.
        int int_pageNum = Integer.parseInt(pageNum);
        int int_pageSize = Integer.parseInt(pageSize);
        // pageNum is 1-based: pageNum 3 with pageSize 20 gives offset (3 - 1) * 20 = 40, so the
        // cursor covers rows 41 to 60 in _id order.
        int start_pageSize = (int_pageNum - 1) * int_pageSize;
        // pageSize is inserted as the original string while the offset uses the parsed value; the
        // caller must close the returned cursor.
        Cursor c = db.rawQuery("select * from cfs_picinfo" + " where pickind='3'" + "order by _id "
                + " limit " + pageSize + " offset " + start_pageSize, null);
        return c;
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        // After this every method on this manager fails, since db is never reopened; create a new
        // manager to reach the database again.
        db.close();
    }
}
