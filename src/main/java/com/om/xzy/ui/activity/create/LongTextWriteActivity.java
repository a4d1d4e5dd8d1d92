/*
 * Hosts a two-page writing flow in a ViewPager2 with swiping turned off, so pages change only
 * through showPage. Selecting a page toggles the record button: it is visible on page 0 and hidden
 * on page 1. The activity registers with RxBus in initContent and unregisters in onDestroy, so the
 * two calls stay paired over its lifetime.
 */
package com.om.xzy.ui.activity.create;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.app.ui.adapter.FragmentListAdapter;
import com.om.xzy.ui.fragment.CataFragment;
import com.om.xzy.ui.fragment.LongTextFragment;

import java.util.ArrayList;
import java.util.List;

public class LongTextWriteActivity extends BaseActivity {
    @BindView(R.id.rl_ai_create_title)
    LinearLayout mRootLl;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.record_tv)
    TextView mRightTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_text_write;
    }

    @Override
    protected void initContent() {
        RxBus.get().register(this);
        ImmersionBar.with(this).titleBar(mRootLl).statusBarDarkFont(false).navigationBarDarkIcon(false)
                .keyboardEnable(true).keyboardMode(16).init();
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Page order is fixed here: index 0 is LongTextFragment and index 1 is CataFragment, and
        // both updateRightTvVisibility and showPage rely on that order.
        fragments.add(LongTextFragment.newInstance());
        fragments.add(CataFragment.newInstance());
        FragmentListAdapter fragmentStateAdapterFragment = new FragmentListAdapter(
                getSupportFragmentManager(),
                getLifecycle(), fragments
        );
        viewPager2.setAdapter(fragmentStateAdapterFragment);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateRightTvVisibility(position);
            }
        });
        // A limit of 2 keeps both pages created, so moving between them does not rebuild either
        // fragment.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setUserInputEnabled(false);
    }

    private void updateRightTvVisibility(int position) {
        // Positions other than 0 and 1 leave the visibility unchanged.
        switch (position) {
            case 0:
                mRightTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                mRightTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initBackButton() {
    }

    public void showPage(int showPage) {
        if (viewPager2 != null) {
            // Adds one to the argument, so showPage(0) moves to page 1, the CataFragment page, and
            // the page callback then hides the record button.
            viewPager2.setCurrentItem(showPage + 1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.m_back_iv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.record_tv:
                Intent intent = new Intent(this, HistoryRecordsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
