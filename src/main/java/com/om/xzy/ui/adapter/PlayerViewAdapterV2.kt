/*
 * Keeps a pool of ExoPlayer instances keyed by list item index so that up to three visible items
 * autoplay video, each bound to a StyledPlayerView and swapped with a thumbnail image.
 * playVisibleItems is the main entry: it pauses players whose index left the visible set, creates
 * a player only for a new index that has a view, prepares idle or ended players again, and
 * replaces that index's listener. The three collections all use the item index as key, and the
 * release methods clear an index from each of them. The pause, resume and reset methods act on
 * every pooled player, visible or not. The collections have no locking, and ExoPlayer instances
 * belong to the thread that built them, so calls must come from one thread.
 */
package com.om.xzy.ui.adapter

import android.view.View
import android.widget.ImageView
import com.cyranor.camera.utils.logObject
import com.app.manager.MediaPlayerManager
import com.om.app.OmiApplication
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView

object PlayerViewAdapterV2 {
    /**
     * Players for indexes that scrolled away are only paused, not removed, so this map can hold
     * more than MAX_ACTIVE_PLAYERS entries until a release method runs.
     */
    private val playersMap = mutableMapOf<Int, ExoPlayer>()
    /**
     * Holds the listener last added to each index's player, so the next playVisibleItems call can
     * remove it before adding a new one; otherwise old callbacks would keep updating stale views.
     */
    private val listenersMap = mutableMapOf<Int, Player.Listener>()
    /**
     * Replaced as a whole on each playVisibleItems call and compared with the new list to find
     * which players to pause.
     */
    private var currentVisibleIndexes = mutableSetOf<Int>()

    /**
     * Only the first three entries of visibleIndexes are used; for example, [4, 5, 6, 7] plays 4,
     * 5 and 6 and ignores 7.
     */
    const val MAX_ACTIVE_PLAYERS = 3
    
    /**
     * 释放单个播放器
     */
    @JvmStatic
    fun releaseRecycledPlayer(index: Int) {
        logObject(this, "准备回收:" + index)
        // The listener entry is dropped without calling removeListener because its player is
        // released here; an index with no player only has its bookkeeping cleared.
        playersMap[index]?.release()
        playersMap.remove(index)
        currentVisibleIndexes.remove(index)
        listenersMap.remove(index)
    }

    /**
     * 暂停所有视频
     */
    @JvmStatic
    fun pauseAllVideos() {
        // A player that is buffering has isPlaying false, so it keeps playWhenReady true and
        // starts once it is ready.
        playersMap.forEach { (_, player) ->
            if (player.isPlaying) {
                player.playWhenReady = false
            }
        }
    }

    /**
     * 恢复所有视频
     */
    @JvmStatic
    fun resumeAllVideos() {
        // This also resumes players whose index is no longer visible, because the only check is
        // isPlaying.
        playersMap.forEach { (_, player) ->
            if (!player.isPlaying) {
                player.playWhenReady = true
            }
        }
    }

    /**
     * 重置所有视频
     */
    @JvmStatic
    fun resetAllVideos(){
        // Non-playing players are rewound to the start, so ended players restart rather than
        // staying at their end position.
        playersMap.forEach { (_, player) ->
            if (!player.isPlaying) {
                player.seekTo(0)
                player.playWhenReady = true
            }
        }
    }

