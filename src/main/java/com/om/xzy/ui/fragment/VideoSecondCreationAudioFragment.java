/*
 * A screen where the user picks one source from a row of options and builds a creation task from
 * it. The options are a painting style grid, a short list of common materials, one album video, or
 * several album images. Each option fills the same content list with its own lazily built adapter,
 * and one horizontal layout manager is shared by the material views. Submitting goes through
 * submitTask, which checks the chosen source and uploads local files through OssUploader when no
 * uploaded URL is cached. The upload callbacks call submitTask again, and it then runs a
 * sensitivity check and sends request "13016". submitVideoRecord is a second entry: it first sends
 * request "1057" and passes the returned task id into submitTask as the audio id.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.VideoSecondCreationAudioFragmentBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.MaterialRepository;
import com.app.manager.RecentCache;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.RecordData;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoMaterialBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.video.LocalMaterialActivity;
import com.om.xzy.ui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.DurationSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter2;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sets up its views in initData, and submitTask reads the option, style and material selections
 * made there.
 */
public class VideoSecondCreationAudioFragment extends BaseVBFragment<VideoSecondCreationAudioFragmentBinding> {
    private static final String TAG = "VideoSecondCreationAudi";
    /**
     * Opens PickerActivity in image mode, and each returned media item is appended before the
     * trailing add tile of imageMaterialAdapter.
     */
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * One instance is shared by the common, video and image material views, and each of them
     * creates it on first use.
     */
    private LinearLayoutManager horizontalLayoutManager;
    /**
     * Despite its name, this list holds the option tabs from durationAdapter, while
     * contentRecyclerView shows styles or materials.
     */
    RecyclerView styleRecyclerView;
    /**
     * Rebuilt by every loadStyles call, and kept when another option is shown, so submitTask
     * always reads the last loaded style selection from it.
     */
    CartoonTweetStyleAdapter styleAdapter;
    /**
     * Set by submitTask to one of four codes, depending on the selected option, and sent as the
     * "fcode" parameter.
     */
    String featureCode;
    LoadingDialog loadingDialog;
    private final String fragmentTitle = "\u63d0\u53d6\u97f3\u9891\u4e8c\u521b";
    /**
     * Provides the option tabs; the id of each entry (0 to 4) chooses the branch taken in
     * onDurationClick and in submitTask.
     */
    List<TextBean> durationOptions = null;
    DurationSelectAdapter durationAdapter;
    /**
     * Holds at most four entries, and the last of them is rewritten into the id "-99" entry that
     * opens LocalMaterialActivity.
     */
    private final List<MaterialBean> commonMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter2 commonMaterialAdapter;
    RecyclerView contentRecyclerView;
    private ActivityResultLauncher<Intent> materialLauncher;
    /**
     * One slot per selected image, filled by uploadImage at the image's index. It is set to null
     * when any upload in a batch fails, and cleared when an image is removed, so the next submit
     * uploads the whole batch again.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter videoMaterialAdapter;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * The uploaded URL of the chosen album video. It is reset to null whenever a new video is
     * picked, so submitTask uploads again only after the selection changes.
     */
    private String uploadedVideoUrl = null;
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter imageMaterialAdapter;

    /**
     * Counts the image uploads of the current batch that are still running, and the success
     * callback that brings it to zero starts submitTask.
     */
    int pendingUploads = 0;


