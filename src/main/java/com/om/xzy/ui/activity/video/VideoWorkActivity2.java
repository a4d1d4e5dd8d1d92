/*
 * Shows one finished video task from a server-backed work list: it plays the task's result URL in
 * an IJK-backed player, sizes the player to the video's aspect ratio and loads a cover frame. The
 * task arrives through start() as a Serializable extra and is read once in initContent(), and
 * every later step reads that same mWorkTask. Three buttons branch from onViewClicked(): one asks
 * the server for edit data and opens the editor, one opens a media picker whose first pick
 * replaces the cover image, and one downloads the video into the media store. A download first
 * checks storage permission, generation state and VIP status, and shows a progress dialog.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.VideoEditBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoDuration;
import com.om.xzy.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.om.xzy.utils.LogUtils;

public class VideoWorkActivity2 extends GSYBaseActivityDetail<SampleCoverVideo> {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    @BindView(R.id.modify_video_tv)
    TextView mModifyVideoTv;
    @BindView(R.id.m_mark_tv)
    TextView mMarkTv;
    /**
     * Created in code rather than bound from the layout, then handed to the player as its
     * thumbnail view in getGSYVideoOptionBuilder(), so both the delayed cover load and the picker
     * result draw into the player's cover.
     */
    private ImageView mCoverImage;
    /**
     * Only the first item of the picker's result is kept here.
     */
    private Media mSelectedMedia;
    private WorkTaskBean3 mWorkTask;

    /**
     * Registered in initContent() because the Activity Result API needs registration before the
     * activity is started; pickVideo() launches it.
     */
    private ActivityResultLauncher<Intent> mPickerLauncher;

    /**
     * Copied from the task inside fitPlayerToVideo(); a value of zero or less means no size is
     * known and the player keeps its layout size.
     */
    private float mVideoWidth;
    private float mVideoHeight;
    /**
     * Created lazily by the first downloadVideo() call and kept afterwards; dismissing it cancels
     * the running download.
     */
    LoadingDialog mLoadingDialog;

    /**
     * The task must be Serializable because it travels under the "key" extra, which initContent()
     * reads back with getSerializableExtra.
     */
    public static void start(Context context, WorkTaskBean3 workInfo) {
        Intent intent = new Intent(context, VideoWorkActivity2.class);
        intent.putExtra("key", workInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    @Override
    protected void initContent() {

        //控制渲染方式
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        setBarForView(findViewById(R.id.include_title));
        mWorkTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        LogUtils.i("mDbWorkInfo = " + GsonUtils.beanToJson(mWorkTask));
        mTitleTv.setText("视频详情");
        // The tag label is only shown when the task has a non-empty tag.
        if (StringUtil.isEmpty(mWorkTask.getCtag())) {
            mMarkTv.setVisibility(View.GONE);
        } else {
            mMarkTv.setText(mWorkTask.getCtag());
            mMarkTv.setVisibility(View.VISIBLE);
        }
        mCoverImage = new ImageView(this);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

        // The show type is a global player setting, so it is set here and reset again in
        // onDestroy().
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        fitPlayerToVideo();
        initVideo2();
        mPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any result whose code is not the picker's expected value, including a cancel, is
            // ignored and leaves the current cover in place.
            if (result.getResultCode() != 19901026) return;
            Intent data = result.getData();
            ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
            if (select != null) {
                LogUtils.i(GsonUtils.beanToJson(select));
                if (!select.isEmpty()) {
                    // The player is released before the new cover is drawn so that the chosen
                    // media shows in place of the playing video.
                    mVideoPlayer.release();
                    mSelectedMedia = select.get(0);
                    Glide.with(VideoWorkActivity2.this)
                            .load(mSelectedMedia.path)
                            .error(android.R.color.darker_gray)
                            .into(mCoverImage);
                }
            }
        });
        // The edit button is visible only when the task says it can be edited.
        if (mWorkTask.getCanEdit()) {
            mModifyVideoTv.setVisibility(View.VISIBLE);
        } else {
            mModifyVideoTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // After the base dialog closes, the download dialog is hidden too, unless the activity is
        // finishing and its windows are being torn down.
        super.dismissLoadingDialog();
        if (isFinishing()) return;
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each option has value 0, which turns off the mediacodec keys so decoding stays in
        // software; the list is set on the shared GSYVideoManager instance, so it affects every
        // player that uses it.
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(new VideoOptionModel(4, "mediacodec", 0));
        list.add(new VideoOptionModel(4, "mediacodec-auto-rotate", 0));
        list.add(new VideoOptionModel(4, "mediacodec-handle-resolution-change", 0));
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setOptionModelList(list);
        String proxyUrl = mWorkTask.getResult();
        LogUtils.i("proxyUrl = " + proxyUrl);
        // The result URL is played with caching while playing, and the task name becomes the title
        // even though initContent() hides the title view.
        return new GSYVideoOptionBuilder().setThumbImageView(mCoverImage).setUrl(proxyUrl).setCacheWithPlay(true)
                .setVideoTitle(mWorkTask.getTaskName()).setIsTouchWiget(true).setAutoFullWithSize(true)
                .setRotateViewAuto(false).setLockLand(false).setShowFullAnimation(false)
                .setNeedLockFull(true).setNeedOrientationUtils(false)
                .setSeekRatio(1f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // Every player held by the shared manager is released, not only this screen's.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }


    @OnClick({R.id.modify_video_tv, R.id.tv_set_frame, R.id.tv_video})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_video_tv) { // 立即修改
            requestVideoEdit();
        } else if (id == R.id.tv_set_frame) {// 设置封面
            pickVideo();
        } else if (id == R.id.tv_video) {
            // Saving needs storage access; without it the user is sent to the permission flow with
            // an explanation, and the click ends there.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> permissionStrList = new ArrayList<>();
                permissionStrList.add("存储权限用于保存视频到本地sd卡");
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, permissionStrList, permissionList);
                return;
            }
            if (mWorkTask != null) {
                // The download runs only when isNotGenerating() returns false; otherwise the toast
                // reports a broken resource when isError() is true and "still generating" when it
                // is not.
                if (!mWorkTask.isNotGenerating()) {
                    downloadVideo();
                } else {
                    if (mWorkTask.isError()) {
                        showCenterToast("资源已损坏，请重新制作");
                    } else {
                        showCenterToast("制作中，请耐心等待");
                    }
                }
            }
        }
    }

    private void requestVideoEdit() {
        // The loading dialog is dismissed on every branch below: on a parse that yields null,
        // after the editor is started, and on failure.
        showLoadingDialog("请稍后...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", mWorkTask.getId());
        ApiRequests.sendBeanRequest(this, "1073", params, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // The response body is parsed as a BaseNetBean wrapping VideoEditBean, and its
                // data is passed with the task to the editor screen.
                Gson gson = GsonUtils.buildGson();
                BaseNetBean<VideoEditBean> bean = gson.fromJson(data, new TypeToken<BaseNetBean<VideoEditBean>>() {
                }.getType());
                if (bean == null) {
                    showCenterToast("获取数据失败");
                    dismissLoadingDialog();
                    return;
                }
                VideoWorkEditorActivity2.start(VideoWorkActivity2.this, mWorkTask, bean.getData());
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(String errMessage) {
                showCenterToast(errMessage);
                dismissLoadingDialog();
            }
        });

    }

    private void fitPlayerToVideo() {
        // Posted so the code runs after the player has been laid out and getWidth()/getHeight()
        // hold real sizes.
        mVideoPlayer.post(new Runnable() {
            @Override
            public void run() {
                mVideoWidth = mWorkTask.getVideoWidth();
                mVideoHeight = mWorkTask.getVideoHeight();
                LogUtils.i("mVideoWidth = " + mVideoWidth);
                LogUtils.i("mVideoHeight = " + mVideoHeight);
                // 按比例缩放，使视频完整显示在播放器内
                double scale = Math.min((double) mVideoPlayer.getWidth() / mVideoWidth,
                        (double) mVideoPlayer.getHeight() / mVideoHeight);
                // The values are truncated to int before being stored as float, so the sizes
                // assigned below are whole pixels.
                float calculateWidth = (int) (mVideoWidth * scale);
                float calculateHeight = (int) (mVideoHeight * scale);
                LogUtils.i("cutWidth = " + calculateWidth + ";cutHeight = " + calculateHeight);
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                // With a zero or negative dimension the scale above is meaningless, so the layout
                // params are only changed when both sizes are positive.
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                    params.width = (int) calculateWidth;
                    params.height = (int) calculateHeight;
                    mVideoPlayer.setLayoutParams(params);
                }
                // The cover load waits 300 ms and then checks that the activity is still alive
                // before Glide touches it.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        if (mCoverImage != null) {
                            Glide.with(VideoWorkActivity2.this)
                                    .asBitmap()
                                    .load(TextUtils.isEmpty(mWorkTask.getCoverUrl()) ? mWorkTask.getResult() : mWorkTask.getCoverUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .apply(getVideoOptionBuilder())
                                    .placeholder(R.drawable.default_image)
                                    .into(mCoverImage);
                        }
                    }
                }, 300);
            }
        });
    }

    private void pickVideo() {
        // The same storage-permission gate as the download button, with a message about choosing
        // material.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionStrList = new ArrayList<>();
            permissionStrList.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionStrList, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // The picker is asked for mode 100 and up to 10 items, but the result handler in
        // initContent() uses only the first.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 10);
        mPickerLauncher.launch(intent);
    }

    private void reportDownloaded() {
        // Fire-and-forget report sent after a successful save; its response is ignored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mWorkTask.getId());
        ApiRequests.sendBeanRequest(this, "1094", params, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }

    private void downloadVideo() {
        try {
            // Non-VIP users are sent to the VIP center and nothing is downloaded.
            if (!VipManager.getInstance(this).isVip()) {
                showCenterToast("请开通会员");
                Utils.goVipCenter(this, 0);
                return;
            }
            VideoDuration instance = VideoDuration.INSTANCE;
            //应该从Result字段可以获取文件名后缀
            String fileNameSuffix = instance.getVideoExtension(mWorkTask.getResult());
            String fileName;
            // Without a task id the name falls back to the current epoch milliseconds; otherwise
            // it is the id, an underscore and a generated time string.
            if (TextUtils.isEmpty(mWorkTask.getId())) {
                fileName = System.currentTimeMillis() + fileNameSuffix;
            } else {
                String currentTime = instance.generateFileTime();
                fileName = mWorkTask.getId() + "_" + currentTime + fileNameSuffix;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.showDialogWithText("下载中:0%");
                mLoadingDialog.setOnDismissListener(dialog -> DownloadUtil.get().cancelDownload());
            }
            // new URL() throws on a malformed result, which the outer catch turns into a "download
            // failed" toast.
            DownloadUtil.get().download(new URL(mWorkTask.getResult()), CommonConfig.getTmpPath2(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // A result that arrives after the activity is finishing or destroyed is
                    // dropped, so nothing is saved or reported.
                    if (isFinishingOrDestroyed()) return;
                    runOnUiThread(() -> saveDownloadedFile(file));
                }

                // Closes the dialog, copies the file into the media store, then reports the
                // download to the server, in that order.
                private void saveDownloadedFile(File file) {
                    dismissLoadingDialog();
                    FileUtil.saveToMediaStore(file, VideoWorkActivity2.this);
                    reportDownloaded();
                }

                @Override
                public void onDownloading(int progress) {
                    // Progress is applied on the UI thread, and only while the activity is not
                    // finishing.
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            if (isFinishing()) return;
                            if (mLoadingDialog != null) {
                                mLoadingDialog.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Dialog and toast work is done on the UI thread, while the log call runs on
                    // whatever thread delivered the failure.
                    runOnUiThread(() -> {
                        dismissLoadingDialog();
                        showCenterToast("下载失败");
                    });
                    LogUtils.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            dismissLoadingDialog();
            showCenterToast("下载失败");
        }

    }


    @Override
    public SampleCoverVideo getVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    public void onFullscreenButtonClicked() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        // Auto-rotation stays off, which matches setRotateViewAuto(false) in the option builder.
        return false;
    }
}
