/*
 * Groups one album's name, image list and count as plain fields.
 */
package com.util.camear.album;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	// 该相册名称
	public String bucketName;
	// 该相册图片
	public List<ImageItemTemp> imageList;

}
