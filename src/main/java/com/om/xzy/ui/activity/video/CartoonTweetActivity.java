/*
 * Lets the user enter or pick a story text, choose a painting style and check the current voice,
 * background music, subtitle and aspect-ratio settings, then asks the backend for a storyboard.
 * initPage wires the input box, the example list and the click handlers, loads the professional
 * style list and fills each setting label. Later setting changes arrive as RxBus "refresh" events,
 * and each one re-runs the matching refresh method. Pressing apply checks the text, passes the
 * visitor-login check, then submitStoryboard posts the text, parses the storyboard list it gets
 * back and opens StoryboardActivity with it and the selected style.
 */
package com.om.xzy.ui.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.ActivityCartoonTweetBinding;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VideoGenerationManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.Anchor;
import com.om.xzy.network.NetCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.StoryboardBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoTextExampleBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.ui.dialog.VideoSettingBgDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 漫画推文页面
 */
public class CartoonTweetActivity extends BaseVBActivity<ActivityCartoonTweetBinding> {

    /**
     * Read from the "key" extra and replaced by "0" when the extra is empty.
     */
    private String initialText = null;
    /**
     * Read from the "key2" extra; when it is non-empty it fills the input box at startup.
     */
    private String presetText = null;
    private int defaultStyleId = RemoteConfigManager.getInstance().getMaxTextSize();
    /**
     * Holds the storyboard request from submitStoryboard; each new request overwrites it, and
     * onEventCleared and onDestroy dispose whichever one it holds.
     */
    private Disposable pendingRequest;
    private ActivityResultLauncher<Intent> resultLauncher;

    TextExampleAdapter textExampleAdapter;
    /**
     * A new adapter is built on every successful loadStyles call. It stays null until the first
     * style list arrives, which submitStoryboard checks before it opens the storyboard page.
     */
    CartoonTweetStyleAdapter styleAdapter;
    VideoTextExampleBean videoTextExample;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    /** 主播信息查询重试延迟（毫秒） */
    private static final long RETRY_DELAY_MS = 300;
    /** 主播信息查询最大重试次数 */
    private static final int MAX_ANCHOR_RETRY = 10;
    /**
     * Counts delayed retries in refreshCurrentAnchor and is reset to 0 once an anchor name is
     * shown; with 10 retries 300 ms apart, the lookup stops after about 3 seconds with no anchor.
     */
    private int anchorRetryCount = 0;

