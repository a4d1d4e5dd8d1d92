/*
 * Fragment counterpart of the activity loading base. It keeps one lazily created LoadingDialog and
 * hands both show and dismiss to post from HandlerHelper, so each runs as a queued task and not
 * inline.
 */
package com.om.xzy.ui.activity.home;

import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.KeyboardHelper;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.dialog.LoadingDialog;

public abstract class BaseAILoadFragment extends BaseFragment implements HandlerHelper, KeyboardHelper {

    protected LoadingDialog loadingDialog4;

    @Override
    public void dismissLoadingDialog() {
        // Checked when the posted task runs, after any show posted before it has created the
        // dialog.
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog4 != null) {
                    loadingDialog4.dismiss();
                }
            }
        });
    }

    @Override
    public void showLoadingDialogWithText(String loadingText) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog4 == null) {
                    // requireActivity throws if the fragment is no longer attached when the task
                    // runs.
                    loadingDialog4 = new LoadingDialog(requireActivity());
                }
                // Each show restarts the fake progress at zero.
                loadingDialog4.startFakeProgress(0);
                loadingDialog4.show();
            }
        });
    }
}
