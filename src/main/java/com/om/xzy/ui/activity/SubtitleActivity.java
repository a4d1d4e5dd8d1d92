/*
 * Turns the user's article text into generated titles. A create tap checks the input, then the
 * login session, then the usage allowance from Utils.writeRequestHelp, then runs a sensitivity
 * check, and only a clean result reaches generateTitle. Depending on a remote config flag,
 * generation either hands the parameters to ResultShowActivity or sends request "1009" itself and
 * passes the outcome to the handler as a Message. The handler produces all feedback keyed by
 * msg.what, shows the result, and is cleared in onDestroy.
 */
package com.om.xzy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.baseutils.text.ToastUtil;
import com.om.app.AppConstants;
import com.om.app.R;
import com.om.xzy.callback.ItemClickCallback;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.callback.ResultListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.List;

public class SubtitleActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_create_ll)
    LinearLayout mCreateLl;
    @BindView(R.id.m_result_tv)
    EditText mResultTv;
    /**
     * Captured from the input on each create tap. The sensitivity check, the request body and the
     * 3000 message all read this snapshot, not the live field.
     */
    String inputContent;
    /**
     * Set only when the handler shows a non-empty result. It stays null until then, which the copy
     * button treats as nothing to copy.
     */
    String resultText;
    @OnClick({R.id.m_back_iv, R.id.m_copy_tv, R.id.m_create_tv, R.id.m_delete_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_copy_tv:
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtil.show(SubtitleActivity.this, "暂无可复制的内容，请先生成标题!");
                    return;
                }
                ClipboardHelper.getInstance(SubtitleActivity.this)
                        .copyWithPermission(SubtitleActivity.this, resultText);
                break;
            case R.id.m_create_tv:
                inputContent = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputContent)) {
                    ToastUtil.show(SubtitleActivity.this, "请输入您的文章需求!");
                    return;
                }
                // Stops here for a signed-out user. Only the tip's second button (type 1) goes to
                // login.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(SubtitleActivity.this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickCallback() {
                        @Override
                        public void onItemsClick(int type) {
                            if (type == 1) {
                                Utils.goLogin(SubtitleActivity.this);
                            }
                        }
                    });
                    return;
                }
                // Generation continues only from onSuccess. A failed status shows a message
                // instead.
                Utils.writeRequestHelp(this, 1, new StatusCallback() {
                    @Override
                    public void onFailed(int proStatus) {
                        // Status 3 only shows the daily trial message. Status 5 also opens the
                        // charge screen. Any other status does nothing.
                        switch (proStatus) {
                            case 3:
                                showToastRes(R.string.today_trial_procedure); break;
                            case 5:
                                showToastRes(R.string.trial_procedure);
                                startActivity(new Intent(SubtitleActivity.this, ChargeActivity.class)); break;
                        }
                    }

                    @Override
                    public void onSuccess(int requestCode) {
                        checkSensitivityAndGenerate();
                    }
                });
                break;
            case R.id.m_delete_ll:
                // Clearing needs confirmation. Type 1 is the clear button.
                Utils.showTip(SubtitleActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickCallback() {
                    @Override
                    public void onItemsClick(int type) {
                        if (type == 1) {
                            mInputEt.setText("");
                        }
                    }
                });
                break;
        }
    }

    private void updateSizeCount(int size) {
        // Shows the count against a 3000 cap. For example, 120 characters gives "120/3000".
        String sizeStr = "/3000";
        mSizeTv.setText(size + sizeStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subtitle;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("文章标题");
        // The edit text reports its count on every change, which keeps the size label current.
        mInputEt.setOnEditListener(count -> updateSizeCount(count));
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Takes the gesture from the parent only while the input itself can scroll
                // vertically. Otherwise the parent keeps scrolling the page.
                if (v.getId() == R.id.m_input_et) {
                    //这句话的作用 告诉父view 我自己的事件 我自己处理
                    if (Utils.canVerticalScroll(mInputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // Lifting the finger gives interception back to the parent so the page can
                        // scroll again.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false keeps the EditText's normal touch handling, such as cursor
                // placement and selection.
                return false;
            }
        });
    }

    private void checkSensitivityAndGenerate(){
        SensitivityCheckUtils.sensitivityCheck(SubtitleActivity.this, inputContent, new ResultListener() {
            @Override
            public void onResult(int errorCode, List<String> failedValue, String message) {
                // Feedback for found words and for failed checks goes through the handler. Any
                // other errorCode is ignored and shows nothing.
                switch (errorCode) {
                    case 0://成功
                        generateTitle();
                        break;
                    case 1://1是有敏感词汇
                        handler.sendEmptyMessage(2000);
                        break;
                    case 2://检测失败
                        handler.sendEmptyMessage(5000);
                        break;
                }
            }
        });
    }

    private void generateTitle(){
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputContent;
        // The same ParamsInfos object is either passed as an extra or serialized as the JSON
        // request body.
        paramsInfos.promptId = 26;

        UmengUtil.useEvent("", "文章标题,生成标题");

        // When the remote flag is on, ResultShowActivity does the generation and this screen shows
        // no loading dialog.
        if(RemoteConfigManager.getInstance().isRequestChat()){
            Intent intent = new Intent(SubtitleActivity.this, ResultShowActivity.class);
            intent.putExtra("key", "14038");
            intent.putExtra("key_index", paramsInfos);
            intent.putExtra("from", "文章标题");
            startActivity(intent);
        }else{
            showLoadingDialog("创作中...");
            ApiRequests.retrySendRequest(SubtitleActivity.this, "1009",
                    new Gson().toJson(paramsInfos), 0, new RequestCallback() {
                        @Override
                        public void onSuccess(String result) {
                            ChatInfo chatInfo = new Gson().fromJson(result, ChatInfo.class);
                            // On code 200 the results are joined into one string, and "\n\n" is
                            // removed from the first result only. For example, ["\n\nTitle A",
                            // "\nTitle B"] becomes "Title A\nTitle B". This branch does not
                            // dismiss the loading dialog itself.
                            if(chatInfo.code == 200){
                                Message message = new Message();
                                message.what = AppConstants.pickRequestCode;
                                StringBuilder pickedStr = new StringBuilder();
                                for (int si = 0; si < chatInfo.data.results.size(); si++) {
                                    if (si == 0)
                                        pickedStr.append(chatInfo.data.results.get(si).replace("\n\n", ""));
                                    else
                                        pickedStr.append(chatInfo.data.results.get(si));
                                }
                                message.obj = pickedStr.toString();
                                handler.sendMessage(message);
                            }else if(chatInfo.code == 400){
                                if(StringUtil.isEmpty(chatInfo.message)){
                                    chatInfo.message = "服务器错误，请修改后重试!";
                                }
                                if (chatInfo.message.equals("请求内容不合法，请修改后重试!")) {
                                    Message message = new Message();
                                    message.what = 3000;
                                    message.obj = paramsInfos.content;
                                    handler.sendMessage(message);
                                } else if (chatInfo.message.contains("timeout")) {
                                    Message message = new Message();
                                    message.what = 2500;
                                    message.obj = "服务器连接超时，请重试!";
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 2500;
                                    message.obj = chatInfo.message;
                                    handler.sendMessage(message);
                                }
                                dismissLoadingDialog();
                            }else{
                                ToastUtil.show(SubtitleActivity.this, chatInfo.message);
                                dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailed(String message, List<String> failedWords) {
                            // A failure that carries rejected words passes them, the input view
                            // and the submitted text to Utils.illegalMessageCode.
                            Utils.illegalMessageCode(failedWords, mInputEt, inputContent);
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Runs on the looper of the thread that created the activity, so the request callbacks post
     * here before touching views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages once the activity is finishing, so no dialog opens over a closing
            // screen.
            if (isFinishing()) return false;
            // An empty result is reported as rejected content. Otherwise the result area is shown
            // and resultText is set for copying. The stored counter rises on every 1000 message,
            // whether the result was empty or not.
            if (msg.what == 1000) {
                String pickStr = (String) msg.obj;
                dismissLoadingDialog();
                if(StringUtil.isEmpty(pickStr)){
                    Utils.showTip(SubtitleActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                }else{
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = pickStr;
                    mResultTv.setText(pickStr);
                }
                int subtitle = CommonSetting.instance().getSubtitleNums();
                subtitle++;
                CommonSetting.instance().setSubtitleNums(subtitle);
            } else if (msg.what == 2000) {//如果是发现敏感词
                Utils.showTip(SubtitleActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
            } else if (msg.what == 2500) {//请求失败的返回提示
                String showMessage = (String) msg.obj;
                Utils.showTip(SubtitleActivity.this, showMessage, "取消", "知道了", null);
            } else if (msg.what == 3000) {
                String pickStr = (String) msg.obj;
                // Long content is cut to its first and last six characters. A 20-character text
                // shows characters 0 to 5, then "...", then 14 to 19. Text of up to 15 characters
                // is shown whole.
                if (pickStr.length() > 15) {
                    Utils.showTip(SubtitleActivity.this, "'" + pickStr.substring(0, 6) + "..." + pickStr.substring(pickStr.length() - 6, pickStr.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(SubtitleActivity.this, "'" + pickStr + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            }else if (msg.what == 4000) {
                //开启敏感词检测
                String content = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(SubtitleActivity.this, content, new ResultListener() {
                    @Override
                    public void onResult(int errorCode, List<String> failedValue, String message) {
                        // Errors 1 and 2 become an empty string, which the 1000 branch reports as
                        // a violation. Any other code keeps the content.
                        String checkedContent = errorCode == 1 || errorCode == 2 ? "" : content;
                        Message message2 = new Message();
                        message2.what = 1000;
                        message2.obj = checkedContent;
                        handler.sendMessage(message2);
                    }
                });
            }else if (msg.what == 5000) {
                ToastUtil.show(SubtitleActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending message and callback, so none run after the views
        // are gone.
        handler.removeCallbacksAndMessages(null);
    }
}
