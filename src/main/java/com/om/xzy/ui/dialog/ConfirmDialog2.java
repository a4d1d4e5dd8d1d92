/*
 * Builds and shows the app's dialogs: confirmations, tips, a progress spinner, privacy consent, a
 * PC link, an image source sheet, a download progress dialog, and rename dialogs for songs and
 * stored TTS entries. Dialogs come from one of three builders. CommonDialog.Builder takes a
 * layout, gravity and animation, then per-view click listeners, then show(). AlertDialog is shown
 * first and then has its window content replaced with a custom layout. ConfirmDialog is set up
 * through setButtons or setMessageAndButton. Several entry points check login, permissions, VIP
 * status or quota before any dialog appears, and the rename and picker flows read and write shared
 * state in CommonSetting and TtsRepository.
 */
package com.om.xzy.ui.dialog;

import com.om.xzy.callback.OnItemsClickListener;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.widget.ClearEditText;
import com.om.xzy.callback.OnItemClickListener;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.Song;
import com.om.xzy.manager.bean.TTSData;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.ClipboardHelper;
import com.app.manager.QuotaManager;
import com.app.manager.TtsRepository;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.ui.activity.CameraActivity2;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.HelpActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.EmojiFilter;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;


import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Holds no state of its own. Every method is static and works from the Context or Activity passed
 * in, reading shared singletons for session, VIP status, quota, remote config and stored TTS
 * entries.
 */
public class ConfirmDialog2 {
    /**
     * Delegates with the fixed origin tag "tools".
     */
    public static void showToolsDialog(Activity activity, TTSData ttsData) {
        showToolsDialogImpl(activity, ttsData, "tools");
    }

    public static void showToolsDialogImpl(Activity activity, TTSData ttsData, String from) {
    }

