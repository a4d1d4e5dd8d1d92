/*
 * Sells top-up packs on the VIP centre page: it fetches products of type 103 into a list, keeps
 * the chosen item's name and prices in fields, and turns a tap on the pay button into a payment
 * request. Control runs from onCreateView to initView, which builds the styled notice and
 * agreement texts, attaches the adapter, requests products and wires the buttons; the response
 * then selects the last item. Paying passes through onPayClick (session and agreement checks),
 * doPay (visitor-binding and VIP checks), a PayDialog and showPayChannels, which hands the stored
 * prices and product id to AliPayManager or OrderCreator. The agreed flag is shared by the
 * checkbox and the agreement dialog.
 */
package com.om.xzy.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.PayChannelCallback;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.pay.AliPayManager;
import com.om.xzy.manager.pay.OrderCreator;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.VipProductRsp;
import com.om.xzy.requests.bean.VipProducts;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.ui.adapter.recyclerview.VipCenterRefuelingBagRVAdapter;
import com.om.xzy.ui.dialog.MessageDialog;
import com.om.xzy.ui.dialog.PayDialog;
import com.om.xzy.ui.dialog.ShowVipXieyiDialog;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipCenterRefuelingBagFragment extends BaseFragment {
    RecyclerView recyclerView;
    VipCenterRefuelingBagRVAdapter adapter;
    TextView tipText;
    TextView agreementText;
    ImageView checkIcon;
    GradientView payButton;
    /**
     * Amount subtracted from the first product's price, kept as text for Float.parseFloat;
     * initView sets it to "0".
     */
    String discount;
    String productName;
    /**
     * Written by selectProduct; the payment path reads the adapter's selected position instead of
     * this field.
     */
    int selectedIndex = 0;
    /**
     * Replaced by the server's list in loadProducts; selectProduct indexes into it, so it has to
     * be the same list the adapter shows.
     */
    private List<VipProducts> products = new ArrayList();
    /**
     * Prices are kept as strings and parsed with Double.parseDouble only when an order is placed,
     * so they must hold numeric text.
     */
    String realPrice;
    String payPrice;
    /**
     * Set by the checkbox or by confirming the agreement dialog; onPayClick pays straight away
     * only when it is true.
     */
    boolean agreed = false;
    /**
     * Tap handler for 《会员协议》 in agreementText; opens the agreement page in HelpActivity.
     */
    ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(requireActivity(), "会员协议", Utils.getAgreementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };
    /**
     * Tap handler for 《消费者权益保护法》 in tipText; shows the quoted statute in a MessageDialog with a
     * single confirm button.
     */
    ClickableSpan consumerSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // 调用自定义弹窗
            MessageDialog messageDialog = new MessageDialog(requireActivity());
            messageDialog.setTitle("消费者权益保护法");
            messageDialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            messageDialog.setConfirmButton("知道了", R.drawable.bg_tip, R.color.white, null);
            messageDialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * Updates the chosen product's name and prices, the pay button label and the adapter
     * highlight. It does nothing when index is already the adapter's selected position, so a
     * repeated tap causes no work. Only index 0 gets the discount: with realprice "30" and
     * discount "0", payPrice becomes "30.0", because the float difference is turned into text by
     * concatenation, while other items keep realprice unchanged.
     */
    private void selectProduct(int index) {
        if (adapter.getSelectedPosition() != index) {
            selectedIndex = index;
            realPrice = products.get(index).getRealprice();
            payPrice = realPrice;
            productName = products.get(index).getProductname();
            if (index == 0) {
                // 第一个
                realPrice = products.get(0).getRealprice();
                payPrice = (Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(discount)) + "";
            }
            payButton.setText("确认协议并支付￥" + payPrice);
            adapter.setSelectedPosition(index);
        }
    }

    /**
     * The views are looked up first because every setup step below uses them; loadProducts runs
     * after setupRecyclerView since its callback calls into adapter.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tipText = view.findViewById(R.id.m_tip_tv);
        agreementText = view.findViewById(R.id.m_xieyi_tv);
        checkIcon = view.findViewById(R.id.m_choice_iv);
        payButton = view.findViewById(R.id.m_pay_tv);
        discount = "0";

        setupAgreementText();
        setupRecyclerView();
        loadProducts();
        bindListeners();
    }

    /**
     * Colours 不支持退款 red and makes 《消费者权益保护法》 bold, blue and tappable in tipText, then makes 《会员协议》
     * blue and tappable in agreementText. Each span range comes from indexOf on the same literal,
     * so the searched phrases must stay in the text; if one is absent, indexOf returns -1 and
     * setSpan is given a negative start.
     */
    private void setupAgreementText() {
        String str = new String("1.必须开通VIP会员后才可以购买加油包，加油包购买后永久有效\n" +
                "2.加油包在会员有效期内才可以使用，会员过期后无法使用\n" +
                "3.加油包可重复进行购买，容量会相应叠加\n" +
                "4.优先消耗会员积分，会员积分消耗完毕后再消耗加油包积分\n" +
                "5.购买加油包后不支持退款（虚拟产品不支持退款详情请查看《消费者权益保护法》）");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);

        int start1 = str.indexOf("不支持退款");
        int end1 = start1 + "不支持退款".length();
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to characters inserted at either
        // edge of the range.
        spannableString.setSpan(colorSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 检测“《消费者权益保护法》”，粗体 + 蓝色 + 可点击
        String linkText = "《消费者权益保护法》";
        int start2 = str.indexOf(linkText);
        int end2 = start2 + linkText.length();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(consumerSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#5490FF"));
        spannableString.setSpan(colorSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 应用文本到 TextView
        tipText.setMovementMethod(LinkMovementMethod.getInstance()); // 允许 TextView 捕获 ClickableSpan 的点击事件
        tipText.setText(spannableString);


        agreementText.setText(Html.fromHtml("开通前请阅读" + "<font color='#9F9F9F'>" + "《会员协议》" + "</font>"));


        // 更新 str 字符串
        str = new String("开通前请阅读《会员协议》");

// 使用 SpannableStringBuilder 来创建带样式的文本
        spannableString = new SpannableStringBuilder(str);


// ================== 处理《会员协议》 ==================
        linkText = "《会员协议》";
        // Offsets are recomputed against the new string, since the earlier start2 and end2
        // referred to the notice text.
        start2 = str.indexOf(linkText); // 找到《会员协议》的位置
        end2 = start2 + linkText.length(); // 计算结束位置

// 应用可点击和蓝色样式
        colorSpan2 = new ForegroundColorSpan(Color.parseColor("#5490FF"));
        spannableString.setSpan(agreementSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置文本和交互事件
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());  // 启动点击监听
        agreementText.setText(spannableString);  // 设置带样式的 spannableString
    }

    /**
     * A row tap calls selectProduct with that row's position; a vertical LinearLayoutManager lays
     * out the products.
     */
    private void setupRecyclerView() {
        adapter = new VipCenterRefuelingBagRVAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VipCenterRefuelingBagFragment.this.selectProduct(position);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Requests products of type 103 with API version "0". On a parsable response with data, the
     * same list feeds both the adapter and products, and the last item is selected by default; a
     * null bean or null data leaves the list and prices unchanged.
     */
    private void loadProducts() {
        HashMap<String, Object> params = new HashMap();
        params.put("apiversion", "0");
        params.put("producttype", "103");

        ApiRequests2.request(
                requireContext(),
                ApiPath.PRODUCT.getUrl(),
                "10201",
                params,
                new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        VipProductRsp msg = GsonUtils.jsonToBean(response, VipProductRsp.class);
                        if (msg != null && msg.getData() != null) {
                            VipCenterRefuelingBagFragment.this.adapter.setList(msg.getData());
                            products = msg.getData();
                            // With three products this selects index 2, which keeps its
                            // undiscounted realprice.
                            selectProduct(adapter.getItemCount() - 1);
                        }
                    }
                }
        );
    }

    private void bindListeners() {
        payButton.setOnClickListener(view -> onPayClick(view));

        checkIcon.setOnClickListener(view -> toggleAgreement(view));
    }

    /**
     * Flips agreed and swaps the checkbox icon to match, so icon and flag stay in step.
     */
    private void toggleAgreement(View view) {
        if (agreed) {
            agreed = false;
            checkIcon.setImageResource(R.mipmap.icon_unchoose);
        } else {
            checkIcon.setImageResource(R.mipmap.icon_choice_blue);
            agreed = true;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Without a valid session the user is sent to login instead. With a session but no agreement,
     * a dialog asks first and its confirm ticks the box and pays; otherwise payment starts at
     * once. The click is tracked on every path.
     */
    private void onPayClick(View view) {
        if (UserInfo.getInstance().isSessionValid()) {
            if (!agreed) {
                ShowVipXieyiDialog show = new ShowVipXieyiDialog(requireContext());
                show.setCallback(new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        checkIcon.setImageResource(R.mipmap.icon_choice_blue);
                        agreed = true;
                        doPay();
                    }
                });
                show.show();
            } else {
                doPay();
            }
        } else {
            Utils.goLogin(requireActivity());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks run in order: a visitor session must be bound when remote config asks for it, then
     * the user must already be a VIP, matching the notice that packs are sold only to members;
     * only then is the channel dialog shown.
     */
    private void doPay() {
        if (RemoteConfigManager.getInstance().isBindVisitorByPay() && UserInfo.getInstance().hasSession()) {
            showMessage("请登录绑定会员信息");
            VisitorLoginManager.getInstance().ensureVisitorLogin(requireActivity());
        } else if (!VipManager.getInstance(getContext()).isVip()) {
            showMessage("请先开通会员");
        } else {
            PayDialog dialog = new PayDialog(requireContext());
            dialog.setOnChannelSelected(index -> showPayChannels(index));
            dialog.show();
        }
    }

    /**
     * index is the channel picked in PayDialog: 1 goes to AliPayManager and any other value to
     * OrderCreator. The callback goes on to pay only when channel equals 1.
     */
    private void showPayChannels(int index) {
        Utils.showPayTip(requireActivity(), index, new PayChannelCallback() {
            @Override
            public void onItemsClick(int channel) {
                // The host activity must be a ChargeActivity, or this cast throws
                // ClassCastException; it is passed on to the payment call.
                ChargeActivity chargeActivity = (ChargeActivity) requireActivity();
                int pos = adapter.getSelectedPosition();
                // The product id comes from the adapter's current selection, while the name and
                // prices come from the fields that selectProduct filled.
                String productId = adapter.getItem(pos).getProductid();

                if (channel != 1) return;

                if (index == 1) {
                    AliPayManager.getInstance(requireActivity()).pay(
                            productName,
                            "7",
                            Double.parseDouble(payPrice),
                            Double.parseDouble(realPrice),
                            1,
                            "",
                            productId,
                            chargeActivity
                    );
                } else {
                    OrderCreator.getInstance(requireActivity()).createOrder(
                            productName,
                            "7",
                            Double.parseDouble(payPrice),
                            Double.parseDouble(realPrice),
                            1,
                            "",
                            productId,
                            chargeActivity
                    );
                }
            }
        });
    }

    /**
     * Inflates without a parent, binds views and registers on RxBus before initView runs;
     * onDestroy undoes this registration.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_center_refueling_bag, null);
        ButterKnife.bind(VipCenterRefuelingBagFragment.this, view);
        RxBus.get().register(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
