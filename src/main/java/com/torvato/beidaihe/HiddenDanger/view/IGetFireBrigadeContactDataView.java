/*
 * Receives the fire brigade contact strings once the presenter has loaded them successfully.
 */
package com.torvato.beidaihe.HiddenDanger.view;

import java.util.List;

public interface IGetFireBrigadeContactDataView {
    /***
     * 显示消防大队联系方式状态的集合
     * */
    void showContactDataData(List<String> dataList);

}
