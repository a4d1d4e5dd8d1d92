/*
 * Stores ban records in Hawk as one HashMap from user id to BanInfo under banKey, and builds Hawk
 * on first use through initHawk. banUser raises a user's ban count and marks whether it has
 * reached the remote threshold. It then saves the record, shows a notice dialog and posts a
 * userinfo refresh on RxBus. Saving and unbanning rewrite the whole stored map after changing one
 * entry. The current user id is kept only in memory.
 */
package com.app.manager;

import android.app.Activity;
import android.content.Context;

import com.om.xzy.manager.bean.BanInfo;
import com.hwangjr.rxbus.RxBus;
import com.om.aifish.requests.ApiRequests;
import com.om.app.OmiApplication;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.dialog.NoticeDialog;
import com.om.xzy.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BanManager {


    private static BanManager instance;


    private static Context appContext;

    private String userId = null;

    public static String banKey = "banAccount";

    /**
     * Each construction reassigns the static appContext that Hawk and the toasts use.
     */
    public BanManager() {
        appContext = OmiApplication.getInstance();

    }

    public static BanManager getInstance() {
        // 双重检查锁定防止重复创建实例
        if (instance == null) {
            synchronized (BanManager.class) {
                if (instance == null) {
                    instance = new BanManager();
                }
            }
        }
        return instance;
    }


    private void syncBanStatus() {

        // Sends request 1104 with an empty body. Status 0 posts a userinfo refresh, any other
        // status shows descinfo as a toast, and a JSON parse failure is only printed.
        ApiRequests.sendTransRequest(appContext, "1104", "", new ResultCallback() {
            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.show(appContext, errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    String status = resultObj.getString("status");
                    if (status.equals("0")) {
                        RxBus.get().post("refresh", new WorkDraft("userinfo"));
                    } else {
                        ToastUtil.show(appContext, resultObj.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public boolean isBanned() {
        // 初始化数据库
        initHawk();
        // Checks only that some ban map is stored under banKey, not which users it holds or their
        // state.
        return Hawk.contains(banKey);
    }

    public void banUser(Activity activity, String userid) {
        // 禁封用户
        HashMap<String, BanInfo> banList = getBanMap();

        BanInfo banInfo;
        // A null map means no ban was ever saved, so the user starts at a count of one, as a user
        // missing from an existing map does.
        if (banList == null) {
            banInfo = new BanInfo();
            banInfo.userid = userid;
            banInfo.number = "1";
        } else {
            banInfo = banList.get(userid);
            if (banInfo == null) {
                banInfo = new BanInfo();
                banInfo.userid = userid;
                banInfo.number = "1";
            } else {
                // Counts are stored as strings, so a stored "2" is parsed, incremented and saved
                // back as "3".
                banInfo.number = String.valueOf(Integer.parseInt(banInfo.number) + 1);
            }
        }


        // State 0 means below the remote threshold and 1 means at or above it; with a threshold of
        // 3, counts 1 and 2 give 0 and count 3 gives 1.
        if (Integer.parseInt(banInfo.number) < RemoteConfigManager.getInstance(appContext).getBanThreshold()) {
            banInfo.state = "0";
        } else {
            banInfo.state = "1";
        }

        // 保存用户禁封信息
        saveBanInfo(userid, banInfo);
        // The refresh event is posted after saveBanInfo, so listeners read the updated record.
        NoticeDialog dialog = new NoticeDialog(activity);
        dialog.setType(2);
        dialog.setBanCount(Integer.parseInt(banInfo.number));
        dialog.show();
        RxBus.get().post("refresh", new WorkDraft("userinfo"));
    }

    // 获取禁封用户列表
    /** Keeps the request text last flagged as illegal; "" once a request passes. */
    public void saveIllegalText(String text) {
        initHawk();
        Hawk.put("illegalText", text);
    }

    public HashMap<String, BanInfo> getBanMap() {
        // Reads without calling initHawk, so Hawk must already be built; it returns null when no
        // map has been saved.
        return Hawk.get(banKey);
    }

    // 设置用户id
    public void setUserId(String userId) {
        this.userId = userId;
    }

    // 判断是否有userId
    public boolean hasUserId() {
        return !StringUtil.isEmpty(getUserId());
    }

    // 解锁用户信息
    public void unbanUser(String userid) {
        // 初始化数据库
        initHawk();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banMap = Hawk.get(banKey);
            // A missing map or user leaves storage untouched; a map emptied here is still written
            // back, so only clearBans removes banKey.
            if (banMap.containsKey(userid)) {
                banMap.remove(userid);
                Hawk.put(banKey, banMap);
            }
        }
    }

    public BanInfo getBanInfo(String userid) {
        // 初始化数据库
        initHawk();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banMap = Hawk.get(banKey);
            if (banMap.containsKey(userid)) {
                return banMap.get(userid);
            }
        }
        return null;
    }

    public void initHawk() {
        // 设置数据库，持久化用户禁封信息
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext)
                    .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                    .setStorage(HawkBuilder.newSharedPrefStorage(appContext))
                    .setLogLevel(LogLevel.NONE)
                    .build();
        }

    }

    public void clearBans() {
        initHawk();
        Hawk.remove(banKey);
    }

    // 获取用户id
    public String getUserId() {
        return userId;
    }

    /**
     * Read-modify-write of the whole map: an existing map gets this entry added or replaced,
     * otherwise a new map is created holding only this user.
     */
    public void saveBanInfo(String userid, BanInfo value) {
        initHawk();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banMap = Hawk.get(banKey);
            banMap.put(userid, value);
            Hawk.put(banKey, banMap);
        } else {
            HashMap<String, BanInfo> banMap = new HashMap<>();
            banMap.put(userid, value);
            Hawk.put(banKey, banMap);
        }

    }
}
