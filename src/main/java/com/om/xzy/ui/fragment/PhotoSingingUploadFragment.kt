/*
 * Lets the user choose an audio clip, cut it, preview it and upload the result, keeping the
 * uploaded address in mp3Url. The upload and switch buttons stop the player and open a dialog
 * whose picker goes to AddMediaActivity, after a storage-permission check. RxBus "refresh" events
 * then drive the next steps: an "audio" event opens AudioCutActivity, and an "audio_cut" event
 * shows the preview and starts the upload. The fragment registers with RxBus in initView and
 * unregisters in onDestroy, and uploadSeq makes sure only the newest upload can write mp3Url.
 */
package com.om.xzy.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.om.app.R
import com.om.xzy.binding.FragmentPhotoSingingUploadBinding
import com.om.xzy.event.WorkDraft
import com.app.manager.AiRequestManager
import com.om.xzy.audio.MediaPlayerController
import com.om.xzy.requests.bean.Mp3Info
import com.om.xzy.ui.activity.home.AddMediaActivity
import com.om.xzy.ui.activity.video.AudioCutActivity
import com.om.xzy.utils.PermissionUtils
import com.om.xzy.utils.Utils
import com.om.xzy.video.VideoDialogKt.uploadAudioDialog
import com.om.xzy.utils.LogUtils
import java.util.Locale

class PhotoSingingUploadFragment : BaseVBFragment<FragmentPhotoSingingUploadBinding>(),
    View.OnClickListener {

    companion object {
        private const val TAG = "PhotoSingingUploadFragment"
        private const val ARG_NUMBER = "arg_1"

        fun newInstance(param1: String): PhotoSingingUploadFragment {
            val fragment = PhotoSingingUploadFragment()
            val args = Bundle()
            args.putString(ARG_NUMBER, param1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only by an "audio_cut" event; its url is what the play button plays.
     */
    var mp3InfoCut: Mp3Info? = null
    private val mp3Player: MediaPlayerController by lazy {
        MediaPlayerController()
    }
    /**
     * Address returned by the upload callback; it is reset to empty when the clip is deleted.
     */
    var mp3Url = ""
    /**
     * Generation counter that each upload and each delete bumps, so a callback that finishes late
     * can tell it is out of date.
     */
    private var uploadSeq = 0

    override fun initView() {

        // Without this registration onRefresh never receives events; onDestroy must unregister to
        // match.
        RxBus.get().register(this)

        binding.uploadAudioLayout.setOnClickListener(this)
        binding.switchAudioButton.setOnClickListener(this)
        binding.singleDeleteButton.setOnClickListener(this)
        binding.playButton.setOnClickListener(this)


    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llUploadAudio,
            R.id.btnSwitchAudio -> {
                // Stops and releases the preview first, so it doesn't keep playing while the
                // dialog, which receives the same player, is open.
                mp3Player.stop()
                mp3Player.release()
                uploadAudioDialog(mp3Player,
                    {
                        openAudioPicker()
                    },
                    {

                    })
            }
            R.id.btnPlay -> {

                // The click is tracked here as well, because the early return skips the tracking
                // call at the end of onClick.
                if (mp3InfoCut?.url.isNullOrEmpty()) {
                    showToast("音频加载失败")
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return
                }

                // Toggles playback: a second tap while playing stops it, and otherwise the player
                // is reset and started again.
                if (mp3Player.isPlaying()) {
                    mp3Player.stop()
                } else {
                    mp3Player.stop()
                    mp3Player.release()
                    // The listener is set again on every play, and its callbacks swap the button
                    // icon between the stop and play images.
                    mp3Player.setListener(object :
                        MediaPlayerController.PlayerListener {
                        override fun onPrepared() {

                        }

                        override fun onStart() {
                            binding.playButton.setImageResource(R.mipmap.icon_cut_stop)
                        }

                        override fun onStop() {
                            binding.playButton.setImageResource(R.mipmap.icon_cut_play)
                        }

                        override fun onComplete() {
                            binding.playButton.setImageResource(R.mipmap.icon_cut_play)
                        }

                    })
                    val playUrl = mp3InfoCut?.url ?: ""
                    mp3Player.play(playUrl)
                }
            }
            R.id.btnSingleDeletePic -> {
                mp3Player.stop()
                mp3Player.release()
                // Makes any upload still running stale: if an upload took seq 1, this sets
                // uploadSeq to 2, and its callback sees 1 != 2 and leaves mp3Url empty.
                uploadSeq++
                mp3Url = ""
                binding.previewNameLayout.isVisible =false
                binding.uploadAudioLayout.isVisible =true
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
        mp3Player.release()
    }


    @Subscribe(
        tags = [Tag("refresh")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Handles only "update_audio" events; any other type or description is ignored.
     */
    fun onRefresh(action: WorkDraft) {

        if (action.type == "update_audio") {
            when (action.description) {
                "audio" -> {
                    val mp3Info = action.mp3Info
                    // A newly picked clip is sent on to the cutter rather than uploaded straight
                    // away.
                    AudioCutActivity.start(requireContext(), mp3Info.url)
                }

                "audio_cut" -> {
                    val mp3Info = action.mp3Info
                    mp3InfoCut = mp3Info
                    // A null clip still clears mp3InfoCut, so play then shows the load-failure
                    // toast.
                    if (mp3Info != null) {
                        binding.previewNameLayout.isVisible =true
                        binding.uploadAudioLayout.isVisible =false

                        binding.audioNameText.text = mp3Info.fileName
                        binding.audioNameText.isSelected = true

                        // The extension is used to build the uploaded file name.
                        val audioExtension = getFileExtension(mp3Info.url)

                        LogUtils.d(TAG, "剪辑路径:${mp3Info.url}")

                        uploadFile(audioExtension, mp3Info.url)
                    }

                }
            }
        }
    }


    // Uploads the cut audio; the callback result is kept as mp3Url.
    private fun uploadFile(audioExtension: String, audioPath: String) {

        // Takes the generation number for this request; a later upload or delete changes uploadSeq
        // before this callback can compare against it.
        val seq = ++uploadSeq
        AiRequestManager.getInstance(activity)
            .requestWithCallback(
                activity, audioPath,
                "audio_${System.currentTimeMillis() / 1000}.$audioExtension"
            ) { result ->
                if (seq == uploadSeq) {
                    mp3Url = result
                }
            }

    }

    private fun openAudioPicker() {
        // Without the permission the user is sent to the permission flow, and the picker is not
        // opened.
        if (!PermissionUtils.checkPermission(
                requireContext(),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            val permisstionList = ArrayList<String>()
            permisstionList.add("存储权限用于获取SD卡中的文件,视频等!")
            val permisstionV3List = ArrayList<String>()
            permisstionV3List.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(
                requireContext(),
                permisstionList,
                permisstionV3List
            )
            return
        }


        val intent = Intent(requireContext(), AddMediaActivity::class.java)
        intent.putExtra("type", "audio")
        startActivity(intent)

    }


    private fun getFileExtension(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        // Returns the text after the last dot in lower case, so "/music/Song.MP3" gives "mp3" and
        // a path with no dot gives "".
        return path.substringAfterLast('.', "").lowercase(Locale.ROOT)
    }


}
