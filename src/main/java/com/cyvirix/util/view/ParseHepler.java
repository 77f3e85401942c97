/*
 * Builds the flat row list for a unit-detail screen from a user's base info. Value rows have type
 * 0 and show a title with one field. Type-2 rows separate the rows inside a group, and type-1 rows
 * open and close the three groups. The address row and the two phone rows from getLegalPersonTel
 * and getChiefTel have check_enable set.
 */
package com.cyvirix.util.view;

import com.torvato.jiance.entity.UserBaseInfo;
import com.cyvirix.main.entity.UnitBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class ParseHepler {
    public static List<UnitBaseInfo> getUnitBaseInfo(UserBaseInfo userBaseInfo) {

        List<UnitBaseInfo> userInfos = new ArrayList<>();
        // This single type-1 object is added four times: at the start, between the groups and at
        // the end. Every one of those positions holds the same instance, so changing it changes
        // all of them.
        UnitBaseInfo info = new UnitBaseInfo();
        info.setItem_type(1);
        userInfos.add(info);

        UnitBaseInfo info2 = new UnitBaseInfo();
        // Created here but first added after the address row. The same instance then serves as
        // every type-2 separator in all three groups.
        info2.setItem_type(2);


        UnitBaseInfo info1 = new UnitBaseInfo();
        info1.setTitle("所在地址");
        info1.setValue(userBaseInfo.getAddress());
        info1.setItem_type(0);
        info1.setCheck_enable(true);
        userInfos.add(info1);

        // The finished list has 23 entries: 10 value rows, 9 separator references and 4 group-row
        // references.
        userInfos.add(info2);
        UnitBaseInfo info3 = new UnitBaseInfo();
        info3.setTitle("所属辖区");
        info3.setValue(userBaseInfo.getLocation());
        info3.setItem_type(0);
        userInfos.add(info3);

        userInfos.add(info2);

        UnitBaseInfo info4 = new UnitBaseInfo();
        info4.setTitle("所属街道");
        info4.setValue(userBaseInfo.getUserStreet());
        info4.setItem_type(0);
        userInfos.add(info4);

        userInfos.add(info2);

        UnitBaseInfo info5 = new UnitBaseInfo();
        info5.setTitle("防火等级");
        info5.setValue(userBaseInfo.getFireProofingLevel());
        info5.setItem_type(0);
        userInfos.add(info5);

        // The second group holds the legal person and the two contact rows.
        userInfos.add(info);

        UnitBaseInfo info6 = new UnitBaseInfo();
        info6.setTitle("单位法人");
        info6.setValue(userBaseInfo.getLegalPerson());
        info6.setItem_type(0);
        userInfos.add(info6);

        userInfos.add(info2);

        UnitBaseInfo info7 = new UnitBaseInfo();
        info7.setTitle("法人电话");
        info7.setValue(userBaseInfo.getLegalPersonTel());
        info7.setItem_type(0);
        info7.setCheck_enable(true);
        userInfos.add(info7);

        userInfos.add(info2);

        UnitBaseInfo info8 = new UnitBaseInfo();
        info8.setTitle("消防负责人");
        info8.setValue(userBaseInfo.getFireChief());
        info8.setItem_type(0);
        userInfos.add(info8);

        userInfos.add(info2);

        UnitBaseInfo info9 = new UnitBaseInfo();
        info9.setTitle("消防负责人电话");
        info9.setValue(userBaseInfo.getChiefTel());
        info9.setItem_type(0);
        info9.setCheck_enable(true);
        userInfos.add(info9);

        userInfos.add(info);

        UnitBaseInfo info10 = new UnitBaseInfo();
        info10.setTitle("设备数量");
        // The unit is appended to whatever getDeviceCount returns, so a count of 12 becomes "12个".
        info10.setValue(userBaseInfo.getDeviceCount() + "个");
        info10.setItem_type(0);
        userInfos.add(info10);

        userInfos.add(info2);

        UnitBaseInfo info11 = new UnitBaseInfo();
        info11.setTitle("占地面积");
        // Both area rows append "㎡" the same way, so an area of 350 is shown as "350㎡".
        info11.setValue(userBaseInfo.getArea() + "㎡");
        info11.setItem_type(0);
        userInfos.add(info11);

        userInfos.add(info2);

        UnitBaseInfo info12 = new UnitBaseInfo();
        info12.setTitle("建筑面积");
        info12.setValue(userBaseInfo.getBuild_area() + "㎡");
        info12.setItem_type(0);
        userInfos.add(info12);

        // The closing type-1 row ends the third group, so the list both starts and ends with that
        // same shared instance.
        userInfos.add(info);

        return userInfos;
    }
}
