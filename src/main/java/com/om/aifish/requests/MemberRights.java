/*
 * Wraps the member-rights requests for one Context. fetchConsumeInfo queries the rights endpoint
 * on a new thread, normalises the returned ConsumeInfo and hands it to a MemberInfoCallback.
 * consumeCoins either sends a 1043 transaction and, when its status is "0", asks SessionSync to
 * recheck consumption, or only refreshes QuotaManager and posts a refresh event. consume always
 * takes the second, local-refresh path. formatTimestamp is the shared helper that turns a seconds
 * or milliseconds timestamp into display text.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.callback.Callback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.QuotaManager;
import com.app.manager.SessionSync;
import com.om.xzy.requests.bean.ConsumeInfo;
import com.om.xzy.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRights {

    Context context;

    public MemberRights(Context context) {
        this.context = context;
    }

    /* ================= 对外 API ================= */

    public void consume(int id) {
        // Passes false, so no coins request is sent; only the quota refresh and the event post
        // run.
        consumeCoins(id, false);
    }


    /**
     * 查询会员信息回调
     */
    public interface MemberInfoCallback {
        void onSuccess(ConsumeInfo info);
        void onFailed(String msg);
    }

    /**
     * 查询会员信息接口
     */

    public void fetchConsumeInfo(MemberInfoCallback callback) {

        // The request starts on a fresh thread, so the callback may not be invoked on the caller's
        // thread.
        new Thread(() -> {

            try {

                ApiRequests2.request(
                        context,
                        ApiPath.RIGHTS.getPath(),
                        "10006",
                        new HashMap<>(),
                        new Callback() {

                            @Override
                            public void onFailed(String error) {
                                callback.onFailed(error);
                            }

                            @Override
                            public void onSuccess(String res) {

                                try {

                                    ConsumeInfo data = ResponseParser.parse(res, UserInfo.userId).getInfo();
                                    // Coins arrive as a decimal string and are truncated toward
                                    // zero, e.g. "12.7" becomes "12"; a null or non-numeric value
                                    // throws and is reported through onFailed below.
                                    data.coins = String.valueOf((int)Double.parseDouble(data.coins));

                                    // The date string is rebuilt from the numeric timestamp only
                                    // when the server sends it empty; a null string would throw
                                    // here and also end in onFailed.
                                    if(data.vipendtime.isEmpty())
                                        data.vipendtime=formatTimestamp(data.vipendtimeStamp);

                                    if(data.svipendtime.isEmpty())
                                        data.svipendtime=formatTimestamp(data.svipendtimeStamp);
                                    callback.onSuccess(data);

                                } catch (Exception e) {
                                    callback.onFailed("会员权益数据格式异常，请重试");
                                }
                            }
                        }
                );

            } catch (Exception e) {
                // Reached only for exceptions thrown while starting the request, not for failures
                // reported through the Callback.
                callback.onFailed(context.getString(R.string.network_error));
            }

        }).start();
    }


    private static String formatTimestamp(Long ts) {
        // Null or non-positive timestamps give an empty string. Values below 100000000000 are
        // taken as seconds, so 1700000000 becomes 1700000000000 ms, while 1700000000000 is at or
        // above the threshold and is used as milliseconds. Formatting uses the device's default
        // time zone.
        if (ts == null || ts <= 0) return "";
        // 秒级时间戳转毫秒（如果是毫秒级时间戳，直接用 *1）
        long millis = ts < 100000000000L ? ts * 1000 : ts;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date(millis));
    }

    /**
     * 消费积分接口：1043
     */
    public void consumeCoins(int id, boolean isSVIP) {

        if (isSVIP) {

            Map<String, Object> params = new HashMap<>();
            params.put("type", id);
            params.put("consumecoins", 1);
            params.put("descinfo", "扣除金币");
            params.put("consumetype", 1);

            // The params carry the given id as type, a fixed amount of 1 and consumetype 1, and
            // are serialised to JSON for the 1043 transaction; failures are ignored.
            ApiRequests.sendTransRequest(
                    context,
                    "1043",
                    GsonUtils.beanToJson(params),
                    new Callback() {

                        @Override
                        public void onSuccess(String json) {

                            try {

                                JSONObject obj = new JSONObject(json);

                                String status = obj.getString("status");
                                // A missing status field throws JSONException, which is only
                                // printed, so no session check follows.
                                boolean isSuccess = status.equals("0");

                                if (isSuccess) {
                                    SessionSync.getInstance(context).checkConsume("", null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String error) {

                        }
                    });

        } else {
            // Taken by consume and whenever isSVIP is false: there is no server call, just a local
            // quota refresh and a "refresh"-tagged RxBus event carrying a WorkDraft tagged
            // userinfo.
            QuotaManager.getInstance().refresh();
            RxBus.get().post("refresh", new WorkDraft("userinfo"));
        }
    }

}
