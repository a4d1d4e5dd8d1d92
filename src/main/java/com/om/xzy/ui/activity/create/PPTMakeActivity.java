/*
 * Builds the AI PPT screen: a two-segment tab bar kept in step with a two-page ViewPager, plus
 * title-bar buttons. initContent sets up the title bar and calls initTabs, which sets the tab
 * labels and then calls initFragments. That order means the tabs exist before the pager listener
 * starts calling setCurrentTab. The tab listener moves the pager and the pager listener moves the
 * tab, so each tab index stays paired with the fragment at the same index.
 */
package com.om.xzy.ui.activity.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.PPTDocumentFragment;
import com.om.xzy.ui.fragment.PPTThemeFragment;
import com.om.xzy.widget.SegmentTabLayout2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class PPTMakeActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.stl_top)
    SegmentTabLayout2 mSegmentTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    String[] tabTitles = new String[]{};
    /**
     * initFragments appends to this list and runs once per initContent; the list order must match
     * tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pptmake;
    }

    @Override
    protected void initContent() {
        RxBus.get().register(this);
        ImmersionBar.with(this).titleBar(mRootLl).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(16).init();
        mTitleTv.setText("AI PPT");
        mRightTv.setText("作品");
        initTabs();
    }

    private void initTabs() {
        // By index, label 0 pairs with PPTThemeFragment and label 1 with PPTDocumentFragment.
        tabTitles = new String[]{"一句话生成", "文档生成"};
        mSegmentTabLayout.setTabData(tabTitles);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initFragments();
    }

    @OnClick({R.id.m_back_iv, R.id.m_right_tv, R.id.tv_small_app})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, PPTWorksActivity.class));
                break;
            case R.id.tv_small_app:
                // Creates an API object for this context and sends a request that opens a mini
                // program by its user name.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
        }
    }

    private void initFragments() {
        fragments.add(new PPTThemeFragment());
        fragments.add(new PPTDocumentFragment());

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, here 2, so both fragments stay attached while switching
        // pages.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab bar whenever the pager changes page, the reverse of onTabSelect
                // above.
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, which belongs to the first tab label.
        mViewPager.setCurrentItem(0);
    }


}
