/*
 * Binds a dialog that shows the given title above a video player set up for the given URL, with
 * the player's title, back and fullscreen controls hidden. The close button releases the player,
 * dismisses the dialog and reports the click to the tracking helper, in that order.
 */
package com.om.xzy.video

import android.view.View
import android.widget.TextView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class RemoveVideoDialogBinder(
    private val title: String,
    private val videoUrl: String
) : OnBindView<CustomDialog>(R.layout.dialog_video_remove_jc) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v ?: return
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title

        val videoPlayer = v.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        videoPlayer.fullscreenButton.visibility = View.GONE

        videoPlayer.setUp(videoUrl, true, "")

        v.findViewById<View>(R.id.ivClose).setOnClickListener {
            releaseAndDismiss(videoPlayer, dialog, it)
        }
    }

    private fun releaseAndDismiss(videoPlayer: StandardGSYVideoPlayer, dialog: CustomDialog?, clickView: View) {
        // The player is released while its view is still attached, before the dialog goes away.
        videoPlayer.release()
        dialog?.dismiss()
        GravityEngineAutoTrackHelper.trackViewOnClick(clickView)
    }
}
