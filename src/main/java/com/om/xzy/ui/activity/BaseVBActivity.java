/*
 * A base for activities whose layout comes from the ViewBinding type given as the generic
 * argument. onCreate inflates that binding and sets it as content, makes the status bar
 * transparent and, by default, locks the screen to portrait. It then runs init: first the
 * subclass's initPage, then it reads the title back from m_title_tv and wires m_back_iv to finish.
 * Because initTitle runs after initPage, a title set in initPage is read back from the view. The
 * class also rescales density through AutoSize, shows a loading dialog that is created lazily, and
 * restarts the app when restored state has no session.
 */
package com.om.xzy.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.KeyboardHelper;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.mingyang.common.CommonManager;

import com.om.xzy.utils.LogUtils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

/**
 * 基础 Activity 类，使用 ViewBinding
 * <p>
 * 使用此父类可以自动处理：
 * <ul>
 *     <li>AutoSize 适配</li>
 *     <li>加载对话框</li>
 *     <li>透明状态栏</li>
 *     <li>ViewBinding 支持</li>
 * </ul>
 * <p>
 * <b>使用 ViewBinding：</b>
 * <pre>
 * public class MyActivity extends BaseVBActivity&lt;ActivityMyBinding&gt; {
 *     {@literal @}Override
 *     protected void initPage() {
 *         binding.textView.setText("Hello");
 *     }
 * }
 * </pre>
 *
 * @param <VB> ViewBinding 类型
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity
        implements ToastHelper, HandlerHelper, KeyboardHelper, LoadingDialog.LoadingDialogListener 
{

  public String pageTitle;
  /**
   * Set in onCreate and nulled in onDestroy. It stays null if inflation throws, since that
   * exception is only logged; initPage then sees a null binding.
   */
  protected VB binding;
  protected LoadingDialog loadingDialog;
  /**
   * Holds the last title given to setTitleText or setMarqueeTitle.
   */
  protected String title = "";
  /**
   * Checked by dispatchTouchEvent on every touch.
   */
  private boolean hideKeyboardOnTouch = true;

  /**
   * 获取 ViewBinding 实例
   *
   * @return ViewBinding 实例
   */
  public VB getBinding() {
    return binding;
  }

  public VB getMBinding() {
    return binding;
  }

  /**
   * 设置页面标题
   *
   * @param title 标题文本
   */
  protected void setTitleText(String title) {
    this.title = title;
    super.setTitle(title);  // 同步更新 Activity 的默认 title
  }

  /**
   * 初始化标题 - 从布局中的标题视图读取标题，非空时同步为页面标题
   */
  private void initTitle() {
    TextView titleTv = findViewById(R.id.m_title_tv);
    // With no title view, the text is empty and the title is left unchanged.
    String titleText = titleTv != null ? titleTv.getText().toString() : "";

    if (!StringUtil.isEmpty(titleText)) {
      setTitleText(titleText);
    }
  }

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    if (overrideConfiguration != null) {
      int uiMode = overrideConfiguration.uiMode;
      // Only the requested uiMode survives; every other field of the override is replaced by the
      // base context's current configuration.
      overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
      overrideConfiguration.uiMode = uiMode;
    }
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  private void init() {
    // 初始化页面
    initPage();

    // 初始化标题
    initTitle();

    // 设置返回按钮事件
    setupBackButton();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // inflateWithGeneric picks the binding class from the subclass's VB type argument.
      binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
      setContentView(binding.getRoot());
    } catch (Exception e) {
      LogUtils.e(e.getMessage());
    }

    // 设置状态栏透明
    Utils.setStatusBarFullTransparent(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // On API 23 and above, the content is laid out under the status bar and the status bar icons
      // turn dark.
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    // 是否强制竖屏
    if (isPortraitOnly()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // 初始化页面
    init();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nulled after super, so a subclass that runs code before its super call still has the
    // binding.
    binding = null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // 横屏时仍保持固定宽度
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // In landscape, density is computed again on a 414 dp width basis, so the layout keeps the
      // same scale as in portrait.
      AutoSize.autoConvertDensity(this, 414f, true);
    }
  }

  @Override
  protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    try {
      // When state is restored without a session, the app restarts instead of the page continuing.
      // Any exception thrown during the check also restarts it.
      if (CommonManager.getInstance().getSession() == null) {
        OmiApplication.getInstance().restartApp();
      }
    } catch (Exception e) {
      OmiApplication.getInstance().restartApp();
    }
  }

  @Override
  public Resources getResources() {
    // Only calls on the main thread adjust density; other threads get the resources without that
    // step.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      AutoSizeCompat.autoConvertDensity(super.getResources(), 414f, true);
    }
    return super.getResources();
  }

  public void showLoading(String message) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The dialog is created once, with this activity as its listener; later calls reuse it and
        // only update the message.
        if (loadingDialog == null) {
          loadingDialog = new LoadingDialog(BaseVBActivity.this, message, BaseVBActivity.this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.showDialog();
      }
    });
  }

  public void dismissLoading() {
    // This null check runs on the calling thread, so when no dialog exists yet, the call does
    // nothing.
    if (loadingDialog != null) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          loadingDialog.hideDialog();
        }
      });
    }
  }

  public void hideLoading() {
    dismissLoading();
  }

  public boolean isActivityDestroyed() {
    return isFinishing() || isDestroyed();
  }

  /**
   * 页面创建完成后的初始化方法
   * <p>
   * 子类必须实现此方法，在此方法中进行页面初始化操作。
   * 如设置点击事件、加载数据、初始化 UI 等。
   * <p>
   * <b>注意：</b>父类已经处理了 ContentView 的设置和 AutoSize 适配，
   * 子类无需再调用 {@link #setContentView(int)}
   */
  protected abstract void initPage();

  /**
   * Empty callback from the loading dialog listener.
   */
  @Override
  public void onConfirm() {}

  /**
   * 是否在触摸时隐藏键盘
   * <p>
   * 默认为 true，启用触摸空白区域自动隐藏键盘的功能
   *
   * @param hide true 表示启用自动隐藏键盘，false 表示禁用
   */
  protected void setHideKeyboardOnTouch(boolean hide) {
    this.hideKeyboardOnTouch = hide;
  }

  /**
   * 设置沉浸式状态栏
   *
   * @param topView     应用布局内容的顶部视图，如果为 null 则使用当前页面的根视图。
   *                    通常传入 titleLayout 。
   * @param isDarkFont  是否使用深色字体（状态栏图标和文字颜色）。
   *                    true - 深色字体（适合浅色背景），false - 浅色字体（适合深色背景）
   * @param isFullScreen 是否全屏布局（true - 内容延伸到状态栏，false - 避开状态栏）
   */
  protected void setupStatusBarImmersion(View topView, boolean isDarkFont, boolean isFullScreen) {
    // Same as setupImmersionBar, except that topView goes to titleBarMarginTop instead of
    // titleBar. isFullScreen is used only as the keyboardEnable flag.
    ImmersionBar.with(this)
        .titleBarMarginTop(topView)
        .statusBarDarkFont(isDarkFont)
        .navigationBarDarkIcon(isDarkFont)
        .keyboardEnable(isFullScreen)
        .keyboardMode(16)
        .init();
  }

  /**
   * 以标题栏视图设置沉浸式状态栏
   *
   * @param topView 应用布局内容的顶部视图，如果为 null 则使用当前页面的根视图
   */
  protected void setupImmersionBar(View topView, boolean isDarkFont, boolean isFullScreen) {
    ImmersionBar.with(this)
        .titleBar(topView)
        .statusBarDarkFont(isDarkFont)
        .navigationBarDarkIcon(isDarkFont)
        .keyboardEnable(isFullScreen)
        .keyboardMode(16)
        .init();
  }

  /**
   * 沉浸式状态栏（浅色字体，不全屏）
   *
   * @param topView 应用布局内容的顶部视图，如果为 null 则使用当前页面的根视图
   */
  protected void setupTransparentBar(View topView) {
    // Passing false gives light status bar icons, for pages with dark backgrounds.
    setupStatusBarImmersion(topView, false, false);
  }

  /**
   * 初始化默认的沉浸式状态栏
   * <p>
   * - 深色字体（适合浅色背景）
   * - 根布局不全屏
   */
  protected void initDefaultImmersionBar() {
    // A null top view means no title view is adjusted.
    setupImmersionBar(null, true, false);
  }

  /**
   * 为指定视图设置沉浸式状态栏（深色字体，不全屏）
   *
   * @param titleView 作为状态栏顶部视图的 View（通常是标题栏）
   */
  protected void setupImmersionBarFor(View titleView) {
    setupImmersionBar(titleView, true, false);
  }

  /**
   * 设置自定义返回按钮
   * 查找 {@code m_back_iv} 视图并自动设置点击事件
   * <p>
   * 如果页面布局中包含 ID 为 {@code m_back_iv} 的返回按钮，
   * 点击时会自动调用 {@link #finish()} 关闭页面。
   * <p>
   * 此方法在 {@code setContentView()} 后自动调用，无需手动调用。
   */
  protected void setupBackButton() {
    View backBtn = findViewById(R.id.m_back_iv);
    if (backBtn != null) {
      // Runs only when the layout contains m_back_iv; otherwise back is handled by the system.
      backBtn.setOnClickListener(v -> onBackClicked(v));
    }
  }

  private void onBackClicked(View v) {
    // Closes the page first and then reports the click to the tracking helper.
    finish();
    GravityEngineAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 设置支持跑马灯滚动的页面标题
   *
   * @param title 标题文本
   */
  protected void setMarqueeTitle(String title) {
    this.title = title;
    TextView titleTv = findViewById(R.id.m_title_tv);
    if (titleTv != null) {
      titleTv.setText(title);
      titleTv.setSingleLine(true);
      titleTv.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
      // A repeat limit of -1 scrolls forever. setSelected(true) is what makes the marquee start.
      titleTv.setMarqueeRepeatLimit(-1);
      titleTv.setFocusable(true);
      titleTv.setFocusableInTouchMode(true);
      titleTv.setSelected(true);
    }
    super.setTitle(title);
  }

  @Override
  public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
    if (hideKeyboardOnTouch) {
      int action = ev.getAction();
      if (action == android.view.MotionEvent.ACTION_DOWN) {
        View view = getCurrentFocus();
        // On each ACTION_DOWN, the focused view (possibly null) is passed to isTouchOutside; the
        // result is ignored and the event is always dispatched as usual.
        isTouchOutside(view, ev);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * 是否强制竖屏
   * <p>
   * 默认为 true，强制竖屏显示。
   * 子类可以重写此方法返回 false，允许横屏。
   * <p>
   * 示例：
   * <pre>
   * &#64;Override
   * protected boolean isPortraitOnly() {
   *     return false;  // 允许横屏
   * }
   * </pre>
   *
   * @return true 表示强制竖屏，false 表示允许横屏
   */
  protected boolean isPortraitOnly() {
    // Read once in onCreate, so overriding it takes effect only before the page is created.
    return true;
  }

  public void onEventCleared() {}

  @Override
  public void onCancel() {
    // Cancelling the loading dialog routes to onEventCleared, which subclasses may override; here
    // it does nothing.
    onEventCleared();
  }
}
