/*
 * Wraps a string's bytes, encoded with the platform default charset, in an in-memory input stream.
 */
package com.quavazo.xwzx.utility;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FileAccess {
	/*
	 * 字符串转换为输入流
	 */
	public static InputStream String2InputStream(String str){
		ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes());
		return stream;
	}
	

}
