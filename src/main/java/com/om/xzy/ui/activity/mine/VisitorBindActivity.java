/*
 * Binds a visitor session to a real account through one of three routes: WeChat authorisation, a
 * one-click number-auth page, or a phone number plus SMS code. Each route ends in a LoginManager
 * call that reports back through onSuccess or onFailed. Those callbacks, the SMS request and the
 * countdown all post to one main-thread Handler, which updates the UI and closes the screen. A
 * privacy-consent flag gates the bind, one-click and WeChat actions. An RxBus "refresh"
 * subscription can also close the screen when another part of the app signals that login finished.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.LoginManager;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.aifish.requests.SmsRequest;
import com.om.xzy.requests.bean.Data;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements LoginManager.LoginCallback so that this screen receives the result of both loginBySms
 * and loginByParams; the results are passed on as Handler messages rather than touching views
 * directly.
 */
public class VisitorBindActivity extends BaseActivity implements LoginManager.LoginCallback {
    /**
     * Message codes handled by the handler field below; the two login codes carry the outcome of
     * LoginManager calls, and MSG_TOAST carries an error string in msg.obj.
     */
    private static final int MSG_CODE_SENT = 2;
    private static final int MSG_LOGIN_FAILED = 1;
    private static final int MSG_LOGIN_SUCCESS = 0;
    private static final int MSG_TOAST = 3;
    private static final int COUNTDOWN_SECONDS = 60;

    EditText codeEditText;
    EditText mobileEditText;
    LinearLayout mobileLoginButton;
    LinearLayout mobileLayout;
    ImageView agreeCheckView;
    GradientView bindButton;
    LinearLayout oneLoginLayout;
    TextView getCodeView;
    ImageView backView;
    LinearLayout weixinLayout;
    LinearLayout wechatLoginLayout;
    LinearLayout wechatButton;
    TextView privacyView;
    TextView tipText;
    TextView userStatementView;

    /**
     * verifyCode and phoneNumber hold what the user typed at the moment of the last button press;
     * phoneNumber is overwritten by fetchPhoneByToken on the one-click route.
     */
    private String verifyCode;
    private String phoneNumber;
    /**
     * sentCode and codePhone are set together when an SMS request succeeds, so submitBind can
     * require that the typed code and the typed number both match the last successful request.
     */
    private String sentCode;
    private String codePhone;
    /**
     * Seconds remaining on the "get code" button; it is shared by startCountdown and countdownTask
     * and is reset to COUNTDOWN_SECONDS only when the countdown finishes.
     */
    private int countdown = COUNTDOWN_SECONDS;

    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * Privacy-consent flag; it is set by the checkbox toggle or by accepting the consent dialog.
     */
    private boolean agreed = false;
    private UMShareAPI shareApi;
    /**
     * True when launched with the "isBind" extra; the back arrow is then hidden and the back key
     * is ignored, so the user cannot leave without binding.
     */
    boolean isBinding = false;

