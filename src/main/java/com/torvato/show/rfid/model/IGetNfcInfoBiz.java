/*
 * Contract for loading a page of NfcInspect records and merging later pages into the list passed
 * in.
 */
package com.torvato.show.rfid.model;

import com.torvato.show.rfid.entity.NfcInspect;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNfcInfoBiz {
    Observable<List<NfcInspect>> getNfcInfo(List<NfcInspect> nfcInspectList, Map<String,String> map);
}
