/*
 * The constructor defaults code to -1 and data to null.
 */
package com.om.xzy.requests.bean

/** 换装模板（1262）：某分类下的模板 list，选中项的 prompt 用于生成 */
data class HzDetailResultBean(val code: Int = -1, val data: HzDetailData? = null)

data class HzDetailData(val list: MutableList<Item0>? = null)

/**
 * prompt defaults to an empty string, while the other fields default to null.
 */
data class Item0(val id: String? = null, val name: String? = null, val coverurl: String? = null, val prompt: String = "")
