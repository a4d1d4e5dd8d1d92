/*
 * Lazily created, synchronized singleton for VIP queries. isVip asks VipManager with the
 * application from APP.getInstance(). getVipStatus returns the value stored under "VipStatus"
 * through PrefsHelper, or an empty string when there is no such entry.
 */
package com.cyranor.camera.utils;

import android.text.TextUtils;

import com.app.manager.VipManager;

public class VipStatusManager {
    private static VipStatusManager instance;

    private VipStatusManager() {
    }

    public static synchronized VipStatusManager getInstance() {
        if (instance == null) {
            instance = new VipStatusManager();
        }
        return instance;
    }

    public boolean isVip() {
        // The app's own VIP state.
        return VipManager.getInstance(APP.getInstance()).isVip();
    }

    public String getVipStatus() {
        String status = "";
        if (PrefsHelper.containsWriteData("VipStatus")) {
            // The cast throws ClassCastException if the stored value is not a String.
            status = (String) PrefsHelper.getWriteData("VipStatus", "");
        }
        return status;
    }
}
