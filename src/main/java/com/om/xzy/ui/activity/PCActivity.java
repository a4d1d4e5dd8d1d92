/*
 * Shows the app's PC-version screen: a name built from the app name, a link read from remote
 * config, and a button that copies that link to the clipboard. A back icon finishes the activity,
 * and both clicks are reported to the click tracker after their action runs. The layout comes from
 * getLayoutId.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.app.manager.ClipboardHelper;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.ui.BaseActivity;

public class PCActivity extends BaseActivity {
    TextView pcNameView;
    TextView linkView;
    TextView copyLinkView;

    /**
     * Copies the text currently shown in linkView, which is whatever the remote config returned
     * when initContent ran.
     */
    private void onCopyLinkClick(View view) {
        ClipboardHelper mHelper = ClipboardHelper.getInstance(PCActivity.this);
        mHelper.copyText(linkView.getText().toString());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initContent() {
        setBarForView(findViewById(R.id.m_root_ll));
        findViewById(R.id.m_back_iv).setOnClickListener(view -> onBackClick(view));
        ((TextView) findViewById(R.id.m_title_tv)).setText("电脑版");


        pcNameView = findViewById(R.id.pc_name_tv);
        linkView = findViewById(R.id.link_tv);
        // The link is read once here and is not refreshed if the remote config changes later.
        linkView.setText(RemoteConfigManager.getInstance(this).getPcLink());

        // The name is the app name string with "PC版" appended.
        pcNameView.setText(getString(R.string.app_name) + "PC版");
        copyLinkView = findViewById(R.id.copy_link_tv);
        copyLinkView.setOnClickListener(view -> onCopyLinkClick(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc;
    }
}
