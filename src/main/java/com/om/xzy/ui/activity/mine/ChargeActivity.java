/*
 * Runs the membership purchase screen: it asks the server for the VIP product list, and on success
 * a handler message builds the tab pager and loads a coupon, either cached or fresh. Fields such
 * as selectedProduct, coupon, couponUsed and the price strings are shared by the product loader,
 * the coupon loader, the back-press flow and the pay flow. The first back press can open a coupon
 * dialog for a non-VIP user with a valid session. Choosing to pay there passes through the
 * membership agreement dialog, a pay tip, and then Alipay or a generic order creator. RxBus
 * "refresh" events re-apply the coupon or close the screen after a VIP purchase.
 */
package com.om.xzy.ui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.manager.pay.OrderCreator;
import com.om.xzy.manager.pay.AliPayManager;
import com.om.xzy.manager.bean.ChargeInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.SessionSync;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.CouponInfos;
import com.om.xzy.requests.bean.VipProductRsp;
import com.om.xzy.requests.bean.VipProducts;
import com.om.aifish.requests.CouponRequest;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.IndicatorAdapter;
import com.app.ui.adapter.CommonNavigatorAdapter;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.adapter.recyclerview.VipProductAdapter;
import com.om.xzy.ui.dialog.EquityDialog;
import com.om.xzy.ui.dialog.ShowVipXieyiDialog;
import com.om.xzy.ui.dialog.UseCouponDialog;
import com.om.xzy.ui.dialog.UseCouponSdDialog;
import com.om.xzy.ui.dialog.MessageDialog;
import com.om.xzy.ui.fragment.VipCenterFragment;
import com.om.xzy.ui.fragment.VipCenterRefuelingBagFragment;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ChargeActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    private int lifeProductIndexTemp, tempCount;
    String realPrice, priceDiff, payProductId, defaultPrice, productName, unusedText, unusedLabel;
    /**
     * Handles the message sent after the product list arrives, so setupPager only ever runs with
     * vipProducts filled. The isFinishing check keeps fragments and coupon work from starting on a
     * screen that is already closing.
     */
    @SuppressLint("HandlerLeak")
    final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()){
                return;
            }
            if (msg.what == 1000) {
                setupPager();
                loadCoupon();
                refreshHandler.sendEmptyMessageDelayed(2000, 1000);
            }

        }
    };
    /**
     * Set to the product whose name contains ".life" when products load, and stays null if none
     * matches; both the coupon dialog and startPay read it.
     */
    private VipProducts selectedProduct = null;
    VipProductAdapter productAdapter = new VipProductAdapter(this);
    private List<VipProducts> vipProducts = new ArrayList<>();
    CouponInfos coupon;
    /**
     * Despite the name, this is the one-shot gate for the back-press coupon offer: true means the
     * next back press just finishes. loadCoupon also sets it to true when a stored coupon is still
     * valid.
     */
    boolean couponUsed = false;
    /**
     * -1 until a ".life" product is found; fetchCoupon checks it against the list bounds before it
     * computes a discounted price.
     */
    private int lifeProductIndex = -1, tempIndex;
    /**
     * Once set, later payments skip the agreement dialog; the fragment is told at the same time
     * through setAgreed.
     */
    boolean agreementAccepted = false;
    private String lifeProductId;
    /**
     * Maps a formatted discounted price to the life product's name; only fetchCoupon fills it.
     */
    HashMap<String, String> priceNameMap = new HashMap<>();
    /**
     * Replaced in initIndicator so that the number of titles matches the fragments that setupPager
     * adds for the same VIP state.
     */
    private String[] tabTitles = new String[]{"VIP会员选择", "购买加油包"};

    PagerAdapter pagerAdapter;
    VipCenterFragment vipCenterFragment;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the "key" intent extra and 0 when absent; it picks the first page shown and the
     * first indicator background.
     */
    int initialTab;

    @Override
    protected void initBackButton() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initContent() {
        ImmersionBar.with(this).titleBar(mRootLl).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(16).init();
        mTitleTv.setText("会员中心");
        // Registered before any request starts, so a "refresh" event posted while products load
        // still reaches onRefresh; onDestroy unregisters it.
        RxBus.get().register(this);
        if (getIntent() != null) {
            initialTab = getIntent().getIntExtra("key", 0);
        }
        defaultPrice = "0";
        // Asynchronous: the pager and coupon are set up later, from refreshHandler, rather than in
        // this method.
        loadVipProducts();
        SessionSync.getInstance(this).checkConsume("", null);
        // Only VIP users get the second tab, so a second-tab background applies only when they ask
        // for initialTab 1.
        if (VipManager.getInstance(this).isVip()) {
            if (initialTab == 0) {
                magicIndicator.setBackgroundResource(R.mipmap.icon_charge_titles_bg_1);
            } else {
                magicIndicator.setBackgroundResource(R.mipmap.icon_charge_titles_bg_2);
            }
        } else {
            magicIndicator.setBackgroundResource(R.mipmap.icon_charge_titles_bg_1);
        }
        // 关闭支付提示
        if (!RemoteConfigManager.getInstance().isShowPayTip()) {
            SPUtils.put("wechat_pay_tip", true);
            SPUtils.put("alipay_pay_tip", true);
        }
        // Binds the indicator to vp before vp has an adapter; setupPager attaches the adapter once
        // products arrive.
        initIndicator();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Shows a fixed notice text in a dialog with one confirm button and no action; the tracking
     * call records the tap.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            MessageDialog messageDialog = new MessageDialog(ChargeActivity.this);
            messageDialog.setTitle("消费者权益保护法");
            messageDialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：" +
                    "\n（一）消费者定作的；" +
                    "\n（二）鲜活易腐的；" +
                    "\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；" +
                    "\n（四）交付的报纸、期刊。");
            messageDialog.setConfirmButton("知道了", R.drawable.bg_tip, R.color.white, null);
            messageDialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending or delayed handler messages, so none run against a destroyed activity.
        refreshHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Only "coupon_get" and "pay_vip_success" act here. The "coupon_pay" event that this class
     * posts on the same tag falls through to the default case.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("refresh")
    )
    public void onRefresh(WorkDraft workDraft) {
        switch (workDraft.type) {
            case "coupon_get":
                refreshCouponView();
                break;
            case "pay_vip_success":
                Utils.goLoginNoReturn(this);
                finish();
                break;
            default:
                break;
        }
    }


    ClickableSpan equitySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            showEquityDialog();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };
    ClickableSpan membershipAgreementSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            HelpActivity.start(ChargeActivity.this, "会员协议", Utils.getAgreementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };
    ClickableSpan autoPayAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(ChargeActivity.this, "自动扣款协议", Utils.getAutoCostUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * With no coupon there is nothing to offer, so back simply closes the screen. The remote
     * status value 1 picks the alternate dialog class; every other value uses UseCouponDialog, and
     * both are wired the same way.
     */
    private void showCouponDialog() {
        if (coupon == null) {
            finish();
            return;
        }
        SPUtils.put("ShowCoupou", true);
        if (RemoteConfigManager.getInstance().getNewYearCouponStatus() == 1) {
            UseCouponSdDialog dialog = new UseCouponSdDialog(ChargeActivity.this);
            dialog.setCouponInfo(coupon);
            if (null != selectedProduct) {
                dialog.setVipProduct(selectedProduct);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            dialog.setItemsClickListener(new OnItemsClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemsClick(int payWay) {
                    // Moves the list selection to the first row before paying, so the adapter
                    // shows that row as the product being bought.
                    productAdapter.selectedPosition = 0;
                    productAdapter.notifyDataSetChanged();
                    realPrice = selectedProduct.getRealprice();
                    // Uses selectedProduct's price minus the coupon's. For example, realprice "98"
                    // with coupon price "30" gives the string "68.0", which startPay later parses
                    // back into a double.
                    priceDiff = Float.parseFloat(selectedProduct.getRealprice()) - Float.parseFloat(coupon.price) + "";
                    payProductId = selectedProduct.getProductid();
                    RxBus.get().post("refresh", new WorkDraft("coupon_pay"));
                    // Payment goes ahead only after the agreement is accepted: first time through,
                    // startPay runs from the dialog's confirm callback, and after that it runs
                    // directly.
                    if (!agreementAccepted) {
                        ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(ChargeActivity.this);
                        dialog.setCallback(new ActionCallback() {
                            @Override
                            public void onConfirm() {
                                agreementAccepted = true;
                                vipCenterFragment.setAgreed(true);
                                startPay(payWay);
                            }
                        });
                        dialog.show();
                    } else {
                        startPay(payWay);
                    }
                }
            });
            dialog.show();
        } else {
            // Same flow as the branch above, run with the default coupon dialog.
            UseCouponDialog dialog = new UseCouponDialog(ChargeActivity.this);
            dialog.setCouponInfo(coupon);
            if (null != selectedProduct) {
                dialog.setVipProduct(selectedProduct);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            dialog.setItemsClickListener(new OnItemsClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemsClick(int payWay) {
                    productAdapter.selectedPosition = 0;
                    productAdapter.notifyDataSetChanged();
                    realPrice = selectedProduct.getRealprice();
                    priceDiff = Float.parseFloat(selectedProduct.getRealprice()) - Float.parseFloat(coupon.price) + "";
                    payProductId = selectedProduct.getProductid();
                    RxBus.get().post("refresh", new WorkDraft("coupon_pay"));
                    if (!agreementAccepted) {
                        ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(ChargeActivity.this);
                        dialog.setCallback(new ActionCallback() {
                            @Override
                            public void onConfirm() {
                                agreementAccepted = true;
                                vipCenterFragment.setAgreed(true);
                                startPay(payWay);
                            }
                        });
                        dialog.show();
                    } else {
                        startPay(payWay);
                    }
                }
            });
            dialog.show();
        }
    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                handleBack();
                break;
            default:
                break;
        }
    }

    // 第一次返回时尝试弹出优惠券弹窗，再次返回才退出
    private void handleBack() {
        // On the second back press couponUsed is already true, so the screen closes.
        if (couponUsed) {
            finish();
        } else {
            couponUsed = true;
            // The coupon offer is only for users who are not VIP and hold a valid session;
            // everyone else closes at once, and the flag stays set either way.
            if (!VipManager.getInstance(this).isVip() && UserInfo.getInstance().isSessionValid()) {
                showCouponDialog();
            } else {
                finish();
            }
        }
    }

    // 按固定商品顺序排列
    private static List<ChargeInfo> sortChargeInfos(List<ChargeInfo> chargeInfos) {
        // A null input gets a new empty list, while a non-null input is reordered in place and
        // returned.
        if (chargeInfos == null) {
            return new ArrayList<>();
        }
        // Works on a copy so that each lookup reads the original order while matching entries are
        // written to their fixed slots. Because set does not grow a list, a match for slot k needs
        // more than k entries. Entries whose ids are not listed keep their index unless a listed
        // id is written over that slot.
        List<ChargeInfo> chargeInfos1 = new ArrayList<>();
        chargeInfos1.addAll(chargeInfos);
        for (int i = 0; i < chargeInfos.size(); i++) {
            if (chargeInfos.get(i).getProductId().equals("aifish.life")) {
                chargeInfos1.set(0, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aifish.sub.year")) {
                chargeInfos1.set(1, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aifish.sub.month")) {
                chargeInfos1.set(2, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aifish.sub.quarter")) {
                chargeInfos1.set(3, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aifish.year")) {
                chargeInfos1.set(4, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aifish.month")) {
                chargeInfos1.set(5, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aifish.quarter")) {
                chargeInfos1.set(6, chargeInfos.get(i));
            }
        }
        // Copies the result back into the caller's list, so callers holding that list see the new
        // order.
        chargeInfos.clear();
        chargeInfos.addAll(chargeInfos1);
        return chargeInfos;
    }


    /**
     * No failure handler is overridden, so a failed request, or a response without data, leaves
     * the pager unbuilt and sends no handler message.
     */
    private void loadVipProducts() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("apiversion", "1");
        params.put("producttype", "101");
        ApiRequests2.requestForwardPhp(this, ApiPath.PRODUCT.getPath(), "10201", params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                VipProductRsp result = GsonUtils.jsonToBean(response, VipProductRsp.class);
                if (null != result && result.getData() != null) {
                    vipProducts = result.getData();
                    // The whole list is scanned, so if several names contain ".life" the last one
                    // sets lifeProductId, selectedProduct and lifeProductIndex.
                    for (int i = 0; i < vipProducts.size(); i++) {
                        if (vipProducts.get(i).getProductname().contains(".life")) {
                            lifeProductId = vipProducts.get(i).getProductid();
                            selectedProduct = vipProducts.get(i);
                            lifeProductIndex = i;
                        }
                    }
                    // Goes through the handler so that pager setup and coupon loading happen in
                    // handleMessage, behind its isFinishing check.
                    refreshHandler.sendEmptyMessage(1000);
                }
            }
        });
    }

    /**
     * A VIP user gets two titles and a visible indicator; anyone else gets one title with the
     * indicator hidden and a different page background.
     */
    private void initIndicator() {
        if (VipManager.getInstance(this).isVip()) {
            tabTitles = new String[]{"VIP会员选择", "购买加油包"};
            magicIndicator.setVisibility(View.VISIBLE);
            vp.setBackgroundResource(R.color.white);
        } else {
            tabTitles = new String[]{"VIP会员选择"};
            magicIndicator.setVisibility(View.GONE);
            vp.setBackgroundResource(R.drawable.rect_white_13);
        }
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new IndicatorAdapter();
        commonNavigatorAdapter.setTitles(tabTitles);
        commonNavigatorAdapter.setViewPager(vp);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's highlight in step with swipes on vp.
        ViewPagerHelper.bind(magicIndicator, vp);

    }

    /**
     * Runs once the product list is in, because the first fragment is built from vipProducts; the
     * refuel fragment is added under the same VIP check that initIndicator uses for its titles.
     */
    private void setupPager() {
        vipCenterFragment = VipCenterFragment.newInstance(vipProducts);
        fragments.add(vipCenterFragment);
        if (VipManager.getInstance(this).isVip()) {
            fragments.add(new VipCenterRefuelingBagFragment());
        }

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        vp.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive when the user switches tabs.
        vp.setOffscreenPageLimit(fragments.size());
        // ViewPager clamps an out-of-range index, so a non-VIP user opened with initialTab 1 lands
        // on page 0.
        vp.setCurrentItem(initialTab);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (VipManager.getInstance(ChargeActivity.this).isVip()) {
                    if (position == 0) {
                        magicIndicator.setBackgroundResource(R.mipmap.icon_charge_titles_bg_1);
                    } else {
                        magicIndicator.setBackgroundResource(R.mipmap.icon_charge_titles_bg_2);
                    }
                } else {
                    magicIndicator.setBackgroundResource(R.mipmap.icon_charge_titles_bg_1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * A stored coupon is reused while it is unexpired; a missing, unparsable or expired one is
     * cleared and a fresh one is requested.
     */
    private void loadCoupon() {
        String couponStr = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(couponStr)) {
            couponUsed = false;
            fetchCoupon();
        } else {
            // An unparsable cached entry is deleted so the same bad value is not read again.
            coupon = new Gson().fromJson(couponStr, CouponInfos.class);
            if (coupon == null) {
                couponUsed = false;
                SPUtils.remove("vip_coupon");
                fetchCoupon();
                return;
            }
            coupon.normalizeTimeUnits();
            // An empty end time becomes "0", which always works out as expired below and leads to
            // a fresh fetch.
            if (StringUtil.isEmpty(coupon.end_time)) {
                coupon.end_time = "0";
            }
            double time = 0;
            // end_time is compared in seconds. For example, an end_time 600 seconds after the
            // current second gives 600, which counts as valid, while any past end_time gives a
            // negative number and counts as expired.
            time = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
            if (time < 0) {
                couponUsed = false;
                SPUtils.remove("vip_coupon");
                fetchCoupon();
            } else {
                // A valid cached coupon counts as already offered, so back presses close the
                // screen instead of showing the coupon dialog.
                couponUsed = true;
                refreshCouponView();
            }
        }
    }

    // 按备用商品 id 的固定顺序排列
    private static List<ChargeInfo> sortChargeInfosByAltIds(List<ChargeInfo> chargeInfos) {
        // Same in-place reordering as sortChargeInfos, with a second set of product ids mapped to
        // the same seven slots.
        if (chargeInfos == null) {
            return new ArrayList<>();
        }
        // As above, a match for slot k needs more than k entries, since set does not add elements.
        List<ChargeInfo> chargeInfos1 = new ArrayList<>();
        chargeInfos1.addAll(chargeInfos);
        for (int i = 0; i < chargeInfos.size(); i++) {
            if (chargeInfos.get(i).getProductId().equals("aijladfish.life")) {
                chargeInfos1.set(0, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aijladfish.sub.year")) {
                chargeInfos1.set(1, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aijladfish.sub.month")) {
                chargeInfos1.set(2, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aijladfish.sub.quarter")) {
                chargeInfos1.set(3, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aijladfish.year")) {
                chargeInfos1.set(4, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aijladfish.month")) {
                chargeInfos1.set(5, chargeInfos.get(i));
            } else if (chargeInfos.get(i).getProductId().equals("aijladfish.quarter")) {
                chargeInfos1.set(6, chargeInfos.get(i));
            }
        }
        chargeInfos.clear();
        chargeInfos.addAll(chargeInfos1);
        return chargeInfos;
    }

    private void refreshCouponView() {
        // The fragment exists only after setupPager, so a "coupon_get" event that arrives before
        // the products load is ignored.
        if (vipCenterFragment != null) {
            vipCenterFragment.applyCoupon(coupon);
        }
    }

    /**
     * Tapping outside the dialog closes it.
     */
    private void showEquityDialog() {
        Dialog dialog = new EquityDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void startPay(int payWay) {
        // 开启支付前游客模式且未登录
        if (RemoteConfigManager.getInstance().isBindVisitorByPay()
                && UserInfo.getInstance().hasSession()) {
            ToastUtil.show(this, "请登录绑定会员信息");
            VisitorLoginManager.getInstance().ensureVisitorLogin(this);
            return;
        }
        // A missing life product from the product request ends up here as a toast instead of a
        // payment.
        if (selectedProduct == null) {
            ToastUtil.show(this, "会员信息加载失败，请重试");
        } else {
            // Both strings are filled in by the coupon dialog handlers just before this call; if
            // either is empty the payment stops with a toast.
            if (StringUtil.isEmpty(priceDiff) || StringUtil.isEmpty(realPrice)) {
                ToastUtil.show(this, "价格信息异常，请刷新后重试");
                return;
            }
            double dPriceDiff;
            double dRealPrice;
            try {
                dPriceDiff = Double.parseDouble(priceDiff);
                dRealPrice = Double.parseDouble(realPrice);
            } catch (NumberFormatException e) {
                ToastUtil.show(this, "价格格式错误，请刷新后重试");
                e.printStackTrace();
                return;
            }
            // The order is placed only when the tip callback reports 1; any other value ends the
            // flow quietly.
            Utils.showPayTip(this, payWay, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int info) {
                    if (info == 1) {
                        // "0" is sent when no coupon applies. The coupon id is passed only when
                        // the product being paid for is the life product the coupon was priced
                        // against.
                        String couponId = "0";
                        if (coupon != null) {
                            if (payProductId.equals(lifeProductId)){
                                couponId = coupon.id;
                            }
                        }
                        // payWay 1 goes to AliPayManager and any other value to OrderCreator; both
                        // get the same product, prices, coupon id and fixed arguments.
                        if (payWay == 1) {
                            AliPayManager.getInstance(ChargeActivity.this).pay(
                                    selectedProduct.getProductname(), 2 + "", dPriceDiff, dRealPrice, 1, couponId, selectedProduct.getProductid(), ChargeActivity.this);
                        } else {
                            OrderCreator.getInstance(ChargeActivity.this).createOrder(selectedProduct.getProductname(),
                                    "2", dPriceDiff, dRealPrice, 1, couponId,
                                    selectedProduct.getProductid(), ChargeActivity.this);
                        }
                    }

                }
            });
        }
    }

    /**
     * Only sets the coupon field and the price-name map; nothing here saves the coupon or pushes
     * it to the fragment.
     */
    private void fetchCoupon() {
        new CouponRequest(this).request(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                CouponInfos couponResult = new Gson().fromJson(response, CouponInfos.class);

                // Only the first entry of the returned list is used as this screen's coupon.
                if (couponResult.coupo != null && couponResult.coupo.size() > 0) {
                    coupon = couponResult.coupo.get(0);

                    String pricekey = "0";
                    // This needs a life product to have been found, so it is skipped while
                    // lifeProductIndex is -1. Example: realprice "98" and coupon price "30" give "68.0",
                    // which is mapped to the life product's name.
                    if (lifeProductIndex >= 0 && lifeProductIndex < vipProducts.size()) {
                        String discountedPrice = Float.parseFloat(vipProducts.get(lifeProductIndex).getRealprice()) - Float.parseFloat(coupon.price) + "";

                        priceNameMap.put(Utils.setFormat(pricekey, discountedPrice), vipProducts.get(lifeProductIndex).getProductname());
                    }
                }
            }

            // On failure coupon keeps its old value, which may be null; showCouponDialog then
            // closes the screen.
            @Override
            public void onFailed(String message) {
            }
        });
    }


}
