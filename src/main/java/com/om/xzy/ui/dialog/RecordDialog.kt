/*
 * Shows a bottom sheet for press-and-hold voice recording, with a note field, and hands a finished
 * MP3 file to a callback. init sets up the shared RecordManager singleton (format and output
 * folder) that the dialog's touch handler later starts and stops. Pressing the record button
 * starts the recorder and a once-per-second timer. Sliding the finger well above the button marks
 * the take for cancellation, and lifting stops recording. RecordManager's result listener then
 * reads seconds and cancelRecordingPending to delete the file or deliver it. The note text is kept
 * in mContent across dialog showings.
 */
package com.om.xzy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cyranor.camera.utils.CancelableHandler
import com.cyranor.camera.utils.loge
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.om.app.OmiApplication
import com.om.app.R
import com.om.xzy.utils.CommonConfig
import com.om.xzy.utils.FileUtil
import com.om.xzy.widget.AudioWaveView
import com.om.xzy.widget.ChineseNumberEditText
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig

class RecordDialog  {

    var tvDuration: TextView? = null
    var audioView: AudioWaveView? = null
    private var startTime = 0L
    /**
     * Set by touch moves, read both on finger lift and in the result listener, and reset after
     * every result.
     */
    var cancelRecordingPending = false
    private var seconds = 0
    /**
     * Survives dismissal, so reopening the dialog restores the last typed note until clearContent
     * runs.
     */
    private var mContent = ""
    /**
     * Bound to the main looper so the timer can update tvDuration directly.
     */
    private val handler = CancelableHandler(Looper.getMainLooper())
    private val timerRunnable = TimerRunnable()

    // Updates the elapsed seconds once per second and stops recording after 10 seconds
    private  inner class TimerRunnable : Runnable {
        override fun run() {
            val elapsed = SystemClock.elapsedRealtime() - startTime
            // Integer division truncates, so 2999 ms elapsed gives 2.
            seconds = (elapsed / 1000).toInt()
            tvDuration?.text = "${seconds}s"
            if (seconds >= 10){
                this.loge("RecordManager timerRunnable-> $seconds ")
                stopTimer()
                stopRecording()
                return
            }
            // Aligns the next tick to the next whole second: with elapsed at 1250 the delay is
            // 750, so the tick lands near 2000 ms instead of drifting.
            handler.postDelayed(this, 1000 - (elapsed % 1000))
        }
    }

    /**
     * The file is not deleted here; because cancelRecordingPending is still true, the result
     * listener deletes it.
     */
    private fun cancelRecording(){
        RecordManager.getInstance().stop()
        stopTimer()
    }

    /**
     * The recorded file arrives later through the result listener set in recordDialog.
     */
    private fun stopRecording(){
        RecordManager.getInstance().stop()
        stopTimer()
    }

