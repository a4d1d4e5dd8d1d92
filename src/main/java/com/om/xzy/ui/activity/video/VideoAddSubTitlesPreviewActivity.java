/*
 * Shows a subtitle preview for a video and submits the final subtitle job. On start it reads the
 * video URL and a Media from the intent and runs subtitle extraction on a background executor. It
 * waits on a latch, then builds a three-tab pager on the main thread and requests a preview image.
 * The preview kind follows the animation setting: type 0 gets a single-line text preview, and any
 * other type gets a styled preview of up to three lines. RxBus "refresh" events redraw the preview
 * or replace the shared subtitle list, and generating the video posts a refresh event and offers a
 * jump to AllWorkActivity.
 */
package com.om.xzy.ui.activity.video;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.SubtitlesPreviewBinding;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.TaskExecutor;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.PreviewImage;
import com.om.xzy.requests.bean.SubTitlesInfo;
import com.om.xzy.requests.bean.SubTitlesText;
import com.om.xzy.requests.bean.VideoResponse;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.SubtitlesTitleAdapter;
import com.app.ui.adapter.TabNavigatorAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.fragment.SubTitlesSizeFragment;
import com.om.xzy.ui.fragment.SubTitlesStyleFragment;
import com.om.xzy.ui.fragment.SubTitlesTextFragment;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoAddSubtitlesSetting;
import com.om.xzy.widget.MyCommonNavigator;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频加字幕 预览界面
 */
public class VideoAddSubTitlesPreviewActivity extends BaseVBActivity<SubtitlesPreviewBinding> {
    /**
     * Intent extra key for the video URL that readIntentExtras reads; it is public so starting
     * screens can use the same key.
     */
    public static final String ADD_SUBTITLES_URL_KEY = "KEY_ADD_SUBTITLES_URL";
    /**
     * Tab labels for the indicator. Their order matches the fragments added in setupViewPager
     * (text, style, size), so position 0 is the text tab, which keeps the edit-copy button
     * visible.
     */
    private static final String[] TAB_TITLES = new String[]{"字幕文案", "字幕样式", "字幕大小"};
    private String videoUrl = null;
    private String previewImgUrl = null;
    /**
     * Released by whichever fetchSubtitles callback runs first, while the background task in
     * loadSubtitlesInBackground blocks on it. It has a count of one and is never recreated, so it
     * only gates the first extraction.
     */
    private final CountDownLatch subtitlesLatch = new CountDownLatch(1);
    /**
     * Subtitle lines shared by every request in this screen. Extraction fills it, EDIT_TEXT events
     * replace it, and the previews, the editors and video generation read it. When it is empty,
     * each of those paths stops with a toast.
     */
    private final ArrayList<SubTitlesText> subTitles = new ArrayList<>();
    private final SubTitlesTextFragment textFragment = new SubTitlesTextFragment();
    private final SubTitlesStyleFragment styleFragment = new SubTitlesStyleFragment();
    private final SubTitlesSizeFragment sizeFragment = new SubTitlesSizeFragment();
    /**
     * Filled only in setupViewPager, so it stays empty until extraction yields lines; onRefresh
     * checks this before pushing edited text to the first page.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private TextView editCopyTv;
    private TextView titleTv;
    private TextView generateVideoTv;
    private ImageView previewImageView;
    private View titleLayout;

    /**
     * Wires the tab indicator to the pager with TAB_TITLES. bindViews must run first, because
     * viewPager and indicator are read here. Page 0 is selected on the indicator up front, so the
     * first tab is highlighted before the pager has an adapter.
     */
    private void initNavigator() {
        TabNavigatorAdapter navigatorAdapter = new SubtitlesTitleAdapter();
        navigatorAdapter.setViewPager(viewPager);
        navigatorAdapter.setTitles(TAB_TITLES);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        indicator.onPageSelected(0);
        commonNavigator.setSkimOver(true);
    }

