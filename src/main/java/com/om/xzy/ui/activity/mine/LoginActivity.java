/*
 * Runs the login screen, which offers carrier one-tap login, a switch to SMS login, and WeChat or
 * QQ authorization; the one-tap, WeChat and QQ routes are blocked until the agreement box is
 * ticked, and a consent dialog can tick it for the user. One-tap flow: oneKeyLogin asks authHelper
 * for a token, tokenListener passes a good token to loginWithToken, fetchTelephone trades it for a
 * phone number, and message 2000 on messageHandler starts loginWithPhone. Third-party flow:
 * authListener builds ParamsInfos from the returned profile and calls loginWithThird. Both routes
 * end in LoginManager, whose onSuccess and onFailed callbacks post message 0 or 1, and
 * messageHandler then closes the progress dialog and finishes the screen.
 */
package com.om.xzy.ui.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.om.baseutils.text.ToastUtil;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.LoginManager;
import com.app.manager.TaskExecutor;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements LoginManager.LoginCallback so that both loginBySms and loginByParams report back
 * through onSuccess and onFailed.
 */
public class LoginActivity extends BaseActivity implements LoginManager.LoginCallback {

    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;
    /**
     * Set in initOneLogin and set again in oneKeyLogin from getInstance with the same
     * tokenListener; onDestroy detaches its listener if it is set.
     */
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    UMShareAPI shareApi;
    /**
     * Mirrors the checkbox icon; while it is false, the one-tap, WeChat and QQ buttons show the
     * consent dialog instead of starting a login.
     */
    boolean agreementChecked = false;

    // 标记是否为根页面
    private boolean isRootPage = false;
    /**
     * Time in milliseconds of the last back press on a root page; 0 means none yet.
     */
    private long lastBackPressTime = 0;