    /**
     * Switches output to MP3, re-applies the manager's current config and sends files to the
     * configured records folder.
     */
    private fun recordManagerConfig(){
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().recordConfig)
        RecordManager.getInstance().changeRecordDir(CommonConfig.getFilesRecordPath())
    }

    private fun startRecording(){
        RecordManager.getInstance().start()
        startTimer()
    }

    fun init(){
        RecordManager.getInstance().init(OmiApplication.getInstance(),false)
        recordManagerConfig()
    }

    /**
     * One-shot vibration at the default amplitude, 100 ms unless a duration is given.
     */
    fun vibrateOnce(duration: Long = 100) {
        val context = OmiApplication.getInstance()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }


    /**
     * Also drops the wave view reference so the dismissed layout is not held.
     */
    fun destroyRecordDialog(){
        audioView?.stop()
        stopTimer()
        cancelRecordingPending = false
        audioView = null
    }

    fun setSeconds() {

    }

    /**
     * 弹出录音等对话框
     */
    @SuppressLint("ClickableViewAccessibility")
    fun recordDialog(stopRecording:(filePath:String,duration:String,seconds: Int) -> Unit) {
        // Resets the count so a previous take's length cannot affect this session's checks.
        seconds = 0
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_img_video_record) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // Without a bound view there is nothing to wire up, so no listeners are installed.
                if (v==null) return
                val etContent = v.findViewById<ChineseNumberEditText>(R.id.etContent)
                val tvTotal = v.findViewById<TextView>(R.id.tvTotal)
                val tvClear = v.findViewById<TextView>(R.id.tvClear)
                val btnRecord = v.findViewById<View>(R.id.btnRecord)

                tvDuration = v.findViewById(R.id.tvDuration)
                audioView = v.findViewById(R.id.audioView)
                val groupAudioView = v.findViewById<View>(R.id.groupAudioView)

                groupAudioView.visibility = View.GONE
                // Limits the note to 150 characters, with the running count shown in tvTotal.
                etContent.setMaxLength(150)
                etContent.setCountTextView(tvTotal)
                etContent.setText(mContent)
                etContent.setOnEditListener(object : ChineseNumberEditText.OnEditListener{
                    override fun onContentChanged(s: String?) {
                        super.onContentChanged(s)
                        mContent = s ?: ""
                    }
                    override fun onTextLengthChanged(length: Int) {
                    }
                })
                tvClear.setOnClickListener { etContent.text?.clear() }
                // Volume is scaled down by 100 before reaching the wave view, so 50 becomes 0.5.
                RecordManager.getInstance().setRecordSoundSizeListener { data ->
                    v.loge("RecordManager 音量 ${data / 100.0f}")
                    audioView?.setVolume(data / 100.0f)
                }

                // Three outcomes: a cancelled take is deleted, a take under 3 seconds is deleted
                // with a toast, and any other take closes the dialog and goes to the callback.
                RecordManager.getInstance().setRecordResultListener {
                    if (cancelRecordingPending) {
                        seconds = 0
                        FileUtil.delFile(it.absolutePath)
                    } else {
                        v.loge("RecordManager 路径: ${it.absolutePath}")
                        // Because seconds is truncated, a 2.9 s hold counts as 2 and is discarded.
                        if (seconds < 3) {
                            seconds = 0
                            ToastUtils.show("录音时长太短")
                            FileUtil.delFile(it.absolutePath)
                        } else {
                            ToastUtils.show("录音完成")
                            dialog?.dismiss()
                            // For example, a 10 s take yields the path, "00:10" and 10.
                            stopRecording(it.absolutePath, formatSeconds(seconds), seconds)
                        }
                    }
                    // Clearing here means the next recording starts uncancelled even if the finger
                    // stayed above the button.
                    cancelRecordingPending = false
                }


                btnRecord.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN->{
                            v.loge("RecordManager ACTION_DOWN")
                            audioView?.start()
                            groupAudioView.visibility = View.VISIBLE
                            vibrateOnce()
                            startRecording()
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val tempY = event.y
                            v.loge("RecordManager ACTION_MOVE-->$tempY")
                            // event.y is relative to the button's top, so below -100 means the
                            // finger is more than 100 px above the button.
                            if (tempY < -100F) {
                                v.loge("RecordManager ACTION_MOVE cancelRecordingPending-->true")
                                cancelRecordingPending = true
                            } else {
                                // Sliding back down clears the flag, so the take is kept again.
                                cancelRecordingPending = false
                                v.loge("RecordManager ACTION_MOVE cancelRecordingPending-->false")
                            }
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            audioView?.stop()
                            groupAudioView.visibility = View.GONE
                            if (cancelRecordingPending) {
                                cancelRecording()
                                v.loge("RecordManager ACTION_UP cancelRecording ")
                            }else{
                                v.loge("RecordManager ACTION_UP stopRecording ")
                                // Qualified so it calls the class's stopRecording rather than the
                                // callback parameter of the same name.
                                this@RecordDialog.stopRecording()
                            }
                            true
                        }
                        else -> false
                    }
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(true)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    fun clearContent() {
        mContent = ""
    }

    /**
     * Splits the count into minutes and seconds, zero-padded: 75 becomes "01:15".
     */
    fun formatSeconds(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Removes only pending ticks; seconds keeps its last value for the result listener.
     */
    fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    /**
     * Posting at once shows "0s" immediately, and startTime is the base for every later elapsed
     * reading.
     */
    fun startTimer() {
        startTime = SystemClock.elapsedRealtime()
        handler.post(timerRunnable)
    }
}
