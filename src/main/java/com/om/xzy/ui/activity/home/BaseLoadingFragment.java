/*
 * Keeps one loading dialog for the fragment, created on the first show and reused after that, and
 * makes every show and dismiss inside a runnable handed to postToMainThread, so the dialog is only
 * touched from the posted code. All the HandlerHost and TouchHost methods forward to the static
 * HandlerUtils and ViewHelper methods, passing this fragment as the host. Subclasses call
 * showLoadingDialogWithText and dismissLoadingDialog in pairs.
 */
package com.om.xzy.ui.activity.home;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.om.xzy.helper.HandlerHost;
import com.om.xzy.helper.HandlerUtils;
import com.om.xzy.helper.TouchHost;
import com.om.xzy.helper.ViewHelper;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.dialog.LoadingDialog;

/**
 * Base fragment with a loading dialog; handler and view calls are delegated to the helper classes.
 */
public abstract class BaseLoadingFragment extends BaseFragment implements HandlerHost, TouchHost {

    /**
     * Null until the first posted show runs, then kept for the rest of the fragment's life and
     * shown again on each later call.
     */
    protected LoadingDialog loadingDialog;

    @Override
    public void showLoadingDialogWithText(String text) {
        postToMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog == null) {
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when this posted code finally runs.
                            loadingDialog = new LoadingDialog(requireActivity());
                        }
                        // A reused dialog would otherwise open still showing the progress it had
                        // when it was last dismissed.
                        loadingDialog.setProgress(0);
                        loadingDialog.show();
                    }
                });
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check runs on the main thread, after any show posted before it has created
        // the dialog.
        postToMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Still null when a dismiss is posted before any show, in which case the
                        // call does nothing.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void bindViewHelper(View view) {
        ViewHelper.bindViewHelper(this, view);
    }

    @Override
    public boolean dispatchViewTouch(View view, MotionEvent event) {
        return ViewHelper.dispatchViewTouch(this, view, event);
    }

    @Override
    public void attachViewHelper(View root) {
        ViewHelper.attachViewHelper(this, root);
    }

    @Override
    public void unbindViewHelper(View view) {
        ViewHelper.unbindViewHelper(this, view);
    }

    /**
     * Like every method below, this one passes this fragment to the helper, which does the actual
     * work against it.
     */
    @Override public void detachHandlerHelper() {
        HandlerUtils.detachHandlerHelper(this);
    }

    @Override
    public Handler getHandler() {
        return HandlerUtils.getHandler(this);
    }

    @Override
    public boolean postRunnableDelayed(Runnable runnable, long delayedTime) {
        return HandlerUtils.postRunnableDelayed(this, runnable, delayedTime);
    }

    @Override
    public boolean postToMainThreadDelayed(Runnable runnable, long delayedTime) {
        return HandlerUtils.postToMainThreadDelayed(this, runnable, delayedTime);
    }

    @Override
    public boolean postToMainThread(Runnable runnable) {
        return HandlerUtils.postToMainThread(this, runnable);
    }

    @Override
    public void removeMainThreadCallback(Runnable runnable) {
        HandlerUtils.removeMainThreadCallback(this, runnable);
    }
}
