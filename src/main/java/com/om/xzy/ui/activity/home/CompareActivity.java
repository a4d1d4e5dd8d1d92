/*
 * Compares two texts by their longest common subsequence and reports a similarity percentage plus
 * the shared character count. Each input has a live character counter. onViewClicked clears
 * inputs, resets the result, or runs the comparison on the trimmed texts. commonLength computes
 * the subsequence length with a single reusable DP row.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.om.app.R;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * 文本比较: the similarity of two texts from their longest common subsequence.
 */
public class CompareActivity extends BaseActivity {
    LinearLayout mRootLl;
    TextView mTitleTv;
    TextView mSize1Tv;
    ChineseNumberEditText mInput1Et;
    TextView mSize2Tv;
    ChineseNumberEditText mInput2Et;
    TextView mSimilarityTv;
    TextView mTxtTv;
    LinearLayout mCompareLl;
    ScrollView mScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compare;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("文本比较");
        mInput1Et.setOnEditListener(count -> mSize1Tv.setText("字数 " + count));
        mInput2Et.setOnEditListener(count -> mSize2Tv.setText("字数 " + count));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete1_ll) {
            mInput1Et.setText("");
        } else if (id == R.id.m_delete2_ll) {
            mInput2Et.setText("");
        } else if (id == R.id.m_retry_tv) {
            // Retry clears both inputs and hides the result panel.
            mInput1Et.setText("");
            mInput2Et.setText("");
            mCompareLl.setVisibility(View.GONE);
        } else if (id == R.id.m_compare_tv) {
            String a = mInput1Et.getText().toString().trim();
            String b = mInput2Et.getText().toString().trim();
            // Both texts must be non-empty after trimming, which also keeps the percentage's
            // denominator above zero.
            if (StringUtil.isEmpty(a) || StringUtil.isEmpty(b)) {
                ToastUtil.show(this, "请输入需要比较的两段文本!");
                return;
            }
            int common = commonLength(a, b);
            // Similarity is 2·common/(lenA+lenB) as a percent. For "abcd" and "abed", common is 3
            // ("abd"), so 3·200/8 gives 75.00%. Identical texts give 100.00%.
            mSimilarityTv.setText(Utils.setFormat("#0.00", common * 200f / (a.length() + b.length()) + "") + "%");
            mTxtTv.setText("相同字数 " + common);
            mCompareLl.setVisibility(View.VISIBLE);
            // Scrolling is posted so it runs after the newly shown panel is laid out.
            mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
        }
    }

    /**
     * LCS length in O(|a|·|b|) time and O(|b|) memory; row[j] holds the LCS of a's first i chars
     * and b's first j. Example: a="ab", b="b" leaves row[1]=0 after 'a', then 1 after the 'b'
     * match, so it returns 1.
     */
    static int commonLength(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int i = 1; i <= a.length(); i++) {
            // prev is the diagonal value, the previous row's row[j-1], which starts at 0 for j=1.
            int prev = 0;
            for (int j = 1; j <= b.length(); j++) {
                // The old row[j] is saved before being overwritten so it can serve as the next
                // column's diagonal.
                int keep = row[j];
                row[j] = a.charAt(i - 1) == b.charAt(j - 1) ? prev + 1 : Math.max(row[j], row[j - 1]);
                prev = keep;
            }
        }
        return row[b.length()];
    }
}
