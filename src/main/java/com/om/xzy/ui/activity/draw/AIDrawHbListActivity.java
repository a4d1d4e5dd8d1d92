/*
 * Shows template categories as tabs, one AIDrawHbListFragment per category, filtered by a
 * belongType passed through start. initPage reads the extra, defaulting to "1", registers on RxBus
 * and calls requestTypes; its success callback passes the returned types to setupTabs, which
 * builds the pager and the tab indicator. The search bar opens AIDrawHbSearchListActivity with the
 * same belongType. A "refresh" bus event of type "cywf" closes the screen, and onDestroy
 * unregisters from the bus.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.binding.ActivityAidrawHbListBinding;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.HbType;
import com.om.xzy.requests.bean.HbTypeResultBean;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.app.ui.adapter.ChuangyiListAdapter;
import com.app.ui.adapter.CommonNavigatorAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.app.ui.adapter.TabNavigatorAdapter;
import com.om.xzy.ui.fragment.AIDrawHbListFragment;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.widget.MyCommonNavigator;

import com.om.xzy.utils.LogUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIDrawHbListActivity extends BaseVBActivity<ActivityAidrawHbListBinding> {
    private List<WanCyBean.ItemChuangyiList> items = new ArrayList<>();
    private ChuangyiListAdapter hbAdapter;
    private int pageNum = 1;
    private int pageSize = 20;
    private int total = 0;
    private boolean isLoading = false;
    private boolean hasMore = true;
    private String belongType = "1";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    PagerAdapter pagerAdapter;

    /**
     * belongType travels as the "belongType" extra, which initPage reads back.
     */
    public static void start(Context context, String belongType) {
        Intent intent = new Intent(context, AIDrawHbListActivity.class);
        intent.putExtra("belongType", belongType);
        context.startActivity(intent);
    }

    public static void startDefault(Context context) {
        start(context, "1");
    }

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        setMarqueeTitle("模板");
        // Registration lets onRefresh receive "refresh" events; it pairs with unregister in
        // onDestroy.
        RxBus.get().register(this);
        belongType = getIntent().getStringExtra("belongType");
        // Covers launches without the extra, so the request never sends a null belongtype.
        if(belongType == null)
            belongType = "1";
        requestTypes(true);
        getBinding().searchInputTv.setOnClickListener(view -> {
            AIDrawHbSearchListActivity.start(this, belongType);
        });
        // This screen shows only the tab indicator and pager; the single-list area inside
        // refreshLayout is hidden.
        getBinding().refreshLayout.setVisibility(View.GONE);
        getBinding().tabIndicator.setVisibility(View.VISIBLE);
        getBinding().viewPager.setVisibility(View.VISIBLE);
    }

    private void loadMore() {
        if (!hasMore || isLoading) {
            getBinding().refreshLayout.finishLoadMore();
            return;
        }
        pageNum++;
        requestTypes(false);
    }

    private void requestTypes(boolean isRefresh) {
        // Drops a call while a request is in flight; both callbacks clear isLoading so the next
        // call can go through.
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        // belongtype is the only request parameter.
        params.put("belongtype", belongType);
        ApiRequests.request(this, "1256", new Gson().toJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(GsonUtils.beanToJson(result));
                isLoading = false;
                HbTypeResultBean bean = GsonUtils.jsonToBean(result, HbTypeResultBean.class);
                // A missing body or type list returns early, leaving the tabs as they are.
                if (bean == null || bean.getTypes() == null) {
                    getBinding().refreshLayout.finishRefresh();
                    return;
                }
                setupTabs(bean.getTypes());
            }

            @Override
            public void onFailed(String errorMsg) {
                isLoading = false;
                getBinding().refreshLayout.finishRefresh();
                showErrorMessage(errorMsg);
            }
        });
    }

    /**
     * Titles and fragments are appended in the same loop, so each tab's title and fragment share
     * an index; for types [A, B], tab 0 shows A's name and A's typeid fragment, tab 1 shows B's.
     */
    private void setupTabs(List<HbType> types) {
        for (int i = 0; i < types.size(); i++) {
            tabTitles.add(types.get(i).getName());
            fragments.add(AIDrawHbListFragment.newInstance(types.get(i).getTypeid(), types.get(i).getBelongtype()));
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment; the
        // other pages stay started but not resumed.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Keeps every category's fragment attached, so going back to a tab does not recreate its
        // list.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        // 配置标签指示器
        MyCommonNavigator navigator = new MyCommonNavigator(this);
        navigator.setSkimOver(true);
        CommonNavigatorAdapter adapter = new TabNavigatorAdapter();
        adapter.setViewPager(getBinding().viewPager);
        adapter.setTitles(tabTitles);
        navigator.setAdapter(adapter);
        getBinding().tabIndicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // the highlight follows swipes.
        ViewPagerHelper.bind(getBinding().tabIndicator, getBinding().viewPager);
        // The indicator is set to tab 0 directly, together with setCurrentItem(0), so both start
        // on the same tab.
        getBinding().tabIndicator.onPageSelected(0);
        getBinding().viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        // Only events of type "cywf" close this screen; others are ignored. A null type would
        // throw here.
        if (workDraft.type.equals("cywf")) {
            finish();
        }
    }
}