    /**
     * Registers the three result launchers, fills the option tabs, and loads the default style
     * set. Launchers must be registered here, before the fragment is started, because
     * registerForActivityResult fails when it is called later in the lifecycle.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initData() {
        styleRecyclerView = getBinding().materialTabRv;
        contentRecyclerView = getBinding().materialRv;
        materialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled. A result that arrives before the common
                        // material list was built is dropped, because there is no adapter to
                        // update.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (commonMaterialAdapter == null) {
                                return;
                            }
                            // The chosen material comes back as a serializable extra under "key".
                            MaterialBean bean = (MaterialBean) result.getData().getSerializableExtra("key");
                            RecentCache.updateRecentMaterials(commonMaterialAdapter, bean);
                            // Saves the updated list under the same preference key that
                            // setupCommonMaterials reads, so the next visit shows this list
                            // without a remote load.
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonMaterialAdapter.getData()));
                        }
                    }
                });

        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The picker is accepted only when it returns result code 19901026 with
                        // data; any other code leaves the list unchanged.
                        if (result.getResultCode() == 19901026 && result.getData() != null) {
                            if (videoMaterialAdapter == null) {
                                return;
                            }
                            ArrayList<Media> back_v = result.getData().getParcelableArrayListExtra("select_result");
                            if (back_v != null) {
                                com.socks.library.KLog.d(GsonUtils.beanToJson(back_v));
                                if (!back_v.isEmpty()) {
                                    // Only the first returned item is used, which matches the
                                    // max_select_count of 1 set in openVideoPicker.
                                    for (int i = 0; i < 1; i++) {
                                        Media media = back_v.get(i);
                                        DBMaterialBean materialBean = new DBMaterialBean();
                                        materialBean.setVideourl(media.path);
                                        materialBean.setLocalPath(media.path);
                                        materialBean.setTitle(media.name);
                                        // A new local video makes the cached upload URL stale, so
                                        // submitTask will upload this file again.
                                        uploadedVideoUrl = null;

                                        // A count below 2 means only the add tile is present, so
                                        // the video goes in front of it. Otherwise the single
                                        // video at index 0 is replaced, which keeps the list at
                                        // one video plus the add tile.
                                        if (videoMaterialAdapter.getItemCount() < 2) {
                                            //如果没有选中过就加到第一位
                                            videoMaterialAdapter.addData(0, materialBean);
                                        } else {
                                            videoMaterialAdapter.setData(0, materialBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 19901026 && result.getData() != null) {
                            if (imageMaterialAdapter == null) {
                                return;
                            }
                            ArrayList<Media> back_v = result.getData().getParcelableArrayListExtra("select_result");
                            if (back_v != null) {
                                com.socks.library.KLog.d(GsonUtils.beanToJson(back_v));
                                if (!back_v.isEmpty()) {
                                    // Every returned image is added, up to the remaining count
                                    // that openImagePicker allowed.
                                    for (int i = 0; i < back_v.size(); i++) {
                                        Media media = back_v.get(i);
                                        DBMaterialBean materialBean = new DBMaterialBean();
                                        materialBean.setCorverurl(media.path);
                                        materialBean.setLocalPath(media.path);
                                        materialBean.setTitle(media.name);
                                        // Inserting at itemCount - 1 keeps the add tile last. For
                                        // example, with two images and the tile (3 items), the new
                                        // image lands at index 2 and the tile moves to index 3.
                                        imageMaterialAdapter.addData(imageMaterialAdapter.getItemCount() - 1, materialBean);
                                    }
                                }
                            }
                        }
                    }
                });

        // The option list comes from DataManager and is shown as a horizontal row of tabs.
        durationOptions = DataManager.getInstance().getSourceTypes();
        durationAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        durationAdapter.setList(durationOptions);
        durationAdapter.setOnItemClickListener(this::onDurationClick);
        styleRecyclerView.setAdapter(durationAdapter);
        // Option 0 is shown first, so its style set is loaded at startup and styleAdapter exists
        // before any submit.
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        //初始化画风
        loadStyles("tuiWenImgStyle");

        //初始化 extras
        initExtras();
    }

    /**
     * Marks the tapped tab as selected and swaps the content list to match the option's id. Ids
     * not listed in the switch only change the selection.
     */
    private void onDurationClick(BaseQuickAdapter adapter, View view, int position) {
        durationAdapter.setSelectedPosition(position);
        TextBean bean = durationAdapter.getItem(position);
        switch (bean.id) {
            // Ids 0 and 4 both load a style grid, but from different style sets; id 4 marks its
            // styles as style type "3".
            case 0:
                loadStyles("tuiWenImgStyle");
                break;
            case 1:
                setupCommonMaterials();
                break;
            case 2:
                setupVideoAdapter();
                break;
            case 3:
                setupImageAdapter();
                break;
            case 4:
                loadStyles("tuiWenImgStyle3Pro");
                break;
        }
    }


