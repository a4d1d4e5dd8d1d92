/*
 * Signs a user in with a phone number and an SMS code. Tapping codeText checks the number, asks
 * SmsRequest to send a code and starts a 60-second countdown. The string delivered to onSuccess is
 * kept together with the number it was sent to. Tapping loginButton checks the terms box and
 * compares the typed code and the current number with that pair. It then hands the number to
 * LoginManager, whose callbacks close the page on success or show the error. The countdown timer
 * is cancelled in onDestroy.
 */
package com.om.xzy.ui.activity.mine;

import android.os.CountDownTimer;
import android.view.View;

import com.app.manager.LoginManager;
import com.hwangjr.rxbus.RxBus;
import com.om.aifish.requests.SmsRequest;
import com.om.app.R;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.binding.ActivityMobileLoginBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.Utils;

/**
 * 手机号登录: phone number and SMS code (the terms must be accepted), then LoginManager.loginBySms.
 */
public class MobileLoginActivity extends BaseVBActivity<ActivityMobileLoginBinding> implements LoginManager.LoginCallback {
    /**
     * Set together with sentPhone only when SmsRequest reports success, and null until then, so
     * submit rejects every code before a send succeeds.
     */
    private String sentCode;
    private String sentPhone;
    private CountDownTimer timer;

    @Override
    protected void initPage() {
        // The code button is disabled while a request is pending and during the countdown, so taps
        // then do nothing.
        binding.codeText.setOnClickListener(v -> requestCode());
        binding.loginButton.setOnClickListener(v -> submit());
        // The terms box is a plain selected/unselected toggle that submit reads.
        binding.choiceIcon.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.userStatementText.setOnClickListener(v -> HelpActivity.start(this, getString(R.string.app_name) + "用户协议", Utils.getUserStatementUrl()));
        binding.privacyText.setOnClickListener(v -> HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl()));
    }

    /**
     * Trimmed text is used by both requestCode and submit, so leading or trailing spaces never
     * change the number.
     */
    private String phone() {
        return binding.phoneInput.getText().toString().trim();
    }

    private void requestCode() {
        String phone = phone();
        // Accepts exactly 11 digits starting with 1: "12345678901" passes, while a 10-digit number
        // or one with a "+" prefix fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        // Disabled before the request so a second tap can't send another code; only onFailed or
        // the countdown's end enable it again.
        binding.codeText.setEnabled(false);
        new SmsRequest(this).sendSmsCode(new RequestCallback() {
            @Override
            public void onSuccess(String code) {
                // Moved to the main thread because it touches views and the fields that the click
                // handlers read.
                runOnUiThread(() -> {
                    sentCode = code;
                    // The number captured at request time, so typing a different number afterwards
                    // fails the check in submit.
                    sentPhone = phone;
                    ToastUtil.show(MobileLoginActivity.this, "验证码已发送");
                    startCountdown();
                });
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(() -> {
                    binding.codeText.setEnabled(true);
                    ToastUtil.show(MobileLoginActivity.this, msg);
                });
            }
        }, phone);
    }

    private void startCountdown() {
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long left) {
                // Whole seconds left, truncated: 42_300 ms shows "42s".
                binding.codeText.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.codeText.setEnabled(true);
                binding.codeText.setText("获取验证码");
            }
        }.start();
    }

    private void submit() {
        // The agreement is enforced only while the box is visible; a hidden box lets the user
        // through.
        if (binding.choiceIcon.getVisibility() == View.VISIBLE && !binding.choiceIcon.isSelected()) {
            ToastUtil.show(this, "请先阅读并同意用户协议和隐私政策");
            return;
        }
        String code = binding.codeInput.getText().toString().trim();
        // All three must hold: a code was received, the number field still equals the number it
        // was sent to, and the trimmed typed code matches exactly.
        if (sentCode == null || !phone().equals(sentPhone) || !sentCode.equals(code)) {
            ToastUtil.show(this, "验证码错误");
            return;
        }
        onVerified(sentPhone);
    }

    /** The phone number passed the SMS check. */
    protected void onVerified(String phone) {
        // The loading dialog is dismissed by whichever LoginCallback method runs.
        showLoading("登录中...");
        LoginManager.getInstance(getApplicationContext()).loginBySms(phone, this);
    }

    @Override
    public void onSuccess() {
        runOnUiThread(() -> {
            dismissLoading();
            ToastUtil.show(this, "登录成功");
            // Subscribers to the "refresh" tag learn of the login before this page closes.
            RxBus.get().post("refresh", new WorkDraft("login_complete"));
            finish();
        });
    }

    @Override
    public void onFailed(String e) {
        runOnUiThread(() -> {
            dismissLoading();
            ToastUtil.show(this, e);
        });
    }

    @Override
    protected void onDestroy() {
        // Null until a code was sent; cancelling stops onTick and onFinish from touching views
        // after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
