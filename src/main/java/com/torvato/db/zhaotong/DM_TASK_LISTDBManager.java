/*
 * Reads and writes the SQLite table DM_TASK_LIST, copying seventeen text columns between rows and
 * DM_TASK_LIST objects. add inserts one row inside a transaction, deleteById and delete remove one
 * or all rows, updateDtime changes only execution_state, and query and queryById read rows back.
 * The reads go through private cursor helpers, and the reading method closes the cursor after
 * copying. The database handle comes from DBHelper.shared and is kept for the life of the manager.
 */
package com.torvato.db.zhaotong;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.mession.entity.DM_TASK_LIST;

import java.util.ArrayList;
import java.util.List;

public class DM_TASK_LISTDBManager {
	private SQLiteDatabase db;

	public DM_TASK_LISTDBManager(Context context) {
		db = DBHelper.shared(context).getWritableDatabase();
	}

	/**
	 * add task
	 * 
	 * @param d_task_list
	 */
	public void add(DM_TASK_LIST d_task_list) {
		// If the insert throws, the transaction ends without being marked successful and is rolled
		// back.
		db.beginTransaction();
		try {
			// Values bind by position, so the getter order must match the table's column order;
			// the seventeen ? must match the seventeen values.
			db.execSQL("INSERT INTO DM_TASK_LIST VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {
                    d_task_list.getID(),
                    d_task_list.getCode(),
                    d_task_list.getType(),
                    d_task_list.getContent(),
                    d_task_list.getSource_type(),
                    d_task_list.getSource_id(),
                    d_task_list.getOperatorr(),
                    d_task_list.getOperating_time(),
                    d_task_list.getExecutors(),
                    d_task_list.getExecutors_name(),
                    d_task_list.getComplete_time_plan(),
                    d_task_list.getComplete_time_real(),
                    d_task_list.getExecution_state(),
                    d_task_list.getArea_id(),
                    d_task_list.getOffice_id(),
                    d_task_list.getOffice_name(),
                    d_task_list.getStreet()
			});
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * del single task
	 * 
	 * @param d_task_list
	 */
	public void deleteById(DM_TASK_LIST d_task_list) {
		
		// Matches on the ID column only; the other fields of the passed object are ignored.
		db.delete("DM_TASK_LIST", "ID=?", new String[] { d_task_list.getID() });
	}
    /**
     * del all tasks
     */
    public void delete() {

        // No where clause, so the whole task table is cleared; rows in DM_TASK_PROCESS are not
        // touched by this call.
        db.delete("DM_TASK_LIST", null, null);
    }
	/**
	 * update execution state of d_task_list
     *
     * @param d_task_list
     */
    public void updateDtime(DM_TASK_LIST d_task_list) {
        // Only execution_state is written; all other columns, including both completion times,
        // keep their stored values.
        ContentValues cv = new ContentValues();
        cv.put("execution_state", d_task_list.getExecution_state());
        String[] whereArgs = { d_task_list.getID() };
        // If no row has this ID, nothing changes and no row is created.
        db.update("DM_TASK_LIST", cv, "ID=?", whereArgs);
    }


	/**
	 * query all tasks, return list
	 * 
	 * @return List<DM_TASK_LIST>
	 */
	public List<DM_TASK_LIST> query() {
		// An empty table yields an empty list, not null.
		ArrayList<DM_TASK_LIST> d_task_lists = new ArrayList<DM_TASK_LIST>();
		// Rows come back in whatever order SQLite returns them, since the query has no order by.
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
            DM_TASK_LIST d_task_list = new DM_TASK_LIST();

            d_task_list.setID(c.getString(c.getColumnIndex("ID")));
            d_task_list.setCode(c.getString(c.getColumnIndex("code")));
            d_task_list.setType(c.getString(c.getColumnIndex("type")));
            d_task_list.setContent(c.getString(c.getColumnIndex("content")));
            d_task_list.setSource_type(c.getString(c.getColumnIndex("source_type")));
            d_task_list.setSource_id(c.getString(c.getColumnIndex("source_id")));
            // Column and setter are both spelled operatorr; renaming the column alone would make
            // getColumnIndex return -1.
            d_task_list.setOperatorr(c.getString(c.getColumnIndex("operatorr")));
            d_task_list.setOperating_time(c.getString(c.getColumnIndex("operating_time")));
            d_task_list.setExecutors(c.getString(c.getColumnIndex("executors")));
            d_task_list.setExecutors_name(c.getString(c.getColumnIndex("executors_name")));
            d_task_list.setComplete_time_plan(c.getString(c.getColumnIndex("complete_time_plan")));
            d_task_list.setComplete_time_real(c.getString(c.getColumnIndex("complete_time_real")));
            d_task_list.setExecution_state(c.getString(c.getColumnIndex("execution_state")));
            d_task_list.setArea_id(c.getString(c.getColumnIndex("area_id")));
            d_task_list.setOffice_id(c.getString(c.getColumnIndex("office_id")));
            d_task_list.setOffice_name(c.getString(c.getColumnIndex("office_name")));
            d_task_list.setStreet(c.getString(c.getColumnIndex("street")));
			d_task_lists.add(d_task_list);
		}
		c.close();
		return d_task_lists;
	}


	/**
	 * Returns null when no row has this ID; with duplicate IDs the last row read overwrites the
	 * earlier ones.
	 */
	public DM_TASK_LIST queryById(String ID) {
		Cursor cursor = queryTheCursorById(ID);
		DM_TASK_LIST d_task_list = null;
		while (cursor.moveToNext()) {
			d_task_list = new DM_TASK_LIST();
			d_task_list.setID(cursor.getString(cursor.getColumnIndex("ID")));
            d_task_list.setCode(cursor.getString(cursor.getColumnIndex("code")));
            d_task_list.setType(cursor.getString(cursor.getColumnIndex("type")));
            d_task_list.setContent(cursor.getString(cursor.getColumnIndex("content")));
            d_task_list.setSource_type(cursor.getString(cursor.getColumnIndex("source_type")));
            d_task_list.setSource_id(cursor.getString(cursor.getColumnIndex("source_id")));
            d_task_list.setOperatorr(cursor.getString(cursor.getColumnIndex("operatorr")));
            d_task_list.setOperating_time(cursor.getString(cursor.getColumnIndex("operating_time")));
            d_task_list.setExecutors(cursor.getString(cursor.getColumnIndex("executors")));
            d_task_list.setExecutors_name(cursor.getString(cursor.getColumnIndex("executors_name")));
            d_task_list.setComplete_time_plan(cursor.getString(cursor.getColumnIndex("complete_time_plan")));
            d_task_list.setComplete_time_real(cursor.getString(cursor.getColumnIndex("complete_time_real")));
            d_task_list.setExecution_state(cursor.getString(cursor.getColumnIndex("execution_state")));
            d_task_list.setArea_id(cursor.getString(cursor.getColumnIndex("area_id")));
            d_task_list.setOffice_id(cursor.getString(cursor.getColumnIndex("office_id")));
            d_task_list.setOffice_name(cursor.getString(cursor.getColumnIndex("office_name")));
            d_task_list.setStreet(cursor.getString(cursor.getColumnIndex("street")));
		}
		cursor.close();
		return d_task_list;
	}

	/*
	 * query  data by id from db and return cursor
	 */
	private Cursor queryTheCursorById(String ID) {
		Cursor c = db.rawQuery("SELECT * FROM DM_TASK_LIST where ID=?",
				new String[] { String.valueOf(ID) });
		return c;
	}


	private Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM DM_TASK_LIST ", null);
		return c;
	}



}
