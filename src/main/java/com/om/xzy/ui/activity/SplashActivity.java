/*
 * Splash screen that gates startup on agreement to the privacy policy and the user terms. The
 * stored "version" preference is compared with the current version code: on a match init runs at
 * once, otherwise a WelcomeDialog is shown. RxBus "refresh" events then carry agree or refuse.
 * Agreeing stores the version code and runs init; refusing shows a non-cancelable statement dialog
 * whose buttons either run init or exit the process. init records consent and initializes the
 * SDKs, then a second later sets up the device id, user info and remote config. The config
 * callback posts the message that opens HomeActivity. A single Handler dispatches every message,
 * and onDestroy clears it and leaves the bus.
 */
package com.om.xzy.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.ui.activity.personal.PrivacyUtil;
import com.om.xzy.ui.dialog.WelcomeDialog;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StartupTiming;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.event.WorkDraft;
import com.umeng.commonsdk.UMConfigure;

/**
 * 闪屏页
 * 包括首次使用时的隐私政策声明
 */
public class SplashActivity extends BaseActivity {
  /**
   * Preference key holding the version code at which agreement was given, so a new version code
   * shows the welcome dialog again.
   */
  public static final String VERSION_KEY = "version";
  /**
   * Message carrying a document URL in obj and a link type in arg1.
   */
  private static final int MSG_OPEN_DOCUMENT = 2;
  /**
   * 拒绝协议后显示声明信息
   */
  private static final int MSG_SHOW_STATEMENT = 2000;
  private static final int MSG_GO_HOME = 1;


  /**
   * Created with the looper of the thread that builds the activity, so dialogs and activity starts
   * run there.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_GO_HOME:
          goToHome();
          break;
        case MSG_SHOW_STATEMENT:
          showStatementDialog();
          break;
        case MSG_OPEN_DOCUMENT:
          // Link type 1 opens the user terms title; any other value, which spans send as 2, opens
          // the privacy policy title prefixed with the app name.
          if (msg.arg1 == 1) {
            HelpActivity.start(SplashActivity.this, "用户服务条款", (String) msg.obj);
          } else {
            HelpActivity.start(SplashActivity.this, getString(R.string.app_name) + "隐私政策", (String) msg.obj);
          }
          break;
      }
      return false;
    }
  });

  private void showStatementDialog() {
    final Dialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
    dialog.show();
    // Not cancelable, so only the two buttons can close it.
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.dialog_statement);
    // The two string pieces join into "阅读《隐私政策》及《用户协议》", so both marker searches below find a
    // match.
    String contentText = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《" +
        "隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。";
    TextView contentView = (TextView) dialog.findViewById(R.id.content);
    SpannableString spanString = new SpannableString(contentText);

    // Marks every occurrence with a type-1 span; the next search starts one character past the
    // current match start, so the loop advances and ends at -1.
    int index = contentText.indexOf("《用户协议》");
    while (index != -1) {
      spanString.setSpan(new AgreementLinkSpan(this, 1, Utils.getUserStatementUrl()), index, index + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      index = contentText.indexOf("《用户协议》", index + 1);
    }

    index = contentText.indexOf("《隐私政策》");
    while (index != -1) {
      spanString.setSpan(new AgreementLinkSpan(this, 2, Utils.getPricacyUrl()), index, index + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      index = contentText.indexOf("《隐私政策》", index + 1);
    }
    contentView.setText(spanString);
    // Without a link movement method, the clickable spans would not receive taps.
    contentView.setMovementMethod(LinkMovementMethod.getInstance());
    //同意与不同意按钮的点击事件
    dialog.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Storing the current version code makes the next launch skip both dialogs.
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        SplashActivity.this.init();
        dialog.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
      }
    });
    dialog.findViewById(R.id.disagreement).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Terminates the whole process.
        System.exit(0);
        dialog.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
      }
    });
  }

  private void goToHome() {
    // Drops any messages still queued, so nothing else from the splash runs after navigating.
    handler.removeCallbacksAndMessages(null);
    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
    startActivity(intent);
    finish();
  }

  private void showWelcomeDialog() {
    Dialog welcomeDialog = new WelcomeDialog(SplashActivity.this);
    welcomeDialog.setCanceledOnTouchOutside(false);
    welcomeDialog.show();
  }

  /**
   * Runs on each launch with prior agreement, and after agreement; initAppServices follows 1000 ms
   * later.
   */
  private void init() {
    SPUtils.put("agree_permission", true);
    OmiApplication.getInstance().initSdks();
    postDelayed(new Runnable() {
      @Override
      public void run() {
        initAppServices();
      }
    }, 1000);
  }

