/*
 * Contract for fetching a company's contacts as an Observable list, implemented by GetContactsBiz.
 */
package com.torvato.notice.biz;

import com.torvato.notice.entity.WriteNoteClass;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetContactsBiz {

    /**
     * 获取联系人
     * @param data 请求需要的参数
     * @return 返回该公司下所有人员
     */
    Observable<List<WriteNoteClass>> getContacts(Map<String, String> data);
}
