/*
 * Shows the user's creative video works as a paged, pull-to-refresh list fetched from the tools
 * API with request code "17005", and lets the user open, download/export, rename ("17007") or
 * delete ("17006") each work. initView binds the views, builds the adapter and refresh listeners,
 * then triggers a refresh that runs onPullRefresh and loadPage(1). pageIndex is shared by pull
 * refresh, load-more, the failure handlers, the 5-second polling runnable and the RxBus handler.
 * Polling starts in onResume and stops in onPause. The RxBus "refresh" events either redraw one
 * row or reload the first page.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.FragmentWorkBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.CreativeVideoResultBean;
import com.om.xzy.requests.bean.CreatveVideoWorkItem;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.ui.activity.video.VideoWorkActivity2;
import com.om.xzy.ui.adapter.recyclerview.CreativeVideoAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoDuration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreativeVideoWorksFragment extends BaseLazyFragment<FragmentWorkBinding> {

    public static final String TAG = "CreativeVideoWorksFragm";

    /**
     * Manual refresh button; its click goes through onRefreshClick.
     */
    ImageView refreshImage;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Download progress dialog, kept apart from the base class loading dialog; the
     * dismissLoadingDialog override hides it too.
     */
    LoadingDialog loadingDialog15;

    private CreativeVideoAdapter adapter;
    private CreatveVideoWorkItem selectedItem;
    /**
     * Last page requested. Load-more increments it before the request; refresh paths reset it to
     * 1; an empty or failed load-more steps it back.
     */
    private int pageIndex = 1;
    private final int listLimit = 60;
    private int counter = 0;
    // 定时器相关
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isPolling = false;
    /**
     * Created in initAdapter, so startAutoRefresh relies on initView having run first.
     */
    private Runnable refreshRunnable;

    @Override
    public void initView(@NonNull View root) {

        // The title text means "Works".
        mBinding.titleBar.titleText.setText("作品");
        setBarForView(mBinding.titleBar.getRoot());

        // 返回按钮
        mBinding.titleBar.mBackIv.setOnClickListener(v -> onBackClick(v));

        // The views are bound before initAdapter and initListener, which read recyclerView,
        // refreshLayout and refreshImage.
        recyclerView = mBinding.workList;
        refreshImage = mBinding.refreshImage;
        refreshLayout = mBinding.refreshLayout;

        initAdapter();

        initListener();

        initObservers();

        initData();

        // 刷新
        refreshLayout.autoRefresh();
    }

    private void initObservers() {

    }

    private void initData() {
        // The first page comes from autoRefresh; the base class registers the RxBus events.
    }

    private void initAdapter() {

        adapter = new CreativeVideoAdapter();
        // Click behaviour depends on task state: unfinished items only show their status text,
        // finished items open the player, and items in neither state show their status or a
        // default failure text.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CreatveVideoWorkItem item = this.adapter.getItem(position);
            com.socks.library.KLog.d(GsonUtils.beanToJson(item));
            if (item.isNotSucceed()) {
                showCenterToast(item.getTaskstatusstr());
            } else if (item.isSucceeded()) {
                // Builds the player's input from the item: the video URL as the result, the task
                // name, and status 1.
                WorkTaskBean3 bean = new WorkTaskBean3();
                bean.setResult(item.getVideoossurl());
                bean.setTaskName(item.getTaskname());
                bean.setStatus(1);
                VideoWorkActivity2.start(requireContext(), bean);
            } else {
                showCenterToast(TextUtils.isEmpty(item.getTaskstatusstr()) ? "生成失败" : item.getTaskstatusstr());
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // With no rows, the adapter shows the empty layout instead of a blank list.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below every row and no other offsets.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
            }
        });
        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // 定时刷新
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                com.socks.library.KLog.d("run: 刷新页面");
                pageIndex = 1;
                loadPage(1, false);
                // Reschedules itself, so one post keeps the poll going until stopAutoRefresh
                // removes it.
                handler.postDelayed(this, 5000);
            }
        };
    }

    protected void initListener() {
        refreshImage.setOnClickListener(v -> onRefreshClick(v));
    }

    private void onBackClick(View view) {
        requireActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRefreshClick(View view) {
        // The loading dialog is shown only for a valid session; without one, loadPage clears the
        // list and ends the refresh state itself.
        if (UserInfo.getInstance().isSessionValid()) {
            showLoadingDialogWithText("请稍后");
        }
            pageIndex = 1;
            loadPage(1, false);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPullRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        pageIndex = 1;
        loadPage(1, false);
    }

    /**
     * Pre-increments, so the request is for the next page. For example, with pageIndex 2 it asks
     * for page 3.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        loadPage(++pageIndex, false);
    }

    @Override
    public void dismissLoadingDialog() {
        // Hides the base dialog first, then the download dialog, but only while the activity is
        // still alive.
        super.dismissLoadingDialog();
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        if(loadingDialog15!=null) {
            loadingDialog15.hideDialog();
        }
    }

    /**
     * Ends both the refresh and load-more indicators as successful.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    private void loadPage(int page, boolean loadMore) {
        // Without a valid session the list is emptied and paging reset; the indicators are closed
        // after a 1-second delay instead of at once.
        if (!UserInfo.getInstance().isSessionValid()) {
            adapter.setNewInstance(null);
            pageIndex = 1;
            postDelayed(() -> finishRefresh(), 1000);
            return;
        }
        // Keeps pageIndex at 1 or above in case an earlier step-back went below it.
        if (pageIndex < 1) {
            pageIndex = 1;
        }
        HashMap<String, Object> values = new HashMap<>();
        // Request body: the page number, 20 rows per page, tool types 3 to 6, and a 7-day window.
        values.put("pagenum", page);
        values.put("pagesize", 20);
        values.put("tooltype", "3,4,5,6");
        values.put("days", 7);
        ApiRequests2.requestTools(requireContext(), ApiPath.I2V_API.getUrl(), "17005", values, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                com.socks.library.KLog.d("requestCreativeWorkList:  " + result);
                Type type = new TypeToken<BaseNetBean<CreativeVideoResultBean<CreatveVideoWorkItem>>>() {

                }.getType();
                // A null parse result only closes the dialog and indicators; the list keeps its
                // current rows.
                BaseNetBean<CreativeVideoResultBean<CreatveVideoWorkItem>> bean = GsonUtils.buildGson().fromJson(result, type);
                if (null == bean) {
                    if (isDetachedOrDestroyed()) {
                        return;
                    }
                    dismissLoadingDialog();
                    if(refreshLayout!=null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    return;
                }
                // Page 1 replaces the adapter data, so pull refresh, polling and RxBus reloads all
                // start the list over.
                if (page == 1) {
                    List<CreatveVideoWorkItem> list = bean.getData().getList();
                    adapter.setNewInstance(list);
                } else {
                    if (bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // Steps back after an empty page, so the next load-more asks for the same
                        // page again. For example, pageIndex 2 goes to 3, page 3 comes back empty,
                        // and pageIndex returns to 2.
                        --pageIndex;
                    } else {
                        adapter.addData(bean.getData().getList());
                        refreshLayout.finishLoadMore(true);
                    }
                }
                if(getActivity() !=  null && !isDetached() && refreshLayout!=null) {
                    // The loading dialog is closed one second after the data arrives, and only
                    // while the fragment is still attached.
                    postDelayed(() -> dismissLoadingDialog(), 1000);
                }
            }

            @Override
            public void onFailed(String code, String info) {
                // The server message is shown before the lifecycle check, so the toast appears
                // even when the rest is skipped.
                showCenterToast(info);

                if(getActivity() == null ||  isDetachedOrDestroyed()){
                    return;
                }
                if(refreshLayout!=null) {
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }

            }

            @Override
            public void onFailed(String result) {
                // Steps back only if no refresh has reset pageIndex since this request. For
                // example, a failed page 3 leaves pageIndex at 2, but if a refresh set it to 1
                // meanwhile, 1 differs from 3 and it stays 1.
                if (page > 1 && pageIndex == page) {
                    --pageIndex;
                }
                if(getActivity() == null ||  isDetachedOrDestroyed()){
                    return;
                }
                if(refreshLayout!=null) {
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int viewId = view.getId();
        // Dispatches on the clicked child view: the more button opens the action sheet, and the
        // download button runs the login, membership and status checks before downloading.
        if (viewId == R.id.iv_more) {
            showMoreDialog(position);
        } else if (viewId == R.id.tvWorkDownLoad) {
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(requireActivity());
                return;
            }
            // Members only; others are told to subscribe and sent to the membership page.
            if (!VipManager.getInstance(requireActivity()).isVip()) {
                showCenterToast("请开通会员");
                Utils.goVipCenter(requireActivity(), 0);
                return;
            }
            CreatveVideoWorkItem item = this.adapter.getItem(position);
            // Exact match on the status string; any other value, such as a running task, blocks
            // the download.
            if (!item.getTaskstatus().equals("SUCCEEDED")) {
                showCenterToast("未完成的作品无法下载");
                return;
            }
            downloadVideo(item);
        }
    }

    private void showMoreDialog(int positon) {
        final CreatveVideoWorkItem item = adapter.getItem(positon);
        // Unfinished works get only their status toast; the action sheet opens only for other
        // items.
        if (item.isNotSucceed()) {
            showCenterToast(item.getTaskstatusstr());
            return;
        }
        // Bottom sheet with cancel, export, rename and delete. The item and position are captured
        // when it opens.
        new CommonDialog.Builder(requireActivity())
                .setContentView(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.export_tv, (dialog, view) -> onExportClick(item, dialog, view))
                .setOnClickListener(R.id.rename_tv, (dialog, view) -> onRenameClick(item, positon, dialog, view))
                .setOnClickListener(R.id.del_tv, (dialog, view) -> onDeleteClick(item, dialog, view))
                .show();
    }

    private void onDeleteClick(CreatveVideoWorkItem item, CommonDialog dialog, View view) {

        // Only finished works are deleted; the sheet is closed either way.
        if (item.isSucceeded()) {
            deleteWork(item);
        } else {
            showCenterToast("未结束的任务无法删除");
        }
        dialog.dismiss();
    }

    private void deleteWork(CreatveVideoWorkItem item) {
        showLoadingDialogWithText("删除中...");

        HashMap<String, Object> values = new HashMap();
        // The delete request takes a list of trace ids, here holding just this item's.
        List<String> traceids = new ArrayList<String>();
        traceids.add(item.getTraceid());
        values.put("traceids", traceids);
        LogUtils.saveLogFile2("requestDeleteWork  params==" + GsonUtils.beanToJson(values));
        ApiRequests2.requestTools(requireContext(), ApiPath.I2V_API.getUrl(), "17006", values, new RequestCallback() {

            @Override
            public void onSuccess(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onSuccess  result==" + result);
                showCenterToast("删除成功!");
                dismissLoadingDialog();
                // Removes by object, not position, so the right row goes even if the list shifted
                // while the request was running.
                adapter.remove(item);
            }

            @Override
            public void onFailed(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onFailed  result==" + result);
                showCenterToast("删除失败!");
                dismissLoadingDialog();
            }
        });
    }

    private void onRenameClick(CreatveVideoWorkItem item, int position, CommonDialog dialog, View view) {
        // This sheet stays open when the work is unfinished; it is closed only after the rename
        // dialog opens.
        if (item.isNotSucceed()) {
            showCenterToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    private void showRenameDialog(int position) {
        // Reads the item at the position again and prefills the field with its current name.
        final CreatveVideoWorkItem item = adapter.getItem(position);
        CommonDialog.Builder dialog = new CommonDialog.Builder<>(requireActivity())
                .setContentView(R.layout.dialog_rename_video)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        final EditText et = (EditText) dialog.findViewById(R.id.rename_et);
        et.setText(item.getTaskname());
        dialog.setOnClickListener(R.id.cancel_tv, (dialog1, view) -> {
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        })
                .setOnClickListener(R.id.submit_tv, (dialog12, view) -> onRenameSubmit(et, item, position, dialog12, view))
                .show();
    }

    private void onRenameSubmit(EditText et, CreatveVideoWorkItem item, int position, CommonDialog dialog, View view) {
        String newName = et.getText().toString();
        // An empty name leaves the dialog open with a prompt; only a non-empty name is sent, and
        // the dialog then closes.
        if (StringUtil.isEmpty(newName)) {
            com.om.baseutils.text.ToastUtil.show(requireActivity(), "请输入名称");
        } else {
            renameWork(item, newName, position);
            dialog.dismiss();
        }
    }

    private void renameWork(CreatveVideoWorkItem item, String newName, int position) {
        showLoadingDialogWithText("重命名中...");
        HashMap<String, Object> values = new HashMap();
        // The rename request identifies the work by trace id and tool type and sends the new name.
        values.put("traceid", item.getTraceid());
        values.put("tooltype", item.getTooltype());
        values.put("newtaskname", newName);
        ApiRequests2.requestTools(requireContext(), ApiPath.I2V_API.getUrl(), "17007", values, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                showCenterToast("重命名成功!");
                // Uses the item captured when the rename dialog opened. The name is changed
                // locally and its current row, if still in the list, is redrawn, with no list reload.
                item.setTaskname(newName);
                int index = adapter.getData().indexOf(item);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(String result) {
                // The raw failure result is shown to the user as is.
                showCenterToast(result);
                dismissLoadingDialog();
            }

        });
    }

    private void onExportClick(CreatveVideoWorkItem item, CommonDialog dialog, View view) {
        // The sheet closes first, so the login, membership and status checks below report over the
        // list.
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
        // Uses isNotSucceed, not the status string used by the list's download button.
        if (item.isNotSucceed()) {
            showCenterToast("未完成的作品无法下载");
            return;
        }
        downloadVideo(item);
    }

    private void downloadVideo(CreatveVideoWorkItem selectedItem) {
        try {
            // The dialog is created and given its 0% text only the first time; later downloads
            // reuse it and only receive progress text.
            if (loadingDialog15 == null) {
                loadingDialog15 = new LoadingDialog(requireActivity());
                loadingDialog15.showDialogWithText("下载中:0%");
            }

            VideoDuration videoDuration = VideoDuration.INSTANCE;
            String creatTime = videoDuration.generateFileTime();
            // The file name is the trace id, an underscore, the generated time string, and ".mp4",
            // so repeat downloads of one work get separate names.
            String fileName = selectedItem.getTraceid() + "_" + creatTime + ".mp4";
            DownloadUtil.get().download(new URL(selectedItem.getVideoossurl()), CommonConfig.getTmpPath2(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Success goes through post, as the progress updates do, before saving and
                    // closing the dialog.
                    post(() -> saveDownloadedFile(file, fileName));
                }

                @Override
                public void onDownloading(int progress) {
                    post(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress text is skipped once the activity is gone or finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (loadingDialog15 != null) {
                                loadingDialog15.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                private void saveDownloadedFile(File file, String fileName) {
                    // The saved path is rebuilt from the same directory and file name passed to
                    // download, not taken from the callback's File.
                    File saveFile = new File(CommonConfig.getTmpPath2() + fileName);
                    FileUtil.saveToMediaStore(saveFile, requireActivity());
                    dismissLoadingDialog();
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoadingDialog();
                    showCenterToast("下载失败");
                    com.socks.library.KLog.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            com.socks.library.KLog.d(e.getMessage());
            dismissLoadingDialog();
            showCenterToast("下载失败");
        }
    }

    private void startAutoRefresh() {
        // 每5秒执行一次
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 5000);
    }

    private void stopAutoRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 启动定时器，开始自动刷新
        startAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止定时器，暂停自动刷新
        stopAutoRefresh();
    }


    @Override
    public void lazyLoad() {

    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft status) {
        // The event type picks the action; types other than the two below are ignored.
        String action = status.type;

        if ("REFRESH_LIST".equals(action)) {
            // Here the status field is a row index, redrawn only when it lies inside the adapter's
            // range. For example, with 10 items, 3 redraws row 3, and -1 or 10 is ignored.
            if (adapter != null && status.status >= 0 && status.status < adapter.getItemCount()) {
                adapter.notifyItemChanged(status.status);
            }
        } else if ("REFRESH_WORK_LIST".equals(action)) {
            // 刷新列表
            pageIndex = 1;
            loadPage(1, false);
        }
    }
}
