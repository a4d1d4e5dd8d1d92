/*
 * Drives an article-writing screen: the user enters a topic, picks a type and a length, and the
 * code checks login, quota and sensitive words before a server or a follow-on screen writes the
 * text. A click on create runs onViewClicked, then writeRequestHelp, then checkAndGenerate, then
 * startCreate, and each step stops the chain when its check fails. Request and check callbacks
 * report back by posting coded messages to messageHandler, which shows the result or the matching
 * tip. topicContent is captured at click time and shared by every later step. A "camera_sysc"
 * refresh event reloads text saved under "crop_txt" into the input.
 */
package com.om.xzy.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.om.app.AppConstants;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VisitorLoginManager;
import com.app.manager.RemoteConfigManager;
import com.app.manager.ClipboardHelper;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.HistoryRecords;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.activity.CameraActivity2;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.dialog.CreateTypeDialog;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class AICreateActivity extends BaseAILoadActivity {

    @BindView(R.id.m_create_ll)
    LinearLayout mCreateLl;
    @BindView(R.id.m_result_tv)
    EditText mResultTv;
    @BindView(R.id.creative_results_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.create_type_tv)
    TextView mCreateTypeTv;
    /**
     * Choices offered by the type dialog; the picked string is shown in mCreateTypeTv and later
     * read back from that view in startCreate, so it goes straight into the prompt.
     */
    String[] typeOptions = {"通用", "文稿", "报告", "小说", "作文", "自定义"};
    @BindView(R.id.create_type_ll)
    LinearLayout mCreateTypeLl;
    @BindView(R.id.create_size_et)
    EditText mCreateSizeEt;

    /**
     * Input text captured when create is tapped; checkAndGenerate, startCreate and the request
     * callbacks all read this copy, so edits made while a check or request runs do not change what
     * is sent.
     */
    String topicContent;

    /**
     * -1 means the input was not filled from an example; 1 to 4 record which example card was
     * tapped and are added to the analytics label in startCreate. Clearing the input resets it to
     * -1.
     */
    private int exampleIndex = -1;

    /**
     * Last accepted result, set only in the 1000 branch; the copy action reads this rather than
     * the editable result view.
     */
    String generatedText;

    /**
     * Built with no explicit Looper, so it dispatches on the thread that constructs the activity;
     * callbacks post here to touch views. Codes: 1000 shows a result or, when empty, a violation
     * tip; 2000 a sensitive-word tip; 2500 a tip with the given text; 3000 a tip quoting rejected
     * input; 4000 re-checks text; 5000 a check-failure toast.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Messages arriving while the activity is finishing are dropped, so no dialog is shown
            // over a closing screen.
            if (isFinishing()) return false;
            switch (message.what) {
                case 1000:
                    //返回的消息
                    String result = (String) message.obj;
                    dismissLoadingDialog();
                    // An empty result is treated as blocked content; the 4000 branch relies on
                    // this by sending an empty string when text fails the check.
                    if (StringUtil.isEmpty(result)) {
                        Utils.showTip(AICreateActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        mCreateLl.setVisibility(View.VISIBLE);
                        generatedText = result;
                        mResultTv.setText(result);
                        // Posting defers the scroll until the new text has been laid out, so
                        // fullScroll sees the full height.
                        nestedScrollView.post(() -> scrollDown());
                    }
                    break;
                case 2000:
                    //检测到敏感词，请重新输入
                    Utils.showTip(AICreateActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 2500:
                    String msg = (String) message.obj;
                    Utils.showTip(AICreateActivity.this, msg, "取消", "知道了", null);
                    break;
                case 3000:
                    String illegal = (String) message.obj;
                    // Long input is shortened to its first and last six characters: a 20-character
                    // text shows chars 0-5, "...", then chars 14-19. Up to 15 characters are
                    // quoted whole.
                    if (illegal.length() > 15) {
                        Utils.showTip(AICreateActivity.this, "'" + illegal.substring(0, 6) + "..." + illegal.substring(illegal.length() - 6, illegal.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(AICreateActivity.this, "'" + illegal + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
                case 4000:
                    String source = (String) message.obj;
                    // Re-runs the check on the text and feeds the outcome back as a 1000 message:
                    // levels 1 and 2 blank it, which shows the violation tip, and any other level
                    // shows the text as the result.
                    SensitivityCheckUtils.sensitivityCheck(AICreateActivity.this, source, new ResultListener() {
                        @Override
                        public void onResult(int level, List<String> list, String result) {
                            String dest =  level == 1 || level == 2 ? "" : source;
                            Message message = new Message();
                            message.what = 1000;
                            message.obj = dest;
                            messageHandler.sendMessage(message);
                        }
                    });
                    break;
                case 5000:
                    ToastUtil.show(AICreateActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }


        // Moves the result scroll view to its bottom so the end of the new text is visible.
        private void scrollDown() {
            nestedScrollView.fullScroll(View.FOCUS_DOWN);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }


    @Override
    protected void initContent() {

        setBarForView(findViewById(R.id.rl_ai_create_title));
        // Pairs with the unregister in onDestroy; until then onRefresh receives "refresh" events
        // on the main thread.
        RxBus.get().register(this);
        mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        // Updates the counter below the input with the count the widget reports.
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int textCount) {
                mSizeTv.setText(textCount + "/500");
            }
        });

        // When the input can scroll itself, the parent is told not to intercept the gesture, so
        // the text scrolls instead of the page; interception is allowed again on ACTION_UP.
        // Returning false lets the EditText still handle the touch.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        //  禁止ScrollView 拦截触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // 允许ScrollView 拦截触摸事件
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        mCreateSizeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the requested length at 2000: typing 2500 replaces it with "2000" and moves
                // the cursor to the end. That setText calls this method again, but 2000 is not
                // above the cap, so it stops there.
                if (!mCreateSizeEt.getText().toString().isEmpty() && Integer.parseInt(s.toString()) > 2000) {
                    mCreateSizeEt.setText("2000");
                    mCreateSizeEt.setSelection(mCreateSizeEt.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Also removes the create type stored by the example cards, and clears pending handler
        // messages so late callbacks do not act on destroyed views.
        super.onDestroy();
        RxBus.get().unregister(this);
        SPUtils.remove("CREATE_TYPE_STRING");
        messageHandler.removeCallbacksAndMessages(null);
    }



    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(WorkDraft event) {
        // Only "camera_sysc" events act; other types under the "refresh" tag are ignored.
        switch (event.type) {
            case "camera_sysc":
                restoreCropText();
                break;
        }
    }

    /**
     * Copies text saved under "crop_txt" into the input; an empty value leaves the current input
     * unchanged.
     */
    private void restoreCropText() {
        String text = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(text)) {
            mInputEt.setText(text);
        }
    }


    /**
     * Callback for CreateTypeDialog; only the label changes, and startCreate reads the type back
     * from this label.
     */
    private void setCreateType(String type) {
        mCreateTypeTv.setText(type);
    }

    @OnClick({R.id.m_create_tv, R.id.m_copy_tv, R.id.m_delete_ll,
            R.id.m_save_tv, R.id.ll_ai_create_example1,
            R.id.ll_ai_create_example2, R.id.ll_ai_create_example3, R.id.ll_ai_create_example4,
            R.id.create_type_ll, R.id.record_tv, R.id.m_back_iv, R.id.ll_ai_create_ocr})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_save_tv:
                // Saves whatever is in the result view, including user edits, as a new history
                // record; empty text is refused.
                String res = mResultTv.getText().toString();
                if (StringUtil.isEmpty(res)) {
                    ToastUtil.show(AICreateActivity.this, "请先输入文案!");
                    return;
                }

                HistoryRecords records = new HistoryRecords();
                records.record = res;
                AppDatabase.historyDao().insert(records);
                showMessage("保存成功!");
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int item) {
                        // Index 1 is the second button ("清空"); only the input and the example
                        // marker are reset, and the generated result stays.
                        if (item == 1) {
                            exampleIndex = -1;
                            mInputEt.setText("");
                            mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                        }
                    }
                });
                break;
            case R.id.record_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
            case R.id.ll_ai_create_ocr:
                // Checks run in order: camera permission, login session, visitor login, token
                // status; the first one that fails stops before the camera opens.
                if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                    ArrayList<String> messages = new ArrayList<>();
                    messages.add("相机权限用于拍照模块打开相机进行拍照");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    Utils.goPermission(AICreateActivity.this, messages, permissions);
                    return;
                }

                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(this);
                    return;
                }


                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }
                if (!Utils.checkTokenStatus()) return;
                startActivity(new Intent(this, CameraActivity2.class));
                break;

            // Each card fills topic, type and length from string resources and stores the type
            // under "CREATE_TYPE_STRING", which onDestroy removes. Cards 3 and 4 reuse the type of
            // card 2.
            case R.id.ll_ai_create_example1:
                exampleIndex = 1;
                mInputEt.setText(R.string.ai_create_example_title_1);
                mCreateTypeTv.setText(R.string.ai_create_example_type_1);
                SPUtils.put("CREATE_TYPE_STRING", getString(R.string.ai_create_example_type_1));
                mCreateSizeEt.setText(R.string.ai_create_example_size_1);
                break;
            case R.id.ll_ai_create_example2:
                exampleIndex = 2;
                mInputEt.setText(R.string.ai_create_example_title_2);
                mCreateTypeTv.setText(R.string.ai_create_example_type_2);
                SPUtils.put("CREATE_TYPE_STRING", getString(R.string.ai_create_example_type_2));
                mCreateSizeEt.setText(R.string.ai_create_example_size_2);
                break;
            case R.id.ll_ai_create_example3:
                exampleIndex = 3;
                mInputEt.setText(R.string.ai_create_example_title_3);
                mCreateTypeTv.setText(R.string.ai_create_example_type_2);
                SPUtils.put("CREATE_TYPE_STRING", getString(R.string.ai_create_example_type_2));
                mCreateSizeEt.setText(R.string.ai_create_example_size_3);
                break;
            case R.id.ll_ai_create_example4:
                exampleIndex = 4;
                mInputEt.setText(R.string.ai_create_example_title_4);
                mCreateTypeTv.setText(R.string.ai_create_example_type_2);
                SPUtils.put("CREATE_TYPE_STRING", getString(R.string.ai_create_example_type_2));
                mCreateSizeEt.setText(R.string.ai_create_example_size_4);
                break;
            case R.id.m_copy_tv:
                if (StringUtil.isEmpty(generatedText)) {

                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                // Copies generatedText, the last accepted result, not the contents of the editable
                // result view.
                ClipboardHelper.getInstance(this).copyWithPermission(this,generatedText);
                break;
            case R.id.create_type_ll:
                CreateTypeDialog dialog = new CreateTypeDialog(this);
                dialog.setTypes(typeOptions);
                dialog.setTypeListener(this::setCreateType);
                dialog.show();
                break;
            case R.id.m_create_tv:
                // The chain is: non-empty and valid input, a valid session (else a login prompt),
                // visitor login, then the quota check in writeRequestHelp, whose success starts
                // the sensitive-word check.
                topicContent = mInputEt.getText().toString();
                if (StringUtil.isEmpty(topicContent)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }

                if (!TextValidator.isValid(topicContent)) {
                    ToastUtil.show(this, "请输入正确的内容!");
                    return;
                }

                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(AICreateActivity.this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int item) {
                            if (item == 1) {
                                Utils.goLogin(AICreateActivity.this);
                            }
                        }
                    });
                    return;
                }

                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }

                Utils.writeRequestHelp(this, 1, new StatusCallback() {
                    @Override
                    public void onSuccess(int result) {
                        checkAndGenerate();

                    }

                    @Override
                    public void onFailed(int status) {
                        // Only statuses 3 and 5 give feedback; 5 also opens the charge screen, and
                        // other failures are silent.
                        switch (status) {
                            case 3:
                                showToast(R.string.today_trial_procedure);
                                break;
                            case 5:
                                showToast(R.string.trial_procedure);
                                startActivity(new Intent(AICreateActivity.this, ChargeActivity.class));
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Level 0 passes and starts creation; level 1 posts the sensitive-word tip and level 2 the
     * check-failure toast, both through messageHandler. Other levels do nothing.
     */
    private void checkAndGenerate() {
        SensitivityCheckUtils.sensitivityCheck(AICreateActivity.this, topicContent, new ResultListener() {
            @Override
            public void onResult(int level, List<String> list, String result) {
                if (level == 0) {
                    startCreate();
                } else if (level == 1) {
                    messageHandler.sendEmptyMessage(2000);
                } else if (level == 2) {
                    messageHandler.sendEmptyMessage(5000);
                }
            }
        });
    }

    private void startCreate() {
        // The analytics label adds the example number, e.g. ",示例2" after card 2, or nothing for
        // typed input.
        UmengUtil.useEvent("", "智能写作,开始写作" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        hideKeyboard(mInputEt);
        String type = mCreateTypeTv.getText().toString();
        String size = mCreateSizeEt.getText().toString();
        ParamsInfos paramsInfos = new ParamsInfos();
        // Example: topic 春天, type 作文 and size 800 give "请以春天为内容， 创作类型为作文， 字数为800的文章", spaces kept.
        // An empty size field leaves "字数为的文章".
        paramsInfos.content = "请以"
                + topicContent +
                "为内容，"
                + " 创作类型为"
                + type +
                "，"
                + " 字数为"
                + size +
                "的文章";
        // When the remote flag is on, the prompt and raw topic go to ResultShowActivity and no
        // request is made here; otherwise request "1005" runs here behind a loading dialog.
        if (RemoteConfigManager.getInstance().isRequestChat()) {
            Intent intent = new Intent(AICreateActivity.this, ResultShowActivity.class);
            intent.putExtra("key", "14012");
            intent.putExtra("key_index", paramsInfos);
            intent.putExtra("from", "一键创作");
            intent.putExtra("content", topicContent);
            startActivity(intent);
        } else {
            showLoadingDialog("创作中...");
            ApiRequests.retrySendRequest(AICreateActivity.this, "1005", new Gson().toJson(paramsInfos), 0, new RequestCallback() {
                @Override
                public void onFailed(String msg) {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(String msg) {
                    //解析json
                    ChatInfo chatInfo = new Gson().fromJson(msg, ChatInfo.class);
                    //返回的消息
                    if (chatInfo.code == 200) {
                        Message message = new Message();
                        message.what = AppConstants.pickRequestCode;
                        StringBuilder result = new StringBuilder();
                        // Result pieces are joined in order; only the first has every "\n\n"
                        // removed, so ["\n\nA", "B\n\nC"] becomes "AB\n\nC".
                        for (int i = 0; i < chatInfo.data.results.size(); i++) {
                            if (i == 0) {
                                result.append(chatInfo.data.results.get(i).replace("\n\n", ""));
                            } else {
                                result.append(chatInfo.data.results.get(i));
                            }


                        }

                        message.obj = result.toString();
                        messageHandler.sendMessage(message);
                    } else if (chatInfo.code == 400) {
                        // A blank 400 message is replaced with a generic server-error text before
                        // it is matched below.
                        if (StringUtil.isEmpty(chatInfo.message)) {
                            chatInfo.message = "服务器错误，请修改后重试!";
                        }
                        //请求内容不合法，请修改后重试!
                        if (chatInfo.message.equals("请求内容不合法，请修改后重试!")) {
                            // An exact match on the server's invalid-request text quotes the
                            // user's topic (3000); a message containing "timeout" gets a fixed
                            // timeout tip, and anything else is shown as sent (2500).
                            Message message = new Message();
                            message.what = 3000;
                            message.obj = topicContent;
                            messageHandler.sendMessage(message);
                        } else if (chatInfo.message.contains("timeout")) {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = "服务器连接超时，请重试!";
                            messageHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = chatInfo.message;
                            messageHandler.sendMessage(message);
                        }
                        // Closed for every 400 outcome after the tip is queued.
                        dismissLoadingDialog();
                    } else {
                        // Any other code shows the server message as a toast.
                        ToastUtil.show(AICreateActivity.this, chatInfo.message);
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailed(String errMsg, List<String> list) {
                    // Passes the rejected-term list with the input view and topic to
                    // Utils.illegalMessageCode, then closes the loading dialog.
                    Utils.illegalMessageCode(list, mInputEt, topicContent);
                    dismissLoadingDialog();
                }
            });
        }
    }
}
