/*
 * Fetches material data from a server and hands the parsed results to DataCallback listeners. Each
 * request goes through ApiRequests.sendTransRequest with a code string and a JSON body built from
 * a map. Each response is parsed with Gson. One lazily created instance is shared.
 * loadMaterialTypes answers from the in-memory materialTypes list when it is non-empty. The other
 * two methods always send a request.
 */
package com.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.xzy.callback.RequestCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.requests.bean.Data;
import com.om.xzy.requests.bean.EmotionalTweetsSampleItem;
import com.om.xzy.requests.bean.EmotionalTweetsSampleRsp;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.requests.bean.MaterialTypeBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 素材仓库类
 */
public class MaterialRepository {
    /**
     * loadMaterialTypes returns this list directly when it holds any entries instead of sending a
     * request.
     */
    List<MaterialTypeBean> materialTypes = new ArrayList<>();
    List<DBMaterialBean> dbMaterials = new ArrayList<>();

    // 单例实例
    private static volatile MaterialRepository instance = null;

    private MaterialRepository() {
    }

    /**
     * Double-checked locking; volatile makes the instance built under the lock visible to threads
     * that read it without locking.
     */
    public static MaterialRepository getInstance() {
        if (instance == null) {
            synchronized (MaterialRepository.class) {
                if (instance == null) {
                    instance = new MaterialRepository();
                }
            }
        }
        return instance;
    }


    public void loadMaterialTypes(Context context, DataCallback<List<MaterialTypeBean>> listener) {
        // A request is sent only while the list is empty.
        if (materialTypes.isEmpty()) {
            HashMap map = new HashMap();
            map.put("curr_version", "1");

            ApiRequests.sendTransRequest(context, "1206", new Gson().toJson(map), new RequestCallback() {
                @Override
                public void onFailed(String result) {
                    if (listener != null) {
                        listener.onFailed(result);
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // The response is parsed as a BaseNetBean wrapping a list, and its data, which
                    // may be null, goes straight to the listener.
                    BaseNetBean<List<MaterialTypeBean>> baseNetBeanList = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<MaterialTypeBean>>>() {
                    }.getType());
                    if (listener != null) {
                        listener.onSuccess(baseNetBeanList.getData());
                    }

                }
            });
        } else {
            if (listener != null) {
                listener.onSuccess(materialTypes);
            }
        }
    }


    public void loadMaterials(Context context, String type_id, int page, DataCallback<List<MaterialBean>> listener) {
        HashMap map = new HashMap();
        map.put("curr_version", "1");
        map.put("type_id", type_id);
        // page goes into the body as a number while pageSize is the fixed string "10", so each
        // page holds at most ten items.
        map.put("page", page);
        map.put("pageSize", "10");

        ApiRequests.sendTransRequest(context, "1207", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onFailed(String result) {
                LogUtils.d("#############", "1219  onFailed result==" + result);
                if (listener != null) {
                    listener.onFailed(result);
                }
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("#############", "1219  result==" + result);
                // A response without data.data is reported as a failure. The list may be null.
                Data data = GsonUtils.buildGson().fromJson(result, Data.class);
                // Parsing happens before this check, so a malformed response throws even when no
                // listener is given.
                if (listener == null) {
                    return;
                }
                if (data == null || data.data == null) {
                    listener.onFailed(result);
                    return;
                }
                listener.onSuccess(data.data.list);
            }
        });

    }

    /**
     * 搜索情感快评
     * @param context content
     * @param keyword 关键字
     * @param typeId 情感id
     * @param page 页码
     * @param pageSize 分页大小
     * @param listener 回调
     */
    public void searchEmotionalTweets(Context context,String keyword, String typeId, int page,int pageSize, DataCallback<List<EmotionalTweetsSampleItem>> listener) {
        HashMap map = new HashMap();
        map.put("apiversion","1");
        map.put("typeid", typeId);
        map.put("page", page);
        // The keyword key is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(keyword)) map.put("keyword",keyword);
        // This request uses lower-case field names (apiversion, typeid, pagesize), unlike the 1207
        // request.
        map.put("pagesize", pageSize);

        ApiRequests.sendTransRequest(context, "1227", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onFailed(String result) {
                LogUtils.d("#############", "1227  onFailed result==" + result);
                if (listener != null) {
                    listener.onFailed(result);
                }
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("#############", "1227  result==" + result);
                EmotionalTweetsSampleRsp data = GsonUtils.buildGson().fromJson(result, EmotionalTweetsSampleRsp.class);
                // Any missing level of the response is reported with a fixed message. The listener
                // is called here without a null check, so it must be non-null.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    listener.onFailed("数据获取失败!");
                    return;
                }
                listener.onSuccess(data.getData().getList());
            }
        });

    }


}
