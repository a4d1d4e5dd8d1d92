/*
 * Shows one category's templates as a two-column grid and opens the matching create screen when an
 * item is tapped. newInstance puts the mode in the arguments as "key2" and keeps the item list
 * only in a field. onCreateView binds the views, then bindArguments reads the mode and builds
 * either a portrait grid or an ID-card grid, each with its own item layout and click target.
 * Either click handler puts the tapped item in DataCacheManager and passes the mode as "key2".
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.app.manager.DataCacheManager;
import com.om.xzy.requests.bean.PortraitAndIDCardsItem;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.draw.AIPortraitResultActivity;
import com.om.xzy.ui.activity.draw.AiIdCardCreateActivity;
import com.om.xzy.ui.activity.draw.AiPortraitCreateActivity;
import com.om.xzy.ui.adapter.recyclerview.PortraitAdapter;

import java.util.List;

public class PortraitAndIDCardsListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PortraitAdapter adapter;
    /**
     * Held only in this field, not in the arguments, so it is null in an instance the system
     * recreates from saved state.
     */
    private List<PortraitAndIDCardsItem> items;
    /**
     * Mode from "key2"; it selects the item layout and which create activity a tap opens.
     */
    int type;

    /**
     * The tapped item goes through DataCacheManager rather than the intent; only type travels as
     * the "key2" extra.
     */
    private void openIdCardCreate(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // i is the adapter position passed by the click listener; the item is cached before
        // startActivity is called.
        PortraitAndIDCardsItem dataBean = adapter.getItem(i);
        Intent intent = new Intent();
        intent.setClass(requireContext(), AiIdCardCreateActivity.class);
        DataCacheManager.setPortraitAndIDCardsItem(dataBean);
        intent.putExtra("key2", type);
        startActivity(intent);
    }

    /**
     * A grid is built only when both arguments and items are present; with no items, or with a
     * mode matching neither constant, the RecyclerView gets no adapter.
     */
    private void bindArguments() {
        if (getArguments() != null) {
            type = getArguments().getInt("key2");
            if (items != null) {
                if (type == AIPortraitResultActivity.TYPE_PORTRAIT) {
                    setupPortraitGrid(items);
                } else if (type == AIPortraitResultActivity.TYPE_ID_CARD) {
                    setupIdCardGrid(items);
                }
            }
        }
    }

    /**
     * The mode goes into the arguments under "key2", while the list is set directly on the new
     * instance.
     */
    public static PortraitAndIDCardsListFragment newInstance(List<PortraitAndIDCardsItem> list, int i) {
        Bundle args = new Bundle();
        args.putInt("key2", i);
        PortraitAndIDCardsListFragment pagerFragment = new PortraitAndIDCardsListFragment();
        pagerFragment.setArguments(args);
        pagerFragment.setItems(list);
        return pagerFragment;
    }

    /**
     * Differs from setupIdCardGrid only in the item layout and the tap handler; the adapter also
     * receives the mode.
     */
    private void setupPortraitGrid(List<PortraitAndIDCardsItem> itemList) {
        adapter = new PortraitAdapter(R.layout.item_ai_portrait_case, type);
        adapter.setList(itemList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i)
                -> openPortraitCreate(baseQuickAdapter, view, i));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    private void setupIdCardGrid(List<PortraitAndIDCardsItem> itemList) {
        adapter = new PortraitAdapter(R.layout.item_id_card_case, type);
        adapter.setList(itemList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i)
                -> openIdCardCreate(baseQuickAdapter, view, i));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * Same steps as openIdCardCreate, but it starts AiPortraitCreateActivity.
     */
    private void openPortraitCreate(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PortraitAndIDCardsItem dataBean = adapter.getItem(i);
        Intent intent = new Intent();
        intent.setClass(requireContext(), AiPortraitCreateActivity.class);
        DataCacheManager.setPortraitAndIDCardsItem(dataBean);
        intent.putExtra("key2", type);
        startActivity(intent);
    }

    public void setItems(List<PortraitAndIDCardsItem> list) {
        items = list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.layout_rv, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        // Runs after ButterKnife.bind, since building a grid uses recyclerView.
        bindArguments();
        return view;
    }
}
