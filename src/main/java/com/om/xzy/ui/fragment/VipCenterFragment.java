/*
 * Runs a membership purchase screen: a list of products passed in through the fragment arguments,
 * a coupon with a countdown, agreement and notice texts, and a pay button. onCreateView calls
 * bindViews, which finds the views, reads the products, records their prices in couponProductMap
 * and calls initProducts to sort them and preselect the first. selectProduct, applyCoupon and
 * onRefresh all write the same price fields (payPrice, payAmount, productId, isSubscribe,
 * couponPrice), and the pay flow reads them when it creates an order. Coupon and payment changes
 * arrive as "refresh" RxBus events, received between registration in onCreateView and
 * unregistration in onDestroyView.
 */
package com.om.xzy.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.ItemsCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.pay.AliPayManager;
import com.om.xzy.manager.pay.OrderCreator;
import com.om.xzy.requests.bean.CouponInfos;
import com.om.xzy.requests.bean.VipProducts;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.ui.adapter.recyclerview.VipProductAdapter;
import com.om.xzy.ui.dialog.EquityDialog;
import com.om.xzy.ui.dialog.MessageDialog;
import com.om.xzy.ui.dialog.PayDialog;
import com.om.xzy.ui.dialog.ShowVipXieyiDialog;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the selected product's state in fields rather than reading it back from the adapter, so
 * every path that changes the selection must update these fields and the pay button together.
 */
public class VipCenterFragment extends BaseFragment {
    RecyclerView productList;
    TextView descView;
    TextView couponNameText;
    LinearLayout couponSdLayout;
    CountdownView countdownSdView;
    LinearLayout getCouponLayout;
    TextView couponPriceText;
    TextView discountAmountText;
    CountdownView couponTimeView;
    TextView tipText;
    ImageView choiceImage;
    TextView agreementText;
    LinearLayout titleLayout;
    GradientView payView;
    TextView equityTextView;

   /**
    * Set only by applyCoupon for non-VIP users. Its id is sent with an order only for the life
    * product, and it is cleared after payment success or binding.
    */
   CouponInfos coupon;
   /**
    * Replaced in bindViews by the argument list and then sorted in place by initProducts, so every
    * stored index refers to the sorted order.
    */
   private List<VipProducts> products = new ArrayList<>();
   private VipProducts mixProduct = null;
   /**
    * Stays -1 until initProducts finds a product named exactly "mix.life".
    */
   private int mixProductIndex = -1;
   private int selectedIndex = -1;
   /**
    * Id of the last product whose name contains ".life". It is compared with productId to decide
    * whether the coupon discount and coupon id apply.
    */
   private String lifeProductId;
   private  int quantity;
   private  int duration;
   private  int isSubscribe;
    /**
     * When false, onPayClick shows the agreement dialog instead of paying.
     */
    boolean agreed=false;
    /**
     * Amount shown on the pay button and sent first to the order creators. For the life product it
     * may already have the coupon taken off.
     */
    String payPrice;
    String productName;
    String productId;
    String title;
    String renewPrice;
    VipProductAdapter productAdapter;
    /**
     * Maps a price, formatted with pattern "0", to a product name. Payment looks up payPrice here
     * to decide whether a coupon id is sent and, in the pay dialog path, which product name is
     * sent.
     */
    HashMap<String, String> couponProductMap=new HashMap<>();
   /**
    * Coupon amount as a string, "0" when there is no coupon. It must always parse as a float,
    * because prices subtract it.
    */
   String couponPrice;
   /**
    * Undiscounted real price of the selection, sent alongside payPrice.
    */
   String payAmount;

