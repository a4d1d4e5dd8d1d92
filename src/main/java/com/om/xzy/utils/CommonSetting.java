/*
 * Typed getters and setters over the "common_setting" SharedPreferences file. Almost every
 * property uses a key equal to the method name without get or set. Every setter writes with
 * apply(), so getters see the new value at once while the disk write finishes in the background.
 * When a key was never written, the getter returns a fixed default written in the call. Local
 * backgrounds use one key per ratio, and one getter only derives a value from another.
 */
package com.om.xzy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.om.app.OmiApplication;

/** User choices kept between runs (video, subtitles, music, VIP state). */
public class CommonSetting {
    /**
     * Cached across calls and replaced by instance() when missing or stale.
     */
    private static CommonSetting instance;
    /**
     * Fixed for the life of the object. instance() compares it by reference with the application's
     * current store.
     */
    private final SharedPreferences sp;

    private CommonSetting() {
        // Reads the application singleton, so OmiApplication must exist before the first
        // instance() call.
        sp = OmiApplication.getInstance().getSharedPreferences("common_setting", Context.MODE_PRIVATE);
    }

    /** Follows the current application's store (one per application). */
    public static synchronized CommonSetting instance() {
        // getSharedPreferences returns the same object for the same name within a process, so the
        // cached instance is normally kept. A new one is built on first use or when the store
        // object differs. synchronized stops two threads from each building one.
        if (instance == null || instance.sp != OmiApplication.getInstance().getSharedPreferences("common_setting", Context.MODE_PRIVATE)) {
            instance = new CommonSetting();
        }
        return instance;
    }

    /**
     * The three background music strings default to the empty string until written.
     */
    public String getBackgroundMusicName() {
        return sp.getString("BackgroundMusicName", "");
    }

    public void setBackgroundMusicName(String value) {
        sp.edit().putString("BackgroundMusicName", value).apply();
    }

    public String getBackgroundMusicPath() {
        return sp.getString("BackgroundMusicPath", "");
    }

    public void setBackgroundMusicPath(String value) {
        sp.edit().putString("BackgroundMusicPath", value).apply();
    }

    public String getBackgroundMusicUrl() {
        return sp.getString("BackgroundMusicUrl", "");
    }

    public void setBackgroundMusicUrl(String value) {
        sp.edit().putString("BackgroundMusicUrl", value).apply();
    }

    /**
     * Kept as text, with "-1" when never written, so a fresh install reads "-1" rather than an
     * empty string.
     */
    public String getVipStatus() {
        return sp.getString("VipStatus", "-1");
    }

    public void setVipStatus(String value) {
        sp.edit().putString("VipStatus", value).apply();
    }

    /**
     * Empty until written. The format is whatever the caller stores, because the value is kept as
     * raw text.
     */
    public String getVipEndTime() {
        return sp.getString("VipEndTime", "");
    }

    public void setVipEndTime(String value) {
        sp.edit().putString("VipEndTime", value).apply();
    }

    public String getFeedBackUrl() {
        return sp.getString("FeedBackUrl", "");
    }

    public void setFeedBackUrl(String value) {
        sp.edit().putString("FeedBackUrl", value).apply();
    }

    /**
     * The colour defaults are six hex digits with no leading # and no alpha part, for example
     * FFE400 here.
     */
    public String getHighlightingColor() {
        return sp.getString("HighlightingColor", "FFE400");
    }

    public void setHighlightingColor(String value) {
        sp.edit().putString("HighlightingColor", value).apply();
    }

    /**
     * Subtitle text defaults to FFFFFF and its stroke to 000000. The mark colours further down use
     * the same two defaults under separate keys.
     */
    public String getSrtColor() {
        return sp.getString("SrtColor", "FFFFFF");
    }

    public void setSrtColor(String value) {
        sp.edit().putString("SrtColor", value).apply();
    }

    public String getStrokeColor() {
        return sp.getString("StrokeColor", "000000");
    }

    public void setStrokeColor(String value) {
        sp.edit().putString("StrokeColor", value).apply();
    }

    /**
     * Kept as text with the default "0", like VoiceEmotion below, even though the default is
     * numeric.
     */
    public String getVoiceDegree() {
        return sp.getString("VoiceDegree", "0");
    }

    public void setVoiceDegree(String value) {
        sp.edit().putString("VoiceDegree", value).apply();
    }

