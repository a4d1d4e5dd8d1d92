/*
 * Binds a video dialog that zooms in from a given screen point when it is first drawn and zooms
 * back out before it closes. onBind hides the player's title, back and fullscreen controls, loads
 * a cover and sets up the URL. Tapping the title starts playback only if the player is not already
 * playing. The close button runs the shrink animation, whose end action releases the player and
 * then dismisses the dialog. Every click is reported to the tracking helper.
 */
package com.om.xzy.video

import android.view.View
import android.widget.TextView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R

class GoodMixedVideoBinder(
    private val videoUrl: String,
    private val centerX: Int,
    private val centerY: Int
) : OnBindView<CustomDialog>(R.layout.dialog_video_goods_mixed) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v ?: return
        val root = v.findViewById<View>(R.id.dialogRoot)
        val videoPlayer = v.findViewById<SampleCoverVideo>(R.id.videoView)
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)

        // Registered before the first draw so the listener can set the pivot and the shrunken,
        // transparent start state before anything shows.
        root.viewTreeObserver.addOnPreDrawListener(
            GoodMixedPreDrawListener(root, centerX, centerY)
        )

        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        videoPlayer.fullscreenButton.visibility = View.GONE

        videoPlayer.loadCoverImage(videoUrl, R.mipmap.icon_video_cover_good_mixed)
        videoPlayer.setUp(videoUrl, true, "")

        v.findViewById<View>(R.id.ivClose).setOnClickListener {
            closeWithZoomOut(root, videoPlayer, dialog, it)
        }

        tvTitle.setOnClickListener {
            togglePlay(videoPlayer, it)
        }
    }

    private fun togglePlay(videoPlayer: SampleCoverVideo, clickView: View) {
        if (videoPlayer.isInPlayingState) {
            GravityEngineAutoTrackHelper.trackViewOnClick(clickView)
        } else {
            videoPlayer.startPlayLogic()
            GravityEngineAutoTrackHelper.trackViewOnClick(clickView)
        }
    }

    private fun closeWithZoomOut(
        targetView: View?,
        videoPlayer: SampleCoverVideo,
        dialog: CustomDialog?,
        clickView: View
    ) {
        // Release and dismiss wait for the 500 ms zoom-out to finish, but the click is tracked at
        // once rather than after the animation.
        targetView?.animate()
            ?.scaleX(0.1f)
            ?.scaleY(0.1f)
            ?.alpha(0f)
            ?.setDuration(500)
            ?.setInterpolator(android.view.animation.AccelerateInterpolator())
            ?.withEndAction {
                releaseAndDismiss(videoPlayer, dialog)
            }
            ?.start()

        GravityEngineAutoTrackHelper.trackViewOnClick(clickView)
    }

    private fun releaseAndDismiss(videoPlayer: SampleCoverVideo, dialog: CustomDialog?) {
        videoPlayer.release()
        dialog?.dismiss()
    }
}
