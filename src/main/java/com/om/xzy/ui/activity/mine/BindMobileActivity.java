/*
 * Reuses the mobile login screen to bind a phone number to the current account. The parent handles
 * number entry and code verification, then calls onVerified. Here the number is put on the shared
 * UserInfo, the profile update is sent, and on success UserInfo is saved, a "refresh" event is
 * posted, and the screen closes. On failure the previous number is restored.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.om.aifish.requests.UserProfileUpdater;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;

/**
 * 绑定手机号: the phone-and-code screen; a verified number is saved to the profile.
 */
public class BindMobileActivity extends MobileLoginActivity {

    @Override
    protected void initPage() {
        // super must run first so binding exists before its views are hidden.
        super.initPage();
        binding.accountLayout.setVisibility(View.GONE);
        binding.choiceIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onVerified(String phone) {
        showLoading("绑定中...");
        // The old number is kept so a failed update can restore the in-memory profile.
        final String previousPhone = UserInfo.getInstance().telephone;
        // The new number is set on the shared UserInfo before updateProfile is called, and is only
        // saved locally once the update succeeds.
        UserInfo.getInstance().telephone = phone;
        new UserProfileUpdater(this).updateProfile(new UserProfileUpdater.UpdateCallback() {
            @Override
            public void onSuccess(String data) {
                runOnUiThread(() -> {
                    dismissLoading();
                    UserInfo.getInstance().save();
                    ToastUtil.show(BindMobileActivity.this, "绑定成功");
                    // Subscribers of the "refresh" tag receive a WorkDraft marked "userinfo" after
                    // a successful bind.
                    RxBus.get().post("refresh", new WorkDraft("userinfo"));
                    finish();
                });
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(() -> {
                    UserInfo.getInstance().telephone = previousPhone;
                    dismissLoading();
                    ToastUtil.show(BindMobileActivity.this, msg);
                });
            }
        });
    }
}
