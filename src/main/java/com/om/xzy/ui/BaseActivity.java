/*
 * Base screen for the app's activities. onCreate inflates the subclass layout, binds ButterKnife
 * views, calls Utils.setStatusBarFullTransparent, and on API 23+ lays content out under the status
 * bar with dark status icons. It then locks portrait unless isPortraitOnly says otherwise, and
 * finally runs initContent, back-button wiring and the title sync in that order. On the main
 * thread, once AutoSize is initialized, every getResources call rescales density. One loading
 * dialog is created lazily and shown or hidden on the UI thread, a touch outside the focused view
 * hides the keyboard, and the setupBar helpers configure ImmersionBar for subclasses.
 */
package com.om.xzy.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.mingyang.common.util.StringHelper;
import com.om.app.R;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.KeyboardHelper;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.Utils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity extends AppCompatActivity implements ToastHelper, HandlerHelper, KeyboardHelper {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder = null;

    /**
     * Null until showLoadingDialog first runs; that single instance is then reused for every show
     * and hide.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Last title given to setTitleText or setTitleInternal; stays empty if neither runs.
     */
    protected String titleText = "";

    private void onBackClicked(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * initContent runs first, so the title sync below sees any title text it set. A back listener
     * that a subclass set there, or bound with @OnClick, is kept.
     */
    private void init() {
        initContent();
        initBackButton();
        syncTitleFromView();
    }

    // Takes over the text of the title view, if the layout has one, as the activity title.
    private void syncTitleFromView() {
        TextView titleTv = findViewById(R.id.m_title_tv);
        String title;
        if (titleTv != null) {
            title = titleTv.getText().toString();
        } else {
            title = "";
        }
        if (!StringHelper.isEmpty(title)) {
            setTitleInternal(title);
        }
    }

    @Override
    public Resources getResources() {
        // On other threads, or before AutoSize is initialized, resources come back without
        // conversion. The conversion targets a 414 dp design size, with true choosing width-based
        // scaling, and it runs again on each call.
        if (AutoSize.checkInit() && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414, true);
        }
        return super.getResources();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, which looks views up in the inflated
        // layout; init runs last so initContent can already use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        Utils.setStatusBarFullTransparent(this);
        // The light-status-bar flag needs API 23, so older devices keep only the effect of the
        // Utils call above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract void initContent();

    protected abstract int getLayoutId();

    public boolean isFinishingOrDestroyed() {
        if (isFinishing() || isDestroyed()) {
            return true;
        }
        return false;
    }

    protected void initBackButton() {
        View view = findViewById(R.id.m_back_iv);
        // Repeated calls install the lambda at most once, because the first call leaves a listener
        // behind.
        if (view != null && !view.hasOnClickListeners()) {
            view.setOnClickListener(v -> onBackClicked(v));
        }
    }

    public void showLoadingDialog(final String msg) {
        // Creation and showing both run on the UI thread, so any thread may call this; msg only
        // reaches the dialog when it is first built, and later calls reuse that instance without
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(BaseActivity.this, msg, new LoadingDialog.LoadingDialogListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                loadingDialog.showDialog();
            }
        });
    }

    /**
     * setTitleInternal does the same without touching the view; syncTitleFromView uses it because
     * the text already came from that view.
     */
    protected void setTitleText(String title) {
        this.titleText = title;
        TextView titleTv = findViewById(R.id.m_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        super.setTitle(title);
    }

    protected void setTitleInternal(String title) {
        this.titleText = title;
        super.setTitle(title);
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void dismissLoadingDialog() {
        // The null check runs on the calling thread; if no dialog was ever created, nothing is
        // posted.
        if (loadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.hideDialog();
                }
            });
        }
    }

    // Hides the keyboard when a touch starts outside the focused view.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the test runs once per gesture; the event always
        // continues to super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Differs from setupBarWithStatusPadding only in the first call after with. darkStatusBar
     * feeds both statusBarDarkFont and navigationBarDarkIcon.
     */
    protected void setupBar(View statusBarView, boolean darkStatusBar, boolean darkNavBar) {
        ImmersionBar.with(this)
                .titleBar(statusBarView)
                .statusBarDarkFont(darkStatusBar)
                .navigationBarDarkIcon(darkStatusBar)
                .keyboardEnable(darkNavBar)
                .keyboardMode(16)
                .init();
    }

    protected void setupBarWithStatusPadding(View statusBarView, boolean darkStatusBar, boolean darkNavBar) {
        ImmersionBar.with(this)
                .titleBarMarginTop(statusBarView)
                .statusBarDarkFont(darkStatusBar)
                .navigationBarDarkIcon(darkStatusBar)
                .keyboardEnable(darkNavBar)
                .keyboardMode(16)
                .init();
    }

    /**
     * No title view, dark status font, keyboard handling off.
     */
    protected void setupDefaultBar() {
        setupBar(null, true, false);
    }

    protected void setBarForView(View statusBarView) {
        setupBar(statusBarView, true, false);
    }

    /**
     * Unlike setBarForView, this uses the margin-based variant and a light status font.
     */
    protected void setBarForViewNoFit(View statusBarView) {
        setupBarWithStatusPadding(statusBarView, false, false);
    }

    /**
     * Returning false leaves the orientation alone, since onCreate then skips
     * setRequestedOrientation.
     */
    protected boolean isPortraitOnly() {
        return true;
    }

}
