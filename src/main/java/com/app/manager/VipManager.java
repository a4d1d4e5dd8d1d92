/*
 * Tracks VIP status from CommonSetting and keeps the list of ChargeInfo products in memory and in
 * an encrypted cache file, with charge.data read through FileUtil.readJson as a fallback. When
 * onUpdate arrives, refreshCharge compares the remote charge version with the stored one and
 * checks the two-hour request timestamp. From that it decides whether to request products from the
 * server, reread the cache file or keep the in-memory list. A successful request stores the list,
 * its version and an encrypted copy, while failures and offline starts fall back to the cache
 * file, then to charge.data.
 */
package com.app.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.manager.bean.ChargeInfo;
import com.om.xzy.manager.bean.TTSData;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.Data;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class VipManager extends ChargeObserver {

    /**
     * Set by refreshCharge; it is what gets stored as the charge version whenever the list is
     * saved or read from the cache file.
     */
    private int remoteVersion = 0;
    private int localVersion = 0;

    /**
     * Null until refreshCharge runs; requestCharge, readChargeFile and setChargeList all use it,
     * so onUpdate must come first.
     */
    private String chargeFilePath;

    private List<ChargeInfo> chargeList = new ArrayList<>();

    /**
     * Filled lazily from charge.data by getBackupList.
     */
    private List<ChargeInfo> backupList = new ArrayList<>();

    /**
     * Not read anywhere in this class.
     */
    private List<ChargeInfo> spareList = new ArrayList<>();

    private Context context;

    private static VipManager instance;

    public VipManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept for the instance's lifetime.
     */
    public static VipManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null) {
                    instance = new VipManager(context);
                }
            }
        }
        return instance;
    }

    private static final String CHARGE_KEY = "charge";

    /** Whether the "举报" entry opens the new feedback screen. */
    public boolean isNewFeedbackUi() {
        // Always returns true.
        return true;
    }

    public boolean isVip() {
        String vipStatus = CommonSetting.instance().getVipStatus();

        // Only the exact string 1 counts as VIP; null, empty or any other value does not.
        return !StringUtil.isEmpty(vipStatus) && "1".equals(vipStatus) ? true
                : false;
    }


    /**
     * 获取充值列表
     */
    private void requestCharge() {
        if (Utils.isHasNet(context)) {
            // The timestamp in seconds is saved before the request, so a failed request still
            // restarts the two-hour window checked in refreshCharge.
            SPUtils.put("charge_time", System.currentTimeMillis() / 1000);
            ApiRequests.sendTransRequest(context, "1041", "", new ApiCallback() {
                @Override
                public void onFailed(String msg) {
                    // On failure the cache file is tried first, then charge.data decrypted with
                    // CHARGE_KEY, the same order as the offline branch below.
                    File chargeFile = new File(chargeFilePath);
                    if (chargeFile.exists()) {
                        readChargeFile(chargeFile);
                    } else {
                        String lastCharge = FileUtil.readJson(context, "charge.data");
                        String decpt = Base64DES.decrypt(lastCharge, CHARGE_KEY);
                        Gson gson = new Gson();
                        chargeList = gson.fromJson(decpt, new TypeToken<List<ChargeInfo>>() {
                        }.getType());
                    }
                }

                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    Data data = gson.fromJson(response, Data.class);
                    // The server list replaces chargeList outright and an encrypted copy is
                    // written to chargeFilePath.
                    chargeList = data.product;
                    CommonSetting.instance().setChargeVersion(remoteVersion);
                    FileUtil.saveFile(chargeFilePath, Base64DES.encrypt(gson.toJson(chargeList), CHARGE_KEY), false);
                }
            });
        } else {
            File chargeFile = new File(chargeFilePath);
            if (chargeFile.exists()) {
                readChargeFile(chargeFile);
            } else {
                String lastCharge = FileUtil.readJson(context, "charge.data");
                String decpt = Base64DES.decrypt(lastCharge, CHARGE_KEY);
                Gson gson = new Gson();
                chargeList = gson.fromJson(decpt, new TypeToken<List<ChargeInfo>>() {
                }.getType());
            }
        }
    }

    private void readChargeFile(File file) {
        try {
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            // Each line is decrypted and parsed as a whole list, so with several lines the last
            // one wins.
            while ((line = buffreader.readLine()) != null) {
                Gson gson = new Gson();
                chargeList = gson.fromJson(Base64DES.decrypt(line, CHARGE_KEY), new TypeToken<List<ChargeInfo>>() {
                }.getType());
                if (null != chargeList) {
                    // A first entry that serializes to {} marks the content as unusable: the file
                    // is scheduled for deletion at exit and a fresh request is made.
                    if (gson.toJson(chargeList.get(0)).equals("{}")) {
                        file.deleteOnExit();
                        requestCharge();
                        return;
                    }
                } else {
                    // delete removes the file at once, so requestCharge's fallbacks skip it and
                    // read charge.data.
                    file.delete();
                    requestCharge();
                    return;
                }
            }
            // Reached only when every line parsed to a usable list; any exception leaves
            // chargeList as it was last assigned.
            CommonSetting.instance().setChargeVersion(remoteVersion);
            instream.close();
        } catch (Exception e) {
        }
    }

    /**
     * 刷新充值信息
     */
    private void refreshCharge() {
        chargeFilePath = CommonConfig.getChargeFilePath();
        localVersion = CommonSetting.instance().getChargeVersion();
        remoteVersion = RemoteConfigManager.getInstance(context).getChargeVersion();

        File file = new File(chargeFilePath);
        // Case order: a newer remote version deletes the cache and requests; otherwise a request
        // older than 7200 seconds does the same; otherwise only an empty in-memory list is
        // refilled. For example, saved at 1000 and now 8300 gives 7300, more than 7200, so it
        // requests.
        if (remoteVersion > localVersion) {
            file.delete();
            requestCharge();
        } else {
            long times = (long) SPUtils.get("charge_time", (long) 0);
            if ((System.currentTimeMillis() / 1000 - times) > 2 * 60 * 60) {
                if (file.exists()) file.delete();
                requestCharge();
            } else {
                if (chargeList == null || chargeList.size() == 0) {
                    if (file.exists()) {
                        readChargeFile(file);
                    } else {
                        requestCharge();
                    }
                }
            }
        }
    }

    /**
     * 判断是否为VIP并设置 isVip 标记
     *
     * @param data 要设置标记的数据，为 null 时不处理
     */
    public void applyVipFlag(TTSData data) {
        if (data == null)
            return;

        // Overwrites data.isVip on each call with the current isVip result.
        if (isVip()) {
            data.isVip = true;
        } else {
            data.isVip = false;
        }
    }

    public List<ChargeInfo> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<ChargeInfo> chargeList) {
        this.chargeList = chargeList;
        // Records remoteVersion as the local version and saves an encrypted copy, so the next
        // refreshCharge treats this list as current.
        CommonSetting.instance().setChargeVersion(remoteVersion);
        Gson gson = new Gson();
        FileUtil.saveFile(chargeFilePath, Base64DES.encrypt(gson.toJson(chargeList), CHARGE_KEY), false);
    }

    public boolean isVipFromPrefs() {
        // VIP_TYPE is sticky: once isVip has been seen true it is saved, and this keeps returning
        // true even if the status later changes.
        boolean vip = (boolean) SPUtils.get("VIP_TYPE", false);
        if (!vip && isVip()) {
            SPUtils.put("VIP_TYPE", true);
            return true;
        }
        return vip;
    }


    @Override
    public void onUpdate(String obj) {
        // Any update triggers a refresh; obj itself is ignored.
        refreshCharge();
    }

    public List<ChargeInfo> getBackupList() {
        // Loaded from charge.data on first use; a null or empty result makes the next call try
        // again.
        if (backupList == null || backupList.size() == 0) {
            String lastCharge = FileUtil.readJson(context, "charge.data");
            String decpt = Base64DES.decrypt(lastCharge, CHARGE_KEY);
            Gson gson = new Gson();
            backupList = gson.fromJson(decpt, new TypeToken<List<ChargeInfo>>() {
            }.getType());
        }
        return backupList;
    }
}
