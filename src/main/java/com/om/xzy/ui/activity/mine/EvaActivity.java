/*
 * Collects a star rating and a comment and submits them as feedback. A text watcher keeps a live
 * length counter. onViewClicked treats back as close and any other click as submit. Submit checks
 * the rating, then the trimmed length, then sends the feedback; the callbacks return to the UI
 * thread to toast and close or toast the error.
 */
package com.om.xzy.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.om.aifish.requests.FeedbackSubmitter;
import com.om.app.R;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.ui.BaseActivity;

/**
 * 评价我们: a star rating and a comment (up to 200 characters), sent as feedback.
 */
public class EvaActivity extends BaseActivity {
    /**
     * Shared by the counter text, the length check and the error toast.
     */
    private static final int MAX_LENGTH = 200;

    LinearLayout mRootLl;
    TextView mTitleTv;
    SimpleRatingBar mEvaStar;
    EditText mInputEt;
    TextView mLimitTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    @Override
    protected void initContent() {
        mTitleTv.setText("评价我们");
        mLimitTv.setText("0/" + MAX_LENGTH);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, spaces included, while validation uses the
                // trimmed text. "  好  " shows 5/200 but is checked as 1 character.
                mLimitTv.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    public void onViewClicked(View view) {
        // Every click except back is treated as submit.
        if (view.getId() == R.id.m_back_iv) {
            finish();
            return;
        }
        String text = mInputEt.getText().toString().trim();
        // A rating of 0 means no star has been chosen, and it is checked before the text.
        if (mEvaStar.getRating() == 0) {
            ToastUtil.show(this, "请先评分");
            return;
        }
        // A trimmed length of 0 or over 200 is rejected with the 1-200 message.
        if (text.isEmpty() || text.length() > MAX_LENGTH) {
            ToastUtil.show(this, "请输入1-" + MAX_LENGTH + "字的评价");
            return;
        }
        // The rating float is turned into text, so 4 stars are sent as "4.0星"; the last two string
        // arguments are sent empty.
        new FeedbackSubmitter(this).submit("评价", mEvaStar.getRating() + "星", text, "", "", new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                runOnUiThread(() -> {
                    ToastUtil.show(EvaActivity.this, "感谢您的评价");
                    finish();
                });
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(() -> ToastUtil.show(EvaActivity.this, msg));
            }
        });
    }
}