    /**
     * Must run before oneKeyLogin, because oneKeyLogin reuses tokenListener. It builds the
     * listener, then gives the helper its SDK info and the look of the authorization page.
     */
    private void initOneLogin(String authSdkInfo) {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    final TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Only code 600000 leads to loginWithToken. Code 600001 and every other code
                    // do nothing here. After the token is taken, the listener is detached.
                    if ("600001".equals(tokenRet.getCode())) {
                    } else if ("600000".equals(tokenRet.getCode())) {
                        loginWithToken(tokenRet.getToken());
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String ret) {
                // Clears both the SDK loading indicator and this screen's progress dialog first,
                // so neither stays on screen, whatever the code.
                authHelper.hideLoginLoading();
                dismissProgress();
                try {
                    final TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Codes 700000 and 700001 close the authorization page with no message; any
                    // other code shows a toast suggesting another login method.
                    if ("700000".equals(tokenRet.getCode())) {
                        authHelper.quitLoginPage();
                    } else if ("700001".equals(tokenRet.getCode())) {
                        authHelper.quitLoginPage();
                    } else {
                        ToastUtil.show(LoginActivity.this, "一键登录失败请使用其他登录方式");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block, so the listener is detached even when the result
                // cannot be parsed.
                authHelper.setAuthListener(null);
            }
        };

        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper = mAlicomAuthHelper;
        mAlicomAuthHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(authSdkInfo);
        // Colours are 0xAARRGGBB ints: 0xffffffff is opaque white and 0xFF000000 is opaque black.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogBtnText("\u2F00键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogoHidden(false)
                .setNavColor(0xFF026ED2).setNavText("免密登录")
                .setNavTextColor(0xffffffff)
                .setNumberColor(0xffffffff)
                .setNumberSize(28).setNumberColor(0xFF000000)
                .create());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initContent() {
        // Subscribes to RxBus 'refresh' events, which reach onRefresh; onDestroy unregisters to
        // keep the pair balanced.
        RxBus.get().register(this);
        initOneLogin("YOUR_AUTH_SDK_INFO");
        shareApi = UMShareAPI.get(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The 'key' extra marks this screen as the app's root. When the extra is missing it is
            // false, and back just finishes the activity.
            isRootPage = intent.getBooleanExtra("key", false); // 根据key获取值，false是默认值
        }

        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (isRootPage) {
                            long currentTime = System.currentTimeMillis();
                            // Example: a first press at t=10000 ms stores the time and shows a
                            // hint. A press at 11500 ms (1500 ≤ 2000) closes every activity, while
                            // a press at 12500 ms only restarts the window. The zero check stops
                            // the first press from counting as a second one.
                            if (lastBackPressTime != 0 && currentTime - lastBackPressTime <= 2000) {
                                OmiApplication.getInstance().finishAllActivities();
                            } else {
                                lastBackPressTime = currentTime;
                                showMessage("再按一次退出程序");
                            }
                        } else {
                            finish();
                        }
                    }
                }
        );
        Utils.UMInit(this);
        setTitleInternal("登录页面");
    }

    /**
     * All seven views bound in LoginActivity_ViewBinding route here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.m_choice_iv, R.id.m_one_login_tv, R.id.user_statement, R.id.privacy, R.id.mobile, R.id.wx, R.id.qq})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_choice_iv:
                if (agreementChecked) {
                    agreementChecked = false;
                    mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    agreementChecked = true;
                    mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                }
                break;
            case R.id.m_one_login_tv:
                // Without agreement, the return skips the login and shows the consent dialog. Its
                // confirm button ticks the box and runs the same login, so the user does not need
                // to tap again.
                if (!agreementChecked) {
                    ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                        @Override
                        public void onClick(CommonDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            oneKeyLogin();
                        }
                    });
                    return;
                }
                oneKeyLogin();
                break;
            case R.id.user_statement:
                HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
            case R.id.privacy:
                HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
            // The SMS login screen replaces this one, because the activity finishes right after
            // starting it.
            case R.id.mobile:
                intent.setClass(this, MobileLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.wx:
                if (!agreementChecked) {
                    ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                        @Override
                        public void onClick(CommonDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            // This activity is itself subscribed to 'refresh', so it also receives
                            // this 'logining' event; onRefresh ignores it.
                            RxBus.get().post("refresh", new WorkDraft("logining"));
                        }
                    });
                    return;
                }
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                RxBus.get().post("refresh", new WorkDraft("logining"));
                break;
            case R.id.qq:
                if (!agreementChecked) {
                    ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                        @Override
                        public void onClick(CommonDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                            RxBus.get().post("refresh", new WorkDraft("logining"));
                        }
                    });
                    return;
                }
                shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                RxBus.get().post("refresh", new WorkDraft("logining"));
                break;
        }
    }


    private void oneKeyLogin() {
        // Fetches the helper again with the same tokenListener, checks the login service
        // environment, then asks for a token within 5000 ms. The result arrives in tokenListener.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        authHelper.keepAuthPageLandscapeFullSreen(true);
        requestLoginToken(5000);

    }

    /**
     * 按超时时间获取登录 token
     *
     * @param timeout
     */
    public void requestLoginToken(int timeout) {
        // The timeout is in milliseconds. The progress dialog shown here is closed by
        // onTokenFailed or by loginWithToken.
        authHelper.getLoginToken(this, timeout);
        showProgress("正在唤起授权页");
    }

    /**
     * QQ和微信回调
     */
    UMAuthListener authListener = new UMAuthListener() {

        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // WeChat is matched with contains("wx") and QQ with an exact equals("qq"); a profile
            // from any other platform is dropped.
            if (platform.getName().contains("wx")) {
                ParamsInfos infos = new ParamsInfos();
                infos.authtype = "weixin";
                infos.authname = data.get("name");
                // The WeChat password is the unionid with a fixed suffix appended.
                infos.authpassword = data.get("unionid") + "oumi";
                infos.authunionid = data.get("unionid");
                infos.openid = data.get("openid");
                infos.name = data.get("name");
                // Gender becomes "1" for 男 and "2" for 女; any other value, including a missing
                // one, becomes "0".
                infos.sex = "男".equals(data.get("gender")) ? "1" : "女".equals(data.get("gender")) ? "2" : "0";
                infos.qq = "";
                infos.telephone = "";
                infos.weixin = "";
                infos.email = "";
                infos.photo = data.get("iconurl");
                // Stored only on a completed WeChat authorization.
                SPUtils.put("isWeixinInstalled", true);
                loginWithThird(infos);
            } else if (platform.getName().equals("qq")) {
                ParamsInfos infos = new ParamsInfos();
                infos.authtype = platform.getName();
                infos.authname = data.get("name");
                // The QQ password is the uid, not the unionid.
                infos.authpassword = data.get("uid");
                infos.authunionid = data.get("unionid");
                infos.name = data.get("name");
                // QQ uses "m" or "f" rather than the numeric WeChat codes; any value other than 男
                // becomes "f".
                infos.sex = data.get("gender").equals("男") ? "m" : "f";
                infos.qq = "";
                infos.telephone = "";
                infos.weixin = "";
                infos.email = "";
                infos.photo = data.get("iconurl");
                loginWithThird(infos);
            }
        }

        /**
         * @desc 授权失败的回调,只要打开微信未安装，就会进入此回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Install hints appear only when the error text contains the not-installed message.
            // Every error, hinted or not, posts 'hide_logining' to undo the earlier 'logining'
            // event.
            if (t.getMessage().contains("没有安装应用")){
                if (platform.getName().contains("wx")) {
                    ToastUtil.show(LoginActivity.this, "请先安装微信！");
                } else if (platform.getName().equals("qq")) {
                    ToastUtil.show(LoginActivity.this, "请先安装QQ！");
                }
            }
            RxBus.get().post("refresh", new WorkDraft("hide_logining"));

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization also undoes the 'logining' event.
            RxBus.get().post("refresh", new WorkDraft("hide_logining"));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that authorization started by getPlatformInfo can
        // deliver its callback to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created lazily on the first showProgress call and reused after that.
     */
    private ProgressDialog dialog;

    /**
     * showProgress 显示进度条
     *
     * @param message
     */
    public void showProgress(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Does nothing if showProgress was never called.
     */
    public void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void loginWithToken(String token) {
        // Starts the phone lookup, which completes later in fetchTelephone's callback, and then
        // closes the spinner.
        fetchTelephone(token);
        dismissProgress();
        // 关闭授权页
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The page closes asynchronously: the executor task only posts quitLoginPage back
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        authHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Detaches the token listener so that SDK callbacks no longer reach this activity.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
    }

    /**
     * Set by fetchTelephone and read by loginWithPhone. Message 2000 is sent only when the number
     * is not empty.
     */
    String telephone;

    private void fetchTelephone(String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accesstoken", token);
        // Sends request code 10007 with the one-tap token as 'accesstoken'. The trimmed
        // 'telephone' from 'data' moves the login on through message 2000. An empty number or bad
        // JSON shows a retry toast instead.
        ApiRequests2.postTweet(this, ApiPath.BASE_API.getUrl(), "10007", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    telephone = data.optString("telephone", "").trim();
                    if (telephone.isEmpty()) {
                        ToastUtil.show(LoginActivity.this, "获取手机号失败，请重新尝试");
                    } else {
                        messageHandler.sendEmptyMessage(2000);
                    }
                } catch (Exception e) {
                    ToastUtil.show(LoginActivity.this, "获取手机号失败，请重新尝试");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A null or empty error text falls back to the generic retry message.
                if (errorMsg == null || errorMsg.isEmpty()) {
                    errorMsg = "获取手机号失败，请重新尝试";
                }
                ToastUtil.show(LoginActivity.this, errorMsg);
            }
        });
    }

    /**
     * Dispatches login steps on the thread that created the activity: 0 means success, 1 means
     * failure with the text in msg.obj, and 2000 means the phone number is ready. Messages that
     * arrive once the activity is finishing are dropped.
     */
    private final Handler messageHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return false;
            }

            switch (msg.what) {
                case 0:
                    // Stores the current version code before finishing after a successful login.
                    SPUtils.put("version", Utils.getVersionCode());
                    dismissProgress();
                    finish();
                    break;
                case 1:
                    String errorMsg = (String) msg.obj;
                    dismissProgress();
                    ToastUtil.show(LoginActivity.this, errorMsg);

                    // On failure the screen shows the error and then finishes too.
                    finish();
                    break;
                case 2000:
                    SPUtils.put("version", Utils.getVersionCode());
                    // Only this case starts the SMS-based login; case 0 or 1 closes the spinner it
                    // opens.
                    loginWithPhone();
                    break;
            }

            return false;
        }
    });

    @Override
    public void onSuccess() {
        // Going through messageHandler runs the result on the handler's thread, and the
        // isFinishing check there drops late results.
        Message message = new Message();
        message.what = 0;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onFailed(String errorMsg) {
        Message message = new Message();
        message.what = 1;
        message.obj = errorMsg;
        messageHandler.sendMessage(message);
    }

    private void loginWithPhone() {
        showProgress("登录中...");
        // Passes the fetched number with this activity as the callback, so the result comes back
        // through onSuccess or onFailed.
        LoginManager.getInstance(this).loginBySms(telephone, this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        // Only 'login_complete' closes the screen; other types such as 'logining' are ignored.
        if (workDraft.type.equals("login_complete")) {
            finish();
        }
    }

    private void loginWithThird(ParamsInfos paramsInfos) {
        // This activity is the callback here too, so third-party results share handler cases 0 and
        // 1.
        LoginManager.getInstance(this).loginByParams(paramsInfos, this);
    }
}
