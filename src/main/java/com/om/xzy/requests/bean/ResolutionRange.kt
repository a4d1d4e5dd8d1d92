package com.om.xzy.requests.bean

/** 允许的图片分辨率范围（最小宽高 .. 最大宽高） */
data class ResolutionRange(val minWidth: Int, val minHeight: Int, val maxWidth: Int, val maxHeight: Int)
