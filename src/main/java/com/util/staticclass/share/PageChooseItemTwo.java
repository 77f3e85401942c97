/*
 * Same shape as PageChooseItem, but the flag is named isSelectedTwo, so the two are not
 * interchangeable.
 */
package com.util.staticclass.share;

import java.io.Serializable;

public class PageChooseItemTwo implements Serializable{
	/**
	 * 分页提示类
	 */
	private static final long serialVersionUID = 1L;
	// 是否为选中项
	public boolean isSelectedTwo = false;
	// 栏目ID
	public String imageId;
}
