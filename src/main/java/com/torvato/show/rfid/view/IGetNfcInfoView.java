/*
 * Contract the NFC inspection presenter calls: it reads the request map and the current list, then
 * stores and shows results or errors.
 */
package com.torvato.show.rfid.view;

import com.torvato.show.rfid.entity.NfcInspect;

import java.util.List;
import java.util.Map;

public interface IGetNfcInfoView {
     Map<String,String> getParams();
     void hideProgress();
     void showData(List<NfcInspect> list);
     void showProgress();
     void setError(String str);
     List<NfcInspect> getList();
     void setList(List<NfcInspect> list);
}
