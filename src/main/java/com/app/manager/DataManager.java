/*
 * Supplies the app's option lists and server-backed configuration through one lazily created
 * shared instance. Fixed lists such as ratios, crop sizes, source types, intervals, formats and ID
 * photo sizes are built in code. Some are rebuilt on every call, while the ratio, crop and model
 * style lists are built once and the same list object is returned afterwards. Each fetch method
 * first checks an in-memory field or map and, on a hit, answers the DataCallback at once; on a
 * miss it sends a request through ApiRequests, parses the response with Gson, stores the result
 * and then calls back. This class never empties the caches, so stored results last as long as the
 * instance. Except in fetchVideoVfxTypes and fetchCopyWritingStyle, a fetch stores nothing when
 * its callback is null.
 */
package com.app.manager;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.om.xzy.callback.RequestCallback;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.AICopyWritingStyleScaleExample;
import com.om.xzy.requests.bean.BaseDataResultBean;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.ExampleBean;
import com.om.xzy.requests.bean.HbStyleResultBean;
import com.om.xzy.requests.bean.IDCardReplacementBean;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.PhotoSingingDataRsp;
import com.om.xzy.requests.bean.PortraitAndIDCardsResult;
import com.om.xzy.requests.bean.SizeItem;
import com.om.xzy.requests.bean.SubTitlesAnimation;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoBackdropBean;
import com.om.xzy.requests.bean.VideoVfxTypeBeans;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All cached data lives in plain instance fields of the single instance, so every caller that goes
 * through getInstance() sees the same lists and maps.
 */
public class DataManager implements HandlerHelper {
    public static String TAG = "DataManager";
    /**
     * Assigned once by getInstance() and never reset.
     */
    private static DataManager instance;
    /**
     * Null means not loaded yet, and fetchVideoVfxTypes sends a request while it stays null.
     */
    private VideoVfxTypeBeans videoVfxTypes;
    /**
     * Built on first use by getRatioOptions; a null or emptied list is rebuilt on the next call.
     */
    private List<TextBean> ratioOptions;
    /**
     * Overwritten by each successful fetchCopyWritingStyle, whether or not a callback was given.
     */
    private AICopyWritingStyleScaleExample copyWritingStyle;
    private List<TextBean> cropOptions;
    /**
     * The same list object is cleared and refilled by every getSubtitleAnimations call.
     */
    private List<SubTitlesAnimation> subtitleAnimations = new ArrayList<>();
    /**
     * Keyed by the content value sent with the painting style request; a null entry counts as a
     * miss.
     */
    private HashMap<String, List<PaintingStyleBean>> paintingStylesCache = new HashMap<>();
    /**
     * Keyed by the backdrop type string; only results that came back with code 200 are stored.
     */
    private HashMap<String, BaseDataResultBean<VideoBackdropBean>> videoBackdropCache = new HashMap<>();
    /**
     * Holds the most recent successful backdrop result, whatever its type.
     */
    private BaseDataResultBean<VideoBackdropBean> lastBackdropResult = null;
    /**
     * Shared by fetchWorkResultPath and fetchWorkTaskPath under the same id keys, so a path stored
     * by either method answers the other for that id.
     */
    private HashMap<String, String> serverPathCache = new HashMap<>();
    private HashMap<String, PhotoSingingDataRsp> photoSingingCache = new HashMap<>();
    /**
     * An empty list means not loaded, so a successful response with an empty list leaves it empty
     * and the next call requests again.
     */
    private List<PortraitAndIDCardsResult> portraitTemplates = new ArrayList<>();
    /**
     * Same empty-means-not-loaded rule as portraitTemplates, but filled by
     * fetchPortraitTemplatesByApp.
     */
    private List<PortraitAndIDCardsResult> portraitTemplatesByApp = new ArrayList<>();
    /**
     * Final, so getModelStyles always hands out this one list and fills it only while it is empty.
     */
    private final List<TextBean> modelStyles = new ArrayList<>();
    /**
     * Empty means not loaded; filled from the data of a parsed fetchIdCardCategories response.
     */
    private List<IDCardReplacementBean.Category> idCardCategories = new ArrayList<>();

