/*
 * Shows one tab of dubbing anchors in a list and turns a pick into saved settings before closing
 * the host activity. When the fragment first becomes visible, loadAnchors wires the use button and
 * starts an automatic refresh. The refresh handler reads anchors on a worker thread (saved
 * favourites for type "0", otherwise AnchorManager's list for the type) and applies them on the UI
 * thread, retrying while a non-favourite list comes back empty. Choosing an anchor, through the
 * use button, a list action or the emotion dialog's confirm, writes speed, anchor and emotion
 * settings to AnchorManager and CommonSetting, posts a "refresh" WorkDraft on RxBus and finishes
 * the activity. The same "refresh" tag reloads favourites here, and stopPlayback releases the
 * shared player whenever a preview ends or the fragment stops.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.om.app.R;
import com.om.xzy.callback.DownloadListener;
import com.om.xzy.event.WorkDraft;
import com.app.manager.AudioPlayerManager;
import com.app.manager.TaskExecutor;
import com.om.xzy.manager.bean.Anchor;
import com.om.xzy.manager.bean.AnchorDetail;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.video.SelectDubbingActivity;
import com.app.ui.adapter.AnchorEmotionAdapter;
import com.om.xzy.ui.adapter.recyclerview.AnchorListAdapter;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.CustomDialogUtils;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Expects its activity to be a SelectDubbingActivity, since every pick casts getActivity() to it
 * to read the speed.
 */
public class AnchorFragment extends BaseFragment {

    // 常量定义
    private static final long SCROLL_DELAY = 300L;  // 延迟（毫秒）
    /**
     * Caps the empty-list retries; retryCount goes back to 0 whenever a load is accepted.
     */
    private static final int MAX_RETRY_COUNT = 10;  // 最大重试次数

    // UI 组件
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * autoRefresh on this layout triggers the onRefresh listener set in loadAnchors, and refresh
     * is switched off once a load is accepted.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Held as a plain View because only its click matters; loadAnchors points its listener at
     * onUseClicked.
     */
    @BindView(R.id.tv_use)
    View tv_use;
    
    // 数据相关
    private List<Anchor> anchors = new ArrayList<>();
    /**
     * Created on the first applied load and kept; its selected position indexes anchors, and a
     * value below 0 is treated as nothing picked.
     */
    private AnchorListAdapter anchorAdapter;
    /**
     * Shared by every emotion dialog this fragment opens and created lazily by the first one.
     */
    private AnchorEmotionAdapter emotionAdapter;
    /**
     * The activity's pager, looked up by id; its current item is saved as the tab position and
     * compared in restoreSelection, and it stays null if the id is absent.
     */
    private ViewPager viewPager;
    
    // 状态变量
    private int voiceDegree = 50;      // 语音情绪强度
    private int retryCount = 0;        // 重试次数
    /**
     * Keeps the 10dp bottom spacing from being added twice to the same RecyclerView.
     */
    private boolean decorationAdded = false;  // 是否已添加装饰
    /**
     * Keys the saved tab and list positions in AnchorManager; null when the fragment has no
     * arguments.
     */
    private String anchorKey;          // 主播key
    /**
     * Both values are read back lazily: the key in loadAnchors and the type only inside the
     * refresh handler, so type stays null until the first load runs.
     */
    public static AnchorFragment newInstance(String type, String tab) {
        AnchorFragment f = new AnchorFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString(SPUtils.CURRENT_ANCHOR_KEY, tab);
        f.setArguments(args);
        return f;
    }

    /**
     * Rewritten on the worker thread at each refresh; compared with "0" (favourites from
     * preferences) and "9" (anchors with samples go through the emotion dialog).
     */
    String type;

