/*
 * Shows a static screen titled "积分说明", whose content comes from its layout, with a back image that
 * closes it. initContent reads the three injected view fields, so they must already be bound when
 * it runs.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.Utils;

public class PointsExplanationActivity extends BaseActivity {

    /**
     * Opens the screen from any activity with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PointsExplanationActivity.class));
    }

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mBackIv.setOnClickListener(view -> onBackClicked2(view));

        mTitleTv.setText("积分说明");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_explanation;
    }

    /**
     * finish() only schedules the activity's teardown, so the click is still reported to the
     * Gravity tracking helper afterwards.
     */
    private void onBackClicked2(View v) {
        finish();


        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
}
