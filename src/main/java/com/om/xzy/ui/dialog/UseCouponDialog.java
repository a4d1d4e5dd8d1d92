/*
 * Shows a non-cancelable coupon offer for a VIP product: a countdown to the coupon's end, its
 * description and end date, the coupon amount and the product price after the coupon is
 * subtracted. Callers set the coupon, the product and an OnItemsClickListener before the dialog is
 * first shown; onCreate fills in an open-ended coupon's start and end times in seconds and starts
 * the countdown. The user picks a payment type and taps buy, which passes payType to the listener.
 * Buying and closing both save the coupon under vip_coupon and post a refresh event, but only when
 * nothing is stored there yet.
 */
package com.om.xzy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.DateUtils;
import com.om.app.R;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.event.WorkDraft;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.requests.bean.CouponInfos;
import com.om.xzy.requests.bean.VipProducts;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

public class UseCouponDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.m_coupon_time_tv)
    CountdownView mCouponTimeTv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_endtime_tv)
    TextView mEndtimeTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.m_discount_price_tv)
    TextView mDiscountPriceTv;
    @BindView(R.id.m_old_price_tv)
    TextView mOldPriceTv;

    @BindView(R.id.m_wechat_iv)
    ImageView mWechatIv;
    @BindView(R.id.m_alipay_iv)
    ImageView mAlipayIv;

    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;
    @BindView(R.id.m_xieyi_tv)
    TextView mXieyiTv;

    String couponFilePath;
    Context context;
    /**
     * 1 when the m_wechat_ll row is chosen, 2 for m_alipay_ll; starts at 2 and is handed to the
     * listener on buy.
     */
    int payType = 2;
    int fromType = 0;
    /**
     * Toggled by taps on m_choice_iv, which switches its icon between the blue and unchosen
     * images.
     */
    boolean agreed=false;

    public void setCouponInfo(CouponInfos coupon) {
        this.couponInfo = coupon;
    }

    CouponInfos couponInfo;

    public void setItemsClickListener(OnItemsClickListener listener) {
        this.itemsClickListener = listener;
    }

    OnItemsClickListener itemsClickListener;
    /**
     * Must be set whenever couponInfo is, since onCreate reads its real price without a null
     * check.
     */
    VipProducts vipProduct;

    public void setVipProduct(VipProducts vipProduct) {
        this.vipProduct = vipProduct;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Shows exactly one of the two payment icons as chosen, based on payType.
     */
    private void changeType() {
        mWechatIv.setImageResource(payType == 1 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
        mAlipayIv.setImageResource(payType == 2 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
    }


    private void buyCoupon() {
        String s = (String) SPUtils.get("vip_coupon", "");
        // Store the coupon and announce it only the first time
        if (StringUtil.isEmpty(s)) {
            String tempSort = new Gson().toJson(couponInfo);

            SPUtils.put("vip_coupon", tempSort);
            WorkDraft tempDraft = new WorkDraft("coupon_get");
            tempDraft.setCoupon(couponInfo);
            RxBus.get().post("refresh", tempDraft);
        }
        // Runs whether or not the coupon was newly stored, so every buy tap reaches the listener
        // with the current payType; the listener must be set first.
        itemsClickListener.onItemsClick(payType);
        dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon);
        // Back presses and outside taps do not close the dialog, so it ends only through the close
        // icon or buy, and both first store the coupon if none is stored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // Width is the screen width minus 80dp; height follows the content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (couponInfo != null) {
            couponInfo.normalizeTimeUnits();
            // Without an end time the coupon lasts the configured duration, but not past its expiry date
            if (StringUtil.isEmpty(couponInfo.end_time)) {
                // Start time becomes now in whole Unix seconds, kept as a string like the other
                // time fields.
                couponInfo.start_time = (System.currentTimeMillis() / 1000) + "";
                int couponTime = RemoteConfigManager.getInstance(context).getCouponTime();
                long ddl = Long.parseLong(couponInfo.start_time) + couponTime;
                couponInfo.end_time = ddl + "";
                // Example: start 1000 with a configured couponTime of 3600 gives ddl 4600; if
                // endtime converts to 4000, end_time becomes 4000, the smaller of the two.
                long couponddl = Long.parseLong(DateUtils.toTimestamp(couponInfo.endtime, "yyyy-MM-dd HH:mm:ss"));
                if (couponddl - ddl > 0) {
                    couponInfo.end_time = ddl + "";
                } else {
                    couponInfo.end_time = couponddl + "";
                }
            }
            // chazhi is the coupon's total span in seconds and only picks the countdown units:
            // under one day the day field is hidden, from one day up it is shown, and milliseconds
            // are never shown.
            long chazhi = Long.parseLong(couponInfo.end_time) - Long.parseLong(couponInfo.start_time);
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            if (chazhi < 60 * 60) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else if (chazhi < 60 * 60 * 24) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else {
                builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            }

            DynamicConfig countdownConfig = builder.build();
            mCouponTimeTv.dynamicShow(countdownConfig);
            // Remaining time from now, in milliseconds for CountdownView.start; for example, end
            // 4000 at now 3400 gives 600000.
            long time = (Long.parseLong(couponInfo.end_time) - System.currentTimeMillis() / 1000) * 1000;
            mCouponTimeTv.start(time);
            mNameTv.setText(couponInfo.desc);
            // The shown date comes from end_time, which may be the clamped value, not from the
            // endtime field.
            mEndtimeTv.setText(DateUtils.formatTimestamp(couponInfo.end_time + "", "yyyy-MM-dd"));

            mPriceTv.setText(Utils.setFormat("#.##", couponInfo.price) + "");
            mDiscountTv.setText("终身会员仅");
            mXieyiTv.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
            // Price after the coupon is a float difference turned into a string, for example
            // realprice 99 and coupon price 20 give "79.0", which is then passed to
            // Utils.setFormat with #.##.
            String zhifu = (Float.parseFloat(vipProduct.getRealprice()) - Float.parseFloat(couponInfo.price)) + "";
            mDiscountPriceTv.setText(Utils.setFormat("#.##", zhifu) + "");
            mOldPriceTv.setText(vipProduct.getRealprice());
            mOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mOldPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        }

        couponFilePath = CommonConfig.getCouponFilePath();
    }


    /**
     * UseCouponDialog_ViewBinding wires these six ids to this method, each through its own
     * debounced listener.
     */
    @OnClick({R.id.m_alipay_ll, R.id.m_choice_iv, R.id.m_xieyi_tv, R.id.m_wechat_ll, R.id.m_buy_tv, R.id.m_close_iv})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.m_alipay_ll) {
            payType = 2;
            changeType();
        } else if (i == R.id.m_buy_tv) {
            buyCoupon();
        } else if (i == R.id.m_choice_iv) {
            // Only flips the agreed flag and its icon.
            if (agreed) {
                agreed = false;
                mChoiceIv.setImageResource(R.mipmap.icon_coupon_unchoice);
            } else {
                mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                agreed = true;
            }
        } else if (i == R.id.m_close_iv) {

            // Same first-time save and refresh post as buyCoupon, so an offer that is closed is
            // still stored under vip_coupon.
            String s = (String) SPUtils.get("vip_coupon", "");
            if (StringUtil.isEmpty(s)) {
                String tempSort = new Gson().toJson(couponInfo);

                SPUtils.put("vip_coupon", tempSort);
                WorkDraft tempDraft = new WorkDraft("coupon_get");
                tempDraft.setCoupon(couponInfo);
                RxBus.get().post("refresh", tempDraft);
            }
            dismiss();
        } else if (i == R.id.m_wechat_ll) {
            payType = 1;
            changeType();
        } else if (i == R.id.m_xieyi_tv) {
            // The context must be an Activity for this cast.
            HelpActivity.start((Activity) context,"会员协议",Utils.getAgreementUrl());
        }
        // Runs after every branch's own action, including after dismiss in the buy and close
        // branches.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }
}
