/*
 * Shows the user's points balance and a two-tab history of points earned and spent. initContent
 * finds the views, starts an asynchronous rights request through loadData, and then builds the
 * tabs. The request's callback later fills the three balance labels from the response's detail
 * entries. The tab title list drives both the fragments created and the titles in the indicator,
 * which is bound to the pager so swiping and tapping stay in step. VIP status from VipManager
 * decides whether the buy button shows and where its click leads.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.Numberdetail;
import com.om.xzy.requests.bean.UserRightsDataRsp;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.CommonNavigatorAdapter;
import com.app.ui.adapter.HistoryTitleAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.fragment.ExpendRecordsFragment;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class UseHistoryActivity extends BaseActivity {
    ConstraintLayout consLayout;
    TextView sumTotalTv;
    TextView monthTimeTv;
    TextView monthFuelTv;
    TextView buyFuelTv;
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. Each entry yields one ExpendRecordsFragment (given that title) and one indicator
     * title, so pages and titles keep the same count and order.
     */
    List<String> tabTitles = new ArrayList<>(Arrays.asList("获得", "消耗"));

    PagerAdapter pagerAdapter;

    private void setListeners() {
        buyFuelTv.setOnClickListener(v -> onBuyFuelClick(v));
    }

    /**
     * VIP users go to the VIP center with argument 1. Others first see a prompt to join and then
     * go there with 0. The click is reported to the tracking helper after navigation starts.
     */
    private void onBuyFuelClick(View v) {
        if (VipManager.getInstance(UseHistoryActivity.this).isVip()) {
            Utils.goVipCenter(this, 1);
        } else {
            showMessage("请先开通会员");
            Utils.goVipCenter(this, 0);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Appends to fragments, so it must run once per activity; a second call would add duplicate
     * pages.
     */
    private void setupTabs() {
        // Non-VIP users never see the buy button, since it is removed from layout with GONE.
        if (VipManager.getInstance(UseHistoryActivity.this).isVip()) {
            buyFuelTv.setVisibility(View.VISIBLE);
        } else {
            buyFuelTv.setVisibility(View.GONE);
        }
        for (String title : tabTitles) {
            fragments.add(ExpendRecordsFragment.newInstance(title));
        }

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (2 here), neither fragment is torn down while the
        // other tab is showing.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator mCommonNavigator = new MyCommonNavigator(this);
        mCommonNavigator.setSkimOver(true);

        CommonNavigatorAdapter simplePagerTitleView = new HistoryTitleAdapter();
        simplePagerTitleView.setViewPager(viewPager);
        simplePagerTitleView.setTitles(tabTitles);

        mCommonNavigator.setAdapter(simplePagerTitleView);
        magicIndicator.setNavigator(mCommonNavigator);
        // Selects the first title before binding, matching setCurrentItem(0), so the indicator and
        // the pager start on the same tab.
        magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onBackClick(View v) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, (LinearLayout)findViewById(R.id.m_root_ll));
        findViewById(R.id.m_back_iv).setOnClickListener(v -> onBackClick(v));
        ((TextView)findViewById(R.id.m_title_tv)).setText("我的积分");
        consLayout = findViewById(R.id.cons);
        sumTotalTv = findViewById(R.id.tvSumToatal);
        monthTimeTv = findViewById(R.id.tvMouthTime);
        monthFuelTv = findViewById(R.id.tvMouthTimeFuel);
        buyFuelTv = findViewById(R.id.tvBuyFuel);
        magicIndicator = findViewById(R.id.historyTab);
        viewPager = findViewById(R.id.historyVp);
        // the stored flag is read but its value is not used
        ((Boolean) SPUtils.get("isNewPointVersionUser", Boolean.FALSE)).booleanValue();
        // The views must be found before these calls, because setupTabs and setListeners use
        // buyFuelTv, viewPager and magicIndicator. loadData only starts the request, so the labels
        // fill in later.
        loadData();
        setupTabs();//tab侧滑
        setListeners();//注册监听
    }

    //积分制 加载积分总数
    public void loadRights(boolean showLoadingDialog) {
        if (showLoadingDialog) {
            showLoadingDialog("加载中...");
        }
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty parameter map under code 10006. On success the reply is parsed into
        // UserRightsDataRsp.
        ApiRequests2.request(this, ApiPath.RIGHTS.getUrl(), "10006", params, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed first so that it closes even when the reply lacks data
                // and the method returns early.
                dismissLoadingDialog();
                UserRightsDataRsp rsp = GsonUtils.jsonToBean(data, UserRightsDataRsp.class);
                if (rsp.getData() == null) {
                    return;
                }
                if (rsp.getData().getNumberdetail() == null) {
                    return;
                }
                List<Numberdetail> numberdetail = rsp.getData().getNumberdetail();
                // Only entries with sellgroup 3 count, and a null entry maps to -1 and is skipped.
                // The total adds the free, quantity and oil amounts. For example, one group-3
                // entry with 5, 10 and 2 plus one group-1 entry gives 17.0, shown as "17.0积分"
                // because the sum is a double.
                double sum = 0;
                for (Numberdetail detail : numberdetail) {
                    int sellgroup = detail != null ? detail.getSellgroup() : -1;
                    if (sellgroup == 3) {
                        sum += (detail != null ? detail.getRemainingfree().doubleValue() : (long)0) + (detail != null ? detail.getRemainingquantity().doubleValue() : (long)0) + (detail != null ? detail.getOil().doubleValue() : (long)0);
                    }
                }
                sumTotalTv.setText(sum + "积分");
                // The second and third passes over the same list take only the quantity part and
                // the oil part of group-3 entries, so the total label equals free plus these two.
                double remainingquantity = 0;
                for (Numberdetail detail : numberdetail) {
                    int sellgroup = detail != null ? detail.getSellgroup() : -1;
                    if (sellgroup == 3) {
                        remainingquantity += (detail != null ? detail.getRemainingquantity().doubleValue() : (long)0);
                    }
                }
                monthTimeTv.setText(remainingquantity + "积分");
                double oil = 0;
                for (Numberdetail detail : numberdetail) {
                    int sellgroup = detail != null ? detail.getSellgroup() : -1;
                    if (sellgroup == 3) {
                        oil += (detail != null ? detail.getOil().doubleValue() : (long)0);
                    }
                }
                monthFuelTv.setText(oil + "积分");
            }
            @Override
            public void onFailed(String err) {
                // The error text is shown and the dialog closed, and the balance labels keep
                // whatever text they had.
                showMessage(err);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_history;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void loadData() {
        loadRights(true);
    }

    /** The page has no pull-to-refresh of its own; its lists refresh in their fragments. */
    public void setRefreshEnabled(boolean enabled) {
    }
}