  private void initAppServices() {
    // Base config is initialized only when no user agent is set yet.
    if (StringUtil.isEmpty(DeviceInfo.getInstance().userAgent)) {
      OmiApplication.getInstance().initBaseConfig();
    }

    PrivacyUtil.isAgreePrivacy = true;
    // The device id is the logged-in user id while the session is valid, and the device's own id
    // otherwise.
    OmiApplication.setDeviceId(UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().userId : Utils.getDeviceId(this));
    VisitorLoginManager.getInstance().refreshUserInfo(this);
    RemoteConfigManager.getInstance().fetchConfig(new RemoteConfigManager.FinishCallback() {
      @Override
      public void finish() {
        // Posting with 0 delay routes goToHome through the handler's queue instead of calling it
        // from inside the callback.
        SplashActivity.this.handler.sendEmptyMessageDelayed(MSG_GO_HOME, 0);
      }
    });


  }

  @Override
  protected void initContent() {
    RxBus.get().register(this);
    setTitleInternal("启动页");

    // Defaults to 0 when agreement was never stored. For example, with 0 stored and a current code
    // of 12, the welcome dialog shows; after agreeing, 12 is stored and the next launch goes
    // straight to init.
    int currentVersionCode = (int) (SPUtils.get(VERSION_KEY, 0));

    if (currentVersionCode == Utils.getVersionCode()) {
      //当前版本已同意过协议
      init();
    } else {
      showWelcomeDialog();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    StartupTiming.markActivityOnCreateStart("SplashActivity");
    super.onCreate(savedInstanceState);
    StartupTiming.markActivityOnCreateEnd("SplashActivity");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Handles "refresh" events on the main thread, using the event type to distinguish agreement
   * from refusal.
   */
  @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
  public void onRefresh(WorkDraft event) {
    String action = event.type;
    if (action.equals("agree_xieyi")) {
      SPUtils.put(VERSION_KEY, Utils.getVersionCode());
      init();
    } else if (action.equals("refuse_xieyi")) {
      // The refusal is reported to the Umeng SDK and recorded as a false permission flag before
      // the statement dialog is queued.
      UMConfigure.submitPolicyGrantResult(this, false);
      SPUtils.put("agree_permission", false);
      handler.sendEmptyMessage(MSG_SHOW_STATEMENT);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      StartupTiming.markFirstWindowFocus("SplashActivity");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  /**
   * Draws its link text in blue without an underline. A click posts a document message carrying
   * the span's URL and link type.
   */
  private class AgreementLinkSpan extends ClickableSpan {
    private Context context;
    private String url;
    int linkType;

    public AgreementLinkSpan(SplashActivity splashActivity, int i, String userStatementUrl) {
      context = splashActivity;
      url = userStatementUrl;
      linkType = i;
    }

    @Override
    public void onClick(View view) {
      // The message is taken from the activity's handler, so HelpActivity is started from
      // handleMessage rather than from inside the span.
      Message msg = SplashActivity.this.handler.obtainMessage(MSG_OPEN_DOCUMENT);
      msg.obj = url;//设置目标地址
      msg.arg1 = linkType;
      msg.sendToTarget();
      GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(Color.BLUE);       //设置文字颜色
      ds.setUnderlineText(false);      //不显示下划线
    }
  }
}
