/*
 * Shows the signed-in user's generated video works in a paged, pull-to-refresh list. Pages come
 * from request code "1031", and finished items can be opened, renamed ("1037"), deleted ("1038")
 * or downloaded into the media store. The field pageNumber tracks the last page loaded: load-more
 * raises it first and the response handler lowers it again when that page is empty or fails. While
 * the fragment is resumed, a main-thread handler reruns pollRunnable every 5 seconds. It refetches
 * page 1 only while the first work (currentWork) is still generating, and patches row 0 once that
 * work finishes. An RxBus "refresh" subscription lets other screens redraw one row or reload the
 * whole list.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.binding.FragmentWorkBinding;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseDataResultBean2;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.video.VideoWorkActivity2;
import com.om.xzy.ui.adapter.recyclerview.WorkTaskAdapter;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoDuration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides lazyLoad to start the first fetch through the refresh layout. Polling is tied to
 * onResume, onPause and setUserVisibleHint.
 */
public class WorkFragmentV3 extends BaseLazyFragment<FragmentWorkBinding> {
    public static final String TAG = "WorkFragmentV3";
    RecyclerView recyclerView;

    private WorkTaskAdapter adapter;
    ImageView refreshImage;
    SmartRefreshLayout refreshLayout;

    LoadingDialog loadingDialog16;
    private EasyWindow<?> window;

    /**
     * Starts at 1. onLoadMore pre-increments it before requesting, and the list callbacks roll it
     * back when a later page is empty or fails, so the next pull-up asks for the same page again.
     */
    private int pageNumber = 1;//加载更多时进行递增.
    /**
     * Updated from the first record of every non-empty page-1 response. The polling runnable reads
     * isNotGenerating on it to decide whether to refetch.
     */
    private WorkTaskBean3 currentWork;//列表第一项


    private  final int maxPollCount = 20*3;
    private int retryCount = 0;
    /**
     * Built in initRecyclerView, so it is null until initView has run. startPolling and
     * stopPolling post and remove this one instance.
     */
    private Runnable pollRunnable;

