/*
 * Stores maintenance task headers in a local SQLite table and reads one back by its id. Each
 * instance opens its own writable handle through DBHelper when it is constructed. add inserts a
 * full row. update rewrites only the inspection date, remarks and completion state. delete empties
 * the table. query maps the cursor from queryTheCursor into a task object and closes it.
 */
package com.cyvirix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;

/**
 * 维保任务管理
 */
public class CFS_WB_Maintenance_TaskDBManager {
	
	/**
	 * The writable handle that every method of this instance shares; nothing in this class closes
	 * it.
	 */
	private SQLiteDatabase db;
	
	public CFS_WB_Maintenance_TaskDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}
	
	/**
	 * add task
	 * @param cfs_wb_Maintenance_task
	 */
	public void add(CFS_WB_Maintenance_Task cfs_wb_Maintenance_task) {
			// If execSQL throws, setTransactionSuccessful is skipped, so endTransaction in the
			// finally block rolls the insert back and the exception reaches the caller.
			db.beginTransaction(); // 开始事物
			try {
				// Seventeen values are bound by position with no column list, so their order must
				// match the table's columns, ending with jd and then wd.
				db.execSQL("INSERT INTO CFS_WB_Maintenance_Task VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { cfs_wb_Maintenance_task.getTask_Id(), cfs_wb_Maintenance_task.getEntry_Name(), cfs_wb_Maintenance_task.getEntrustment_Unit(), cfs_wb_Maintenance_task.getMaintenance_Unit(), cfs_wb_Maintenance_task.getAdult_Name(), cfs_wb_Maintenance_task.getAdult_Date(),cfs_wb_Maintenance_task.getDistribution_Name(),cfs_wb_Maintenance_task.getDistribution_Date(), cfs_wb_Maintenance_task.getInspector_Name(),cfs_wb_Maintenance_task.getInspector_Date(), cfs_wb_Maintenance_task.getRemarks(), cfs_wb_Maintenance_task.getComplete_State(), cfs_wb_Maintenance_task.getTask_Name(), cfs_wb_Maintenance_task.getStart_Date(), cfs_wb_Maintenance_task.getEnd_Date(), cfs_wb_Maintenance_task.getJd(), cfs_wb_Maintenance_task.getWd()});
				db.setTransactionSuccessful(); // 设置事物标志位 成功
			} finally {
				db.endTransaction(); // 结束事物
			}

	}

	/**
	 * Only inspector_date, remarks and complete_state change. A task id that matches nothing
	 * updates zero rows without raising an error.
	 */
	public void update(CFS_WB_Maintenance_Task cfs_wb_Maintenance_task) {

		ContentValues cv = new ContentValues();
		cv.put("inspector_date", cfs_wb_Maintenance_task.getInspector_Date());
		cv.put("remarks", cfs_wb_Maintenance_task.getRemarks());
		cv.put("complete_state", cfs_wb_Maintenance_task.getComplete_State());

		// Concatenating with an empty string turns a null id into the text "null" instead of a
		// null bind argument.
		db.update("CFS_WB_Maintenance_Task", cv, "task_id= ?",new String[]{""+cfs_wb_Maintenance_task.getTask_Id()});
	}

	/**
	 * 删除全部数据
	 */
	public void delete() {
		// A null where-clause removes every task row.
		db.delete("CFS_WB_Maintenance_Task", null, null);
	}

	/**
	 * query one task by its id, the last match wins
	 * @param taskid
	 * @return CFS_WB_Maintenance_Task or null
	 */
	public CFS_WB_Maintenance_Task query(String taskid) {
		// Starts as null so that an unknown id returns null; if several rows share the id, each
		// pass replaces the object.
		CFS_WB_Maintenance_Task cfs_wb_Maintenance_task = null;
		Cursor c = queryTheCursor(taskid);

		while (c.moveToNext()) {
			cfs_wb_Maintenance_task = new CFS_WB_Maintenance_Task();
			// Columns are read by name, so this order need not match the positional order used in
			// add.
			cfs_wb_Maintenance_task.setTask_Id(c.getString(c.getColumnIndex("Task_Id")));
			cfs_wb_Maintenance_task.setEntry_Name(c.getString(c.getColumnIndex("Entry_Name")));
			cfs_wb_Maintenance_task.setEntrustment_Unit(c.getString(c.getColumnIndex("Entrustment_Unit")));
			cfs_wb_Maintenance_task.setMaintenance_Unit(c.getString(c.getColumnIndex("Maintenance_Unit")));
			cfs_wb_Maintenance_task.setAdult_Name(c.getString(c.getColumnIndex("Adult_Name")));
			cfs_wb_Maintenance_task.setAdult_Date(c.getString(c.getColumnIndex("Adult_Date")));
			cfs_wb_Maintenance_task.setDistribution_Name(c.getString(c.getColumnIndex("Distribution_Name")));
			cfs_wb_Maintenance_task.setDistribution_Date(c.getString(c.getColumnIndex("Distribution_Date")));
			cfs_wb_Maintenance_task.setInspector_Name(c.getString(c.getColumnIndex("Inspector_Name")));
			cfs_wb_Maintenance_task.setInspector_Date(c.getString(c.getColumnIndex("Inspector_Date")));
			cfs_wb_Maintenance_task.setRemarks(c.getString(c.getColumnIndex("Remarks")));
			cfs_wb_Maintenance_task.setComplete_State(c.getString(c.getColumnIndex("Complete_State")));
			cfs_wb_Maintenance_task.setTask_Name(c.getString(c.getColumnIndex("Task_Name")));
			cfs_wb_Maintenance_task.setStart_Date(c.getString(c.getColumnIndex("Start_Date")));
			cfs_wb_Maintenance_task.setEnd_Date(c.getString(c.getColumnIndex("End_Date")));
			cfs_wb_Maintenance_task.setJd(c.getString(c.getColumnIndex("jd")));
			cfs_wb_Maintenance_task.setWd(c.getString(c.getColumnIndex("wd")));

		}
		// The cursor comes from queryTheCursor and is not returned, so it is closed here.
		c.close();
		return cfs_wb_Maintenance_task;
	}

	/**
	 * @param taskid
	 * @return Cursor
	 */
	public Cursor queryTheCursor(String taskid) {
		// String.valueOf turns a null id into "null". The caller owns the returned cursor and must
		// close it.
		Cursor c = db.rawQuery("SELECT * FROM CFS_WB_Maintenance_Task where task_id = ?",
				new String[]{String.valueOf(taskid)});
		return c;
	}
}
