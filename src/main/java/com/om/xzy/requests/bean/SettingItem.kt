package com.om.xzy.requests.bean

/** 视频二创设置项：显示名、显示值、提交值 */
data class SettingItem(val id: Int, val title: String, var value: String, var reqValue: String)