    /**
     * Returns the shown dialog so the caller can dismiss it when its work ends. The dialog has no
     * buttons of its own.
     */
    public static AlertDialog showProgressDialog(Context context, String tips) {
        // show() comes before the window setup because AlertDialog installs its own layout when
        // first shown. Setting the window content afterwards replaces that layout with
        // dialog_progressbar.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
        Window window = alertDialog.getWindow();
        int[] deviceInfo = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width and height are the first two entries of Utils.getDeviceInfo, applied as the
        // window's layout size in pixels.
        attributes.width = deviceInfo[0];
        attributes.height = deviceInfo[1];
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_progressbar);
        ProgressBar progressBar = (ProgressBar) alertDialog.findViewById(R.id.dialog_progress_round);
        // Lookups run after setContentView, so they find views inside dialog_progressbar rather
        // than the default AlertDialog layout.
        TextView textView = (TextView) alertDialog.findViewById(R.id.dialog_progress_tips);
        // A null or empty tips keeps the layout's own tip text.
        if (!TextUtils.isEmpty(tips)) {
            textView.setText(tips);
        }
        return alertDialog;
    }

    /**
     * Bottom sheet. Only tv_ok reaches the caller's listener.
     * Closing with iv_close, back or an outside tap notifies nobody.
     */
    public static void showConsentPrivacyDialog(Activity activity, CommonDialog.ViewClickListener viewClickListener) {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        // Can be dismissed by back or an outside tap as well as by the close icon.
        builder.setContentView(R.layout.dialog_consent_privacy).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
        builder.setOnClickListener(R.id.iv_close, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        builder.setOnClickListener(R.id.user_statement, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                // Opens the terms page in HelpActivity with a URL from Utils. The consent sheet
                // stays open underneath, so the user returns to it after reading.
                HelpActivity.start(activity, "用户服务条款", Utils.getUserStatementUrl());
            }
        });
        builder.setOnClickListener(R.id.privacy, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                HelpActivity.start(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
            }
        });
        builder.setOnClickListener(R.id.tv_ok, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(commonDialog, view);
                }
                // The caller's listener runs before dismiss, so it receives the dialog while it is
                // still showing. The dismiss happens whether or not a listener was given.
                commonDialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Needs a valid session. Without one the user is sent to login and no dialog is built.
     */
    public static void showPcLinkDialog(Activity activity) {
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(activity);
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setContentView(R.layout.dialog_pc).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
        // The builder can look up views before show(), so the link text from remote config is in
        // place when the dialog appears.
        TextView textView = (TextView) builder.findViewById(R.id.link_tv);
        textView.setText(RemoteConfigManager.getInstance(activity).getPcLink());
        builder.setOnClickListener(R.id.iv_close, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        builder.setOnClickListener(R.id.copy_link_ll, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                // Copies whatever the text view shows at click time, not a value captured when the
                // dialog was built.
                ClipboardHelper.getInstance(activity).copyText(textView.getText().toString());
            }
        });
        builder.show();
    }

    /**
     * Single-button dialog whose only button reads "我知道了". The caller's ConfirmListener is handed
     * to ConfirmDialog unchanged.
     */
    public static void showMessageDialog(Context context, ConfirmDialog.ConfirmListener confirmListener, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, confirmListener);
        confirmDialog.setCancelable(true);
        confirmDialog.setMessageAndButton(message, "我知道了");
    }

    /**
     * With an empty message, title becomes the message and there is no title. Otherwise title is
     * the title and message the message. cancel and confirm go to setButtons in that order.
     */
    public static void showTitledDialog(Context context, String title, String message, String confirm, String cancel, ConfirmDialog.ConfirmListener confirmListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, confirmListener);
        // Back dismisses the dialog.
        confirmDialog.setCancelable(true);
        if (StringUtil.isEmpty(message)) {
            confirmDialog.setButtons(title, cancel, confirm);
            return;
        }
        confirmDialog.setTitle(title);
        confirmDialog.setButtons(message, cancel, confirm);
    }

    /**
     * Three outcomes. With no session the user goes to login. When tryVisitorLogin returns true
     * nothing is shown here. Otherwise the bottom sheet with album and camera choices is built.
     */
    public static void showSelectImageDialog(Activity activity) {
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(activity);
        } else if (!VisitorLoginManager.getInstance().tryVisitorLogin(activity)) {
            CommonDialog.Builder builder = new CommonDialog.Builder(activity);
            builder.setContentView(R.layout.dialog_select_image).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
            builder.setOnClickListener(R.id.iv_close, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(CommonDialog commonDialog, View view) {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            builder.setOnClickListener(R.id.tv_album_addition, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(final CommonDialog commonDialog, View view) {
                    // Without storage permission, Utils.goPermission gets a rationale list and a
                    // permission list at matching indexes. The sheet stays open so the user can
                    // tap again after granting.
                    if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        arrayList2.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(activity, arrayList, arrayList2);
                        return;
                    }
                    boolean isVip = VipManager.getInstance(activity).isVip();
                    final int cameraFreeNums = CommonSetting.instance().getCameraFreeNums();
                    int takePictureFreeTime = RemoteConfigManager.getInstance(activity).getTakePictureFreeTime();
                    // Non-VIP users get the picker while the used count is below the remote limit.
                    // For example, with a limit of 3 and a count of 2, the picker opens and the
                    // count becomes 3. On the next tap 3 < 3 fails, so the ChoiceDialog appears
                    // instead.
                    if (isVip || cameraFreeNums < takePictureFreeTime) {
                        startPicker(activity, cameraFreeNums);
                    } else {
                        ChoiceDialog choiceDialog = new ChoiceDialog(activity);
                        choiceDialog.setListener(new OnItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                // The ChoiceDialog calls back only once the user is VIP.
                                startPicker(activity, cameraFreeNums);
                            }
                        });
                        choiceDialog.show();
                    }
                    // Reached in both branches, so the sheet closes even while the ChoiceDialog is
                    // still up.
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            builder.setOnClickListener(R.id.tv_photo_add, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(CommonDialog commonDialog, View view) {
                    // Without camera permission the same permission flow runs and the sheet stays
                    // open.
                    if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("相机权限用于拍照模块打开相机进行拍照");
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        arrayList2.add(Manifest.permission.CAMERA);
                        Utils.goPermission(activity, arrayList, arrayList2);
                        return;
                    }
                    // The camera opens only when checkTokenStatus passes. Otherwise nothing
                    // happens and the sheet stays open.
                    if (Utils.checkTokenStatus()) {
                        Intent intent = new Intent();
                        intent.setClass(activity, CameraActivity2.class);
                        if (!(activity instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        activity.startActivity(intent);
                        if (commonDialog != null) {
                            commonDialog.dismiss();
                        }
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Shows nothing when the activity is null or finishing. closeText only decides whether
     * m_close_tv is visible; its text is not set, nor is submitText's.
     */
    public static void showTipDialog(Activity activity, String title, String content, String closeText, String submitText, final OnItemClickListener onItemClickListener) {
        // Both checks are needed because a finishing activity can't host a new window.
        if (activity != null && !activity.isFinishing()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(activity);
            builder.setContentView(R.layout.dialog_tip).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
            TextView titleView = (TextView) builder.findViewById(R.id.tv_title);
            TextView contentView = (TextView) builder.findViewById(R.id.tv_content);
            TextView closeView = (TextView) builder.findViewById(R.id.m_close_tv);
            // A null title or content keeps the layout's own text. The null view checks let the
            // method work with a layout that lacks either view.
            if (title != null && titleView != null) {
                titleView.setText(title);
            }
            if (content != null && contentView != null) {
                contentView.setText(content);
            }
            if (closeText != null) {
                if (closeView != null) {
                    closeView.setVisibility(View.VISIBLE);
                }
            } else if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }

            // The icon and the text close button both only dismiss and never notify the listener.
            builder.setOnClickListener(R.id.m_close_iv, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(CommonDialog commonDialog, View view) {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            builder.setOnClickListener(R.id.m_close_tv, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(CommonDialog commonDialog, View view) {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            builder.setOnClickListener(R.id.m_submit_tv, new CommonDialog.ViewClickListener<View>() {
                @Override
                public void onClick(CommonDialog commonDialog, View view) {
                    if (onItemClickListener != null) {
                        // Position 1 is the only value this dialog ever passes, and only for the
                        // submit button.
                        onItemClickListener.onItemsClick(1);
                    }
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Follows the same title and message rule as showTitledDialog but returns the dialog, so the
     * caller decides what to do with it next.
     */
    public static ConfirmDialog createMessageDialog(Context context, String title, String message, String confirm, String cancel, ConfirmDialog.ConfirmListener confirmListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, confirmListener);
        confirmDialog.setCancelable(true);
        if (StringUtil.isEmpty(message)) {
            confirmDialog.setButtons(title, cancel, confirm);
        } else {
            confirmDialog.setTitle(title);
            confirmDialog.setButtons(message, cancel, confirm);
        }
        return confirmDialog;
    }

    /** As above, for a button listener: 1 is the cancel button, 0 the confirm button. */
    public static ConfirmDialog createMessageDialog(Context context, String title, String message, String confirm, String cancel, final OnItemsClickListener listener) {
        // The listener is called without a null check, so the caller must pass one.
        return createMessageDialog(context, title, message, confirm, cancel, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onItemsClick(0);
            }

            @Override
            public void onCancel() {
                listener.onItemsClick(1);
            }
        });
    }

    /**
     * A null message keeps dialog_exit's default content text.
     */
    public static void showExitDialog(Activity activity, CommonDialog.ViewClickListener viewClickListener) {
        showExitDialogWithMessage(activity, null, viewClickListener);
    }

    /**
     * Outcomes, in order of checks: empty input fails through the listener, a missing storage
     * permission starts the permission flow, VIP or positive quota downloads with a progress
     * dialog, and anything else opens ChargeActivity.
     */
    public static void downloadFile(final Activity activity, String url, String fileName, DownloadUtil.OnDownloadListener onDownloadListener) {
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(fileName)) {
            // With a null listener the empty-input case returns silently.
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadFailed("下载地址或文件名不能为空");
                return;
            }
            return;
        }
        // The sanitized name, not fileName, is the file name written under the works path.
        String sanitizeFileName = FileUtil.sanitizeFileName(fileName);
        // The permission flow neither calls the listener nor starts a download. The caller gets no
        // callback in this case.
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> arrayList2 = new ArrayList<String>();
            arrayList2.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(activity, arrayList, arrayList2);
        } else if (VipManager.getInstance(activity).isVip() || QuotaManager.getInstance().getQuota() > 0) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(activity);
            // Not cancelable by back or an outside tap, so only the success or failure callbacks
            // close it.
            builder.setContentView(R.layout.dialog_download).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCancelable(false).setCanceledOnTouchOutside(false);
            final ProgressBar progressBar = (ProgressBar) builder.findViewById(R.id.progress_bar);
            final TextView textView = (TextView) builder.findViewById(R.id.progress_tv);
            try {
                // The download starts before the dialog is shown. The file is written to
                // CommonConfig.getWorksPath() under the sanitized name. new URL throws for a
                // malformed address, which the catch below handles.
                DownloadUtil.get().download(new URL(url), CommonConfig.getWorksPath(), sanitizeFileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onDownloading(final int progress) {
                        if (onDownloadListener != null) {
                            onDownloadListener.onDownloading(progress);
                        }
                        // Progress may be reported off the main thread, so view updates are posted
                        // to the main handler. The caller's listener is still called on the
                        // reporting thread. progress is a percentage, shown as "42%" for 42.
                        HandlerHelper.mainHandler.post(new Runnable() {
                            public void run() {
                                if (textView != null) {
                                    // The textView check also guards progressBar. Both views come
                                    // from the same layout.
                                    progressBar.setProgress(progress);
                                    textView.setText(String.format("%d%%", progress));
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        if (onDownloadListener != null) {
                            // The caller is told first, then the progress dialog is closed.
                            onDownloadListener.onDownloadSuccess(file);
                        }
                        builder.dismiss();
                    }

                    @Override
                    public void onDownloadFailed(Exception exc) {
                        if (onDownloadListener != null) {
                            onDownloadListener.onDownloadFailed(exc);
                        }
                        builder.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadFailed(e);
                }
                return;
            }
            builder.show();
        } else {
            // Neither VIP nor any quota left, so the user is sent to the charge screen instead.
            activity.startActivity(new Intent(activity, ChargeActivity.class));
        }
    }

    /**
     * iv_close and tv_close both dismiss and then notify the listener. tv_ok only dismisses. A
     * null or empty message keeps the layout's default content.
     */
    public static void showExitDialogWithMessage(Activity activity, String message, final CommonDialog.ViewClickListener viewClickListener) {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        // Cancelable by back or an outside tap. Neither of those notifies the listener.
        builder.setContentView(R.layout.dialog_exit).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
        builder.setOnClickListener(R.id.iv_close, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                if (viewClickListener != null) {
                    viewClickListener.onClick(commonDialog, view);
                }
            }
        });
        builder.setOnClickListener(R.id.tv_close, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                if (viewClickListener != null) {
                    viewClickListener.onClick(commonDialog, view);
                }
            }
        });
        builder.setOnClickListener(R.id.tv_ok, new CommonDialog.ViewClickListener<View>() {
            @Override
            public void onClick(CommonDialog commonDialog, View view) {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        // Set through the builder before show(), so the custom message is in place on first
        // display.
        if (StringUtil.isNotEmpty(message)) {
            ((TextView) builder.findViewById(R.id.tv_content)).setText(message);
        }
        builder.show();
    }

    /**
     * Opens the picker for one image with request code 66, so the calling activity's
     * onActivityResult receives the pick under that code. The stored count becomes cameraFreeNums
     * + 1 right after launch, for VIP users too.
     */
    private static void startPicker(Activity activity, int cameraFreeNums) {
        Intent intent = new Intent();
        intent.setClass(activity, PickerActivity.class);
        intent.putExtra(PickerConfig.SELECT_MODE, PickerConfig.PICKER_IMAGE);
        intent.putExtra(PickerConfig.MAX_SELECT_COUNT, 1);
        activity.startActivityForResult(intent, 66);
        CommonSetting.instance().setCameraFreeNums(cameraFreeNums + 1);
    }

    /**
     * One-button counterpart of createMessageDialog. An empty message makes the title the message,
     * with no title set.
     */
    public static ConfirmDialog createOkDialog(Context context, String title, String message, String button, ConfirmDialog.ConfirmListener confirmListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, confirmListener);
        confirmDialog.setCancelable(true);
        if (StringUtil.isEmpty(message)) {
            confirmDialog.setMessageAndButton(title, button);
        } else {
            confirmDialog.setTitle(title);
            confirmDialog.setMessageAndButton(message, button);
        }
        return confirmDialog;
    }

    /**
     * context must be an Activity, since it is cast to call isFinishing.
     */
    public static void showRenameSongDialog(final Context context, Song song, final NameInputListener nameInputListener) {
        if (context != null && !((Activity) context).isFinishing()) {
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").create();
            // The layout is inflated for setView and again by setContentView after show(). Views
            // looked up through the window belong to the second inflation, which is the one on
            // screen.
            dialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_import_load_auido, null));
            dialog.show();
            // The width is 90% of the screen, so 1080 px gives 972.
            dialog.getWindow().setLayout((int) (Utils.getScreenW(context) * 0.9d), WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setContentView(R.layout.dialog_import_load_auido);
            final EditText editText = (EditText) dialog.getWindow().findViewById(R.id.titleId);
            // append places the name after any text the layout already holds and leaves the cursor
            // at the end.
            editText.append(song.name);
            ((LinearLayout) dialog.getWindow().findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
            ((LinearLayout) dialog.getWindow().findViewById(R.id.okBtn)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String name = editText.getText().toString();
                    // An empty field shows a toast and keeps the dialog open. A non-empty name is
                    // passed exactly as typed, untrimmed. With no listener the dialog also stays
                    // open.
                    if (StringUtil.isNotEmpty(name)) {
                        if (nameInputListener != null) {
                            nameInputListener.onInput(name);
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(context, "请输入音乐名称", Toast.LENGTH_LONG).show();
                    }
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
        }
    }

    /**
     * Receives the non-empty name typed in showRenameSongDialog. It is called before the dialog is
     * dismissed.
     */
    public interface NameInputListener {
        void onInput(String name);
    }

    /**
     * Acknowledgement-only dialog. Both listener methods do nothing, so closing it has no effect
     * beyond the dialog.
     */
    public static void showAlertDialog(Context context, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setCancelable(true);
        confirmDialog.setMessageAndButton(message, "我知道了");
    }

    public static void showNextTipDialog(Context context, String content) {
        // context must be an Activity for the cast. The dialog shows only while the stored
        // ISShowNextTip flag is true.
        if (!((Activity) context).isFinishing() && CommonSetting.instance().getISShowNextTip()) {
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
            dialog.getWindow().setLayout((int) (Utils.getScreenW(context) * 0.9d), WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setContentView(R.layout.dialog_check_next);
            ((TextView) dialog.getWindow().findViewById(R.id.compileContent)).setText(content);
            ((CheckBox) dialog.getWindow().findViewById(R.id.checkBoxId)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checking the box stores false, so later calls skip the dialog entirely.
                    // Unchecking before closing restores true.
                    if (isChecked) {
                        CommonSetting.instance().setISShowNextTip(false);
                    } else {
                        CommonSetting.instance().setISShowNextTip(true);
                    }
                    GravityEngineAutoTrackHelper.trackViewOnClick(compoundButton, "");
                }
            });
            ((LinearLayout) dialog.getWindow().findViewById(R.id.checknextbtn)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Closing leaves the flag as last set by the checkbox.
                    dialog.dismiss();
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
        }
    }

    /**
     * Suggests a title that no stored entry already uses and writes it into ttsData.title. On OK
     * it saves the edited title, gives the entry an unused mp3 file name, renames the audio file,
     * saves the entry and calls onConfirm.
     */
    public static void showRenameDialog(final Context context, final TTSData ttsData, final ConfirmListener confirmListener) {
        String baseTitle;
        int nextSuffix;
        try {
            if (context != null && !((Activity) context).isFinishing()) {
                final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").create();
                dialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_note, null));
                dialog.show();
                dialog.getWindow().setLayout((int) (Utils.getScreenW(context) * 0.9d), WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setContentView(R.layout.dialog_note);
                final ClearEditText clearEditText = (ClearEditText) dialog.getWindow().findViewById(R.id.titleId);
                ((TextView) dialog.getWindow().findViewById(R.id.title)).setText("修改标题");
                // With no title, one is derived from the text. Text up to 100 characters is used
                // whole. Longer text is cut to its first 98 characters.
                if (ttsData.title == null || ttsData.title.isEmpty()) {
                    String text = ttsData.text;
                    if (text == null || text.length() <= 100) {
                        baseTitle = text;
                    } else {
                        baseTitle = text.substring(0, 98);
                    }
                    Matcher findTimeTags = TextValidator.findTimeTags(baseTitle);
                    // Removes each tag found by TextValidator.findTimeTags, one occurrence per
                    // find, by rebuilding the bracketed tag from its captured group.
                    while (findTimeTags.find()) {
                        baseTitle = baseTitle.replaceFirst("\\[" + findTimeTags.group(1) + "秒\\]", "");
                    }
                    String deleteSpecialChar = StringUtil.deleteSpecialChar(baseTitle);
                    // Titles are capped below 30 characters. A 35-character result is cut to its
                    // first 29, and one of exactly 30 also becomes 29.
                    if (deleteSpecialChar.length() >= 30) {
                        deleteSpecialChar = deleteSpecialChar.substring(0, 29);
                    }
                    baseTitle = deleteSpecialChar;
                } else {
                    baseTitle = ttsData.title;
                }
                // Append a numeric suffix until no stored entry has the same title
                ArrayList<TTSData> all = TtsRepository.getInstance(context).getAll();
                int index = 0;
                int suffix = 0;
                String uniqueTitle = baseTitle;
                while (index < all.size()) {
                    if (index < 0) {
                        index = 0;
                    }
                    String storedTitle = all.get(index).title;
                    if (storedTitle == null || !storedTitle.equals(uniqueTitle)) {
                        nextSuffix = suffix;
                    } else {
                        nextSuffix = suffix + 1;
                        uniqueTitle = String.format("%s_%s", baseTitle, nextSuffix);
                        // Set to -1 so the increment below brings the scan back to index 0, and
                        // the new candidate is checked against every entry again.
                        index = -1;
                    }
                    index++;
                    suffix = nextSuffix;
                }
                // ttsData.title takes the emoji-filtered suggestion now, before the user confirms.
                // The edit box shows the same text with spaces removed, while the stored title
                // keeps them.
                final String filterEmoji = EmojiFilter.filterEmoji(uniqueTitle);
                clearEditText.setText(filterEmoji.replaceAll(" ", ""));
                ttsData.title = filterEmoji;
                final LinearLayout linearLayout = (LinearLayout) dialog.getWindow().findViewById(R.id.cancelBtn);
                // Cancel is hidden. Leaving by back or an outside tap calls neither listener
                // method.
                linearLayout.setVisibility(View.GONE);
                // Clicking cancel dismisses first, then calls onCancel.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                        confirmListener.onCancel();
                        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });
                ((LinearLayout) dialog.getWindow().findViewById(R.id.okBtn)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The saved title has special characters removed, then every newline,
                        // carriage return and space, so "My Song" becomes "MySong".
                        String newTitle = StringUtil.deleteSpecialChar(clearEditText.getText().toString()).replaceAll("\n", "").replaceAll("\r", "").replaceAll(" ", "");
                        ttsData.title = newTitle;
                        // Append a numeric suffix until no stored entry uses the same mp3 file name
                        ArrayList<TTSData> all = TtsRepository.getInstance(context).getAll();
                        // Same restart scan as above, over mp3 file names. If "x.mp3" is already
                        // stored, the name becomes "x_1". If "x_1.mp3" is also stored, it becomes
                        // "x_2".
                        int index = 0;
                        String fileName = newTitle;
                        int suffix = 0;
                        while (index < all.size()) {
                            if (index < 0) {
                                index = 0;
                            }
                            String storedName = all.get(index).mp3worksName;
                            if (storedName != null && storedName.equals(fileName + ".mp3")) {
                                suffix++;
                                fileName = String.format("%s_%s", newTitle, suffix);
                                index = -1;
                            }
                            index++;
                        }
                        if (ttsData.getMp3worksPath() != null) {
                            // The existing audio file is moved to the works folder under the new
                            // name, built as the works path followed by fileName and ".mp3".
                            // Entries without a path skip the move but still get the new name.
                            FileUtil.renameFile(ttsData.getMp3worksPath(), CommonConfig.getWorksPath() + fileName + ".mp3");
                        }
                        ttsData.desc = context.getString(R.string.app_name) + "-专业配音服务软件";
                        ttsData.mp3worksName = String.format("%s.mp3", fileName);
                        // The entry is saved before dismiss and onConfirm, so the listener sees
                        // the renamed entry already stored.
                        TtsRepository.getInstance(context).save(ttsData);
                        dialog.dismiss();
                        confirmListener.onConfirm();
                        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Callbacks for showRenameDialog. onConfirm runs after the renamed entry is saved. onCancel is
     * wired only to the cancel button.
     */
    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }
}
