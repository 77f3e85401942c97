/*
 * Flattens one unit record into an ordered list of display items. The list holds five labelled
 * text items, then one location item, one device-list item and one image-list item, all stored as
 * UnitData.
 */
package com.cyvirix.Operation.util;

import com.cyvirix.Operation.entity.EditUnitData;
import com.cyvirix.Operation.entity.EditUnitLocation;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.entity.UnitData;
import com.cyvirix.Operation.entity.UnitImageData;
import com.cyvirix.Operation.entity.UnitMonitorData;

import java.util.ArrayList;
import java.util.List;

public class ParseOperationUnitInfo {
    /**
     * Returns a new eight-entry list each call, and the order of the adds sets each item's index.
     * A null argument throws NullPointerException at the first getter.
     */
    public static List<UnitData> getmData(OperationUnitInfo operationUnitInfo){
        List<UnitData> mData=new ArrayList<>();

        // Each text item pairs the field's name as a string, its Chinese label and the record's
        // current value.
        EditUnitData shortname = new EditUnitData("shortname", "单位名称", operationUnitInfo.getShortname());
        EditUnitData address = new EditUnitData("address", "单位地址", operationUnitInfo.getAddress());

        EditUnitData firechief = new EditUnitData("firechief", "消防负责人", operationUnitInfo.getFirechief());
        EditUnitData chieftel = new EditUnitData("chieftel", "负责人电话", operationUnitInfo.getChieftel());
        EditUnitData userMail = new EditUnitData("userMail", "单位邮箱", operationUnitInfo.getUserMail());

        mData.add(shortname );
        mData.add(address);
        mData.add(firechief );
        mData.add(chieftel);
        mData.add(userMail);
        // The jd and wd values and the true address go into one item instead of three separate
        // text entries.
        mData.add(new EditUnitLocation(operationUnitInfo.getJd(), operationUnitInfo.getWd(), operationUnitInfo.getTrue_address()));
        mData.add(new UnitMonitorData(operationUnitInfo.getUlist()));//设备列表
        mData.add(new UnitImageData(operationUnitInfo.getIlist()));

        return mData;
    }
}
