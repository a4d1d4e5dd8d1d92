package com.cyranor.camera.utils;

import android.text.TextUtils;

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
        // Only the exact stored string "1" counts as VIP. A missing key gives "", which is false.
        return TextUtils.equals(getVipStatus(), "1");
    }

    public String getVipStatus() {
        String status = "";
        if (PrefsHelper.containsWriteData("VipStatus")) {
            status = PrefsHelper.getWriteData("VipStatus", "");
        }
        return status;
    }
}
