/*
 * Stores the user's name, font and mark choices through SPUtils under keys prefixed with
 * DataManager, and keeps in-memory caches of the font list and subtitle styles returned by two API
 * requests. Each load method hands a cached result straight to the caller's callback; otherwise it
 * sends the request, parses the response with Gson and caches it. registerFonts gives FFmpegKit
 * the system font folder and the app font folder. downloadFont saves into the app folder and then
 * re-registers, so FFmpegKit can use a newly saved font. getInstance creates one shared object
 * lazily.
 */
package com.app.manager;

import android.content.Context;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.gson.reflect.TypeToken;
import com.om.app.OmiApplication;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.FontBean;
import com.om.xzy.requests.bean.SubTitlesStyle;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;

import com.om.xzy.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontConfigManager {
    /**
     * Prefix for every SPUtils key in this class, e.g. "DataManager_fontName". Because the field
     * is public and mutable, changing it makes later reads look under different keys and fall back
     * to their defaults.
     */
    public static String DataManager = "DataManager";
    private static FontConfigManager instance;

    // 拉取字体列表
    private BaseNetListBean<FontBean> fontList = null;
    /**
     * Cached subtitle styles; stays null until a styles response is parsed while a callback was
     * supplied.
     */
    private ArrayList<SubTitlesStyle> subtitleStyles;

    private FontConfigManager() {
    }

    /**
     * Lazily creates the single instance; the null check is repeated inside the lock so a thread
     * that waited on the lock does not build a second one.
     */
    public static FontConfigManager getInstance() {
        if (instance == null) {
            synchronized (FontConfigManager.class) {
                if (instance == null) {
                    instance = new FontConfigManager();
                }
            }
        }
        return instance;
    }

    public void setName(String name) {
        SPUtils.put(DataManager + "_name", name);
    }

    public String getName() {
        return (String) SPUtils.get(DataManager + "_name", "");
    }

    public void setFontName(String fontName) {
        SPUtils.put(DataManager + "_fontName", fontName);
    }

    public String getFontName() {
        return (String) SPUtils.get(DataManager + "_fontName", "宋体");
    }

    public void setFontCode(String fontCode) {
        SPUtils.put(DataManager + "_fontCode", fontCode);
    }

    public void setFontMarkName(String fontMarkName) {
        SPUtils.put(DataManager + "_FontMarkName", fontMarkName);
    }

    public void setFontMarkCode(String fontMarkCode) {
        SPUtils.put(DataManager + "_FontMarkCode", fontMarkCode);
    }

    public String getFontMarkName() {
        return (String) SPUtils.get(DataManager + "_FontMarkName", "宋体");
    }

    public String getFontMarkCode() {
        return (String) SPUtils.get(DataManager + "_FontMarkCode", "10001");
    }

    public String getFontCode() {
        return (String) SPUtils.get(DataManager + "_fontCode", "10001");
    }

    public void setMarkName(String markName) {
        SPUtils.put(DataManager + "_MarkName", markName);
    }

    public String getMarkName() {
        return (String) SPUtils.get(DataManager + "_MarkName", "");
    }

    /**
     * 从服务器加载字体列表
     */
    public void loadFontList(Context context, final DataCallback<BaseNetListBean<FontBean>> callback) {
        // A cached list is handed back only when a callback exists. With a null callback the
        // request is always sent, which still refreshes the cache.
        if (callback != null && null != fontList) { //回调存在，才进行判断
            if (null != fontList) {
                callback.onSuccess(fontList);
                return;
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        // Asks for page 1 with a page size of 999, so the whole list is expected in one response.
        params.put("pageSize", 999);

        ApiRequests.requestMap(context, "1077", params, new ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                Type type = new TypeToken<BaseNetListBean<FontBean>>() {
                }.getType();
                // Each parsed response replaces the cache; if parsing yields null, the cache stays
                // empty and the callback receives null.
                fontList = GsonUtils.buildGson().fromJson(responseData, type);

                if (null != callback) {
                    callback.onSuccess(fontList);
                }
            }
        });
    }

    /**
     * 从服务器加载字幕样式列表
     */
    public void loadSubtitleStyles(Context context, final DataCallback<List<SubTitlesStyle>> callback) {
        if (callback != null && null != subtitleStyles) {
            callback.onSuccess(subtitleStyles);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("content", "videoAddSubtitles");

        ApiRequests.requestJson(context, "1185", GsonUtils.beanToJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                Type type = new TypeToken<BaseNetListBean1<SubTitlesStyle>>() {
                }.getType();
                BaseNetListBean1<SubTitlesStyle> styleListBean = GsonUtils.buildGson().fromJson(responseData, type);
                // Both a parsed bean and a callback are required here, so a request made with a
                // null callback never fills the cache.
                if (styleListBean != null && callback != null) {
                    subtitleStyles = styleListBean.getData();
                    callback.onSuccess(subtitleStyles);
                }
            }
        });
    }

    /**
     * 注册字体
     * 将系统字体目录和应用字体目录注册给 FFmpegKit
     */
    public void registerFonts() {
        LogUtils.d("initRegisterFonts: from raw's ttf resource file");
        try {
            // The name mapping is empty. Exceptions are logged and swallowed, so callers cannot
            // tell that registration failed.
            FFmpegKitConfig.setFontDirectoryList(OmiApplication.getInstance(), Arrays.asList("/system/fonts", CommonConfig.getFontPath()), Collections.emptyMap());
        } catch (Exception e) {
            LogUtils.e("registerFonts: exception:" + e);
        }
    }

    /**
     * 下载字体文件（异步方式）
     *
     * @param fontUrl  字体的下载地址
     * @param fontName 保存到本地的字体文件名
     */
    public void downloadFont(final String fontUrl, final String fontName, final BaseDownloader.DownloadCallback callback) {

        // The file is written into the same folder that registerFonts passes to FFmpegKit.
        FileDownloader.getInstance().downloadFile(fontUrl, CommonConfig.getFontPath(), fontName, new BaseDownloader.DownloadCallback() {
            @Override
            public void onSaved(String url, String path) {
                LogUtils.d("字体下载成功： " + path);
                // Re-registering after every successful save lets FFmpegKit see the new file
                // before the caller is told through onSuccess.
                registerFonts();
                if (null != callback) {
                    callback.onSuccess(path);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                LogUtils.d("下载失败：" + fontUrl);
                if (null != callback) {
                    callback.onFailed(errorMessage);
                }
            }
        });
    }

}
