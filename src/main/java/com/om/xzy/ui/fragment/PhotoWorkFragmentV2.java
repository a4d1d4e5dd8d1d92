/*
 * Shows the user's generated image works as a two-column paged grid, loaded with request code 1031
 * at twenty items per page, with pull-to-refresh and load-more. Every load goes through loadPage,
 * which tracks currentPage and rolls it back when a load-more fails or comes back empty. When the
 * first page holds any item with status 2 or 3, a main-thread handler reloads page 1 every five
 * seconds until a first page arrives with none. RxBus events tagged refresh can redraw one item,
 * reload the list, or delete a work by its result value through request code 1038.
 */
package com.om.xzy.ui.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.om.app.R;
import com.om.xzy.binding.FragmentWorkPhotoBinding;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.PhotoPageListRsp2;
import com.om.xzy.requests.bean.Record2;
import com.om.xzy.ui.activity.draw.DrawWorksResultActivity;
import com.om.xzy.ui.adapter.recyclerview.IdCardAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

public class PhotoWorkFragmentV2 extends BaseVBFragment<FragmentWorkPhotoBinding> {
    public static final String TAG = "PhotoWorkFragment";

    private IdCardAdapter adapter;
    /**
     * 1-based page number of the latest request; pull-to-refresh, the reload button and events
     * reset it to 1, and load-more increments it.
     */
    private int currentPage = 1;

    private Handler handler;
    private Runnable refreshRunnable;
    private static final long REFRESH_INTERVAL_MS = 5000;

    /**
     * Keeps refreshRunnable from being posted twice; the runnable stops rescheduling itself once
     * this is false.
     */
    private boolean refreshScheduled = false;
    TextView titleView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ConstraintLayout emptyLayout;
    View createButton;

    /**
     * Posts the first periodic reload only if none is pending, so repeated first pages with
     * loading items do not start several overlapping five-second loops.
     */
    private void startAutoRefresh() {
        if (!refreshScheduled) {
            refreshScheduled = true;
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
        }
    }

