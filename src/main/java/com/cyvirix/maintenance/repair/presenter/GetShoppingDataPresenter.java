package com.cyvirix.maintenance.repair.presenter;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.maintenance.repair.entity.CFS_WB_TASK_Shopping;
import com.cyvirix.maintenance.repair.view.IGetShoppingDataView;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 读取维修任务的费用记录；"empty" 表示还没有记录，交给界面一条空记录(id 为 null)
 */
public class GetShoppingDataPresenter {
    private IGetShoppingDataView view;

    public GetShoppingDataPresenter(IGetShoppingDataView view) {
        this.view = view;
    }

    public void showData() {
        BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class)
                .getCFS_WB_TASK_Shopping(view.getGetparams())
                .map(body -> {
                    String json = Parse.parseJson(body.string());
                    if ("".equals(json)) {
                        throw new Exception("网络错误");
                    }
                    if ("empty".equals(json)) {
                        return new CFS_WB_TASK_Shopping();
                    }
                    return new Gson().fromJson(json, CFS_WB_TASK_Shopping.class);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> view.showGetProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopping -> {
                    view.hideGetProgress();
                    view.showGetData(shopping);
                }, e -> {
                    view.hideGetProgress();
                    view.setGetError(e.getMessage());
                });
    }
}
