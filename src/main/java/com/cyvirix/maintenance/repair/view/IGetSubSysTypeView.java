package com.cyvirix.maintenance.repair.view;

import com.cyvirix.maintenance.repair.entity.SubSysType;

import java.util.List;

public interface IGetSubSysTypeView {
    void showSubSysTypeData(List<SubSysType> list);
}