    /**
     * All UI reactions to asynchronous results pass through this Handler. Because it is built on
     * the main thread, callbacks from request or login code can post here regardless of the thread
     * they run on.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops messages that arrive after finish() has been called, so no toast or dialog
            // call targets a closing activity.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtil.show(VisitorBindActivity.this,"验证码已发送!");
                    startCountdown();
                    break;
                case MSG_TOAST:
                    String msgText = (String) msg.obj;
                    ToastUtil.show(VisitorBindActivity.this,msgText);
                    break;
                case MSG_LOGIN_SUCCESS:
                    dismissLoadingDialog();
                    VisitorBindActivity.this.finish();
                    break;
                case MSG_LOGIN_FAILED:
                    String msgStr = (String) msg.obj;
                    dismissLoadingDialog();
                    Toast.makeText(VisitorBindActivity.this, "登录失败，请稍候重试:" + msgStr, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    /**
     * Ticks once per second. For example, startCountdown shows "60s" and posts this task; runs
     * then show 59 down to 0. On the next run countdown becomes -1, so the label is restored,
     * countdown returns to 60 and the button becomes clickable again about 61 seconds after the
     * code was sent.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown >= 0) {
                getCodeView.setText("获取验证码(" + countdown + "s)");
                getCodeView.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                getCodeView.setText("获取验证码");
                countdown = COUNTDOWN_SECONDS;
                getCodeView.setClickable(true);
                getCodeView.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };
    /**
     * Receives the result of requestWechatAuth. onComplete turns the WeChat profile map into
     * ParamsInfos and hands them to LoginManager; cancel and error only close the loading dialog.
     */
    private final UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onCancel(SHARE_MEDIA arg0, int arg1) {
            dismissLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
            // Proceeds only when the platform name contains "wx"; for any other platform the
            // callback does nothing and the loading dialog is left to the onStart timer.
            if (arg0.getName().contains("wx")) {
                // Posts a "refresh" event of type "logining". onRefresh in this class ignores that
                // type, so this screen stays open while other subscribers react.
                RxBus.get().post("refresh", new WorkDraft("logining"));
                ParamsInfos params = new ParamsInfos();
                params.authtype = "weixin";
                params.authname = arg2.get("name");
                // The account password is derived by appending a fixed suffix to the WeChat
                // unionid, so the same WeChat user always produces the same value.
                params.authpassword = arg2.get("unionid") + "oumi";
                params.authunionid = arg2.get("unionid");
                params.openid = arg2.get("openid");
                params.name = arg2.get("name");
                // Maps the gender text to a code: "男" gives "1", "女" gives "2", and anything else,
                // including a missing key, gives "0".
                params.sex = "男".equals(arg2.get("gender")) ? "1" : ("女".equals(arg2.get("gender")) ? "2" : "0");
                params.qq = "";
                params.telephone = "";
                params.weixin = "";
                params.email = "";
                params.photo = arg2.get("iconurl");
                bindWechat(params);
            }
        }

