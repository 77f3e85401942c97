/*
 * Contract for sending a notice; SendNoticeBiz uploads attachments, then posts it.
 */
package com.torvato.notice.biz;

import java.util.Map;

import rx.Observable;

public interface ISendNoticeBiz {

    /**
     * 发送数据到服务器并发送通知
     * @param data 数据
     */
    Observable<String> sendNotice(final Map<String, String> data);
}
