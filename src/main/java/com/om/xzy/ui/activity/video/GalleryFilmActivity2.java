/*
 * Screen where the user enters story text, picks a creation mode and its material (a painting
 * style, a common video template, one album video or several album pictures), then submits a video
 * creation task. The mode tabs swap one shared material grid between four adapters kept in fields,
 * so video, picture and common selections survive tab switches while the style list is rebuilt on
 * each load. Submission goes through submitTask, which may first upload local media and is
 * re-entered from the upload callbacks once URLs are cached, then runs a sensitivity check and
 * posts a request assembled from saved settings. Bus refresh events and activity results redraw
 * the dubbing, music, subtitle and text rows, and a step-by-step guide is shown at most three
 * times to non-VIP users.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.TextValidator;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.app.manager.MaterialRepository;
import com.app.manager.RecentCache;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.Anchor;
import com.om.xzy.manager.guide.GuideHelper;
import com.om.xzy.manager.guide.GuidePagesKt;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.tts.BaseSynthesizer;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.activity.home.ExtractCopyActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.DurationSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter2;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.dialog.VideoPickDialog;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.video.VideoDialogKt;
import com.om.xzy.widget.ChineseNumberEditText;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GalleryFilmActivity2 extends BaseActivity {
    private static final String TAG = "GalleryFilmActivity2";
    @BindView(R.id.dubbing_pace_ll)
    LinearLayout dubbingPaceLl;
    /**
     * Highlighted by the third guide page, whose Next button opens the video settings guide
     * instead of advancing in place.
     */
    @BindView(R.id.function_layout)
    LinearLayout functionLayout;
    /**
     * Also used to defer the first-run guide through post until the view hierarchy is set up.
     */
    @BindView(R.id.gallery_film_scroll)
    NestedScrollView galleryFilmScroll;
    /**
     * Page label attached to the event records and saved log lines written during submission.
     */
    private final String pageName = "图文成片-输入文案";
    /**
     * Mode tabs; the selected item's id picks both which material grid is shown and how submitTask
     * builds the request.
     */
    DurationSelectAdapter durationAdapter;
    /**
     * Text last pushed into or read from the editor; setupInputEditor copies it into the field,
     * the clear button empties it and the apply button refreshes it before submitting.
     */
    private String inputText = "";
    private String initialText = "";
    /**
     * Reset and set on each submitTask pass, then read inside the asynchronous request callback,
     * so it holds the code of the most recent submission.
     */
    private String fcode;
    /**
     * Read once here so the counter has a limit before setup, then reread from remote config by
     * setupInputEditor; submitTask checks the text against the same remote value again.
     */
    private int maxTextLength = RemoteConfigManager.getInstance().getMaxTextSize();
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.audio_tv)
    TextView mAudioTv;
    @BindView(R.id.tv_text_num)
    TextView mTextNumTv;
    @BindView(R.id.et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.dubbing_tv)
    TextView mDubbingTv;
    @BindView(R.id.video_tv)
    TextView mVideoTv;
    @BindView(R.id.pace_tv)
    TextView pace_tv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_example_rv)
    RecyclerView mContentExampleRv;

    @BindView(R.id.material_tab_rv)
    RecyclerView mMaterialTabRv;
    /**
     * Single grid shared by the style, common-material, video and picture adapters; each setup
     * method reattaches its adapter with a fresh four-column layout manager.
     */
    @BindView(R.id.material_rv)
    RecyclerView mMaterialRv;
    TextExampleAdapter exampleAdapter;
    private LinearLayoutManager linearLayoutManager;
    CartoonTweetStyleAdapter styleAdapter;
    MontageTweetMaterialAdapter pictureAdapter;
    MontageTweetMaterialAdapter videoAdapter;
    MontageTweetMaterialAdapter2 commonMaterialAdapter;
    /**
     * Launched by the Next button of guide step 3 to open video settings; handleGuideResult uses
     * its result to decide whether the guide continues.
     */
    ActivityResultLauncher<Intent> guideResultLauncher;
    /**
     * Created in showGuide; the guide listeners and handleGuideResult all read it and expect it to
     * be set.
     */
    Controller guideController;
    /**
     * Pages appended by addGuideHighlight in display order before they are handed to the
     * controller.
     */
    private final List<GuidePage> guidePages = new ArrayList<>();
    /**
     * Upload progress dialog, created lazily by showUploadProgressDialog and reused;
     * dismissLoadingDialog hides it along with the base loading dialog.
     */
    LoadingDialog loadingDialog6;


    /**
     * Fetches the style list for the given key and, on success, builds a new style adapter, so any
     * earlier selection is lost and position 0 is selected again. For the key tuiWenImgStyle3Pro
     * every bean is tagged with style type 3 before display. A failed fetch leaves the grid on
     * whatever adapter it had.
     */
    private void loadPaintingStyles(String style) {
        DataManager.getInstance().fetchPaintingStyles(style, new DataCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                if (TextUtils.equals("tuiWenImgStyle3Pro", style)){
                    for (PaintingStyleBean bean : data) {
                        bean.setStyleType("3");
                    }
                }
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewData(data);
                mMaterialRv.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));
                mMaterialRv.setLayoutManager(new GridLayoutManager(GalleryFilmActivity2.this, 4));

                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Option list from getCreationTypes; each item's id (0 to 4 are handled) maps to one mode in
     * onDurationSelected and submitTask.
     */
    List<TextBean> durationOptions = null;
    // 注册回调
    private ActivityResultLauncher<Intent> editTextLauncher;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initContent() {
        setBarForView(findViewById(R.id.include_title));
        mTitleTv.setText("小说推文");
        // Paired with the unregister in onDestroy; onRefresh receives refresh events only while
        // registered.
        RxBus.get().register(this);
        Intent intent2 = getIntent();
        if (intent2 != null) {
            // Text handed in by the launching screen under key; it reaches the editor later, in
            // setupInputEditor.
            inputText = intent2.getStringExtra("key");
        }
        guideResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleGuideResult(result));
        editTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleEditTextResult(result));

        localMaterialLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a RESULT_OK result carries the chosen template under key; it is merged into
                // the common materials, and the adapter's list is saved so the next
                // loadCommonMaterials reads it from preferences.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    MaterialBean bean = (MaterialBean) data.getSerializableExtra("key");
                    RecentCache.updateRecentMaterials(commonMaterialAdapter, bean);
                    SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonMaterialAdapter.getData()));
                }

            }
        });

        pickVideoLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 处理返回来的结果
                if (result.getResultCode() == 19901026 && result.getData() != null) {
                    // Only result code 19901026 with data is handled; any other code changes
                    // nothing.
                    Intent data = result.getData();
                    ArrayList<Media> listExtra = data.getParcelableArrayListExtra("select_result");

                    if (listExtra != null) {
                        LogUtils.d(GsonUtils.beanToJson(listExtra));
                        if (!listExtra.isEmpty()) {
                            // Only the first pick is used, matching the single-item limit set in
                            // pickVideo.
                            Media media = listExtra.get(0);
                            DBMaterialBean bean = new DBMaterialBean();
                            bean.setVideourl(media.path);
                            bean.setLocalPath(media.path);
                            bean.setTitle(media.name);
                            // 换了视频后需重新上传
                            uploadedVideoUrl = null;
                            // The list holds at most one video ahead of the add tile: with only
                            // the tile, size 1, the video is inserted at 0; otherwise slot 0 is
                            // replaced, so the tile stays last.
                            if (videoAdapter.getItemCount() < 2) {
                                videoAdapter.addData(0, bean);
                            } else {
                                videoAdapter.setData(0, bean);
                            }
                        }
                    }
                }
            }
        });
        pickPictureLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 处理返回来的结果
                if (result.getResultCode() == 19901026 && result.getData() != null) {
                    Intent data = result.getData();
                    ArrayList<Media> listExtra = data.getParcelableArrayListExtra("select_result");
                    if (listExtra != null) {
                        LogUtils.d(GsonUtils.beanToJson(listExtra));
                        if (!listExtra.isEmpty()) {
                            // Each picked picture is inserted just before the trailing add tile,
                            // e.g. [a, tile] plus b gives [a, b, tile], which lets submitTask
                            // count pictures as item count minus one.
                            for (int i = 0; i < listExtra.size(); i++) {
                                Media media = listExtra.get(i);
                                DBMaterialBean bean = new DBMaterialBean();
                                bean.setCorverurl(media.path);
                                bean.setLocalPath(media.path);
                                bean.setTitle(media.name);
                                pictureAdapter.addData(pictureAdapter.getItemCount() - 1, bean);
                            }
                        }
                    }
                }
            }
        });

        // Limits input to the remote maximum; the watcher below keeps the counter in length/limit
        // form, e.g. 12 characters with a limit of 500 shows 12/500.
        mInputEt.setMaxLength(maxTextLength);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                mTextNumTv.setText(mInputEt.getText().toString().length() + "/" + maxTextLength);
            }
        });
        //----------------------输入--------------------------------------
        //解决滑动冲突问题
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int id = v.getId();
                if (id == R.id.et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        //--------------范例-------------------------------------
        exampleAdapter = new TextExampleAdapter(this);
        exampleAdapter.setData(buildExampleTexts());

        exampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Tapping a sample replaces the editor content with that sample's full text.
                TextBean item = exampleAdapter.getItem(position);
                mInputEt.setText(item.text);
            }
        });


        mContentExampleRv.setAdapter(exampleAdapter);
        mContentExampleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //---------------时长------------------------------------------

        durationOptions = DataManager.getInstance().getCreationTypes();

        durationAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        durationAdapter.setNewData(durationOptions);
        // Tab taps go to onDurationSelected, which swaps the content of the shared material grid.
        durationAdapter.setOnItemClickListener((adapter, view, position) -> onDurationSelected(adapter, view, position));

        mMaterialTabRv.setAdapter(durationAdapter);
        mMaterialTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //-------------------绘画风格---------------------------------
        loadPaintingStyles("tuiWenImgStyle");


        // Fill the dubbing, music and subtitle rows from current settings; the same methods run
        // again on bus refresh events.
        showCurrentAnchor();
        showBackgroundMusicName();
        showVideoSettings();
        setupInputEditor();
        // The guide shows only for non-VIP users while the stored count is under 3, so at most
        // three visits show it. The count is raised inside the posted task, at the moment the
        // guide is actually shown.
        if (!VipManager.getInstance(this).isVip() && SPUtils.getGuideShowCount() < 3) {
            galleryFilmScroll.post(new Runnable() {
                @Override
                public void run() {
                    int guideShowCount = SPUtils.getGuideShowCount();
                    guideShowCount++;
                    SPUtils.putGuideShowCount(guideShowCount);
                    showGuide();

                }
            });
        }


    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        if (!isLoadingShowing()) {
            if (loadingDialog6 != null) {
                loadingDialog6.hideDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding and calling into this destroyed activity.
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * On RESULT_OK with data, the returned key text becomes inputText and the editor is set up
     * again from it.
     */
    private void handleEditTextResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String input = result.getData().getStringExtra("key");
            inputText = input;
            setupInputEditor();
        }
    }

    private void setInputText(String text) {
        mInputEt.setText(text);
    }

    /**
     * Rereads the remote text limit, applies it with a counter watcher and hint, then writes
     * inputText into the editor. When the text is non-empty the counter is set directly and the
     * cursor moved to its end, e.g. 30 characters puts the selection at 30.
     */
    private void setupInputEditor() {
        maxTextLength = RemoteConfigManager.getInstance().getMaxTextSize();
        mInputEt.setMaxLength(maxTextLength);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                mTextNumTv.setText(mInputEt.getText().toString().length() + "/" + maxTextLength);
            }
        });
        mInputEt.setHint(getString(R.string.string_ai_hint));
        initialText = mInputEt.getText().toString();
        mInputEt.setText(inputText);
        if (StringUtil.isNotEmpty(inputText)) {
            mTextNumTv.setText(inputText.length() + "/" + maxTextLength);
            if (!StringUtil.isEmpty(inputText)) {
                mInputEt.setSelection(inputText.length());
            }
        }
    }

    /**
     * Only marks the tapped style as selected; submitTask reads it back through getSelectedBean.
     */
    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        styleAdapter.setSelectedPosition(position);
    }


    /**
     * Four sample stories with ids 0 to 3: a title shown on the card and a full text from string
     * resources.
     */
    private List<TextBean> buildExampleTexts() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "错过又重逢的恋人", getString(R.string.错过又重逢的恋人_)));
        list.add(new TextBean(1, "社畜的自我救赎", getString(R.string.社畜的自我救赎_)));
        list.add(new TextBean(2, "一人一猫三餐四季", getString(R.string.一人一猫三餐四季_)));
        list.add(new TextBean(3, "江湖儿女爱恨情仇", getString(R.string.江湖儿女爱恨情仇_)));
        return list;
    }

    /**
     * Remote URL of the uploaded album video; null or empty means submitTask must upload first.
     * Picking a new video clears it.
     */
    private String uploadedVideoUrl = null;
    /**
     * One slot per picture in list order, filled as uploads finish. It is set to null after a
     * failed upload and cleared on delete, so the size no longer matches and submitTask uploads
     * the whole set again.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();

    /**
     * Picture uploads still outstanding in the current batch; the callback that brings it to zero
     * resubmits.
     */
    int pendingUploads = 0;

    private void openExtractCopy(int index) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("key", index);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void showCurrentAnchor() {
        // Shows the name of the anchor registered under the current anchor's name; nothing changes
        // when the current anchor or its nested detail is missing.
        Anchor currentAnchor = AnchorManager.instance().getCurrentAnchor();
        if (currentAnchor != null && currentAnchor.getDetail() != null && currentAnchor.getDetail().getAnchor() != null) {
            String name = currentAnchor.getDetail().getAnchor().getName();
            Anchor anchorByName = AnchorManager.instance().getAnchorByName(name);
            mDubbingTv.setText(anchorByName.getDetail().getAnchor().getName());
        }
    }

    private void showBackgroundMusicName() {
        // Shows 无 when no name is saved or background music is turned off, otherwise the saved
        // name.
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        String musicName = StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()
                ? "无" : backgroundMusicName;
        mAudioTv.setSelected(true);
        mAudioTv.setText(musicName);
    }

    private void showVideoSettings() {
        // The saved ratio position indexes the ratio options for the title; the subtitle row shows
        // the size with px, e.g. 40 gives 40px, or 关 when subtitles are off.
        String title = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).title;
        mVideoTv.setText(title);
        int srtSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();
        pace_tv.setText(isSrt ? srtSize + "px" : "关");
    }

    private void showUploadProgressDialog() {
        // Reuses one dialog and resets its text to 0% before each video upload; onProgress updates
        // the percentage afterwards.
        if (loadingDialog6 == null) {
            loadingDialog6 = new LoadingDialog(this);
        }
        loadingDialog6.showDialogWithText("上传中:0%");
    }

    /**
     * Shows a confirmation dialog that cannot be cancelled; given content replaces the layout's
     * text and also makes the OK tap finish this screen.
     */
    private void showOkDialog(String content) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_ok).setGravity(Gravity.CENTER).setAnimStyle(R.style.ScaleAnimStyle)
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, (dialog, view) -> onOkDialogClick(content, dialog, view));
        if (StringUtil.isNotEmpty(content)) {
            ((TextView) builder.findViewById(R.id.content_tv)).setText(content);
        }
        builder.show();
    }

    /**
     * Always opens the works list with argument 0; with non-empty content the screen also returns
     * RESULT_OK and finishes.
     */
    private void onOkDialogClick(String content, CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        AllWorkActivity.start(this, 0);
        if (StringUtil.isNotEmpty(content)) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Builds the video adapter once, seeded with a single add tile whose id -99 marks it as the
     * picker entry and with no item selected; later calls only reattach it, keeping the chosen
     * video.
     */
    private void setupVideoMaterials() {

        if (videoAdapter == null) {
            videoMaterials.clear();
            DBMaterialBean bbback_addVideo = new DBMaterialBean();
            bbback_addVideo.setId(-99);
            bbback_addVideo.setTitle("选择视频");
            videoMaterials.add(bbback_addVideo);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setNewData(videoMaterials);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoDeleteClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoMaterialClick(adapter, view, position));
        }
        mMaterialRv.setAdapter(videoAdapter);
        mMaterialRv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * Tapping an item's tv child removes that item from the list.
     */
    private void onVideoDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv) {
            videoAdapter.removeAt(position);
        }
    }

    /**
     * Only the -99 add tile opens the picker; tapping a picked video does nothing.
     */
    private void onVideoMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("initMaterial2");
        if (videoAdapter.getItem(position).getId() == -99) {
            pickVideo();
        }
    }

    private void pickVideo() {
        // Without storage management permission the permission flow opens with a reason and this
        // call ends, so the user must tap the tile again afterwards. Otherwise the picker opens in
        // mode 102 with a limit of one item.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> avoid = new ArrayList<>();
            avoid.add("存储权限用于选择视频素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, avoid, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        pickVideoLauncher.launch(intent);
    }

    /**
     * Same one-time build as setupVideoMaterials, for pictures: a -99 add tile that stays last
     * while pictures are inserted before it.
     */
    private void setupPictureMaterials() {

        if (pictureAdapter == null) {
            pictureMaterials.clear();
            DBMaterialBean bbback_addVideo = new DBMaterialBean();
            bbback_addVideo.setId(-99);
            bbback_addVideo.setTitle("选择图片");
            pictureMaterials.add(bbback_addVideo);
            pictureAdapter = new MontageTweetMaterialAdapter();
            pictureAdapter.setSelectedPosition(-1);
            pictureAdapter.setEditMode(1);
            pictureAdapter.setNewData(pictureMaterials);
            pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> onPictureDeleteClick(adapter, view, position));
            pictureAdapter.setOnItemClickListener((adapter, view, position) -> onPictureAddClick(adapter, view, position));


        }
        mMaterialRv.setAdapter(pictureAdapter);
        mMaterialRv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void onPictureDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv) {
            // Clearing the cached URLs makes their count differ from the picture count, so the
            // next submit uploads every remaining picture again.
            if (uploadedImageUrls != null) {
                uploadedImageUrls.clear();
            }
            pictureAdapter.removeAt(position);
        }
    }

    private void onPictureAddClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("initMaterial3");
        // Only the -99 add tile opens the picker; tapping a picked picture does nothing.
        if (pictureAdapter.getItem(position).getId() == -99) {
            pickPicture();
        }
    }

    private void pickPicture() {
        // Same permission gate as pickVideo; the picker opens in mode 100 with a limit of the
        // pictures still allowed.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> avoid = new ArrayList<>();
            avoid.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, avoid, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // The item count includes the add tile, which is left out, e.g. a remote max of 9 with 3
        // pictures plus the tile allows 9 - 3 = 6 more.
        intent.putExtra("max_select_count", RemoteConfigManager.getInstance().getMaxImageCount() - (pictureAdapter.getItemCount() - 1));
        pickPictureLauncher.launch(intent);
    }


    ActivityResultLauncher<Intent> pickVideoLauncher;
    // 注册回调
    ActivityResultLauncher<Intent> pickPictureLauncher;


    /**
     * Receives refresh events on the main thread and redraws the part named by the type: anchor,
     * music, srt (video settings) or textChange, which puts the event's description into the
     * editor. Other types are ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        String type = workDraft.type;
        if (type.equals("anchor")) {
            showCurrentAnchor();
        } else if (type.equals("music")) {
            showBackgroundMusicName();
        } else if (type.equals("srt")) {
            showVideoSettings();
        } else if (type.equals("textChange")) {
            setInputText(workDraft.getDescription());
        }
    }

    ActivityResultLauncher<Intent> localMaterialLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery_film;
    }


    /**
     * Builds the four guide pages in display order, tab list, material grid, function row, then
     * apply button, and hands them to the controller. The step passed with each page is the index
     * the Next button shows next, and -1 marks the final page, whose tap is handled by the
     * highlight options listener instead.
     */
    private void showGuide() {

        guideController = GuideHelper.showGalleryFilmGuide(this, GalleryFilmActivity2.class.getSimpleName(), 3);
        addGuideHighlight(mMaterialTabRv, R.layout.layout_gallery_film_guide0, 1);
        addGuideHighlight(mMaterialRv, R.layout.layout_gallery_film_guide1, 2);
        addGuideHighlight(functionLayout, R.layout.layout_gallery_film_guide2, 3);
        addGuideHighlight(mTvApply, R.layout.layout_gallery_film_guide4, -1);
        GuidePagesKt.addGuidePages(guideController, guidePages);
        guideController.show();
    }

    /**
     * Adds one guide page over view with a dark translucent backdrop that a tap elsewhere cannot
     * dismiss. Numbered steps use GuideHighlight so its Next and Skip buttons drive navigation;
     * step -1 uses highlight options whose click removes the guide and calls guideShow with a
     * fixed media URL.
     */
    private void addGuideHighlight(View view, int res, int position) {
        GuideHighlight guideHighlight = new GuideHighlight(this, res, Gravity.TOP, position);
        //设置指导引导页参数
        HighlightOptions.Builder builder = new HighlightOptions.Builder();
        //设置引导布局，参数1：指导页要显示的布局，参数2：指导布局相对于“挖空”布局的位置（上下左右）
        builder.setRelativeGuide(new RelativeGuide(res, Gravity.TOP));
        builder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideController.remove();
                VideoDialogKt.guideShow("https://media.example/Assets/tw/samples/%E6%8E%A8%E6%96%87%E8%A7%86%E9%A2%91%E7%A4%BA%E4%BE%8B/%E9%9C%B8%E9%81%93%E6%80%BB%E8%A3%81/%E7%88%B1%E5%A6%82%E7%83%9F%E7%81%AB%E6%95%A3%E8%90%BD/%E7%88%B1%E5%A6%82%E7%83%9F%E7%81%AB%E6%95%A3%E8%90%BD.mp4");
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        GuidePage guidePage = GuidePage.newInstance()
                .setBackgroundColor(Color.parseColor("#99181818"))
                .setEverywhereCancelable(false);
        if (position == -1) {
            guidePage.addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE, 13, 13,
                    builder.build());  //添加带有引导页的“挖空”信息
        } else {
            guidePage.addHighLight(view, HighLight.Shape.ROUND_RECTANGLE, 13, 13,
                    guideHighlight);
        }
        guidePages.add(guidePage);

    }

    /**
     * Handles the return from video settings opened at guide step 3: RESULT_OK with GUIDE_KEY 2
     * continues to page 3, the apply button; any other key ends the guide, as does
     * RESULT_CANCELED. RESULT_OK without data leaves the guide as it is.
     */
    private void handleGuideResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == RESULT_OK) {
            if (data != null) {
                int guideKey = data.getIntExtra("GUIDE_KEY", -1);
                if (guideKey == 2) {
                    guideController.showPage(3);
                } else {
                    guideController.remove();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            guideController.remove();
        }
    }

    /**
     * The -99 entry, made from the last kept item in setupCommonMaterials, opens the local
     * material screen; any other item becomes the selected template.
     */
    private void onCommonMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("initMontageTweetBeans");
        MaterialBean item = commonMaterialAdapter.getItem(position);
        if (item.id.equals("-99")) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonMaterialAdapter.setSelectedPosition(position);
        }
    }


    /**
     * Marks the tab and swaps the grid by the item's id: 0 and 4 load a style list under different
     * keys, 1 the common materials, 2 the album video and 3 the album pictures. Other ids only
     * change the selection.
     */
    private void onDurationSelected(BaseQuickAdapter adapter, View view, int position) {
        durationAdapter.setSelectedPosition(position);
        TextBean item = durationAdapter.getItem(position);
        int ids = item.id;
        if (ids == 0) {
            loadPaintingStyles("tuiWenImgStyle");
        } else if (ids == 1) {
            loadCommonMaterials();
        } else if (ids == 2) {
            setupVideoMaterials();
        } else if (ids == 3) {
            setupPictureMaterials();
        } else if (ids == 4) {
            loadPaintingStyles("tuiWenImgStyle3Pro");
        }

    }


    /**
     * Uploads one picture under a random name with a png extension and stores its URL at index, so
     * the list keeps picture order whatever order uploads finish in. The first failure nulls the
     * list, making later callbacks of the batch return early; the callback that brings the count
     * to zero calls submitTask again.
     */
    private void uploadImage(String text, DBMaterialBean item, int index) {
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(item.getLocalPath(), OssUploader.videoTaskType,
                uuid.toString(), "png", null, new UploadCallback() {

                    @Override
                    public void onResult(boolean success, String message, String url) {
                        // Nothing is updated once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (!success) {
                            showToast("上传失败，请重试");
                            dismissLoadingDialog();
                            uploadedImageUrls = null;
                            return;
                        }
                        // 同批次已有上传失败时不再继续
                        if (uploadedImageUrls == null) {
                            return;
                        }
                        uploadedImageUrls.set(index, url);
                        pendingUploads--;
                        if (pendingUploads <= 0) {
                            submitTask(text);
                        }
                    }

                    @Override
                    public void onProgress(float value) {

                    }
                });
    }

    /**
     * Starts one upload per picture, excluding the add tile. For size 3 the list starts as [null,
     * null, null] with 3 pending, and each success fills its own slot.
     */
    private void uploadPictures(String text, int size) {
        showLoadingDialog("请稍后...");
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(size, null));
        pendingUploads = size;
        for (int i = 0; i < size; i++) {
            DBMaterialBean item = pictureAdapter.getItem(i);
            uploadImage(text, item, i);
        }


    }

    /**
     * Entry point for submission and re-entry point after uploads: checks length and login, then
     * maps the selected mode to a task type, fcode and URL list. Modes needing local media upload
     * it first and return; the upload callbacks call this method again, which then finds the
     * cached URLs and goes on to the sensitivity check and the request.
     */
    private void submitTask(String text) {
        // Checked on every pass, including passes started by upload callbacks, against the current
        // remote limit.
        if (text.length() > RemoteConfigManager.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        List<String> urls = new ArrayList<>();
        TextBean selected = durationAdapter.getSelectedItem();
        fcode = "fvid0001";
        int id = selected.id;
        // Type 4 is kept for ids 0 and 1; id 2 gives 2, id 3 gives 1, id 4 gives 5 and any other
        // id 3.
        int type = 4;
        if (id == 1) {
            MaterialBean material = commonMaterialAdapter.getSelectedItem();
            if (material == null) {
                showToast("请选择视频素材");
                return;
            }
            fcode = "fvid0003";
            urls.add(material.template_url);
        } else if (id == 2) {
            fcode = "fvid0004";
            DBMaterialBean video = videoAdapter.getItem(0);
            if (video == null || StringUtil.isEmpty(video.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String localPath = video.getLocalPath();
            // With no cached URL the video is uploaded first; the callback stores the URL and
            // calls submitTask again, which then skips this block.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                // 先上传视频，成功后再提交任务
                showUploadProgressDialog();
                UUID uuid = UUID.randomUUID();
                OssUploader.getInstance().uploadFile(localPath, OssUploader.videoTaskType,
                        uuid.toString(), "mp4", null, new UploadCallback() {

                            @Override
                            public void onResult(boolean success, String message, String url) {
                                // Ignored once the screen is finishing or when no progress dialog
                                // exists.
                                if (!isFinishing() && loadingDialog6 != null) {
                                    if (!success) {
                                        showToast("上传失败，请重试");
                                        dismissLoadingDialog();
                                        return;
                                    }
                                    uploadedVideoUrl = url;
                                    submitTask(text);
                                }
                            }

                            @Override
                            public void onProgress(float value) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    @SuppressLint("DefaultLocale")
                                    public void run() {
                                        if (!isFinishing() && loadingDialog6 != null) {
                                            // Progress arrives as a fraction; e.g. 0.457 is shown
                                            // as 上传中:45%, the cast dropping the remainder.
                                            loadingDialog6.showDialogWithText("上传中:" + (int) (value * 100.0F) + "%");
                                        }
                                    }
                                });
                            }
                        });
                return;
            }
            urls.add(uploadedVideoUrl);
            type = 2;
        } else if (id == 3) {
            fcode = "fvid0005";
            // 最后一项是“选择图片”按钮
            int pictureCount = pictureAdapter.getItemCount() - 1;
            if (pictureCount < 1) {
                showToast("请选择图片");
                return;
            }
            // Uploads again when nothing is cached, a batch failed, or the picture count changed
            // since the last upload, e.g. 3 cached URLs for 4 pictures.
            if (uploadedImageUrls == null || uploadedImageUrls.size() != pictureCount) {
                uploadPictures(text, pictureCount);
                return;
            }
            urls.addAll(uploadedImageUrls);
            type = 1;
        } else if (id == 4) {
            type = 5;
            fcode = "fvid0002";
        } else {
            type = 3;
        }
        showLoadingDialog("请稍后...");
        // Style mode, id 0, is passed to the sensitivity check; taskType copies type for use
        // inside the callback.
        boolean isStyleMode = selected.id == 0;
        int taskType = type;
        SensitivityCheckUtils.tweetSensitivityCheck(this, text, isStyleMode, new RequestCallback() {
            @Override
            public void onFailed(String message, List<String> words) {
                dismissLoadingDialog();
                // The first flagged word is shown and recorded, and Utils.illegalMessageCode
                // receives the words, editor and text; any exception thrown here is caught and
                // printed.
                if (words != null) {
                    try {
                        if (!words.isEmpty()) {
                            showToast("敏感词：" + words.get(0));
                            Utils.illegalMessageCode(words, mInputEt, text);
                            UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + words.get(0), pageName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String checkResult) {
                // Every request sends the selected style, so submission stops when no style list
                // has loaded, whichever mode is chosen.
                if (styleAdapter == null) {
                    showToast("绘画风格错误,请选择绘画风格!");
                    dismissLoadingDialog();
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();
                // The background music URL is sent only while music is enabled.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicUrl());
                }
                int subTitlesAnim = CommonSetting.instance().getSubTitlesAnim();
                // A highlight color is sent only for subtitle animation values other than 0 and 1,
                // e.g. 2; subtitleType is sent in every case.
                if (subTitlesAnim != 0 && subTitlesAnim != 1) {
                    fontParam.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                }
                fontParam.put("subtitleType", subTitlesAnim);
                synthRequest.put("anchor", AnchorManager.instance().getCurrentAnchor().getDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", "" + AnchorManager.instance().getAnchorSpeed());
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "" + AnchorManager.instance().getAnchorVolume());
                synthRequest.put("isSrt", "1");
                synthRequest.put("text", BaseSynthesizer.getSynText(text));
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontConfigManager.getInstance().getFontName());
                fontParam.put("fontCode", FontConfigManager.getInstance().getFontCode());
                fontParam.put("fontPosition", "25");
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");
                // advance nests inside synthRequest, and synthRequest and fontParam nest inside
                // params, which gives the request body its shape.
                synthRequest.put("advance", advance);
                params.put("synthRequest", synthRequest);
                params.put("fontParam", fontParam);
                params.put("style", styleAdapter.getSelectedBean());
                params.put("type", taskType);
                params.put("url", urls);
                // The selected common material's id is added as templateId whenever the type is 4.
                if (taskType == 4) {
                    params.put("templateId", commonMaterialAdapter.getItem(commonMaterialAdapter.getSelectedPosition()).id);
                }
                // The ratio id comes from the same saved position that showVideoSettings uses for
                // the row title.
                params.put("ratio",
                        DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                params.put("enableSrt", CommonSetting.instance().getIsSrt());
                params.put("isEffect", Boolean.TRUE);
                params.put("fcode", fcode);
                // Success opens the works list and reports completion; either failure closes the
                // loading dialog, shows the message or first flagged word, and logs and records
                // it.
                ApiRequests.request(GalleryFilmActivity2.this, "13010", params, new RequestCallback() {
                    @Override
                    public void onFailed(String message, List<String> words) {
                        dismissLoadingDialog();
                        showToast("注意敏感词：" + words.get(0));
                        LogUtils.saveLogFile2(pageName + " 1035 onFailed 注意敏感词:: " + words.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + words.get(0), pageName);
                    }

                    @Override
                    public void onSuccess(String response) {
                        UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", pageName);
                        LogUtils.saveLogFile2(pageName + " 1035:: " + response);
                        dismissLoadingDialog();
                        AllWorkActivity.start(GalleryFilmActivity2.this);
                        showToast("任务创建完成");
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoadingDialog();
                        showToast(message);
                        LogUtils.saveLogFile2(pageName + " 1035 onFailed 注意敏感词:: " + message);
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, message, pageName);
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                dismissLoadingDialog();
                showToast(message);
            }
        });
    }

    /**
     * Builds the common-material grid once: from the list saved in preferences when present, else
     * from the repository, whose failure leaves the grid unchanged. Later calls only reattach the
     * existing adapter.
     */
    private void loadCommonMaterials() {
        if (commonMaterialAdapter == null) {
            List<MaterialBean> mtbs = new ArrayList<>();
            String bbacks = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(bbacks)) {
                MaterialRepository.getInstance().loadMaterials(GalleryFilmActivity2.this, "1", 1, new DataCallback<List<MaterialBean>>() {
                    @Override
                    public void onSuccess(List<MaterialBean> data) {
                        mtbs.addAll(data);
                        setupCommonMaterials(mtbs);
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
            } else {
                mtbs.addAll(GsonUtils.jsonToList(bbacks, MaterialBean.class));
                setupCommonMaterials(mtbs);
            }

        } else {
            mMaterialRv.setAdapter(commonMaterialAdapter);
            mMaterialRv.setLayoutManager(new GridLayoutManager(this, 4));
        }
    }

    /**
     * Keeps at most the first four materials and turns the last one kept into the -99 more-videos
     * entry, e.g. six loaded items become three templates plus that entry, and two become one plus
     * the entry. The result is saved to preferences, so later loads read it back already trimmed.
     */
    private void setupCommonMaterials(List<MaterialBean> datas) {
        commonMaterials.clear();
        if (datas.size() < 4) {
            commonMaterials.addAll(datas);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(datas.get(i));
            }
        }
        // 最后一项改为“更多视频”入口
        if (!commonMaterials.isEmpty()) {
            MaterialBean bb3 = commonMaterials.get(commonMaterials.size() - 1);
            bb3.id = "-99";
            bb3.name = "更多视频";
        }
        commonMaterialAdapter = new MontageTweetMaterialAdapter2();
        commonMaterialAdapter.setNewData(commonMaterials);
        commonMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onCommonMaterialClick(adapter, view, position));
        mMaterialRv.setAdapter(commonMaterialAdapter);
        mMaterialRv.setLayoutManager(new GridLayoutManager(this, 4));
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonMaterials));
    }


    /**
     * Backing lists handed to the adapters with setNewData; each setup method clears and refills
     * its own list before building its adapter.
     */
    private final List<MaterialBean> commonMaterials = new ArrayList<>();
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    private final List<DBMaterialBean> pictureMaterials = new ArrayList<>();


    @OnClick({R.id.audio_ll, R.id.del_tv,
            R.id.dubbing_pace_ll, R.id.video_ll,
            R.id.tv_apply, R.id.ai_expand_tv, R.id.select_dubbing_ll})
    public void onViewClicked(View view) {
        // Setting screens are started without results; this screen redraws its rows from bus
        // events in onRefresh.
        switch (view.getId()) {
            case R.id.audio_ll:
                Intent intent3 = new Intent(this, SelectBgmActivity.class);
                startActivity(intent3);
                break;
            case R.id.select_dubbing_ll:
                Intent intent = new Intent(this, SelectDubbingActivity.class);
                startActivity(intent);
                break;
            case R.id.video_ll:
                VideoPickDialog.instance.show();
                break;
            case R.id.dubbing_pace_ll:
                startActivity(new Intent(this, VideoSettingActivity.class));
                break;
            case R.id.del_tv:
                // Clearing inputText too keeps a later setupInputEditor call from restoring the
                // old text.
                inputText = "";
                mInputEt.setText("");
                break;
            case R.id.ai_expand_tv:
                Intent intent2 = new Intent(this, ExpandAbbActivity.class);
                intent2.putExtra("index", 0);
                intent2.putExtra("key", mInputEt.getText().toString());
                startActivity(intent2);
                break;
            case R.id.tv_apply:
                String tweetText = mInputEt.getText().toString();
                inputText = tweetText;
                // Checks run in order: blank text, text validation, login, then the visitor login
                // helper, which ends the click when it returns true; only then is the task
                // submitted.
                if (StringUtil.isEmpty(inputText.trim())) {
                    showToast("请输入文本");
                    return;
                }
                if (!TextValidator.isValid(tweetText)) {
                    showToast("请输入正确文本");
                    return;
                }
                //判断是否登录
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(this);
                    return;
                }
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }
                submitTask(tweetText);
                break;
        }
    }
}
