/*
 * Runs muted, looping ExoPlayer previews for list positions, keyed by adapter position.
 * playVisibleItems takes the visible indexes and pauses players that left view. For the first
 * MAX_ACTIVE_PLAYERS indexes it slips a StyledPlayerView under the thumbnail, reuses or creates a
 * player, and starts it. The thumbnail hides once the first frame renders. releaseRecycledPlayer
 * and releaseAllPlayers release players and detach their views. pauseAllVideos and resumeAllVideos
 * toggle playWhenReady on every retained player.
 */
package com.app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.app.manager.MediaPlayerManager
import com.cyranor.camera.utils.loge
import com.cyranor.camera.utils.logObject
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.om.app.OmiApplication

object PlayerViewAdapterV3 {
    /**
     * Both maps use the same position keys. An entry stays until it is released, even after its
     * position scrolls away and is only paused.
     */
    private val playerViewsMap = mutableMapOf<Int, StyledPlayerView>()

    private val playersMap = mutableMapOf<Int, ExoPlayer>()


    @JvmStatic
    fun pauseAllVideos() {
        playersMap.values.forEach {
            if (it.playWhenReady) {
                it.playWhenReady = false
            }
        }
    }

    @JvmStatic
    fun resumeAllVideos() {
        playersMap.values.forEach {
            // Players paused for leaving view are resumed here too, since every retained player is
            // covered.
            if (!it.isPlaying) {
                it.playWhenReady = true
            }
        }
    }

    @JvmStatic
    fun releaseAllPlayers() {
        playersMap.values.forEach {
            it.release()
        }
        // With the visible set cleared, the next playVisibleItems call pauses nothing and rebuilds
        // views and players from scratch.
        playersMap.clear()
        currentVisibleIndexes.clear()
        playerViewsMap.values.forEach {
            (it.parent as? ViewGroup)?.removeView(it) // 移除视图
        }
        playerViewsMap.clear()

    }

    @JvmStatic
    fun releaseRecycledPlayer(index: Int) {
        logObject(this, "准备回收:$index")
        playersMap[index]?.release()
        playersMap.remove(index)
        // Dropping the position from the visible set stops the next playVisibleItems call from
        // trying to pause a released player.
        currentVisibleIndexes.remove(index)
        val view= playerViewsMap[index]
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it) // 移除视图
        }
        playerViewsMap.remove(index)
    }

    private var currentVisibleIndexes = mutableSetOf<Int>()

    @JvmStatic
    fun playVisibleItems(
        visibleIndexes: List<Int>,
        urlProvider: (Int) -> String,
        thumbnailProvider: (Int) -> ImageView? // 返回缩略图本身
    ) {

        // Example: previous {2,3,4} and new [3,4,5] give {2}, whose player is paused but kept.
        val toPause = currentVisibleIndexes.toSet() - visibleIndexes.toSet()
        toPause.forEach { position ->
            playersMap[position]?.playWhenReady = false
        }
        // Only the first three listed indexes get playback. For example, [5,6,7,8] keeps {5,6,7},
        // and 8 gets no player from this call.
        currentVisibleIndexes = visibleIndexes.take(MAX_ACTIVE_PLAYERS).toMutableSet()
        // 处理当前可见的前3个元素
        currentVisibleIndexes.forEach { position ->
            val thumbnail = thumbnailProvider(position) ?: return@forEach

            val videoUrl = urlProvider(position)
            // The thumbnail must sit in a ViewGroup. Index 0 puts the player view behind the
            // thumbnail, which covers it until video renders.
            val container = thumbnail.parent as ViewGroup

            // 获取或创建PlayerView
            var playerView = playerViewsMap[position]
            if (playerView == null) {
                playerView = StyledPlayerView(thumbnail.context).apply {
                    useController = false // 隐藏所有控制UI
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    container.addView(this, 0) // 添加到缩略图下方
                    playerViewsMap[position] = this
                }
            }

            // 获取或创建Player
            var player = playersMap[position]
            if (player == null) {
                player = newExoPlayer().apply {
                    repeatMode = Player.REPEAT_MODE_ONE

                    volume = 0f
                    val mediaSource =
                        MediaPlayerManager.getDefault().buildDataSource(
                            OmiApplication.getInstance(),
                            videoUrl
                        )

                    setMediaSource(mediaSource)
                    // 监听
                    addListener(object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                            super.onRenderedFirstFrame()
                            // Hiding the thumbnail only after a real frame is drawn avoids showing
                            // a blank view.
                            thumbnail.visibility = View.GONE
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            loge("onPlayerError", error.errorCode.toString() + ":" + (error.message ?: ""))
                            // After an error the thumbnail shows again and the player is idle, so
                            // the next playVisibleItems call reloads the source.
                            thumbnail.visibility = View.VISIBLE
                            when (error.errorCode) {
                                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                                PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
                                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                                }

                                else -> {
                                }
                            }
                        }
                    })

                }
                playersMap[position] = player

            }
            playerView.apply {
                // Keeping content across a reset holds the last frame while the player is
                // reattached.
                setKeepContentOnPlayerReset(true)
                setPlayer(player)
                useController = false
            }
            // 设置播放
            val mediaSource =
                MediaPlayerManager.getDefault().buildDataSource(
                    OmiApplication.getInstance(),
                    videoUrl
                )
            // Only idle players (new or failed) load the source; existing ones continue from their
            // current position.
            if (player.playbackState == Player.STATE_IDLE) {
                player.clearMediaItems()
                player.setMediaSource(mediaSource)
                player.prepare()
            }
            // This is set on every call, so a player paused for leaving view resumes when it
            // becomes visible again.
            player.playWhenReady = true

        }
    }

    @JvmStatic
    private fun newExoPlayer(): ExoPlayer {
        // Each player gets its own default track selector and load control, built on the
        // application instance.
        val trackSelector = DefaultTrackSelector(OmiApplication.getInstance())
        val loadControl = DefaultLoadControl.Builder().build()
        return ExoPlayer.Builder(OmiApplication.getInstance())
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }

    // 常量配置
    const val MAX_ACTIVE_PLAYERS = 3
}