    /**
     * Puts the type string into the arguments bundle under the key "type".
     */
    public static WorkFragmentV3 newInstance(String type) {
        WorkFragmentV3 fragment = new WorkFragmentV3();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    // 创建一个全局 Handler
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new WorkTaskAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item through the fragment's adapter field instead of the
                // wildcard-typed parameter, so the result is typed WorkTaskBean3.
                WorkTaskBean3 workTaskBean = WorkFragmentV3.this.adapter.getItem(position);
                LogUtils.saveLogFile2(GsonUtils.beanToJson(workTaskBean));
                //任务未完成 不跳转
                if (workTaskBean.isNotGenerating()) {
                    showCenterToast("生成中，请耐心等待");
                    return;
                }
                if (workTaskBean.isError()) {
                    if (StringUtil.isEmpty(workTaskBean.getMessage())) {
                        showCenterToast("生成失败");
                    } else {
                        // A failed item with a server message shows that message with its id
                        // appended, e.g. message "x" and id 7 give "x;7".
                        showTextToast(workTaskBean.getMessage() + ";" + workTaskBean.getId());
                    }
                    return;
                }
                VideoWorkActivity2.start(WorkFragmentV3.this.requireContext(), workTaskBean);
            }
        });
        // Child clicks (the more button and the download button) are routed to onItemChildClick by
        // view id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        // Shows the item_empty_movie layout whenever the list has no rows, including after the
        // signed-out path clears the data.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Adds a 10dp gap below every row, converted to pixels on each call.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottomOffset = Utils.dip2px(requireContext(), 10f);
                outRect.set(0, 0, 0, bottomOffset);
            }
        });
        // Pull-down restarts from page 1, while pull-up requests the next page.
        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        // 定义轮询任务
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "run: 刷新页面");
                // Page 1 is refetched only while the first work is still generating, and with
                // refreshFirstItem set the response patches row 0 instead of rebuilding the list.
                // While currentWork is null, because no page 1 has arrived yet, no request is
                // made.
                if (currentWork != null && currentWork.isNotGenerating()) {
                    requestWorkList(1, true);
                }
                // Reposts itself whether or not a request was sent, so the 5-second loop continues
                // until stopPolling removes it.
                handler.postDelayed(this, 5000); // 5秒后再次执行
            }
        };

    }


    /**
     * 请求用户作品列表
     *
     * @param pageNumber       页码 初始加载必须为1
     * @param refreshFirstItem 是否需要刷新第一项
     */
    private void requestWorkList(int pageNumber,boolean refreshFirstItem) {
        // Without a valid session no request is sent: the list is cleared, the page is reset to 1
        // and the refresh and load indicators are closed after 1 second.
        if (!UserInfo.getInstance().isSessionValid()) {
            adapter.setNewInstance(null);
            this.pageNumber = 1;
            postDelayed(() -> finishRefreshAndLoad(), 1_000);
            return;
        }
        if (this.pageNumber < 1) {
            this.pageNumber = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Sends the pageNumber parameter rather than the field, with a fixed page size of 20.
        params.put("currentPage", pageNumber);
        params.put("pageSize", 20);

        ApiRequests.sendBeanRequest(requireActivity(), "1031", params, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<BaseDataResultBean2<WorkTaskBean3>> resultBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean3>>>() {
                }.getType());

                // A null parse result is treated as failure: a toast is shown and both indicators
                // are closed, but pageNumber is not rolled back.
                if (resultBean == null) {
                    showCenterToast("获取作品列表失败");
                    if (!isDetachedOrDestroyed() && refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    return;
                }
                // For page 1, a non-empty result always updates currentWork. Polling mode then
                // only patches row 0, while the normal mode replaces the whole list with setList.
                // An empty page 1 in normal mode leaves the existing rows in place.
                if (pageNumber == 1) {
                    List<WorkTaskBean3> workTaskBeans = resultBean.getData().getRecords();
                    if (workTaskBeans != null && !workTaskBeans.isEmpty()) {
                        currentWork = resultBean.getData().getRecords().get(0);
                    }
                    if (refreshFirstItem) {
                        if (workTaskBeans != null && !workTaskBeans.isEmpty()) {
                            currentWork = resultBean.getData().getRecords().get(0);
                        }
                        //修改第一项 如果是完成状态再刷新对应的数据
                        if (!currentWork.isNotGenerating()) {
                            adapter.setData(0,currentWork);
                            adapter.notifyItemChanged(0);
                        }
                    } else {
                        if (workTaskBeans != null && !workTaskBeans.isEmpty()) {
                            adapter.setList(workTaskBeans);
                        }
                    }
                    refreshLayout.finishRefresh(true);
                } else {
                    //判断底部还有没有数据,是否需要加载更多
                    if (resultBean.getData().getRecords() != null && !resultBean.getData().getRecords().isEmpty()) {
                        adapter.addData(resultBean.getData().getRecords());
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        WorkFragmentV3.this.pageNumber--;
                    }
                }
                //延迟关闭dialog
                if (getActivity() == null || isDetached()) {
                    return;
                }
                if (refreshLayout != null) {
                    postDelayed(() -> finishLoading(), 1_000);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                showCenterToast(errorMsg);
                // Only pages above 1 are rolled back, because onLoadMore already incremented the
                // field before the call. A failed page 4 leaves pageNumber at 3.
                if (pageNumber > 1) {
                    WorkFragmentV3.this.pageNumber--;
                }
                if (getActivity() != null && !isDetachedOrDestroyed() && refreshLayout != null) {
                      dismissLoading();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }

            }

            @Override
            public void onFailed(String result) {
                // Uses the same rollback and indicator cleanup as the other failure callback, but
                // shows no toast.
                if (pageNumber > 1) {
                    WorkFragmentV3.this.pageNumber--;
                }
                if (getActivity() != null && !isDetachedOrDestroyed() && refreshLayout != null) {
                    dismissLoading();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }


            // Called from the delayed post after a successful load.
            private void finishLoading() {
                dismissLoading();
            }
        });
    }


    private void showRenameDialog(int position) {
        // The dialog is pre-filled with the item's current name. The cancel button only dismisses
        // it, and submit hands the text to onRenameSubmit.
        WorkTaskBean3 bean = adapter.getItem(position);
        final CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity());
        CommonDialog.Builder builder1 = builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        // The lookup works only because setContentView(R.layout.dialog_rename) ran earlier in the
        // chain.
        EditText editText = (EditText) builder.findViewById(R.id.rename_et);
        editText.setText(bean.getTaskName());
        builder1.setOnClickListener(R.id.cancel_tv, (dialog, button) -> {
                    //点击cancel按钮
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        builder1.setOnClickListener(R.id.submit_tv, (dialog, button) -> {
                    //点击确定按钮
                    onRenameSubmit(editText, bean, position, dialog, button);
                })
                .show();
    }

    /**
     * 删除作品接口
     */
    private void deleteWork(WorkTaskBean3 workTask) {
        // Sends the item's id and its current name. On success the row is removed by object rather
        // than by position, so the right row goes even if positions shifted during the request.
        showLoadingDialogWithText("删除中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", workTask.getId());
        params.put("taskName", workTask.getTaskName());
        LogUtils.saveLogFile2("requestDeleteWork  params==" + GsonUtils.beanToJson(params));

        ApiRequests.sendBeanRequest(requireActivity(), "1038", params, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onSuccess  result==" + result);
                showCenterToast("删除成功!");
                dismissLoading();

                //更新界面的UI
                adapter.remove(workTask);
            }

            // On failure the list is left unchanged and only the dialog is closed.
            @Override
            public void onFailed(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onFailed  result==" + result);
                showCenterToast("删除失败!");
                dismissLoading();
            }
        });
    }

    @Override
    public void initView(@NonNull View view) {
        setBarForView(mBinding.titleBar.getRoot());
        //标题
        getMBinding().titleBar.titleText.setText("作品");
        getMBinding().titleBar.mBackIv.setOnClickListener(this::onBackClick);

        // The view fields must be assigned before initRecyclerView, which uses recyclerView and
        // refreshLayout.
        recyclerView = mBinding.workList;
        refreshImage = mBinding.refreshImage;
        refreshLayout = mBinding.refreshLayout;
        initRecyclerView();

        setClickListeners();
    }

    private void onBackClick(View view) {
        // Finishes the host activity, then reports the click to GravityEngine tracking.
        requireActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 刷新成功后关闭
     */
    private void onPullRefresh(@NonNull RefreshLayout refreshLayout) {// 下拉刷新
        // 从第一页开始刷新
        pageNumber = 1;
        requestWorkList(pageNumber,false);
    }

    /**
     * 加载成功后关闭
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {// 上拉加载
        // 翻页加载
        requestWorkList(++pageNumber,false);
    }

    private void finishRefreshAndLoad() {
        // Closes both indicators. It is used by the signed-out path of requestWorkList, where no
        // response callback would close them.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean userVisible = false;


    @Override
    public void lazyLoad() {
        LogUtils.d(TAG, "lazyLoad: ");
        // autoRefresh fires the refresh listener, which reaches onPullRefresh and loads page 1.
        refreshLayout.autoRefresh();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Visibility changes affect polling only while the fragment is resumed. Otherwise onResume
        // and onPause start and stop it.
        if (isResumed()) {
            if (userVisible) {
                startPolling();
            } else {
                stopPolling();
            }
        }
    }

    /**
     * 视频下载
     */
    private void downloadVideo(WorkTaskBean3 bean) {
        try {
            String url = bean.getResult();
            // The progress dialog is created once and reused. It starts at 0% only on first
            // creation, and later downloads just update its text.
            if (loadingDialog16 == null) {
                loadingDialog16 = new LoadingDialog(requireActivity());
                loadingDialog16.setCanceledOnTouchOutside(false);
                loadingDialog16.showDialogWithText("下载中:" + 0 + "%");
            }

            VideoDuration videoDuration = VideoDuration.INSTANCE;
            String timestamp = videoDuration.generateFileTime();

            String extension = videoDuration.getVideoExtension(url);
            // The file name is the item id, an underscore, the generated timestamp and the
            // extension taken from the URL.
            String fileName = bean.getId() + "_" + timestamp + extension;
            // An invalid URL or any other exception thrown here is caught below, logged, and the
            // loading dialogs are closed.
            URL url1 = new URL(url);
            DownloadUtil.get().download(url1, CommonConfig.getTmpPath2(), fileName, new DownloadUtil.OnDownloadListener() {
                // Rebuilds the path from the temp directory and fileName instead of using the file
                // argument, then copies that file into the MediaStore.
                private void saveDownloadedFile(File file, String fileName) {
                    // 下载成功
                    File tmpVideo = new File(CommonConfig.getTmpPath2() + fileName);
                    FileUtil.saveToMediaStore(tmpVideo, requireActivity());
                    dismissLoading();
                }

                @Override
                public void onDownloadSuccess(File file) {
                    // Download callbacks are posted before they touch the UI.
                    post(() -> saveDownloadedFile(file, fileName));
                }

                @Override
                public void onDownloading(int progress) {
                    // 更新下载进度
                    post(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates are ignored once the host activity is gone or
                            // finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (loadingDialog16 != null) {
                                loadingDialog16.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showCenterToast("下载失败");
                    LogUtils.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.saveLogFile2(e.getMessage());
            dismissLoading();
        }
    }

    protected void setClickListeners() {
        refreshImage.setOnClickListener(this::onRefreshClick);
    }

    /**
     * 重命名提交
     */
    private void onRenameSubmit(EditText et, WorkTaskBean3 bean, int position, CommonDialog dialog, View view) {
        String text = et.getText().toString();
        // A blank or whitespace-only name shows a toast and keeps the dialog open. Otherwise the
        // untrimmed text is sent and the dialog closes before the result arrives.
        if (StringUtil.isEmpty(text.trim())) {
            ToastUtil.show(requireActivity(), "请输入名称");
        } else {
            renameWork(bean, text, position);
            dialog.dismiss();
        }
    }

    /**
     * 重命名接口
     */
    private void renameWork(WorkTaskBean3 workTask, String taskName, int position) {
        showLoadingDialogWithText("重命名中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", workTask.getId());
        params.put("taskName", taskName);
        // On success the name is written into the item at the given position and that row is
        // redrawn.
        ApiRequests.sendBeanRequest(requireActivity(), "1037", params, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                showCenterToast("重命名成功!");
                adapter.getItem(position).setTaskName(taskName);
                adapter.notifyItemChanged(position);
                dismissLoading();
            }

            @Override
            public void onFailed(String result) {
                // The server text is shown only when it contains "敏感". Empty or other failure
                // texts get the generic message.
                if (StringUtil.isEmpty(result)) {
                    showCenterToast("重命名失败!");
                } else if (result.contains("敏感")) {
                    showCenterToast(result);
                } else {
                    showCenterToast("重命名失败!");
                }
                dismissLoading();
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // The more button opens the action sheet. The download button is gated in order by session
        // (login screen), VIP (VIP centre) and status, and only status 1 can be downloaded.
        if (viewId == R.id.iv_more) {
            showMoreDialog(position);
        } else if (viewId == R.id.tvWorkDownLoad) {
            //判定用户的状态
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(requireActivity());
                return;
            }
            //校验vip权限
            if (!VipManager.getInstance(requireActivity()).isVip()) {
                showCenterToast("请开通会员");
                Utils.goVipCenter(requireActivity(), 0);
                return;
            }
            //下载视频
            WorkTaskBean3 taskBean = this.adapter.getItem(position);
            if (taskBean.getStatus() != 1) {
                showCenterToast("未完成的作品无法下载");
                return;
            }
            downloadVideo(taskBean);
        }
    }


    /**
     * 点击更多展示
     */
    private void showMoreDialog(int position) {
        WorkTaskBean3 bean = adapter.getItem(position);
        // Items that are still generating get a toast instead of the menu. Otherwise a bottom
        // sheet offers export, rename and delete.
        if (bean.isNotGenerating()) {
            showCenterToast("生成中，请耐心等待");
            return;
        }
        final CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity());

        builder.setContentView(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, button) -> {
                    //点击cancel按钮
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.export_tv, (dialog, button) -> {
                    //点击导出按钮
                    onExportClick(bean, dialog, button);
                })
                .setOnClickListener(R.id.rename_tv, (dialog, button) -> {
                    //点击重命名按钮
                    onRenameClick(bean, position, dialog, button);
                })
                .setOnClickListener(R.id.del_tv, (dialog, button) -> {
                    //点击删除按钮
                    onDeleteClick(bean, dialog, button);
                })
                .show();
    }


    /**
     * 导出点击
     */
    private void onExportClick(WorkTaskBean3 bean, CommonDialog dialog, View view) {
        // Closes the sheet first, then applies the same session, VIP and status checks as the
        // list's download button.
        if (dialog != null) {
            dialog.dismiss();
        }
        //判定用户的状态
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(requireActivity());
            return;
        }
        //校验vip权限
        if (!VipManager.getInstance(requireActivity()).isVip()) {
            showCenterToast("请开通会员");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }
        //下载视频
        if (bean.getStatus() != 1) {
            showCenterToast("未完成的作品无法下载");
            return;
        }
        downloadVideo(bean);
    }

    // 停止轮询
    private void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    private void startPolling() {
        // Removing first means repeated start calls still leave only one pending run. The first
        // tick comes 5 seconds later.
        handler.removeCallbacks(pollRunnable); // 避免重复启动
        handler.postDelayed(pollRunnable, 5000); // 首次延迟5秒开始
    }


    // 在 Fragment 生命周期中启动轮询
    @Override
    public void onResume() {
        super.onResume();
        // Starts polling on every resume, so the first-item check resumes when the fragment comes
        // back.
        startPolling();
    }

    // 停止轮询
    @Override
    public void onPause() {
        super.onPause();
        stopPolling();
    }

    // 页面销毁时也清理
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllCallbacks();
    }

    public void dismissLoading() {
        // Closes the base class's loading dialog and then the download progress dialog. The second
        // step is skipped when the activity is gone or finishing.
        super.dismissLoadingDialog();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog16 != null) {
            loadingDialog16.hideDialog();
        }
    }

    /**
     * 删除点击
     */
    private void onDeleteClick(WorkTaskBean3 bean, CommonDialog dialog, View view) {
        //1.任务未结束，不可删除

        if (bean.isNotGenerating()) {
            // A work that is still generating only gets a toast. The sheet is dismissed in either
            // case.
            showCenterToast("未结束的任务无法删除");
        } else {
            //删除任务
            deleteWork(bean);
        }

        dialog.dismiss();
    }

    /**
     * 重命名点击
     */
    private void onRenameClick(WorkTaskBean3 bean, int position, CommonDialog dialog, View view) {
        //1.任务未结束，不可重命名
        if (bean.isNotGenerating()) {
            // Returning here keeps the sheet open for a work that is still generating. Otherwise
            // the rename dialog opens and the sheet is dismissed.
            showCenterToast("未完成的作品无法重命名");
            return;
        }
        //弹出对话框，输入新的名称

        showRenameDialog(position);
        dialog.dismiss();

    }

    /**
     * 刷新点击
     */
    private void onRefreshClick(View view) {
        // The loading dialog appears only when signed in, because the signed-out path sends no
        // request and only closes the refresh indicators.
        if (UserInfo.getInstance().isSessionValid()) {
            showLoadingDialogWithText("请稍后");
        }
        this.pageNumber = 1;
        requestWorkList(1,false);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * RxBus subscriber for the "refresh" tag, run on the main thread. REFRESH_LIST uses
     * draft.status as a row index and redraws that row only if it is in range. REFRESH_WORK_LIST
     * reloads page 1.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft draft) {
        String action = draft.type;
        if ("REFRESH_LIST".equals(action)) {
            if (adapter != null && draft.status >= 0 && draft.status < adapter.getItemCount()) {
                adapter.notifyItemChanged(draft.status);
            }
        } else if ("REFRESH_WORK_LIST".equals(action)) {
            pageNumber = 1;
            //刷新作品列表
            requestWorkList(1,false);
        }
    }

}
