/*
 * Keeps the anchor table and the category table in memory as lazily read copies of cache files.
 * load refreshes those files from the server and clears the copies, so the next anchors() or
 * getAnchorTypes call rereads them. Lookups by type, id and name scan the anchor table. The chosen
 * anchor is stored as JSON in SPUtils, optionally per key, and reading it falls back to the remote
 * default anchor or the first anchor. Speed, volume, tab position and a disable flag are plain
 * SPUtils values.
 */
package com.om.xzy.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.callback.Callback;
import com.om.xzy.manager.bean.Anchor;
import com.om.xzy.manager.bean.AnchorTypes;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.SPUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 配音主播：主播表和分类表由 load 从服务器取来，存在 conf 目录的缓存文件；当前主播（可按 key 分别保存）、语速、音量存在 SPUtils
 */
public class AnchorManager {
    private static final String ANCHOR_VOLUME = "anchor_volume";
    private static final String ANCHOR_DISABLE = "anchor_disable";
    private static final String ANCHOR_POSITION = "anchor_position_";
    /**
     * Lazily created singleton. Creation is guarded by the synchronized instance().
     */
    private static AnchorManager instance;
    private final Gson gson = new Gson();
    /**
     * Both cached tables are read and reset under this object's lock. A null or empty value means
     * the table must be read from its file.
     */
    private List<Anchor> anchors;
    private AnchorTypes anchorTypes;

    public interface ILoadListener<T> {
        void onLoadFinish(T data);
    }

    public static synchronized AnchorManager instance() {
        if (instance == null) {
            instance = new AnchorManager();
        }
        return instance;
    }

