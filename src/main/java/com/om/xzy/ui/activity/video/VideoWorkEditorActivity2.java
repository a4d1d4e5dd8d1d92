/*
 * Lets the user rework one storyboard frame of an existing video work and then resubmit the edit.
 * The activity reads a work task and an edit bean from the intent, plays the work's video, and
 * shows the edit bean's storyboards in a horizontal strip. Tapping a frame swaps the player for a
 * still preview and marks that frame selected. The redraw button sends the typed prompt to
 * regenerate that frame's picture, and only after a successful regeneration does the video button
 * submit the whole storyboard list. Both requests share one disposable, which is disposed whenever
 * the loading dialog closes and when the activity is destroyed.
 */
package com.om.xzy.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.xzy.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.VideoGenerationManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.StoryboardBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoEditBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.adapter.recyclerview.StoryboardImageAdapter;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.video.SampleCoverVideo;
import com.om.xzy.widget.ChineseNumberEditText;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoWorkEditorActivity2 extends GSYBaseActivityDetail<SampleCoverVideo> {

    /**
     * Event label attached to every analytics call made from the two request callbacks.
     */
    private final String editorEventName = "修改视频-制作";

    /**
     * The task goes in as a serializable extra under "key" and the edit bean as a parcelable extra
     * under "key2"; initContent reads each back with the matching getter, so the keys and the way
     * each object is stored must stay in step.
     */
    public static void start(Context context, WorkTaskBean3 workTaskBean, VideoEditBean videoEditBean) {
        Intent intent = new Intent(context, VideoWorkEditorActivity2.class);
        intent.putExtra("key", workTaskBean);
        intent.putExtra("key2", videoEditBean);
        context.startActivity(intent);
    }

    @BindView(R.id.ivPreView)
    ImageView ivPreView;

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    @BindView(R.id.img_rv)
    RecyclerView mImgRv;
    @BindView(R.id.input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.tv_video)
    TextView mTvVideo;

    /**
     * Read from the intent; supplies the task id for submission, the cover image URL and the video
     * URL played by the player.
     */
    private WorkTaskBean3 workTask;
    VideoEditBean videoEditBean;
    StoryboardImageAdapter storyboardAdapter;
    /**
     * Storyboard list taken from the edit bean and handed to the adapter, which then holds the
     * items that regeneration changes in place and submission sends.
     */
    ArrayList<StoryboardBean> storyboards;

    /**
     * Created in code rather than taken from the layout, loaded with the task's cover image, and
     * handed to the player as its thumbnail in getGSYVideoOptionBuilder.
     */
    private ImageView coverImageView;

    /**
     * Replaces the video with a still of the tapped frame and records it as the selected position;
     * the redraw button later reads that position through findSelectedIndex and refuses to run
     * while no frame has been tapped.
     */
    private void showStoryboardPreview(BaseQuickAdapter adapter, View view, int position) {
        ImageLoader.with(this).placeholder(R.drawable.default_image).load(storyboardAdapter.getItem(position).getPicUrl()).into(ivPreView);

        mVideoPlayer.setVisibility(View.GONE);
        ivPreView.setVisibility(View.VISIBLE);

        storyboardAdapter.setSelectedPosition(position);
    }

    /**
     * Handle of whichever request ran last; each new request overwrites it, and
     * dismissLoadingDialog and onDestroy dispose it.
     */
    Disposable requestCall;

    /**
     * Sends the adapter's current items, so any picture replaced by regenerateStoryboard goes out
     * with its new URL, together with the task id and the edit bean's subtitle, font, ratio,
     * background, voice and work path settings unchanged.
     */
    private void submitVideoEdit() {
        showLoadingDialog("正在提交");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("list", storyboardAdapter.getData());
        stringObjectMap.put("taskId", workTask.getId());
        stringObjectMap.put("enableSrt", videoEditBean.isEnableSrt());
        stringObjectMap.put("fontParam", videoEditBean.getFontParam());
        stringObjectMap.put("ratio", videoEditBean.getRatio());
        stringObjectMap.put("appendBgId", videoEditBean.getAppendBgId());
        stringObjectMap.put("appendBgUrl", videoEditBean.getAppendBgUrl());
        stringObjectMap.put("voicePath", videoEditBean.getVoicePath());
        stringObjectMap.put("workPath", videoEditBean.getWorkPath());

        requestCall = ApiRequests.sendTtsRequest(this, "13019", stringObjectMap, new ApiCallback() {
            @Override
            public void onSuccess(String content) {
                UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", editorEventName);
                // The work list is asked to refresh over the bus tag "refresh" before this screen
                // hands off to the task works screen and closes itself.
                RxBus.get().post("refresh", new WorkDraft("REFRESH_WORK_LIST"));
                // Closing the dialog also disposes requestCall through the dismissLoadingDialog
                // override below.
                dismissLoadingDialog();
                Utils.goNewTaskWorks(VideoWorkEditorActivity2.this, "WorkFragmentV3");
                finish();
            }

            @Override
            public void onFailed(String error) {
                dismissLoadingDialog();
                showMessage(error);
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, error, editorEventName);

            }

            @Override
            public void onFailed(String error, List<String> words) {
                dismissLoadingDialog();
                // The sensitive-words variant reports only the first listed word, both to the user
                // and to analytics.
                showMessage("注意敏感词：" + words.get(0));
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + words.get(0), editorEventName);

            }
        });
    }

    /**
     * Gate for the video button: true only after the latest regeneration succeeded. It is cleared
     * at the start of each regeneration, so a failed or still-running attempt blocks submission
     * even if an earlier one worked.
     */
    private boolean hasGenerated = false;

    private void regenerateStoryboard(int storyboardIndex) {
        // The bean is captured here and updated in place in the callback; because it is the same
        // object the adapter holds, getItem(storyboardIndex) afterwards returns the new URL.
        StoryboardBean bean = storyboardAdapter.getData().get(storyboardIndex);
        hasGenerated = false;
        showLoadingDialog("正在生成");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("screenPrompt", mInputEt.getText().toString());
        stringObjectMap.put("screenWords", bean.getScreenWords());

        // Role and size fields are sent explicitly as null; style also stays null unless the
        // chosen ratio option carries a resolution.
        stringObjectMap.put("roleDesc", null);
        stringObjectMap.put("roleDesclist", null);
        stringObjectMap.put("size", null);
        stringObjectMap.put("style", null);
        Map<String, Object> stringObjectMap1 = new HashMap<>();
        // The ratio option is looked up by the position saved in CommonSetting. Its resolution has
        // "x" replaced with ":", for example "1080x1920" becomes "1080:1920", and is sent as a
        // one-entry map under style.
        TextBean textBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        if (!TextUtils.isEmpty(textBean.resolution)) {
            stringObjectMap1.put("resolution", textBean.resolution.replace("x", ":"));
            stringObjectMap.put("style", stringObjectMap1);
        }
        requestCall = ApiRequests.sendTtsRequest(this, "13017", stringObjectMap, new ApiCallback() {
            @Override
            public void onSuccess(String content) {
                UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", editorEventName);
                Type type = new TypeToken<BaseNetBean<StoryboardBean>>() {
                }.getType();

                BaseNetBean<StoryboardBean> baseNetBean = GsonUtils.buildGson().fromJson(content, type);
                // A missing body or missing data counts as a failed generation: a message is
                // shown, the frame keeps its old picture and hasGenerated stays false.
                if (baseNetBean == null || baseNetBean.getData() == null) {
                    showMessage("生成失败");
                } else {
                    bean.setPicUrl(baseNetBean.getData().getPicUrl());
                    ImageLoader.with(VideoWorkEditorActivity2.this).placeholder(R.drawable.default_image).load(storyboardAdapter.getItem(storyboardIndex).getPicUrl()).into(ivPreView);
                    storyboardAdapter.notifyItemChanged(storyboardIndex);
                    hasGenerated = true;
                    // The selected state on the video button reflects that a frame has now been
                    // regenerated and submission is allowed.
                    mTvVideo.setSelected(true);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(String error) {
                dismissLoadingDialog();
                showMessage(error);
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, error, editorEventName);

            }

            @Override
            public void onFailed(String error, List<String> words) {
                dismissLoadingDialog();
                showMessage("注意敏感词：" + words.get(0));
                UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + words.get(0), editorEventName);

            }
        });
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work_editor;
    }

    private Media media;

    @Override
    protected void initContent() {
        setupBar(mRootLl, true, true);
        workTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        videoEditBean = (VideoEditBean) getIntent().getParcelableExtra("key2");
        // Without the edit bean there are no storyboards to show, so the screen shows a message
        // and closes at once.
        if (videoEditBean == null) {
            showMessage("数据异常");
            finish();
            return;
        }
        storyboards = videoEditBean.getList();
        LogUtils.d("mDbWorkInfo.status = " + workTask.getStatus());
        mTitleTv.setText("编辑视频");
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        ImageLoader.with(this).placeholder(R.drawable.default_image).load(workTask.getCoverUrl()).into(coverImageView);
        initVideo2();

        mInputEt.setMaxLength(200);
        // Keep the parent from stealing touches while the input can scroll vertically
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == R.id.input_et) && (Utils.canVerticalScroll(mInputEt))) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Releasing on ACTION_UP hands later gestures back to the parent, and
                    // returning false below lets the field still handle every touch itself.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        storyboardAdapter = new StoryboardImageAdapter();
        storyboardAdapter.setList(storyboards);
        // Tapping a frame only previews and selects it; nothing is sent until the redraw button is
        // pressed.
        storyboardAdapter.setOnItemClickListener((adapter, view, position) -> showStoryboardPreview(adapter, view, position));
        mImgRv.setAdapter(storyboardAdapter);
        mImgRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        ApiRequests.disposeQuietly(requestCall);
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The task's result is played as the video URL and cached while it plays; the cover view
        // built in initContent serves as the thumbnail.
        String proxyUrl = workTask.getResult();
        LogUtils.d("proxyUrl = " + proxyUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
                .setUrl(proxyUrl).setCacheWithPlay(true).setVideoTitle(workTask.getTaskName()).setIsTouchWiget(true)
                .setAutoFullWithSize(true).setRotateViewAuto(false).setLockLand(false).setShowFullAnimation(false)
                .setNeedLockFull(true).setNeedOrientationUtils(false).setSeekRatio(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiRequests.disposeQuietly(requestCall);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenButtonClicked() {

    }

    @OnClick({R.id.tv_video, R.id.redraw_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video: {

                // Submission requires a successful regeneration on this screen and no video
                // generation already running in VideoGenerationManager.
                if (!hasGenerated) {
                    showMessage("请先填写提示词并重新绘制");
                    return;
                }
                if (VideoGenerationManager.getInstance().hasActiveTask()) {
                    showMessage("已有作品正在生成");
                    return;
                }
                submitVideoEdit();
                break;
            }

            case R.id.redraw_tv: {
                // Redraw checks in order: no active generation task, a non-blank prompt, then a
                // selected frame, where -1 from findSelectedIndex means none has been tapped yet.
                if (VideoGenerationManager.getInstance().hasActiveTask()) {
                    showMessage("已有作品正在生成");
                    return;
                }
                if (StringUtil.isEmpty(mInputEt.getText().toString().trim())) {
                    showMessage("请输入提示词");
                    return;
                }
                if (storyboardAdapter.findSelectedIndex() == -1) {
                    showMessage("请选择需要调整的分镜");
                    return;
                }
                regenerateStoryboard(storyboardAdapter.findSelectedIndex());
                break;
            }
        }
    }
}
