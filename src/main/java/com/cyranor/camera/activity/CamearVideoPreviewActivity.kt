package com.cyranor.camera.activity

import android.content.ContentValues
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.cyranor.camera.utils.showSystemToast
import com.cyranor.camera.widget.RoundedVideoView
import com.cyranor.cameralibrary.databinding.CameraVideoPreviewBinding
import java.io.File

/** 录制视频预览：播放、暂停、拖动进度，保存到相册。视频路径在 "VideoPath"。 */
class CamearVideoPreviewActivity : AppCompatActivity() {

    private lateinit var binding: CameraVideoPreviewBinding
    private lateinit var videoView: RoundedVideoView
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            binding.seekScroll.progress = videoView.currentPosition
            binding.tvStartTime.text = format(videoView.currentPosition)
            handler.postDelayed(this, 200L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val path = intent.getStringExtra("VideoPath") ?: return finish()
        videoView = RoundedVideoView(this)
        binding.cardView.addView(videoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoView.setOnPreparedListener {
            binding.seekScroll.max = it.duration
            binding.tvEndTime.text = format(it.duration)
            videoView.start()
            handler.post(tick)
        }
        videoView.setVideoPath(path)
        binding.ivVideoPlay.setOnClickListener {
            if (videoView.isPlaying) videoView.pause() else videoView.start()
        }
        binding.seekScroll.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) videoView.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.ivBack.setOnClickListener { finish() }
        binding.btSave.setOnClickListener { save(File(path)) }
    }

    private fun save(file: File) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }
        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        val out = uri?.let { contentResolver.openOutputStream(it) }
        if (out == null) {
            showSystemToast("保存失败")
            return
        }
        out.use { o -> file.inputStream().use { it.copyTo(o) } }
        showSystemToast("已保存到相册")
    }

    private fun format(ms: Int): String = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
