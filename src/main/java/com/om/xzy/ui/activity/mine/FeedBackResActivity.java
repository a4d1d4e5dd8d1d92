package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.Utils;

/**
 * 投诉成功
 */
public class FeedBackResActivity extends BaseActivity {

    private LinearLayout rootLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_res;
    }

    private void bindViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.m_root_ll);
    }

    /**
     * Shown after a successful submit from FeedBackDetailActivity, with the same "我要投诉" title as
     * that screen.
     */
    @Override
    protected void initContent() {
        View rootView = getWindow().getDecorView();

        bindViews(rootView);

        Utils.setStatusBar(this, rootLayout);

        setTitleText("我要投诉");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
