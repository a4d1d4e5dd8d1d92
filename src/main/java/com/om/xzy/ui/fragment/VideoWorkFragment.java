/*
 * Shows the signed-in user's generated video works as a paged list, filtered by a strip of type
 * tabs. Pull-to-refresh, load-more, tab taps and RxBus "refresh" events all go through
 * loadWorkList, which posts request "1031" with the page, a page size of 20 and the selected
 * fcodes. The shared page, selectedFcodes and isGridMode fields drive it. After a user page-1 load
 * whose first record is still generating, a Timer re-requests page 1 each minute and patches only
 * row 0. Each row offers open, download, rename ("1037"), delete ("1038") and export actions.
 * initData registers on RxBus; onDestroy unregisters and stops the timer.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.utils.LogUtils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.binding.FragmentVideoWorkBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseDataResultBean2;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.video.VideoWorkActivity2;
import com.om.xzy.ui.adapter.recyclerview.WorkTaskAdapter;
import com.om.xzy.ui.adapter.recyclerview.VideoTemplateType;
import com.om.xzy.ui.adapter.recyclerview.WorkVideoTypeAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoDuration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频作品列表Fragment
 */
public class VideoWorkFragment extends BaseVBFragment<FragmentVideoWorkBinding> {
    /**
     * Current 1-based page number. onLoadMore bumps it before requesting, and an empty later page
     * rolls it back.
     */
    private int page = 1;
    /**
     * Timer run count at which polling stops. With the 60 s period this allows at most 59
     * refreshes, about an hour.
     */
    private final int maxPollCount = 60;
    /**
     * Reset to 0 by each new timer and counted inside the task under the fragment's lock.
     */
    private int pollCount = 0;
    /**
     * Non-null only while polling. It is read and written under the fragment's monitor, and each
     * task compares it with its own timer so that runs from a replaced or cancelled timer do
     * nothing.
     */
    private Timer refreshTimer;
    private WorkVideoTypeAdapter typeTabAdapter;
    private WorkTaskAdapter workAdapter;
    /**
     * List position is the index used by tab taps and by the REFRESH_WORK_LIST event. The id is
     * the template code given to VideoTemplateType.fromCode.
     */
    private List<TextBean> tabItems = new ArrayList<>();
    /**
     * Sent as "fcodes" with every list request. It stays empty until a tab is picked or an event
     * selects one.
     */
    private String selectedFcodes = "";
    private boolean isGridMode = false;
    /**
     * Created lazily by downloadVideo and hidden by hideLoading; never cleared, so later downloads
     * reuse it.
     */
    LoadingDialog loadingDialog;
    private EasyWindow<?> toastWindow;