    /**
     * Fetches a style set by key and, on success, shows it as a 4-column grid with the first style
     * selected. A failed fetch only shows a toast and keeps the previous styleAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadStyles(String styleType) {
        DataManager.getInstance().fetchPaintingStyles(styleType, new DataCallback<List<PaintingStyleBean>>() {


            // Selecting a style needs no other work, because submitTask reads the selection
            // straight from styleAdapter.
            private void onStyleClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedPosition(position);
            }

            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                // Styles from the "tuiWenImgStyle3Pro" set are tagged "3". submitTask later checks
                // this tag and sends type "5" instead of the computed type.
                if (TextUtils.equals("tuiWenImgStyle3Pro", styleType)) {
                    for (PaintingStyleBean paintingStyleBean : data) {
                        paintingStyleBean.setStyleType("3");
                    }
                }
                // A new adapter is built on every load, so switching between ids 0 and 4 resets
                // the style selection to position 0.
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setList(data);

                contentRecyclerView.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener(this::onStyleClick);
                contentRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onFailed(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * On first use, builds the common material list from the preference cache, or from
     * MaterialRepository when the cache is empty. Later calls only reattach the existing adapter
     * and the shared horizontal layout manager.
     */
    private void setupCommonMaterials() {
        if (commonMaterialAdapter == null) {
            List<MaterialBean> beans = new ArrayList<>();

            // An empty cached string is treated the same as no cache and triggers the remote load.
            String cache = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(cache)) {
                // The remote load calls showCommonMaterials from its success callback, so the list
                // only appears once the data arrives.
                MaterialRepository.getInstance().loadMaterials(requireActivity(), "1", 1, new DataCallback<List<MaterialBean>>() {
                    @Override
                    public void onSuccess(List<MaterialBean> data) {
                        beans.addAll(data);
                        showCommonMaterials(beans);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            } else {
                // The cached JSON was written by showCommonMaterials or by the material launcher
                // callback, and it already holds the "-99" entry in its last slot.
                beans.addAll(GsonUtils.jsonToList(cache, MaterialBean.class));
                showCommonMaterials(beans);
            }

        } else {
            contentRecyclerView.setAdapter(commonMaterialAdapter);
            // 添加一个基础水平布局管理器
            if (horizontalLayoutManager == null) {
                horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            }
            contentRecyclerView.setLayoutManager(horizontalLayoutManager);
        }
    }

    /**
     * Keeps the first four materials, turns the last kept one into the "more" entry, and then
     * shows and caches the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showCommonMaterials(List<MaterialBean> materialBeans) {
        commonMaterials.clear();
        // With 6 materials, indexes 0 to 3 are kept and index 3 becomes the "-99" entry. With 2
        // materials, both are kept and index 1 becomes the entry.
        if (materialBeans.size() < 4) {
            commonMaterials.addAll(materialBeans);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(materialBeans.get(i));
            }
        }

        // The bean is changed in place, so the material that sat in the last slot is replaced by
        // the "more" entry and is not offered for selection.
        MaterialBean moreBtn = commonMaterials.get(commonMaterials.size() - 1);
        moreBtn.id = "-99";
        moreBtn.name = "\u66f4\u591a\u89c6\u9891";

        commonMaterialAdapter = new MontageTweetMaterialAdapter2();
        commonMaterialAdapter.setList(commonMaterials);
        commonMaterialAdapter.setOnItemClickListener(this::onCommonMaterialClick);
        contentRecyclerView.setAdapter(commonMaterialAdapter);
        // 添加一个基础水平布局管理器
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        }
        contentRecyclerView.setLayoutManager(horizontalLayoutManager);
        // Saving the trimmed list means later visits read it from the cache and skip the remote
        // load.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonMaterials));
    }

    /**
     * Tapping the "-99" entry opens LocalMaterialActivity, and its result comes back through
     * materialLauncher. Tapping any other entry selects it for submitTask.
     */
    private void onCommonMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("initMontageTweetBeans");
        if (commonMaterialAdapter.getItem(position).id.equals("-99")) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            materialLauncher.launch(intent);
        } else {
            commonMaterialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Builds the image list only once, starting with the "-99" add tile, and reattaches it on
     * later calls so images picked earlier stay in place.
     */
    private void setupImageAdapter() {
        if (imageMaterialAdapter == null) {
            imageMaterials.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("\u9009\u62e9\u56fe\u7247");
            imageMaterials.add(addBean);

            imageMaterialAdapter = new MontageTweetMaterialAdapter();
            // Starting with selection -1 leaves every tile unselected.
            imageMaterialAdapter.setSelectedPosition(-1);
            // Edit mode 1 is set on the image and video adapters, which both send taps on the
            // R.id.tv child view to their child click handlers for removal.
            imageMaterialAdapter.setEditMode(1);

            imageMaterialAdapter.setList(imageMaterials);
            imageMaterialAdapter.setOnItemChildClickListener(this::onImageChildClick);
            imageMaterialAdapter.setOnItemClickListener(this::onImageAddClick);
        }

        // The content list is shared, so each switch must set both the adapter and the layout
        // manager. Showing a style grid replaces the layout manager with a GridLayoutManager.
        contentRecyclerView.setAdapter(imageMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        }
        contentRecyclerView.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * Same lazy setup as the image list, but for a single album video placed in front of the "-99"
     * add tile.
     */
    private void setupVideoAdapter() {
        if (videoMaterialAdapter == null) {
            videoMaterials.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("\u9009\u62e9\u89c6\u9891");
            videoMaterials.add(addBean);

            videoMaterialAdapter = new MontageTweetMaterialAdapter();
            videoMaterialAdapter.setSelectedPosition(-1);
            videoMaterialAdapter.setEditMode(1);

            videoMaterialAdapter.setList(videoMaterials);
            videoMaterialAdapter.setOnItemChildClickListener(this::onVideoChildClick);
            videoMaterialAdapter.setOnItemClickListener(this::onVideoAddClick);
        }

        contentRecyclerView.setAdapter(videoMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        }
        contentRecyclerView.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * Removes the video whose R.id.tv child was tapped. A picked video is not kept in
     * videoMaterials, because the picker callback adds it to the adapter only.
     */
    private void onVideoChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            videoMaterialAdapter.removeAt(position);
        }
    }

    /**
     * Removing an image empties the cached upload URLs, so the next submit sees a size mismatch
     * and uploads the remaining images again.
     */
    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            if (uploadedImageUrls != null) {
                uploadedImageUrls.clear();
            }
            imageMaterialAdapter.removeAt(position);
        }
    }

