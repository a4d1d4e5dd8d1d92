/*
 * Dream-interpretation input screen. The user types a dream and sees a character counter; the
 * create button requires text and a valid login, opens a loading dialog and runs a sensitivity
 * check on the text. A passing check opens ResultShowActivity with that text. A failed or erroring
 * check is reported through messageHandler, which closes the dialog and shows a tip or toast.
 * messageHandler also handles result messages (1000) and keyword messages (2500, 3000, 4000), and
 * its pending messages are removed in onDestroy.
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
import com.om.app.R;
import com.om.xzy.callback.OnItemClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.List;

@Deprecated
public class AIDreamActivity extends BaseAILoadActivity {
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
     * Last interpretation shown in the result view; copying is refused while it is empty.
     */
    String resultText;
    /**
     * Captured when create is tapped and read later by startResultShow after the asynchronous
     * check, so edits made during the check don't change what is sent.
     */
    String inputText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_dream;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("AI解梦");
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // With 120 reported characters the counter reads "120/1000".
                mSizeTv.setText(length + "/1000");
            }
        });

        // 点击EditText上下滑动
        mInputEt.setOnTouchListener((v, event) -> {
            // While the input can scroll, the parent is told not to intercept touches, so drags
            // scroll the text rather than the page; ACTION_UP hands control back. Returning false
            // leaves normal EditText handling (cursor, focus) in place.
            if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(mInputEt)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1, the choice shown with the second label "清空", clears the
                        // input; cancel leaves it untouched.
                        if (position == 1)
                            mInputEt.setText("");
                    }
                });
                break;
            case R.id.m_create_tv:
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入您的梦境!");
                    return;
                }

                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1)
                                Utils.goLogin(AIDreamActivity.this);
                        }
                    });
                    return;
                }

                // The dialog opened here is closed in startResultShow or by the 2000 or 5000
                // message handler.
                showLoadingDialog("创作中...");
                SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
                    @Override
                    public void onResult(int isPass, List<String> describe, String requestId) {
                        // 0 opens the result screen, 1 reports sensitive words (2000), and 2
                        // reports that the check failed (5000); any other value sends nothing, and
                        // the loading dialog stays open.
                        if (isPass == 0) {
                            startResultShow();
                        } else if (isPass == 1) {
                            messageHandler.sendEmptyMessage(2000);
                        } else if (isPass == 2) {
                            messageHandler.sendEmptyMessage(5000);
                        }
                    }
                });
                break;
            case R.id.m_copy_tv:
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtil.show(this, "请输入您的梦境!");
                    return;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);
                break;
        }
    }

    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive after the activity has started finishing are dropped, so no
            // dialog appears on a closing window.
            if (isFinishing()) return false;
            if (msg.what == 1000) {
                String text = (String) msg.obj;
                dismissLoadingDialog();
                // An empty text is treated as rejected content; otherwise the result area is
                // revealed and filled.
                if (StringUtil.isEmpty(text)) {
                    Utils.showTip(AIDreamActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = text;
                    mResultTv.setText(resultText);
                }
            } else if (msg.what == 2000) {
                Utils.showTip(AIDreamActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String keyword = (String) msg.obj;
                Utils.showTip(AIDreamActivity.this, keyword, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 3000) {
                String kwWords = (String) msg.obj;
                // Texts of up to 15 characters are shown whole. A 20-character text shows its
                // first 6 and last 6 characters joined by "...".
                if (kwWords.length() > 15) {
                    Utils.showTip(AIDreamActivity.this, "'" + kwWords.substring(0, 6) + "..." + kwWords.substring(kwWords.length() - 6, kwWords.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIDreamActivity.this, "'" + kwWords + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                String keywords = (String) msg.obj;
                // Re-checks the given text and reports the outcome as message 1000; a flagged text
                // (1 or 2) becomes "", so the 1000 branch shows the violation tip. Going through
                // the handler keeps the view updates on the handler's thread.
                SensitivityCheckUtils.sensitivityCheck(AIDreamActivity.this, keywords, new ResultListener() {
                    @Override
                    public void onResult(int isPass, List<String> describe, String requestId) {
                        String content = keywords;
                        if (isPass == 1 || isPass == 2) {
                            content = "";
                        }

                        Message message = new Message();
                        message.what = 1000;
                        message.obj = content;
                        messageHandler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtil.show(AIDreamActivity.this, "检测失败,请重试或者联系客服");
                dismissLoadingDialog();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that none reach the destroyed activity.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Passes the captured input as a ParamsInfos under "key_index" with promptId 6 and "key"
     * "14038", then closes the loading dialog. This screen is not finished, so it stays beneath
     * the result screen.
     */
    private void startResultShow() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        paramsInfos.promptId = 6;
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoadingDialog();
    }
}
