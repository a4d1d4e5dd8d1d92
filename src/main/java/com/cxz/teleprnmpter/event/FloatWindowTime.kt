package com.cxz.teleprnmpter.event

/** The free time left today (mm:ss) while the floating window runs. */
class FloatWindowTime(val text: String?)
