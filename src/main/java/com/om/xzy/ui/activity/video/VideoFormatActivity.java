/*
 * Lets the user pick one local video, preview it, choose a target format from a three-column grid
 * and convert the video into the works folder. initPage sets up the player and format list and
 * opens the picker at once. onPickResult stores the chosen Media and calls initVideo3, and
 * getGSYVideoOptionBuilder builds the player options from that same selectedMedia. onConvertClick
 * needs a selection and runs the conversion only from the confirm callback of Utils.userTools. The
 * output name comes from the current date plus the selected extension, and on success the file is
 * registered in the media store with a MIME type derived from that name.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.DateUtils;
import com.om.xzy.binding.VideoFormatBinding;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.VisitorLoginManager;
import com.app.manager.DataManager;
import com.om.xzy.media.VideoFormatter;
import com.om.xzy.media.callback.ConvertCallback;
import com.om.xzy.ui.adapter.recyclerview.TextSelectAdapter;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.Locale;

import video.player.log.VideoBuildManager;

public class VideoFormatActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoFormatBinding> {
    private final String title2 = "视频格式转换";
    private ActivityResultLauncher<Intent> pickMediaLauncher;
    SampleCoverVideo videoPlayer;
    private ImageView thumbImageView;

    /**
     * Stays null until a pick returns at least one item. onConvertClick refuses to convert while
     * it is null, and getGSYVideoOptionBuilder reads its path and name without a check, so options
     * must only be built after a pick.
     */
    private Media selectedMedia;
    TextSelectAdapter textSelectAdapter;

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().includeTitle.titleBar);
        setMarqueeTitle(title2);
        RxBus.get().register(this);
        videoPlayer = getBinding().videoPlayer;
        // Built in code and handed to the player. getGSYVideoOptionBuilder later loads the picked
        // video into this same view through Glide.
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbImageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The launcher must be registered here, before the activity is started, because pickVideo
        // at the end of initPage already calls launch on it.
        pickMediaLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPickResult(result));

        textSelectAdapter = new TextSelectAdapter();
        // A click on an item only moves the adapter's selection. The chosen format is read later
        // through textSelectAdapter.getExtension when converting.
        textSelectAdapter.setList(DataManager.getInstance().getVideoFormats());
        textSelectAdapter.setOnItemClickListener((adapter, view, position) -> onFormatItemClick(adapter, view, position));
        getBinding().formatList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().formatList.setAdapter(textSelectAdapter);

        // Opens the picker as soon as the page starts. If storage permission is missing, the
        // permission flow starts instead and the user must press the select button afterwards.
        pickVideo();
        getBinding().selectVideoBtn.setOnClickListener(view -> onSelectVideoClick(view));
        getBinding().convertBtn.setOnClickListener(view -> onConvertClick(view));
    }

    private void pickVideo() {
        // When the permission is missing, goPermission gets two parallel lists, the explanation
        // text and the permission name, and the method returns without launching the picker.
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
        // Only one item can be chosen, which is why onPickResult reads only index 0.
        intent.putExtra("max_select_count", 1);
        pickMediaLauncher.launch(intent);
    }

    private void onPickResult(ActivityResult result) {
        // result code returned by the media picker
        if (result.getResultCode() == 19901026) {
            Intent data = result.getData();
            ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
            if (selectList != null && !selectList.isEmpty()) {
                // Releases the current playback before selectedMedia is replaced, so the old
                // source is stopped before the new one is set up.
                videoPlayer.release();
                selectedMedia = selectList.get(0);
                initVideo3();
            }
        }
    }

    private void onFormatItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        textSelectAdapter.setSelectedPosition(position);
    }

    private void onSelectVideoClick(View view) {
        // When tryVisitorLogin returns true, the click ends here. The click is tracked on every
        // path.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        pickVideo();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onConvertClick(View view) {
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (selectedMedia == null) {
            showCenterToast("请选择视频");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The conversion runs only inside onConfirm. The click tracking below runs right away,
        // whether or not onConfirm is ever called.
        Utils.userTools(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                showLoading("正在转换中...");
                String outputDir = CommonConfig.getWorksPath();
                // The date string from DateUtils is followed by the adapter's extension, and
                // outputDir + formatName is used as the full path with nothing added between the
                // two parts.
                String formatName = DateUtils.getCurrentDate() + textSelectAdapter.getExtension();
                // The MIME type is worked out from the output name before conversion starts and is
                // captured for use in onSuccess.
                String mimeType = mimeTypeFor(formatName);
                ffmpegTask = VideoFormatter.startConvert(selectedMedia.path, outputDir + formatName, new ConvertCallback() {
                    @Override
                    public void onSuccess(int what, String message) {
                        UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", "视频格式转换");
                        dismissLoading();
                        showCenterToast("视频格式转换成功:" + message);
                        // Registers the finished file at the same path under the MIME type worked
                        // out before the conversion.
                        FileUtil.saveToMediaStore(VideoFormatActivity.this, outputDir + formatName, mimeType);
                        Utils.toolUsedSuccessfully();
                    }

                    @Override
                    public void onFailure(int what, String message) {
                        // On failure the loading dialog is dismissed and a toast is shown; nothing
                        // is written to the media store.
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, message, "视频格式转换");
                        dismissLoading();
                        showCenterToast("视频格式转换失败");
                    }
                });
            }
        });

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private static String mimeTypeFor(String fileName) {
        // Takes the text after the last dot and lowercases it, so "a.MKV" becomes "mkv". With no
        // dot, lastIndexOf gives -1, the substring starts at 0 and the whole name is looked up.
        // Any extension the map does not know falls back to "video/mp4".
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "video/mp4";
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String source2 = selectedMedia.path;

        String url = source2;

        VideoBuildManager.printLog("proxyUrl = " + url);


        // Loads the selected file into the thumbnail view; when loading fails, the view shows the
        // darker gray color.
        RequestBuilder<?> requestBuilder = Glide.with(this)
                .load(selectedMedia.path)
                .error(android.R.color.darker_gray);
        requestBuilder.into(thumbImageView);

        // Plays with caching and touch gestures enabled. Automatic rotation is off, which matches
        // isAutoRotateEnabled returning false. The seek ratio is 1.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)//设置视频标题
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }

    public void onVideoCompleted() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }
}
