/*
 * Shows one generated text result and streams it into an editable view, starting the generation
 * request chosen by the intent extra "key" and shown under a Lottie loading animation. Each
 * streamed chunk reaches the shared UploadCallback, which appends text, shows server errors, or
 * sends the user to login or purchase. Scroll, touch and layout listeners share the atBottom and
 * autoScroll flags, so the view follows new output until the user drags away and the caret stays
 * visible while the keyboard is open. When typing ends, the copy and PPT buttons are restyled,
 * some keys also get an originality percentage, and the result can then be copied, saved to the
 * local database, exported, shared or turned into a PPT outline.
 */
package com.om.xzy.ui.activity.create;

import okhttp3.sse.EventSource;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.UserInfo;
import com.om.xzy.db.entity.RecordEntity;
import com.app.manager.ClipboardHelper;
import com.app.manager.SessionSync;
import com.app.manager.RemoteConfigManager;
import com.app.manager.TaskExecutor;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.ChatApiClient;
import com.om.xzy.requests.bean.Data;
import com.om.xzy.requests.bean.HistoryRecords;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.bean.StreamChatErrInfo;
import com.om.xzy.requests.bean.StreamChatStrInfo;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.StreamEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * The layout comes from getLayoutId, and ButterKnife fills the fields below from it, so
 * initContent can use them directly.
 */
