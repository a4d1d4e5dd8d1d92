/*
 * Shows the result of splitting a video's audio into a vocal track and an accompaniment track, and
 * lets the user play, export or copy each one. The split result reaches `splitResult` in one of
 * two ways: passed in through the intent when the request index is 4, or fetched by running
 * `VideoExtractor` and parsing the JSON it returns. `initPage` shows the layouts for whichever
 * tracks are present. `onClick` then handles track selection, export, and three play/pause toggles
 * (original audio, vocals, accompaniment). All playback goes through the static
 * `AudioPlayerManager`, so only one sound plays at a time, and the lifecycle methods pause, resume
 * and release that shared player.
 */
package com.om.xzy.ui.activity.tools;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.cyranor.camera.utils.CommonExtKt;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.app.R;
import com.om.xzy.binding.SplitResultBinding;
import com.app.manager.AudioPlayerManager;
import com.app.manager.BaseDownloader;
import com.app.manager.ClipboardHelper;
import com.app.manager.FileDownloader;
import com.app.manager.VideoExtractor;
import com.om.xzy.requests.bean.VocalSplitBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.ExportDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 音频分离
 */
public class SplitResultActivity extends BaseVBActivity<SplitResultBinding> implements View.OnClickListener {

    /**
     * Play-state flags, one per play button (the original-audio flag follows below); each decides
     * whether its next tap stops or starts playback, and at most one is true after any tap.
     */
    boolean isPeoplePlaying = false;
    boolean isAccompanimentPlaying = false;
    boolean isVoicePlaying = false;
    /**
     * Track chosen for export: 0 means vocals, 1 means accompaniment, and -1 (set in `initPage`)
     * means nothing chosen yet, which blocks export.
     */
    int selectedTrack;
    /**
     * Intent extra "index": 4 means a ready result is in the intent; any other value is passed on
     * to `VideoExtractor.startExtract`.
     */
    int requestIndex;
    /**
     * Holds the vocal and accompaniment URLs and the source URL; it stays null until the intent or
     * the extraction callback fills it.
     */
    VocalSplitBean splitResult;
    LoadingDialog loadingDialog5;