    /**
     * Only the "-99" tile opens the picker; taps on a picked video do nothing.
     */
    private void onVideoAddClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("initMaterial2");
        if (videoMaterialAdapter.getItem(position).getId() == -99) {
            openVideoPicker();
        }
    }

    private void onImageAddClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("initMaterial3");
        if (imageMaterialAdapter.getItem(position).getId() == -99) {
            openImagePicker();
        }
    }

    /**
     * Asks for the MANAGE_EXTERNAL_STORAGE permission through Utils.goPermission when it is
     * missing. Otherwise it opens the picker in mode 102 for a single item.
     */
    private void openVideoPicker() {
        // When the permission is missing, the picker is not opened, and the user must tap the add
        // tile again after granting it.
        if (!PermissionUtils.checkPermission(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> information = new ArrayList<>();
            information.add("\u5b58\u50a8\u6743\u9650\u7528\u4e8e\u9009\u62e9\u89c6\u9891\u7d20\u6750");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), information, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);
    }

    private void openImagePicker() {
        if (!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> information = new ArrayList<>();
            information.add("\u5b58\u50a8\u6743\u9650\u7528\u4e8e\u9009\u62e9\u56fe\u7247\u7d20\u6750");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), information, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // The item count includes the add tile. For example, with a remote maximum of 9 and two
        // images plus the tile (3 items), up to 6 more can be chosen.
        intent.putExtra("max_select_count", RemoteConfigManager.getInstance().getMaxImageCount() - imageMaterialAdapter.getItemCount());
        imagePickerLauncher.launch(intent);
    }

    /*----------------------------------------------------------------*/

    private void initExtras() {
    }

    /**
     * Runs the base hide, then closes this fragment's own LoadingDialog, which is the dialog the
     * video upload progress uses. The dialog is left alone once the fragment is detached or
     * destroyed.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (isDetachedOrDestroyed()) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Receives WorkDraft events posted to RxBus under the "refresh" tag, on the main thread.
     * event.type must not be null, because equals is called on it.
     */
    @Subscribe(tags = {@Tag(value = "refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        String type = event.type;
        if (type.equals("anchor")) {
        } else if (type.equals("music")) {
        } else if (type.equals("srt")) {
        } else if (type.equals("textChange")) {
        }
    }

    /**
     * Checks the local file size against the remote limit, uploads the file to the second-creation
     * directory as mp4 under a random UUID name, and stores the returned URL on the bean.
     */
    public void uploadVideoMaterial(VideoMaterialBean bean, String fileName) {
        com.socks.library.KLog.d(Thread.currentThread().getName());
        long fileSize = FileUtil.getFileSize(requireActivity(), bean.getLocalUrl());
        long maxVideoSize = RemoteConfigManager.getInstance().getVideoUploadMaxSize();
        // A file over the limit is refused before any upload starts, and the toast shows the limit
        // as formatted by the picker's FileUtils.fileSize.
        if (fileSize > maxVideoSize) {
            showToast("\u6587\u4ef6\u4e0d\u80fd\u8d85\u8fc7" + com.dmcbig.mediapicker.utils.FileUtils.fileSize(maxVideoSize) + "M");
            return;
        }

        UUID uuid = java.util.UUID.randomUUID();
        // The upload result may arrive after the fragment is gone, so the callback checks
        // isDetachedOrDestroyed before it touches the UI.
        OssUploader.getInstance().uploadFile(bean.getLocalUrl(), OssUploader.secondCreationDir, uuid.toString(), "mp4", null, new UploadCallback() {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onResult(boolean success, String objectKey, String url) {
                if (isDetachedOrDestroyed()) {
                    return;
                }

                hideLoading();
                if (!success) {
                    showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    return;
                }

                // The URL is stored on the caller's bean only on success, so a failed upload
                // leaves the bean's previous video URL as it was.
                bean.setVideoUrl(url);

            }
        });
    }

    /**
     * Checks the same video and image selections as submitTask, then sends request "1057" with the
     * given OSS path. The task id in the response is then passed to submitTask as its audio id.
     */
    public void submitVideoRecord(String ossPath) {
        if (durationAdapter != null) {
            TextBean textBean = durationAdapter.getSelectedItem();
            // For id 2, index 0 of the video list holds either the picked video or the add tile.
            // The add tile has no local path, so an empty path means nothing was picked.
            if (textBean.id == 2) {
                // 检查视频是否选择
                DBMaterialBean bean = videoMaterialAdapter.getItem(0);
                if (bean == null || StringUtil.isEmpty(bean.getLocalPath())) {
                    showToast("\u8bf7\u9009\u62e9\u76f8\u518c\u89c6\u9891");
                    return;
                }
            }

            // Subtracting one for the add tile gives the number of real images, so a list holding
            // only the tile fails this check.
            if (textBean.id == 3) {
                // 检查图片是否选择
                int imageCount = imageMaterialAdapter.getItemCount() - 1;
                if (imageCount < 1) {
                    showToast("\u8bf7\u9009\u62e9\u56fe\u7247");
                    return;
                }
            }

        }

        // The loading dialog is hidden again in both callbacks, before submitTask shows its own.
        showLoadingDialog("\u8bf7\u7a0d\u540e");
        Map<String, Object> params = new HashMap<>();
        params.put("videoUrl", ossPath);

        ApiRequests.sendBeanRequest(requireContext(), "1057", params,
                new RequestCallback() {
                    @Override
                    public void onFailed(String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Type type = new TypeToken<BaseNetBean<RecordData>>() {
                        }.getType();
                        BaseNetBean<RecordData> bean = GsonUtils.buildGson().fromJson(response, type);
                        // An empty task id is caught by submitTask's first check, which shows a
                        // toast and stops.
                        submitTask(bean.getData().getTaskId());
                    }
                });
    }

    /**
     * Calls submitTask again with the same id. Cached upload URLs are reused, so only the steps
     * that did not finish are repeated.
     */
    private void retrySubmit(String audioId) {
        submitTask(audioId);
    }

    /**
     * Entered more than once per submit: uploads of a local video or of images return early, and
     * their success callbacks call this method again with the same audioId. Only when every needed
     * URL is cached does it go on to the sensitivity check and request "13016". The type parameter
     * depends on the option id: 1 gives 4, 2 gives 2, 3 gives 1, and any other id gives 3.
     */
    private void submitTask(String audioId) {
        // An empty id stops the submit with a toast, before the session and style checks.
        if (StringUtil.isEmpty(audioId)) {
            showToast("\u5b57\u7b26\u8d85\u9650\u4e86");
            return;
        }

        // An invalid session opens the login screen instead of submitting.
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(requireActivity());
            return;
        }

        // Every path reads the selected style later, so a failed style load stops the submit here.
        if (styleAdapter == null) {
            showToast("\u753b\u98ce\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return;
        }

        // Holds the template URL, the uploaded video URL, or the uploaded image URLs, depending on
        // the option, and is sent as "videoUrl".
        List<String> videoUrls = new ArrayList<>();
        TextBean textBean = durationAdapter.getSelectedItem();
        featureCode = "fvid0111";
        int type = 2;

        if (textBean.id == 1) {
            MaterialBean bean = commonMaterialAdapter == null ? null : commonMaterialAdapter.getSelectedItem();
            if (bean == null) {
                showToast("\u8bf7\u9009\u62e9\u89c6\u9891\u7d20\u6750");
                return;
            }
            featureCode = "fvid0112";
            type = 4;
            videoUrls.add(bean.template_url);
        } else if (textBean.id == 2) {
            // Index 0 is the picked video or the add tile; the add tile has no local path, so an
            // empty path means no video was picked.
            DBMaterialBean bean = videoMaterialAdapter.getItem(0);
            if (bean == null || StringUtil.isEmpty(bean.getLocalPath())) {
                showToast("\u8bf7\u9009\u62e9\u76f8\u518c\u89c6\u9891");
                return;
            }

            String localPath = bean.getLocalPath();
            // With no cached URL, the method starts an upload and returns. The upload callback
            // stores the URL and calls submitTask again, which then takes the branch below.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                showUploadDialog();
                UUID uuid = UUID.randomUUID();
                showLoadingDialog("");
                // Upload progress is posted to the main thread, because the dialog text can only
                // be changed there. For example, a progress of 0.42 shows as 42 percent.
                OssUploader.getInstance().uploadFile(localPath, OssUploader.videoTaskType, uuid.toString(), "mp4", null, new UploadCallback() {
                    private void showUploadProgress(float progress) {
                        if (!isDetachedOrDestroyed() && loadingDialog != null) {
                            loadingDialog.showDialogWithText("\u4e0a\u4f20\u4e2d:" + ((int) (progress * 100)) + "%");
                        }
                    }

                    @Override
                    public void onResult(boolean success, String objectKey, String url) {
                        if (isDetachedOrDestroyed()) {
                            return;
                        }

                        // A missing loadingDialog ends the flow without a toast. showUploadDialog
                        // creates the dialog before the upload starts, so it is normally present.
                        if (loadingDialog != null) {
                            if (!success) {
                                showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                                hideLoading();
                                return;
                            }

                            // Caching the URL before calling submitTask again makes the second
                            // call skip the upload.
                            uploadedVideoUrl = url;
                            submitTask(audioId);
                        }
                    }

                    @Override
                    public void onProgress(float percent) {
                        post(() -> showUploadProgress(percent));
                    }
                });

                return;
            }

            // This branch is reached only on the second entry, after the upload has succeeded.
            featureCode = "fvid0113";
            videoUrls.add(uploadedVideoUrl);
        } else if (textBean.id == 3) {
            // The count excludes the trailing add tile, which is why an upload batch covers
            // adapter indexes 0 to imageCount - 1.
            int imageCount = imageMaterialAdapter.getItemCount() - 1;
            if (imageCount < 1) {
                showToast("\u8bf7\u9009\u62e9\u56fe\u7247");
                return;
            }

            // A list that is null (after a failure) or of a different size (after images were
            // added or removed) makes the method upload the whole batch again. uploadImage calls
            // this method once the batch is complete.
            if (uploadedImageUrls == null || uploadedImageUrls.size() != imageCount) {
                uploadImages(audioId, imageCount);
                return;
            }

            // Every slot is filled at this point, because uploadImages only calls back after all
            // uploads of the batch have succeeded.
            videoUrls.addAll(uploadedImageUrls);
            type = 1;
            featureCode = "fvid0114";
        } else {
            // Options 0 and 4 send no URLs. For these, the boolean passed to the sensitivity check
            // below is true.
            type = 3;
        }

        // The dialog stays open through the sensitivity check and request "13016", and every
        // callback of either call hides it.
        showLoadingDialog("\u8bf7\u7a0d\u540e...");
        int finalType = type;
        // The audio id is checked first; request "13016" is built and sent only from this
        // callback's success branch.
        SensitivityCheckUtils.tweetSensitivityCheck(requireContext(), audioId, finalType == 3, new RequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(String msg) {
                Map<String, Object> params = new HashMap<>();
                // A style tagged "3" overrides the computed type with the string "5". All other
                // styles send the integer type.
                if (TextUtils.equals(styleAdapter.getSelectedBean().getStyleType(), "3")) {
                    params.put("type", "5");
                } else {
                    params.put("type", finalType);
                }

                params.put("style", styleAdapter.getSelectedBean());
                params.put("videoUrl", videoUrls);
                // Type 4 comes only from option 1, so the common material adapter exists here and
                // has a selected item.
                if (finalType == 4) {
                    MaterialBean materialBean = commonMaterialAdapter.getItem(commonMaterialAdapter.getSelectedPosition());
                    params.put("templateId", materialBean.id);
                }

                // The ratio is picked from DataManager's ratio options by the saved position, and
                // its id is what is sent.
                int position = CommonSetting.instance().getVideoRadioPosition();
                TextBean ratio = DataManager.getInstance().getRatioOptions().get(position);
                params.put("ratio", ratio.id);
                params.put("audioId", audioId);
                params.put("fcode", featureCode);
                // On success this opens AllWorkActivity and reports a success event. The two
                // failure callbacks report their own messages.
                ApiRequests.sendTtsRequest(requireActivity(), "13016", params,
                        new RequestCallback() {
                            // This failure gives a list of flagged words, and only its first entry
                            // is shown, logged and reported.
                            @Override
                            public void onFailed(String errorMsg, List<String> remainList) {
                                hideLoading();
                                showToast("\u6ce8\u610f\u654f\u611f\u8bcd\uff1a" + remainList.get(0));
                                LogUtils.saveLogFile2("\u63d0\u53d6\u97f3\u9891\u4e8c\u521b 1035 onFailed \u6ce8\u610f\u654f\u611f\u8bcd:: " + remainList.get(0));
                                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "\u654f\u611f\u8bcd" + remainList.get(0), fragmentTitle);

                            }

                            @Override
                            public void onSuccess(String response) {
                                hideLoading();
                                UmengUtil.useEventMapUserUse(UserInfo.userId, "\u6210\u529f", fragmentTitle);
                                AllWorkActivity.start(requireActivity());
                                showToast("\u4efb\u52a1\u521b\u5efa\u5b8c\u6210");
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                hideLoading();
                                // An error that contains the fixed substring is shown as that
                                // substring alone; any other error is shown as received.
                                if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("\u672a\u8bc6\u522b\u5230\u5185\u5bb9")) {
                                    showToast("\u672a\u8bc6\u522b\u5230\u5185\u5bb9");
                                } else {
                                    showToast(errorMsg);
                                }

                                LogUtils.saveLogFile2("\u63d0\u53d6\u97f3\u9891\u4e8c\u521b 1035 onFailed \u6ce8\u610f\u654f\u611f\u8bcd:: " + errorMsg);
                                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, errorMsg, fragmentTitle);
                            }
                        });
            }

            // A failed check with flagged words shows the first one. A null or empty list only
            // hides the dialog.
            @Override
            public void onFailed(String errorMsg, List<String> remainList) {
                hideLoading();
                // The try block keeps a failure while reading the list or while reporting from
                // crashing the callback.
                if (remainList != null) {
                    try {
                        if (!remainList.isEmpty()) {
                            showToast("\u654f\u611f\u8bcd\uff1a" + remainList.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "\u654f\u611f\u8bcd" + remainList.get(0), fragmentTitle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Creates the dialog on first use and shows the starting 0 percent text. showUploadProgress
     * later rewrites this text with the live progress.
     */
    private void showUploadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.showDialogWithText("\u4e0a\u4f20\u4e2d:0%");
    }

    /**
     * Starts one upload per real image. Each result is stored at its own index, because the
     * uploads may finish in any order. For example, with 3 images the list starts as three nulls
     * and pendingUploads as 3, and the third success calls submitTask.
     */
    private void uploadImages(String audioId, int total) {
        showLoadingDialog("\u8bf7\u7a0d\u540e...");
        // Sizing the list to total up front lets set(index, url) fill slots in any order, and lets
        // submitTask compare sizes to see whether the batch matches the current images.
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(total, null));
        pendingUploads = total;


        // Indexes 0 to total - 1 are the images, because the add tile sits last in the adapter.
        for (int i = 0; i < total; i++) {
            DBMaterialBean bean = imageMaterialAdapter.getItem(i);
            uploadImage(audioId, bean, i);
        }
    }

    /**
     * Uploads one image as png under a random UUID name. On success its URL goes into slot index;
     * the last pending success then calls submitTask.
     */
    private void uploadImage(String audioId, DBMaterialBean bean, int index) {
        UUID uuid = java.util.UUID.randomUUID();
        OssUploader.getInstance().uploadFile(bean.getLocalPath(), OssUploader.videoTaskType, uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onResult(boolean success, String objectKey, String url) {
                if (isDetachedOrDestroyed()) {
                    return;
                }

                // The first failure sets the shared list to null, so later successes from the same
                // batch store nothing and do not call submitTask.
                if (!success) {
                    showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    hideLoading();
                    uploadedImageUrls = null;
                    return;
                }

                // another upload of this batch already failed
                if (uploadedImageUrls == null) {
                    return;
                }

                // The slot is filled before the count is lowered, so every slot holds a URL by the
                // time submitTask runs.
                uploadedImageUrls.set(index, url);
                pendingUploads--;
                // Using <= rather than == still starts the submit if the counter drops below zero.
                if (pendingUploads <= 0) {
                    submitTask(audioId);
                }
            }
        });
    }


}
