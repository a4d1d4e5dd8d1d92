package com.om.xzy.requests.bean

/** 照片跳舞的生成模式：名称、说明、两张状态图标、标签图 */
data class DanceModel(
    val text: String,
    val text1: String,
    val image: String,
    val image1: String,
    val labeimage: String,
    var isSelect: Boolean = false
)
