package com.cyvirix.maintenance.repair.presenter;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.maintenance.repair.entity.SubSysType;
import com.cyvirix.maintenance.repair.view.IGetSubSysTypeView;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取设备所属系统及类型；失败或无数据时为空列表
 */
public class GetSubsysTypePresenter {
    private IGetSubSysTypeView view;

    public GetSubsysTypePresenter(IGetSubSysTypeView view) {
        this.view = view;
    }

    public void showData() {
        BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class)
                .getSubsysType()
                .map(body -> {
                    String json = Parse.parseJson(body.string());
                    if ("".equals(json) || "empty".equals(json)) {
                        return new ArrayList<SubSysType>();
                    }
                    List<SubSysType> list = new Gson().fromJson(json, new TypeToken<List<SubSysType>>() {
                    }.getType());
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.showSubSysTypeData(list),
                        e -> view.showSubSysTypeData(new ArrayList<>()));
    }
}
