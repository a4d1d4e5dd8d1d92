/*
 * Shows the user's subtitle-removal video works as a paged list and lets them open, download,
 * rename or delete each one. Pages of 20 come from request "1066" through loadPage; page 1
 * replaces the adapter's rows and pages above 1 are appended. Pull-to-refresh, the refresh icon,
 * the lazy first load, "refresh" bus events and a once-a-minute timer all reload page 1. The timer
 * runs only between onStart and onStop. Downloads reuse one progress dialog in loadingDialog17,
 * and dismissLoading hides it together with the base loading dialog. Rename and delete find their
 * row again by id once the server replies.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.video.VideoRemoveSubtitlesSelectActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.WorkVideoRemoveSubtitlesBean;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.binding.FragmentWorkBinding;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.event.RefreshEvent;
import com.om.xzy.ui.adapter.recyclerview.WorkVideoListAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.app.manager.VipManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频去字幕
 */
public class WorkVideoRemoveSubtitlesFragmentV2 extends BaseLazyFragment<FragmentWorkBinding> {

    /**
     * These fields are replaced in initView with views from mBinding, so the binding's views are
     * the ones in use.
     */
    @BindView(R.id.work_rv)
    RecyclerView mWorkRv;
    @BindView(R.id.refresh_iv)
    ImageView mRefreshIv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The page most recently requested. onLoadMore raises it before sending the request, and a
     * failed load-more puts it back.
     */
    int currentPage = 1;
    /**
     * Sent as "pageSize" with every page request.
     */
    final int pageSize = 20;
    private static final String LOG_TAG = "WorkVideoRemoveSubtitle";
    private WorkVideoListAdapter workAdapter;

    /**
     * With the timer's zero start delay, the 60th run stops the timer. Runs 1 to 59 reload page 1,
     * so reloading lasts about 59 minutes.
     */
    private final int maxAutoRefreshCount = 60;
    private int autoRefreshCount = 0;

    /**
     * Download progress dialog. It is created on the first download and reused after that, and
     * dismissLoading hides it.
     */
    LoadingDialog loadingDialog17;

    /**
     * Empties the list and ends both refresh and load-more as successful, so neither spinner is
     * left running when no session exists.
     */
    private void resetList() {
        workAdapter.setList(null);
        mSmartRefreshLayout.finishRefresh(true);
        mSmartRefreshLayout.finishLoadMore(true);
    }

    /**
     * Non-null only while a timer is scheduled. This lets startAutoRefresh skip creating a second
     * timer, and onStop uses it to cancel.
     */
    private Timer autoRefreshTimer;

