/*
 * Generates a long text one chapter at a time from an outline that arrives as a WorkDraft on the
 * RxBus refresh tag. onRefresh stores the outline and resets progress, and each throttled press of
 * the create button runs generateNext. generateNext checks the outline, runs a sensitivity check
 * when the built input differs from the last accepted one, then a usage check, and only then calls
 * requestChunk. requestChunk sends an encrypted JSON payload and opens a server-sent event stream,
 * whose events reach the cached UploadCallback and are typed into the StreamEditText on the UI
 * thread. Finished chapters build up in resultText, which the save button writes to the history
 * table.
 */
package com.om.xzy.ui.fragment;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.RequestListener;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BanManager;
import com.app.manager.ClipboardHelper;
import com.app.manager.VipManager;
import com.app.manager.SessionSync;
import com.om.xzy.requests.bean.HistoryRecords;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.LongTextCataBean;
import com.om.xzy.requests.bean.StreamChatErrInfo;
import com.om.xzy.requests.bean.StreamChatStrInfo;
import com.om.aifish.requests.ChatApiClient;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.CataAdapter;
import com.om.xzy.utils.CryptoHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.StreamEditText;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CataFragment extends BaseFragment {

    @BindView(R.id.m_result_title)
    TextView mResultTitle;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.m_result_tv)
    StreamEditText mResultTv;
    @BindView(R.id.m_btn_layout)
    LinearLayout mBtnLayout;
    @BindView(R.id.m_btn_layout2)
    LinearLayout mBtnLayout2;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_create_tv)
    TextView mCreateTv;
    @BindView(R.id.m_cata_layout)
    LinearLayout mCataLayout;
    @BindView(R.id.m_res_layout)
    LinearLayout mResLayout;

    /**
     * Replaced by a new instance on every outline refresh.
     */
    private CataAdapter adapter;
    /**
     * The outline, indexed by chapterIndex; null until the first LONG_TEXT_CATA event arrives.
     */
    List<LongTextCataBean> cataBeans;
    /**
     * Set from the event description in onRefresh, then overwritten by every buildInputText call.
     */
    String cataText;
    /**
     * Each finished chapter is appended as its title, a blank line, the shown text and a blank
     * line. It is cleared on refresh and is what the save button stores.
     */
    String resultText = "";
    /**
     * The outline text that last passed the sensitivity check; when the built input equals it,
     * generateNext skips the check. onRefresh does not clear it, so a new outline that builds the
     * same text also skips the check.
     */
    String lastInput = "";

    /**
     * Index of the next chapter to request, used for both cataBeans and promptIds. It is raised
     * only after requestChunk has read it, and reset to 0 on refresh.
     */
    int chapterIndex = 0;
    /**
     * One prompt id per chapter position, parsed to an int in requestChunk; its length caps the
     * run at five chapters.
     */
    String[] promptIds = {"11188","11189","11190","11191","11192"};

    /**
     * Becomes true after the first successful save, and nothing in this class sets it back, so
     * later saves only show the already-saved toast.
     */
    private boolean saved = false;


    /**
     * Built lazily by ensureHttpClient and shared by all streams and by cancelRequests.
     */
    private OkHttpClient httpClient;
    /**
     * Holds only the most recent stream; requestChunk replaces it on each request.
     */
    private EventSource activeCall;

    /**
     * Updated by onScrollChanged; true while the view is within 100 px of its end.
     */
    private boolean nearBottom = true;
    /**
     * Decides whether streamed text pulls the view to the end. Touch down or move clears it, and
     * release restores it from nearBottom.
     */
    private boolean autoScroll = true;

    /**
     * One map reused for every request; its three keys are overwritten each time and the same
     * object goes into the payload.
     */
    private HashMap<String, String> conditions = new HashMap<>();

    /**
     * Created once by getStreamCallback and reused for every chapter.
     */
    private UploadCallback streamCallback;

    /**
     * The null check covers calls made while the views are not bound.
     */
    private void scrollToBottom() {
        if (mNestedScrollView != null) {
            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    private void showLottie() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            // The animation restarts from progress 0 only when isAnimating() is false. The same check
            // guards the stop in hideLottie.
            if (!mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.setProgress(0);  // 从头
                mLottieAnimationView.playAnimation();
            }
        }
    }

    /**
     * Reached through hideLottieLater, so the cancel and hide run on the UI thread even when
     * hideLoading is called from a stream thread.
     */
    private void hideLottie() {
        if (mLottieAnimationView != null) {
            if (mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Every method of the callback hops to the UI thread with post before it touches a view,
     * because the stream listener in requestChunk calls them from OkHttp's threads. The single
     * instance is cached, so callbacks for every chapter share the same view references.
     */
    private UploadCallback getStreamCallback() {
        if (null == streamCallback) {
            streamCallback = new UploadCallback() {
                @Override
                public void onSubmit(EventSource call, String id, String result, final String data) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (mResultTv == null) return;
                            try {
                                // The raw data is read as JSON first. A code of 406 cancels the
                                // stream without touching the text, and a missing code or non-JSON
                                // data throws into the catch block below.
                                if ("406".equals(new JSONObject(data).getString("code"))) {
                                    call.cancel();
                                    return;
                                }
                                final StreamChatStrInfo bean = GsonUtils.jsonToBean(data, StreamChatStrInfo.class);
                                if (bean != null && "0".equals(bean.code)) {
                                    // A code of 0 marks a text chunk, which is typed after a 50 ms
                                    // delay. The outline list is swapped for the result layout,
                                    // and the button is relabelled for the next chapter.
                                    postDelayed(() -> typeChunk(bean), 50);

                                    mCataLayout.setVisibility(View.GONE);
                                    mResLayout.setVisibility(View.VISIBLE);

                                    mCreateTv.setText("生成下一章");
                                } else if ("400".equals(bean.code)) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(bean.message)) {
                                        bean.message = "服务器错误，请修改后重试!";
                                    }
                                    showCenterToast(bean.message);
                                } else if ("用户id不存在".equals(bean.message)) {
                                    call.cancel();
                                    Utils.goLogin(requireActivity());
                                } else {
                                    showCenterToast(bean.message);
                                }
                            } catch (Exception e) {
                                KLog.d(e.getMessage());
                                call.cancel();

                                StreamChatErrInfo errInfo = GsonUtils.jsonToBean(data, StreamChatErrInfo.class);
                                if (null == errInfo) return;
                                if (200 == errInfo.getCode()) {
                                    try {
                                        mResultTv.setTypingText(errInfo.getData().getResults().get(0));
                                    } catch (Exception e2) {
                                        mResultTv.setTypingText(errInfo.getMessage());
                                    }
                                }
                            }
                        }

                        // Hands the chunk text to the StreamEditText, which does the typing.
                        private void typeChunk(StreamChatStrInfo bean) {
                            mResultTv.setTypingText(bean.getChatInfo());
                        }
                    });
                }

                @Override
                public void onClose() {
                    hideLoading();
                    post(() -> {
                    if (mResultTv.isStreaming()) {
                        mResultTv.setSend(false);
                        mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onClose() {
                                if (!VipManager.getInstance(requireContext()).isVip()) {
                                    SessionSync.getInstance(OmiApplication.getInstance()).checkConsume("", null);
                                }
                            }
                        });
                        mResultTv.setTypingText("");
                    }
                    });
                }

                @Override
                public void onFailed() {
                    post(() -> {
                    if (mResultTv == null) return;
                    hideLoading();
                    mResultTv.setSend(false);
                    });
                }

                @Override
                public void onError(String code, List<String> illegalMsgs, final String msg) {
                    post(() -> {
                    if (mResultTv == null) return;
                    hideLoading();
                    mResultTv.setSend(false);

                    mResultTv.setTypingText(msg);
                    if (null != illegalMsgs) {
                        for (String m : illegalMsgs) {
                            mResultTv.setTypingText(m);
                        }
                    }
                    mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onClose() {
                            Utils.illegalMessageCode(illegalMsgs, mResultTv, mResultTv.getText().toString());
                        }
                    });

                    mResultTv.setTypingText("");
                    });
                }
            };
        }
        return streamCallback;
    }

    /**
     * The Bundle stays empty; this class reads no arguments from it.
     */
    public static CataFragment newInstance() {
        CataFragment fragment = new CataFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the activity's onTouchEvent result, so the activity decides whether the touch counts
     * as consumed; this listener only records intent.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // A press or drag hands scrolling to the user. Release or cancel turns following back
            // on only if the last scroll left the view near the end.
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                autoScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                autoScroll = nearBottom;  // 用户手松 → 看是否靠近底部
                break;
            case MotionEvent.ACTION_CANCEL:
                autoScroll = nearBottom;
                break;
        }
        return requireActivity().onTouchEvent(event);
    }

    /**
     * Called from the text watcher while text is thinking or streaming. With following off, it
     * only clears focus from the result text and does not move the cursor.
     */
    public void updateScroll() {
        if (autoScroll) {
            scrollToEnd();
        } else {
            if (mResultTv != null && mNestedScrollView != null) {
                mResultTv.clearFocus();
            }
        }
    }

    /**
     * Joins the non-null outline entries as a trimmed title, a newline and trimmed content, then a
     * blank line, and trims the total. For ("A","x") and ("B","y") the builder holds
     * "A\nx\n\nB\ny\n\n" and the result is "A\nx\n\nB\ny". The newline check looks at the whole
     * builder, so an untitled entry after the first still gets a newline before its content. Empty
     * or null outlines give "".
     */
    private String buildInputText() {
        if (cataBeans == null || cataBeans.isEmpty()) {
            cataText = "";
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (LongTextCataBean bean : cataBeans) {
            if (bean == null) continue;

            if (!StringUtil.isEmpty(bean.title)) {
                sb.append(bean.title.trim());
            }

            if (!StringUtil.isEmpty(bean.content)) {
                if (sb.length() > 0) sb.append("\n");
                sb.append(bean.content.trim());
            }

            sb.append("\n\n"); // 段落之间空一行
        }

        cataText = sb.toString().trim();
        return cataText;
    }

    /**
     * The listener replaces any earlier one on mCreateTv, so only the emitter from the latest
     * setupListeners call gets clicks. Each click emits the root view, and that value is not read
     * downstream. The click is also reported to the auto-track helper.
     */
    private void bindSendClick(View v, ObservableEmitter e) throws Exception {
        mCreateTv.setOnClickListener(v1 -> {
            e.onNext(v);
            GravityEngineAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    /**
     * Called from onCreateView and again from onRefresh, once the views are bound.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    private void setupListeners(View v) {
        mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scroll follows only while text is thinking or streaming, so plain setText calls,
                // such as showing the compiled result, do not move the view.
                if (mResultTv != null) {
                    if (mResultTv.isThinking() || mResultTv.isStreaming()) {
                        updateScroll();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        mNestedScrollView.setOnTouchListener((v1, event) -> onListTouch(v1, event));

        // Every click on mCreateTv is pushed into this stream, and throttleFirst(3, SECONDS) sits between
        // the click and generateNext.
        io.reactivex.rxjava3.core.Observable.create(observableEmitter -> bindSendClick(v, observableEmitter))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(view -> onDelayedTick(view));

    }

    /**
     * Distance = content height − viewport height − scrollY. With content at 2000 px and a
     * viewport of 800 px, scrollY 1150 gives 50 (near the bottom), and scrollY 1000 gives 200 (not
     * near).
     */
    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int distanceToBottom = view.getChildAt(0).getHeight() - view.getHeight() - scrollY;
        nearBottom = distanceToBottom <= 100;
    }

    /**
     * The scroll is posted to the scroll view's queue rather than run inline, and the cursor moves
     * to the end of the text right away.
     */
    private void scrollToEnd() {
        if (mResultTv == null || mNestedScrollView == null) return;
        mNestedScrollView.post(() -> scrollToBottom());
        int length = mResultTv.getText().toString().length();
        mResultTv.setSelection(length); // 设置光标到末尾
    }

    /**
     * Built once. Connect, read and write timeouts are each 180 seconds, so a long stream is not
     * cut off early, and up to 20 idle connections are kept for 5 minutes.
     */
    private void ensureHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }
    }

    @Override
    public void hideLoading() {
        hideLottieLater();
    }

    /**
     * Cancels the tracked call first, then everything reachable through the client's dispatcher().
     */
    public void cancelRequests() {
        if (activeCall != null) {
            activeCall.cancel();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    private void showLottieLater() {
        post(this::showLottie);
    }

    private void hideLottieLater() {
        post(this::hideLottie);
    }

    /**
     * Reads cataBeans and promptIds at chapterIndex with no bounds check. generateNext only calls
     * it when chapterIndex is below both sizes.
     */
    private void requestChunk(UploadCallback callback) {
        // query is the chapter title, input1 its content, and input2 the full outline text from
        // buildInputText.
        conditions.put("query", cataBeans.get(chapterIndex).title);
        conditions.put("input1", cataBeans.get(chapterIndex).content);
        conditions.put("input2", buildInputText());

        showLottieLater();

        // The URL carries a Unix timestamp in seconds.
        String url = ApiConfig.BASE_URL + "/chat/api"
                + "/c=14078&v=9.1&a=aifish"
                + "&t=" + System.currentTimeMillis() / 1000;

// 业务参数
        Map<String, Object> param = new HashMap<>();
        param.put("promptId", Integer.parseInt(promptIds[chapterIndex]));
        param.put("conditionsmap", conditions);

// 最终 payload（含 base + param）
        Map<String, Object> payload = new HashMap<>();
        payload.put("cmd", "longTextCont");
        // The payload wraps the command name, the shared base parameters from ChatApiClient and
        // the chapter parameters. It is serialized with Gson and then encrypted.
        payload.put("base", ChatApiClient.getInstance().getBaseParams());
        payload.put("param", param);

// JSON 化
        String payloadJson = new Gson().toJson(payload);

// 加密
        String encrypted = CryptoHelper.INSTANCE.encrypt(payloadJson,"14078", "aifish",System.currentTimeMillis()/1000 + "");

// 发起 SSE
        ensureHttpClient();
        // The body is the encrypted string sent with a JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypted);

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .post(body)
                .build();
        // 发起请求
        try {
            // Each request replaces activeCall. Older streams are then reached only through the
            // dispatcher's cancelAll in cancelRequests.
            activeCall = EventSources.createFactory(httpClient).newEventSource(request, new okhttp3.sse.EventSourceListener() {
                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    KLog.d("onOpen");
                }

                @Override
                public void onEvent(EventSource eventSource, String id,
                                      String type, String data) {
                    KLog.d(data);
                    // Lines that do not start with "{" are logged and ignored.
                    if (data.startsWith("{")) {
                        try {
                            JSONObject jSONObject = new JSONObject(data);
                            // Both keys are required; if either is missing, getString throws and
                            // the event is dropped in the catch block, with only a stack trace
                            // printed.
                            String code = jSONObject.getString("code");
                            String msg = jSONObject.getString("msg");
                            // A success code clears the stored flagged text and forwards the raw
                            // data to onSubmit.
                            if ("0".equals(code)) {
                                BanManager.getInstance().saveIllegalText("");
                                callback.onSubmit(eventSource, "", id, data);
                            } else {
                                // The shared error handler sees the code first. When it returns
                                // false only onFailed runs; otherwise the message picks the
                                // sensitive-word path or a plain error, and the stream is
                                // cancelled after either.
                                if (!ApiErrorHandler.getInstance().handleApiError(requireActivity(), "14091", String.valueOf(code), msg)) {
                                    callback.onFailed();
                                    return;
                                }

                                // 检查是否为敏感词错误
                                if (msg.contains("内容包含敏感词")) {
                                    // For sensitive-word errors the whole payload is stored as
                                    // JSON, and the flagged texts and result from the data field
                                    // go to onError with code "400".
                                    BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(payload));

                                    String dataStr = jSONObject.getString("data");
                                    IllegalBean illegalBean = GsonUtils.jsonToBean(dataStr, IllegalBean.class);

                                    List<String> illegalMessages = illegalBean.getIllegalTexts();
                                    callback.onError("400", illegalMessages, illegalBean.getResult());
                                } else {
                                    callback.onError(String.valueOf(code), null, msg);
                                }
                                eventSource.cancel();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(EventSource eventSource,
                                      Throwable t, Response response) {
                    KLog.d("onFailure");
                    if (null != t) {
                        KLog.d("onFailure  " + t.getMessage());
                    }
                    if (null != response) {
                        KLog.d("onFailure  " + response.message());
                    }
                    // Every failure, with or without a throwable or response, ends in onFailed.
                    callback.onFailed();
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    KLog.d("onClosed");
                    if (callback != null) {
                        callback.onClose();
                    }
                }
            });
        } catch (Exception ex) {
            // Errors while creating the event source are only printed; no callback is called.
            ex.printStackTrace();
        }
    }

    /**
     * Handles a throttled press of the create button. It refuses while text is being typed or
     * before an outline exists. The two branches below run the same steps, and differ only in
     * whether the sensitivity check runs first.
     */
    private void generateNext() {
        if (mResultTv.isThinking() || mResultTv.isStreaming()) {
            showCenterToast("思考中，请稍后尝试");
            return;
        }

        if (cataBeans==null || cataBeans.isEmpty()) {
            showCenterToast("数据未加载完成，请稍后再试");
            return;
        }

        String input = buildInputText();
        KLog.d("aallll:" + input);
        final String finalInput = input;
        if (input.equals(lastInput)) {
            if (chapterIndex < cataBeans.size()) {
                // The title shows the chapter about to be requested.
                mResultTitle.setText(cataBeans.get(chapterIndex).title);
            }
            if (mResultTv.getMarkDownText() != null && !"".equals(mResultTv.getMarkDownText())) {
                // Before the next request, the text shown for the previous chapter is added to
                // resultText. chapterIndex was already raised, so the previous title is at
                // chapterIndex − 1: after chapter 0 has streamed, the index is 1 and entry 0's
                // title is used.
                resultText = resultText + cataBeans.get(chapterIndex-1).title + "\n\n" + mResultTv.getMarkDownText() + "\n\n";
            }

            // chapterIndex reaches promptIds.length (5), or the outline size if smaller, only after
            // all those chapters have been requested. The button press after that shows the
            // compiled resultText instead of sending a request.
            if (chapterIndex >= Math.min(promptIds.length, cataBeans.size())) {
                mResultTv.setText(resultText);
                mBtnLayout.setVisibility(View.GONE);
                mBtnLayout2.setVisibility(View.VISIBLE);
                mResultTitle.setVisibility(View.GONE);
                return;
            }

            // The usage check runs before every chapter request.
            Utils.writeRequestHelp(requireActivity(), 1, new StatusCallback() {
                @Override
                public void onSuccess(int level) {
                    // The text is reset before requestChunk starts. chapterIndex is raised only
                    // after requestChunk has read it synchronously, so the request uses the
                    // current chapter.
                    mResultTv.resetState();
                    mResultTv.setText("");
                    requestChunk(getStreamCallback());
                    UmengUtil.useEvent("", "长文本写作,使用大纲");
                    chapterIndex++;
                }

                @Override
                public void onFailed(int code) {
                    // Code 3 only shows a toast. Code 5 also opens ChargeActivity with index 0.
                    // Other codes do nothing.
                    if (code == 3) {
                        showToastRes(R.string.today_trial_procedure);
                    } else if (code == 5) {
                        showToastRes(R.string.trial_procedure);
                        Intent intent = new Intent();
                        intent.setClass(requireActivity(), ChargeActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }
                }
            });

        } else {
            // Only a changed outline text goes through the sensitivity check. On success it
            // becomes lastInput, and the same steps as the branch above follow.
            SensitivityCheckUtils.sensitivityCheckNew(requireActivity(), finalInput, new RequestListener() {
                @Override
                public void onSuccess(String checkResult) {
                    KLog.d("cccckkkkk1");
                    lastInput = finalInput;
                    if (chapterIndex < cataBeans.size()) {
                        mResultTitle.setText(cataBeans.get(chapterIndex).title);
                    }
                    if (mResultTv.getMarkDownText() != null && !"".equals(mResultTv.getMarkDownText())) {
                        resultText = resultText + cataBeans.get(chapterIndex-1).title + "\n\n" + mResultTv.getMarkDownText() + "\n\n";
                    }
                    if (chapterIndex >= Math.min(promptIds.length, cataBeans.size())) {
                        mResultTv.setText(resultText);
                        mBtnLayout.setVisibility(View.GONE);
                        mBtnLayout2.setVisibility(View.VISIBLE);
                        mResultTitle.setVisibility(View.GONE);
                        return;
                    }

                    Utils.writeRequestHelp(requireActivity(), 1, new StatusCallback() {
                        @Override
                        public void onSuccess(int level) {
                            mResultTv.resetState();
                            mResultTv.setText("");
                            requestChunk(getStreamCallback());
                            UmengUtil.useEvent("", "长文本写作,使用大纲");
                            chapterIndex++;
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == 3) {
                                showToastRes(R.string.today_trial_procedure);
                            } else if (code == 5) {
                                showToastRes(R.string.trial_procedure);
                                Intent intent = new Intent();
                                intent.setClass(requireActivity(), ChargeActivity.class);
                                intent.putExtra("index", 0);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onFailed(String code, List<String> msgs) {
                    KLog.d("cccckkkkk2");
                    // Shows only the first flagged word, so msgs must hold at least one entry.
                    ToastUtil.show(getContext(),"包含敏感词：" + msgs.get(0));
                }
            });
        }
    }

    /**
     * The subscriber of the throttled click stream.
     */
    private void onDelayedTick(Object item) throws Exception {
        generateNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, not in onDestroyView.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cata, container, false);
        // The views are bound before setupListeners, which uses them.
        ButterKnife.bind(this, v);
        setupListeners(v);
        return v;
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no refresh event arrives during teardown, cancels all streams, and
        // drops posted callbacks before the text view is reset.
        super.onDestroy();
        RxBus.get().unregister(this);
        cancelRequests();
        removeAllCallbacks();
        mResultTv.resetState();
    }

    /**
     * Runs on the main thread and acts only on LONG_TEXT_CATA events. It resets chapter progress
     * and the compiled result, rebuilds the list adapter and sets up the listeners again.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        if (event.type.equals("LONG_TEXT_CATA")) {
            cataBeans = event.getLongTextCatalog();
            cataText = event.getDescription();
            chapterIndex = 0;
            resultText = "";
            mResultTv.resetState();
            mResultTv.setText("");
            adapter = new CataAdapter();
            adapter.setData(cataBeans);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            if (cataBeans != null && !cataBeans.isEmpty()) {
                // The title follows the current chapterIndex, which is reset when a new
                // outline arrives.
                mResultTitle.setText(cataBeans.get(chapterIndex).title);
            } else {
                mResultTitle.setText("");
            }
            setupListeners(getView());
        }
    }

    /**
     * Save stores the compiled resultText, not the shown text, and refuses only while thinking.
     * Copy takes the shown text, checks that it is not empty first, and then checks thinking.
     */
    @OnClick({R.id.m_save, R.id.m_copy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_save) {
            if (mResultTv.isThinking()) {
                showCenterToast("思考中，请稍后尝试");
                return;
            }
            if (!saved) {
                String content = resultText;
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show(requireActivity(), "请先输入文案!");
                    return;
                }
                HistoryRecords records = new HistoryRecords();
                records.record = content;
                // The insert runs on the calling thread, which is the UI thread for a click.
                AppDatabase.historyDao().insert(records);
                ToastUtil.show(requireActivity(), "保存成功");
                saved = true;
            } else {
                ToastUtil.show(requireActivity(), "已保存!");
            }
        } else if (view.getId() == R.id.m_copy) {
            if (StringUtil.isEmpty(mResultTv.getText().toString())) {
                showCenterToast("请输入您想要输入的内容");
                return;
            }
            if (mResultTv.isThinking()) {
                showCenterToast("思考中，请稍后尝试");
                return;
            }
            ClipboardHelper.getInstance().copyWithPermission(requireContext(), mResultTv.getText().toString());
        }
    }
}
