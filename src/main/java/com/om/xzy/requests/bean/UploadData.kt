package com.om.xzy.requests.bean

/** 上传图片格子：status "0" 待添加，其他为已选；picPath 本地路径，picUrl 上传后的地址 */
data class UploadData(var status: String = "0", var picPath: String = "", var picUrl: String? = "")
