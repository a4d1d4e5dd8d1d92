/*
 * Collects a required poem text and an optional keyword, screens them with SensitivityCheckUtils,
 * and opens ResultShowActivity with a ParamsInfos built from them. A tap on the create view reads
 * both fields and requires a valid UserInfo session. It then shows a loading dialog and checks the
 * keyword, if there is one, before the text. Checks that pass call startCreate. Failures are
 * posted as numbered messages to the handler, which shows a tip or toast and closes the dialog.
 * The handler also has branches that show a result text in the result panel and keep it for
 * copying.
 */
package com.om.xzy.ui.activity.home;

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

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 现代诗歌 已废弃
 */
@Deprecated
public class AIPoetryActivity extends BaseAILoadActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_key_et)
    ChineseNumberEditText mKeyEt;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_create_ll)
    LinearLayout mCreateLl;
    @BindView(R.id.m_result_tv)
    EditText mResultTv;

     /**
      * Filled from the two inputs on each create tap and read later by startCreate, so the request
      * uses the values as they were at tap time. resultText is set only by the 1000 branch and
      * gates the copy action.
      */
     String keywordText, inputText, resultText, contentText;

    /**
     * 文本处理
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The Handler is built without a Looper in a field initializer, so messages run on the
            // thread that created the activity. The isFinishing guard skips messages that arrive
            // while the activity is closing.
            if (isFinishing())
                return false;

            // 1000 carries a finished text. An empty text means it was rejected; otherwise the
            // result panel is shown and the text is kept in resultText for the copy action.
            if (msg.what == 1000) {
                String text = (String) msg.obj;
                dismissLoadingDialog();
                if (StringUtil.isEmpty(text)) {
                    Utils.showTip(AIPoetryActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = text;
                    mResultTv.setText(text);
                }
            } else if (msg.what == 2000) {
                // 2000 and 2500 behave the same way: they show the message text as a tip and close
                // the loading dialog.
                String text = (String) msg.obj;
                Utils.showTip(AIPoetryActivity.this, text, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String text = (String) msg.obj;
                Utils.showTip(AIPoetryActivity.this, text, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 3000) {
                // 3000 names the offending text. Over 15 characters it is cut to its first and
                // last six, so a 20-character text shows characters 0–5, an ellipsis, then
                // characters 14–19. This branch does not close the loading dialog.
                String text = (String) msg.obj;
                if (text.length() > 15) {
                    Utils.showTip(AIPoetryActivity.this, "'" + text.substring(0, 6) + "..." + text.substring(text.length() - 6, text.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIPoetryActivity.this, "'" + text + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                // 4000 rechecks a text. Result 1 or 2 becomes an empty string, which the 1000
                // branch treats as a violation; any other result passes the text on to be shown.
                String text = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(AIPoetryActivity.this, text, new ResultListener() {
                    @Override
                    public void onResult(int result, List<String> words, String errorDescription) {
                        String isSensitive = (result == 1 || result == 2) ? "" : text;
                        Message m = new Message();
                        m.what = 1000;
                        m.obj = isSensitive;
                        handler.sendMessage(m);
                    }
                });
            } else if (msg.what == 5000) {
                // 5000 means the check itself failed, and it is reported as a toast rather than a
                // tip.
                ToastUtil.show(AIPoetryActivity.this, "检测失败,请重试或者联系客服");
                dismissLoadingDialog();
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    /**
     * Builds the request from the fields saved by the create tap. With no keyword it uses prompt
     * 27 and sends the text as content. With a keyword it uses prompt 28, empty content, and a
     * conditions list ordered keyword then text. It hands the request to ResultShowActivity under
     * key_index, with a fixed value under key, then closes the loading dialog the tap opened.
     */
    private void startCreate() {
        ParamsInfos paramsInfos = new ParamsInfos();
        if (StringUtil.isEmpty(keywordText)) {
            paramsInfos.promptId = 27;
            paramsInfos.content = inputText;
        } else {
            paramsInfos.promptId = 28;
            paramsInfos.content = "";
            paramsInfos.conditions = new ArrayList<>();
            paramsInfos.conditions.add(keywordText);
            paramsInfos.conditions.add(inputText);
        }

        Intent intent = new Intent(AIPoetryActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoadingDialog();
    }

    @Override
    protected void initContent() {
        // Pads the root view for the status bar, sets the title, and wires a live length counter
        // shown against a limit of 200, for example 35/200.
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("现代诗歌");
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int length) {
                mSizeTv.setText(length + "" + "" + "/200");
            }
        });

        // While the input can scroll vertically, a touch asks the parent not to intercept, so the
        // text scrolls inside the field; lifting the finger hands scrolling back to the parent.
        // Returning false keeps the field's own touch handling.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        //滚动时，为中文输入框添加父类禁止滑动的事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //手指离开屏幕的时候，父类恢复滑动事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_poetry;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued when the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clicks arrive from the listeners that AIPoetryActivity_ViewBinding attaches to the back,
     * delete, create and copy views; the switch dispatches on the view id.
     */
    @OnClick({2131362909, 2131363000, 2131362990, 2131362980})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_copy_tv:
                //复制
                if (StringUtil.isEmpty(resultText)) {
                    // Copying needs a result stored by the 1000 branch; until one exists the tap
                    // only shows a toast.
                    ToastUtil.show(AIPoetryActivity.this, "请输入您的文章需求!");
                    return;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);
                break;
            case R.id.m_create_tv:
                // Both fields are read fresh on each tap. Only the text is required; the keyword
                // is optional and decides both the check order and the prompt used in startCreate.
                inputText = mInputEt.getText().toString();
                keywordText = mKeyEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(AIPoetryActivity.this, "请输入诗歌关键词!");
                    return;
                }

                // Without a valid session the tap stops before any check runs; choosing the second
                // button (index 1) opens login.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(AIPoetryActivity.this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1) {
                                Utils.goLogin(AIPoetryActivity.this);
                            }
                        }
                    });

                    return;
                } else {
                    // This dialog is closed by startCreate or by the 2000 or 5000 branch.
                    showLoadingDialog("创作中...");
                }

                // Without a keyword only the text is checked. Result 0 starts creation, 1 posts a
                // 2000 tip, and any other value posts 5000.
                if (StringUtil.isEmpty(keywordText)) {
                    SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
                        @Override
                        public void onResult(int result, List<String> words, String errorDescription) {
                            if (result == 0) {
                                startCreate();
                            } else if (result == 1) {
                                Message m = new Message();
                                m.what = 2000;
                                m.obj = "检测到敏感词，请重新输入!";
                                handler.sendMessage(m);
                            } else {
                                handler.sendEmptyMessage(5000);
                            }
                        }
                    });
                } else {
                    // With a keyword, the keyword is checked first and the text only if it passes,
                    // so a flagged keyword never triggers the second check. A flagged keyword gets
                    // its own 2000 tip that refers to the title instead of the input.
                    SensitivityCheckUtils.sensitivityCheck(this, keywordText, new ResultListener() {
                        @Override
                        public void onResult(int result, List<String> words, String errorDescription) {
                            if (result == 0) {
                                SensitivityCheckUtils.sensitivityCheck(AIPoetryActivity.this, inputText, new ResultListener() {
                                    @Override
                                    public void onResult(int result, List<String> words, String errorDescription) {
                                        if (result == 0) {
                                            startCreate();
                                        } else if (result == 1) {
                                            Message m = new Message();
                                            m.what = 2000;
                                            m.obj = "检测到敏感词，请重新输入!";
                                            handler.sendMessage(m);
                                        } else {
                                            handler.sendEmptyMessage(5000);
                                        }
                                    }
                                });
                            } else if (result == 1) {
                                Message m = new Message();
                                m.what = 2000;
                                m.obj = "标题检测到敏感词，请重新输入!";
                                handler.sendMessage(m);
                            } else {
                                handler.sendEmptyMessage(5000);
                            }

                        }


                    });
                }
                break;
            case R.id.m_delete_ll:
                // After confirmation with index 1, clearing empties only the text field; the
                // keyword and any shown result stay.
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            mInputEt.setText("");
                        }

                    }
                });
                break;
            default:
                break;
        }
    }
}
