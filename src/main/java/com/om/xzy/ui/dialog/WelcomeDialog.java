/*
 * First-launch privacy dialog. Its text holds two tappable phrases, each opening HelpActivity with
 * a page title and a URL from Utils. Its two buttons both close it and post the user's answer.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.utils.Utils;

/**
 * 首次启动时的隐私政策弹窗. The choice is posted as a WorkDraft on the "refresh" RxBus tag
 * ("agree_xieyi" or "refuse_xieyi"), which SplashActivity handles.
 */
public class WelcomeDialog extends Dialog {

    public WelcomeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.activity_statement);
        // Back cannot close it, so the dialog only goes away through one of the two buttons, and
        // each of them posts a result.
        setCancelable(false);
        ((TextView) findViewById(R.id.m_name_tv)).setText("欢迎使用" + context.getString(R.string.app_name));
        String text = "请您仔细阅读《隐私政策》及《用户协议》，同意后开始使用。";
        SpannableString span = new SpannableString(text);
        linkTo(span, text, "《隐私政策》", context.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        linkTo(span, text, "《用户协议》", "用户服务条款", Utils.getUserStatementUrl());
        TextView agreementTv = findViewById(R.id.m_xieyi_tv);
        agreementTv.setText(span);
        // Without LinkMovementMethod, the ClickableSpans set by linkTo would not receive taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.m_sure_tv).setOnClickListener(v -> choose("agree_xieyi"));
        findViewById(R.id.m_cancle_tv).setOnClickListener(v -> choose("refuse_xieyi"));
    }

    /**
     * Makes the first occurrence of word in text clickable. For example, 《隐私政策》 starts at index 6
     * and is 6 chars long, so the span covers 6 up to 12, exclusive. If word were absent, start
     * would be -1 and setSpan would throw.
     */
    private void linkTo(SpannableString span, String text, String word, String title, String url) {
        int start = text.indexOf(word);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // getContext() is the dialog's context, which is read at tap time rather than when
                // the span is built.
                HelpActivity.start(getContext(), title, url);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void choose(String action) {
        // The dialog closes on either choice before the result goes out on the bus.
        dismiss();
        RxBus.get().post("refresh", new WorkDraft(action));
    }
}
