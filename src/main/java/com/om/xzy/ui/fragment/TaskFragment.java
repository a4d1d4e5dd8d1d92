/*
 * Runs a task-center screen: it binds its views, fills a three-image looping banner, and sends
 * taps on the task tiles to other screens, a login prompt, a share dialog or an info tip. A
 * reward-ad listener requests coins and, on success, raises a stored "rewardCount" that both the
 * tip text and the ad tile's limit check read. The share callback drives poster mode. Picking type
 * 1 shows the poster layout with a loading dialog, the ready bitmap goes into the QR image, and
 * the layout is then captured and saved. An error, or closing the saved notice, hides the layout
 * again. A bus subscription on the "refresh" tag re-checks VIP visibility.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.ad.impl.reward.RewardAdListener;
import com.om.xzy.callback.ItemClickCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.ToastHelper;
import com.app.manager.ClipboardHelper;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.SessionSync;
import com.om.aifish.requests.CoinsRequester;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.task.EarnCashActivity;
import com.om.xzy.ui.activity.task.MediaActivity;
import com.app.ui.adapter.LocalImageHolder;
import com.om.xzy.ui.dialog.ShareDialog;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Every bound view field below stays null until onCreateView binds it, and is null again once the
 * binding is cleared.
 */
public class TaskFragment extends BaseFragment implements ToastHelper {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.convenientBanner)
    ConvenientBanner<Integer> convenientBanner;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_ad_tip_tv)
    TextView mAdTipTv;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_video_tip_tv)
    TextView mVideoTipTv;
    @BindView(R.id.m_vip_ll)
    LinearLayout mVipLl;
    @BindView(R.id.m_share_posters_ll)
    FrameLayout mSharePosters;
    @BindView(R.id.m_qr_iv)
    ImageView mQrIv;

    /**
     * Grants coins when the reward ad reports loaded; UI work on the success path is posted with
     * runOnUiThread, so this callback does not rely on being called from the main thread.
     */
    RewardAdListener rewardCallback = new RewardAdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            //发放奖励
            new CoinsRequester(requireContext()).requestCoins(new CoinsRequester.CoinsCallback() {
                @Override
                public void onSuccess(String message) {
                    SessionSync.getInstance(requireContext()).checkConsume("", null);
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("奖励已发放");
                            // Reads the stored count, which is 0 when nothing is stored, and adds
                            // one: a stored 2 becomes 3, which is saved back and formatted into
                            // the tip. The cast expects the stored value to be an Integer.
                            int size = (int) SPUtils.get("rewardCount", 0) + 1;
                            SPUtils.put("rewardCount", size);
                            String text = String.format(getResources().getString(R.string.ad_reward_tips), size);
                            mAdTipTv.setText(text);
                        }
                    });
                }

                // A failed coin request leaves the stored count and the tip text unchanged.
                @Override
                public void onFailed(String error) {

                }
            }, RemoteConfigManager.getInstance(requireContext()).getRewardCoins(), getString(R.string.reward_coins_times));

        }

        // Only defers to the base listener; a failed ad neither requests coins nor changes the
        // count.
        @Override
        public void onAdFailed(int code, String message) {
            super.onAdFailed(code, message);
        }

    };

    /**
     * Called at setup and on each "userinfo" refresh event, so it needs the views to be bound; VIP
     * users never see the VIP tile.
     */
    private void updateVipState() {
        if (VipManager.getInstance(getActivity()).isVip()) {
            mVipLl.setVisibility(View.GONE);
        } else {
            mVipLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes to bound views, so it must run after binding, as onCreateView does.
     */
    private void initViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        mTitleTv.setText("任务中心");
        mBackIv.setVisibility(View.GONE);
        updateVipState();
        //设计广告轮播图
        List<Integer> networkImages = new ArrayList<>();
        networkImages.add(R.mipmap.banner_task_pic_00);
        networkImages.add(R.mipmap.banner_task_pic_01);
        networkImages.add(R.mipmap.banner_task_pic_02);
        // Each of the three drawable ids is shown through a LocalImageHolder on the
        // item_local_image layout; the banner starts turning only in onResume.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<Integer> createHolder(View itemView) {
                return new LocalImageHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_local_image;
            }
        }, networkImages);

        // Shows the stored count on first display, so the tip matches what the reward path last
        // wrote.
        int size = (int) SPUtils.get("rewardCount", 0);
        String text = String.format(getResources().getString(R.string.ad_reward_tips), size);
        mAdTipTv.setText(text);
    }

    /**
     * One handler serves all six tiles; a fresh Intent is built on every tap, but only the
     * navigation cases use it.
     */
    @OnClick({R.id.m_ad_ll, R.id.m_video_ll, R.id.m_earn_ll, R.id.m_share_ll, R.id.m_follow_ll, R.id.m_vip_ll})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_video_ll:
                intent.setClass(getActivity(), MediaActivity.class);
                startActivity(intent);
                break;
            case R.id.m_ad_ll:
                // Signed-out users get a two-button prompt, and only option 1 opens login.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new ItemClickCallback() {
                        @Override
                        public void onItemsClick(int option) {
                            if (option == 1) {
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                } else {
                    int size = (int) SPUtils.get("rewardCount", 0);
                    // At a stored count of 5 or more, for example 5, a limit notice is shown and
                    // the switch exits.
                    if (size >= 5) {
                        showMessage("已达今日最大奖励次数");
                        break;
                    }
                }

                break;
            case R.id.m_earn_ll:
                intent.setClass(getActivity(), EarnCashActivity.class);
                startActivity(intent);
                break;
            case R.id.m_share_ll:
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new ItemClickCallback() {
                        @Override
                        public void onItemsClick(int option) {
                            if (option == 1) {
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                } else {
                    // The share dialog opens only once storage permission is granted; otherwise
                    // the permission flow starts with one rationale per permission, and the method
                    // returns.
                    if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        ArrayList<String> msgs = new ArrayList<>();
                        msgs.add("存储权限用于保存邀请海报到本地sd卡");
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                        Utils.goPermission(getActivity(), msgs, permissions);
                        return;
                    }

                    ShareDialog dialog = new ShareDialog(requireActivity());
                    dialog.setShareType(2);
                    // shareListener receives this dialog's progress and results, including the
                    // poster steps below.
                    dialog.setCallback2(shareListener);
                    dialog.show();
                }


                break;
            case R.id.m_follow_ll:
                // The tip has no callback, so dismissing it does nothing more.
                Utils.showTip2(getActivity(),
                        null,
                        "关注微信公众号：示例助手",
                        "我知道了",
                        0, R.color.theme_color,
                        null);
                break;
            case R.id.m_vip_ll:
                intent.setClass(getActivity(), ChargeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets up poster mode when type 1 is picked, captures and saves the poster once its bitmap is
     * ready, and undoes poster mode on error.
     */
    ShareDialog.ShareCallback shareListener = new ShareDialog.ShareCallback() {
        @Override
        public void onShareResult(SHARE_MEDIA media) {

        }

        @Override
        public void onError2(String error) {
            // Hides the loading dialog and the poster layout on the UI thread, undoing what
            // onTypeSelected(1) set up.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    mSharePosters.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            // The loading dialog is dismissed here directly, before the posted work, whereas
            // onError2 dismisses it inside the posted block.
            dismissLoadingDialog();
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The QR bitmap is set first so that saveSharePoster captures the layout with
                    // it.
                    mQrIv.setImageBitmap(bitmap);
                    saveSharePoster();
                }
            });
        }

        @Override
        public void onTypeSelected(int id) {
            // Only id 1 shows the poster layout and the loading dialog that onBitmapReady or
            // onError2 later dismisses.
            if (id == 1) {
                mSharePosters.setVisibility(View.VISIBLE);
                showLoadingDialogWithText("海报生成中...");
            }
        }

        @Override
        public void onLinkReady(String link) {
            // The copy dialog copies the value stored under "wx_link", not the link passed to this
            // method.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCopyLinkDialog();
                }
            });

        }
    };

    private void showCopyLinkDialog() {
        Utils.showTip2(requireActivity(),
                null,
                "成功获取您的专属推广链接（链接有效期时长29天），复制链接分享好友！",
                "复制",
                0, R.color.theme_color,
                new ItemClickCallback() {
                    @Override
                    public void onItemsClick(int option) {
                        // The link is read when the button is pressed, so the copy uses whatever
                        // is stored at that moment.
                        String url = (String) SPUtils.get("wx_link", "");
                        ClipboardHelper.getInstance(requireContext()).copyText(url);

                    }
                });
    }

    /**
     * Captures mSharePosters without its background and saves it. On success a notice is shown,
     * and closing that notice hides the poster layout again, as a failed capture or save does at
     * once.
     */
    private void saveSharePoster() {

        try {
            // The capture runs inside the same try as the save, so a failure in either one reaches
            // the catch below.
            Utils.onSaveBitmap(Utils.getViewBitmapNoBg(mSharePosters),
                    requireActivity(), new ItemClickCallback() {
                        @Override
                        public void onItemsClick(int option) {
                            Utils.showTip2(requireActivity(),
                                    "温馨提示",
                                    "保存图片成功,请到相册查看",
                                    "我知道了",
                                    0, R.color.theme_color,
                                    new ItemClickCallback() {
                                        @Override
                                        public void onItemsClick(int option) {
                                            mSharePosters.setVisibility(View.GONE);

                                        }
                                    });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            mSharePosters.setVisibility(View.GONE);
            Utils.showTip2(requireActivity(), null, "海报保存失败", "我知道了", 0, R.color.theme_color, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with no parent, then binds, registers on the bus and runs initViews, in that
        // order, so any setup or event code touches only bound fields.
        View view = inflater.inflate(R.layout.fragment_task, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Matches the registration made in onCreateView, so refresh events stop reaching this
        // instance.
        RxBus.get().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner turns only while the fragment is resumed.
        convenientBanner.stopTurning();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Advances the banner every 2000 ms, and this restarts on each resume after stopTurning in
        // onPause.
        convenientBanner.startTurning(2000);
    }

    /**
     * Runs on the main thread. Only the tag "userinfo" updates the VIP state, and workDraft.type
     * must not be null.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh"),
            }
    )
    public void onRefresh(WorkDraft workDraft) {
        // Other event types posted on the same tag are ignored.
        if (workDraft.type.equals("userinfo")) {
            updateVipState();
        }
    }
}
