/*
 * Shows an AI-written script as it streams in and lets the user send the finished text to the
 * teleprompter screen. initContent loads the saved TCQ_DATA list and the "key" and "key_index"
 * extras, wires the scroll, touch and text listeners, then starts the request after 888 ms with
 * the callback from getStreamCallback. That callback parses each server message, types content
 * into mResultTv, and on errors cancels the EventSource, shows a message, or opens the login or
 * charge screen. New text scrolls into view only while autoScroll is true, which touch handling
 * turns off during a drag and restores from isAtBottom on release. The tv_go_tel click appends the
 * result to the saved list, posts a refresh event and opens TeleprompterSubActivity.
 */
package com.om.xzy.ui.activity.home;

import okhttp3.sse.EventSource;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.ToastUtil;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VipManager;
import com.app.manager.SessionSync;
import com.om.aifish.requests.ChatApiClient;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.bean.StreamChatErrInfo;
import com.om.xzy.requests.bean.StreamChatStrInfo;
import com.om.xzy.requests.bean.TcqData;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.StreamEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.om.xzy.utils.LogUtils;

public class AICreateLineResultActivity extends BaseAILoadActivity {

    @BindView(R.id.et_result)
    StreamEditText mResultTv;
    private ParamsInfos params;
    private String key;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestedScrollView;
    /**
     * Replaced in initContent by the list read from SPUtils; each tv_go_tel click appends to it
     * and writes the whole list back, so entries build up across visits.
     */
    private List<TcqData> tcqList = new ArrayList<>();
    /**
     * Set on every scroll change by onScrollChanged and read by handleTouch when a gesture ends.
     */
    private boolean isAtBottom = true;
    /**
     * Gates updateScroll; it starts true so streamed text keeps the view at the bottom until the
     * user touches it.
     */
    private boolean autoScroll = true;
    /**
     * Built on the first getStreamCallback call and reused after that.
     */
    private UploadCallback streamCallback;

