/*
 * Binds an audio confirmation dialog to a shared MediaPlayerController. The play label toggles
 * playback of the URL in GlobalSelectionManager.exampleUrlHz, and AudioPlayListener receives
 * player events together with that label. Both closing and confirming release the player before
 * the dialog is dismissed.
 */
package com.om.xzy.video

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.app.manager.GlobalSelectionManager
import com.om.xzy.audio.MediaPlayerController

class UploadAudioDialog(
    private val mp3PlayerV2: MediaPlayerController,
    private val onSure: () -> Unit,
    private val onPlay: () -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_upload_dudio) {

    override fun onBind(dialog: CustomDialog?, view: View?) {
        view?.apply {
            findViewById<View>(R.id.ivClose).setOnClickListener {
                // The player is released on every exit path, including a plain close.
                mp3PlayerV2.release()
                dialog?.dismiss()
            }
            findViewById<View>(R.id.btnSure).setOnClickListener {
                mp3PlayerV2.release()
                // onSure runs after the release and before the dismiss.
                onSure()
                dialog?.dismiss()
            }
            val tvPlay = findViewById<TextView>(R.id.tvPlay)
            mp3PlayerV2.setListener(AudioPlayListener(tvPlay))
            // Toggles playback: stops when playing, otherwise starts the selected audio
            tvPlay.setOnClickListener {
                if (mp3PlayerV2.isPlaying) {
                    mp3PlayerV2.stop()
                    mp3PlayerV2.release()
                } else {
                    val url = GlobalSelectionManager.exampleUrlHz
                    if (!url.isNullOrEmpty()) {
                        // Stop and release come before play, so each start begins from a released
                        // player.
                        mp3PlayerV2.stop()
                        mp3PlayerV2.release()
                        mp3PlayerV2.play(url)
                    }
                    // onPlay runs on every start tap, even when the URL is null or empty and
                    // nothing plays.
                    onPlay()
                }
            }
        }
    }

}
