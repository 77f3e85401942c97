/*
 * Marks an item with type 3 and carries no data of its own.
 */
package com.cyvirix.Operation.entity;

public class UpdateUnitData extends UnitData{
    public UpdateUnitData(){
        setItem_type(3);
    }
}
