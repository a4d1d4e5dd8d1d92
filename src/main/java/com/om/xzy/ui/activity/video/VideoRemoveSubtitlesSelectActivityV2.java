/*
 * Lets the user choose or receive a video, plays it in a player resized to the video's aspect
 * ratio, lets them mark a subtitle region on an overlay, and submits a subtitle-removal job; when
 * opened with a remote URL it only plays that video and offers an export to the gallery. initPage
 * reads the intent extras, registers the picker launcher and listeners, and calls initVideo3,
 * whose option builder starts fetchVideoSize to resize both the player and the selector overlay. A
 * removal runs onRemoveClick, then checkVideoAndUpload for duration, size and pending-job checks,
 * then uploadAndRemoveSubtitles for the optional crop, cloud upload and job request, and ends in
 * showOkDialog. selectedMedia, videoWidth, videoHeight, routeAdapter and loadingDialog11 are
 * shared between these steps and their asynchronous callbacks.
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
import androidx.annotation.NonNull;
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
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.event.RefreshEvent;
import com.app.manager.CloudUploader;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.RouteStatusesBean;
import com.om.xzy.requests.bean.WorkVideoRemoveSubtitlesBean;
import com.om.xzy.ui.activity.AllWorkActivity;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.socks.library.KLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base class is given the player type and the view binding, and it calls back into
 * getVideoPlayer and getGSYVideoOptionBuilder from its own initVideo3.
 */
public class VideoRemoveSubtitlesSelectActivityV2 extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoRemoveSubtitlesSelectBinding> {

    /**
     * Intent key under which start stores a local file path; initPage reads it back into
     * videoPath.
     */
    public static String EXTRA_PATH = "PATH";
    /**
     * Read from the "key" extra; when it is non-empty the page is in export mode, and
     * onDownloadClick downloads from this address.
     */
    private String videoUrl;
    private String videoPath;
    private ImageView coverImage;
    /**
     * Pixel size of the current video, written by the posted callback in fetchVideoSize; both stay
     * 0 until that callback has run, and they are the values sent as the job's video size.
     */
    private int videoWidth;
    private int videoHeight;
    SampleCoverVideo videoPlayer;
    /**
     * The video being shown. It is built from the extras or replaced by a picker result, and it
     * must be set before initVideo3 because getGSYVideoOptionBuilder reads its path and name.
     */
    private Media selectedMedia;
    /**
     * Created only when loadRouteStatuses succeeds, which happens only in local-path mode; while
     * it is null, both the confirm step and uploadAndRemoveSubtitles return early.
     */
    RouteStatusAdapter routeAdapter;
    /**
     * Created lazily by the first download or by checkVideoAndUpload and then reused; each stage
     * rewrites its text, and dismissLoading hides it.
     */
    LoadingDialog loadingDialog11;
    private ActivityResultLauncher<Intent> pickLauncher;