    /**
     * Private so that getInstance() is the only way to obtain the manager.
     */
    private DataManager() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new list on each call, so callers may change it freely. The ids run 0, 4, 1, 2, 3
     * in list order, so from the second entry on an entry's position differs from its id.
     */
    public List<TextBean> getCreationTypes() {
        List<TextBean> data = new ArrayList<>();
        data.add(new TextBean("AI绘画", 0, true));
        data.add(new TextBean("AI绘画Pro", 4, true));
        data.add(new TextBean("视频素材", 1, true));
        data.add(new TextBean("相册视频", 2, false));
        data.add(new TextBean("相册图片", 3, false));
        return data;
    }

    /**
     * Same entries as getCreationTypes without the id 4 entry, so here positions and ids match.
     */
    public List<TextBean> getSourceTypes() {
        List<TextBean> data = new ArrayList<>();
        data.add(new TextBean("AI绘画", 0, true));
        data.add(new TextBean("视频素材", 1, true));
        data.add(new TextBean("相册视频", 2, false));
        data.add(new TextBean("相册图片", 3, false));
        return data;
    }

    /**
     * On a cache hit for id the callback is answered synchronously and no request is sent. The id
     * is used only as the cache key and params are sent unchanged, so a cached path is returned
     * for an id even if different params are passed later.
     */
    public void fetchWorkResultPath(Context context, String id, Map<String, Object> params, DataCallback<String> callback) {
        if (serverPathCache.get(id) != null) {
            if (callback != null) {
                callback.onSuccess(serverPathCache.get(id));
            }
            return;
        }
        // The raw response string is taken as the path without parsing, unlike fetchWorkTaskPath,
        // which reads serverPath from a parsed bean.
        ApiRequests.sendPlainRequest(context, "17113", params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    // The path is stored only when a callback exists, so a call without a callback
                    // leaves the cache unchanged.
                    serverPathCache.put(id, response);
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }

    /**
     * Fresh list each call. Ids follow the order 1, 4, 2, 3, 5, so the second entry carries id 4
     * and the last carries id 5; match entries by id, not by index.
     */
    public List<TextBean> getIntervalOptions() {
        List<TextBean> data = new ArrayList<>();
        data.add(new TextBean(1, "不停顿"));
        data.add(new TextBean(4, "1秒"));
        data.add(new TextBean(2, "2秒"));
        data.add(new TextBean(3, "3秒"));
        data.add(new TextBean(5, "4秒"));
        return data;
    }

    /**
     * Falls back to the first ratio option (9:16, id 1) for a null or empty resolution or when
     * nothing matches. For example, "1024x768" matches the fifth entry (4:3, id 5), while
     * "1080x1920" matches none and yields 9:16. The returned object belongs to the shared ratio
     * list.
     */
    public TextBean findRatioByResolution(String resolution) {
        if (StringUtil.isEmpty(resolution)) return DataManager.getInstance().getRatioOptions().get(0);
        List<TextBean> options = DataManager.getInstance().getRatioOptions();
        for (TextBean option : options) {
            if (resolution.equals(option.resolution)) {
                return option;
            }
        }
        return options.get(0);
    }

    /**
     * Each entry pairs an id and label with an icon, width divided by height as a float (9F / 16F
     * = 0.5625) and a matching resolution string. The list is built once and returned as the same
     * object, so a caller's change to it is seen by every later caller, including
     * findRatioByResolution.
     */
    public List<TextBean> getRatioOptions() {
        if (ratioOptions == null || ratioOptions.isEmpty()) {
            ratioOptions = new ArrayList<>();
            ratioOptions.add(new TextBean(1, "9:16", R.mipmap.icon_ratio_pic_9_16, 9F / 16F, "720x1280"));
            ratioOptions.add(new TextBean(4, "16:9", R.mipmap.icon_ratio_pic_16_9, 16F / 9F, "1280x720"));
            ratioOptions.add(new TextBean(2, "1:1", R.mipmap.icon_ratio_pic_1_1, 1F / 1F, "720x720"));
            ratioOptions.add(new TextBean(3, "3:4", R.mipmap.icon_ratio_pic_3_4, 3F / 4F, "768x1024"));
            ratioOptions.add(new TextBean(5, "4:3", R.mipmap.icon_ratio_pic_4_3, 4F / 3F, "1024x768"));
        }
        return ratioOptions;
    }

    /**
     * Same ids, ratios and resolutions as getRatioOptions but with different icons, and a new list
     * on every call.
     */
    public List<TextBean> getRatioItems() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(1, "9:16", R.mipmap.icon_ratio_item_a, 9F / 16F, "720x1280"));
        options.add(new TextBean(4, "16:9", R.mipmap.icon_ratio_item_b, 16F / 9F, "1280x720"));
        options.add(new TextBean(2, "1:1", R.mipmap.icon_ratio_item_c, 1F / 1F, "720x720"));
        options.add(new TextBean(3, "3:4", R.mipmap.icon_ratio_item_d, 3F / 4F, "768x1024"));
        options.add(new TextBean(5, "4:3", R.mipmap.icon_ratio_item_e, 4F / 3F, "1024x768"));
        return options;
    }

    //裁剪尺寸
    public List<TextBean> getCropOptions() {
        // Built once and reused like the ratio options, with crop icons but the same ids, ratios
        // and resolutions; it is rebuilt only if the list is null or has been emptied.
        if (cropOptions == null || cropOptions.isEmpty()) {
            cropOptions = new ArrayList<>();
            cropOptions.add(new TextBean(1, "9:16", R.mipmap.icon_crop_9_16, 9F / 16F, "720x1280"));
            cropOptions.add(new TextBean(4, "16:9", R.mipmap.icon_crop_16_9, 16F / 9F, "1280x720"));
            cropOptions.add(new TextBean(2, "1:1", R.mipmap.icon_crop_1_1, 1F / 1F, "720x720"));
            cropOptions.add(new TextBean(3, "3:4", R.mipmap.icon_crop_3_4, 3F / 4F, "768x1024"));
            cropOptions.add(new TextBean(5, "4:3", R.mipmap.icon_crop_4_3, 4F / 3F, "1024x768"));
        }
        return cropOptions;
    }

    /**
     * Same as getSourceTypes without the id 0 entry, so positions no longer match ids.
     */
    public List<TextBean> getMaterialSourceTypes() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean("视频素材", 1, true));
        options.add(new TextBean("相册视频", 2, false));
        options.add(new TextBean("相册图片", 3, false));
        return options;
    }

    /**
     * Builds a fresh list of three ExampleBean entries, each with a display label and a fixed
     * example audio address.
     */
    public List<ExampleBean> getExampleAudios() {
        List<ExampleBean> exampleBeans = new ArrayList<>();
        ExampleBean bean1 = new ExampleBean();
        bean1.content = "原曲 - My Heart Will Go On";
        bean1.exampleUrl = "https://files.example/separation/20250320154707709.mp3";
        ExampleBean bean2 = new ExampleBean();
        bean2.content = "人声 - My Heart Will Go On";
        bean2.exampleUrl = "https://files.example/separation/vocals.mp3";
        ExampleBean bean3 = new ExampleBean();
        bean3.content = "伴奏 - My Heart Will Go On";
        bean3.exampleUrl = "https://files.example/separation/no_vocals.mp3";
        exampleBeans.add(bean1);
        exampleBeans.add(bean2);
        exampleBeans.add(bean3);
        return exampleBeans;
    }

    /**
     * Clearing before adding keeps the list at exactly four entries however often it is called.
     * Because the same list is returned each time, a reference from an earlier call is refilled
     * too. Id 0 labelled 无 comes first.
     */
    public List<SubTitlesAnimation> getSubtitleAnimations() {
        subtitleAnimations.clear();
        subtitleAnimations.add(new SubTitlesAnimation(0, false, "无", "https://media.example/subtitle/roll0.png"));
        subtitleAnimations.add(new SubTitlesAnimation(1, false, "上下滚动Ⅰ", "https://media.example/subtitle/roll1.gif"));
        subtitleAnimations.add(new SubTitlesAnimation(2, false, "上下滚动Ⅱ", "https://media.example/subtitle/roll2.gif"));
        subtitleAnimations.add(new SubTitlesAnimation(3, false, "波浪弹动Ⅰ", "https://media.example/subtitle/roll3.gif"));
        return subtitleAnimations;
    }

    // 创作模型风格
    public List<TextBean> getModelStyles() {
        // Fills the final list only while it is empty, so repeated calls add no duplicates. The
        // ids are 5 then 1.
        if (modelStyles.isEmpty()) {
            modelStyles.add(new TextBean(5, "真实自然", "保持面部特征，画面自然", R.mipmap.icon_model_aa));
            modelStyles.add(new TextBean(1, "创意艺术", "创意风格，艺术化处理", R.mipmap.icon_model_bb));
        }
        return modelStyles;
    }

    /**
     * Never cached: each call sends request 1185 with content AiCreationPoster.
     * fetchCopyWritingStyle, fetchPaintingStyles and fetchVideoVfxTypes use the same request code
     * with other content values. The response is parsed straight into HbStyleResultBean, without
     * the BaseNetBean wrapper.
     */
    public void fetchHbStyleResult(DataCallback<HbStyleResultBean> callback) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("content", "AiCreationPoster");
        ApiRequests.sendTransRequest(
                OmiApplication.getInstance(), "1185", GsonUtils.beanToJson(dataMap),
                new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        HbStyleResultBean hbStyleResultBean = GsonUtils.jsonToBean(response, HbStyleResultBean.class);
                        if (callback != null) {
                            callback.onSuccess(hbStyleResultBean);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (callback != null) {
                            callback.onError(errorMessage);
                        }
                    }
                });

    }

    /**
     * Answers from portraitTemplates when it holds any entries; otherwise requests code 1200 with
     * appid aifish and parses the BaseNetBean list wrapper.
     */
    public void fetchPortraitTemplates(DataCallback<List<PortraitAndIDCardsResult>> callback) {
        if (portraitTemplates.isEmpty()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("appid", "aifish");
            ApiRequests.sendTransRequest(
                    OmiApplication.getInstance(), "1200", GsonUtils.beanToJson(dataMap),
                    new RequestCallback() {
                        @Override
                        public void onSuccess(String response) {
                            BaseNetBean<List<PortraitAndIDCardsResult>> resultBean =
                                    GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<List<PortraitAndIDCardsResult>>>() {
                                    }.getType());
                            // Nothing is stored unless both the parse and the callback are
                            // non-null. A null data list is still passed to the callback but does
                            // not replace the cache, so the next call requests again.
                            if (resultBean != null && callback != null) {
                                if (resultBean.getData() != null) portraitTemplates = resultBean.getData();
                                callback.onSuccess(resultBean.getData());
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            if (callback != null) {
                                callback.onError(errorMessage);
                            }
                        }
                    });
        } else {
            // Cache hit: the stored list itself, not a copy, is handed to the callback.
            if (callback != null) {
                callback.onSuccess(portraitTemplates);
            }
        }
    }

    /**
     * Follows the fetchPortraitTemplates pattern with request code 1209. The response is parsed
     * straight into IDCardReplacementBean, whose getData supplies the category list.
     */
    public void fetchIdCardCategories(DataCallback<List<IDCardReplacementBean.Category>> callback) {
        if (idCardCategories.isEmpty()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("appid", "aifish");
            ApiRequests.sendTransRequest(
                    OmiApplication.getInstance(), "1209", GsonUtils.beanToJson(dataMap),
                    new RequestCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Logs the raw response body before parsing.
                            LogUtils.d(response);
                            IDCardReplacementBean resultBean = GsonUtils.buildGson().fromJson(response, IDCardReplacementBean.class);
                            if (resultBean != null && callback != null) {
                                if (resultBean.getData() != null) idCardCategories = resultBean.getData();
                                callback.onSuccess(resultBean.getData());
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            if (callback != null) {
                                callback.onError(errorMessage);
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onSuccess(idCardCategories);
            }
        }
    }

    /**
     * Always sends a request; the copyWritingStyle field is written but not used here to skip the
     * request.
     */
    public void fetchCopyWritingStyle(DataCallback<AICopyWritingStyleScaleExample> callback) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("content", "twToImgStyle");
        ApiRequests.sendTransRequest(OmiApplication.getInstance(), "1185", GsonUtils.beanToJson(dataMap), new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                BaseNetBean<AICopyWritingStyleScaleExample> netBean = GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<AICopyWritingStyleScaleExample>>() {
                }.getType());
                // Assigned before the callback check, so the field is updated even when no
                // callback is given.
                copyWritingStyle = netBean.getData();
                if (callback != null) {
                    callback.onSuccess(copyWritingStyle);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            }
        });
    }


    /**
     * Cached per type. On a hit the callback receives the stored result and no request is sent.
     */
    public void fetchVideoBackdrops(Context context, String type, final DataCallback<BaseDataResultBean<VideoBackdropBean>> callback) {
        if (videoBackdropCache.get(type) != null) {
            if (callback != null) {
                callback.onSuccess(videoBackdropCache.get(type));
            }
            return;
        }
        // Asks for page 1 with a page size of 999, so one request returns the first 999 backdrops
        // of this type at most.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("pageNo", 1);
        dataMap.put("type", type);
        dataMap.put("pageSize", 999);
        ApiRequests.sendBeanRequest(context, "13007", dataMap, new RequestCallback() {
            @Override
            public void onFailed(String errorMessage) {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            }

            @Override
            public void onSuccess(String response) {
                BaseNetListBean<VideoBackdropBean> netListBean = GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetListBean<VideoBackdropBean>>() {
                }.getType());
                if (callback != null) {
                    // Only code 200 counts as success (ApiRequests hands on no other). Any other
                    // code, or an unparsable body, reports an empty error message and leaves the
                    // cache unchanged, so the next call for this type retries.
                    if (netListBean != null && netListBean.getCode() == 200) {
                        // Kept both as the latest result and under its type, so a later call with
                        // this type is answered from the cache.
                        lastBackdropResult = netListBean.getData();
                        videoBackdropCache.put(type, lastBackdropResult);
                        callback.onSuccess(lastBackdropResult);
                    } else {
                        callback.onError("");
                    }
                }
            }
        });
    }

    /**
     * Shares serverPathCache with fetchWorkResultPath, and dataMap is sent unchanged through
     * request 13005; the id serves only as the cache key.
     */
    public void fetchWorkTaskPath(Context context, String id, HashMap<String, Object> dataMap, final DataCallback<String> callback) {
        if (serverPathCache.get(id) != null) {
            if (callback != null) {
                callback.onSuccess(serverPathCache.get(id));
            }
            return;
        }
        ApiRequests.sendBeanRequest(context, "13005", dataMap, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                BaseNetBean<WorkTaskBean3> resultBean =
                        GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<WorkTaskBean3>>() {
                        }.getType());
                // This runs before the callback null check below, so a null or data-less response
                // reaches onError directly when a callback was given, and nothing is cached.
                if (resultBean == null || resultBean.getData() == null) {
                    if (callback != null) callback.onError("数据为空");
                    return;
                }
                // serverPath can be null; a null is stored and passed on, and since a null entry
                // reads as a miss, the next call for this id requests again.
                String result = resultBean.getData().getServerPath();
                if (callback != null) {
                    serverPathCache.put(id, result);
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }

    /**
     * Cached per belongType; the request also sends apiversion 1.
     */
    public void fetchPhotoSingingData(Context context, String belongType, final DataCallback<PhotoSingingDataRsp> callback) {
        if (photoSingingCache.get(belongType) == null) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("belongtype", belongType);
            dataMap.put("apiversion", "1");
            ApiRequests.sendTransRequest(context, "1244", GsonUtils.beanToJson(dataMap), new RequestCallback() {
                @Override
                public void onFailed(String errorMessage) {
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    PhotoSingingDataRsp photoSingingDataRsp = GsonUtils.jsonToBean(response, PhotoSingingDataRsp.class);
                    if (callback != null) {
                        // The parsed result is stored even when it is null, and a null entry reads
                        // as a miss, so the next call requests again.
                        photoSingingCache.put(belongType, photoSingingDataRsp);
                        callback.onSuccess(photoSingingDataRsp);
                    }
                }
            });
        } else {
            // Cache hit: the stored response is returned without a request.
            if (callback != null) {
                callback.onSuccess(photoSingingCache.get(belongType));
            }
        }
    }

    /**
     * Same flow as fetchPortraitTemplates, but uses request code 1201 and its own list,
     * portraitTemplatesByApp, so each of the two lists loads and caches on its own.
     */
    public void fetchPortraitTemplatesByApp(DataCallback<List<PortraitAndIDCardsResult>> callback) {
        if (portraitTemplatesByApp.isEmpty()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("appid", "aifish");
            ApiRequests.sendTransRequest(
                    OmiApplication.getInstance(), "1201", GsonUtils.beanToJson(dataMap),
                    new RequestCallback() {
                        @Override
                        public void onFailed(String errorMessage) {
                            if (callback != null) {
                                callback.onError(errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(String response) {
                            BaseNetBean<List<PortraitAndIDCardsResult>> resultBean =
                                    GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<List<PortraitAndIDCardsResult>>>() {
                                    }.getType());
                            if (resultBean != null && callback != null) {
                                if (resultBean.getData() != null) portraitTemplatesByApp = resultBean.getData();
                                callback.onSuccess(resultBean.getData());
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onSuccess(portraitTemplatesByApp);
            }
        }
    }

    /**
     * Cached per content value, and each distinct content value triggers its own request 1185.
     */
    public void fetchPaintingStyles(String content, DataCallback<List<PaintingStyleBean>> callback) {
        if (paintingStylesCache.get(content) != null) {
            if (callback != null) {
                callback.onSuccess(paintingStylesCache.get(content));
            }
            return;
        }
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("content", content);
        ApiRequests.sendTransRequest(
                OmiApplication.getInstance(), "1185", GsonUtils.beanToJson(dataMap),
                new RequestCallback() {
                    @Override
                    public void onFailed(String errorMessage) {
                        if (callback != null) {
                            callback.onError(errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        BaseNetBean<List<PaintingStyleBean>> baseNetBean =
                                GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<List<PaintingStyleBean>>>() {
                                }.getType());
                        if (callback != null) {
                            // Data is stored only when a callback exists; a null data list is
                            // stored as null and counts as a miss on the next call.
                            paintingStylesCache.put(content, baseNetBean.getData());
                            callback.onSuccess(baseNetBean.getData());
                        }
                    }
                });
    }

    /**
     * Loads once: while videoVfxTypes is null every call requests code 1185 with content
     * videoVfxTypePro, and afterwards the stored value is returned.
     */
    public void fetchVideoVfxTypes(DataCallback<VideoVfxTypeBeans> callback) {
        if (videoVfxTypes == null) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("content", "videoVfxTypePro");
            ApiRequests.sendTransRequest(
                    OmiApplication.getInstance(), "1185", GsonUtils.beanToJson(dataMap),
                    new RequestCallback() {
                        @Override
                        public void onFailed(String errorMessage) {
                            if (callback != null) {
                                callback.onError(errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(String response) {
                            BaseNetBean<VideoVfxTypeBeans> resultBean =
                                    GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<VideoVfxTypeBeans>>() {
                                    }.getType());
                            // Set before the callback check, so the value is cached even without a
                            // callback; a response without data leaves it null and the next call
                            // requests again.
                            videoVfxTypes = resultBean.getData();
                            if (callback != null) {
                                callback.onSuccess(videoVfxTypes);
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onSuccess(videoVfxTypes);
            }
        }
    }

    /**
     * Fresh list of four formats with ids 1 to 4 in list order.
     */
    public List<TextBean> getVideoFormats() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(1, "MP4"));
        options.add(new TextBean(2, "AVI"));
        options.add(new TextBean(3, "FLV"));
        options.add(new TextBean(4, "MOV"));
        return options;
    }

    /**
     * Each SizeItem carries an id, a label, a pixel size text and a size code. Ids run 1 to 9,
     * then 11 and 12. Several entries repeat another's code and pixels: id 7 matches id 5
     * (390x567, LARGE_ONE_INCH), id 8 matches id 1 (295x413, ONE_INCH) and id 11 matches id 9
     * (358x441, SOCIAL_SECURITY). Match entries by id rather than by code.
     */
    public List<SizeItem> getIdPhotoSizes() {
        List<SizeItem> sizes = new ArrayList<>();
        sizes.add(new SizeItem(1, "一寸", "像素尺寸:295x413", "ONE_INCH"));
        sizes.add(new SizeItem(2, "二寸", "像素尺寸:413x579", "TWO_INCH"));

        sizes.add(new SizeItem(3, "小一寸", "像素尺寸:260x378", "SMALL_ONE_INCH"));
        sizes.add(new SizeItem(4, "小二寸", "像素尺寸:413x531", "SMALL_TWO_INCH"));

        sizes.add(new SizeItem(5, "大一寸", "像素尺寸:390x567", "LARGE_ONE_INCH"));
        sizes.add(new SizeItem(6, "大二寸", "像素尺寸:413x626", "LARGE_TWO_INCH"));

        sizes.add(new SizeItem(7, "普通话水平测试", "像素尺寸:390x567", "LARGE_ONE_INCH"));

        sizes.add(new SizeItem(8, "简历照片(一寸)", "像素尺寸:295x413", "ONE_INCH"));
        sizes.add(new SizeItem(9, "社保证(无回执)", "像素尺寸:358x441", "SOCIAL_SECURITY"));

        sizes.add(new SizeItem(11, "身份证(无回执)", "像素尺寸:358x441", "SOCIAL_SECURITY"));
        sizes.add(new SizeItem(12, "大学报名电子照", "像素尺寸:295x413", "UNIVERSITY"));

        return sizes;
    }
}
