/*
 * Collects a script and one material source (recent video templates, a single album video, or
 * several album images) and submits them as one video-generation request. initPage registers the
 * result launchers, sets up the text box, example texts and source tabs, and shows the
 * recent-template list first. The source tabs swap which adapter the shared materialList shows,
 * and each adapter is built once and then reused, so picks survive tab switches. On submit, local
 * files are uploaded first; the upload callbacks call submitTweet again, and the cached remote
 * URLs let that second pass go on to the sensitivity check and the request. Setting screens opened
 * from here send no result back; labels are refreshed only through RxBus "refresh" events, which
 * are registered in initPage and unregistered in onDestroy.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.MontageTweetBinding;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.app.manager.MaterialRepository;
import com.app.manager.RecentCache;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.Anchor;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.tts.BaseSynthesizer;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.om.xzy.ui.adapter.recyclerview.DurationSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter2;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.dialog.TipDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 混剪推文
 */
public class MontageTweetActivity2 extends BaseVBActivity<MontageTweetBinding> {

    /**
     * 标题
     */
    public final static String MONTAGE_TWEET_TITLE = "混剪推文";
    private final static String TAG = "MontageTweetActivity2";
    /**
     * 从哪里来的数据
     */
    private String key = null;

    /**
     * Read once when the activity object is built, so the length limit and the counter keep this
     * value even if remote config changes later; submitTweet re-reads the limit at submit time.
     */
    private final int maxTextLength = RemoteConfigManager.getInstance().getMaxTextSize();


    /**
     * Material source tabs; each item's id picks the branch in onTypeSelected and in submitTweet.
     */
    List<TextBean> textBeans = null;
    /**
     * 范文列表
     */
    TextExampleAdapter presetAdapter;


    /**
     * Its result replaces the whole input text with the "key" string extra.
     */
    private ActivityResultLauncher<Intent> editTextLauncher;

    /**
     * 素材类型选择适配器
     */
    DurationSelectAdapter typeAdapter;

    /**
     * Launched from the "更多视频" entry; the returned MaterialBean is merged into the recent list and
     * persisted.
     */
    private ActivityResultLauncher<Intent> materialLauncher;
    /**
     * 历史选择视频素材适配器
     */
    MontageTweetMaterialAdapter2 videoMaterialAdapter;
    /**
     * 历史选择视频素材数据
     */
    private final List<MaterialBean> recentMaterials = new ArrayList<>();
    /**
     * One horizontal layout manager, created lazily and shared by all three adapters that take
     * turns on materialList.
     */
    private LinearLayoutManager layoutManager;
    /**
     * 选择本地视频适配器
     */
    MontageTweetMaterialAdapter localVideoAdapter;
    /**
     * Backing list for localVideoAdapter; it starts with a single add entry whose id is -99.
     */
    private final List<DBMaterialBean> videoItems = new ArrayList<>();
    /**
     * 视频选择回调
     */
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Remote URL of the chosen album video after a successful upload; null or empty means
     * submitTweet must upload first, and it is reset whenever a new video is picked.
     */
    private String uploadedVideoUrl = null;
    /**
     * 选择图片
     */
    MontageTweetMaterialAdapter imageAdapter;
    /**
     * Backing list for imageAdapter; the add entry (id -99) is kept as the last item and picked
     * images go in front of it.
     */
    private final List<DBMaterialBean> imageItems = new ArrayList<>();
    /**
     * 图片选择回调
     */
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * 图文流
     */
    CartoonCopySampleAdapter cartoonCopyAdapter;
    /**
     * One slot per image, in adapter order; each upload batch replaces it with a fresh list, and
     * it is set to null when an image is removed or any upload fails, which forces a new upload.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Uploads still outstanding in the current image batch; when it reaches zero, submitTweet runs
     * again.
     */
    int pendingUploads = 0;
    /**
     * Set by the three material branches of submitTweet and sent as the "fcode" parameter.
     */
    String fcode;
    /**
     * Progress dialog used only for the album-video upload; created lazily in showUploadDialog and
     * hidden by the dismissLoading override.
     */
    LoadingDialog loadingDialog7;

