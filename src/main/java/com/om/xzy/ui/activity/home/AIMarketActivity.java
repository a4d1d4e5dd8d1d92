/*
 * Same flow as the live-selling screen, but for e-commerce marketing text, and it uses promptId 12
 * or 13. A create click captures the text and optional length, shows a loading dialog and runs
 * SensitivityCheckUtils. A pass calls openResultPage, which starts ResultShowActivity with a
 * ParamsInfos request. Other outcomes post codes to messageHandler, whose branches show tips,
 * close the dialog or fill the result panel and resultText for copying. onDestroy removes queued
 * messages.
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
 * 介绍：电商营销
 */
@Deprecated
public class AIMarketActivity extends BaseAILoadActivity {
    /**
     * Filled, and later set back to null, by the generated view binding.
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
     * constructs the activity. The branches are chosen by msg.what, and the callback returns false
     * in every case.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // No code is handled once the activity is finishing.
            if (isFinishing()) {
                return false;
            }
            // Code 1000: empty text (the 4000 branch's marker for a failed recheck) shows a
            // violation tip. Otherwise the result panel is shown and resultText is set for the
            // copy button.
            if (msg.what == 1000) {
                String result = (String) msg.obj;
                dismissLoadingDialog();
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(AIMarketActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = result;
                    mResultTv.setText(result);
                }
            } else if (msg.what == 2000) {
                // Sent when the create click's check reports how == 1.
                Utils.showTip(AIMarketActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String result = (String) msg.obj;
                // msg.obj becomes the tip text directly.
                Utils.showTip(AIMarketActivity.this, result, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 3000) {
                String result = (String) msg.obj;
                // This branch does not dismiss the loading dialog. Text over 15 characters keeps
                // only the first and last six: for 18 characters that is 0–5, "...", 12–17.
                // Shorter text is quoted unchanged.
                if (result.length() > 15) {
                    Utils.showTip(AIMarketActivity.this, "\'" + result.substring(0, 6) + "..." + result.substring(result.length() - 6, result.length()) + "\'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIMarketActivity.this, "\'" + result + "\'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                final String result = (String) msg.obj;
                // Runs the sensitivity check on msg.obj and reposts the outcome as code 1000.
                // Outcome 1 or 2 sends "" in place of the text.
                SensitivityCheckUtils.sensitivityCheck(AIMarketActivity.this, result, new ResultListener() {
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
                // Reached when the create click's check returns how == 2.
                ToastUtil.show(AIMarketActivity.this, "检测失败,请重试或者联系客服");
                dismissLoadingDialog();
            }
            return false;
        }
    });
    /**
     * resultText feeds the copy button. contentText and sizeText are snapshots from the last
     * create click, read by openResultPage.
     */
    String resultText;
    String sizeText;
    String contentText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_market;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("电商营销");
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int lenght) {
                // The counter text uses a fixed 1000 as the limit.
                mSizeTv.setText(lenght + "/" + 1000);
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int id = view.getId();
                if (id == R.id.m_input_et) {
                    // Only while the field can still scroll does the parent lose interception, so
                    // inner drags scroll the text. Release on ACTION_UP restores normal page
                    // scrolling.
                    if (Utils.canVerticalScroll(mInputEt)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // false lets the EditText keep its own touch behaviour.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued messages, such as one posted by a check that finishes after the screen is
        // gone.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 跳转到创建成功的界面
     */
    private void openResultPage() {
        // A length above zero chooses promptId 13, with the length as the only condition; an empty
        // or non-positive length chooses 12. For example, "150" gives 13 and ["150"], and "0"
        // gives 12. Integer.parseInt requires a decimal integer in sizeText.
        ParamsInfos item = new ParamsInfos();
        if (StringUtil.isEmpty(sizeText)) {
            item.content = contentText;
            item.promptId = 12;
        } else {
            int size = Integer.parseInt(sizeText);
            if (size > 0) {
                item.content = contentText;
                item.promptId = 13;
                item.conditions = new ArrayList<>();
                item.conditions.add(sizeText);
            } else {
                item.content = contentText;
                item.promptId = 12;
            }
        }
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        // The request object is passed under "key_index" next to the fixed "key" value.
        intent.putExtra("key_index", item);
        startActivity(intent);
        // Closes the loading dialog the create click opened.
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
            // Snapshotted before the asynchronous check, so later edits do not change what
            // openResultPage sends.
            contentText = mInputEt.getText().toString();
            sizeText = mSizeEt.getText().toString();
            if (StringUtil.isEmpty(contentText)) {
                ToastUtil.show(this, "请输入您的电商营销内容!");
                return;
            }
            // Checked only after the text is known to be non-empty. Without a valid session, only
            // the login prompt appears.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(AIMarketActivity.this);
                        }
                    }
                });
                return;
            }
            // Closed again by openResultPage or by handler code 2000 or 5000.
            showLoadingDialog("创作中...");
            // Outcome 0 opens the result page, 1 posts 2000 and 2 posts 5000. Other values take no
            // branch.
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
            // Until handler code 1000 stores a result, resultText stays unset and only a toast
            // appears.
            if (StringUtil.isEmpty(resultText)) {
                ToastUtil.show(AIMarketActivity.this, "请输入您的活动内容!");
                return;
            }
            ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);
        }
    }
}
