/*
 * Lets the user supply a video, either as a pasted link or as a local file, turns it into a URL,
 * and passes that URL to whichever of three tab fragments is currently showing. initPage registers
 * the picker result handler, the loading listener and the page-change listener, then builds the
 * input panels and the pager. startCreation checks login, VIP status and visitor login, then
 * chooses a path based on which input panel is visible: links go through parseVideoLink to a
 * remote request, and files go through uploadVideo to OSS. Both paths store the resolved URL in
 * parsedUrlCache, keyed by their input, and end in dispatchToFragment. RxBus registration in
 * initPage is undone in onDestroy.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.VideoSecondCreationBinding;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.AudioPlayerManager;
import com.app.manager.ClipboardHelper;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VideoPlayerManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.LocalMusic;
import com.om.aifish.requests.TtsRequests;
import com.om.xzy.requests.bean.VideoParseInfoRsp;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TabNavigatorAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.fragment.VideoSecondCreationAudioFragment;
import com.om.xzy.ui.fragment.VideoSecondCreationCopywritingFragment;
import com.om.xzy.ui.fragment.VideoSecondCreationGraphicsFragment;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.ServerRecordTrans;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.MyCommonNavigator;

import com.om.xzy.utils.LogUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Binds the VideoSecondCreationBinding layout through the base class; the fragment fields below
 * are set only by setupPager and are read by dispatchToFragment.
 */
public class VideoSecondCreationActivity extends BaseVBActivity<VideoSecondCreationBinding> {
    private PagerAdapter pagerAdapter = null;
    private MyCommonNavigator navigator = null;
    /**
     * These stay null until setupPager runs, which is why dispatchToFragment null-checks each one
     * before calling it.
     */
    VideoSecondCreationGraphicsFragment graphicsFragment;
    VideoSecondCreationCopywritingFragment copywritingFragment;
    VideoSecondCreationAudioFragment audioFragment;
    // 定义统一的标签标题数组
    private static final String[] tabTitles = {"视频画面二创", "提取音频二创", "提取文案二创"};
    /**
     * The order here (graphics, audio, copywriting) must match tabTitles and the position numbers
     * 0, 1 and 2 tested in dispatchToFragment.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    TabNavigatorAdapter tabAdapter;
    private ActivityResultLauncher<Intent> pickVideoLauncher;
    /**
     * Holds the first item from the last successful pick; startCreation refuses the local-file
     * path while this is null.
     */
    private Media selectedMedia;
    ServerRecordTrans serverRecordTrans;
    /**
     * Created on the first upload and then reused; dismissLoading hides it, and the upload
     * callbacks bail out when it is null.
     */
    LoadingDialog loadingDialog12;
    /**
     * Maps both pasted link strings and local file paths to their resolved URL, so tapping start
     * again with the same input, e.g. the same file path, skips the network step and dispatches at
     * once.
     */
    private HashMap<String, String> parsedUrlCache = new HashMap();

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("视频去重");

        // Needed for onRefresh to receive events; onDestroy unregisters, so the two calls must
        // stay paired.
        RxBus.get().register(this);

        pickVideoLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult activityResult) {
                                // Only this result code with a non-null data Intent is handled;
                                // any other result leaves the previous selectedMedia and label
                                // untouched.
                                if (activityResult.getResultCode() == 19901026 && activityResult.getData() != null) {
                                    Intent data = activityResult.getData();
                                    ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
                                    if (result != null) {
                                        LogUtils.d(GsonUtils.beanToJson(result));
                                        if (!result.isEmpty()) {
                                            // Only the first entry is used, which matches
                                            // max_select_count of 1 in pickLocalVideo.
                                            selectedMedia = result.get(0);
                                            // A failure reading the duration or setting the label
                                            // is only logged; selectedMedia is already assigned,
                                            // so starting still uploads this file.
                                            try {
                                                LogUtils.d(GsonUtils.beanToJson(selectedMedia));
                                                Long durationLong = AudioPlayerManager.getDuration(selectedMedia.path);
                                                getBinding().uploadVideoTv.setText(String.format("%s\n时长：%s", selectedMedia.name, LocalMusic.formatTime(durationLong)));
                                                Utils.setLeftDrawable(VideoSecondCreationActivity.this, getBinding().uploadVideoTv, R.mipmap.icon_video_txt, -1, -1);
                                            } catch (Exception e) {
                                                LogUtils.e(e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        });

        // Whatever code this listener reports, it only dismisses the loading state.
        serverRecordTrans = new ServerRecordTrans(this, new CodeMessageListener() {
            @Override
            public void onResult(int code, String message) {
                dismissLoading();
            }
        });

        // 添加页面切换的监听器，确保子Fragment已加载
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 页面切换时重新调整大小
                adjustPagerHeight(position);
            }
        });


        // The link panel is the default input, so startCreation takes the link branch until the
        // user switches panels.
        showLinkTab();
        bindClickListeners();
        setupPager();
    }

    /**
     * Resizes the pager to the measured height of the view at this child index; the resize is
     * posted so it runs after that view has laid out, and it returns silently if no child exists
     * at the index.
     */
    private void adjustPagerHeight(final int position) {
        // 获取当前选中的页面
        View child = binding.viewPager.getChildAt(position);
        if (child == null) {
            return; // 如果子视图为空，直接返回
        }

        // 确保子页面布局完成后，重新调整 ViewPager 的大小
        child.post(() -> {
            resizePager(child);
        });
    }

    /**
     * videoLinkTv and videoLocalTv switch between the link and local-file input panels,
     * videoLocalLl opens the picker, and tvApply runs startCreation.
     */
    private void bindClickListeners() {
        getBinding().videoLinkTv.setOnClickListener(this::onLinkTabClick);
        getBinding().videoLocalTv.setOnClickListener(this::onAudioTabClick);
        getBinding().videoLocalLl.setOnClickListener(this::onPickVideoClick);
        getBinding().copyTv.setOnClickListener(this::onPasteClick);
        getBinding().delTv.setOnClickListener(this::onClearClick);
        getBinding().tvApply.setOnClickListener(this::onStartClick);
    }

    private void setupPager() {
        fragments.clear();
        fragments.add(graphicsFragment = new VideoSecondCreationGraphicsFragment());
        fragments.add(audioFragment = new VideoSecondCreationAudioFragment());
        fragments.add(copywritingFragment = new VideoSecondCreationCopywritingFragment());

        tabAdapter = new TabNavigatorAdapter();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        navigator = new MyCommonNavigator(this);

        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not destroy the fragment that dispatchToFragment will call.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);

        tabAdapter.setViewPager(binding.viewPager);
        tabAdapter.setTitles(tabTitles);

        navigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // Sets the indicator to page 0 explicitly, matching setCurrentItem(0), before
        // ViewPagerHelper keeps the two in sync.
        binding.magicIndicator.onPageSelected(0);
        navigator.setSkimOver(true);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // 延迟调整初始页面高度
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查 Activity 是否已经销毁或 binding 是否为 null
                if (isFinishing() || isActivityDestroyed() || binding == null || binding.viewPager == null) {
                    return; // 如果 Activity 要销毁或 binding 已经销毁，直接返回
                }
                adjustPagerHeight(0); // 在 delayedRunnable 中调用 adjustPagerHeight 方法
            }
        }, 100);
    }

    /**
     * A cache hit dispatches straight away, with no usage-limit check and no loading dialog; only
     * a miss goes through the userTools confirmation and the remote request.
     */
    private void parseVideoLink(String url) {
        String link = parsedUrlCache.get(url);
        if (!StringUtil.isEmpty(link)) {
            dispatchToFragment(link);
            return;
        }

        // 用户工具包检查
        Utils.userTools(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                // When this limit check returns true, the flow stops before any loading dialog is
                // shown.
                if (Utils.limitToRemoveCopyExtraction(
                        VideoSecondCreationActivity.this)) {

                    return;
                }
                // The loading state is shown before the request, and both callbacks dismiss it
                // before doing anything else.
                showLoading("解析中...");
                new TtsRequests(
                        VideoSecondCreationActivity.this)
                        .removeWatermarkWithCallback(
                                url, new ResultCallback() {
                                    @Override
                                    public void onFailed(String code) {
                                        dismissLoading();
                                        showCenterToast(code);
                                    }

                                    @Override
                                    public void onSuccess(String data) {
                                        dismissLoading();
                                        try {
                                            // 尝试将data反序列化为VideoParseInfoRsp对象
                                            VideoParseInfoRsp rsp = GsonUtils.jsonToBean(data, VideoParseInfoRsp.class);
                                            // A response counts as valid only if it has data with
                                            // a non-empty linkurl; otherwise nothing is cached, so
                                            // the next tap sends the request again.
                                            if (rsp == null || rsp.getData() == null || TextUtils.isEmpty(rsp.getData().getLinkurl())) {
                                                showCenterToast("提取失败");
                                                return;
                                            }
                                            // The link is cached only after a valid response,
                                            // keyed by the exact text the user entered.
                                            parsedUrlCache.put(url, rsp.getData().getLinkurl());
                                            dispatchToFragment(rsp.getData().getLinkurl());
                                        } catch (Exception e) {
                                            // 如果解析失败，打印错误信息
                                            dismissLoading();
                                            e.printStackTrace();
                                            showCenterToast("提取失败");
                                        }
                                    }
                                });
            }
        });
    }

    private void onLinkTabClick(View v) {
        showLinkTab();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAudioTabClick(View v) {
        showAudioTab();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPickVideoClick(View v) {
        pickLocalVideo();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null clipboard leaves the input field as it is.
     */
    private void onPasteClick(View v) {
        if (ClipboardHelper.getInstance().getClipText() != null) {
            getBinding().et.setText(ClipboardHelper.getInstance().getClipText());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        getBinding().et.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onStartClick(View v) {
        // 开始去重
        startCreation();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the base loading state and also the upload dialog, skipping the dialog while the
     * activity is finishing.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (isFinishing()) {
            return;
        }
        if (loadingDialog12 != null) {
            loadingDialog12.hideDialog();
        }
    }

    /**
     * Delivered on the main thread for events posted with the refresh tag, and only while the
     * activity is registered.
     */
    @Subscribe(tags = {
            @Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft refresh) {
        String draftType = refresh.type;
        if (draftType.equals("anchor")) {

        } else if (draftType.equals("music")) {

        }
    }

    /**
     * The panels are switched to INVISIBLE rather than GONE, so the layout keeps its space;
     * startCreation reads videoLinkLl's visibility to decide which input to use.
     */
    private void showLinkTab() {
        getBinding().videoLinkLl.setVisibility(View.VISIBLE);
        getBinding().videoLocalLl.setVisibility(View.INVISIBLE);
        getBinding().videoLinkTv.setSelected(true);
        getBinding().videoLocalTv.setSelected(false);
    }

    /**
     * Shows the local-file panel and marks videoLocalTv as selected, the mirror of showLinkTab.
     */
    private void showAudioTab() {
        getBinding().videoLinkLl.setVisibility(View.INVISIBLE);
        getBinding().videoLocalLl.setVisibility(View.VISIBLE);
        getBinding().videoLinkTv.setSelected(false);
        getBinding().videoLocalTv.setSelected(true);
    }

    /**
     * Without the permission, this starts the permission flow and returns, so the user must tap
     * again to open the picker.
     */
    private void pickLocalVideo() {
        // 检查存储权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, messages, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        // The selectable file size limit comes from remote config, separate from the upload limit
        // checked in uploadVideo.
        intent.putExtra("max_select_size", RemoteConfigManager.getInstance().getVideoSecondCreationFileSize());
        intent.putExtra("max_select_count", 1);
        pickVideoLauncher.launch(intent);
    }

    /**
     * The checks run in order (session, VIP, visitor login), and each one stops the flow on
     * failure before any input is read.
     */
    private void startCreation() {
        if (!UserInfo.getInstance().isSessionValid()) {
            showCenterToast("请先登录");
            Utils.goLogin(this);
            return;
        }
        if (!VipManager.getInstance(this).isVip()) {
            showCenterToast("请开通会员再使用！");
            Utils.goVipCenter(this, 0);
            return;
        }
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {// 尝试游客登录
            return;
        }
        if (getBinding().videoLinkLl.getVisibility() == View.VISIBLE) {
            String url = getBinding().et.getText().toString();
            if (StringUtil.isEmpty(url)) {
                showCenterToast("请输入视频链接");
                return;
            }
            // This is a substring test, so any text containing http anywhere passes and is sent to
            // parseVideoLink.
            if (!url.contains("http")) {
                showCenterToast("请输入视频链接");
                return;
            }
            parseVideoLink(url);
        } else {
            if (selectedMedia == null) {
                showCenterToast("请选择视频");
                return;
            }
            uploadVideo(selectedMedia.path);
        }
    }

    /**
     * Public entry point that takes a file path: a cached path dispatches at once; otherwise the
     * file size is checked, the dialog is shown and the file is uploaded.
     */
    public void uploadVideo(String path) {
        String link = parsedUrlCache.get(path);
        if (!StringUtil.isEmpty(link)) {
            dispatchToFragment(link);
            return;
        }

        long length = FileUtil.getFileSize(this, path);
        long size = RemoteConfigManager.getInstance().getVideoUploadMaxSize();
        // For example, if remote config returns 100 MB in bytes and the file is larger, a toast
        // shows the limit converted by FileUtils.fileSize and no upload starts.
        if (length > size) {
            showCenterToast("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.fileSize(size) + "M");
            return;
        }
        // 首次上传时创建并显示 LoadingDialog
        if (loadingDialog12 == null) {
            loadingDialog12 = new LoadingDialog(this);
            loadingDialog12.showDialogWithText("上传中:0%");
        }

        // Each upload gets a fresh random object name under video_second_creation with an mp4
        // extension.
        UUID uuid = UUID.randomUUID();
        String objectName = uuid.toString();
        OssUploader.getInstance().uploadFile(path, "video_second_creation", objectName, "mp4", null, new UploadCallback() {
            @Override
            public void onResult(boolean success, String message, String ossUrl) {
                // The result can arrive after the user has left or after the dialog was cleared,
                // so both cases return without touching the UI.
                if (isFinishing()) {
                    return;
                }
                if (loadingDialog12 == null) {
                    return;
                }
                dismissLoading();
                if (!success) {
                    showCenterToast("上传失败，请重试");
                    return;
                }
                // Only successful uploads are cached, so a failed upload is retried from scratch
                // on the next tap.
                parsedUrlCache.put(path, ossUrl);
                dispatchToFragment(ossUrl);
            }

            @Override
            public void onProgress(float progress) {
                // The dialog text is changed on the main thread, whichever thread calls
                // onProgress; e.g. a progress of 0.456 becomes (int) 45.6 = 45, shown as
                // "上传中:45%".
                runOnUiThread(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (loadingDialog12 == null) {
                            return;
                        }
                        loadingDialog12.showDialogWithText("上传中:" + (int) (progress * 100) + "%");
                    }
                });
            }
        });
    }

    /**
     * Checks the session again because the URL may arrive after a long request or upload; the
     * target fragment is chosen by the pager page showing at that moment, not the one showing when
     * start was tapped.
     */
    private void dispatchToFragment(String url) {
        if (isActivityDestroyed()) {
            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        int position = binding.viewPager.getCurrentItem();
        if (position == 0) {
            if (graphicsFragment != null) {
                graphicsFragment.submitCreateRequest(url);
            }
        } else if (position == 1) {
            if (audioFragment != null) {
                audioFragment.submitVideoRecord(url);
            }
        } else if (position == 2) {
            if (copywritingFragment != null) {
                copywritingFragment.submitLink(url);
            }
        }
    }

    /**
     * Copies the child's measured height into the pager's layout params, so the pager wraps the
     * current page.
     */
    private void resizePager(View child) {
        ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
        params.height = child.getMeasuredHeight();
        binding.viewPager.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus to match initPage and releases all players held by
        // VideoPlayerManager.
        super.onDestroy();
        RxBus.get().unregister(this);
        VideoPlayerManager.releaseAll();
    }
}
