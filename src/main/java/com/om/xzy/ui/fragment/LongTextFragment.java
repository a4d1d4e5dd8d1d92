/*
 * Collects a short prompt and a target length, sends them as an encrypted request to a streaming
 * chat endpoint, and turns the streamed reply into a catalog of title/content sections for the
 * hosting LongTextWriteActivity. A create click runs login and input checks. Then
 * obtainStreamListener resets the parsing state and returns one shared UploadCallback, which
 * requestCatalog wires to an OkHttp server-sent-event source. Each event is screened for error
 * codes on the UI thread, then handed to onSubmit, which types the text on screen and folds it
 * into sectionList. Progress lives in viewState and is drawn by refreshViewState; after the stream
 * closes, finishStream sets the finished state and onCatalogGenerated posts the sections on RxBus
 * and switches the host to page 0.
 */
package com.om.xzy.ui.fragment;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.callback.ItemsClickCallback;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BanManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ChatApiClient;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.LongTextCataBean;
import com.om.xzy.requests.bean.StreamChatErrInfo;
import com.om.xzy.requests.bean.StreamChatStrInfo2;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.create.LongTextWriteActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.app.ui.adapter.TableAdapter;
import com.om.xzy.utils.CryptoHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.StreamEditText;
import com.sunfusheng.marqueeview.MarqueeView;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

//长文本
public class LongTextFragment extends BaseFragment {
    @BindView(R.id.m_size_tv)
      TextView mSizeTv;
    @BindView(R.id.m_input_et)
     ChineseNumberEditText mInputEt;
    @BindView(R.id.m_length_gv)
    GridViewForScrollView mLengthGv;
    @BindView(R.id.m_tips_tv)
     TextView mTipsTv;
    @BindView(R.id.result_markdown_ll)
     LinearLayout mResultMarkdownLl;
    @BindView(R.id.animation_view)
     LottieAnimationView mLottieAnimationView;
    @BindView(R.id.m_result_tv)
     StreamEditText mResultTv;
    @BindView(R.id.toast_tv)
    TextView mToastTv;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;
    /**
     * Snapshot of the input taken on each create click; requestCatalog sends it as the "query"
     * condition.
     */
    String inputText;
    /**
     * Host activity, set by a cast in setupViews, so the fragment must be hosted by
     * LongTextWriteActivity or that cast throws.
     */
    private LongTextWriteActivity writeActivity;
    /**
     * Type of the chunk now being buffered in contentBuffer, "title" or "content". It starts as
     * "title" so the first title chunks append instead of closing an empty section.
     */
    String currentType = "title";
    /**
     * Typed copy of sectionList, built when generation ends and handed to the RxBus event.
     */
    List<LongTextCataBean> cataList=new ArrayList<>();
    /**
     * Sections as maps with keys "title" and "content". A map is added as soon as its content
     * starts, so its "content" value is filled in later through the same reference.
     */
    List<Map<String,String>> sectionList=new ArrayList<>();
    @BindView(R.id.m_content_ll)
      LinearLayout mContentLl;
    /**
     * Prompt id and length label follow the selected length cell; these defaults match index 0 of
     * the arrays below.
     */
    String promptId="11185";
    String lengthLabel="3000左右";
    /**
     * Parallel arrays: the grid shows lengthLabels[i] and the request sends promptIds[i], so both
     * must keep the same order and length.
     */
    String[] lengthLabels={"3000左右", "5000左右","10000左右"};
    String[] promptIds={"11185","11186","11187"};
    /**
     * Filled in the same order as the marquee messages, so a marquee item position indexes the
     * matching sample.
     */
    List<String> samples=new ArrayList<>();


