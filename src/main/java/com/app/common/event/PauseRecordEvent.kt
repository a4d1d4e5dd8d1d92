package com.app.common.event

/** Asks the recording to pause (the free time ran out). */
class PauseRecordEvent(val pause: Boolean)
