/*
 * Stores, changes, deletes and reads rows of the SQLite table cfs_login, copying each row to or
 * from a Cfs119Class object one field at a time. The constructor opens one writable database
 * handle, and every method shares that handle, so closeDB must be the last call on an instance.
 * Inserts use execSQL with bound arguments inside a transaction. The update uses ContentValues
 * keyed by account, and the deletes remove either all rows or the rows of one account. Reads run a
 * raw query for a cursor and copy its columns by name into new objects. The query methods close
 * their cursor themselves, but the public cursor methods return the open cursor to the caller.
 */
package com.torvato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.main.entity.Cfs119Class;

import java.util.ArrayList;
import java.util.List;

public class CFS_loginDBManager {
    /**
     * Used only in the constructor to get the database; no other method touches it.
     */
    private DBHelper helper;
    /**
     * The single open handle behind every insert, update, delete and query; closeDB closes it for
     * the whole instance.
     */
    private SQLiteDatabase db;

    public CFS_loginDBManager(Context context) {

        helper = new DBHelper(context);
        // Obtained once, when the object is built; later methods reuse this handle and never
        // reopen it, so creating the manager already costs the database open.
        db = helper.getWritableDatabase();
    }

    /**
     * add persons
     *
     * @param CFS_loginName
     */
    public void add(List<Cfs119Class> CFS_loginName) {

        //a transaction in a way that none of its changes are reflected in the database
        //if the transaction is not mark as successful
        db.beginTransaction();
        // Inserts one row per list entry in list order; an empty list begins and ends a
        // transaction that writes nothing.
        try {
            for (Cfs119Class user : CFS_loginName) {
                // The columns are named here, so each value binds to the column at the same
                // position in this list, not to the table's declared order. The two lists must
                // stay aligned, entry for entry, when a field is added. This insert does not write
                // ui_userSafeCode, ci_pcName or Comm_ip, so those columns are left out of each new
                // row.
                db.execSQL("INSERT INTO cfs_login (ui_userCode, ui_userAccount, " +
                                "ui_userName,ui_userPwd,ui_ZipCode,ui_userAddress,ui_userTel," +
                                "ui_userMobile,ui_userFax,ui_userEmail,ui_userLevel," +
                                "ui_userRegDateTime,ui_userEffDate,ui_positionCode,ui_purviewCode," +
                                "ui_moduleCode,ui_userNameQP,ui_userNameJP,ci_companyCode," +
                                "ci_companyFName,ci_companySName,ci_companyFNameQP," +
                                "ci_companyFNameJP,ci_companySNameQP,ci_companySNameJP," +
                                "ci_companyTaxCode,ci_companyOrgCode,ci_companyZipCode," +
                                "ci_companyAddress,ci_companyTel,ci_companyFax," +
                                "ci_companyLegal,ci_companyContact,ci_nation," +
                                "ci_province,ci_city,ci_township," +
                                "ci_industry,ci_groups,ci_pcCode,ci_webSite,ci_domain," +
                                "ci_companyType,ci_companyTypeName,ci_companyTypeLevel,sp_xxhzpara1,Location) " +
                                "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{user.getUi_userCode(), user.getUi_userAccount(), user.getUi_userName(),
                                user.getUi_userPwd(), user.getUi_ZipCode(), user.getUi_userAddress(),
                                user.getUi_userTel(), user.getUi_userMobile(), user.getUi_userFax(),
                                user.getUi_userEmail(), user.getUi_userLevel(), user.getUi_userRegDateTime(),
                                user.getUi_userEffDate(), user.getUi_positionCode(), user.getUi_purviewCode(),
                                user.getUi_moduleCode(), user.getUi_userNameQP(), user.getUi_userNameJP(),
                                user.getCi_companyCode(), user.getCi_companyFName(), user.getCi_companySName(),
                                user.getCi_companyFNameQP(), user.getCi_companyFNameJP(),
                                user.getCi_companySNameQP(), user.getCi_companySNameJP(),
                                user.getCi_companyTaxCode(), user.getCi_companyOrgCode(),
                                user.getCi_companyZipCode(), user.getCi_companyAddress(), user.getCi_companyTel(),
                                user.getCi_companyFax(), user.getCi_companyLegal(), user.getCi_companyContact(),
                                user.getCi_nation(),
                                user.getCi_province(), user.getCi_city(), user.getCi_township(),
                                user.getCi_industry(), user.getCi_groups(), user.getCi_pcCode(),
                                user.getCi_webSite(), user.getCi_domain(), user.getCi_companyType(),
                                user.getCi_companyTypeName(), user.getCi_companyTypeLevel(),
                                user.getSp_xxhzpara1(), user.getLocation()});
            }
            // Reached only when every insert in the loop succeeded. If, say, the second of three
            // inserts throws, this line is skipped, endTransaction rolls back, and the first row
            // is discarded as well.
            db.setTransactionSuccessful();   // set the transaction as successful.
        } finally {
            // Runs on success and on failure; it commits only when the success flag was set,
            // otherwise it rolls back, and an exception from a failed insert still reaches the
            // caller.
            db.endTransaction();    //commit your changes
        }
    }

    /**
     * Inserts a single row in its own transaction and, unlike the list version, also stores the
     * safe code, ci_pcName and Comm_ip.
     */
    public void add(Cfs119Class user) {

        //a transaction in a way that none of its changes are reflected in the database
        //if the transaction is not mark as successful
        db.beginTransaction();
        try {

            // With no column list, the values fill the table's columns in their declared order.
            // The first column receives null and the array fills the rest position by position, so
            // this array must follow the table's layout. Note that account and password come
            // before the user code here, which differs from the named-column insert above.
            db.execSQL("INSERT INTO cfs_login VALUES(null,?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{user.getUi_userAccount(), user.getUi_userPwd(), user.getUi_userCode(), user.getUi_userName(),

                            user.getUi_ZipCode(), user.getUi_userAddress(), user.getUi_userTel(),
                            user.getUi_userMobile(), user.getUi_userFax(), user.getUi_userEmail(), user.getUi_userLevel(),

                            user.getUi_userSafeCode(), user.getUi_userRegDateTime(), user.getUi_userEffDate(),
                            user.getUi_positionCode(), user.getUi_purviewCode(),

                            user.getUi_moduleCode(), user.getUi_userNameQP(), user.getUi_userNameJP(),
                            user.getCi_companyCode(), user.getCi_companyFName(), user.getCi_companySName(),

                            user.getCi_companyFNameQP(), user.getCi_companyFNameJP(), user.getCi_companySNameQP(),
                            user.getCi_companySNameJP(), user.getCi_companyTaxCode(),

                            user.getCi_companyOrgCode(), user.getCi_companyZipCode(),
                            user.getCi_companyAddress(), user.getCi_companyTel(), user.getCi_companyFax(),

                            user.getCi_companyLegal(), user.getCi_companyContact(), user.getCi_nation(),
                            user.getCi_province(), user.getCi_city(), user.getCi_township(),

                            user.getCi_industry(), user.getCi_groups(), user.getCi_pcCode(),
                            user.getCi_pcName(), user.getCi_webSite(), user.getCi_domain(),

                            user.getCi_companyType(), user.getCi_companyTypeName(), user.getCi_companyTypeLevel(),
                            user.getLocation(), user.getSp_xxhzpara1(), user.getComm_ip()});

            // Skipped when execSQL throws, so endTransaction in the finally block rolls back and
            // the exception propagates.
            db.setTransactionSuccessful();   // set the transaction as successful.
        } finally {
            db.endTransaction();    //commit your changes
        }
    }

    /**
     * A null where clause makes delete remove every row of cfs_login; delall has exactly the same
     * effect.
     */
    public void deletes() {
        db.delete("cfs_login", null, null);
    }

    /**
     * Overwrites the listed columns of every row whose ui_userAccount equals the object's account.
     * If no row matches, nothing changes and nothing is inserted.
     */
    public void update(Cfs119Class user) {
        ContentValues cv = new ContentValues();
        // The keys become column names; they differ in letter case from the names used by the
        // inserts and queries, which SQLite accepts because it matches identifiers without regard
        // to case.
        cv.put("Ci_city", user.getCi_city());
        cv.put("Ci_companyAddress", user.getCi_companyAddress());
        cv.put("Ci_companyCode", user.getCi_companyCode());
        cv.put("Ci_companyContact", user.getCi_companyContact());
        cv.put("Ci_companyFax", user.getCi_companyFax());
        cv.put("Ci_companyFName", user.getCi_companyFName());
        cv.put("Ci_companyFNameJP", user.getCi_companyFNameJP());
        cv.put("Ci_companyFNameQP", user.getCi_companyFNameQP());
        cv.put("Ci_companyLegal", user.getCi_companyLegal());
        cv.put("Ci_companyOrgCode", user.getCi_companyOrgCode());
        cv.put("Ci_companySName", user.getCi_companySName());
        cv.put("Ci_companySNameJP", user.getCi_companySNameJP());
        cv.put("Ci_companySNameQP", user.getCi_companySNameQP());
        cv.put("Ci_companyTaxCode", user.getCi_companyTaxCode());
        cv.put("Ci_companyTel", user.getCi_companyTel());
        cv.put("Ci_companyType", user.getCi_companyType());
        cv.put("Ci_companyTypeLevel", user.getCi_companyTypeLevel());
        cv.put("Ci_companyTypeName", user.getCi_companyTypeName());
        cv.put("Ci_companyZipCode", user.getCi_companyZipCode());
        cv.put("Ci_domain", user.getCi_domain());
        cv.put("Ci_groups", user.getCi_groups());
        cv.put("Ci_industry", user.getCi_industry());
        cv.put("Ci_nation", user.getCi_nation());
        cv.put("Ci_pcCode", user.getCi_pcCode());
        cv.put("Ci_pcName", user.getCi_pcName());
        cv.put("Ci_province", user.getCi_province());
        cv.put("Ci_township", user.getCi_township());
        cv.put("Ci_webSite", user.getCi_webSite());
        cv.put("Comm_ip", user.getComm_ip());
        cv.put("Location", user.getLocation());
        cv.put("Sp_xxhzpara1", user.getSp_xxhzpara1());
        cv.put("Ui_moduleCode", user.getUi_moduleCode());
        cv.put("Ui_positionCode", user.getUi_positionCode());
        cv.put("Ui_purviewCode", user.getUi_purviewCode());
        cv.put("Ui_userAddress", user.getUi_userAddress());
        // The user code is among the columns rewritten, so a changed code in the object replaces
        // the stored one for the matching account.
        cv.put("Ui_userCode", user.getUi_userCode());
        cv.put("Ui_userEffDate", user.getUi_userEffDate());
        cv.put("Ui_userEmail", user.getUi_userEmail());
        cv.put("Ui_userFax", user.getUi_userFax());
        cv.put("Ui_userLevel", user.getUi_userLevel());
        cv.put("Ui_userMobile", user.getUi_userMobile());
        cv.put("Ui_userName", user.getUi_userName());
        cv.put("Ui_userNameJP", user.getUi_userNameJP());
        cv.put("Ui_userNameQP", user.getUi_userNameQP());
        // The password is written like any other field, so after this call queryByuserAccount only
        // finds the row with the new password.
        cv.put("Ui_userPwd", user.getUi_userPwd());
        cv.put("Ui_userRegDateTime", user.getUi_userRegDateTime());
        cv.put("Ui_userSafeCode", user.getUi_userSafeCode());
        cv.put("Ui_userTel", user.getUi_userTel());
        cv.put("Ui_ZipCode", user.getUi_ZipCode());
        // Putting Comm_ip a second time replaces the earlier entry for the same key with the same
        // getter value, so the column is still set once.
        cv.put("Comm_ip", user.getComm_ip());
        // The account is not among the values, so it stays unchanged and serves only as the row
        // key. If several rows share the account, all of them receive identical values. The count
        // of changed rows that update returns is ignored.
        db.update("cfs_login", cv, "ui_userAccount = ?", new String[]{user.getUi_userAccount()});
    }

    /**
     * delete all persons
     */
    public void delall() {

        // Removes every row, the same as deletes.
        db.delete("cfs_login", null, null);
    }

    public void deleteOldPerson(String userAccount) {

        // Removes each row with this account, whether there is one, several or none; other
        // accounts are untouched.
        db.delete("cfs_login", "ui_userAccount = ?", new String[]{userAccount});
    }

    /**
     * query all persons, return list
     *
     * @return List<Cfs119Class>
     */
    public List<Cfs119Class> query() {

        // Rows are appended in the order the cursor yields them; an empty table gives an empty
        // list, never null.
        ArrayList<Cfs119Class> userClass = new ArrayList<Cfs119Class>();
        // This method opens the cursor through queryTheCursor and owns it, which is why the
        // finally block below closes it.
        Cursor c = queryTheCursor();
        try {

            // A new cursor sits before its first row, so each moveToNext advances one row and
            // returns false after the last, which ends the loop.
            while (c.moveToNext()) {
                Cfs119Class user = new Cfs119Class();
                // Every column is looked up by name, so the table's column order does not affect
                // this mapping; only the names must exist in the result.
                user.setUi_userCode(c.getString(c.getColumnIndex("ui_userCode")));
                user.setUi_userAccount(c.getString(c.getColumnIndex("ui_userAccount")));
                user.setUi_userName(c.getString(c.getColumnIndex("ui_userName")));
                user.setUi_userPwd(c.getString(c.getColumnIndex("ui_userPwd")));
                user.setUi_ZipCode(c.getString(c.getColumnIndex("ui_ZipCode")));
                user.setUi_userAddress(c.getString(c.getColumnIndex("ui_userAddress")));
                user.setUi_userTel(c.getString(c.getColumnIndex("ui_userTel")));
                user.setUi_userMobile(c.getString(c.getColumnIndex("ui_userMobile")));
                user.setUi_userFax(c.getString(c.getColumnIndex("ui_userFax")));
                user.setUi_userEmail(c.getString(c.getColumnIndex("ui_userEmail")));
                user.setUi_userLevel(c.getString(c.getColumnIndex("ui_userLevel")));
                user.setUi_userRegDateTime(c.getString(c.getColumnIndex("ui_userRegDateTime")));
                user.setUi_userEffDate(c.getString(c.getColumnIndex("ui_userEffDate")));
                user.setUi_positionCode(c.getString(c.getColumnIndex("ui_positionCode")));
                user.setUi_purviewCode(c.getString(c.getColumnIndex("ui_purviewCode")));

                user.setUi_moduleCode(c.getString(c.getColumnIndex("ui_moduleCode")));
                user.setUi_userNameQP(c.getString(c.getColumnIndex("ui_userNameQP")));
                user.setUi_userNameJP(c.getString(c.getColumnIndex("ui_userNameJP")));
                user.setCi_companyCode(c.getString(c.getColumnIndex("ci_companyCode")));
                user.setCi_companyFName(c.getString(c.getColumnIndex("ci_companyFName")));
                user.setCi_companySName(c.getString(c.getColumnIndex("ci_companySName")));
                user.setCi_companyFNameQP(c.getString(c.getColumnIndex("ci_companyFNameQP")));
                user.setCi_companyFNameJP(c.getString(c.getColumnIndex("ci_companyFNameJP")));
                user.setCi_companySNameQP(c.getString(c.getColumnIndex("ci_companySNameQP")));
                user.setCi_companySNameJP(c.getString(c.getColumnIndex("ci_companySNameJP")));
                user.setCi_companyTaxCode(c.getString(c.getColumnIndex("ci_companyTaxCode")));
                user.setCi_companyOrgCode(c.getString(c.getColumnIndex("ci_companyOrgCode")));
                user.setCi_companyZipCode(c.getString(c.getColumnIndex("ci_companyZipCode")));

                user.setCi_companyAddress(c.getString(c.getColumnIndex("ci_companyAddress")));
                user.setCi_companyTel(c.getString(c.getColumnIndex("ci_companyTel")));
                user.setCi_companyFax(c.getString(c.getColumnIndex("ci_companyFax")));
                user.setCi_companyLegal(c.getString(c.getColumnIndex("ci_companyLegal")));
                user.setCi_companyContact(c.getString(c.getColumnIndex("ci_companyContact")));
                user.setCi_nation(c.getString(c.getColumnIndex("ci_nation")));
                user.setCi_province(c.getString(c.getColumnIndex("ci_province")));
                user.setCi_city(c.getString(c.getColumnIndex("ci_city")));
                user.setCi_township(c.getString(c.getColumnIndex("ci_township")));
                user.setCi_industry(c.getString(c.getColumnIndex("ci_industry")));
                user.setCi_groups(c.getString(c.getColumnIndex("ci_groups")));
                user.setCi_pcCode(c.getString(c.getColumnIndex("ci_pcCode")));
                user.setCi_webSite(c.getString(c.getColumnIndex("ci_webSite")));
                user.setCi_domain(c.getString(c.getColumnIndex("ci_domain")));
                user.setCi_companyType(c.getString(c.getColumnIndex("ci_companyType")));
                user.setCi_companyTypeName(c.getString(c.getColumnIndex("ci_companyTypeName")));
                user.setCi_companyTypeLevel(c.getString(c.getColumnIndex("ci_companyTypeLevel")));
                user.setSp_xxhzpara1(c.getString(c.getColumnIndex("sp_xxhzpara1")));
                // This full read copies no Comm_ip, ui_userSafeCode or ci_pcName, so those fields
                // of the returned objects keep whatever a new Cfs119Class holds.
                user.setLocation(c.getString(c.getColumnIndex("location")));
                userClass.add(user);
            }
        } finally {
            // The cursor is closed even if a getter or setter threw inside the loop. Errors from
            // close are swallowed, so a failed close neither replaces the list nor hides an
            // exception from the loop.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }
        return userClass;
    }

    /**
     * query persons by account, return list
     *
     * @return List<Cfs119Class>
     */
    public List<Cfs119Class> query(String userAccount) {

        ArrayList<Cfs119Class> userClass = new ArrayList<Cfs119Class>();
        // The cursor holds only rows whose account matches, which can be several if the same
        // account was inserted more than once.
        Cursor c = queryTheCursor1(userAccount);
        try {

            while (c.moveToNext()) {
                Cfs119Class user = new Cfs119Class();
                user.setUi_userCode(c.getString(c.getColumnIndex("ui_userCode")));
                user.setUi_userAccount(c.getString(c.getColumnIndex("ui_userAccount")));
                user.setUi_userName(c.getString(c.getColumnIndex("ui_userName")));
                user.setUi_userPwd(c.getString(c.getColumnIndex("ui_userPwd")));
                user.setUi_ZipCode(c.getString(c.getColumnIndex("ui_ZipCode")));
                user.setUi_userAddress(c.getString(c.getColumnIndex("ui_userAddress")));
                user.setUi_userTel(c.getString(c.getColumnIndex("ui_userTel")));
                user.setUi_userMobile(c.getString(c.getColumnIndex("ui_userMobile")));
                user.setUi_userFax(c.getString(c.getColumnIndex("ui_userFax")));
                user.setUi_userEmail(c.getString(c.getColumnIndex("ui_userEmail")));
                user.setUi_userLevel(c.getString(c.getColumnIndex("ui_userLevel")));
                user.setUi_userRegDateTime(c.getString(c.getColumnIndex("ui_userRegDateTime")));
                user.setUi_userEffDate(c.getString(c.getColumnIndex("ui_userEffDate")));
                user.setUi_positionCode(c.getString(c.getColumnIndex("ui_positionCode")));
                user.setUi_purviewCode(c.getString(c.getColumnIndex("ui_purviewCode")));

                user.setUi_moduleCode(c.getString(c.getColumnIndex("ui_moduleCode")));
                user.setUi_userNameQP(c.getString(c.getColumnIndex("ui_userNameQP")));
                user.setUi_userNameJP(c.getString(c.getColumnIndex("ui_userNameJP")));
                user.setCi_companyCode(c.getString(c.getColumnIndex("ci_companyCode")));
                user.setCi_companyFName(c.getString(c.getColumnIndex("ci_companyFName")));
                user.setCi_companySName(c.getString(c.getColumnIndex("ci_companySName")));
                user.setCi_companyFNameQP(c.getString(c.getColumnIndex("ci_companyFNameQP")));
                user.setCi_companyFNameJP(c.getString(c.getColumnIndex("ci_companyFNameJP")));
                user.setCi_companySNameQP(c.getString(c.getColumnIndex("ci_companySNameQP")));
                user.setCi_companySNameJP(c.getString(c.getColumnIndex("ci_companySNameJP")));
                user.setCi_companyTaxCode(c.getString(c.getColumnIndex("ci_companyTaxCode")));
                user.setCi_companyOrgCode(c.getString(c.getColumnIndex("ci_companyOrgCode")));
                user.setCi_companyZipCode(c.getString(c.getColumnIndex("ci_companyZipCode")));

                user.setCi_companyAddress(c.getString(c.getColumnIndex("ci_companyAddress")));
                user.setCi_companyTel(c.getString(c.getColumnIndex("ci_companyTel")));
                user.setCi_companyFax(c.getString(c.getColumnIndex("ci_companyFax")));
                user.setCi_companyLegal(c.getString(c.getColumnIndex("ci_companyLegal")));
                user.setCi_companyContact(c.getString(c.getColumnIndex("ci_companyContact")));
                user.setCi_nation(c.getString(c.getColumnIndex("ci_nation")));
                user.setCi_province(c.getString(c.getColumnIndex("ci_province")));
                user.setCi_city(c.getString(c.getColumnIndex("ci_city")));
                user.setCi_township(c.getString(c.getColumnIndex("ci_township")));
                user.setCi_industry(c.getString(c.getColumnIndex("ci_industry")));
                user.setCi_groups(c.getString(c.getColumnIndex("ci_groups")));
                user.setCi_pcCode(c.getString(c.getColumnIndex("ci_pcCode")));
                user.setCi_webSite(c.getString(c.getColumnIndex("ci_webSite")));
                user.setCi_domain(c.getString(c.getColumnIndex("ci_domain")));
                user.setCi_companyType(c.getString(c.getColumnIndex("ci_companyType")));
                user.setCi_companyTypeName(c.getString(c.getColumnIndex("ci_companyTypeName")));
                user.setCi_companyTypeLevel(c.getString(c.getColumnIndex("ci_companyTypeLevel")));
                user.setSp_xxhzpara1(c.getString(c.getColumnIndex("sp_xxhzpara1")));
                user.setLocation(c.getString(c.getColumnIndex("location")));
                // Unlike query(), this read also copies Comm_ip; ui_userSafeCode and ci_pcName are
                // still not read.
                user.setComm_ip(c.getString(c.getColumnIndex("Comm_ip")));
                userClass.add(user);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }
        return userClass;
    }


    /**
     * query the person matching account and password; the last matching row wins,
     * null if none matches
     */
    public Cfs119Class queryByuserAccount(String userAccount, String userPwd) {

        // Stays null when the cursor has no rows, so callers must check for null before using the
        // result.
        Cfs119Class user = null;
        Cursor c = queryTheCursor1(userAccount, userPwd);
        try {

            while (c.moveToNext()) {
                // Each row replaces the object built from the previous row, so with two matching
                // rows the second row's values are the ones returned.
                user = new Cfs119Class();
                user.setUi_userCode(c.getString(c.getColumnIndex("ui_userCode")));
                user.setUi_userAccount(c.getString(c.getColumnIndex("ui_userAccount")));
                user.setUi_userName(c.getString(c.getColumnIndex("ui_userName")));
                user.setUi_userPwd(c.getString(c.getColumnIndex("ui_userPwd")));
                user.setUi_ZipCode(c.getString(c.getColumnIndex("ui_ZipCode")));
                user.setUi_userAddress(c.getString(c.getColumnIndex("ui_userAddress")));
                user.setUi_userTel(c.getString(c.getColumnIndex("ui_userTel")));
                user.setUi_userMobile(c.getString(c.getColumnIndex("ui_userMobile")));
                user.setUi_userFax(c.getString(c.getColumnIndex("ui_userFax")));
                user.setUi_userEmail(c.getString(c.getColumnIndex("ui_userEmail")));
                user.setUi_userLevel(c.getString(c.getColumnIndex("ui_userLevel")));
                user.setUi_userRegDateTime(c.getString(c.getColumnIndex("ui_userRegDateTime")));
                user.setUi_userEffDate(c.getString(c.getColumnIndex("ui_userEffDate")));
                user.setUi_positionCode(c.getString(c.getColumnIndex("ui_positionCode")));
                user.setUi_purviewCode(c.getString(c.getColumnIndex("ui_purviewCode")));

                user.setUi_moduleCode(c.getString(c.getColumnIndex("ui_moduleCode")));
                user.setUi_userNameQP(c.getString(c.getColumnIndex("ui_userNameQP")));
                user.setUi_userNameJP(c.getString(c.getColumnIndex("ui_userNameJP")));
                user.setCi_companyCode(c.getString(c.getColumnIndex("ci_companyCode")));
                user.setCi_companyFName(c.getString(c.getColumnIndex("ci_companyFName")));
                user.setCi_companySName(c.getString(c.getColumnIndex("ci_companySName")));
                user.setCi_companyFNameQP(c.getString(c.getColumnIndex("ci_companyFNameQP")));
                user.setCi_companyFNameJP(c.getString(c.getColumnIndex("ci_companyFNameJP")));
                user.setCi_companySNameQP(c.getString(c.getColumnIndex("ci_companySNameQP")));
                user.setCi_companySNameJP(c.getString(c.getColumnIndex("ci_companySNameJP")));
                user.setCi_companyTaxCode(c.getString(c.getColumnIndex("ci_companyTaxCode")));
                user.setCi_companyOrgCode(c.getString(c.getColumnIndex("ci_companyOrgCode")));
                user.setCi_companyZipCode(c.getString(c.getColumnIndex("ci_companyZipCode")));

                user.setCi_companyAddress(c.getString(c.getColumnIndex("ci_companyAddress")));
                user.setCi_companyTel(c.getString(c.getColumnIndex("ci_companyTel")));
                user.setCi_companyFax(c.getString(c.getColumnIndex("ci_companyFax")));
                user.setCi_companyLegal(c.getString(c.getColumnIndex("ci_companyLegal")));
                user.setCi_companyContact(c.getString(c.getColumnIndex("ci_companyContact")));
                user.setCi_nation(c.getString(c.getColumnIndex("ci_nation")));
                user.setCi_province(c.getString(c.getColumnIndex("ci_province")));
                user.setCi_city(c.getString(c.getColumnIndex("ci_city")));
                user.setCi_township(c.getString(c.getColumnIndex("ci_township")));
                user.setCi_industry(c.getString(c.getColumnIndex("ci_industry")));
                user.setCi_groups(c.getString(c.getColumnIndex("ci_groups")));
                user.setCi_pcCode(c.getString(c.getColumnIndex("ci_pcCode")));
                user.setCi_webSite(c.getString(c.getColumnIndex("ci_webSite")));
                user.setCi_domain(c.getString(c.getColumnIndex("ci_domain")));
                user.setCi_companyType(c.getString(c.getColumnIndex("ci_companyType")));
                user.setCi_companyTypeName(c.getString(c.getColumnIndex("ci_companyTypeName")));
                user.setCi_companyTypeLevel(c.getString(c.getColumnIndex("ci_companyTypeLevel")));
                user.setSp_xxhzpara1(c.getString(c.getColumnIndex("sp_xxhzpara1")));
                user.setLocation(c.getString(c.getColumnIndex("location")));
                user.setComm_ip(c.getString(c.getColumnIndex("Comm_ip")));
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }
        // Returns the object built from the final row the loop visited, or null.
        return user;
    }

    /**
     * query persons by account and password, return list
     *
     * @return List<Cfs119Class>
     */
    public List<Cfs119Class> query(String userAccount, String userPwd) {

        // Selects the same rows as queryByuserAccount but keeps every match; an empty list means
        // no row has both this account and this password.
        ArrayList<Cfs119Class> userClass = new ArrayList<Cfs119Class>();
        // The cursor opened here is closed in the finally block, so callers receive only plain
        // objects.
        Cursor c = queryTheCursor1(userAccount, userPwd);
        try {

            while (c.moveToNext()) {
                Cfs119Class user = new Cfs119Class();
                user.setUi_userCode(c.getString(c.getColumnIndex("ui_userCode")));
                user.setUi_userAccount(c.getString(c.getColumnIndex("ui_userAccount")));
                user.setUi_userName(c.getString(c.getColumnIndex("ui_userName")));
                user.setUi_userPwd(c.getString(c.getColumnIndex("ui_userPwd")));
                user.setUi_ZipCode(c.getString(c.getColumnIndex("ui_ZipCode")));
                user.setUi_userAddress(c.getString(c.getColumnIndex("ui_userAddress")));
                user.setUi_userTel(c.getString(c.getColumnIndex("ui_userTel")));
                user.setUi_userMobile(c.getString(c.getColumnIndex("ui_userMobile")));
                user.setUi_userFax(c.getString(c.getColumnIndex("ui_userFax")));
                user.setUi_userEmail(c.getString(c.getColumnIndex("ui_userEmail")));
                user.setUi_userLevel(c.getString(c.getColumnIndex("ui_userLevel")));
                user.setUi_userRegDateTime(c.getString(c.getColumnIndex("ui_userRegDateTime")));
                user.setUi_userEffDate(c.getString(c.getColumnIndex("ui_userEffDate")));
                user.setUi_positionCode(c.getString(c.getColumnIndex("ui_positionCode")));
                user.setUi_purviewCode(c.getString(c.getColumnIndex("ui_purviewCode")));

                user.setUi_moduleCode(c.getString(c.getColumnIndex("ui_moduleCode")));
                user.setUi_userNameQP(c.getString(c.getColumnIndex("ui_userNameQP")));
                user.setUi_userNameJP(c.getString(c.getColumnIndex("ui_userNameJP")));
                user.setCi_companyCode(c.getString(c.getColumnIndex("ci_companyCode")));
                user.setCi_companyFName(c.getString(c.getColumnIndex("ci_companyFName")));
                user.setCi_companySName(c.getString(c.getColumnIndex("ci_companySName")));
                user.setCi_companyFNameQP(c.getString(c.getColumnIndex("ci_companyFNameQP")));
                user.setCi_companyFNameJP(c.getString(c.getColumnIndex("ci_companyFNameJP")));
                user.setCi_companySNameQP(c.getString(c.getColumnIndex("ci_companySNameQP")));
                user.setCi_companySNameJP(c.getString(c.getColumnIndex("ci_companySNameJP")));
                user.setCi_companyTaxCode(c.getString(c.getColumnIndex("ci_companyTaxCode")));
                user.setCi_companyOrgCode(c.getString(c.getColumnIndex("ci_companyOrgCode")));
                user.setCi_companyZipCode(c.getString(c.getColumnIndex("ci_companyZipCode")));

                user.setCi_companyAddress(c.getString(c.getColumnIndex("ci_companyAddress")));
                user.setCi_companyTel(c.getString(c.getColumnIndex("ci_companyTel")));
                user.setCi_companyFax(c.getString(c.getColumnIndex("ci_companyFax")));
                user.setCi_companyLegal(c.getString(c.getColumnIndex("ci_companyLegal")));
                user.setCi_companyContact(c.getString(c.getColumnIndex("ci_companyContact")));
                user.setCi_nation(c.getString(c.getColumnIndex("ci_nation")));
                user.setCi_province(c.getString(c.getColumnIndex("ci_province")));
                user.setCi_city(c.getString(c.getColumnIndex("ci_city")));
                user.setCi_township(c.getString(c.getColumnIndex("ci_township")));
                user.setCi_industry(c.getString(c.getColumnIndex("ci_industry")));
                user.setCi_groups(c.getString(c.getColumnIndex("ci_groups")));
                user.setCi_pcCode(c.getString(c.getColumnIndex("ci_pcCode")));
                user.setCi_webSite(c.getString(c.getColumnIndex("ci_webSite")));
                user.setCi_domain(c.getString(c.getColumnIndex("ci_domain")));
                user.setCi_companyType(c.getString(c.getColumnIndex("ci_companyType")));
                user.setCi_companyTypeName(c.getString(c.getColumnIndex("ci_companyTypeName")));
                user.setCi_companyTypeLevel(c.getString(c.getColumnIndex("ci_companyTypeLevel")));
                user.setSp_xxhzpara1(c.getString(c.getColumnIndex("sp_xxhzpara1")));
                user.setLocation(c.getString(c.getColumnIndex("location")));
                // Like the single-account read, this copies Comm_ip but not ui_userSafeCode or
                // ci_pcName.
                user.setComm_ip(c.getString(c.getColumnIndex("Comm_ip")));
                userClass.add(user);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }
        return userClass;
    }


    /**
     * query all persons, wrap cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // The returned cursor stays open, and the caller becomes responsible for closing it, as
        // query() does.
        Cursor c = db.rawQuery("SELECT * FROM cfs_login", null);
        return c;
    }

    /**
     * query persons by account, wrap cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor1(String userAccount) {
        // The account is passed as a bound argument, not joined into the SQL text. Ui_userAccount
        // matches the column ui_userAccount because SQLite ignores letter case in column names.
        Cursor c = db.rawQuery("SELECT * FROM cfs_login where Ui_userAccount=?", new String[]{userAccount});
        return c;
    }

    public Cursor queryTheCursor1(String userAccount, String userPwd) {
        // A row comes back only when both the account and the password equal the stored values, so
        // a wrong password gives the same empty cursor as an unknown account. The caller must
        // close the returned cursor.
        Cursor c = db.rawQuery("SELECT * FROM cfs_login where Ui_userAccount=? and ui_userPwd=?  ", new
                String[]{userAccount, userPwd});
        return c;
    }

    /**
     * close database
     */
    public void closeDB() {
        // Closes the handle shared by every method, so calls on this instance fail after it; a new
        // manager must be built to use the table again.
        db.close();
    }
}
