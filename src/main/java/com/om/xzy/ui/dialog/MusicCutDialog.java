/*
 * Lets the user pick a time range of a background track on a waveform, preview it, and save either
 * the whole track or a cut of it to the shared settings. onCreate works out the playable file and
 * its duration from the DownloadTask given to setMusicInfo, so that must be set before the dialog
 * is shown, or onCreate toasts and dismisses. Playback goes through the static AudioPlayerManager.
 * startPlayer's prepared callback seeks to startSec and starts two handler loops: a 200 ms
 * position refresh and a one-second countdown that releases the player after lengthText seconds.
 * Dragging on the waveform sets the range in seconds. OK then either cuts that range with
 * AudioCutter or keeps the whole file, reports hasCutRange to the ToggleListener and dismisses.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.om.xzy.utils.LogUtils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.om.baseutils.text.DateUtils;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.audio.AudioCutter;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.callback.ToggleListener;
import com.om.xzy.download.DownloadTask;
import com.app.manager.AudioPlayerManager;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.widget.WaveCutView;

import java.io.File;

public class MusicCutDialog extends Dialog implements android.content.DialogInterface.OnDismissListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, ResultCallback,
        WaveCutView.DragListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener{

    /**
     * Message code for the 200 ms position refresh. The one-second countdown uses 2*1000, so the
     * handler can tell the two loops apart.
     */
    private static final int MSG_UPDATE_PROGRESS = 2;
    Context appContext;
    RelativeLayout rootLayout;
    ImageView coverImage;
    WaveCutView waveCutView;
    TextView totalDurText;
    TextView playDurText;
    DownloadTask musicInfo;
    SeekBar durationBar;
    TextView okButton;
    TextView infoText;
    /**
     * False until the first waveform drag. It decides whether OK cuts the file or keeps it whole,
     * and it is the value sent to resultCallback.
     */
    private boolean hasCutRange = false;
    ImageView playButton;
    boolean isPlaying = false;
    RelativeLayout loadingLayout;
    /**
     * Range start and end in whole seconds. onCreate sets them to 0 and the track length, and
     * onDragFinished sets the dragged values.
     */
    int startSec;
    int endSec;
    /**
     * Range start as formatted by DateUtils.formatMillis. It is set only by onDragFinished and
     * read only when hasCutRange is true.
     */
    String startTimeText;
    /**
     * Range length in seconds as a decimal string, parsed again wherever it is compared; a range
     * from 10 to 40 gives "30".
     */
    String lengthText;
    String musicPath;
    /**
     * Seconds counted by tickCountdown since playback started at startSec, or set to the bar
     * position by a seek.
     */
    int elapsedSec;
    ToggleListener resultCallback;
    /**
     * Both loops run on this handler, so removeCallbacksAndMessages(null) stops them together.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    break;

                case 2*1000:
                    tickCountdown();
                    break;
            }
            return false;
        }
    });

    public MusicCutDialog(Context context) {
        super(context, R.style.DialogStyle);
        appContext = context;
    }

    /**
     * Second callback passed to AudioPlayerManager.play. It puts the play icon, bar and time
     * labels back to the range start, and reads the duration before the player is released.
     */
    private void resetPlayback(MediaPlayer mp) {
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        durationBar.setProgress(0);
        playDurText.setText(DateUtils.formatMillis(startSec * 1000));
        String sl = DateUtils.formatMillis(AudioPlayerManager.getCurrentDuration());
        LogUtils.d("startTime = "+startSec+";formatMillisecWithoutHours = "+sl);
        totalDurText.setText(sl);
        AudioPlayerManager.release();
    }

    private void tickCountdown() {
        // With lengthText "30", the 30th tick releases the player and resets the counter, so
        // playback stops at the range end even though the file goes on.
        elapsedSec++;
        if (elapsedSec < Integer.parseInt(lengthText)){
            progressHandler.sendEmptyMessageDelayed(2*1000,1000);
        }else{
            elapsedSec = 0;
            AudioPlayerManager.release();
            playDurText.setText(DateUtils.formatMillis(startSec * 1000));
        }
    }

    private void startLoadingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(appContext,R.anim.load_animation);
        animation.start();
        coverImage.startAnimation(animation);
    }

    public void setMusicInfo(DownloadTask deviceMusicInfo) {
        this.musicInfo = deviceMusicInfo;
    }

    private void updateProgress(){
        // The loop reschedules itself only while a player exists, so releasing the player ends it.
        // The bar counts from the range start: a position of 15500 ms with startSec 10 gives 5.
        if(!AudioPlayerManager.isReleased()){
            playDurText.setText(DateUtils.formatMillis(AudioPlayerManager.getPosition()));
            durationBar.setProgress(AudioPlayerManager.getPosition()/1000 - startSec);
            Message msg = progressHandler.obtainMessage(MSG_UPDATE_PROGRESS);
            progressHandler.sendMessageDelayed(msg,200);
        }

    }

    public void cutMusic(String path, String startTime, String lengthText, ResultCallback callback1) {
        // The loading overlay is hidden again whether the cut succeeds or fails.
        loadingLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        AudioCutter.cut(path, startTime, lengthText, new ResultCallback() {
            @Override
            public void onFailed(String msg) {
                // The cutter's own message is replaced by a fixed text before it is passed on.
                callback1.onFailed("裁剪失败");
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String path) {
                // The saved path uses the same name;path form as onClick, but points at the
                // cutter's temporary mp3 output.
                CommonSetting.instance().setBackgroundMusicUrl("");
                CommonSetting.instance().setBackgroundMusicName(musicInfo.name);
                CommonSetting.instance().setBackgroundMusicPath(musicInfo.name + ";" + CommonConfig.getMp3TmpPath());
                resultCallback.onToggle(hasCutRange);
                progressHandler.removeCallbacksAndMessages(null);
                AudioPlayerManager.release();
                loadingLayout.setVisibility(View.GONE);
                dismiss();
            }
        });
    }

    /**
     * Prepared callback from startPlayer. Clearing the handler first keeps only one instance of
     * each loop. The seek means playback always starts at startSec, so pressing play after a pause
     * plays the range again from the start instead of resuming.
     */
    private void startPlayback(MediaPlayer mp) {
        isPlaying = true;
        progressHandler.removeCallbacksAndMessages(null);
        elapsedSec = 0;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        AudioPlayerManager.seekAndPlay(startSec*1000);
        Message msg = progressHandler.obtainMessage(MSG_UPDATE_PROGRESS);
        progressHandler.sendMessageDelayed(msg,200);
        // The bar spans only the chosen range in seconds, which matches the offset updateProgress
        // subtracts.
        durationBar.setMax(endSec - startSec);
        progressHandler.sendEmptyMessageDelayed(2*1000,1000);
        LogUtils.d("startTime = "+startSec+";end = "+endSec);
        totalDurText.setText(DateUtils.formatMillis(endSec * 1000));

    }

    /**
     * Starts musicPath with startPlayback and resetPlayback as the two player callbacks. The icon
     * and loops are set up only once the player reports back.
     */
    private void startPlayer() {
        AudioPlayerManager.play(musicPath, mp -> startPlayback(mp), mp -> resetPlayback(mp));
    }

    public void setResultCallback(ToggleListener callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases the player after the default handling closes the dialog; onDismiss releases it
        // too.
        AudioPlayerManager.release();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the root layout keeps the whole track: it saves the name;path of the source
        // file, reports false and closes.
        if (id == R.id.m_root_rl) {
            CommonSetting.instance().setBackgroundMusicPath(musicInfo.name +";"+ musicInfo.path);
            resultCallback.onToggle(false);
            progressHandler.removeCallbacksAndMessages(null);
            AudioPlayerManager.release();
            dismiss();
        } else if (id == R.id.ok) {
            // Cuts the same file that onCreate resolved into musicPath. This dialog is the
            // callback, so a failure shows a toast through onFailed.
            if(hasCutRange){
                switch (musicInfo.source){
                    case Raw:
                        cutMusic(CommonConfig.getMusicPath() + "diamond.mp3", startTimeText, lengthText,
                                this);
                        break;
                    case Store:
                        if(musicInfo.path.endsWith("mp3")){
                            cutMusic(musicInfo.path, startTimeText, lengthText, this);
                        }else{
                            cutMusic(musicInfo.path + ".mp3", startTimeText, lengthText, this);
                        }
                        break;
                    case Local:
                        cutMusic(musicInfo.path, startTimeText, lengthText, this);
                        break;
                    default:
                        break;
                }
            } else {
                CommonSetting.instance().setBackgroundMusicPath(musicInfo.name + ";" + musicInfo.path);
                resultCallback.onToggle(hasCutRange);
                progressHandler.removeCallbacksAndMessages(null);
                AudioPlayerManager.release();
                dismiss();
            }
        } else if (id == R.id.m_play_iv) {
            // Pausing also clears the handler, which stops both loops. elapsedSec keeps its value
            // until the next start resets it.
            if(isPlaying){
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                progressHandler.removeCallbacksAndMessages(null);
                AudioPlayerManager.pause();

            }else{
                // Play always goes back through startPlayer rather than resuming the paused
                // player.
                isPlaying = true;
                playButton.setImageResource(R.mipmap.btn_pause_black);
                startPlayer();

            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_cut);
        Window window = getWindow();
        if (window != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        rootLayout = findViewById(R.id.m_root_rl);
        waveCutView = findViewById(R.id.m_cut_view);
        playButton = findViewById(R.id.m_play_iv);
        okButton = findViewById(R.id.ok);
        durationBar = findViewById(R.id.dur_bar);
        playDurText = findViewById(R.id.play_dur);
        totalDurText = findViewById(R.id.total_dur);
        infoText = findViewById(R.id.txt_info);
        coverImage = findViewById(R.id.imageView);
        loadingLayout = findViewById(R.id.load);
        durationBar.setOnSeekBarChangeListener(this);
        // Registered before the null check, so the early dismiss below still runs onDismiss.
        setOnDismissListener(this);

        // Without a DownloadTask there is nothing to play, so a toast is shown and the dialog
        // closes before any other listener is attached.
        if(musicInfo == null){
            ToastUtil.show(appContext,"音乐异常，请退出重试!");
            dismiss();
            return;
        }
        // Raw always plays the bundled diamond.mp3 from the music folder. Store paths may lack the
        // extension, so ".mp3" is appended when the path does not already end with "mp3".
        switch (musicInfo.source){
            case Raw:
                musicPath =CommonConfig.getMusicPath() + "diamond.mp3";
                break;
            case Store:
                if(musicInfo.path.endsWith("mp3")){
                    musicPath =musicInfo.path;
                }else{
                    musicPath =musicInfo.path + ".mp3";
                }
                break;
            case Local:
                musicPath = musicInfo.path;
                break;
            default:
                break;
        }
        startSec = 0;
        int duration = 0;
        if (musicInfo.builtInFlag == 0) {
            // Read from the same file that plays: a local track keeps its own path.
            if(musicInfo.path.endsWith("mp3") || musicInfo.source == DownloadTask.Source.Local){
                duration = (int)AudioPlayerManager.getDuration(musicInfo.path).longValue();
            }else{
                duration = (int)AudioPlayerManager.getDuration(musicInfo.path + ".mp3").longValue();
            }
            waveCutView.setTotalDur(duration);
        } else {
            // The bundled track is copied out of the raw resources only when the file is missing,
            // so it can be read and cut as a normal file.
            if (!new File(CommonConfig.getMusicPath() + "diamond.mp3").exists()) {
                FileUtil.copyFilesFromRaw(appContext, R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }
            duration = (int)AudioPlayerManager.getDuration(CommonConfig.getMusicPath() + "diamond.mp3").longValue();
            waveCutView.setTotalDur(duration);
        }
        // The duration is in milliseconds and is truncated to whole seconds: 185400 gives endSec
        // 185 and lengthText "185".
        endSec = duration/1000;
        lengthText = endSec - startSec +"";
        LogUtils.d("startTime = "+startSec+";end = "+endSec);
        CommonSetting.instance().setBackgroundMusicName(musicInfo.name);
        totalDurText.setText(DateUtils.formatMillis(duration));
        waveCutView.setDragListener(this);
        okButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // m_bottom_ll matches no branch of onClick, so taps on it are only tracked. Being
        // clickable, it also keeps those taps from reaching the root layout's handler.
        findViewById(R.id.m_bottom_ll).setOnClickListener(this);
        LogUtils.d(new Gson().toJson(musicInfo));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both loops are stopped and the player released whenever the dialog is dismissed,
        // whatever the cause.
        progressHandler.removeCallbacksAndMessages(null);
        AudioPlayerManager.release();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.show(appContext,msg);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Acts only while a player exists; after a release, the drag just moves the bar.
        if(!AudioPlayerManager.isReleased()){
            AudioPlayerManager.pause();
            LogUtils.d("seekBar.getMax() = "+durationBar.getMax());
            LogUtils.d("seekBar.getProgress() = "+durationBar.getProgress());
            LogUtils.d("Integer.parseInt(length) = "+Integer.parseInt(lengthText));
            // The value is in seconds, and is scaled by 1000 for seekTo.
            // elapsedSec is synced so the countdown continues from the dragged point.
            int seekSec = durationBar.getProgress() + startSec;
            elapsedSec = durationBar.getProgress();
            // With startSec 10 and progress 7, seekSec is 17, the seek goes to 17000 ms and
            // elapsedSec becomes 7.
            LogUtils.d("seekSec = "+seekSec);
            // Dragging to the very end rewinds to the range start, stops both loops as the pause
            // button does, and shows the play icon.
            if(elapsedSec == Integer.parseInt(lengthText)){
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                progressHandler.removeCallbacksAndMessages(null);
                AudioPlayerManager.seekAndPlay(startSec*1000);
            }else{
                AudioPlayerManager.seekAndPlay(seekSec*1000);
            }
            // While stopped, the drag only moves the position and the audio stays paused.
            if(!isPlaying){
                AudioPlayerManager.pause();
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
    }

    @Override
    public void onSuccess(String s) {
        isPlaying = true;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        AudioPlayerManager.play(musicPath, this, this);
    }

    @Override
    public void onDragFinished(int starts, int ends) {
        // starts and ends arrive in milliseconds and are truncated to seconds: 12500 and 47900
        // give startSec 12, endSec 47 and lengthText "35". startTimeText keeps the exact 12.5 s
        // start.
        LogUtils.d("starts = "+starts+";ends = "+ends);
        startSec = starts/1000;
        endSec = ends/1000;
        startTimeText = DateUtils.formatMillis(starts);
        lengthText = endSec - startSec +"";
        hasCutRange = true;
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        waveCutView.setTimeRange(starts,ends);
        // The old player is released and a new one started, so the preview begins at the new range
        // start and startPlayback sets isPlaying back to true.
        AudioPlayerManager.release();
        startPlayer();
    }

    /**
     * Seek changes take effect only when the drag ends, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Empty; these two serve only as the player callbacks that onSuccess passes.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }
}
