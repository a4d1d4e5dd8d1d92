/*
 * Shows three text-extraction fragments as ViewPager pages that a NavigationTabStrip switches
 * between: short-video link, local audio or video, and TXT. The titles array matches the fragments
 * list by index, so both must change together.
 */
package com.om.xzy.ui.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.widget.NavigationTabStrip;
import com.om.app.R;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.ExtractCopyLinkFragment;
import com.om.xzy.ui.fragment.ExtractCopyTxtFragment;
import com.om.xzy.ui.fragment.ExtractCopyVideoFragment;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

public class ExtractCopyActivity extends AudioBaseActivity {

    @BindView(R.id.nts_top)
    NavigationTabStrip tab;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    private String[] titles = {"短视频链接", "本地音视频", "TXT"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_copy;
    }

    @Override
    protected void initContent() {
        mTitleTv.setText("提取文案");
        Utils.setStatusBar(this, mRootLl);

        fragments.add(new ExtractCopyLinkFragment());
        fragments.add(new ExtractCopyVideoFragment());
        fragments.add(new ExtractCopyTxtFragment());
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With three pages and a limit of 3, no page is destroyed while switching, so each
        // fragment keeps its input.
        mViewPager.setOffscreenPageLimit(3);
        tab.setTitles(titles);
        tab.setTypeface(Typeface.SANS_SERIF);
        // The strip is attached after the adapter is set and starts at page 0, matching the
        // pager's current item.
        tab.setViewPager(mViewPager, 0);
        tab.setStripType(NavigationTabStrip.StripType.POINT);
        // The active tab is drawn dark grey and the inactive ones blue.
        tab.setActiveColor(Color.parseColor("#333333"));
        tab.setInactiveColor(Color.parseColor("#5E7FC4"));
    }

    @OnClick({R.id.m_back_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
