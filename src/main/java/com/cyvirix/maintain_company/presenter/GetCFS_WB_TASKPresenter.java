/*
 * Requests CFS_WB_TASK records with parameters taken from an IGetCFS_WB_TASKView and reports back
 * through that same view. showData shows progress on subscription. Then, on the main thread, it
 * hides the progress and either shows the received list or passes on the error text.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetCFS_WB_TASKBiz;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.view.IGetCFS_WB_TASKView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_WB_TASKPresenter {
    private IGetCFS_WB_TASKView view;
    private GetCFS_WB_TASKBiz biz;

    public GetCFS_WB_TASKPresenter(IGetCFS_WB_TASKView view) {
        this.view = view;
        biz = new GetCFS_WB_TASKBiz();
    }

    public void showData() {
        biz.getData(view.getCFS_WB_TASKParams()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showCFS_WB_TASKProgress())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_WB_TASK>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is cleared first, so the indicator is already hidden when
                        // setCFS_WB_TASKError runs.
                        view.hideCFS_WB_TASKProgress();
                        view.setCFS_WB_TASKError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_WB_TASK> list) {
                        view.hideCFS_WB_TASKProgress();
                        view.showCFS_WB_TASKData(list);
                    }
                });
    }
}