    /**
     * Registers every activity-result launcher here rather than at click time, because AndroidX
     * requires registration before the activity is started.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText(MONTAGE_TWEET_TITLE);
        // Needed so onRefresh receives "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);

        //初始化文案限制
        getBinding().textNumText.setText("0/" + maxTextLength);
        // 文本输入框限制最大长度
        getBinding().inputEdit.setMaxLength(maxTextLength);

        // 获取Intent传递的参数
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        // A missing or empty extra falls back to "0".
        if (StringUtil.isEmpty(key)) {
            key = "0";
        }

        // 初始化editTextLauncher
        editTextLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    // This local shadows the field key; the returned text replaces the input
                    // wholesale.
                    String key = data.getStringExtra("key");
                    // 根据 key 更新对应位置的文案
                    getBinding().inputEdit.setText(key);
                }
            }
        });

        // 选择更多视频素材后的回调
        materialLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    MaterialBean bean = (MaterialBean) data.getSerializableExtra("key");
                    if (bean != null) {
                        if (videoMaterialAdapter != null) {
                            // RecentCache merges the bean into the adapter; the adapter's full
                            // list is then stored under the same preference key that
                            // loadRecentMaterials reads, so the next launch restores it.
                            RecentCache.updateRecentMaterials(videoMaterialAdapter, bean);
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(videoMaterialAdapter.getData()));
                        }
                    }
                }
            }
        });
        // 选择相册视频回调
        videoPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the picker's own result code is handled; any other code, cancel included,
                // is ignored.
                if (result.getResultCode() == 19901026) {  // 检查是否是从视频选择页面返回
                    if (result.getData() != null) {
                        ArrayList<Media> resultList = result.getData().getParcelableArrayListExtra("select_result"); // 获取选中的视频列表
                        if (resultList != null) {
                            com.socks.library.KLog.d(GsonUtils.beanToJson(resultList)); // Gson 转换为 JSON 字符串（调试用）

                            if (!resultList.isEmpty()) {
                                // 取第一个视频
                                Media media = resultList.get(0);
                                // 创建数据库实体对象
                                DBMaterialBean bean = new DBMaterialBean();
                                bean.setVideourl(media.path); // 视频 URL
                                bean.setLocalPath(media.path); // 本地路径
                                bean.setTitle(media.name); // 视频标题
                                // The adapter starts as [add] with count 1, so the first pick
                                // inserts at 0 and gives [video, add]; later picks see count 2 and
                                // overwrite index 0, so at most one video is held.
                                if (localVideoAdapter.getItemCount() < 2) {
                                    localVideoAdapter.addData(0, bean);
                                } else {
                                    localVideoAdapter.setData(0, bean);
                                }
                                // Drops the cached upload so the newly picked file is uploaded on
                                // the next submit.
                                uploadedVideoUrl = null;
                            }
                        }
                    }
                }
            }
        });

        // 添加相册
        imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 19901026) {  // 检查是否是从图片选择页面返回
                    if (result.getData() != null) {
                        ArrayList<Media> resultList = result.getData().getParcelableArrayListExtra("select_result"); // 获取选中的图片列表
                        if (resultList != null) {
                            com.socks.library.KLog.d(GsonUtils.beanToJson(resultList)); // 打印选中的图片路径

                            if (!resultList.isEmpty()) {
                                // 遍历选择结果
                                for (int i = 0; i < resultList.size(); i++) {
                                    Media media = resultList.get(i);
                                    // 创建数据库实体对象
                                    DBMaterialBean bean = new DBMaterialBean();
                                    bean.setLocalPath(media.path); // 设置图片本地路径
                                    bean.setTitle(media.name); // 设置图片标题
                                    // 添加到"选择图片"项之前
                                    imageAdapter.addData(imageAdapter.getItemCount()-1, bean);
                                }
                            }
                        }
                    }
                }
            }
        });

        // 监听文本输入框内容变化
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入前回调
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 获取当前输入框的文本长度
                int currentLength = getBinding().inputEdit.getText().toString().length();
                // 更新当前字数显示
                getBinding().textNumText.setText(currentLength + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getBinding().inputEdit.setOnTouchListener((v, event) -> {
            // While the text can scroll, the parent is told not to intercept, so a vertical drag
            // scrolls the text box instead of the page; ACTION_UP hands interception back to the
            // parent.
            if (Utils.canVerticalScroll(getBinding().inputEdit)) {
                //在这个EditText控件中上下滑动
                //请求不要切断Touch事件，系统将不会再调用onInterceptTouchEvent拦截
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //当用户离开屏幕时，告诉系统可以拦截事件了
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false leaves normal EditText touch handling (cursor, selection) intact.
            return false;
        });

        // 范文列表
        presetAdapter = new TextExampleAdapter(this);
        presetAdapter.setData(buildPresetTexts());
        presetAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                TextBean item = presetAdapter.getItem(position);
                // Tapping an example replaces the current input with that example's full text.
                getBinding().inputEdit.setText(item.text);
            }
        });
        getBinding().exampleList.setAdapter(presetAdapter);
        getBinding().exampleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 素材类型选择
        textBeans = DataManager.getInstance().getMaterialSourceTypes();
        typeAdapter = new DurationSelectAdapter();
        // The selected tab decides which material list is shown and which branch submitTweet
        // takes.
        typeAdapter.setList(textBeans);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeSelected(adapter, view, position);
        });
        getBinding().materialTabList.setAdapter(typeAdapter);
        getBinding().materialTabList.setLayoutManager(new LinearLayoutManager(MontageTweetActivity2.this, LinearLayoutManager.HORIZONTAL, false));

        // 历史选择素材
        loadRecentMaterials();

        // 点击事件
        bindClickListeners();

        //主播
        refreshAnchorName();

        // 视频设置
        updateSettingsDisplay();

        // 初始化bgm
        refreshBgmName();

        //展开创作时传递文案过来
        String key2 = intent.getStringExtra("key2");
        // Text passed in under "key2" fills the input after all setup is done.
        setInputText(key2);

    }

    /**
     * Builds the album-video adapter on first use, seeded with the add entry, and on later calls
     * only reattaches the existing adapter, so a chosen video survives tab switches. Both click
     * listeners are wired only at creation.
     */
    private void initVideoAdapter() {
        if (localVideoAdapter == null) {
            videoItems.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("选择视频");
            videoItems.add(addBean);
            localVideoAdapter = new MontageTweetMaterialAdapter();
            // -1 leaves no item highlighted.
            localVideoAdapter.setSelectedPosition(-1);
            localVideoAdapter.setEditMode(1);
            localVideoAdapter.setList(videoItems);
            localVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoRemoveClick(adapter, view, position));
            localVideoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));

        }
        getBinding().materialList.setAdapter(localVideoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().materialList.setLayoutManager(layoutManager);
    }


    /**
     * Same scheme as initVideoAdapter, but for images: one reusable adapter whose add entry stays
     * last while any number of images is inserted before it.
     */
    private void initImageAdapter() {
        if (imageAdapter == null) {
            imageItems.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("选择图片");
            imageItems.add(addBean);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setList(imageItems);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageRemoveClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));

        }
        getBinding().materialList.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().materialList.setLayoutManager(layoutManager);
    }

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        // 输入框取消
        getBinding().deleteText.setOnClickListener(v -> onClearTextClick(v));

        // Opens the expand page with the current text.
        getBinding().aiExpandText.setOnClickListener(this::openExpandAbb);
        // 选择配音
        getBinding().selectDubbingLayout.setOnClickListener(this::openDubbing);

        // 配音设置
        getBinding().dubbingPaceLayout.setOnClickListener(this::openVideoSettings);

        // 选择音乐
        getBinding().audioLayout.setOnClickListener(this::openBgm);

        // 视频设置
        getBinding().videoLayout.setOnClickListener(v -> {
            // This row only shows a tip dialog; it does not open a settings screen.
            TipDialog.INSTANCE.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });

        // 生成视频
        getBinding().applyText.setOnClickListener(this::onGenerateClick);
    }

    private void pickImages() {
        // Without storage permission, a permission flow is started with a tip and the method
        // returns, so the user has to tap the add entry again afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // The item count includes the add entry, e.g. a limit of 9 with three images present
        // (count 4) allows 5 more picks.
        intent.putExtra("max_select_count", RemoteConfigManager.getInstance().getMaxImageCount() - imageAdapter.getItemCount());
        imagePickerLauncher.launch(intent);
    }

    /**
     * 图片移除
     */
    private void onImageRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the child view R.id.tv removes the item; clearing uploadedImageUrls makes every
        // remaining image upload again on the next submit.
        if (view.getId() == R.id.tv) {//图片删除
            uploadedImageUrls = null;
            imageAdapter.removeAt(position);
        }
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("initMaterial3");
        DBMaterialBean item = imageAdapter.getItem(position);
        // Only the add entry reacts to a plain tap; image items do nothing.
        if (item.getId() == -99){//添加更多
            pickImages();
        }
    }

    /**
     * 视频移除
     */
    private void onVideoRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        // uploadedVideoUrl is left unchanged here; once the video is removed, index 0 holds the
        // add entry, whose empty local path makes submitTweet ask for a video.
        if (view.getId() == R.id.tv) {// 视频删除
            localVideoAdapter.removeAt(position);
        }

    }

    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("initMaterial2");
        // 本地视频
        DBMaterialBean item = localVideoAdapter.getItem(position);
        // Tapping the add entry opens the picker; the video item itself does nothing.
        if (item.getId() == -99){//添加更多
           pickVideos();
        }
    }

    /**
     * 添加本地视频
     */
    private void pickVideos() {
        // Same permission gate as pickImages; the picker allows exactly one video.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);
    }
    /**
     * 选择素材类型
     */
    private void onTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        // This selection is what typeAdapter.getSelectedItem returns in submitTweet.
        typeAdapter.setSelectedPosition(position);
        TextBean item = typeAdapter.getItem(position);
        // Ids 1, 2 and 3 map to recent templates, album video and album images; any other id
        // leaves the current list on screen.
        switch (item.id) {
            case 1:
                // 历史选择视频素材
                loadRecentMaterials();
                break;
            case 2:
                //本地视频
                initVideoAdapter();
                break;
            case 3:
                //图文
                initImageAdapter();
                break;
            default:
                break;
        }
    }

    private void onClearTextClick(View v) {
        // Clearing the text also resets the counter through the text watcher.
        getBinding().inputEdit.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 生成视频
     */
    private void onGenerateClick(View v) {
        String inputText = getBinding().inputEdit.getText().toString();
        // Empty text stops here; each exit path still reports the click to the tracking helper.
        if (StringUtil.isEmpty(inputText)) {
            showToast("请输入文案");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A true result means the visitor-login flow took over, so generation stops.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(MontageTweetActivity2.this)) {
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        submitTweet(inputText);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Re-entrant submit. A first call may only start uploads and return; the upload callbacks call
     * it again with the same text, and the cached URLs then let it reach the sensitivity check and
     * the "13010" request. Order: session check, length check, per-source validation that fixes
     * type and urls, then the check and the request.
     */
    private void submitTweet(String inputText) {
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(MontageTweetActivity2.this);
            return;
        }

        // Uses the current remote limit, not the value cached in maxTextLength.
        if (inputText.length() > RemoteConfigManager.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }

        // Final values: 4 for a recent template, 2 for an album video (the default kept), 1 for
        // images, 3 for any other source.
        int type = 2;
        List<String> urls = new ArrayList<>();
        TextBean selectedItem = typeAdapter.getSelectedItem();
        if (selectedItem.id == 1) {
            fcode = "fvid0201";
            // 历史选择背景视频
            MaterialBean item = videoMaterialAdapter == null ? null : videoMaterialAdapter.getSelectedItem();
            if (item == null) {
                showToast("请选择视频素材");
                return;
            }
            type = 4;
            urls.add(item.template_url);// 模板url
        } else if (selectedItem.id == 2) {
            fcode = "fvid0202";
            // Index 0 is the picked video, or the add entry when none is picked, which has no
            // local path.
            DBMaterialBean item = localVideoAdapter.getItem(0);
            if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String localPath = item.getLocalPath();

            // Uploads only when no URL is cached and returns at once; on success the URL is stored
            // and submitTweet runs again, now skipping this block and adding the URL.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                showUploadDialog();
                UUID uuid = UUID.randomUUID();
                OssUploader.getInstance().uploadFile(localPath, OssUploader.videoTaskType, uuid.toString(), "mp4", null, new UploadCallback() {

                    @Override
                    public void onProgress(float progress) {
                        // Progress is posted to the UI thread before touching the dialog; a
                        // fraction of 0.456 shows as 45%.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!isFinishing() && loadingDialog7 != null) {
                                    loadingDialog7.showDialogWithText("上传中:" + (int) (progress * 100) + "%");
                                }
                            }
                        });
                    }


                    @Override
                    public void onResult(boolean isSuccess, String localPath, String resultUrl) {
                        // Results that arrive after the activity is finishing, or with no dialog,
                        // are dropped.
                        if (!isFinishing() && loadingDialog7 != null) {
                            if (isSuccess) {
                                uploadedVideoUrl = resultUrl;
                                // 上传成功后再次调用提交逻辑
                                submitTweet(inputText);
                            } else {
                                showToast("上传失败，请重试");
                                dismissLoading();
                            }
                        }
                    }
                });
                return;
            }
            urls.add(uploadedVideoUrl);
        } else if (selectedItem.id == 3) {
            fcode = "fvid0203";
            // 图文
            int size = imageAdapter.getItemCount()-1;
            if (size < 1) {
                showToast("请选择图片");
                return;
            }
            // Uploads again when there is no batch or when the image count has changed since the
            // last batch; uploadImages resumes the flow.
            if (uploadedImageUrls == null || uploadedImageUrls.size() != size) {
                // 异步上传
                uploadImages(inputText,size);
                return;
            }
            urls.addAll(uploadedImageUrls);
            type = 1;
        } else {
            // Any other source sends no material URLs.
            type = 3;
        }

        showLoading("请稍后...");
        // Only source id 0 counts as anonymous publishing.
        boolean isAnonymousPublish = selectedItem.id == 0 ? true : false;
        // Copied into an effectively final local so the anonymous callbacks can capture it.
        int finalType = type;
        SensitivityCheckUtils.tweetSensitivityCheck(this, inputText, isAnonymousPublish, new ResultCallback() {
            @Override
            public void onFailed(String message, List<String> illegalWords) {
                dismissLoading();
                // Shows the first flagged word, hands the list to the helper along with the input
                // text, and reports it; exceptions from these steps are caught and printed.
                if (illegalWords != null && !illegalWords.isEmpty()) {
                    try {
                        showToast("敏感词：" + illegalWords.get(0));
                        Utils.illegalMessageCode(illegalWords, getBinding().inputEdit,inputText);
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + illegalWords.get(0), MONTAGE_TWEET_TITLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String text) {
                // Request shape: synthRequest (with advance nested inside) and fontParam are maps
                // under the top-level params, together with type, url and the other flat fields.
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();
                // bgMusic is included only when background music is switched on.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicUrl());
                }
                // Uses the current anchor's id; unlike refreshAnchorName, this chain is not
                // null-checked.
                synthRequest.put("anchor", AnchorManager.instance().getCurrentAnchor().getDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");// 是否为多情感合成请求
                synthRequest.put("degree", "0");// 情感强度
                synthRequest.put("style", "0");// 情感风格
                synthRequest.put("speed", "" + AnchorManager.instance().getAnchorSpeed());// 语速
                synthRequest.put("isNewText", "1");// 是否需要重新合成
                synthRequest.put("anchorVolume", "" + AnchorManager.instance().getAnchorVolume());// 音量
                synthRequest.put("isSrt", "1");// 是否生成并添加字幕
                // 合成文案
                synthRequest.put("text", BaseSynthesizer.getSynText(inputText));

                advance.put("textInterval", "3");// 文字间隔
                advance.put("musicStartTime", "0");// 音乐开始时间
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());// 音乐音量比率
                advance.put("textVolumeRatio", "1");// 文稿音量比率
                advance.put("musicEndTime", "-1");// 音乐结束时间
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");// 合成前导时间
                advance.put("loopTime", "1");// 音乐循环次数

                // Highlight colour is sent only for subtitle animation types other than 0 and 1.
                int animType = CommonSetting.instance().getSubTitlesAnim();
                if (animType != 0 && animType != 1) {
                    fontParam.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                }
                fontParam.put("subtitleType", animType);
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontConfigManager.getInstance().getFontName());
                fontParam.put("fontCode", FontConfigManager.getInstance().getFontCode());
                fontParam.put("fontPosition", "25");
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");

                // advance goes inside synthRequest, not into the top-level params.
                synthRequest.put("advance", advance);
                params.put("synthRequest", synthRequest);
                params.put("fontParam", fontParam);
                params.put("type", finalType);
                params.put("url", urls);
                // Only template requests carry templateId, read from the recent adapter's selected
                // item.
                if (finalType == 4) {
                    params.put("templateId", videoMaterialAdapter.getItem(videoMaterialAdapter.getSelectedPosition()).id);
                }
                // The ratio id comes from the same stored position that updateSettingsDisplay uses
                // for its label.
                params.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                params.put("enableSrt", CommonSetting.instance().getIsSrt());

                params.put("isEffect", true);
                params.put("fcode", fcode);
                // On success the works list opens, so the outcome is checked there rather than on
                // this screen.
                ApiRequests.sendTtsRequest(MontageTweetActivity2.this, "13010", params, new ResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", MONTAGE_TWEET_TITLE);
                        dismissLoading();
                        // 跳转作品列表
                        AllWorkActivity.start(MontageTweetActivity2.this);
                        showToast("任务创建完成");
                    }

                    @Override
                    public void onFailed(String message, List<String> illegalWords) {
                        dismissLoading();
                        // Shows, logs and reports the first flagged word.
                        showToast("注意敏感词：" + illegalWords.get(0));
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + illegalWords.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + illegalWords.get(0), MONTAGE_TWEET_TITLE);
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoading();
                        showToast(message);
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + message);
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, message, MONTAGE_TWEET_TITLE);
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                // Generic failure of the sensitivity check: the message is shown as is.
                dismissLoading();
                showToast(message);
            }
        });

    }

    /**
     * Starts one upload per image, for adapter items 0..size-1, so the add entry is skipped. The
     * list is filled with nulls first so results, which may finish in any order, each write their
     * own index; pendingUploads counts them down.
     */
    private void uploadImages(String inputText, int size) {
        showLoading("请稍后...");
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(size, null));
        pendingUploads = size;

        for (int i = 0; i < size; i++) {
            DBMaterialBean item = imageAdapter.getItem(i);
            final int index = i;
            uploadImage(inputText,item,index);
        }
    }

    private void uploadImage(String inputText, DBMaterialBean item, int index) {
        // Captures this batch's list; the reference check in the callback drops late results from
        // a batch that was since replaced or voided.
        final List<String> batch = uploadedImageUrls;
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(item.getLocalPath(), OssUploader.videoTaskType, uuid.toString(), "png", null, new UploadCallback() {

            @Override
            public void onProgress(float progress) {

            }


            @Override
            public void onResult(boolean isSuccess, String localPath, String resultUrl) {
                if (isFinishing()) {
                    return;
                }
                // E.g. if image 0 fails, uploadedImageUrls becomes null, so the results still to
                // come for images 1 and 2 see a different reference and return without a second
                // toast.
                if (uploadedImageUrls != batch) {
                    return;
                }
                if (isSuccess) {
                    // 已有图片上传失败，本批次作废
                    if (uploadedImageUrls == null) {
                        return;
                    }
                    // The last success brings the count to zero with every slot filled, so the
                    // re-run of submitTweet passes its size check and adds the URLs.
                    uploadedImageUrls.set(index, resultUrl);
                    pendingUploads--;
                    if (pendingUploads <= 0) {
                        submitTweet(inputText);
                    }
                } else {
                    // One failure voids the whole batch; the next submit uploads every image
                    // again.
                    showToast("上传失败，请重试");
                    dismissLoading();
                    uploadedImageUrls = null;
                    return;
                }
            }
        });
    }

    /**
     * Reuses one dialog instance and resets its text to 0% on each upload start.
     */
    private void showUploadDialog() {
        if (loadingDialog7 == null) {
            loadingDialog7 = new LoadingDialog(this);
        }
        loadingDialog7.showDialogWithText("上传中:0%");
    }

    /**
     * 刷新配音名称
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchorName() {
        // Guards the current anchor chain, then looks the anchor up again by name and shows that
        // anchor's name.
        Anchor currentAnchor = AnchorManager.instance().getCurrentAnchor();
        if (currentAnchor != null && currentAnchor.getDetail() != null && currentAnchor.getDetail().getAnchor() != null) {
            String name = currentAnchor.getDetail().getAnchor().getName();
            // 使用 getAnchorByName 获取 Anchor 对象
            Anchor matchingAnchor = AnchorManager.instance().getAnchorByName(name);
            getBinding().dubbingText.setText(matchingAnchor.getDetail().getAnchor().getName());
        }
    }

    /**
     * Shows the ratio title at the stored position; the second row shows the subtitle size with
     * "px" when subtitles are on, and "关" when they are off.
     */
    private void updateSettingsDisplay() {
        // 更新视频设置显示
        String ratio = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).title;
        getBinding().videoText.setText(ratio);

        int textSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();
        getBinding().paceText.setText(isSrt ? textSize + "px" : "关");
    }

    private void refreshBgmName() {
        String bgmName = CommonSetting.instance().getBackgroundMusicName();
        String videoBgm;
        // Shows "无" when the name is empty or background music is switched off, even if a name is
        // stored.
        if (StringUtil.isEmpty(bgmName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            videoBgm = "无";
        } else {
            videoBgm = bgmName;
        }
        getBinding().audioText.setText(videoBgm);
    }

    /**
     * On first use, reads the persisted JSON list; if that is empty, fetches from
     * MaterialRepository instead. Once an adapter exists, it is only reattached. An empty result
     * creates no adapter, so the next call tries again.
     */
    private void loadRecentMaterials() {
        if (videoMaterialAdapter == null) {
            List<MaterialBean> materials = new ArrayList<>();
            String jsonString = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(jsonString)) {
                // Asynchronous; the list is shown only when the callback succeeds, and a failure
                // only shows a toast.
                MaterialRepository.getInstance().loadMaterials(this, "1", 1, new DataCallback<List<MaterialBean>>() {
                    @Override
                    public void onSuccess(List<MaterialBean> data) {
                        materials.addAll(data);
                        showRecentMaterials(materials);
                    }

                    @Override
                    public void onFailed(String error) {
                        showToast(error);
                    }
                });
            } else {
                List<MaterialBean> commonlyUsedVideoBeans = GsonUtils.jsonToList(jsonString, MaterialBean.class);
                materials.addAll(commonlyUsedVideoBeans);
                showRecentMaterials(materials);
            }

        } else {
            getBinding().materialList.setAdapter(videoMaterialAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            getBinding().materialList.setLayoutManager(layoutManager);
        }
    }

    /**
     * Keeps at most four items and turns the last one into the "更多视频" entry by overwriting its id
     * and name. E.g. six fetched items give three selectable templates plus the entry, and two
     * give one template plus the entry. The trimmed list, entry included, is persisted, so later
     * loads parse these same items.
     */
    private void showRecentMaterials(List<MaterialBean> data) {
        recentMaterials.clear();
        if (data.size() < 4) {
            recentMaterials.addAll(data);
        } else {
            for (int i = 0; i < 4; i++) {
                recentMaterials.add(data.get(i));
            }
        }
        if (recentMaterials.isEmpty()) {
            return;
        }
        // 最后一项改为“更多视频”入口
        MaterialBean update = recentMaterials.get(recentMaterials.size() - 1);
        update.id = "-99";
        update.name = "更多视频";
        videoMaterialAdapter = new MontageTweetMaterialAdapter2();
        videoMaterialAdapter.setList(recentMaterials);
        videoMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onRecentMaterialClick(adapter, view, position));
        getBinding().materialList.setAdapter(videoMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().materialList.setLayoutManager(layoutManager);
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(recentMaterials));
    }

    /**
     * The entry with id "-99" opens the material page through materialLauncher; any other item
     * becomes the selection that submitTweet reads.
     */
    private void onRecentMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("initMontageTweetBeans");
        MaterialBean materialBean = videoMaterialAdapter.getItem(position);
        if (materialBean.id.equals("-99")) {// 更多视频
            // 使用launcher启动
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            materialLauncher.launch(intent);
        } else {
            // 选中素材
            videoMaterialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Four example texts: each has an id, a title and a body taken from a string resource.
     */
    private List<TextBean> buildPresetTexts() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "错过又重逢的恋人", getString(R.string.错过又重逢的恋人_)));
        list.add(new TextBean(1, "社畜的自我救赎", getString(R.string.社畜的自我救赎_)));
        list.add(new TextBean(2, "一人一猫三餐四季", getString(R.string.一人一猫三餐四季_)));
        list.add(new TextBean(3, "江湖儿女爱恨情仇", getString(R.string.江湖儿女爱恨情仇_)));
        return list;
    }

    /**
     * 打开扩写页面
     */
    private void openExpandAbb(View v) {
        // Passes index 0 and the current text as "key"; nothing is read back here.
        Intent intent = new Intent(this, ExpandAbbActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("key", getBinding().inputEdit.getText().toString());
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openDubbing(View v) {
        // No result is read; the dubbing label changes only through an "anchor" event in
        // onRefresh.
        Intent intent = new Intent(this, SelectDubbingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openVideoSettings(View v) {
        // No result is read; labels change only through an "srt" event.
        Intent intent = new Intent(this, VideoSettingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openBgm(View v) {
        // No result is read; the music label changes only through a "music" event.
        Intent intent = new Intent(this, SelectBgmActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void setInputText(String text) {
        // A null text yields an empty box; the watcher updates the counter.
        getBinding().inputEdit.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPage, so a destroyed activity no longer receives
        // events.
        RxBus.get().unregister(this);
    }

    /**
     * Each tag re-reads one setting into its label, and "textChange" replaces the input with the
     * event's description. Unknown tags are ignored, and event.type must not be null.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        String tag = event.type;
        // 根据事件类型刷新界面
        if (tag.equals("anchor")) {
            refreshAnchorName();
        } else if (tag.equals("music")) {
            refreshBgmName();
        } else if (tag.equals("srt")) {
            updateSettingsDisplay();
        } else if (tag.equals("textChange")) {
            setInputText(event.getDescription());
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Also hides the upload-progress dialog, which the base loading dialog does not cover,
        // unless the activity is already destroyed.
        if (!isActivityDestroyed() && loadingDialog7 != null) {
            loadingDialog7.hideDialog();
        }
    }

}
