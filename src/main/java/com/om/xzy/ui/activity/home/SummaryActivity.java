/*
 * Lets a signed-in user enter text, send it off to be summarised, and copy either the input or the
 * summary. Tapping summarise runs local checks first: session, visitor login, then non-empty and
 * valid text. A usage quota request comes next. On success it consumes one right and starts a
 * sensitivity check. A passing check fetches an access token and then requests the summary. The
 * network callbacks do not touch views; they post numbered messages to a Handler, which updates
 * the screen. inputText and summaryText are the state shared across those steps.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.app.manager.VisitorLoginManager;
import com.app.manager.ClipboardHelper;
import com.om.aifish.requests.BaiduAiApi;
import com.om.xzy.requests.bean.Data;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.List;

public class SummaryActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_summary_ll)
    LinearLayout mSummaryLl;
    @BindView(R.id.m_summary_txt_tv)
    TextView mSummaryTxtTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this,mRootLl);
        mTitleTv.setText("摘要生成");

        // The edit field reports its own count, and the label shows whatever number it passes
        // without recounting.
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int count) {
                mSizeTv.setText("字数 " +count);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null token removes every pending message, so no result posted by a late network
        // callback reaches the views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    String inputText;
    String summaryText;
    /**
     * Message codes: 1000 shows summaryText, 2000 reports a failed summary, 3000 reports sensitive
     * words, and 4000 reports a failed check. Any other code is ignored.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // A result that arrives while the activity is finishing is dropped rather than shown.
            if(isFinishing())return false;

            switch (msg.what) {
                case 1000:
                    mSummaryLl.setVisibility(View.VISIBLE);
                    mSummaryTxtTv.setText(summaryText);
                    break;
                case 2000:
                    ToastUtil.show(SummaryActivity.this, "摘要生成失败,请重试");
                    break;
                case 3000:
                    Utils.showTip(SummaryActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 4000:
                    ToastUtil.show(SummaryActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });

    private void checkSensitivity() {
        // Result 0 means the text passed, 1 means sensitive words were found, and 2 means the
        // check itself failed. Any other code does nothing, leaving the user with no feedback.
        SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
            @Override
            public void onResult(int resultCode, List<String> strings, String jsonString) {
                if (resultCode == 0) {
                    // Called directly from the check callback rather than through the handler; it
                    // does no view work, only starts the next request.
                    onCheckPassed();
                } else if (resultCode == 1) {
                    handler.sendEmptyMessage(3000);

                } else if (resultCode == 2) {
                    handler.sendEmptyMessage(4000);

                }

            }
        });
    }

    private void onCheckPassed() {

        BaiduAiApi baiduAiApi = new BaiduAiApi(this);
        // Only onSuccess is handled, so if the token request fails the flow stops silently.
        baiduAiApi.fetchAccessTokenAlt(new com.om.xzy.callback.StringCallback() {
            @Override
            public void onSuccess(String s) {
                fetchSummary(s);
            }
        });
    }

    private void fetchSummary(String s) {
        UmengUtil.useEvent("", "摘要生成,生成摘要");
        BaiduAiApi baiduAiApi = new BaiduAiApi(this);
        // The outer s is the access token from onCheckPassed, while the callback's own s below is
        // the response JSON.
        baiduAiApi.summarizeNews(s, inputText, new com.om.xzy.callback.StringCallback() {
            @Override
            public void onSuccess(String s) {
                Data data = new Gson().fromJson(s, Data.class);

                // A missing or empty summary sends 2000, which tells the user it failed.
                if (!StringUtil.isEmpty(data.summary)) {
                    // summaryText is written before the message is sent, so the handler reads the
                    // new value when it shows message 1000.
                    summaryText = data.summary;
                    handler.sendEmptyMessage(1000);
                } else {
                    handler.sendEmptyMessage(2000);
                }

            }
        });
    }

    @OnClick({R.id.m_back_iv,R.id.m_delete_ll, R.id.m_copy_tv, R.id.m_summary_tv,R.id.m_copy_summary_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:

                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new com.om.xzy.callback.OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 clears. Emptying summaryText as well makes a later
                        // copy-summary tap show the empty-text toast instead of copying stale
                        // text.
                        if (position == 1) {
                            mInputEt.setText("");
                            mSummaryLl.setVisibility(View.GONE);
                            summaryText = "";
                        }

                    }
                });
                break;

            case R.id.m_copy_tv:
                // A local, so the inputText that pending sensitivity and summary calls read stays
                // the text that was checked.
                String copyText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(copyText)) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                }

                UmengUtil.useEvent("", "摘要生成,复制文本");
                ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(this);
                clipboardHelper.copyWithPermission(this, copyText);

                break;
            case R.id.m_summary_tv:

                // The checks run cheapest first, so none of them sends a network request unless
                // the session is valid, no visitor login is triggered, and the text is non-empty
                // and valid.
                if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(SummaryActivity.this);
                    return;
                }
                //未登录检查
                if(VisitorLoginManager.getInstance().tryVisitorLogin(this)){
                    return;
                }

                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                }

                //文案有效性检测
                if (!TextValidator.isValid(inputText)) {
                    ToastUtil.show(this, "请输入正确的文案!");
                    return;
                }

                // The second argument asks the quota request for one use; the right is consumed
                // before the sensitivity check, so text later rejected as sensitive has still used
                // one.
                Utils.writeRequestHelp(this, 1, new com.om.xzy.requests.interfaces.StatusCallback() {
                    @Override
                    public void onSuccess(int code) {
                        MemberRights mr = new MemberRights(SummaryActivity.this);
                        mr.consume(1);
                        checkSensitivity();

                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 3 only shows a toast, while code 5 also opens the charge screen.
                        // Any other failure code gives no feedback.
                        switch (code) {
                            case 3:
                                ToastUtil.show(SummaryActivity.this, R.string.today_trial_procedure);
                                break;
                            case 5:
                                ToastUtil.show(SummaryActivity.this, R.string.trial_procedure);
                                startActivity(new Intent(SummaryActivity.this, ChargeActivity.class));
                                break;
                        }
                    }
                });
                break;

            case R.id.m_copy_summary_tv:
                // Copies only a summary from the last successful request; before any result, or
                // after clearing, it shows the empty-text toast.
                if (StringUtil.isEmpty(summaryText)) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                }

                ClipboardHelper clipboardHelper2 = ClipboardHelper.getInstance(this);
                clipboardHelper2.copyWithPermission(this, summaryText);
                break;

        }

    }


}
