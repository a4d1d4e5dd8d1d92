/*
 * Two-column grid of PPT templates filled by one list request. A tap passes the position to the
 * adapter's setSelectedPosition, and getSelectedTemplate returns the adapter's selected item. A
 * usable response also stores its prefix URL in SPUtils under "PPT_LINK" before the list is shown.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.om.aifish.requests.PptRequests;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.ListPptTemplateItemBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.adapter.recyclerview.PptTemplateAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;

import java.util.HashMap;

/**
 * The PPT template grid to pick one from; the pick is read back with getSelectedTemplate().
 */
public class BeCommonTemplateSubFragment extends BaseFragment {
    private PptTemplateAdapter adapter;

    /**
     * The values go into the arguments Bundle, so they are restored if the framework recreates the
     * fragment.
     */
    public static BeCommonTemplateSubFragment newInstance(String outlineId, int type, int position) {
        Bundle args = new Bundle();
        args.putString("OutlineId", outlineId);
        args.putInt("type", type);
        args.putInt("position", position);
        BeCommonTemplateSubFragment fragment = new BeCommonTemplateSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_be_common_template, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new PptTemplateAdapter();
        adapter.setOnItemClickListener((a, v, position) -> adapter.setSelectedPosition(position));
        recyclerView.setAdapter(adapter);
        // The request starts on every view creation, so a recreated view fetches the list again.
        loadTemplates();
        return view;
    }

    private void loadTemplates() {
        HashMap<String, Object> map = new HashMap<>();
        // Only page 1 with a page size of 100 is requested, so templates past the hundredth never
        // reach the grid.
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        new PptRequests(requireContext()).listPptTemplates(map, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken keeps the generic element type, which a plain class
                // literal would lose to erasure.
                BaseNetListBean<ListPptTemplateItemBean> result = GsonUtils.buildGson().fromJson(response,
                        new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                        }.getType());
                // A null at any level of the response, or an adapter not yet built, skips both the
                // stored prefix and the list update, so the grid stays as it was.
                if (result != null && result.getData() != null && result.getData().getRecord() != null && adapter != null) {
                    SPUtils.put("PPT_LINK", result.getData().getPrefixUrl());
                    adapter.setList(result.getData().getRecord());
                }
            }
        });
    }

    /**
     * Null until onCreateView has built the adapter. After that, whatever the adapter reports as
     * selected, which may itself be null before any tap.
     */
    public ListPptTemplateItemBean getSelectedTemplate() {
        return adapter == null ? null : adapter.getSelectedItem();
    }
}
