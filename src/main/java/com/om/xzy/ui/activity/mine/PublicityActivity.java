/*
 * Shows a screen titled "算法备案公示", with content from its layout and a back image that closes it.
 * The view fields and the back click are wired by PublicityActivity_ViewBinding.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.Utils;

public class PublicityActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("算法备案公示");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity;
    }

    /**
     * Only m_back_iv is bound to this method, so the switch has one case and any other id does
     * nothing.
     */
    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
