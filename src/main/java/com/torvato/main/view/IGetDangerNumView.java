/*
 * Contract for a view that shows two count strings and supplies the parameters for the request
 * that fetches them.
 */
package com.torvato.main.view;

import java.util.Map;

public interface IGetDangerNumView  {

       // 显示详细信息
       void showDangerNumData(String allNum);
       // 设置隐患数
       void setDangerNumData(String normalNum);
       // 添加指定参数
       Map<String, Object> getDangerNumParams();
}
