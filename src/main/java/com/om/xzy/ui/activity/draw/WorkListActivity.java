/*
 * Shows the works screen: it sets the title bar, then places one fragment in content_fl, chosen by
 * the int extra key. Key 0, which is also the default when the intent or extra is missing, shows
 * WorkVideoRemoveSubtitlesFragmentV2, reusing one found by tag or else creating it. Any other key
 * only looks up a fragment under the second tag and adds nothing if none is found.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.om.app.R;
import com.om.xzy.ui.activity.home.AudioBaseActivity;
import com.om.xzy.ui.fragment.WorkVideoRemoveSubtitlesFragmentV2;

public class WorkListActivity extends AudioBaseActivity {

    @BindView(R.id.titleBar)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    private String fragmentTag = "WorkVideoRemoveSubtitlesFragment";
    private Fragment currentFragment;

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        mTitleTv.setText("\u6211\u7684\u4f5c\u54c1");

        Intent intent = getIntent();

        int key = 0;
        if (intent != null) {
            key = intent.getIntExtra("key", 0);
        }

        initBackButton();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Looking up by tag first reuses a fragment the FragmentManager already holds, instead of
        // adding a second copy.
        if (key == 0) {
            fragmentTag = "WorkVideoRemoveSubtitlesFragment";
            currentFragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (currentFragment == null) {
                currentFragment = new WorkVideoRemoveSubtitlesFragmentV2();
            }
        } else {
            fragmentTag = "WorkVideoSecondCreationFragment";
            currentFragment = fragmentManager.findFragmentByTag(fragmentTag);
        }

        // The isAdded check keeps the same instance from being added twice, and the tag given here
        // is what later lookups find.
        if (currentFragment != null && !currentFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_fl, currentFragment, fragmentTag);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark_from_link;
    }

}
