/*
 * Sends Umeng analytics events through MobclickAgent, using the application context from
 * OmiApplication.getInstance() and one of the event id constants below. Each helper builds either
 * a text label or a key/value map and passes it to one of the three event overloads, which are the
 * only methods that call MobclickAgent directly. In every helper the send step sits in a try block
 * that logs the exception message through LogUtils, so a failed send does not reach the caller.
 * VIP status from VipManager decides whether a use event is sent at all (useEventNonmember) or
 * which id it is filed under (useEventMapUserUse).
 */
package com.om.xzy.utils;

import android.content.Context;

import com.om.app.OmiApplication;
import com.app.manager.VipManager;
import com.umeng.analytics.MobclickAgent;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;

public class UmengUtil {
    public static final String USER_USE = "user_use";
    public static final String VIP_USER_USE = "vip_use";
    public static final String USER_ENTER = "user_enter";
    public static final String USER_SAVE = "user_save";


    public static final String USER_INTENT = "user_intent";
    public static final String REPORT_UTILS = "report_utils";

    public static final String EXTRACT_TIME = "extract_time";

    public static final String ANCHOR_ERR = "anchor_err";

    public static final String TIME_CONSUMING = "time_consuming";

    /**
     * The title parameter is ignored; url is logged and also sent as the label under USER_USE.
     */
    public static void useEvent(String title, String url) {
        try {
            LogUtils.i(url);
            event(OmiApplication.getInstance(), USER_USE, url);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Works like useEvent, but only for non-VIP users. The VIP lookup runs outside the try block,
     * so an exception from VipManager reaches the caller.
     */
    public static void useEventNonmember(String title, String url) {
        if (!VipManager.getInstance(OmiApplication.getInstance()).isVip()) {
            try {
                LogUtils.i(url);
                event(OmiApplication.getInstance(), USER_USE, url);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }


    public static void saveEvent(String title) {
        try {
            LogUtils.i(title);
            event(OmiApplication.getInstance(), USER_SAVE, title);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The label joins from and to with fixed text; string concatenation turns a null argument into
     * "null" rather than failing.
     */
    public static void enterEvent(String from, String to) {
        try {
            LogUtils.i("从" + from + "进入" + to);
            event(OmiApplication.getInstance(), USER_ENTER, "从" + from + "进入" + to);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Files a label naming page from and function to under USER_INTENT; the logged text is built
     * separately from the label that is sent.
     */
    public static void exportEvent(String from, String to) {
        try {
            LogUtils.i("点击事件 页面:" + from + " ;功能名:" + to + "false");
            event(OmiApplication.getInstance(), USER_INTENT, "点击事件 页面：" + from + " ;功能名:" + to);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The one-argument overload sends a creation label under the same USER_INTENT id and skips
     * logging.
     */
    public static void exportEvent(String from) {
        try {
            event(OmiApplication.getInstance(), USER_INTENT, "成功创作 功能名:" + from);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * These overloads do not catch exceptions themselves; each helper in this class wraps its call
     * to them in a try block.
     */
    public static void event(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }


    public static void event(Context context, String id, String label) {
        MobclickAgent.onEvent(context, id, label);
    }

    public static void event(Context context, String id, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, id, map);
    }


    public static void extractEvent(String title) {
        try {
            LogUtils.i(title);
            event(OmiApplication.getInstance(), EXTRACT_TIME, title);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Always files under USER_USE, whatever the VIP status, and uses the key "error_code", whereas
     * useEventMapUserUse uses "code".
     */
    public static void useEventMap(String code, String userId, String message) {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("error_code", code);
            map.put("userId", userId);
            map.put("message", message);
            event(OmiApplication.getInstance(), USER_USE, map);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
    /**
     * Defaults the code to "200" and delegates to the four-argument overload.
     */
    public static void useEventMapUserUse(String userId, String message, String from) {
        useEventMapUserUse("200",userId, message, from);
    }
    /**
     * VIP status is read twice, once for the log line and once to pick the id: a VIP user's map
     * goes under VIP_USER_USE ("vip_use"), anyone else's under USER_USE ("user_use").
     */
    public static void useEventMapUserUse(String code, String userId, String message, String from) {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("code", code);
            map.put("userId", userId);
            map.put("message", message);
            map.put("from", from);
            LogUtils.i("isVip: " + VipManager.getInstance(OmiApplication.getInstance()).isVip());
            if(VipManager.getInstance(OmiApplication.getInstance()).isVip()){
                event(OmiApplication.getInstance(), VIP_USER_USE, map);
            }else {
                event(OmiApplication.getInstance(), USER_USE, map);
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * The map is converted to JSON only for the log line; the same map object is then sent
     * unchanged under TIME_CONSUMING.
     */
    public static void timeEventMap(HashMap<String, String> map) {
        try {
            LogUtils.i("timeEventMap:: " + GsonUtils.beanToJson(map));
            event(OmiApplication.getInstance(), TIME_CONSUMING, map);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