    /**
     * Returns the file's UTF-8 text, or null when the path is not a regular file or reading fails.
     * Gson turns a null input into a null result, and the callers handle that.
     */
    private String read(String path) {
        try {
            File file = new File(path);
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** 取主播表和分类表（13067，免登录，原样返回），写进缓存文件 */
    public void load(Context context) {
        ApiRequests.sendTtsRequest(context, "13067", new HashMap<>(), new Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Expects the reply's data object to carry types and anchors. A missing key
                    // throws; the exception is only printed, and the earlier cache files stay as
                    // they were.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    CommonConfig.getConfPath();
                    Files.write(new File(CommonConfig.getRealAnchorsTypesPath()).toPath(), data.get("types").toString().getBytes(StandardCharsets.UTF_8));
                    Files.write(new File(CommonConfig.getRealAnchorsPath()).toPath(), data.get("anchors").toString().getBytes(StandardCharsets.UTF_8));
                    // Clearing both copies under the lock makes the next reader load the files
                    // just written instead of keeping the old tables.
                    synchronized (AnchorManager.this) {
                        anchors = null;
                        anchorTypes = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private synchronized List<Anchor> anchors() {
        // An empty table (file not there yet) is read again next time.
        if (anchors == null || anchors.isEmpty()) {
            // A missing or unreadable file yields null from Gson. That is replaced by an empty
            // list so callers can always iterate.
            List<Anchor> list = gson.fromJson(read(CommonConfig.getRealAnchorsPath()), new TypeToken<List<Anchor>>() {
            }.getType());
            anchors = list == null ? new ArrayList<>() : list;
        }
        return anchors;
    }

    /** 分类表读完后在主线程回调 */
    public void getAnchorTypes(ILoadListener<AnchorTypes> listener) {
        // Reads on a new worker thread so file I/O stays off the caller's thread, then posts the
        // result to the main looper.
        new Thread(() -> {
            AnchorTypes read;
            synchronized (this) {
                // Follows the same rule as anchors(): a null or empty table is reread from its
                // file, and a null parse becomes an empty AnchorTypes.
                if (anchorTypes == null || anchorTypes.getItems().isEmpty()) {
                    AnchorTypes types = gson.fromJson(read(CommonConfig.getRealAnchorsTypesPath()), AnchorTypes.class);
                    anchorTypes = types == null ? new AnchorTypes() : types;
                }
                // Copied into a local so the posted callback uses the value taken under the lock.
                read = anchorTypes;
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFinish(read));
        }).start();
    }

    /**
     * Compares with TextUtils.equals, so a null type matches anchors whose type is null. Each call
     * returns a new list.
     */
    public List<Anchor> getShowAnchorsByType(String type) {
        List<Anchor> list = new ArrayList<>();
        for (Anchor anchor : anchors()) {
            if (TextUtils.equals(type, anchor.type)) {
                list.add(anchor);
            }
        }
        return list;
    }

    public Anchor getAnchorById(String id) {
        for (Anchor anchor : anchors()) {
            // Entries without a detail or inner anchor are skipped. The first match wins, so with
            // duplicate ids the earlier entry is returned.
            if (anchor.getDetail() != null && anchor.getDetail().getAnchor() != null && TextUtils.equals(id, anchor.getDetail().getAnchor().getId())) {
                return anchor;
            }
        }
        return null;
    }

    public Anchor getAnchorByName(String name) {
        for (Anchor anchor : anchors()) {
            // Follows the same rules as getAnchorById, but matches on the inner anchor's name.
            if (anchor.getDetail() != null && anchor.getDetail().getAnchor() != null && TextUtils.equals(name, anchor.getDetail().getAnchor().getName())) {
                return anchor;
            }
        }
        return null;
    }

    public Anchor getCurrentAnchor() {
        // Reads with a null key.
        return getCurrentAnchor(null);
    }

    /** 未选过主播时是服务器配置的默认主播，没有配置时是第一个主播 */
    private Anchor getCurrentAnchor(String key) {
        // The stored JSON is parsed on every call. The fallback is used whenever parsing gives
        // null or an anchor without a detail.
        Anchor anchor = gson.fromJson(SPUtils.getCurrentAnchor(key), Anchor.class);
        if (anchor == null || anchor.getDetail() == null) {
            Anchor fallback = getAnchorById(RemoteConfigManager.getInstance().getDefaultAnchor());
            // If the remote default id matches no anchor, the first table entry is used. With an
            // empty table, the stored value is returned as is, which may be null.
            if (fallback == null && !anchors().isEmpty()) fallback = anchors().get(0);
            if (fallback != null) return fallback;
        }
        return anchor;
    }

    public void setCurrentAnchor(Anchor anchor) {
        SPUtils.putCurrentAnchor(gson.toJson(anchor));
    }

    /** 保存在 key 下，同时成为当前主播（各创作页读的是当前主播） */
    public void setCurrentAnchor(Anchor anchor, String key) {
        SPUtils.putCurrentAnchor(key, gson.toJson(anchor));
        // Writing both entries means that later getCurrentAnchor() calls return the anchor just
        // chosen for key.
        setCurrentAnchor(anchor);
    }

    /** key 下保存的主播所在的分类页；第 0 页是收藏，分类从 1 起 */
    public int getMatchedAnchorTabPos(String key) {
        Anchor anchor = getCurrentAnchor(key);
        // anchorTypes is filled only by getAnchorTypes and is cleared by load. Until it has been
        // read, this returns the favorites tab, 0.
        if (anchor == null || anchorTypes == null) {
            return 0;
        }
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            if (TextUtils.equals(anchorTypes.getItems().get(i).getType(), anchor.type)) {
                // For example, an anchor whose type matches the third category (index 2) gives tab
                // 3.
                return i + 1;
            }
        }
        return 0;
    }

    /** key 下保存的主播在 type 分类列表中的位置，没有时为 -1 */
    public int getMatchedAnchorListPos(String key, String type) {
        Anchor current = getCurrentAnchor(key);
        if (current == null || current.getDetail() == null || current.getDetail().getAnchor() == null) {
            return -1;
        }
        List<Anchor> list = getShowAnchorsByType(type);
        // The position counts within the filtered list from getShowAnchorsByType, not within the
        // full table, and matching is by inner anchor id.
        for (int i = 0; i < list.size(); i++) {
            Anchor anchor = list.get(i);
            if (anchor.getDetail() != null && anchor.getDetail().getAnchor() != null
                    && TextUtils.equals(anchor.getDetail().getAnchor().getId(), current.getDetail().getAnchor().getId())) {
                return i;
            }
        }
        return -1;
    }

    public void setAnchorPosition(String key, int position, int subPosition) {
        // Stored as "position,subPosition" text under a name that ends in key; for example, 2 and
        // 5 become "2,5".
        SPUtils.put(ANCHOR_POSITION + key, position + "," + subPosition);
    }

    public int getAnchorSpeed() {
        return SPUtils.getAnchorSpeed();
    }

    public void setAnchorSpeed(int speed) {
        SPUtils.putAnchorSpeed(speed);
    }

    public int getAnchorVolume() {
        // SPUtils.get returns an Object that is cast back to Integer. The default is 50 when
        // nothing is stored.
        return (Integer) SPUtils.get(ANCHOR_VOLUME, 50);
    }

    public void setAnchorVolume(int volume) {
        SPUtils.put(ANCHOR_VOLUME, volume);
    }

    public void setAnchorDisable(boolean disable) {
        SPUtils.put(ANCHOR_DISABLE, disable);
    }
}
