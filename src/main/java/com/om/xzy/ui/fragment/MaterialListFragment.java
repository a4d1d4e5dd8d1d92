/*
 * Shows a paged, vertical list of MaterialBean items loaded from MaterialRepository for the key
 * given to newInstance, and hands the chosen item back to its host. onCreateView binds the views
 * first and then calls initViews, which builds the adapter over the shared materials list and
 * starts the first load. Pull-to-refresh resets page to 1 and empties the list, load-more moves
 * page forward, and each page that arrives is appended. Tapping an item only records the
 * selection; the apply button later reads it and, inside LocalMaterialActivity, returns it as the
 * activity result.
 */
package com.om.xzy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.app.manager.MaterialRepository;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.video.LocalMaterialActivity;
import com.om.xzy.ui.adapter.recyclerview.MaterialListRVAdapter2;
import com.om.xzy.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_refresh_ll)
    SmartRefreshLayout mRefreshLl;

    /**
     * The list the adapter is built over; onRefresh clears it and passes the same list back to
     * setList.
     */
    private List<MaterialBean> materials = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    MaterialListRVAdapter2 adapter;
    private String dataKey;
    protected int selectedPosition = -1;
    protected int initialPosition = -1;

    /**
     * Page number sent to the repository, starting at 1; onLoadMore raises it before loading and
     * onRefresh puts it back to 1.
     */
    int page = 1;

    /**
     * Acts only when the host is LocalMaterialActivity; under any other host the tap does nothing.
     * The item goes out under the extra "key" with RESULT_OK, and the host finishes.
     */
    private void finishWithResult(MaterialBean item) {
        Activity context = getActivity();
        if (context instanceof LocalMaterialActivity) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("key", item);
            context.setResult(Activity.RESULT_OK, resultIntent);
            context.finish();
        }
    }


    /**
     * Asks for the current page of dataKey; only the success callback is handled here, and it
     * always ends the refresh and load-more spinners.
     */
    private void loadMaterials() {
        MaterialRepository.getInstance().loadMaterials(requireActivity(), dataKey, page, new DataCallback<List<MaterialBean>>() {
            @Override
            public void onSuccess(List<MaterialBean> data) {
                // On a null or empty page, nothing is added, the refresh is finished and
                // load-more is marked as having no more data.
                if (data == null || data.isEmpty()) {
                    mRefreshLl.finishRefresh();
                    mRefreshLl.finishLoadMoreWithNoMoreData();
                    LogUtils.d("data is null or isEmpty");
                    return;
                }
                // Appends rather than replaces, so pages pile up until a refresh clears the list.
                adapter.addData(data);
                mRefreshLl.finishRefresh();
                mRefreshLl.finishLoadMore();
                // A short page is taken as the last one: 7 items turn load-more off until the next
                // refresh turns it back on, while exactly 10 keep it on, and an empty next page
                // then takes the no-more-data branch.
                if (data.size() < 10) {
                    mRefreshLl.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Only stores the position in the adapter; nothing leaves the fragment until the apply button
     * is pressed.
     */
    private void onAdapterItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        adapter.setSelectedPosition(position);
    }

    /**
     * The key is stored under "key" and read back in initViews; without arguments dataKey stays
     * null.
     */
    public static MaterialListFragment newInstance(String key) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the ButterKnife fields already set, since it uses both bound views right away; the
     * listener, adapter and layout are in place before the first load is sent.
     */
    private void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataKey = arguments.getString("key");
        }
        mRefreshLl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadMaterials();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset order matters: page and list are cleared and load-more re-enabled before
                // the fresh load, so an earlier short page does not block paging.
                page = 1;
                materials.clear();
                adapter.setList(materials);
                mRefreshLl.setEnableLoadMore(true);
                loadMaterials();
            }
        });

        adapter = new MaterialListRVAdapter2(materials);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onAdapterItemClick(quickAdapter, view, position));
        mRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each item a 10dp bottom gap, converted to pixels, with no top or side
                // spacing.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
            }
        });
        // The first request uses page 1 from the field's starting value.
        loadMaterials();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dubbing_list, null);
        // Must run before initViews, which reads mRefreshLl and mRecyclerView.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked(View view) {
        // The id check keeps the method to the apply button even though the binding wires only
        // that view to it.
        if (view.getId() == R.id.tv_apply) {
            MaterialBean selectedItem = adapter.getSelectedItem();
            finishWithResult(selectedItem);
        }
    }
}