    /**
     * Handles the dialog's OK button. It always opens AllWorkActivity with 0, but closes this
     * screen with RESULT_OK only when a message was shown. After a successful generation msg is
     * null, so this screen stays in the back stack.
     */
    private void onOkClicked(String msg, CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        AllWorkActivity.start(this, 0);
        if (StringUtil.isNotEmpty(msg)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Media parcel from the "key" extra; only its path is used, and it is forwarded to the
     * position-adjust screen.
     */
    private Media media;

    /**
     * Builds one listener that dispatches on view id and attaches it to the back icon, the
     * position text, and the edit-copy and generate buttons. Each branch that returns early
     * records the click itself, because the tracking call at the end of onClick would otherwise be
     * skipped.
     */
    private void bindClickListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                int id = v.getId();
                if (id == R.id.m_back_iv) {
                    finish();
                } else if (id == R.id.edit_copy) {
                    // Both editors need at least one line: the text editor receives the whole
                    // list, and the position screen shows the first line as a sample.
                    if (subTitles.isEmpty()) {
                        showCenterToast("未识别到内容");
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    intent.setClass(VideoAddSubTitlesPreviewActivity.this, VideoAddSubtitlesEditTextActivity.class);
                    intent.putParcelableArrayListExtra("subTitles_edit_text", subTitles);
                    startActivity(intent);
                } else if (id == R.id.generate_video) {
                    // Generation needs a valid session; without one the user is sent to login and
                    // no request is made.
                    if (!UserInfo.getInstance().isSessionValid()) {
                        Utils.goLogin(VideoAddSubTitlesPreviewActivity.this);
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    generateVideo();
                } else if (id == R.id.subtitles_pos) {
                    if (subTitles.isEmpty()) {
                        showCenterToast("未识别到内容");
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    intent.setClass(VideoAddSubTitlesPreviewActivity.this, VideoAddSubtitlesAdjustPositionActivity.class);
                    intent.putExtra("key", media.path);
                    intent.putExtra("key2", subTitles.get(0).getText());
                    startActivity(intent);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        };
        getBinding().titleInclude.mBackIv.setOnClickListener(clickListener);
        getBinding().positionText.setOnClickListener(clickListener);
        editCopyTv.setOnClickListener(clickListener);
        generateVideoTv.setOnClickListener(clickListener);
    }

    /**
     * Requests a styled preview image for the current settings when the animation type is not 0.
     * Only the first three lines are sent: with 5 lines the loop stops at min(5,3)=3, and with 2
     * lines it sends both. showDialog is false on the first automatic call and true on
     * event-driven refreshes.
     */
    private void requestStylePreview(boolean showDialog) {
        if (subTitles.isEmpty()) {
            showCenterToast("未识别到字幕内容");
            return;
        }
        if (showDialog)
            showLoading("生成中...");
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> fontParam = new HashMap<>();
        List<String> subTitles1 = new ArrayList<>();
        for (int i = 0; i < Math.min(subTitles.size(), 3); i++) {
            subTitles1.add(subTitles.get(i).getText());
        }
        fontParam.put("subtitleType", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation());
        fontParam.put("fontSize", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontSize());
        // Only animation type 2 gets a highlight colour; other types send an empty string rather
        // than leaving the key out.
        if (VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation() == 2) {
            fontParam.put("highlightColor", "#FFCF4D");
        } else {
            fontParam.put("highlightColor", "");
        }
        fontParam.put("fontColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontStyle().getFontColor());
        fontParam.put("fontCode", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontCode());
        fontParam.put("fontName", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontName());
        // Position is sent here as a string by concatenation, whereas generateTextPreview and
        // generateVideo put the raw value.
        fontParam.put("fontPosition", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesPosition() + "");
        fontParam.put("outlineColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontStyle().getStrokeColor());

        // previewImgUrl comes from the extraction response, so this request relies on
        // fetchSubtitles having set it.
        map.put("previewimgurl", previewImgUrl);
        map.put("subtitles", subTitles1);
        map.put("fontparam", fontParam);
        ApiRequests.sendTtsRequest(this, "13040", map, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                LogUtils.i(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The response's "data" field is used directly as the image URL. getString
                    // throws JSONException when the field is missing, which lands in the catch
                    // below.
                    String originalCovUrl = jsonObject.getString("data");
                    // A null or empty URL leaves the current image in place. Both Glide caches are
                    // skipped, so each refresh loads the image from the network instead of showing
                    // an earlier cached render.
                    if (originalCovUrl != null && !originalCovUrl.isEmpty()) {
                        //加载封面图片
                        Glide.with(VideoAddSubTitlesPreviewActivity.this)
                                .load(originalCovUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(previewImageView);
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.fillInStackTrace());
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String error) {
                showCenterToast(error);
                dismissLoading();
            }
        });
    }

    /**
     * Event-driven refresh for animation type 0, shown with a loading dialog.
     */
    private void refreshTextPreview() {
        generateTextPreview(true);
    }

    /**
     * Looks up the views used elsewhere. It must run before initNavigator and bindClickListeners,
     * which dereference these fields. The title text view is found inside the included title
     * layout rather than from the root.
     */
    private void bindViews(View view) {
        titleLayout = view.findViewById(R.id.include_title);
        titleTv = titleLayout.findViewById(R.id.m_title_tv);
        generateVideoTv = view.findViewById(R.id.generate_video);
        editCopyTv = view.findViewById(R.id.edit_copy);
        previewImageView = view.findViewById(R.id.subtitles_preview);
        viewPager = view.findViewById(R.id.subtitles_view_pager);
        indicator = view.findViewById(R.id.subtitles_indicator);
    }

    /**
     * Sends the video URL for subtitle extraction. On success it stores the preview image path and
     * the lines, then hands the lines to the text fragment. The list is cleared before sending, so
     * a repeated call never appends to old lines. Every callback, success or any of the three
     * failure forms, counts down subtitlesLatch so the waiting background task is always released.
     */
    private void fetchSubtitles(String url) {
        showLoading("字幕正在提取中...");
        Map<String, Object> map = new HashMap<>();
        map.put("videoUrl", url);
        subTitles.clear();
        ApiRequests.sendTtsRequest(this, "13002", map, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = GsonUtils.buildGson();
                BaseNetBean<SubTitlesInfo> data1 = gson.fromJson(result, new TypeToken<BaseNetBean<SubTitlesInfo>>() {
                }.getType());
                // A null body or null data leaves subTitles empty, and the loading dialog is then
                // closed here because onSubtitlesReady will not run. When lines exist the dialog
                // stays open until the first preview request's callbacks dismiss it.
                if (data1 != null && data1.getData() != null) {
                    SubTitlesInfo data = data1.getData();
                    VideoResponse videoResponse = data.getVideoResponse();
                    previewImgUrl = videoResponse.getImgPath();
                    ArrayList<SubTitlesText> textArrayList = data.getSubTitles();
                    subTitles.addAll(textArrayList);
                    textFragment.addTexts(subTitles);
                }
                if (subTitles.isEmpty()) {
                    dismissLoading();
                }
                subtitlesLatch.countDown();
            }

            @Override
            public void onFailed(String error) {
                // This specific error text gets a blocking dialog instead of a toast. Its OK
                // button leads to AllWorkActivity and, because msg is non-empty, also closes this
                // screen.
                if ("存在进行中的任务".equals(error)) {
                    showResultDialog("请等待上次任务完成");
                } else {
                    showCenterToast(error);
                }
                dismissLoading();
                subtitlesLatch.countDown();
            }

            @Override
            public void onFailed(String error, String token) {
                dismissLoading();
                subtitlesLatch.countDown();
            }

            @Override
            public void onFailed(String error, List<String> words) {
                dismissLoading();
                subtitlesLatch.countDown();
            }
        });
    }

    /**
     * Runs on the main thread once lines exist. It builds the pager, then requests the first
     * preview without opening a new dialog: the text preview for animation type 0, the styled
     * preview otherwise.
     */
    private void onSubtitlesReady() {
        setupViewPager();
        if (VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation() == 0) {
            generateTextPreview(false);
        } else {
            requestStylePreview(false);
        }
    }

    /**
     * Adds the three fragments in the same order as TAB_TITLES. The offscreen limit equals the
     * page count, 3, so no page is destroyed while switching tabs. The edit-copy button is shown
     * only on page 0, the text tab.
     */
    private void setupViewPager() {
        fragments.add(textFragment);
        fragments.add(styleFragment);
        fragments.add(sizeFragment);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    editCopyTv.setVisibility(View.VISIBLE);
                } else {
                    editCopyTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binds the indicator to pager scrolling so the tab highlight follows swipes as well as
        // taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Runs extraction on the shared executor and blocks that worker on subtitlesLatch until a
     * callback counts it down. It then posts onSubtitlesReady to the main looper, because that
     * method touches views. Nothing is posted when the list is empty, so in that case the pager is
     * never built.
     */
    private void loadSubtitlesInBackground() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetchSubtitles(videoUrl);
                try {
                    subtitlesLatch.await();
                    if (!subTitles.isEmpty()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onSubtitlesReady();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // An interrupted wait is rethrown unchecked, which ends this task without
                    // building the pager.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Event-driven refresh for non-zero animation types, shown with a loading dialog.
     */
    private void refreshStylePreview() {
        requestStylePreview(true);
    }

    /**
     * Builds a dialog that cannot be cancelled, so the OK button is the only way out; it calls
     * onOkClicked with the same msg. A null or empty msg leaves the layout's default text.
     */
    private void showResultDialog(String msg) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContentView(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, (dialog, view) -> onOkClicked(msg, dialog, view));
        if (StringUtil.isNotEmpty(msg)) {
            TextView infoTv = (TextView) builder.findViewById(R.id.content_tv);
            infoTv.setText(msg);
        }
        builder.show();
    }

    /**
     * Reads the URL and Media extras, then starts extraction at once. videoUrl must be set before
     * loadSubtitlesInBackground, because the task reads it.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra(ADD_SUBTITLES_URL_KEY);
        media = intent.getParcelableExtra("key");
        loadSubtitlesInBackground();
    }

    /**
     * Requests a plain text preview for animation type 0. Only the first line is sent as sample
     * text, with the plain font colour and outline getters and a line height of 0.
     */
    private void generateTextPreview(boolean showDialog) {
        if (subTitles.isEmpty()) {
            showCenterToast("未识别到内容");
            return;
        }

        if (showDialog)
            showLoading("生成中...");
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> fontParam = new HashMap<>();
        fontParam.put("fontCode", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontCode());
        fontParam.put("fontColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontColor());
        fontParam.put("fontName", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontName());
        fontParam.put("fontSize", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontSize());
        fontParam.put("outlineColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontOutline());
        fontParam.put("fontPosition", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesPosition());
        fontParam.put("lineHeight", 0);

        map.put("imgPath", previewImgUrl);
        map.put("text", subTitles.get(0).getText());
        map.put("fontParam", fontParam);
        ApiRequests.sendTtsRequest(this, "13004", map, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i(result);
                dismissLoading();
                Gson gson = GsonUtils.buildGson();
                BaseNetBean<PreviewImage> data1 = gson.fromJson(result, new TypeToken<BaseNetBean<PreviewImage>>() {
                }.getType());

                if (data1 != null && data1.getData() != null) {
                    Glide.with(VideoAddSubTitlesPreviewActivity.this)
                            .load(data1.getData().getImgUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(previewImageView);
                }
            }

            @Override
            public void onFailed(String error) {
                showCenterToast(error);
                dismissLoading();
            }
        });
    }

    /**
     * Order matters here. Registering with RxBus first means refresh events are delivered from the
     * start. Views are bound before the navigator and listeners that use them. Reading the intent
     * extras starts the background extraction.
     */
    @Override
    protected void initPage() {
        RxBus.get().register(this);
        bindViews(getBinding().getRoot());
        setupImmersionBarFor(titleLayout);
        initNavigator();
        readIntentExtras();
        bindClickListeners();
        titleTv.setText("视频加字幕");
    }

    /**
     * Submits the full job with every line, not just a sample, plus the font parameters. Animation
     * type 0 takes colour and outline from the plain settings, and other types take them from the
     * selected style. Only type 2 adds a highlight key; unlike the style preview, the key is left
     * out for other types.
     */
    public void generateVideo() {
        if (subTitles.isEmpty()) {
            showCenterToast("未识别到内容");
            return;
        }
        showLoading("视频生成中...");
        int animationType = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation();
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> fontParam = new HashMap<>();
        fontParam.put("subtitleType", animationType);
        fontParam.put("fontCode", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontCode());
        if (animationType == 0) {
            fontParam.put("fontColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontColor());
        } else {
            fontParam.put("fontColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontStyle().getFontColor());
        }
        fontParam.put("fontName", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontName());
        fontParam.put("fontPosition", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesPosition());
        fontParam.put("fontSize", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontSize());
        if (animationType == 2) {
            fontParam.put("highlightColor", "#FDFE08");
        }
        if (animationType == 0) {
            fontParam.put("outlineColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontOutline());
        } else {
            fontParam.put("outlineColor", VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontStyle().getStrokeColor());
        }
        fontParam.put("lineHeight", 0);

        map.put("videoUrl", videoUrl);
        map.put("subtitles", subTitles);
        map.put("fontParam", fontParam);
        // Fixed feature code sent with each generation request.
        map.put("fcode", "fvid0701");
        ApiRequests.sendTtsRequest(this, "13003", map, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i(result);
                dismissLoading();
                // On success, a "refresh" event with REFRESH_WORK_LIST is posted for subscribers.
                // A dialog with no message is then shown, whose OK opens AllWorkActivity and
                // leaves this screen open.
                UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", "视频加字幕");
                RxBus.get().post("refresh", new WorkDraft("REFRESH_WORK_LIST"));
                showResultDialog(null);
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                showCenterToast(error);
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, error, "视频加字幕");

            }

            // Failure form that carries flagged words; only the first word is shown in the toast
            // and reported.
            @Override
            public void onFailed(String error, List<String> words) {
                dismissLoading();
                showCenterToast("注意敏感词：" + (words.get(0)));
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + (words.get(0)), "视频加字幕");
            }
        });
    }

    /**
     * Unregisters from RxBus after super, matching the registration in initPage.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Receives "refresh"-tagged WorkDraft events on the main thread. CREATE_PREVIEW_IMAGE and
     * SETTING_POSITION only redraw the preview, while EDIT_TEXT first replaces the lines. Any
     * other type does nothing, including the REFRESH_WORK_LIST event this screen posts itself.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(WorkDraft draft) {
        String action = draft.type;
        if (action.equals("CREATE_PREVIEW_IMAGE")) {
            if (VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation() == 0) {
                refreshTextPreview();
            } else {
                refreshStylePreview();
            }
        } else if (action.equals("EDIT_TEXT")) {
            // The edited lines replace the shared list in place, so later previews and generation
            // use the new text. The preview refresh comes after the replacement for that reason.
            subTitles.clear();
            subTitles.addAll(draft.getSubtitles());
            if (VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation() == 0) {
                refreshTextPreview();
            } else {
                refreshStylePreview();
            }
            // The text page exists only after setupViewPager. Before extraction succeeds,
            // fragments is empty and this update is skipped.
            if (!fragments.isEmpty()) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof SubTitlesTextFragment) {
                    SubTitlesTextFragment subTitlesFragment = (SubTitlesTextFragment) fragment;
                    subTitlesFragment.updateTexts(subTitles);
                }
            }
        } else if (action.equals("SETTING_POSITION")) {
            if (VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation() == 0) {
                refreshTextPreview();
            } else {
                refreshStylePreview();
            }
        }
    }
}