    /**
     * Does nothing if a timer already exists, so repeated page-1 loads with a generating first
     * item never stack timers.
     */
    private synchronized void startPolling() {
        if (refreshTimer == null) {
            final Timer timer = new Timer();
            refreshTimer = timer;
            pollCount = 0;
            // The first run fires at once (delay 0), then every 60000 ms. The task runs on the
            // Timer's own thread, not the main thread.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Same monitor as the synchronized startPolling and stopPolling, so the
                    // identity check and counter update cannot interleave with them.
                    synchronized (VideoWorkFragment.this) {
                        // Timer.cancel does not stop a run already in progress, so a run from a
                        // timer that was replaced or cleared must exit here.
                        if (refreshTimer != timer) {
                            return;
                        }

                        // Stops the timer and clears the field, so a later startPolling can build a
                        // fresh timer once the fragment is attached again.
                        if (!isAdded() || isDetached() || getActivity() == null) {
                            // Fragment 不在有效状态，停止轮询
                            stopPolling();
                            return;
                        }


                        // Trace: runs 1 to 59 fall through to the request; run 60 reaches 60 >= 60
                        // and stops the timer instead.
                        pollCount++;
                        if (pollCount >= maxPollCount) {
                            stopPolling();
                            return;
                        }
                    }
                    // Called outside the lock so the monitor is not held during the request;
                    // userPolling = true makes the result touch only row 0.
                    loadWorkList(1, true);
                }
            }, 0, 60000);
        }
    }

    /**
     * Safe to call repeatedly. It is reached from the timer thread, from load results and from
     * onDestroy.
     */
    private synchronized void stopPolling() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void initData() {
        // Tabs are built first and request page 1 themselves; the list setup then calls
        // autoRefresh, which goes through onPullRefresh and requests page 1 again.
        setupAll();
        rxbus();
    }


    private void setupAll() {
        setupFilterTabs();
        setupWorkList();
    }

    /**
     * 设置作品列表
     */
    private void setupWorkList() {
        workAdapter = new WorkTaskAdapter();

        // A tap has three outcomes: a "generating" toast, an error toast, or opening the detail
        // activity with the item.
        workAdapter.setOnItemClickListener((adapter, view, position) -> {
            WorkTaskBean3 item = workAdapter.getItem(position);
            LogUtils.d(GsonUtils.beanToJson(item));
            // When isNotGenerating() is true the item is treated as still in progress and cannot
            // be opened.
            if (item.isNotGenerating()) {
                showCenterToast("生成中，请耐心等待");
                return;
            }
            if (item.isError()) {
                if (StringUtil.isEmpty(item.getMessage())) {
                    showCenterToast("生成失败");

                } else {
                    // The server message is shown with the work id after a semicolon, e.g.
                    // "msg;123".
                    showTextToast(item.getMessage()+";"+item.getId());
                }
                return;
            }
            VideoWorkActivity2.start(requireContext(), item);
        });
        // Child taps are routed by view id to the more sheet or to the download path.
        workAdapter.setOnItemChildClickListener((adapter, view, position) -> onWorkItemChildClick(adapter, view, position));

        // The empty layout shows whenever the adapter holds no items, e.g. after a page-1 load
        // returns no records.
        workAdapter.setUseEmpty(true);
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        workAdapter.setEmptyView(emptyView);

        getBinding().workRecycler.setAdapter(workAdapter);
        getBinding().workRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // 添加分割线
        getBinding().workRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every row and nothing on the other sides.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10f));
            }
        });

        // 设置刷新和加载更多监听
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // Triggers the refresh listener, so the list starts on page 1 with the spinner shown.
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * 设置筛选标签
     */
    private void setupFilterTabs() {
        // 初始化标签数据
        tabItems.add(new TextBean("全部", 0, true));
        // Ids skip 13, 14 and 17, so position and id match only up to position 12. For example
        // "表情包推文" sits at position 13 with id 15.
        tabItems.add(new TextBean("图文成片", 1, false));
        tabItems.add(new TextBean("视频二创", 2, false));
        tabItems.add(new TextBean("视频去字幕", 3, false));
        tabItems.add(new TextBean("图生视频", 4, false));
        tabItems.add(new TextBean("新年推文", 5, false));
        tabItems.add(new TextBean("照片跳舞", 6, false));
        tabItems.add(new TextBean("照片唱歌", 7, false));
        tabItems.add(new TextBean("混剪推文", 8, false));
        tabItems.add(new TextBean("情感推文", 9, false));
        tabItems.add(new TextBean("营销推文", 10, false));
        tabItems.add(new TextBean("漫画推文", 11, false));
        tabItems.add(new TextBean("好物混剪", 12, false));
        tabItems.add(new TextBean("表情包推文", 15, false));
        tabItems.add(new TextBean("视频加字幕", 16, false));
        tabItems.add(new TextBean("视频加水印", 18, false));


        typeTabAdapter = new WorkVideoTypeAdapter();
        typeTabAdapter.setList(tabItems);

        // The strip starts horizontal with the grid button shown, matching isGridMode = false.
        getBinding().filterRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().filterRecycler.setAdapter(typeTabAdapter);

        // Exactly one of the two toggle buttons is visible at a time; showGridMode and
        // showListMode swap them.
        getBinding().gridModeButton.setVisibility(View.VISIBLE);
        getBinding().listModeButton.setVisibility(View.GONE);

        getBinding().gridModeButton.setOnClickListener(v -> showGridMode(v));

        getBinding().listModeButton.setOnClickListener(v -> onListModeClick(v));


        // 设置点击监听
        typeTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 更新选中状态
                for (int i = 0; i < tabItems.size(); i++) {
                    // Single selection: every tab is rewritten so only the tapped position stays
                    // selected.
                    tabItems.get(i).selected = (i == position);
                }
                typeTabAdapter.notifyDataSetChanged();

                // 获取选中的fcodes
                TextBean selectedItem = tabItems.get(position);
                // The fcodes come from the tab's id, not its position, e.g. position 13 is looked
                // up by code 15.
                selectedFcodes = VideoTemplateType.fromCode(selectedItem.id).getFcodes();

                // 如果是网格模式，跳转到列表模式并定位
                if (isGridMode)
                    showListAndScrollTo(position);


                // 重置页码并重新加载数据
                page = 1;
                // A new filter always restarts at page 1 as a user load, which replaces the list.
                loadWorkList(page, false);
            }
        });

        // 重置页码并重新加载数据
        page = 1;
        // The first load uses the empty fcodes of the default "全部" tab.
        loadWorkList(page, false);
    }

    private void onListModeClick(View v) {
        showListMode();
        // Reports the click to the GravityEngine auto-tracking helper after switching modes.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void showGridMode(View v) {
        isGridMode = true;
        // Four-column grid of tabs; the adapter is told to switch its item width mode to match.
        getBinding().filterRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        getBinding().gridModeButton.setVisibility(View.GONE);
        getBinding().listModeButton.setVisibility(View.VISIBLE);
        typeTabAdapter.setMatchParent(true);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void showListMode() {
        isGridMode = false;
        // Restores the horizontal strip and the matching button visibility and width flag.
        getBinding().filterRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().gridModeButton.setVisibility(View.VISIBLE);
        getBinding().listModeButton.setVisibility(View.GONE);
        typeTabAdapter.setMatchParent(false);
    }

    private void showListAndScrollTo(int position) {
        showListMode();
        // 滚动到选中位置
        getBinding().filterRecycler.post(() -> {
            scrollToPosition(position);
        });
    }

    private void scrollToPosition(int position) {
        // Ignores positions outside the tab list.
        if (position >= 0 && position < tabItems.size()) {
            getBinding().filterRecycler.smoothScrollToPosition(position);
        }
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets paging and is a user load, so it replaces the list and may start
        // polling.
        page = 1;
        loadWorkList(page, false);
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多数据
        page++;
        loadWorkList(page, false);
    }

    private void onWorkItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            showMoreDialog(position);
        } else if (view.getId() == R.id.tvWorkDownLoad) {
            // Download requires a valid session, then VIP, then status 1; each failed check stops
            // with a redirect or toast.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(requireActivity());
                return;
            }
            if (!VipManager.getInstance(requireActivity()).isVip()) {
                showCenterToast("请开通会员");
                Utils.goVipCenter(requireActivity(), 0);
                return;
            }
            WorkTaskBean3 item = workAdapter.getItem(position);

            // Status 1 is the only status allowed to download here.
            if (item.getStatus() != 1) {
                showCenterToast("未完成的作品无法下载");
                return;
            }
            downloadVideo(item);
        }
    }

    private void downloadVideo(WorkTaskBean3 item) {
        // Checked again because the export menu calls this method directly without the earlier
        // checks.
        if (!VipManager.getInstance(requireActivity()).isVip()) {
            showCenterToast("请先开通会员!");
            // 跳转升级vip
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }

        try {
            // The "0%" text is set only when the dialog is first built; later downloads rely on
            // onDownloading to update it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(requireActivity());
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.showDialogWithText("下载中:0%");
            }
            VideoDuration videoDuration = VideoDuration.INSTANCE;
            String currentTime = videoDuration.generateFileTime();
            String videoSuffix = videoDuration.getVideoExtension(item.getResult());
            // Name = id + "_" + generated time + extension of the result URL, e.g. id 42 with
            // ".mp4" gives "42_" + time + ".mp4".
            String finalFileName = item.getId()+"_"+currentTime + videoSuffix;
            // A malformed result string throws here and ends in the catch below with a "下载失败"
            // toast.
            URL uri = new URL(item.getResult());
            DownloadUtil.get().download(uri, CommonConfig.getTmpPath(), finalFileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Saving is posted through the fragment's post, not run inside the download
                    // callback.
                    post(() -> {
                        saveToGallery(file, finalFileName);
                    });
                }


                @Override
                public void onDownloading(int progress) {
                    post(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress posts that arrive after the activity is gone or finishing
                            // are dropped.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            LoadingDialog _loadingDialog = loadingDialog;
                            if (_loadingDialog != null) {
                                _loadingDialog.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Hides both loading dialogs and reports the failure; the exception message is
                    // logged.
                    hideLoading();
                    showCenterToast("下载失败");
                    LogUtils.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(e.getMessage());
            hideLoading();
            showCenterToast("下载失败");
        }
    }

    private void saveToGallery(File file, String finalFileName) {
        // Rebuilds the path from the temp folder and the same name passed to download, then copies
        // it to the media store.
        File tmpFile = new File(CommonConfig.getTmpPath() + finalFileName);
        FileUtil.saveToMediaStore(tmpFile, requireActivity());
        hideLoading();
    }


    /**
     * userPolling = true marks a timer refresh, which only patches row 0; false marks a user load,
     * which replaces or appends rows and manages paging and spinners.
     */
    private void loadWorkList(int currentPage, boolean userPolling) {
        // The timer thread can call this after the fragment has gone, so it returns before any
        // request.
        if (!isAdded() || isDetached() || getActivity() == null) {
            // Fragment 不在有效状态
            return;
        }
        // Without a session no request is sent; page resets to 1 and the spinners are finished
        // after 1 s.
        if (!UserInfo.getInstance().isSessionValid()) {
            page = 1;
            postDelayed(() -> resetRefreshState(), 1000);
        } else {
            // Only the field is clamped; the request uses currentPage as passed in.
            if (page < 1)
                page = 1;

            HashMap<String, Object> params = new HashMap<>();
            params.put("currentPage", currentPage);
            params.put("pageSize", 20);
            params.put("fcodes", selectedFcodes);
            ApiRequests.sendBeanRequest(requireActivity(), "1031", params, new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // The reply is parsed into a wrapper whose data holds a records list of
                    // WorkTaskBean3.
                    BaseNetBean<BaseDataResultBean2<WorkTaskBean3>> o = GsonUtils.buildGson().fromJson(result,
                            new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean3>>>() {
                            }.getType());
                    // An unparsable or null reply finishes both spinners as failed.
                    if (o == null) {
                        showCenterToast("获取作品列表失败");
                        if (!isDetachedOrDestroyed() && getBinding().refreshLayout != null) {
                            getBinding().refreshLayout.finishRefresh(false);
                            getBinding().refreshLayout.finishLoadMore(false);
                        }
                        return;
                    }

                    if (currentPage == 1) {
                        // An empty first page always stops polling, but only a user load clears
                        // the list and spinners; a timer run leaves the rows as they are.
                        if (o.getData() == null || o.getData().getRecords() == null || o.getData().getRecords().isEmpty()) {
                            stopPolling();
                            if (!userPolling) {
                                workAdapter.setList(new ArrayList<>());
                                getBinding().refreshLayout.setNoMoreData(false);
                                getBinding().refreshLayout.finishRefresh(true);
                                getBinding().refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            if (userPolling) {
                                // Record 0 of the fresh page replaces row 0 only once it is no
                                // longer generating, which also ends polling.
                                WorkTaskBean3 item = o.getData().getRecords().get(0);
                                if (!item.isNotGenerating()) {
                                    stopPolling();
                                    workAdapter.setData(0, item);
                                    workAdapter.notifyItemChanged(0);
                                }

                            } else {
                                // A user load replaces the list and starts or stops polling
                                // according to whether record 0 is still generating.
                                workAdapter.setList(o.getData().getRecords());
                                getBinding().refreshLayout.setNoMoreData(false);
                                getBinding().refreshLayout.finishRefresh(true);
                                if (o.getData().getRecords().get(0).isNotGenerating()) {
                                    startPolling();
                                } else {
                                    stopPolling();
                                }
                            }

                        }
                    } else {
                        // Trace: page 3 returns empty, so no-more-data is shown and page drops to
                        // 2; the next load-more asks for page 3 again.
                        if (o.getData() == null || o.getData().getRecords() == null || o.getData().getRecords().isEmpty()) {
                            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                            page--;
                        } else {
                            // Appends the new page after the existing rows.
                            workAdapter.addData(o.getData().getRecords());
                            getBinding().refreshLayout.finishLoadMore(true);
                        }
                    }
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    if (getBinding().refreshLayout != null)
                        postDelayed(() -> {
                            hideLoading();
                        }, 1000);
                }

                @Override
                public void onFailed(String code, String msg) {
                    // The two-argument failure shows the server message; the one-argument form
                    // below only finishes the spinners.
                    showCenterToast(msg);
                    if (getActivity() != null && !isDetachedOrDestroyed() && getBinding().refreshLayout != null) {
                        hideLoading();
                        getBinding().refreshLayout.finishRefresh(false);
                        getBinding().refreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void onFailed(String _msg) {
                    if (getActivity() != null && !isDetachedOrDestroyed() && getBinding().refreshLayout != null) {
                        hideLoading();
                        getBinding().refreshLayout.finishRefresh(false);
                        getBinding().refreshLayout.finishLoadMore(false);
                    }
                }
            });
        }
    }

    private void showMoreDialog(int position) {

        WorkTaskBean3 moore_item = workAdapter.getItem(position);
        // Items still generating get a toast instead of the sheet.
        if (moore_item.isNotGenerating()) {
            showCenterToast("生成中，请耐心等待");
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setFullScreenWidth(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) dialog.dismiss();
                })
                .setOnClickListener(R.id.rename_tv, (dialog, view) -> onRenameMenuClick(moore_item, position, dialog, view))
                .setOnClickListener(R.id.del_tv, (dialog, view) -> onDeleteMenuClick(moore_item, dialog, view))
                .setOnClickListener(R.id.export_tv, (dialog, view) -> onExportMenuClick(moore_item, dialog, view));
        // Export is hidden for failed works and shown for all others.
        TextView export_tv = (TextView) builder.findViewById(R.id.export_tv);

        //错误无法下载
        if (moore_item.isError()) {
            export_tv.setVisibility(View.GONE);
        } else {
            export_tv.setVisibility(View.VISIBLE);
        }

        builder.show();

    }

    private void onExportMenuClick(WorkTaskBean3 moore_item, CommonDialog dialog, View view) {
        // Goes straight to downloadVideo, which does its own VIP check but no status check.
        downloadVideo(moore_item);
        dialog.dismiss();
    }


    private void showRenameDialog(int position) {
        WorkTaskBean3 item = workAdapter.getItem(position);
        CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
        // Centered dialog with a text field.
        builder.setContentView(R.layout.dialog_rename2)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setFullScreenWidth(true);
        //获取输入控件
        EditText rename_et = (EditText) builder.findViewById(R.id.rename_et);
        // Prefilled with the current name. On success the item captured here is updated and its
        // current row redrawn.
        rename_et.setText(item.getTaskName());
        builder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) dialog.dismiss();
                })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> onRenameConfirm(rename_et, item, position, dialog, view));
        builder.show();

    }

    private void onRenameConfirm(EditText rename_et, WorkTaskBean3 item, int position, CommonDialog dialog, View view) {
        // Input is trimmed; a blank name shows a toast and keeps the dialog open.
        String newName = rename_et.getText().toString().trim();
        if (StringUtil.isEmpty(newName)) {
            ToastUtil.show(requireActivity(), "请输入名称");
            return;
        }
        renameWork(item, newName, position);
        dialog.dismiss();
    }

    private void onRenameMenuClick(WorkTaskBean3 moore_item, int position, CommonDialog dialog, View view) {
        // A generating item is refused and, unlike delete, the more sheet stays open.
        if (moore_item.isNotGenerating()) {
            showCenterToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    private void onDeleteMenuClick(WorkTaskBean3 item, CommonDialog dialog, View view) {
        // A generating item is refused and the sheet is still dismissed.
        if (item.isNotGenerating()) {
            showCenterToast("未结束的任务无法删除");
            dialog.dismiss();
            return;
        }

        deleteWork(item);
        dialog.dismiss();
    }

    private void deleteWork(WorkTaskBean3 item) {
        // Sends the work id and current name as request "1038"; on success the item is removed
        // from the adapter.
        showLoadingDialog("删除中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("taskName", item.getTaskName());
        ApiRequests.sendBeanRequest(requireActivity(), "1038", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                showCenterToast("删除成功!");

                hideLoading();
                // Removal is by item, not position, so row shifts since the sheet opened do not
                // matter.
                workAdapter.remove(item);
            }

            @Override
            public void onFailed(String msg) {
                showCenterToast("删除失败!");
                hideLoading();
            }
        });
    }

    private void renameWork(WorkTaskBean3 item, String newName, int position) {
        // The in-memory name changes only after request "1037" succeeds.
        showLoadingDialog("重命名中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("taskName", newName);
        ApiRequests.sendBeanRequest(requireActivity(), "1037", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                showCenterToast("重命名成功!");
                item.setTaskName(newName);
                // The row is found again by indexOf because positions may have changed while the
                // request was running.
                int index = workAdapter.getData().indexOf(item);
                if (index >= 0) {
                    workAdapter.notifyItemChanged(index);
                }
                hideLoading();
            }

            @Override
            public void onFailed(String msg) {
                // Falls back to a generic text when the server message is empty.
                showCenterToast(TextUtils.isEmpty(msg) ? "重命名失败" : msg);
                hideLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        // After the base class's hide, the download dialog is also hidden unless the activity is
        // gone or finishing.
        super.hideLoading();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LoadingDialog _loadingDialog = loadingDialog;
        if (_loadingDialog != null) {
            _loadingDialog.hideDialog();
        }
    }

    private void rxbus() {
        // Lets onRefresh receive "refresh" events until onDestroy unregisters.
        RxBus.get().register(this);
    }

    private void resetRefreshState() {
        // 重置刷新状态
        if (getBinding().refreshLayout != null) {
            // Ends both spinners as successful, used when there is no session.
            getBinding().refreshLayout.finishRefresh(true);
            getBinding().refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops events, drops pending posted callbacks such as delayed hides, then cancels the
        // polling timer.
        RxBus.get().unregister(this);
        removeAllCallbacks();
        stopPolling();
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        // REFRESH_LIST uses status as a row index to redraw; REFRESH_WORK_LIST uses it as a tab
        // position to select and reload.
        String action = workDraft.type;
        if ("REFRESH_LIST".equals(action)) {
            if (workAdapter != null) {
                int workPosition = workDraft.status;
                // Out-of-range row indexes are ignored.
                if (workPosition >= 0 && workPosition < workAdapter.getItemCount()) {
                    workAdapter.notifyItemChanged(workDraft.status);
                }
            }
        } else if ("REFRESH_WORK_LIST".equals(action)) {
            if (isAdded() && !isDetached() && getActivity() != null) {
                // status is a tab position, not an id, e.g. 13 selects "表情包推文" with id 15.
                TextBean item = tabItems.get(workDraft.status);
                selectedFcodes = VideoTemplateType.fromCode(item.id).getFcodes();
                for (int i = 0; i < tabItems.size(); i++) {
                    TextBean textBean = tabItems.get(i);
                    boolean selected = (i == workDraft.status);
                    textBean.selected = selected;
                    if (tabItems.get(i).selected) {
                        // Scrolls the strip to the newly selected tab.
                        getBinding().filterRecycler.smoothScrollToPosition(i);
                    }
                }

                if (typeTabAdapter != null) {
                    typeTabAdapter.notifyDataSetChanged();
                } else {
                    // If the tab adapter does not exist yet, one redraw is retried after 500 ms.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (typeTabAdapter != null) {
                                typeTabAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 500);
                }
                page = 1;
                // The list reloads from page 1 with the new fcodes.
                loadWorkList(page, false);
            }
        }
    }
}