    public String getVoiceEmotion() {
        return sp.getString("VoiceEmotion", "0");
    }

    public void setVoiceEmotion(String value) {
        sp.edit().putString("VoiceEmotion", value).apply();
    }

    /**
     * The anchor type, video background URL, background number and video URL all default to the
     * empty string.
     */
    public String getAnchorType() {
        return sp.getString("AnchorType", "");
    }

    public void setAnchorType(String value) {
        sp.edit().putString("AnchorType", value).apply();
    }

    public String getVideoBgUrl() {
        return sp.getString("VideoBgUrl", "");
    }

    public void setVideoBgUrl(String value) {
        sp.edit().putString("VideoBgUrl", value).apply();
    }

    public String getVideoBgUniqueNo() {
        return sp.getString("VideoBgUniqueNo", "");
    }

    public void setVideoBgUniqueNo(String value) {
        sp.edit().putString("VideoBgUniqueNo", value).apply();
    }

    public String getVideoUrl() {
        return sp.getString("VideoUrl", "");
    }

    public void setVideoUrl(String value) {
        sp.edit().putString("VideoUrl", value).apply();
    }

    public String getMarkSrtColor() {
        return sp.getString("MarkSrtColor", "FFFFFF");
    }

    public void setMarkSrtColor(String value) {
        sp.edit().putString("MarkSrtColor", value).apply();
    }

    public String getMarkStrokeColor() {
        return sp.getString("MarkStrokeColor", "000000");
    }

    public void setMarkStrokeColor(String value) {
        sp.edit().putString("MarkStrokeColor", value).apply();
    }

    /**
     * The music version and the counters below default to 0 until written.
     */
    public int getBackgroundMusicVersion() {
        return sp.getInt("BackgroundMusicVersion", 0);
    }

    public void setBackgroundMusicVersion(int value) {
        sp.edit().putInt("BackgroundMusicVersion", value).apply();
    }

    /**
     * Default 50 on the 0 to 100 scale that getBackgroundMusicVolumeBackstage divides by 100.
     */
    public int getBackgroundMusicVolume() {
        return sp.getInt("BackgroundMusicVolume", 50);
    }

    public void setBackgroundMusicVolume(int value) {
        sp.edit().putInt("BackgroundMusicVolume", value).apply();
    }

    public int getCameraFreeNums() {
        return sp.getInt("CameraFreeNums", 0);
    }

    public void setCameraFreeNums(int value) {
        sp.edit().putInt("CameraFreeNums", value).apply();
    }

    public int getChargeVersion() {
        return sp.getInt("ChargeVersion", 0);
    }

    public void setChargeVersion(int value) {
        sp.edit().putInt("ChargeVersion", value).apply();
    }

    public int getConsumeNums() {
        return sp.getInt("ConsumeNums", 0);
    }

    public void setConsumeNums(int value) {
        sp.edit().putInt("ConsumeNums", value).apply();
    }

    public int getSrtPosition() {
        return sp.getInt("SrtPosition", 0);
    }

    public void setSrtPosition(int value) {
        sp.edit().putInt("SrtPosition", value).apply();
    }

    /**
     * Default subtitle size 30, against 24 for SrtMarkSize.
     */
    public int getSrtSize() {
        return sp.getInt("SrtSize", 30);
    }

    public void setSrtSize(int value) {
        sp.edit().putInt("SrtSize", value).apply();
    }

    public int getStrokePosition() {
        return sp.getInt("StrokePosition", 0);
    }

    public void setStrokePosition(int value) {
        sp.edit().putInt("StrokePosition", value).apply();
    }

    public int getSubTitlesAnim() {
        return sp.getInt("SubTitlesAnim", 0);
    }

    public void setSubTitlesAnim(int value) {
        sp.edit().putInt("SubTitlesAnim", value).apply();
    }

    public int getSubtitleNums() {
        return sp.getInt("SubtitleNums", 0);
    }

    public void setSubtitleNums(int value) {
        sp.edit().putInt("SubtitleNums", value).apply();
    }

    /**
     * Position indexes default to 0, except MarkReqPosition, which starts at 3.
     */
    public int getVideoBgPosition() {
        return sp.getInt("VideoBgPosition", 0);
    }

    public void setVideoBgPosition(int value) {
        sp.edit().putInt("VideoBgPosition", value).apply();
    }