    private static final String TAG = "CartoonTweetActivity";
    public static final String PAGE_NAME = "小说漫画-分镜";

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void initPage() {
        setupImmersionBarFor(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("漫画推文");
        // Without this registration onRefresh would get no events; onDestroy undoes it.
        RxBus.get().register(this);

        Intent intent = getIntent();
        initialText = intent.getStringExtra("key");
        presetText = intent.getStringExtra("key2");
        if (StringUtil.isEmpty(initialText)) initialText = "0";
        // updateTextCount is called directly because the TextWatcher is only added further down,
        // so this setText would otherwise leave the counter blank.
        if (StringUtil.isNotEmpty(presetText)) {
            getBinding().inputEt.setText(presetText);
            updateTextCount();
        }

        // Activity result launchers have to be registered while the activity is being created,
        // before it is started, so this happens in initPage.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The returned "key" text replaces the whole input.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            String text = intent.getStringExtra("key");
                            getBinding().inputEt.setText(text);
                        }
                    }
                }
        );

        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Keeps the "n/5000" counter in step with every change, including setText calls
                // from the example list, the result callback, clearInputText and the "textChange"
                // event.
                updateTextCount();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The lambda returns handleInputTouch's result, which is always false, so the EditText
        // still gets normal touch handling.
        getBinding().inputEt.setOnTouchListener((view, motionEvent) -> handleInputTouch(view, motionEvent));

        textExampleAdapter = new TextExampleAdapter(this);
        textExampleAdapter.setData(buildExampleTexts());
        textExampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                TextBean item = textExampleAdapter.getItem(position);
                // Picking an example replaces the whole input instead of appending to it.
                getBinding().inputEt.setText(item.text);
            }
        });
        getBinding().exampleRv.setAdapter(textExampleAdapter);
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Matches setupListeners, which marks the professional tab as selected, so the first list
        // shown is the professional one.
        loadStyles("tuiWenImgStyle3Pro");
        setupListeners();

        // 初始化状态
        refreshCurrentAnchor();
        refreshSrtSetting();
        updateBgmName();
        onVideoBackdropChanged();
    }

    @Override
    public void onEventCleared() {
        super.onEventCleared();
        // Cancels a storyboard request that is still running so its callbacks do not touch the
        // page after its events are cleared.
        if (pendingRequest != null) ApiRequests.disposeQuietly(pendingRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) ApiRequests.disposeQuietly(pendingRequest);
        // Matches the register call in initPage so the bus stops delivering to this activity after
        // it is destroyed.
        RxBus.get().unregister(this);
        // Closes any loading dialog left open by VideoSettingBgDialog, which setupListeners
        // registered against this activity.
        VideoSettingBgDialog.dismissLoading();
    }

    /**
     * Receives WorkDraft events posted under the "refresh" tag on the main thread; event.type
     * picks which label to refresh and unknown types are ignored. For "textChange", the event's
     * description becomes the new input text.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        String tag = event.type;
        if ("anchor".equals(tag)) {
            refreshCurrentAnchor();
        } else if ("music".equals(tag)) {
            updateBgmName();
        } else if ("srt".equals(tag)) {
            refreshSrtSetting();
        } else if ("textChange".equals(tag)) {
            setInputText(event.getDescription());
        } else if ("VIDEO_BACKDROP".equals(tag)) {
            onVideoBackdropChanged();
        }
    }

    /**
     * 刷新当前主播显示 — 主播未就绪时延迟重试
     */
    @SuppressLint("SetTextI18n")
    private void refreshCurrentAnchor() {
        // Tries sources in order: the current anchor re-read from the cache by its name, then the
        // remote-config default anchor looked up by id, then a delayed retry.
        Anchor anchor = AnchorManager.instance().getCurrentAnchor();
        if (anchor != null && anchor.getDetail() != null && anchor.getDetail().getAnchor() != null) {
            // 按名称从缓存取主播
            String anchorName = anchor.getDetail().getAnchor().getName();
            // If the cache has no anchor under that name, the current anchor object is kept as it
            // is.
            Anchor cachedAnchor = AnchorManager.instance().getAnchorByName(anchorName);
            if (cachedAnchor != null) {
                anchor = cachedAnchor;
            }
        } else {
            // A current anchor without a nested detail anchor counts as missing, so the default
            // anchor is tried.
            anchor = null;
        }

        // 备选方案 — 通过默认主播获取
        if (anchor == null) {
            anchor = AnchorManager.instance().getAnchorById(RemoteConfigManager.getInstance().getDefaultAnchor());
            if (anchor != null) {
                // A default anchor found here also becomes the current anchor, so later calls take
                // the first branch.
                AnchorManager.instance().setCurrentAnchor(anchor);
            }
        }

        // The same null chain is checked again because the default anchor may also lack its
        // detail.
        if (anchor != null && anchor.getDetail() != null && anchor.getDetail().getAnchor() != null) {
            // 设置主播名称
            getBinding().dubbingTv.setText(anchor.getDetail().getAnchor().getName());
            // 重置重试计数
            anchorRetryCount = 0;
            return;
        }

        // 主播尚未就绪，启动重试
        if (anchorRetryCount < MAX_ANCHOR_RETRY && getBinding() != null) {
            anchorRetryCount++;
            // The retry is posted on the label view, so it runs on the main thread when the label
            // is updated.
            getBinding().dubbingTv.postDelayed(this::refreshCurrentAnchor, RETRY_DELAY_MS);
        }
    }

    private void updateBgmName() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no music name is stored or background music is off, even if an old name
        // is still stored.
        String name = StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic() ? "无" : backgroundMusicName;
        getBinding().audioTv.setSelected(true);
        getBinding().audioTv.setText(name);
    }

    private void onVideoBackdropChanged() {
    }

    private void refreshSrtSetting() {
        int srtSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();
        // Example: subtitles on at size 40 show "40px", and subtitles off show "关".
        String content = isSrt ? srtSize + "px" : "关";
        getBinding().videoTv.setText(content);
        // The stored ratio position indexes DataManager's ratio options, and the chosen option's
        // title is shown in paceTv.
        TextBean textBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        String title = textBean.title;
        getBinding().paceTv.setText(title);
    }

    private void setInputText(String text) {
        getBinding().inputEt.setText(text);
    }

    /** 更新输入字数显示 */
    private void updateTextCount() {
        // Guards against an early call with no binding, such as the TextWatcher firing before the
        // view is ready.
        if (getBinding() == null) {
            return;
        }
        int length = getBinding().inputEt.getText().toString().length();
        // This only shows the count; the 5000 figure is not enforced here.
        getBinding().textNumTv.setText(length + "/5000");
    }

    /** 输入框可滚动时阻止父布局拦截触摸 */
    private boolean handleInputTouch(View view, MotionEvent event) {
        // When the input can scroll vertically, the parent is asked not to take over the gesture
        // so the text scrolls instead of the page; the request is lifted again on ACTION_UP.
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
    
    private void openExpandAbb(View view) {
        Intent intent = new Intent(this, ExpandAbbActivity.class);
        intent.putExtra("index", 0);
        // Sends the current input under "key", together with index 0, to ExpandAbbActivity.
        intent.putExtra("key", getBinding().inputEt.getText().toString());
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /** 选专业版画风 */
    private void selectProStyle(View view) {
        getBinding().tvDraw.setSelected(false);
        getBinding().tvDrawPro.setSelected(true);
        // Tab 0 is the professional tab; the "selected" state and the colours are set separately,
        // so both have to change together.
        updateTabState(0);
        loadStyles("tuiWenImgStyle3Pro");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void selectTuiWenStyle(View view) {
        getBinding().tvDraw.setSelected(true);
        getBinding().tvDrawPro.setSelected(false);
        updateTabState(1);
        loadStyles("tuiWenImgStyle");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /** 切换画风标签样式 */
    private void updateTabState(int pos) {
        // Position 0 highlights the professional tab and position 1 the standard tab; the other
        // tab gets grey text and a transparent background.
        getBinding().tvDrawPro.setTextColor(pos == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c7e7e7e));
        getBinding().tvDrawPro.setBackgroundResource(pos == 0 ? R.drawable.rect_256ff8_7 : R.color.transparent);
        getBinding().tvDraw.setTextColor(pos == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c7e7e7e));
        getBinding().tvDraw.setBackgroundResource(pos == 1 ? R.drawable.rect_256ff8_7 : R.color.transparent);
    }

    private void clearInputText(View view) {
        getBinding().inputEt.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // ==================== 内部方法 ====================

    private void loadStyles(String textId) {
        // On success, a new adapter and a four-column grid replace the previous list, so switching
        // tabs resets the chosen style to the new adapter's default.
        DataManager.getInstance().fetchPaintingStyles(textId, new DataCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> paintingStyleBeans) {
                // 专业版画风标记为类型 3
                if (TextUtils.equals("tuiWenImgStyle3Pro", textId)) {
                    for (PaintingStyleBean bean : paintingStyleBeans) {
                        bean.setStyleType("3");
                    }
                }
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setList(paintingStyleBeans);
                getBinding().styleRv.setAdapter(styleAdapter);
                // Tapping an item only records its position; submitStoryboard later reads the
                // choice through getSelectedBean.
                styleAdapter.setOnItemClickListener((adapter, view, position) -> {
                    styleAdapter.setSelectedPosition(position);
                });

                gridLayoutManager = new GridLayoutManager(CartoonTweetActivity.this, 4);
                getBinding().styleRv.setLayoutManager(gridLayoutManager);
            }

            @Override
            public void onFailed(String msg) {
                // A failed style load only shows the message, so styleAdapter keeps its previous
                // value, or stays null if no list has loaded yet.
                showMessage(msg);
            }
        });
    }

    private void setupListeners() {
        getBinding().aiExpandTv.setOnClickListener(view -> openExpandAbb(view));
        // Sets the same starting tab state as the first loadStyles call in initPage.
        getBinding().tvDraw.setSelected(false);
        getBinding().tvDrawPro.setSelected(true);
        getBinding().delTv.setOnClickListener(view -> clearInputText(view));

        getBinding().selectDubbingLl.setOnClickListener(view -> openDubbingSelect(view));
        // Registers this activity with the dialog singleton before dubbingPaceLl's click can open
        // the setting dialog.
        VideoSettingBgDialog.INSTANCE.register(this);
        getBinding().dubbingPaceLl.setOnClickListener(view -> {
            VideoSettingBgDialog.showSettingBgDialog();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });
        getBinding().audioLl.setOnClickListener(view -> openBgmSelect(view));
        getBinding().videoLl.setOnClickListener(view -> openVideoSetting(view));
        getBinding().tvDraw.setOnClickListener(view -> selectTuiWenStyle(view));
        getBinding().tvDrawPro.setOnClickListener(view -> selectProStyle(view));
        getBinding().tvApply.setOnClickListener(view -> onGenerateClick(view));
    }

    private void onGenerateClick(View view) {
        String inputText = getBinding().inputEt.getText().toString();
        // Empty input stops here with a prompt; the click is still tracked on this path and on the
        // later ones.
        if (StringUtil.isEmpty(inputText)) {
            showMessage("请输入文案");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 检查游客登录状态
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        submitStoryboard(inputText);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void openVideoSetting(View view) {
        Intent intent = new Intent(this, VideoSettingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void openDubbingSelect(View view) {
        Intent intent = new Intent(this, SelectDubbingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void openBgmSelect(View view) {
        Intent intent = new Intent(this, SelectBgmActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Four fixed examples with ids 0 to 3, each pairing a title with the string resource whose
     * text is put into the input when clicked.
     */
    private List<TextBean> buildExampleTexts() {
        List<TextBean> exampleTexts = new ArrayList<>();
        exampleTexts.add(new TextBean(0, "错过又重逢的恋人", getString(R.string.错过又重逢的恋人_)));
        exampleTexts.add(new TextBean(1, "社畜的自我救赎", getString(R.string.社畜的自我救赎_)));
        exampleTexts.add(new TextBean(2, "一人一猫三餐四季", getString(R.string.一人一猫三餐四季_)));
        exampleTexts.add(new TextBean(3, "江湖儿女爱恨情仇", getString(R.string.江湖儿女爱恨情仇_)));
        return exampleTexts;
    }

    /** 调后台接口生成分镜 */
    private void submitStoryboard(String text) {
        // Only one generation task may run at a time; when one is active, nothing is sent and no
        // loading dialog is shown.
        if (VideoGenerationManager.getInstance().hasActiveTask()) {
            ToastUtils.show("已有正在执行的任务");
            return;
        }
        showLoading("分镜中...");
        HashMap<String, String> request = new HashMap<>();
        // The request body holds type "1" and the raw input text, and it is sent under request
        // code "1034".
        request.put("type", "1");
        request.put("text", text);
        pendingRequest = ApiRequests.sendBeanRequest(this, "1034", request, new NetCallback() {
            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showMessage(msg);
                //埋点
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, msg, "小说漫画-分镜");
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // The response is parsed as a list wrapper of StoryboardBean before the style
                // check, so a missing style list still costs one parse.
                BaseNetListBean1<StoryboardBean> storyboardBeanData = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean1<StoryboardBean>>() {
                }.getType());
                // If no style list has loaded, the storyboard result is dropped with a message and
                // the user has to submit again.
                if (styleAdapter == null) {
                    showMessage("画风加载失败");
                    return;
                }
                // 跳转到分镜页面
                StoryboardActivity.start(CartoonTweetActivity.this, text, storyboardBeanData.getData(), styleAdapter.getSelectedBean(), "小说漫画-制作");
                UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", "小说漫画-分镜");
            }

            @Override
            public void onFailed(String msg, List<String> illegalMessages) {
                dismissLoading();
                // A null or empty list only dismisses the loading dialog and shows no message.
                if (illegalMessages != null) {
                    try {
                        if (!illegalMessages.isEmpty()) {
                            showMessage("敏感词：" + illegalMessages.get(0));
                            // 显示敏感词提示
                            Utils.illegalMessageCode(illegalMessages, getBinding().inputEt, getBinding().inputEt.getText().toString());
                            //埋点
                            UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + illegalMessages.get(0), "小说漫画-分镜");
                        }
                    } catch (Exception e) {
                        // Any exception while marking the words is printed and swallowed; loading
                        // was already dismissed above, so the page stays usable.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
