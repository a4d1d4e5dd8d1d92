package com.om.xzy.video

import android.widget.TextView
import com.om.xzy.audio.MediaPlayerController

class AudioPlayListener(
    private val tvPlay: TextView
) : MediaPlayerController.PlayListener {

    /**
     * Preparing doesn't change the label; it shows playing only from onStart.
     */
    override fun onPrepared() {}

    override fun onStart() {
        VideoDialogKt.setPlayStatus(tvPlay, true)
    }

    override fun onStop() {
        VideoDialogKt.setPlayStatus(tvPlay, false)
    }

    override fun onFinished() {
        VideoDialogKt.setPlayStatus(tvPlay, false)
    }
}
