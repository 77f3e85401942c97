package com.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 用于校验输入的字符串的合法性
 *
 */
public class StrYanZheng {
	/**
	 * 输入字符串校验
	 * @param context 当前窗口
	 * @param yanzheng 验证的字符串的属性矩阵
	 * 			String[String[输入框的属性(参考一般输入框的属性排序)]]
	 * @return boolean 校验成功或失败
	 */
	public static boolean StrYZ(Context context, String[][] yanzheng) {
		// Stops at the first failing field, so only that field's toast is shown.
		for (int i = 0; i < yanzheng.length; i++) {
			if (!StrYZOne(context, yanzheng[i])) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 单个输入框字符串校验
	 * @param context 当前窗口
	 * @param editext 验证的字符串的属性
	 * 			String[输入框的属性(参考一般输入框的属性排序)]
	 * @return boolean 校验成功或失败
	 */
	public static boolean StrYZOne(Context context, String[] editext) {
		// Row layout: [0] label, [1] max length as a decimal string, [2] entered text, [3] hint
		// text treated as empty, optional [4] "true" for fixed length.
		if ("".equals(editext[2]) || editext[3].equals(editext[2])) {
			Toast.makeText(context, "请输入" + editext[0],
					Toast.LENGTH_LONG).show();
			return false;
		}
		// Integer.valueOf throws NumberFormatException if [1] is not numeric.
		if (editext[2].length() > Integer.valueOf(editext[1])) {
			Toast.makeText(context, editext[0] + "长度不能超过"
					+ editext[1] + "字", Toast.LENGTH_LONG).show();
			return false;
		}
		if(editext.length>4 && "true".equals(editext[4])){//需要固定长度
			// The fixed-length check uses the trimmed text, while the max-length check above uses
			// the raw text.
			if(editext[2].trim().toString().length() != Integer.valueOf(editext[1])){
				Toast.makeText(context, "请输入" + editext[0] + "的标准格式：" + editext[1]+"位", Toast.LENGTH_LONG).show();
				return false;
			}
		}
		return true;
	}
}