    /**
     * Any down or move stops following the text; up or cancel turns following back on only if the
     * last scroll left the view within 100 px of the bottom. The return value goes back to the
     * touch listener, so false lets the NestedScrollView handle the gesture itself.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                autoScroll = isAtBottom;// 用户停止操作时，更新状态
                break;
            case MotionEvent.ACTION_CANCEL:
                // 事件被取消时的处理，比如父布局拦截事件
                autoScroll = isAtBottom;// 事件被取消，重置状态
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The full scroll is posted so it runs after layout has measured the newly added text, while
     * the caret moves to the end of the text straight away.
     */
    private void scrollToBottom() {
        LogUtils.d("scrollToBottom");
        if (mResultTv != null) {
            if (nestedScrollView != null) {
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (nestedScrollView != null) {
                            nestedScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                });
                int textLen = mResultTv.getText().toString().length();
                mResultTv.setSelection(textLen);
            }
        }
    }

    private void onScrollChanged(NestedScrollView view, int x, int y, int oldX, int oldY) {
        // Remaining distance below the viewport: content height minus view height minus offset.
        // With a 2000 px child and an 800 px view, y = 1150 gives 50 (at bottom) and y = 1000
        // gives 200 (not at bottom).
        int diff = view.getChildAt(0).getHeight() - view.getHeight() - y;
        isAtBottom = diff <= 100;// 距离底部不超过 100 视为已到底部
    }


    /**
     * The loading dialog and text reset happen on every call, even when the cached callback is
     * returned, so each request starts from an empty result.
     */
    private UploadCallback getStreamCallback() {
        showLoadingDialog("创作中...");
        mResultTv.resetText();
        if (streamCallback == null) {
            streamCallback = new UploadCallback() {
                @Override
                public void onSubmit(EventSource call, String type, String keys, String tip) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            if (mResultTv == null) {
                                return;
                            }
                            try {
                                // getString throws when "code" is missing, which sends the message
                                // to the catch block, where it is read as StreamChatErrInfo
                                // instead.
                                JSONObject json = new JSONObject(tip);
                                String code = json.getString("code");
                                // A "406" code cancels the stream without showing anything.
                                if ("406".equals(code)) {
                                    //返回码:406
                                    call.cancel();
                                    return;
                                }
                                StreamChatStrInfo errorInfo = GsonUtils.jsonToBean(tip, StreamChatStrInfo.class);
                                if (errorInfo != null) {
                                    // Code "0" carries content, which is typed into the result 50
                                    // ms later.
                                    if ("0".equals(errorInfo.code)) {
                                        postDelayed(() -> {
                                            showChatInfo(errorInfo);
                                        }, 50);
                                    } else if ("400".equals(errorInfo.code)) {
                                        //服务器错误，请修改后重试!
                                        call.cancel();
                                        if (StringUtil.isEmpty(errorInfo.msg)) {
                                            errorInfo.msg = "服务器错误，请修改后重试!";
                                        }
                                        postDelayed(() -> {
                                            setMsgText(errorInfo);
                                        }, 50);
                                        if ("次数已用完".equals(errorInfo.msg)) {
                                            if (!VipManager.getInstance(AICreateLineResultActivity.this).isVip()) {
                                                ToastUtil.show(AICreateLineResultActivity.this, "试用次数已用尽!");
                                                startActivity(new Intent(AICreateLineResultActivity.this, ChargeActivity.class));
                                            }
                                        }
                                    } else if ("用户id不存在".equals(errorInfo.msg)) {
                                        call.cancel();
                                        Utils.goLogin(AICreateLineResultActivity.this);//重新登录
                                    } else {
                                        // Remaining codes only show msg; the stream is not
                                        // cancelled.
                                        showErrorMessage(errorInfo.msg);
                                    }
                                }
                            } catch (Exception e) {
                                // Reached when tip is not JSON or has no "code"; the stream is
                                // cancelled and the text is parsed again as StreamChatErrInfo.
                                LogUtils.d(e.getMessage());
                                call.cancel();
                                StreamChatErrInfo errorInfo = GsonUtils.jsonToBean(tip, StreamChatErrInfo.class);
                                if (errorInfo != null) {
                                    // For an int code of 200, the first result is typed; if data
                                    // or results is missing or empty, the lookup throws and the
                                    // message is typed instead. A null parse shows nothing.
                                    if (errorInfo.getCode() == 200) {
                                        if (mResultTv != null) {
                                            try {
                                                mResultTv.setTypingText(errorInfo.getData().getResults().get(0));
                                            } catch (Exception e1) {
                                                mResultTv.setTypingText(errorInfo.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        private void setMsgText(StreamChatStrInfo errorInfo) {
                            if (mResultTv != null) {
                                mResultTv.setTypingText(errorInfo.msg);
                            }
                        }

                        private void showChatInfo(StreamChatStrInfo errorInfo) {
                            if (mResultTv != null) {
                                mResultTv.setTypingText(errorInfo.getChatInfo());
                            }
                        }
                    });
                }

                @Override
                public void onClose() {
                    // setSend(false) marks the stream as ended; the dialog is dismissed, and
                    // non-VIP consumption checked, only when StreamEditText later reports its own
                    // close through the listener set here.
                    if (mResultTv == null || isFinishing()) return;
                    mResultTv.setSend(false);
                    mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onClose() {
                            if (!VipManager.getInstance(AICreateLineResultActivity.this).isVip()) {
                                SessionSync.getInstance(OmiApplication.getInstance()).checkConsume("", null);
                            }
                            dismissLoadingDialog();
                        }
                    });
                }

                @Override
                public void onFailed() {
                    // A failure only dismisses the dialog and ends sending; no message is shown.
                    if (mResultTv == null || isFinishing()) return;
                    dismissLoadingDialog();
                    mResultTv.setSend(false);
                }

                @Override
                public void onError(String glm, List<String> result, String sensitived) {
                    if (mResultTv == null || isFinishing()) return;
                    dismissLoadingDialog();
                    mResultTv.setSend(false);
                    // With no words in result only sensitived is typed; otherwise the list is
                    // appended in its toString form, for example "[a, b]".
                    if (result == null || result.isEmpty()) {
                        mResultTv.setTypingText(sensitived);
                    } else {
                        mResultTv.setTypingText(sensitived + "敏感词为：" + result);
                    }
                }
            };
        }
        return streamCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create_line_result;
    }

    @Override
    protected void initContent() {
        setBarForView(findViewById(R.id.rl_ai_create_title));
        // Defaults to an empty JSON array when nothing has been saved yet.
        String tcqListString = (String) SPUtils.get("TCQ_DATA", "[]");
        tcqList = GsonUtils.jsonToList(tcqListString, TcqData.class);
        key = getIntent().getStringExtra("key");
        params = (ParamsInfos) getIntent().getSerializableExtra("key_index");

        // The cast picks the NestedScrollView listener type for the lambda.
        nestedScrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
                });
        nestedScrollView.setOnTouchListener((view, event) -> handleTouch(view, event));

        mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scrolls only while text is being typed or streamed, so edits made at other times
                // do not move the view.
                if (mResultTv != null && (mResultTv.isPrinting() || mResultTv.isStreaming())) {
                    updateScroll();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Without key or params the listeners stay in place but no request is made.
        if (StringUtil.isEmpty(key) || params == null) {
            LogUtils.d("mKey or mParams is null??");
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only key "14038" starts a request; any other key does nothing.
                switch (key) {
                    case "14038":
                        ChatApiClient.getInstance().requestPseudoBd(AICreateLineResultActivity.this, params, getStreamCallback());
                        break;
                }
            }
        }, 888);
    }

    /**
     * When the user has taken over scrolling, focus is cleared instead of scrolling.
     */
    public void updateScroll() {
        if (autoScroll) {
            scrollToBottom();
        } else {
            // 用户手动滚动时不自动滚到底部，只清除焦点
            if (mResultTv != null && nestedScrollView != null) {
                mResultTv.clearFocus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.m_back_iv, R.id.tv_go_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_tel:
                // Checks run in order: non-empty text, VIP, typing finished, then camera and audio
                // permissions; failing any of them stops before anything is saved.
                if (StringUtil.isEmpty(mResultTv.getText())) {
                    showErrorMessage("结果不可为空！");
                } else {
                    if (!VipManager.getInstance(AICreateLineResultActivity.this).isVip()) {
                        showErrorMessage("该功能仅对会员开放");
                        startActivity(new Intent(this, ChargeActivity.class));
                        return;
                    }
                    if (mResultTv.isPrinting()) {
                        showErrorMessage("正在打印中，请稍候！");
                        return;
                    }
                    // Both permissions are requested together, each with its explanation text,
                    // when either one is missing.
                    if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA) ||
                            !PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                        ArrayList<String> texts = new ArrayList<>();
                        texts.add("相机权限用于打开相机拍摄照片");
                        texts.add("录音权限用于智能跟随模式记录声音，以便进行语音识别，获取说话内容，进行智能匹配。");
                        ArrayList<String> per = new ArrayList<>();
                        per.add(Manifest.permission.CAMERA);
                        per.add(Manifest.permission.RECORD_AUDIO);
                        Utils.goPermission(this, texts, per);
                        return;
                    }
                    String tcqString = mResultTv.getText().toString();
                    // The same text is used for the first two TcqData fields.
                    tcqList.add(new TcqData(tcqString, tcqString, "", false));
                    SPUtils.put("TCQ_DATA", GsonUtils.beanToJson(tcqList));
                    WorkDraft workDraft = new WorkDraft("to_refresh_tcq_clt");
                    // Posts a WorkDraft under the "refresh" tag so RxBus subscribers can reload
                    // the saved list.
                    RxBus.get().post("refresh", workDraft);
                    Intent intent1 = new Intent(AICreateLineResultActivity.this, TeleprompterSubActivity.class);
                    intent1.putExtra("tcq", mResultTv.getText().toString());
                    startActivity(intent1);
                }
                break;
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
