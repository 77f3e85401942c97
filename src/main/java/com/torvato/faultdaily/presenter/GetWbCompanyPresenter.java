/*
 * Connects IGetWbCompanyView to GetWbCompanyBiz. showData runs the company lookup off the main
 * thread and hands either the list or a readable error back to the view.
 */
package com.torvato.faultdaily.presenter;

import com.torvato.faultdaily.biz.GetWbCompanyBiz;
import com.torvato.faultdaily.entity.WbCompany;
import com.torvato.faultdaily.view.IGetWbCompanyView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWbCompanyPresenter {
    private IGetWbCompanyView view;
    private GetWbCompanyBiz biz;
    public GetWbCompanyPresenter(IGetWbCompanyView getWbView) {
        this.view = getWbView;
        biz = new GetWbCompanyBiz();
    }

    public void showData(){
        // The lookup runs on the io scheduler and results arrive on the main thread. No progress
        // indicator is shown, so neither callback has one to hide.
        biz.getData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WbCompany>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The two known texts come from GetWbCompanyBiz, and any other throwable,
                        // such as a JSON parse failure, falls to the last branch.
                        if(e.toString().contains("网络错误")){
                            view.setWbError("当前网络不可用..请检查网络环境后重试");
                        }else if(e.toString().contains("无数据")){
                            view.setWbError("未关联任何联网单位");
                        }else{
                            view.setWbError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<WbCompany> wbCompanies) {
                        // An empty list reaches the view here instead of through setWbError.
                        view.showWbData(wbCompanies);
                    }
                });
    }
}
