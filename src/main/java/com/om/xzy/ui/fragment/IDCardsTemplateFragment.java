/*
 * Shows a titled horizontal strip of ID-card templates and opens the card-creation screen for the
 * tapped one. newInstance puts the title in the arguments and hands the item list to setItems.
 * onCreateView inflates the layout and calls bindViews, which sets the title and builds the list
 * only when both arguments and items are present. A tap stores the chosen item in DataCacheManager
 * and then starts AiIdCardCreateActivity with a result-type extra.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.app.manager.DataCacheManager;
import com.om.xzy.requests.bean.PortraitAndIDCardsItem;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.draw.AIPortraitResultActivity;
import com.om.xzy.ui.activity.draw.AiIdCardCreateActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.om.xzy.ui.adapter.recyclerview.PortraitAdapter;

import java.util.List;

public class IDCardsTemplateFragment extends BaseFragment {


    /**
     * Found with findViewById in bindViews, not by a binding library.
     */
    TextView titleView;
    RecyclerView recyclerView;
    private String title;
    private PortraitAdapter templateAdapter;
    /**
     * Held only in this field, not in the arguments; setItems must be called before onCreateView
     * for the strip to fill.
     */
    private List<PortraitAndIDCardsItem> portraitItems;

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.title_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        if (getArguments() != null) {
            // getString with a default gives "" when the key is missing or maps to null.
            title = getArguments().getString("key", "");
            if (portraitItems != null) {
                setupRecycler(portraitItems);
            }
        }
        titleView.setText(title);
    }

    private void setupRecycler(List<PortraitAndIDCardsItem> items) {
        // Builds a new adapter on each call, using the item_id_card_case row layout and a mode
        // constant from AIPortraitResultActivity.
        templateAdapter = new PortraitAdapter(R.layout.item_id_card_case, AIPortraitResultActivity.MODE_UNNAMED);

        templateAdapter.setList(items);
        templateAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the templateAdapter field rather than the callback's adapter
                // parameter; both are the same instance.
                PortraitAndIDCardsItem item = templateAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(requireContext(), AiIdCardCreateActivity.class);
                // The chosen item travels through DataCacheManager, not the Intent, so it
                // must be stored before the activity starts.
                DataCacheManager.setPortraitAndIDCardsItem(item);
                // Only the result type goes in the Intent; the item itself is passed through the
                // cache.
                intent.putExtra("key2", AIPortraitResultActivity.RESULT_TYPE);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(templateAdapter);
        // Lays the templates out in a single horizontal row, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    public IDCardsTemplateFragment() {
    }

    /**
     * The title goes into the arguments, but the items go only through setItems.
     */
    public static IDCardsTemplateFragment newInstance(String title, List<PortraitAndIDCardsItem> items) {

        Bundle args = new Bundle();
        args.putString("key", title);
        IDCardsTemplateFragment fragment = new IDCardsTemplateFragment();
        fragment.setArguments(args);
        fragment.setItems(items);
        return fragment;
    }

    public void setItems(List<PortraitAndIDCardsItem> items) {
        this.portraitItems = items;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_cards_template, null);
        bindViews(view);
        return view;
    }
}
