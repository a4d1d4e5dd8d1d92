/*
 * Maps API result codes to user-facing reactions: a login redirect, toasts, or dialogs that send
 * the user to the VIP centre, close the current result screen, or show the server message.
 * handleApiError branches on the API id and on the VipManager membership state.
 * handleApiErrorWithCallback covers a smaller set of codes and lets the caller run an Action when
 * a purchase dialog is cancelled. Both return false once they have acted on a listed code and true
 * for codes they leave to the caller. The private show helpers mainly differ in which buttons
 * finish the hosting Activity.
 */
package com.om.xzy.requests.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.app.manager.VipManager;
import com.om.xzy.requests.interfaces.Action;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.tools.SplitResultActivity;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.Utils;

import javax.annotation.Nullable;

/**
 * 统一 code 处理器
 */
public class ApiErrorHandler {

    /**
     * Eagerly created singleton; the handler keeps no state, so the shared instance is reused for
     * every call.
     */
    private static final ApiErrorHandler instance = new ApiErrorHandler();

    private ApiErrorHandler() {
    }

    /**
     * 通用的购买对话框显示方法，支持不同操作触发 Action
     */
    private static void showPurchaseDialogWithCallback(Context context,String title, String message, String confirmText, int type, Action action) {
        // On confirm the result screen is closed before navigating; on cancel the Action runs
        // first and then the same screens are closed. Any other Context stays open, and type is
        // forwarded unchanged to goVipCenter.
        ConfirmDialog2.showTitledDialog(context, title, message, confirmText, "取消",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 当前为结果页 Activity 时 finish()
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            if(activity instanceof AIDrawResultActivity)
                                activity.finish();
                            else if(activity instanceof SplitResultActivity)
                                activity.finish();

                        }

                        // 跳转到 Activity
                        Utils.goVipCenter(context,type);
                    }
                    @Override
                    public void onCancel() {
                        // 如果传入了回调方法，立即执行
                        if (action != null) {
                            action.run();
                        }

                        // 当前为结果页 Activity 时 finish()
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            if(activity instanceof AIDrawResultActivity)
                                activity.finish();
                            else if(activity instanceof SplitResultActivity)
                            activity.finish();

                        }
                    }
                });
    }

    /**
     * Unlike the callback variant, both buttons finish the Context unconditionally, so it must be
     * an Activity or the cast throws ClassCastException.
     */
    private static void showPurchaseDialog(Context context,String title,  String message, String confirmText,int type) {
        ConfirmDialog2.showTitledDialog(context, title, message, confirmText, "取消",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Utils.goVipCenter(context,type);
                        ((Activity)context).finish();
                    }
                    @Override
                    public void onCancel() { ((Activity)context).finish(); }
                });
    }


    /**
     * Both listener methods are empty, so the dialog only shows the message and leaves the screen
     * as it is.
     */
    private static void showInfoDialog(Context context, String title, String message, String confirmText) {
        ConfirmDialog2.createOkDialog(context, title, message, confirmText,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Only the confirm button finishes the hosting Activity, which the cast requires the Context
     * to be; cancelling does nothing.
     */
    private static void showConfirmDialog(Context context,String title, String message, String confirmText) {
        ConfirmDialog2.createOkDialog(context, title, message, confirmText,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((Activity)context).finish();
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static ApiErrorHandler getInstance() {
        return instance;
    }

    /**
     * 统一处理 api的 code
     */
    public boolean handleApiError(Context context,String apiId, String code, String msg) {
        // Every code, including null, is written to the log file before any branching.
        LogUtils.saveLogFile2("ApiCodeHandler--------------code:" + code + "--------------msg:" + msg);
        // Only null is short-circuited here; an empty string falls to the default branch and
        // likewise returns true.
        if (code == null) {
            return true;
        }
        switch (code) {

            // goLogin receives the Context cast to Activity, so this code needs an Activity
            // caller.
            case "200300": {
                Utils.goLogin((Activity)context);
                ToastUtils.show("您尚未登录，请先登录!");
                return false;
            }

            case "200301": {
                ToastUtils.show("没有权限!");
                return false;
            }

            case "200302":
            case "200303": {

                // For these five API ids the shortage is treated as a daily limit: members get an
                // OK dialog that closes the screen, and non-members get a membership offer with
                // type 0. Every other API id gets a purchase offer instead, with type 1 for
                // members and type 0 for non-members.
                if ("14012".equals(apiId)||"14038".equals(apiId)||"14019".equals(apiId)||"14020".equals(apiId)||"14079".equals(apiId)) {
                    if (VipManager.getInstance(context).isVip())
                        showConfirmDialog(context,"提示","今日次数已用尽，请明日再用！","确认");
                    else
                        showPurchaseDialog(context,"提示","体验次数已用完，开通会员可继续生成","开通会员",0);
                } else {

                    if (VipManager.getInstance(context).isVip())
                        showPurchaseDialog(context,"提示","积分不足，购买加油包可继续生成","购买加油包",1);
                    else
                        showPurchaseDialog(context,"提示","积分不足，开通会员可继续生成","开通会员",0);

                }
                return false;
            }
            case "200305":
                // Members get no dialog here yet still reach the final return false, so the caller
                // treats the code as handled; the non-member dialog navigates without finishing
                // the screen.
                if(!VipManager.getInstance(context).isVip()){
                    ConfirmDialog2.showTitledDialog(context, "提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", "取消",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Utils.goVipCenter(context,0);
                                }
                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
            case "200306":
                if (VipManager.getInstance(context).isVip())
                    showPurchaseDialog(context,"提示","积分不足，购买加油包可继续生成","购买加油包",1);
                else
                    showPurchaseDialog(context,"提示","积分不足，开通会员可继续生成","开通会员",0);
                break;
            // Same member and non-member split as 200306, differing only in the message text.
            case "200307":
                if (VipManager.getInstance(context).isVip())
                    showPurchaseDialog(context,"提示","积分不足，可选择购买加油包生成完整作品","购买加油包",1);
                else
                    showPurchaseDialog(context,"提示","积分不足，可选择开通会员生成完整作品","开通会员",0);
                break ;
            // Shows the server's own msg and closes the screen on confirm.
            case "TW-200602":
                showConfirmDialog(context,"提示",msg,"确认");
                break;
            default:
                // Unlisted codes are left for the caller to handle.
                return true;
        }
        return false;
    }

    /**
     * 统一处理 code，取消时执行回调
     */
    public boolean handleApiErrorWithCallback(Context context, @Nullable String code, @Nullable String msg, Action action) {
        LogUtils.saveLogFile2("ApiCodeHandler--------------code:" + code + "--------------msg:" + msg);
        // Unlike handleApiError, an empty code is treated like null and returns true.
        if (TextUtils.isEmpty(code)) {
            return true;
        }

        switch (code) {
            case "200302":
            case "200303": {
                // Both branches pass the caller's Action, which runs only if the user cancels;
                // confirm navigates to the VIP centre with type 1 for members and 0 otherwise.
                if (VipManager.getInstance(context).isVip()) {
                    showPurchaseDialogWithCallback(context,"提示", "积分不足，购买加油包可继续生成", "购买加油包", 1, action);
                } else {
                    showPurchaseDialogWithCallback(context,"提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", 0, action);
                }
                return false;
            }
            case "200306": {
                // Members see nothing here and the method still returns false; the Action is not
                // used for this code.
                if (!VipManager.getInstance(context).isVip()) {
                    ConfirmDialog2.showTitledDialog(context, "提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", "取消",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Utils.goVipCenter(context,0);
                                }
                                @Override
                                public void onCancel() {}
                            });
                }
                return false;
            }
            // Displays msg in an OK dialog whose buttons do nothing.
            case "CT-200103":
                showInfoDialog(context,"提示",msg,"确认");
                return false;

            default:
                break;
        }
        // Includes codes such as 200300 that handleApiError acts on but this method does not list.
        return true; // 其他 code 未处理
    }
}
