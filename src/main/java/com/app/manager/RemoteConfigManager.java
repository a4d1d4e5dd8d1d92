/*
 * Keeps one JSON object of settings in memory. It is loaded from preferences when the singleton is
 * built and replaced whole by each successful fetch, which also saves the raw response text. Each
 * getter reads a single key with an opt accessor, so a missing or mistyped value yields that
 * getter's default. Fetching is asynchronous, and an optional callback is told when the request
 * ends.
 */
package com.app.manager;

import android.content.Context;

import com.om.aifish.requests.ApiRequests;
import com.om.app.OmiApplication;
import com.om.xzy.callback.Callback;
import com.om.xzy.utils.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings the backend sends (limits, links, switches). The last answer is kept in preferences,
 * so a run without network uses it; each getter falls back to its default.
 */
public class RemoteConfigManager {
    /** Request code of the config fetch. */
    public static final String CONFIG_CODE = "1001";
    /**
     * Preference key under which the raw response text is stored.
     */
    private static final String SP_KEY = "remote_config";
    private static RemoteConfigManager instance;
    /**
     * Starts empty, so every getter returns its default until saved text or a fetch supplies data.
     * It is only ever replaced, never merged.
     */
    private JSONObject config = new JSONObject();

    public interface FinishCallback {
        void finish();
    }

    private RemoteConfigManager() {
        // If nothing has been saved, load skips parsing and the empty config stays.
        load((String) SPUtils.get(SP_KEY, ""));
    }

