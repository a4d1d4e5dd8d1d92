/*
 * Keeps the locally cached VIP state and quota in line with the server's consume info, and redeems
 * trial uses. checkConsume clears VIP fields when the session is invalid; otherwise it fetches
 * ConsumeInfo, stores coins in QuotaManager and writes VIP data through applyVipInfo. For the
 * "payVip" type it fetches again while the server's VIP end time still equals the cached one,
 * counting attempts in CommonSetting. Results reach the UI through RxBus "refresh" events carrying
 * a WorkDraft tag, and are stored in the CommonSetting and UserInfo singletons.
 */
package com.app.manager;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.DateUtils;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.ToastHelper;
import com.om.aifish.requests.CoinRequests;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.ConsumeInfo;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

/**
 * 用户会话同步管理器
 * (User Session Sync Manager)
 */
public class SessionSync implements ToastHelper {
    /**
     * Static and set once: the context from the first getInstance call is used for every request.
     */
    private static Context appContext;
    private static SessionSync instance;

    private SessionSync(Context i) {
        appContext = i;
    }

    /**
     * Synchronized creation; contexts passed on later calls are ignored.
     */
    public static synchronized SessionSync getInstance(Context i) {
        if (instance == null) {
            instance = new SessionSync(i);
        }
        return instance;
    }