    /**
     * 隐藏加载动画
     */
    private void hideAnimation() {
        // Does nothing when the view is not bound; a running animation is cancelled before the
        // view is hidden.
        if (mLottieAnimationView != null) {
            if (mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }
    /**
     * Returns the result area to idle: hides the loader on a later post, leaves send mode, clears
     * the streamed text and hides the status line. Runs one second after a content violation
     * (state 4) is shown.
     */
    private void resetResultView() {
        hideAnimationLater();
        mResultTv.setSend(false);
        mResultTv.reset();
        if(mToastTv!=null){
            mToastTv.setVisibility(View.GONE);
        }

    }
    /**
     * Creates the fragment with an empty argument bundle; no arguments are read.
     */
    public static LongTextFragment newInstance() {
        LongTextFragment fragment = new LongTextFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Hiding is posted instead of run at once, so it is ordered with other posted work such as
     * showAnimationLater.
     */
    private void hideAnimationLater() {
        post(()-> hideAnimation());
    }
    /**
     * Event source of the latest request, replaced on each request and cancelled by
     * cancelRequests.
     */
    private EventSource streamCall;
    private OkHttpClient httpClient;
    /**
     * outline holds the "data" of the last "outline" event and becomes the description of the
     * catalog event.
     */
    String cachedText,outline;
    /**
     * Text of the section part now streaming; it is written into currentSection and replaced when
     * the chunk type switches.
     */
    private StringBuilder contentBuffer=new StringBuilder();
    /**
     * Builds a body from the command name, base params from ChatApiClient, the selected promptId
     * and queryParams, serialises it with Gson, encrypts it with CryptoHelper and opens an SSE
     * stream. Events, failure and close are forwarded to callback on the UI thread.
     * obtainStreamListener must run first, since it resets the state that the callback fills.
     */
    private void requestCatalog(final UploadCallback callback) {
            // Only the "query" key is set and each click overwrites it, so the map carries the
            // latest input.
            queryParams.put("query", inputText);
        showAnimationLater();
        // The trailing timestamp is in whole seconds, e.g. 12345678 ms becomes 12345.
        String url = ApiConfig.BASE_URL + "/chat/api/c=14091&v=9.1&a=aifish&t=" + System.currentTimeMillis() / 1000L;


        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("cmd", "longTextCataStream");
        paramMap.put("base", ChatApiClient.getInstance().getBaseParams());
        HashMap<String,Object> paramParams=new HashMap<>();
        paramParams.put("promptid", promptId);
        paramParams.put("conditionsmap", queryParams);
        paramMap.put("param", paramParams);


        String json = new Gson().toJson(paramMap);

        // Encrypted with the same identifiers that appear in the URL, plus a timestamp in seconds.
        String encrypted = CryptoHelper.INSTANCE.encrypt(json, "14091", "aifish", System.currentTimeMillis() / 1000 + "");

        KLog.d(json);
        KLog.d(encrypted);

        // Created lazily once, so later requests reuse the same client and connection pool.
        initHttpClient();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypted);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        try {
            // Any exception thrown while creating the source is only printed.
            streamCall = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                // Screens one event on the UI thread; payloads not starting with "{" are dropped.
                // A sensitive-word message goes to onError with the parsed IllegalBean, code "0"
                // goes on to onSubmit, and other codes go through ApiErrorHandler and end in
                // onFailed or in onError plus a cancelled source.
                private void handleEvent(String data, HashMap paramMap, UploadCallback callback, EventSource source, String ID) {
                    if (data.startsWith("{")) {
                        // JSON数据处理
                        try {
                            JSONObject res = new JSONObject(data);
                            // getString throws when "msg" is missing; the JSONException catch then
                            // drops the event.
                            String msg = res.getString("msg");
                            // The code may come as a number or a string and ends as a string: 0
                            // and "0" both give "0". Any other type, such as a decimal, keeps
                            // "-1".
                            String errCode = "-1";
                            if (res.has("code")) {
                                try {
                                    Object code1 = res.get("code");
                                    if (code1 instanceof Integer) {
                                        errCode = String.valueOf(res.getInt("code"));
                                    } else if (code1 instanceof String) {
                                        errCode = res.getString("code");
                                    }
                                } catch (Exception ex) {
                                    // code字段解析失败，保持默认值-1
                                }
                            }
                            // Checked before the code, so a sensitive-word reply is reported even
                            // with code 0. handleEvent already runs on the UI thread, so this
                            // direct onError call runs there too.
                            if (msg.contains("内容包含敏感词")) {
                                BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(paramMap));
                                IllegalBean illegalBean = GsonUtils.jsonToBean(res.getString("data"), IllegalBean.class);
                                callback.onError("400", illegalBean.getIllegalTexts(), illegalBean.getResult());
                                return;
                            }
                            if ("0".equals(errCode)) {
                                // A successful chunk clears any offending text saved by
                                // BanManager.
                                BanManager.getInstance().saveIllegalText("");
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        // onSubmit ignores its id and type parameters; it parses
                                        // code, type and text from data itself.
                                        callback.onSubmit(source, "", ID, data);
                                    });
                                }
                                return;
                            }
                            // 处理API错误
                            if (!ApiErrorHandler.getInstance().handleApiError(requireActivity(), "14091", errCode, msg)) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        callback.onFailed();
                                    });
                                }
                                return;
                            }
                            if (msg.contains("内容包含敏感词")) {
                                BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(paramMap));
                                IllegalBean illegalBean = GsonUtils.jsonToBean(res.getString("data"), IllegalBean.class);
                                List<String> illegalTexts = illegalBean.getIllegalTexts();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        callback.onError("400", illegalTexts, illegalBean.getResult());
                                    });
                                }
                            } else {
                                // 其他错误，确保关闭连接
                                callback.onError(errCode, null, msg);
                            }
                            source.cancel();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    // Called on an OkHttp thread, so handling moves to the UI thread;
                    // requireActivity throws if the fragment is detached by then.
                    KLog.d(data);
                    requireActivity().runOnUiThread(() -> handleEvent(data, paramMap, callback, eventSource, id));

                }

                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    KLog.d("onOpen");
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    KLog.d("onFailure");

                    if (t != null)
                        KLog.d("onFailure  "+t.getMessage());

                    if (response != null)
                        KLog.d("onFailure  "+response.message());

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            callback.onFailed();
                        });
                    }

                }

                @Override
                public void onClosed(EventSource eventSource) {
                    KLog.d("onClosed");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (callback != null) {
                                callback.onClose();
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Connect, read and write each may wait up to 180 seconds; the pool keeps up to 20 idle
     * connections alive for five minutes.
     */
    private void initHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }
    }
    private void showAnimationLater() {
        post(()-> showAnimation());
    }
    /**
     * Copies the sample at the marquee position into the input and puts the cursor at its end;
     * textView is not read.
     */
    private void setInputFromSample(int position, TextView textView) {
        String sampleText = samples.get(position);
        mInputEt.setText(sampleText);
        mInputEt.setSelection(sampleText.length());
    }

    /**
     * Casts the host activity, shows a live "length/500" counter from the edit text's callback,
     * and binds the three length options to the grid.
     */
    private void setupViews() {
        writeActivity=(LongTextWriteActivity) getActivity();
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int length) {
                mSizeTv.setText(length+"/500");
            }
        });
        TableAdapter adapter=new TableAdapter(requireContext());
        adapter.setItems(lengthLabels);
        mLengthGv.setAdapter(adapter);
        mLengthGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a changed selection redraws the grid, but label and prompt id are set on
                // every click.
                if(adapter.selectedPosition!=position){
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
                lengthLabel=lengthLabels[position];
                promptId=promptIds[position];
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }



    /**
     * Converts the section maps to LongTextCataBean through a JSON round trip. A non-empty list is
     * posted on RxBus under "refresh" as a LONG_TEXT_CATA WorkDraft with status 1 and the outline,
     * and the host shows page 0. An empty or unparsable list brings back the input form with an
     * error message.
     */
    private void onCatalogGenerated() {
        List<LongTextCataBean> list = GsonUtils.jsonToList(GsonUtils.beanToJson(sectionList), LongTextCataBean.class);
        cataList = list;
        if (list != null && !list.isEmpty()) {
            WorkDraft event = new WorkDraft("LONG_TEXT_CATA");
            event.setStatus(1);
            event.setDescription(outline);
            event.setLongTextCatalog(cataList);
            RxBus.get().post("refresh", event);
            Activity activity = writeActivity;
            // Checked because this runs one second after state 2, when the host may already be
            // finishing.
            if (activity != null && !activity.isFinishing()) {
                writeActivity.showPage(0);
            }
            return;
        }
        showMessage("生成目录失败");
        mResultMarkdownLl.setVisibility(View.GONE);
        mContentLl.setVisibility(View.VISIBLE);
        if(mToastTv!=null){
            mToastTv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载动画
     */
    private void showAnimation() {
        // Starts from frame 0 only when not already running, so repeated calls do not restart a
        // playing animation.
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            if (!mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.setProgress(0);
                mLottieAnimationView.playAnimation();
            }
        }
    }
    // 1 生成中，2 生成完毕，3 生成失败，4 内容违规
    private int viewState = 0;

    /**
     * Section being assembled; once its content has started, it is the same object that sits last
     * in sectionList.
     */
    Map<String,String> currentSection=new HashMap<>();
    /**
     * 获取流式传输监听器
     */
    private UploadCallback obtainStreamListener() {
        viewState=1;
        sectionList = new ArrayList<>();
        currentSection = new HashMap<>();
        currentType = "title";
        contentBuffer = new StringBuilder();
        mToastTv.setText("目录生成中");
        refreshViewState();
        if (streamListener == null) {
            streamListener = new UploadCallback() {
                @Override
                public void onSubmit(EventSource eventSource, String id, String type, String data) {

                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs for every chunk; while viewState is 1 this keeps the streaming
                            // view shown, or hides a loading dialog that is still up.
                            refreshViewState();
                            if (mResultTv == null) {
                                return;
                            }
                            try {

                                KLog.d(data);
                                JSONObject obj = new JSONObject(data);
                                // getInt throws when "code" is missing or not numeric; the catch
                                // then cancels the source and tries the error format.
                                int code = obj.getInt("code");
                                String type = obj.has("type") ? obj.getString("type") : null;
                                String plateform = obj.has("plateform") ? obj.getString("plateform") : null;
                                String msg = obj.has("msg") ? obj.getString("msg") : null;

                                KLog.d("currentThread2:" +Thread.currentThread().getName());
                                KLog.d("type:" +type);

                               // 406 marks failure and cancels the stream without showing any
                               // message.
                               if (code ==406 ) {
                                    viewState=3;
                                   eventSource.cancel();
                                        return;
                                    }
                                // 400 types the server message, or a default one, into the result
                                // view. A used-up quota only shows a toast to VIP users; others
                                // are sent to ChargeActivity and this screen is closed.
                                if (code ==400 ) {
                                    viewState=3;
                                    eventSource.cancel();
                                    if (StringUtil.isEmpty(msg)) {
                                        msg = "服务器错误，请修改后重试!";
                                    }
                                    String finalMsg = msg;
                                    postDelayed(()-> setTypingText(finalMsg), 50);
                                    if ("次数已用完".equals(msg)) {
                                        if (VipManager.getInstance(requireContext()).isVip()) {
                                            ToastUtils.show(R.string.today_trial_procedure);
                                        } else {
                                            ToastUtils.show(R.string.trial_procedure);
                                            Intent intent = new Intent();
                                            intent.setClass(requireActivity(), ChargeActivity.class);
                                            startActivity(intent);
                                            requireActivity().finish();
                                        }
                                    }
                                    eventSource.cancel();
                                } else if ("用户id不存在".equals(msg)) {
                                    viewState=3;
                                    eventSource.cancel();
                                    Utils.goLogin(requireActivity());
                                    requireActivity().finish();
                                } else if (code!=0) {
                                    viewState=3;
                                    showMessage(msg);
                                }


                                // Title and content chunks are typed on screen and folded into
                                // sections. Trace for title A, content x, content y, title B,
                                // content z: chunk x stores title "A" and adds that map; title B
                                // stores content "xy" into it and starts a new map; chunk z stores
                                // title "B" and adds it; onClose later stores content "z".
                                if ("title".equals(type) || "content".equals(type)) {

                                    StreamChatStrInfo2 myBean = GsonUtils.jsonToBean(data, StreamChatStrInfo2.class);
                                    // Chunks whose bean code is not 0 are neither shown nor
                                    // buffered.
                                    if (myBean != null && myBean.code==0) {
                                        postDelayed(()-> setTypingInfo(myBean), 50);

                                        if (!type.equals(currentType)) {
                                            if ("title".equals(type)) {
                                                // Stored text has its newlines removed; only the
                                                // on-screen copy keeps them, doubled by
                                                // setTypingInfo.
                                                currentSection.put(currentType, contentBuffer.toString().replace("\n",""));
                                                currentSection = new HashMap<>();

                                            } else if ("content".equals(type)) {
                                                currentSection.put(currentType, contentBuffer.toString().replace("\n",""));
                                                sectionList.add(currentSection);
                                            }
                                            contentBuffer = new StringBuilder();
                                            currentType = type;
                                            contentBuffer.append(myBean.getChatInfo());
                                        } else {
                                            contentBuffer.append(myBean.getChatInfo());
                                        }
                                    }
                                } else if ("outline".equals(type)) {
                                    // Each outline event replaces the previous outline text.
                                    outline=obj.getString("data");
                                }

                            } catch (Exception e) {
                                // Any parse failure ends the stream; a payload in the error format
                                // with code 200 shows its first result, or its message when no
                                // result can be read.
                                KLog.d(e.getMessage());
                                eventSource.cancel();
                                StreamChatErrInfo errInfo = GsonUtils.jsonToBean(data, StreamChatErrInfo.class);
                                if (errInfo != null && errInfo.getCode() == 200) {
                                    try {
                                        String value = errInfo.getData().getResults().get(0);
                                        mResultTv.setTypingText(value);
                                    } catch (Exception e1) {
                                        mResultTv.setTypingText(errInfo.getMessage());
                                    }
                                }
                            }
                        }

                        private void setTypingInfo(StreamChatStrInfo2 myBean) {
                            // Each newline is doubled, e.g. "a\nb" is shown as "a\n\nb".
                            mResultTv.setTypingText(myBean.getChatInfo().replace("\n", "\n\n"));
                        }

                        private void setTypingText(String msg) {
                            mResultTv.setTypingText(msg);
                        }
                    });
                }

                @Override
                public void onClose() {
                    KLog.d("onClose");
                    // The last section's content is only buffered, because no later type switch
                    // will store it. It is stored once the events posted before this close have
                    // run, and before finishStream reads the list.
                    post(() -> currentSection.put(currentType,contentBuffer.toString().replace("\n","")));
                    // finishStream runs two seconds after the close.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishStream();
                        }
                    }, 2000);
                }

                @Override
                public void onFailed() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(()-> showFailedState());
                    }
                }

                @Override
                public void onError(String code, List<String> specificCauses, String data) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(()-> showResult(data,specificCauses));
                    }
                }

                // Leaves failed (3) and violation (4) states untouched. Otherwise, if the view is
                // still typing, state 2 waits for the view's own close callback; the refresh for
                // state 2 then shows "done" and builds the catalog one second later.
                private void finishStream() {
                    if (getActivity() == null) {
                        return;
                    }
                    if (mResultTv == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (viewState == 3) {
                        return;
                    }
                    if (viewState == 4) {
                        return;
                    }
                    refreshViewState();

                    mResultTv.setSend(false);
                    KLog.d(mResultTv.isStreaming());
                    if (mResultTv.isStreaming()) {
                        mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onClose() {
                                KLog.d("onClose");
                                viewState = 2;
                                refreshViewState();
                            }
                        });
                    } else {
                        KLog.d("打印结束");
                        viewState = 2;
                        refreshViewState();
                    }

                }

                // Enters the failed state, which brings back the input form, and leaves send mode.
                private void showFailedState() {
                    if (mResultTv == null) {
                        return;
                    }
                    viewState = 3;
                    refreshViewState();
                    mResultTv.setSend(false);
                }
                // Enters the violation state and queues msg and each cause in the typing view. The
                // close listener, registered before the final empty text, passes the causes and
                // the shown text to Utils.illegalMessageCode.
                private void showResult(String msg, List<String> specificCauses) {
                    if (mResultTv == null) {
                        return;
                    }
                    viewState = 4;
                    refreshViewState();

                    mResultTv.setSend(false);
                    mResultTv.setTypingText(msg);
                    if (specificCauses != null) {
                        for (String s : specificCauses) {
                            mResultTv.setTypingText(s);
                        }

                    }

                    mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onClose() {
                            Utils.illegalMessageCode(specificCauses, mResultTv, mResultTv.getText().toString());
                        }
                    });
                    mResultTv.setTypingText("");
                }
            };
        }
        return streamListener;
    }

    /**
     * Created once in obtainStreamListener and reused for every request.
     */
    private UploadCallback streamListener;

    /**
     * 设置轮播公告
     */
    private void setupMarquee() {
        // Messages and samples are appended in the same order, so setInputFromSample can index
        // samples by marquee position.
        List<String> messages = new ArrayList<>();
        messages.add("旅行的意义不在于目的地，而在于沿途的风景和遇见的人。");
        samples.add("旅行的意义不在于目的地，而在于沿途的风景和遇见的人。");
        messages.add("在遥远的未来，人类发现了一种能够穿越时空的装置，但随之而来的是一系列道德和哲学的挑战。");
        samples.add("在遥远的未来，人类发现了一种能够穿越时空的装置，但随之而来的是一系列道德和哲学的挑战。");
        messages.add("真正的友情超越了时间和空间的限制，即使多年未见，那份深厚的情谊依然能够温暖人心，让我们在彼此的陪伴中找到力量。");
        samples.add("真正的友情超越了时间和空间的限制，即使多年未见，那份深厚的情谊依然能够温暖人心，让我们在彼此的陪伴中找到力量。");
        marqueeView.startWithList(messages, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener((position, textView) -> setInputFromSample(position,textView));

    }
    @Override
    public void refreshViewState() {
        if (loadingDialog != null&&loadingDialog.isShowing()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.hideDialog();
                }
            });
            return;
        }
        if(mResultMarkdownLl==null){
            return;
        }
        if (viewState == 1) {
            hideAnimationLater();
            mResultMarkdownLl.setVisibility(View.VISIBLE);
            mContentLl.setVisibility(View.GONE);
            if(mToastTv!=null){
                mToastTv.setVisibility(View.VISIBLE);
                mToastTv.setText("目录生成中");
            }
        } else if (viewState == 2) {
            if(mToastTv!=null){
                mToastTv.setText("生成完毕");
                mToastTv.setVisibility(View.VISIBLE);
                // The catalog is built only when the status line is bound, since this call sits
                // inside that check.
                postDelayed(() -> {
                    onCatalogGenerated();
                }, 1000);
            }
            UmengUtil.useEvent("", "长文本目录生成成功");
        } else if (viewState == 3) {
            mResultMarkdownLl.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
            if(mToastTv!=null){
                mToastTv.setVisibility(View.GONE);
                mToastTv.setText("生成失败");
            }

            UmengUtil.useEvent("", "长文本生成失败");

        } else if (viewState == 4) {
            postDelayed(() -> {
                resetResultView();
            }, 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the pair spans the fragment's whole
        // life.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_long_text, container, false);
        // Views must be bound before setupViews and setupMarquee use them. The tip stays hidden
        // only for a logged-in VIP user.
        ButterKnife.bind(this, rootView);

        setupViews();
        setupMarquee();
        if(com.om.xzy.db.UserInfo.getInstance().isSessionValid()&&VipManager.getInstance(getActivity()).isVip()){
            mTipsTv.setVisibility(View.GONE);
        }else {
            mTipsTv.setVisibility(View.VISIBLE);

        }
        return rootView;
    }
    @Override
    public void onDestroy() {
        // Cancels the stream and every queued or running call of the client before the result view
        // is reset.
        super.onDestroy();
        RxBus.get().unregister(this);
        cancelRequests();
        releaseResources();
        mResultTv.reset();
    }

    private boolean unusedFlag = false;

    /**
     * Sent as "conditionsmap"; only the "query" key is ever set.
     */
    private HashMap<String, String> queryParams = new HashMap<>();

    @OnClick({R.id.m_create_tv, R.id.m_delete_ll})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_create_tv) {

            inputText = mInputEt.getText().toString();


            if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
                Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new ItemsClickCallback() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }
            // A true result means the visitor flow took over, so no request is sent.
            if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
                return;
            }
            if (TextUtils.isEmpty(inputText)) {
                showMessage("请输入内容");
                return;
            }
            if (!TextValidator.isValid(inputText)) {
                showMessage("请输入正确的内容");
                return;
            }


            requestCatalog(obtainStreamListener());
        } else if (viewId == R.id.m_delete_ll) {
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemsClickCallback() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        mInputEt.setText("");
                    }
                }
            });
        }
    }



    /**
     * Either field is still null before the first request, so each is checked before use.
     */
    public void cancelRequests() {
        if (streamCall != null) {
            streamCall.cancel();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }
}
