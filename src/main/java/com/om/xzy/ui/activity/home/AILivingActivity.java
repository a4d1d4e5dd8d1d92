/*
 * Lets the user enter live-selling text and an optional length, checks the text with
 * SensitivityCheckUtils, and opens ResultShowActivity with a ParamsInfos request. A create click
 * stores contentText and sizeText, shows a loading dialog and starts the check. The check's
 * listener either calls openResultPage or posts a code to messageHandler, whose branches show tips
 * and close the dialog. messageHandler also has a branch that fills the result view and
 * resultText, which the copy click puts on the clipboard. onDestroy clears queued messages.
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
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.ResultListener;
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
 * 介绍：直播带货
 */
@Deprecated
public class AILivingActivity extends BaseAILoadActivity {
    /**
     * Filled, and later set back to null, by AILivingActivity_ViewBinding.
     */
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

    /**
     * Built with a Callback in a field initializer, so it runs on the looper of the thread that
     * constructs the activity. Each branch is keyed by msg.what, and the callback returns false in
     * every case.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once finish has started no code is handled, so no tip opens on a closing screen.
            if (isFinishing()) {
                return false;
            }
            // Code 1000 with empty text, which the 4000 branch sends when its recheck fails, shows
            // a violation tip. Any other text makes the result panel visible and stores it in
            // resultText for the copy button.
            if (msg.what == 1000) {
                String result = (String) msg.obj;
                dismissLoadingDialog();
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(AILivingActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = result;
                    mResultTv.setText(result);
                }
            } else if (msg.what == 2000) {
                // Posted by the create click's check listener when how is 1.
                Utils.showTip(AILivingActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String result = (String) msg.obj;
                // The text in msg.obj is shown as the tip itself.
                Utils.showTip(AILivingActivity.this, result, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 3000) {
                String result = (String) msg.obj;
                // Code 3000 leaves the loading dialog open. Text longer than 15 characters is
                // shortened to its first and last six: a 20-character string shows characters 0–5,
                // "...", then 14–19. Text of 15 characters or fewer is quoted whole.
                if (result.length() > 15) {
                    Utils.showTip(AILivingActivity.this, "\'" + result.substring(0, 6) + "..." + result.substring(result.length() - 6, result.length()) + "\'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AILivingActivity.this, "\'" + result + "\'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                final String result = (String) msg.obj;
                // Rechecks the text in msg.obj and reposts it as code 1000. When how is 1 or 2 it
                // is replaced with "", so the 1000 branch shows the violation tip.
                SensitivityCheckUtils.sensitivityCheck(AILivingActivity.this, result, new ResultListener() {
                    @Override
                    public void onResult(int how, List<String> worlds, String message) {
                        if (how == 1 || how == 2) {
                            Message message1 = new Message();
                            message1.what = 1000;
                            message1.obj = "";// 检测未通过 返回为空
                            messageHandler.sendMessage(message1);
                        } else {
                            Message message1 = new Message();
                            message1.what = 1000;
                            message1.obj = result;
                            messageHandler.sendMessage(message1);
                        }
                    }
                });
            } else if (msg.what == 5000) {
                // Follows how == 2 from the create click's check.
                ToastUtil.show(AILivingActivity.this, "检测失败,请重试或者联系客服");
                dismissLoadingDialog();
            }
            return false;
        }
    });
    /**
     * resultText is what the copy button sends. sizeText and contentText hold the inputs captured
     * at the last create click and are read later by openResultPage.
     */
    String resultText;
    String sizeText;
    String contentText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_living;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("直播带货");
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int lenght) {
                // Shows the current length against a fixed 1000, e.g. "37/1000".
                mSizeTv.setText(lenght + "/" + 1000);
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int id = view.getId();
                if (id == R.id.m_input_et) {
                    // While the field can still scroll, the parent is asked not to intercept, so
                    // drags scroll the text instead of the page. ACTION_UP hands interception back
                    // to the parent.
                    if (Utils.canVerticalScroll(mInputEt)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false keeps the EditText's own touch handling.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, including any posted by a sensitivity result that arrives
        // late.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 跳转到创建成功的界面
     */
    private void openResultPage() {
        // A positive length selects promptId 11 and carries the length in conditions; otherwise
        // promptId is 10 with no conditions. For example, sizeText "300" gives 11 with conditions
        // ["300"], while "" or "0" gives 10. parseInt expects sizeText to hold a decimal integer.
        ParamsInfos item = new ParamsInfos();
        if (StringUtil.isEmpty(sizeText)) {
            item.content = contentText;
            item.promptId = 10;
        } else {
            int size = Integer.parseInt(sizeText);
            if (size > 0) {
                item.content = contentText;
                item.promptId = 11;
                item.conditions = new ArrayList<>();
                item.conditions.add(sizeText);
            } else {
                item.content = contentText;
                item.promptId = 10;
            }
        }
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        // The whole request travels under "key_index"; "key" carries a fixed string.
        intent.putExtra("key_index", item);
        startActivity(intent);
        // Closes the dialog opened by the create click.
        dismissLoadingDialog();
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_back_iv) {
            finish();
        } else if (viewId == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        mInputEt.setText("");
                    }
                }
            });
        } else if (viewId == R.id.m_create_tv) {
            // The inputs are captured before the asynchronous check, so openResultPage uses the
            // text that was checked even if the field is edited meanwhile.
            contentText = mInputEt.getText().toString();
            sizeText = mSizeEt.getText().toString();
            if (StringUtil.isEmpty(contentText)) {
                ToastUtil.show(this, "请输入您的直播带货内容!");
                return;
            }
            // Runs only after the empty-text check. Without a session the login prompt is shown
            // and no dialog or check starts.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(AILivingActivity.this);
                        }
                    }
                });
                return;
            }
            // The dialog is closed by openResultPage or by the 2000 or 5000 branch of the handler.
            showLoadingDialog("创作中...");

            // how 0 means the text passed, 1 means sensitive words were found, and 2 means the
            // check failed. Any other value takes no branch.
            SensitivityCheckUtils.sensitivityCheck(this, contentText, new ResultListener() {
                @Override
                public void onResult(int how, List<String> worlds, String message) {
                    if (how == 0) {
                        openResultPage();
                    } else if (how == 1) {
                        messageHandler.sendEmptyMessage(2000);
                    } else if (how == 2) {
                        messageHandler.sendEmptyMessage(5000);
                    }
                }

            });
        } else if (viewId == R.id.m_copy_tv) {
            // resultText is set only by handler code 1000; before that, the copy button only shows
            // a toast.
            if (StringUtil.isEmpty(resultText)) {
                ToastUtil.show(AILivingActivity.this, "请输入您的活动内容!");
                return;
            }
            ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);
        }
    }
}
