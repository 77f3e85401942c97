/*
 * Requests equipment data using parameters taken from the view, and returns it as a key-value map.
 * showData calls getEquipParams once before subscribing and shows progress when the subscription
 * starts. Progress is hidden on both outcomes, before the data or an error is shown. Errors are
 * sorted into three messages by searching the exception's text.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_F_equipBiz;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_equipPresenter {
    private IGetCFS_F_equipView view;

    private GetCFS_F_equipBiz biz;

    public GetCFS_F_equipPresenter(IGetCFS_F_equipView view){
        this.view = view;
        biz = new GetCFS_F_equipBiz();
    }

    public void showData(){
        biz.getCFS_F_equip(view.getEquipParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showEquipProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideEquipProgress();
                        // The match is on substrings of toString, so an exception whose text
                        // contains 网络错误 or 无数据 selects the short message. Anything else shows the
                        // full exception text.
                        if (e.toString().contains("网络错误")){
                            view.setEquipError("当前网络不可用..请检查网络环境后重试");
                        }else if(e.toString().contains("无数据")){
                            view.setEquipError("无数据");
                        }else{
                            view.setEquipError("发生了一个未知的异常:"+e.toString());
                        }
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        view.hideEquipProgress();
                        view.showEquipData(stringObjectMap);
                    }
                });


    }
}