    /**
     * VideoPickDialog writes this when Save is pressed. It is a position in the ratio option list,
     * not a ratio value.
     */
    public int getVideoRadioPosition() {
        return sp.getInt("VideoRadioPosition", 0);
    }

    public void setVideoRadioPosition(int value) {
        sp.edit().putInt("VideoRadioPosition", value).apply();
    }

    /**
     * Default 3 rather than 0, unlike the other stored positions.
     */
    public int getMarkReqPosition() {
        return sp.getInt("MarkReqPosition", 3);
    }

    public void setMarkReqPosition(int value) {
        sp.edit().putInt("MarkReqPosition", value).apply();
    }

    public int getSrtMarkSize() {
        return sp.getInt("SrtMarkSize", 24);
    }

    public void setSrtMarkSize(int value) {
        sp.edit().putInt("SrtMarkSize", value).apply();
    }

    /**
     * Default 80 when never written. No range is checked on write.
     */
    public int getSrtMarkAlpha() {
        return sp.getInt("SrtMarkAlpha", 80);
    }

    public void setSrtMarkAlpha(int value) {
        sp.edit().putInt("SrtMarkAlpha", value).apply();
    }

    public int getSwapModelType() {
        return sp.getInt("SwapModelType", 0);
    }

    public void setSwapModelType(int value) {
        sp.edit().putInt("SwapModelType", value).apply();
    }

    /**
     * The background music switch is off by default, like IsVideoBg and IsVoiceEmotion.
     */
    public boolean getIsBackgroundMusic() {
        return sp.getBoolean("IsBackgroundMusic", false);
    }

    public void setIsBackgroundMusic(boolean value) {
        sp.edit().putBoolean("IsBackgroundMusic", value).apply();
    }

    /**
     * On by default, as are IsMark and ISShowNextTip, until the user turns them off.
     */
    public boolean getIsSrt() {
        return sp.getBoolean("IsSrt", true);
    }

    public void setIsSrt(boolean value) {
        sp.edit().putBoolean("IsSrt", value).apply();
    }

    public boolean getIsMark() {
        return sp.getBoolean("IsMark", true);
    }

    public void setIsMark(boolean value) {
        sp.edit().putBoolean("IsMark", value).apply();
    }

    public boolean getIsVideoBg() {
        return sp.getBoolean("IsVideoBg", false);
    }

    public void setIsVideoBg(boolean value) {
        sp.edit().putBoolean("IsVideoBg", value).apply();
    }

    public boolean getIsVoiceEmotion() {
        return sp.getBoolean("IsVoiceEmotion", false);
    }

    public void setIsVoiceEmotion(boolean value) {
        sp.edit().putBoolean("IsVoiceEmotion", value).apply();
    }

    /**
     * The key keeps the method's capitalisation, ISShowNextTip, so the getter and setter must use
     * exactly this spelling.
     */
    public boolean getISShowNextTip() {
        return sp.getBoolean("ISShowNextTip", true);
    }

    public void setISShowNextTip(boolean value) {
        sp.edit().putBoolean("ISShowNextTip", value).apply();
    }

    public boolean getIsPaintingSettingsLocal() {
        return sp.getBoolean("IsPaintingSettingsLocal", false);
    }

    public void setIsPaintingSettingsLocal(boolean value) {
        sp.edit().putBoolean("IsPaintingSettingsLocal", value).apply();
    }

    public boolean getIsShowWan() {
        return sp.getBoolean("IsShowWan", false);
    }

    public void setIsShowWan(boolean value) {
        sp.edit().putBoolean("IsShowWan", value).apply();
    }

    /** Music volume as the ratio the backend takes (0..1). */
    public float getBackgroundMusicVolumeBackstage() {
        // The f suffix makes this float division. For example, stored 50 gives 0.5f and 0 gives
        // 0f, whereas integer division would give 0 for 50. Nothing clamps the value, so a stored
        // 150 would give 1.5f.
        return getBackgroundMusicVolume() / 100f;
    }

    /**
     * One key per ratio string, so ratio "A" reads LocalBgUrl_A. A ratio never written gives the
     * empty string.
     */
    public String getLocalBgUrl(String ratio) {
        return sp.getString("LocalBgUrl_" + ratio, "");
    }

    /**
     * Same key scheme as getLocalBgUrl. Writing one ratio leaves the other ratios' URLs untouched.
     */
    public void setLocalBgUrl(String ratio, String url) {
        sp.edit().putString("LocalBgUrl_" + ratio, url).apply();
    }
}
