/*
 * Renders the account screen: a header with name, ID, avatar, VIP expiry and ban marker, above a
 * menu list, and routes taps either to other activities or to the login flow. onCreateView binds
 * the views, subscribes to RxBus and calls initMenu, which fills menuItems and then runs
 * refreshUserInfo. refreshUserInfo reads the UserInfo, CommonSetting and BanManager singletons to
 * draw the header. It also starts requestPromotionStatus, whose asynchronous reply adds or removes
 * the training-camp entry at the top of menuItems. RxBus "refresh" events post delayed messages to
 * messageHandler, which shows a short loading dialog or re-runs refreshUserInfo. Bound views must
 * exist before any of this runs, so the handler and the network callbacks first check isAdded()
 * and getView().
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.google.zxing.integration.android.IntentIntegrator;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.CommonManager;
import com.om.baseutils.image.ImageLoader;
import com.om.baseutils.text.DateUtils;
import com.om.baseutils.widget.CircleImageView;
import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.AppConstants;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.DefaultCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BanManager;
import com.app.manager.QuotaManager;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.SessionSync;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.BanInfo;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.RightsRequests;
import com.om.xzy.requests.bean.BanBean;
import com.om.xzy.requests.bean.PromotionShowStatusRsp;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.MyCaptureActivity;
import com.om.xzy.ui.activity.mine.BillsActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.FeedBackActivity;
import com.om.xzy.ui.activity.mine.FeedBackNewActivity;
import com.om.xzy.ui.activity.mine.MakeMoneyActivity;
import com.om.xzy.ui.activity.mine.RightsActivity;
import com.om.xzy.ui.activity.mine.SetActivity;
import com.om.xzy.ui.activity.mine.UserInfoActivity;
import com.om.xzy.ui.activity.mine.WeChatServiceActivity;
import com.om.xzy.ui.activity.task.EarnCashActivity;
import com.om.xzy.ui.activity.task.MediaActivity;
import com.app.ui.adapter.TypeListAdapter;
import com.om.xzy.ui.dialog.CashCouponDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.CountdownTimerWrapper;
import com.om.xzy.utils.GravityEngineHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.snowplowanalytics.snowplow.Snowplow;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment {

    /**
     * Message codes for messageHandler; onRefresh always posts them with a 1000 ms delay, and the
     * values only need to differ from each other.
     */
    private static final int MSG_REFRESH_INFO = 2;
    private static final int MSG_SHOW_LOADING = 4;
    private static final int MSG_LOGIN_COMPLETE = 5;

    @BindView(R.id.m_head_iv)
    CircleImageView mHeadIv;

    @BindView(R.id.m_name_tv)
    TextView mNameTv;

    @BindView(R.id.m_userinfo_tv)
    TextView mUserinfoTv;

    @BindView(R.id.m_userinfo_id_ll)
    View mUserIdRow;

    @BindView(R.id.m_scan_iv)
    ImageView mScanIv;

    @BindView(R.id.m_type_lv)
    ListViewForScrollView mTypeLv;

    @BindView(R.id.m_viptime_tv)
    TextView mVipTimeTv;

    @BindView(R.id.refresh_vip_tv)
    TextView mRefreshVipTv;

    @BindView(R.id.m_ban_iv)
    TextView mBanTv;

    @BindView(R.id.bind_account_tv)
    TextView mBindAccountTv;

    /**
     * Backing list for typeAdapter: initMenu rebuilds it, and requestPromotionStatus edits it in
     * place and then calls notifyDataSetChanged so the list view redraws.
     */
    private List<TextBean> menuItems = new ArrayList<>();

    public static int sLoginCount = 0;

    TypeListAdapter typeAdapter;

    LoadingDialog loadingDialog;

    /**
     * The one training-camp entry created in initMenu; requestPromotionStatus adds and removes
     * this same instance, so contains() stops it from being inserted twice.
     */
    private TextBean cashCampBean;

    /**
     * True from the moment the loading dialog is shown until it is dismissed, either by the 1000
     * ms auto-close, by MSG_LOGIN_COMPLETE, or by onDestroyView.
     */
    private boolean loadingShowing = false;

    /**
     * Created with no Looper argument, so it runs on the thread that builds the fragment;
     * onDestroyView clears every queued message and runnable on it.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed messages can arrive after the view is torn down; touching the bound views
            // then would act on stale views, so such messages are dropped.
            if (MineFragment.this.isAdded() && MineFragment.this.getView() != null) {
                switch (msg.what) {
                    case MSG_REFRESH_INFO:
                        // MSG_REFRESH_INFO makes sure the app directory exists, then redraws the
                        // header and menu state.
                        Utils.createDirectory();
                        refreshUserInfo();
                        break;
                    case MSG_SHOW_LOADING:
                        loadingShowing = true;
                        // The dialog is built lazily. Because every dismissal sets it back to
                        // null, each MSG_SHOW_LOADING after a dismissal builds a fresh one.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(getActivity(), "登录中...");
                            loadingDialog.setCanceledOnTouchOutside(false);
                        }
                        loadingDialog.showDialog();
                        // Auto-closes the dialog after 1000 ms. Because the runnable is posted on
                        // messageHandler, removeCallbacksAndMessages(null) in onDestroyView also
                        // cancels it.
                        messageHandler.postDelayed(() -> {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loadingShowing = false;
                                loadingDialog = null;
                            }
                        }, 1000);
                        break;
                    case MSG_LOGIN_COMPLETE:
                        // Drops any MSG_SHOW_LOADING still queued so the dialog does not pop up
                        // after login has finished, then closes a dialog that is already open.
                        messageHandler.removeMessages(MSG_SHOW_LOADING);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingShowing = false;
                            loadingDialog = null;
                        }

                        refreshUserInfo();
                        break;
                }
            }
        }
    };

    /**
     * Syncs the current user and session IDs to the analytics SDKs, then draws the header for
     * either the logged-in or the logged-out state. It also refreshes the promotion menu entry on
     * every call, so each caller triggers one network request.
     */
    private void refreshUserInfo() {
        requestPromotionStatus();
        // 同步用户ID到统计SDK
        try {
            // Any exception in the analytics sync is caught and logged, so the header below is
            // still drawn.
            CommonManager.getInstance().getAppConfig().setUserid(UserInfo.userId);
            CommonManager.getInstance().getAppConfig().setSid(UserInfo.sessionId);
           // The tracker is looked up by the name "appTracker", and its app id is set to the JSON
           // of the whole app config; a missing tracker is only logged.
           if(Snowplow.getTracker("appTracker")!=null){
               Snowplow.getTracker("appTracker")
                       .setAppId(GsonUtils.beanToJson(CommonManager.getInstance().getAppConfig()));
           }else{
               LogUtils.i("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
           }
        } catch (Exception exception) {
            LogUtils.e(exception.getMessage());
        }
        try {
            // Sets "userid" as a user property in the Gravity engine SDK; a JSONException is
            // printed and skipped.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", UserInfo.userId);
            GravityEngineHelper.getInstance().getGravityEngineSDK().user_set(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (UserInfo.getInstance().isSessionValid()) {
            //访客绑定
            String guestId = (String) SPUtils.get("guestid", "");
            // Hides the bind button only when there is no session and the guest ID is empty, one
            // character long or "0". For example, no session with guestId "0" gives GONE, no
            // session with guestId "12345" gives VISIBLE, and any session gives VISIBLE.
            if (!UserInfo.getInstance().hasSession() && (StringUtil.isEmpty(guestId) || guestId.length() <= 1 || "0".equals(guestId))) {
                mBindAccountTv.setVisibility(View.GONE);
            } else {
                mBindAccountTv.setVisibility(View.VISIBLE);
            }
            //查询额度
            QuotaManager.getInstance().getQuota();
            mScanIv.setVisibility(View.VISIBLE);
            mRefreshVipTv.setVisibility(View.VISIBLE);
            // Name fallback order is name (unless it is the literal "null"), then authName, then
            // telephone. When all three are empty, mNameTv keeps its previous text.
            if (StringUtil.isNotEmpty(UserInfo.getInstance().name) && !UserInfo.getInstance().name.equals("null")) {
                mNameTv.setText(UserInfo.getInstance().name);
            } else if (StringUtil.isNotEmpty(UserInfo.getInstance().authName)) {
                mNameTv.setText(UserInfo.getInstance().authName);
            } else if (StringUtil.isNotEmpty(UserInfo.getInstance().telephone)) {
                mNameTv.setText(UserInfo.getInstance().telephone);
            }
            mUserIdRow.setVisibility(View.VISIBLE);
            mUserinfoTv.setText(String.format("ID:%s", UserInfo.getInstance().getUserKey()));
            mVipTimeTv.setVisibility(View.VISIBLE);

            // The avatar is loaded only for a non-empty photo URL that is not the literal "null";
            // otherwise mHeadIv keeps its current image.
            String photo = UserInfo.getInstance().photo;
            if (photo != null && !photo.isEmpty() && !photo.equals("null")) {
                ImageLoader.with(getActivity()).builder().load(photo).into(mHeadIv);
            }

            //检查当前账号的ban状态
            if (BanManager.getInstance().isBanned()) {
                BanInfo banInfo = BanManager.getInstance().getBanInfo(UserInfo.userId);
                if (banInfo != null) {
                    if (banInfo.state.equals("1")) {
                        AppConstants.firstLaunch = true;
                        mBanTv.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.firstLaunch = false;
                        mBanTv.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.firstLaunch = false;
                    mBanTv.setVisibility(View.GONE);
                }
            } else {
                mBanTv.setVisibility(View.GONE);
            }

            // Stored in the field as well, so the last status read stays on the fragment.
            vipStatus = CommonSetting.instance().getVipStatus();
            // Status "1" shows the expiry text; an empty status or any other value shows the
            // subscribe prompt.
            if (StringUtil.isEmpty(vipStatus)) {
                mVipTimeTv.setText("开通会员尊享高级特权");
            } else if (vipStatus.equals("1")) {
                String vipEndTime = CommonSetting.instance().getVipEndTime();
                // Expects the first 4 characters to be the year and the first 10 characters to be
                // the date. A value of 9 characters or fewer leaves the label text unchanged.
                if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                    int year = Integer.parseInt(vipEndTime.substring(0, 4));
                    // The current year comes from formatting the epoch time in seconds with the
                    // pattern "yyyy".
                    int currentYear = Integer.parseInt(DateUtils.format(System.currentTimeMillis() / 1000 + "", "yyyy"));
                    // An expiry year more than 30 years ahead is shown as lifetime membership. For
                    // example, 31 years ahead shows "终身会员", while exactly 30 years ahead shows the
                    // 10-character date.
                    if (year - currentYear > 30) {
                        mVipTimeTv.setText("终身会员");
                    } else {
                        mVipTimeTv.setText("会员到期时间:" + vipEndTime.substring(0, 10));
                    }
                }


            } else {
                mVipTimeTv.setText("开通会员尊享高级特权");
            }

        } else {
            // Logged-out state: every account-only control is hidden and the avatar is reset to
            // the gray placeholder.
            mNameTv.setText("请登录");
            mScanIv.setVisibility(View.GONE);
            mUserIdRow.setVisibility(View.GONE);
            mVipTimeTv.setVisibility(View.GONE);
            mRefreshVipTv.setVisibility(View.GONE);
            mBindAccountTv.setVisibility(View.GONE);
            mBanTv.setVisibility(View.GONE);
            mHeadIv.setImageResource(R.mipmap.icon_head_gray);
        }
    }

    CountdownTimerWrapper countdownTimer;

    String vipStatus;

    /**
     * Opens the WeChat service screen when the session is valid; otherwise sends the user to login
     * instead.
     */
    private void openWeChatService() {
        if (UserInfo.getInstance().isSessionValid()) {
            startActivity(new Intent(requireActivity(), WeChatServiceActivity.class));
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    /**
     * Sends transaction "1208" with an empty parameter map. The reply decides whether cashCampBean
     * sits at index 0 of the menu.
     */
    private void requestPromotionStatus() {
        HashMap params = new HashMap();

        ApiRequests.sendTransRequest(OmiApplication.getInstance(), "1208", GsonUtils.beanToJson(params),
                new DefaultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.i("1231-返回参数:" + data);
                        // The reply may come after the fragment is detached; requireActivity() and
                        // the adapter below need it attached.
                        if (!isAdded() || getView() == null) {
                            return;
                        }
                        PromotionShowStatusRsp promotionShowStatusRsp = GsonUtils.jsonToBean(data,
                                PromotionShowStatusRsp.class);
                        // Only a response with code "0" and non-null data changes the menu; any
                        // other response leaves the menu as it is, without notifying the adapter.
                        if (promotionShowStatusRsp != null &&
                                TextUtils.equals("0", promotionShowStatusRsp.getCode()) && promotionShowStatusRsp.getData() != null) {
                            // Blacklisted users lose the entry whatever the remote config says.
                            if (TextUtils.equals(promotionShowStatusRsp.getData().getInblacklist(), "1")) {
                                //在黑名单，不显示
                                menuItems.remove(cashCampBean);
                            } else {
                                // The showTxy remote flag works as follows: "0" hides, "1" shows,
                                // "2" shows only to VIPs, "3" shows only to non-VIPs, and any
                                // other value hides. Insertion always goes to index 0, and only
                                // when the entry is absent, so repeated replies never duplicate
                                // it.
                                String showTxy = RemoteConfigManager.getInstance().getShowTxy();
                                if (TextUtils.equals(showTxy, "0")) {
                                    menuItems.remove(cashCampBean);
                                } else if (TextUtils.equals(showTxy, "1")) {
                                    if (!menuItems.contains(cashCampBean)) {
                                        menuItems.add(0, cashCampBean);
                                    }
                                } else if (TextUtils.equals(showTxy, "2")) {
                                    if (VipManager.getInstance(requireActivity()).isVip()) {
                                        if (!menuItems.contains(cashCampBean)) {
                                            menuItems.add(0, cashCampBean);
                                        }
                                    } else {
                                        menuItems.remove(cashCampBean);
                                    }
                                } else if (TextUtils.equals(showTxy, "3")) {
                                    if (VipManager.getInstance(requireActivity()).isVip()) {
                                        menuItems.remove(cashCampBean);
                                    } else {
                                        if (!menuItems.contains(cashCampBean)) {
                                            menuItems.add(0, cashCampBean);
                                        }
                                    }
                                } else {
                                    menuItems.remove(cashCampBean);
                                }
                            }
                            typeAdapter.notifyDataSetChanged();
                        }
                    }

                    // Failures are ignored, so the menu keeps whatever state it already had,
                    // including the entry added in initMenu.
                    @Override
                    public void onFailed(String error) {
                    }
                });
    }

    /**
     * Rebuilds the menu for a new view. Each TextBean's third argument is the id that OnItemClick
     * switches on: 10, 1, 7, 8, 4 and 5 here. The camp entry starts at index 0, so it is visible
     * until the promotion reply decides otherwise.
     */
    private void initMenu() {
        QuotaManager.getInstance().getQuota();
        menuItems.clear();

        // A new adapter is created for each view, replacing the one from any earlier view.
        typeAdapter = new TypeListAdapter(getActivity());
        cashCampBean = new TextBean("短视频赚钱特训营", null, 10, R.mipmap.icon_mine_money);
        menuItems.add(cashCampBean);

        menuItems.add(new TextBean("订单中心", null, 1, R.mipmap.icon_mine_consume));
        // The promotion entry is included only if remote config allows it when the menu is built;
        // later config changes need a rebuild.
        if(RemoteConfigManager.getInstance().isShowEarn()){
            menuItems.add(new TextBean("推广赚钱", null, 7, R.mipmap.icon_tgzq));
        }
        menuItems.add(new TextBean("兑换码", null, 8, R.mipmap.icon_mine_dhm));
        menuItems.add(new TextBean("设置", null, 4, R.mipmap.icon_mine_set));
        menuItems.add(new TextBean("举报", "有问题，来这里反馈", 5, R.mipmap.icon_jubao));


        // The list is filled before it is handed to the adapter, and the adapter is set before
        // refreshUserInfo runs, because the promotion callback calls
        // typeAdapter.notifyDataSetChanged.
        typeAdapter.setItems(menuItems);
        mTypeLv.setAdapter(typeAdapter);

        refreshUserInfo();
    }

    /**
     * For a non-VIP user, sends the caller's intent on to ChargeActivity and returns true; for a
     * VIP it returns false and leaves the intent untouched.
     */
    private boolean redirectToChargeIfNotVip(Intent intent) {
        if (!VipManager.getInstance(requireActivity()).isVip()) {
            intent.setClass(getActivity(), ChargeActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, null);

        // Binding must come before initMenu, because initMenu and refreshUserInfo write to the
        // bound views right away.
        ButterKnife.bind(this, view);

        // Registration is tied to the view's lifetime and undone in onDestroyView, so events never
        // reach a fragment whose view is gone.
        RxBus.get().register(this);
        initMenu();

        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        // Clears every pending message and posted runnable first, then closes any open dialog, so
        // nothing fires against the destroyed views.
        messageHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingShowing = false;
        super.onDestroyView();
    }

    @Subscribe(tags = {
            @Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft msg) {
        if (!isAdded() || getView() == null) {
            return;
        }
        String type = msg.type;
        if (type.equals("userinfo")) {
            // Both messages are due after 1000 ms and run in the order they were posted, so the
            // dialog is closed and the header is redrawn twice. The login screen is opened at
            // once.
            messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_INFO, 1000);

            if (getActivity() != null) {
                Utils.goLoginNoReturn(getActivity());
            }

        } else if (type.equals("logining")) {
            messageHandler.sendEmptyMessageDelayed(MSG_SHOW_LOADING, 1000);
        } else if (type.equals("login_complete")) {
            messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (type.equals("refresh_info")) {
            //模拟点击刷新会员按钮
            mRefreshVipTv.performClick();
        }
    }

    @OnClick({
            R.id.refresh_vip_tv,
            R.id.m_userinfo_ll,
            R.id.m_charge_iv,
            R.id.iv_1,
            R.id.iv_2,
            R.id.iv_3,
            R.id.bind_account_tv,
            R.id.m_scan_iv,
            R.id.m_copy_user_id_tv
    })
    public void onViewClicked(View view) {
        // One Intent shared by the navigation branches; branches that do not navigate ignore it.
        Intent intent = new Intent();
        // Most targets need a valid session and send the user to login otherwise. The bind, scan,
        // refresh and copy actions only take effect through their own checks.
        switch (view.getId()) {
            case R.id.bind_account_tv:
                VisitorLoginManager.getInstance().openVisitorBind(getActivity(), false);
                break;
            case R.id.m_charge_iv:
                if (UserInfo.getInstance().isSessionValid()) {
                    intent.setClass(getActivity(), ChargeActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.iv_1:
                if (UserInfo.getInstance().isSessionValid()) {
                    intent.setClass(getActivity(), AllWorkActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.iv_2:
                if (UserInfo.getInstance().isSessionValid()) {
                    intent.setClass(getActivity(), RightsActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.iv_3:
                openWeChatService();
                break;
            case R.id.m_userinfo_ll:
                if (UserInfo.getInstance().isSessionValid()) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.m_scan_iv:
                // Without camera permission, this asks through Utils.goPermission with a reason
                // text and does not start the scan; the user must tap again after granting.
                if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                    ArrayList<String> permissionContents = new ArrayList<>();
                    permissionContents.add("相机权限用于扫码登录打开相机进行扫描");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    Utils.goPermission(getActivity(), permissionContents, permissions);
                } else {
                    startQrScan();
                }
                break;

            case R.id.refresh_vip_tv:
                // The button stays unclickable for 10 s. Each 1 s tick shows the seconds left
                // using integer division; for example, 7400 ms left shows "已刷新(7s)". The end
                // callback restores the label and makes the button clickable again. The timer
                // object is reused across taps.
                mRefreshVipTv.setClickable(false);
                if (countdownTimer == null) {
                    countdownTimer = new CountdownTimerWrapper(10000, 1000);
                }
                countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {

                    @Override
                    public void onCountdownEnd() {
                        mRefreshVipTv.setText("刷新会员");
                        mRefreshVipTv.setClickable(true);
                    }


                    @Override
                    public void onProgress(long millisUntilFinished) {
                        mRefreshVipTv.setText("已刷新(" + millisUntilFinished / 1000 + "s)");
                    }
                }, "refresh_vip");
                // Bans are rechecked only while the user is banned. The ban is lifted when the
                // first returned user has status "0"; other replies change nothing.
                if (BanManager.getInstance().isBanned()) {
                    RightsRequests rightsRequests = new RightsRequests();
                    rightsRequests.fetchRights(new DefaultCallback() {
                        @Override
                        public void onSuccess(String data) {
                            BanBean banBean = GsonUtils.jsonToBean(data, BanBean.class);
                            if (banBean != null && banBean.getUsers() != null && !banBean.getUsers().isEmpty()) {
                                if ("0".equals(banBean.getUsers().get(0).getStatus())) {
                                    BanManager.getInstance().unbanUser(UserInfo.userId);
                                }
                            }
                        }
                    });
                }
                // 用户触发"刷新"
                requestPromotionStatus();
                // Asks SessionSync to check consumption with an empty string and a null second
                // argument, after the promotion entry has been re-requested.
                SessionSync.getInstance(requireActivity()).checkConsume("", null);
                break;
            case R.id.m_copy_user_id_tv:
                //复制用户ID
                String userKey = UserInfo.getInstance().getUserKey();
                // Copying needs both a valid session and a non-empty user key. If the clipboard
                // service is missing, nothing is copied and no toast is shown.
                if (UserInfo.getInstance().isSessionValid() &&
                        !TextUtils.isEmpty(userKey)) {
                    ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (null != clipboard) {
                        ClipData clip = ClipData.newPlainText("用户ID", userKey);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show("ID已复制");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a ZXing scan through MyCaptureActivity. It accepts only QR codes, beeps on a hit,
     * uses camera 0, lets the screen rotate and keeps no barcode image. Because the integrator is
     * built from the activity, the result goes to that activity's onActivityResult.
     */
    private void startQrScan() {
        IntentIntegrator integrator = new IntentIntegrator(requireActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setBeepEnabled(true);
        integrator.setPrompt("请扫描二维码");
        integrator.setCameraId(0);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(false);
        integrator.setCaptureActivity(MyCaptureActivity.class);
        integrator.initiateScan();
    }

    /**
     * Switches on the entry's id rather than its position, so inserting or removing the camp entry
     * at index 0 does not shift the targets. Ids 0, 2, 6 and 9 are handled, but initMenu adds no
     * entries with those ids.
     */
    @OnItemClick({R.id.m_type_lv})
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        // position comes from the list view and indexes menuItems, which the adapter was given in
        // initMenu.
        switch (menuItems.get(position).id) {
            case 0:
                if (UserInfo.getInstance().isSessionValid()) {
                    intent.setClass(getActivity(), ChargeActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case 1:
                intent.setClass(getActivity(), BillsActivity.class);
                startActivity(intent);
                break;
            case 2:
                openWeChatService();
                break;
            case 4:
                intent.setClass(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case 5:
                // VipManager's flag picks which feedback screen opens.
                if (VipManager.getInstance(requireActivity()).isNewFeedbackUi()) {
                    intent.setClass(requireContext(), FeedBackNewActivity.class);
                } else {
                    intent.setClass(requireContext(), FeedBackActivity.class);
                }
                startActivity(intent);
                break;
            case 6:
                intent.setClass(getActivity(), MediaActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent.setClass(getActivity(), EarnCashActivity.class);
                startActivity(intent);
                break;
            case 8:
                // The coupon dialog opens straight away, with no session check, unlike the camp
                // entry below.
                new CashCouponDialog(requireActivity()).show();
                break;
            case 9:
                if (UserInfo.getInstance().isSessionValid()) {
                    intent.setClass(getActivity(), RightsActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case 10:
                if (UserInfo.getInstance().isSessionValid()) {
                    MakeMoneyActivity.launch(requireActivity());
                } else {
                    Utils.goLogin(requireActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle hooks each call super first and then report the event to
        // FragmentTrackHelper for page tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
