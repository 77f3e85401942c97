package com.cyvirix.maintenance.repair.presenter;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.maintenance.repair.view.IOperateShoppingDataView;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 新增或修改费用记录，服务器的回复原样交给界面
 */
public class OperateShoppingDataPresenter {
    private IOperateShoppingDataView view;

    public OperateShoppingDataPresenter(IOperateShoppingDataView view) {
        this.view = view;
    }

    public void operate() {
        BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class)
                .operateCFS_WB_TASK_Shopping(view.getOperateParams())
                .map(body -> Parse.parseJson(body.string()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> view.showOperateProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideOperateProgress();
                    view.showOperateResult(result);
                }, e -> {
                    view.hideOperateProgress();
                    view.setOperateError("网络错误");
                });
    }
}
