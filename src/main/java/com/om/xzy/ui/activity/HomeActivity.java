/*
 * Builds the bottom tab bar with one tab per TAB_TITLES entry and shows one fragment at a time in
 * home_content. handleIntent reads the index extra at creation and on each new intent, selects
 * that tab, and for a tab with a SUB_PAGE_ACTIONS entry posts a refresh event carrying showView.
 * selectTab creates fragments lazily and tags them with their title. On its first run it recovers
 * any tagged fragments the fragment manager already holds and hides all but the chosen one.
 * currentIndex, fragments and tabs are kept in step only by selectTab.
 */
package com.om.xzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.binding.HomeIndicatorBinding;
import com.om.xzy.event.EventKeys;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.fragment.AIConversationFragment;
import com.om.xzy.ui.fragment.CreateTwoFragment;
import com.om.xzy.ui.fragment.HomeFragment;
import com.om.xzy.ui.fragment.MineFragment;
import com.om.xzy.ui.fragment.WorkAssistantFragment;
import com.om.xzy.utils.StartupTiming;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: bottom tabs 首页, 创作, AI对话, 工作, 我的. The int extra "index" picks the tab and
 * "showView" the tab's own sub-page, at creation and in onNewIntent.
 */
public class HomeActivity extends BaseActivity {
    /**
     * The titles double as fragment tags, so recovery by findFragmentByTag relies on them being
     * unique.
     */
    private static final String[] TAB_TITLES = {"首页", "创作", "AI对话", "工作", "我的"};
    /** The "refresh" action each tab switches its sub-page on; null where the tab has none. */
    private static final String[] SUB_PAGE_ACTIONS = {null, EventKeys.TO_NEW_CREATE_FRAGMENT, null, EventKeys.TO_WORK_ASSISTANT, null};

    /**
     * Indexed like TAB_TITLES. An entry stays null until its tab is first shown or its fragment is
     * found by tag.
     */
    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    private final List<HomeIndicatorBinding> tabs = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet, which makes the first selectTab look for fragments the
     * manager already holds.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The marks bracket super.onCreate so its duration is timed.
        StartupTiming.markActivityOnCreateStart("HomeActivity");
        super.onCreate(savedInstanceState);
        StartupTiming.markActivityOnCreateEnd("HomeActivity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initContent() {
        LinearLayout tabBar = findViewById(R.id.home_tabs);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            HomeIndicatorBinding tab = HomeIndicatorBinding.inflate(getLayoutInflater(), tabBar, false);
            tab.homeIndicatorText.setText(TAB_TITLES[i]);
            // Width 0 with weight 1 splits the bar evenly, giving each of the five tabs a fifth.
            tab.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final int index = i;
            tab.getRoot().setOnClickListener(v -> selectTab(index));
            tabBar.addView(tab.getRoot());
            tabs.add(tab);
        }
        // Runs after the tabs are built, because selectTab updates their selected state.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new extras instead of the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        int index = intent.getIntExtra("index", 0);
        // An out-of-range index falls back to the first tab; for example, 7 or -1 shows 首页.
        if (index < 0 || index >= TAB_TITLES.length) {
            index = 0;
        }
        selectTab(index);
        // The sub-page event is sent only when showView was given and the chosen tab has an
        // action. Tabs 0, 2 and 4 ignore showView.
        if (intent.hasExtra("showView") && SUB_PAGE_ACTIONS[index] != null) {
            WorkDraft draft = new WorkDraft(SUB_PAGE_ACTIONS[index]);
            // draft.status tells the tab which of its sub-pages to open.
            draft.status = intent.getIntExtra("showView", 0);
            // Posted once the new tab's views exist, so that it has registered for the event.
            post(() -> RxBus.get().post("refresh", draft));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CreateTwoFragment();
            case 2:
                return new AIConversationFragment();
            case 3:
                return WorkAssistantFragment.newInstance("", "");
            default:
                return new MineFragment();
        }
    }

    private void selectTab(int index) {
        // Reselecting the shown tab changes nothing. handleIntent still posts its refresh event in
        // that case.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        } else {
            // On the first selection, fragments the manager already holds are reused instead of
            // being added again, and every one except the target is hidden.
            for (int i = 0; i < TAB_TITLES.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TITLES[i]);
                if (fragments[i] != null && i != index) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        // A fragment missing here has never been created, so it is added with its title as tag.
        // Otherwise the existing one is shown.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.home_content, fragments[index], TAB_TITLES[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the transaction synchronously, so the fragment state is settled before
        // the tab highlights and currentIndex change.
        transaction.commitNow();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).getRoot().setSelected(i == index);
        }
        // Updated only after the commit, so the next call hides the fragment actually on screen.
        currentIndex = index;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Only focus gains are marked.
            StartupTiming.markFirstWindowFocus("HomeActivity");
        }
    }
}
