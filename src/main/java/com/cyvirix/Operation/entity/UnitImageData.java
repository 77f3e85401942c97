/*
 * Wraps a list of OperationUnitInfo.ImagePath entries as item type 2. The list is stored as
 * passed, so later changes made by the caller show through.
 */
package com.cyvirix.Operation.entity;

import java.util.List;

public class UnitImageData extends UnitData{
    private List<OperationUnitInfo.ImagePath> ilist;

    public UnitImageData(List<OperationUnitInfo.ImagePath> ilist){
        this.ilist=ilist;
        setItem_type(2);
    }

    public List<OperationUnitInfo.ImagePath> getIlist() {
        return ilist;
    }

    public void setIlist(List<OperationUnitInfo.ImagePath> ilist) {
        this.ilist = ilist;
    }
}
