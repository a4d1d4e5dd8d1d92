/*
 * Mirrors player events onto the play label: start marks it playing, while stop and completion
 * both mark it not playing, and preparation changes nothing.
 */
package com.om.xzy.video

import android.widget.TextView
import com.om.xzy.audio.MediaPlayerController

class AudioPlayListener(
    private val tvPlay: TextView
) : MediaPlayerController.PlayerListener {

    override fun onPrepared() {}

    override fun onStart() {
        VideoDialogKt.setPlayStatus(tvPlay, true)
    }

    override fun onStop() {
        VideoDialogKt.setPlayStatus(tvPlay, false)
    }

    override fun onComplete() {
        VideoDialogKt.setPlayStatus(tvPlay, false)
    }
}
