/*
 * Shows a paged two-column grid of video templates for one type id taken from the arguments.
 * Pull-to-refresh resets page to 1 and load-more advances it; both call loadVideos, which sends
 * request 1255 for ten items per page. Results are appended to videos and the adapter is notified
 * of the new rows. A failed load rolls the page back and ends the refresh or load-more state.
 * Tapping a card shows a preview dialog, and its action starts a generation screen chosen from the
 * card's type ids.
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
import com.om.xzy.callback.callback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.NetBean4;
import com.om.xzy.requests.bean.ResourceBean;
import com.om.xzy.requests.bean.VideoResourceBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.video.DanceModelLauncherKt;
import com.om.xzy.ui.activity.video.DancingPhotosLauncherKt;
import com.om.xzy.ui.activity.video.GalleryFilmActivity2;
import com.om.xzy.ui.activity.video.PhotoSingingLauncherKt;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.VideoResourceAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.video.VideoDialogKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoResourceFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private VideoResourceAdapter adapter;

    /**
     * One-based number of the last requested page; it is rolled back on failure, so a retried
     * load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * Read from the "key" argument that newInstance sets; it stays null if the fragment was
     * created without arguments and is sent as is.
     */
    private String typeId;
    private List<VideoResourceBean> videos = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.om.app.R.layout.fragment_video_resource, container, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        refreshLayout = v.findViewById(com.om.app.R.id.m_sl);
        recyclerView = v.findViewById(com.om.app.R.id.recycler_view);

        if (getArguments() != null) {
            typeId = getArguments().getString("key");
        }

        setupRefresh();
        setupRecyclerView();

    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // autoRefresh fires the refresh listener, so page 1 is requested without a user gesture.
        refreshLayout.autoRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, and onFailed decrements it again: a failing page 3
        // leaves page at 2.
        page++;
        loadVideos();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page =1;
        loadVideos();
    }

    private void setupRecyclerView() {
        adapter = new VideoResourceAdapter(requireActivity());
        adapter.setData(videos);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View v, int pos) {
                VideoResourceBean bean = adapter.getItem(pos);
                // The type ids are checked in the order 1, 2, 3, 7, and only the first match
                // launches a screen; for a card that matches none, the action does nothing.
                VideoDialogKt.INSTANCE.showUseVideo(bean.getVideourl(), bean.getCoverurl(), v, () -> {
                    if (bean.getTypeids().contains("1")) {
                        DanceModelLauncherKt.startImageToVideoActivity(requireActivity(), bean.getId() + "", bean.getName());
                    } else if (bean.getTypeids().contains("2")) {
                        DancingPhotosLauncherKt.startDancingPhotosActivity(requireActivity(), bean.getChildtypeid(), bean.getId() + "", bean.getName());
                    } else if (bean.getTypeids().contains("3")) {
                        PhotoSingingLauncherKt.startPhotoSingingActivity(requireActivity(), bean.getChildtypeid(), bean.getId() + "", bean.getName());
                    } else if (bean.getTypeids().contains("7")) {
                        Intent intent = new Intent(requireActivity(), GalleryFilmActivity2.class);
                        intent.putExtra("key", bean.getPrompt());
                        startActivity(intent);
                    }
                    // Returns null to satisfy the Kotlin function type that the dialog expects.
                    return null;
                });
            }
        });
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    private void loadVideos() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Ten items per page; the page number and the type id are read from the fields at the
        // moment of the request.
        params.put("pagesize", 10);
        params.put("typeid", typeId);
        ApiRequests.sendTransRequest(requireActivity(), "1255", GsonUtils.beanToJson(params), new callback() {
            @Override
            public void onFailed(String message) {
                // A failure on page 1 ends the refresh; on later pages the increment made in
                // onLoadMore is undone before load-more ends.
                if (refreshLayout != null) {
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                NetBean4<ResourceBean<VideoResourceBean>> bean4 = GsonUtils.buildGson().fromJson(response, new TypeToken<NetBean4<ResourceBean<VideoResourceBean>>>() {}.getType());
                // A successful page 1 clears the old items first, so a refresh replaces the list
                // instead of appending to it.
                if (page == 1) {
                    videos.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                if (bean4.getCode() == 0 && bean4.getData() != null && bean4.getData().getList() != null && !bean4.getData().getList().isEmpty()) {
                    // Insertion starts at the old size: with 10 items shown and 10 new ones, rows
                    // 10 to 19 are announced.
                    int size = videos.size();
                    videos.addAll(bean4.getData().getList());
                    adapter.notifyItemRangeInserted(size, bean4.getData().getList().size());
                } else {
                    // An empty list or a non-zero code on a later page calls finishLoadMoreWithNoMoreData. On page 1
                    // the list is simply left empty.
                    if (page != 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onFailed(String message, String status) {
                // Handles failure exactly like the one-argument onFailed.
                if (refreshLayout != null) {
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Stores typeId under the argument key that initViews reads back.
     */
    public static VideoResourceFragment newInstance(String typeId) {
        VideoResourceFragment fragment = new VideoResourceFragment();
        Bundle args = new Bundle();
        args.putString("key", typeId);
        fragment.setArguments(args);
        return fragment;
    }
}
