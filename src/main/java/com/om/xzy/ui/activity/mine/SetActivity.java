/*
 * Settings screen for the youth-protection switch, cache clearing, app reset, logout,
 * privacy-consent revocation and navigation to related screens. Protection mode counts as on
 * whenever a non-empty string is stored under the preference key "protectionMinors". The switch
 * state is derived from that value, and cache clearing and reset are refused while it is set.
 * Code-driven switch changes go through setProtectionSwitch, which raises suppressCheckChange so
 * the listener does not open another password dialog. Logout, consent revocation and reset each
 * call logoutAndClearData, which blanks the user record, saves it, posts a refresh event and
 * finishes the activity.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.utils.LogUtils;

import com.king.view.splitedittext.SplitEditText;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.GradientView;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.ItemClickListener;
import com.om.xzy.callback.OnItemClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    /**
     * These absolute app-private directories are emptied by the reset action. They are built from
     * a fixed package string, not from the running context.
     */
    public static final String DATABASES_PATH = "/data/data/" + "com.om.xzy" + "/databases";
    public static final String SHARED_PREFS_PATH = "/data/data/" + "com.om.xzy" + "/shared_prefs";
    public static final String CACHE_PATH = "/data/data/" + "com.om.xzy" + "/cache";
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_out_login_tv)
    GradientView mOutLoginTv;
    @BindView(R.id.m_unregister_ll)
    LinearLayout mUnregisterLl;
    @BindView(R.id.m_protection_minors_sb)
    SwitchButton mProtectionMinorsSb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }
    /**
     * Sends transaction "1166" with an empty body. Both callbacks are empty, so logout goes ahead
     * whatever the result.
     */
    private void reportRevokeAction() {
        ApiRequests.sendTransRequest(this, "1166", "", new RequestCallback() {
            @Override
            public void onFailed(String s) {
            }

            @Override
            public void onSuccess(String s) {
            }
        });
    }



    /**
     * The close button leaves without applying anything. The switch is reset to match whether a
     * password is stored, which undoes the toggle that opened the dialog.
     */
    private void onPasswordDialogClose(String storedPassword, CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        setProtectionSwitch(!StringUtil.isEmpty(storedPassword));
    }
    /**
     * With verify false this stores a new password. With verify true it removes the stored one,
     * but only if the input matches. Input shorter than 4 characters is rejected and the dialog
     * stays open.
     */
    private void onPasswordApply(SplitEditText splitEditText, boolean verify, CommonDialog.Builder builder, String storedPassword, CommonDialog dialog, View v) {
        // A null dialog makes the whole method a no-op.
        if (dialog != null) {
            String password = splitEditText.getText().toString();
            if (!StringUtil.isEmpty(password) && password.length() >= 4) {

                if (!verify) {
                    LogUtils.i("splitEditText:****");
                    SPUtils.put("protectionMinors", password);
                    showToast("操作成功");
                    // After a new password is stored, the switch is forced on through the
                    // suppressing setter, so no second dialog opens.
                    builder.dismiss();
                    setProtectionSwitch(true);
                } else {
                    if (storedPassword.equals(password)) {
                        SPUtils.remove("protectionMinors");
                        showToast("操作成功");
                        setProtectionSwitch(false);

                    } else {
                        // A wrong password keeps the stored value and turns the switch back on.
                        // The dialog still closes, so the user must toggle again to retry.
                        showToast("操作失败");
                        setProtectionSwitch(true);
                    }
                    builder.dismiss();
                }

            } else {
                showToast("请输入密码");
            }
        }
    }
    /**
     * The flag brackets setChecked so that a checked-change callback fired by this programmatic
     * change is ignored. The flag must be cleared afterwards, or real user toggles would stop
     * opening the dialog.
     */
    private void setProtectionSwitch(boolean checked) {
        suppressCheckChange = true;
        mProtectionMinorsSb.setChecked(checked);
        mProtectionMinorsSb.invalidate();
        mProtectionMinorsSb.requestFocus();
        suppressCheckChange = false;
    }




    @Override
    protected void initContent() {
        mTitleTv.setText("设置");
        Utils.setStatusBar(this, mRootLl);

        // The initial state is applied before the listener is attached, so it never opens a
        // dialog.
        boolean protectionSwitch = !StringUtil.isEmpty((String) SPUtils.get("protectionMinors", ""));
        setProtectionSwitch(protectionSwitch);
        mProtectionMinorsSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.i("isChecked:" + isChecked);

                // Turning the switch on asks for a new password (verify false). Turning it off asks
                // for the existing one (verify true). The click is tracked either way.
                if (!suppressCheckChange) {
                    showPasswordDialog(SetActivity.this, !isChecked);
                }
                // The click is tracked for suppressed programmatic changes as well as for user
                // toggles.
                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });


    }
    /**
     * True only while setProtectionSwitch is running. It is read by the switch listener.
     */
    private boolean suppressCheckChange = false;
    /**
     * The stored password is read once, when the dialog opens. In verify mode the apply button is
     * hidden, and checking happens automatically when the split input is completed. In set mode
     * only the apply button commits the input.
     */
    public void showPasswordDialog(Activity activity, final boolean verify) {
        final String storedPassword = (String) SPUtils.get("protectionMinors", "");
        final CommonDialog.Builder builder = new CommonDialog.Builder<>(activity);
        // The dialog cannot be cancelled by back press or an outside touch. It closes only through
        // the close button, the apply button or a successful verify.
        builder.setContentView(R.layout.dialog_password).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCancelable(false).setCanceledOnTouchOutside(false);
        final SplitEditText splitEditText = (SplitEditText) builder.findViewById(R.id.splitEditText);
        TextView textView = (TextView) builder.findViewById(R.id.applyTv);
        if (!verify) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        splitEditText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String text, int length) {
            }

            @Override
            public void onTextInputCompleted(String text) {
                // In set mode, completing the input does nothing by itself. On a mismatch here the
                // dialog stays open and the switch returns to on, so the user can re-enter the
                // password.
                if (verify) {
                    String password = splitEditText.getText().toString();
                    if (storedPassword.equals(password)) {
                        SPUtils.remove("protectionMinors");
                        builder.dismiss();
                        showToast("操作成功");
                        setProtectionSwitch(false);

                    } else {
                        showToast("操作失败");
                        setProtectionSwitch(true);
                    }
                }
            }
        });
        builder.setOnClickListener(R.id.closeIv, (dialog, v) -> onPasswordDialogClose(storedPassword, dialog, v)).
        setOnClickListener(R.id.applyTv, (dialog, v) -> onPasswordApply(splitEditText, verify, builder, storedPassword, dialog, v));
        builder.show();
    }

    /**
     * Kept as a field so onDestroy can dismiss the revoke-consent dialog. The cache-clear dialog
     * is not stored.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * Checked on every resume, so returning from login or account deletion updates the visibility
     * of the logout and unregister rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserInfo.getInstance().isSessionValid()) {
            mUnregisterLl.setVisibility(View.VISIBLE);
            mOutLoginTv.setVisibility(View.VISIBLE);
        } else {
            mUnregisterLl.setVisibility(View.GONE);
            mOutLoginTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_unregister_ll, R.id.m_subscribe_ll, R.id.m_clear_ll, R.id.m_out_login_tv, R.id.m_reset_ll, R.id.m_cancel_ll, R.id.ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                startActivity(new Intent(SetActivity.this, AboutActivity.class));
                break;
            case R.id.m_back_iv:
                finish();
                break;

            case R.id.m_unregister_ll:
                UnregisterActivity.start(this);
                break;

            // The server report is fired first, but logoutAndClearData does not wait for it.
            case R.id.m_out_login_tv:
                reportRevokeAction();
                logoutAndClearData();
                break;
            case R.id.m_subscribe_ll:
                startActivity(new Intent(SetActivity.this, SubscribeRecordActivity.class));
                break;
            case R.id.m_cancel_ll:
                confirmDialog = ConfirmDialog2.createMessageDialog(this,
                        "撤回隐私政策授权",
                        "如您撤回隐私政策授权，将无法体验APP的全部功能",
                        "确认撤回",
                        "我再想想",
                        new ConfirmDialog.ConfirmListener() {
                            private void delayedLogout() {
                                logoutAndClearData();
                            }

                            @Override
                            public void onConfirm() {
                                // Removes the "version" preference and opens the login screen with
                                // extra "key" set to true and a fade transition. Clearing user
                                // data and finishing this screen run 500 ms later, after the login
                                // screen has been launched.
                                SPUtils.remove("version");
                                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                                intent.putExtra("key", true);
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                postDelayed(() -> delayedLogout(), 500);
                            }
                            @Override
                            public void onCancel() {
                            }

                        });
                confirmDialog.show();
                break;
            case R.id.m_clear_ll:
                // While protection mode is on, only an informational dialog appears and nothing is
                // cleared. The reset case repeats the same guard.
                boolean protectionMinors = !StringUtil.isEmpty((String) SPUtils.get("protectionMinors", ""));
                if (protectionMinors){
                    ConfirmDialog2.showTipDialog(this,  "提示", "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。", null, "知道了", new OnItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {

                        }
                    });
                    return;
                }

                ConfirmDialog2.createMessageDialog(SetActivity.this, "温馨提示", "是否要清除缓存？", "清除", "取消", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Empties the config, music and image directories and resets the
                        // background music name to the default label.
                        FileUtil.delAllFile(CommonConfig.getConfPath());
                        FileUtil.delAllFile(CommonConfig.getMusicPath());
                        FileUtil.delAllFile(CommonConfig.getImagePath());
                        CommonSetting.instance().setBackgroundMusicName("免费音乐");
                        ToastUtil.show(SetActivity.this, "清除缓存成功!");
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;

            case R.id.m_reset_ll:
                boolean protectionMinors2 = !StringUtil.isEmpty((String) SPUtils.get("protectionMinors", ""));
                if (protectionMinors2){
                    ConfirmDialog2.showTipDialog(SetActivity.this,  "提示", "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。", null, "知道了", new OnItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                        }
                    });
                    return;
                }

                Utils.showTip(SetActivity.this, "您是否要对应用进行重置？", "取消", "重置", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the second label, "重置". Order: user data is cleared first,
                        // then the app root, cache, database and preference directories are
                        // emptied, and finally the application restarts.
                        if (position == 1) {
                            logoutAndClearData();
                            FileUtil.delAllFile(CommonConfig.getRootPath());
                            FileUtil.delAllFile(CACHE_PATH);
                            FileUtil.delAllFile(DATABASES_PATH);
                            FileUtil.delAllFile(SHARED_PREFS_PATH);
                            OmiApplication.getInstance().restartApp();
                        }
                    }
                });
                break;

        }
    }

    /**
     * Revokes the WeChat authorization with no result listener. It then blanks both the instance
     * fields and the static identifiers of UserInfo, setting sex to 2 and coins to 0, and marks
     * VIP as expired with status "-1". The cleared record is saved before "guestid" is removed and
     * a "refresh" event carrying WorkDraft("userinfo") is posted to other subscribers. The
     * activity finishes in every case.
     */
    public void logoutAndClearData() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserInfo.getInstance().userId = "";
        UserInfo.getInstance().authUnionid = "";
        UserInfo.getInstance().sex = 2;
        UserInfo.getInstance().qq= "";
        UserInfo.getInstance().telephone= "";
        UserInfo.getInstance().weixin= "";
        UserInfo.getInstance().photo= "";
        UserInfo.getInstance().netCoins= 0;
        UserInfo.getInstance().authName= "";
        UserInfo.getInstance().authPassword= "";
        UserInfo.getInstance().province= "";
        UserInfo.getInstance().city= "";
        UserInfo.getInstance().area= "";
        UserInfo.getInstance().serverUpdateIndex = "";
        UserInfo.getInstance().authPassword = "";
        UserInfo.getInstance().name = "";
        UserInfo.guestId = "";
        UserInfo.userCode = "";
        UserInfo.sessionId = "";
        UserInfo.userId = "";
        UserInfo.getInstance().musicIds = new ArrayList<>();
        UserInfo.getInstance().serverUpdateIndex = "";

        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        UserInfo.getInstance().save();
        SPUtils.remove("guestid");
        RxBus.get().post("refresh", new WorkDraft("userinfo"));
        finish();
    }
}
