/*
 * Binds a dialog that plays a video with a cover image. On opening, the dialog grows out of a
 * given screen point; on closing, it shrinks away and releases the player. onBind installs a
 * one-shot pre-draw listener that sets up the opening animation once layout positions are known,
 * configures the player, and wires the close button to the shrinking exit animation.
 */
package com.om.xzy.video

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R

class EmotionalVideoDialogBinder(
    private val coverUrl: String,
    private val videoUrl: String,
    private val startX: Int,
    private val startY: Int
) : OnBindView<CustomDialog>(R.layout.dialog_emotional_video) {

    private class PreDrawListener(
        private val targetView: View,
        private val startX: Int,
        private val startY: Int
    ) : ViewTreeObserver.OnPreDrawListener {
        /**
         * This runs before the first frame, and removing itself first keeps the intro from
         * restarting on later frames. The pivot is the start point relative to the view's
         * top-left, e.g. startX 300 with the view at x 100 gives pivotX 200, so the view grows
         * from that point.
         */
        override fun onPreDraw(): Boolean {
            targetView.viewTreeObserver.removeOnPreDrawListener(this)
            val targetLocation = IntArray(2)
            targetView.getLocationOnScreen(targetLocation)

            val offsetX = startX - targetLocation[0]
            val offsetY = startY - targetLocation[1]

            targetView.apply {
                pivotX = offsetX.toFloat()
                pivotY = offsetY.toFloat()
                scaleX = 0.1f
                scaleY = 0.1f
                alpha = 0f

                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(500)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // Returning true lets this frame draw, already at 10% scale and fully transparent.
            return true
        }
    }

    private fun releaseVideoAndDismiss(videoPlayer: SampleCoverVideo, dialog: CustomDialog?) {
        videoPlayer.release()
        dialog?.dismiss()
    }

    private fun animateDismissClick(
        targetView: View?,
        videoPlayer: SampleCoverVideo,
        dialog: CustomDialog?,
        view: View?
    ) {
        // Release and dismiss run only after the 300 ms shrink ends; if targetView is null the
        // whole chain is skipped and neither runs.
        targetView?.animate()
            ?.scaleX(0.1f)
            ?.scaleY(0.1f)
            ?.alpha(0f)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withEndAction { releaseVideoAndDismiss(videoPlayer, dialog) }
            ?.start()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onBind(dialog: CustomDialog?, v: View?) {
        if (v != null) {
            val dialogView = v.findViewById<View>(R.id.dialogRoot)
            val videoPlayer = v.findViewById<SampleCoverVideo>(R.id.videoView)

            // 设置动画监听器
            dialogView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(dialogView, startX, startY))

            // 配置视频播放器
            videoPlayer.run {
                titleTextView.visibility = View.GONE
                backButton.visibility = View.GONE
                fullscreenButton.visibility = View.GONE
                loadCoverImage(coverUrl, R.mipmap.icon_default_draw_pic)
                setUp(videoUrl, true, "")
            }

            // 关闭按钮点击事件
            val ivClose = v.findViewById<View>(R.id.ivClose)
            ivClose.setOnClickListener { view -> animateDismissClick(dialogView, videoPlayer, dialog, view) }
        }
    }
}
