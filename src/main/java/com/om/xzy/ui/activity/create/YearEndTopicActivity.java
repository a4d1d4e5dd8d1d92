/*
 * Builds a year-end topic screen with three parts: a row of fixed shortcut buttons, a horizontal
 * list of three hot topics, and a three-tab pager of SortFragment pages. Clicks on the buttons and
 * the list items go through openSortPage. It looks up a SortInfo by prompt id, packs it into an
 * Intent for Create2Activity and reports an event through UmengUtil. initContent fills the list
 * and the pager once the views are bound; the binding class wires the shortcut clicks to
 * onViewClicked.
 */
package com.om.xzy.ui.activity.create;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;
import com.app.manager.SortDataManager;
import com.om.xzy.requests.bean.ExampleBean;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.HomeActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.YearEndHotAdapter;
import com.om.xzy.ui.fragment.SortFragment;
import com.om.xzy.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 年终专题
 */
public class YearEndTopicActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    YearEndHotAdapter topicAdapter;
    PagerAdapter pagerAdapter;

    /**
     * This array sets the tab count: initContent makes one SortFragment per entry (indexes 0, 1
     * and 2), and the same array labels the tabs.
     */
    String[] titles = new String[]{"新年职场篇", "新年生活篇", "新年教育篇"};
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_end_topic;
    }

    /**
     * Each shortcut opens a topic by a fixed prompt id, with type 1 or 2 choosing which lookup
     * openSortPage uses. The exportEvent call runs after openSortPage even when the lookup finds
     * nothing and no page opens.
     */
    @OnClick({R.id.m_back_iv, R.id.m_list_1, R.id.m_list_2, R.id.m_list_3,
            R.id.m_list_4, R.id.m_list_5, R.id.m_list_6, R.id.m_more_tv})
    public void onViewClicked(View view) {
        // A fresh Intent is made per click; openSortPage or the more branch sets its target class
        // and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_list_1:
                openSortPage(intent, "11362", 2);
                UmengUtil.exportEvent("年终专题", "述职报告");
                break;
            case R.id.m_list_2:
                openSortPage(intent, "11361", 2);
                UmengUtil.exportEvent("年终专题", "年终总结");
                break;
            case R.id.m_list_3:
                openSortPage(intent, "153", 2);
                UmengUtil.exportEvent("年终专题", "工作计划");
                break;
            case R.id.m_list_4:
                openSortPage(intent, "11389", 2);
                UmengUtil.exportEvent("年终专题", "年度致辞");
                break;
            case R.id.m_list_5:
                openSortPage(intent, "11360", 1);
                UmengUtil.exportEvent("年终专题", "跨年文案");
                break;
            case R.id.m_list_6:
                openSortPage(intent, "11390", 2);
                UmengUtil.exportEvent("年终专题", "年终评语");
                break;
            case R.id.m_more_tv:
                // Opens HomeActivity with extras index 3 and showView 0; HomeActivity decides what
                // these select.
                intent.setClass(this, HomeActivity.class);
                intent.putExtra("index", 3);
                intent.putExtra("showView", 0);
                startActivity(intent);
                UmengUtil.exportEvent("年终专题", "跳转至,工作-全部");
                break;
        }
    }

    /**
     * Type 1 searches with findSortByPromptId and type 2 with findWorkAssistantSortByPromptId. For
     * example, promptId "11360" with type 1 uses the first lookup.
     */
    private void openSortPage(Intent intent, String promptId, int type) {
        SortInfo sortInfo = new SortInfo();
        if (type == 1) {
            sortInfo = SortDataManager.getInstance().findSortByPromptId(promptId);
        } else if (type == 2) {
            sortInfo = SortDataManager.getInstance().findWorkAssistantSortByPromptId(promptId);
        }
        // A failed lookup returns before any extra is set, so nothing opens and enterEvent is not
        // sent.
        if (sortInfo == null)
            return;
        intent.setClass(this, Create2Activity.class);
        intent.putExtra("from", "年终总结");
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        // The cast lets the list go in as a Serializable extra; the list object must really be
        // Serializable at runtime, or the cast throws.
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        List<ExampleBean> example = sortInfo.example;
        // Examples are added only when present, so Create2Activity sees no examples extra for a
        // null list.
        if (example != null) {
            intent.putExtra("examples", (Serializable) example);
        }
        UmengUtil.enterEvent("年终专题", sortInfo.title);
        startActivity(intent);
    }

    @Override
    protected void initContent() {

        setBarForView(mRootLl);

        topicAdapter = new YearEndHotAdapter(this);
        topicAdapter.setData(getHotTopics());
        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                TextBean item = topicAdapter.getItem(position);
                Intent intent = new Intent();
                // The switch uses the bean's id, not the position; ids 0 to 2 come from
                // getHotTopics, and any other id does nothing.
                switch (item.id) {
                    case 0:
                        openSortPage(intent, "11381", 2);
                        UmengUtil.exportEvent("年终专题", "年会策划方案");
                        break;
                    case 1:
                        openSortPage(intent, "11382", 1);
                        UmengUtil.exportEvent("年终专题", "年终旅游规划");
                        break;
                    case 2:
                        openSortPage(intent, "11383", 1);
                        UmengUtil.exportEvent("年终专题", "新年大厨食谱");
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(topicAdapter);
        // Lays out the hot topics as one horizontal, non-reversed row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        for (int i = 0; i < titles.length; i++) {
            fragments.add(SortFragment.newInstance(i));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 4 keeps every page alive while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // Runs after the pager has its adapter, so the tabs take their count and labels from
        // titles.
        mSlideTab.setViewPager(mViewPager, titles);

    }

    /**
     * The ids given here (0, 1, 2) must match the cases in the item click switch.
     */
    public List<TextBean> getHotTopics() {
        List<TextBean> textBeans = new ArrayList<>();
        textBeans.add(new TextBean(0, "年会策划方案", R.mipmap.icon_year_end_hot_nhchfa));
        textBeans.add(new TextBean(1, "年终旅游规划", R.mipmap.icon_year_end_hot_nzlygh));
        textBeans.add(new TextBean(2, "新年大厨食谱", R.mipmap.icon_year_end_hot_xndcsp));
        return textBeans;
    }


}
