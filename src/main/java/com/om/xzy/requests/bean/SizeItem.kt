package com.om.xzy.requests.bean

/** A photo size: its name, the pixel size text and the size code the server takes. */
data class SizeItem(val id: Int, val name: String, val desc: String, val reqSize: String)
