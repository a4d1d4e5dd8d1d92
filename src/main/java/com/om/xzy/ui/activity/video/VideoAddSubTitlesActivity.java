/*
 * Lets a signed-in VIP user pick one local video, upload it to object storage and open a subtitle
 * preview screen with the uploaded URL. The user can start from the upload area, which only
 * selects a video, or from a style card, which first writes that style into the shared
 * VideoAddSubtitlesSetting singleton and then uploads once a video is chosen. Picker results come
 * back through an ActivityResultLauncher registered during initPage. Uploaded URLs are kept in a
 * static map keyed by local path, so a repeat upload of the same file goes straight to the
 * preview.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.app.R;
import com.om.xzy.binding.VideoAddSubtitlesBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.AddSubTitles;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.SubTitlesStyle;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.adapter.recyclerview.AddSubtitlesAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoAddSubtitlesSetting;
import com.om.xzy.video.VideoDialogKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 添加字幕
 */
public class VideoAddSubTitlesActivity extends BaseVBActivity<VideoAddSubtitlesBinding> {

    private static final String TUTORIAL_VIDEO_URL = "https://media.example/tutorial/videosub.mp4";
    /**
     * Static, so it is shared by every instance of this screen in the process and outlives
     * activity recreation; keys are local file paths and values are the uploaded URLs.
     */
    private static final Map<String, String> uploadedUrlCache = new HashMap<>();
    private View titleInclude;
    private TextView tutorialButton;
    private TextView titleText;
    private TextView uploadVideoTitle;
    private ConstraintLayout uploadVideoLayout;
    private TextView myWorkButton;
    private RecyclerView styleList;
    private TextView applyButton;
    private final AddSubtitlesAdapter styleAdapter = new AddSubtitlesAdapter();
    private LoadingDialog loadingDialog;
    /**
     * Null until the picker returns at least one item; the apply button and style cards check it
     * before uploading.
     */
    private Media selectedMedia;
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Set by the entry point before picking: false from the upload area (select only), true from a
     * style card (select then upload at once).
     */
    private boolean autoUploadAfterPick = false;

