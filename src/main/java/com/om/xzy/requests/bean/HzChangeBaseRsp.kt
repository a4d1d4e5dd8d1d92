/*
 * All three properties are nullable and default to null, and code is kept as a string.
 */
package com.om.xzy.requests.bean

/** 换装结果：data.editimgurl 为换装后的图片地址 */
data class HzChangeBaseRsp(val code: String? = null, val msg: String? = null, val data: HzChangeData? = null)

data class HzChangeData(val editimgurl: String? = null)
