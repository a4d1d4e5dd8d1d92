/*
 * Builds a tabbed pager of template categories. loadData runs from onCreateView, reads the mode
 * from the "key" argument and fetches categories from one of two DataManager sources:
 * fetchPortraitTemplatesByApp in portrait mode and fetchPortraitTemplates in ID-card mode. Each
 * success callback turns every category into a tab title plus a PortraitAndIDCardsListFragment
 * holding that category's items and the same mode. It then wires the ViewPager, PagerAdapter,
 * title adapter and MagicIndicator together. The fragment also listens on RxBus for "refresh"
 * events carrying "DRAW_INDEX" to jump to a given tab, and shows failures through
 * showErrorMessage.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.om.xzy.requests.bean.PortraitAndIDCardsResult;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.draw.AIPortraitResultActivity;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TitleIndicatorAdapter;
import com.om.xzy.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PortraitAndIDCardsFragment extends BaseFragment {

    @BindView(R.id.example_mi)
    MagicIndicator mExampleMi;

    @BindView(R.id.example_vp)
    ViewPager mExampleVp;

    /**
     * These three stay null until a fetch succeeds, and each successful callback replaces all of
     * them.
     */
    private PagerAdapter pagerAdapter = null;
    private MyCommonNavigator commonNavigator = null;
    private TitleIndicatorAdapter indicatorAdapter = null;
    /**
     * Mode read by loadData; it keeps its default when the fragment has no arguments.
     */
    int type;

    /**
     * The mode is stored under "key", which loadData reads back; a value equal to neither
     * AIPortraitResultActivity type constant loads nothing.
     */
    public static PortraitAndIDCardsFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("key", i);
        PortraitAndIDCardsFragment pagerFragment = new PortraitAndIDCardsFragment();
        pagerFragment.setArguments(args);
        return pagerFragment;
    }

    /**
     * ID-card source. On success it builds one page per category in list order, so tab i and page
     * i describe the same category. For example, three categories give three titles, three list
     * fragments and an offscreen limit of 3, which keeps every page alive.
     */
    private void loadPortraitsOnline() {
        DataManager.getInstance().fetchPortraitTemplates(new DataCallback<List<PortraitAndIDCardsResult>>() {
            @Override
            public void onSuccess(List<PortraitAndIDCardsResult> dataBeans) {
                // A fragment left before the answer came has no context or views to fill.
                if (!isAdded()) {
                    return;
                }
                List<String> titles = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (PortraitAndIDCardsResult dataBean : dataBeans) {
                    String name = dataBean.getName();
                    titles.add(name);
                    // Each child gets the category's item list directly and the mode, which it
                    // keeps as "key2".
                    PortraitAndIDCardsListFragment fragment
                            = PortraitAndIDCardsListFragment.newInstance(dataBean.getList(), type);
                    fragments.add(fragment);
                }
                indicatorAdapter = new TitleIndicatorAdapter();
                // The child fragment manager ties the pages to this fragment's lifecycle; with
                // this behavior only the visible page is resumed, and the others stay started.
                pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                commonNavigator = new MyCommonNavigator(requireContext());

                //设置所要展示的fragment
                pagerAdapter.setFragments(fragments);
                mExampleVp.setAdapter(pagerAdapter);
                //设置预加载的界面
                mExampleVp.setOffscreenPageLimit(fragments.size());
                mExampleVp.setCurrentItem(0);

                indicatorAdapter.setViewPager(mExampleVp);
                indicatorAdapter.setTitles(titles);

                commonNavigator.setAdapter(indicatorAdapter);

                mExampleMi.setNavigator(commonNavigator);
                // Tab 0 is marked selected by hand, because the bind below only forwards page
                // changes that happen after it.
                mExampleMi.onPageSelected(0);
                commonNavigator.setSkimOver(true);
                ViewPagerHelper.bind(mExampleMi, mExampleVp);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Only the message is shown; the pager is left without an adapter, so it displays
                // no tabs.
                showErrorMessage(errorMsg);
            }
        });
    }

    /**
     * The mode picks exactly one source; a mode equal to neither constant fetches nothing and
     * leaves the pager empty.
     */
    private void loadData() {
        if (getArguments() != null) {
            type = getArguments().getInt("key");
        }
        if (type == AIPortraitResultActivity.TYPE_PORTRAIT) {
            loadSampleData();
        }
        if (type == AIPortraitResultActivity.TYPE_ID_CARD) {
            loadPortraitsOnline();
        }
    }

    /**
     * Portrait-mode source; it builds pages the same way as loadPortraitsOnline except that the
     * offscreen limit is fixed.
     */
    private void loadSampleData() {
        DataManager.getInstance().fetchPortraitTemplatesByApp(
                new DataCallback<List<PortraitAndIDCardsResult>>() {
                    @Override
                    public void onSuccess(List<PortraitAndIDCardsResult> dataBeans) {
                        // Without this check, requireContext below would throw
                        // IllegalStateException once the fragment is detached.
                        if (!isAdded()) {
                            return;
                        }
                        List<String> titles = new ArrayList<>();
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        for (PortraitAndIDCardsResult dataBean : dataBeans) {
                            String name = dataBean.getName();
                            titles.add(name);
                            PortraitAndIDCardsListFragment fragment
                                    = PortraitAndIDCardsListFragment.newInstance(dataBean.getList(), type);
                            fragments.add(fragment);
                        }
                        indicatorAdapter = new TitleIndicatorAdapter();
                        pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                        commonNavigator = new MyCommonNavigator(requireContext());

                        //设置所要展示的fragment
                        pagerAdapter.setFragments(fragments);
                        mExampleVp.setAdapter(pagerAdapter);
                        //设置预加载的界面,最多5个
                        mExampleVp.setOffscreenPageLimit(5);
                        mExampleVp.setCurrentItem(0);

                        indicatorAdapter.setViewPager(mExampleVp);
                        indicatorAdapter.setTitles(titles);

                        commonNavigator.setAdapter(indicatorAdapter);

                        mExampleMi.setNavigator(commonNavigator);
                        mExampleMi.onPageSelected(0);
                        commonNavigator.setSkimOver(true);
                        ViewPagerHelper.bind(mExampleMi, mExampleVp);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        showErrorMessage(errorMsg);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with a null parent, so no container's layout params are applied to the root.
        View view = layoutInflater.inflate(R.layout.fragment_ai_portrait, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        // The fetch starts on every view creation, so a recreated view loads its categories again.
        loadData();
        return view;
    }

    /**
     * Runs on the main thread for events posted with the "refresh" tag; WorkDraft events of any
     * other type on that tag are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        if (workDraft.type.equals("DRAW_INDEX")) {
            int position = workDraft.position;
            // ViewPager clamps an out-of-range index to the first or last page and ignores the
            // call while no adapter is set.
            mExampleVp.setCurrentItem(position);
        }
    }
}
