package com.om.xzy.requests.bean

import com.google.gson.annotations.SerializedName

/**
 * Answer of the ID-photo tools: code "0" and the made picture (ossurl, or faceurl for a resize).
 * The tools API answers success with 0, the tts API (cut-out, background) with 200: both read as "0".
 */
data class ChangeBaseRsp(@SerializedName("code") private val status: String? = null, val msg: String? = null, val data: Data? = null) {
    val code: String? get() = if (status == "200") "0" else status

    data class Data(val ossurl: String? = null, val faceurl: String? = null)
}
