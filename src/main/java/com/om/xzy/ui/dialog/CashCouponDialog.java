/*
 * Shows a bottom dialog where the user types a redemption code and exchanges it through a
 * transaction request. The pay button checks that a code was typed and that the session is valid,
 * otherwise it opens login. The exchange shows a progress dialog while the request runs. Success
 * and failure both close the progress dialog and this dialog; success also triggers a consume
 * check on the session sync manager.
 */
package com.om.xzy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.om.app.R;
import com.om.xzy.listener.ToastHelper;
import com.app.manager.SessionSync;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class CashCouponDialog extends Dialog implements View.OnClickListener, ToastHelper {
    EditText couponEdit;
    ImageView closeButton;
    TextView payButton;

    Context context;

    /**
     * Created in exchange for the running request and dismissed in either callback.
     */
    ProgressDialog progressDialog;

    public CashCouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Re-checks the typed code, then sends it as the JSON object {"code": "<typed text>"} with
     * transaction code "1140". Both callbacks end by closing this dialog, so each exchange attempt
     * is one-shot.
     */
    private void exchange(){
        String code = couponEdit.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showCenterToast("请输入兑换码！");
            return;
        }
        progressDialog = ProgressDialog.show(context, null, "兑换中，请稍候...");
        Map<String, Object> paraMaps = new HashMap<>();
        paraMaps.put("code", code);
        Gson mGson = new Gson();
        String businessData = mGson.toJson(paraMaps);
        ApiRequests.sendTransRequest(getContext(), "1140", businessData, new ResultCallback() {
            @Override
            public void onFailed(String error) {
               // Shows the server's message when there is one, otherwise a generic failure text.
               if (!StringUtil.isEmpty(error)){
                   showCenterToast(error);
               } else {
                   showCenterToast("兑换失败");
               }
                if (progressDialog != null)
                    progressDialog.dismiss();
                CashCouponDialog.this.dismiss();
            }
            @Override
            public void onSuccess(String result) {
                // Asks the session sync manager to re-check consumption after a successful
                // exchange.
                SessionSync.getInstance(context).checkConsume("", null);
                showCenterToast("兑换成功");
                if (progressDialog != null)
                    progressDialog.dismiss();
                CashCouponDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_close_iv){
            dismiss();
        } else if (id == R.id.m_pay_tv){
            // An empty code stops here with a toast, so exchange is only reached with text
            // present.
            if (StringUtil.isEmpty(couponEdit.getText().toString())) {
                ToastUtil.show(context, "请输入兑换码号");
            } else if (UserInfo.getInstance().isSessionValid()) {
                exchange();
            } else {
                // Casts the constructor's context to Activity, so the dialog must be created with
                // an Activity when a logged-out user can press pay.
                Utils.goLogin((Activity) context);
            }
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);

        // Full-width, content-height window anchored to the bottom with the bottom slide
        // animation.
        Window window = this.getWindow();
        if (window != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        couponEdit =  (EditText) findViewById(R.id.m_coupon_et);
        closeButton = (ImageView) findViewById(R.id.m_close_iv);
        payButton = (TextView) findViewById(R.id.m_pay_tv);

        payButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
}
