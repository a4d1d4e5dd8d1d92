/*
 * Screen that hosts one AIConversationFragment in content_fl and stays registered on RxBus from
 * initContent until onDestroy. The back view serves as ImmersionBar's title bar, with dark
 * status-bar text, a white navigation bar and keyboard handling.
 */
package com.om.xzy.ui.activity;

import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.fragment.AIConversationFragment;

public class AIConversationActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView back;
    private AIConversationFragment conversationFragment;

    @Override
    protected void initContent() {
        RxBus.get().register(this);
        ImmersionBar.with(this)
                .titleBar(back)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
        // BaseActivity.init finds this listener set afterwards and keeps it.
        initBackButton();
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under this tag, so looking
        // it up first keeps a second copy from being added.
        conversationFragment = (AIConversationFragment) fm.findFragmentByTag("AIConversationFragment");
        if (conversationFragment == null) {
            conversationFragment = new AIConversationFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.content_fl, conversationFragment, "AIConversationFragment");
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_conversation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the register call in initContent.
        RxBus.get().unregister(this);
    }
}
