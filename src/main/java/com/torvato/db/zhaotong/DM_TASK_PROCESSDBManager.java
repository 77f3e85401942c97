/*
 * Reads and writes DM_TASK_PROCESS, whose records point at a task through dm_task_list_id, copying
 * ten text columns to and from DM_TASK_LIST.DM_TASK_PROCESS objects. Inserts run in a transaction.
 * Deletes remove one record, all records of one task, or the whole table. Reads return all records
 * or one by ID through private cursor helpers, and the reading method closes the cursor.
 */
package com.torvato.db.zhaotong;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.mession.entity.DM_TASK_LIST;

import java.util.ArrayList;
import java.util.List;

public class DM_TASK_PROCESSDBManager {
	private SQLiteDatabase db;

	public DM_TASK_PROCESSDBManager(Context context) {
		db = DBHelper.shared(context).getWritableDatabase();
	}

	/**
	 * add task process
	 * 
	 * @param d_task_process
	 */
	public void add(DM_TASK_LIST.DM_TASK_PROCESS d_task_process) {
		// If the insert throws, endTransaction runs without setTransactionSuccessful and the row
		// is rolled back.
		db.beginTransaction();
		try {
			// Ten values bind by position, so their order must follow the table's columns, with
			// dm_task_list_id second.
			db.execSQL("INSERT INTO DM_TASK_PROCESS VALUES(?,?,?,?,?,?,?,?,?,?)", new Object[] {
                    d_task_process.getID(),
                    d_task_process.getDm_task_list_id(),
                    d_task_process.getRecord_type(),
                    d_task_process.getRecorder(),
                    d_task_process.getRecord_time(),
                    d_task_process.getExecuter(),
                    d_task_process.getExecute_time(),
                    d_task_process.getExecute_desc(),
                    d_task_process.getCompleted(),
                    d_task_process.getFile()
			});
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * del single task process
	 *
	 * @param d_task_process
	 */
	public void deleteById(DM_TASK_LIST.DM_TASK_PROCESS d_task_process) {

		db.delete("DM_TASK_PROCESS", "ID=?", new String[] { d_task_process.getID() });
	}
    /**
     * del   data by task list id
     */
    public void deleteByTaskId(DM_TASK_LIST d_task_list) {

        // Uses the task's ID as the key and removes every process record of that task; the task
        // row itself is removed through the task manager.
        db.delete("DM_TASK_PROCESS", "dm_task_list_id=?", new String[] { d_task_list.getID() });
    }
	/**
	 * del all task processes
	 */
	public void delete() {

		// Clears the process records of all tasks at once.
		db.delete("DM_TASK_PROCESS", null, null);
	}

	/**
	 * query all task processes, return list
	 * 
	 * @return List<DM_TASK_PROCESS>
	 */
	public List<DM_TASK_LIST.DM_TASK_PROCESS> query() {
		// Returns the records of every task, with no filter on dm_task_list_id and no set order;
		// an empty table gives an empty list.
		ArrayList<DM_TASK_LIST.DM_TASK_PROCESS> d_task_lists = new ArrayList<DM_TASK_LIST.DM_TASK_PROCESS>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
            // DM_TASK_PROCESS is an inner class of DM_TASK_LIST, so a spare outer DM_TASK_LIST is
            // created for each row.
            DM_TASK_LIST.DM_TASK_PROCESS d_task_process = new DM_TASK_LIST().new DM_TASK_PROCESS();

            d_task_process.setID(c.getString(c.getColumnIndex("ID")));
            d_task_process.setDm_task_list_id(c.getString(c.getColumnIndex("dm_task_list_id")));
            d_task_process.setRecord_type(c.getString(c.getColumnIndex("record_type")));
            d_task_process.setRecorder(c.getString(c.getColumnIndex("recorder")));
            d_task_process.setRecord_time(c.getString(c.getColumnIndex("record_time")));
            d_task_process.setExecuter(c.getString(c.getColumnIndex("executer")));
            d_task_process.setExecute_time(c.getString(c.getColumnIndex("execute_time")));
            d_task_process.setExecute_desc(c.getString(c.getColumnIndex("execute_desc")));
            d_task_process.setCompleted(c.getString(c.getColumnIndex("completed")));
            d_task_process.setFile(c.getString(c.getColumnIndex("file")));
			d_task_lists.add(d_task_process);
		}
		c.close();
		return d_task_lists;
	}


	/**
	 * Returns null when no record has the ID; if several do, the last matching row wins.
	 */
	public DM_TASK_LIST.DM_TASK_PROCESS queryById(String ID) {
		Cursor cursor = queryTheCursorById(ID);
		DM_TASK_LIST.DM_TASK_PROCESS d_task_process = null;
		while (cursor.moveToNext()) {
			d_task_process = new DM_TASK_LIST().new DM_TASK_PROCESS();
            d_task_process.setID(cursor.getString(cursor.getColumnIndex("ID")));
            d_task_process.setDm_task_list_id(cursor.getString(cursor.getColumnIndex("dm_task_list_id")));
            d_task_process.setRecord_type(cursor.getString(cursor.getColumnIndex("record_type")));
            d_task_process.setRecorder(cursor.getString(cursor.getColumnIndex("recorder")));
            d_task_process.setRecord_time(cursor.getString(cursor.getColumnIndex("record_time")));
            d_task_process.setExecuter(cursor.getString(cursor.getColumnIndex("executer")));
            d_task_process.setExecute_time(cursor.getString(cursor.getColumnIndex("execute_time")));
            d_task_process.setExecute_desc(cursor.getString(cursor.getColumnIndex("execute_desc")));
            d_task_process.setCompleted(cursor.getString(cursor.getColumnIndex("completed")));
            d_task_process.setFile(cursor.getString(cursor.getColumnIndex("file")));
		}
		cursor.close();
		return d_task_process;
	}

	/*
	 * query  data by id from db and return cursor
	 */
	private Cursor queryTheCursorById(String ID) {
		Cursor c = db.rawQuery("SELECT * FROM DM_TASK_PROCESS where ID=?",
				new String[] { String.valueOf(ID) });
		return c;
	}


	private Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM DM_TASK_PROCESS ", null);
		return c;
	}



}