    public static synchronized RemoteConfigManager getInstance() {
        // Built lazily while holding the class lock.
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * The context is ignored, and the shared instance is returned.
     */
    public static RemoteConfigManager getInstance(Context context) {
        return getInstance();
    }

    private void load(String json) {
        try {
            if (json != null && !json.isEmpty()) {
                config = new JSONObject(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fetches again in the background. */
    public void init() {
        fetchConfig(null);
    }

    /** Asks the backend for the config; finish is called once the answer (or a failure) is in. */
    public void fetchConfig(final FinishCallback callback) {
        // Sends CONFIG_CODE with an empty JSON body; the answer arrives later on the callback.
        ApiRequests.sendTransRequest(OmiApplication.getInstance(), CONFIG_CODE, "{}", new Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The text is parsed before it is assigned, so invalid JSON leaves both the
                    // in-memory config and the saved copy unchanged.
                    JSONObject data = new JSONObject(result);
                    config = data;
                    SPUtils.put(SP_KEY, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish runs after the try, so it is called for valid and invalid answers alike.
                if (callback != null) callback.finish();
            }

            @Override
            public void onFailed(String msg) {
                // A failed request keeps the current config.
                if (callback != null) callback.finish();
            }
        });
    }

    /** Longest video (seconds) for subtitle removal: landscape, portrait. */
    public Long[] getRemoveSubtitlesTime() {
        JSONArray a = config.optJSONArray("removeSubtitlesTime");
        // Both entries must be present before the array is read. A shorter array or a missing key
        // gives 300 for both, while a non-numeric entry falls back to 300 for that entry only.
        if (a == null || a.length() < 2) {
            return new Long[]{300L, 300L};
        }
        return new Long[]{a.optLong(0, 300L), a.optLong(1, 300L)};
    }

    public boolean isRequestChat() {
        return config.optBoolean("requestChat", false);
    }

    public int getMaxTextSize() {
        // optInt also accepts a number sent as a string or with a fraction, truncating it; for
        // example, "2500.9" → 2500.
        return config.optInt("maxTextSize", 2000);
    }

    public long getVideoAddSubTitlesSize() {
        // The byte-size defaults here and below are 500 × 1024 × 1024 = 524,288,000.
        return config.optLong("videoAddSubTitlesSize", 500L * 1024L * 1024L);
    }

    public String getPcLink() {
        return config.optString("pcLink", "");
    }

    public int getMaxImageCount() {
        return config.optInt("maxImageCount", 9);
    }

    public boolean isBindVisitorByPay() {
        return config.optBoolean("bindVisitorByPay", false);
    }

    public boolean isBindVisitorByFunc() {
        return config.optBoolean("bindVisitorByFunc", false);
    }

    public long getMaxFileSize() {
        return config.optLong("maxFileSize", 500L * 1024L * 1024L);
    }

    public long getVocalSplitAudioFileSize() {
        // Defaults to 100 × 1024 × 1024 = 104,857,600.
        return config.optLong("vocalSplitAudioFileSize", 100L * 1024L * 1024L);
    }

    public long getVideoUploadMaxSize() {
        return config.optLong("videoUploadMaxSize", 500L * 1024L * 1024L);
    }

    public int getToolsPageVersion() {
        return config.optInt("toolsPageVersion", 0);
    }

    public String getPptUrl() {
        return config.optString("pptUrl", "");
    }

    public String getPptWebUrl() {
        return config.optString("pptWebUrl", "");
    }

    public String getPptPreviewUrl() {
        return config.optString("pptPreviewUrl", "");
    }

    public String getPptBaseUrl() {
        return config.optString("pptBaseUrl", "");
    }

    public int getNonRollingDurationTime() {
        return config.optInt("nonRollingDurationTime", 3);
    }

    public int getNewYearCouponStatus() {
        return config.optInt("newYearCouponStatus", 0);
    }

    public long getMaxVideoSize() {
        return config.optLong("maxVideoSize", 500L * 1024L * 1024L);
    }

    public long getMaxSelectSize() {
        return config.optLong("maxSelectSize", 500L * 1024L * 1024L);
    }

    public long getExtractCopyFileTime() {
        // Defaults to 10 × 60 × 1000 = 600,000.
        return config.optLong("extractCopyFileTime", 10L * 60 * 1000);
    }

    public int getCameraFreeLimit() {
        return config.optInt("cameraFreeLimit", 3);
    }

    public String getAdUrl() {
        return config.optString("adUrl", "");
    }

    public boolean isShowPayTip() {
        return config.optBoolean("showPayTip", false);
    }

    public boolean isShowEarn() {
        return config.optBoolean("showEarn", false);
    }

    public String goodsMixedVideoUrl() {
        return config.optString("goodsMixedVideoUrl", "");
    }

    public long getVideoSecondCreationFileSize() {
        return config.optLong("videoSecondCreationFileSize", 500L * 1024L * 1024L);
    }

    public int getTemplateDownCount() {
        return config.optInt("templateDownCount", 3);
    }

    public int getTakePictureFreeTime() {
        return config.optInt("takePictureFreeTime", 3);
    }

    public long getSplashAdRefreshTime() {
        return config.optLong("splashAdRefreshTime", 30000L);
    }

    public String getShowTxy() {
        // Returned as a string with default "0", not as a boolean.
        return config.optString("showTxy", "0");
    }

    public String getShareWxSmallPath() {
        return config.optString("shareWxSmallPath", "");
    }

    public int getRecognizerNumbers() {
        return config.optInt("recognizerNumbers", 10);
    }

    public String getProxyReward() {
        return config.optString("proxyReward", "");
    }

    public long getMaxVideoFileSize() {
        return config.optLong("maxVideoFileSize", 500L * 1024L * 1024L);
    }

    public long getMaxUploadSize() {
        return config.optLong("maxUploadSize", 500L * 1024L * 1024L);
    }

    public int getMaxExtractCopyRequestNum() {
        return config.optInt("maxExtractCopyRequestNum", 60);
    }

    public int getLatestMusicVersion() {
        return config.optInt("latestMusicVersion", 0);
    }

    public String getHelpZhHansUrl() {
        return config.optString("helpZhHansUrl", "");
    }

    public String getDocumentSearchKey() {
        return config.optString("documentSearchKey", "");
    }

    public String getDefaultAnchor() {
        return config.optString("defaultAnchor", "");
    }

    public String getCreateSmallId() {
        return config.optString("createSmallId", "");
    }

    public int getCouponTime() {
        return config.optInt("couponTime", 0);
    }

    public int getChargeVersion() {
        return config.optInt("chargeVersion", 0);
    }

    public int getBanThreshold() {
        return config.optInt("banThreshold", 3);
    }

    /** Longest audio (ms) a user may pick. */
    public long getMaxAudioDuration() {
        // Defaults to 600,000 ms, which is ten minutes.
        return config.optLong("maxAudioDuration", 10L * 60 * 1000);
    }

    /** Coins given for one watched reward ad. */
    public int getRewardCoins() {
        return config.optInt("rewardCoins", 10);
    }

    public String getPicSize() {
        // The default holds two WxH sizes joined by '|' and is returned unparsed.
        return config.optString("picSize", "400x400|7000x7000");
    }
}