        @Override
        public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
            dismissLoadingDialog();
            // A toast appears only when the error message names an uninstalled app; other WeChat
            // errors close the dialog without any message.
            if (arg2 != null && arg2.getMessage() != null && arg2.getMessage().contains("没有安装应用")) {
                ToastUtil.show(VisitorBindActivity.this,"请先安装微信！");
            }
        }

        // The loading dialog is shown when authorisation starts and is dismissed after 2000 ms
        // whether or not the result has arrived yet.
        @Override
        public void onStart(SHARE_MEDIA arg0) {
            showLoadingDialog("绑定中...");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                }
            }, 2000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_login;
    }

    @Override
    protected void initContent() {
        RxBus.get().register(this);
        initViews();
        isBinding = getIntent().getBooleanExtra("isBind", false);
        initOneKeyLogin("YOUR_AUTH_SDK_SECRET");
        shareApi = UMShareAPI.get(this);

        Utils.UMInit(VisitorBindActivity.this);
        setTitleInternal("账号绑定");
        tipText.setText("欢迎使用" + getString(R.string.app_name));
        // Starts on the WeChat panel; the mobile panel appears only after the "mobile" button is
        // tapped.
        wechatLoginLayout.setVisibility(View.VISIBLE);
        mobileLayout.setVisibility(View.GONE);

        if (isBinding) {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view and routes each click through onViewClicked, which dispatches by view
     * id, followed by the click-tracking call.
     */
    private void initViews() {
        backView = (ImageView) findViewById(R.id.m_back_iv);
        agreeCheckView = (ImageView) findViewById(R.id.m_choice_iv);
        mobileEditText = (EditText) findViewById(R.id.m_mobile_et);
        codeEditText = (EditText) findViewById(R.id.m_code_et);
        getCodeView = (TextView) findViewById(R.id.m_code_tv);
        mobileLayout = (LinearLayout) findViewById(R.id.m_mobile_ll);
        wechatLoginLayout = (LinearLayout) findViewById(R.id.m_wechat_ll);
        weixinLayout = (LinearLayout) findViewById(R.id.m_weixin_ll);
        wechatButton = (LinearLayout) findViewById(R.id.wechat);
        mobileLoginButton = (LinearLayout) findViewById(R.id.mobile);
        userStatementView = (TextView) findViewById(R.id.user_statement);
        privacyView = (TextView) findViewById(R.id.privacy);
        bindButton = (GradientView) findViewById(R.id.m_bind_tv);
        oneLoginLayout = (LinearLayout) findViewById(R.id.m_one_login_tv);
        tipText = (TextView) findViewById(R.id.m_tip_tv);

        agreeCheckView.setOnClickListener(v -> onChoiceClick(v));
        userStatementView.setOnClickListener(v -> onUserStatementClick(v));
        privacyView.setOnClickListener(v -> onPrivacyClick(v));
        getCodeView.setOnClickListener(v -> onCodeClick(v));
        bindButton.setOnClickListener(v -> onBindClick(v));
        mobileLoginButton.setOnClickListener(v -> onMobileClick(v));
        oneLoginLayout.setOnClickListener(v -> onOneLoginClick(v));
        weixinLayout.setOnClickListener(v -> onWeixinLayoutClick(v));
        wechatButton.setOnClickListener(v -> onWechatButtonClick(v));
    }

    private void onChoiceClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onUserStatementClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPrivacyClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCodeClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBindClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMobileClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onOneLoginClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onWeixinLayoutClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onWechatButtonClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards activity results to UMShareAPI, which it needs to deliver the WeChat authorisation
     * result to wechatAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(VisitorBindActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While binding is required, back presses are swallowed and the screen can close only through
     * a login result or a refresh event.
     */
    @Override
    public void onBackPressed() {
        if (!isBinding) {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters from RxBus, drops pending messages and the countdown task, and detaches the auth
     * listener, so that no callback reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        dismissLoadingDialog();
    }

    /**
     * Forwards the LoginManager error text to the handler, which shows it after the failure prefix
     * and closes the loading dialog.
     */
    @Override
    public void onFailed(String error) {
        Message msg = Message.obtain();
        msg.what = MSG_LOGIN_FAILED;
        msg.obj = error;
        handler.sendMessage(msg);
    }

    /**
     * Closes the screen on a "hide_logining" or "login_complete" event; every other event type,
     * including "logining", is ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(WorkDraft event) {
        String type = event.type;
        if ("hide_logining".equals(type) || "login_complete".equals(type)) {
            finish();
        }
    }

    /**
     * A successful login closes the loading dialog and finishes the activity, by way of the
     * handler.
     */
    @Override
    public void onSuccess() {
        handler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
    }

    /**
     * Central click dispatcher, keyed by view id; ids that match none of the branches are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_choice_iv) {
            toggleAgree();
        } else if (view.getId() == R.id.user_statement) {
            HelpActivity.start(this,"用户服务条款",Utils.getUserStatementUrl());
        } else if (view.getId() == R.id.privacy) {
            HelpActivity.start(this,getString(R.string.app_name) + "隐私政策",Utils.getPricacyUrl());
        } else if (view.getId() == R.id.m_code_tv) {
            // Validates the number before sending a code. An empty value and a badly formatted one
            // each get their own toast, and neither sends a request.
            phoneNumber = mobileEditText.getText().toString().trim();
            if (StringUtil.isEmpty(phoneNumber)) {
                ToastUtil.show(this,"请输入手机号!");
                return;
            }
            if (!TextValidator.isValidPhone(phoneNumber)) {
                ToastUtil.show(this,"手机号格式不正确!");
                return;
            }
            requestSmsCode();
        } else if (view.getId() == R.id.m_bind_tv) {
            // Checks run in this order: empty number, number format, empty code, consent. Only
            // when all of them pass does submitBind compare the code.
            phoneNumber = mobileEditText.getText().toString().trim();
            verifyCode = codeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.show(this,"请输入手机号!");
                return;
            }
            if (!TextValidator.isValidPhone(phoneNumber)) {
                ToastUtil.show(this,"手机号格式不正确!");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.show(this,"请输入验证码!");
                return;
            }
            // Accepting the dialog sets the consent flag but does not submit; the user must tap
            // bind again. The one-click and WeChat routes continue straight on after consent.
            if (!agreed) {
                ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        VisitorBindActivity.this.agreed = true;
                        VisitorBindActivity.this.agreeCheckView.setImageResource(R.mipmap.icon_choice_blue);
                    }
                });
                return;
            }
            submitBind();
        } else if (view.getId() == R.id.mobile) {
            wechatLoginLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.VISIBLE);
            mobileLoginButton.setVisibility(View.GONE);
            wechatButton.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.m_one_login_tv) {
            if (!agreed) {
                ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        VisitorBindActivity.this.agreed = true;
                        VisitorBindActivity.this.agreeCheckView.setImageResource(R.mipmap.icon_choice_blue);
                        startOneKeyLogin();
                    }
                });
            } else {
                startOneKeyLogin();
            }
        } else if (R.id.wechat == view.getId() || view.getId() == R.id.m_weixin_ll) {
            requestWechatLogin();
        }
    }

    /**
     * Flips the consent flag and keeps the checkbox image in step with it.
     */
    private void toggleAgree() {
        agreed = !agreed;
        agreeCheckView.setImageResource(agreed ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
    }

    /**
     * Fetches the helper again using the tokenListener stored by initOneKeyLogin, then requests a
     * login token with a timeout value of 5000. Token results arrive in that listener.
     */
    private void startOneKeyLogin() {
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable(2);
        authHelper.keepAuthPageLandscapeFullSreen(true);// 横屏模式下是否全屏
        requestLoginToken(5000);
    }

    /**
     * The loading dialog is shown after the token request is issued; it is closed by the failure
     * callback or by loginWithToken.
     */
    private void requestLoginToken(int timeout) {
        authHelper.getLoginToken(VisitorBindActivity.this, timeout);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * fetchPhoneByToken only starts the network request, so the loading dialog closes before the
     * phone number is known, and fetchPhoneByToken reopens it on success. The auth page is closed
     * on the UI thread, whatever thread delivered the token.
     */
    private void loginWithToken(String token) {
        fetchPhoneByToken(token);
        dismissLoadingDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (authHelper != null) {
                    authHelper.quitLoginPage();
                }
            }
        });
    }

    /**
     * Sends the token as "accesstoken" to service "10007". Only a parsed response with code 0 and
     * a non-null data object continues, taking its telephone into phoneNumber and logging in
     * through loginBySms. Any other success body shows the bind-failed toast, and a request
     * failure shows the error text.
     */
    private void fetchPhoneByToken(String token) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("accesstoken", token);
        ApiRequests2.request(VisitorBindActivity.this, ApiPath.BASE_API.getUrl(),
                "10007", params, new RequestCallback() {
                    @Override
                    public void onFailed(String error) {
                        ToastUtil.show(VisitorBindActivity.this,error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Data data = GsonUtils.jsonToBean(s, Data.class);
                        if (data != null&&data.code==0) {
                            if (data.data!=null) {
                                VisitorBindActivity.this.phoneNumber = data.data.telephone;
                                showLoadingDialog("绑定中...");
                                LoginManager.getInstance(VisitorBindActivity.this).loginBySms(phoneNumber, VisitorBindActivity.this);
                                return;
                            }
                        }

                        ToastUtil.show(VisitorBindActivity.this,"绑定失败，请重新尝试！");
                    }
                });
    }

    /**
     * Creates the auth helper with a listener that handles both token outcomes, turns on the SDK
     * logger, sets the SDK key and applies the auth-page look: button text and colours, navigation
     * bar text and colour, and number size and colour.
     */
    private void initOneKeyLogin(String privateKey) {
        authHelper = PhoneNumberAuthHelper.getInstance(this,
                tokenListener = new TokenResultListener() {
                    @Override
                    public void onTokenFailed(String s) {
                        if (authHelper != null) {
                            authHelper.hideLoginLoading();
                            authHelper.setAuthListener(null);
                        }
                        dismissLoadingDialog();
                        try {
                            TokenRet tokenRet = TokenRet.fromJson(s);
                            if ("700000".equals(tokenRet.getCode()) || "700001".equals(tokenRet.getCode())) {
                                if (authHelper != null) {
                                    authHelper.quitLoginPage();
                                }
                            } else {
                                ToastUtil.show(VisitorBindActivity.this,"一键登录失败请使用其他绑定方式");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTokenSuccess(String s) {
                        try {
                            TokenRet tokenRet = TokenRet.fromJson(s);
                            // Only this result code continues to loginWithToken; any other code on
                            // the success callback is ignored, and the listener stays attached.
                            if ("600000".equals(tokenRet.getCode())) {
                                loginWithToken(tokenRet.getToken());
                                authHelper.setAuthListener(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        authHelper.getReporter().setLoggerEnable(true);

        authHelper.setAuthSDKInfo(privateKey);
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogoHidden(false)
                .setNavColor(0xFF026ED2)
                .setNavText("免密绑定")
                .setNavTextColor(0xFFFFFFFF)
                .setNumberSize(28)
                .setNumberColor(0xFF000000)
                .create();
        authHelper.setAuthUIConfig(config);
    }

    /**
     * Asks for consent first when it has not been given; accepting the dialog goes straight on to
     * WeChat authorisation.
     */
    private void requestWechatLogin() {
        if (!agreed) {
            ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(CommonDialog dialog, View view) {
                    VisitorBindActivity.this.agreed = true;
                    VisitorBindActivity.this.agreeCheckView.setImageResource(R.mipmap.icon_choice_blue);
                    requestWechatAuth();
                }
            });
        } else {
            requestWechatAuth();
        }
    }

    private void requestWechatAuth() {
        shareApi.getPlatformInfo(VisitorBindActivity.this, SHARE_MEDIA.WEIXIN, wechatAuthListener);
    }

    /**
     * Captures the number at request time, so that codePhone records the number the code was sent
     * to even if phoneNumber changes before the reply. Both outcomes are posted to the handler.
     */
    private void requestSmsCode() {
        final String sentTo = phoneNumber;
        new SmsRequest(VisitorBindActivity.this).sendSmsCode(new RequestCallback() {
            @Override
            public void onFailed(String error) {
                Message msg = Message.obtain();
                msg.what = MSG_TOAST;
                msg.obj = error;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String s) {
                // The response body is stored as the expected code; submitBind compares the typed
                // code against it.
                sentCode = s;
                codePhone = sentTo;
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phoneNumber);
    }

    /**
     * Sends the WeChat profile to LoginManager, with this activity as the result callback.
     */
    private void bindWechat(ParamsInfos params) {
        LoginManager.getInstance(this).loginByParams(params, this);
    }

    /**
     * Disables the button and shows the full count before the first tick, which runs one second
     * later.
     */
    private void startCountdown() {
        getCodeView.setClickable(false);
        getCodeView.setText("获取验证码(" + countdown + "s)");
        getCodeView.setTextColor(getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * If no code has been sent yet, sentCode is null, so equals returns false and the user sees
     * the wrong-code toast. A code that was sent to a different number than the one now typed is
     * also rejected.
     */
    private void submitBind() {
        if (!verifyCode.equals(sentCode) || !phoneNumber.equals(codePhone)) {
            ToastUtil.show(this,"验证码不正确!");
            return;
        }
        showLoadingDialog("绑定中...");
        LoginManager.getInstance(this).loginBySms(phoneNumber, this);
    }

    /**
     * Starts this screen without the "isBind" extra, so back navigation stays enabled; a failure
     * to start is only printed.
     */
    public static void launch(Activity context) {
        try {
            Intent intent = new Intent(context, VisitorBindActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
