/*
 * Lists the users the current user invited on a one-tab pager. initContent finds views by id,
 * creates a single InvitedFragment, attaches a one-page adapter and calls loadHistory(0). The
 * refresh button calls loadHistory(1) unless a fast repeat click is detected. loadHistory fetches
 * withdraw info, parses its "history" array, splits entries by level and passes the first-level
 * list to the first fragment. The fragments list is shared by the adapter and the loader; the
 * adapter swaps in restored fragments so that updates reach the page actually shown.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.aifish.requests.UserAccountRequest;
import com.om.xzy.requests.bean.Bills;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.fragment.InvitedFragment;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我邀请的用户
 *
 */
public class InvitedActivity extends BaseActivity {
    LinearLayout rootLayout;
    /**
     * Holds one title ("Subordinate users"), matching the single page returned by getCount.
     */
    private final String[] titles = {"下级用户"};
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Reused across loads and cleared only after a non-empty history is parsed.
     */
    private List<Bills.HistoryBean> agentBills = new ArrayList<>(); //一级代理的
    private List<Bills.HistoryBean> subAgentBills = new ArrayList<>();   //二级代理的
    /**
     * Indices match pager positions; initContent ensures index 0 exists before any load.
     */
    private List<InvitedFragment> fragments = new ArrayList<>();

    /**
     * refresh == 1 shows a "refresh succeeded" toast on success; 0 loads silently.
     */
    private void loadHistory(final int refresh) {
        new UserAccountRequest(this).getWithdrawInfo(new UserAccountRequest.ResultListener() {
            @Override
            public void onSuccess(String data) {
                JSONObject object;
                List<Bills.HistoryBean> historyBeans = null;
                try {
                    object = new JSONObject(data);
                    // getString throws JSONException when "history" is absent; it is caught,
                    // historyBeans stays null and the early return below applies.
                    String history = object.getString("history");
                    if (!StringUtil.isEmpty(history)) {
                        historyBeans = new Gson().fromJson(history, new TypeToken<List<Bills.HistoryBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty or unparsable history returns before the lists are cleared, so the page
                // keeps what it showed before.
                if (historyBeans == null || historyBeans.isEmpty()) return;
                //分批
                int size = historyBeans.size();
                agentBills.clear();
                subAgentBills.clear();
                for (int i = 0; i < size; i++) {
                    Bills.HistoryBean bean = historyBeans.get(i);
                    String level = bean.getLvl();
                    // Entries are split on the level strings for first- and second-level agent;
                    // any other level is dropped.
                    if ("一级代理".equals(level)) {
                        agentBills.add(bean);
                    } else if ("二级代理".equals(level)) {
                        subAgentBills.add(bean);
                    }
                }

                fragments.get(0).showHistory(agentBills);
                // only one tab page is created, so the second list may have no page
                if (fragments.size() > 1) {
                    fragments.get(1).showHistory(subAgentBills);
                }

                if (refresh == 1) {
                    ToastUtil.show(InvitedActivity.this, "刷新成功");
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.show(InvitedActivity.this, error);
            }
        });
    }

    private void onRefreshClick(View v) {
        // When Utils.isFastDoubleClick(3000) reports a recent click, no load happens and a "please
        // don't click quickly" toast is shown; the click is tracked either way.
        if (!Utils.isFastDoubleClick(3000)) {
            loadHistory(1);
        } else {
            ToastUtil.show(this, "请不要快速点击");
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited;
    }

    @Override
    protected void initContent() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.m_slide_tab);
        viewPager = (ViewPager) findViewById(R.id.vp);
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        Utils.setStatusBar(this, rootLayout);

        // Method references route clicks to the private handlers, which also report each click to
        // GravityEngineAutoTrackHelper.
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        findViewById(R.id.m_refresh_tv).setOnClickListener(this::onRefreshClick);

        // Clearing first means a repeated initContent still leaves exactly one fragment at index
        // 0.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragments.add(new InvitedFragment());
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After recreation the manager hands back its restored page, so keep that one.
                Object item = super.instantiateItem(container, position);
                // The fragment returned by the manager replaces the list entry, so loadHistory
                // calls showHistory on the instance attached to the pager.
                fragments.set(position, (InvitedFragment) item);
                return item;
            }

            @Override
            public int getCount() {
                // Fixed at one page, in step with the single fragment and title.
                return 1;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        //加载历史记录
        loadHistory(0);
    }
}
