/*
 * Loads records for one aiType and lists them in recycler_view through a RecordAdapter.
 * newInstance stores the type under "key". onCreateView inflates the layout, binds the views,
 * registers with RxBus and calls initViews, which reads that argument, starts the request and
 * attaches the adapter to dataList. On success, the response refills dataList and the adapter is
 * told its data changed. The fragment unregisters from RxBus in onDestroy.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.om.aifish.requests.ApiRequests;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.requests.bean.RecordAIDrawResult;
import com.om.xzy.callback.RecordCallback;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.adapter.rv.RecordAdapter;
import com.om.xzy.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CopyBaseFragment extends BaseFragment {
    @BindView(R.id.type_rv)
    RecyclerView type_rv;
    @BindView(R.id.type_country_rv)
    RecyclerView type_country_rv;
    @BindView(R.id.type_time_rv)
    RecyclerView type_time_rv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.draw_list_refresh_layout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * The adapter is given this same list instance in initViews, and responses refill it with
     * clear and addAll instead of replacing it, so both sides always share one reference.
     */
    private final List<RecordAIDrawResult.DataDTO> dataList = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * Keeps "0" only when the fragment has no arguments at all; with arguments that lack "key",
     * initViews sets it to "1".
     */
    private String aiType = "0";

    public static CopyBaseFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("key", type);
        CopyBaseFragment fragment = new CopyBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Sends request code "1092" with a JSON object of two entries; for aiType "2" they are aiType
     * "2" and case "get-list".
     */
    private void loadRecords() {
        HashMap<String, String> one = new HashMap<>();
        one.put("aiType",aiType);
        one.put("case","get-list");
        ApiRequests.request(requireContext(), "1092", GsonUtils.beanToJson(one), new RecordCallback() {
            @Override
            public void onSuccess(String rt) {
                try {
                    RecordAIDrawResult result = GsonUtils.jsonToBean(rt, RecordAIDrawResult.class);
                    // Only status "0" counts as success; a null or empty data list is handled like
                    // a failure and leaves the current dataList untouched.
                    if ("0".equals(result.getStatus())) {
                        if (result.getData() == null || result.getData().isEmpty()) {
                            onLoadFailed();
                            return;
                        }
                        dataList.clear();
                        dataList.addAll(result.getData());
                        // loadRecords is started before initViews creates the adapter, so a
                        // response handled that early only fills dataList, which the adapter picks
                        // up when it receives the list.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // Any exception while parsing the response or updating the list is printed and
                    // swallowed here, without reaching onLoadFailed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String err) {
                onLoadFailed();
            }
        });
    }
    protected void initViews() {
        if(getArguments()!=null){
            aiType = getArguments().getString("key","1");
        }
        loadRecords();
        mRefreshlayout.setEnableRefresh(true);
        adapter = new RecordAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        adapter.setNewData(dataList);
        recycler_view.setAdapter(adapter);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout_* attributes on the layout's root are not applied, because
        // there is no container to build its LayoutParams from.
        View view = inflater.inflate(R.layout.fragment_copy_base, null);
        // Must come before initViews, which uses recycler_view and mRefreshlayout straight after
        // binding.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void onLoadFailed() {

    }
}