    /**
     * Saves the selected anchor with emotion switched off (emotion "0", degree "0"); each of the
     * three exits reports the click to the tracker once before leaving.
     */
    private void onUseClicked(View view) {
            if (anchorAdapter == null || anchorAdapter.getSelectedPosition() < 0) {
                showToast("请选择配音主播");
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            Anchor anchor = anchors.get(anchorAdapter.getSelectedPosition());
            List<AnchorDetail.SampleBean> emotions = anchor.getDetail().getSample();
            // On type "9", an anchor with at least one sample hands off to the dialog instead, so
            // nothing is saved until the dialog's confirm.
            if (TextUtils.equals("9",type)){
                if (emotions != null && !emotions.isEmpty()) {
                    showEmotionDialog(anchorAdapter.getSelectedPosition());
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            // Saves tab and list index so restoreSelection can find this anchor on a later visit;
            // skipped when the pager was not found.
            if (viewPager != null) {
                int position = viewPager.getCurrentItem();
                int subPosition = anchorAdapter.getSelectedPosition();
                AnchorManager.instance().setAnchorPosition(anchorKey, position, subPosition);
            }
            int speed = ((SelectDubbingActivity) getActivity()).getAnchorSpeed2();
            AnchorManager.instance().setAnchorSpeed(speed);
            AnchorManager.instance().setCurrentAnchor(anchor,anchorKey);
            AnchorManager.instance().setAnchorDisable(false);
            CommonSetting.instance().setIsVoiceEmotion(false);
            CommonSetting.instance().setVoiceEmotion("0");
            CommonSetting.instance().setAnchorType(anchor.getDetail().getAnchor().getLg());
            CommonSetting.instance().setVoiceDegree("0");
            // Posted before finish so subscribers receive it; this fragment's own subscriber
            // ignores it because the type is "anchor", not "ANCHOR_COLLECT_DATA".
            RxBus.get().post("refresh", new WorkDraft("anchor"));
            getActivity().finish();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bottom dialog for the anchor at position in anchors. emotionAdapter is kept on the fragment,
     * and each dialog starts its selectedPosition at the first emotion.
     */
    private void showEmotionDialog(int position) {
        // invoke runs with the inflated bottom-aligned layout, binds every control and returns
        // null as the Unit result.
        CustomDialogUtils.INSTANCE.show(R.layout.dialog_emotion, false, CustomDialog.ALIGN.BOTTOM, new Function2<CustomDialog, View, Unit>(){
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public Unit invoke(CustomDialog dialog, View rootView) {
                Anchor anchor = anchors.get(position);
                List<AnchorDetail.SampleBean> emotions = anchor.getDetail().getSample();
                //主播名称
                TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
                //主播名称
                if (anchor.isEmotion()&&emotions != null) {
                    // For example, an emotion anchor with 3 samples shows its name followed by
                    // "(3种情绪)"; a non-emotion anchor or null samples shows just the name.
                    tvName.setText(String.format("%s(%d种情绪)",anchor.getDetail().getAnchor().getName(),emotions.size()));
                }else {
                    tvName.setText(anchor.getDetail().getAnchor().getName());
                }
                SeekBar sb = (SeekBar) rootView.findViewById(R.id.sbEmotionValue);
                TextView tvEmotionValue = (TextView) rootView.findViewById(R.id.tvEmotionValue);
                View groupSetView = rootView.findViewById(R.id.groupSetView);
                RecyclerView rvEmotion = (RecyclerView) rootView.findViewById(R.id.rvEmotion);
                Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
                Button btnSure = (Button) rootView.findViewById(R.id.btnSure);
                // Starts from the saved degree string, so a value that is not an integer makes
                // parseInt throw NumberFormatException; after a plain pick it is "0".
                voiceDegree = Integer.parseInt(CommonSetting.instance().getVoiceDegree());
                sb.setProgress(voiceDegree);
                tvEmotionValue.setText(voiceDegree+"");
                sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        //刷新界面
                        tvEmotionValue.setText(progress+"");
                        // Keeps voiceDegree in step with the bar, so confirm saves what the user
                        // dragged to.
                        voiceDegree = progress;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
                    }
                });
                if (emotionAdapter == null) {
                    emotionAdapter = new AnchorEmotionAdapter(R.layout.item_emotion_view);
                }
                rvEmotion.setAdapter(emotionAdapter);
                // Reset before the new list goes in, so each dialog opens pointing at the first
                // emotion.
                emotionAdapter.selectedPosition = 0;
                emotionAdapter.setNewInstance(emotions);
                // getItem(0) needs at least one sample, which both callers check before opening
                // the dialog; an empty degree on the first emotion hides the degree controls.
                if (StringUtil.isEmpty(emotionAdapter.getItem(0).getDegree())){
                    groupSetView.setVisibility(View.GONE);
                }else {
                    groupSetView.setVisibility(View.VISIBLE);
                }
                // A tap selects the emotion, stops any preview, sets the bar from that emotion's
                // degree (empty becomes 0 and hides the controls) and plays its sample, with
                // loading shown until the player reports prepared.
                emotionAdapter.setOnItemClickListener((adapter, itemView, itemPosition) -> {
                    emotionAdapter.selectedPosition = itemPosition;
                    emotionAdapter.notifyDataSetChanged();
                        //情绪试听
                    AnchorDetail.SampleBean emotion = emotionAdapter.getItem(itemPosition);
                    String degree = emotion.getDegree();
                    // Releases the previous preview before starting another, so only one plays at
                    // a time.
                    stopPlayback();
                    if (StringUtil.isEmpty(degree)) {
                        groupSetView.setVisibility(View.GONE);
                        degree = "0";
                    } else {
                        groupSetView.setVisibility(View.VISIBLE);
                    }
                    voiceDegree = Integer.parseInt(degree);
                    // setProgress also fires onProgressChanged, which updates the label; for
                    // example degree "30" puts the bar and the label at 30.
                    sb.setProgress(voiceDegree);

                    showLoading("加载中...");
                    AudioPlayerManager.play(emotion.getUrl(), mediaPlayer -> onPlaybackPrepared(mediaPlayer), mediaPlayer -> onPlaybackCompleted(mediaPlayer));
                });
                btnCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    GravityEngineAutoTrackHelper.trackViewOnClick(v);
                });
                btnSure.setOnClickListener(v -> {
                    onConfirmClicked(anchor,v);
                });
                return null;
            }

            // Works like onUseClicked but keeps emotion on: it saves the selected list anchor as
            // current, the lg of the dialog's anchor, the chosen emotion's style and the bar's
            // degree.
            private void onConfirmClicked(Anchor anchor,View view) {
                if (anchorAdapter.getSelectedPosition() < 0) {
                    showToast("请先选择主播");
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (viewPager != null) {
                    int position = viewPager.getCurrentItem();
                    int subPosition = anchorAdapter.getSelectedPosition();
                    AnchorManager.instance().setAnchorPosition(anchorKey, position, subPosition);
                }
                int speed = ((SelectDubbingActivity) getActivity()).getAnchorSpeed2();
                AnchorManager.instance().setAnchorSpeed(speed);

                Anchor model = anchors.get(anchorAdapter.getSelectedPosition());
                AnchorManager.instance().setCurrentAnchor(model,anchorKey);
                AnchorManager.instance().setAnchorDisable(false);
                String lg = anchor.getDetail().getAnchor().getLg();
                CommonSetting.instance().setAnchorType(lg);

                CommonSetting.instance().setIsVoiceEmotion(true);
                // Uses the last tapped emotion, or the first one when none was tapped in this
                // dialog.
                AnchorDetail.SampleBean emotion = emotionAdapter.getItem(emotionAdapter.selectedPosition);
                CommonSetting.instance().setVoiceEmotion(emotion.getStyle());
                // For example, tapping an emotion with degree 40 and then dragging to 55 saves
                // "55".
                CommonSetting.instance().setVoiceDegree(voiceDegree+"");
                RxBus.get().post("refresh", new WorkDraft("anchor"));
                getActivity().finish();
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
            }
            private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
                // Releases the player and clears the list's playing marker once a sample ends.
                stopPlayback();
            }

            private void onPlaybackPrepared(MediaPlayer mediaPlayer) {
                // Closes the loading shown by the emotion tap, then starts playback only after the
                // player reports it is prepared.
                hideLoading();
                mediaPlayer.start();
            }

        });

    }


    // ==================== 生命周期方法 ====================
    
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Loading is tied to the first visibility reported by BaseFragment rather than to view
        // creation.
        loadAnchors();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root gets no layout params from the container.
        View view = inflater.inflate(R.layout.fragment_anchor_list, null);
        // Binding must come before the ready flag and the lazy check, because loadAnchors uses
        // tv_use and mSmartRefreshLayout.
        ButterKnife.bind(this, view);

        // 注册事件监听
        RxBus.get().register(this);
        viewReady = true;
        lazyLoadIfVisible();
        return view;
    }

    // ==================== 数据加载 ====================
    
    /**
     * 加载主播列表
     */
    private void loadAnchors() {
        // 获取主播key
        if (getArguments() != null) {
            // A missing key gives an empty string.
            anchorKey = getArguments().getString(SPUtils.CURRENT_ANCHOR_KEY, "");
        }

        // 获取ViewPager引用
        viewPager = (ViewPager) requireActivity().findViewById(R.id.viewpager);

        // 设置使用按钮点击事件
        tv_use.setOnClickListener(v -> onUseClicked(v));

        // 配置刷新布局
        mSmartRefreshLayout.autoRefresh();
        // Only pull-to-refresh is used; load-more stays off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Every refresh, the first automatic one and each retry, runs this handler: read on a
        // worker thread, then apply on the UI thread.
        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // 获取主播类型
                        if (getArguments() != null) {
                            // A missing "type" argument gives null, which takes the AnchorManager
                            // branch below.
                            type = getArguments().getString("type");
                        }
                        
                        List<Anchor> tempData = new ArrayList<>();
                        // Favourites are stored as a JSON array whose default "[]" parses to an
                        // empty list; for other types a null result from AnchorManager leaves the
                        // list empty.
                        if ("0".equals(type)){
                            String jsonString = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
                            List<Anchor> list = GsonUtils.jsonToList(jsonString, Anchor.class);
                            tempData.addAll(list);
                        }else {
                            List<Anchor> showAnchorList = AnchorManager.instance().getShowAnchorsByType(type);
                            if (showAnchorList != null) {
                                tempData.addAll(showAnchorList);
                            }
                        }

                        // 更新界面
                        final Activity activity = getActivity();
                        // A detached fragment has no activity, so the results are dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 检查组件是否有效
                                if (mRecyclerView == null || mSmartRefreshLayout == null) {
                                    // These fields are null after unbind, so a result arriving
                                    // after the view is gone is ignored.
                                    return;
                                }

                                // 更新主播列表
                                anchors.clear();
                                // anchors is refilled in place, so the adapter and the dialog,
                                // which index into it, see the new list.
                                anchors.addAll(tempData);

                                // 检查是否需要重试
                                boolean shouldRetry = !"0".equals(type) && 
                                                   anchors.isEmpty() && 
                                                   retryCount < MAX_RETRY_COUNT;

                                // 初始化或更新适配器
                                if (anchorAdapter == null) {
                                    // Adapter, layout manager and decoration are set up only on
                                    // the first applied load; later loads reuse them.
                                    anchorAdapter = new AnchorListAdapter(getActivity());
                                    // 设置线性布局
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
                                    mRecyclerView.setLayoutManager(layoutManager);

                                    if (!decorationAdded) {
                                        // 设置item间距
                                        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                            @Override
                                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                                super.getItemOffsets(outRect, view, parent, state);
                                                // Adds 10dp below each item and nothing on the other
                                                // sides.
                                                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10f));
                                            }
                                        });
                                        decorationAdded = true;
                                    }
                                    mRecyclerView.setAdapter(anchorAdapter);
                                }

                                // 刷新数据
                                anchorAdapter.setAnchors(anchors);
                                anchorAdapter.setSourceType(type);
                                // Full rebind because the whole list was replaced.
                                anchorAdapter.notifyDataSetChanged();

                                // 处理刷新状态
                                if (shouldRetry) {
                                    // A retry: this refresh is finished with false, then after
                                    // 300ms finishRefresh calls autoRefresh again, the same call
                                    // loadAnchors makes. At most 10 rounds, about 3s of delays
                                    // plus load time.
                                    retryCount++;
                                    mSmartRefreshLayout.finishRefresh(false);
                                    mSmartRefreshLayout.postDelayed(() -> finishRefresh(), SCROLL_DELAY);
                                } else {
                                    // Reached by a non-empty list, by any favourites load (even an
                                    // empty one) or when retries run out; for example, after 10
                                    // empty retries the eleventh load is accepted empty.
                                    retryCount = 0;
                                    mSmartRefreshLayout.finishRefresh(true);
                                    // With refresh turned off, the list loads once per view;
                                    // favourites then change only through onRefresh.
                                    mSmartRefreshLayout.setEnableRefresh(false);
                                    
                                    // 恢复选中状态
                                    mRecyclerView.post(() -> restoreSelection());
                                    
                                    // 设置点击事件监听
                                    anchorAdapter.setActionListener(new DownloadListener() {
                                        @Override
                                        public void onDownloaded(String path, boolean isDownloaded) {
                                            // Releases any current player before playing the
                                            // downloaded sample; a failed download just releases
                                            // it again.
                                            AudioPlayerManager.release();
                                            if (isDownloaded) {
                                                AudioPlayerManager.play(path, new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mp) {
                                                        mp.start();
                                                    }
                                                }, new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        stopPlayback();
                                                    }
                                                });
                                                // Volume and speed come from the saved anchor
                                                // settings and are applied right after play is
                                                // called.
                                                AudioPlayerManager.setVolume(AnchorManager.instance().getAnchorVolume());
                                                AudioPlayerManager.setSpeed2(AnchorManager.instance().getAnchorSpeed());
                                            }else{
                                                AudioPlayerManager.release();
                                            }
                                        }

                                        @Override
                                        public void onProgress(int position) {
                                           // A direct pick from the list. On a "9" tab, an anchor
                                           // with samples opens the emotion dialog instead. This
                                           // path does not save the tab position.
                                           if (TextUtils.equals("9",type)) {
                                               List<AnchorDetail.SampleBean> emotions = anchors.get(position).getDetail().getSample();
                                               if (emotions != null && !emotions.isEmpty()) {
                                                   showEmotionDialog(position);
                                                   return;
                                               }
                                           }
                                           int speed = ((SelectDubbingActivity) getActivity()).getAnchorSpeed2();
                                           AnchorManager.instance().setAnchorSpeed(speed);

                                            Anchor model = anchors. get(position);
                                            AnchorManager.instance().setCurrentAnchor(model,anchorKey);
                                            AnchorManager.instance().setAnchorDisable(false);
                                            CommonSetting.instance().setIsVoiceEmotion(false);
                                            CommonSetting.instance().setVoiceEmotion("0");
                                            CommonSetting.instance().setAnchorType(model.getDetail().getAnchor().getLg());
                                            CommonSetting.instance().setVoiceDegree("0");
                                            RxBus.get().post("refresh", new WorkDraft("anchor"));
                                            // Unlike the button path, no click is sent to the
                                            // tracker here.
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void onItemSelected(int position) {
                                            // A list selection only marks the item; saving waits
                                            // for the use button.
                                            anchorAdapter.setSelectedPosition(position);
                                        }
                                    });
                                }
                            }

                            /**
                             * 恢复之前选中的主播
                             */
                            private void restoreSelection() {
                                // Views are null after unbind, the pager is null when its id is
                                // not in the activity, and the adapter is null before the first
                                // load.
                                if (mRecyclerView == null || viewPager == null || anchorAdapter == null) {
                                    return;
                                }

                                // Only the tab holding the saved anchor restores a selection, so
                                // another tab never highlights an item that happens to share the
                                // saved index.
                                if (viewPager.getCurrentItem() != AnchorManager.instance().getMatchedAnchorTabPos(anchorKey)) {
                                    return;
                                }
                                
                                // A negative result or one past the list's item count leaves
                                // nothing selected.
                                int selectedPos = AnchorManager.instance().getMatchedAnchorListPos(anchorKey,type);
                                RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                                if (adapter == null) {
                                    return;
                                }
                                
                                int itemCount = adapter.getItemCount();
                                if (selectedPos >= 0 && selectedPos < itemCount) {
                                    anchorAdapter.setSelectedPosition(selectedPos);
                                    // Scrolling waits SCROLL_DELAY after the data change before
                                    // moving the list.
                                    mRecyclerView.postDelayed(() -> scrollToAnchor(selectedPos), SCROLL_DELAY);
                                }
                            }

                            /**
                             * 滚动到指定主播位置
                             */
                            private void scrollToAnchor(int selectedPos) {
                                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                                if (layoutManager instanceof LinearLayoutManager) {
                                    ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(selectedPos, 0);
                                }
                            }

                            private void finishRefresh() {
                                // Starts a new refresh, which runs the onRefresh listener again;
                                // the null check covers a view destroyed during the delay.
                                if (mSmartRefreshLayout != null) {
                                    mSmartRefreshLayout.autoRefresh();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    // ==================== 事件处理 ====================
    
    /**
     * 处理配音数据刷新事件
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(WorkDraft config) {
        // Only favourites changes are handled here: a "0" tab reloads from the same preference as
        // the loader, and other tabs just rebind.
        if (config.type.equals("ANCHOR_COLLECT_DATA")) {
            // 更新主播收藏列表
            if ("0".equals(type)){
                anchors.clear();
                String jsonString = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
                List<Anchor> list = GsonUtils.jsonToList(jsonString, Anchor.class);
                anchors.addAll(list);
            }
            
            // 刷新适配器
            if (anchorAdapter != null) {
                // Null before the first load, when there is nothing to rebind.
                anchorAdapter.notifyDataSetChanged();
            }
        }
    }

    // ==================== 生命周期方法 ====================
    
    @Override
    public void onStop() {
        super.onStop();
        // Stops any preview when the fragment leaves the foreground.
        stopPlayback();
    }

    /**
     * 停止音频播放
     */
    public void stopPlayback() {
        // Releases the shared player, then clears the adapter's playing marker (-1 for none) and
        // redraws all rows; before the adapter exists, only the release happens.
        AudioPlayerManager.release();
        if (anchorAdapter != null) {
            anchorAdapter.setPlayingPosition(-1);
            anchorAdapter.notifyDataSetChanged();
        }
    }
}
