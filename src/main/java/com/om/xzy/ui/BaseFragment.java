/*
 * Base fragment that reports pause, resume, view creation and visibility changes to Gravity Engine
 * tracking, and shows a lazily created loading dialog on the host activity's UI thread. It also
 * offers a one-shot lazy load: lazyLoadIfVisible calls onFirstVisible only after a subclass sets
 * viewReady and while the fragment counts as visible, and only once, because dataLoaded is set
 * afterwards. Both setUserVisibleHint and onHiddenChanged repeat that check when the fragment
 * becomes visible.
 */
package com.om.xzy.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.GravityEngineHelper;

public class BaseFragment extends Fragment implements ToastHelper, HandlerHelper {

    /**
     * Set in onDestroy; dismissLoadingDialog and isDetachedOrDestroyed read it.
     */
    boolean destroyed;

    protected LoadingDialog loadingDialog;

    /**
     * Starts false and is not set in this class, so a subclass must set it before
     * lazyLoadIfVisible can fire.
     */
    protected boolean viewReady = false;

    /**
     * Not reset in this class, so later visibility changes never call onFirstVisible a second
     * time.
     */
    protected boolean dataLoaded = false;

    public void onFirstVisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public void showLoading(String msg) {
        showLoadingDialogWithText(msg);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void refreshViewState() {
    }

    /**
     * Drops pending callbacks through HandlerHelper.removeAllCallbacks; none of this class's
     * lifecycle methods call it.
     */
    protected void releaseResources() {
        removeAllCallbacks();
    }

    public void dismissLoadingDialog() {
        // Once destroyed, nothing is posted; otherwise hiding runs on the host activity's UI
        // thread.
        if (loadingDialog != null && !destroyed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.hideDialog();
                }
            });
        }
    }

    protected void setupBar(View statusBarView, boolean dark) {
        ImmersionBar.with(this)
                .titleBar(statusBarView)
                .statusBarDarkFont(dark)
                .navigationBarDarkIcon(dark)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
    }

    protected void setBarForView(View statusBarView) {
        setupBar(statusBarView, true);
    }

    // Runs onFirstVisible once, when the view is ready and the fragment is shown.
    protected void lazyLoadIfVisible() {
        // getUserVisibleHint defaults to true, so outside a pager only viewReady and dataLoaded
        // decide.
        if (viewReady && getUserVisibleHint() && !dataLoaded) {
            onFirstVisible();
            dataLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown in show/hide transactions triggers the check;
        // hiding is only reported to tracking.
        if (!hidden) {
            lazyLoadIfVisible();
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackViewScreen(BaseFragment.this);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public boolean isDetachedOrDestroyed() {
        if (isDetached() || destroyed) {
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager-driven visibility; turning invisible does not clear dataLoaded.
        if (isVisibleToUser) {
            lazyLoadIfVisible();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void showLoadingDialogWithText(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // msg only reaches the dialog when it is first built; later calls reuse the
                // instance.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity(), msg, new LoadingDialog.LoadingDialogListener() {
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
}
