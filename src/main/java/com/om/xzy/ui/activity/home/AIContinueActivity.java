/*
 * Runs an article-continuation screen: the user types or picks a sample text and optionally a
 * target word count, then asks a remote service to continue the text and shows the result for
 * copying. A click on the create button is checked in order: non-empty and valid input, a
 * word-count limit, a login session, visitor login, then a usage check. Only after those does it
 * run a sensitivity check and build the request. The request either opens ResultShowActivity with
 * the parameters or sends them as JSON and reports back through messageHandler. Handler message
 * codes tie the asynchronous callbacks back to UI updates on the main thread.
 */
package com.om.xzy.ui.activity.home;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.text.TextValidator;
import com.om.app.AppConstants;
import com.om.xzy.callback.ItemClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章续写
 */
public class AIContinueActivity extends BaseAILoadActivity {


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
    @BindView(R.id.m_size_et)
    EditText mSizeEt;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;

    /**
     * Snapshots taken when create is clicked (input and word count) or when a result arrives
     * (resultText); the asynchronous sensitivity check, request building and copy action read
     * these fields, not the live views.
     */
    String inputText, wordCountText, resultText;

    /**
     * countList and infoList run parallel to the marquee sample titles by index, so a clicked
     * marquee position selects the matching body text and word count.
     */
    private final List<String> countList = new ArrayList<>();
    private final List<String> infoList = new ArrayList<>();
    /**
     * Counter shown in the analytics label: it is raised by one on each marquee click and set to
     * -1 when the input is cleared, and -1 drops the sample suffix from the event.
     */
    private int selectedSample;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_continue;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initContent() {
        setupBar(mRootLl, true, true);

        mTitleTv.setText("文章续写");
        // Keeps the "n/2000" counter beside the input in step with the length reported by the
        // custom edit text.
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int currentLength) {
                mSizeTv.setText(currentLength + "/2000");
            }
        });

        // Lets the input scroll inside a scrolling parent: while the text can scroll vertically
        // the parent is told not to steal the gesture, and this is released on ACTION_UP.
        // Returning false leaves normal EditText touch handling intact.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(mInputEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        mSizeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps the requested word count, so typing "2500" is replaced by "2000". The
                // setText call fires this watcher again, but "2000" is not above 2000, so it stops
                // there. An empty field is skipped so it can be cleared.
                if (!StringUtil.isEmpty(s.toString()) &&
                        Integer.parseInt(s.toString()) > 2000) {
                    mSizeEt.setText("2000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initMarqueeSamples();
    }

    /**
     * Each sample adds one title to the local list and one entry to infoList and countList at the
     * same index; the three must stay aligned for the click handler's get(position).
     */
    private void initMarqueeSamples() {
        List<String> samples = new ArrayList<>();
        samples.add("科幻小说《无常之月》续写");
        infoList.add(
                "我正在看电视新闻，忽然间一丝反常景象在我视野边缘一闪而过。我朝阳台的落地窗走去。但是，不管刚才有什么事发生，我都已经错过了。今晚的月亮亮得出奇。我看着月亮，露出了微笑，然后返身回到电视前。约翰尼卡森的脱口秀刚刚开始。");
        countList.add("2000");

        samples.add("作文续写《我的母亲》");
        infoList.add(
                "我小时身体弱，不能跟着野蛮的孩子们一块儿玩。我母亲也不准我和他们乱跑乱跳。小时不曾养成活泼游戏的习惯，无论在什么地方，我总是文绉绉的.");
        countList.add("2000");

        samples.add("爱情小说《天使的法则》续写");
        infoList.add(
                "韩语乔从小就是个有些男性化的女孩子，长大后一直走衰运的她忽然转运!最热门的偶像组合SWORD邀请她加入，可是……不幸的是……他们要语乔扮演的居然是一个--男孩子!");
        countList.add("2000");

        marqueeView.startWithList(samples, R.anim.anim_bottom_in, R.anim.anim_top_out);

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Clicking a sample fills the input with its text, moves the cursor to the end,
                // and writes its word count into the size field; the size watcher then runs on
                // that value.
                selectedSample += 1;
                String str = infoList.get(position);
                mInputEt.setText(str);
                mInputEt.setSelection(str.length());
                String sz = countList.get(position);
                mSizeEt.setText(sz);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so late network or sensitivity results do not touch views
        // after destruction.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll,
            R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                // The clear dialog's second button (position 1) empties the input and resets the
                // sample counter; position 0 does nothing.
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            selectedSample = -1;
                            mInputEt.setText("");
                        }
                    }
                });
                break;
            case R.id.m_create_tv:
                // Both values are stored before validation so checkInputAndGenerate and
                // requestContinuation can use them after the asynchronous checks below.
                inputText = mInputEt.getText().toString();
                wordCountText = mSizeEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入您的文本内容!");
                    return;
                }
                if (!TextValidator.isValid(inputText)) {
                    ToastUtil.show(this, "请输入正确的内容!");
                    return;
                }
                // Only the 2000 upper bound is checked here; empty, zero and negative counts all
                // pass and are handled later by picking the prompt without a count.
                if (!StringUtil.isEmpty(wordCountText)
                        && Integer.parseInt(wordCountText) > 2000) {
                    ToastUtil.show(this, "续写字数最多2000字!");
                    return;
                }
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录",
                            new ItemClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    if (position == 1) {
                                        Utils.goLogin(AIContinueActivity.this);
                                    }
                                }
                            });
                    return;
                }
                // A true result from the visitor login attempt ends this click, so no usage check
                // or request follows.
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }
                // The usage check gates generation: success moves on to the sensitivity check.
                // Failure status 3 only shows a toast, status 5 also opens ChargeActivity, and any
                // other status is ignored.
                Utils.writeRequestHelp(AIContinueActivity.this, 1, new StatusCallback() {
                    @Override
                    public void onSuccess(int freeTimes) {
                        checkInputAndGenerate();
                    }

                    @Override
                    public void onFailed(int status) {
                        switch (status) {
                            case 3:
                                showToast(R.string.today_trial_procedure);
                                break;
                            case 5:
                                showToast(R.string.trial_procedure);
                                startActivity(new Intent(AIContinueActivity.this, ChargeActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.m_copy_tv:
                // resultText is set only when a non-empty result is shown, so copying before a
                // successful generation only shows a toast.
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);
                break;
            default:
                break;
        }
    }

    private void checkInputAndGenerate() {
        // Result code 0 sends the request. Code 1 posts message 2000, the sensitive-word dialog.
        // Code 2 posts 5000, the check-failed toast. Any other code does nothing.
        SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
            @Override
            public void onResult(int resultCode, List<String> sensitiveWords, String reason) {
                if (resultCode == 0) {
                    requestContinuation();
                } else if (resultCode == 1) {
                    messageHandler.sendEmptyMessage(2000);
                } else if (resultCode == 2) {
                    messageHandler.sendEmptyMessage(5000);
                }
            }
        });
    }

    /**
     * The prompt depends on the word count: empty or not above zero uses promptId 29 with the
     * content only. A positive count uses 30 and passes the count as the single condition, so
     * "500" gives promptId 30 and conditions ["500"], while "0" gives 29.
     */
    private void requestContinuation() {
        ParamsInfos params = new ParamsInfos();
        if (StringUtil.isEmpty(wordCountText)) {
            params.content = inputText;
            params.promptId = 29;
        } else {
            //  存在续写字数
            if (Integer.parseInt(wordCountText) > 0) {
                params.content = inputText;
                params.promptId = 30;
                params.conditions = new ArrayList<>();
                params.conditions.add(wordCountText);
            } else {
                //  字数小于等于0
                params.content = inputText;
                params.promptId = 29;
            }
        }
        // For example, after two sample clicks the label becomes "文章续写,开始续写,示例2"; after clearing
        // it has no suffix.
        String selectedSampleStr = selectedSample == -1 ? "" : ",示例" + selectedSample;
        UmengUtil.useEvent("", "文章续写,开始续写" + selectedSampleStr);
        // When remote config enables the chat path, the parameters are handed to
        // ResultShowActivity in the intent and no request or loading dialog happens here;
        // otherwise the request is sent from this screen.
        if (RemoteConfigManager.getInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultShowActivity.class);
            intent.putExtra("key", "14038");
            intent.putExtra("key_index", params);
            intent.putExtra("from", "文本续写");
            startActivity(intent);
        } else {
            showLoadingDialog("创作中...");
            ApiRequests.retrySendRequest(this, "1009", new Gson().toJson(params),
                    0, new RequestCallback() {
                        @Override
                        public void onSuccess(String data) {
                            ChatInfo mTempChatInfo = new Gson().fromJson(data, ChatInfo.class);
                            // The server's code field, not the transport result, decides the
                            // outcome: 200 builds the text, 400 maps the message to a dialog, and
                            // anything else toasts the message.
                            switch (mTempChatInfo.code) {
                                case 200:
                                    //  成功
                                    Message msg = new Message();
                                    msg.what = AppConstants.pickRequestCode;
                                    StringBuilder mTempBuilder = new StringBuilder();
                                    // Results are joined in order with no separator, and only the
                                    // first piece has every "\n\n" removed. For example ["\n\nA",
                                    // "B"] becomes "AB".
                                    for (int i = 0; i < mTempChatInfo.data.results.size(); i++) {
                                        String tempString = mTempChatInfo.data.results.get(i);
                                        if (i == 0) {
                                            mTempBuilder.append(tempString.replace("\n\n", ""));
                                        } else {
                                            mTempBuilder.append(tempString);
                                        }
                                    }
                                    msg.obj = mTempBuilder.toString();
                                    messageHandler.sendMessage(msg);
                                    break;
                                case 400:
                                    // An empty 400 message gets a default text so the comparisons
                                    // below never see null or empty.
                                    if (StringUtil.isEmpty(mTempChatInfo.message)) {
                                        mTempChatInfo.message = "服务器错误，请修改后重试!";
                                    }
                                    // The exact invalid-content message posts 3000 with the
                                    // submitted text so the dialog can quote it. A message
                                    // containing "timeout" posts 2500 with a fixed retry text.
                                    // Anything else posts 2500 with the server's own message.
                                    if (mTempChatInfo.message.equals("请求内容不合法，请修改后重试!")) {
                                        Message msg1 = new Message();
                                        msg1.what = 3000;
                                        msg1.obj = params.content;
                                        messageHandler.sendMessage(msg1);
                                    } else if (mTempChatInfo.message.contains("timeout")) {
                                        Message msg1 = new Message();
                                        msg1.what = 2500;
                                        msg1.obj = "服务器连接超时，请重试!";
                                        messageHandler.sendMessage(msg1);
                                    } else {
                                        Message msg1 = new Message();
                                        msg1.what = 2500;
                                        msg1.obj = mTempChatInfo.message;
                                        messageHandler.sendMessage(msg1);
                                    }
                                    dismissLoadingDialog();
                                    break;
                                default:
                                    ToastUtil.show(AIContinueActivity.this, mTempChatInfo.message);
                                    dismissLoadingDialog();
                                    break;
                            }
                        }

                        @Override
                        public void onFailed(String code) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailed(String code, List<String> codes) {
                            // This failure overload receives a list of codes, which is passed with
                            // the input view and text to Utils.illegalMessageCode before the
                            // loading dialog is dismissed.
                            Utils.illegalMessageCode(codes, mInputEt, inputText);
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Handles messages on the main thread and dispatches by what. 1000 shows a result or a
     * violation dialog, 2000 is the sensitive-word dialog, 2500 shows the text in obj, 3000 quotes
     * flagged content, 4000 re-checks text, and 5000 is the check-failure toast.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive while the activity is finishing are dropped, so no dialogs are
            // shown on a closing screen.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String data = (String) msg.obj;
                dismissLoadingDialog();
                // An empty result means the text was rejected (see the 4000 branch), so a
                // violation dialog is shown and the result area stays hidden.
                if (StringUtil.isEmpty(data)) {
                    Utils.showTip(AIContinueActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    return false;
                }
                mCreateLl.setVisibility(View.VISIBLE);
                resultText = data;
                mResultTv.setText(data);
            } else if (msg.what == 2000) {
                Utils.showTip(AIContinueActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
            } else if (msg.what == 2500) {
                String toast = (String) msg.obj;
                Utils.showTip(AIContinueActivity.this, toast, "取消", "知道了", null);
            } else if (msg.what == 3000) {
                String content = (String) msg.obj;
                // Long content is shortened to its first and last six characters. A 20-character
                // text shows characters 0–5, "...", then 14–19. Text of 15 characters or fewer is
                // quoted whole.
                if (content.length() > 15) {
                    Utils.showTip(AIContinueActivity.this, "'" + content.substring(0, 6) + "..." + content.substring(content.length() - 6, content.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIContinueActivity.this, "'" + content + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                String content = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(AIContinueActivity.this, content, new ResultListener() {
                    @Override
                    public void onResult(int resultCode, List<String> sensitiveWords, String reason) {
                        String realContent;
                        // Text flagged by the check (code 1 or 2) becomes an empty string, which
                        // the 1000 branch turns into the violation dialog; any other code passes
                        // the text through as the result.
                        if (resultCode == 1 || resultCode == 2) {
                            realContent = "";
                        } else {
                            realContent = content;
                        }
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = realContent;
                        messageHandler.sendMessage(msg);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtil.show(AIContinueActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });
}
