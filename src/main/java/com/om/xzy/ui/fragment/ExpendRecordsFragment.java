/*
 * Lists a user's record history in pages of 20 inside a pull-to-refresh list, filtered by the type
 * argument given to newInstance. initViews maps that argument to a filter, wires the refresh and
 * load-more listeners, then calls autoRefresh, which fires reloadFirstPage. Both listeners lead
 * into loadPage. Its callback replaces the adapter data for page 1, appends the data for later
 * pages, and closes the matching refresh or load-more state. currentPage is shared between the
 * listeners and the callback, and it is rolled back when a later page fails.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.callback.StringCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.Record;
import com.om.xzy.requests.bean.UseHistoryRsp;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.mine.UseHistoryActivity;
import com.om.xzy.ui.adapter.recyclerview.RecordAdapter;
import com.om.xzy.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpendRecordsFragment extends BaseFragment {
    private static final String ARG_TYPE_KEY = "ARG_TYPE";

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private RecordAdapter recordAdapter;
    int currentPage = 1;
    List<Record> records = new ArrayList<>();
    private String recordFilter = "";


    /**
     * Pull-to-refresh handler. When hosted by UseHistoryActivity it calls setRefreshEnabled(false)
     * on that activity, then resets currentPage so the next load-more asks for page 2.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        if (requireActivity() instanceof UseHistoryActivity) {
            ((UseHistoryActivity) requireActivity()).setRefreshEnabled(false);
        }
        currentPage = 1;
        loadPage(1);
    }

    /**
     * Builds the request for one page. The callback captures pageNumber, so each result is treated
     * as a first or an appended page by the page it asked for, whatever currentPage has become
     * since.
     */
    private void loadPage(int pageNumber) {
        HashMap<String, Object> paras = new HashMap<>();
        paras.put("pageNum", pageNumber);
        paras.put("pageSize", "20");
        paras.put("userid", UserInfo.userId);
        // Only the add and expend filters send a flag. The all filter and the empty default both
        // send an empty flag.
        if ("add".equals(recordFilter)) {
            paras.put("flag", "add");
        } else if ("expend".equals(recordFilter)) {
            paras.put("flag", "expend");
        } else {
            //全部
            paras.put("flag", "");

        }
        ApiRequests2.requestApi(requireActivity(), ApiPath.RIGHTS.getPath(), "10093", paras, new StringCallback() {
            @Override
            public void onFailed(String error) {
                // Steps back only if no refresh has reset currentPage since, so the next load-more
                // retries the failed page. For example, if page 3 fails, currentPage drops back to
                // 2 and the next pull asks for 3 again.
                if (pageNumber > 1 && currentPage == pageNumber) {
                    currentPage = pageNumber - 1;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String json) {
                UseHistoryRsp useHistoryRsp = GsonUtils.jsonToBean(json, UseHistoryRsp.class);
                // A response that fails to parse, or has no data or no records list, is treated as
                // the end of the list. An empty but present list still goes through the normal
                // replace or append path.
                if (useHistoryRsp != null && useHistoryRsp.getData() != null && useHistoryRsp.getData().getRecords() != null) {
                    if (pageNumber > 1) {
                        recordAdapter.addData(useHistoryRsp.getData().getRecords());
                        refreshLayout.finishLoadMore();
                    } else {
                        recordAdapter.setNewData(useHistoryRsp.getData().getRecords());
                        refreshLayout.finishRefresh(true);
                    }
                } else {
                    if (pageNumber <= 1) {
                        refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Advances currentPage before the request; onFailed undoes the step if that page fails.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        currentPage++;
        loadPage(currentPage);
    }

    public static ExpendRecordsFragment newInstance(String type) {
        ExpendRecordsFragment fragment = new ExpendRecordsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        if (getArguments() != null) {
            // Only three label strings are recognised. Any other value, or no arguments at all,
            // leaves recordFilter empty, which loadPage treats like all.
            String arg = getArguments().getString(ARG_TYPE_KEY, "");
            if ("消耗".equals(arg)) {
                recordFilter = "expend";
            } else if ("全部".equals(arg)) {
                recordFilter = "all";
            } else if ("获得".equals(arg)) {
                recordFilter = "add";
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recordAdapter = new RecordAdapter();
        recordAdapter.setFilter(recordFilter);
        recordAdapter.setNewData(records);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setUseEmpty(true);
        recordAdapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both listeners are set before autoRefresh, since autoRefresh triggers the refresh
        // listener that loads page 1.
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expend_records, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews(view);
        return view;
    }
}