    /**
     * The given string is stored under EXTRA_PATH, so initPage treats it as a local video path and
     * loads the route list.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, VideoRemoveSubtitlesSelectActivityV2.class);
        intent.putExtra(EXTRA_PATH, type);
        context.startActivity(intent);
    }

    /**
     * 获取视频尺寸
     */
    private void fetchVideoSize() {
        // The size lookup is skipped once the page is finishing or has lost its binding, which
        // leaves the player and overlay at their current layout size.
        if (!isFinishing() && getBinding() != null) {
            Utils.getVideoWidthHeight(selectedMedia.path, new ActionCallback() {
                @Override
                public void onIndexes(int[] size) {
                    if (isFinishing() || isDestroyed()) return;
                    // The layout work is posted to the selector view so it runs on the main thread
                    // after any pending layout, when the player's measured width and height are
                    // available.
                    getBinding().subtitleSelector.post(new Runnable() {
                        @Override
                        public void run() {
                            videoWidth = size[0];
                            videoHeight = size[1];
                            KLog.d("mVideoWidth = " + videoWidth);
                            KLog.d("mVideoHeight = " + videoHeight);

                            //获取布局的大小
                            int parentWidth = videoPlayer.getWidth();  // 播放器宽度
                            int parentHeight = videoPlayer.getHeight();  // 播放器高度

                            // 计算按比例缩放的因子
                            double scaleFactor = Math.min((double) parentWidth / videoWidth, (double) parentHeight / videoHeight);

                            // 缩放后的尺寸（等比缩放后的视频大小）
                            float cutWidth = (int) (videoWidth * scaleFactor);
                            float cutHeight = (int) (videoHeight * scaleFactor);

                            KLog.d("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);

                            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                            videoParams.width = (int) cutWidth;
                            videoParams.height = (int) cutHeight;
                            videoPlayer.setLayoutParams(videoParams);
                            videoPlayer.requestLayout();

                            // The selector gets exactly the same size as the player, so its
                            // rectangle lines up with the displayed frame and can later be mapped
                            // back to video pixels.
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().subtitleSelector.getLayoutParams();
                            params.width = (int) cutWidth;
                            params.height = (int) cutHeight;
                            getBinding().subtitleSelector.setLayoutParams(params);
                            getBinding().subtitleSelector.requestLayout();
                            // resetRect has to wait for the new layout pass. The listener removes
                            // itself, so it fires once for each resize instead of on every later
                            // layout.
                            getBinding().subtitleSelector.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    getBinding().subtitleSelector.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    getBinding().subtitleSelector.resetRect(); // 重新刷新边框坐标
                                }
                            });
                        }
                    });
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }


    /**
     * Only the picker's own result code is handled, so a cancelled picker leaves the current video
     * playing. An empty selection closes the page, a null list is ignored, and a chosen video
     * releases the old player before initVideo3 loads the first item.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == 19901026) {
            ArrayList selectList = result.getData().getParcelableArrayListExtra("select_result");
            if (selectList != null) {
                if (!selectList.isEmpty()) {
                    videoPlayer.release();
                    selectedMedia = (Media) selectList.get(0);
                    initVideo3();

                } else {
                    finish();
                }
            }
        }

    }

    /**
     * The work-list page opens in every case. This page finishes with RESULT_OK only when a
     * message was shown, which is the "wait for the last task" case; the success dialog passes
     * null, so this page stays on the back stack.
     */
    private void onOkDialogClick(String msg,CommonDialog dialog, View view) {
        if (dialog != null)
            dialog.dismiss();
        startActivity(new Intent(VideoRemoveSubtitlesSelectActivityV2.this, AllWorkActivity.class));
        if (StringUtil.isNotEmpty(msg)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so the OK button is the only way out. A
     * null or empty message keeps the layout's default content text.
     */
    private void showOkDialog(String msg) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(VideoRemoveSubtitlesSelectActivityV2.this);
        builder.setContentView(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, (dialog, view) ->
                        onOkDialogClick(msg, dialog, view)
                );
        if (StringUtil.isNotEmpty(msg))
            ((TextView) builder.findViewById(R.id.content_tv)).setText(msg);
        builder.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // While a finger is on the selector view with that id, the parent is blocked from
        // intercepting, so a scrolling parent cannot steal the drag; on ACTION_UP interception is
        // allowed again. Returning false lets the selector still handle the event itself.
        getBinding().subtitleSelector.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.subSelectView) {
                    // 禁止父布局拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // 如果触摸事件为 MotionEvent.ACTION_UP（抬起事件），则允许父布局拦截触摸事件
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        // The external progress bar and time label mirror the player only while its state equals
        // 2; in other states they keep their last values.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {

            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                if (videoPlayer.getCurrentState() == 2) {
                    getBinding().progressBar.setProgress((int) progress);
                    getBinding().currentText.setText(videoPlayer.getCurrentTimeTextView().getText());
                }
            }
        });

        // The SeekBar events are forwarded to the player's own handlers, so dragging this bar
        // seeks the video as if it were the player's built-in bar.
        getBinding().progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                videoPlayer.onProgressChanged(seekBar, progress, fromUser);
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

        // The play icon is selected for every state other than 2. The finishing and binding check
        // stops late state callbacks from touching views after teardown.
        videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                if (isFinishing() || getBinding() == null) return;
                getBinding().playImage.setSelected(state != 2);
            }
        });

        // 选择按钮点击事件
        getBinding().switchText.setVisibility(View.GONE);
        getBinding().switchText.setOnClickListener(v -> onSelectClick(v));

        // 去除按钮点击事件
        getBinding().videoText.setOnClickListener(v -> onRemoveClick(v));

        getBinding().playImage.setOnClickListener(v -> onPlayClick(v));

        getBinding().exportText.setOnClickListener(v -> onDownloadClick(v));
    }

    /**
     * Two gates come first, membership and then the storage permission; each early return still
     * records the click. After that the player is released and videoUrl is downloaded into the
     * temp folder under the current milliseconds plus ".mp4".
     */
    private void onDownloadClick(View view) {
        if (!VipManager.getInstance(this).isVip()) {
            showToast("请开通会员");
            Utils.goVipCenter(this, 0);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> our_explain = new ArrayList<>();
            our_explain.add("存储权限用于选择视频素材");
            ArrayList<String> system_permissions = new ArrayList<>();
            system_permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, our_explain, system_permissions);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        videoPlayer.release();
        try {
            // The dialog is created and shown with a starting 0% only when none exists; an
            // existing dialog is left as it is until the progress callback rewrites its text.
            if (loadingDialog11 == null) {
                loadingDialog11 = new LoadingDialog(this);
                loadingDialog11.showDialogWithText("下载中:0%");
            }
            String filename = System.currentTimeMillis() + ".mp4";

            // 调用 download 方法
            DownloadUtil.get().download(new URL(videoUrl), CommonConfig.getTmpPath2(), filename, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // 下载成功后在UI线程中调用MediaStore进行保存
                    runOnUiThread(() -> {
                        // Saving is moved onto the UI thread because MediaStore insertion and
                        // dismissLoading both run from the download thread's callback.
                        saveToGallery(file, filename);
                    });
                }

                @Override
                public void onDownloading(final int progress) {
                    // 在 UI 线程中更新下载进度
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates that arrive after the page starts finishing are
                            // dropped so they do not touch a dialog whose window is going away.
                            if (isFinishing()) return;
                            if (loadingDialog11 != null) {
                                loadingDialog11.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // 处理下载失败
                    dismissLoading();
                    showToast("下载失败");
                    KLog.e(e.getMessage());
                }

                // 处理下载成功后保存至相册
                private void saveToGallery(File destFile, String filename) {
                    // 使用 FileUtil 的 saveToMediaStore 方法将文件保存到相册
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath2() + filename), VideoRemoveSubtitlesSelectActivityV2.this);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            KLog.d(e.getMessage());
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the route-status request with an empty JSON object as its body; only success is
     * handled. The adapter is rebuilt from the response, and the busy tip follows the tapped
     * route.
     */
    private void loadRouteStatuses() {
        ApiRequests.sendTweetRequest(this, "1081", GsonUtils.beanToJson(new HashMap<>()), 0, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<RouteStatusesBean> response = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<RouteStatusesBean>>() {
                }.getType());
                if (response != null && response.getData() != null && response.getData().getRouteStatuses() != null) {
                    routeAdapter = new RouteStatusAdapter();
                    routeAdapter.setList(response.getData().getRouteStatuses());
                    routeAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // 判断线路是否繁忙
                        if ("busy".equals(routeAdapter.getItem(position).getStatus())) {
                            // 状态为 busy 时显示提示
                            getBinding().tipLabel.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tipLabel.setVisibility(View.GONE);
                        }
                        // 设置选中的项
                        routeAdapter.setSelectedPosition(position);
                    });

                    getBinding().recyclerView.setAdapter(routeAdapter);

                    // Before any tap the tip reflects item 0; selection is not set here, so which
                    // route getSelectedItem returns at first depends on the adapter.
                    if (routeAdapter.getItemCount() > 0) {
                        if ("busy".equals(routeAdapter.getItem(0).getStatus())) {
                            getBinding().tipLabel.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tipLabel.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void onPlayClick(View view) {
        videoPlayer.togglePlay();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void uploadAndRemoveSubtitles(String videoPath, float width, float height, float x, float y) {
        String tosObjectKey;
        CloudUploader.StorageType storageType;
        String updatedVideoPath;
        if (routeAdapter == null) return;
        if (TextUtils.equals("10004", routeAdapter.getSelectedItem().getRoute())) {
            storageType = CloudUploader.StorageType.TOS;
            tosObjectKey = "input/" + new File(videoPath).getName();
            updatedVideoPath = videoPath;

        } else {
            updatedVideoPath = CloudUploader.Uploader.cropVideo(videoPath, "api1", (int) x, (int) y, (int) (x + width), (int) (y + height));
            tosObjectKey = new File(updatedVideoPath).getName();
            if (tosObjectKey.endsWith(".mp4")) {
                tosObjectKey = tosObjectKey.substring(0, tosObjectKey.length() - 4);
            }
            storageType = CloudUploader.StorageType.TENCENT;
        }

        KLog.e("---------tosObjectKey:" + tosObjectKey);
        final String finalTosObjectKey = tosObjectKey;
        // The loading text switches to a wait message before the upload starts, and the upload
        // progress callback then overwrites it.
        if(!isActivityDestroyed() && loadingDialog11 != null) {
            loadingDialog11.showDialogWithText("请稍后");
        }

        CloudUploader.Uploader.upload(storageType, updatedVideoPath, "", finalTosObjectKey, new CloudUploader.UploadCallback() {
            @Override
            public void onSuccess(@NonNull String publicUrl, @NonNull String appId, @NonNull String arg2) {
                //上传成功
                HashMap<String, Object> paramsMap = new HashMap<>();
                HashMap<String, Object> subtitlesMask = new HashMap<>();
                HashMap<String, Object> subtitlesVideoSize = new HashMap<>();
                // The mask is in video pixels, because getCutRectInVideoPixel was given videoWidth and
                // videoHeight. It is sent next to the same fields, so both must come from the same
                // fetchVideoSize run.
                subtitlesMask.put("high", height);
                subtitlesMask.put("width", width);
                subtitlesMask.put("xAxis", x);
                subtitlesMask.put("yAxis", y);
                subtitlesVideoSize.put("width", videoWidth);
                subtitlesVideoSize.put("high", videoHeight);
                paramsMap.put("subtitlesmask", subtitlesMask);
                paramsMap.put("subtitlesvideosize", subtitlesVideoSize);
                // subAppId is only sent when the uploader returned a non-empty appId.
                if(!TextUtils.isEmpty(appId)) {
                    paramsMap.put("subAppId", appId);
                }
                paramsMap.put("videourl", publicUrl);
                // Every "api1" in the key is replaced by the third upload result; for example
                // "clip_api1" with "x" becomes "clip_x", and a key without "api1" is sent
                // unchanged.
                String objectkey = finalTosObjectKey.replace("api1", arg2);
                paramsMap.put("objectkey", objectkey);
                // The route is read again when the upload finishes, so a route tapped during the
                // upload is the one sent with the job.
                paramsMap.put("route", routeAdapter.getSelectedItem().getRoute());
                paramsMap.put("fcode", "fvid0801");
                LogUtils.saveLogFile2("去字幕 选择的线路 :"+GsonUtils.beanToJson(routeAdapter.getSelectedItem()));
                ApiRequests.sendTtsRequest(VideoRemoveSubtitlesSelectActivityV2.this, "13001", paramsMap, new ApiCallback() {
                    @Override
                    public void onFailed(String code, String msg) {
                        showToast(msg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        //提交任务成功,关闭Loading
                        if(!isActivityDestroyed() && loadingDialog11 != null) loadingDialog11.hideDialog();
                        LogUtils.d("TAG", "onSuccess: RxBus.get().post(new RefreshWorkList(true));");
                        RxBus.get().post("refresh", new RefreshEvent(true));

                        Utils.toolUsedSuccessfully();
                        showOkDialog(null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast(msg);
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                //上传中,进度条显示
                if(!isFinishing() && loadingDialog11 != null) loadingDialog11.showDialogWithText("上传中:" + progress + "%");
            }

            @Override
            public void onFailed(@NonNull String errorMsg) {
                showToast(errorMsg);
                dismissLoading();
            }
        });
    }

    /**
     * Without the storage permission it only opens the permission flow and the picker is not
     * started. Otherwise the picker is limited to one item and given two sets of width, height and
     * duration caps, along with the file size cap from remote config.
     */
    private void openVideoPicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> our_explain = new ArrayList<>();
            our_explain.add("存储权限用于选择视频素材");
            ArrayList<String> system_permissions = new ArrayList<>();
            system_permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, our_explain, system_permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        // 设置各种最大尺寸值
        intent.putExtra("max_width", 1080);
        intent.putExtra("max_height", 1920);
        intent.putExtra("max_dur", 60);
        intent.putExtra("max_width2", 720);
        intent.putExtra("max_height2", 1280);
        intent.putExtra("max_dur2", 3 * 60);

        intent.putExtra("max_select_size", RemoteConfigManager.getInstance().getMaxFileSize());
        // 启动选择器界面
        pickLauncher.launch(intent);
    }

    /**
     * The rectangle is read now, before the confirmation, so moving the selector while the dialog
     * is open does not change this request. Its indexes are x, y, width and height, and they are
     * reordered into width, height, x, y for checkVideoAndUpload.
     */
    private void onRemoveClick(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 获取选中区域的矩形坐标和尺寸
        float[] selectedRect = getBinding().subtitleSelector.getCutRectInVideoPixel(videoWidth, videoHeight);

        LogUtils.saveLogFile2("去字幕 开始 参数 视频宽高:" +videoWidth+":"+videoHeight);
        LogUtils.saveLogFile2("去字幕 开始 参数 边框在视频上的位置:X=" +selectedRect[0]+"------Y="+selectedRect[1]+"---width="+selectedRect[2]+"----height="+selectedRect[3]);

        Utils.userTools(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                // The confirm callback can arrive after teardown or in URL mode, where no routes
                // were loaded, so it stops there; a missing selected route shows an error instead.
                if (isActivityDestroyed() || routeAdapter == null) return;
                if (routeAdapter.getSelectedItem() == null) {
                    showToast("线路异常");
                    return;
                }
                checkVideoAndUpload(selectedMedia.path, selectedRect[2], selectedRect[3], selectedRect[0], selectedRect[1]);
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * "key" becomes videoUrl and switches the page into export mode, and "key2" replaces the
     * default title when it is non-empty.
     */
    public static void startWithKeys(Context context, String key, String name) {
        Intent intent = new Intent(context, VideoRemoveSubtitlesSelectActivityV2.class);
        intent.putExtra("key", key);
        intent.putExtra("key2", name);
        context.startActivity(intent);
    }

    private void onSelectClick(View view) {
        // 处理选择按钮点击事件
        openVideoPicker();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets up the page. The steps keep an order: the player field and picker launcher are assigned
     * before setupListeners and initVideo3 use them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        // Registered here and unregistered first thing in onDestroy, so the page only receives bus
        // events while it exists.
        RxBus.get().register(this);
        videoUrl = getIntent().getStringExtra("key");
        videoPath = getIntent().getStringExtra(EXTRA_PATH);
        String name = getIntent().getStringExtra("key2");
        if (StringUtil.isEmpty(name)) setMarqueeTitle("视频去字幕");
        else setMarqueeTitle(name);
        TextStyleUtils.setTextColorRed(getBinding().tipLabel, "提示:", Color.parseColor("#F14747"));
        videoPlayer = getBinding().videoPlayer;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        coverImage.setAdjustViewBounds(true);
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // 注册活动结果回调
        pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPickResult(result)
        );

        setupListeners();
        // A non-empty URL wins: the selection UI is hidden, export is shown and playback starts
        // after a 600 ms delay. Otherwise a local path plays at once and loads the routes. With
        // neither, selectedMedia stays null and nothing loads.
        if (StringUtil.isNotEmpty(videoUrl)) {
            getBinding().subtitleSelector.setVisibility(View.INVISIBLE);
            getBinding().bottomLayout.setVisibility(View.GONE);
            getBinding().lineText.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().exportText.setVisibility(View.VISIBLE);
            getBinding().tipText.setVisibility(View.GONE);
            selectedMedia = new Media(videoUrl);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initVideo3();
                }
            }, 600);
        } else if (!TextUtils.isEmpty(videoPath)) {
            selectedMedia = new Media(videoPath);
            videoPlayer.release();
            initVideo3();
            loadRouteStatuses();
        }
    }

    /**
     * Disables the base class's automatic rotation handling; the builder also turns off
     * rotate-on-sensor.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    public void onViewReady() {
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Playback starts right after the base setup, and it restarts each time a new video is picked.
     */
    @Override
    public void initVideo3() {
        super.initVideo3();
        videoPlayer.startPlayLogic();
    }

    /**
     * Also hides this page's own dialog, which the base class does not know about; the destroyed
     * check avoids touching a dialog whose window is gone.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if(!isActivityDestroyed() && loadingDialog11 != null) loadingDialog11.hideDialog();
    }

    /**
     * Builds the player options for selectedMedia. It loads the cover through Glide, falling back
     * to a grey colour on error, and calls fetchVideoSize as a side effect, so every initVideo3
     * also resizes the player and overlay. The video loops and plays through the cache.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        String proxyUrl = selectedMedia.path;

        KLog.d("proxyUrl = " + proxyUrl);
        Glide.with(this)
                .load(selectedMedia.path)
                .error(android.R.color.darker_gray)
                .into(coverImage);

        fetchVideoSize();

        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)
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

    /**
     * Duration limits come from remote config: times[0] applies when the display width is 720 or
     * less, times[1] otherwise. Duration is in whole seconds, so 61500 ms counts as 61. If
     * metadata cannot be read, the error is logged, the duration check is skipped and only the
     * file size check runs.
     */
    public void checkVideoAndUpload(String videoPath, float width, float height, float x, float y) {
        KLog.d(Thread.currentThread().getName());
        long videoFileSize = FileUtil.getFileSize(VideoRemoveSubtitlesSelectActivityV2.this, videoPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Long[] times = RemoteConfigManager.getInstance().getRemoveSubtitlesTime();

            retriever.setDataSource(videoPath);
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            if (widthStr != null && heightStr != null) {
                // These locals shadow the fields, so the size sent with the job still comes from
                // fetchVideoSize.
                int videoWidth = Integer.parseInt(widthStr);
                int videoHeight = Integer.parseInt(heightStr);
                int rotation = Integer.parseInt(rotationStr);
                // A 90 or 270 degree rotation swaps the axes. For example, a stored 1280x720 video
                // with rotation 90 has a display width of 720 and uses times[0].
                int displayWidth = (rotation == 90 || rotation == 270) ? videoHeight : videoWidth;
                if (displayWidth <= 720) {
                    KLog.d("The video is 720p");
                    long length720p = times[0];
                    if (duration > length720p) {
                        showToast("视频时长过长，请重新选择");
                        return;
                    }
                } else {
                    KLog.d("The video resolution is neither 720p");
                    long lengthNon720p = times[1];
                    if (duration > lengthNon720p) {
                        showToast("视频时长过长，请重新选择");
                        return;
                    }
                }
            } else {
                KLog.e("Failed to retrieve video dimensions");
            }
        } catch (Exception e) {
            KLog.d(e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // A file larger than the remote maximum stops here, before any dialog or request.
        if (RemoteConfigManager.getInstance().getMaxFileSize() < videoFileSize) {
            showToast("视频文件过大，请重新选择");
            return;
        }
        // 合法时显示Loading加载框
        if (loadingDialog11 == null) {
            loadingDialog11 = new LoadingDialog(VideoRemoveSubtitlesSelectActivityV2.this);
            loadingDialog11.showDialogWithText("上传中:0%");
        }
        // Asks for one item from the first page of works to check the latest task before a new
        // upload.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", 1);
        paramsMap.put("pageSize", "1");
        ApiRequests.sendBeanRequest(VideoRemoveSubtitlesSelectActivityV2.this, "1066", paramsMap, new ApiCallback() {
            @Override
            public void onFailed(String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                BaseNetListBean1<WorkVideoRemoveSubtitlesBean> dataBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean1<WorkVideoRemoveSubtitlesBean>>() {
                }.getType());
                // The upload goes ahead when there is no work or the latest item's
                // isNotGenerating() returns false; when it returns true, the wait dialog is shown
                // and nothing is uploaded.
                if (dataBean.getData() == null || dataBean.getData().isEmpty() || !dataBean.getData().get(0).isNotGenerating()) {
                    uploadAndRemoveSubtitles(videoPath, width, height, x, y);
                } else {
                    showOkDialog("请等待上次任务完成");
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A player in window full-screen mode leaves that mode first, and only a second back press
        // closes the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The bus subscription is removed before teardown, and then this player and every GSY player
     * are released so no video keeps playing.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
        videoPlayer.release();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        // Forwards the pause to the shared video manager so playback stops while the page is
        // hidden.
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared video manager's playback when the page becomes visible again.
        GSYVideoManager.onResume();
    }
}
