/*
 * Builds the file and folder paths the app reads and writes, under two roots: an external root
 * (the SDCardHelper storage directory plus "aifish"), which initRootPath(true) can move to a
 * second storage, and the app's internal files directory. Most folder getters create their folder
 * on demand and return it with a trailing separator. Most file getters only join names and leave
 * the parent folder to a folder getter. Every getter reads the static roots at call time, so calls
 * made after initRootPath(true) see the new external root, while strings handed out earlier keep
 * the old one.
 */
package com.om.xzy.utils;

import android.os.Environment;

import com.om.app.OmiApplication;

import app.support.check.Conditions;

import java.io.File;
import java.util.UUID;

public class CommonConfig {


    /**
     * Folder name joined onto the external root by getApkDownloadFloderPath.
     */
    private static final String DIR_APK_DOWNLOD = "download";

    /**
     * A char, but every join here has a String on its left, so it is appended as text rather than
     * added as a number.
     */
    public static final char DIR_SP = File.separatorChar;

    public static final String DIR_CACHE_TEMP = "cache_temp";
    public static final String DIR_CACHE = "cache";

    public static final String DIR_ROOT = "aifish";

    public static final String IMAGE = "image";

    public static final String TEXT = "TEXT";

    public static final String TITLE = "TITLE";

    public static final String TTS = "tts";

    public static final String VIDEO = "video";

    public static final String BACKGROUND_VIDEO = "background_video";

    /**
     * Unlike the constants above, this and the folder names below are not final, so reassigning
     * one changes every path built from it afterwards.
     */
    public static String DIR_SMAPLE = "samples";

    public static String DIR_IMG = "img";

    public static String DIR_VOICEDATA = "voicedata";

    public static String DIR_CONF = "conf";

    public static String DIR_LOG = "log";

    public static String DIR_MUSIC = "music";

    public static String DIR_TMP = "tmp";

    public static String DIR_Works = "works";

    public static String DIR_SIGN = "sign";

    public static String DIR_TMP3 = "tmp3";

    public static String DIR_WORKS = "works";

    public static String DIR_FILES_RECORD = "record";

    public static final String C_TAG = "C_TAG";

    public static final String TOOLS_LEFT_PAGE_DATA_KEY = "TOOLS_LEFT_PAGE_DATA_KEY";

    public static final String TOOLS_LEFT_PAGE_DATA_VERSION = "TOOLS_LEFT_PAGE_DATA_VERSION";

    public static final String TOOLS_RIGHT_PAGE_DATA_KEY = "TOOLS_RIGHT_PAGE_DATA_KEY";

    public static final String TOOLS_RIGHT_PAGE_DATA_VERSION = "TOOLS_RIGHT_PAGE_DATA_VERSION";

    // 录音名
    public static final String recordName = "培音";

    // 工具名
    public static final String toolName = "AI写作";

    /**
     * Creates the folder when it is missing, as the folder getters do, and returns its path.
     */
    private static String dir(String path) {
        // The result of mkdirs is ignored, so the path is returned whether the folder already
        // existed, was just made, or could not be made.
        new File(path).mkdirs();
        return path;
    }

    public static String getConfPath() {
        // Example result: "<root>/conf/", ending with the separator so callers can append a file
        // name directly.
        return dir(mRootPath + DIR_SP + DIR_CONF + DIR_SP);
    }

    public static String getRealAnchorsPath() {
        // The conf folder is not created here; a write relies on an earlier getConfPath or other
        // creation of that folder.
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "real_anchors.data";
    }

