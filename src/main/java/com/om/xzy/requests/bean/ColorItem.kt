package com.om.xzy.requests.bean

/** A background colour: its name, "r,g,b" and the packed int of the same colour. */
data class ColorItem(val name: String, val rgb: String, val color: Int)
