/*
 * Callbacks a contacts screen implements: progress, showing or reporting failure for a
 * WriteNoteClass list, holding it, and request parameters.
 */
package com.torvato.notice.view;

import com.torvato.notice.entity.WriteNoteClass;

import java.util.List;
import java.util.Map;

public interface IGetContactsView {
    void showProgress();
    
    void hideProgress();

    void showData(List<WriteNoteClass> list);

    void setError(String msg);

    List<WriteNoteClass> getList();

    void setList(List<WriteNoteClass> list);

    Map<String, String> getParams_2();
}