    /**
     * The list is stored as a Serializable under "key" and cast back in bindViews, so it must be a
     * serializable list implementation such as ArrayList.
     */
    public static VipCenterFragment newInstance(List<VipProducts> mProducts) {
        Bundle args = new Bundle();
        args.putSerializable("key", (Serializable)  mProducts);
        VipCenterFragment fragment = new VipCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化商品列表：按时长降序排序并默认选中第一个商品，记录终身商品ID，找到“mix.life”商品及其索引，
     * 初始化商品适配器并设置选择回调，使用横向可换行的 flex 布局设置到 RecyclerView 上。
     */
    private void initProducts  () {
   // Sorts by duration, longest first. For example, durations 30, 365 and 90 become 365, 90 and
   // 30, so index 0 is the longest plan.
   if(products != null&& !products.isEmpty()){
       products.sort((vipProducts, vipProducts1) -> {
           return Integer.compare(vipProducts1.getDuration(), vipProducts.getDuration());
       });
    // The loop does not break, so the last matching product wins.
    for (int i=0;i<products.size();i++){
        if( products.get(i).getProductname().contains(".life")){
            lifeProductId= products.get(i).getProductid();
        }
    }
           // Copies the first product into the price fields. duration is not read here; only
           // selectProduct sets it.
           payPrice = products.get(0).getRealprice();
           productName = products.get(0).getProductname();
           productId = products.get(0).getProductid();
           title = products.get(0).getTitle();
           renewPrice = products.get(0).getRealprice();
           quantity = products.get(0).getQuantity();
           if (products.get(0).getIssubscribe() != null) {
               isSubscribe = products.get(0).getIssubscribe();
           }else {
              isSubscribe =0;
           }
       if(isSubscribe==1){
           payView.setText("确认协议并支付￥"+payPrice);
       }else{
           payPrice = products.get(0).getRealprice();
           payView.setText("确认协议并支付￥"+payPrice);
       }
           // No coupon is applied yet, so the real price and the charged price start equal.
           payAmount=payPrice;
           setAgreementText(isSubscribe);
           updateRenewHint();
          }
        for (int i=0;i<products.size();i++) {
            if(products.get(i).getProductname().equals("mix.life")) {
                mixProduct = products.get(i);
                mixProductIndex = i;
                break;
            }
        }
   // The adapter's selectedPosition is not set here. selectProduct compares against it to decide
   // whether to recompute.
   productAdapter =new VipProductAdapter(getContext());
   productAdapter.setOnItemClickListener((adapter, view, position) -> {
       onProductItemClick(adapter, view, position);
   });
   productAdapter.setList(products);
   productList.setAdapter(productAdapter);
   // Lays out the product cards in rows that wrap onto new lines instead of using a single list.
   FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
   flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
   flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
   productList.setLayoutManager(flexboxLayoutManager);
    }
    /**
     * 切换协议同意状态并更新选择图标。
     */

    private void toggleAgreement(View view) {
        // Flips both the flag and the icon together, so onPayClick sees the same state the user
        // sees.
        if (agreed) {
            agreed = false;
            choiceImage.setImageResource(R.mipmap.icon_unchoose);
        } else {
            choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            agreed = true;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 创建购买订单，确定相应的优惠券ID，并调用订单创建服务以使用当前商品信息进行购买。
     */
    private void placeOrder() {
          // "0" means no coupon. A real coupon id is sent only when payPrice matches a key in the
          // map, the selected product is the life product, and a coupon is held.
          String  couponId="0";
        if(couponProductMap.get(Utils.setFormat("0", payPrice))!=null) {
            if(productId.equals(lifeProductId)) {
                if (coupon!=null) {
                    couponId = String.valueOf(coupon.id);
                }
            }
        }
        // Reached only from the auto-renew branch of startPayFlow, after the payment privacy
        // prompt has been accepted.
        OrderCreator.getInstance(requireActivity()).createOrder(productName, "2",
                Double.parseDouble(payPrice),
                Double.parseDouble(payAmount),
                1, couponId,
                productId, requireActivity());
    }
    /**
     * 设置协议文本。如果类型是 1，则《会员协议》和《续费协议》都设置为可点击的蓝色文字；否则只处理《会员协议》。
     */

    private void setAgreementText(int type) {
        // The offsets are character positions in the fixed strings. In "开通前请阅读《会员协议》和《续费协议》", 6 to
        // 12 covers 《会员协议》 and 13 to 19 covers 《续费协议》, so changing the text requires changing
        // these numbers.
        if (type == 1) {
            String sText = new String("开通前请阅读《会员协议》和《续费协议》");
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            // A separate color span object is needed for the second range, because attaching the
            // same span object twice only moves it.
            ForegroundColorSpan colorSpanXieyi = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            spannableString.setSpan(membershipSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(autoPaySpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpanXieyi, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the clickable spans would not receive taps.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(spannableString);
        } else {
            String sText = new String("开通前请阅读《会员协议》");
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            spannableString.setSpan(membershipSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(spannableString);
        }
    }

    /**
     * 选择会员产品并根据所选的产品更新支付详情和产品详情，处理续订状态；终身商品会减去优惠券金额。
     */
    private void selectProduct(int position) {
        // Tapping the already-selected item does nothing, so prices are recomputed only when the
        // selection changes.
        if(productAdapter.selectedPosition!=position) {
            this.selectedIndex = position;
            // Both fields start at the real price. Only payPrice may then be reduced by the coupon
            // below.
            payAmount=payPrice =products.get(position).getRealprice();
            productName = products.get(position).getProductname();
            productId = products.get(position).getProductid();
            title = products.get(position).getTitle();
            renewPrice = products.get(position).getRealprice();
            quantity = products.get(position).getQuantity();
            duration = products.get(position).getDuration();
            if (products.get(position).getIssubscribe() != null) {
                isSubscribe = products.get(position).getIssubscribe();
            }else {
                isSubscribe =0;
            }
            if(isSubscribe==1){
                payView.setText("确认协议并支付￥"+payPrice);
            }else {
                // The life product is charged the real price minus couponPrice. For example, "198"
                // minus "30" gives "168.0"; with couponPrice "0" it gives "198.0".
                if (productId.equals(lifeProductId)) {
                    payPrice = String.valueOf(Float.parseFloat(products.get(position).getRealprice()) - Float.parseFloat(couponPrice));
                } else {
                    payPrice = products.get(position).getRealprice();
                }
                payView.setText("确认协议并支付￥"+payPrice);
            }
            updateRenewHint();
            setAgreementText(isSubscribe);
            // Records the new selection only after the fields are updated, then redraws so the
            // highlight follows.
            productAdapter.selectedPosition=position;
            productAdapter.notifyDataSetChanged();
        }
    }


    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectProduct(position);
    }


    /**
     * 设置底部说明文字：“不支持退款”标红，《消费者权益保护法》和“会员权益”加粗、标蓝并可点击。
     */
    private void setNoticeText() {
        String sText = new String("管理订阅请移步支付宝-支付设置\n1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n2、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n3、会员时长中,1个月=30天。\n4、如有其他疑问，请联系客服\n5、查看会员权益"
        );
        SpannableStringBuilder spannableStringNO = new SpannableStringBuilder(sText);
        String textNobuy ="不支持退款";
        // Each range is found by indexOf, so each phrase must stay in sText. If a phrase were
        // missing, indexOf would return -1 and setSpan would get a negative start.
        int startNobuy=sText.indexOf(textNobuy);
        int endNobuy=startNobuy+textNobuy.length();
        spannableStringNO.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), startNobuy, endNobuy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String textConsume="《消费者权益保护法》";
        int startConsume=sText.indexOf(textConsume);
        int endConsume=startConsume+textConsume.length();
        spannableStringNO.setSpan(new StyleSpan(Typeface.BOLD), startConsume, endConsume, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringNO.setSpan(consumerRightsSpan, startConsume, endConsume, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringNO.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), startConsume, endConsume, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String textMember ="会员权益";
        // indexOf takes the first match, which is the phrase in item 5, because no earlier line
        // contains "会员权益".
        int startMember=sText.indexOf(textMember);
        int endMember=startMember+textMember.length();
        spannableStringNO.setSpan(new StyleSpan(Typeface.BOLD), startMember, endMember, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringNO.setSpan(memberRightsSpan, startMember, endMember, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringNO.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), startMember, endMember, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Needed so that the two clickable ranges respond to taps.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        tipText.setText(spannableStringNO);
    }
/**
 * 更新续费提示。检查 isSubscribe 是否为自动续费。如果是，使提示文本可见并设置续费信息，否则将其隐藏。
 */
    private void updateRenewHint() {
        // Compares the string form of the int flag. The hint shows renewPrice and the duration
        // stored by the last selectProduct call.
        if(String.valueOf(isSubscribe).equals("1")){
            descView.setVisibility(View.VISIBLE);
            descView.setText("到期后以" + renewPrice + "元续费，会员延长" + duration + "天");
        }else {
            descView.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by both agreement variants, since setAgreementText attaches it to a new builder each
     * time.
     */
    ClickableSpan membershipSpan=new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            HelpActivity.start(requireActivity(),"会员协议", Utils.getAgreementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
        }
    };

/**
 * Attached only in the auto-renew agreement text.
 */
ClickableSpan autoPaySpan=new ClickableSpan() {
    @Override
    public void onClick(@NonNull View view) {
        HelpActivity.start(requireActivity(),"自动扣款协议", Utils.getAutoCostUrl());
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }
};

/**
 * Opens the same dialog as the "会员权益" link in the notice text, plus click tracking.
 */
private void onEquityClick(View view) {
    showEquityDialog();
    GravityEngineAutoTrackHelper.trackViewOnClick(view);
}


    /**
     * Shows a fixed legal excerpt in a dialog, with a single confirm button.
     */
    ClickableSpan consumerRightsSpan=new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            MessageDialog mainTicketDialog = new MessageDialog(requireActivity());
            mainTicketDialog.setTitle("消费者权益保护法");
            mainTicketDialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            mainTicketDialog.setConfirmButton("知道了", R.drawable.bg_tip, R.color.white, null);
            mainTicketDialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
        }
    };


    /**
     * Opens the same dialog as the equity text view.
     */
    ClickableSpan memberRightsSpan=new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            showEquityDialog();
            GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
        }
    };

    private void showEquityDialog(){
        EquityDialog equityDialog=new EquityDialog(requireActivity());
        equityDialog.setCanceledOnTouchOutside(true);
        equityDialog.show();
    }


    
    /**
     * Called at the end of bindViews, after all views have been found.
     */
    private void bindClickListeners() {
        payView.setOnClickListener(this::onPayClick);
        choiceImage.setOnClickListener(this::toggleAgreement);
        equityTextView.setOnClickListener(this::onEquityClick);
    }
    /**
     * Sets the flag and the icon the same way toggleAgreement does, but without click tracking.
     */
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        if(agreed){
            choiceImage.setImageResource(R.mipmap.icon_choice_blue);
        }else {
            choiceImage.setImageResource(R.mipmap.icon_unchoose);
        }
    }

    /**
     * Checks login first, then agreement. Only a logged-in user who has agreed reaches
     * startPayFlow, either directly or through the dialog's confirm.
     */
    private void onPayClick(View view) {
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.showTip(requireActivity(), "您尚未登录，请先登录!",
                    "取消", "登录", new ItemsCallback() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1) {
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
        } else {
            if (agreed) {
                startPayFlow();
            } else {
                ShowVipXieyiDialog dialog= new ShowVipXieyiDialog(requireActivity());
                // Passes the subscribe flag so the dialog matches the agreement text currently
                // shown.
                dialog.setAgreementType(isSubscribe);
                dialog.setCallback(new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming in the dialog counts as agreeing, so the icon and flag are
                        // updated before paying.
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        agreed = true;
                        startPayFlow();
                    }
                });
                dialog.show();
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }
    /**
     * Finds views by id, then loads the products and builds the screen. It must run before any
     * method that touches these views or the product list.
     */
    public void bindViews(View view) {
        productList = view.findViewById(R.id.m_vip_gv);
        descView = view.findViewById(R.id.tv_desc);
        couponNameText = view.findViewById(R.id.m_coupon_name_tv);
        couponPriceText = view.findViewById(R.id.m_coupon_price_tv);
        discountAmountText=view.findViewById(R.id.tv_discount_amount_sd);
        tipText = view.findViewById(R.id.m_tip_tv);
        choiceImage = view.findViewById(R.id.m_choice_iv);
        agreementText = view.findViewById(R.id.m_xieyi_tv);
        getCouponLayout = view.findViewById(R.id.m_get_coupon_ll);
        couponSdLayout=view.findViewById(R.id.ll_coupon_sd);
        couponTimeView = view.findViewById(R.id.m_coupon_time_tv);
        countdownSdView=view.findViewById(R.id.cdv_countdown_sd);
        payView = view.findViewById(R.id.m_pay_tv);
        equityTextView = view.findViewById(R.id.charge_equity_tv);
        titleLayout = view.findViewById(R.id.title_ll);
        // Already-VIP users do not see the title block.
        boolean vip = VipManager.getInstance(requireActivity()).isVip();
        if (vip) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        // Any exception while reading or initializing the products only shows a toast. The notice
        // text and click listeners below are still set.
        try {
            products = (List<VipProducts>) getArguments().getSerializable("key");
            // couponPrice is reset to "0" before initProducts, so later price arithmetic can parse
            // it.
            couponPrice="0";
            if (products!=null) {
                for (int i = 0; i < products.size(); i++) {
                    // Every undiscounted price becomes a key, so an undiscounted payPrice also
                    // finds a matching entry in the map.
                    couponProductMap.put(Utils.setFormat("0", products.get(i).getRealprice()), products.get(i).getProductname());
                }
            }
             initProducts  ();
        } catch (Exception e) {
            showToast("数据异常");
        }
        setNoticeText();
        bindClickListeners();
    }


    /**
     * 应用优惠券。如果商品列表不为空，选择第一个商品；如果用户已是会员，则隐藏优惠券入口；
     * 如果优惠券时间已结束，不再展示优惠券；否则设置优惠券价格、描述等信息，更新“mix”商品的优惠价格，并设置优惠券倒计时。
     */

    public void applyCoupon(CouponInfos couponInfos) {
        // Reselects the first product before the coupon is applied. selectProduct returns early if
        // that product is already selected.
        if(products != null&& !products.isEmpty()){
            selectProduct(0);
        }
        // VIP users get no coupon UI, and coupon and couponPrice keep their previous values.
        if(VipManager.getInstance(getContext()).isVip()){
            getCouponLayout.setVisibility(View.GONE);
            couponSdLayout.setVisibility(View.GONE);
        }else {
            coupon = couponInfos;
            coupon.normalizeTimeUnits();
            // A remote status of 1 shows the alternate coupon block instead of the normal one.
            if (RemoteConfigManager.getInstance().getNewYearCouponStatus() == 1) {
                getCouponLayout.setVisibility(View.GONE);
                couponSdLayout.setVisibility(View.VISIBLE);
            } else {
                getCouponLayout.setVisibility(View.VISIBLE);
                couponSdLayout.setVisibility(View.GONE);
            }
            couponPriceText.setText("" + Utils.setFormat("#.##", coupon.price));
            discountAmountText.setText("" + Utils.setFormat("#.##", coupon.price));
            couponNameText.setText(coupon.desc);

            // An empty end time becomes "0", which yields a negative leftTime and hides both
            // coupon blocks.
            if (StringUtil.isEmpty(coupon.end_time)) {
                coupon.end_time = "0";
            }
            // Both times are in seconds, so end_time must be epoch seconds for the subtraction to
            // make sense.
            long allTime = System.currentTimeMillis() / 1000;
            long leftTime;
                leftTime = Long.parseLong(coupon.end_time) - allTime;
                if (leftTime<0) {
                    getCouponLayout.setVisibility(View.GONE);
                    couponSdLayout.setVisibility(View.GONE);
                } else {
                    couponPrice = coupon.price;
                    // Adds the mix product's discounted price as a map key, so a payment at that
                    // price is recognised as a coupon purchase. For example, 198 minus 30 gives
                    // "168.0".
                    String couponMixPrice = "" + (Float.parseFloat(products.get(mixProductIndex).getRealprice()) - Float.parseFloat(coupon.price));
                    couponProductMap.put(Utils.setFormat("0", couponMixPrice), products.get(mixProductIndex).getProductname());
                    if (mixProduct != null) {
                        // The pay button is recomputed only if the mix product is the current
                        // selection. Otherwise the discount is applied when it is next selected.
                        if (mixProductIndex == productAdapter.selectedPosition) {
                            payAmount=mixProduct.getRealprice();
                            payPrice = "" + (Float.parseFloat(mixProduct.getRealprice()) - Float.parseFloat(couponPrice));
                            payView.setText("确认协议并支付￥" + payPrice);
                        }
                    }

                    // The coupon's total validity, in seconds, picks the display format. For
                    // example, 90000 seconds is at least 86400, so days are shown. The first two
                    // branches set the same options.
                    long validDuration = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
                    DynamicConfig.Builder configBuilder = new DynamicConfig.Builder();

                    if (validDuration < 3600) {
                        configBuilder.setShowDay(false)
                                .setShowHour(true).setShowMinute(true).
                                setShowSecond(true).
                                setShowMillisecond(false);

                    } else if (validDuration < 86400) {
                        configBuilder.setShowDay(false)
                                .setShowHour(true).setShowMinute(true).
                                setShowSecond(true).
                                setShowMillisecond(false);

                    } else {
                        configBuilder.setShowDay(true)
                                .setShowHour(true).setShowMinute(true).
                                setShowSecond(true).
                                setShowMillisecond(false);
                    }
                    DynamicConfig countdownView = configBuilder.build();
                    couponTimeView.dynamicShow(countdownView);
                    countdownSdView.dynamicShow(countdownView);
                    // leftTime is in seconds and the views count milliseconds, hence the factor of
                    // 1000.
                    couponTimeView.start(leftTime * 1000);
                    countdownSdView.start(leftTime * 1000);
                    // When a countdown finishes, it posts "coupon_over", which onRefresh handles
                    // by hiding both coupon blocks.
                    couponTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            //优惠券过期倒计时结束
                            RxBus.get().post("refresh",
                                    new WorkDraft("coupon_over"));
                        }
                    });
                    countdownSdView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            //优惠券过期倒计时结束
                            RxBus.get().post("refresh",
                                    new WorkDraft("coupon_over"));
                        }
                    });
                }
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding is followed by manual lookups in bindViews, which fill the view
        // fields this class uses.
        View v = inflater.inflate(R.layout.fragment_vip_center, null);
        ButterKnife.bind(this, v);
        // Registration here is paired with the unregistration in onDestroyView, so events reach
        // only a live view.
        RxBus.get().register(this);
        bindViews(v);
        return v;
    }



    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
            (tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft){
        // Drops events that arrive after the view is gone, because every branch touches views.
        if (!isAdded() || getView() == null) {
            return;
        }
        // Only moves the highlight to the first item. The price fields are left unchanged.
        if(workDraft.type.equals("coupon_pay")){
           if(productAdapter!=null) {
               productAdapter.selectedPosition = 0;
               productAdapter.notifyDataSetChanged();
           }

        }else if(workDraft.type.equals("pay_vip_success")){
         getCouponLayout.setVisibility(View.GONE);
         couponSdLayout.setVisibility(View.GONE);
         // Clears the coupon. If the first item is already selected, selectProduct would return
         // early, so the price is recomputed here directly as the real price minus "0".
         couponPrice="0";
         coupon=null;
            if (productAdapter.selectedPosition != 0) {
                selectProduct(0);
            }else {
                payPrice = String.valueOf(Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(couponPrice));
                payView.setText("确认协议并支付￥"+payPrice);
            }
        } else if(workDraft.type.equals("Bind_Complete")){
                  // The same reset as after a successful payment, but only when the user is now a
                  // VIP.
                  if(VipManager.getInstance(requireActivity()).isVip()){
                      getCouponLayout.setVisibility(View.GONE);
                      couponSdLayout.setVisibility(View.GONE);
                      couponPrice="0";
                      coupon=null;
                      // Guards against the product list failing to load in bindViews.
                      if (productAdapter == null  || products.isEmpty()) {
                          return;
                      }
                      if (productAdapter.selectedPosition != 0) {
                          selectProduct(0);
                      }else {
                          payPrice = String.valueOf(Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(couponPrice));
                          payView.setText("确认协议并支付￥"+payPrice);
                      }

         }
        } else if(workDraft.type.equals("coupon_over")){
            // Only hides the coupon blocks. coupon and couponPrice keep their values.
            getCouponLayout.setVisibility(View.GONE);
            couponSdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 开始支付流程。若需要绑定访客账号，则提示登录绑定会员信息；自动续费商品需先同意支付宝隐私提示后再下单；
     * 其余商品弹出支付方式选择，确认后按所选方式下单。
     */

     private void startPayFlow() {
        // When the remote flag is on and the user has a session, the user is sent to visitor login
        // and the flow stops.
        if(RemoteConfigManager.getInstance().isBindVisitorByPay()){
        if (UserInfo.getInstance().hasSession()) {
            showToast("请登录绑定会员信息");
            VisitorLoginManager.getInstance().ensureVisitorLogin(requireActivity());
            return;
        }}
          // Auto-renew products skip the pay type dialog. A one-time consent, remembered in
          // SPUtils, is asked before placeOrder.
          if("1".equals(String.valueOf(isSubscribe))) {
              boolean aliPayTip = (boolean) SPUtils.get("alipay_pay_tip", false);
              if (aliPayTip) {
                  placeOrder();
              } else {
              String tip = getString(R.string.app_name) + "应用中使用支付宝支付功能，为了保障您的账户和资金安全以及支付服务的安全稳定运行，同时为了履行反洗钱、反恐怖融资、反电信网络诈骗等法定义务，支付宝需要收集和使用您的下列个人信息：不可变更设备唯一标识、可变更设备唯一标识、基本设备信息、软件安装列表以及网络信息。为实现网络链路的选择和优化，以提升用户体验，支付宝需要收集和使用网络信息。如需进一步了解支付宝支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://opendocs.alipay.com/common/02kiq3";
              Utils.showTip(requireActivity(), tip,"不同意", "同意", new ItemsCallback() {
                  @Override
                  public void onItemsClick(int index) {
                      if (index == 1) {
                          // Stores the consent, so later auto-renew payments go straight to
                          // placeOrder.
                          SPUtils.put("alipay_pay_tip", true);
                          placeOrder();
                      }
                  }
              });
          }
              // Returning here keeps auto-renew products from reaching the pay type dialog.
              return;
          }

          // Other products pick a pay type, then confirm in a second tip. Only index 1 of that tip
          // creates an order.
          PayDialog payDialog=new PayDialog(requireActivity());
          payDialog.setCallback(new ItemsCallback() {
              @Override
              public void onItemsClick(int payType) {
                  Utils.showPayTip(requireActivity(), payType, new ItemsCallback() {
                      @Override
                      public void onItemsClick(int index) {
                          // The cast requires the host activity to be a ChargeActivity.
                          ChargeActivity activity= (ChargeActivity) requireActivity();
                          if (index == 1) {
                              String  couponId="0";
                              if(couponProductMap.get(Utils.setFormat("0", payPrice))!=null) {
                                  // Replaces productName with the mapped name when payPrice
                                  // matches a key. For example, the discounted mix price maps back
                                  // to the mix product's name.
                                  productName=couponProductMap.get(Utils.setFormat("0", payPrice));
                                  if(productId.equals(lifeProductId)) {
                                      if (coupon!=null) {
                                          couponId = String.valueOf(coupon.id);
                                      }
                                  }
                              }
                              // Pay type 1 creates the order through AliPayManager. Any other pay
                              // type goes through OrderCreator, with the same arguments.
                              if (payType== 1) {
                                  AliPayManager.getInstance(requireActivity()).createOrder(productName, "1",
                                          Double.parseDouble(payPrice),
                                          Double.parseDouble(payAmount),
                                          1, couponId,
                                          productId, activity);
                              } else {
                                  OrderCreator.getInstance(requireActivity()).createOrder(productName, "1",
                                          Double.parseDouble(payPrice),
                                          Double.parseDouble(payAmount),
                                          1, couponId,
                                          productId, activity);
                              }
                          }
                      }
                  });
              }
          });
          payDialog.show();

    }

}
