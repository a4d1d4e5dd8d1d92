/*
 * The constructors default code to -1, data to null, and the inner list to null.
 */
package com.om.xzy.requests.bean

/** 图生视频模板列表（1237） */
data class CreatveVideoMainRsp(val code: Int = -1, val data: CreatveVideoMainData? = null)

data class CreatveVideoMainData(val list: MutableList<CreatveVideoItem>? = null)