    // Reloads the first page once a minute, stopping after maxAutoRefreshCount runs.
    private void startAutoRefresh() {
        // With no activity attached, or a destroyed one, no timer is started.
        if (getActivity() == null || requireActivity().isDestroyed()) {
            return;
        }

        if (autoRefreshTimer == null) {
            final Timer timer = new Timer();
            autoRefreshTimer = timer;
            // The count restarts with each new timer, so after an onStop and onStart the full 60
            // runs are available again.
            autoRefreshCount = 0;
            autoRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    autoRefreshCount++;
                    LogUtils.d(LOG_TAG, "autoRefreshWorkList: " + WorkVideoRemoveSubtitlesFragmentV2.this.autoRefreshCount);
                    if (autoRefreshCount >= maxAutoRefreshCount) {
                        // The anonymous task holds its own timer in the local variable timer, so
                        // it cancels that timer and not whatever autoRefreshTimer holds now.
                        timer.cancel();
                        post(() -> {
                            // The field is cleared on the posted callback only if it still holds
                            // this timer, so a newer timer started after onStop/onStart is not
                            // dropped.
                            if (autoRefreshTimer == timer) {
                                autoRefreshTimer = null;
                            }
                        });
                        return;
                    }
                    currentPage = 1;
                    loadPage(1, false);
                }
            }, 0, 1000 * 60);
        }
    }

    /**
     * Each menu action gets the bean and position captured here.
     */
    private void showMoreDialog(int position) {
        WorkVideoRemoveSubtitlesBean bean = workAdapter.getItem(position);
        // A work for which isNotGenerating() is true gets a wait toast and no menu.
        if (bean.isNotGenerating()) {
            showCenterToast("生成中，请耐心等待");
            return;
        }
        // The menu needs MANAGE_EXTERNAL_STORAGE. Without it, the user is sent to the permission
        // screen with a one-entry rationale list and a matching permission list.
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("存储权限用于选择视频素材");
            ArrayList<String> list1 = new ArrayList<>();
            list1.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), list, list1);

            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity());
        builder.setContentView(R.layout.dialog_more2)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).setOnClickListener(R.id.export_tv, (dialog, view) -> onExportClick(bean, dialog, view))
                .setOnClickListener(R.id.rename_tv, (dialog, view) -> onRenameClick(bean, position, dialog, view))
                .setOnClickListener(R.id.del_tv, (dialog, view) -> confirmDelete(bean, position, dialog, view));
        builder.show();
    }

    /**
     * showLoading is true only from reloadList. The timer, refresh, load-more and bus paths load
     * without a dialog.
     */
    private void loadPage(int page, boolean showLoading) {

        // Without a valid session the list is cleared instead of loaded.
        if (!UserInfo.getInstance().isSessionValid()) {
            postDelayed(() -> {
                resetList();
            }, 1000);
            return;
        }

        if (showLoading) {
            showLoadingDialogWithText("请稍后");
        }

        // The request body is JSON with the page number and the fixed page size of 20.
        HashMap params = new HashMap();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        ApiRequests.sendBeanRequest(requireActivity(), "1066", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                BaseNetListBean1<WorkVideoRemoveSubtitlesBean> bean = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetListBean1<WorkVideoRemoveSubtitlesBean>>() {
                }.getType());

                // Pages above 1 append rows. An empty or null page marks the end so that load-more
                // stops offering further pages.
                if (page > 1) {
                    workAdapter.addData(bean.getData());
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                } else {
                    // Each successful page-1 load calls startAutoRefresh, which does nothing if a
                    // timer already exists.
                    startAutoRefresh();
                    workAdapter.setList(bean.getData());
                    mSmartRefreshLayout.finishRefresh(true);
                }
                if (showLoading) {
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String message) {
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Only a failed load-more of the page still tracked rolls the counter back. For
                // example, currentPage 3 failing returns it to 2, so the next pull asks for 3
                // again.
                if (page > 1 && page == currentPage) {
                    currentPage--;
                }
                if (showLoading) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Reloads page 1 with the loading dialog, then reports the click to the auto-track helper.
     */
    private void onRefreshIconClick(View v) {
        reloadList();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Closes the menu first. It then checks, in order, session, VIP and a status of 3, and
     * downloads only if all three pass.
     */
    private void onExportClick(WorkVideoRemoveSubtitlesBean bean, CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(requireActivity());
            return;
        }

        if (!VipManager.getInstance(requireActivity()).isVip()) {
            showCenterToast("请开通会员");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }

        if (bean.getStatus() != 3) {
            showCenterToast("未完成的作品无法下载");
            return;
        }

        downloadWork(bean);
    }

    /**
     * Works whose status is not 3 are refused, and the menu stays open. Otherwise the rename
     * dialog opens before the menu is dismissed.
     */
    private void onRenameClick(WorkVideoRemoveSubtitlesBean bean, int position, CommonDialog dialog, View view) {
        if (bean.getStatus() != 3) {
            showCenterToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    /**
     * Pre-increments, so currentPage already holds the page being requested when loadPage's
     * failure handler compares it.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(++currentPage, false);
    }

    /**
     * An empty name is rejected before any loading dialog appears. Otherwise the name passes a
     * sensitivity check before rename request "1067" is sent.
     */
    private void submitRename(EditText renameEt, WorkVideoRemoveSubtitlesBean bean, int position, CommonDialog dialog, View view) {
        String newName = renameEt.getText().toString();
        if (StringUtil.isEmpty(newName)) {
            ToastUtil.show(requireActivity(), "请输入名称");
            return;
        }
        showLoadingDialogWithText("重命名中...");
        SensitivityCheckUtils.tweetSensitivityCheck2(requireContext(), newName, new ResultCallback() {
            @Override
            public void onFailed(String code, List<String> extraArray) {
                dismissLoading();
                if (extraArray != null) {
                    try {
                        if (!extraArray.isEmpty()) {
                            showCenterToast("敏感词：" + extraArray.get(0));
                            Utils.illegalMessageCode(extraArray, renameEt, newName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String message) {
                Utils.toolUsedSuccessfully();
                // The rename dialog closes once the check passes, while the loading dialog stays
                // up until "1067" answers.
                dialog.dismiss();

                HashMap map = new HashMap();
                map.put("id", bean.getId());
                map.put("taskName", newName);
                SensitivityCheckUtils.clearKeyWord();
                ApiRequests.sendBeanRequest(requireActivity(), "1067",  map, new ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                        dismissLoading();
                        // The row with the renamed item's id is updated in place; the list is not
                        // reloaded.
                        int index = indexOfWork(bean.getId());
                        if (index >= 0) {
                            WorkVideoRemoveSubtitlesBean item = workAdapter.getItem(index);
                            item.setTaskName(newName);
                            workAdapter.notifyItemChanged(index);
                        }
                        showCenterToast("重命名成功!");
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoading();
                        showCenterToast("重命名失败!");
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
            }
        });

    }

    /**
     * Linear search by id with Objects.equals, returning -1 when no row matches. Callbacks use it
     * because a reload in the meantime can shift or remove the row at the position captured
     * earlier.
     */
    private int indexOfWork(Object id) {
        List<WorkVideoRemoveSubtitlesBean> data = workAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The pull-to-refresh handler, which resets paging and loads page 1 without a dialog.
     */
    private void onRefreshList(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadPage(1, false);
    }

    /**
     * Downloads the result URL to the temporary directory as a millisecond timestamp with ".mp4",
     * then hands that file to FileUtil.saveToMediaStore.
     */
    private void downloadWork(WorkVideoRemoveSubtitlesBean bean) {
        try {
            // The dialog is shown with 0% only when it is first created. On later downloads the
            // existing dialog reappears with the first progress callback.
            if (loadingDialog17 == null) {
                loadingDialog17 = new LoadingDialog(requireActivity());
                loadingDialog17.showDialogWithText("下载中:0%");
            }
            String fileName = System.currentTimeMillis() + ".mp4";
            // A result URL that URL rejects lands in the catch below, which logs and reports it.
            DownloadUtil.get().download(new URL(bean.getResultUrl()), CommonConfig.getTmpPath2(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Download callbacks are posted, so the media-store save and the dialog
                    // changes happen on the fragment's post queue.
                    post(() -> saveDownloadedFile(file, fileName));
                }

                private void saveDownloadedFile(File downloadedFile, String fileName) {
                    // The file saved is the one at the temporary path joined with fileName. The
                    // downloadedFile argument is not used.
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath2() + fileName), requireActivity());
                    dismissLoading();
                }

                @Override
                public void onDownloading(final int progress) {
                    post(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates are skipped once the activity is gone or finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (loadingDialog17 != null) {
                                    loadingDialog17.showDialogWithText("下载中:" + progress + "%");
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    post(() -> {
                        dismissLoading();
                        showCenterToast("下载失败");
                    });
                    LogUtils.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(e.getMessage());
            dismissLoading();
            showCenterToast("下载失败");
        }
    }

    /**
     * Routes child views by id. iv_more opens the action menu, and tvWorkDownLoad runs the
     * session, VIP and status 3 checks before downloading.
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        int id = view.getId();

        if (id == R.id.iv_more) {
            showMoreDialog(position);
        } else if (id == R.id.tvWorkDownLoad) {

            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(requireActivity());
                return;
            }

            if (!VipManager.getInstance(requireActivity()).isVip()) {
                showCenterToast("请开通会员");
                Utils.goVipCenter(requireActivity(), 0);
                return;
            }

            WorkVideoRemoveSubtitlesBean bean = workAdapter.getItem(position);

            if (bean.getStatus() != 3) {
                showCenterToast("未完成的作品无法下载");
                return;
            }

            downloadWork(bean);
        }
    }

    /**
     * The edit text is pre-filled with the current task name, and the bean captured here is the
     * one submitRename updates.
     */
    private void showRenameDialog(int position) {
        WorkVideoRemoveSubtitlesBean bean = workAdapter.getItem(position);
        CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity());
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        EditText renameEt = (EditText) builder.findViewById(R.id.rename_et);
        renameEt.setText(bean.getTaskName());

        builder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.submit_tv, (dialog, view) -> submitRename(renameEt, bean, position, dialog, view));
        builder.show();
    }

    private void initList() {
        workAdapter = new WorkVideoListAdapter();
        // A tap warns for works still generating or in error. Otherwise it opens
        // VideoRemoveSubtitlesSelectActivity with the work's result URL.
        workAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                WorkVideoRemoveSubtitlesBean bean = workAdapter.getItem(i);
                LogUtils.d(GsonUtils.beanToJson(bean));
                if (bean.isNotGenerating()) {
                    showCenterToast("生成中，请耐心等待");
                } else if (bean.isError()) {
                    showCenterToast("生成失败");
                } else {
                    VideoRemoveSubtitlesSelectActivity.startWithKeys(requireActivity(), bean.getResultUrl(), "视频去字幕");
                }
            }
        });

        workAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WorkVideoRemoveSubtitlesBean bean = workAdapter.getItem(position);
                ConfirmDialog2.showTitledDialog(requireActivity(), "温馨提示", "是否要删除作品（" + bean.getTaskName() + "）？", "删除", "取消", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showCenterToast("删除成功!");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Returning false reports the long click as not consumed to the adapter.
                return false;
            }
        });

        workAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // An empty adapter shows the item_empty_movie layout in place of the rows.
        workAdapter.setUseEmpty(true);

        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        workAdapter.setEmptyView(inflate);

        mWorkRv.setAdapter(workAdapter);
        mWorkRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 10dp bottom gap, converted to pixels for the current density.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
            }
        });

        // Both listeners go through loadPage, with refresh fixed at page 1 and load-more moving to
        // the next page.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefreshList);
        mSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * The bottom menu is dismissed before the confirm dialog opens. Nothing is sent unless the
     * user confirms.
     */
    private void confirmDelete(WorkVideoRemoveSubtitlesBean bean, int position, CommonDialog dialog, View view) {
        dialog.dismiss();

        ConfirmDialog2.showTitledDialog(requireActivity(), "温馨提示", "是否要删除作品（" + bean.getTaskName() + "）？", "删除", "取消", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                HashMap params = new HashMap();
                params.put("id", bean.getId());
                // The id is captured ahead of the request so the success callback can find the row
                // even if positions have shifted.
                final Object workId = bean.getId();
                // The row with the deleted item's id is removed, and only after request "1068"
                // succeeds.
                ApiRequests.sendBeanRequest(requireActivity(), "1068", params, new ResultCallback() {
                    @Override
                    public void onSuccess(String bean) {
                        int index = indexOfWork(workId);
                        if (index >= 0) {
                            workAdapter.removeAt(index);
                        }
                        showCenterToast("删除成功!");
                    }

                    @Override
                    public void onFailed(String message) {
                        showCenterToast("删除失败!");
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });


    }

    /**
     * Views must be assigned from the binding before initList and bindClickListeners, because both
     * use these fields.
     */
    @Override
    public void initView(@NonNull View view) {

        mWorkRv = mBinding.workList;
        mRefreshIv = mBinding.refreshImage;
        mSmartRefreshLayout = mBinding.refreshLayout;
        initList();
        bindClickListeners();
    }

    public void dismissLoading() {
        super.dismissLoadingDialog();
        // super.dismissLoadingDialog() always runs; the download dialog is hidden only while the
        // activity is not finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog17 != null) {
            loadingDialog17.hideDialog();
        }
    }

    /**
     * The refresh icon's click goes through onRefreshIconClick.
     */
    protected void bindClickListeners() {
        mRefreshIv.setOnClickListener(v -> onRefreshIconClick(v));
    }

    /**
     * Calls autoRefresh on the refresh layout, which fires onRefreshList and so loads page 1 and
     * starts the timer.
     */
    @Override
    public void lazyLoad() {
        LogUtils.d(LOG_TAG, "lazyLoad: ");
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // removeAllCallbacks runs before the base class's onDestroy.
        removeAllCallbacks();
        super.onDestroy();
    }


    /**
     * Handles bus events tagged "refresh" on the main thread. Only events with isRefresh() true
     * reload page 1, without a dialog.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(RefreshEvent event) {
        LogUtils.d("TAG", "onRefresh: " + event.isRefresh());
        if (event.isRefresh()) {
            currentPage = 1;
            loadPage(1, false);
        }
    }

    @Override
    public void onStart() {
        // Restarts the timer each time the fragment becomes visible. The attached-activity check
        // in startAutoRefresh guards early calls.
        super.onStart();
        LogUtils.d(LOG_TAG, "onStart: ");
        startAutoRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(LOG_TAG, "onStop: ");
        // Cancelling and clearing the field lets the next onStart build a new timer with a fresh
        // count.
        if (autoRefreshTimer != null) {
            autoRefreshTimer.cancel();
            autoRefreshTimer = null;
        }
    }

    /**
     * The only path that loads with the "请稍后" loading dialog shown.
     */
    public void reloadList() {
        currentPage = 1;
        loadPage(1, true);
    }
}
