/*
 * Holds the user's picked images in one static list shared across screens.
 */
package com.util.camear.album;

import java.util.ArrayList;

public class Bimp {
	
	public static ArrayList<ImageItemTemp> tempSelectBitmap = new ArrayList<ImageItemTemp>();   //选择的图片的临时列表
	public static int max = 0;
}
