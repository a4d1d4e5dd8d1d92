/*
 * Screen that takes one question, checks it for sensitive words and hands it to the result screen
 * to be written. Its view fields are filled before initContent runs. onViewClicked routes back,
 * clear, create and copy by view id. Create goes in order: empty check, then login check, then an
 * asynchronous sensitivity check whose result is posted back before navigating.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.manager.ClipboardHelper;
import com.om.app.R;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * One-prompt writing screen of the AIDream family: the text is checked, then written on the
 * result screen.
 */
public class AIBuddhaActivity extends BaseAILoadActivity {
    LinearLayout mRootLl;
    TextView mTitleTv;
    TextView mSizeTv;
    ChineseNumberEditText mInputEt;
    LinearLayout mCreateLl;
    EditText mResultTv;
    /**
     * Holds the submitted text; the check callback reads this field when it builds the request.
     */
    String inputText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_buddha;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("AI佛学");
        // The counter shows the listener's length over 1000, e.g. "12/1000".
        mInputEt.setOnEditListener(length -> mSizeTv.setText(length + "/1000"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                mInputEt.setText("");
                break;
            case R.id.m_create_tv:
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入您的问题!");
                    return;
                }
                // A missing session redirects to login before any check request is made.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(this);
                    return;
                }
                // The check answers asynchronously, so its result is posted back through post()
                // before views or navigation are touched.
                SensitivityCheckUtils.sensitivityCheck(this, inputText, (isPass, describe, requestId) -> post(() -> {
                    // 0 means passed, 1 means sensitive words were found, and any other value is
                    // shown as a failed check.
                    if (isPass == 0) {
                        ParamsInfos paramsInfos = new ParamsInfos();
                        paramsInfos.content = inputText;
                        Intent intent = new Intent(this, ResultShowActivity.class);
                        // The fixed "key" value and the ParamsInfos under "key_index" are what
                        // ResultShowActivity receives. AICreateLineActivity sends the same pair to
                        // its own result screen.
                        intent.putExtra("key", "14038");
                        intent.putExtra("key_index", paramsInfos);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(this, isPass == 1 ? "检测到敏感词，请重新输入!" : "检测失败,请重试或者联系客服");
                    }
                }));
                break;
            case R.id.m_copy_tv:
                String text = mResultTv.getText().toString();
                // Copying with an empty result shows the same prompt toast as empty input and
                // copies nothing.
                if (StringUtil.isEmpty(text)) {
                    ToastUtil.show(this, "请输入您的问题!");
                    return;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, text);
                break;
        }
    }
}
