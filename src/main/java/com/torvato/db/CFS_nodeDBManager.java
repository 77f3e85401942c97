/*
 * Keeps nodes per user in the local cfs_node table and returns them as nodeinfo objects. A
 * writable database is opened once in the constructor and shared by every method until closeDB.
 * Inserts tag each row with the username passed in; delall removes one user's rows, while deletes
 * removes all rows. The query methods copy cursor rows into nodeinfo by column name and close the
 * cursor.
 */
package com.torvato.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.datahandling.analyse.nodeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库管理类
 */
public class CFS_nodeDBManager {
    /**
     * Shared handle, opened in the constructor and released only by closeDB.
     */
    private SQLiteDatabase db;


    public CFS_nodeDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * add nodes for a user
     *
     * @param persons
     */
    public void add(List<nodeinfo> persons, String username) {
        ///开启事务
        db.beginTransaction();
        try {
            for (nodeinfo p : persons) {
                // The leading null plus nine placeholders fill the table's columns in order, with
                // username last, so this array must keep that order. The whole list is one
                // transaction: if any insert throws, setTransactionSuccessful is skipped and
                // endTransaction discards the earlier rows too.
                db.execSQL("INSERT INTO cfs_node VALUES(null,?,?,?,?,?,?,?,?,?)",
                        new Object[]{p.getNode_Name(), p.getNode_Info(), p.getMark_X(), p.getMark_Y(),
                                p.getPicFileName(), p.getPicName(), p.getNode_id(), p.getMonitorID(), username});
            }
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }

    /**
     * add one node for a user
     *
     * @param persons
     */
    public void add(nodeinfo persons, String username) {
        ///开启事务
        db.beginTransaction();
        try {
            // Same column order as the list insert, with username as the last value.
            db.execSQL("INSERT INTO cfs_node VALUES(null,?,?,?,?,?,?,?,?,?)",
                    new Object[]{persons.getNode_Name(), persons.getNode_Info(), persons.getMark_X(), persons.getMark_Y(),
                            persons.getPicFileName(), persons.getPicName(), persons.getNode_id(), persons.getMonitorID(),username});

            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
    }


    /**
     * delete all nodes
     */
    public void deletes() {
        // There is no where clause, so this removes rows for every user, unlike delall.
        db.delete("cfs_node", null, null);
    }

    public void delall(String user) {

        // Only rows whose username equals user are removed; other users' nodes stay.
        db.delete("cfs_node", "username=? ", new String[]{user});
    }

    /**
     * query all nodes, return list
     */
    public List<nodeinfo> query() {
        ArrayList<nodeinfo> list = new ArrayList<nodeinfo>();
        Cursor c = null;
        try {
            // Returns nodes of all users, and the username column is not copied into nodeinfo, so
            // the list does not show which user owns each node.
            c = queryTheCursor();
            while (c.moveToNext()) {
                nodeinfo p = new nodeinfo();
                p.setNode_Name(c.getString(c.getColumnIndex("Node_Name")));
                p.setNode_Info(c.getString(c.getColumnIndex("Node_Info")));
                p.setMark_X(c.getString(c.getColumnIndex("Mark_X")));
                p.setMark_Y(c.getString(c.getColumnIndex("Mark_Y")));
                p.setPicFileName(c.getString(c.getColumnIndex("PicFileName")));
                p.setPicName(c.getString(c.getColumnIndex("PicName")));
                p.setNode_id(c.getString(c.getColumnIndex("Node_id")));
                p.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                list.add(p);
            }
        } finally {
            // c is null when the cursor call threw; an error from close is ignored, so the built
            // list is still returned.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }

        return list;
    }

    /**
     * query nodes by user, node id and monitor id, return list
     */
    public List<nodeinfo> query(String user, String node_id, String monitorid) {
        ArrayList<nodeinfo> list = new ArrayList<nodeinfo>();
        Cursor c = null;
        try {
            // All three values must match exactly. An empty list means there is no row for that
            // user with that node and monitor pair.
            c = queryTheCursor1(user, node_id, monitorid);
            while (c.moveToNext()) {
                nodeinfo p = new nodeinfo();
                p.setNode_Name(c.getString(c.getColumnIndex("Node_Name")));
                p.setNode_Info(c.getString(c.getColumnIndex("Node_Info")));
                p.setMark_X(c.getString(c.getColumnIndex("Mark_X")));
                p.setMark_Y(c.getString(c.getColumnIndex("Mark_Y")));
                p.setPicFileName(c.getString(c.getColumnIndex("PicFileName")));
                p.setPicName(c.getString(c.getColumnIndex("PicName")));
                p.setNode_id(c.getString(c.getColumnIndex("Node_id")));
                p.setMonitorID(c.getString(c.getColumnIndex("MonitorID")));
                list.add(p);
            }
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {

                }
            }
        }

        return list;
    }


    /**
     * query all nodes, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // The caller owns the returned cursor and must close it.
        Cursor c = db.rawQuery("SELECT * FROM cfs_node", null);
        return c;
    }

    public Cursor queryTheCursor1(String user, String node_id, String monitorid) {
        Cursor c = db.rawQuery("select * from cfs_node where username=?" +
                " and Node_id=?" +
                " and MonitorID=?", new String[]{user, node_id, monitorid});
        return c;
    }


    /**
     * close database
     */
    public void closeDB() {
        // Releases the only handle; this manager cannot be used afterwards.
        db.close();
    }
}
