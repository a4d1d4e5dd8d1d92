/*
 * Shows a horizontal list of templates for one HbType and fetches it from ApiRequests in pages of
 * 30. lazyLoad starts the first fetch. The scroll listener asks for the next page when the last
 * item is visible. Each response adds its items to the list the adapter reads. A tap posts a
 * WorkDraft holding the tapped item on the RxBus "refresh" tag. The type must be set through
 * newInstance or setType before initView runs; otherwise no title is shown and loadData only shows
 * a toast. The page, loading and hasMore fields are shared between the scroll listener and the
 * request callbacks.
 */
package com.om.xzy.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.om.xzy.binding.FragmentIdCardsTemplateBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.HbType;
import com.om.xzy.requests.bean.WanCyBean;
import com.app.ui.adapter.DrawPlayTemplateAdapter;
import com.om.xzy.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DrawPlayTemplateFragment extends BaseLazyFragment<FragmentIdCardsTemplateBinding> {
    TextView titleView;
    RecyclerView recyclerView;
    private DrawPlayTemplateAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows.
     */
    private List<WanCyBean.ItemChuangyiList> items = new ArrayList<>();
    /**
     * One-based page number. It is raised before a request and lowered again when that request
     * fails, so it never drops below 1.
     */
    private int page = 1;
    /**
     * Stays true while a request is in flight, so scroll events cannot start a second one.
     */
    private boolean loading = false;
    /**
     * Becomes false once a page comes back with fewer than 30 items, which stops further scroll
     * loads.
     */
    private boolean hasMore = true;

    private HbType type;

    private void onItemClicked(BaseQuickAdapter adapter, View view, int i) {
        // Reads from the field adapter rather than the lambda parameter; both refer to the same
        // DrawPlayTemplateAdapter.
        WanCyBean.ItemChuangyiList item = this.adapter.getItem(i);
        WorkDraft draft = new WorkDraft("DRAW_PLAY_TEMPLATE_DATA");
        draft.chuangyiItem = item;
        RxBus.get().post("refresh", draft);
    }


    private void initRecycler() {
        adapter = new DrawPlayTemplateAdapter();
        adapter.setNewInstance(items);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });

        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Only horizontal scrolling can trigger paging, because the layout manager is horizontal
        // and the check below requires dx > 0.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                // Example: with 30 items, the last index is 29. When index 29 becomes visible
                // during a rightward scroll with no request running and hasMore true, page 2 is
                // requested.
                if (!loading && hasMore && lastItemPosition >= layoutManager.getItemCount() - 1 && dx > 0) {
                    Log.e("DrawPlayTemplate", "滚动到底部，加载更多");
                    // The page must be raised before loadData, because loadData reads the field to
                    // build the request.
                    page += 1;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        if (type != null) {
            // Cleared in both callbacks, so a failure does not block later scroll loads.
            loading = true;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page", page);
            // Must match the 30 used in the hasMore test in onSuccess, or paging ends early or
            // runs on.
            hashMap.put("pagesize", "30");
            hashMap.put("belongtype", type.getBelongtype());
            hashMap.put("typeid", type.getTypeid());
            String json = new Gson().toJson(hashMap);
            ApiRequests.request(requireActivity(),
                            "1257", json,
                            new RequestCallback() {
                                @Override
                                public void onFailed(String msg) {
                                    loading = false;
                                    // Undoes the increment made by the scroll listener so the same
                                    // page is requested again next time.
                                    if (page > 1) {
                                        page -= 1;
                                    }
                                    showToast(msg);
                                }

                                @Override
                                public void onSuccess(String str) {
                                    loading = false;
                                    WanCyBean bean = GsonUtils.jsonToBean(str, WanCyBean.class);
                                    if (bean != null && bean.getCode() == 0) {
                                        // A first-page response replaces the list; later pages are
                                        // appended to it.
                                        if (page == 1) {
                                            items.clear();
                                        }
                                        // Example: 30 items back means another page may exist; 12
                                        // items means this is the last page.
                                        hasMore = bean.getData().getList().size() >= 30;
                                        items.addAll(bean.getData().getList());
                                        adapter.setNewInstance(items);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // On a bad response code or an unparsable body, the page
                                        // is rolled back just as in onFailed.
                                        if (page > 1) {
                                            page -= 1;
                                        }
                                        showToast(bean != null ? bean.getMsg() : "数据加载失败");
                                    }
                                }
                            });
        } else {
            showToast("数据加载失败");
        }
    }


    public static DrawPlayTemplateFragment newInstance(HbType type) {
        DrawPlayTemplateFragment fragment = new DrawPlayTemplateFragment();
        // The type is kept in a field, not in the fragment arguments.
        fragment.setType(type);
        return fragment;
    }

    @Override
    public void initView(@NotNull View view) {
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        titleView = view.findViewById(R.id.title_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        if (type != null) {
            titleView.setText(type.getName());
        }
        initRecycler();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void setType(HbType type) {
        this.type = type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
