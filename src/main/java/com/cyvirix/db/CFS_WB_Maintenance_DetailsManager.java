/*
 * Stores maintenance-task detail rows in a local SQLite table and reads them back as detail
 * objects. Each instance opens a writable database through DBHelper when it is constructed, and
 * every method works on that one handle. The list and single-row readers run a cursor query, copy
 * each row column by column into a new detail object, and close the cursor themselves. The grouped
 * readers return only distinct facility system or type names. The public Cursor methods hand an
 * open cursor to the caller, who must close it.
 */
package com.cyvirix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;

import java.util.ArrayList;
import java.util.List;

/**
 * 维保任务明细管理
 */
public class CFS_WB_Maintenance_DetailsManager {

	/**
	 * The single writable handle that every method of this instance shares; nothing in this class
	 * closes it.
	 */
	private SQLiteDatabase db;
	public CFS_WB_Maintenance_DetailsManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}
	
	/**
	 * add details, one transaction per row
	 * @param cfs_wb_Maintenance_details
	 */
	public void add(List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> cfs_wb_Maintenance_details) {
		// Because each row has its own begin/commit pair, a failure on the third of five rows
		// leaves the first two stored. That row is rolled back, and the exception ends the loop,
		// so the last two are never attempted.
		for(CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details setails:cfs_wb_Maintenance_details) {
			db.beginTransaction(); // 开始事物
			try {
				// The insert names no columns, so these thirteen values must follow the table's
				// column order exactly; reordering the getters would put data into the wrong
				// columns.
				db.execSQL("INSERT INTO CFS_WB_Maintenance_Details VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { setails.getDetails_Id(), setails.getFacility_System(), setails.getFacility_System_name(), setails.getFacility_Type(), setails.getFacility_Type_name(), setails.getMaintenance_Content(), setails.getTechnical_Standard(),setails.getTask_Id(),setails.getQualified_state(),setails.getDescribe(), setails.getMaintenance_Id(),setails.getRemark(), setails.getMaintenance_Date()});
				db.setTransactionSuccessful(); // 设置事物标志位 成功
			} finally {
				db.endTransaction(); // 结束事物
			}
		}
	}

	/**
	 * Overwrites only the qualified state, description, date and remark of the row whose
	 * Details_Id matches. Other columns keep their stored values, and an id that matches nothing
	 * changes zero rows without raising an error.
	 */
	public void update(CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details setails) {

		ContentValues cv = new ContentValues();
		cv.put("Qualified_state", setails.getQualified_state());
		cv.put("Describe", setails.getDescribe());
		cv.put("Maintenance_Date", setails.getMaintenance_Date());
		cv.put("Remark", setails.getRemark());

		// Concatenating with an empty string turns a null id into the text "null" instead of
		// passing null as a bind argument.
		db.update("CFS_WB_Maintenance_Details", cv, "Details_Id= ?",new String[]{""+setails.getDetails_Id()});
	}

	/**
	 * 删除全部数据
	 */
	public void delete() {
		// A null where-clause removes every row of the table, including rows belonging to every
		// task.
		db.delete("CFS_WB_Maintenance_Details", null, null);
	}

	/**
	 * query all details, return list
	 * @return List<CFS_WB_Maintenance_Details>
	 */
	public List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> queryB() {
		// Reads the whole table through query(). An empty table yields an empty list, never null.
		ArrayList<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> cfs_wb_Maintenance_details = new ArrayList<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details>();
		Cursor c = query();
		while (c.moveToNext()) {
			CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details setails = new CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details();
			// Columns are looked up by name, so this mapping does not depend on the table's column
			// order, unlike the positional insert in add.
			setails.setDetails_Id(c.getString(c.getColumnIndex("Details_Id")));
			setails.setFacility_System(c.getString(c.getColumnIndex("Facility_System")));
			setails.setFacility_System_name(c.getString(c.getColumnIndex("Facility_System_name")));
			setails.setFacility_Type(c.getString(c.getColumnIndex("Facility_Type")));
			setails.setFacility_Type_name(c.getString(c.getColumnIndex("Facility_Type_name")));
			setails.setMaintenance_Content(c.getString(c.getColumnIndex("Maintenance_Content")));
			setails.setTechnical_Standard(c.getString(c.getColumnIndex("technical_Standard")));
			setails.setTask_Id(c.getString(c.getColumnIndex("Task_Id")));
			setails.setQualified_state(c.getString(c.getColumnIndex("Qualified_state")));
			setails.setDescribe(c.getString(c.getColumnIndex("Describe")));
			setails.setMaintenance_Id(c.getString(c.getColumnIndex("Maintenance_Id")));
			setails.setMaintenance_Date(c.getString(c.getColumnIndex("Maintenance_Date")));
			setails.setRemark(c.getString(c.getColumnIndex("Remark")));

			cfs_wb_Maintenance_details.add(setails);

		}
		// The cursor is created inside this method and never returned, so it must be closed here.
		c.close();
		return cfs_wb_Maintenance_details;
	}

	/**
	 * query details of a task, return list
	 * @return List<CFS_WB_Maintenance_Details>
	 */
	public List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> queryByTask_id(String Task_Id) {
		// Uses the same row mapping as queryB but is limited to rows whose task_id equals the
		// argument; a task with no details gives an empty list.
		ArrayList<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> cfs_wb_Maintenance_details = new ArrayList<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details>();
		Cursor c = queryTheCursor(Task_Id);
		while (c.moveToNext()) {
			CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details setails = new CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details();
			setails.setDetails_Id(c.getString(c.getColumnIndex("Details_Id")));
			setails.setFacility_System(c.getString(c.getColumnIndex("Facility_System")));
			setails.setFacility_System_name(c.getString(c.getColumnIndex("Facility_System_name")));
			setails.setFacility_Type(c.getString(c.getColumnIndex("Facility_Type")));
			setails.setFacility_Type_name(c.getString(c.getColumnIndex("Facility_Type_name")));
			setails.setMaintenance_Content(c.getString(c.getColumnIndex("Maintenance_Content")));
			setails.setTechnical_Standard(c.getString(c.getColumnIndex("technical_Standard")));
			setails.setTask_Id(c.getString(c.getColumnIndex("Task_Id")));
			setails.setQualified_state(c.getString(c.getColumnIndex("Qualified_state")));
			setails.setDescribe(c.getString(c.getColumnIndex("Describe")));
			setails.setMaintenance_Id(c.getString(c.getColumnIndex("Maintenance_Id")));
			setails.setMaintenance_Date(c.getString(c.getColumnIndex("Maintenance_Date")));
			setails.setRemark(c.getString(c.getColumnIndex("Remark")));

			cfs_wb_Maintenance_details.add(setails);

		}
		c.close();
		return cfs_wb_Maintenance_details;
	}

	/**
	 * query one detail by its id, the last match wins
	 * @return CFS_WB_Maintenance_Details or null
	 */
	public CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details queryByID(String taskid) {
		CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details setails = null;
		Cursor c = queryTheCursorByID(taskid);

		// When two rows share an id, the object built on the first pass is dropped once the second
		// pass reassigns setails.
		while (c.moveToNext()) {
			setails = new CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details();
			setails.setDetails_Id(c.getString(c.getColumnIndex("Details_Id")));
			setails.setFacility_System(c.getString(c.getColumnIndex("Facility_System")));
			setails.setFacility_System_name(c.getString(c.getColumnIndex("Facility_System_name")));
			setails.setFacility_Type(c.getString(c.getColumnIndex("Facility_Type")));
			setails.setFacility_Type_name(c.getString(c.getColumnIndex("Facility_Type_name")));
			setails.setMaintenance_Content(c.getString(c.getColumnIndex("Maintenance_Content")));
			setails.setTechnical_Standard(c.getString(c.getColumnIndex("technical_Standard")));
			setails.setTask_Id(c.getString(c.getColumnIndex("Task_Id")));
			setails.setQualified_state(c.getString(c.getColumnIndex("Qualified_state")));
			setails.setMaintenance_Id(c.getString(c.getColumnIndex("Maintenance_Id")));
			setails.setMaintenance_Date(c.getString(c.getColumnIndex("Maintenance_Date")));
			setails.setRemark(c.getString(c.getColumnIndex("Remark")));
			setails.setDescribe(c.getString(c.getColumnIndex("Describe")));

		}
		c.close();
		return setails;
	}

	/**
	 * query details of a task with the given facility type name, return list
	 * @return List<CFS_WB_Maintenance_Details>
	 */
	public List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> queryByType(String Task_id,String typeName) {
		ArrayList<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> cfs_wb_Maintenance_details = new ArrayList<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details>();
		// The helper takes the type name first and the task id second, the reverse of this
		// method's parameter order; swapping them would match the wrong columns.
		Cursor c = queryTheCursorByType(typeName,Task_id);
		while (c.moveToNext()) {
			CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details setails = new CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details();
			setails.setDetails_Id(c.getString(c.getColumnIndex("Details_Id")));
			setails.setFacility_System(c.getString(c.getColumnIndex("Facility_System")));
			setails.setFacility_System_name(c.getString(c.getColumnIndex("Facility_System_name")));
			setails.setFacility_Type(c.getString(c.getColumnIndex("Facility_Type")));
			setails.setFacility_Type_name(c.getString(c.getColumnIndex("Facility_Type_name")));
			setails.setMaintenance_Content(c.getString(c.getColumnIndex("Maintenance_Content")));
			setails.setTechnical_Standard(c.getString(c.getColumnIndex("technical_Standard")));
			setails.setTask_Id(c.getString(c.getColumnIndex("Task_Id")));
			setails.setQualified_state(c.getString(c.getColumnIndex("Qualified_state")));
			setails.setMaintenance_Id(c.getString(c.getColumnIndex("Maintenance_Id")));
			setails.setMaintenance_Date(c.getString(c.getColumnIndex("Maintenance_Date")));
			setails.setRemark(c.getString(c.getColumnIndex("Remark")));
			setails.setDescribe(c.getString(c.getColumnIndex("Describe")));

			cfs_wb_Maintenance_details.add(setails);

		}
		c.close();
		return cfs_wb_Maintenance_details;
	}

	/**
	 * facility type names of a system, grouped
	 * @return List<String>
	 */
	public List<String> queryGroupByType(String systemName) {
		// GROUP BY makes each type name appear once. For example, three details of one type under
		// the same system yield a single entry.
		ArrayList<String> systemNames = new ArrayList<String>();
		// This one-argument overload filters by system name; the two-argument overload with the
		// same name returns full detail rows instead.
		Cursor c = queryTheCursorByType(systemName);
		while (c.moveToNext()){
			systemNames.add(c.getString(c.getColumnIndex("Facility_Type_name")));
		}
		c.close();
		return systemNames;
	}

	/**
	 * facility system names, grouped
	 * @return List<String>
	 */
	public List<String> queryGroupBySystem() {
		// Names are collected across all tasks in the table, not just one task, with each system
		// name appearing once.
		ArrayList<String> systemNames = new ArrayList<String>();
		Cursor c = queryTheCursorBySystem();
		while (c.moveToNext()){
			systemNames.add(c.getString(c.getColumnIndex("Facility_System_name")));
		}
		c.close();
		return systemNames;
	}

	/**
	 * @param taskid details id
	 * @return Cursor
	 */
	public Cursor queryTheCursorByID(String taskid) {
		// String.valueOf turns a null id into "null", so the bind array never holds null. The
		// caller owns the returned cursor and must close it.
		Cursor c = db.rawQuery("SELECT * FROM CFS_WB_Maintenance_Details where details_id = ?",
				new String[]{String.valueOf(taskid)});
		return c;
	}

	/**
	 * queryCursor
	 * @return Cursor
	 */
	public Cursor query() {
		// Returns an open cursor over every row; queryB closes it, but other callers must close it
		// themselves.
		Cursor c = db.rawQuery("SELECT * FROM CFS_WB_Maintenance_Details", null);
		return c;
	}

	/**
	 * @param taskid
	 * @return Cursor
	 */
	public Cursor queryTheCursor(String taskid) {
		// Matches on task_id. The caller must close the returned cursor, as queryByTask_id does.
		Cursor c = db.rawQuery("SELECT * FROM CFS_WB_Maintenance_Details where task_id = ?",
				new String[]{String.valueOf(taskid)});
		return c;
	}
	/**
	 * @return Cursor
	 */
	private Cursor queryTheCursorBySystem() {
		// Only the name column is selected, so callers can read Facility_System_name from this
		// cursor and no other column.
		Cursor c = db.rawQuery("SELECT Facility_System_name FROM CFS_WB_Maintenance_Details group by Facility_System_name",
				null);
		return c;
	}

	/**
	 * @param systemName
	 * @return Cursor
	 */
	private Cursor queryTheCursorByType(String systemName) {
		// Filters by system name, then groups by type name, giving one row per type found under
		// that system.
		Cursor c = db.rawQuery("SELECT Facility_Type_name FROM CFS_WB_Maintenance_Details where Facility_System_name = ? group by Facility_Type_name",
				new String[]{String.valueOf(systemName)});
		return c;
	}

	/**
	 * @param typeName
	 * @param task_id
	 * @return Cursor
	 */
	private Cursor queryTheCursorByType(String typeName, String task_id) {
		// Both conditions must hold: rows of the named type that belong to a different task are
		// left out.
		Cursor c = db.rawQuery("SELECT * FROM CFS_WB_Maintenance_Details where Facility_Type_name = ? and task_id = ?",
				new String[]{String.valueOf(typeName), String.valueOf(task_id)});
		return c;
	}



}