    public static String getRealAnchorsTypesPath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "real_type.data";
    }

    public static String getRealSamplesPath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "real_anchor_samples.data";
    }

    public static String getVoiceDataPath() {
        return dir(mRootPath + DIR_SP + DIR_VOICEDATA + DIR_SP);
    }

    public static String getVoiceDataPath2() {
        // Same layout as getVoiceDataPath, but under the internal files root.
        return dir(mRootPath2 + DIR_SP + DIR_VOICEDATA + DIR_SP);
    }

    public static String getConfPath2() {
        String path = mRootPath2 + DIR_SP + DIR_CONF + DIR_SP;
        // Passes true to Conditions.report only when the folder is missing, before it is created
        // below.
        Conditions.report(!FileUtil.isExist(path));
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    public static String getCropPath() {
        String path = mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        // The folder path already ends with the separator, so the result is a file named
        // "_crop.jpg" inside img, the same name on every call.
        return path + "_crop.jpg";
    }

    public static String getChatTweetImagePath() {
        String path = mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        // A fixed name, so each save to this path replaces the previous image.
        return path + "chatTweet.png";
    }

    public static String getChatTweetImageBgPath() {
        String path = mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path + "chatTweetBg.png";
    }

    public static String getFormatRandomUUID() {
        UUID uuid = UUID.randomUUID();
        // A random UUID string is 36 characters with four hyphens; stripping them leaves 32 hex
        // characters.
        String str = uuid.toString();
        // 去掉"-"符号
        return str.replace("-", "");
    }

    public static String getTmpPathAIDraw() {
        return mRootPath + DIR_SP + DIR_TMP + DIR_SP + "aiDraw.png";
    }

    public static String getMp3TmpPath() {
        return mRootPath + DIR_SP + DIR_MUSIC + DIR_SP + "tmp.mp3";
    }

    public static String getExportMp3Path() {
        // Joined with literal slashes under the storage root, independent of mRootPath, and the
        // folder is not created here.
        String fileName = Environment.getExternalStorageDirectory() + "/0_" + recordName + "/" + DIR_ROOT + "/";
        return fileName;
    }

    public static String getConsumeCacheFilePath() {
        return mRootPath + CommonConfig.DIR_SP + DIR_CONF + CommonConfig.DIR_SP + ".consume_cache.data";
    }

    /**
     * Static fields and blocks initialise in textual order, so this is set first, then mRootPath2,
     * then mRootPath from this value.
     */
    private static final String SDCARD_ROOT_PATH = SDCardHelper.getExternalStorageDirectory() + DIR_SP + DIR_ROOT;

    private static String mRootPath2;
    static {
        // Runs when the class loads, so OmiApplication.getInstance() must already return the
        // application; a null there makes getFilesDir throw and class initialisation fail.
        mRootPath2 = OmiApplication.getInstance().getFilesDir().getAbsolutePath();
    }
    /**
     * The starting external root, replaced only by initRootPath(true).
     */
    private static String mRootPath = SDCARD_ROOT_PATH;

    public static String getAnchorsFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "anchors.data";
    }

    public static String getAnchorsTypesFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "type.data";
    }

    public static String getBannerPath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "banner.data";
    }

    public static String getTextSamplesFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "text_samples.data";
    }

    public static String getTextSamplesTypesFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "text_samples_type.data";
    }

    public static String getRecordSamplesFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "record_samples.data";
    }

    public static String getRecordSamplesTypesFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "record_samples_type.data";
    }

    public static String getMusicPath() {
        return dir(mRootPath + DIR_SP + DIR_MUSIC + DIR_SP);
    }

    public static String getRootPath() {
        // Unlike the folder getters, this has no trailing separator and does not create the
        // folder.
        return mRootPath;
    }

    public static String getLogPath() {
        return dir(mRootPath + DIR_SP + DIR_LOG + DIR_SP);
    }

    public static String getImagePath() {
        String path = mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    public static String getCachePath() {
        String path = mRootPath2 + DIR_SP + DIR_CACHE + DIR_SP;
        // Same effect as dir(), with an explicit existence check before mkdirs.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getCacheTempTtsPath() {
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + TTS + DIR_SP;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getCacheTempImagePath() {
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + IMAGE + DIR_SP;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getCacheTempVideoPath() {
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + VIDEO + DIR_SP;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getCacheTempImageBackgroundVideoPath() {
        // Nested inside the temporary image folder, so anything that empties that folder
        // recursively also reaches this one.
        String path = mRootPath2 + DIR_SP + DIR_CACHE_TEMP + DIR_SP + IMAGE + DIR_SP + BACKGROUND_VIDEO + DIR_SP;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 创建一个文件用于存放裁剪后的图片
     */
    public static File createCropFile(String inPath) {
        // Crop files go to the app cache directory, not to either root used by the path getters.
        File cacheDir = OmiApplication.getInstance().getCacheDir();
        String cropFileName = ".jpg";

        // A null or empty input gets "crop_<millis>.jpg".
        if (inPath == null || inPath.isEmpty()) {
            cropFileName = "crop_" + System.currentTimeMillis() + cropFileName;
            return new File(cacheDir, cropFileName);
        }
        File inFile = new File(inPath);
        String name = inFile.getName();
        // The last dot splits the extension: "/a/photo.png" becomes "photo_crop_<millis>.png";
        // "README" with no dot keeps ".jpg" and becomes "README_crop_<millis>.jpg"; ".jpg" itself
        // gives an empty name and "_crop_<millis>.jpg".
        int li = name.lastIndexOf(".");
        String suffix = "";
        if (li != -1) {
            suffix = name.substring(li);
            name = name.substring(0, li);
            cropFileName = suffix;
        }
        cropFileName = name + "_crop_" + System.currentTimeMillis() + cropFileName;
        return new File(cacheDir, cropFileName);
    }

    public static String getQRPath() {
        // The img folder is not created here; getImagePath creates that same folder.
        return mRootPath2 + DIR_SP + DIR_IMG + DIR_SP + "qrcode.jpg";
    }

    public static String getSamplesPath() {
        return dir(mRootPath + DIR_SP + DIR_SMAPLE + DIR_SP);
    }

    public static String getDevicePath() {
        // Lives in the internal voicedata folder, which getVoiceDataPath2 creates.
        return mRootPath2 + DIR_SP + DIR_VOICEDATA + DIR_SP + ".random_deviceid.txt";
    }

    public static String getCharFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".char.data";
    }

    public static String getCateFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".cate.data";
    }

    public static String getSampleFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + "home_sample.xml";
    }

    public static String getChargeFilePath() {
        return mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".charge.data";
    }

    public static String getApkDownloadFloderPath() {
        return dir(mRootPath + DIR_SP + DIR_APK_DOWNLOD + DIR_SP);
    }

    public static String getSignPath() {
        return dir(mRootPath + DIR_SP + DIR_SIGN + DIR_SP);
    }

    public static String getCouponFilePath() {
        // Going through getSignPath makes sure the sign folder exists before the file path is
        // returned.
        return getSignPath() + ".coupon.data";
    }

    public static String getDelayPath() {
        // Uses a literal slash and a trailing slash, giving "<root>/sign/.delay2/", a hidden
        // subfolder of sign.
        return dir(mRootPath + DIR_SP + DIR_SIGN + DIR_SP + ".delay2/");
    }

    public static String getFilesRecordPath() {
        String filesPath = mRootPath2 + DIR_SP + DIR_FILES_RECORD + DIR_SP;
        File dir = new File(filesPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return filesPath;
    }

    public static String getWorksPath() {// AI写作
        // A public DCIM folder outside both roots, so its files stay when the app's own storage is
        // cleared.
        String works_path = Environment.getExternalStorageDirectory() + "/DCIM/" + toolName + DIR_SP;
        if (!FileUtil.isExist(works_path)) {
            File file = new File(works_path);
            file.mkdirs();
        }
        return works_path;
    }

    public static String getWorksCachePath() {
        return dir(mRootPath2 + DIR_SP + DIR_WORKS + DIR_SP);
    }

    public static String getExportToolsPath() {// PeiyinTools/AI写作
        // Returned without creating the folder, unlike getWorksPath.
        String works_path = Environment.getExternalStorageDirectory() + "/PeiyinTools/" + toolName + "/";
        return works_path;
    }

    public static String getFontPath() {
        String fontPath = mRootPath2 + DIR_SP + "font" + DIR_SP;
        File dir = new File(fontPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return fontPath;
    }

    public static String getTmpPath() {
        return dir(mRootPath + DIR_SP + DIR_TMP + DIR_SP);
    }

    public static String getTmpPath2() {
        String path = mRootPath2 + DIR_SP + DIR_TMP + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    public static String getTmpPath3() {
        String path = mRootPath2 + DIR_SP + DIR_TMP3 + DIR_SP;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    public static String getMixFile() {
        return mRootPath + DIR_SP + DIR_MUSIC + DIR_SP + ".mix.mp3";
    }

    public static void initRootPath() {
        // Only ensures the current external root exists; it never changes mRootPath.
        File dir = new File(mRootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void initRootPath(boolean is_storage) {
        File dir = new File(mRootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            // Any exception from second-storage detection is discarded, and the method goes on.
            SDCardHelper.detectSecondStorage(OmiApplication.appContext);
        } catch (Exception e) {
        }

        // When true, every later getter built on mRootPath points at the second storage; when
        // false the root set at class load stays.
        if (is_storage) {
            mRootPath = SDCardHelper.getSecondStorageDirectory() + DIR_SP + DIR_ROOT;
            dir = new File(mRootPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }


    }
}
