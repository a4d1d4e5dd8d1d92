/*
 * Shows the office-assistant categories as swipeable tabs with a search entry. The order of calls
 * matters. onCreate reads arguments and registers on RxBus, onCreateView inflates the layout and
 * binds views, and onActivityCreated builds the pager from those views. initViewPager creates one
 * WorkAssistantSubFragment per title, using the title's index as its category, and ties the tab
 * strip to the pager. A "refresh" event of type "to_work_assistant" switches tabs from outside,
 * using draft.status as the page index.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.AggregateSearchActivity;
import com.app.ui.adapter.PagerAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WorkAssistantFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WorkAssistantFragment extends BaseFragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter over the child fragment manager; it is rebuilt on each initViewPager call.
     */
    PagerAdapter pagerAdapter;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab labels; each label's index becomes its page's category. Index 0 ("全部") shows every
     * entry, and reordering the labels changes which category each tab loads.
     */
    String[] titles = {"全部", "职场必备", "总结/计划", "求职", "行政管理", "会议"};
    private String mParam1;
    private String mParam2;

    public WorkAssistantFragment() {
        // Required empty public constructor
    }

    /**
     * Page fragments in tab order; initViewPager refills this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;

    private void initViewPager() {

        // Clearing first keeps a repeated initViewPager call from appending a second set of six
        // pages.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // For example, i = 3 ("求职") gives newInstance(3, ""), a page filtered to category "3".
            fragments.add(WorkAssistantSubFragment.newInstance(i, ""));
        }

        // The child fragment manager makes the pages owned by this fragment, not by its activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (6) keeps every page alive, so each loads and parses its
        // list only once.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        // The tab strip takes its labels from titles, so titles and fragments must stay the same
        // length.
        slidingTabLayout.setViewPager(viewPager, titles);


    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WorkAssistantFragment.
     */
    public static WorkAssistantFragment newInstance(String param1, String param2) {
        WorkAssistantFragment fragment = new WorkAssistantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.tv_search)
    void clickToSearch() {
        startActivity(new Intent(getActivity(), AggregateSearchActivity.class));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is built here because the views it needs were bound earlier in onCreateView.
        initViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered for the whole fragment lifetime and unregistered in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_work_assistant, container, false);
        // Binding fills viewPager, slidingTabLayout and tvSearch and wires the search click to
        // clickToSearch.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft draft) {
        if (draft.type.equals("to_work_assistant")) {
            // status doubles as the page index; for example, status 2 selects "总结/计划".
            int position = draft.status;
            viewPager.setCurrentItem(position);
        }
    }

}
