package com.util;

//文件上传
public class UploadUtil {
}
