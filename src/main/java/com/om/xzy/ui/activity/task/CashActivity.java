/*
 * Shows the withdrawal screen. The commission and balance amounts arrive as Intent string extras,
 * are set to "0" when empty, and are displayed above a styled FAQ text. Clicks route through
 * onViewClicked: the back view finishes, the bill view opens ConsumeActivity, and the withdraw
 * view shows a dialog through Utils.showTip2. With no commission the dialog only informs.
 * Otherwise its button tries to open a WeChat customer service chat through the WeChat Open SDK,
 * and falls back to a toast when the installed WeChat reports too low an API level.
 */
package com.om.xzy.ui.activity.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.ItemsClickCallback;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CashActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_cash_money_tv)
    TextView mCashMoneyTv;
    @BindView(R.id.m_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    /**
     * Set in initContent and read again on the withdraw click, so it is never null there.
     */
    String cashMoney;
    String money;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);

        mTitleTv.setText("提现");

        cashMoney = getIntent().getStringExtra("cash_money");
        money = getIntent().getStringExtra("money");

        // Empty or missing extras become "0", so the views never show a blank amount and the later
        // parseFloat never sees an empty string.
        if (StringUtil.isEmpty(cashMoney)) cashMoney = "0";
        if (StringUtil.isEmpty(money)) money = "0";
        mCashMoneyTv.setText(cashMoney);
        mMoneyTv.setText("" + Utils.cut(money, cashMoney,0));

        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(this);
        String proxyReward = remoteConfigManager.getProxyReward();
        // The remote value is split on ';' and field 1 is read next, so it needs at least two
        // fields or the indexing throws.
        String[] prices = proxyReward.split(";");
        String commissionRate = String.format(getString(R.string.commission_rate), Utils.multiply(prices[1],"100",0));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                "1、如何提现?\n可在“用户中心->智能客服”联系客服提现。\n\n2、为什么我邀请的人充值后，我没有佣金？\n(1)被邀请人需要是没有使用过本产品的新用户。\n" +
                        "(2)被邀请人已经被其他用户邀请过了，不是你邀请的新用户。\n" +
                        "(3)需要通过本页面进行转发或生成专属海报推广才有效\n\n");
        // Span offsets are char indices into the literal above. Changing its wording moves what
        // each span covers, and an end past the text length makes setSpan throw.
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold ranges 0–7 and 28–51 alternate with colored ranges 7–28 and 51–132, so the four
        // spans tile the text from 0 to 132 without overlap.
        spannableStringBuilder.setSpan(

                new StyleSpan(Typeface.BOLD),
                28,
                51,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.second_color)),
                7,
                28,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.second_color)),
                51,
                132,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod lets clickable spans receive taps. The spans set here only change
        // style and color.
        mTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTipTv.setText(spannableStringBuilder);
    }

    @OnClick({R.id.m_back_iv, R.id.m_cash_tv, R.id.m_bill_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_bill_tv:
                startActivity(new Intent(CashActivity.this, ConsumeActivity.class));
                break;
            case R.id.m_cash_tv:
                // Compares the parsed value, so "0", "0.0" and "0.00" all count as no commission.
                // A non-numeric extra throws NumberFormatException here.
                if (Float.parseFloat(cashMoney) == 0) {
                    Utils.showTip2(this, null, "暂无佣金可提现，快去分享赚佣金吧!", "知道了", 0, R.color.theme_color, null);
                } else {
                    Utils.showTip2(this, "温馨提示", "请在“用户中心->联系客服”中联系客服进行提现!", "联系客服", 0, R.color.theme_color, new ItemsClickCallback() {
                        @Override
                        public void onItemsClick(int itemPos) {
                            final String corpId = "YOUR_CORP_ID";
                            final String liveChatUrl = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

                            final String appId = "YOUR_WECHAT_APP_ID";

                            // A new API handle is created on each button press with the app id.
                            // getWXAppSupportAPI reports the API level supported by the installed
                            // WeChat, which is then compared with the minimum.
                            IWXAPI api = WXAPIFactory.createWXAPI(CashActivity.this, appId);
                            int wxSdkVersion = api.getWXAppSupportAPI();
                            // customer service chat needs at least this WeChat version
                            if (wxSdkVersion >= 671090490) {
                                // The request carries the enterprise id and the customer service
                                // link. sendReq hands it to WeChat, which opens the chat.
                                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                req.corpId = corpId;
                                req.url = liveChatUrl;
                                api.sendReq(req);
                            } else {
                                ToastUtil.show(CashActivity.this, "请安装或更新到最新版微信!");
                            }
                        }
                    });
                }
                break;
        }
    }
}
