/*
 * Plays back a recorded video passed in by path and lets the user pause it, drag to seek, or add
 * it to the system video gallery. Playback progress is tracked separately from the player. Once
 * the player is prepared, a one-second Handler tick advances a seconds counter that drives both
 * the seek bar and the elapsed-time label. The pause toggle stops and restarts that tick alongside
 * the player. Saving inserts a MediaStore record, asks the media scanner to rescan DCIM, and 1.5 s
 * later flips the saved flag and shows the completion UI.
 */
package com.om.xzy.ui.activity.home;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.Utils;

import java.io.File;

public class SaveVideoActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.m_album_tv)
    GradientView mAlbumTv;
    @BindView(R.id.m_playdur_tv)
    TextView mPlayDurTv;
    @BindView(R.id.m_totaldur_tv)
    TextView mTotalDurTv;
    @BindView(R.id.m_play_bar)
    AppCompatSeekBar mPlayBar;
    @BindView(R.id.m_play_iv)
    ImageView mPlayIv;

    String videoPath;
    /**
     * Whole seconds of video length, set once the player is prepared; it is also the seek bar's
     * max, so all bar progress values are in seconds.
     */
    int durationSec;
    /**
     * Seconds shown as played; progressTicker advances it and a user drag overwrites it.
     */
    int playedSec = 0;
    /**
     * True only between the start and end of a user drag, which lets onProgressChanged tell drags
     * apart from the ticker's own setProgress calls.
     */
    boolean seeking = false;
    boolean paused = false;
    /**
     * Set only by savedTipTask and read in onDestroy.
     */
    boolean saved = false;

    Handler handler = new Handler();
    /**
     * Increments before comparing. With durationSec 3 it shows 1, 2 and 3, and on the fourth run
     * (4 > 3) it stops rescheduling itself. A run that finds paused set also ends the chain, and
     * resuming posts a fresh one.
     */
    Runnable progressTicker = new Runnable() {
        @Override
        public void run() {

            playedSec++;
            if (playedSec <= durationSec && !paused) {
                mPlayBar.setProgress(playedSec);
                mPlayDurTv.setText(Utils.formatDur2String(playedSec));
                handler.postDelayed(progressTicker, 1000);
            } else {
                handler.removeCallbacks(progressTicker);
            }

        }
    };

    File videoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_video;
    }



    @Override
    protected void initContent() {

        Utils.setStatusBar(this, mRootLl);

        videoPath = getIntent().getStringExtra("path");
        videoFile = new File(videoPath);

        video.setVideoPath(videoPath);
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //视频加载完成之后,开启handler的进度计时
                durationSec = video.getDuration() / 1000;
                // Integer division truncates, so a 65,432 ms video gives 65 and the final partial
                // second is never counted by the bar or the ticker.
                mPlayBar.setMax(durationSec);
                mTotalDurTv.setText(Utils.formatDur2String(durationSec));
                // The tick starts only here, so durationSec is already set when the ticker first
                // compares against it.
                handler.postDelayed(progressTicker,1000);
            }
        });
        video.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error unhandled, so VideoView falls back to its
                // default error handling.
                return false;
            }
        });
        // VideoView holds this start request until the media is prepared.
        video.start();
        video.requestFocus();

        mPlayBar.setProgress(0);
        mPlayBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The ticker's setProgress also lands here, but seeking is false then, so only
                // user drags reposition the player.
                if(seeking){
                    playedSec = progress;
                    //进度单位为秒，seekTo需要毫秒
                    video.seekTo(progress * 1000);
                    mPlayDurTv.setText(Utils.formatDur2String(playedSec));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar,"");
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both pending runnables so neither touches views or the loading dialog after the
        // activity is destroyed.
        handler.removeCallbacks(progressTicker);
        handler.removeCallbacks(savedTipTask);
        if(!saved) {
            FileUtil.isExist(videoPath);
        }
    }

    @OnClick({R.id.back, R.id.m_complete_tv,  R.id.m_video_iv,R.id.m_album_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.m_complete_tv:
                finish();
                break;

            case R.id.m_video_iv:
                // Each tap flips between paused and playing. The overlay icon and the tick follow
                // the player state, so the counter does not advance while video is paused.
                if(!paused) {
                    paused = true;
                    video.pause();
                    mPlayIv.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(progressTicker);
                }else {
                    paused = false;
                    video.start();
                    mPlayIv.setVisibility(View.GONE);
                    // The first tick after resuming comes a full second later, so the counter
                    // restarts from the second it stopped at.
                    handler.postDelayed(progressTicker,1000);
                }
                break;

            case R.id.m_album_tv:
                //保存到相册
                showLoadingDialog("保存中...");
                ContentResolver c = getContentResolver();
                // The last argument drops the final four characters of the path, e.g. /x/clip.mp4
                // becomes /x/clip; a path shorter than four characters would make substring throw.
                ContentValues values = Utils.getVideoContentValues(videoFile, System.currentTimeMillis(),video.getDuration() , videoPath.substring(0,videoPath.length()-4).trim());
                c.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan request targets the public DCIM directory as a whole rather than the
                // saved file itself.
                Uri uri1 = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()));
                scannerIntent.setData(uri1);
                sendBroadcast(scannerIntent);

                // The completion UI waits a fixed 1.5 s; the insert and broadcast above have
                // already returned by then.
                handler.postDelayed(savedTipTask,1500);
                break;
        }
    }

    Runnable savedTipTask = new Runnable() {
        @Override
        public void run() {

            saved = true;//标记已保存到相册
            mCompleteTv.setVisibility(View.VISIBLE);
            dismissLoadingDialog();
            ToastUtil.show(SaveVideoActivity.this,"MP4文件已添加到相册");
        }
    };

}
