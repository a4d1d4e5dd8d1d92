/*
 * Kotlin data classes for the reply, where every property has a default. Each class can therefore
 * be built with no arguments, and then code reads -1 while every other property is null.
 */
package com.om.xzy.requests.bean

/** 照片唱歌/跳舞模板（1244）：分类 type 与模板 list，模板按 childtypeid 归类 */
data class PhotoSingingDataRsp(val code: Int = -1, val data: PhotoSingingData? = null)

data class PhotoSingingData(
    val type: List<PhotoSingingDataItemType>? = null,
    val list: List<PhotoSingingDataItem>? = null
)

data class PhotoSingingDataItemType(val childtypeid: String? = null, val name: String? = null)

data class PhotoSingingDataItem(
    val id: String? = null,
    val childtypeid: String? = null,
    val templateid: String? = null,
    val name: String? = null,
    val coverurl: String? = null,
    val videourl: String? = null,
    val audiourl: String? = null
)
