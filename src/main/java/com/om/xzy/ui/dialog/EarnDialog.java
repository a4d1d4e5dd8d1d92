/*
 * Information dialog. It reads a proxy reward string from RemoteConfigManager, fills the
 * commission_rate format string from it, and shows a fixed help text with bold and coloured spans.
 * Tapping either the close icon or the confirm label dismisses it.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.manager.RemoteConfigManager;
import com.om.app.R;
import com.om.xzy.utils.Utils;

public class EarnDialog extends Dialog {
    Context context;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_sure_tv)
    TextView mSureTv;

    public EarnDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_earn);
        ButterKnife.bind(this);
        String reward = RemoteConfigManager.getInstance(context).getProxyReward();
        // The reward string must have at least two parts split by ';', because s[1] is read; with
        // fewer parts this throws ArrayIndexOutOfBoundsException.
        String[] s = reward.split(";");
        String formattedString = context.getString(R.string.commission_rate);
        formattedString = String.format(formattedString, Utils.multiply(s[1], "100", 0));
        SpannableStringBuilder ssb = new SpannableStringBuilder("1、如何提现?\n可在“用户中心->智能客服”联系客服提现。\n\n2、为什么我邀请的人充值后，我没有佣金？\n(1)被邀请人需要是没有使用过本产品的新用户。\n(2)被邀请人已经被其他用户邀请过了，不是你邀请的新用户。\n(3)需要通过本页面进行转发或生成专属海报推广才有效\n\n");
        // Span offsets are fixed character positions in the literal: bold covers 0–7 and 31–51,
        // and second_color covers 7–31 and 51–132. Bold and coloured ranges alternate and meet end
        // to end, so any change to the wording means recomputing all four, and an end past the
        // text length makes setSpan throw.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 31, 31 + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 7, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 51, 51 + 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTipTv.setText(ssb);
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
            case R.id.m_sure_tv:
                dismiss();
                break;
        }
    }
}
