/*
 * Stores and reads photo records in the cfs_picinfo table through one writable SQLite handle,
 * which the constructor opens and every method shares until closeDB closes it. Inserts bind a
 * fixed row with a leading null, put a literal "1" in the tenth slot, and run inside a
 * transaction. Nearly every read, update and delete is limited to rows whose pickind is '1'. Each
 * list method wraps a public Cursor method that builds the SQL, copies each row into a
 * PicInfoClass and closes the cursor itself; callers who use a Cursor method directly must close
 * it.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.util.camear.entity.PicInfoClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片信息的数据库管理类
 *
 */
public class CFS_picinfoDBManager {
    private DBHelper helper;
    private SQLiteDatabase db;

    /**
     * Opens the database eagerly, so building the manager already performs the open; any method
     * called after closeDB fails on the closed handle.
     */
    public CFS_picinfoDBManager(Context context){

        helper = new DBHelper(context);
        db = helper.getWritableDatabase();

    }

    /**
     * Inserts the whole list in one transaction: if any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row written so far, so the table gets all of the
     * list or none of it. An empty list commits nothing. The statement names no columns, so the
     * value order must match the table's column order.
     */
    public void add(List<PicInfoClass> list,String username){
        db.beginTransaction();
        try{
            for(PicInfoClass u : list){
                // The tenth bound value is always the literal "1", whatever the object holds;
                // getIsUpload fills the ninth.
                db.execSQL("INSERT INTO cfs_picinfo VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
                        u.getIdx(),u.getUserid(),u.getPhotoinfo(),u.getPhotoLongName(),u.getPhotoShortName(),u.getCompanyCode(),u.getCompanySName(),u.getPhotourl(),u.getIsUpload(),"1",u.getPhotodate(),u.getSn(),u.getUserPwd(),u.getQztitle(),u.getQzkind(),u.getQzcontent(),u.getQzpickind()
                });
            }
            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
        }
    }
    /**
     * Single-record form of the insert above, with the same value order, committed or rolled back
     * as a unit.
     */
    public void add(PicInfoClass u,String username){
        db.beginTransaction();
        try{
            db.execSQL("INSERT INTO cfs_picinfo VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
                    u.getIdx(),u.getUserid(),u.getPhotoinfo(),u.getPhotoLongName(),u.getPhotoShortName(),u.getCompanyCode(),u.getCompanySName(),u.getPhotourl(),u.getIsUpload(),"1",u.getPhotodate(),u.getSn(),u.getUserPwd(),u.getQztitle(),u.getQzkind(),u.getQzcontent(),u.getQzpickind()
            });
            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Removes every row of the table, with no user or pickind filter, unlike delall.
     */
    public void deletes(){
        db.delete("cfs_picinfo", null, null);
    }

    /**
     * Sets isUpload only on pickind '1' rows matching both idx and userID; the arguments bind as
     * idx then userID to follow the placeholders. When no row matches, nothing changes and no
     * error is raised.
     */
    public void update(String userID,String idx,String isUpload){
        ContentValues cv = new ContentValues();
        cv.put("isUpload", isUpload);
        String WHERE = "idx=? and userid=?and pickind='1'";
        String[] WHERE_ARGS = {idx,userID};
        db.update("cfs_picinfo", cv, WHERE, WHERE_ARGS);
    }

    /**
     * Deletes every pickind '1' row whose userid equals the argument; rows with other pickind
     * values stay.
     */
    public void delall(String username){
        String WHERE = "userid=?"+" and "+"pickind"+"='1'";
        String[] WHERE_ARGS = {username};
        db.delete("cfs_picinfo",WHERE,WHERE_ARGS);
    }

    /**
     * Narrower than delall: only rows matching both idx and the user are removed.
     */
    public void delallIdx(String userId,String idx){
        String WHERE = "idx=?"+" and "+"userid "+"=?"+"and "+"pickind"+"='1'";
        String[] WHERE_ARGS = {idx,userId};
        db.delete("cfs_picinfo",WHERE,WHERE_ARGS);
    }

    /**
     * Returns the user's pickind '1' records, newest photoDate first, with all sixteen mapped
     * fields set.
     */
    public List<PicInfoClass> queryAll(String userId,int ischeck) {
        ArrayList<PicInfoClass> list = new ArrayList<PicInfoClass>();
        Cursor c = queryTheAll(userId);
        while (c.moveToNext()) {
            PicInfoClass u = new PicInfoClass();
            u.setIdx(c.getString(c.getColumnIndex("idx")));
            u.setUserid(c.getString(c.getColumnIndex("userID")));
            u.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
            u.setPhotoLongName(c.getString(c.getColumnIndex("photoLongName")));
            u.setPhotoShortName(c.getString(c.getColumnIndex("photoShortName")));
            u.setPhotourl(c.getString(c.getColumnIndex("photourl")));
            u.setCompanySName(c.getString(c.getColumnIndex("companySName")));
            u.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
            u.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
            u.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
            u.setSn(c.getString(c.getColumnIndex("sn")));
            u.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
            u.setQztitle(c.getString(c.getColumnIndex("qztitle")));
            u.setQzkind(c.getString(c.getColumnIndex("qzkind")));
            u.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
            u.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));
            list.add(u);
        }
        // Releases the cursor that queryTheAll opened; the returned list holds no reference to it.
        c.close();
        return list;
    }

    public List<PicInfoClass> queryByTime(String userId) {
        ArrayList<PicInfoClass> list = new ArrayList<PicInfoClass>();
        Cursor c = queryCursorByTime(userId);
        while (c.moveToNext()) {
            PicInfoClass u = new PicInfoClass();
            u.setIdx(c.getString(c.getColumnIndex("idx")));
            u.setUserid(c.getString(c.getColumnIndex("userID")));
            u.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
            u.setPhotoLongName(c.getString(c.getColumnIndex("photoLongName")));
            u.setPhotoShortName(c.getString(c.getColumnIndex("photoShortName")));
            u.setPhotourl(c.getString(c.getColumnIndex("photourl")));
            u.setCompanySName(c.getString(c.getColumnIndex("companySName")));
            u.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
            u.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
            u.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
            u.setSn(c.getString(c.getColumnIndex("sn")));
            u.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
            u.setQztitle(c.getString(c.getColumnIndex("qztitle")));
            u.setQzkind(c.getString(c.getColumnIndex("qzkind")));
            u.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
            u.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));
            list.add(u);
        }
        c.close();
        return list;
    }

    /**
     * Yields one PicInfoClass per distinct eight-character photoDate prefix, newest first; only
     * photodate is set, and every other field keeps the value a new PicInfoClass starts with.
     */
    public List<PicInfoClass> queryByTimeList(String userId) {
        ArrayList<PicInfoClass> list = new ArrayList<PicInfoClass>();
        Cursor c = queryCursorList(userId);
        while (c.moveToNext()) {
            PicInfoClass u = new PicInfoClass();
            // Here photoDate is the substr alias, so it holds the prefix, not the full stored
            // value.
            u.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
            list.add(u);
        }
        c.close();
        return list;
    }

    /**
     * Looks up by idx alone, across all users. Only the first ten fields are copied, so sn,
     * userPwd and the qz fields stay unset. An unknown idx gives an empty list.
     */
    public List<PicInfoClass> query(String idx) {
        ArrayList<PicInfoClass> list = new ArrayList<PicInfoClass>();
        Cursor c = queryTheCursor(idx);
        while (c.moveToNext()) {
            PicInfoClass u = new PicInfoClass();
            u.setIdx(c.getString(c.getColumnIndex("idx")));
            u.setUserid(c.getString(c.getColumnIndex("userID")));
            u.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
            u.setPhotoLongName(c.getString(c.getColumnIndex("photoLongName")));
            u.setPhotoShortName(c.getString(c.getColumnIndex("photoShortName")));
            u.setPhotourl(c.getString(c.getColumnIndex("photourl")));
            u.setCompanySName(c.getString(c.getColumnIndex("companySName")));
            u.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
            u.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
            u.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
            list.add(u);
        }
        c.close();
        return list;
    }

    /**
     * Matches date anywhere inside photoDate for one user, not only as a prefix, and copies the
     * same ten fields as query(idx).
     */
    public List<PicInfoClass> queryTime(String date,String userId) {
        ArrayList<PicInfoClass> list = new ArrayList<PicInfoClass>();
        Cursor c = queryTheCursorTime(date,userId);
        while (c.moveToNext()) {
            PicInfoClass u = new PicInfoClass();
            u.setIdx(c.getString(c.getColumnIndex("idx")));
            u.setUserid(c.getString(c.getColumnIndex("userID")));
            u.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
            u.setPhotoLongName(c.getString(c.getColumnIndex("photoLongName")));
            u.setPhotoShortName(c.getString(c.getColumnIndex("photoShortName")));
            u.setPhotourl(c.getString(c.getColumnIndex("photourl")));
            u.setCompanySName(c.getString(c.getColumnIndex("companySName")));
            u.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
            u.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
            u.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
            list.add(u);
        }
        c.close();
        return list;
    }
    /**
     * Returns one page of pickind '1' rows from all users, ordered by _id, with all sixteen
     * fields.
     */
    public List<PicInfoClass> query(String page, String pagesize) {
        ArrayList<PicInfoClass> list = new ArrayList<PicInfoClass>();
        Cursor c = queryTheCursor1(page, pagesize);
        while (c.moveToNext()) {
            PicInfoClass u = new PicInfoClass();
            u.setIdx(c.getString(c.getColumnIndex("idx")));
            u.setUserid(c.getString(c.getColumnIndex("userID")));
            u.setPhotoinfo(c.getString(c.getColumnIndex("photoInfo")));
            u.setPhotoLongName(c.getString(c.getColumnIndex("photoLongName")));
            u.setPhotoShortName(c.getString(c.getColumnIndex("photoShortName")));
            u.setPhotourl(c.getString(c.getColumnIndex("photourl")));
            u.setCompanySName(c.getString(c.getColumnIndex("companySName")));
            u.setCompanyCode(c.getString(c.getColumnIndex("companyCode")));
            u.setPhotodate(c.getString(c.getColumnIndex("photoDate")));
            u.setIsUpload(c.getString(c.getColumnIndex("isUpload")));
            u.setSn(c.getString(c.getColumnIndex("sn")));
            u.setUserPwd(c.getString(c.getColumnIndex("userPwd")));
            u.setQztitle(c.getString(c.getColumnIndex("qztitle")));
            u.setQzkind(c.getString(c.getColumnIndex("qzkind")));
            u.setQzcontent(c.getString(c.getColumnIndex("qzcontent")));
            u.setQzpickind(c.getString(c.getColumnIndex("qzpickind")));
            list.add(u);
        }
        c.close();
        return list;
    }

    /**
     * Unlike the other cursor methods, returns every row of the table regardless of user or
     * pickind.
     */
    public Cursor queryTheCursor() {
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo",null);
        return c;
    }

    public Cursor queryCursorByTime(String userId) {
        // String.valueOf turns a null userId into the text "null", so a null argument matches that
        // literal instead of failing.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo Where userid= ? and pickind='1'"+"Order By photoDate Desc",new String[]{String.valueOf(userId)});
        return c;
    }
    public Cursor queryCursorList(String userId) {
        // substr(photoDate,1,8) keeps characters 1 to 8, and GROUP BY collapses rows that share
        // that prefix: two photos whose dates begin with the same eight characters come back as
        // one row.
        Cursor c = db.rawQuery("SELECT substr(photoDate,1,8) AS photoDate  FROM cfs_picinfo Where userid= ? and pickind='1'"+" GROUP BY substr(photoDate,1,8)"+" Order By photoDate Desc",new String[]{String.valueOf(userId)});
        return c;
    }

    public Cursor queryTheAll(String userId) {
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo where userid=? and pickind='1'"+" Order By photoDate Desc",new String[]{String.valueOf(userId)});
        return c;
    }

    public Cursor queryTheCursor(String idx) {
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo where idx=? and pickind='1'",new String[]{String.valueOf(idx)});
        return c;
    }

    public Cursor queryTheCursorTime(String date,String userId) {
        // The pattern is "%"+date+"%", so a date of "0101" matches any photoDate containing 0101;
        // any % or _ inside date also acts as a LIKE wildcard.
        Cursor c = db.rawQuery("SELECT * FROM cfs_picinfo where userid=? and pickind='1'"
                +" and"+" photoDate like ?"+" Order By photoDate Desc",new String[]{String.valueOf(userId),"%"+date+"%"});
        return c;
    }

    public Cursor queryTheCursor1(String page, String pagesize) {
        // page is 1-based: page "3" with pagesize "20" gives offset (3-1)*20 = 40, so rows 41 to
        // 60 come back. If either string is not an integer, parseInt throws NumberFormatException
        // before any query runs.
        int iPage=(Integer.parseInt(page)-1)*(Integer.parseInt(pagesize));
        Cursor c = db.rawQuery("select * from cfs_picinfo where pickind='1'"+"order by _id  limit " + pagesize + " offset " + iPage,null);
        return c;
    }


    /**
     * Closes the shared handle, after which this manager cannot be reused.
     */
    public void closeDB() {
        db.close();
    }
}
