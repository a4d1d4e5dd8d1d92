/*
 * Hosts two drawing pages in a ViewPager and keeps two tab labels in step with it. initContent
 * builds an AiDrawFragment from the intent's "key" extra and an AiDrawImageToImageFragment,
 * installs them through PagerAdapter, and opens page 0. Both swipes and label clicks go through
 * updateTabStyle, which highlights the label whose index matches the page. The view fields and the
 * click routing to onViewClicked are set up by AIDrawActivity_ViewBinding.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.AiDrawFragment;
import com.om.xzy.ui.fragment.AiDrawImageToImageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AIDrawActivity extends BaseActivity {

    private static final String[] tabTitles = new String[]{"文生图", "图生图"};

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.m_text_to_img_ll)
    LinearLayout mTextToImgLl;
    @BindView(R.id.m_text_to_img_tv)
    TextView mTextToImgTv;
    @BindView(R.id.m_img_to_img_ll)
    LinearLayout mImgToImgLl;
    @BindView(R.id.m_img_to_img_tv)
    TextView mImgToImgTv;

    /**
     * Null when the launching intent has no "key" extra; it is passed to
     * AiDrawFragment.newInstance unchanged.
     */
    private String intentKey;
    private AiDrawFragment cachedFragment;
    /**
     * Initial page index; 0 opens textFragment, the first entry in fragments.
     */
    private int currentTab = 0;
    AiDrawFragment textFragment;
    PagerAdapter pagerAdapter;
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * The order of adds in initContent fixes page positions: index 0 is the text fragment and
     * index 1 the image-to-image fragment, the same indices updateTabStyle and onViewClicked use.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw;
    }

    @Override
    protected void initContent() {
        // 沉浸式状态栏设置
        ImmersionBar.with(this).titleBar(mRootLl).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(16).init();
        mTitleTv.setText("AI生图");
        // The null check leaves intentKey null instead of throwing when there is no intent.
        if (getIntent() != null) {
            intentKey = getIntent().getStringExtra("key");
        }
        textFragment = AiDrawFragment.newInstance(intentKey);
        fragments.add(textFragment);
        fragments.add(new AiDrawImageToImageFragment());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both fragments stay attached and keep their
        // state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps the highlight correct when the page changes by swiping, not only by
                // tapping a label.
                updateTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(final int i, final float v, final int j) {
            }
        });
        // Selecting page 0 while it is already current does not fire onPageSelected, so the first
        // style is applied by a direct call.
        mViewPager.setCurrentItem(currentTab);
        updateTabStyle(currentTab);
    }

    /**
     * Index 0 gives the first label the gradient background and white text and resets the second
     * to transparent with title_color; index 1 does the reverse. Any other index leaves both
     * labels plain.
     */
    private void updateTabStyle(int i) {
        mTextToImgLl.setBackgroundResource(i == 0 ? R.drawable.gradient_4f8be9_275af3_20 : R.drawable.transparent);
        mTextToImgTv.setTextColor(i == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.title_color));

        mImgToImgLl.setBackgroundResource(i == 1 ? R.drawable.gradient_4f8be9_275af3_20 : R.drawable.transparent);
        mImgToImgTv.setTextColor(i == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.title_color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cachedFragment = null;
    }

    @OnClick({R.id.m_text_to_img_tv, R.id.m_img_to_img_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_text_to_img_tv:
                // The style is set before the page moves; onPageSelected then applies the same
                // style again, so the result is the same either way.
                updateTabStyle(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.m_img_to_img_tv:
                updateTabStyle(1);
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
