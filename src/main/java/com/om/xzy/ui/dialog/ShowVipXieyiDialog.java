/*
 * Shows a modal prompt asking the user to read and accept a membership agreement, with one or two
 * agreement titles made into tappable blue links that open HelpActivity. Callers set agreementType
 * and the callback before the dialog is first shown, because onCreate reads agreementType once to
 * build the text and the confirm button calls the callback. Confirm runs onConfirm and then
 * dismisses; the close icon only dismisses.
 */
package com.om.xzy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.ui.activity.mine.HelpActivity;

/**
 * Agreement prompt dialog. Confirming runs the callback's onConfirm and then closes; cancelling only
 * closes.
 */
public class ShowVipXieyiDialog extends Dialog {
    int status;
    private TextView xieyiTextView;
    /**
     * Must be set through setCallback before the confirm button is tapped, since onViewClicked
     * calls it with no null check.
     */
    ActionCallback callback;
    /**
     * Cast to Activity when a link is tapped, so the dialog must be built with an Activity
     * context.
     */
    Context context;

    public ShowVipXieyiDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * 0 shows only the membership agreement; 1 appends the renewal agreement as a second link. It
     * is read only in onCreate, so changing it after the dialog is first created does not change
     * the text.
     */
    private int agreementType = 0;

    public int getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(int agreementType) {
        this.agreementType = agreementType;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        // Binds the cancel and confirm clicks to onViewClicked through
        // ShowVipXieyiDialog_ViewBinding; the text view is looked up separately below.
        ButterKnife.bind(this);
        xieyiTextView = findViewById(R.id.m_xieyi_tv);

        String xieyitext = "请阅读并同意《会员协议》";
        if(agreementType == 1)
        {
            xieyitext = "请阅读并同意《会员协议》"+"和《续费协议》";
        }

        SpannableString spannableString = new SpannableString(xieyitext);
        // Each agreement title, brackets included, is 6 characters long
        int indexvip = xieyitext.indexOf("《会员协议》");
        // The prompt prefix before the title is six characters, so indexvip is 6 and both spans
        // cover characters 6 to 12.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page under its title, then reports the tap to the tracking
                // helper.
                HelpActivity.start((Activity) context,"会员协议","https://docs.example/newapp/default/#/pages/agreement/agreement?app=AI写作鱼&abb=样例&c=样例企业&type=xz&appid=YOUR_APP_ID&NetEase=false");
                GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
            }
        }, indexvip, indexvip + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colors the same range as the clickable span so the link stands out from the rest of the
        // prompt.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), indexvip, indexvip + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(agreementType == 1) {
            // In the type 1 text the renewal title follows the twelve characters of prefix and
            // first title plus one joining character, so indexxufei is 13 and the spans cover 13
            // to 19.
            int indexxufei = xieyitext.indexOf("《续费协议》");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HelpActivity.start((Activity) context,"续费协议","https://docs.example/newapp/default/#/pages/autoCost/andord?app=AI写作鱼&abb=样例&c=样例企业&type=xz&appid=YOUR_APP_ID&NetEase=false");
                    GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
                }
            }, indexxufei, indexxufei + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), indexxufei, indexxufei + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        xieyiTextView.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the ClickableSpan onClick methods; the
        // transparent highlight hides the tint shown while a link is pressed.
        xieyiTextView.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTextView.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick({R.id.m_cancle_iv, R.id.m_sure_tv})
    public void onViewClicked(View v) {
        // Only the two ids wired by the binding class reach here; any other id does nothing.
        int i = v.getId();
        if (i == R.id.m_cancle_iv) {
            dismiss();
        } else if (i == R.id.m_sure_tv) {
            // onConfirm runs before dismiss, so the dialog is still showing while the callback
            // runs.
            callback.onConfirm();
            dismiss();
        }
    }
}