    /**
     * Clears the flag before removing callbacks so a runnable that is already running will not
     * repost itself; handler stays null until initRefreshTask has run.
     */
    private void stopAutoRefresh() {
        refreshScheduled = false;
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }
    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();
        initViews();
    }

    private void initViews() {
        setBarForView(getBinding().flTitle);
        getBinding().includeTitle.titleText.setText("作品");
        getBinding().includeTitle.mBackIv.setOnClickListener(this::onBackClick);
        titleView = getBinding().tvTip;
        recyclerView = getBinding().workRv;
        refreshLayout = getBinding().smartRefreshLayout;
        emptyLayout = getBinding().mEmptyCl;
        createButton = getBinding().refreshIv;
        // Registration lets onRefresh receive refresh-tagged events; onDestroy removes it.
        RxBus.get().register(this);
        setupList();
        initRefreshTask();
        setCreateClickListener();
    }

    /**
     * Schedules retryLoad two seconds later, only while an activity is attached and the views have
     * been bound; every load outcome calls this so any indicator left open is closed.
     */
    private void retryLoadLater() {
        if (getActivity() != null && !isDetached() && createButton != null) {
            postDelayed(this::retryLoad, 2000);
        }
    }

    /** Ends a refresh or load-more that is still showing. */
    private void retryLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * 通过 result 找到 id 和 taskName 并调用删除作品接口
     */
    private void deleteWorkByResult(String result) {
        // Linear scan over the loaded items; the first item whose result equals the given value
        // supplies id and taskName.
        String id = "";
        String taskName = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getItem(i).getResult(), result)) {
                id = adapter.getItem(i).getId();
                taskName = adapter.getItem(i).getTaskName();
                break;
            }
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("taskName", taskName);

        ApiRequests.sendBeanRequest(requireActivity(), "1038", params, new ApiCallback() {
            @Override
            public void onSuccess(String resultData) {
                // 刷新列表
                currentPage = 1;
                loadPage(currentPage);
            }

            @Override
            public void onFailed(String resultData) {
                // A failure text containing the given keyword is shown unchanged; any other
                // failure gets a generic message.
                if(!StringUtil.isEmpty(resultData) && resultData.contains("敏感")){
                    showCenterToast(resultData);
                }else {
                    showCenterToast("删除失败!");
                }
            }
        });

    }

    private void setupList() {
        adapter = new IdCardAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int i) {
                // Only items with status 1 open the detail screen; taps on items with any other
                // status are ignored.
                Record2 item = adapter.getItem(i);
                if (1 == item.getStatus()) {
                    String imageUrl = item.getResult();
                    // For fcode fimg0004 the cover URL replaces the result URL; fimg0004 and
                    // fimg0005 open the detailed variant with id, fcode and task name, and every
                    // other fcode opens the plain one.
                    if (item.getFcode().equals("fimg0004")) {
                        imageUrl = item.getCoverUrl();
                    }
                    if (item.getFcode().equals("fimg0005") || item.getFcode().equals("fimg0004")) {
                        DrawWorksResultActivity.startWithDetails(requireActivity(), imageUrl, "图片详情", true, item.getId(), item.getFcode(), item.getTaskName(), item.getCtag());
                    } else {
                        DrawWorksResultActivity.start(requireActivity(), imageUrl, "图片详情", item.getCtag());
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int positions) {
                Record2 item = adapter.getItem(positions);
                // Only taps on the failure layout are handled: the item's message is shown in a
                // dialog if it has one, otherwise a generic toast appears.
                if (view.getId() == R.id.id_card_fail_layout) {
                    if (!TextUtils.isEmpty(item.getMessage())) {
                        MessageDialog.show("温馨提示", item.getMessage(), "确定");
                    } else {
                        showCenterToast("任务执行失败");
                    }
                }
            }
        });


        recyclerView.setAdapter(adapter);
        // Two columns; the decoration below adds 10dp under every cell and no side spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int verticalSpace = Utils.dip2px(requireContext(), 10.0F);
                outRect.set(0, 0, 0, verticalSpace);
            }
        });

        // 下拉刷新、上拉加载，并首次自动刷新
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        refreshLayout.autoRefresh();
    }

    private void initRefreshTask() {
        handler = new Handler(Looper.getMainLooper());
        // Each run reloads page 1 and reposts itself, so reloads repeat every five seconds until
        // stopAutoRefresh clears the flag or the fragment is no longer added.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (refreshScheduled && isAdded()) {
                    currentPage = 1;
                    loadPage(currentPage);
                    handler.postDelayed(this, REFRESH_INTERVAL_MS);
                }
            }
        };
    }

    public void setCreateClickListener() {
        getBinding().refreshIv.setOnClickListener(this::onReloadClick);
    }


    private void onRefreshRequested(RefreshLayout r) {
        currentPage = 1;
        loadPage(currentPage);
    }


    private void onLoadMoreRequested(RefreshLayout r) {
        // Advances before requesting; loadPage's callbacks step it back if that page fails or is
        // empty.
        currentPage++;
        loadPage(currentPage);
    }

    private void onBackClick(View v) {
        requireActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReloadClick(View v) {
        showTextToast("请稍后");
        currentPage = 1;
        loadPage(currentPage);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    private void loadPage(final int pageNum) {
        // Without an activity the fragment is detached, and requireActivity below would throw.
        if (getActivity() == null) {
            return;
        }
        // 会话无效时不请求，直接结束刷新和加载
        if (!UserInfo.getInstance().isSessionValid()) {
            retryLoadLater();
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(false);
            return;
        }

        HashMap<String,Object> paramMap = new HashMap<>();
        // Asks for 20 rows of page pageNum; mergeTask and the fcodes filter are fixed.
        paramMap.put("currentPage", pageNum);
        paramMap.put("pageSize", 20);
        paramMap.put("mergeTask", 1);
        paramMap.put("fcodes", "fimg0001,fimg0002");

        ApiRequests.sendBeanRequest(requireActivity(),
                "1031",
                paramMap,
                new ApiCallback() {
                    @Override
                    public void onFailed(String data) {
                        // Rolls back a failed load-more only if no newer request has changed
                        // currentPage in the meantime; for example, if page 3 fails while
                        // currentPage is still 3, it returns to 2 so the next load-more requests 3
                        // again.
                        if (pageNum > 1 && currentPage == pageNum) {
                            currentPage = pageNum - 1;
                        }
                        retryLoadLater();
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        // A response that cannot be parsed or has no data block is handled like a
                        // failure, but currentPage is not rolled back here.
                        PhotoPageListRsp2 response = GsonUtils.jsonToBean(resultData, PhotoPageListRsp2.class);
                        if (response == null || response.getData() == null) {
                            showCenterToast("获取作品列表失败");
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(false);
                            retryLoadLater();
                            return;
                        }
                        // Page 1 replaces the whole list and decides whether polling continues;
                        // later pages are appended.
                        if (pageNum == 1) {
                            List<Record2> rows = response.getData().getRecords();
                            boolean hasLoading = false;
                            if (rows != null) {
                                for (Record2 item : rows) {
                                    // Any item with status 2 or 3 keeps the five-second reload
                                    // running; a first page without one stops it.
                                    if (item.getStatus() == 2 || item.getStatus() == 3) {
                                        hasLoading = true;
                                        break;
                                    }
                                }
                            }
                            // The response can arrive after the fragment has left its activity,
                            // and the views are then left untouched.
                            if (getActivity() == null) {
                                return;
                            }
                            if (hasLoading) {
                                startAutoRefresh();
                            } else {
                                stopAutoRefresh();
                            }
                            // An empty first page shows the empty layout in place of the grid.
                            if (rows != null && rows.isEmpty()) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setList(rows);
                            }
                            refreshLayout.finishRefresh(true);
                        } else {
                            if (response.getData().getRecords() != null && !response.getData().getRecords().isEmpty()) {
                                adapter.addData(response.getData().getRecords());
                                refreshLayout.finishLoadMore(true);
                            } else {
                                // An empty later page marks the end of the data and steps
                                // currentPage back, so an empty page 4 leaves currentPage at 3.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                if (currentPage == pageNum) {
                                    currentPage = pageNum - 1;
                                }
                            }
                        }

                        retryLoadLater();
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    @Override
    public void onDestroyView() {
        // Stops polling before the views are torn down, because each reload updates them.
        stopAutoRefresh();
        super.onDestroyView();
    }


    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(WorkDraft event) {
        // Events without a type are ignored.
        if (event.type == null) {
            return;
        }
        switch (event.type) {
            case "REFRESH_LIST":
                // For REFRESH_LIST, status carries an adapter position; positions out of range are
                // ignored.
                if (adapter != null && event.status >= 0 && event.status < adapter.getItemCount()) {
                    adapter.notifyItemChanged(event.status);
                }
                break;
            case "REFRESH_WORK_LIST":
            case "login":
                currentPage = 1;
                loadPage(currentPage);
                break;
            case "DELETE_WORK_LIST":
                // The event description holds the result value that identifies the work to delete.
                deleteWorkByResult(event.getDescription());
                break;
            default:
                break;
        }
    }



}
