package com.torvato.beijing.presenter;

import com.torvato.beijing.biz.GetWarningUnitBiz;
import com.torvato.beijing.biz.IGetWarningUnitBiz;
import com.torvato.beijing.view.IGetWarningUnitView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWarningUnitPresenter {
    private IGetWarningUnitView view;
    private IGetWarningUnitBiz biz;

    public GetWarningUnitPresenter(IGetWarningUnitView view) {
        this.view = view;
        this.biz = new GetWarningUnitBiz();
    }

    public void showData() {
        biz.getData(view.getLocation())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<Map<String, String>> data) {
                        view.hideProgress();
                        view.showData(data);
                    }
                });
    }
}
