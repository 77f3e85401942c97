/*
 * Stores grid records in the G_Grid SQLite table and reads them back as G_Grid objects. The
 * constructor opens one writable database through DBHelper, and every method uses that handle. add
 * writes all 29 fields by position. deleteById removes one grid's rows and delete removes all
 * rows. query and queryById run a raw SELECT through a private cursor helper and copy each row
 * into a new G_Grid by column name. Reads therefore work with any column order, while the insert
 * depends on it.
 */
package com.torvato.db.zhaotong;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvato.db.DBHelper;
import com.torvato.patrol_new.entity.G_Grid;

import java.util.ArrayList;
import java.util.List;

public class G_GridDBManager {
    /**
     * Writable handle opened in the constructor and shared by every read and write of this manager
     * instance.
     */
    private SQLiteDatabase db;

    /**
     * The database is opened once here, so each manager keeps its own handle for its lifetime
     * instead of reopening it per call.
     */
    public G_GridDBManager(Context context){
        DBHelper helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * add Grids
     * @param grid
     */
    public void add(G_Grid grid){
        // The insert runs inside a transaction. If execSQL throws, setTransactionSuccessful is
        // skipped, endTransaction in the finally block rolls the insert back, and the exception
        // still reaches the caller.
        db.beginTransaction();
        // No column list is named, so the values below bind to the table's columns purely by
        // position. Reordering this array, or the table's columns, would store fields in the wrong
        // columns.
        String sql = "INSERT INTO G_Grid " + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try {
            db.execSQL(sql, new Object[]{
                    grid.getID(),grid.getName(),grid.getCode(),
                    grid.getLegal_person(),grid.getLegal_person_tel(),grid.getLegal_person_mobile(),
                    grid.getFire_chief(), grid.getFire_chief_tel(),grid.getFire_chief_mobile(),
                    grid.getSafe_manager(),grid.getSafe_manager_tel(),grid.getSafe_manager_mobile(),
                    grid.getArea_size(), grid.getBuild_area(),grid.getPostal_code(),
                    grid.getPostal_address(), grid.getAddress(), grid.getFire_rating(),
                    grid.getPeople_count(),grid.getBuild_count(), grid.getKey_position_count(),
                    grid.getFire_equipment_count(), grid.getNetworking_count(), grid.getDevice_count(),
                    grid.getRun_state(), grid.getMarker_type(), grid.getCoordinates(),
                    grid.getArea_id(), grid.getOffice_id()
            });
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * delete the grids by id
     * @param grid
     */
    public void deleteById(G_Grid grid){
        // Only the grid's ID is read. Every row with that ID is removed, and when no row matches
        // nothing is deleted.
        String sql = "ID=?";
        db.delete("G_Grid",sql,new String[]{grid.getID()});
    }
    /**
     delete the grids all
     */
    public void delete(){
        // A null where clause makes SQLiteDatabase.delete remove every row of G_Grid while leaving
        // the table in place.
        String sql=null;
        db.delete("G_Grid",sql,null);
    }
    /**
     * query the grids all
     * @return list
     */
    public List<G_Grid> query() {
        // When the table has no rows this list is returned empty, not null.
        List<G_Grid> list = new ArrayList<>();
        Cursor	 c = queryTheCursor();
        while (c.moveToNext()) {
            G_Grid grid = new G_Grid();
            // Each column is found by name, so this read does not depend on column order. Every
            // field, counts and sizes included, is read as a string.
            grid.setID(c.getString(c.getColumnIndex("ID")));
            grid.setName(c.getString(c.getColumnIndex("name")));
            grid.setCode(c.getString(c.getColumnIndex("code")));
            grid.setLegal_person(c.getString(c.getColumnIndex("legal_person")));
            grid.setLegal_person_tel(c.getString(c.getColumnIndex("legal_person_tel")));
            grid.setLegal_person_mobile(c.getString(c.getColumnIndex("legal_person_mobile")));
            grid.setFire_chief(c.getString(c.getColumnIndex("fire_chief")));
            grid.setFire_chief_tel(c.getString(c.getColumnIndex("fire_chief_tel")));
            grid.setFire_chief_mobile(c.getString(c.getColumnIndex("fire_chief_mobile")));
            grid.setSafe_manager(c.getString(c.getColumnIndex("safe_manager")));
            grid.setSafe_manager_tel(c.getString(c.getColumnIndex("safe_manager_tel")));
            grid.setSafe_manager_mobile(c.getString(c.getColumnIndex("safe_manager_mobile")));
            grid.setArea_size(c.getString(c.getColumnIndex("area_size")));
            grid.setBuild_area(c.getString(c.getColumnIndex("build_area")));
            grid.setPostal_code(c.getString(c.getColumnIndex("postal_code")));
            grid.setPostal_address(c.getString(c.getColumnIndex("postal_address")));
            grid.setAddress(c.getString(c.getColumnIndex("address")));
            grid.setFire_rating(c.getString(c.getColumnIndex("fire_rating")));
            grid.setPeople_count(c.getString(c.getColumnIndex("people_count")));
            grid.setBuild_count(c.getString(c.getColumnIndex("build_count")));
            grid.setKey_position_count(c.getString(c.getColumnIndex("key_position_count")));
            grid.setFire_equipment_count(c.getString(c.getColumnIndex("fire_equipment_count")));
            grid.setNetworking_count(c.getString(c.getColumnIndex("networking_count")));
            grid.setDevice_count(c.getString(c.getColumnIndex("device_count")));
            grid.setRun_state(c.getString(c.getColumnIndex("run_state")));
            grid.setMarker_type(c.getString(c.getColumnIndex("marker_type")));
            grid.setCoordinates(c.getString(c.getColumnIndex("coordinates")));
            grid.setArea_id(c.getString(c.getColumnIndex("area_id")));
            grid.setOffice_id(c.getString(c.getColumnIndex("office_id")));
            list.add(grid);
        }
        // The cursor is closed only after every row has been copied into G_Grid objects.
        c.close();
        return list;
    }


    /**
     * query the grids by id
     * @param id
     * @return
     */
    public G_Grid queryById(String id){
        // Stays null when no row matches, and that null is what the caller receives.
        G_Grid grid = null;
        Cursor	 c=queryTheCursorById(id);
        // Each matching row replaces grid with a fresh object, so if several rows share the ID,
        // the last one read is returned.
        while (c.moveToNext()) {
            grid = new G_Grid();
            grid.setID(c.getString(c.getColumnIndex("ID")));
            grid.setName(c.getString(c.getColumnIndex("name")));
            grid.setCode(c.getString(c.getColumnIndex("code")));
            grid.setLegal_person(c.getString(c.getColumnIndex("legal_person")));
            grid.setLegal_person_tel(c.getString(c.getColumnIndex("legal_person_tel")));
            grid.setLegal_person_mobile(c.getString(c.getColumnIndex("legal_person_mobile")));
            grid.setFire_chief(c.getString(c.getColumnIndex("fire_chief")));
            grid.setFire_chief_tel(c.getString(c.getColumnIndex("fire_chief_tel")));
            grid.setFire_chief_mobile(c.getString(c.getColumnIndex("fire_chief_mobile")));
            grid.setSafe_manager(c.getString(c.getColumnIndex("safe_manager")));
            grid.setSafe_manager_tel(c.getString(c.getColumnIndex("safe_manager_tel")));
            grid.setSafe_manager_mobile(c.getString(c.getColumnIndex("safe_manager_mobile")));
            grid.setArea_size(c.getString(c.getColumnIndex("area_size")));
            grid.setBuild_area(c.getString(c.getColumnIndex("build_area")));
            grid.setPostal_code(c.getString(c.getColumnIndex("postal_code")));
            grid.setPostal_address(c.getString(c.getColumnIndex("postal_address")));
            grid.setAddress(c.getString(c.getColumnIndex("address")));
            grid.setFire_rating(c.getString(c.getColumnIndex("fire_rating")));
            grid.setPeople_count(c.getString(c.getColumnIndex("people_count")));
            grid.setBuild_count(c.getString(c.getColumnIndex("build_count")));
            grid.setKey_position_count(c.getString(c.getColumnIndex("key_position_count")));
            grid.setFire_equipment_count(c.getString(c.getColumnIndex("fire_equipment_count")));
            grid.setNetworking_count(c.getString(c.getColumnIndex("networking_count")));
            grid.setDevice_count(c.getString(c.getColumnIndex("device_count")));
            grid.setRun_state(c.getString(c.getColumnIndex("run_state")));
            grid.setMarker_type(c.getString(c.getColumnIndex("marker_type")));
            grid.setCoordinates(c.getString(c.getColumnIndex("coordinates")));
            grid.setArea_id(c.getString(c.getColumnIndex("area_id")));
            grid.setOffice_id(c.getString(c.getColumnIndex("office_id")));
        }
        c.close();
        return grid;

    }



    /**
     * query the grids by id
     * @param id
     * @return
     */
    private Cursor queryTheCursorById(String id){
        // Because id is a String, String.valueOf resolves to the Object overload. A null id
        // therefore becomes the text "null" and is searched for as that literal.
        Cursor c = db.rawQuery("SELECT * FROM G_Grid where ID=?", new String[]{String.valueOf(id)});
        return c;
    }



    /**
     * query the grids all
     * @return cursor
     */
    private Cursor queryTheCursor() {
        // Returns an open cursor over all rows. The caller owns it and must close it, as query
        // does.
        Cursor c = db.rawQuery("SELECT * FROM G_Grid", null);
        return c;
    }
}
