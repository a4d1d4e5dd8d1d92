/*
 * Gives activities one lazily created LoadingDialog that can be shown or dismissed from any
 * thread. Both calls move to the UI thread with runOnUiThread, and each show restarts the dialog's
 * progress at zero.
 */
package com.om.xzy.ui.activity.home;

import com.om.xzy.listener.KeyboardHelper;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.LoadingDialog;

public abstract class BaseAILoadActivity extends BaseActivity implements KeyboardHelper {

    protected LoadingDialog loadingDialog2;

    @Override
    public void showLoadingDialog(String loadingText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created on the first show and reused afterwards.
                if (loadingDialog2 == null) {
                    loadingDialog2 = new LoadingDialog(BaseAILoadActivity.this);
                }
                // Progress restarts at zero before each show.
                loadingDialog2.startFakeProgress(0);
                loadingDialog2.show();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check runs on the UI thread, after any show queued before it has created the
        // dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
            }
        });
    }
}
