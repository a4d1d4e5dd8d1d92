/*
 * Pre-login screen offering WeChat login, a switch to the other login screen, and links to the
 * user terms and privacy policy. WeChat login needs the agreement box ticked; if it is not, a
 * consent dialog ticks it and starts the request. UMShareAPI returns the WeChat profile to
 * authListener, which builds a ParamsInfos for LoginManager. LoginManager answers through
 * onSuccess or onFailed, which message the handler to toast and close. The screen also subscribes
 * to and posts on the RxBus "refresh" tag, so other screens can close it.
 */
package com.om.xzy.ui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.app.manager.LoginManager;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PreLoginActivity extends BaseActivity implements View.OnClickListener,
        LoginManager.LoginCallback {
    /**
     * Agreement tick state; it starts false for each new instance and changes only through the
     * checkbox or the consent dialog.
     */
    boolean agreed = false;
    ImageView choiceIv;

    UMShareAPI shareApi;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 登录失败
                case 1:
                    // obj carries the error text from onFailed; a null text shows as "null" in the
                    // toast.
                    String errMsg = (String) msg.obj;
                    Toast.makeText(PreLoginActivity.this, "登录失败，请稍候重试:" + errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                default:
                    break;
            }
            finish();
        }
    };

    /**
     * Any exception from startActivity is printed and swallowed, so the caller never sees a launch
     * failure.
     */
    public static void start(Activity from) {
        try {
            Intent intent = new Intent(from, PreLoginActivity.class);
            from.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prelogin;
    }

    @Override
    protected void initContent() {
        // Paired with the unregister in onDestroy; without it the bus would keep delivering to
        // this closed activity.
        RxBus.get().register(this);


        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
        findViewById(R.id.sign_other_btn).setOnClickListener(this);
        findViewById(R.id.user_statement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        choiceIv = findViewById(R.id.m_choice_iv);
        choiceIv.setOnClickListener(this);
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);

        // 设置UI标题
        setTitleInternal("微信快捷登录");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.exitBtn:
                // Posts a WorkDraft of type "userinfo" on the "refresh" tag before closing.
                // overridePendingTransition must follow finish so the exit animation applies to
                // this closing transition.
                RxBus.get().post("refresh", new WorkDraft("userinfo"));
                finish();
                overridePendingTransition(R.anim.exportclose, 0);
                break;
            case R.id.m_choice_iv:
                if (agreed) {
                    agreed = false;
                    choiceIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    agreed = true;
                    choiceIv.setImageResource(R.mipmap.icon_choice_blue);
                }
                break;
            case R.id.privacy:
                HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
            case R.id.sign_other_btn:
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.sign_weixin_btn:
                // Without consent, the request moves into the dialog's confirm button. That path
                // also posts "logining" and closes this screen at once, while the ticked path
                // stays open behind a loading dialog.
                if (!agreed) {
                    ConfirmDialog2.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener<View>() {
                        @Override
                        public void onClick(CommonDialog dialog, View view) {
                            agreed = true;
                            choiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            RxBus.get().post("refresh", new WorkDraft("logining"));
                            finish();
                        }
                    });
                } else {
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    showLoadingDialog("登录中...");

                    // The loading dialog is hidden after 1000 ms whether or not the WeChat
                    // callback has arrived.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 1000);
                }
                break;
            case R.id.user_statement:
                HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
        }


        // Every tap routed here is reported to tracking, including taps that only toggle the
        // checkbox.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismissLoadingDialog();
    }

    // 三方登录成功，登录接口获取成功，则登陆成功
    @Override
    public void onSuccess() {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    // 三方登录失败，登录接口获取失败，则登陆失败
    @Override
    public void onFailed(String msg) {
        // The handler shows the error toast, while the direct finish() closes the screen without
        // waiting for it.
        Message m = new Message();
        m.what = 1;
        m.obj = msg;
        handler.sendMessage(m);
        finish();
    }

    /**
     * Closes on "hide_logining" or "login_complete" and ignores other types such as "userinfo" or
     * "logining". onCancel posts "hide_logining" itself, so this method also receives that post
     * while registered.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft refresh) {
        String tag = refresh.type;
        if ("hide_logining".equals(tag) || "login_complete".equals(tag)) {
            finish();
        }
    }

    /**
     * Passes this activity as the LoginCallback, so the result comes back through onSuccess or
     * onFailed.
     */
    private void loginWithParams(ParamsInfos pinfo) {
        // 使用为获得的三方用户数据进行登录流程
        LoginManager.getInstance(this).loginByParams(pinfo, this);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
            ParamsInfos pinfo;
            String plat = media.getName();
            // Only platforms whose name contains "wx" continue; any other returns without logging
            // in or closing the screen.
            if (plat.contains("wx")) {
                pinfo = new ParamsInfos();
                pinfo.authtype = "weixin";
                pinfo.authname = map.get("name");
                // The password is the unionid with a fixed suffix appended; if the map has no
                // unionid, the text "null" takes its place.
                pinfo.authpassword = map.get("unionid") + "oumi";
                pinfo.authunionid = map.get("unionid");
                pinfo.openid = map.get("openid");
                pinfo.name = map.get("name");
                // "男" maps to "1" and "女" to "2"; any other or missing gender maps to "0".
                pinfo.sex = "男".equals(map.get("gender")) ? "1" : "女".equals(map.get("gender")) ? "2" : "0";
                pinfo.qq = "";
                pinfo.telephone = "";
                pinfo.weixin = "";
                pinfo.email = "";
                pinfo.photo = map.get("iconurl");
            } else {
                return;
            }
            loginWithParams(pinfo);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, final int i, final Throwable throwable) {
            // Only an error whose message mentions the app not being installed gets the install
            // prompt; every error closes the screen.
            if (throwable.getMessage().contains("没有安装应用")) {
                ToastUtil.show(PreLoginActivity.this, "请先安装微信！");
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Posting "hide_logining" closes every subscriber that reacts to it, this activity
            // included.
            RxBus.get().post("refresh", new WorkDraft("hide_logining"));
            finish();
        }
    };
}
