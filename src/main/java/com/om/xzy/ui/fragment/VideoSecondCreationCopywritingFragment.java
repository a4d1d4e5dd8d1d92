/*
 * Turns a short-video link into a synthesized video task: it gets the link's text, either from a
 * saved history or by server extraction, then checks it for sensitive words and sends one TTS
 * request built from the chosen creation type, its source material and the user's voice, subtitle
 * and ratio settings. The path is submitLink, then the history lookup or requestRecordTrans, then
 * the recordTrans callback, then handleExtractedText, then submitCreation. submitCreation may stop
 * to upload a picked video or images and is called again by the upload callbacks once the URLs are
 * stored in uploadedVideoUrl or uploadedImageUrls. initViews, run from initData, must come first
 * because it creates the launchers, durationAdapter and recordTrans. RxBus "refresh" events update
 * the anchor, music and settings labels.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.VideoSecondCreationCopywritingFragmentBinding;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.app.manager.MaterialRepository;
import com.app.manager.RecentCache;
import com.app.manager.RemoteConfigManager;
import com.app.manager.QuotaManager;
import com.om.xzy.manager.bean.Anchor;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoMaterialBean;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.tts.BaseSynthesizer;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.video.LocalMaterialActivity;
import com.om.xzy.ui.activity.video.SelectBgmActivity;
import com.om.xzy.ui.activity.video.SelectDubbingActivity;
import com.om.xzy.ui.activity.video.VideoSettingActivity;
import com.om.xzy.ui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.DurationSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter2;
import com.om.xzy.ui.dialog.TipDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.ServerRecordTrans;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文案二创
 */
public class VideoSecondCreationCopywritingFragment extends BaseVBFragment<VideoSecondCreationCopywritingFragmentBinding> {
    private static final String LOG_TAG = "VideoSecondCreationCopy";
    /**
     * Created in initViews; its listener receives the extraction result codes, where 2 carries the
     * text and 3 or 4 carry an error message.
     */
    ServerRecordTrans recordTrans;
    /**
     * Creation types from DataManager; each item's id picks the list shown in onDurationSelected
     * and the branch taken in submitCreation.
     */
    List<TextBean> durationItems = null;
    TextView subtitleText;
    TextView musicText;
    TextView anchorText;
    TextView ratioText;
    CartoonTweetStyleAdapter styleAdapter;
    RecyclerView durationList;
    private final String title = "提取文案二创";
    DurationSelectAdapter durationAdapter;
    RecyclerView materialList;
    MontageTweetMaterialAdapter2 materialAdapter;
    /**
     * Backing list of materialAdapter, holding at most four entries, the last of which is
     * rewritten into the "-99" entry that opens LocalMaterialActivity.
     */
    private final List<MaterialBean> materialBeans = new ArrayList<>();
    /**
     * Starts with a single "-99" placeholder; a picked video goes in at index 0, so the
     * placeholder stays last.
     */
    private final List<DBMaterialBean> videoBeans = new ArrayList<>();
    MontageTweetMaterialAdapter videoAdapter;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Starts with a single "-99" placeholder; picked images are inserted before it, so image i
     * sits at index i and the placeholder is always last.
     */
    private final List<DBMaterialBean> imageBeans = new ArrayList<>();
    MontageTweetMaterialAdapter imageAdapter;
    private ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * Shared by the video, image and common-material lists so that switching between them reuses
     * one horizontal manager.
     */
    private LinearLayoutManager horizontalLayoutManager;
    String selectedPath;
    String resultText;
    /**
     * SPUtils key that saveHistory writes the trimmed link history under.
     */
    private static final String LINK_DATA_KEY = "LINK_DATA";
    String sourceLink;
    String featureCode;
    /**
     * OSS URL of the currently picked video; null means submitCreation must upload it first, and
     * it is reset whenever the video is replaced or removed.
     */
    private String uploadedVideoUrl = null;
    LoadingDialog loadingDialog;
    /**
     * One slot per picked image, filled by index as uploads finish; set to null when any upload
     * fails, and compared by size with the image count to decide whether to upload again.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Countdown of image uploads still running in the current batch; the callback that brings it
     * to zero submits the request.
     */
    int pendingUploads = 0;
    /**
     * submitLink starts a server extraction only while this is false; requestRecordTrans clears it
     * again just before calling startRecordTrans.
     */
    boolean isRecordRequested = false;
    /**
     * JSON array of {link, content} records, oldest first, kept at most getRecognizerNumbers long
     * by saveHistory and searched by submitLink.
     */
    private String historyJson = "[]";
    private String cachedText = null;

