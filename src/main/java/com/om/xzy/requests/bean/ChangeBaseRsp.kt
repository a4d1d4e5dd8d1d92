package com.om.xzy.requests.bean

/** Answer of the ID-photo tools: code "0" and the made picture (ossurl, or faceurl for a resize). */
data class ChangeBaseRsp(val code: String? = null, val msg: String? = null, val data: Data? = null) {
    data class Data(val ossurl: String? = null, val faceurl: String? = null)
}
