/*
 * Lets a user preview a video, mark a subtitle region over it and submit a subtitle-removal job,
 * or preview a finished result and save it to the gallery. initPage picks the mode from the launch
 * extras: a remote URL under "key" gives an export-only view, while a local path under PATH_KEY
 * plays the file and loads the route list. The current video is held in media, which
 * getGSYVideoOptionBuilder reads whenever initVideo3 runs. adjustVideoSize fills videoWidth and
 * videoHeight, which the selector later uses to map its rectangle into video pixels. Submission
 * runs through cutSubtitles: local duration, resolution and size checks, a query of the latest
 * work item, an upload, then the job request. loadingDialog10 is shared by the upload and download
 * flows, and dismissLoading hides it.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.binding.ActivityVideoRemoveSubtitlesSelectBinding;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.RefreshEvent;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.RouteStatusesBean;
import com.om.xzy.requests.bean.WorkVideoRemoveSubtitlesBean;
import com.om.xzy.ui.activity.draw.WorkListActivity;
import com.om.xzy.ui.adapter.recyclerview.RouteStatusAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.TextStyleUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;


/**
 * 视频去字幕
 */
public class VideoRemoveSubtitlesSelectActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoRemoveSubtitlesSelectBinding> {
    /**
     * Player view taken from the binding in initPage and used by every playback, layout and
     * release step, so it is null until initPage has run.
     */
    SampleCoverVideo videoPlayer;
    /**
     * Single loading dialog shared by the upload and download flows. It is created lazily only
     * when null and never reset, so later runs reuse the same instance, and the upload callback
     * only continues while it is non-null.
     */
    LoadingDialog loadingDialog10;
    /**
     * Remote video URL from the "key" extra. When it is non-empty, initPage selects the
     * export-only mode, and onDownloadClick downloads from it.
     */
    private String videoUrl;
    /**
     * Local file path from the PATH_KEY extra, used when no URL was passed.
     */
    private String sourcePath;
    /**
     * Cover view handed to the player as its thumbnail and filled by Glide in
     * getGSYVideoOptionBuilder.
     */
    private ImageView coverImage;
    /**
     * Registered in initPage because AndroidX requires registerForActivityResult to be called
     * before the activity is started.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Video being shown. It is null until initPage or the picker sets it, so onCutSubtitlesClick
     * refuses to run while it is null, and getGSYVideoOptionBuilder dereferences it.
     */
    private Media media;
    /**
     * Pixel size written asynchronously by adjustVideoSize; both stay 0 until that callback runs,
     * and the selector rectangle is scaled against them.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Built only by a successful loadRoutes response, so it stays null in URL mode or after a
     * failed request, and the confirm callback then returns without doing anything.
     */
    RouteStatusAdapter routeAdapter;
    /**
     * Intent extra key for the local-path launch, shared by startWithPath and initPage.
     */
    public static String PATH_KEY = "PATH";
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        RxBus.get().register(this);
        videoUrl = getIntent().getStringExtra("key");
        sourcePath = getIntent().getStringExtra(PATH_KEY);
        // Optional title; when it is empty, the default title is used instead.
        String title = getIntent().getStringExtra("key2");
        if (StringUtil.isEmpty(title)) {
            setMarqueeTitle("视频去字幕");
        } else {
            setMarqueeTitle(title);
        }
        // Colours only the "提示:" prefix of the tip label red.
        TextStyleUtils.setTextColorRed(getBinding().tipLabel,
                "提示:", Color.parseColor("#F14747"));