    /**
     * The "-99" entry opens LocalMaterialActivity, whose result localMaterialLauncher handles; any
     * other entry becomes the material that case 1 of submitCreation sends.
     */
    private void onCommonMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("initMontageTweetBeans");
        MaterialBean item = materialAdapter.getItem(position);
        if (item.id.equals("-99")) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            materialAdapter.setSelectedPosition(position);
        }
    }

    private void onBgmClick(View v) {
        Intent intent = new Intent(requireActivity(), SelectBgmActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE it starts the permission flow with a hint and returns
     * without opening the picker; otherwise it opens PickerActivity in mode 102 for one item, and
     * the result arrives in videoPickerLauncher.
     */
    private void requestVideoPicker() {
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> hintList = new ArrayList<>();
            hintList.add("存储权限用于选择视频素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), hintList, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);
    }

    /**
     * An empty text or the server's "该资源无文案" marker ends the flow with a toast, which is shown
     * through runOnUiThread; any other text goes on to submitCreation.
     */
    private void handleExtractedText(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.equals("该资源无文案", text)) {
            requireActivity().runOnUiThread(() -> {
                hideLoading();
                ToastUtils.show("该资源无文案");
            });
            return;
        }
        submitCreation(text);
    }

    /**
     * The adapter is built only once, with a "选择图片" placeholder, so reselecting this type keeps
     * the picked images; child clicks delete an image and item clicks on the placeholder open the
     * picker.
     */
    private void setupImageList() {
        if (imageAdapter == null) {
            imageBeans.clear();
            DBMaterialBean item = new DBMaterialBean();
            item.setId(-99);
            item.setTitle("选择图片");
            imageBeans.add(item);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setList(imageBeans);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageDeleteClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageAddClick(adapter, view, position));
        }
        materialList.setAdapter(imageAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialList.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * The subtitle label shows the size when subtitles are on and "关" otherwise; for example, size
     * 40 gives "字幕：40px".
     */
    private void refreshSettingsUi() {
        int ratioPos = CommonSetting.instance().getVideoRadioPosition();
        String ratioName = DataManager.getInstance().getRatioOptions().get(ratioPos).title;
        boolean srtOn = CommonSetting.instance().getIsSrt();
        int size = CommonSetting.instance().getSrtSize();
        String subtitle = srtOn ? size + "px" : "关";
        subtitleText.setText(String.format("字幕：%s", subtitle));
        ratioText.setText(ratioName);
    }

    /**
     * Checks run in order: length limit, login, then the material needed by the selected type, and
     * only then the sensitivity check and the request. An upload branch returns early and calls
     * this method again with the same content once its URL is stored.
     */
    private void submitCreation(String content) {
        if (content.length() > RemoteConfigManager.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            hideLoading();
            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            hideLoading();
            Utils.goLogin(requireActivity());
            return;
        }
        List<String> urlList = new ArrayList<>();
        // Default code, kept for type 0 and any type outside 1 to 4; each other branch overwrites
        // it.
        featureCode = "fvid0121";
        int durationType = durationAdapter.getSelectedItem().id;
        // The value 2 stays for types 1 and 2; type 3 sends 1, type 4 sends 5, and the default
        // branch, which type 0 also reaches, sends 3.
        int navType = 2;
        // the request type sent to the server depends on the selected creation type
        switch (durationType) {
            // Sends the template_url of the selected common material; with no adapter or no
            // selection the submission stops here.
            case 1: {
                MaterialBean item = materialAdapter == null ? null : materialAdapter.getSelectedItem();
                if (item == null) {
                    hideLoading();
                    showToast("请选择视频素材");
                    return;
                }
                featureCode = "fvid0122";
                urlList.add(item.template_url);
                break;
            }
            // Only the first adapter item can be the picked video, because the placeholder is
            // appended after it.
            case 2: {
                featureCode = "fvid0123";
                DBMaterialBean item = videoAdapter.getItem(0);
                if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
                String localPath = item.getLocalPath();
                // With no cached URL it uploads first and returns; on success the callback stores
                // the URL and calls submitCreation again, which then takes the cached path below.
                if (StringUtil.isEmpty(uploadedVideoUrl)) {
                    showUploadLoading();
                    UUID uuid = UUID.randomUUID();
                    OssUploader.getInstance().uploadFile(
                        localPath,
                        OssUploader.videoTaskType,
                        uuid.toString(),
                        "mp4",
                        null,
                        new UploadCallback() {
                            @Override
                            public void onResult(boolean result, String msg, String ossUrl) {
                                // The callback continues only while the view exists and the upload
                                // dialog was created, so a late result after the view is gone does
                                // nothing.
                                if (!isViewDestroyed()) {
                                    if (loadingDialog != null) {
                                        if (result) {
                                            uploadedVideoUrl = ossUrl;
                                            showLoading("请稍后...");
                                            submitCreation(content);
                                        } else {
                                            showToast("上传失败，请重试");
                                            hideLoading();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onProgress(float progress) {
                                // Progress is posted to the UI thread; for example, 0.42 shows
                                // "上传中:42%".
                                post(() -> updateProgress(progress));
                            }

                            private void updateProgress(float progress) {
                                if (!isViewDestroyed()) {
                                    if (loadingDialog != null) {
                                        loadingDialog.showDialogWithText("上传中:" + (int)(progress * 100) + "%");
                                    }
                                }
                            }
                        });
                    return;
                }
                urlList.add(uploadedVideoUrl);
                break;
            }
            case 3: {
                // The trailing placeholder is excluded: with three adapter items, count is 2.
                int count = imageAdapter.getItemCount() - 1;
                if (count < 1) {
                    showToast("请选择图片");
                    return;
                }
                // A null list after a failed upload, or a size that differs after images were
                // added or removed, triggers a full re-upload; the last successful upload calls
                // back into this method.
                if (uploadedImageUrls == null || uploadedImageUrls.size() != count) {
                    uploadAllImages(content, count);
                    return;
                }
                featureCode = "fvid0124";
                urlList.addAll(uploadedImageUrls);
                navType = 1;
                break;
            }
            case 4:
                featureCode = "fvid0125";
                navType = 5;
                break;
            // Type 0 lands here as well; navType 3 also turns on the third argument of the
            // sensitivity check.
            default:
                navType = 3;
                break;
        }

        Context ctx = requireContext();
        // Final copy so that the anonymous callbacks can read the type.
        final int requestType = navType;
        SensitivityCheckUtils.tweetSensitivityCheck(
            ctx, content, requestType == 3,
            new RequestCallback() {
                @Override
                public void onFailed(String msg, List<String> sensitiveWords) {
                    hideLoading();
                    // Only the first sensitive word is shown and reported.
                    if (sensitiveWords != null) {
                        try {
                            if (!sensitiveWords.isEmpty()) {
                                showToast("敏感词：" + sensitiveWords.get(0));
                                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + sensitiveWords.get(0), "提取文案二创");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess(String clean) {
                    // Body layout: root holds synthRequest (voice, with its "advance" timing
                    // params), fontParam, style, type, url, ratio, enableSrt, isEffect and fcode.
                    Map<String, Object> root = new HashMap<>();
                    Map<String, Object> voice = new HashMap<>();
                    Map<String, Object> params = new HashMap<>();
                    Map<String, Object> font = new HashMap<>();
                    // bgMusic is sent only when background music is enabled; otherwise the key is
                    // absent.
                    if (CommonSetting.instance().getIsBackgroundMusic()) {
                        voice.put("bgMusic", CommonSetting.instance().getBackgroundMusicUrl());
                    }
                    voice.put("anchor", AnchorManager.instance().getCurrentAnchor().getDetail().getAnchor().getId());
                    voice.put("isEmotion", "0");
                    voice.put("degree", "0");
                    voice.put("style", "0");
                    voice.put("speed", "" + AnchorManager.instance().getAnchorSpeed());
                    voice.put("isNewText", "1");
                    voice.put("anchorVolume", "" + AnchorManager.instance().getAnchorVolume());
                    voice.put("isSrt", "1");
                    // The synthesized text is built from the original content, not from the clean
                    // string passed to this callback.
                    voice.put("text", BaseSynthesizer.getSynText(content));
                    params.put("textInterval", "3");
                    params.put("musicStartTime", "0");
                    params.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                    params.put("textVolumeRatio", "1");
                    params.put("musicEndTime", "-1");
                    params.put("afterTextTime", "0");
                    params.put("beforeTextTime", "2");
                    params.put("loopTime", "1");
                    int animType = CommonSetting.instance().getSubTitlesAnim();
                    // Only subtitle animation types other than 0 and 1 carry a highlight colour.
                    if (animType != 0 && animType != 1) {
                        font.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                    }
                    font.put("subtitleType", animType);
                    font.put("fontSize", CommonSetting.instance().getSrtSize());
                    font.put("fontColor", CommonSetting.instance().getSrtColor());
                    font.put("fontName", FontConfigManager.getInstance().getFontName());
                    font.put("fontCode", FontConfigManager.getInstance().getFontCode());
                    font.put("fontPosition", "25");
                    font.put("shadow", "false");
                    font.put("box", "true");
                    voice.put("advance", params);
                    root.put("synthRequest", voice);
                    root.put("fontParam", font);
                    // styleAdapter remains set once loadStyles has run, and onLazyLoad runs it, so
                    // a style is sent for any type after that.
                    if (styleAdapter != null) {
                        root.put("style", styleAdapter.getSelectedBean());
                    }
                    root.put("type", requestType);
                    root.put("url", urlList);
                    root.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                    root.put("enableSrt", CommonSetting.instance().getIsSrt());
                    root.put("isEffect", true);
                    root.put("fcode", featureCode);
                    // Request "13010"; on success the user is sent to AllWorkActivity, and every
                    // outcome hides the loading dialog.
                    ApiRequests.sendTtsRequest(requireActivity(), "13010", root, new RequestCallback() {
                        @Override
                        public void onFailed(String msg, List<String> sensitiveWords) {
                            hideLoading();
                            showToast("注意敏感词：" + sensitiveWords.get(0));
                            LogUtils.saveLogFile2("提取文案二创 1035 onFailed 注意敏感词:: " + sensitiveWords.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + sensitiveWords.get(0), "提取文案二创");
                        }

                        @Override
                        public void onSuccess(String response) {
                            UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", "提取文案二创");
                            LogUtils.saveLogFile2("提取文案二创 1035:: " + response);
                            hideLoading();
                            AllWorkActivity.start(requireActivity());
                            showToast("任务创建完成");
                        }

                        @Override
                        public void onFailed(String msg) {
                            hideLoading();
                            showToast(msg);
                            LogUtils.saveLogFile2("提取文案二创 1035 onFailed 注意敏感词:: " + msg);
                            UmengUtil.useEventMapUserUse("-1", UserInfo.userId, msg, "提取文案二创");
                        }
                    });
                }

                @Override
                public void onFailed(String msg) {
                    hideLoading();
                }
            }
        );
    }

    /**
     * The dubbing, music and settings screens report back through RxBus "refresh" events, which
     * onRefresh handles.
     */
    private void bindClickListeners() {
        getBinding().layoutDubbing.setOnClickListener(view -> onDubbingClick(view));
        getBinding().layoutBgm.setOnClickListener(view -> onBgmClick(view));
        getBinding().layoutSetting.setOnClickListener(view -> onSettingClick(view));

        getBinding().layoutTips.setOnClickListener(view -> {
            TipDialog.INSTANCE.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Types 0 and 4 load different style sets into the material list; types 1 to 3 show common
     * materials, a picked video or picked images.
     */
    private void onDurationSelected(BaseQuickAdapter adapter, View view, int position) {
        durationAdapter.setSelectedPosition(position);
        TextBean item = durationAdapter.getItem(position);
        int typeId = item.id;
        switch (typeId) {
            case 0:
                loadStyles("tuiWenImgStyle");
                break;
            case 1:
                setupCommonMaterials();
                break;
            case 2:
                setupVideoList();
                break;
            case 3:
                setupImageList();
                break;
            case 4:
                loadStyles("tuiWenImgStyle3Pro");
                break;
            default:
                break;
        }
    }

    /**
     * The limit counts the placeholder: with a maximum of 9 and two images plus the placeholder,
     * the picker allows 6 more.
     */
    private void requestImagePicker() {
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> hintList = new ArrayList<>();
            hintList.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), hintList, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 100);
        int remains = RemoteConfigManager.getInstance().getMaxImageCount() - imageAdapter.getItemCount();
        intent.putExtra("max_select_count", remains);
        imagePickerLauncher.launch(intent);
    }

    private void onSettingClick(View v) {
        Intent intent = new Intent(requireActivity(), VideoSettingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the link so that the extraction callback can save it to history with its text.
     */
    private void requestRecordTrans(String link) {
        sourceLink = link;
        isRecordRequested = false;
        recordTrans.startRecordTrans(link, false);
    }

    /**
     * Only taps on the child view with id tv delete; clearing the cached URL makes the next
     * submission upload the new video.
     */
    private void onVideoDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            uploadedVideoUrl = null;
            videoAdapter.removeAt(position);
        }
    }

    /**
     * Appends the record and drops the oldest until at most keepCount remain; for example,
     * keepCount 3 with four records removes index 0 once. A JSON error leaves historyJson
     * unchanged.
     */
    private void saveHistory(String link, String content) {
        int keepCount = RemoteConfigManager.getInstance().getRecognizerNumbers();
        try {
            JSONArray jsonArray = new JSONArray(historyJson);
            JSONObject record = new JSONObject();
            record.put("link", link);
            record.put("content", content);
            jsonArray.put(record);
            while (jsonArray.length() > keepCount) {
                jsonArray.remove(0);
            }
            historyJson = jsonArray.toString();
            SPUtils.putLink(LINK_DATA_KEY, historyJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the "-99" placeholder opens the picker; taps on the picked video do nothing.
     */
    private void onVideoAddClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("initMaterial2");
        DBMaterialBean item = videoAdapter.getItem(position);
        if (item.getId() == -99) {
            requestVideoPicker();
        }
    }

    /**
     * Built once with a "选择视频" placeholder so that switching types keeps the picked video; later
     * calls only reattach it.
     */
    private void setupVideoList() {
        if (videoAdapter == null) {
            videoBeans.clear();
            DBMaterialBean item = new DBMaterialBean();
            item.setId(-99);
            item.setTitle("选择视频");
            videoBeans.add(item);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setList(videoBeans);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoDeleteClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoAddClick(adapter, view, position));
        }
        materialList.setAdapter(videoAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialList.setLayoutManager(horizontalLayoutManager);
    }

    private void onDubbingClick(View v) {
        Intent intent = new Intent(requireActivity(), SelectDubbingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each upload writes its URL into its own index, so the order of completion does not matter;
     * the callback that brings pendingUploads to zero resubmits, and by then every slot is filled.
     */
    private void uploadImage(String originText, DBMaterialBean item, int index) {
        LogUtils.d("##############", "onUploadFinish  inputStr==" + originText + "  position==" + index);
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(item.getLocalPath(),
            OssUploader.videoTaskType,
            uuid.toString(),
            "png",
            null,
            new UploadCallback() {
                @Override
                public void onProgress(float progress) {}

                @Override
                public void onResult(boolean result, String msg, String ossUrl) {
                    if (isViewDestroyed()) return;
                    LogUtils.d("##############", "onUploadFinish  result==" + result);
                    if (result) {
                        // another image of this batch already failed
                        if (uploadedImageUrls == null) return;
                        LogUtils.d("##############", "onUploadFinish  mImagePaths==" + uploadedImageUrls.size());
                        uploadedImageUrls.set(index, ossUrl);
                        // Only successful uploads count down, so one failure keeps the batch from
                        // submitting.
                        pendingUploads--;
                        if (pendingUploads <= 0) {
                            submitCreation(originText);
                        }
                    } else {
                        // Nulling the list makes the later successes of this batch return early
                        // and forces a full re-upload on the next submission.
                        showToast("上传失败，请重试");
                        hideLoading();
                        uploadedImageUrls = null;
                    }
                }
            });
    }

    /**
     * The list is pre-filled with count nulls so that set(index) works in any order; for example,
     * count 2 gives [null, null]. Indices 0 to count-1 skip the trailing placeholder.
     */
    private void uploadAllImages(String text, int count) {
        showLoading("请稍后...");
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(count, null));
        LogUtils.d("##############", "uploadPhotoAlbum  itemCount==" + count);
        pendingUploads = count;
        for (int i = 0; i < count; i++) {
            DBMaterialBean img = imageAdapter.getItem(i);
            uploadImage(text, img, i);
        }
    }

    /**
     * Registers this fragment on RxBus, creates the three result launchers used by the picker
     * methods, fills the type list, creates recordTrans and fills the labels.
     */
    private void initViews() {
        RxBus.get().register(this);
        subtitleText = getBinding().tvSubtitle;
        musicText = getBinding().tvMusic;
        anchorText = getBinding().tvAnchor;
        ratioText = getBinding().tvRatio;
        durationList = getBinding().rvDuration;
        materialList = getBinding().rvMaterial;
        localMaterialLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onActivityResult(ActivityResult result) {
                    // RecentCache merges the chosen material into the adapter, and the list is
                    // saved under the same key that setupCommonMaterials reads.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        MaterialBean item = (MaterialBean) result.getData().getSerializableExtra("key");
                        RecentCache.updateRecentMaterials(materialAdapter, item);
                        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(materialAdapter.getData()));
                    }
                }
            }
        );
        videoPickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only results with this exact code and non-null data are read, and only the
                    // first media item is used.
                    if (result.getResultCode() == 19901026 && result.getData() != null) {
                        ArrayList<Media> mediaList = result.getData().getParcelableArrayListExtra("select_result");
                        if (mediaList == null) return;
                        LogUtils.d(GsonUtils.beanToJson(mediaList));
                        if (!mediaList.isEmpty()) {
                            Media media = mediaList.get(0);
                            DBMaterialBean item = new DBMaterialBean();
                            item.setVideourl(media.path);
                            item.setLocalPath(media.path);
                            item.setTitle(media.name);
                            LogUtils.d(GsonUtils.beanToJson(item));
                            uploadedVideoUrl = null;
                            // With only the placeholder, the video is inserted before it;
                            // otherwise it replaces the video at index 0, so there is never more
                            // than one.
                            if (videoAdapter.getItemCount() < 2) {
                                videoAdapter.addData(0, item);
                            } else {
                                videoAdapter.setData(0, item);
                            }
                        }
                    }
                }
            }
        );
        imagePickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == 19901026 && result.getData() != null) {
                        ArrayList<Media> mediaList = result.getData().getParcelableArrayListExtra("select_result");
                        if (mediaList == null) return;
                        LogUtils.d(GsonUtils.beanToJson(mediaList));
                        if (!mediaList.isEmpty()) {
                            for (int idx = 0; idx < mediaList.size(); idx++) {
                                Media media = mediaList.get(idx);
                                DBMaterialBean item = new DBMaterialBean();
                                item.setCorverurl(media.path);
                                item.setLocalPath(media.path);
                                item.setTitle(media.name);
                                // Each image is inserted just before the placeholder, so the
                                // placeholder stays last and the selection order is kept.
                                imageAdapter.addData(imageAdapter.getItemCount() - 1, item);
                            }
                        }
                    }
                }
            }
        );
        durationItems = DataManager.getInstance().getCreationTypes();
        durationAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        durationAdapter.setList(durationItems);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> onDurationSelected(adapter, view, position));
        durationList.setAdapter(durationAdapter);
        durationList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Code 2 uses one unit of quota, records the link and its text in history, then continues
        // the flow; codes 3 and 4 end it with a toast, and other codes are ignored.
        recordTrans = new ServerRecordTrans(getActivity(), new CodeMessageListener() {
            @Override
            public void onResult(int code, String msg) {
                if (code == 2) {
                    UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", "提取文案二创");
                    QuotaManager.getInstance().consumeWithReport(true);
                    saveHistory(sourceLink, msg);
                    resultText = msg;
                    handleExtractedText(msg);
                } else if (code == 3 || code == 4) {
                    hideLoading();
                    showToast(msg);
                    UmengUtil.useEventMapUserUse("-1", UserInfo.userId, msg, "提取文案二创");
                }
            }
        });
        refreshAnchorText();
        refreshMusicText();
        refreshSettingsUi();
        bindClickListeners();
    }

    /**
     * The first time, it reads the saved list or, if none is saved, loads from MaterialRepository;
     * if that load fails, nothing is shown. Later calls reattach the existing adapter with a
     * four-column grid.
     */
    private void setupCommonMaterials() {
        if (materialAdapter == null) {
            List<MaterialBean> list = new ArrayList<>();
            String cached = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(cached)) {
                MaterialRepository.getInstance().loadMaterials(requireActivity(), "1", 1,
                    new DataCallback<List<MaterialBean>>() {
                        @Override
                        public void onFailed(String errMsg) {
                        }

                        @Override
                        public void onSuccess(List<MaterialBean> data) {
                            list.addAll(data);
                            showCommonMaterials(list);
                        }
                    });
            } else {
                List<MaterialBean> cachedList = GsonUtils.jsonToList(cached, MaterialBean.class);
                list.addAll(cachedList);
                showCommonMaterials(list);
            }
        } else {
            materialList.setAdapter(materialAdapter);
            materialList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        }
    }

    /**
     * Keeps the first four materials and turns the last kept one into the "更多视频" entry; for
     * example, six loaded items keep four, and the fourth becomes the "-99" entry. An empty list
     * returns without creating an adapter. The trimmed list is saved, so later loads read it from
     * SPUtils with the entry already in place.
     */
    private void showCommonMaterials(List<MaterialBean> list) {
        materialBeans.clear();
        if (list.size() < 4) {
            materialBeans.addAll(list);
        } else {
            for (int idx = 0; idx < 4; idx++) {
                materialBeans.add(list.get(idx));
            }
        }
        if (materialBeans.isEmpty()) {
            return;
        }
        int lastIdx = materialBeans.size() - 1;
        MaterialBean last = materialBeans.get(lastIdx);
        last.id = "-99";
        last.name = "更多视频";
        materialAdapter = new MontageTweetMaterialAdapter2();
        materialAdapter.setList(materialBeans);
        materialAdapter.setOnItemClickListener((adapter, view, position) -> onCommonMaterialClick(adapter, view, position));
        materialList.setAdapter(materialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialList.setLayoutManager(horizontalLayoutManager);
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(materialBeans));
    }

    /**
     * Each success replaces styleAdapter and selects the first style; styles loaded for
     * "tuiWenImgStyle3Pro" are all marked with style type "3".
     */
    private void loadStyles(String styleType) {
        DataManager.getInstance().fetchPaintingStyles(styleType, new DataCallback<List<PaintingStyleBean>>() {
            @Override
            public void onFailed(String errMsg) {
                hideLoading();
            }

            @Override
            public void onSuccess(List<PaintingStyleBean> styles) {
                hideLoading();
                if (TextUtils.equals("tuiWenImgStyle3Pro", styleType)) {
                    for (PaintingStyleBean bean : styles) {
                        bean.setStyleType("3");
                    }
                }
                styleAdapter = new CartoonTweetStyleAdapter();
                materialList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                styleAdapter.setList(styles);
                materialList.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleClick(adapter, view, position));
                styleAdapter.setSelectedPosition(0);
            }

            private void onStyleClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * The dialog is created lazily and reused; the upload callbacks check it before updating it.
     */
    private void showUploadLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.showDialogWithText("上传中:0%");
    }

    /**
     * Shows "无" when no music name is stored or background music is turned off.
     */
    private void refreshMusicText() {
        String musicName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(musicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            musicName = "无";
        }
        musicText.setText(String.format("%s", musicName));
    }

    @SuppressLint("SetTextI18n")
    private void refreshAnchorText() {
        Anchor anchor = AnchorManager.instance().getCurrentAnchor();
        if (anchor == null || anchor.getDetail() == null || anchor.getDetail().getAnchor() == null) {
            return;
        }
        String anchorName = anchor.getDetail().getAnchor().getName();
        Anchor detailAnchor = AnchorManager.instance().getAnchorByName(anchorName);
        getBinding().tvAnchor.setText(String.format("%s", detailAnchor.getDetail().getAnchor().getName()));
    }

    /**
     * Deleting any image clears the uploaded URLs, so the next submission uploads all remaining
     * images again.
     */
    private void onImageDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            if (uploadedImageUrls != null) {
                uploadedImageUrls.clear();
            }
            imageAdapter.removeAt(position);
        }
    }

    private void onImageAddClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("initMaterial3");
        DBMaterialBean item = imageAdapter.getItem(position);
        if (item.getId() == -99) {
            requestImagePicker();
        }
    }

    @Override
    protected void initData() {
        initViews();
    }

    /**
     * Also closes this fragment's own upload dialog, which the base class does not handle.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Files larger than the remote limit are rejected with a toast showing the limit in MB; on
     * success the OSS URL is stored on the passed bean, and on failure a toast is shown.
     */
    public void uploadVideoMaterial(VideoMaterialBean item, String text) {
        LogUtils.d(Thread.currentThread().getName());
        long size = FileUtil.getFileSize(requireActivity(), item.getLocalUrl());
        long mb = RemoteConfigManager.getInstance().getMaxVideoFileSize();
        if (size > mb) {
            showToast("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.fileSize(mb) + "M");
            return;
        }
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(item.getLocalUrl(),
            "video_second_creation",
            uuid.toString(),
            "mp4",
            null,
            new UploadCallback() {
                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onResult(boolean result, String msg, String ossUrl) {
                    if (isViewDestroyed()) return;
                    hideLoading();
                    if (result) {
                        item.setVideoUrl(ossUrl);
                    } else {
                        showToast("上传失败，请重试");
                    }
                }
            });
    }

    /**
     * Loads the default style set, so the type 0 list is filled without a tap.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        LogUtils.d(LOG_TAG, "onLazyLoad: ");
        loadStyles("tuiWenImgStyle");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread for "refresh" events; each type refreshes only its own label.
     */
    @Subscribe(
        tags = {
            @Tag("refresh")
        },
        thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(WorkDraft event) {
        String type = event.type;
        // type must not be null. "textChange" is accepted without action, and unknown types
        // are ignored.
        if (type.equals("anchor")) {
            refreshAnchorText();
        } else if (type.equals("music")) {
            refreshMusicText();
        } else if (type.equals("srt")) {
            refreshSettingsUi();
        } else if (type.equals("textChange")) {
            // nothing
        }
    }

    /**
     * For types 2 and 3 the material is checked before the loading dialog appears. A link found in
     * history reuses its stored text; otherwise a server extraction starts only if
     * isRecordRequested is false.
     */
    public void submitLink(String link) {
        if (durationAdapter != null) {
            TextBean item = durationAdapter.getSelectedItem();
            if (item.id == 2) {
                DBMaterialBean video = videoAdapter.getItem(0);
                if (video == null || StringUtil.isEmpty(video.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
            }
            if (item.id == 3) {
                int count = imageAdapter.getItemCount() - 1;
                if (count < 1) {
                    showToast("请选择图片");
                    return;
                }
            }
        }
        showLoading("请稍后");
        try {
            JSONArray jsonArray = new JSONArray(historyJson);
            JSONObject target = null;
            for (int idx = 0; idx < jsonArray.length(); idx++) {
                JSONObject record = jsonArray.getJSONObject(idx);
                // Stored links are trimmed but the incoming link is not, so a match needs the
                // incoming link without surrounding spaces.
                String historyLink = record.getString("link").trim();
                if (link.equals(historyLink)) {
                    target = record;
                    break;
                }
            }
            if (target != null) {
                String content = target.getString("content");
                isRecordRequested = true;
                resultText = content;
                handleExtractedText(content);
            } else if (!isRecordRequested) {
                isRecordRequested = true;
                UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                requestRecordTrans(link);
            }
        } catch (Exception e) {
            hideLoading();
        }
    }
}
