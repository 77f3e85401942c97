/*
 * Builds a fixed sample home page list with the same section layout as the network loaders,
 * without making any request. Sections are added in the order info, notifications (6), repair
 * tasks (1), maintenance tasks (2), then an empty type 5 entry.
 */
package com.cyvirix.maintenance.home.biz;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.entity.PersonInfo;
import com.cyvirix.maintenance.home.entity.RepairTask;

import java.util.ArrayList;
import java.util.List;

public class ParseMaintenancData {
    public static List<MaintenanceData> getData() {
        List<MaintenanceData> data = new ArrayList<>();

        //Info type
        MaintenanceData maintenanceData = new MaintenanceData();
        PersonInfo info = new PersonInfo();
        info.setPerson_name("张三");
        info.setPerson_unit_name("示例维保公司");
        info.setPerson_state("在职");
        info.setPerson_level("维保工程师");
        // The info entry gets no setItem_type call, unlike the other entries in this list.
        maintenanceData.setInfo(info);
        data.add(maintenanceData);

        //Notification type
        MaintenanceData maintenanceData4 = new MaintenanceData();
        maintenanceData4.setItem_type(6);
        List<ManagerNotificaion> Nlist = new ArrayList<>();
        ManagerNotificaion managerNotificaion = new ManagerNotificaion();
        managerNotificaion.setType("维修");
        managerNotificaion.setDesc("维修接单");
        managerNotificaion.setDate("2019/4/24 00:00");
        managerNotificaion.setTitle("示例大厦");
        managerNotificaion.setPerson("张三");
        // The same notification instance is added five times, so all five rows share one object
        // and a change to one shows in every row.
        Nlist.add(managerNotificaion);
        Nlist.add(managerNotificaion);
        Nlist.add(managerNotificaion);
        Nlist.add(managerNotificaion);
        Nlist.add(managerNotificaion);
        maintenanceData4.setNlist(Nlist);
        data.add(maintenanceData4);

        //Repair type
        MaintenanceData maintenanceData2 = new MaintenanceData();
        maintenanceData2.setItem_type(1);
        List<RepairTask> rlist = new ArrayList<>();
        RepairTask repairTask = new RepairTask();
        repairTask.setShortname("示例大厦");
        repairTask.setDesc("烟感故障");
        // This value does not match RepairTaskAdapter's "yyyy-MM-dd HH:mm:ss" pattern, so parsing
        // throws there and the date cell is cleared.
        repairTask.setReceive_time("04/16 00:00");
        repairTask.setState("已接单");
        // Five references to the same repair task, giving five identical rows.
        rlist.add(repairTask);
        rlist.add(repairTask);
        rlist.add(repairTask);
        rlist.add(repairTask);
        rlist.add(repairTask);
        maintenanceData2.setRlist(rlist);
        data.add(maintenanceData2);

        //Maintenance type
        MaintenanceData maintenanceData3 = new MaintenanceData();
        maintenanceData3.setItem_type(2);
        List<MaintenanceTask> mlist = new ArrayList<>();
        MaintenanceTask maintenanceTask = new MaintenanceTask();
        maintenanceTask.setShortname("示例大厦");
        // This date is displayed as given, because UnitTaskAdapter sets it without parsing.
        maintenanceTask.setDate("04/01 - 04/30");
        maintenanceTask.setProgress("50%");
        maintenanceTask.setType("月检");
        // Five references to one maintenance task, so every row shows the same values.
        mlist.add(maintenanceTask);
        mlist.add(maintenanceTask);
        mlist.add(maintenanceTask);
        mlist.add(maintenanceTask);
        mlist.add(maintenanceTask);
        maintenanceData3.setMlist(mlist);
        data.add(maintenanceData3);

        // The type 5 entry carries no payload, as it does in the network loaders.
        MaintenanceData maintenanceData6 = new MaintenanceData();
        maintenanceData6.setItem_type(5);
        data.add(maintenanceData6);
        return data;
    }
}
