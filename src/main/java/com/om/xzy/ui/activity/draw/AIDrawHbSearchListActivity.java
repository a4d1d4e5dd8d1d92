/*
 * Searches templates by keyword within one belongType and shows the results in a two-column
 * staggered grid with pull-to-refresh and paging. A search key press, a pull-down or a load-more
 * gesture sets pageNum and hasMore and calls requestList, which sends the page, page size,
 * belongType and trimmed keyword. Its callback replaces or appends the items, works out hasMore by
 * comparing the loaded count with the server total, and steps pageNum back when a load-more fails.
 * isLoading allows one request at a time. Tapping a result opens AIDrawWanDetailActivity, and a
 * "refresh" bus event of type "cywf" closes the screen.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.AiDrawSearchBinding;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.app.ui.adapter.ChuangyiListAdapter;
import com.om.xzy.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIDrawHbSearchListActivity extends BaseVBActivity<AiDrawSearchBinding> {
    /**
     * The same list is given to the adapter in setupList and again on each refresh, which clears
     * and refills it.
     */
    private List<WanCyBean.ItemChuangyiList> items = new ArrayList<>();
    private ChuangyiListAdapter adapter;
    /**
     * 1-based page sent as "page"; load-more raises it before the request and the failure paths
     * lower it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Item count reported by the server; compared with the adapter's size to decide hasMore.
     */
    private int total = 0;
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Fallback when the launch intent carries no belongType extra.
     */
    private String belongType = "2";

    public static void start(Context context, String belongType) {
        Intent intent = new Intent(context, AIDrawHbSearchListActivity.class);
        intent.putExtra("belongType", belongType);
        context.startActivity(intent);
    }

    public static void startDefault(Context context) {
        start(context, "2");
    }

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        setMarqueeTitle("模板");
        RxBus.get().register(this);
        belongType = getIntent().getStringExtra("belongType");
        if(belongType == null)
            belongType = "2";
        // The adapter and listeners have to exist before a search can deliver results into them.
        setupList();
        getBinding().refreshLayout.setVisibility(View.VISIBLE);
        getBinding().tabIndicator.setVisibility(View.GONE);
        // The shared layout also holds a tab indicator and pager; only the result list is shown
        // here.
        getBinding().pager.setVisibility(View.GONE);
        getBinding().searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, reset to page 1 as a refresh;
                // returning true consumes it, and other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    hasMore = true;
                    requestList(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void setupList() {
        adapter = new ChuangyiListAdapter();
        adapter.setNewInstance(items);
        // Two columns; staggered rows allow items of different heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getBinding().listView.setLayoutManager(layoutManager);
        getBinding().listView.setAdapter(adapter);
        // While items is empty the adapter shows error_empty_view_new, including before the first
        // search.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.error_empty_view_new);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The item is read from the adapter's own data, so the position matches what is
            // displayed; a null entry opens nothing.
            WanCyBean.ItemChuangyiList item = (WanCyBean.ItemChuangyiList) adapter1.getData().get(position);
            if (item != null) {
                AIDrawWanDetailActivity.launch(this, item);
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void refreshData(RefreshLayout refreshLayout) {
        // A pull-down restarts paging from page 1 and re-enables further loading.
        pageNum = 1;
        hasMore = true;

        requestList(true);
    }

    private void loadMore() {
        // Ends the load-more gesture at once when there are no more pages or a request is running,
        // so the footer does not stay in its loading state.
        if (!hasMore || isLoading) {
            getBinding().refreshLayout.finishLoadMore();
            return;
        }
        // The page number is raised before the request; both failure branches in requestList lower
        // it again.
        pageNum++;
        requestList(false);
    }

    private void requestList(boolean isRefresh) {
        // Overlapping calls are dropped; isLoading is cleared only in the two callbacks.
        if (isLoading) {
            return;
        }
        isLoading = true;

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("belongtype", belongType);
        // The keyword is read at request time and trimmed, so each page request uses the text in
        // the field at that moment.
        params.put("keyword", getBinding().searchInput.getText().toString().trim());
        ApiRequests.request(this, "1257", new Gson().toJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(GsonUtils.beanToJson(result));
                isLoading = false;

                // 完成刷新操作
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                    LogUtils.d("Finish refresh operation");
                } else {
                    getBinding().refreshLayout.finishLoadMore();
                    LogUtils.d("Finish load more operation");
                }
                WanCyBean bean = GsonUtils.jsonToBean(result, WanCyBean.class);
                // Success needs a parsed bean with code 0; getData() is then read directly for the
                // total and the list.
                if (bean != null && bean.getCode() == 0) {
                    total = bean.getData().getTotal();
                    int loadedCount;
                    // A refresh replaces the whole list. Load-more appends, and addData notifies
                    // only the new range, which starts at the old size. For example, with 20 items
                    // shown and 20 returned, the notified positions are 20 to 39.
                    if (isRefresh) {
                        items.clear();
                        items.addAll(bean.getData().getList());
                        adapter.setNewInstance(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(bean.getData().getList());
                    }
                    loadedCount = adapter.getData().size();
                    // With total 45 and pages of 20: after two pages loadedCount is 40 < 45, so
                    // hasMore is true; the third page adds 5, 45 < 45 is false, and the footer
                    // switches to its no-more-data state.
                    hasMore = loadedCount < total;
                    if (!hasMore) {
                        getBinding().refreshLayout.setNoMoreData(true);
                        LogUtils.d("Set no more data state");
                    } else {
                        getBinding().refreshLayout.setNoMoreData(false);
                    }
                    LogUtils.d("当前页: " + pageNum +
                            ", 当前条数: " + loadedCount +
                            ", 总数: " + total +
                            ", 是否有更多: " + hasMore);
                } else {
                    // A load-more answered with a non-zero code lowers pageNum, so the next
                    // attempt asks for the same page again.
                    if (!isRefresh) {
                        pageNum--;
                    }
                    // The message is taken from the response when it parsed; otherwise a fixed
                    // fallback text is shown.
                    String errorMsg = bean != null ? bean.getMsg() : "数据加载失败";
                    showErrorMessage(errorMsg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                isLoading = false;
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                } else {
                    // Same rollback after a network failure; a refresh leaves pageNum at 1.
                    pageNum--;
                    getBinding().refreshLayout.finishLoadMore();
                }
                showErrorMessage(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        // As in the list screen, only type "cywf" closes this screen, and a null type would throw.
        if (workDraft.type.equals("cywf")) {
            finish();
        }
    }
}
