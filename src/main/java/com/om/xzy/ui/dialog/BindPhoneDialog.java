/*
 * Shows a dialog where the user enters a phone number, requests an SMS code for it, and binds the
 * number once the typed code matches. A code request stores the returned code and the number it
 * was sent to. The bind action compares against both before updating the user profile. Network
 * callbacks post messages to the handler, so toasts and the countdown start run on the thread that
 * created the dialog. The countdown then reschedules itself once a second through that same
 * handler.
 */
package com.om.xzy.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.app.R;
import com.om.aifish.requests.SmsRequest;
import com.om.aifish.requests.UserProfileUpdater;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {
    TextView cancelButton;
    TextView bindButton;
    EditText codeEdit;
    EditText phoneEdit;
    TextView codeButton;

    /**
     * Starting value of the resend countdown, copied into countdown in onCreate.
     */
    private final int countdownSeconds = 60;
    /**
     * Seconds left before the code button is enabled again; the countdown task decrements it and
     * resets it when it runs out.
     */
    private int countdown;
    private static final int MSG_CODE_SENT = 0;
    private static final int MSG_ERROR = 1;

    String phone;
    String inputCode;
    /**
     * Filled only by a successful code request; until then it is null, so every bind attempt fails
     * the code comparison.
     */
    String expectedCode;
    /**
     * Number the current expectedCode was sent to, so a code cannot be used for a number typed in
     * later.
     */
    String codePhone;

    /**
     * Built with no explicit Looper, so it uses the creating thread's Looper; callbacks send
     * messages here instead of touching views themselves.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtil.show(context, "验证码已发送!");
                    startCountdown();
                    break;

                // MSG_ERROR only carries a text to toast; bindPhone also sends its success text
                // this way.
                case MSG_ERROR:
                    String msgStr = (String) msg.obj;
                    ToastUtil.show(context, msgStr);
                    break;
                default:
                    break;
            }
        }
    };

    Context context;

    public BindPhoneDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Asks SmsRequest to send a code to the current phone field value; on success the returned
     * string becomes the code the bind step expects.
     */
    private void requestCode() {
        // The number is copied now because phone is overwritten on every later click, and
        // codePhone must name the number the code was really sent to.
        final String sentTo = phone;
        new SmsRequest(context).sendSmsCode(new RequestCallback() {
            @Override
            public void onFailed(String paramString) {

            }

            @Override
            public void onSuccess(String paramString) {
                expectedCode = paramString;
                codePhone = sentTo;
                // Starts the countdown through the handler rather than directly from the callback.
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phone);
    }

    /**
     * Writes the number into the shared UserInfo, then asks UserProfileUpdater to update the
     * profile. The record is saved and the dialog closed only on success; a failure text is
     * toasted via the handler.
     */
    private void bindPhone(){
        UserInfo.getInstance().telephone = phone;
        new UserProfileUpdater(context).updateProfile(new UserProfileUpdater.UpdateCallback() {
            @Override
            public void onFailed(String paramString) {
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.obj = paramString;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String paramString) {
                UserInfo.getInstance().save();
                BindPhoneDialog.this.dismiss();
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.obj = "认证成功!";
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Runs once a second after startCountdown. Example: countdown 60 is shown first; after 1 s it
     * becomes 59, and so on down to 0. The next run takes it to -1, which restores the plain label
     * and colour, resets to 60 and makes the button clickable again.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown >= 0) {
                codeButton.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                codeButton.setText("获取验证码");
                countdown = 60;
                codeButton.setClickable(true);
                codeButton.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        }
    };

    /**
     * Disables the code button so no second request can start, shows the current seconds, and
     * schedules the first tick one second later.
     */
    private void startCountdown() {
        codeButton.setClickable(false);
        codeButton.setText("获取验证码(" + String.valueOf(countdown) + "s)");
        codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: cancel closes, bind validates and binds, code
        // validates and requests a code.
        int id = view.getId();
        if (id == R.id.m_cancle_tv){
            dismiss();
        } else if (id == R.id.m_bind_tv){
            phone = phoneEdit.getText().toString();
            inputCode = codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(context, "请输入手机号!");
            } else if (!TextValidator.isValidPhone(phone)) {
                ToastUtil.show(context, "手机号格式不正确!");
            } else {
                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtil.show(context, "请输入验证码!");
                }else {
                    // Both checks must pass. Example: code requested for number A, field then
                    // edited to B; phone is B but codePhone is A, so the wrong-code toast appears
                    // even if the digits match.
                    if (!inputCode.equals(expectedCode) || !phone.equals(codePhone)){
                        ToastUtil.show(context, "验证码不正确!");
                    } else {
                        bindPhone();
                    }
                }
            }
        } else if (id == R.id.m_code_tv){
            phone = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.show(context, "请输入手机号!");
            } else if (!TextValidator.isValidPhone(phone)) {
                ToastUtil.show(context, "手机号格式不正确!");
            } else {
                requestCode();
            }
        }
        // Every click is reported to the tracking helper, including ones stopped by validation.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_phone);

        // Dialog width is the screen width minus 80 dp, height wraps its content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        phoneEdit = (EditText) findViewById(R.id.m_phone_et);
        codeEdit = (EditText) findViewById(R.id.m_code_et);
        codeButton = (TextView) findViewById(R.id.m_code_tv);
        cancelButton = (TextView) findViewById(R.id.m_cancle_tv);
        bindButton = (TextView) findViewById(R.id.m_bind_tv);

        // Must run before the first code request, since startCountdown shows this value.
        countdown = countdownSeconds;

        codeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }
}
