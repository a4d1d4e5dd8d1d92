/*
 * Shows a privacy statement screen: a greeting with the app name, a sentence linking to the
 * privacy policy and the user agreement, and a permission list whose last item links back to the
 * privacy policy. A tap on a link opens HelpActivity with a title and a URL. Agreeing, cancelling
 * or pressing back posts a WorkDraft event on the RxBus "refresh" tag and closes the screen, so
 * subscribers on that tag learn the user's choice. Both ClickableSpan fields are built by field
 * initializers, so they already exist when initContent attaches them.
 */
package com.om.xzy.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.utils.Utils;

public class StatementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }
    @Override
    protected void initContent() {
        nameTv = findViewById(R.id.m_name_tv);
        agreementTv = findViewById(R.id.m_xieyi_tv);
        cancelTv = findViewById(R.id.m_cancle_tv);
        sureTv = findViewById(R.id.m_sure_tv);
        privacyContentTv = findViewById(R.id.m_content_tv);

        nameTv.setText("感谢您使用" + getString(R.string.app_name));

        String str = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        ForegroundColorSpan foreColor = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // The end offset is exclusive, so 9 to 15 covers indices 9 to 14, which is 《隐私政策》 with
        // both brackets. The click span and the colour span must share this range.
        style.setSpan(privacyClickSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foreColor, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan userColor = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Offsets 16 to 22 cover 《用户协议》. Index 15 is 及, which stays plain between the two links.
        style.setSpan(userAgreementClickSpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(userColor, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps never reach the ClickableSpans and the coloured text
        // does nothing.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setText(style);

        str = new String("     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n" +
                "    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、唯一设备识别码（Android ID/OAID）等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。");
        style = new SpannableStringBuilder(str);
        foreColor = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // The range is counted back from the end so it follows the last item. 。, 情 and 详 take the
        // final three positions, which leaves length-7 to length-3 as 隐私政策. Any edit to the tail
        // of this text moves the link.
        style.setSpan(privacyClickSpan, str.length() - 7, str.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foreColor, str.length() - 7, str.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyContentTv.setText(style);

        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    /**
     * Opens the policy page titled with the app name, then records the click with the tracking
     * helper.
     */
    ClickableSpan privacyClickSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(StatementActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    ClickableSpan userAgreementClickSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(StatementActivity.this, "用户服务条款", Utils.getUserStatementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * Back counts as a refusal and posts the same event as the cancel button.
     */
    @Override
    public void onBackPressed() {
        RxBus.get().post("refresh", new WorkDraft("refuse_xieyi"));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_cancle_tv:
                RxBus.get().post("refresh", new WorkDraft("refuse_xieyi"));
                finish();
                break;
            case R.id.m_sure_tv:
                RxBus.get().post("refresh", new WorkDraft("agree_xieyi"));
                finish();
                break;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    TextView nameTv;
    TextView agreementTv;
    TextView cancelTv;
    TextView sureTv;
    TextView privacyContentTv;
}
