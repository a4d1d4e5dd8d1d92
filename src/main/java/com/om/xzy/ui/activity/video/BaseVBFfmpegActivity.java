/*
 * Base for screens that run an FFmpeg task, cancelling that task when the page's events are
 * cleared.
 */
package com.om.xzy.ui.activity.video;

import androidx.viewbinding.ViewBinding;

import com.om.xzy.ffmpeg.FFmpegTask;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.KeyboardHelper;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.LoadingDialog;

import com.om.xzy.utils.LogUtils;

/**
 * desc  : ffmpeg activity 基类
 */
public abstract class BaseVBFfmpegActivity<VB extends ViewBinding> extends BaseVBActivity<VB>
        implements ToastHelper, HandlerHelper, KeyboardHelper, LoadingDialog.LoadingDialogListener {
    /**
     * Task set by subclasses; null means there is nothing to cancel.
     */
    protected FFmpegTask ffmpegTask;

    @Override
    public void onEventCleared() {
        super.onEventCleared();
        LogUtils.d("onBackClick");
        // Cancel failures are logged and swallowed, so clearing finishes after the parent's
        // cleanup.
        if (ffmpegTask != null) {
            try {
                ffmpegTask.cancel();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