    private final View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Each branch handles one view id, and the tracking call at the end runs for every
            // click, including back.
            if (viewId == R.id.m_back_iv) {
                finish();
            } else if (viewId == R.id.upload_video_layout) {
                // Checks run in order (session, then VIP, then visitor login), and the picker
                // opens only when tryVisitorLogin returns false.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(VideoAddSubTitlesActivity.this);
                } else if (!VipManager.getInstance(VideoAddSubTitlesActivity.this).isVip()) {
                    Utils.goVipCenter(VideoAddSubTitlesActivity.this, 0);
                } else if (!VisitorLoginManager.getInstance().tryVisitorLogin(VideoAddSubTitlesActivity.this)) {
                    autoUploadAfterPick = false;
                    pickVideo();
                }
            } else if (viewId == R.id.btn_my_work) {
                if (UserInfo.getInstance().isSessionValid()) {
                    Utils.goNewTaskWorks(VideoAddSubTitlesActivity.this, "WorkFragmentV3");
                } else {
                    Utils.goLogin(VideoAddSubTitlesActivity.this);
                }
            } else if (viewId == R.id.subtitles_apply) {
                if (selectedMedia == null) {
                    showToast("请选择视频");
                } else {
                    // Uses the style already in VideoAddSubtitlesSetting, which is style 0 unless
                    // a card was tapped.
                    uploadVideo(selectedMedia.path);
                }
            } else if (viewId == R.id.use_tutorial) {
                VideoDialogKt.educationShow(TUTORIAL_VIDEO_URL);
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        }
    };

    private final OnItemClickListener styleClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
            // Same session and VIP checks as the upload area, but the style is written before any
            // video is chosen.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(VideoAddSubTitlesActivity.this);
                return;
            }
            if (!VipManager.getInstance(VideoAddSubTitlesActivity.this).isVip()) {
                Utils.goVipCenter(VideoAddSubTitlesActivity.this, 0);
                return;
            }
            // Positions 0 to 5 have presets; any other position leaves the previous settings
            // unchanged.
            applySubtitleStyle(position);
            // The picker result callback reads this flag, so a video picked after tapping a card
            // uploads without a second tap.
            autoUploadAfterPick = true;
            AddSubTitles data = ((AddSubtitlesAdapter) adapter).getItem(position);
            if (selectedMedia == null) {
                pickVideo();
            } else {
                // With a video already selected, shows the style's example video and uploads only
                // when the dialog invokes the callback; returning null satisfies the Kotlin
                // function type.
                VideoDialogKt.subtitlesStyleShow(data.getVideoUrl(), () -> {
                    uploadVideo(selectedMedia.path);
                    return null;
                });
            }
        }
    };

    private void bindListeners() {
        // The back button is reached through the binding because bindViews does not keep a
        // reference to it.
        getBinding().includeTitle.mBackIv.setOnClickListener(viewClickListener);
        uploadVideoLayout.setOnClickListener(viewClickListener);
        myWorkButton.setOnClickListener(viewClickListener);
        tutorialButton.setOnClickListener(viewClickListener);
        applyButton.setOnClickListener(viewClickListener);
        styleAdapter.setOnItemClickListener(styleClickListener);
    }

    private void openPreview(String url) {
        Intent intent = new Intent(VideoAddSubTitlesActivity.this, VideoAddSubTitlesPreviewActivity.class);
        intent.putExtra("KEY_ADD_SUBTITLES_URL", url);
        // Passes the selected Media as a parcelable extra next to the URL, so the preview gets
        // both the remote and the local video.
        intent.putExtra("key", selectedMedia);
        startActivity(intent);
    }

    /**
     * Must run before any other setup step, since every field used later is filled here; the title
     * text view is looked up inside the included title layout.
     */
    private void bindViews(View root) {
        tutorialButton = root.findViewById(R.id.use_tutorial);
        titleInclude = root.findViewById(R.id.include_title);
        titleText = titleInclude.findViewById(R.id.m_title_tv);
        uploadVideoTitle = root.findViewById(R.id.upload_video_title);
        uploadVideoLayout = root.findViewById(R.id.upload_video_layout);
        myWorkButton = root.findViewById(R.id.btn_my_work);
        styleList = root.findViewById(R.id.subtitles_style_list);
        applyButton = root.findViewById(R.id.subtitles_apply);
    }

    private void pickVideo() {
        // Without the permission it routes to the permission screen with an explanation and
        // returns, so the picker is not opened and the tap must be repeated after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(VideoAddSubTitlesActivity.this, msg, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(VideoAddSubTitlesActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        // The picker is capped with the same remote size limit that uploadVideo checks, and allows
        // a single selection.
        intent.putExtra("max_select_size", RemoteConfigManager.getInstance().getVideoAddSubTitlesSize());
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void loadSubtitleStyles() {
        Map<String, String> params = new HashMap<>();
        // The request body is the JSON object {"content":"subtitleStyleExample"}, serialized by
        // Gson before sending.
        params.put("content", "subtitleStyleExample");
        String content = new Gson().toJson(params);
        ApiRequests.sendTransRequest(VideoAddSubTitlesActivity.this, "1185", content, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                ArrayList<AddSubTitles> result = ((BaseNetListBean1<AddSubTitles>) GsonUtils.buildGson()
                        .fromJson(data, new TypeToken<BaseNetListBean1<AddSubTitles>>() {
                        }.getType())).getData();
                // Replaces the adapter's whole list with the server result; only onSuccess is
                // handled, so on failure the list keeps its previous content.
                styleAdapter.setNewInstance(result);
            }
        });
    }

    private void uploadVideo(String path) {
        if (VisitorLoginManager.getInstance().tryVisitorLogin(VideoAddSubTitlesActivity.this)) {
            return;
        }
        // A cache hit skips both the size check and the upload, and goes straight to the preview.
        String cachedUrl = uploadedUrlCache.get(path);
        if (StringUtil.isEmpty(cachedUrl)) {
            long fileSize = FileUtil.getFileSize(VideoAddSubTitlesActivity.this, path);
            long maxSize = RemoteConfigManager.getInstance().getVideoAddSubTitlesSize();
            // Example: a 120 MB file against a 100 MB limit shows the toast and returns before any
            // dialog or upload starts.
            if (fileSize > maxSize) {
                showToast("文件不能超过" + FileUtils.fileSize(maxSize) + "M");
                return;
            }
            // The dialog is created and shown only while the field is null; hiding it later does
            // not reset the field.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(VideoAddSubTitlesActivity.this);
                loadingDialog.showDialogWithText("上传中:0%");
            }
            String mime = FileUtil.getExtensionName(path);
            UUID uuid = UUID.randomUUID();
            // Each upload gets a random UUID as its name under the video_add_subtitles folder,
            // with the file extension passed as the type argument.
            OssUploader.getInstance().uploadFile(path, "video_add_subtitles", uuid.toString(), mime, null, new UploadCallback() {
                @Override
                public void onResult(boolean success, String msg, String url) {
                    // Results are ignored once the activity is finishing or no dialog exists, so
                    // no toast or preview follows a closed screen.
                    if (!isFinishing() && loadingDialog != null) {
                        if (!isFinishing() && loadingDialog != null) {
                            loadingDialog.hideDialog();
                        }
                        if (!success) {
                            showToast("上传失败，请重试");
                        } else {
                            // Only successful uploads are cached, so a failed upload retries the
                            // whole upload next time.
                            uploadedUrlCache.put(path, url);
                            openPreview(url);
                        }
                    }
                }

                @Override
                public void onProgress(float progress) {
                    // Progress is applied on the main thread; for example, progress 0.456 becomes
                    // (int) 45.6 = 45 and shows "上传中:45%".
                    runOnUiThread(() -> {
                        if (!isFinishing() && loadingDialog != null) {
                            loadingDialog.showDialogWithText("上传中:" + (int) (progress * 100.0F) + "%");
                        }
                    });
                }
            });
        } else {
            openPreview(cachedUrl);
        }
    }

    private void setupPickerAndList() {
        // Seeds the shared settings with style 0 so the apply button has a style before any card
        // is tapped.
        applySubtitleStyle(0);
        // Registration happens during initPage, before the activity starts, as the Activity Result
        // API requires; the callback runs once the picker closes.
        pickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only this specific result code from the picker is treated as a selection; any
                // other code leaves the current selection unchanged.
                if (result.getResultCode() == 19901026) {
                    Intent data = result.getData();
                    if (data == null) {
                        return;
                    }
                    ArrayList<Media> medias = data.getParcelableArrayListExtra("select_result");
                    if (medias == null) {
                        return;
                    }
                    com.socks.library.KLog.d(GsonUtils.beanToJson(medias));
                    // An empty list changes nothing; otherwise only the first item is kept, since
                    // the picker is limited to one.
                    if (!medias.isEmpty()) {
                        Media media = medias.get(0);
                        selectedMedia = media;
                        try {
                            com.socks.library.KLog.d(GsonUtils.beanToJson(selectedMedia));
                            getBinding().uploadIcon.setImageResource(R.mipmap.icon_video_txt);
                            uploadVideoTitle.setText(selectedMedia.name);
                            // Uploads at once only when the pick started from a style card; from
                            // the upload area the video is just shown as selected.
                            if (autoUploadAfterPick) {
                                uploadVideo(selectedMedia.path);
                            }
                        } catch (Exception e) {
                            com.socks.library.KLog.e(e.getMessage());
                        }
                    }
                }
            }
        });
        // Two-column grid; the decoration adds 10 dp below every card and no other spacing.
        styleList.setLayoutManager(new GridLayoutManager(VideoAddSubTitlesActivity.this, 2));
        styleList.setAdapter(styleAdapter);
        styleList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, Utils.dip2px(10.0F));
            }
        });
    }

    @Override
    protected void initPage() {
        View root = getBinding().getRoot();
        bindViews(root);
        setupImmersionBarFor(titleInclude);
        titleText.setText("视频加字幕");
        setupPickerAndList();
        bindListeners();
        loadSubtitleStyles();
    }

    /**
     * Writes the chosen preset into the process-wide VideoAddSubtitlesSetting singleton, which
     * later screens can read; positions outside 0 to 5 do nothing.
     */
    public void applySubtitleStyle(int position) {
        switch (position) {
            case 0:
                // 样式1
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(1);
                SubTitlesStyle subTitlesStyle1 = new SubTitlesStyle();
                subTitlesStyle1.setStrokeColor("#000000FF");
                subTitlesStyle1.setFontColor("#FFFFFFFF");
                subTitlesStyle1.setIcon("https://static.example/res/public/fontStroke/样式1.png");
                subTitlesStyle1.setHighlightingColor("#48E0FFFF");
                subTitlesStyle1.setSelected(true);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontStyle(subTitlesStyle1);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode("10005");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName("zcoolwenyiti");
                break;
            case 1:
                // 样式5
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(2);
                SubTitlesStyle subTitlesStyle5 = new SubTitlesStyle();
                subTitlesStyle5.setStrokeColor("#000000FF");
                subTitlesStyle5.setFontColor("#A1EFFFFF");
                subTitlesStyle5.setIcon("https://static.example/res/public/fontStroke/样式5.png");
                subTitlesStyle5.setHighlightingColor("#FFCF4DFF");
                subTitlesStyle5.setSelected(true);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontStyle(subTitlesStyle5);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode("10001");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName("宋体");
                break;
            // Presets 2 to 5 turn animation off and set a plain font colour and outline directly
            // instead of a SubTitlesStyle object.
            case 2:
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(0);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontColor("#FFFFFF");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontOutline("");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode("10005");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName("zcoolwenyiti");
                break;
            case 3:
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(0);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontColor("#FFFFFF");
                // Only this preset sets a non-empty outline colour; the other plain presets pass
                // an empty string.
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontOutline("#FF456A");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode("10009");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName("HuXiaoBo-NanShen");
                break;
            case 4:
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(0);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontColor("#F49039");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontOutline("");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode("10011");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName("Source Han Sans CN Regular");
                break;
            case 5:
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(0);
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontColor("#15D3DF");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontOutline("");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode("10016");
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName("WenQuanYi Micro Hei");
                break;
        }
    }
}
