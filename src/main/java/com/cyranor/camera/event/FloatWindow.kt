package com.cyranor.camera.event

/** The floating teleprompter window: isOpen true is posted when it closed (the button offers to open it again). */
class FloatWindow(val isOpen: Boolean)
