/*
 * Hosts a single WorkAssistantFragment in the content_fl container under a status bar styled with
 * ImmersionBar. When the activity is recreated, the fragment manager may already hold the fragment
 * under its tag, so that fragment is reused instead of adding a second copy.
 */
package com.om.xzy.ui.activity.tools;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.om.app.R;
import com.om.xzy.binding.ActivityWorkAssistantBinding;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.fragment.WorkAssistantFragment;

public class WorkAssistantActivity extends BaseVBActivity<ActivityWorkAssistantBinding> {
    private WorkAssistantFragment fragment;

    @Override
    protected void initPage() {
        ImmersionBar.with(this)
                .titleBar(getBinding().titleInclude.titleBar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change or process restore, the fragment is found again here by the
        // same tag used when adding it.
        WorkAssistantFragment existingFragment = (WorkAssistantFragment) fragmentManager.findFragmentByTag("WorkAssistantFragment");
        if (existingFragment != null) {
            fragment = existingFragment;
        } else {
            fragment = new WorkAssistantFragment();
        }

        // Perform fragment transaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is added only when it is new; the empty transaction that is still committed
        // otherwise has no effect.
        if (existingFragment == null) {
            fragmentTransaction.add(R.id.content_fl, fragment, "WorkAssistantFragment");
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