    /**
     * 播放可见项
     * @param visibleIndexes 可见项的索引列表
     * @param urlProvider 根据索引提供视频URL
     * @param playerViewProvider 根据索引提供PlayerView
     * @param thumbnailProvider 根据索引提供缩略图ImageView
     * @param isPlaying 播放状态回调
     * @param playerRepeatMode 播放器重复模式
     * @param useController 是否显示播放器控制器
     * @param isMute 是否静音
     */
    @JvmStatic
    @JvmOverloads
    fun playVisibleItems(
        visibleIndexes: List<Int> = listOf(0),
        playerRepeatMode: Int = Player.REPEAT_MODE_ALL,
        useController: Boolean = false,
        isMute: Boolean = true,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        // 先暂停不可见的视频
        currentVisibleIndexes.minus(visibleIndexes.take(MAX_ACTIVE_PLAYERS)).forEach { index ->
            playersMap[index]?.let { player ->
                player.playWhenReady = false
            }
        }

        // 更新当前可见索引
        currentVisibleIndexes = visibleIndexes.take(MAX_ACTIVE_PLAYERS).toMutableSet()

        // 处理可见的视频项
        currentVisibleIndexes.forEach { index ->
            val url = urlProvider(index)
            val playerView = playerViewProvider(index)

            // 缩略图
            val thumbnail = thumbnailProvider(index)

            // 播放器设置
            var player = playersMap[index]
            // With no pooled player and a null view, player stays null and every later player call
            // is skipped. Repeat mode and mute are applied only here, so a later call with other
            // values leaves existing players unchanged.
            if (player == null && playerView != null) {
                // 创建新的播放器
                player = newExoPlayer()
                player.repeatMode = playerRepeatMode

                // 设置音量
                if (isMute) player.volume = 0f

                // 设置媒体源
                val mediaSource = MediaPlayerManager.getDefault().buildDataSource(OmiApplication.getInstance(), url)
                // A new player starts idle, so it is not prepared here but falls into the idle
                // branch below, which sets a freshly built source again and prepares it.
                player.setMediaSource(mediaSource)

                // 保存播放器
                playersMap[index] = player
            }

            // 设置视频渲染面
            playerView?.setKeepContentOnPlayerReset(true)
            playerView?.player = player
            playerView?.useController = useController

            // 准备媒体源
            val mediaSource = MediaPlayerManager.getDefault().buildDataSource(OmiApplication.getInstance(), url)
            // Players that are buffering or ready are left alone, so calling this again while
            // scrolling does not restart their playback.
            if (player?.playbackState == Player.STATE_IDLE || player?.playbackState == Player.STATE_ENDED) {
                player.clearMediaItems()
                player.setMediaSource(mediaSource)
                player.prepare()
            }

            // 播放监听器
            listenersMap.remove(index)?.let { player?.removeListener(it) }
            // The callbacks capture this call's thumbnail, view and isPlaying. The view stays
            // transparent until the first frame renders, so the thumbnail shows while loading.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            thumbnail?.visibility = View.VISIBLE
                            playerView?.alpha = 0f
                            isPlaying(false)
                        }
                    }
                }

                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    thumbnail?.visibility = View.INVISIBLE
                    playerView?.alpha = 1f
                    isPlaying(true)
                }

                // On error the thumbnail is shown again and false is reported, but the player
                // stays in the pool until it is released.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    thumbnail?.visibility = View.VISIBLE
                    playerView?.alpha = 0f
                    isPlaying(false)
                    // 错误码暂不区分处理
                    when (error.errorCode) {
                    }
                }
            }
            // A listener is recorded only when a player exists, so an index with no view gets no
            // entry.
            player?.let {
                it.addListener(listener)
                listenersMap[index] = listener
            }

            // 开始播放
            player?.playWhenReady = true
        }
    }

    /**
     * 释放所有播放器资源
     */
    @JvmStatic
    fun releaseAllPlayers() {
        playersMap.forEach { (_, player) ->
            player.release()
        }
        // All three collections are cleared together, so the next playVisibleItems call rebuilds
        // every player from scratch.
        playersMap.clear()
        currentVisibleIndexes.clear()
        listenersMap.clear()
    }

    /**
     * 创建新的播放器实例
     */
    @JvmStatic
    private fun newExoPlayer(): ExoPlayer {
        // Each player gets its own track selector and a default load control, both built from the
        // application context.
        val trackSelector = DefaultTrackSelector(OmiApplication.getInstance())
        val loadControl = DefaultLoadControl.Builder().build()

        val player = ExoPlayer.Builder(OmiApplication.getInstance())
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        return player
    }
}
