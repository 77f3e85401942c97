package com.torvato.notice.biz;

import com.torvato.notice.entity.NoteClase;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * On page 1 the result replaces the list; later pages are appended to oldList.
 */
interface INoteBiz {

    /**
     * 获取消防通知
     * @param oldList 原有数据
     * @param data 请求需要的参数
     */
    Observable<List<NoteClase>> getNotes(List<NoteClase> oldList, Map<String, String> data);

    /**
     * 发送已读状态请求
     * @param code 消息的标识
     */
    Observable<String> setReadStatus(String code);
}