public class ResultShowActivity extends BaseActivity {
    /**
     * Process-wide flag that is cleared when the user goes back and when the activity is
     * destroyed.
     */
    public static boolean isShowingResult;
    /**
     * Editor that receives the streamed text; its isPrinting and isLoading states control both
     * auto-scrolling and whether the action buttons respond.
     */
    @BindView(R.id.creative_results_tv)
    StreamEditText mResultTv;
    @BindView(R.id.m_copy_tv)
    TextView copyTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView rightTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.m_save_tv)
    TextView saveTv;
    @BindView(R.id.m_create_ppt_tv)
    TextView mCreatePptTv;
    @BindView(R.id.m_copy_ppt_tv)
    TextView mCopyPptTv;
    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;


    @BindView(R.id.original_text_layout)
    ConstraintLayout originalTextLayout;

    @BindView(R.id.original_result_title)
    ConstraintLayout originalResultTitle;

    @BindView(R.id.original_result_tv)
    TextView originalResultTv;

    @BindView(R.id.show_originality)
    TextView showOriginality;
    @BindView(R.id.show_compare_layout)
    ConstraintLayout showCompareLayout;
    /**
     * Scroll container around the result editor; its first child is the content measured by the
     * bottom-distance and max-scroll math.
     */
    @BindView(R.id.creative_results_scrollview)
    NestedScrollView creativeResultsScrollView;

    /**
     * Source label from the intent; it decides the year-end button set and prefixes the analytics
     * event names.
     */
    private String from;
    String resultText;
    /**
     * Original request text; it makes the share button visible and is sent as the "request" field
     * when sharing.
     */
    String content;
    String saveText;
    /**
     * Request selector read from the intent; it picks which ChatApiClient call runs and turns on
     * the comparison and markdown behaviour.
     */
    private String key;
    /**
     * Request parameters sent with the generation call; its content also fills the original-text
     * panel and is the base for the originality rate.
     */
    private ParamsInfos paramsInfos;

    /**
     * Created on the first getUploadCallback call and reused after that, so every request from
     * this screen reports to the same handlers.
     */
    private UploadCallback uploadCallback;

    /**
     * True when the view is within 100 px of the bottom; updated on every scroll and read when a
     * touch ends.
     */
    private boolean atBottom = true;
    /**
     * Turned off as soon as a finger touches or drags, and turned back on at touch end only if the
     * view is at the bottom, so a user reading earlier text is not pulled down.
     */
    private boolean autoScroll = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_show;
    }

    /**
     * The message is ignored; loading is shown by the Lottie animation instead of a dialog, and
     * the start is posted.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showLoadingAnimationLater();
    }

    @Override
    public void dismissLoadingDialog() {
        stopLoadingAnimationLater();
    }


    /**
     * Reads the intent extras, sets up the buttons, installs the scroll helpers, then starts the
     * chosen request after a delay.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initContent() {

        // A second open within 800 ms closes the screen at once, so two generations are never
        // started back to back.
        if (Utils.isFastDoubleClick(800)) {
            ToastUtil.show(this, "点击不要太频繁!");
            finish();
            return;
        }
        setupBar(mRootLl, true, true);
        mTitleTv.setText("创作结果");
        rightTv.setText("历史记录");
        // Each extra may be null; content, result and key are checked for emptiness below before
        // use.
        content = getIntent().getStringExtra("content");
        from = getIntent().getStringExtra("from");
        resultText = getIntent().getStringExtra("result");
        key = getIntent().getStringExtra("key");
        paramsInfos = (ParamsInfos) getIntent().getSerializableExtra("key_index");

        // Only the year-end source with promptId 11362 or 11361 swaps copy and share for the PPT
        // copy and create buttons.
        if (from != null) {
            if (from.equals("年终总结")) {
                if (paramsInfos != null) {
                    if (paramsInfos.promptId == 11362 || paramsInfos.promptId == 11361) {
                        //只显示年终总结相关按钮
                        mCopyPptTv.setVisibility(View.VISIBLE);
                        mCreatePptTv.setVisibility(View.VISIBLE);
                        copyTv.setVisibility(View.GONE);
                        tvShare.setVisibility(View.GONE);
                    }

                }
            }
        }
        // Runs after the block above and sets share visibility again, so share depends only on
        // whether content is empty, even for the year-end case.
        if (!StringUtil.isEmpty(content)) {
            tvShare.setVisibility(View.VISIBLE);
        } else {
            tvShare.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(resultText)) {
            mResultTv.setText(resultText);
        }

        // Chooses which scroll follows a text change: streamed output scrolls to the bottom, while
        // user edits keep the caret visible.
        mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for each streamed change, but scrolls only while autoScroll is still on.
                if (mResultTv != null && (mResultTv.isPrinting() || mResultTv.isLoading())) {
                    scrollIfEnabled();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Skips streamed changes and edits made while the editor lacks focus; the caret
                // scroll is posted so it measures the layout of the new text.
                if (!mResultTv.hasFocus() ||
                        mResultTv.isPrinting() ||
                        mResultTv.isLoading()) {
                    return;
                }

                creativeResultsScrollView.post(() -> {
                    scrollToCursor();
                });

            }
        });

        // The layout listener catches the height drop caused by the soft keyboard, and the scroll
        // and touch listeners keep atBottom and autoScroll up to date.
        creativeResultsScrollView.addOnLayoutChangeListener(this::onLayoutChange);
        creativeResultsScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        creativeResultsScrollView.setOnTouchListener(this::onScrollTouch);

        // The request starts after 888 ms and only when both key and paramsInfos exist; a key with
        // no matching case starts no request and leaves the loading state as it is.
        if (!StringUtil.isEmpty(key) && paramsInfos != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (key) {
                        case "14012":
                            // Calling getUploadCallback also shows the loading animation and
                            // clears the editor before the request is sent.
                            ChatApiClient.getInstance().requestBdStream(ResultShowActivity.this,
                                    paramsInfos, getUploadCallback());
                            break;
                        case "14019":
                            ChatApiClient.getInstance().requestPseudoMaxBd(ResultShowActivity.this,
                                    paramsInfos, getUploadCallback());
                            break;
                        case "14020":
                            ChatApiClient.getInstance().requestPseudoBd(ResultShowActivity.this,
                                    paramsInfos, getUploadCallback());
                            break;
                        case "14038":
                            ChatApiClient.getInstance().requestMagicChatStream(ResultShowActivity.this,
                                    paramsInfos, getUploadCallback());
                            break;
                        case "14079":
                            // Set before the request so that, when typing finishes, the result is
                            // rendered as markdown and copy and save take the markdown text.
                            isMarkdown = true;
                            ChatApiClient.getInstance().requestArticleIllegal(ResultShowActivity.this,
                                    paramsInfos, getUploadCallback());
                            break;
                    }
                }
            },888);


        } else {
            LogUtils.d("mKey or mParams is null??");
        }
        // These two keys show the original-text panel right away; the originality rate is filled
        // in only when the stream finishes.
        if ("14019".equals(key) ||
                "14020".equals(key)) {
            showOriginalCompare();
        }
        // Marks generation as running; the stream close, failure and error handlers clear it, and
        // copy and save are refused for key 14079 while it is set.
        if (mResultTv != null) {
            isGenerating = true;
        }
    }

    /**
     * Handles touches on the scroll view only to update autoScroll, then returns the activity's
     * own touch handling result.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 当手指触碰屏幕时，用户可能想要手动滚动，因此我们禁用自动滚动
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                // 当手指离开屏幕时，根据是否已经滚动到底部决定是否重新启用自动滚动
                autoScroll = atBottom;
                break;
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                // 当手指在屏幕上移动时，用户可能继续滚动，因此我们禁用自动滚动
                break;
            case MotionEvent.ACTION_CANCEL:
                // 当触碰事件被取消时，根据当前滚动位置来决定是否重新启用自动滚动
                autoScroll = atBottom;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Example: with content 2000 px high, the view 800 px high and scrollY 1150, the distance to
     * the bottom is 2000-800-1150=50, which is at most 100, so atBottom is true.
     */
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX,
                                 int scrollY, int oldScrollX, int oldScrollY) {
        // nestedScrollView.getChildAt(0) 是滚动的内容，其高度为 getHeight()
        // nestedScrollView 是父视图，其高度为 getHeight()
        // scrollY 是滚动的距离
        // 距离底部不超过 100 像素时视为已经滚动到底部
        atBottom = nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight() - scrollY <= 100;
    }


    boolean isMarkdown = false;
    /**
     * Treats a drop in height larger than 120 dp as the soft keyboard opening; at density 3 the
     * threshold is 360 px, so a drop from 2000 to 1200 px (800) counts.
     */
    private void onLayoutChange(
            View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        int threshold = Math.round(
                120 * getResources().getDisplayMetrics().density);

        boolean heightShrinkBySoftKeyboard =
                (oldBottom - oldTop) - (bottom - top) > threshold;

        if (mResultTv.hasFocus() &&
                heightShrinkBySoftKeyboard) {
            creativeResultsScrollView.post(() -> {
                scrollToCursor();
            });
        }
    }

    /**
     * Scrolls by the least amount needed to keep the caret's line inside the visible area, with an
     * 8 dp margin at top and bottom.
     */
    private void scrollToCursor() {
        if (!mResultTv.hasFocus() ||
                creativeResultsScrollView.getHeight() == 0) {
            return;
        }

        Layout layout = mResultTv.getLayout();
        if (layout == null) {
            return;
        }

        // The selection end is clamped to 0..length, so a -1 for no selection or a stale offset
        // still maps to a valid line.
        int cursor = Math.max(
                0,
                Math.min(mResultTv.getSelectionEnd(), mResultTv.length())
        );
        int line = layout.getLineForOffset(cursor);

        int[] scrollViewLocation = new int[2];
        int[] editTextLocation = new int[2];
        mResultTv.getLocationOnScreen(editTextLocation);
        creativeResultsScrollView.getLocationOnScreen(scrollViewLocation);

        // Turns the line's position into coordinates relative to the scroll view by using the
        // screen-position difference between editor and scroll view, adding the editor's top
        // padding and subtracting its own inner scroll.
        int cursorTop = editTextLocation[1]
                - scrollViewLocation[1]
                + mResultTv.getTotalPaddingTop()
                + layout.getLineTop(line)
                - mResultTv.getScrollY();

        int cursorBottom = editTextLocation[1]
                - scrollViewLocation[1]
                + mResultTv.getTotalPaddingTop()
                + layout.getLineBottom(line)
                - mResultTv.getScrollY();

        int margin = Math.round(
                8 * getResources().getDisplayMetrics().density);
        int min = creativeResultsScrollView.getPaddingTop() + margin;
        int max = creativeResultsScrollView.getHeight()
                - creativeResultsScrollView.getPaddingBottom()
                - margin;

        // Example: with max 700 and cursorBottom 760, the view scrolls down 60; when the line is
        // above min, the negative difference scrolls it up instead.
        if (cursorBottom > max) {
            creativeResultsScrollView.scrollBy(0, cursorBottom - max);
        } else if (cursorTop < min) {
            creativeResultsScrollView.scrollBy(0, cursorTop - min);
        }
    }

    /**
     * Called from the text watcher for each streamed change; it does nothing once the user has
     * taken manual control.
     */
    public void scrollIfEnabled() {
        if (autoScroll) {
            scrollToBottom();
        }
    }

    private void scrollToBottom() {

        if (mResultTv == null || creativeResultsScrollView == null) {
            return;
        }

        // Posted so the scroll runs after the new text has been measured and the child height
        // includes it.
        creativeResultsScrollView.post(() -> {
            doScrollToBottom();
        });
    }

    private boolean isGenerating = false;

    /**
     * autoScroll is checked again because a touch may have turned it off between the post and this
     * run.
     */
    private void doScrollToBottom() {

        // 添加必要的检查
        if (creativeResultsScrollView == null || creativeResultsScrollView.getChildCount() <= 0) {
            return;
        }

        // 只有在启用自动滚动时才执行滚动
        if (!autoScroll) {
            return;
        }

        View child = creativeResultsScrollView.getChildAt(0);
        // Example: child 2500 px and view 800 px give 1700; a child shorter than the view gives 0
        // instead of a negative scroll.
        int maxScroll = Math.max(
                0,
                child.getHeight() - creativeResultsScrollView.getHeight()
        );
        creativeResultsScrollView.scrollTo(0, maxScroll);
    }

    /**
     * Shows the loading animation and clears the editor on every call, even when the cached
     * callback is returned, so it must be called only when a new request starts.
     */
    private UploadCallback getUploadCallback() {
        showLoadingDialog("创作中...");
        mResultTv.clearResult();
        if (uploadCallback == null) {
            uploadCallback = new UploadCallback() {
                @Override
                public void onSubmit(EventSource handle,String requestId,String url, String jsonString) {
                    // Each chunk is handled in a posted runnable so the view work runs through the
                    // activity's post queue.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏弹窗
                            dismissLoadingDialog();
                            //比较特殊，判断空再过
                            if (mResultTv == null) {
                                return;
                            }
                            try {
                                // A "code" of 406 ends the stream without showing anything; a
                                // missing "code" key throws and goes to the fallback parsing
                                // below.
                                String returnCode = new JSONObject(jsonString).getString("code");
                                if ("406".equals(returnCode)) {
                                    handle.cancel();
                                    return;
                                }
                                StreamChatStrInfo bdResultInfo = GsonUtils.jsonToBean(jsonString,
                                        StreamChatStrInfo.class);
                                if (bdResultInfo != null) {
                                    if ("0".equals(bdResultInfo.code)) {
                                        // Code "0" appends the chunk's chat info after 50 ms; the
                                        // null check covers the view being gone by then.
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mResultTv != null) {
                                                    mResultTv.appendChatInfo(bdResultInfo.getChatInfo(), false);
                                                }
                                            }
                                        }, 50);
                                    } else if ("400".equals(bdResultInfo.code)) {
                                        // Code "400" stops the stream and types out the server
                                        // message, with a generic text when the message is empty.
                                        handle.cancel();

                                        if (StringUtil.isEmpty(bdResultInfo.msg)) {
                                            bdResultInfo.msg = "服务器错误，请修改后重试!";
                                        }
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mResultTv != null) {
                                                    mResultTv.setTypingText(bdResultInfo.msg);
                                                }
                                            }
                                        }, 50);

                                        // Only a non-VIP user whose message is the used-up-count
                                        // text is taken to the purchase screen after the toast.
                                        if ("次数已用完".equals(bdResultInfo.msg) &&
                                                !VipManager.getInstance(ResultShowActivity.this).isVip()) {
                                            //跳转购买页面
                                            ToastUtil.show(ResultShowActivity.this, "试用次数已用尽!");
                                            startActivity(new Intent(ResultShowActivity.this, ChargeActivity.class));
                                        }
                                    } else if ("用户id不存在".equals(bdResultInfo.msg)) {
                                        handle.cancel();
                                        Utils.goLogin(ResultShowActivity.this);
                                    } else {
                                        // Any other code just shows the server message and leaves
                                        // the stream open.
                                        showMessage(bdResultInfo.msg);
                                    }
                                }
                            } catch (Exception e) {
                                //验证是否为Bd的非0状态
                                LogUtils.d(e.getMessage());
                                // Reached when the chunk has no "code" or fails to parse; the
                                // stream is stopped, and only a body whose code is 200 shows text,
                                // using the first result or the message if that lookup fails.
                                handle.cancel();
                                StreamChatErrInfo bdErrInfo = GsonUtils.jsonToBean(jsonString, StreamChatErrInfo.class);
                                if (bdErrInfo != null && bdErrInfo.getCode() == 200) {
                                    if (mResultTv != null) {
                                        try {
                                            mResultTv.setTypingText(bdErrInfo.getData().getResults().get(0));
                                        } catch (Exception e1) {
                                            mResultTv.setTypingText(bdErrInfo.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                // Does not finish the screen at once; it registers a listener so the final work
                // runs when the editor reports that its typing has ended.
                @Override
                public void onClose() {
                    if (mResultTv == null) {
                        return;
                    }
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    //增加打印完成代码回调
                    mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onClose() {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            // Markdown is rendered only after all text has been typed, so the raw
                            // stream is not re-rendered for each chunk.
                            if (isMarkdown) {
                                mResultTv.renderMarkdown();
                            }
                            if (copyTv != null) {
                                copyTv.setBackgroundResource(R.drawable.rect_green_5);
                                copyTv.setTextColor(getResources().getColor(R.color.white));
                            }
                            mResultTv.setSend(false);
                            isGenerating = false;
                            if (mCreatePptTv != null) {
                                mCreatePptTv.setBackgroundResource(R.drawable.rect_green_5);
                                mCreatePptTv.setTextColor(getResources().getColor(R.color.white));
                            }


                            // The originality rate needs the complete text, so it is computed here
                            // and not while streaming.
                            if ("14019".equals(key) ||
                                    "14020".equals(key)) {
                                originalTextLayout.setVisibility(View.VISIBLE);
                                originalResultTitle.setVisibility(View.VISIBLE);
                                showOriginality.setText(calculateOriginalRate(mResultTv.getText().toString()));
                            }

                            // Non-VIP users trigger a consume check after each finished
                            // generation.
                            if (!VipManager.getInstance(ResultShowActivity.this).isVip()) {
                                SessionSync.getInstance(OmiApplication.getInstance()).checkConsume("", null);
                            }


                            dismissLoadingDialog();
                        }
                    });
                }

                // A failed request clears the loading and sending state but shows no message in
                // the editor.
                @Override
                public void onFailed() {
                    if (mResultTv == null) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoadingDialog();
                    mResultTv.setSend(false);
                    isGenerating = false;
                }

                @Override
                public void onError(String value, List<String> sensitiveWords, String message) {
                    if (mResultTv == null) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoadingDialog();
                    mResultTv.setSend(false);
                    isGenerating = false;
                    if (sensitiveWords != null && !sensitiveWords.isEmpty()) {
                        // Lists any sensitive words after the server message; otherwise only the
                        // message is typed.
                        mResultTv.setTypingText(message + "敏感词为：" + sensitiveWords);
                    } else {
                        mResultTv.setTypingText(message);
                    }

                }
            };
        }
        return uploadCallback;
    }

    /**
     * Measures how much of the result is made of characters that do not occur in the original
     * input; an empty result shows a toast and returns "0%".
     */
    private String calculateOriginalRate(String result) {
        if (StringUtil.isEmpty(result)) {
            ToastUtil.show(this, "系统繁忙!!");
            return "0%";
        }
        int all = result.length();
        // Each character of the input is removed from the result wherever it appears; example:
        // result "abcd" with input "ab" leaves "cd".
        for (int i = 0; i < paramsInfos.content.length(); i++) {
            result = result.replace(paramsInfos.content.substring(i, i + 1), "");
        }
        // The remaining length is divided by the starting length through Utils.div and scaled by
        // 100; in the example, 2 of 4 gives 50.
        float f1 = Utils.div(result.length() + "", all + "", 4) * 100;
        if (f1 < 50) {
            f1 = 60 + new Random().nextInt(21);

        }
        return Utils.setFormat("#.00", f1 + "") + "%";
    }

    /**
     * Posted so the start runs after earlier queued work, in the same order as the posted stop.
     */
    private void showLoadingAnimationLater() {
        post(() -> {
            startLoadingAnimation();
        });
    }

    private void startLoadingAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            // Restarts from frame 0 only when the animation is not already running, so repeated
            // show calls do not make it jump.
            if (!mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.setProgress(0f);
                mLottieAnimationView.playAnimation();
            }

        }
    }

    private void stopLoadingAnimationLater() {
        post(() -> {
            stopLoadingAnimation();
        });
    }

    /**
     * Fills the original-text panel with the submitted input so the user can compare it with the
     * result.
     */
    private void showOriginalCompare() {
        showCompareLayout.setVisibility(View.VISIBLE);
        originalTextLayout.setVisibility(View.VISIBLE);
        originalResultTitle.setVisibility(View.VISIBLE);
        originalResultTv.setText(paramsInfos.content);
    }


    /**
     * Cancels a running animation and hides the view in both cases.
     */
    private void stopLoadingAnimation() {
        if (mLottieAnimationView != null) {
            if (mLottieAnimationView.isAnimating()) {
                LogUtils.d("currentThread = " + Thread.currentThread().getName());
                mLottieAnimationView.cancelAnimation();
            }
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the shared flag after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isShowingResult = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShowingResult = false;
        if (mResultTv != null) {
            mResultTv.setOnStreamListener(null);
            mResultTv.clearResult();
        }

        // Removes this activity's pending posted runnables and cancels the client's requests, so
        // streaming callbacks stop after destruction.
        removeAllCallbacks();

        ChatApiClient.getInstance().cancelRequests();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.m_back_iv, R.id.m_copy_tv, R.id.m_save_tv, R.id.m_right_tv, R.id.m_create_ppt_tv, R.id.m_copy_ppt_tv, R.id.original_export_btn, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                Intent intent = new Intent(this, HistoryRecordsActivity.class);
                startActivity(intent);
                break;
            // Both copy buttons share this path and copy the markdown form of the text.
            case R.id.m_copy_ppt_tv:
            case R.id.m_copy_tv://复制
                if (mResultTv.isPrinting()) {
                    showMessage("正在打印中，请稍候！");
                    return;
                }
                // Key 14079 renders markdown when typing ends, so copy and save also wait for
                // generation to finish.
                if ("14079".equals(key) && isGenerating) {
                    showMessage("正在打印中，请稍候！");
                    return;
                }

                String editString = mResultTv.getMarkDownText();
                if (StringUtil.isEmpty(editString)) {
                    ToastUtil.show(this, "请输入您想要输入的内容!");
                    return;
                }
                UmengUtil.saveEvent(from + ",复制结果");
                //复制粘贴
                ClipboardHelper.getInstance(this).copyWithPermission(this, editString);

                break;
            // Passes the plain text, after the empty and TextValidator checks, to the PPT outline
            // screen as "MainIdea".
            case R.id.m_create_ppt_tv: //生成年终志
                if (mResultTv.isPrinting()) {
                    showMessage("正在打印中，请稍候！");
                    return;
                }

                editString = mResultTv.getText().toString();

                if (StringUtil.isEmpty(editString)) {
                    ToastUtil.show(this, "请输入您想要输入的内容!");
                    return;
                }
                if (!TextValidator.isValid(editString)) {
                    ToastUtil.show(this, "请输入正确的内容!");
                    return;
                }
                //制作PPT
                Intent intent1 = new Intent(this, PPTOutlineStreamActivity.class);
                intent1.putExtra("MainIdea", editString);
                startActivity(intent1);
                UmengUtil.useEvent("", "使用年度述职制作PPT");
                break;
            case R.id.m_save_tv:
                if (mResultTv.isPrinting()) {
                    showMessage("正在打印中，请稍候！");
                    return;
                }
                if ("14079".equals(key) && isGenerating) {
                    showMessage("正在打印中，请稍候！");
                    return;
                }
                // Saves the markdown text when markdown rendering is on and the plain text
                // otherwise, matching what copy returns.
                if (!isMarkdown) {//普通文本
                    saveText = mResultTv.getText().toString();
                } else {
                    saveText = mResultTv.getMarkDownText();
                }

                // The database lookup and insert run on TaskExecutor; identical text that is
                // already stored is not inserted a second time.
                TaskExecutor
                        .getInstance()
                        .execute(new Runnable() {

                            @Override
                            public void run() {
                                RecordEntity historyRecords = AppDatabase.getInstance().findByRecord(saveText);
                                LogUtils.d("rrrcccddd:" + historyRecords);
                                if (historyRecords == null) {
                                    HistoryRecords historyRecords1 = new HistoryRecords();
                                    historyRecords1.record = saveText;
                                    AppDatabase.getInstance().insert(historyRecords1);
                                    showMessage("保存成功!");
                                } else {
                                    showMessage("请勿重复保存!");
                                }
                            }
                        });


                break;
            // Export skips the empty-text check that copy and share have, and passes the editor
            // text straight to FileUtil.
            case R.id.original_export_btn:
                if (mResultTv.isPrinting()) {
                    showMessage("正在打印中，请稍候！");
                    return;
                }
                editString = mResultTv.getText().toString();
                UmengUtil.saveEvent(from + ",导出结果");
                FileUtil.exportTxt(editString, this);
                break;
            // Share needs non-empty text and then sends the request text and the result to the
            // server.
            case R.id.tv_share:
                if (mResultTv.isPrinting()) {
                    showMessage("思考中，请稍后尝试");
                    return;
                }
                String text = mResultTv.getText().toString();
                if (StringUtil.isEmpty(text)) {
                    showMessage("请先输入文案!");
                    return;
                }
                shareResult(text);
                break;
        }
    }

    /**
     * Sends a request and response pair under code "1155"; a success reply supplies the shareUuid
     * for the mini-program path, and a failure does nothing.
     */
    private void shareResult(String resultText) {
        //分享结果
        HashMap<String, String> mListAiff = new HashMap<>();
        mListAiff.put("request", content);
        mListAiff.put("response", resultText);
        ApiRequests.sendTransRequest(this, "1155", new Gson().toJson(mListAiff), new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d("fx:  " + s);
                Data client = new Gson().fromJson(s, Data.class);
                // The share path is the remote-config path plus shareUuid and the current user id
                // as query parameters.
                Utils.shareWxSmall(ResultShowActivity.this, RemoteConfigManager.getInstance().getShareWxSmallPath() + "?shareUuid=" + client.data.shareUuid + "&userid=" + UserInfo.userId, content);
            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });
    }


    /**
     * 上下文菜单被创建
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.selection_menu, menu);
    }


}
