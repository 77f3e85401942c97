package com.cyvirix.maintenance.util;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.repair.entity.CFS_WB_TASK_Shopping;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingAddEquip;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingButton;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingData;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingEquipType;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingFiles;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingMoney;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingPushMsg;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingReason;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingStatus;
import com.cyvirix.maintenance.repair.entity.shopping.ShoppingSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a shopping record into the rows of ShoppingAdapter. Rows 0-2 are always the reason, the
 * contract switch and the state, and row 3 is the money total once there is one. A new record
 * (id null) gets the editable form with the "提交" button; a stored one is shown read-only with the
 * confirm button of whoever is to confirm it next.
 */
public class ShoppingDataUtil {
    private static final int ITEM_CAMERA = 7;

    public static List<ShoppingData> getShoppingData(CFS_WB_TASK_Shopping shopping) {
        List<ShoppingData> list = new ArrayList<>();
        Cfs119Class app = Cfs119Class.getInstance();
        boolean company = "维保公司".equals(app.getCi_companyTypeLevel());
        ShoppingReason reason = new ShoppingReason();
        ShoppingSwitch sw = new ShoppingSwitch();
        ShoppingStatus status = new ShoppingStatus();
        ShoppingFiles files = new ShoppingFiles();
        ShoppingData camera = new ShoppingData();
        camera.setItem_type(ITEM_CAMERA);
        ShoppingButton button = new ShoppingButton();
        if (shopping.getId() == null) {
            status.setState(2);
            list.add(reason);
            list.add(sw);
            list.add(status);
            list.add(new ShoppingAddEquip());
            list.add(new ShoppingPushMsg());
            list.add(camera);
            list.add(files);
            button.setButton_text("提交");
            list.add(button);
            return list;
        }
        reason.setReason(shopping.getReason());
        reason.setEnable(false);
        sw.setIs_in_contract(shopping.getIs_in_contract());
        sw.setEnable(false);
        status.setState(shopping.getState());
        ShoppingMoney money = new ShoppingMoney();
        money.setMoney(shopping.getMoney());
        list.add(reason);
        list.add(sw);
        list.add(status);
        list.add(money);
        if (shopping.getIlist() != null) {
            for (CFS_WB_TASK_Shopping.CFS_WB_TASK_Shopping_item item : shopping.getIlist()) {
                ShoppingEquipType equip = new ShoppingEquipType();
                equip.setId(item.getId());
                equip.setEquip_sys(item.getEquip_sys());
                equip.setEquip_sys_name(item.getEquip_sys_name());
                equip.setEquip_type(item.getEquip_type());
                equip.setEquip_type_name(item.getEquip_type_name());
                equip.setEquip_num(item.getEquip_num());
                equip.setEquip_brand(item.getEquip_barand());
                equip.setEquip_mode(item.getEquip_mode());
                equip.setEquip_factory(item.getEquip_foctory());
                equip.setEquip_desc(item.getEquip_desc());
                equip.setMoney(item.getMoney());
                list.add(equip);
            }
        }
        if (shopping.getFiles() != null) {
            for (String s : shopping.getFiles().split(",")) {
                if (!"".equals(s)) {
                    files.getPathlist().add(s);
                }
            }
        }
        if (shopping.getState() == 0 && !company) {
            list.add(files);
            button.setButton_text("委托单位确认");
            list.add(button);
        } else if (shopping.getState() == 1 && company && !"01".equals(app.getUi_userLevel())) {
            list.add(files);
            button.setButton_text("维保单位确认");
            list.add(button);
        } else if (company) {
            list.add(camera);
            list.add(files);
            button.setButton_text("附件上传");
            list.add(button);
        } else {
            list.add(files);
        }
        return list;
    }
}
