/*
 * Takes a product-description request typed by the user, runs it through a sensitivity check and,
 * if it passes, opens a result screen that carries the text. Clicks arrive in onViewClicked. The
 * create branch rejects empty input and invalid sessions, shows a loading dialog and hands the
 * text to SensitivityCheckUtils. The check callback either starts the result screen directly or
 * posts a numeric code to the Handler, which shows tips, toasts or returned content. contentText
 * and resultText are the state shared by the click path, the Handler and the copy button, and
 * onDestroy drops any messages still pending.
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
import com.om.xzy.callback.ItemClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.List;

@Deprecated
public class ProductCardActivity extends BaseActivity {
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
     * Captured when create is clicked and read later by startResultActivity, so it must be set
     * before the check callback can fire.
     */
    String contentText;
    /**
     * Set only when message 1000 carries non-empty content, and the copy button refuses to act
     * while it is empty.
     */
    String resultText;

    /**
     * Built with a Handler.Callback on the thread that constructs the activity, so results posted
     * here run there. Codes: 1000 is a result, 2000 a sensitive-word tip, 2500 a tip whose text is
     * in obj, 3000 a violation naming the word in obj, 4000 a re-check of the content in obj, and
     * 5000 a check failure.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, messages are ignored so no dialog opens on a closing
            // window.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String checkedContent = (String) msg.obj;
                dismissLoadingDialog();
                // obj holds the checked content when it passed, or an empty string when it
                // failed. An empty value means a rejected result.
                if (StringUtil.isEmpty(checkedContent)) {
                    Utils.showTip(ProductCardActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = checkedContent;
                    mResultTv.setText(checkedContent);
                }
            } else if (msg.what == 2000) {
                Utils.showTip(ProductCardActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String word = (String) msg.obj;
                Utils.showTip(ProductCardActivity.this, word, "取消", "知道了", null);
            } else if (msg.what == 3000) {
                String word = (String) msg.obj;
                // A word longer than 15 characters is shortened to its first 6 and last 6
                // characters around "...". A 20-character word therefore shows as 6 + 3 + 6 = 15
                // characters inside the quotes, and shorter words are shown whole.
                if (word.length() > 15) {
                    Utils.showTip(ProductCardActivity.this, "'" + word.substring(0, 6) + "..." + word.substring(word.length() - 6, word.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(ProductCardActivity.this, "'" + word + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                String content = (String) msg.obj;
                // Re-runs the check on the content in obj and reports back as message 1000, where
                // an empty obj means rejected and anything else is shown as the result.
                SensitivityCheckUtils.sensitivityCheck(ProductCardActivity.this, content, new ResultListener() {
                    @Override
                    public void onResult(int checkResult, List<String> sensitives, String scores) {
                        if (checkResult == 0) {
                            //通过检测，返回原内容
                            String str = content;
                            Message msg = new Message();
                            msg.what = 1000;
                            msg.obj = str;
                            handler.sendMessage(msg);
                        } else {
                            String str = "";
                            Message msg = new Message();
                            msg.what = 1000;
                            // Only statuses 1 and 2 blank the result. Any other non-zero status,
                            // such as 3, keeps the content, so message 1000 displays it as if it
                            // had passed.
                            if (checkResult == 1 || checkResult == 2) {
                                // 未通过检测，返回空结果
                                str = "";
                            } else str = content;
                            msg.obj = str;
                            handler.sendMessage(msg);
                        }
                    }
                });
            } else if (msg.what == 5000) {
                dismissLoadingDialog();
                ToastUtil.show(ProductCardActivity.this, "检测失败,请重试或者联系客服");
            }

            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_card;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("推品手卡");


        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int count) {
                // The listener reports the current length, so typing 37 characters shows 37/1000.
                mSizeTv.setText(count + "/1000");
            }
        });
        // While the field can scroll vertically, the parent is told not to intercept the gesture,
        // so dragging scrolls the text instead of the page. ACTION_UP releases that hold.
        // Returning false keeps the EditText's own touch handling, such as cursor placement.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        //输入框可垂直滚动时，由输入框自己处理滑动
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a late check result cannot
        // reach a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int pos) {
                        // Position 1 is the second button, the clear action. Any other position
                        // leaves the text as it is.
                        if (pos == 1) {
                            mInputEt.setText("");
                        }
                    }
                });
                break;
            case R.id.m_create_tv:
                // Order of the create path: empty input is rejected first, then a missing session,
                // and only then does the loading dialog and the remote check run.
                contentText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(contentText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int pos) {
                            if (pos == 1) {
                                Utils.goLogin(ProductCardActivity.this);
                            }
                        }
                    });
                    return;
                }
                // This dialog is closed by startResultActivity on status 0 or by messages 2000 and
                // 5000 otherwise.
                showLoadingDialog("创作中...");
                SensitivityCheckUtils.sensitivityCheck(this, contentText, new ResultListener() {
                    @Override
                    public void onResult(int checkStatus, List<String> sensitiveWords, String scenes) {
                        // Status 0 opens the result screen, 1 shows the sensitive-word tip and any
                        // other status shows the failure toast.
                        if (checkStatus == 0) {
                            startResultActivity();
                        } else if (checkStatus == 1) {
                            handler.sendEmptyMessage(2000);
                        } else {
                            handler.sendEmptyMessage(5000);
                        }
                    }
                });
                break;
            case R.id.m_copy_tv:
                // Copying needs a result from message 1000. Until then the same prompt toast as an
                // empty request is shown.
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);

                break;
        }
    }

    private void startResultActivity() {
        // The request text goes to ResultShowActivity inside a ParamsInfos under the key_index
        // extra. The key extra and promptId are fixed literals, and the loading dialog is closed
        // after the activity starts.
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = contentText;
        paramsInfos.promptId = 23;
        Intent intent = new Intent(ProductCardActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoadingDialog();
    }
}
