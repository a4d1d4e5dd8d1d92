/*
 * Shows a two-column staggered grid of drawing resources for one type id, with pull-to-refresh and
 * load-more driven by SmartRefreshLayout. onCreateView calls initViews, which reads the arguments
 * and attaches the refresh listeners. autoRefresh then leads to onRefresh, which sets page 1 and
 * calls requestData. Each success clears or appends to the items list that the adapter shares, and
 * closes the matching refresh or load-more state. Tapping an item opens one of five activities,
 * chosen by substring checks on the item's type id and belongtype.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.DrawResourceBean;
import com.om.xzy.requests.bean.NetBean4;
import com.om.xzy.requests.bean.ResourceBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.draw.AIDrawActivity;
import com.om.xzy.ui.activity.draw.AIDrawPlayActivity;
import com.om.xzy.ui.activity.draw.AIHeadImageActivity;
import com.om.xzy.ui.activity.draw.AIPosterDesignActivity;
import com.om.xzy.ui.activity.draw.AIWallpaperActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.ResourceAdapter;
import com.om.xzy.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawResourceFragment extends BaseFragment {

    /**
     * Both come from the arguments: typeId from "key" and groupKey from "key2", as newInstance
     * stores them.
     */
    private String typeId, groupKey;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private ResourceAdapter adapter;
    /**
     * One-based page. onRefresh resets it, onLoadMore raises it, and the failure callbacks undo
     * the raise.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter through setData, so notifications must follow each
     * change to this list.
     */
    private List<DrawResourceBean> items = new ArrayList<>();

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // Starts the first fetch through the refresh listener set above.
        refreshLayout.autoRefresh();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Raised before requestData because requestData sends the current value.
        page += 1;
        requestData();
    }

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        requestData();
    }

    private void initAdapter() {
        adapter = new ResourceAdapter(requireActivity());
        adapter.setData(items);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                DrawResourceBean bean = adapter.getItem(position);

                Intent intent = new Intent();

                // The checks run in order and use substring matching. Example: typeid "12"
                // contains "2", so it opens the poster screen unless belongtype contains "12", in
                // which case the later checks run. Only the first branch passes the whole bean;
                // the others pass just the prompt.
                if (bean.getTypeid().contains("14")) {
                    intent.setClass(requireActivity(), AIDrawPlayActivity.class);
                    intent.putExtra("key", bean);
                    startActivity(intent);
                } else if (bean.getTypeid().contains("2") && !bean.getBelongtype().contains("12")) { // 海报
                    intent.setClass(requireActivity(), AIPosterDesignActivity.class);
                    intent.putExtra("key", bean.getPrompt());
                    startActivity(intent);
                } else if (bean.getTypeid().contains("3") && !bean.getBelongtype().contains("13")) { // 头像
                    intent.setClass(requireActivity(), AIHeadImageActivity.class);
                    intent.putExtra("key", bean.getPrompt());
                    startActivity(intent);
                } else if (bean.getTypeid().contains("5") && !bean.getBelongtype().contains("15")) { // 壁纸
                    intent.setClass(requireActivity(), AIWallpaperActivity.class);
                    intent.putExtra("key", bean.getPrompt());
                    startActivity(intent);
                } else {
                    intent.setClass(requireActivity(), AIDrawActivity.class);
                    intent.putExtra("key", bean.getPrompt());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Two vertical columns; item heights may differ, which gives the staggered layout.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.m_sl);
        recyclerView = view.findViewById(R.id.recycler_view);
        if (getArguments() != null) {
            typeId = getArguments().getString("key");
            groupKey = getArguments().getString("key2");
        }
        initRefresh();
        initAdapter();
    }


    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size 10, sent as a number.
        map.put("pagesize", 10);
        map.put("typeid", typeId);
        String json = GsonUtils.beanToJson(map);
        ApiRequests.request(requireActivity(),
                "1259",
                json, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = GsonUtils.buildGson();
                        // The anonymous TypeToken subclass captures the nested generic type, so
                        // Gson can build ResourceBean<DrawResourceBean> inside NetBean4.
                        NetBean4<ResourceBean<DrawResourceBean>> bean = gson.fromJson(result, new TypeToken<NetBean4<ResourceBean<DrawResourceBean>>>() {
                        }.getType());

                        // On the first page, the old items are removed and the whole adapter is
                        // notified before new items arrive, and the refresh state is closed; later
                        // pages close the load-more state instead.
                        if (page == 1) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // Appends only a non-empty list. Example: with 10 items shown and 10
                        // returned, s is 10, and positions 10 to 19 are reported as inserted.
                        if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                            int s = items.size();
                            items.addAll(bean.getData().getList());
                            adapter.notifyItemRangeInserted(s, bean.getData().getList().size());
                        } else {
                            // An empty or failed later page marks the end of the data. On page 1
                            // the list is simply left empty.
                            if (page != 1)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailed(String errorCode) {
                        // The first-page flag decides which indicator is closed as failed; the
                        // page is then rolled back so a retry asks for the same page.
                        if (refreshLayout != null) {
                            if (page == 1)
                                refreshLayout.finishRefresh(false);
                            else
                                refreshLayout.finishLoadMore(false);
                        }
                        if (page > 1)
                            page -= 1;
                    }

                    // Same handling as the single-argument overload; the message is not used.
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        if (refreshLayout != null) {
                            if (page == 1)
                                refreshLayout.finishRefresh(false);
                            else
                                refreshLayout.finishLoadMore(false);
                        }
                        if (page > 1)
                            page -= 1;
                    }
                });
    }

    /**
     * The id goes under "key" and becomes typeId; key2 goes under "key2".
     */
    public static DrawResourceFragment newInstance(String key2, String id) {
        DrawResourceFragment fragment = new DrawResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", id);
        bundle.putString("key2", key2);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_draw_resource, container, false);
        initViews(view);
        return view;
    }


}
