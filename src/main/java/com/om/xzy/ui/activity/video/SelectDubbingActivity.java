/*
 * Lets the user choose a voice anchor and adjust its speech speed and volume. Anchor categories
 * load from AnchorManager through a callback. When they arrive, the pager is built with a
 * favorites tab followed by one AnchorFragment per category, and each fragment gets the current
 * anchorId. Moving a slider applies the value straight to AudioPlayerManager for live preview.
 * Releasing it saves the value in AnchorManager and posts a "refresh" event of type "anchor".
 * Switching pages stops playback in the fragment being left, which is tracked through currentPage.
 */
package com.om.xzy.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.app.manager.AudioPlayerManager;
import com.om.xzy.manager.bean.AnchorTypes;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.AnchorFragment;
import com.om.xzy.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDubbingActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.sb_speed)
    SeekBar mSpeedSb;
    @BindView(R.id.tv_speed)
    TextView mSpeedTv;
    @BindView(R.id.sbAnchorVolume)
    SeekBar sbAnchorVolume;
    @BindView(R.id.tvAnchorVolume)
    TextView tvAnchorVolume;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Null until getAnchorTypes reports back; setupViewPager reads it.
     */
    AnchorTypes anchorTypes;
    private PagerAdapter pagerAdapter;
    /**
     * These hold the latest slider values, including one still being dragged and not yet saved.
     */
    private int anchorSpeed = 50;
    private int anchorVolume = 50;

    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Passed to every AnchorFragment and used to find the starting tab.
     */
    private String anchorId;

    public static void start(Context fromContext) {
        Intent intent = new Intent(fromContext, SelectDubbingActivity.class);
        fromContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dubbing;
    }

    /**
     * Must run after anchorTypes is set. Index 0 is the favorites tab with type "0", and category
     * i sits at index i + 1 in both tabTitles and fragments, so three categories give four tabs.
     */
    private void setupViewPager() {
        fragments.clear();

        tabTitles.add("收藏");
        fragments.add(AnchorFragment.newInstance("0", anchorId));
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            tabTitles.add(anchorTypes.getItems().get(i).getName());
        }
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            fragments.add(AnchorFragment.newInstance(anchorTypes.getItems().get(i).getType(), anchorId));
        }

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every fragment created instead of letting distant
        // pages be torn down.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mSlideTab.setViewPager(mViewPager, tabTitles.toArray(new String[0]));

        // The same index selects both the tab and the page, and currentPage is synced so that the
        // first page change stops the right fragment.
        int position = AnchorManager.instance().getMatchedAnchorTabPos(anchorId);
        mSlideTab.setCurrentTab(position);
        mViewPager.setCurrentItem(position);
        currentPage = position;
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        mTitleTv.setText("主播选择");
        if (getIntent() != null) {
            // start adds no extras, so launches through it use "default_anchor", as does any null
            // or empty extra.
            anchorId = getIntent().getStringExtra(SPUtils.CURRENT_ANCHOR_KEY);
            if (TextUtils.isEmpty(anchorId)) {
                anchorId = "default_anchor";
            }
        } else {
            anchorId = "default_anchor";
        }

        // The pager is filled only inside this callback; until then it has no adapter.
        AnchorManager.instance().getAnchorTypes(new AnchorManager.ILoadListener<AnchorTypes>() {
            @Override
            public void onLoadFinish(AnchorTypes anchorTypes) {
                SelectDubbingActivity.this.anchorTypes = anchorTypes;
                setupViewPager();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops playback on the page being left. currentPage still holds the previous
                // selection here and starts at the opening tab.
                Fragment fragment = pagerAdapter.getItem(currentPage);
                if (fragment instanceof AnchorFragment) {
                    AnchorFragment anchorFragment = (AnchorFragment) fragment;
                    anchorFragment.stopPlayback();
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The saved volume is applied before the listener is attached, so anchorVolume is read
        // separately from AnchorManager.
        sbAnchorVolume.setProgress(AnchorManager.instance().getAnchorVolume());
        anchorVolume = AnchorManager.instance().getAnchorVolume();
        tvAnchorVolume.setText("" + sbAnchorVolume.getProgress());
        sbAnchorVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                anchorVolume = progress;
                tvAnchorVolume.setText("" + anchorVolume);
                // Applied live on every progress step; the value is saved only when the drag ends.
                AudioPlayerManager.setVolume(anchorVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AnchorManager.instance().setAnchorVolume(anchorVolume);
                RxBus.get().post("refresh", new WorkDraft("anchor"));
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
        // A minimum of 1 keeps the speed above 0; SeekBar.setMin needs API 26.
        mSpeedSb.setMin(1);
        mSpeedSb.setProgress(AnchorManager.instance().getAnchorSpeed());
        anchorSpeed = AnchorManager.instance().getAnchorSpeed();
        mSpeedTv.setText("" + mSpeedSb.getProgress());
        mSpeedSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                anchorSpeed = progress;
                mSpeedTv.setText("" + anchorSpeed);
                AudioPlayerManager.setSpeed2(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AnchorManager.instance().setAnchorSpeed(anchorSpeed);
                // Only a speed change calls setAnchorDisable(true); the volume slider does not.
                AnchorManager.instance().setAnchorDisable(true);
                RxBus.get().post("refresh", new WorkDraft("anchor"));
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
    }

    /**
     * Index of the last selected page; it starts at 0 and setupViewPager overwrites it with the
     * matched tab.
     */
    private int currentPage = 0;

    /**
     * Returns the live slider value, which can differ from AnchorManager's saved one while a drag
     * is in progress.
     */
    public int getAnchorVolume2() {
        return anchorVolume;
    }

    public int getAnchorSpeed2() {
        return anchorSpeed;
    }

    @OnClick({R.id.m_back_iv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
            case R.id.m_back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
