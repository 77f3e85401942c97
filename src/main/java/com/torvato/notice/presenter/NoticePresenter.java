/*
 * Drives the notice list view. showData fetches one page of notices, and setStatus marks one
 * notice read while also sending a notice; both report back through INoticeView. showData passes
 * the view's current list and parameters to NoteBiz, shows progress on the main thread at
 * subscription, stores and displays the result, and maps failures to messages through showError.
 * setStatus reports success only when both requests emit and the send result equals "成功".
 */
package com.torvato.notice.presenter;

import com.torvato.notice.biz.NoteBiz;
import com.torvato.notice.biz.SendNoticeBiz;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.view.INoticeView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class NoticePresenter {
    private INoticeView view;
    private NoteBiz biz;
    private SendNoticeBiz sbiz;

    public NoticePresenter(INoticeView view) {
        this.view = view;
        biz = new NoteBiz();
        sbiz = new SendNoticeBiz();
    }

    public void showData() {
        // The parameters are read once when showData is called, so the view must update its page
        // number before calling it.
        biz.getNotes(view.getNoticeList(),view.getNoticeParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showNoticeProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NoteClase>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideNoticeProgress();
                        showError(e);
                    }

                    @Override
                    public void onNext(List<NoteClase> list) {
                        view.hideNoticeProgress();
                        // Stores the result before displaying it, so getNoticeList and later
                        // clicks see the new list.
                        view.setNoticeList(list);
                        view.showNoticeData(list);
                    }
                });

    }

    public void setStatus() {
        // zip pairs the first result of each request, and an error in either one goes to the error
        // handler below. Only the send result s2 is checked; the read-status result s is ignored.
        Observable.zip(biz.setReadStatus(view.getNoticeCode()), sbiz.sendNotice(view.getNoticeParams()),
                new Func2<String, String, String>() {
                    @Override
                    public String call(String s, String s2) {
                        if (s2.equals("成功")) {
                            return "success";
                        }
                        return "error";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //如果结果在其它线程，可加此代码转换到主线程处理
                .subscribe((s12) -> {
                    if (s12.equals("success")) {
                        view.setNoticeStatus();
                    } else {
                        view.setNoticeError("网络错误");
                    }
                }, e -> view.setNoticeError("网络错误"));
    }

    /**
     * Matches substrings of the error text. "没有消防通知记录" and any unmatched error make no
     * setNoticeError call, so the view's error handling, such as its page rollback, does not run
     * for them.
     */
    private void showError(Throwable e) {
        String s = e.toString();
        if (s.contains("没有更多数据了")) {
            view.setNoticeError("没有更多数据了..");
        } else if (s.contains("没有消防通知记录")) {
            // no message when there are no records
        } else if (s.contains("解析异常")) {
            view.setNoticeError("解析异常!!");
        }else if (s.contains("无数据")) {
            view.setNoticeError("无更多数据..");
        }
    }


}
