/*
 * Runs one details request for an IGetStatisticsDetailsView and hands the outcome back to it.
 * showData passes the view's current list and parameters to GetStatustucsDetailBiz and shows
 * progress when the request starts. On the main thread it then either stores and shows the result,
 * or hides progress and reports the error.
 */
package com.torvato.form_1.presenter;

import com.torvato.form_1.biz.GetStatustucsDetailBiz;
import com.torvato.form_1.view.IGetStatisticsDetailsView;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetStatustucsDetailsPresenter {
    private  IGetStatisticsDetailsView view;
    private GetStatustucsDetailBiz biz;
    public GetStatustucsDetailsPresenter(IGetStatisticsDetailsView view){
        this.view=view;
        biz=new GetStatustucsDetailBiz();
    }

    public void showData(){
        // The first subscribeOn puts the request on the IO scheduler; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showProgress touches views
        // on the UI thread.
        biz.getDetails(view.getList(),view.getParams_2()).subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{
                    view.showProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_FAtDailyNew30ByZnjj_ssxxClass>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onNext(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> result) {
                        view.hideProgress();
                        view.setList(result);
                        view.showData(result);
                    }
                });
    }

    private void showError(Throwable e) {

        // The checks run in order and the first message found in the exception text wins; text
        // with none of the three shows nothing.
        if (e.toString().contains("网络错误")) {
            view.setError("网络错误");
        } else if (e.toString().contains("发生了一个错误")) {
            view.setError("发生了一个错误");
        }  else if (e.toString().contains("没有新数据")) {
            view.setError("没有新数据");
        }

    }
}
