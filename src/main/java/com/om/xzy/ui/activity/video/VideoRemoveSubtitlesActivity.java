/*
 * Shows a before/after pair of sample clips and lets a logged-in user pick one video of at most
 * 200 MB, which is compressed when needed and handed to startVideoRemoveCutActivity with a
 * recommended duration. The flow runs onConvertClick, then pickVideo, then onPickResult, then
 * VideoCompressor.compressIfNeeded. Its start, progress and finish callbacks drive a single shared
 * LoadingDialog, and the finish callback branches on the result state. currentPlayKey records
 * which sample player is fullscreen so that the back key leaves fullscreen first. Pausing the page
 * pauses every player; destroying it cancels FFmpeg work and releases the players.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.cyranor.camera.utils.CommonExtKt;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.binding.VideoRemoveSubtitlesBinding;
import com.om.xzy.db.UserInfo;
import com.app.manager.VisitorLoginManager;
import com.app.manager.VideoPlayerManager;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.video.VideoCompressor;
import com.om.xzy.video.MultiSampleVideo;
import com.om.xzy.video.VideoDialogKt;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import kotlin.Unit;

public class VideoRemoveSubtitlesActivity extends BaseVBActivity<VideoRemoveSubtitlesBinding> {
    /**
     * Shared play tag for both sample players. The play positions 0 and 1 set in setupPlayer tell
     * the two players apart under this tag.
     */
    private static final String TAG = "VideoRemoveSubtitlesAct";
    MultiSampleVideo playerBefore;
    MultiSampleVideo playerAfter;
    private ActivityResultLauncher<Intent> pickMediaLauncher;
    private ImageView coverImageView;
    /**
     * Created lazily on the first compression start and reused afterwards. The progress callback
     * and dismissLoading both reach it.
     */
    private LoadingDialog loadingDialog9;

    /**
     * Holds the string "null" while no sample player is fullscreen. The fullscreen callbacks set
     * it to the player's key on entry and reset it on exit, and onBackPressed passes it to
     * VideoPlayerManager.exitFullscreen.
     */
    private String currentPlayKey = "null";

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().includeTitle.titleBar);
        setMarqueeTitle("视频去字幕");
        RxBus.get().register(this);
        playerBefore = getBinding().videoPlayer;
        playerAfter = getBinding().videoPlayer2;
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverImageView.setAdjustViewBounds(true);
        playerBefore.getTitleTextView().setVisibility(View.GONE);
        playerBefore.getBackButton().setVisibility(View.GONE);
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPickResult(result));
        setupPlayer(playerBefore, 0, "https://media.example/res/tuiwen/videoSubtitle/befor_remove_subtitle.mp4");
        setupPlayer(playerAfter, 1, "https://media.example/res/tuiwen/videoSubtitle/after_remove_subtitle.mp4");
        getBinding().uploadVideoTv.setOnClickListener(view -> onConvertClick(view));
        getBinding().myWorkTv.setOnClickListener(view -> onMyWorksClick(view));
        getBinding().playVideoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDialogKt.INSTANCE.show(RemoteConfigManager.getInstance().getHelpZhHansUrl(), "使用教程");
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    private void setupPlayer(MultiSampleVideo player, int position, String url) {
        player.setPlayTag(TAG);
        player.setPlayPosition(position);
        // Sets the source lazily, and only when this player is not already playing, so running
        // setup again does not reset active playback.
        if (!player.getCurrentPlayer().isInPlayingState()) {
            player.setUpLazy(url, false, null, null, null);
        }
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFullscreen(player);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        player.setRotateViewAuto(true);
        player.setLockLand(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(true);
        player.setNeedLockFull(true);
        player.setNeedOrientationUtils(false);
        // Loads the cover from the same clip URL, using default_image as the placeholder.
        player.loadCoverImage(url, R.drawable.default_image);
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                currentPlayKey = "null";
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Casts the first extra argument to String for the fullscreen title, so that
                // argument must be a String when fullscreen is entered.
                player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                currentPlayKey = player.getKey();
            }
        });
    }

    private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(this, false, true);
    }

    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> cplist = new ArrayList<>();
            cplist.add("存储权限用于选择视频素材");
            ArrayList<String> qxlist = new ArrayList<>();
            qxlist.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, cplist, qxlist);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        // The size limit is 200 × 1024 × 1024 = 209,715,200 bytes, passed as a long.
        intent.putExtra("max_select_size", 200 * 1024 * 1024L);
        pickMediaLauncher.launch(intent);
    }

    private void onPickResult(ActivityResult result) {
        // result code returned by the media picker
        if (result.getResultCode() == 19901026) {
            Intent data = result.getData();
            ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
            if (selectList != null && !selectList.isEmpty()) {
                Media media = selectList.get(0);
                // A pick with an empty path ends here with no message and no compression.
                if (!TextUtils.isEmpty(media.path)) {
                    VideoCompressor compressor = VideoCompressor.INSTANCE;
                    // Every run writes to the same fixed output path. onCompressFinished receives
                    // that path so that state 0 can open the compressed file.
                    String fixedOutPutPath = compressor.getFixedOutputVideoPath(this);

                    // 压缩视频
                    compressor.compressIfNeeded(this, media.path, fixedOutPutPath, s ->
                                    onCompressStart(s),
                            (isSkip, outpath, resultState) ->
                                    onCompressFinished(fixedOutPutPath, media, isSkip, outpath, resultState),
                            result1 -> updateProgress(result1));
                }
            }
        }
    }

    private Unit onCompressStart(String outpath) {
        showProgressDialog();
        return null;
    }

    private void showProgressDialog() {
        // The dialog is created once and reused, and its text is reset to 0% for each new
        // compression.
        if (loadingDialog9 == null) {
            loadingDialog9 = new LoadingDialog(this);
        }
        loadingDialog9.showDialogWithText("处理中:0%");
    }

    private Unit updateProgress(Integer result2) {
        // Progress text is posted to the UI thread. It is skipped once the activity is finishing
        // or if the dialog was never created.
        runOnUiThread(new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                if (!isFinishing() && loadingDialog9 != null) {
                    loadingDialog9.showDialogWithText("处理中:" + result2 + "%");
                }
            }
        });
        return null;
    }

    private Unit onCompressFinished(String fixedOutPutPath, Media media, Boolean isSkip, String outpath, Integer resultState) {
        // Calls the override below, which also hides loadingDialog9 before the result is handled.
        dismissLoading();
        CommonExtKt.loge("压缩--------", outpath);
        // A state of 2 gives 180 and every other state gives 60. State 2 opens the original file
        // with 180, state 3 opens the original with 60, and state 0 opens the compressed output
        // with 60. States -1 and -2 show outpath as the toast message, and any other state does
        // nothing beyond dismissing the dialog.
        int recommendDur = resultState == 2 ? 180 : 60;
        switch (resultState) {
            case 2:
            case 3:
                VideoRemoveCutLauncherKt.startVideoRemoveCutActivity(this, media.path, recommendDur);
                break;
            case 0:
                VideoRemoveCutLauncherKt.startVideoRemoveCutActivity(this, fixedOutPutPath, recommendDur);
                break;
            case -1:
            case -2:
                showCenterToast(outpath);
                break;
        }
        return null;
    }


    private void onConvertClick(View view) {
        // The session is checked before the visitor login. Without a valid session, the login page
        // opens instead of the picker. The click is tracked on every path.
        if (UserInfo.getInstance().isSessionValid()) {
            if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            pickVideo();
        } else {
            Utils.goLogin(this);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMyWorksClick(View view) {
        if (UserInfo.getInstance().isSessionValid()) {
            startActivity(new Intent(this, AllWorkActivity.class));
        } else {
            Utils.goLogin(this);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Hides loadingDialog9 only while the activity is not destroyed. The base class's loading
        // is dismissed in any case.
        if (!isActivityDestroyed()) {
            if (loadingDialog9 != null) {
                loadingDialog9.hideDialog();
            }
        }
    }

    @Override
    public void onEventCleared() {
        // FFmpegKit.cancel() with no argument cancels every running FFmpegKit session, not only
        // this page's compression.
        FFmpegKit.cancel();
    }

    @Override
    public void onBackPressed() {
        // Tries to leave fullscreen for the player recorded in currentPlayKey first. A true result
        // consumes the back press so the page stays open.
        boolean isBackFullscreen = VideoPlayerManager.exitFullscreen(this, currentPlayKey);
        if (isBackFullscreen) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any compression still running and releases every player so that none keeps playing
        // after the page is gone.
        FFmpegKit.cancel();
        VideoPlayerManager.releaseAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses all players, including the one in fullscreen, whenever the page leaves the
        // foreground.
        VideoPlayerManager.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
