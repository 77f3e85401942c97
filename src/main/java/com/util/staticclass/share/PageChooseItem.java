/*
 * Serializable holder pairing a selection flag, false by default, with an image id.
 */
package com.util.staticclass.share;

import java.io.Serializable;

public class PageChooseItem implements Serializable{
	/**
	 * 分页提示类
	 */
	private static final long serialVersionUID = 1L;
	// 是否为选中项
	public boolean isSelected = false;
	// 栏目ID
	public String imageId;
}
