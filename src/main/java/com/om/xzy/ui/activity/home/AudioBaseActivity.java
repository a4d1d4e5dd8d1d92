/*
 * Base activity for audio screens. It owns one MediaPlayer, prepares it asynchronously from a
 * path, and starts playback when preparation finishes. On a playback error the player is released
 * and nulled, and the next preparePlayer call creates a new one. On destroy the player is released
 * and the temporary directory is emptied. It also supplies helpers to open activities, shows icon
 * toasts built from a custom layout, and makes the status bar translucent.
 */
package com.om.xzy.ui.activity.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Created in initContent and recreated in preparePlayer when null. onError and releasePlayer
     * null it, so other code must null-check it before use.
     */
    MediaPlayer mediaPlayer;
    ArrayList<Media> mediaList;
    protected String sourcePath;
    protected String promptText;
    protected String lastText;
    protected ProgressDialog progressDialog;

    protected boolean autoPlay = false;

    protected boolean isRecording = false;
    protected boolean isPrepared = false;

    /**
     * The Handler takes no Looper, so it runs on the thread that builds the activity. Returning
     * false lets Handler's own handleMessage run as well.
     */
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only MSG_SHOW_TOAST is handled. obj must be a String or the cast throws.
            if (msg.what == MSG_SHOW_TOAST) Toast.makeText(AudioBaseActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
            return false;
        }
    });
    
    private static final int MSG_SHOW_TOAST = 1;

    /**
     * The toast and its two child views are built once, on the first call to either show method.
     * Both show methods then reuse them, changing only the icon and the text.
     */
    private Toast toast;
    private TextView toastText;
    private ImageView toastIcon;

    public void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // A null bundle is allowed; the activity is then started without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base;
    }
    
    protected void onMediaCleanup() {
        // Hook for subclasses
    }

    protected void showErrorToast(String str) {
        // Later calls reuse the same Toast, so a call made while it is visible updates that same
        // view.
        if (toast == null) {
            toast = new Toast(this);
            View rootView = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = rootView.findViewById(R.id.tvToast);
            toast.setView(rootView);
            toastIcon = rootView.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        // The icon is set on every call, because the success toast shares these views.
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(str);
        toast.show();
    }

    protected void showSuccessToast(String str) {
        if (toast == null) {
            toast = new Toast(this);
            View rootView = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = rootView.findViewById(R.id.tvToast);
            toast.setView(rootView);
            toastIcon = rootView.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(str);
        toast.show();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the end of a drag is reported to tracking; progress changes are not.
        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onClick(View view) {
        // Every click is tracked, including the back click that finishes the activity.
        if (view.getId() == R.id.m_back_iv) finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void setTitleText(String str) {
        // The layout must contain m_title_tv; otherwise findViewById returns null and setText
        // throws.
        TextView mTitleTv = findViewById(R.id.m_title_tv);
        mTitleTv.setText(str);

        super.setTitleText(str);
    }

    @Override
    protected void setupDefaultBar() {
        // Replaces the base bar setup with a translucent status bar. clearTranslucentStatus undoes
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected void clearTranslucentStatus() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Runs once prepareAsync completes, so playback starts as soon as the source is ready.
        mediaPlayer.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            // This releases the field's player, not the mp argument. Returning false makes
            // MediaPlayer also call onCompletion.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. Destroying any subclass deletes the files under
        // CommonConfig.getTmpPath().
        releasePlayer();
        FileUtil.delAllFile(CommonConfig.getTmpPath());
    }

    /**
     * After the first call the field is null, so further calls do nothing.
     */
    public void releasePlayer() {
        // A playing player is stopped first. Any existing player is then released and nulled here.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initContent() {
        // Listeners are not attached here; preparePlayer attaches them on every use.
        mediaPlayer = new MediaPlayer();
    }

    protected void preparePlayer(String str) {
        try {
            // Covers the player having been nulled by onError or releasePlayer.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a used player to the idle state, and only in that state does
            // setDataSource accept a new source.
            mediaPlayer.reset();

            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(str);
            // Returns at once. onPrepared or onError follows later.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An IOException from setDataSource shows the same play_error toast as onError.
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }
}