        videoPlayer = getBinding().videoPlayer;
        // Cover view is built in code with FIT_XY, so the thumbnail stretches to fill the player's
        // bounds.
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        coverImage.setAdjustViewBounds(true);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The result of the picker is delivered to onPickerResult.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);
        initListeners();
        // URL mode hides the selector, bottom controls, route list and tip, and shows only the
        // export button; media wraps the URL so the player streams it, and playback starts after a
        // 600 ms delay.
        if (StringUtil.isNotEmpty(videoUrl)) {
            getBinding().subtitleSelector.setVisibility(View.INVISIBLE);
            getBinding().bottomLayout.setVisibility(View.GONE);
            getBinding().lineText.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().exportText.setVisibility(View.VISIBLE);
            getBinding().tipText.setVisibility(View.GONE);
            media = new Media(videoUrl);

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initVideo3();
                }
            }, 600);

        }else if (!TextUtils.isEmpty(sourcePath)) {
            media = new Media(sourcePath);
            videoPlayer.release();
            initVideo3();
            loadRoutes();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // While a finger is down, the selector asks its parent not to intercept touches, so the
        // parent cannot take over a drag; it gives the stream back on ACTION_UP. This only happens
        // when the touched view's id equals R.id.subSelectView, and returning false lets the
        // selector's own touch handling still run.
        getBinding().subtitleSelector.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()){
                    case R.id.subSelectView:{
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch(event.getAction()){
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        break;
                    }
                }
                return false;
            }
        });
        // Copies player progress into the external seek bar and time label only in the playing
        // state, so other states leave the bar where it is.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                // 2 表示正在播放
                if(videoPlayer.getCurrentState()== 2){
                    getBinding().progressBar.setProgress((int) progress);
                    getBinding().currentText.setText(videoPlayer.getCurrentTimeTextView().getText());
                }
            }
        });
        // Forwards every seek bar event to the player's own handlers, so the external bar seeks
        // the same way the built-in one does.
        getBinding().progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                videoPlayer.onProgressChanged(seekBar,progress,fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStopTrackingTouch(seekBar);
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
        videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {

                // Skips the update once the activity is finishing or the binding is gone, since
                // the state listener can still fire during teardown.
                if(isFinishing() || getBinding()==null){
                    return;
                }
                // 此处只监听了播放状态并用于定义切换播放和暂停的按钮样式
                getBinding().playImage.setSelected(state != 2);
            }
        });

        // The switch button is hidden, but its click handler is still wired to open the picker.
        getBinding().switchText.setVisibility(View.GONE);
        getBinding().switchText.setOnClickListener(this::onPickClick);
        getBinding().videoText.setOnClickListener(this::onCutSubtitlesClick);
        getBinding().playImage.setOnClickListener(this::onPlayClick);
        getBinding().exportText.setOnClickListener(this::onDownloadClick);
    }

    /**
     * Only the picker's specific result code is accepted; any other code leaves the current video
     * untouched. A null list is ignored, an empty list closes the activity, and otherwise the
     * first item replaces media and playback is rebuilt.
     */
    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() == 19901026) {
            Intent data = result.getData();
            ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
            if (select != null) {
                if(!select.isEmpty()){
                    videoPlayer.release();
                    media = select.get(0);
                    initVideo3();
                }else{
                    finish();
                }
            }
        }
    }

    /**
     * Launches URL mode, with an optional title shown in place of the default.
     */
    public static void startWithKeys(Context context,String url,String title) {
        Intent intent = new Intent(context, VideoRemoveSubtitlesSelectActivity.class);
        intent.putExtra("key", url);
        intent.putExtra("key2", title);
        context.startActivity(intent);
    }
    /**
     * Launches path mode for a local file, always using the default title.
     */
    public static void startWithPath(Context context,String url) {
        Intent intent = new Intent(context, VideoRemoveSubtitlesSelectActivity.class);
        intent.putExtra(PATH_KEY, url);
        context.startActivity(intent);
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE, the user is sent to the permission flow and the method
     * returns, so the user must tap again after granting.
     */
    private void openVideoPicker() {
        if (!PermissionUtils.checkPermission(this,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msg, permissions);
            return;
        }
        // max_select_size comes from the same remote config value that cutSubtitles later compares
        // the file size against, so both limits agree.
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_width", 1080);
        intent.putExtra("max_height", 1920);
        intent.putExtra("max_dur", 60);

        intent.putExtra("max_width2", 720);
        intent.putExtra("max_height2", 1280);
        intent.putExtra("max_dur2", 180);
        intent.putExtra("max_select_size", RemoteConfigManager.getInstance().getMaxSelectSize());

        pickerLauncher.launch(intent);
    }

    private void onPickClick(View view) {
        openVideoPicker();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Starts playback right after the base setup, so the video plays without a tap.
     */
    @Override
    public void initVideo3() {
        super.initVideo3();
        videoPlayer.startPlayLogic();
    }

    /**
     * Also hides the shared dialog, but only while the activity is alive, so the dialog is never
     * touched after destruction.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (!isActivityDestroyed() && null != loadingDialog10) {
            loadingDialog10.hideDialog();
        }
    }


    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Requires media to be non-null. It loads the cover from the same path, showing grey on
     * failure, and calls adjustVideoSize, so the player and selector are resized each time a video
     * is set up; playback caches while playing and loops.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        String videoUrl = media.path;
        LogUtils.d("proxyUrl = " + videoUrl);
        Glide.with(this)
                .load(media.path)
                .error(android.R.color.darker_gray)
                .into(coverImage);
        adjustVideoSize();

        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(media.name)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            // Back is consumed here, so leaving the full-window player does not also close the
            // activity.
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases this player and then every player held by the global manager, so nothing keeps
     * playing after the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.release();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    /**
     * Pauses the global manager with the activity; onResume resumes it, so playback follows the
     * activity's visibility.
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }
    public void onVideoReleased() {

    }
    // 加载线路状态列表
    private void loadRoutes() {
        // Sends an empty JSON object. On success it builds a fresh adapter; a null response or
        // missing list leaves routeAdapter unset, and no failure handler is supplied.
        ApiRequests.sendBeanRequest(VideoRemoveSubtitlesSelectActivity.this, "1081",
                GsonUtils.beanToJson(new HashMap<>()), new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        BaseNetBean<RouteStatusesBean> baseBean = GsonUtils.buildGson().fromJson(result, new
                                TypeToken<BaseNetBean<RouteStatusesBean>>() {
                                }.getType());
                        if (baseBean != null && baseBean.getData() != null &&
                                baseBean.getData().getRouteStatuses() != null) {
                            routeAdapter=new RouteStatusAdapter();
                            routeAdapter.setList(baseBean.getData().getRouteStatuses());
                            // A route whose status is "busy" shows the tip label, and any other
                            // status hides it. The stored selection is what the confirm callback
                            // and the job request read through getSelectedItem.
                            routeAdapter.setOnItemClickListener((adapter, view, position) -> {
                                if ("busy".equals(routeAdapter.getItem(position).getStatus())) {
                                    getBinding().tipLabel.setVisibility(View.VISIBLE);
                                } else {
                                    getBinding().tipLabel.setVisibility(View.GONE);
                                }
                                routeAdapter.setSelectedPosition(position);

                            });
                            getBinding().recyclerView.setAdapter(routeAdapter);
                        }
                    }
                });
    }

    private void onCutSubtitlesClick(View view) {
        // Without a video, the click only shows a toast and is tracked.
        if (media == null) {
            showToast("请选择视频");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The rectangle is computed at tap time from videoWidth and videoHeight; going by the log,
        // index 0 is x, 1 is y, 2 is width and 3 is height. They are reordered into the width,
        // height, x, y parameters of cutSubtitles.
        float[] selectionRect =
                getBinding().subtitleSelector.getCutRectInVideoPixel(videoWidth, videoHeight);
        LogUtils.saveLogFile2("去字幕 开始 参数 视频宽高:" + videoWidth+":" + videoHeight);
        LogUtils.saveLogFile2("去字幕 开始 参数 边框在视频上的位置:X=" + selectionRect[0] +
                "------Y=" + selectionRect[1] + "---width=" + selectionRect[2] + "----height=" +
                selectionRect[3]);
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onConfirm() {
                // 在回调中再次进行状态检查
                if (isActivityDestroyed() || routeAdapter == null) {
                    return;
                }
                if (routeAdapter.getSelectedItem()==null){
                    showToast("线路异常");
                    return;
                }
                cutSubtitles(media.path,selectionRect[2], selectionRect[3], selectionRect[0],
                        selectionRect[1]);

            }
        };
        // The upload only starts from onConfirm, which Utils.userTools is given here.
        Utils.userTools(this,callback);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    // 上传视频并提交去字幕任务
    public void cutSubtitles(String filePath,float width, float height, float xAxis,
                             float yAxis) {
        LogUtils.d(Thread.currentThread().getName());
        // File size is read before the metadata checks but only compared after them.
        long fileSize = FileUtil.getFileSize(VideoRemoveSubtitlesSelectActivity.this, filePath);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // limit[0] applies when the chosen resolution is 720 or less and limit[1] otherwise;
            // each is compared in seconds against the whole-second duration.
            Long[] limit = RemoteConfigManager.getInstance().getRemoveSubtitlesTime();
            long removeSubtitlesTime = 0;
            mediaMetadataRetriever.setDataSource(filePath);
            String duration =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long videoDurationInMillis = Long.parseLong(duration);
            // Integer division truncates, so 61500 ms becomes 61 s.
            long videoDurationInSeconds = videoDurationInMillis / 1000;

            String heightStr =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthStr =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String rotationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            if (heightStr != null && widthStr != null) {
                int height1 = Integer.parseInt(heightStr);
                int width1 = Integer.parseInt(widthStr);
                int rotation = Integer.parseInt(rotationStr);
                // Rotation decides which side counts. A 1280x720 file with rotation 0 gives 1280
                // and uses limit[1]; with rotation 90 it gives 720 and uses limit[0].
                int resolution = (rotation == 90 || rotation == 270) ? height1 : width1;

                if (resolution <= 720) {
                    LogUtils.d("The video is 720p");
                    removeSubtitlesTime = limit[0];
                } else {
                    LogUtils.d("The video resolution is neither 720p");
                    removeSubtitlesTime = limit[1];
                }
                // This return happens inside try, so the finally block still releases the
                // retriever, and no dialog has been shown yet.
                if (videoDurationInSeconds > removeSubtitlesTime) {
                    showToast("视频时长超过限制，请重新选择");
                    return;
                }
            } else {
                // If the dimensions are missing, the duration limit is not applied and the flow
                // goes on to the size check.
                LogUtils.e("Failed to retrieve video dimensions");
            }

        } catch (Exception e) {
            LogUtils.d(  e.getMessage());
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (fileSize > RemoteConfigManager.getInstance().getMaxSelectSize()) {
            showToast("视频文件过大，请重新选择");
            return;
        }
        // "上传中:0%" is shown only when the dialog is first created; a reused dialog gets its next
        // text from onProgress.
        if (null == loadingDialog10) {
            loadingDialog10 = new LoadingDialog(this);
            loadingDialog10.showDialogWithText("上传中:0%");
        }
        // Requests page 1 with one item, so only the most recent work item is inspected before a
        // new job is allowed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", "1");
        ApiRequests.sendBeanRequest(VideoRemoveSubtitlesSelectActivity.this,
                "1066",
                GsonUtils.beanToJson(map),
                new RequestCallback() {

                    @Override
                    public void onSuccess(String result) {
                        BaseNetListBean1<WorkVideoRemoveSubtitlesBean> res =
                                GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean1<WorkVideoRemoveSubtitlesBean>>() {
                                }.getType());
                        // If that item reports isNotGenerating, a dialog is shown whose OK opens
                        // the work list and finishes this screen, and no upload happens.
                        if (res.getData() != null && !res.getData().isEmpty() &&
                                res.getData().get(0).isNotGenerating()) {
                            showResultDialog("请等待上次任务完成");
                            dismissLoading();
                            return;
                        }
                        // A random UUID names the uploaded object, so repeated uploads of the same
                        // file never share a name.
                        UUID uuid = UUID.randomUUID();

                        OssUploader.getInstance().uploadFile(filePath, "remove_subtitle", uuid.toString(), "mp4",
                                null, new UploadCallback() {
                                    @Override
                                    public void onResult(boolean success, String objectPath,
                                                         String url) {
                                        // The upload result can arrive after the screen is gone,
                                        // or when no dialog exists; in either case the job is
                                        // dropped silently.
                                        if (isActivityDestroyed() || null ==
                                                loadingDialog10) {
                                            return;
                                        }
                                        if (!success) {
                                            showToast("上传失败，请重试");
                                            dismissLoading();
                                            return;
                                        }
                                        // The job payload carries the region in video pixels (the
                                        // key "high" holds the height), the uploaded file's URL
                                        // and the selected route's value.
                                        HashMap<String, Object> map = new HashMap<>();
                                        HashMap<String, Object> subtitlesParam = new HashMap<>();
                                        subtitlesParam.put("high", height);
                                        subtitlesParam.put("width", width);
                                        subtitlesParam.put("xAxis", xAxis);
                                        subtitlesParam.put("yAxis", yAxis);
                                        map.put("subtitlesParam", subtitlesParam);
                                        map.put("videoUrl", url);
                                        map.put("route", routeAdapter.getSelectedItem().getRoute());
                                        if (!isActivityDestroyed() &&
                                                null != loadingDialog10) {
                                            loadingDialog10.showDialogWithText("请稍后");

                                        }
                                        LogUtils.saveLogFile2("去字幕 选择的线路 :"+ GsonUtils.beanToJson(routeAdapter.getSelectedItem()));
                                        // Both failure overloads show the message and hide the
                                        // dialog, so the user can retry.
                                        ApiRequests.sendBeanRequest(VideoRemoveSubtitlesSelectActivity.this,
                                                "1062",
                                                map,
                                                new RequestCallback() {
                                                    @Override
                                                    public void onFailed(String code, String message) {
                                                        showToast(message);
                                                        dismissLoading();
                                                    }

                                                    @Override
                                                    public void onSuccess(String result) {
                                                        if (!isActivityDestroyed() &&
                                                                null != loadingDialog10) {
                                                            loadingDialog10.hideDialog();
                                                        }
                                                        LogUtils.d("TAG", "onSuccess: RxBus.get().post(new " +
                                                                "RefreshWorkList(true));");
                                                        // The event is posted under the "refresh" tag so its
                                                        // subscribers can reload; the success dialog then
                                                        // keeps its layout text, and OK opens the work list
                                                        // without finishing this screen.
                                                        RxBus.get().post("refresh", new RefreshEvent(true));
                                                        Utils.toolUsedSuccessfully();

                                                        showResultDialog(null);
                                                    }

                                                    @Override
                                                    public void onFailed(String message) {
                                                        showToast(message);
                                                        dismissLoading();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onProgress(float progress) {
                                        // Switches to the UI thread before touching the dialog.
                                        // The fraction is shown as a whole percent, so 0.374
                                        // becomes 37 and the text reads "上传中:37%".
                                        runOnUiThread(new Runnable() {
                                            @SuppressLint("DefaultLocale")
                                            @Override
                                            public void run() {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                if (null != loadingDialog10) {
                                                    loadingDialog10.showDialogWithText("上传中:" + (int)
                                                            (progress * 100) + "%");
                                                }
                                            }
                                        });
                                    }
                                });

                    }

                    // The one-argument failure hides the dialog without a message; the
                    // two-argument form also shows a toast.
                    @Override
                    public void onFailed(String message) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        showToast(message);
                        dismissLoading();
                    }
                });
    }

    /**
     * Fits the player and selector to the video's aspect ratio inside the player's current bounds,
     * then resets the selection rectangle once the new size has been laid out.
     */
    private void adjustVideoSize() {
        if (isFinishing()|| null==getBinding()) {
            return;
        }

        // The size arrives through onIndexes as [width, height]; onAction is left empty.
        Utils.getVideoWidthHeight(media.path, new

                ActionCallback() {
                    @Override
                    public void onAction() {

                    }

                    @Override
                    public void onIndexes(int[] size) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Posted to the selector, so the sizes are read and changed on the UI
                        // thread from the view's message queue.
                        getBinding().subtitleSelector.post(new Runnable() {
                            @Override
                            public void run() {
                                videoWidth = size[0];
                                videoHeight = size[1];
                                LogUtils.d("mVideoWidth = " + videoWidth);
                                LogUtils.d("mVideoHeight = " + videoHeight);
                                double scaleX = (double) videoPlayer.getWidth() / videoWidth;
                                double scaleY = (double) videoPlayer.getHeight() / videoHeight;
                                // The smaller scale keeps the whole frame visible: for a 640x480
                                // player and a 1280x720 video, scaleX is 0.5 and scaleY about
                                // 0.667, so both views become 640x360.
                                double scale = Math.min(scaleX, scaleY);
                                float cutWidth = (int) (videoWidth * scale);
                                float cutHeight = (int) (videoHeight * scale);
                                LogUtils.d("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                                ConstraintLayout.LayoutParams layoutParams =
                                        (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                                layoutParams.width = (int) cutWidth;
                                layoutParams.height = (int) cutHeight;
                                videoPlayer.setLayoutParams(layoutParams);
                                videoPlayer.requestLayout();
                                ConstraintLayout.LayoutParams layoutParams1 =
                                        (ConstraintLayout.LayoutParams) getBinding().subtitleSelector.getLayoutParams();
                                layoutParams1.width = (int) cutWidth;
                                layoutParams1.height = (int) cutHeight;
                                getBinding().subtitleSelector.setLayoutParams(layoutParams1);
                                getBinding().subtitleSelector.requestLayout();
                                // The one-shot listener removes itself on the first layout pass,
                                // so resetRect runs once and against the new size rather than the
                                // old one.
                                getBinding().subtitleSelector.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        getBinding().subtitleSelector.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        getBinding().subtitleSelector.resetRect();
                                    }
                                });

                            }
                        });
                    }
  });
    }

    private void onPlayClick(View view) {
        // Each tap runs the start logic again instead of toggling pause.
        videoPlayer.startPlayLogic();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDownloadClick(View view) {
        // Three gates run in order: a valid session, VIP status, then storage permission. Each
        // failure sends the user to the matching screen and returns without downloading.
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!VipManager.getInstance(this).isVip()) {
            showToast("请开通会员");
            Utils.goVipCenter(this, 0);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (!PermissionUtils.checkPermission(this,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msg, permissions);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Playback is released before downloading and is not restarted by this method.
        videoPlayer.release();
        try {
            if (null == loadingDialog10) {
                loadingDialog10 = new LoadingDialog(this);
                loadingDialog10.showDialogWithText("下载中:0%");
            }
            // A millisecond timestamp gives each saved file a distinct name.
            long timeMillis = System.currentTimeMillis();
            @SuppressLint("DefaultLocale") String fileName =timeMillis + ".mp4";
            // A malformed or null videoUrl makes the URL constructor throw; the exception is
            // caught below and only logged.
            DownloadUtil.get().download(new URL(videoUrl), CommonConfig.getTmpPath2(),
                    fileName, new DownloadUtil.OnDownloadListener() {
                        /**
                         * 下载成功
                         */
                        @Override
                        public void onDownloadSuccess(File file) {
                            // Saving runs on the UI thread because it hides the dialog.
                            runOnUiThread(() -> {
                                saveDownloadedFile(file,fileName);
                            });
                        }
                        private void saveDownloadedFile(File file,String fileName) {
                            // The path is rebuilt from the temp directory and file name, which is
                            // where the download was written, and that file is copied into the
                            // media store.
                            FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath2() + fileName),
                                                    VideoRemoveSubtitlesSelectActivity.this);
                            dismissLoading();
                        }

                        /**
                         * 下载进度
                         * @param progress
                         */
                        @Override
                        public void onDownloading(int progress) {
                            runOnUiThread(new Runnable() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (null != loadingDialog10) {
                                        // Progress is already an integer percent and is shown as
                                        // given.
                                        loadingDialog10.showDialogWithText("下载中:" + (progress) +
                                                "%");
                                    }
                                }
                            });
                        }

                        /**
                         * 下载失败
                         */
                        @Override
                        public void onDownloadFailed(Exception e) {
                            // Hides the dialog and tells the user; the cause only goes to the log.
                            dismissLoading();
                            showToast("下载失败");
                            LogUtils.e(e.getMessage());
                        }
                    });

        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // 弹窗提示
    private void showResultDialog(String msg) {
        // The dialog cannot be cancelled or dismissed by an outside touch, so only OK closes it.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContentView(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv,
                        (dialog, view) -> onResultDialogOk(msg, dialog, view));

        // A null or empty message keeps the layout's own text.
        if (StringUtil.isNotEmpty(msg)) {
            // 设置文本
            TextView textView = (TextView) builder.findViewById(R.id.content_tv);
            textView.setText(msg);
        }
        builder.show();
    }

    /**
     * OK always opens the work list. With a message (the waiting case), it also returns RESULT_OK
     * and finishes this screen; the success dialog leaves the screen open underneath.
     */
    private void onResultDialogOk(String msg, CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        startActivity(new Intent(this, WorkListActivity.class));
        if (StringUtil.isNotEmpty(msg)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }
}
