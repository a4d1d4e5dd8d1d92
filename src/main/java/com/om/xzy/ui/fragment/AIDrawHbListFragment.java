/*
 * Shows one paged list of creative items in a two-column staggered grid, fed by a server request,
 * with pull-to-refresh and load-more. newInstance stores the type id and belong type in the
 * arguments, and lazyLoad reads them back and starts the first refresh. The callbacks of
 * requestList use the adapter and listeners that initList creates from initView. reloadData and
 * loadMore only set the page number. requestList sends the request, uses the loading flag so one
 * request runs at a time, ends the refresh or footer animation, replaces or appends items, and
 * recomputes hasMore from the server total. Tapping an item opens its detail screen.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.om.xzy.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.binding.FragmentAidrawHbListBinding;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.ui.activity.draw.AIDrawWanDetailActivity;
import com.app.ui.adapter.ChuangyiListAdapter;
import com.om.xzy.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AIDrawHbListFragment extends BaseLazyFragment<FragmentAidrawHbListBinding> {

    /**
     * Handed to the adapter in initList. A refresh clears and refills it, and a load-more appends
     * through the adapter.
     */
    private List<WanCyBean.ItemChuangyiList> items = new ArrayList<>();
    private ChuangyiListAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. It goes up before a load-more and back down
     * when that request fails, so the failed page is asked for again next time.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Server total from the last good response. For example, a total of 45 gives 20, 40 and then
     * 45 shown items over three pages, and the third page sets hasMore to false.
     */
    private int total = 0;
    /**
     * True while a request is in flight. Both requestList and loadMore check it so that no second
     * request is sent on top of the first.
     */
    private boolean loading = false;
    private boolean hasMore = true;
    private String belongType ="";
    private String typeId ="";

    /**
     * Goes back to page 1 and lifts the end-of-data flag before a refresh. The refreshLayout
     * argument is not used.
     */
    private void reloadData(RefreshLayout refreshLayout) {
        page = 1;
        hasMore = true;
        requestList(true);
    }

    /**
     * typeId goes under "key" and belongType under "key2". lazyLoad reads them back by those same
     * keys, so the two places must stay in step.
     */
    public static AIDrawHbListFragment newInstance(String typeId,String belongType) {
        Bundle args = new Bundle();
        args.putString("key",typeId);
        args.putString("key2",belongType);

        AIDrawHbListFragment fragment = new AIDrawHbListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMore() {
        // With no more data, or a request still running, the footer is closed at once, because no
        // request callback would come to end its animation.
        if (!hasMore || loading) {
            mBinding.refreshLayout.finishLoadMore();
            return;
        }
        page++;
        requestList(false);
    }

    private void initList() {
        adapter = new ChuangyiListAdapter();
        adapter.setNewInstance(items);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the adapter's current data at the clicked position.
                WanCyBean.ItemChuangyiList item= (WanCyBean.ItemChuangyiList) adapter.getData().get(position);
                if(item!=null)
                AIDrawWanDetailActivity.launch(requireActivity(),item);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> reloadData(refreshLayout));

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void requestList(boolean isRefresh) {
        if (loading) return;
        loading = true;

        // Values are sent as strings in a JSON object, e.g. page "2" and pagesize "20". HashMap
        // fixes no key order.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("belongtype", belongType);
        params.put("typeid", typeId);
        Gson gson = new Gson();
        String transBodyStr = gson.toJson(params);

        ApiRequests.sendTransRequest(requireActivity(), "1257", transBodyStr, new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                loading = false;
                // A failed load-more steps page back so the next loadMore asks for the same page.
                // A failed refresh is already on page 1.
                if (isRefresh) {
                    mBinding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    mBinding.refreshLayout.finishLoadMore();
                }
                showToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.d( GsonUtils.beanToJson(response));
                loading = false;
                // The animation is ended before the body is parsed, so it stops even when the
                // response carries an error code.
                if(isRefresh){
                    mBinding.refreshLayout.finishRefresh();
                    LogUtils.d("Finish refresh operation");
                }else{
                    mBinding.refreshLayout.finishLoadMore();
                    LogUtils.d("Finish load more operation");
                }
                
                WanCyBean bean = GsonUtils.jsonToBean(response, WanCyBean.class);
                if(bean!=null&&bean.getCode() == 0){
                    total = bean.getData().getTotal();
                    
                    if(isRefresh){
                        // Clearing items drops every earlier page. The same list is passed to
                        // setNewInstance again, and notifyDataSetChanged redraws the whole grid.
                        items.clear();
                        items.addAll(bean.getData().getList());
                        adapter.setNewInstance(items);
                        adapter.notifyDataSetChanged();
                    }else{
                        // addData notifies the inserted range itself, at the old end. For example,
                        // 20 items plus 20 new ones gives positions 20 to 39.
                        adapter.addData(bean.getData().getList());
                    }
                    
                    // Counting the merged data, not pages times page size, keeps hasMore right
                    // when the last page is short.
                    int currentSize = adapter.getData().size();
                    hasMore = currentSize < total;
                    
                    if (!hasMore) {
                        mBinding.refreshLayout.setNoMoreData(true);
                        LogUtils.d("Set no more data state");
                    } else {
                        // Clearing the no-more state here lets a refresh undo the end state left
                        // by an earlier last page.
                        mBinding.refreshLayout.setNoMoreData(false);
                    }
                    
                    LogUtils.d("当前页：" + page + ", 当前条数：" + currentSize + ", 总数：" + total + ", 是否有更多：" + hasMore);
                }else{
                    // A non-zero code or an unparsable body counts as a failure, and a load-more
                    // rolls page back as onFailed does.
                    if (!isRefresh) {
                        page--;
                    }
                    showToast(bean != null ? bean.getMsg() : "数据加载失败");
                }
            }
        });
    }
    @Override
    public void initView(@NotNull View view) {
        RxBus.get().register(this);
        initList();
    }

    @Override
    public void lazyLoad() {
        // Missing arguments fall back to fixed defaults before the first refresh uses them.
        belongType = getArguments().getString("key2");
        typeId = getArguments().getString("key");
        
        if(belongType==null){
            belongType = "2";
        }
       if( typeId==null){
           typeId = "1";
       }

        requestList(true);
    }

}
