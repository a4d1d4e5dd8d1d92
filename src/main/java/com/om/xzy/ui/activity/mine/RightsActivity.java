/*
 * Shows the user's points balance and a three-page record pager whose tab row follows the pager
 * selection. initPage sets up the header and shows the VIP button only for non-VIP users. It then
 * requests the rights data, wires the click listeners and builds the pager. Tab clicks and page
 * swipes both go through updateTabState, which restyles the three tabs and moves the pager. Tab
 * indexes 0, 1 and 2 must therefore match the order of tabTitles. The rights response is summed
 * over entries whose sell group is 3 to fill the total, quantity and oil labels.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.binding.ActivityRightsBinding;
import com.om.xzy.callback.RequestCallback;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.Numberdetail;
import com.om.xzy.requests.bean.UserRightsDataRsp;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.dialog.EquityDialog;
import com.om.xzy.ui.fragment.ExpendRecordsFragment;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RightsActivity extends BaseVBActivity<ActivityRightsBinding> {

    /**
     * The order fixes the page indexes: consume is 0, all is 1 and earn is 2. updateTabState and
     * the three click handlers hard-code these numbers, so reordering this list desynchronises
     * tabs and pages.
     */
    List<String> tabTitles = new ArrayList<>(Arrays.asList("消耗", "全部", "获得"));
    ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;

    private void showEquityDialog(View v) {
        Dialog equityDialog = new EquityDialog(this);
        equityDialog.setCanceledOnTouchOutside(true);
        equityDialog.show();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Exactly one tab gets the highlighted background and white text, and the other two get a
     * transparent background and dark text. When called from onPageSelected, setCurrentItem
     * targets the page already shown, which ViewPager does not dispatch again, so the call does
     * not recurse. Before the adapter is set, the pager ignores setCurrentItem and only the tab
     * styling takes effect.
     */
    private void updateTabState(int index) {
        getBinding().consumeTab.setBackgroundResource(index == 0 ? R.drawable.rect_3a80ff_20 : R.color.transparent);
        getBinding().consumeTab.setTextColor(index == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c333333));

        getBinding().allTab.setBackgroundResource(index == 1 ? R.drawable.rect_3a80ff_20 : R.color.transparent);
        getBinding().allTab.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c333333));

        getBinding().earnTab.setBackgroundResource(index == 2 ? R.drawable.rect_3a80ff_20 : R.color.transparent);
        getBinding().earnTab.setTextColor(index == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c333333));
        getBinding().viewPager.setCurrentItem(index);
    }

    private void onEarnTabClick(View view) {
        updateTabState(2);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAllTabClick(View view) {
        updateTabState(1);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onVipCenterClick(View view) {
        Utils.goVipCenter(this, 0);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onConsumeTabClick(View view) {
        updateTabState(0);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindClickListeners() {
        getBinding().equityButton.setOnClickListener(v -> showEquityDialog(v));
        getBinding().vipCenterButton.setOnClickListener(view -> onVipCenterClick(view));
        getBinding().consumeTab.setOnClickListener(this::onConsumeTabClick);
        getBinding().allTab.setOnClickListener(view -> onAllTabClick(view));
        getBinding().earnTab.setOnClickListener(view -> onEarnTabClick(view));
    }

    /**
     * Creates one fragment per title and passes it the title string. The offscreen limit equals
     * the page count (3), so all pages stay alive and keep their state while swiping.
     */
    private void initViewPager() {
        for (String s : tabTitles) {
            ExpendRecordsFragment expendRecordsFragment = ExpendRecordsFragment.newInstance(s);
            fragments.add(expendRecordsFragment);
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on page 1, the "all" page, which matches the tab that initPage already
        // highlighted with updateTabState(1).
        getBinding().viewPager.setCurrentItem(1);
    }

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().header.statusBar);
        getBinding().header.titleView.setText("我的积分");
        // The VIP state is read once when the page is built and is not re-checked later while the
        // activity lives.
        if (!VipManager.getInstance(this).isVip()) {
            getBinding().vipCenterButton.setVisibility(View.VISIBLE);
        } else {
            getBinding().vipCenterButton.setVisibility(View.GONE);
        }

        updateTabState(1);
        refreshRights();
        bindClickListeners();
        initViewPager();
    }

    /**
     * Sends an empty parameter map with request code "10006". The ifLoading flag only controls
     * whether a loading dialog appears. Both callbacks dismiss it, so a failure shows the server
     * message as a toast and leaves the labels unchanged.
     */
    public void loadRights(boolean ifLoading){
        if (ifLoading){
            showLoading("加载中...");
        }
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        ApiRequests2.request(this, ApiPath.RIGHTS.getPath(), "10006", stringObjectHashMap, new RequestCallback() {
            @Override
            public void onFailed(String failedMsg) {
                showToast(failedMsg);
                dismissLoading();
            }
            @Override
            public void onSuccess(String successData) {
                dismissLoading();
                UserRightsDataRsp userRightsDataRsp = GsonUtils.jsonToBean(successData, UserRightsDataRsp.class);
                // If the payload or its detail list is missing, the method returns early and all
                // three labels keep their previous text.
                if (userRightsDataRsp.getData() == null || userRightsDataRsp.getData().getNumberdetail() == null) {
                    return;
                }
                List<Numberdetail> numberdetail = userRightsDataRsp.getData().getNumberdetail();

                // Only entries with sell group 3 count, and null entries are skipped. Example: one
                // such entry with free 5, quantity 10 and oil 2 gives a total of 17.0, a quantity
                // of 10.0 and an oil value of 2.0. Each is shown through double-to-string
                // conversion, as in "17.0积分".
                double xzyPoints = 0;
                for (Numberdetail numberdetails : numberdetail) {
                    if (numberdetails != null && numberdetails.getSellgroup() == 3) {
                        xzyPoints += (numberdetails != null ? numberdetails.getRemainingfree().doubleValue() : 0) + (numberdetails != null ? numberdetails.getRemainingquantity().doubleValue() : 0) + (numberdetails != null ? numberdetails.getOil().doubleValue() : 0);
                    }
                }
                getBinding().totalPoints.setText(xzyPoints + "积分");

                double quantityPoints = 0;
                for (Numberdetail details : numberdetail) {
                    if ((details != null ? details.getSellgroup() : -1) == 3) {
                        quantityPoints += details != null ? details.getRemainingquantity().doubleValue() : 0;
                    }
                }
                getBinding().quantityPoints.setText(quantityPoints + "积分");

                double oilPoints = 0;
                for (Numberdetail details : numberdetail) {
                    if ((details != null ? details.getSellgroup() : -1) == 3) {
                        oilPoints += details != null ? details.getOil().doubleValue() : 0;
                    }
                }
                getBinding().oilPoints.setText(oilPoints + "积分");
            }
        });
    }

    /**
     * Always shows the loading dialog. It is called once from initPage.
     */
    public void refreshRights() {
        loadRights(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
