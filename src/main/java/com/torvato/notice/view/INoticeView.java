/*
 * Callbacks a notice screen implements: progress, showing or reporting failure for a NoteClase
 * list, holding that list, a notice code, status update and request parameters.
 */
package com.torvato.notice.view;

import com.torvato.notice.entity.NoteClase;

import java.util.List;
import java.util.Map;

public interface INoticeView {
    void showNoticeProgress();

    void hideNoticeProgress();

    void showNoticeData(List<NoteClase> list);

    void setNoticeError(String msg);

    String getNoticeCode();
    
    void setNoticeStatus();
    
    List<NoteClase> getNoticeList();

    void setNoticeList(List<NoteClase> list);

    Map<String, String> getNoticeParams();
}