    /**
     * Marks one row as chosen by swapping icons; any value other than 0 or 1 leaves both rows
     * showing unchosen.
     */
    private void selectTrack(int num) {
        selectedTrack = num;
        getBinding().mPeopleChoiceIv.setImageResource(num == 0 ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
        getBinding().mMusicChoiceIv.setImageResource(num == 1 ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
    }

    /**
     * Starts playback of `filePath` after releasing the previous player. `type` only tells the
     * second callback which flag and icon to reset: 0 is the original audio, 1 the vocals, 2 the
     * accompaniment.
     */
    private void playTrack(int type, String filePath) {
        showLoading("加载中...");
        AudioPlayerManager.release();

        AudioPlayerManager.play(filePath,
                mp -> {
                    dismissLoading();
                    mp.start();  // 准备好后开始播放
                },
                mp -> {
                    // When playback ends, the player is freed and the matching button goes back to
                    // its play icon, so the next tap starts again instead of stopping.
                    AudioPlayerManager.release();
                    if (type == 0) {
                        isVoicePlaying = false;
                        getBinding().mPlayIv.setImageResource(R.mipmap.icon_play_blue);
                    } else if (type == 1) {
                        isPeoplePlaying = false;
                        getBinding().mPlayPeopleIv.setImageResource(R.mipmap.icon_play_blue);
                    } else if (type == 2) {
                        isAccompanimentPlaying = false;
                        getBinding().mPlayMusicIv.setImageResource(R.mipmap.icon_play_blue);
                    }
                });
    }

    /**
     * Shares a downloaded audio file with the messaging app. The path depends on the OS level:
     * Android N and later use a content-URI intent, older versions use the app's SDK message.
     */
    private void shareToWeChat(String path, String name) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.show(this, "文件不存在");
            return;
        }
        // From Android N a plain file URI can't be handed to another app, so the file is wrapped
        // in a `FileProvider` URI; the authority built here must match the provider declared for
        // this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("audio/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.tencent.mm");
            // The component pins the intent to one share screen of that app, and the chooser wraps
            // it.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            startActivity(Intent.createChooser(intent, "Share"));
        } else {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            WXFileObject fileObject = new WXFileObject();
            fileObject.setFilePath(path);
            WXMediaMessage msg = new WXMediaMessage();
            msg.description = name;
            msg.mediaObject = fileObject;
            msg.mediaTagName = name;
            msg.title = name;
            // 构建发送请求
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag includes the current time in milliseconds, so each request gets
            // its own tag.
            req.transaction = "file" + System.currentTimeMillis();
            req.scene = SendMessageToWX.Req.WXSceneSession; // 发送到好友
            req.message = msg;
            // `sendReq` returning false leads to a dialog telling the user to export from inside
            // the messaging app. Both of its buttons only record the click for analytics before
            // the dialog closes.
            boolean success = msgApi.sendReq(req);
            if (!success) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogStyle);
                builder.setTitle("微信导出失败");
                builder.setMessage("导出文件过大，需要直接从微信应用里面导出");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GravityEngineAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GravityEngineAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
                builder.show();
            }
        }

    }

    /**
     * Sets the title, then loads the split result either directly from the intent or through an
     * extraction, and finally wires up every clickable view.
     */
    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleText.setText("分离结果");
        //获取人声,伴奏
        requestIndex = getIntent().getIntExtra("index", 0);
        // Index 4 takes the serialized `VocalSplitBean` under "vocaldata". For example, a bean
        // with only `voiceUrl` set shows the track layout, the vocal row and export, while the
        // music row stays hidden.
        if (requestIndex == 4) {
            splitResult = (VocalSplitBean) getIntent().getSerializableExtra("vocaldata");
            if (!StringUtil.isEmpty(splitResult.voiceUrl)) {
                getBinding().trackLayout.setVisibility(View.VISIBLE);
                getBinding().mPeopleLl.setVisibility(View.VISIBLE);
                getBinding().mExportTv.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isEmpty(splitResult.noVoiceUrl)) {
                getBinding().trackLayout.setVisibility(View.VISIBLE);
                getBinding().mMusicLl.setVisibility(View.VISIBLE);
                getBinding().mExportTv.setVisibility(View.VISIBLE);
            }
        } else {
            // The loading dialog stays up until the extractor reports back. The callback runs
            // later, so the listener setup below happens before any result arrives.
            loadingDialog5 = new LoadingDialog(this);
            loadingDialog5.show();
            VideoExtractor.getInstance().startExtract(this, requestIndex, new CodeMessageListener() {
                @Override
                public void onResult(int type, String message) {
                    loadingDialog5.dismiss();
                    // Type 0 means `message` holds the server JSON. The outer bean carries `code`,
                    // and its `data` field becomes `splitResult`.
                    if (type == 0) {
                        VocalSplitBean vocalSplitBean = GsonUtils.jsonToBean(message, VocalSplitBean.class);
                        splitResult = vocalSplitBean.data;
                        // `code` is compared as the string "0"; any other code closes the page
                        // with a generic failure toast.
                        if (vocalSplitBean.code.equals("0")) {
                            // If both URLs are empty, the video had no separable sound, so the
                            // page closes at once.
                            if(TextUtils.isEmpty(splitResult.voiceUrl)&&TextUtils.isEmpty(splitResult.noVoiceUrl)){
                                showToast("分离失败,请保证视频有声音");
                                finish();
                            }else{
                                getBinding().resultLayout.setVisibility(View.VISIBLE);
                                if (!StringUtil.isEmpty(splitResult.voiceUrl)) {
                                    getBinding().trackLayout.setVisibility(View.VISIBLE);
                                    getBinding().mPeopleLl.setVisibility(View.VISIBLE);
                                    getBinding().mExportTv.setVisibility(View.VISIBLE);
                                }else{
                                    showToast("获取人声失败,请保证视频有声音");
                                    finish();
                                }
                                if (!StringUtil.isEmpty(splitResult.noVoiceUrl)) {
                                    getBinding().trackLayout.setVisibility(View.VISIBLE);
                                    getBinding().mMusicLl.setVisibility(View.VISIBLE);
                                    getBinding().mExportTv.setVisibility(View.VISIBLE);
                                }else{
                                    showToast("获取伴奏失败,请保证视频有声音");
                                    finish();
                                }
                            }
                        } else {
                            showToast("分离失败!");
                            finish();
                        }
                    } else {
                        // A non-zero type carries an error text. This specific text means the
                        // source has no audio stream and gets its own message.
                        if(!TextUtils.isEmpty(message)&&message.contains("Output file does not contain any stream")){
                            showToast("分离失败,视频无音轨");
                            finish();
                        }else{
                            showToast(message);
                            // The page closes only when there was a message to show; an empty
                            // error leaves the page open. The 500 ms delay gives the toast time to
                            // appear first.
                            if (StringUtil.isNotEmpty(message)) {
                                //延时关闭当前页面
                                postDelayed(() -> finish(), 500);
                            }
                        }
                    }
                }
            });
        }
        // Export stays blocked until the user taps a track row.
        selectedTrack = -1;
        getBinding().mPlayIv.setOnClickListener(this);
        getBinding().mPeopleLl.setOnClickListener(this);
        getBinding().mPlayPeopleIv.setOnClickListener(this);
        getBinding().mMusicLl.setOnClickListener(this);
        getBinding().mPlayMusicIv.setOnClickListener(this);
        getBinding().mExportTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All clickable views share this one handler, and every branch ends at the analytics call
        // at the bottom.
        switch (v.getId()) {
            case R.id.m_export_tv:
                // Without a chosen track, export shows a toast and stops here.
                if (selectedTrack == -1) {
                    showToast("请选择导出音频!");
                    break;
                }
                ExportDialog exportDialog = new ExportDialog(this);
                exportDialog.setItemClickListener(new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        exportDialog.dismiss();
                        // Item 0 downloads the chosen track and shares it; any other item copies
                        // the chosen track's URL to the clipboard.
                        if (position == 0) {
                            showLoading("音频下载中...");
                            // The chosen URL is saved under the temp folder with the name "audio".
                            // `selectedTrack` is read again when the download finishes, so a row
                            // tapped during the download changes the share name.
                            FileDownloader.getInstance().downloadFile(selectedTrack == 0 ? splitResult.voiceUrl : splitResult.noVoiceUrl, CommonConfig.getTmpPath2(), "audio", new BaseDownloader.DownloadCallback() {
                                @Override
                                public void onFailed(String errorMsg) {
                                    dismissLoading();
                                    showToast("音频下载失败");
                                }

                                @Override
                                public void onSaved(String url, String filePath) {
                                    dismissLoading();
                                    shareToWeChat(filePath, selectedTrack == 0 ? "voiceUrl.mp3" : "noVoiceUrl.mp3");
                                }
                            });
                        } else {
                            ClipboardHelper.getInstance().copyWithPermission(SplitResultActivity.this, selectedTrack == 0 ? splitResult.voiceUrl : splitResult.noVoiceUrl);
                        }
                    }
                });
                exportDialog.show();
                break;
            case R.id.m_people_ll:
                selectTrack(0);
                break;
            case R.id.m_music_ll:
                selectTrack(1);
                break;
            // Toggle for the original audio. Starting it resets the other two flags and icons,
            // because `playTrack` releases whatever player was running.
            case R.id.m_play_iv: {
                if (isVoicePlaying) {
                    isVoicePlaying = false;
                    getBinding().mPlayIv.setImageResource(R.mipmap.icon_play_blue);
                    AudioPlayerManager.release();
                } else {
                    isVoicePlaying = true;
                    getBinding().mPlayIv.setImageResource(R.mipmap.icon_pause_blue);
                    isPeoplePlaying = false;
                    getBinding().mPlayPeopleIv.setImageResource(R.mipmap.icon_play_blue);
                    isAccompanimentPlaying = false;
                    getBinding().mPlayMusicIv.setImageResource(R.mipmap.icon_play_blue);
                    // If the split result has no source URL of its own, the URL the extractor
                    // resolved for the input is played instead.
                    String oldurl = VideoExtractor.getInstance().getResolvedUrl();
                    CommonExtKt.loge("测试: ",oldurl);
                    if(TextUtils.isEmpty(splitResult.url)){
                        playTrack(0, oldurl);
                    }else{
                        playTrack(0,splitResult.url);
                    }
                }
                break;
            }
            // Vocal toggle, with the same pattern: stop if it is playing, otherwise reset the
            // others and play `voiceUrl`.
            case R.id.m_play_people_iv: {
                if (isPeoplePlaying) {
                    isPeoplePlaying = false;
                    getBinding().mPlayPeopleIv.setImageResource(R.mipmap.icon_play_blue);
                    AudioPlayerManager.release();
                } else {
                    isPeoplePlaying = true;
                    getBinding().mPlayPeopleIv.setImageResource(R.mipmap.icon_pause_blue);
                    isVoicePlaying = false;
                    getBinding().mPlayIv.setImageResource(R.mipmap.icon_play_blue);
                    isAccompanimentPlaying = false;
                    getBinding().mPlayMusicIv.setImageResource(R.mipmap.icon_play_blue);
                    playTrack(1, splitResult.voiceUrl);
                }
                break;
            }
            // Accompaniment toggle, which plays `noVoiceUrl` the same way.
            case R.id.m_play_music_iv: {
                if (isAccompanimentPlaying) {
                    isAccompanimentPlaying = false;
                    getBinding().mPlayMusicIv.setImageResource(R.mipmap.icon_play_blue);
                    AudioPlayerManager.release();
                } else {
                    isAccompanimentPlaying = true;
                    getBinding().mPlayMusicIv.setImageResource(R.mipmap.icon_pause_blue);
                    isVoicePlaying = false;
                    getBinding().mPlayIv.setImageResource(R.mipmap.icon_play_blue);
                    isPeoplePlaying = false;
                    getBinding().mPlayPeopleIv.setImageResource(R.mipmap.icon_play_blue);
                    playTrack(2, splitResult.noVoiceUrl);
                }
                break;
            }
            default:
                break;
        }
        // Every click is recorded for analytics, including clicks that hit the default branch or
        // the export guard.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Frees the shared player so playback doesn't outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayerManager.release();
    }


    /**
     * Resumes a player paused in `onStop` when the screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AudioPlayerManager.resumeIfPaused();
    }

    /**
     * Pauses rather than releases the player, so returning to the screen continues from the same
     * point.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AudioPlayerManager.pause();
    }
}
