/*
 * Callbacks a screen implements for GetFireDeviceDataPresenter: it supplies request parameters
 * through getParams_2, toggles a loading indicator, and receives either the device type list or an
 * error message.
 */
package com.cyvirix.fire_device.view;

import com.cyvirix.fire_device.entity.FireDeviceType;

import java.util.List;
import java.util.Map;

public interface IGetFireDeviceDataView {

    void showData(List<FireDeviceType> list);
    /**
     * 获取参数
     *
     * @return
     */

    Map<String, String> getParams_2();

    /**
     * 显示loading
     */
    void showProgress();

    /**
     * 隐藏loading
     */
    void hideProgress();
    /**
     * 设置错误信息
     *
     * @param msg
     */
    void setError(String msg);

}