    /**
     * 校验消费状态与同步 VIP 信息
     * (Verify consumption status and sync VIP information)
     *
     * @param type 业务类型标识 (Business type identifier)
     * @param completion 完成回调接口 (Completion callback interface)
     */
    public void checkConsume(String type, OperationCallback completion) {
        // Without a valid session the VIP fields are reset to the not-a-VIP values and views
        // refreshed; completion is not called.
        if (!UserInfo.getInstance().isSessionValid()) {
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            RxBus.get().post("refresh", new WorkDraft("vip"));
            RxBus.get().post("refresh", new WorkDraft("userinfo"));
        } else {
            // With no network the check ends silently and completion is never called.
            if (!Utils.isHasNet(appContext)) {
                return;
            } else {
                // Bounds "payVip" re-fetching: counts 0 through 20 each allow a fetch, so at most
                // 21 fetches run before the counter is reset to 0 and the check stops without
                // calling completion.
                if (CommonSetting.instance().getConsumeNums() > 20) {
                    CommonSetting.instance().setConsumeNums(0);
                    return;
                } else {
                    MemberRights logger = new MemberRights(appContext);
                    // A failed fetch is ignored: cached values stay and completion is not called.
                    logger.fetchConsumeInfo(new MemberRights.MemberInfoCallback() {
                        @Override
                        public void onFailed(String message) {
                        }

                        @Override
                        public void onSuccess(ConsumeInfo info) {
                            QuotaManager.getInstance().setQuotaFromString(info.coins);
                            // For "payVip", an end time equal to the cached one bumps the counter
                            // and fetches again at once, with no delay between attempts.
                            if (type.equals("payVip")) {
                                if (CommonSetting.instance().getVipEndTime().equals(info.vipendtime)) {
                                    CommonSetting.instance().setConsumeNums(CommonSetting.instance().getConsumeNums() + 1);
                                    checkConsume("payVip", completion);
                                } else {
                                    applyVipInfo(completion, info.vipendtime,
                                            info.vipStatus, info.svipendtime,
                                            info.svipDays);
                                }
                            } else {
                                applyVipInfo(completion, info.vipendtime,
                                        info.vipStatus, info.svipendtime,
                                        info.svipDays);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 应用 VIP 信息到本地缓存 (Apply VIP info to local cache)
     */
    private void applyVipInfo(OperationCallback completion, String originalEndTime,
                              String statusCode, String svipEndTime, String svipDays) {
        // Saves UserInfo before any VIP fields are written.
        UserInfo.getInstance().save();
        String vipStatus = statusCode;
        // An empty status code is stored as "-1", the same value used when the session is invalid.
        if (StringUtil.isEmpty(vipStatus)) {
            vipStatus = "-1";
        }
        CommonSetting.instance().setVipEndTime(originalEndTime);
        CommonSetting.instance().setVipStatus(vipStatus);


        // When an svip end time is present, both times are turned into timestamps and compared.
        // Example: VIP end 1000, svip end 5000, now 3000 gives a diff of 4000, so the svip time
        // replaces the cached end time and 5000 - 3000 = 2000 > 0 sets status "1"; with now at
        // 6000 it would be "0".
        if (!StringUtil.isEmpty(svipEndTime)) {
            String end1 = DateUtils.toTimestamp(originalEndTime,
                    "yyyy-MM-dd HH:mm:ss");
            String end2 = DateUtils.toTimestamp(svipEndTime,
                    "yyyy-MM-dd HH:mm:ss");
            long diff = Long.parseLong(end2) - Long.parseLong(end1);
            if (diff > 0) {
                CommonSetting.instance().setVipEndTime(svipEndTime);
                // The current time is taken in seconds here, so the parsed timestamps are compared
                // on that scale.
                long diffToNow = Long.parseLong(end2) - System.currentTimeMillis() / 1000;
                if (diffToNow > 0) {
                    CommonSetting.instance().setVipStatus("1");
                } else {
                    CommonSetting.instance().setVipStatus("0");
                }
            }
        }

        RxBus.get().post("refresh",
                new WorkDraft("userinfo"));
        RxBus.get().post("refresh", new WorkDraft("vip"));
        RxBus.get().post("refresh", new WorkDraft(
                "export"));
        // Tests the server's status code, not a status rewritten from the svip end time above,
        // before zeroing "charge_num".
        if (vipStatus.equals("1")) {
            SPUtils.put("charge_num", 0);
        }
        if (completion != null) {
            completion.onSuccess();
        }
    }

    /**
     * 刷新 VIP 状态主动调用入口 (Active entry for refreshing VIP status)
     */
    public void refreshVip(StatusCallback completion2) {
        // Ignores completion2 and runs an untyped check with no completion, so results are seen
        // only through the refresh events.
        checkConsume("", null);
    }

    /**
     * 请求剩余试用次数并刷新 (Request remaining trial count and refresh)
     */
    public void redeemTrial(CompletionCallback completion, String code1,
                            String code2, String queueIndex) {
        // Without a valid session nothing is requested and no callback runs.
        if (!UserInfo.getInstance().isSessionValid()) {
            return;
        }
        CoinRequests coinRequests = new CoinRequests(appContext);
        // code1, code2 and queueIndex are passed through to consumeCoins unchanged.
        coinRequests.consumeCoins(new CoinRequests.Callback() {
            @Override
            public void onFailed(String message) {
                // Failure still refreshes the coin and user-info views before onFailure2.
                RxBus.get().post("refresh", new WorkDraft("coin"));
                RxBus.get().post("refresh",
                        new WorkDraft("userinfo"));
                if (completion != null) {
                    completion.onFailure2();
                }
            }

            @Override
            public void onSuccess(String info) {
                // The caller is notified before the count is parsed and stored in UserInfo.
                if (completion != null) {
                    completion.onSuccess2();
                }
                // The success payload is the remaining count as a decimal string, stored on
                // UserInfo before views are refreshed.
                UserInfo.getInstance().netCoins = Integer.parseInt(info);
                RxBus.get().post("refresh", new WorkDraft("coin"));
                RxBus.get().post("refresh",
                        new WorkDraft("userinfo"));
                // The remaining-count toast is shown only for a positive count.
                if (UserInfo.getInstance().netCoins > 0) {
                    showCenterToast("剩余试用次数" + UserInfo.getInstance().netCoins);
                }
            }
        }, code1, code2, queueIndex);
    }

    // -----------------------------------------------------------------------
    // 回调接口 (Callback Interfaces)
    // -----------------------------------------------------------------------

    public interface CompletionCallback {
        void onSuccess2();

        void onFailure2();
    }

    public interface StatusCallback {
        void onSuccess();

        void onFailed(String errorCode);
    }

    /**
     * Both methods default to no-ops; applyVipInfo only ever calls onSuccess.
     */
    public interface OperationCallback {
        default void onSuccess() {
        }

        default void onFailure(int resultCode, String errorMessage) {
        }
    }
}
