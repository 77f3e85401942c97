/*
 * Extends FalseData with a list of per-date FalseDateData entries, so it can travel in lists typed
 * as FalseData.
 */
package com.cyvirix.FireCompany.entity;

import java.io.Serializable;
import java.util.List;

public class FalseLineData extends FalseData implements Serializable
{
    private List<FalseDateData> datas;

    public List<FalseDateData> getDatas()
    {
        return datas;
    }

    public void setDatas(List<FalseDateData> datas)
    {
        this.datas = datas;
    }
}
