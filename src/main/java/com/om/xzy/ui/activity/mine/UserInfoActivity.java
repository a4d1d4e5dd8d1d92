/*
 * Lets a signed-in user view and edit a profile, open phone binding, and sign out. On open,
 * initContent copies the name, phone and weixin values from the shared UserInfo singleton into
 * views whose fields and click handling are wired by UserInfoActivity_ViewBinding. All taps go
 * through onViewClicked. Saving writes the edited values into UserInfo, persists them, and asks
 * UserProfileUpdater to push them; its callback messages a Handler that posts a "refresh" event
 * and closes the screen. Signing out clears UserInfo and the stored VIP state, then posts the same
 * event.
 */
package com.om.xzy.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.UserProfileUpdater;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_username_et)
    EditText mUserNameEt;
    @BindView(R.id.m_phone_et)
    TextView mPhoneEt;
    @BindView(R.id.m_wx_tv)
    TextView mWxTv;

    /**
     * Filled from the inputs when save is tapped; saveUserInfo copies them into UserInfo.
     */
    String username;
    String phone;

    private void loadConfig() {
        // Sends transaction 1166 with an empty body. Both callbacks are empty, so the reply has no
        // effect.
        ApiRequests.sendTransRequest(UserInfoActivity.this, "1166", "", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(String err) {

            }
        });
    }

    private void logout() {
        // Revokes the share SDK's WEIXIN authorization before the local data is cleared.
        UMShareAPI.get(this).deleteOauth(UserInfoActivity.this,
                SHARE_MEDIA.WEIXIN, null);

        // Resets the profile fields to blanks, sex to 2 and coins to 0, then clears the static
        // ids. save() then persists this cleared state.
        UserInfo.getInstance().name = "";
        UserInfo.getInstance().email = "";
        UserInfo.getInstance().sex = 2;
        UserInfo.getInstance().qq = "";
        UserInfo.getInstance().telephone = "";
        UserInfo.getInstance().weixin = "";
        UserInfo.getInstance().photo = "";
        UserInfo.getInstance().netCoins = 0;
        UserInfo.getInstance().authName = "";
        UserInfo.getInstance().authPassword = "";

        UserInfo.getInstance().province = "";
        UserInfo.getInstance().city = "";
        UserInfo.getInstance().area = "";
        UserInfo.getInstance().serverUpdateIndex = "";
        UserInfo.getInstance().authPassword = "";

        UserInfo.userId = "";
        UserInfo.guestId = "";
        UserInfo.userCode = "";
        UserInfo.sessionId = "";
        UserInfo.getInstance().name = "";
        UserInfo.getInstance().musicIds = new ArrayList<>();
        UserInfo.getInstance().serverUpdateIndex = "";

        UserInfo.getInstance().save();

        // The VIP end time is blanked and the status set to "-1", and the cached guest id is
        // removed from preferences.
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        SPUtils.remove("guestid");

        // Posted on the "refresh" tag after the reset, so subscribers that reload user info read
        // the cleared values.
        RxBus.get().post("refresh", new WorkDraft("userinfo"));

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }
    /**
     * Built as a field on the thread that creates the activity, so handleMessage runs on that
     * thread's looper whatever thread the update callback arrives on. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Does nothing once the activity is closing, so a late callback does not post refresh
            // or call finish again.
            if (isFinishing()) {
                return false;
            }

            if (message.what == 1000) {
                RxBus.get().post("refresh", new WorkDraft("userinfo"));
                finish();
            }
            return false;
        }
    });

    /**
     * Local data is written and saved before the server update, so UserInfo holds the new values
     * whatever the update's outcome.
     */
    private void saveUserInfo() {
        UserInfo.getInstance().name = username;
        UserInfo.getInstance().telephone = phone;
        UserInfo.getInstance().weixin = mWxTv.getText().toString();
        UserInfo.getInstance().save();

        UserProfileUpdater updater = new UserProfileUpdater(this);
        updater.updateProfile(new UserProfileUpdater.UpdateCallback() {
            @Override
            public void onSuccess(String data) {
                // Success and failure both send message 1000. obj holds the reply or error, but
                // the handler never reads it, so the screen refreshes and closes either way.
                Message message = new Message();
                message.what = 1000;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(String err) {
                Message message = new Message();
                message.what = 1000;
                message.obj = err;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(UserInfoActivity.this, mRootLl);
        mTitleTv.setText("用户资料");
        mRightTv.setText("退出");
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        mUserNameEt.setText(UserInfo.getInstance().name != null ? UserInfo.getInstance().name : "");

        // With no phone, the field shows a placeholder and is made unfocusable but clickable, so a
        // tap reaches onViewClicked and opens binding.
        if (StringUtil.isEmpty(UserInfo.getInstance().telephone)) {
            mPhoneEt.setText("绑定手机号");
            mPhoneEt.setFocusable(false);
            mPhoneEt.setClickable(true);
        }else{
            mPhoneEt.setText(UserInfo.getInstance().telephone);
        }

        mWxTv.setText(UserInfo.getInstance().weixin != null ? UserInfo.getInstance().weixin : "");
    }

    /**
     * 跳转到绑定手机
     */
    private void intoBindMobile() {
        // The auth type defaults to "weixin" when none is stored. It is passed on as the "type"
        // extra, and this screen then closes.
        String mStringExtra = (String) SPUtils.get("authtype", "weixin");
        Intent intent = new Intent();
        intent.setClass(this , BindMobileActivity.class);
        intent.putExtra("type",mStringExtra);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.m_back_iv, R.id.m_phone_et, R.id.m_right_tv, R.id.m_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_phone_et:
                 intoBindMobile();
                break;
            case R.id.m_right_tv:
                // loadConfig returns at once, so logout clears the data while that request may
                // still be in flight.
                loadConfig();
                logout();
                break;
            case R.id.m_save_tv:
                phone = mPhoneEt.getText().toString();
                username = mUserNameEt.getText().toString();
                // The placeholder counts as no phone, so an unbound user who taps save gets
                // "请输入手机号". The phone is checked before the name, so only one prompt shows.
                if (phone.equals("绑定手机号")) {
                    phone = "";
                }
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show(this, "请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(username)) {
                    ToastUtil.show(this, "请输入用户名");
                    return;
                }
                saveUserInfo();
                break;
        }
    }
}
