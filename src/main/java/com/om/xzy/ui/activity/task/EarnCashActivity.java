/*
 * Shows the user's referral figures (invitee count, withdrawable cash, total income) and lets them
 * share an invite poster or link. initContent starts a marquee of entries filled by
 * Utils.initEarns, then requests invite info. The success callback writes the figures into the
 * text views and keeps totalCash and cashAmount, which the cash tip and the CashActivity intent
 * read later. The invite button checks login, then the MANAGE_EXTERNAL_STORAGE permission, and
 * only then opens a ShareDialog. Its callback shows the hidden poster layout, puts the QR bitmap
 * into it and saves that layout as an image.
 */
package com.om.xzy.ui.activity.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.aifish.requests.UserAccountRequest;
import com.om.xzy.requests.bean.EarnInfo;
import com.om.xzy.requests.bean.InviteInfo;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.MarqueeAdapter;
import com.om.xzy.ui.dialog.EarnDialog;
import com.om.xzy.ui.dialog.ShareDialog;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class EarnCashActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_invite_num_tv)
    TextView mInviteNumTv;
    @BindView(R.id.m_consume_num_tv)
    TextView mConsumeNumTv;
    @BindView(R.id.m_income_num_tv)
    TextView mIncomeNumTv;
    @BindView(R.id.m_cash_tv)
    TextView mCashTv;
    @BindView(R.id.m_xmar_ll)
    XMarqueeView mXmarLl;
    @BindView(R.id.m_share_ll)
    FrameLayout mShareLl;
    @BindView(R.id.m_qr_iv)
    ImageView mQrIv;

    /**
     * Backs the marquee adapter; it is filled once in initContent before the adapter is created.
     */
    List<EarnInfo> earnInfos;
    MarqueeAdapter marqueeAdapter;
    /**
     * Both stay null until loadInviteInfo succeeds; showCashTip turns an empty cashAmount into
     * "0", but the CashActivity intent passes them unchanged.
     */
    String totalCash, cashAmount;

    /**
     * Receives ShareDialog events; view work is wrapped in runOnUiThread, which runs it directly
     * on the UI thread or posts it there from any other thread.
     */
    ShareDialog.ShareCallback shareListener = new ShareDialog.ShareCallback() {
        @Override
        public void onTypeSelected(int type) {
            // Type 1 is the poster path: the poster container must be visible by the time
            // saveShareImage draws it, so it is shown here while the loading dialog waits for
            // onBitmapReady.
            if (type == 1) {//生成二维码分享海报
                mShareLl.setVisibility(View.VISIBLE);
                showLoadingDialog("海报生成中...");
            }
        }

        @Override
        public void onError2(String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    mShareLl.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onBitmapReady(Bitmap map) {
            dismissLoadingDialog();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The QR image goes into mQrIv before saving, so the rendered poster includes
                    // the code.
                    mQrIv.setImageBitmap(map);
                    saveShareImage();
                }
            });
        }

        @Override
        public void onLinkReady(String link) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The link argument is not used; the tip's copy action reads the link from
                    // SPUtils under "wx_link" at tap time.
                    showInviteLinkTip();
                }
            });
        }

        @Override
        public void onShareResult(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_cash;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        // Text reads "Promote to earn money".
        mTitleTv.setText("推广赚钱");
        earnInfos = new ArrayList<>();
        Utils.initEarns(earnInfos);
        marqueeAdapter = new MarqueeAdapter(earnInfos, this);
        mXmarLl.setAdapter(marqueeAdapter);
        // Flipping starts after the adapter is attached, so the marquee has entries to cycle
        // through.
        mXmarLl.startFlipping();

        loadInviteInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadInviteInfo() {
        new UserAccountRequest(this).getInviteInfo(new UserAccountRequest.ResultListener() {
            @Override
            public void onSuccess(String data) {
                // An empty response leaves every figure as the layout set it and keeps both cash
                // fields unchanged.
                if (!StringUtil.isEmpty(data)) {
                    InviteInfo inviteInfo = new Gson().fromJson(data, InviteInfo.class);
                    mInviteNumTv.setText(inviteInfo.inviteNum);
                    mConsumeNumTv.setText(inviteInfo.cash);
                    mIncomeNumTv.setText(inviteInfo.totalCash);
                    totalCash = inviteInfo.totalCash;
                    cashAmount = inviteInfo.cash;
                    // Text reads "Withdrawable amount: X yuan", built from the same cash string
                    // shown in mConsumeNumTv.
                    mCashTv.setText("可提现金额：" + inviteInfo.cash + "元");
                    // The invitee count is also stored in SPUtils under "number_of_invitees",
                    // outside this screen's lifetime.
                    SPUtils.put("number_of_invitees", inviteInfo.inviteNum);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Picks a message from the withdrawable amount. For example, "150" gives "reach 200 to
     * withdraw", "200" or more gives "contact support to withdraw", and "0" or a negative value
     * gives "no commission yet".
     */
    private void showCashTip() {
        String text = "";
        if (StringUtil.isEmpty(cashAmount)) {
            cashAmount = "0";
        }
        float amount = Float.parseFloat(cashAmount);
        if (amount > 0 && amount < 200) {
            text = "满200才能提现，继续分享赚佣金吧";
        } else if (amount >= 200) {
            text = "可在“用户中心->联系客服”联系客服提现";
        } else {
            text = "暂无佣金可提现，快去分享赚佣金吧";
        }
        Utils.showTip2(this, null, text, "我知道了", 0, R.color.theme_color, null);
    }

    /**
     * The tip says a personal promotion link was fetched, valid for 29 days; its "Copy" button
     * puts the stored link on the clipboard.
     */
    private void showInviteLinkTip() {
        Utils.showTip2(this, null, "成功获取您的专属推广链接（链接有效期时间29天），复制链接分享好友！",
                "复制", 0, R.color.theme_color, new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        String link = (String) SPUtils.get("wx_link", "");
                        ClipboardHelper.getInstance(EarnCashActivity.this)
                                .copyWithPermission(EarnCashActivity.this, link);
                    }
                });
    }

    /**
     * mShareLl is hidden after the user dismisses the success tip, or at once if rendering or
     * saving fails.
     */
    private void saveShareImage() {
        // Renders the current poster layout without background via Utils.getViewBitmapNoBg and
        // hands the bitmap to Utils.onSaveBitmap, whose callback shows the "saved, check your
        // gallery" tip.
        try {
            Bitmap b = Utils.getViewBitmapNoBg(mShareLl);
            Utils.onSaveBitmap(b, this, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    Utils.showTip2(EarnCashActivity.this, "温馨提示", "保存图片成功,请到相册查看", "我知道了",
                            0, R.color.theme_color, new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            mShareLl.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the poster is hidden and a "poster save failed" tip is shown
            // instead.
            mShareLl.setVisibility(View.GONE);
            Utils.showTip2(this, null, "海报保存失败", "我知道了", 0, R.color.theme_color, null);
        }
    }

    /**
     * Single handler for the seven views wired by the binding class; the Intent is built up front
     * but only used by the three navigation cases.
     */
    @OnClick({R.id.m_back_iv, R.id.m_invite_num_ll, R.id.m_consume_num_ll, R.id.m_income_num_ll,
            R.id.m_cash_ll, R.id.m_earn_tv, R.id.m_invite_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_invite_num_ll:
                intent.setClass(this, InvitedActivity.class);
                startActivity(intent);
                break;
            case R.id.m_consume_num_ll:
                intent.setClass(this, ConsumeActivity.class);
                startActivity(intent);
                break;
            case R.id.m_income_num_ll:
                intent.setClass(this, CashActivity.class);
                // CashActivity receives the withdrawable amount as "cash_money" and the total as
                // "money"; both are null if invite info never loaded.
                intent.putExtra("cash_money", cashAmount);
                intent.putExtra("money", totalCash);
                startActivity(intent);
                break;
            case R.id.m_cash_ll:
                showCashTip();
                break;
            case R.id.m_earn_tv:
                new EarnDialog(this).show();
                break;
            case R.id.m_invite_tv:
                // Login is checked before permission, and each check returns early, so the share
                // dialog opens only when both pass; choosing "Login" (position 1) goes to the
                // login screen.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                Utils.goLogin(EarnCashActivity.this);
                            }
                        }
                    });
                    return;
                }
                // The permission is checked by its string name; without it, Utils.goPermission is
                // given one description ("storage is used to save the invite poster") per
                // permission.
                if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> permissionDescs = new ArrayList<>();
                    permissionDescs.add("存储权限用于保存邀请海报到本地sd卡");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(this, permissionDescs, permissions);
                    return;
                }
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setShareType(2);
                shareDialog.setCallback2(shareListener);
                shareDialog.show();
                break;
            default:
                break;
        }
    }
}
